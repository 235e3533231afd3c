package com.fenroren.combinealbum.bean

import com.fenroren.commonlib.bean.MessageMetaData

/**
 * A compilation ("treasure album") as its detail page shows it: cover, name and intro for the
 * header, the blocks of its body (content), the reference text and ending for the footer, the
 * comment count and an optional tip dialog.
 */
data class CompilationDetail(
    val id: String? = null,
    val name: String = "",
    val cover: String = "",
    val intro: String = "",
    val reference: String? = null,
    val ending: String = "",
    val comment_count: Int = 0,
    val toast_config: ToastConfig? = null,
    val content: MutableList<BigContentBean> = mutableListOf()
) {

    /**
     * One block of the body: its type (AlbumDetailItemType) and what it shows. uuid is its
     * position, set when the detail arrives.
     */
    data class BigContentBean(
        val type: Int = 0,
        val content: ContentBean = ContentBean(),
        var uuid: Int = 0
    )

    /**
     * What a block shows: text, a picture (with its size), or a sound or function (func_id,
     * func_type) with its name, subtitle and icon; link or link_meta say where a tap leads.
     */
    data class ContentBean(
        val text: String = "",
        val name: String = "",
        val subtitle: String = "",
        val cover: String = "",
        val icon: String = "",
        val width: Int = 0,
        val height: Int = 0,
        val func_id: Int = 0,
        val func_type: Int = 0,
        val link: String? = null,
        val link_meta: LinkMeta? = null
    )

    /**
     * An in-app jump, read as MessageMetaData (code and its parameters).
     */
    class LinkMeta : MessageMetaData()

    data class ToastConfig(
        val title: String? = null,
        val desc: String? = null,
        val btn: String? = null
    )
}
