/*
 * Extends the image-with-text entry with a detail line and a state code exposed through
 * IStateTextInfo; the companion adds numeric category constants and a list helper that builds,
 * fills in and appends one entry.
 */
package com.gallarex.search.bean

import com.fenroren.commonlib.bean.itf.IStateTextInfo
import com.gallarex.search.bean.HotStateTextInfo.Companion.NEW_STATE

open class Simple2ImageTextInfo : SimpleImageWithTextInfo(),IStateTextInfo {
    var detail: CharSequence? = null
    var stateValue: Int = 0

    override fun stateValue(): Int = stateValue

    companion object {
        const val 功能 = 1
        const val 白噪音 = 2
        const val 模块 = 3

        const val 呼吸练习 = 13
        const val 话题 = 18
        const val 社区帖子 = 19
        const val 用户_创作者 = 20

        fun MutableList<Simple2ImageTextInfo>.addSimple2ImageTextInfo(
            title: String,
            detail: String?,
            cover: String? = null,
            src: Int,
            stateValue: Int? = 0
        ) {
            add(Simple2ImageTextInfo().apply {
                this.detail = detail
                setShowTitle(title)
                setSrc(src)
                setCover(cover)
                // The parameter defaults to 0, so only an explicit null becomes NEW_STATE (2).
                this.stateValue = stateValue ?: NEW_STATE
            })
        }
    }
}
