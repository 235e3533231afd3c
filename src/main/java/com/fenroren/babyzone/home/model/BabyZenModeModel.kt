/*
 * Serializable animation entry where each field is optional and defaulted, mostly to null.
 */
package com.fenroren.babyzone.home.model

import com.fenroren.commonlib.view.tag.TagInfo
import java.io.Serializable

data class BabyZenModeModel(
    val id: Int? = 0,
    val name: String? = null,
    val cover: String? = null,
    val bg_img: String? = null,
    val color_bigcard: String? = null,
    val needcoin: Int = 1,
    val online_tag: List<TagInfo>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 3706416427885669688L
    }
}
