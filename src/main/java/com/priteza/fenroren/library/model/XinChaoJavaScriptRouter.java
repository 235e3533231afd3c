/*
 * Stores one call's name and payload; the two static helpers keep no state and need no instance.
 */
package com.priteza.fenroren.library.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A call from a web page to the app: the method name and its data. getApiList names the methods
 * the web screen answers; getEnvironment describes the app to the page.
 */
public class XinChaoJavaScriptRouter {
    private String method;
    /**
     * Typed as Object, so a reader must check and cast it; its real type depends on how the call
     * was decoded.
     */
    private Object data;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public static List<String> getApiList() {
        // Builds a new fixed-size list each call; add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList("getApiList", "getEnv", "isLogin", "Login", "updateApp", "closeWindow",
                "paymentCall", "Redirect", "Share", "savePic");
    }

    public static Map<String, Object> getEnvironment(Context context) {
        // A HashMap, so key order is not kept.
        Map<String, Object> env = new HashMap<>();
        env.put("platform", "android");
        env.put("os_version", Build.VERSION.RELEASE);
        env.put("model", Build.MODEL);
        env.put("package", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            env.put("version", info.versionName);
            env.put("version_code", info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // On lookup failure version becomes an empty string and version_code is left out, so
            // the page must not expect that key.
            env.put("version", "");
        }
        return env;
    }
}
