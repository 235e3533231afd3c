/*
 * Serializable data class holding a tip title, a version code defaulting to -1 and an optional
 * list of tip items.
 */
package com.ixlanex.brainmusic.newfunc.model

import java.io.Serializable

data class NewFuncTipConfig(
        val title: String,
        val needShowAppVersionCode: Int = -1,
        val funcList: List<NewFuncTipModel>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -243233089367362013L
    }
}
