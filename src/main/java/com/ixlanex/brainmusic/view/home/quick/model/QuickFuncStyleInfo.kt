/*
 * Serializable set of resource ids and icon-font text that style one quick-function type.
 */
package com.ixlanex.brainmusic.view.home.quick.model

import java.io.Serializable

data class QuickFuncStyleInfo(
    val cardImgResId: Int,
    val nameTextColorResId: Int,
    val descTextColorResId: Int,
    val iconFontText: String,
    val iconTextColorResId: Int,
    val entryIconImageResId: Int,
    val sortIconImageResId: Int
) : Serializable {

    companion object {
        private const val serialVersionUID = -6176315754830543952L
    }
}
