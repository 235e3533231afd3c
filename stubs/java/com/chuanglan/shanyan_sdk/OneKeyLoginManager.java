// Stand-in for the Shanyan one-key login SDK (com.chuanglan.shanyan_sdk, not served): no carrier
// authentication is reachable, so one-key login is refused. getPhoneInfo answers 1023 (pre-fetch failed) and
// openLoginAuth answers 1023 (page not opened) to its first listener only; the operator comes from the SIM
// (CMCC, CUCC, CTCC, or UNKNOWN). Answers come on the main thread.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final int CODE_REFUSED = 1023;
    private static final String REFUSED = "one-key login is refused: no carrier authentication is reachable";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.getPhoneInfoStatus(CODE_REFUSED, REFUSED);
            }
        });
    }

    /** The SIM's carrier by its MCC+MNC; UNKNOWN without a SIM or for other carriers. */
    public String getOperatorType(Context context) {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return "UNKNOWN";
        }
        switch (op) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "UNKNOWN";
        }
    }

    public void setAuthThemeConfig(ShanYanUIConfig portraitConfig, ShanYanUIConfig landscapeConfig) {
    }

    /** The page never opens, so there are no page events to report. */
    public void setActionListener(ActionListener listener) {
    }

    /** The page is not opened, so only the first listener answers; the login listener never does. */
    public void openLoginAuth(boolean autoFinish, final OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (openListener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(CODE_REFUSED, REFUSED);
            }
        });
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }
}
