/*
 * Combines a title, a cover and an attribute id with an optional Int.
 */
package com.fenroren.commonlib.bean.itf

interface IImageWidthTextInfo : ITextInfo, ICovertInfo {
    fun getSrc():Int?
}
