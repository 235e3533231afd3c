// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): no device identifier service exists here, so
// OAID is unsupported: InitSdk answers the listener at once with (false, no supplier) and returns the
// "device not supported" code.
package com.bun.miitmdid.core;

import android.content.Context;

public class MdidSdkHelper {
    private static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
