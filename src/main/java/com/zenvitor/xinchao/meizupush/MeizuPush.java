/*
 * Connects the shared XCPush interface to the vendor PushManager by registering with a fixed app
 * id and key and then asking for the push id. When the id comes back empty, a Handler message
 * queries it again every 500 ms until a non-empty value arrives. The result lands in a static
 * field that all instances share and that the tag and alias calls pass to the SDK, so calls made
 * before it is filled send an empty id.
 */
package com.zenvitor.xinchao.meizupush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zenvitor.xinchao.xcbasepush.PushIDListener;
import com.zenvitor.xinchao.xcbasepush.XCPush;
import com.meizu.cloud.pushsdk.PushManager;

public class MeizuPush extends XCPush {
    private static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    private static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
    private static String pushId = "";
    private Context mContext;
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that
     * builds this object. Its retries store the id but, unlike the first attempt in initPush, do
     * not write the debug preference.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getPushId(mContext, new PushIDListener() {
                @Override
                public void getPushId(String pushId) {
                    if (TextUtils.isEmpty(pushId)) {
                        handler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        Log.e("TAG", "getPushId: " + pushId);
                        MeizuPush.pushId = pushId;
                    }
                }
            });
        }
    };

    @Override
    public void initPush(Context context, SharedPreferences sharedPreferences) {
        this.mContext = context;
        PushManager.register(context, MEIZU_APP_ID, MEIZU_APP_KEY);
        getPushId(context, new PushIDListener() {
            @Override
            public void getPushId(String pushId) {
                if (TextUtils.isEmpty(pushId)) {
                    handler.sendEmptyMessageDelayed(1, 500);
                } else {
                    sharedPreferences.edit().putString("debugPushChannelAndToken", "渠道：魅族，ID：" + pushId).apply();
                    Log.e("TAG", "getPushId: " + pushId);
                    MeizuPush.pushId = pushId;
                }
            }
        });
    }

    @Override
    public void setTag(Context context, String tag) {
        // Any exception from the SDK is caught and dropped here and in deleteTag, whereas the
        // alias calls let exceptions propagate.
        try {
            PushManager.subScribeTags(context, MEIZU_APP_ID, MEIZU_APP_KEY, pushId, tag);
        } catch (Exception e) {
        }
    }

    @Override
    public void deleteTag(Context context, String tag) {
        try {
            PushManager.unSubScribeTags(context, MEIZU_APP_ID, MEIZU_APP_KEY, pushId, tag);
        } catch (Exception e) {
        }
    }


    @Override
    public void setAlias(Context context, String alias, String alias1) {
        // Only the first alias argument is sent to the SDK; the second is ignored.
        PushManager.subScribeAlias(context, MEIZU_APP_ID, MEIZU_APP_KEY, pushId, alias);
    }

    @Override
    public void deleteAlias(Context context, String alias, String alias1) {
        PushManager.unSubScribeAlias(context, MEIZU_APP_ID, MEIZU_APP_KEY, pushId, alias);
    }

    @Override
    public void getPushId(Context context, PushIDListener pushIDListener) {
        // Synchronous: the listener is called at once with whatever id the SDK holds now, which
        // may be empty, and a null listener means nothing happens.
        if (pushIDListener != null) {
            pushIDListener.getPushId(PushManager.getPushId(context));
        }
    }

    @Override
    public void deletePushId(PushIDListener pushIDListener) {
    }
}
