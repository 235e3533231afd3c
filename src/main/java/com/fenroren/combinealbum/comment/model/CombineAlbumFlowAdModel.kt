/*
 * Marker model for an ad slot in the list; it has no fields of its own and answers true to
 * isFlowAdBean.
 */
package com.fenroren.combinealbum.comment.model

import com.fenroren.commonlib.ad.flowad.model.BaseFlowAdBean

import java.io.Serializable

class CombineAlbumFlowAdModel : BaseFlowAdBean(), Serializable {
    override fun isFlowAdBean(): Boolean {
        return true
    }

    companion object {
        private const val serialVersionUID = 3706416427885669688L
    }
}
