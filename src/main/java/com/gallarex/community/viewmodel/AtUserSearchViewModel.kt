/*
 * Gives a view model whose business type is EmptyBusiness a single SearchMainInfo, created once
 * when the view model is constructed.
 */
package com.gallarex.community.viewmodel

import com.fenroren.commonlib.bean.itf.IUserHeartInfo
import com.gallarex.community.viewmodel.itf.IAtUserSearchViewModel
import com.gallarex.core.base.business.EmptyBusiness
import com.gallarex.core.base.vm.DataDriveViewModel
import com.gallarex.search.bean.model.SearchMainInfo

class AtUserSearchViewModel: DataDriveViewModel<EmptyBusiness>(),
    IAtUserSearchViewModel {

    val searchMainInfo = SearchMainInfo()

}
