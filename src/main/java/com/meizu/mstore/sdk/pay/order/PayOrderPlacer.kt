/*
 * Places a payment order. placeOrder checks network and token, then requestPrepay merges device
 * parameters with the order parameters and posts them asynchronously through the Retrofit
 * placeOrder service. A successful response with a value passes its orderInfo to
 * MzOpenPayPlatform.extOpenPay, and PayResultForwarder relays the results to the listener. The
 * controller that extOpenPay returns is kept so that releasePay can release it. Failures from the
 * prepay request reach the listener as code -3 through mainHandler.
 */
package com.meizu.mstore.sdk.pay.order

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.meizu.account.pay.IPayController
import com.meizu.mstore.sdk.util.Logger
import com.meizu.mstore.sdk.util.ext.isNetworkAvailable
import com.meizu.mstore.sdk.util.ext.toPrettyJson
import com.meizu.mstore.sdk.info.DeviceInfo
import com.meizu.mstore.sdk.info.ServiceProvider
import com.meizu.mstore.sdk.model.PlaceOrderParam
import com.meizu.mstore.sdk.model.PlaceOrderResp
import com.meizu.mstore.sdk.model.ResultModel
import com.meizu.mstore.sdk.pay.IPayResultListener
import com.meizu.mstore.sdk.pay.PayInfo
import com.meizu.open.pay.sdk.MzOpenPayPlatform
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PayOrderPlacer(private val appId: String, private val activity: Activity) {

    /**
     * Assigned only after a successful prepay response, so releasePay does nothing before then.
     */
    private var payController: IPayController? = null
    /**
     * Fetched lazily from the application context on the first requestPrepay, and reused for the
     * lifetime of this placer.
     */
    private val mBasicParams by lazy {
        DeviceInfo.getInstance(activity.applicationContext).params
    }
    /**
     * Prepay failures are posted here so the listener runs on the main thread, whichever thread
     * Retrofit calls back on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The -1 (no network) and -7 (empty token) failures are reported synchronously on the caller's
     * thread. The -3 failures come later and are posted.
     */
    fun placeOrder(token: String, payInfo: PayInfo, listener: IPayResultListener?) {
        if (!activity.applicationContext.isNetworkAvailable()) {
            listener?.onFailed(-1, "无法连接网络，请检查网络设置")
            return
        }

        if (TextUtils.isEmpty(token)) {
            listener?.onFailed(-7, "没有有效的 token")
            return
        }

        requestPrepay(token, payInfo, listener)
    }

    fun releasePay() {
        payController?.releasePay()
    }

    private fun requestPrepay(token: String, payInfo: PayInfo, listener: IPayResultListener?) {
        val placeOrderParam = PlaceOrderParam.PlaceOrderParamFactory.create(appId, payInfo)
        // Works on a copy so the cached basic parameters are not mutated. Order parameters are
        // added after them, so a key in both maps takes the order value.
        val params = mBasicParams.toMutableMap()
        params.putAll(placeOrderParam.buildParams(activity, token))
        Logger.verbose("PlaceOrderParam: =\n" + params.toPrettyJson())

        ServiceProvider.placeOrderService.placeOrder(params)
                .enqueue(object : Callback<ResultModel<PlaceOrderResp>> {
                    override fun onFailure(call: Call<ResultModel<PlaceOrderResp>>, t: Throwable?) {
                        t?.printStackTrace()
                        mainHandler.post {
                            listener?.onFailed(-3, t?.message ?: "获取预支付订单失败")
                        }
                    }

                    override fun onResponse(call: Call<ResultModel<PlaceOrderResp>>, response: Response<ResultModel<PlaceOrderResp>>?) {
                        // Success needs a non-null body whose isSuccess() is true. A null response
                        // or null body falls through to the failure branch.
                        if (response?.body()?.isSuccess() == true) {
                            val value = response.body()?.value
                            if (value != null) {
                                // Called directly in the Retrofit callback, not through
                                // mainHandler. Only orderInfo is forwarded, and param stays null.
                                launchExtPay(token, null, value.orderInfo, listener)
                            } else {
                                Logger.error("PlaceOrderResp failed, code is success but have no valid prepayData")
                                mainHandler.post {
                                    listener?.onFailed(-3, "获取预支付订单失败")
                                }
                            }
                        } else {
                            // The code is null without a response, the body's code when a body
                            // exists, and otherwise the HTTP status. For example, an HTTP 500 with
                            // no body logs 500 together with response.message().
                            val code = if (response == null) null else if (response.body() != null) response.body()?.code else response.code()
                            val msg = if (response?.body()?.message != null) response.body()?.message else response?.message()
                            // The error body is read only for the log. The listener always gets
                            // the same generic message.
                            val raw = response?.errorBody()?.string() ?: ""
                            Logger.error("PlaceOrderResp failed, code = [$code], msg = [$msg], raw = [$raw]")
                            mainHandler.post {
                                listener?.onFailed(-3, "获取预支付订单失败")
                            }
                        }
                    }
                })
    }

    private fun launchExtPay(token: String, param: String?, appInfo: String?, listener: IPayResultListener?) {
        // Each successful prepay replaces the stored controller, so releasePay acts only on the
        // latest one.
        payController = MzOpenPayPlatform.extOpenPay(activity, appInfo, token, PayResultForwarder(listener))
    }

}
