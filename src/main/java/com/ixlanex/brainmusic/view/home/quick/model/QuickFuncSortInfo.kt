/*
 * Serializable wrapper that holds only a quick-function type code.
 */
package com.ixlanex.brainmusic.view.home.quick.model

import java.io.Serializable

data class QuickFuncSortInfo(
        val type: Int
) : Serializable {

    companion object {
        private const val serialVersionUID = -6176315754830543952L
    }
}
