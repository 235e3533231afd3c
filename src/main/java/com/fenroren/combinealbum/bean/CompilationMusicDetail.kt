package com.fenroren.combinealbum.bean

import com.fenroren.commonlib.view.tag.TagInfo

/**
 * The sound or function behind a compilation block (newborn/compilation/music): cover, theme colour,
 * subtitle, length, whether it needs VIP (needcoin 1), how many items it holds, its online tags and,
 * for brain-music groups, the icons of its tracks; uuid is the position of the block it was asked for (set when it
 * arrives).
 */
data class CompilationMusicDetail(
    val func_id: Int = 0,
    val func_type: Int = 0,
    val cover: String = "",
    val color: String? = null,
    val subtitle: String? = null,
    val duration: Long = 0,
    val needcoin: Int = 0,
    val item_count: Int = 0,
    val online_tag: List<TagInfo> = emptyList(),
    val icons: MutableList<IconsBean>? = null,
    var uuid: Int = 0
) {
    data class IconsBean(
        val icon: String = "",
        val needcoin: Int = 0
    )
}
