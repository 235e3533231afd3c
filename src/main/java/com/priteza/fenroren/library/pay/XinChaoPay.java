package com.priteza.fenroren.library.pay;

import android.app.Activity;
import android.content.Intent;

import com.fenroren.commonlib.utils.ChannelHelper;
import com.priteza.fenroren.library.model.VipPrice;

/**
 * Sends an order to the pay loader of the app's store channel (XinChaoPaySDK.getCpLoginType) and
 * passes the loader's answer back through the caller's XinChaoPayResult. One loader is kept between
 * goPay and the activity result, as the vendor screens answer there; onDestory drops it.
 */
public class XinChaoPay {

    /** The channel of builds sold through Google Play. */
    public static final String CHANNEL_GOOGLE = "google";

    private static PayLoader sLoader;
    private static int sLoaderType = -1;

    private static PayLoader getLoader() {
        int type = XinChaoPaySDK.getCpLoginType();
        if (CHANNEL_GOOGLE.equals(ChannelHelper.getChannel())) {
            type = -2;
        }
        if (sLoader == null || sLoaderType != type) {
            sLoaderType = type;
            switch (type) {
                case XinChaoPaySDK.LOGIN_HUAWEI:
                    sLoader = new HuaweiPayLoader();
                    break;
                case XinChaoPaySDK.LOGIN_MEIZU:
                    sLoader = new MeizuPayLoader();
                    break;
                case XinChaoPaySDK.LOGIN_VIVO:
                    sLoader = new VivoPayLoader();
                    break;
                case XinChaoPaySDK.LOGIN_OPPO:
                    sLoader = new OppoPayLoader();
                    break;
                case XinChaoPaySDK.LOGIN_XIAOMI:
                    // No Xiaomi pay loader exists: orders of that channel fail.
                    sLoader = null;
                    break;
                case -2:
                    sLoader = new GooglePayLoader();
                    break;
                default:
                    sLoader = new CommonPayLoader();
                    break;
            }
        }
        return sLoader;
    }

    public static void goPay(Activity activity, VipPrice vipPrice, PayLoader.XinChaoPayResult result, String bindId) {
        goPay(activity, vipPrice, result, bindId, PayLoader.TYPE_VIP);
    }

    /**
     * type: PayLoader.TYPE_VIP or TYPE_RECHARGE; bindId: the vendor account id the order is bound
     * to (vivo needs one).
     */
    public static void goPay(Activity activity, VipPrice vipPrice, PayLoader.XinChaoPayResult result, String bindId, int type) {
        PayLoader loader = getLoader();
        if (loader == null) {
            if (result != null) {
                result.onFail();
            }
            return;
        }
        loader.goPay(activity, vipPrice, result, bindId, type);
    }

    /**
     * Auto-renew goods: only loaders that can subscribe take them; elsewhere the order fails.
     */
    public static void goSubscribe(Activity activity, VipPrice vipPrice, PayLoader.XinChaoPayResult result) {
        PayLoader loader = getLoader();
        if (loader instanceof PayAndSubscribeLoader) {
            ((PayAndSubscribeLoader) loader).goSubscribe(activity, vipPrice, result);
        } else if (result != null) {
            result.onFail();
        }
    }

    /**
     * True when the result belonged to the current loader's vendor screen.
     */
    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return sLoader != null && sLoader.onActivityResult(requestCode, resultCode, data);
    }

    public static boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return handleActivityResult(requestCode, resultCode, data);
    }

    public static void onDestory(Activity activity) {
        if (sLoader != null) {
            sLoader.onDestory();
        }
        sLoader = null;
        sLoaderType = -1;
    }
}
