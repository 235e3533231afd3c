package com.meizu.mstore.sdk.pay

/**
 * 支付结果回调
 */
interface IPayResultListener {
    fun onSuccess()

    fun onFailed(errorCode: Int, errorInfo: String)
}
