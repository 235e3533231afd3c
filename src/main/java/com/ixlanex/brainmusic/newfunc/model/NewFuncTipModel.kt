/*
 * Serializable data class for one tip row: title and description default to empty, hasAction
 * defaults to true, and linkMeta may be null.
 */
package com.ixlanex.brainmusic.newfunc.model

import com.fenroren.commonlib.bean.MessageMetaData
import java.io.Serializable

data class NewFuncTipModel(
        val title: String = "",
        val desc: String = "",
        val hasAction: Boolean = true,
        val linkMeta: MessageMetaData? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -243233089367362013L
    }
}
