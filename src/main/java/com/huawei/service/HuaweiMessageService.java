/*
 * Receives HMS push events and relays token updates to in-process listeners held in a static list
 * of weak references. registerPushCallback adds an entry, unRegisterPushCallback removes the
 * entries whose referent is the given instance, and callBack walks the list, calling each listener
 * that is still reachable. onNewToken sends two intents through callBack, first the token under
 * ACTION_TOKEN and then a log line under ACTION_UPDATEUI. Received messages are only logged, and
 * token errors are only printed.
 */
package com.huawei.service;

import android.content.Intent;
import android.util.Log;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HuaweiMessageService extends HmsMessageService {
    private static final String TAG = HuaweiMessageService.class.getSimpleName();

    public static final String ACTION_TOKEN = "action.updateToken";
    public static final String ACTION_UPDATEUI = "action.updateUI";

    /**
     * CopyOnWriteArrayList iterators work on a snapshot, so both loops stay valid while entries
     * are added or removed. A listener that is no longer strongly held elsewhere stops receiving
     * intents, but its cleared entry stays in the list.
     */
    private static final List<WeakReference<IPushCallback>> pushCallbacks = new CopyOnWriteArrayList<>();

    public interface IPushCallback {
        void onReceive(Intent intent);
    }

    /**
     * Registering the same listener twice adds two entries, so it then receives each intent twice.
     */
    public static void registerPushCallback(IPushCallback pushCallback) {
        pushCallbacks.add(new WeakReference<>(pushCallback));
    }

    public static void unRegisterPushCallback(IPushCallback pushCallback) {
        for (WeakReference<IPushCallback> mCallback : pushCallbacks) {
            if (null != mCallback) {
                IPushCallback iPushCallback = mCallback.get();
                if (null != iPushCallback) {
                    // Matches by identity rather than equals and removes every entry that matches.
                    if (iPushCallback == pushCallback) {
                        pushCallbacks.remove(mCallback);
                    }
                }
            }
        }
    }

    /**
     * Forwards a new push token to the registered callbacks.<br>
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Intent intent = new Intent();
        intent.setAction(ACTION_TOKEN);
        intent.putExtra(ACTION_TOKEN, token);
        callBack(intent);
        Intent mIntent = new Intent();
        mIntent.setAction(ACTION_UPDATEUI);
        mIntent.putExtra("log", "belongId is: " + "Token is:" + token);
        callBack(mIntent);
    }


    /**
     * Called when obtaining the token fails.<br>
     */
    @Override
    public void onTokenError(Exception e) {
        super.onTokenError(e);
        e.printStackTrace();

    }

    /**
     * Logs the details of a received push message.<br>
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);

        if(message == null){
            return;
        }
        String title;
        // A message ID of "0" gives the pass-through label and any other ID the notification
        // label; the label only prefixes the log text.
        if("0".equals(message.getMessageId())){
           title ="透传消息 => ";
        }else{
          title ="通知栏消息 => ";
        }


        String content = title +
                "get Data: " + message.getData() +
                "\n getFrom: " + message.getFrom() +
                "\n getTo: " + message.getTo() +
                "\n getMessageId: " + message.getMessageId() +
                "\n getSendTime: " + message.getSentTime() +
                "\n getDataMap: " + message.getDataOfMap() +
                "\n getMessageType: " + message.getMessageType() +
                "\n getTtl: " + message.getTtl() +
                "\n getToken: " + message.getToken();

        Log.d(TAG, content);


    }

    private static void callBack(Intent intent) {
        for (WeakReference<IPushCallback> mCallback : pushCallbacks) {
            IPushCallback pushCallback = mCallback.get();
            if (null != pushCallback) {
                pushCallback.onReceive(intent);
            }
        }
    }



}
