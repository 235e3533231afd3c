/*
 * Keeps one app-wide config object backed by the private "co_config" SharedPreferences. The first
 * installTimeStamp() call stores the install time in epoch seconds, and later calls return it from
 * memory or from storage.
 */
package com.fenroren.commonlib.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenroren.commonlib.utils.ContextUtils;

public class AppConfig {

    private static final String CONFIG_FILE = "co_config";

    private static final String INSLL_TIME = "install_time";

    private SharedPreferences store;

    /**
     * Cached install time in seconds; zero means not yet loaded, which is why the getter tests
     * against zero.
     */
    private long installTimeStamp;

    private AppConfig(){
        store = ContextUtils.getApp().getSharedPreferences(CONFIG_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Created eagerly when the class loads, so ContextUtils.getApp() must already return the
     * application the first time AppConfig is touched.
     */
    private static AppConfig sInstance = new AppConfig();

    public static AppConfig instance(){
        return sInstance;
    }

    public long installTimeStamp(){
        if (installTimeStamp != 0){
            return installTimeStamp;
        }
        // A second caller that raced past the zero check rereads the stored value under the lock;
        // apply() updates the in-memory preferences at once, so only one timestamp is ever
        // written.
        synchronized (this){
            // 优先使用已保存的安装时间，首次调用时才记录当前时间
            installTimeStamp = store.getLong(INSLL_TIME, 0);
            if (installTimeStamp == 0){
                // Milliseconds divided by 1000 give whole seconds, e.g. 1700000123456 becomes
                // 1700000123.
                installTimeStamp = System.currentTimeMillis()/1000;
                store.edit().putLong(INSLL_TIME, installTimeStamp).apply();
            }
        }
        return installTimeStamp;
    }

}
