/*
 * Contract for submitting an entered verification code from an activity.
 */
package com.ixlanex.brainmusic.presenter.verifycode;

import android.app.Activity;

public interface IVerifyCode {
    void verifyCode(Activity activity, String code);
}
