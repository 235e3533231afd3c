/*
 * Binds one medal level entry at a list position to the user it belongs to. A click forwards that
 * user's id and the medal id to the shared medal click handler.
 */
package com.gallarex.community.business

import android.view.View

import com.fenroren.commonlib.bean.MedalLevelInfo
import com.gallarex.community.business.itf.IUserBusiness
import com.gallarex.community.business.itf.IUserMedalBusiness
import com.gallarex.community.business.itf.medal.IMedalItemBusiness

/**
 * medal item
 */
open class MedalItemBusiness(var userId: Long?,var info:MedalLevelInfo,var postion:Int) : IMedalItemBusiness,IUserBusiness {
    override val holderUserId: Long?
        get() = userId

    override fun getHolderPostion(): Int {
        return postion
    }

    override fun medalInfoClick(v:View){
        // Clicks on entries without medal_info are ignored.
        info.medal_info?.let{
            IUserMedalBusiness.medalRealClick(holderUserId,it.id);
        }
    }

}
