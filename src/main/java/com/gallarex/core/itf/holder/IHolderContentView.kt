package com.gallarex.core.itf.holder

/**
 * 持有ContextView 获取资源
 */

interface IHolderContentView {
    /**
     * 确定的布局文件id
     */
    val contextView: Int

}
