/*
 * Callback that SplashReset runs only after the stored splash config has been reset to the default
 * and saved.
 */
package com.fenroren.commonlib.utils.splash;

public interface ResetSplashCallback {
    void onResetComplete();
}
