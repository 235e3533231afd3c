/*
 * Requires view-model providers to also expose a holderSupprotActivityBusiness instance.
 */
package com.gallarex.core.base.business.itf

import com.gallarex.core.itf.holder.IHolderViewModelProvider

interface IHolderSupportActivityBusiness : IHolderViewModelProvider {
    val holderSupprotActivityBusiness: ISupprotActivityBusiness
}
