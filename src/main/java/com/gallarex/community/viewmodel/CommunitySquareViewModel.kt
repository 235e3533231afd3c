/*
 * Picks a playback target name from the community square's current page selection, and adapts a
 * SimplePlayInfo into a play-info type that also carries the post operation business.
 * CommunityPlayMusicInfo copies media fields from an existing SimplePlayInfo but takes its target
 * and music type from the PostsItemOperateBusiness. getPlayInfoTarget reads two index types to
 * choose among fixed target names and falls back to an empty string.
 */
package com.gallarex.community.viewmodel

import com.gallarex.community.bean.SimplePlayInfo
import com.gallarex.community.business.CommunitySquareBusiness
import com.gallarex.community.business.PostsItemOperateBusiness
import com.gallarex.community.client.ICommunitySquareClient
import com.gallarex.community.viewmodel.itf.ICommunityMainPageViewModel
import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.community.viewmodel.itf.INotifyDataSetChangedViewModel
import com.gallarex.core.base.vm.ClientViewModel
import com.zentador.libcomusic.CellMediaItem
import com.zentador.libcomusic.CoMediaItem

class CommunitySquareViewModel :
    ClientViewModel<ICommunitySquareClient, CommunitySquareBusiness>(),
    IMusicPlayViewModel ,
    INotifyDataSetChangedViewModel, ICommunityMainPageViewModel {


    companion object {
        const val REFRESH_POSTION_KEY_L = "REFRESH_POSTION_KEY"
        const val AD_KEY_LOCAL = "adsdasd1"
    }

    /**
     * Returns this because the class itself implements INotifyDataSetChangedViewModel, so callers
     * get the same instance.
     */
    override fun getNotifycationViewModel(): INotifyDataSetChangedViewModel? {
        return this
    }

    class CommunityPlayMusicInfo(
        mediaId: String?, title: String? = null, cover: String? = null,
        target: String? = null, music_type: Int, mCoMediaItems: ArrayList<CoMediaItem>?,
        mCellMediaItems: List<CellMediaItem>?
    ) : SimplePlayInfo(mediaId, title, cover, target, music_type) {
        var operateBusiness: PostsItemOperateBusiness? = null

        /**
         * Stores the two media lists on the fields inherited from SimplePlayInfo, since the
         * primary constructor passes only the other values up.
         */
        init {
            this.mCoMediaItems = mCoMediaItems
            this.mCellMediaItems = mCellMediaItems
        }

        /**
         * Runs after the primary constructor and its init block, so target and music type come
         * from operateBusiness, and music_type is 0 when the business or its info is null; the
         * remaining fields are then copied from info.
         */
        constructor(info: SimplePlayInfo, operateBusiness: PostsItemOperateBusiness?) : this(
            info.mediaId,
            info.title,
            info.cover,
            operateBusiness?.target,
            operateBusiness?.info?.music_type?:0 ,
            info.mCoMediaItems, info.mCellMediaItems
        ) {
            this.functionType = info.functionType
            this.currentPosition = info.currentPosition
            this.duration = info.duration
            this.operateBusiness = operateBusiness
        }
    }

    /**
     * Returns an empty string when there is no holder client or when either index type has no
     * mapped value.
     */
    override fun getPlayInfoTarget(): String {
        val holderClient = getHolderClient() ?: return ""
        holderClient.mainPageIndex

        var target: String? = when (getCommunitPageByIndexType(5)) {
            2 -> {
                "COMMUNITY_SQUARE_NEWS_TRAGET"
            }
            // Value 1 needs a second lookup with index type 4, where 0, 1 and 2 pick the all,
            // white and dream targets; for example 1 then 2 gives
            // COMMUNITY_SQUARE_CHOSEN_DREAM_TRAGET, and other values give null.
            1 -> {
                var nullableChoosenPageType =
                    getCommunitPageByIndexType(4)
                var choosenPageType: String? = when (nullableChoosenPageType) {
                    0 -> {
                        "COMMUNITY_SQUARE_CHOSEN_ALL_TRAGET"
                    }
                    1 -> {
                        "COMMUNITY_SQUARE_CHOSEN_WHITE_TRAGET"
                    }
                    2 -> {
                        "COMMUNITY_SQUARE_CHOSEN_DREAM_TRAGET"
                    }
                    else -> {
                        null

                    }
                }
                choosenPageType
            }
            0 -> {
                "COMMUNITY_SQUARE_FOLLOW_TRAGET"
            }
            else -> {
                null
            }
        }
        if (target == null) {
            return ""
        } else {


            return target
        }
    }
}
