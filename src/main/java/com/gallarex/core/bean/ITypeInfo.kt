package com.gallarex.core.bean

/**
 * 音频获取 视频类型等
 */
interface ITypeInfo {
    /**
     * Nullable Int, so a type may be absent; check null before comparing.
     */
    var type: Int?
}
