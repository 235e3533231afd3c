/*
 * Fetches a user's community detail over HTTP and stores it in the view model's local saved state,
 * where lifecycle-bound observers pick it up. Callers go through loaderUserMedalInfo, which
 * attaches the observer first and then starts the request through loadUserCommunityDetail.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.CoCall
import com.fenroren.commonlib.service.http.CoHttp
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.bean.responed.UserDetailResponed
import com.gallarex.community.viewmodel.IMedalHelpViewModel
import com.gallarex.core.ExtensionCoreMethod

interface IUserMedalListViewModel : IUserCommunityDetailViewModel, CoLifeCycle,
    IMedalHelpViewModel {

    override fun loadUserCommunityDetail() {
        // Nothing happens when userId is null: no request is sent and observers receive nothing.
        userId?.run {
            // the response is cached under a per-user key
            val cacheKey = "IUserMedalListViewModel" + userId
            val call: CoCall<UserDetailResponed> =
                CoHttp.api(CommunityApi::class.java).userDetail(userId!!)
            if (cacheKey.isNotEmpty()) {
                call.cache(cacheKey)
            }
            with(ExtensionCoreMethod) {
                // The subscription is tied to this view model's lifecycle, and each response
                // replaces the value stored under USER_DETAILE_KEY_L in the local saved-state
                // handle.
                call.sub(this@IUserMedalListViewModel) {
                    IUserCommunityDetailViewModel.USER_DETAILE_KEY_L.saveStateChange(
                        this@IUserMedalListViewModel.getLocalSavedStateHandle(), it
                    )
                }
            }
        }
    }
    fun loaderUserMedalInfo(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<UserDetailResponed>
    ) {
        // The observer is registered before the load starts, so it is already attached when the
        // response is saved.
        observerThisUserInfo(lifecycleOwner, observer)
        loadUserCommunityDetail()
    }


}
