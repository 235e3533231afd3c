/*
 * Gson model of the prepay data inside a place-order reply. It holds the signed payment fields,
 * including total_fee, as strings, so amounts arrive as text rather than as parsed numbers.
 */
package com.meizu.mstore.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON yields null rather than a failure.
 */
data class PrePayIdDataVO(
    @SerializedName("sign") val sign: String?,
    @SerializedName("sign_nonce") val signNonce: String?, @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("attach") val attach: String?, @SerializedName("coupon_rule") val couponRule: String?,
    @SerializedName("sign_type") val signType: String?, @SerializedName("partner_id") val partnerId: String?,
    @SerializedName("partner_trade_no") val partnerTradeNo: String?, @SerializedName("version") val version: String?,
    @SerializedName("access_token") val accessToken: String?, @SerializedName("body") val body: String?,
    @SerializedName("buyer_id") val buyerId: String?, @SerializedName("subject") val subject: String?,
    @SerializedName("time_start") val timeStart: String?, @SerializedName("total_fee") val totalFee: String?,
    @SerializedName("notify_url") val notifyUrl: String?
)
