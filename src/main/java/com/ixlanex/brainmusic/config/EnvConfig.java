/*
 * Picks the server addresses the app talks to and writes them into the shared static fields of
 * ApiHost. configEnvHost must run before anything reads those fields. It chooses among fixed
 * pre-release, development, test and production sets, based on the two flag methods and a marker
 * file in the app's private files directory.
 */
package com.ixlanex.brainmusic.config;

import android.content.Context;

import com.fenroren.commonlib.api.ApiHost;

import java.io.File;

public class EnvConfig {
    /**
     * Returns a fixed true, which makes configEnvHost take its first, pre-release branch.
     */
    public static boolean isRC() {
        return true;
    }

    public static boolean isDebug() {
        return false;
    }

    /**
     * 设置Host地址
     **/
    public static void configEnvHost(Context context) {
        // The pre-release and production branches assign the same four addresses.
        if (isRC()) {
            //预上线环境
            ApiHost.APIHOST = "https://api.vendor.example/app/";
            ApiHost.CP_WEBHOST = "https://www.vendor.example/common/wenjuan/#/";
            ApiHost.JF_WEBHOST = "https://www.vendor.example/app/vip/code/exchange";
            ApiHost.WS_HOST = "ws://im-server.vendor.example/acc";
        } else {
            if (isDebug()) {
                //开发环境
                ApiHost.APIHOST = "";
                ApiHost.CP_WEBHOST = "";
                ApiHost.JF_WEBHOST = "";
                ApiHost.WS_HOST = "";
            } else {
                // A file named env_test in the app's internal files directory switches a non-debug
                // build to the test set; without that file the production set is used.
                File envFile = new File(context.getFilesDir(), "env_test");
                if (envFile.exists()) {
                    ApiHost.APIHOST = "";
                    ApiHost.CP_WEBHOST = "";
                    ApiHost.JF_WEBHOST = "";
                    ApiHost.WS_HOST = "";
                } else {
                    //线上环境
                    ApiHost.APIHOST = "https://api.vendor.example/app/";
                    ApiHost.CP_WEBHOST = "https://www.vendor.example/common/wenjuan/#/";
                    ApiHost.JF_WEBHOST = "https://www.vendor.example/app/vip/code/exchange";
                    ApiHost.WS_HOST = "ws://im-server.vendor.example/acc";
                }
            }
        }
    }
}
