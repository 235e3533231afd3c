// Stand-in for the Beizi ad SDK (com.beizi.fusion, not served): initialising always works; the
// ads never fill (see SplashAd).
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    public static void init(Context context, String appId, BeiZiCustomController controller, String customInfo, String oaid) {
    }
}
