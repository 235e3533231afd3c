/*
 * Sets up the Umeng analytics and share SDKs and creates analytics event builders. initShare
 * initializes UMConfigure and turns off automatic page collection. It then registers app
 * credentials and a file provider authority for three share platforms, and finally obtains the
 * UMShareAPI instance.
 */
package com.zenvitor.xinchao.umenglibrary;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

public class UMFactory {
    /**
    * 初始化
    * channel: 渠道名
    * */
    public static void initShare(Context context, String channel) {
        // Registers as a phone device, and the last argument, the push secret, is null. The
        // channel string is passed through unchanged.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", channel,
                UMConfigure.DEVICE_TYPE_PHONE, null);
        // With manual mode, pages are no longer collected automatically.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        /*
         * 设置QQ,微信,微博的AppID和AppKey
         */
        String ACTION_VIEW = context.getPackageName() + ".fileprovider";
        {
            // 微信
            String WX_ID = "YOUR_WEIXIN_APP_ID";
            String WX_KEY = "YOUR_WEIXIN_APP_SECRET";
            PlatformConfig.setWeixin(WX_ID, WX_KEY);
            // The authority is the package name plus ".fileprovider", for example
            // "com.example.app.fileprovider". It must match a FileProvider declared in the
            // manifest, or file shares cannot get a content URI. The QQ and Weibo blocks below
            // reuse it.
            PlatformConfig.setWXFileProvider(ACTION_VIEW);
        }
        {
            // qq空间
            String QQZONE_ID = "YOUR_QQ_APP_ID";
            String QQZONE_KEY = "YOUR_QQ_APP_KEY";
            PlatformConfig.setQQZone(QQZONE_ID, QQZONE_KEY);
            PlatformConfig.setQQFileProvider(ACTION_VIEW);
        }
        {
            // 新浪微博
            String SINA_APPKEY = "YOUR_SINA_APP_KEY";
            String SINA_APPSECRET = "YOUR_SINA_APP_SECRET";
            String SINA_CALLBACKURL = "https://www.sns.whalecloud.com/sina2/callback";
            PlatformConfig.setSinaWeibo(SINA_APPKEY, SINA_APPSECRET, SINA_CALLBACKURL);
            PlatformConfig.setSinaFileProvider(ACTION_VIEW);
        }
        // Creates or fetches the share API singleton with this context before any share call.
        UMShareAPI.get(context);

        // Logging is switched off only after all the setup calls above have run.
        UMConfigure.setLogEnabled(false);
    }

    /**
     * Returns a fresh builder per event: call append as needed, then commit once.
     */
    public static EventBuilder staticsEventBuilder(Context context, String eventName) {
        return new EventBuilder(context, eventName);
    }
}
