/*
 * An IClient that is also an IChangeDefaulState and exposes its IPageDefualtViewModel.
 */
package com.gallarex.core.base.client

import com.gallarex.core.base.page2.IChangeDefaulState
import com.gallarex.core.base.page2.IPageDefualtViewModel
import com.gallarex.core.itf.IClient

interface IDefualtListClient : IClient, IChangeDefaulState {
    fun getPageDefualtViewModel(): IPageDefualtViewModel
}
