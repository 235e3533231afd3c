// Stand-in for the Huawei HMS IAP SDK (not served): the entry that hands out the purchase client.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;

public final class Iap {
    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient.LocalClient();
    }

    public static IapClient getIapClient(Context context) {
        return new IapClient.LocalClient();
    }
}
