/*
 * Combines the agent role, a held business and access to global and local saved state into one
 * contract for view-model clients; both bundle-based methods are marked deprecated.
 */
package com.gallarex.core.itf.holder

import android.os.Bundle
import com.gallarex.core.itf.IAgent
import com.gallarex.core.itf.IBusiness

/**
 * ViewModel客户端
 * 代理：Business + 监听Observer + 状态保持器
 */
interface IHolderViewModel<B : IBusiness?> : IAgent, IHolderBusiness<B>, IHolderAnySaveStateHandler {
    @Deprecated("~暂时先标记过时")
    fun handlerSavedInstanceState(savedInstanceState: Bundle)

    /**
     * 1. 获取数据判断
     * 2. 页面状态
     *
     * @return 标识为第一次进入页面
     */
    @Deprecated("~暂时先标记过时")
    fun isSavedInstanceStateNull(): Boolean
}
