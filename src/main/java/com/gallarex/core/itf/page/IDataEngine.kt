package com.gallarex.core.itf.page

/**
 * 数据结构的处理能力
 */
interface IDataEngine<D> : Book, IDataObservable<D>
