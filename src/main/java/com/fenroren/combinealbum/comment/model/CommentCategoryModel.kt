/*
 * Section-header model for the comment list. It is a non-ad BaseFlowAdBean, also marked
 * IIgnoreBean, and is Serializable.
 */
package com.fenroren.combinealbum.comment.model

import com.fenroren.commonlib.ad.flowad.model.BaseFlowAdBean
import com.fenroren.commonlib.ad.flowad.model.IIgnoreBean

import java.io.Serializable

data class CommentCategoryModel(
    val type: Int,
    val title: String
) : BaseFlowAdBean(), IIgnoreBean, Serializable {

    override fun isFlowAdBean(): Boolean {
        return false
    }

    companion object {
        private const val serialVersionUID = -6176315754830543952L

        /**
         * type is meant to hold TYPE_GOOD (1) or TYPE_RECENT (2); the shown binder displays only
         * title.
         */
        const val TYPE_GOOD = 1
        const val TYPE_RECENT = 2
    }

}
