/*
 * Declares a map business typed to TopicMainViewModel, with no members.
 */
package com.gallarex.community.business

import com.gallarex.community.viewmodel.TopicMainViewModel
import com.gallarex.core.base.business.BaseMapBusiness

class SelectFollowerBusiness : BaseMapBusiness<TopicMainViewModel>() {

}
