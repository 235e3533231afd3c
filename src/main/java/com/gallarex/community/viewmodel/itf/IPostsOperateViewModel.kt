/*
 * Holds only shared keys: TOPICE_INFO_KEY is also read by ITopiceMainViewModel, and the rest name
 * saved-state entries for post editing.
 */
package com.gallarex.community.viewmodel.itf

import com.fenroren.commonlib.base.CoLifeCycle
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IHolderLocaSavedStateHandler
import com.gallarex.core.itf.IHolderSavedStateHandler

interface IPostsOperateViewModel : IAgent, IHolderLocaSavedStateHandler,IHolderSavedStateHandler,CoLifeCycle {

    companion object {
        const val TOPICE_INFO_KEY = "TOPICE_INFO_KEY"
        /**
         * The generic value "data" can collide with any other entry stored under "data" in the
         * same handle.
         */
        const val ROUGH_DRAFT_INFO_KEY = "data"
        const val EDIT_INFO_KEY = "EDIT_INFO_KEY"
    }
}
