package com.gallarex.core.itf

/**
 * 组装Agent
 *
 */
interface IAgentWrap<V : IViewInstance> : IBusiness {

    /**
     *
     * 设置VIEW
     */
    fun setAgentModel(model: V)
}
