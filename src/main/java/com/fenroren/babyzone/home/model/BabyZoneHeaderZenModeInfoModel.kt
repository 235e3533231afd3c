/*
 * Holds the header data for a zen-mode entry as a Serializable value. Every field is nullable and
 * has a default, so any field may be absent. The presenter's header and detail calls both deliver
 * it.
 */
package com.fenroren.babyzone.home.model

import com.fenroren.commonlib.view.tag.TagInfo

import java.io.Serializable

data class BabyZoneHeaderZenModeInfoModel(
    val id: Long? = 0,
    val name: String? = "",
    val desc:String? = "",
    val cover: String? = "",
    val baby_cover_mob:String? = "",
    val baby_cover_ipad:String? = "",
    val bg_img:String? = "",
    val color_bg:String? = "",
    val color_bigcard:String? = "",
    val needcoin: Int? = 1,
    val online_tag: List<TagInfo>? = null
) :Serializable {
    companion object {
        /**
         * Fixing serialVersionUID keeps the stream version constant instead of having the JVM
         * compute it from the class shape.
         */
        private const val serialVersionUID = 3706416427885669688L
    }
}
