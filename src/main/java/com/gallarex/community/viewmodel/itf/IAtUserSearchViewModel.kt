/*
 * Keeps the currently chosen user, typed as IUserHeartInfo, in saved state under
 * CURRENT_AT_USER_KEY. Implementers read and write it through ExtensionCoreMethod, which receives
 * the implementer cast to IHolderSavedStateHandler.
 */
package com.gallarex.community.viewmodel.itf

import com.fenroren.commonlib.bean.itf.IUserHeartInfo
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IHolderSavedStateHandler
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler

interface IAtUserSearchViewModel : IHolderAnySaveStateHandler, IAgent {

    var currentAtUser: IUserHeartInfo?
        get() {
            // The cast succeeds only if the implementer also implements IHolderSavedStateHandler.
            // Otherwise it throws ClassCastException, in both the getter and the setter.
            return ExtensionCoreMethod.getSaveStateValue(CURRENT_AT_USER_KEY, this as IHolderSavedStateHandler)
        }
        set(value) {
            ExtensionCoreMethod.saveStateChange(CURRENT_AT_USER_KEY, this as IHolderSavedStateHandler, value)
        }

    companion object {
        const val CURRENT_AT_USER_KEY = "CURRENT_AT_USER_KEY"
    }
}
