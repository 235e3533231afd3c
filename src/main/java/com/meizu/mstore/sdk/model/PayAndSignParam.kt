/*
 * Turns a PayAndSignInfo into the flat string map for a combined pay-and-sign request.
 * Factory.create copies the nested info into this data class. toParams then encrypts both notify
 * URLs with SecurityGuard, formats prices and counts as strings, and appends a sign computed over
 * a sorted subset of the fields. computeSign reads the encrypted URLs that toParams stores, so it
 * depends on toParams having set them first; each toParams call overwrites them.
 */
package com.meizu.mstore.sdk.model

import android.content.Context
import android.text.TextUtils
import com.meizu.mstore.sdk.util.ext.toPriceString
import com.meizu.mstore.sdk.payandsign.PayAndSignInfo
import com.meizu.mstore.sdk.security.SecurityGuard
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * 支付并签约调用参数
 */
internal data class PayAndSignParam(

        /**
         * 应用 ID
         */
        val appId: String,

        /**
         * 创建订单时间
         */
        val createTime: Long,

        /**
         * Cp订单号
         */
        val tradeNo: String,

        /**
         * 商品ID
         */
        val productId: String,

        /**
         * 商品名称
         */
        val productName: String,

        /**
         * 商品描述
         */
        val productBody: String,

        /**
         * 商品单位
         */
        val productUnit: String,

        /**
         * 购买数量
         */
        val buyAmount: Int,

        /**
         * 每件商品单价
         */
        val perPrice: Double,

        /**
         * 总金额
         */
        val totalFee: Double,

        /**
         * 支付通知回调地址
         */
        val notifyUrl: String,

        /**
         * 签约通知回调地址
         */
        val signNotifyUrl: String,

        /**
         * 商户名称
         */
        val merchantName: String,

        /**
         * 服务名称
         */
        val merchantServiceName: String,

        /**
         * 服务描述
         */
        val body: String,

        /**
         * 业务参数标识
         */
        val signScene: String,

        /**
         * 开发商签约号
         */
        val cpSignNo: String,

        /**
         * 扣款类型
         */
        val periodType: String,

        /**
         * 周期
         */
        val period: Int,

        /**
         * 扣款总金额
         */
        val totalAmount: BigDecimal,

        /**
         * 总扣款次数
         */
        val totalPayments: Int,

        /**
         * 单次扣款金额
         */
        val singleAmount: BigDecimal,

        /**
         * 首次扣款执行时间
         */
        val executeTime: String,

        /**
         * 附加参数
         */
        val attach: String?
) {
    /**
     * Set by toParams and read by computeSign. These are declared outside the constructor, so
     * equals, hashCode and copy ignore them, and a copy starts with empty strings.
     */
    private var encryptedNotifyUrl: String = ""
    private var encryptedSignNotifyUrl: String = ""

    /**
     * 转换为参数
     */
    fun toParams(appContext: Context, token: String): Map<String, String> {
        // 使用安全组件加密 notify_url 和 sign_notify_url
        val securityGuard = SecurityGuard(appContext)
        // Encryption must come before the map is built: the "sign" entry is evaluated last inside
        // mutableMapOf, and computeSign embeds these encrypted values.
        encryptedNotifyUrl = securityGuard.enc(notifyUrl)
        encryptedSignNotifyUrl = securityGuard.enc(signNotifyUrl)

        // The map keeps insertion order and holds only Strings, so numbers go through templates
        // (buyAmount 3 becomes "3"). Unit price and total fee use DecimalFormat "0.00" with US
        // symbols, so the separator is always '.', e.g. 9.9 gives "9.90". totalAmount and
        // singleAmount use toPriceString, e.g. 12.345 gives "12.35".
        val params = mutableMapOf(
                // 应用包名
                "package_name" to appContext.packageName,
                // Cp订单号
                "cp_trade_no" to tradeNo,
                // 创建订单时间
                "create_time" to "$createTime",
                // 商品ID
                "product_id" to productId,
                // 商品名称
                "product_name" to productName,
                // 商品描述
                "product_body" to productBody,
                // 商品单位
                "product_unit" to productUnit,
                // 购买数量
                "buy_amount" to "$buyAmount",
                // 每件商品单价，保留两位小数
                "product_per_price" to DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(perPrice),
                // 总金额，保留两位小数
                "total_fee" to DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(totalFee),
                // 支付通知回调地址
                "notify_url" to encryptedNotifyUrl,
                // 签约通知回调地址
                "sign_notify_url" to encryptedSignNotifyUrl,
                // 商户名称
                "merchant_name" to merchantName,
                // 服务名称
                "merchant_service_name" to merchantServiceName,
                // 服务描述
                "body" to body,
                // 业务参数标识
                "sign_scene" to signScene,
                // 开发商签约号
                "cp_sign_no" to cpSignNo,
                // 扣款类型
                "period_type" to periodType,
                // 周期
                "period" to "$period",
                // 扣款总金额
                "total_amount" to totalAmount.toPriceString(),
                // 总扣款次数
                "total_payments" to "$totalPayments",
                // 单次扣款金额
                "single_amount" to singleAmount.toPriceString(),
                // 首次扣款执行时间
                "execute_time" to executeTime,
                // 登录授权凭证
                "access_token" to token,
                // 防篡改验证
                "sign" to computeSign(appContext, securityGuard)
        )

        // 附加参数
        if (attach != null) {
            // attach is added only when it is non-null and non-empty; null and "" both leave the
            // key out. It is never part of the signed string.
            if (!TextUtils.isEmpty(attach)) {
                params["attach"] = attach
            }
        }

        // The map has 25 keys, or 26 when attach is present.
        return params
    }

    /**
     * 生成签名
     */
    private fun computeSign(appContext: Context, securityGuard: SecurityGuard): String {
        // Signs 15 fields. The product name, body and unit, the buy amount, the merchant and scene
        // fields, access_token and attach are sent but not signed.
        val mixedKeyValueList = mutableListOf<String>()

        // 应用包名
        mixedKeyValueList.add("package_name=${appContext.packageName}")
        // Cp订单号
        mixedKeyValueList.add("cp_trade_no=$tradeNo")
        // 创建订单时间
        mixedKeyValueList.add("create_time=$createTime")
        // 商品ID
        mixedKeyValueList.add("product_id=$productId")
        // 每件商品单价
        mixedKeyValueList.add("product_per_price=$perPrice")
        // 总金额
        mixedKeyValueList.add("total_fee=$totalFee")
        // 支付通知回调地址
        mixedKeyValueList.add("notify_url=$encryptedNotifyUrl")
        // 签约通知回调地址
        mixedKeyValueList.add("sign_notify_url=$encryptedSignNotifyUrl")
        // 开发商签约号
        mixedKeyValueList.add("cp_sign_no=$cpSignNo")
        // 扣款类型
        mixedKeyValueList.add("period_type=$periodType")
        // 周期
        mixedKeyValueList.add("period=$period")
        // 扣款总金额
        mixedKeyValueList.add("total_amount=${totalAmount.toPriceString()}")
        // 总扣款次数
        mixedKeyValueList.add("total_payments=$totalPayments")
        // 单次扣款金额
        mixedKeyValueList.add("single_amount=${singleAmount.toPriceString()}")
        // 首次扣款执行时间
        mixedKeyValueList.add("execute_time=$executeTime")

        // 按字符串的首字母大小排列
        mixedKeyValueList.sort()
        // Sorting compares whole entries by character code, so "period=..." comes before
        // "period_type=..." because '=' precedes '_', and "sign_notify_url" precedes
        // "single_amount". Joining yields e.g. "cp_sign_no=A&cp_trade_no=B&...", with '&' only
        // between entries.
        val mixedKeyValueString = buildString {
            var first = true
            mixedKeyValueList.forEach {
                if (first) {
                    first = false
                } else {
                    append('&')
                }
                append(it)
            }
        }
        // The result becomes the "sign" value; appId is passed beside the string rather than
        // inside it.
        return securityGuard.getBoardingPass(appId, mixedKeyValueString)
    }

    companion object Factory {
        fun create(appId: String, payAndSignInfo: PayAndSignInfo): PayAndSignParam {
            return PayAndSignParam(
                    appId = appId,
                    createTime = payAndSignInfo.orderInfo.createTime,
                    tradeNo = payAndSignInfo.orderInfo.tradeNo,
                    productId = payAndSignInfo.productInfo.productId,
                    productName = payAndSignInfo.productInfo.productName,
                    productBody = payAndSignInfo.productInfo.productBody,
                    productUnit = payAndSignInfo.productInfo.productUnit,
                    buyAmount = payAndSignInfo.productInfo.buyAmount,
                    perPrice = payAndSignInfo.productInfo.productPerPrice.toDouble(),
                    totalFee = payAndSignInfo.productInfo.totalFee.toDouble(),
                    notifyUrl = payAndSignInfo.notifyUrlInfo.payNotifyUrl,
                    signNotifyUrl = payAndSignInfo.notifyUrlInfo.signNotifyUrl,
                    merchantName = payAndSignInfo.cyclePayInfo.merchantName,
                    merchantServiceName = payAndSignInfo.cyclePayInfo.merchantServiceName,
                    body = payAndSignInfo.cyclePayInfo.body,
                    signScene = payAndSignInfo.cyclePayInfo.signScene.scene,
                    cpSignNo = payAndSignInfo.cyclePayInfo.cpSignNo,
                    periodType = payAndSignInfo.cyclePayInfo.periodType.type,
                    period = payAndSignInfo.cyclePayInfo.period,
                    totalAmount = payAndSignInfo.cyclePayInfo.totalAmount,
                    totalPayments = payAndSignInfo.cyclePayInfo.totalPayments,
                    singleAmount = payAndSignInfo.cyclePayInfo.singleAmount,
                    executeTime = payAndSignInfo.cyclePayInfo.executeTime,
                    attach = payAndSignInfo.attach
            )
        }
    }
}
