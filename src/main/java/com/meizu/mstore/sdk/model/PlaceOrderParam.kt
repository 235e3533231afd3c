/*
 * Turns one order's details into the string map sent to place an order. The factory copies a
 * PayInfo and the app id into an instance. buildParams then encrypts the notify URL through
 * SecurityGuard, formats prices and adds a sign that computeSign derives from a subset of the same
 * values. The encrypted URL is kept in a field so that the sign covers exactly the value that is
 * sent.
 */
package com.meizu.mstore.sdk.model

import android.content.Context
import android.text.TextUtils
import com.meizu.mstore.sdk.pay.PayInfo
import com.meizu.mstore.sdk.security.SecurityGuard
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class PlaceOrderParam(
    private val appId: String,
    private val createTime: Long,
    private val tradeNo: String,
    private val productId: String,
    private val productName: String,
    private val productBody: String,
    private val productUnit: String,
    private val buyAmount: Int,
    private val perPrice: Double,
    private val totalFee: Double,
    private val notifyUrl: String,
    private val attach: String?
) {

    /**
     * buildParams sets this before computeSign reads it, and each call overwrites it, so a reused
     * instance signs the URL from its latest build.
     */
    private var encryptedNotifyUrl: String = ""

    fun buildParams(appContext: Context, token: String): Map<String, String> {
        val securityGuard = SecurityGuard(appContext)
        // This must run before the map is built, because computeSign is evaluated inside
        // mutableMapOf and reads this field.
        encryptedNotifyUrl = securityGuard.enc(notifyUrl)

        // Prices are formatted with a '.' separator to two decimals, e.g. 3.5 becomes "3.50".
        val params = mutableMapOf(
            "package_name" to appContext.packageName,
            "create_time" to "$createTime",
            "cp_trade_no" to tradeNo,
            "product_id" to productId,
            "product_name" to productName,
            "product_body" to productBody,
            "product_unit" to productUnit,
            "buy_amount" to "$buyAmount",
            "product_per_price" to DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(perPrice),
            "total_fee" to DecimalFormat("0.00", DecimalFormatSymbols(Locale.US)).format(totalFee),
            "access_token" to token,
            "notify_url" to encryptedNotifyUrl,
            "sign" to computeSign(appContext, securityGuard)
        )
        // An absent or empty attach leaves the key out entirely rather than sending an empty
        // value; the null check also lets attach smart-cast to String.
        if (attach != null && !TextUtils.isEmpty(attach)) params["attach"] = attach
        return params
    }

    // Signs the sorted key=value pairs joined with '&'.
    private fun computeSign(context: Context, securityGuard: SecurityGuard): String {
        val encrypt = mutableListOf<String>().apply {
            add("package_name=${context.packageName}")
            add("cp_trade_no=$tradeNo")
            add("create_time=$createTime")
            add("product_id=$productId")
            // This uses Double's own toString rather than the map's two-decimal format, so a total
            // of 3.5 is signed as total_fee=3.5 while the map carries 3.50.
            add("total_fee=$totalFee")
            add("notify_url=$encryptedNotifyUrl")
            // Strings are compared character by character, so after sorting the order is
            // cp_trade_no, create_time, notify_url, package_name, product_id, total_fee.
            sort()
        }.joinToString(separator = "&")
        // The joined string and appId go to SecurityGuard, and its result becomes the sign value.
        return securityGuard.getBoardingPass(appId, encrypt)
    }

    companion object PlaceOrderParamFactory {

        /**
         * Copies each PayInfo field of the same name; appId comes from the caller.
         */
        fun create(appId: String, payInfo: PayInfo): PlaceOrderParam {
            return PlaceOrderParam(
                appId = appId,
                createTime = payInfo.createTime,
                tradeNo = payInfo.tradeNo,
                productId = payInfo.productId,
                productName = payInfo.productName,
                productBody = payInfo.productBody,
                productUnit = payInfo.productUnit,
                buyAmount = payInfo.buyAmount,
                perPrice = payInfo.perPrice,
                totalFee = payInfo.totalFee,
                notifyUrl = payInfo.notifyUrl,
                attach = payInfo.attach
            )
        }

    }

}
