package com.gallarex.core.itf.holder

/**
 * 当前对象持有Context 和 ProviderViewModel
 */
interface IHolderProviderContext : IHolderContext, IHolderViewModelProvider
