/*
 * Connects the shared XCPush interface to the HeytapPushManager SDK. initPush initializes the SDK
 * and, on devices that support push, registers with a fixed key and secret. The id reaches the
 * onRegister callback asynchronously and is kept in a static field shared by all instances. The
 * XCPush tag and alias overrides do nothing; the public subscribe, unsubscribe and alias methods
 * instead build request parameters from that id and hand them to a caller-supplied
 * NetRequestListener.
 */
package com.zenvitor.xinchao.oppopush;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.zenvitor.xinchao.xcbasepush.PushIDListener;
import com.zenvitor.xinchao.xcbasepush.XCPush;
import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.HashMap;
import java.util.Map;

public class OppoPush extends XCPush {
    public static boolean isInit;
    private static final String APPKEY = "YOUR_OPPO_APP_KEY";
    private static final String APPSECRET = "YOUR_OPPO_APP_SECRET";
    private static String pushId = "";

    @Override
    public void initPush(Context context, final SharedPreferences sharedPreferences) {
        HeytapPushManager.init(context, true);
        // Set even when the device turns out not to support push, so every later check pairs it
        // with isSupportPush.
        isInit = true;
        if (HeytapPushManager.isSupportPush()) {
            HeytapPushManager.register(context, APPKEY, APPSECRET, new ICallBackResultService() {

                @Override
                public void onRegister(int result, String registrationId) {
                    // The id is taken as delivered and also written to the same debug preference
                    // key that the other push adapter uses.
                    pushId = registrationId;
                    Log.e("TAG", "onRegister: " + pushId);
                    sharedPreferences.edit().putString("debugPushChannelAndToken", "渠道：OPPO，ID：" + pushId).apply();
                }

                @Override
                public void onUnRegister(int i) {

                }


                @Override
                public void onGetPushStatus(int i, int i1) {

                }

                @Override
                public void onGetNotificationStatus(int i, int i1) {

                }

                @Override
                public void onSetPushTime(int code, String s) {

                }
            });
        }
    }

    @Override
    public void setTag(Context context, String tag) {

    }

    @Override
    public void deleteTag(Context context, String tag) {

    }

    @Override
    public void setAlias(Context context, String alias, String account) {

    }

    @Override
    public void deleteAlias(Context context, String alias, String account) {

    }

    @Override
    public void getPushId(Context context, PushIDListener pushIDListener) {
        if (isInit && HeytapPushManager.isSupportPush()) {
            // The return value of getRegister is not used. The listener only ever receives the
            // cached id, and it is skipped entirely until onRegister has filled that id.
            HeytapPushManager.getRegister();
            if (pushIDListener != null && !TextUtils.isEmpty(pushId)) {
                pushIDListener.getPushId(pushId);
            }
        }
    }

    @Override
    public void deletePushId(PushIDListener pushIDListener) {

    }

    public void subscribeTag(String tag, NetRequestListener listener) {
        // Nothing is sent unless the SDK was initialized, push is supported, a listener exists and
        // an id is known; each request carries registration_id plus either tags or alias.
        if (isInit && HeytapPushManager.isSupportPush() && listener != null && !TextUtils.isEmpty(pushId)) {
            Map<String, String> params = new HashMap<>();
            params.put("registration_id", pushId);
            params.put("tags", tag);
            listener.requestNet(params);
        }
    }

    public void unsubscribeTag(String tag, NetRequestListener listener) {
        // Builds the same two keys as subscribeTag, so the listener passed in must itself know
        // whether to subscribe or unsubscribe.
        if (isInit && HeytapPushManager.isSupportPush() && listener != null && !TextUtils.isEmpty(pushId)) {
            Map<String, String> params = new HashMap<>();
            params.put("registration_id", pushId);
            params.put("tags", tag);
            listener.requestNet(params);
        }
    }

    public void setAlias(String alias, NetRequestListener listener) {
        if (isInit && HeytapPushManager.isSupportPush() && listener != null && !TextUtils.isEmpty(pushId)) {
            Map<String, String> params = new HashMap<>();
            params.put("registration_id", pushId);
            params.put("alias", alias);
            listener.requestNet(params);
        }
    }

    public void deleteAlias(String alias, NetRequestListener listener) {
        if (isInit && HeytapPushManager.isSupportPush() && listener != null && !TextUtils.isEmpty(pushId)) {
            Map<String, String> params = new HashMap<>();
            params.put("registration_id", pushId);
            params.put("alias", alias);
            listener.requestNet(params);
        }
    }

    /**
     * Supplied by the caller to perform the actual network request with the given parameters; this
     * class sends nothing itself.
     */
    public interface NetRequestListener {
        void requestNet(Map<String, String> params);
    }
}
