/*
 * Runs two flows against the CyclePay SDK: payAndSign2 places a pay-and-sign order on the server
 * and hands the response to CyclePay.payAndSign, while cancelSign fetches pre-process data, calls
 * CyclePay.unSign, and then reports the cancellation back to the server. Both flows first check
 * network availability and a non-empty token, then continue in Retrofit callbacks. initCyclePay is
 * called with the partner data from the server response before any SDK call, and the
 * cyclePayInitialized flag decides between a full init and only updating the sign number. Results
 * reach the caller's listener as success callbacks or as an error code with a message.
 */
package com.meizu.mstore.sdk.payandsign.cycle

import android.app.Activity
import android.text.TextUtils
import com.meizu.cycle_pay.CyclePay
import com.meizu.cycle_pay.bean.OptionalParams
import com.meizu.cycle_pay.constant.PeriodType
import com.meizu.cycle_pay.constant.SignScene
import com.meizu.cycle_pay.interfaces.IBoolListener
import com.meizu.cycle_pay.interfaces.IListener
import com.meizu.mstore.sdk.util.Logger
import com.meizu.mstore.sdk.util.ext.NetworkUtils
import com.meizu.mstore.sdk.util.ext.toPrettyJson
import com.meizu.mstore.sdk.info.DeviceInfo
import com.meizu.mstore.sdk.info.ServiceProvider
import com.meizu.mstore.sdk.model.CancelSignParam
import com.meizu.mstore.sdk.model.PayAndSignParam
import com.meizu.mstore.sdk.model.PayAndSignVO
import com.meizu.mstore.sdk.model.PreProcessParam
import com.meizu.mstore.sdk.model.PreProcessVO
import com.meizu.mstore.sdk.model.ResultModel
import com.meizu.mstore.sdk.payandsign.ICancelSignResultListener
import com.meizu.mstore.sdk.payandsign.IPayAndSignResultListener
import com.meizu.mstore.sdk.payandsign.PayAndSignInfo
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The token is mutable so setToken and release can replace or clear it between calls; every
 * request and SDK call reads its current value.
 */
internal class PayAndSignManager(private var token: String, private val appId: String, private val activity: Activity) {

    /**
     * Computed once, on the first placeOrder call, and then reused; placeOrder copies it before
     * adding order fields, so the cached map stays unchanged.
     */
    private val mBasicParams: MutableMap<String, String> by lazy {
        DeviceInfo.getInstance(activity.applicationContext).params
    }

    /**
     * Set only by initCyclePay and cleared by release; it decides whether the next initCyclePay
     * call runs CyclePay.init or only setPartnerSignNo.
     */
    private var cyclePayInitialized = false

    /**
     * After this, cancelSign and payAndSign2 fail with -101 until setToken supplies a new token,
     * and the next flow runs CyclePay.init again; an exception thrown by destroy is swallowed.
     */
    fun release() {
        token = ""
        cyclePayInitialized = false
        try {
            CyclePay.getInstance().destroy()
        } catch (e: Exception) {
            // failures while releasing the SDK are ignored
        }
    }

    fun setToken(token: String) {
        this.token = token
    }

    /**
     * The listener gets -100 with no network, -101 with an empty token, -105 when pre-processing
     * fails in transport or returns no value, the server or HTTP code for other pre-process
     * failures, and otherwise the SDK's result through invokeCancelPay.
     */
    fun cancelSign(partnerSignNoParam: String, listener: ICancelSignResultListener) {
        if (!NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
            listener.onFailed(-100, "无法连接网络，请检查网络设置")
            return
        }

        if (TextUtils.isEmpty(token)) {
            listener.onFailed(-101, "没有有效的 token")
            return
        }

        Logger.debug("cancelSign start, cpSignNo = $partnerSignNoParam")

        val preProcessParam = PreProcessParam(appId, partnerSignNoParam).buildParams(activity.applicationContext, token)
        ServiceProvider.placeOrderService.preProcess(preProcessParam).enqueue(object : Callback<ResultModel<PreProcessVO>> {
            override fun onResponse(call: Call<ResultModel<PreProcessVO>>, response: Response<ResultModel<PreProcessVO>>) {
                if (response.body()?.isSuccess == true) {
                    val value = response.body()?.value
                    if (value != null) {
                        Logger.debug("pre-process success, now hand over to SDK")
                        // The SDK is initialised, or given the new sign number, before unSign,
                        // because unSign itself receives no partner data.
                        initCyclePay(value.partner, value.partnerSignNo)
                        invokeCancelPay(value, listener)
                    } else {
                        Logger.error("pre-process failed, code is success but have no valid preProcessVO")
                        listener.onFailed(-105, "获取预处理信息失败")
                    }
                    return
                }

                // When there is no parsed body, the HTTP status is used instead; for example, a
                // 500 reply with no body reports code 500 with the HTTP status message.
                val code = response.body()?.code ?: response.code()
                val msg = response.body()?.message ?: response.message()
                Logger.error("pre-process failed, code = [$code], message = [$msg]")
                listener.onFailed(code, msg)
            }

            override fun onFailure(call: Call<ResultModel<PreProcessVO>>, t: Throwable) {
                Logger.error("pre-process failed, throwable = ${t.message}")
                listener.onFailed(-105, "获取预处理信息失败")
            }
        })
    }

    /**
     * Applies the same network (-100) and token (-101) checks as cancelSign, then hands off to
     * placeOrder.
     */
    fun payAndSign2(payAndSignInfo: PayAndSignInfo, listener: IPayAndSignResultListener) {
        if (!NetworkUtils.isNetworkAvailable(activity.applicationContext)) {
            listener.onFailed(-100, "无法连接网络，请检查网络设置")
            return
        }

        if (TextUtils.isEmpty(token)) {
            listener.onFailed(-101, "没有有效的 token")
            return
        }

        placeOrder(payAndSignInfo, listener)
    }

    /**
     * Only the first call since construction or release passes partner to the SDK; later calls
     * pass only partnerSignNo, so a different partner in a later response does not reach the SDK.
     */
    private fun initCyclePay(partner: String?, partnerSignNo: String?) {
        if (cyclePayInitialized) {
            CyclePay.getInstance().setPartnerSignNo(partnerSignNo)
            Logger.debug("CyclePay setPartnerSignNo = $partnerSignNo")
        } else {
            Logger.debug("CyclePay init, partner = $partner, partnerSignNo = $partnerSignNo")
            CyclePay.getInstance().init(partner, partnerSignNo)
            cyclePayInitialized = true
        }
    }

    /**
     * Every failure of this request is reported as -104; the server's own code and message are
     * only logged.
     */
    private fun placeOrder(info: PayAndSignInfo, listener: IPayAndSignResultListener) {
        val placeOrderParam = PayAndSignParam.create(appId, info)
        // the order parameters are added to a copy of the cached basic parameters
        val params = mBasicParams.toMutableMap()
        params.putAll(placeOrderParam.toParams(activity, token))
        Logger.verbose("PayAndSignPlaceOrderParam: =\n${params.toPrettyJson()}")

        ServiceProvider.placeOrderService.payAndSignPlaceOrder(params).enqueue(object : Callback<ResultModel<PayAndSignVO>> {
            override fun onFailure(call: Call<ResultModel<PayAndSignVO>>?, t: Throwable?) {
                t?.printStackTrace()
                Logger.error("pay and sign place order failed, throwable = ${t?.message}")

                // For a transport failure, the throwable's message is reported when present, and
                // otherwise the default text is used.
                listener.onFailed(-104, t?.message ?: "获取预支付订单失败")
            }

            override fun onResponse(call: Call<ResultModel<PayAndSignVO>>?, response: Response<ResultModel<PayAndSignVO>>?) {
                if (response?.body()?.isSuccess == true) {
                    val value = response.body()?.value
                    if (value != null) {
                        onPlaceOrderSuccess(value, listener)
                        return
                    }
                    Logger.error("pay and sign place order failed, code is success but have no valid prepayData")
                    listener.onFailed(-104, "获取预支付订单失败")
                    return
                }

                val code = response?.body()?.code ?: response?.code()
                val msg = response?.body()?.message ?: response?.message()
                // The error body is read only so it can be logged.
                val raw = response?.errorBody()?.string() ?: ""
                Logger.error("pay and sign place order failed, code = [$code], msg = [$msg], raw = [$raw]")
                listener.onFailed(-104, "获取预支付订单失败")
            }
        })
    }

    private fun onPlaceOrderSuccess(payAndSignPlaceOrderResp: PayAndSignVO, listener: IPayAndSignResultListener) {
        Logger.debug("payAndSignPlaceOrderResp: =\n$payAndSignPlaceOrderResp")
        initCyclePay(payAndSignPlaceOrderResp.partner, payAndSignPlaceOrderResp.partnerSignNo)
        invokePayAndSign(payAndSignPlaceOrderResp, listener)
    }

    private fun invokePayAndSign(payAndSignPlaceOrderResp: PayAndSignVO, listener: IPayAndSignResultListener) {
        val op = OptionalParams.Builder()
                .setPayNotifyUrl(payAndSignPlaceOrderResp.payNotifyUrl)
                .setSignNotifyUrl(payAndSignPlaceOrderResp.signNotifyUrl)
        // A zero amount is left unset, while null or any nonzero value is passed on; compareTo
        // ignores scale, so 0.00 counts as zero and is skipped, but 12.50 is set.
        if (payAndSignPlaceOrderResp.totalAmount == null || payAndSignPlaceOrderResp.totalAmount!!.compareTo(BigDecimal.ZERO) != 0) {
            op.setTotalAmount(payAndSignPlaceOrderResp.totalAmount)
        }
        // Same rule for the number of payments: 0 is skipped, while null or, for example, 12 is
        // passed on.
        if (payAndSignPlaceOrderResp.totalPayments == null || payAndSignPlaceOrderResp.totalPayments!!.compareTo(0) != 0) {
            op.setTotalPayments(payAndSignPlaceOrderResp.totalPayments)
        }
        if (!TextUtils.isEmpty(payAndSignPlaceOrderResp.extContent)) {
            op.setExtContent(payAndSignPlaceOrderResp.extContent)
        }
        op.setReturnUrl("")

        // signScene is matched on getName() and periodType on the enum name. An unknown value
        // is reported to the listener as -104.
        val signScene = SignScene.values().firstOrNull { TextUtils.equals(it.getName(), payAndSignPlaceOrderResp.signScene) }
                ?: run {
                    listener.onFailed(-104, "invalid signScene, Please contact ExampleVendor.")
                    return
                }

        val periodType = PeriodType.values().firstOrNull { TextUtils.equals(it.name, payAndSignPlaceOrderResp.periodType) }
                ?: run {
                    listener.onFailed(-104, "invalid periodType, Please contact ExampleVendor.")
                    return
                }
        // Apart from the token, every argument is taken from the server response, including its
        // timestamp, sign and signType; the outcome arrives through PayAndSignListener.
        CyclePay.getInstance().payAndSign(activity, payAndSignPlaceOrderResp.outTradeNo, payAndSignPlaceOrderResp.payAmount,
                signScene, payAndSignPlaceOrderResp.subject, periodType, payAndSignPlaceOrderResp.period,
                payAndSignPlaceOrderResp.executeTime, payAndSignPlaceOrderResp.singleAmount, payAndSignPlaceOrderResp.merchantName,
                payAndSignPlaceOrderResp.merchantServiceName, payAndSignPlaceOrderResp.body, token,
                payAndSignPlaceOrderResp.timestamp, payAndSignPlaceOrderResp.sign, payAndSignPlaceOrderResp.signType,
                op.build(), PayAndSignListener(listener))
    }

    /**
     * The request is authorised by the token together with the timestamp, sign and signType from
     * pre-processing, and the outcome is translated for the cancel listener.
     */
    private fun invokeCancelPay(preProcessVO: PreProcessVO, listener: ICancelSignResultListener) {
        Logger.debug("invokeCancelPay start, partnerSignNo = ${preProcessVO.partnerSignNo}")
        CyclePay.getInstance().unSign(token, preProcessVO.timestamp, preProcessVO.sign, preProcessVO.signType, object : IBoolListener {
            override fun onFailed(errorCode: Int, errorMsg: String?) {
                Logger.error("invokeCancelPay failed, errorCode = $errorCode, errorMsg = $errorMsg")
                listener.onFailed(errorCode, errorMsg ?: "")
            }

            // The caller is told of success before the server is notified, and the result of that
            // notification never reaches the listener; if the SDK reports false, the caller gets
            // -102.
            override fun onSuccess(isSuccess: Boolean) {
                if (isSuccess) {
                    listener.onCancelSignSuccess()
                    Logger.debug("invokeCancelPay success, now report")
                    notifyCancelSign(preProcessVO)
                } else {
                    listener.onFailed(-102, "cancelSign 返回了成功，但指示结果仍然失败")
                }
            }

            override fun onBeforeReq() {

            }
        })
    }

    /**
     * A null partnerSignNo is sent as an empty value.
     */
    private fun notifyCancelSign(preProcessVO: PreProcessVO) {
        val cancelSignParam = CancelSignParam(appId, preProcessVO.partnerSignNo.orEmpty())
        val params = cancelSignParam.toParams(activity.applicationContext)
        Logger.debug("CancelSignParam: =\n${params.toPrettyJson()}")
        ServiceProvider.placeOrderService.notifyCancelSign(params).enqueue(NotifyCancelSignCallback())
    }

    /**
     * Only logs the result of the cancel notification, because the caller has already been
     * answered.
     */
    private class NotifyCancelSignCallback : Callback<ResultModel<Any>> {
        override fun onResponse(call: Call<ResultModel<Any>>, response: Response<ResultModel<Any>>) {
            if (response.body()?.isSuccess == true) {
                Logger.error("notify cancel sign success")
            } else {
                val code = response.body()?.code ?: response.code()
                val message = response.body()?.message ?: response.message()
                Logger.error("notify cancel sign failed, code = [$code], message = [$message]")
            }
        }

        override fun onFailure(call: Call<ResultModel<Any>>, t: Throwable) {
            Logger.error("notify cancel sign failed, message = [${t.message}]")
        }

    }

    /**
     * Adapts the SDK's IListener to the caller's listener, turning a null error message into an
     * empty string.
     */
    private class PayAndSignListener(private val listener: IPayAndSignResultListener) : IListener {
        override fun onFailed(errorCode: Int, errorMsg: String?) {
            Logger.error("invokePayAndSign, onFailed, errorCode = $errorCode, errorMsg = $errorMsg")
            listener.onFailed(errorCode, errorMsg ?: "")
        }

        override fun onAlipaySuccess(isSuccess: Boolean) {
            Logger.error("invokePayAndSign, onAlipaySuccess, isSuccess = $isSuccess")
            // A false result is reported as -103 instead of success.
            if (isSuccess) {
                listener.onPaySuccess()
            } else {
                listener.onFailed(-103, "payAndSign 返回了成功，但指示结果仍然失败，有可能是用户取消")
            }
        }

        override fun onBeforeReq() {

        }

    }

}
