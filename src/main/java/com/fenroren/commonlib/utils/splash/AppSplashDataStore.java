/*
 * Stores the current splash configuration as a JSON string under one key in a private
 * SharedPreferences file. It hands back a freshly built default config whenever nothing usable is
 * stored. SplashReset and SplashController read it and reset it through this class.
 */
package com.fenroren.commonlib.utils.splash;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenroren.commonlib.utils.JsonConvert;

public class AppSplashDataStore {

    private final static String KEY_CURRENT_SPLASH_CONFIG = "key_current_splash_config";




    private final Context mContext;

    /**
     * Keeps only the application context, so a passed Activity is not held.
     */
    private AppSplashDataStore(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Returns a new instance on each call; all instances share the same preferences file, so no
     * state is lost.
     */
    public static AppSplashDataStore get(Context context) {
        return new AppSplashDataStore(context);
    }

    /**
     * 保存开机启动配置
     */
    public boolean saveSplashConfig(AppSplashConfig config) {
        if (config == null) {
            return false;
        }
        // commit writes synchronously; its result is not checked, so any non-null config returns
        // true.
        getSharedPreferences(mContext).edit().putString(KEY_CURRENT_SPLASH_CONFIG, JsonConvert.toJsonString(config)).commit();
        return true;
    }

    /**
     * @return true: 重置成功/已经是默认的开机启动页 / false重置失败
     */
    public boolean resetDefaultSplashConfig() {
        AppSplashConfig preSplashConfig = this.getSplashConfig();
        AppSplashConfig defaultSplashConfig = this.getDefaultSplashConfig();
        if (preSplashConfig != null && preSplashConfig.equals(defaultSplashConfig)) {
            return true;
        }
        return this.saveSplashConfig(defaultSplashConfig);
    }

    /**
     * 获取展示开机启动图配置
     */
    public AppSplashConfig getSplashConfig() {
        String configStr = getSharedPreferences(mContext).getString(KEY_CURRENT_SPLASH_CONFIG, "");
        AppSplashConfig defaultSplashConfig = getDefaultSplashConfig();
        // A missing or empty value and a parse exception below both fall back to a new default
        // config rather than null.
        if (TextUtils.isEmpty(configStr)) {
            return defaultSplashConfig;
        }
        try {
            return JsonConvert.parseJson(configStr, AppSplashConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultSplashConfig;
    }

    /**
     * 默认启动页配置
     */
    public AppSplashConfig getDefaultSplashConfig() {
        return AppSplashConfig.configByDefault(0, "系统默认", false);
    }

    private SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences("app_splah_config", Context.MODE_PRIVATE);
    }
}
