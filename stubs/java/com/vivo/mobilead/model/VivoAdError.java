// Stand-in for the vivo ad SDK (com.vivo.ad / com.vivo.mobilead, not served): why a banner ad was not given.
package com.vivo.mobilead.model;

public class VivoAdError {
    private final int errorCode;
    private final String errorMsg;

    public VivoAdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return errorCode + ": " + errorMsg;
    }
}
