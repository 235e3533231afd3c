/*
 * Adapts the XCPush interface to the Mi Push SDK. It forwards registration, tags, aliases and
 * registration-ID lookup to MiPushClient, and initPush is the only place that hands the SDK the
 * app id and key.
 */
package com.zenvitor.xinchao.xiaomipushmodule;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvitor.xinchao.xcbasepush.PushIDListener;
import com.zenvitor.xinchao.xcbasepush.XCPush;
import com.xiaomi.mipush.sdk.MiPushClient;

public class XiaomiPush extends XCPush {
    private static final String MI_PUSH_APP_ID = "YOUR_MI_PUSH_APP_ID";
    private static final String MI_PUSH_APP_KEY = "YOUR_MI_PUSH_APP_KEY";

    @Override
    public void initPush(Context context, SharedPreferences currencyIDPre) {
        MiPushClient.registerPush(context, MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
        // Records a Xiaomi channel label under debugPushChannelAndToken. apply writes it to
        // storage asynchronously.
        currencyIDPre.edit().putString("debugPushChannelAndToken", "渠道：小米").apply();
    }

    @Override
    public void setTag(Context context, String tag) {
        // Any exception from subscribe is caught and dropped, so the caller gets no failure
        // signal. deleteTag does the same, while the alias methods let exceptions propagate.
        try {
            MiPushClient.subscribe(context, tag, null);
        } catch (Exception e) {

        }
    }

    @Override
    public void deleteTag(Context context, String tag) {
        try {
            MiPushClient.unsubscribe(context, tag, null);
        } catch (Exception e) {

        }
    }

    @Override
    public void setAlias(Context context, String alias, String fromUserType) {
        MiPushClient.setUserAccount(context, alias, fromUserType);
    }

    @Override
    public void deleteAlias(Context context, String alias, String fromUserType) {
        MiPushClient.unsetUserAccount(context, alias, fromUserType);
    }

    @Override
    public void getPushId(Context context, PushIDListener pushIDListener) {
        // With a null listener nothing happens; otherwise the listener receives whatever getRegId
        // returns.
        if(pushIDListener != null)
            pushIDListener.getPushId(MiPushClient.getRegId(context));
    }

    @Override
    public void deletePushId(PushIDListener pushIDListener) {

    }
}
