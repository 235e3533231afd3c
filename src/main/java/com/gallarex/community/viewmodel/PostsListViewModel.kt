/*
 * Picks which empty-state tip key a list of posts shows, based on a target string, and keeps a
 * PostsHeadViewModelHelp in saved state. loadEmptyTip maps each known target to one of the
 * companion keys and falls back to DATA_EMPTY. For the follow target, the choice also depends on
 * the login state and on checkFollowState. Comment page changes are ignored.
 */
package com.gallarex.community.viewmodel

import androidx.lifecycle.SavedStateHandle

import com.fenroren.commonlib.service.CoInfo
import com.fenroren.commonlib.service.UserInfoRepository
import com.gallarex.community.bean.HeartCommunityPostsInfo
import com.gallarex.community.bean.PostsHeadViewModelHelp
import com.gallarex.community.business.PostsListBusiness
import com.gallarex.community.client.IPostListClient
import com.gallarex.community.viewmodel.itf.IPostsEngineViewModel
import com.gallarex.community.viewmodel.itf.IPostsItemViewModel
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.core.getSaveStateValue
import com.gallarex.core.saveStateChange

class PostsListViewModel : ClientViewModel<IPostListClient<HeartCommunityPostsInfo>, PostsListBusiness>, IPostsEngineViewModel, IPostsItemViewModel {
    companion object {
        const val TOP_EMPTY_TIP = "TOP_EMPTY_TIP"
        const val USER_EMPTY_POSTS_TIP = "USER_EMPTY_POSTS_TIP"
        const val DATA_EMPTY = "DATA_EMPTY"
        const val USER_EMPTY_PRAISE_TIP = "USER_EMPTY_PRAISE_TIP"
        const val USER_EMPTY_COLLECT_TIP = "USER_EMPTY_COLLECT_TIP"
        const val UNLOGIN_EMPTY_TIP = "UNLOGIN_EMPTY_TIP"
        const val NO_FOLLOW_USER_EMPTY_TIP = "NO_FOLLOW_USER_EMPTY_TIP"
        const val NO_HAD_DATA_EMPTY_TIP = "NO_HAD_DATA_EMPTY_TIP"
    }

    /**
     * Reads and writes go through localSavedStateHandle under the key "PostsHeadViewModelHelp".
     * The getter's nullable cast gives null when nothing is stored, but it throws if a value of
     * another type sits under that key.
     */
    var mPostsHeadViewModelHelp: PostsHeadViewModelHelp?
        get() = getSaveStateValue("PostsHeadViewModelHelp", localSavedStateHandle) as PostsHeadViewModelHelp?
        set(value) = saveStateChange("PostsHeadViewModelHelp", localSavedStateHandle, value)

    constructor() : super()

    /**
     * Passes the handle on to ClientViewModel; the no-argument constructor passes none.
     */
    constructor(saved: SavedStateHandle) : super(saved)

    override fun changeCommentPage(page: Int) {

    }

    fun loadEmptyTip(target: String?){
        // A null target leaves emptyTip unchanged.
        if (target != null) {
            when(target){
                "COMMUNITY_SQUARE_FOLLOW_TRAGET"->{
                    emptyTip = if (UserInfoRepository.instance().isLogin()) if (checkFollowState()) NO_HAD_DATA_EMPTY_TIP else NO_FOLLOW_USER_EMPTY_TIP else UNLOGIN_EMPTY_TIP
                }
                "TOPIC_NEW_TRAGET","TOPIC_HOT_TRAGET"->{
                    emptyTip = TOP_EMPTY_TIP
                }
                "USER_POSTS_TRAGET"->{
                    emptyTip = USER_EMPTY_POSTS_TIP
                }
                "USER_COLLECT_TRAGET"->{
                    emptyTip = USER_EMPTY_COLLECT_TIP
                }
                "USER_LIEKS_TRAGET"->{
                    emptyTip = USER_EMPTY_PRAISE_TIP
                }
                else->{
                    emptyTip = DATA_EMPTY
                }
            }
        }
    }

    override var followInfo: CoInfo? = null

    /**
     * Returns false on every call, so a logged-in user on the follow target always gets
     * NO_FOLLOW_USER_EMPTY_TIP.
     */
    private fun checkFollowState(): Boolean {
        return false
    }


}
