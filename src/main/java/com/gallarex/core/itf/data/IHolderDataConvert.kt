package com.gallarex.core.itf.data

import com.gallarex.core.itf.page.IDataEngine
import com.gallarex.core.itf.page.ITransformData
import com.gallarex.core.itf.page.OnPageDataChange

/**
 * 实现：监听 + 转换 + 获取管理器 + 转换工具
 * @param <E> 数据转换目标
 * @param <D> 数据结构
 */
interface IHolderDataConvert<E, D> : IDataEngine<D>, OnPageDataChange<E>, ITransformData<E, D>
