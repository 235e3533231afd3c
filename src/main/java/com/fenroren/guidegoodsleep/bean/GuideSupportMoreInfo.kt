package com.fenroren.guidegoodsleep.bean

/**
 * 专栏其它部分更多相关数据
 */
data class GuideSupportMoreInfo(
    var otherContentShow: Boolean = false,
    var communityUserShow: Boolean = false,
    var otherArticle: Boolean = false
)
