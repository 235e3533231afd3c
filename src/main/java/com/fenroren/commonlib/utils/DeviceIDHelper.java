/*
 * Requests the OAID through MiitmdidUtil unless brand equals the one skipped string, storing
 * whatever the listener reports in a volatile field; getOAID returns null until then.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;

import com.fenroren.voaidlib.MiitmdidUtil;

/**
 * 用来获取OAID的类
 */
public class DeviceIDHelper {

    private static volatile String sUUID;

    public static void initUUID(Context context,String brand) {
        if (!"vivo".equals(brand)) {
            MiitmdidUtil.init(context, new MiitmdidUtil.Listener() {
                @Override
                public void onSupport(boolean support, String oaid) {
                    CoLogger.d("oaid:" + oaid);
                    sUUID = oaid;
                }
            });
        }
    }

    public static String getOAID() {
        return sUUID;
    }
}
