/*
 * Defines the wrist-detection service: implementations report the current wear result and register
 * or unregister OnWristDetectionListener2 callbacks. The underscore helpers let callers pass a
 * plain lambda. That lambda is wrapped in a private proxy that forwards each event to it. Removal
 * wraps the lambda again, so it depends on how two proxies compare.
 */
package com.heytap.wearable.oms

/**
 * 佩戴检测服务。
 *
 * @see [WristClient.registerWristDetectionListener]
 *
 * @see [WristClient.unregisterWristDetectionListener]
 */
abstract class WristClient {
    /**
     * 佩戴结果。
     */
    abstract fun getRequestWristDetectionResult(): Boolean
    /**
     * 添加一个 OnWristDetectionListener 到 WristClient
     *
     *
     * @param block Function1<WristDetectionEvent, Unit>
     */
    fun _addWristDetectionListener(block: (WristDetectionEvent) -> Unit) =
        registerWristDetectionListener(OnWristDetectionListener2Proxy(block))


    /**
     * 从WristClient中移除一个OnWristDetectionListener监听器。
     */
    fun _removeWristDetectionListener(block: (WristDetectionEvent) -> Unit) =
        unregisterWristDetectionListener(OnWristDetectionListener2Proxy(block))


    /**
     * 注册一个 OnWristDetectionListener 来监听手表佩戴检测事件。
     * @param listener OnWristDetectionListener2
     * @return Boolean
     */
    abstract fun registerWristDetectionListener(listener: OnWristDetectionListener2): Boolean

    /**
     * 取消注册WristDetectionListener，停止监听手表佩戴状态变化。
     *
     * @param listener OnWristDetectionListener2
     */
    abstract fun unregisterWristDetectionListener(listener: OnWristDetectionListener2)


    /**
     * Single-method callback that implementations call with each WristDetectionEvent.
     */
    interface OnWristDetectionListener2 {
        /**
         * 手表佩戴检测事件变化时回调。
         * @param event WristDetectionEvent
         */
        fun onWristDetectionEventChanged(event: WristDetectionEvent)
    }

    /**
     * As a data class, two proxies holding the same block compare equal. A fresh proxy built for
     * removal therefore matches the one built at registration only when the very same lambda
     * object is passed both times.
     */
    private data class OnWristDetectionListener2Proxy(private val block: (WristDetectionEvent) -> Unit) :
        OnWristDetectionListener2 {
        override fun onWristDetectionEventChanged(event: WristDetectionEvent) {
            block(event)
        }
    }
}
