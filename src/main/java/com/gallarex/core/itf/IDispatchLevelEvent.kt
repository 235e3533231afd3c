package com.gallarex.core.itf

/**
 * 事件分发器
 *
 */
interface IDispatchLevelEvent : IDispatchEvent, ILevel {


}
