/*
 * Gson model of the place-order reply: prepay data, an order info string and a numeric trade
 * number.
 */
package com.meizu.mstore.sdk.model

import com.google.gson.annotations.SerializedName

data class PlaceOrderResp(
    @SerializedName("prepay_id_data") val prePayIdData: PrePayIdDataVO?,
    @SerializedName("order_info") val orderInfo: String?,
    @SerializedName("trade_no") val tradeNo: Long
)
