/*
 * Serializable wrapper for an animation list, which defaults to null when no list is supplied.
 */
package com.fenroren.babyzone.home.model

import java.io.Serializable

data class BabyZenModeHttpModel(
    val animations: List<BabyZenModeModel>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 3706416427885669688L
    }
}
