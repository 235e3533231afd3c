package com.meizu.mstore.sdk.payandsign

import java.math.BigDecimal

/**
 * 支付并签约的订单信息
 */
class PayAndSignInfo(
        val orderInfo: OrderInfo,
        val productInfo: ProductInfo,
        val notifyUrlInfo: NotifyUrlInfo,
        val cyclePayInfo: CyclePayInfo,
        val attach: String?
) {
    class OrderInfo(val createTime: Long, val tradeNo: String)

    class ProductInfo(
            val productId: String,
            val productName: String,
            val productBody: String,
            val productUnit: String,
            val buyAmount: Int,
            val productPerPrice: BigDecimal,
            val totalFee: BigDecimal
    )

    class NotifyUrlInfo(val payNotifyUrl: String, val signNotifyUrl: String)

    class CyclePayInfo(
            val merchantName: String,
            val merchantServiceName: String,
            val body: String,
            val signScene: SignScene,
            val cpSignNo: String,
            val periodType: PeriodType,
            val period: Int,
            val totalAmount: BigDecimal,
            val totalPayments: Int,
            val singleAmount: BigDecimal,
            val executeTime: String
    )

    /**
     * 签约场景，scene 为上送服务端的值
     */
    class SignScene(val scene: String)

    /**
     * 周期类型，type 为上送服务端的值
     */
    class PeriodType(val type: String)
}
