/*
 * Handles the account-cancellation step: rather than checking the code with a server, it passes
 * the entered code on to the write-off command screen.
 */
package com.ixlanex.brainmusic.presenter.verifycode;

import android.app.Activity;
import android.content.Intent;

import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.UserWriteOffCommandActivity;

public class AccountCancellationVerifyCodePresenter extends BaseVerifyCode {
    public AccountCancellationVerifyCodePresenter(LoginCodeView loginCodeView, Intent intent) {
        super(loginCodeView, intent);
        if (loginCodeView != null) loginCodeView.showNoGetCodeTipVisibility();
    }

    @Override
    public void verifyCode(Activity activity, String code) {
        // The mobile sent is the logged-in member's, not the phone extra; the result returns to
        // the activity under request code 1001.
        activity.startActivityForResult(new Intent(activity, UserWriteOffCommandActivity.class)
                .putExtra("code", code)
                .putExtra("mobile",
                        BaseApplicationLike.getInstance().getMember().getMobile()),
                1001);
    }
}
