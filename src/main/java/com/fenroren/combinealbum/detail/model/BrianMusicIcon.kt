/*
 * Holds an image string and an isSQ flag as a serializable data class value.
 */
package com.fenroren.combinealbum.detail.model

import java.io.Serializable

data class BrianMusicIcon(
    val img: String,
    val isSQ: Boolean
) : Serializable {

    companion object {
        private const val serialVersionUID = 3706416427885669688;
    }
}
