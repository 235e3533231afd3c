/*
 * Serializable description of one music item with text, cover, length, coin cost, tags and
 * category info, where every field is nullable and defaulted.
 */
package com.fenroren.commonlib.muduleservice.baby

import com.fenroren.commonlib.muduleservice.home.model.CategoryInfo
import com.fenroren.commonlib.view.tag.TagInfo
import java.io.Serializable

data class BabyMusicList(
    val id: Long? = 0,
    val name: String? = "",
    val desc: String? = "",
    val cover: String? = "",
    val color_bigcard: String? = "",
    val music_length: Int? = 0,
    val needcoin: Int? = 1,
    val online_tag: List<TagInfo>? = null,
    val first_keyword: String? = "",
    val func_type: Int? = 0,
    val func_id: Int? = 0,
    val category_info: CategoryInfo?=null
) :
    Serializable{
    companion object {
        private const val serialVersionUID: Long = 3706416427885669688L
    }

}
