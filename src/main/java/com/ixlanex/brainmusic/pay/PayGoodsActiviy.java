/*
 * Runs PayGoodsDialog inside an activity themed as a dialog, feeding it the goods fields injected
 * from the Intent and turning its outcomes into this activity's result. onCreate must inject
 * before showPayDailog reads those fields. The login, VIP and recharge flows start for a result; a
 * RESULT_OK from any of them sets REQUEST_RELOAD and closes the dialog. Every dismissal passes
 * FINISH_ACTIVITY to handle, and handler finishes the activity.
 */
package com.ixlanex.brainmusic.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.RechargeActivity;
import com.ixlanex.brainmusic.utils.LoginUtils;

public class PayGoodsActiviy extends BaseHandlerActivity {
    PayGoodsDialog dialog;
    @Autowired
    public String title;
    @Autowired
    public String price;
    @Autowired
    public String originPrice;
    @Autowired
    public String func_type;
    @Autowired
    public String func_id;
    @Autowired
    public String containsMusicCount;
    @Autowired
    public String containsMusic;
    @Autowired
    public String funcList;
    @Autowired
    public String from_func_type;
    @Autowired
    public String from_func_id;

    public static final int REQUEST_LOGIN = 10004;
    public static final int REQUEST_RELOAD = 2;
    public static final int REQUEST_RECHARGE = 10003;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before showPayDailog; without it every field passed to the dialog would be
        // null.
        ARouter.getInstance().inject(this);

        // The "AppDarkMode" preference picks the theme, and a missing key counts as false, giving
        // the day theme; it is set before setContentView so the layout inflates with it.
        if (BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false)) {
            setTheme(R.style.AppTheme_Dark_Dialog);
        } else {
            setTheme(R.style.AppTheme_Day_Dialog);
        }
        setContentView(R.layout.activity_paygoods);
        showPayDailog();
    }

    private void showPayDailog() {
        dialog = new PayGoodsDialog(this, PayGoodsActiviy.this, -1, null, title, price, originPrice, func_type, func_id, null, containsMusicCount, containsMusic, funcList, from_func_type, from_func_id);
        // A touch outside dismisses the dialog, which ends the activity through the dismiss
        // listener below.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setStatusListener(new PayGoodsDialog.StatusListener() {
            @Override
            public void unlockSuccess() {
                // RESULT_OK is set before dismissing, so it is already in place when the dismiss
                // listener finishes the activity.
                setResult(RESULT_OK);
                dialog.dismiss();
            }

            @Override
            public void jumpVipActivity() {
                Intent intent = new Intent(PayGoodsActiviy.this, NewVipJoinActivity.class);
                startActivityForResult(intent, REQUEST_JOIN_VIP);
            }

            @Override
            public void jumpRechargeActivity() {
                startActivityForResult(new Intent(PayGoodsActiviy.this, RechargeActivity.class), REQUEST_RECHARGE);
            }

            @Override
            public void jumpLogin() {
                LoginUtils.doLogin(PayGoodsActiviy.this, new LoginUtils.OnLoginListener() {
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
                        // REQUEST_RELOAD (2) is used here as a result code for the caller, not as
                        // a request code.
                        setResult(REQUEST_RELOAD);
                        dialog.dismiss();
                    }

                    @Override
                    public void loginFail() {
                        // A failed login finishes without dismissing first; onDestroy then closes
                        // the dialog if it is still showing.
                        handle(FINISH_ACTIVITY, 300);
                    }
                }, REQUEST_LOGIN);
            }
        });
        // Unlike the status listener's unlockSuccess, this only records RESULT_OK and leaves the
        // dialog open.
        dialog.setUnlockListener(new PayGoodsDialog.UnlockListener() {
            @Override
            public void unlockSuccess() {
                setResult(RESULT_OK);
            }
        });
        dialog.show();
        // Attached after show, yet it covers every later dismissal, whether from a callback, an
        // outside touch or onDestroy.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handle(FINISH_ACTIVITY, 300);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is acted on, and only for the three request codes below; a cancelled
        // login, VIP or recharge flow leaves the dialog open for another try.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_LOGIN:
                    case REQUEST_JOIN_VIP:
                    case REQUEST_RECHARGE:
                        setResult(REQUEST_RELOAD);
                        // With no dialog there is no dismiss listener to finish the activity, so
                        // it finishes directly.
                        if (dialog == null) {
                            finish();
                        } else {
                            dialog.dismiss();
                        }
                        break;
                }
                break;
        }
    }

    public static final int REQUEST_JOIN_VIP = 10002;
    public static final int FINISH_ACTIVITY = 10001;

    @Override
    protected void handler(int what) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a dialog still on screen when the activity goes away, so its window is not left
        // attached to a destroyed activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }
}
