package com.gallarex.community.bean

/**
 * One share target of the share dialog: id "1" WeChat friends, "2" Moments, "3" QQ, "4" Weibo, "5" QZone; its
 * icon-font glyph (resCover), the glyph's colour and the title under it.
 */
class SharePlatformInfo {
    var id: String? = null
    var color: String? = null
    var resCover: String? = null
    var title: String? = null
}
