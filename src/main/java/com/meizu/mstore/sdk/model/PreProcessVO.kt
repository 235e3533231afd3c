/*
 * Gson model of the pre-process reply: partner sign number, timestamp, sign, sign type and
 * partner.
 */
package com.meizu.mstore.sdk.model

import com.google.gson.annotations.SerializedName

data class PreProcessVO(
    @SerializedName("partner_sign_no") val partnerSignNo: String?,
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("sign") val sign: String?,
    @SerializedName("sign_type") val signType: String?,
    @SerializedName("partner") val partner: String?
)
