/*
 * Gathers device, locale, carrier and installed-package facts once into a string map. The init
 * block fills params through the private helpers. getInstance builds the single instance under
 * double-checked locking, so later contexts are ignored and the values stay as first read.
 */
package com.meizu.mstore.sdk.info

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.util.Locale

class DeviceInfo private constructor(context: Context) {
  /**
   * Filled only in init, so later locale or carrier changes are not reflected; callers can still
   * add or replace entries.
   */
  val params = mutableMapOf<String, String>()

  private fun getScreenSize(context: Context): String {
    val context = context.applicationContext
    val resources = context.resources
    val width = resources.displayMetrics.widthPixels
    val height = resources.displayMetrics.heightPixels
    // Width comes before height in pixels, e.g. 1080 and 2340 give 1080x2340.
    return "%sx%s".format(width, height)
  }

  private fun getOperatorName(context: Context): String {
    val context = context.applicationContext
    val phone = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    return phone.networkOperatorName
  }

  /**
   * Lowercase language, hyphen, then uppercase country, e.g. en and US give en-US; an empty
   * country leaves en-, and an empty language gives just the country.
   */
  private fun getLocaleTag(): String {
    var language = ""
    if (!TextUtils.isEmpty(Locale.getDefault().language)) {
      language = Locale.getDefault().language.toLowerCase() + "-"
    }
    if (!TextUtils.isEmpty(Locale.getDefault().country.toUpperCase())) {
      language += Locale.getDefault().country.toUpperCase()
    }
    return language
  }

  private fun getVersionCode(context: Context): Long {
    // getPackageInfo throws NameNotFoundException if that package is absent, and the exception
    // propagates out of init and getInstance.
    val pi = context.packageManager.getPackageInfo("com.meizu.mstore", 0)
    // longVersionCode exists only from Android P; older releases fall back to the int versionCode.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      pi.longVersionCode
    } else {
      pi.versionCode.toLong()
    }
  }

  init {
    params["os"] = Build.VERSION.SDK_INT.toString()
    params["device_model"] = Build.MODEL
    params["screen_size"] = getScreenSize(context)
    params["vc"] = 31.toString()
    params["language"] = getLocaleTag()
    params["operator"] = getOperatorName(context)
    params["locale"] = Locale.getDefault().country
    params["mstore_vc"] = getVersionCode(context).toString()
  }

  companion object {
    @Volatile
    private var instance: DeviceInfo? = null

    fun getInstance(context: Context) =
        instance ?: synchronized(this) {
          instance ?: DeviceInfo(context).also { instance = it }
        }
  }
}
