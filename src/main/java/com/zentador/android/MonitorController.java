/*
 * Wraps the MonitorRemote binder taken from a MonitorSession token. Each command is a remote call
 * whose RemoteException is caught and turned into a printed trace or a fallback value. State
 * changes come back through CallbackStub, which forwards them to the current MessageHandler. That
 * handler runs Callback.onMonitorStateChanged on the looper of the thread that called
 * registerCallback.
 */
package com.zentador.android;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import com.zentador.android.aidl.MonitorCallback;
import com.zentador.android.aidl.MonitorRemote;
import com.zentador.android.bean.MonitorInfo;
import com.zentador.android.bean.SleepParam;
import com.zentador.android.util.MLog;

import java.lang.ref.WeakReference;

/**
 * 用于睡眠监测的 controller.
 *
 * @see MonitorSession
 */
public class MonitorController {
    public final CallbackStub callbackStub = new CallbackStub(this);
    public final MonitorRemote binder;
    /**
     * Replaced on each registerCallback and nulled on unregisterCallback. The stub reads it on
     * every event, so only the most recent Callback receives state changes.
     */
    public MessageHandler messageHandler;

    public MonitorController(Context context,
            MonitorSession.Token sessionToken) {
        this.binder = sessionToken.getBinder();
    }

    /**
     * 开始睡眠监测.
     *
     * @param sleepParam 监测参数
     */
    public void begin(SleepParam sleepParam) {
        // Mode is always 0. The service only posts the start and returns, so the outcome is seen
        // through state callbacks.
        try {
            binder.begin(sleepParam.getId(),
                    sleepParam.getGender(),
                    sleepParam.getAge(),
                    0,
                    sleepParam.getExtra());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public MonitorInfo getMonitorResult() {
        try {
            // The result string is fetched remotely and parsed by MonitorInfo.json2obj; a remote
            // failure yields null.
            return MonitorInfo.json2obj(binder.getMonitorResult());
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 监测开始时间
     *
     * @return 开始监测的时间，远程调用失败时为 0
     */
    public long getMonitorStartTime() {
        try {
            return binder.getMonitorStartTime();
        } catch (RemoteException e) {
            return 0;
        }
    }

    public int getMonitorState() {
        try {
            // A remote failure returns 0 instead of throwing.
            return binder.getMonitorState();
        } catch (RemoteException e) {
            return 0;
        }
    }

    public String getUserId() {
        try {
            return binder.getUserId();
        } catch (RemoteException e) {
            return "";
        }
    }

    public void registerCallback(Callback cb) {
        MLog.o(this + "registerCallback:" + cb);
        // new Handler() uses the calling thread's Looper, so call this from a thread that has one;
        // callbacks are delivered on that thread.
        messageHandler = new MessageHandler(new Handler().getLooper(), cb);
        try {
            // The service ignores a stub whose binder it already holds, so calling this again only
            // swaps the local handler.
            binder.registerCallback(callbackStub);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void resotre() {
        try {
            binder.restore();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 停止睡眠监测
     */
    public void stop() {
        try {
            binder.stop();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void unregisterCallback(Callback cb) {
        MLog.o(this + "unregisterCallback:" + cb);
        // Cleared before the remote call so that events still arriving are dropped by the stub's
        // null check; the cb argument is only logged.
        messageHandler = null;

        try {
            binder.unregisterCallback(callbackStub);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 状态回调.
     */
    public abstract static class Callback {
        /**
         * 睡眠监测状态变化.
         *
         * @param state 最新的监测状态码
         */
        public void onMonitorStateChanged(int state) {
        }
    }

    public static final class CallbackStub extends MonitorCallback.MonitorCallbackStub {
        /**
         * Weak so that a stub still held by the remote side does not keep the controller
         * reachable.
         */
        public final WeakReference<MonitorController> mController;

        public CallbackStub(MonitorController controller) {
            mController = new WeakReference<>(controller);
        }

        @Override
        public void onMonitorStateChanged(int state) {
            MonitorController controller = mController.get();
            if (null != controller) {
                MessageHandler h = controller.messageHandler;
                if (null != h) {
                    h.post(MessageHandler.CHANGED, state);
                }
            }
        }
    }

    public static final class MessageHandler extends Handler {
        private static final int CHANGED = 3;

        public final MonitorController.Callback mCallback;

        public MessageHandler(Looper looper, MonitorController.Callback callback) {
            super(looper);
            this.mCallback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CHANGED) {
                // post boxes the state into msg.obj, so the cast unboxes it back to int.
                mCallback.onMonitorStateChanged((Integer) msg.obj);
            }
        }

        public void post(int what, Object obj) {
            Message msg = obtainMessage(what, obj);
            // Asynchronous messages are not held back by sync barriers on the looper;
            // setAsynchronous is public only from API 22.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                msg.setAsynchronous(true);
            }
            msg.sendToTarget();
        }
    }

    public interface OnBeginCallBack {
        void beginSuccess();

        void beginFailure(int errorCode, String message);
    }

    public interface OnStopCallBack {
        void stopSuccess(MonitorInfo monitorInfo);

        void stopFailure(int errorCode, String message);
    }

    public interface OnRestoreCallBack {
        void restoreSuccess();

        void restoreFailure(int errorCode, String message);
    }

    public interface OnCallBack {
        void onSuccess();

        void onFailure(int errorCode);
    }
}
