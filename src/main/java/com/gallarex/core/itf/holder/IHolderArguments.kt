package com.gallarex.core.itf.holder

/**
 * 当前对象参数缓存
 */

interface IHolderArguments<D> {

    /**
     * 设置缓存参数,自定义数据结构
     */
    fun putArguments(arguments: D)

    /**
     * 获取缓存参数，需注意处理之后，置空
     */
    val arguments: D

    /**
     * 获取参数,并执行相关方法
     */
    fun handlerArguments()
}
