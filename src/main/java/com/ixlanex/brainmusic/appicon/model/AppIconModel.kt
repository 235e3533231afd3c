/*
 * Serializable app icon entry with defaults for every field except aliasName; iconResId, aliasName
 * and isSelect are mutable, and the presenter rewrites isSelect after each load.
 */
package com.ixlanex.brainmusic.appicon.model

import com.fenroren.commonlib.view.tag.TagInfo

import java.io.Serializable

data class AppIconModel(
    val id: Int = 0,
    val name: String = "",
    val default: Int = 0,
    val needcoin: Int = 1,
    val free_end_time: Int = 0,
    val online_tag: List<TagInfo>? = null,
    var iconResId: Int = 0,
    var aliasName: String,
    var isSelect: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 3706416427885669688
    }
}
