package com.ixlanex.brainmusic.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import java.util.Locale

object MarketTools {
    /**
     * Only the "id" query parameter is used. For example, a URL ending in "?id=abc" opens the page
     * for "abc". Without that parameter nothing is started and nothing is reported.
     */
    fun startMarketWithMarketUrl(mContext: Context, marketUrl: String) {
        val applicationId = getUrlParameter(marketUrl, "id")

        if (applicationId != null) {
            startMarket(mContext, applicationId)
        }
    }

    /**
     * Returns true once a launch has been attempted, even if a nested call caught a failure and
     * fell back. Returns false for an empty brand or when an exception reaches this level.
     */
    fun startMarket(mContext: Context, mPackageName: String): Boolean {
        try {
            // Upper-casing lets the brand match the upper-case constants used in getBrandName.
            val brandName = getDeviceBrand().uppercase(Locale.getDefault())

            // With no brand, the default market is still opened, but the result is false.
            if (TextUtils.isEmpty(brandName)) {
                Log.e("MarketTools", "没有读取到手机厂商~~")
                startDefaultMarket(mContext, mPackageName)
                return false
            }

            var marketPackageName = getBrandName(brandName)

            // An empty mapping means the brand is unknown. The first installed store among the two
            // fallbacks is used, checked in the order written.
            if (marketPackageName.isEmpty()) {
                if (isCheckMarket(BAIDU_PACKAGE_NAME, mContext)) {
                    startMarket(mContext, mPackageName, BAIDU_PACKAGE_NAME)
                } else if (isCheckMarket(TENCENT_PACKAGE_NAME, mContext)) {
                    startMarket(mContext, mPackageName, TENCENT_PACKAGE_NAME)
                } else {
                    // Neither fallback store is installed here, so the empty package name is
                    // passed on as it is.
                    startMarket(mContext, mPackageName, marketPackageName)
                }
            } else {
                startMarket(mContext, mPackageName, marketPackageName)
            }

            return true
        } catch (localActivityNotFoundException: ActivityNotFoundException) {
            startDefaultMarket(mContext, mPackageName)
            Log.e("MarketTools", "要跳转的应用市场不存在!")
        } catch (localException: Exception) {
            Log.e("MarketTools", "其他错误：${localException.message}")
        }

        return false
    }

    /**
     * Only SAMSUNG_PACKAGE_NAME takes the explicit-component path. Every other package, including
     * an empty one, goes through openMarket.
     */
    private fun startMarket(mContext: Context, mPackageName: String, marketPackageName: String) {
        try {
            if (marketPackageName == SAMSUNG_PACKAGE_NAME) {
                openSamsungMarket(mContext, mPackageName)
            } else {
                openMarket(mContext, mPackageName, marketPackageName)
            }
        } catch (localActivityNotFoundException: ActivityNotFoundException) {
            Log.e("MarketTools", "要跳转的应用市场不存在!")
            startDefaultMarket(mContext, mPackageName)
        } catch (localException: Exception) {
            Log.e("MarketTools", "其他错误：${localException.message}")
        }
    }

    private fun openMarket(mContext: Context, mPackageName: String, marketPackageName: String) {
        try {
            val localUri = Uri.parse(schemaUrl + mPackageName)
            val localIntent = Intent(Intent.ACTION_VIEW, localUri)
            localIntent.setPackage(marketPackageName)
            // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity, and
            // starting an activity from such a context without the flag throws.
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(localIntent)
        } catch (localActivityNotFoundException: ActivityNotFoundException) {
            Log.e("MarketTools", "要跳转的应用市场不存在!")
            startDefaultMarket(mContext, mPackageName)
        } catch (localException: Exception) {
            // Unlike openSamsungMarket, any other exception also falls back to the default market.
            Log.e("MarketTools", "其他错误：${localException.message}")
            startDefaultMarket(mContext, mPackageName)
        }
    }

    private fun openSamsungMarket(mContext: Context, mPackageName: String) {
        try {
            // The intent names one exact activity class. Failures here are only logged, with no
            // fallback to the default market.
            val localIntent: Intent = Intent(Intent.ACTION_VIEW)
            localIntent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
            localIntent.data = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=".plus(mPackageName))
            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(localIntent)
        } catch (localActivityNotFoundException: ActivityNotFoundException) {
            Log.e("MarketTools", "要跳转的应用市场不存在!")
        } catch (localException: Exception) {
            Log.e("MarketTools", "其他错误：${localException.message}")
        }
    }

    private fun isCheckMarket(mPackageName: String, mContext: Context): Boolean {
        return isInstalled(mPackageName, mContext)
    }

    /**
     * An empty name returns false without asking the PackageManager. getPackageInfo with flags 0
     * throws NameNotFoundException for an absent package, and that becomes false.
     */
    private fun isInstalled(paramString: String, context: Context): Boolean {
        if (paramString.isEmpty()) {
            return false
        }

        var localPackageInfo: PackageInfo?

        try {
            localPackageInfo = context.packageManager.getPackageInfo(paramString, 0)
        } catch (localNameNotFoundException: PackageManager.NameNotFoundException) {
            localPackageInfo = null
        }

        return localPackageInfo != null
    }

    /**
     * Several brands share a store: HUAWEI and HONOR map to one package, and ONEPLUS and OPPO to
     * another. SUONI_PACKAGE_NAME has the same value as GOOGLE_PACKAGE_NAME. Any other brand
     * returns "", which the caller treats as unknown.
     */
    private fun getBrandName(brandName: String): String {
        when (brandName) {
            HUAWEI_BRAND -> return HUAWEI_PACKAGE_NAME
            HONOR_BRAND -> return HUAWEI_PACKAGE_NAME
            XIAOMI_BRAND -> return XIAOMI_PACKAGE_NAME
            SONY_BRAND -> return SUONI_PACKAGE_NAME
            ONE_PLUS_BRAND -> return OPPO_PACKAGE_NAME
            OPPO_BRAND -> return OPPO_PACKAGE_NAME
            VIVO_BRAND -> return VIVO_PACKAGE_NAME
            MEIZU_BRAND -> return MEIZU_PACKAGE_NAME
            MEITU_BRAND -> return MEITU_PACKAGE_NAME
            GOOGLE_BRAND -> return GOOGLE_PACKAGE_NAME
            LENOVO_BRAND -> return LIANXIANG_PACKAGE_NAME
            XIAOLAJIAO_BRAND -> return ZHUOYI_PACKAGE_NAME
            SAMSUNG_BRAND -> return SAMSUNG_PACKAGE_NAME
            ZTE_BRAND -> return ZTE_PACKAGE_NAME
            NIUBIA_BRAND -> return NIUBIA_PACKAGE_NAME
            QH360_BRAND -> return QH360_PACKAGE_NAME
        }
        return ""
    }

    /**
     * A null Build.BRAND becomes "", so the caller's empty check covers it.
     */
    private fun getDeviceBrand(): String {
        var result: String

        result = if (Build.BRAND == null) {
            ""
        } else {
            Build.BRAND
        }

        return result
    }

    /**
     * Returns null for a null URL or a missing parameter. A NullPointerException from the lookup
     * is also mapped to null.
     */
    private fun getUrlParameter(url: String?, targetParam: String): String? {
        if (url == null) return null

        val uri = Uri.parse(url)
        var result: String?

        result = try {
            uri.getQueryParameter(targetParam)
        } catch (e: NullPointerException) {
            null
        }

        return result
    }

    private fun startDefaultMarket(mContext: Context, packageName: String) {
        val localIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".plus(packageName)))
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        try {
            mContext.startActivity(localIntent)
        } catch (localActivityNotFoundException: Exception) {
        }
    }

    /**
     * The same prefix is used by startDefaultMarket, so both paths build the same details URI for
     * a package.
     */
    private const val schemaUrl: String = "market://details?id="
    /**
     * Store package names, matched against the results of getBrandName and the installed-app
     * checks in startMarket.
     */
    const val ZTE_PACKAGE_NAME: String = "zte.com.market"
    const val NIUBIA_PACKAGE_NAME: String = "com.nubia.neostore"
    const val GOOGLE_PACKAGE_NAME: String = "com.android.vending"
    const val HUAWEI_PACKAGE_NAME: String = "com.huawei.appmarket"
    const val XIAOMI_PACKAGE_NAME: String = "com.xiaomi.market"
    const val ZHUOYI_PACKAGE_NAME: String = "com.zhuoyi.market"
    const val ANZHI_PACKAGE_NAME: String = "com.goapk.market"
    const val OPPO_PACKAGE_NAME: String = "com.heytap.market"
    const val SUONI_PACKAGE_NAME: String = "com.android.vending"
    const val VIVO_PACKAGE_NAME: String = "com.bbk.appstore"
    const val MEIZU_PACKAGE_NAME: String = "com.meizu.mstore"
    const val LIANXIANG_PACKAGE_NAME: String = "com.lenovo.leos.appstore"
    const val MEITU_PACKAGE_NAME: String = "com.android.mobile.appstore"
    const val SCHEMA_URL_DINGDING: String = "com.alibaba.android.rimet"
    const val BAIDU_PACKAGE_NAME: String = "com.baidu.appsearch"
    const val TENCENT_PACKAGE_NAME: String = "com.tencent.android.qqdownloader"
    const val QH360_PACKAGE_NAME: String = "com.qihoo.appstore"
    const val PPZHUSHOU_PACKAGE_NAME: String = "com.pp.assistant"
    const val WANDOUJIA_PACKAGE_NAME: String = "com.wandoujia.phonenix2"
    const val SAMSUNG_PACKAGE_NAME: String = "com.sec.android.app.samsungapps"

    /**
     * Brand values are compared with the upper-cased Build.BRAND, so they must stay upper case.
     * QH360_BRAND is digits only, so upper-casing does not change it.
     */
    const val XIAOMI_BRAND: String = "XIAOMI"
    const val LENOVO_BRAND: String = "LENOVO"
    const val XIAOLAJIAO_BRAND: String = "XIAOLAJIAO"
    const val GOOGLE_BRAND: String = "GOOGLE"
    const val HUAWEI_BRAND: String = "HUAWEI"
    const val HTC_BRAND: String = "HTC"
    const val SONY_BRAND: String = "SONY"
    const val ONE_PLUS_BRAND: String = "ONEPLUS"
    const val OPPO_BRAND: String = "OPPO"
    const val VIVO_BRAND: String = "VIVO"
    const val ZUK_BRAND: String = "ZUK"
    const val MEITU_BRAND: String = "MEITU"
    const val MEIZU_BRAND: String = "MEIZU"
    const val NIUBIA_BRAND: String = "NUBIA"
    const val SAMSUNG_BRAND: String = "SAMSUNG"
    const val ZTE_BRAND: String = "ZTE"
    const val HONOR_BRAND: String = "HONOR"
    const val QH360_BRAND: String = "360"
}
