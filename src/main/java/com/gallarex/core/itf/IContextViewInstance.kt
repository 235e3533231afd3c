package com.gallarex.core.itf

import com.gallarex.core.itf.holder.IHolderContext

/**
 * 监听整个生命周期
 *
 */
interface IContextViewInstance : IHolderContext, IViewInstance
