/*
 * Serializable holder for the text of the manage-sort entry, with its two preset texts.
 */
package com.ixlanex.brainmusic.view.home.quick.model

import java.io.Serializable

/**
 * Desc:
 * <p>快捷功能-管理-调整排序入口&释放进入</p>
 */
data class QuickFuncManageSortEntryModel(
        var entryText: String
) : Serializable {

    companion object {
        private const val serialVersionUID = -6176315754830543952L
        const val TEXT_MANAGE_SORT = "调整排序"
        const val TEXT_RELEASE_ENTER = "释放进入"
    }
}
