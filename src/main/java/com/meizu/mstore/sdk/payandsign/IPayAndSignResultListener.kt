package com.meizu.mstore.sdk.payandsign

/**
 * 支付并签约结果回调
 */
interface IPayAndSignResultListener {
    fun onPaySuccess()

    fun onFailed(errorCode: Int, errorInfo: String)
}
