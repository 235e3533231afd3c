package com.meizu.mstore.sdk.payandsign

/**
 * 取消签约结果回调
 */
interface ICancelSignResultListener {
    fun onCancelSignSuccess()

    fun onFailed(errorCode: Int, errorInfo: String)
}
