/*
 * Stores install state and per-version "new feature tip" flags in a private SharedPreferences file
 * named "new_func_tip", and decides from a bundled JSON asset whether the running version should
 * show the tip. Every accessor goes through getSharedPreferences, which uses the application
 * context, so any Context can be passed. All writes use commit, so they finish synchronously
 * before returning. Tip flags are keyed by version code, so marking one version as shown leaves
 * every other version unshown.
 */
package com.ixlanex.brainmusic.newfunc.util

import android.content.Context
import android.content.SharedPreferences

import com.fenroren.commonlib.utils.AssetUtil
import com.fenroren.commonlib.utils.JsonConvert
import com.fenroren.kt.ext.getAppVersionCode
import com.ixlanex.brainmusic.newfunc.model.NewFuncTipConfig

class NewFuncTipUtil private constructor() {

    companion object {

        private const val KEY_IS_NEW_INSTALL = "key_is_new_install"
        private const val REAL_KEY_IS_NEW_INSTALL = "real_key_is_new_install"
        private const val KEY_INSTALL_VERSION_CODE = "key_install_version_code"
        private const val KEY_NEW_FUNC_TIP_THIS_VERSION_IS_SHOWED_PREFIX = "key_new_func_tip_this_version_is_showed"

        @JvmStatic
        fun isNewInstall(context: Context): Boolean {
            // Reads true until setIsNewInstall stores false, so an empty preferences file counts
            // as a new install.
            return getSharedPreferences(context).getBoolean(KEY_IS_NEW_INSTALL, true)
        }

        @JvmStatic
        fun isRealNewInstall(context: Context): Boolean {
            // Kept under its own key, separate from KEY_IS_NEW_INSTALL, and also reads true until
            // setRealIsNewInstall stores false.
            return getSharedPreferences(context).getBoolean(REAL_KEY_IS_NEW_INSTALL, true)
        }

        @JvmStatic
        fun setRealIsNewInstall(context: Context, isNewInstall: Boolean) {
            getSharedPreferences(context).edit().putBoolean(REAL_KEY_IS_NEW_INSTALL, isNewInstall).commit()
        }

        @JvmStatic
        fun setIsNewInstall(context: Context, isNewInstall: Boolean) {
            getSharedPreferences(context).edit().putBoolean(KEY_IS_NEW_INSTALL, isNewInstall).commit()
        }

        @JvmStatic
        fun isCoverInstall(context: Context): Boolean {
            // Reads -1 until updateInstallVersionCode has run, so a fresh install also reports
            // true; for example, a stored 41 and a current 42 give true.
            val installVersionCode = getSharedPreferences(context).getInt(KEY_INSTALL_VERSION_CODE, -1)
            val appVersionCode = context.getAppVersionCode()
            return installVersionCode != appVersionCode
        }

        @JvmStatic
        fun getInstallVersionCode(context: Context): Int {
            return getSharedPreferences(context).getInt(KEY_INSTALL_VERSION_CODE, -1)
        }

        @JvmStatic
        fun updateInstallVersionCode(context: Context) {
            // After this, isCoverInstall returns false until the app's version code changes.
            getSharedPreferences(context).edit()
                    .putInt(KEY_INSTALL_VERSION_CODE, context.getAppVersionCode())
                    .commit()
        }

        @JvmStatic
        fun isCurrentVersionShowed(context: Context): Boolean {
            val appVersionCode = context.getAppVersionCode()
            // For version 42 this reads the key "key_new_func_tip_this_version_is_showed_42"; if
            // the key is absent, the tip counts as not yet shown.
            return getSharedPreferences(context)
                    .getBoolean(generateNewFuncTipThisVersionIsShowedKey(appVersionCode), false)
        }

        @JvmStatic
        fun setCurrentVersionShowed(context: Context) {
            val appVersionCode = context.getAppVersionCode()
            getSharedPreferences(context).edit()
                    .putBoolean(generateNewFuncTipThisVersionIsShowedKey(appVersionCode), true)
                    .commit()
        }

        @JvmStatic
        fun checkCurrentIsNeedShowTip(context: Context): Boolean {
            // A missing or unparsable config means no tip is shown.
            val newFuncTipConfig = getNewFuncTipConfig(context) ?: return false
            val appVersionCode = context.getAppVersionCode()
            // Only an exact match with the configured version code triggers the tip, so later
            // versions need a new config value.
            return newFuncTipConfig.needShowAppVersionCode == appVersionCode
        }

        @JvmStatic
        fun getNewFuncTipConfig(context: Context): NewFuncTipConfig? {
            var config: NewFuncTipConfig? = null
            val json = AssetUtil.readAssertResource(context, "new_func_tip_config.json")
            // Parse failures are printed and swallowed, so the method returns null instead of
            // throwing.
            try {
                config = JsonConvert.parseJson(json, NewFuncTipConfig::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return config
        }

        private fun generateNewFuncTipThisVersionIsShowedKey(versionCode: Int): String {
            return "${KEY_NEW_FUNC_TIP_THIS_VERSION_IS_SHOWED_PREFIX}_$versionCode"
        }

        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.applicationContext.getSharedPreferences("new_func_tip", Context.MODE_PRIVATE)
        }
    }
}
