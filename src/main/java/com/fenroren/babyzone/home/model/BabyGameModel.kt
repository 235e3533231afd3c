/*
 * Java-serializable holder for a single game icon URL string.
 */
package com.fenroren.babyzone.home.model

import java.io.Serializable

data class BabyGameModel(
    val iconUrl: String
) : Serializable {
    companion object {
        private const val serialVersionUID = -6176315754830543952L
    }
}
