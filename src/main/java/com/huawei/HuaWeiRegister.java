/*
 * Gets a push token, either from the HMS push API's getToken or from token broadcasts relayed by
 * HuaweiMessageService, and keeps the latest one in token. The token is then handed on in two
 * ways: to a PushIDListener on request, or, together with a topic, as a form map to a
 * NetRequestListener that submits it. initPush has to run first. Until a token arrives, topic
 * requests are dropped and getPushId hands over an empty string.
 */
package com.huawei;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.android.hms.agent.core.CommonCallback;
import com.huawei.android.hms.agent.push.api.PushApi;
import com.huawei.service.HuaweiMessageService;
import com.zenvitor.xinchao.xcbasepush.PushIDListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 华为推送：取 token，并把主题订阅交给应用服务器（表单由 NetRequestListener 提交）
 */
public class HuaWeiRegister {
    private static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
    private static final String TAG = "HuaWeiRegister";

    /**
     * Empty until the push service hands over a token.
     */
    private String token = "";

    /**
     * Held here because the message service keeps its callbacks only weakly.
     */
    private final HuaweiMessageService.IPushCallback pushCallback = new HuaweiMessageService.IPushCallback() {
        @Override
        public void onReceive(Intent intent) {
            // Only the token action is handled. The token is read from an extra keyed by that same
            // action constant, and an empty one leaves the held token as it was.
            if (HuaweiMessageService.ACTION_TOKEN.equals(intent.getAction())) {
                String newToken = intent.getStringExtra(HuaweiMessageService.ACTION_TOKEN);
                if (!TextUtils.isEmpty(newToken)) {
                    token = newToken;
                }
            }
        }
    };

    public interface NetRequestListener {
        void requestNet(Map<String, String> map);
    }

    public void initPush(Application application, final SharedPreferences sharedPreferences) {
        // The callback is registered before getToken is asked for, so both paths write the same
        // field and whichever token arrives last is kept.
        HuaweiMessageService.registerPushCallback(pushCallback);
        PushApi.INST.config(HUAWEI_APP_ID);
        PushApi.INST.setAutoInitEnabled(application, true);
        PushApi.INST.getToken(application, new CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Stored without the emptiness check the broadcast path makes. The same value is
                // also saved as a debug line in the given preferences.
                token = result;
                sharedPreferences.edit().putString("debugPushChannelAndToken", "渠道：华为，ID：" + result).apply();
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors are only logged and the token keeps its old value, so topic requests stay
                // dropped while it is empty.
                Log.e(TAG, "getToken error: " + throwable.getMessage());
            }

            @Override
            public void onFail(int errCode) {
                Log.e(TAG, "getToken fail: " + errCode);
            }
        });
    }

    /**
     * 订阅主题：没有 token 时无法订阅
     */
    public void subscribeTag(String tag, NetRequestListener listener) {
        requestTopic(tag, listener);
    }

    public void unsubscribeTag(String tag, NetRequestListener listener) {
        // Sends the same token and topic form as subscribeTag, through requestTopic.
        requestTopic(tag, listener);
    }

    private void requestTopic(String tag, NetRequestListener listener) {
        // A missing token, an empty tag or a null listener returns without any callback, so the
        // caller gets no sign that nothing was sent.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(tag) || listener == null) {
            return;
        }
        // Example: token "t1" and tag "news" give the form {token=t1, topic=news}.
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("topic", tag);
        listener.requestNet(map);
    }

    public void getPushId(Context context, PushIDListener pushIDListener) {
        if (pushIDListener != null) {
            // Passes an empty string when no token has arrived yet; the context is not used.
            pushIDListener.getPushId(token);
        }
    }
}
