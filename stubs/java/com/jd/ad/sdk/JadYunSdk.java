// Stand-in for the JD ad SDK (com.jd.ad.sdk, not served): initialising always works; the
// ads never fill (see JadSplash).
package com.jd.ad.sdk;

import android.app.Application;

public class JadYunSdk {
    public static void init(Application application, JadYunSdkConfig config) {
    }
}
