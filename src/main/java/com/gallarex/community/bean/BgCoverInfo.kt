package com.gallarex.community.bean

/**
 * A background the user can choose for their community page (ChooseBgCoverFragment); id is the func_id that
 * communities/users/bg stores. choose marks the one picked in the grid.
 */
data class BgCoverInfo(var id: Int = 0, var cover: String? = null) {

    var choose: Boolean = false

    fun isChoose(): Boolean = choose

    companion object {
        /** The backgrounds on offer, ids 1 to 6; the covers come with the user's page (bg_img), none here. */
        @JvmStatic
        fun buildData(): List<BgCoverInfo> = (1..6).map { BgCoverInfo(it) }
    }
}
