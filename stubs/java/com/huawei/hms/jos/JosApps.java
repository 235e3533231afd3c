// Stand-in for the Huawei HMS SDK (not served): entry of the app services.
package com.huawei.hms.jos;

import android.app.Activity;

public class JosApps {
    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
