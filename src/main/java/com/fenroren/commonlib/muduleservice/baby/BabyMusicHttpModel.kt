/*
 * Serializable result holding categories, a music count and a music list, each nullable and
 * defaulted to null or zero.
 */
package com.fenroren.commonlib.muduleservice.baby

import java.io.Serializable

data class BabyMusicHttpModel(
    val categories: MutableList<BabyMusicCategory>? = null,
    val music_count: Int? = 0,
    val musics: MutableList<BabyMusicList>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 3706416427885669688
    }
}
