/*
 * Callback contract for reporting whether one ad load succeeded or failed.
 */
package com.ixlanex.brainmusic.utils.ad;

public interface OnAdLoadResultCallback {
    void onAdLoadSuccess();
    void onAdLoadFail();
}
