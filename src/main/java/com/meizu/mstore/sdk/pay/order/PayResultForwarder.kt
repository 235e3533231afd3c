/*
 * Maps the external pay result code for the listener: 0 becomes onSuccess, 2 becomes cancel code
 * -2, and any other code becomes -6 with the raw code and message.
 */
package com.meizu.mstore.sdk.pay.order

import com.meizu.account.pay.ExtPayListener
import com.meizu.mstore.sdk.pay.IPayResultListener

/**
 * 代理支付系统的支付结果，并转换为 sdk 定义的
 * @see IPayResultListener
 */
internal class PayResultForwarder(private val listener: IPayResultListener?) : ExtPayListener {
    override fun onPayResult(resultCode: Int, extra: String?, message: String?) {
        when (resultCode) {
            0 -> listener?.onSuccess()
            2 -> listener?.onFailed(-2, "用户取消支付")
            else -> listener?.onFailed(-6, "extOpenPay.onPayResult error, code = [$resultCode], message = [$message]")
        }
    }
}
