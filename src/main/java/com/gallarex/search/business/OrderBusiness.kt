/*
 * Declares a map-based business tied to a view instance. Its run entry takes a host activity and
 * optional search order info.
 */
package com.gallarex.search.business

import androidx.fragment.app.FragmentActivity
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.itf.IViewInstance
import com.gallarex.search.bean.SearchOrderInfo

class OrderBusiness : BaseMapBusiness<IViewInstance>() {

    fun runBusiness(activity: FragmentActivity, info: SearchOrderInfo?) {
    }
}
