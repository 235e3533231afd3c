/*
 * Data for one comment row. It is a BaseFlowAdBean that answers false to isFlowAdBean, so it can
 * share a list with ad items, and it is Serializable with a fixed version id.
 */
package com.fenroren.combinealbum.comment.model

import com.fenroren.commonlib.ad.flowad.model.BaseFlowAdBean

import java.io.Serializable

data class CombineAlbumCommentModel(
    val comment_id: String?,
    val comment_content: String?,
    val comment_user: CommentUserModel,
    var comment_praise: String?,
    var has_praised: Int,
    val created_at: Long,
    val comment_status: Int = 1,

    val comment_parent: CommentParentModel? = null
    ) : BaseFlowAdBean(), Serializable {
    companion object {
        private const val serialVersionUID = 3706416427885669688L
    }

    override fun isFlowAdBean(): Boolean {
        return false
    }

}
