package com.meizu.mstore.sdk.account

/**
 * 登录结果回调
 */
interface ILoginResultListener {
    fun onLoginSuccess()

    fun onError(errorCode: Int, errorInfo: String)
}
