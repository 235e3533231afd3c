/*
 * View model for a user's medal list, built on ApiViewModel with MedalBusiness and implementing
 * IUserMedalListViewModel.
 */
package com.gallarex.community.viewmodel

import com.gallarex.community.business.MedalBusiness
import com.gallarex.community.viewmodel.itf.IUserMedalListViewModel
import com.gallarex.core.base.vm.ApiViewModel

class UserMedalListViewModel : ApiViewModel<MedalBusiness>(), IUserMedalListViewModel {

    override fun loaderUserMedalDetailInfo(medal: Int) {
    }


}
