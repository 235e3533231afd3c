/*
 * Loads a user's detail through CommunityApi when a userId is set, stores the result in userInfo,
 * and maps pageIndex to the playback target string. The same object also serves as the
 * notification view model and as the medal detail view model.
 */
package com.gallarex.community.viewmodel

import android.util.Log
import androidx.databinding.ObservableField
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.business.UserCommunityDetailBusiness
import com.gallarex.community.viewmodel.itf.IMedalDetailViewModel
import com.gallarex.community.viewmodel.itf.IMusicPlayViewModel
import com.gallarex.community.viewmodel.itf.INotifyDataSetChangedViewModel
import com.gallarex.community.viewmodel.itf.IUserCommunityDetailViewModel
import com.gallarex.core.base.vm.ClientViewModel
import com.gallarex.core.itf.IClient
import com.gallarex.core.ExtensionCoreMethod.sub

class UserCommunityDetailViewModel
    : ClientViewModel<IClient, UserCommunityDetailBusiness>()
    , IUserCommunityDetailViewModel
    , IMusicPlayViewModel
    , IMedalDetailViewModel {
    companion object {
        const val USER_COMMUNITY_DETAIL_TARGET = "USER_COMMUNITY_DETAIL_TARGET"
    }

    // Created without an initial value, so get() returns null until something sets it.
    val titleBarShowModeField = ObservableField<Int>()

    override fun loadUserCommunityDetail() {
        // When userId is null, no request is made.
        userId?.also {
            userId ->
            Log.i(TAG, "observerOldUserInfo: ${userId}")
            CoHttp.api(CommunityApi::class.java)
                .userDetail(userId).cache("UserCache_${userId}")
                .sub(this) {
                    userInfo = it
                }
        }
    }

    override fun getPlayInfoTarget(): String {
            // Only indexes 0, 1 and 2 have targets; any other index, such as 3, falls through to
            // null and yields an empty string.
            val targetGroup = when(pageIndex){
                0 -> "USER_POSTS_TRAGET"
                1 -> "USER_COLLECT_TRAGET"
                2 -> "USER_LIEKS_TRAGET"
                else -> null
            }
            return targetGroup ?: ""
        }

    override fun getNotifycationViewModel(): INotifyDataSetChangedViewModel = this

    override fun loaderUserMedalDetailInfo(medal: Int) {
    }

}
