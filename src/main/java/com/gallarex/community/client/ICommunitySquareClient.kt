/*
 * Contract for the community square client, which keeps a main page index that can be changed.
 * Default methods look up the top UserCommunityDetailViewModel and CommunitySquareViewModel
 * through ExtensionCoreMethod.topInstance, with this client as holder. On login or sign-out
 * messages, the current user id is copied into the detail view model.
 */
package com.gallarex.community.client

import com.fenroren.commonlib.service.UserInfoRepository
import com.gallarex.community.viewmodel.CommunitySquareViewModel
import com.gallarex.community.viewmodel.UserCommunityDetailViewModel
import com.gallarex.community.viewmodel.itf.ICommunityMainPageViewModel
import com.gallarex.community.viewmodel.itf.IUserCommunityDetailViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.holder.IHolderViewModelProvider

interface ICommunitySquareClient : IClient, IHolderViewModelProvider {

    val mainPageIndex: Int
    fun changeMainIndex(index: Int)


    /**
     * The !! throws NullPointerException when topInstance returns null, unlike the safe call in
     * handlerOnMessageEvent.
     */
    @JvmDefault
    fun getUserCommunityDetailViewModel(): IUserCommunityDetailViewModel =
        ExtensionCoreMethod.topInstance(UserCommunityDetailViewModel::class.java, this)!!

    @JvmDefault
    fun getCommunitySquareViewModel(): ICommunityMainPageViewModel =
        ExtensionCoreMethod.topInstance(CommunitySquareViewModel::class.java, this)!!

    @JvmDefault
    public fun handlerOnMessageEvent(subString: String) {
        // Only these two exact strings react, and all other messages are ignored.
        if ("loginSuccess".equals(subString) || "signOut".equals(subString)) {
            ExtensionCoreMethod.topInstance(UserCommunityDetailViewModel::class.java, this)
                ?.userId = UserInfoRepository.instance().userId
        }

    }

}
