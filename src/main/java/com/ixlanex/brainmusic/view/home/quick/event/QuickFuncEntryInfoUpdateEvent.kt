/*
 * Event that carries one updated manage/sort entry model and can be Java-serialized.
 */
package com.ixlanex.brainmusic.view.home.quick.event

import com.ixlanex.brainmusic.view.home.quick.model.QuickFuncManageSortEntryModel
import java.io.Serializable

/**
 * Description: 快捷功能入口信息更新事件
 */
data class QuickFuncEntryInfoUpdateEvent(
    var entryInfo: QuickFuncManageSortEntryModel,
) : Serializable {
    companion object {
        /**
         * A fixed serial ID stays the same when the class shape changes.
         */
        private const val serialVersionUID = -6176315754830543952L
    }
}
