/*
 * Declares one nullable, mutable item string that implementing types must provide.
 */
package com.gallarex.core.bean

/**
 * 音频文件地址，音频名称
 */
interface IItemInfo {
    var item: String?
}
