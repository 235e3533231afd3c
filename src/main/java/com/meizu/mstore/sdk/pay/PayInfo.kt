/*
 * Holds one payment order and carries it between Android components as a Parcelable. The primary
 * constructor is deprecated in favour of Builder, whose build() runs checkValidation before
 * returning the object. checkValidation rejects whitespace in a non-empty productName or
 * productBody, an empty tradeNo or notifyUrl, and a perPrice or totalFee with more than two
 * decimal places. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them.
 */
package com.meizu.mstore.sdk.pay

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.meizu.mstore.sdk.util.Logger
import com.meizu.mstore.sdk.util.ext.containsSpace
import java.text.DecimalFormat
import kotlin.math.absoluteValue

class PayInfo @Deprecated("Use PayInfo.Builder() instead") constructor(
        val createTime: Long,// 订单创建时间
        val tradeNo: String,// app订单号
        val productId: String, // 商品ID，非必须
        val productName: String, // 商品名称，不能包含空白字符串
        val productBody: String,// 商品描述：非必须
        val productUnit: String,// 商品单位：由开发者自定义
        val buyAmount: Int, // 需要购买/订阅 商品的数量
        val perPrice: Double,// 单价，两位小数, 例如 10.01
        val totalFee: Double, // 总价，两位小数，例如 10.01。
        val notifyUrl: String,// 用于接受结果的Url。
        var attach: String = "" //保留字段
) : Parcelable {

    /**
     * Copies every field except attach into a new Builder, which wraps a fresh PayInfo, so this
     * instance is left unchanged and attach has to be set again through setAttach.
     */
    fun buildUpon(): Builder {
        return Builder(createTime, tradeNo, productId, productName, productBody,
                productUnit, buyAmount, perPrice, totalFee, notifyUrl)
    }

    /**
     * Checks run in order and the first failure throws IllegalArgumentException. The string checks
     * log before throwing, but the decimal checks throw without logging. The whitespace checks are
     * skipped for empty strings, so an empty productName passes.
     */
    private fun checkValidation() {
        if (!TextUtils.isEmpty(productName) && productName.containsSpace()) {
            val info = "productName MUST NOT contain white space"
            Logger.error(info)
            throw IllegalArgumentException(info)
        }
        if (!TextUtils.isEmpty(productBody) && productBody.containsSpace()) {
            val info = "productBody MUST NOT contain white space"
            Logger.error(info)
            throw IllegalArgumentException(info)
        }
        if (TextUtils.isEmpty(tradeNo)) {
            val info = "tradeNo can neither be null nor empty String"
            Logger.error(info)
            throw IllegalArgumentException(info)
        }
        if (TextUtils.isEmpty(notifyUrl)) {
            val info = "notifyUrl can neither be null nor empty String"
            Logger.error(info)
            throw IllegalArgumentException(info)
        }
        // Formats with up to nine fractional digits and no grouping, and swaps a locale comma for
        // a dot before counting the digits after the dot. For example, 10.015 gives "10.015": the
        // dot is at index 2 and the length is 6, so 6-2-1=3 and it throws. 10.10 gives "10.1",
        // which passes, and 10.0 gives "10" with no dot, which also passes. The sum 0.1+0.2 rounds
        // to "0.3" at nine digits and passes.
        val pricePlaces = DecimalFormat("#.#########").format(perPrice.absoluteValue).replace(",", ".")
        if (pricePlaces.contains(".")) {
            val decimalPlaces = pricePlaces.length - pricePlaces.indexOf('.') - 1
            if (decimalPlaces > 2) throw IllegalArgumentException("perPrice can only be retained up to 2 decimal places")
        }
        // Applies the same two-decimal rule to totalFee on its own. The comparison does not
        // involve perPrice or buyAmount.
        val feePlaces = DecimalFormat("#.#########").format(totalFee.absoluteValue).replace(",", ".")
        if (feePlaces.contains(".")) {
            val decimalPlaces = feePlaces.length - feePlaces.indexOf('.') - 1
            if (decimalPlaces > 2) throw IllegalArgumentException("totalFee can only be retained up to 2 decimal places")
        }
    }

    /**
     * Creates its PayInfo as soon as the Builder is constructed. setAttach changes that same
     * instance, and build returns it, so calling build twice returns one object, and calling
     * setAttach after build changes the PayInfo that was already returned.
     */
    class Builder(
            createTime: Long,// 订单创建时间
            tradeNo: String,// app订单号
            productId: String, // 商品ID，非必须
            productName: String, // 商品名称，不能包含空白字符串
            productBody: String,// 商品描述：非必须
            productUnit: String,// 商品单位：由开发者自定义
            buyAmount: Int, // 需要购买/订阅 商品的数量
            perPrice: Double,// 单价，两位小数, 例如 10.01
            totalFee: Double, // 总价，两位小数，例如 10.01。
            notifyUrl: String) {
        private val payInfo = PayInfo(
                createTime, tradeNo, productId, productName, productBody,
                productUnit, buyAmount, perPrice, totalFee, notifyUrl)

        fun setAttach(attach: String) {
            payInfo.attach = attach
        }

        /**
         * Validation runs here and not at construction, so invalid input shows up only when build
         * is called.
         */
        fun build(): PayInfo {
            payInfo.checkValidation()
            return payInfo
        }
    }


    /**
     * Android's Parcelable mechanism looks up this companion named CREATOR to rebuild PayInfo
     * objects.
     */
    companion object CREATOR : Parcelable.Creator<PayInfo> {
        override fun createFromParcel(parcel: Parcel): PayInfo {
            return PayInfo(parcel)
        }

        override fun newArray(size: Int): Array<PayInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any null string read from the parcel becomes "", so the non-null String properties hold.
     * attach is read last, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString() ?: "",
            parcel.readString() ?: "") {
    }

    /**
     * This write order is the contract with the Parcel constructor, so adding or moving a field
     * means changing both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeString(tradeNo)
        parcel.writeString(productId)
        parcel.writeString(productName)
        parcel.writeString(productBody)
        parcel.writeString(productUnit)
        parcel.writeInt(buyAmount)
        parcel.writeDouble(perPrice)
        parcel.writeDouble(totalFee)
        parcel.writeString(notifyUrl)
        parcel.writeString(attach)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PayInfo(createTime=$createTime, tradeNo='$tradeNo', productId='$productId', productName='$productName', productBody='$productBody', productUnit='$productUnit', buyAmount=$buyAmount, perPrice=$perPrice, totalFee=$totalFee, notifyUrl='$notifyUrl', attach='$attach')"
    }

}
