package com.gallarex.core.itf.client

import com.gallarex.core.itf.IClient
import com.gallarex.core.itf.IViewInstance
import com.gallarex.core.itf.holder.IHolderContext

/**
 * 包括：client、viewinstance、holdercontext
 */
interface IContextClient : IClient, IViewInstance, IHolderContext
