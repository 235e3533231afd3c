/*
 * Implements XCPush on top of the PushClient SDK. initPush checks device support, initializes the
 * client and requests push to be turned on. It then reads the registration ID, polling every 500
 * ms through a Handler until the ID is non-empty, and caches it in pushId. Topic and alias calls
 * follow one pattern: return early on unsupported devices, send the request, and on any non-zero
 * state call the same method again after one second, with no retry limit.
 */
package com.zenvitor.xinchao.vivopush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zenvitor.xinchao.xcbasepush.PushIDListener;
import com.zenvitor.xinchao.xcbasepush.XCPush;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public class VivoPush extends XCPush {
    /**
     * Assigned only by initPush, before the support check. The polling handler reads it, so polls
     * depend on initPush having run.
     */
    private Context mContext;
    @Override
    public void initPush(Context context, SharedPreferences sharedPreferences) {
        mContext = context;
        // 判断是否支持的系统
        if (!PushClient.getInstance(context).isSupport()) {
            return;
        }

        // 初始化push服务
        PushClient.getInstance(mContext).initialize();
        // 打开push开关
        PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                // 0代表成功
                if (state != 0) {
                    Log.e("TAG", "onStateChanged: error");
                } else {
                    Log.e("TAG", "onStateChanged: 打开push成功");
                }
            }
        });
        // The first lookup runs right after turnOnPush is requested, without waiting for its
        // callback. The ID may still be empty here, in which case the handler takes over.
        getPushId(mContext, new PushIDListener() {
            @Override
            public void getPushId(String pushId) {
                // TextUtils.isEmpty treats null and "" alike, so either result schedules another
                // poll.
                if (TextUtils.isEmpty(pushId)) {
                    // The message code 1 is only a marker: handleMessage ignores msg and always
                    // reads the ID again.
                    handler.sendEmptyMessageDelayed(1, 500);
                } else {
                    // Only this first lookup writes the debug line to preferences. When the ID
                    // arrives through the handler's retries, it is only logged and cached.
                    sharedPreferences.edit().putString("debugPushChannelAndToken", "渠道：小米，ID：" + pushId).apply();
                    Log.e("TAG", "getPushId: " + pushId);
                    // The qualified VivoPush.this is needed because the listener parameter named
                    // pushId hides the field.
                    VivoPush.this.pushId = pushId;
                }
            }
        });
    }

    @Override
    public void getPushId(Context context, PushIDListener listener) {
        if (listener != null) {
            listener.getPushId(PushClient.getInstance(context).getRegId());
        }
    }

    @Override
    public void deletePushId(PushIDListener listener) {
    }

    /**
     * Stays empty until a lookup returns a non-empty ID.
     */
    private String pushId = "";

    // 推送ID为空时每500ms重新获取一次
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getPushId(mContext, new PushIDListener() {
                @Override
                public void getPushId(String pushId) {
                    if (TextUtils.isEmpty(pushId)) {
                        // Each empty result schedules one more poll 500 ms later, so polling
                        // continues until an ID arrives.
                        handler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        Log.e("TAG", "getPushId: " + pushId);
                        VivoPush.this.pushId = pushId;
                    }
                }
            });
        }
    };

    /**
     * On failure, the whole method reruns after 1000 ms, including the support check, until the
     * state is 0.
     */
    @Override
    public void setTag(final Context c, final String topic) {
        // 判断是否支持的系统
        if (!PushClient.getInstance(c).isSupport()) {
            return;
        }
        PushClient.getInstance(c).setTopic(topic, new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                Log.e("TAG", "onStateChanged setTopic: " + state + "/" + "setTopic:" + topic);
                if (state != 0) {
                    // The Handler is created on the thread that runs this callback, so the retry
                    // is posted to that thread's Looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setTag(c, topic);
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void deleteTag(final Context c, final String topic) {
        // 判断是否支持的系统
        if (!PushClient.getInstance(c).isSupport()) {
            return;
        }
        // Same retry loop as setTag, but it removes the topic instead.
        PushClient.getInstance(c).delTopic(topic, new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                Log.e("TAG", "onStateChanged deleteTag: " + state + "/" + "deleteTag:" + topic);
                if (state != 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            deleteTag(c, topic);
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * category is not sent to bindAlias. It is only carried into the retry call.
     */
    @Override
    public void setAlias(final Context c, final String alias, final String category) {
        // 判断是否支持的系统
        if (!PushClient.getInstance(c).isSupport()) {
            return;
        }
        PushClient.getInstance(c).bindAlias(alias, new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                Log.e("TAG", "onStateChanged bindAlias: " + state + "/" + "setAlias:" + alias);
                if (state != 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setAlias(c, alias, category);
                        }
                    }, 1000);
                }
            }
        });
    }

    @Override
    public void deleteAlias(final Context c, final String alias, final String category) {
        // 判断是否支持的系统
        if (!PushClient.getInstance(c).isSupport()) {
            return;
        }
        // Same retry loop as setAlias, unbinding the alias instead.
        PushClient.getInstance(c).unBindAlias(alias, new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {
                Log.e("TAG", "onStateChanged deleteAlias: " + state + "/" + "deleteAlias:" + alias);
                if (state != 0) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            deleteAlias(c, alias, category);
                        }
                    }, 1000);
                }
            }
        });
    }
}
