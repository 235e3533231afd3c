/*
 * Pairs an integer funcId and funcType as a serializable data class value.
 */
package com.fenroren.combinealbum.detail.model

import java.io.Serializable

data class CombineAlbumMusicExtra(
    val funcId: Int,
    val funcType: Int
) : Serializable {

    companion object {
        private const val serialVersionUID = 3706416427885669688;
    }
}
