// Stand-in for the Beizi ad SDK (com.beizi.fusion, not served): what the app lets the SDK
// collect.
package com.beizi.fusion;

public abstract class BeiZiCustomController {
    public abstract boolean isCanUseWifiState();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUseGaid();

    public abstract boolean isCanUseOaid();
}
