/*
 * Gives the medal share screen its holder fragment, cast from the view model's holder client, and
 * the user id read from saved state.
 */
package com.gallarex.community.business

import com.gallarex.community.business.itf.medal.IMedalShareBusiness
import com.gallarex.community.viewmodel.IMedalShareHelpViewModel
import com.gallarex.core.ExtensionCoreMethod.getSaveStateValue
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.client.FragmentClient

/**
 * 勋章分享
 */
class MedalShareBusiness : BaseMapBusiness<IMedalShareHelpViewModel>(),IMedalShareBusiness {


    override fun getHolderFragmentClient(): FragmentClient? {
        return iAgent.holderClient as? FragmentClient
    }

    override fun getHolderUserId(): Long {
        // Yields -1 when "arg.user.id" was never saved.
        return getSaveStateValue<Long>("arg.user.id",this)?:-1;
    }

}
