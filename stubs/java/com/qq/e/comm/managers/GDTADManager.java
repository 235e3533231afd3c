// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): initialising always works; the ads
// themselves never fill (see SplashAD).
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager INSTANCE = new GDTADManager();

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    public boolean initWith(Context context, String appId) {
        return true;
    }
}
