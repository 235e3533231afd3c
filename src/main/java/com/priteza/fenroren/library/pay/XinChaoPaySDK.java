package com.priteza.fenroren.library.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fenroren.commonlib.utils.ChannelHelper;

import java.util.Map;

/**
 * The store-channel side of paying: which vendor account this build signs in with (the login type,
 * from the app's channel) and the vendor sign-in calls. No vendor account service is reachable
 * here, so every sign-in is refused: listeners hear onLoginFail / onFailure on the main thread.
 */
public class XinChaoPaySDK {

    /** Login types: no vendor account (official channel), then one per store channel. */
    public static final int LOGIN_NONE = 0;
    public static final int LOGIN_HUAWEI = 1;
    public static final int LOGIN_MEIZU = 2;
    public static final int LOGIN_VIVO = 3;
    public static final int LOGIN_OPPO = 4;
    public static final int LOGIN_XIAOMI = 5;

    /** Code reported to OnOppoListener when the vendor account refuses the sign-in. */
    public static final int CODE_LOGIN_REFUSED = 1010;

    private static Application sApplication;
    private static String sXiaomiUid;

    public interface LoginListener {
        void onLoginSuccess(Map<String, String> params);

        void onLoginFail();
    }

    public interface OnOppoListener {
        void onSuccess(String msg);

        void onFailure(String msg, int code);
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void init2(Activity activity) {
        init(activity.getApplication());
    }

    /**
     * The login type of the app's store channel; LOGIN_NONE for the official build and any channel
     * without a vendor account.
     */
    public static int getCpLoginType() {
        String channel = ChannelHelper.getChannel();
        if (ChannelHelper.HUAWEI.equals(channel)) {
            return LOGIN_HUAWEI;
        } else if (ChannelHelper.MEIZU.equals(channel)) {
            return LOGIN_MEIZU;
        } else if (ChannelHelper.VIVO.equals(channel)) {
            return LOGIN_VIVO;
        } else if (ChannelHelper.OPPO.equals(channel)) {
            return LOGIN_OPPO;
        } else if (ChannelHelper.XIAOMI.equals(channel)) {
            return LOGIN_XIAOMI;
        }
        return LOGIN_NONE;
    }

    public static void goCpLogin(Activity activity, LoginListener listener) {
        refuse(listener);
    }

    public static void doXiaoMiLogin(Activity activity, LoginListener listener) {
        refuse(listener);
    }

    /**
     * memberId: the signed-in member the Xiaomi account would be bound to.
     */
    public static void doXiaoMiLogin2(Activity activity, LoginListener listener, int memberId) {
        refuse(listener);
    }

    public static boolean isXiaomiLogined() {
        return sXiaomiUid != null;
    }

    public static String getXiaomiUid() {
        return sXiaomiUid;
    }

    public static void doOppoLoginOnly(Context context, OnOppoListener listener) {
        refuse(listener);
    }

    /**
     * Cancels the OPPO auto-renew agreement pactNo; it needs the OPPO account, so it is refused too.
     */
    public static void unSubscribeOppo(String pactNo, OnOppoListener listener) {
        refuse(listener);
    }

    private static void refuse(final LoginListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLoginFail();
            }
        });
    }

    private static void refuse(final OnOppoListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure("sign-in refused", CODE_LOGIN_REFUSED);
            }
        });
    }
}
