/*
 * Holds the JSON fields of a combined pay-and-sign request, each mapped by Gson through its
 * @SerializedName key. Every field except period is nullable. Amounts are read as BigDecimal, so
 * decimal values keep their exact digits instead of passing through Double.
 */
package com.meizu.mstore.sdk.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * The fields fall into payment data (out_trade_no, pay_amount, pay_notify_url) and signing or
 * recurring-plan data (partner_sign_no, sign_notify_url, period, period_type, total_payments,
 * single_amount), plus the payload's own sign and sign_type.
 */
data class PayAndSignVO(
    @SerializedName("body") val body: String?,
    @SerializedName("execute_time") val executeTime: String?,
    @SerializedName("merchant_name") val merchantName: String?,
    @SerializedName("merchant_service_name") val merchantServiceName: String?,
    @SerializedName("out_trade_no") val outTradeNo: String?, @SerializedName("ext_content") val extContent: String?,
    @SerializedName("partner") val partner: String?, @SerializedName("partner_sign_no") val partnerSignNo: String?,
    @SerializedName("pay_amount") val payAmount: BigDecimal?,
    @SerializedName("pay_notify_url") val payNotifyUrl: String?,
    @SerializedName("sign_notify_url") val signNotifyUrl: String?, @SerializedName("sign_scene") val signScene: String?,
    @SerializedName("period") val period: Int,
    @SerializedName("period_type") val periodType: String?,
    @SerializedName("app_key") val appKey: String?,
    @SerializedName("subject") val subject: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("sign") val sign: String?, @SerializedName("sign_type") val signType: String?,
    @SerializedName("total_amount") val totalAmount: BigDecimal?,
    @SerializedName("total_payments") val totalPayments: Int?,
    @SerializedName("single_amount") val singleAmount: BigDecimal?
)
