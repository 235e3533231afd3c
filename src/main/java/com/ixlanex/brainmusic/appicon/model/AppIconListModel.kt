/*
 * Serializable list entry with an integer type, meant to match TYPE_HELPFUL_TIP or TYPE_APP_ICON,
 * and an optional AppIconModel.
 */
package com.ixlanex.brainmusic.appicon.model

import java.io.Serializable

data class AppIconListModel(
    val type: Int,
    val appIconModel: AppIconModel? = null
) : Serializable {
    companion object {
        const val TYPE_HELPFUL_TIP = 1
        const val TYPE_APP_ICON = 2

        private const val serialVersionUID: Long = 3706416427885669688
    }
}
