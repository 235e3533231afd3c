// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the platform keys. No platform is
// reached here, so the keys are taken and not used.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setSinaFileProvider(String authority) {
    }
}
