/*
 * Declares a map business typed to RealTimeHotPostsViewModelModel, adding nothing.
 */
package com.gallarex.community.business

import com.gallarex.community.viewmodel.RealTimeHotPostsViewModelModel
import com.gallarex.core.base.business.BaseMapBusiness

class RealTimeHotPostsBusiness : BaseMapBusiness<RealTimeHotPostsViewModelModel>()
