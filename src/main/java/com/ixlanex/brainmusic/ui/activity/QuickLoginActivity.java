/*
 * Starts the login flow as soon as it is created and reports the outcome to its caller. It sets
 * RESULT_OK when LoginUtils signals success, or when a screen started with REQUEST_LOGIN returns
 * OK. In other cases it finishes without setting a result.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.utils.LoginUtils;

public class QuickLoginActivity extends BaseHandlerActivity{

    /**
     * Request code handed to LoginUtils.doLogin and checked again in onActivityResult.
     */
    public static final int REQUEST_LOGIN = 10004;
    public final static int FINISH_ACTIVITY = 10001;//关闭当前activity

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before setContentView.
        boolean darkTheme = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if(darkTheme) {
            setTheme(R.style.AppTheme_Dark2);
        } else {
            setTheme(R.style.AppTheme_Day2);
        }
        setContentView(R.layout.activity_paygoods);
        LoginUtils.doLogin(QuickLoginActivity.this, new LoginUtils.OnLoginListener() {
            @Override
            public void needShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void needDismissLoadingDialog() {
                dismissLoadingDialog();
            }

            @Override
            public void loginSuccess() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void loginFail() {
                // Failure goes through the base handle call with FINISH_ACTIVITY and 300, and
                // handler below finishes on whatever code arrives.
                handle(FINISH_ACTIVITY, 300);
            }
        }, REQUEST_LOGIN);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void handler(int where) {
        // The where argument is ignored.
        finish();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any non-OK result finishes without setting a result; an OK result under another request
        // code leaves the activity open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_LOGIN) {
                setResult(RESULT_OK);
                finish();
            }
        } else {
            finish();
        }
    }
}
