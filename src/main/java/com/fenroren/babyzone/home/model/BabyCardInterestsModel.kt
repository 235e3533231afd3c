/*
 * Immutable, Java-serializable value pairing an icon resource id with title and description text.
 */
package com.fenroren.babyzone.home.model

import java.io.Serializable

data class BabyCardInterestsModel(
    val iconResId: Int,
    val title: String,
    val desc: String
) : Serializable {
    companion object {
        private const val serialVersionUID = 3706416427885669688L
    }
}
