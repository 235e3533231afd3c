package com.gallarex.core.itf.page

/**
 * Page 的引擎的能力的定义
 */
interface IPageEngine2<T, D> : IPageEngine<T>, OnDataChangeListenerOwner2<T, D>
