/*
 * Builds the cancel-sign request map from the package name, the sign number and a sign value.
 * SecurityGuard computes that sign value over those two fields joined in sorted order.
 */
package com.meizu.mstore.sdk.model

import android.content.Context
import com.meizu.mstore.sdk.security.SecurityGuard

/**
 * 取消签约调用参数
 */
internal data class CancelSignParam(

        /**
         * 应用 ID
         */
        val appId: String,

        /**
         * 签约号
         */
        val partnerSignNo: String
) {
    /**
     * 转换为参数
     */
    fun toParams(appContext: Context): Map<String, String> {
        return mutableMapOf(
                // 应用包名
                "package_name" to appContext.packageName,
                // 签约号
                "sign_no" to partnerSignNo,
                // 防篡改验证
                "sign" to computeSign(appContext)
        )
    }

    /**
     * 生成签名
     */
    private fun computeSign(appContext: Context): String {
        val securityGuard = SecurityGuard(appContext)
        val mixedKeyValueList = mutableListOf<String>()

        // 应用包名
        mixedKeyValueList.add("package_name=${appContext.packageName}")
        // 签约号
        mixedKeyValueList.add("sign_no=$partnerSignNo")

        // 按字符串的首字母大小排列
        mixedKeyValueList.sort()

        // Sorted, the list reads package_name=<pkg> then sign_no=<no>, because 'p' precedes 's'.
        // The first flag puts '&' only between entries, giving "package_name=<pkg>&sign_no=<no>".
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
        // appId is passed to getBoardingPass beside the joined string and is not part of the
        // signed text.
        return securityGuard.getBoardingPass(appId, mixedKeyValueString)
    }
}
