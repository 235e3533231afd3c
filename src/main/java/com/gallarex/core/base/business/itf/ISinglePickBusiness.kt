/*
 * Extends IBusiness; afterHandlerBusiness only forwards to the inherited default implementation.
 */
package com.gallarex.core.base.business.itf

import com.gallarex.core.itf.IBusiness

interface ISinglePickBusiness :IBusiness{
    override fun afterHandlerBusiness() {
        super.afterHandlerBusiness()
    }
}
