/*
 * Builds the signed parameter map for a pre-process call on an existing partner sign number,
 * signing the access token, sign number and package name with the app id.
 */
package com.meizu.mstore.sdk.model

import android.content.Context
import com.meizu.mstore.sdk.security.SecurityGuard

data class PreProcessParam(
    private val appId: String,
    private val partnerSignNo: String
) {

    /**
     * computeSign receives the same token that is placed in the map, so the signed and sent values
     * match.
     */
    fun buildParams(appContext: Context, token: String): Map<String, String> {
        return mapOf(
            "access_token" to token,
            "sign_no" to partnerSignNo,
            "package_name" to appContext.packageName,
            "sign" to computeSign(appContext, token)
        )
    }

    // Signs the sorted key=value pairs joined with '&'.
    private fun computeSign(context: Context, token: String): String {
        val securityGuard = SecurityGuard(context)
        val encrypt = mutableListOf<String>().apply {
            add("package_name=${context.packageName}")
            add("sign_no=$partnerSignNo")
            add("access_token=$token")
            // After sorting the order is access_token, package_name, sign_no.
            sort()
        }.joinToString(separator = "&")
        return securityGuard.getBoardingPass(appId, encrypt)
    }

}
