/*
 * Holds one launch image entry: the fields the server sends, plus client-side flags for the
 * built-in default entry, the current selection and the last row.
 */
package com.ixlanex.brainmusic.splash.model

import com.fenroren.commonlib.view.tag.TagInfo
import java.io.Serializable

/**
 * APP 开机图基本信息
 */
data class SplashInfoModel(
    val id: Int,
    val name: String? = "",
    val vip_only: Int = 1,// 1 means VIP only
    val cover: String? = "",
    val online_tag: List<TagInfo>? = null,
    val isDefaultSplash : Boolean = false,
    var isSelect: Boolean = false,
    var isLastRowItem: Boolean = false,
) : Serializable {

    companion object {
        private const val serialVersionUID = 3706416427885669688L
    }

    /**
     * Only a vip_only value of exactly 1 requires VIP, so 0 or any other number counts as free.
     */
    fun isNeedVip() = vip_only == 1
}
