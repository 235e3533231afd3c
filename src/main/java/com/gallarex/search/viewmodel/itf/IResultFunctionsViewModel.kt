/*
 * Combines the view instance, client holder for IResultFunctionsClient and IHolderCoLifeCycle
 * contracts into one view model interface, adding no members of its own.
 */
package com.gallarex.search.viewmodel.itf

import com.fenroren.commonlib.base.IHolderCoLifeCycle
import com.gallarex.core.itf.IViewInstance
import com.gallarex.core.itf.holder.IHolderClient
import com.gallarex.search.client.IResultFunctionsClient

interface IResultFunctionsViewModel: IViewInstance, IHolderClient<IResultFunctionsClient>, IHolderCoLifeCycle
