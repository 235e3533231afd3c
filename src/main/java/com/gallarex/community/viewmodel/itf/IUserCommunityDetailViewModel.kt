/*
 * Declares a user community detail view model whose state lives in saved-state handles, read,
 * written and observed through the string keys in the companion. The user id, page index and old
 * user info keys go through the view model itself as a holder, while the update-by-action key goes
 * through localSavedStateHandle. Implementers supply loadUserCommunityDetail.
 */
package com.gallarex.community.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.community.bean.UserHeartInfo
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IColifecyleViewModel
import com.gallarex.core.itf.IHolderLocaSavedStateHandler
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.IViewInstance
import kotlin.jvm.JvmDefault

interface IUserCommunityDetailViewModel :
    IViewInstance,
    IHolderSavedStateHandler,
    IHolderLocaSavedStateHandler,
    IColifecyleViewModel,
    INotifyDataSetChangedViewModel,
    IUserResponedViewModel
{

    companion object{
        const val USER_ID="arg.user.id"

        /**
         * Page positions: posts is 0, collect is 1 and praise is 2, so a missing pageIndex falls
         * back to the posts page.
         */
        const val USER_DETAIL_PRIASE_INDEX=2

        const val USER_DETAIL_COLLECT_INDEX=1

        const val USER_DETAIL_POSTS_INDEX=0

        const val USER_DETAILE_KEY_L="USER_DETAILE_KEY_L"
        const val USER_OLD_DETAIL_KEY="USER_old_DETAILE_KEY"

        const val USER_UPDATE_BY_ACTION_KEY_L="USER_UPDATE_BY_ACTION_KEY_L"

        const val USER_DETAIL_INDEX_KEY="USER_DETAIL_INDEX_KEY"

        const val USER_FRAGMENT_HIDE_KEY="USER_FRAGMENT_HIDE_KEY"

        const val ME_TARGET="ME_TARGET_"

        const val NOT_ME_TARGET="NOT_ME_TARGET"

        const val NOT_ME_OR_NO_LOGIN_TARGET="NOT_ME_OR_NO_LOGIN_TARGET"

        const val USER_LOGOUT_SUCCEDD="signOut"

        const val USER_LOGIN_SUCCESS="loginSuccess"



    }

    fun loadUserCommunityDetail()


    // Watches the same key on the same localSavedStateHandle that updateByAction writes, not on
    // this.
    fun observerUpdateByAction(lifecycleOwner: LifecycleOwner,observer: Observer<Int>){
        ExtensionCoreMethod.liveSaveStateObserver(USER_UPDATE_BY_ACTION_KEY_L,lifecycleOwner,localSavedStateHandle,observer)
    }

    // Watches the key that userId reads and writes.
    fun observerUserId(lifecycleOwner: LifecycleOwner,observer: Observer<Long>){
        ExtensionCoreMethod.liveSaveStateObserver(USER_ID,lifecycleOwner,this,observer)
    }


    fun observerUserPostsListIndex(lifecycleOwner: LifecycleOwner,observer: Observer<Int>){
        ExtensionCoreMethod.liveSaveStateObserver(USER_DETAIL_INDEX_KEY,lifecycleOwner,this,observer)
    }

    @JvmDefault
    fun observerOldUserInfo(lifecycleOwner: LifecycleOwner,observer: Observer<UserHeartInfo?>){
        ExtensionCoreMethod.liveSaveStateObserver(USER_OLD_DETAIL_KEY,lifecycleOwner,this,observer)
    }

    // Reads and writes the key that observerOldUserInfo watches.
    @JvmDefault
    var oldUserInfo :UserHeartInfo?
        get() = ExtensionCoreMethod.getSaveStateValue(USER_OLD_DETAIL_KEY,this)
        set(value) {ExtensionCoreMethod.saveStateChange(USER_OLD_DETAIL_KEY,this,value)}

    // Yields -1 when localSavedStateHandle holds no value, so -1 marks that no action has been
    // stored.
    var updateByAction :Int
        get() = ExtensionCoreMethod.getSaveStateValue(USER_UPDATE_BY_ACTION_KEY_L,localSavedStateHandle)?:-1
        set(value){ExtensionCoreMethod.saveStateChange(USER_UPDATE_BY_ACTION_KEY_L,localSavedStateHandle,value)}

    // Null when no id has been stored under USER_ID.
    var userId :Long?
        get() = ExtensionCoreMethod.getSaveStateValue(USER_ID,this)
        set(value){ExtensionCoreMethod.saveStateChange(USER_ID,this,value)}

    // Falls back to 0, the posts index, when no index is stored.
    var pageIndex :Int
        get() = ExtensionCoreMethod.getSaveStateValue(USER_DETAIL_INDEX_KEY,this)
?:0
        set(value){ExtensionCoreMethod.saveStateChange(USER_DETAIL_INDEX_KEY,this,value)}


}
