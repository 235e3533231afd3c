/*
 * Handles the three title-bar taps: left finishes the hosting Activity, right asks the agent to
 * save the background cover, and title taps do nothing.
 */
package com.gallarex.community.business

import android.app.Activity
import android.view.View

import com.gallarex.community.business.itf.ITitleOperateBusiness
import com.gallarex.community.viewmodel.itf.ISaveBgViewModel
import com.gallarex.core.base.business.BaseWrapBusiness

class TitleOperateBusiness : BaseWrapBusiness<ISaveBgViewModel>() , ITitleOperateBusiness {

    /**
     * Nothing happens when the view is null or its context is not an Activity.
     */
    override fun leftClick(v: View?) {
        (v?.context as? Activity)?.finish()
    }

    override fun rightClick(v: View?) {
        getIAgent().saveBgCover()
    }

    override fun titleClick(v: View?) {
    }

}
