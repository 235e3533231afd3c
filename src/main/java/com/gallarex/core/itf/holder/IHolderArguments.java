package com.gallarex.core.itf.holder;

/**
 * 当前对象参数缓存
 */
public interface IHolderArguments<D> {
    /**
     * 设置缓存参数,自定义数据结构
     */
    void putArguments(D arguments);

    /**
     * 获取缓存参数，需注意处理之后，置空
     */
    D getArguments();

    /**
     * 获取参数,并执行相关方法
     */
    void handlerArguments();
}
