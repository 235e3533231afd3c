// Stand-in for the JD ad SDK (com.jd.ad.sdk, not served): what the app lets the SDK
// collect.
package com.jd.ad.sdk.widget;

import com.jd.ad.sdk.JadLocation;

public abstract class JadCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract String getDevImei();

    public abstract String getOaid();

    public abstract boolean isCanUseLocation();

    public abstract JadLocation getJadLocation();
}
