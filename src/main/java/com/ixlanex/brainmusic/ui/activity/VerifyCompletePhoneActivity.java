/*
 * Asks the user to type the full number of the phone currently bound to the account before binding
 * a new one. The hint shows the stored mobile from UserInfoRepository. The next button is enabled
 * only once the phone field reports a complete number, and tapping it sends that number to
 * BindApi.checkIntegralPhone with the "verify" type. On status 1 it opens NewBindPhoneActivity for
 * a result, and when that screen returns RESULT_OK this screen passes RESULT_OK to its own caller
 * and closes.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.SoftKeyBoardUtil;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.view.CoPhoneEditText;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.BindApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

public class VerifyCompletePhoneActivity extends BaseActivity {

    /**
     * Request code that identifies the result coming back from NewBindPhoneActivity.
     */
    private static final int REQUEST_BIND_PHONE = 0x116;
    private CoPhoneEditText coPhoneEditText;
    private boolean darkMode;
    private TextView mNextTextView;
    private Handler mHandler;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which reads darkMode to set the button's starting colour.
        setImmersion();
        initView();
        setListener();
    }

    private void setImmersion() {
        darkMode = DarkThemeUtils.isDarkMode();
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        Utils.setStatusBarColor(this, Color.parseColor(darkMode ? "#18181c" : "#FFFFFF"));
    }

    private void initView() {
        coPhoneEditText = findViewById(R.id.cpet);
        TextView tvPhoneTip = (TextView) findViewById(R.id.tv_phone_tip);
        mNextTextView = findViewById(R.id.tv_next);
        String tip = "请填写当前绑定手机" + UserInfoRepository.instance().mobile() + "的完整号码";
        tvPhoneTip.setText(tip);
        // The button starts dimmed white in dark mode and plain white in light mode; the edit
        // listener changes the colour only in dark mode.
        mNextTextView.setTextColor(Color.parseColor(darkMode ? "#66FFFFFF" : "#FFFFFF"));
        mHandler = new Handler();
        // The keyboard is shown after a 500 ms delay, and onDestroy removes this callback if the
        // screen closes first.
        mHandler.postDelayed(() -> {
            SoftKeyBoardUtil.showKeyboard(coPhoneEditText.getEditText());
        }, 500);
    }

    private void setListener() {
        coPhoneEditText.setEditListener(new CoPhoneEditText.EditListener() {
            @Override
            public void onClear() {
                // Clearing the field disables next and, in dark mode, returns the text to the
                // dimmed #66FFFFFF; an invalid number does the same below.
                mNextTextView.setEnabled(false);
                if (darkMode) {
                    mNextTextView.setTextColor(Color.parseColor("#66FFFFFF"));
                }
            }

            @Override
            public void onCompletePhone() {
                // A complete number enables next and, in dark mode, brightens it to #CCFFFFFF.
                mNextTextView.setEnabled(true);
                if (darkMode) {
                    mNextTextView.setTextColor(Color.parseColor("#CCFFFFFF"));
                }
            }

            @Override
            public void onIllegalPhone() {
                mNextTextView.setEnabled(false);
                if (darkMode) {
                    mNextTextView.setTextColor(Color.parseColor("#66FFFFFF"));
                }
            }
        });
        mNextTextView.setOnClickListener(view -> {
            CoHttp.api(BindApi.class)
                    .checkIntegralPhone("verify", coPhoneEditText.getPhoneNum())
                    .call(VerifyCompletePhoneActivity.this, new CoCallBack<CoInfo>() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(CoInfo info) {
                            // Only status 1 continues; any other status shows the response's
                            // message in a centred toast.
                            if (info.getStatus() == 1) {
                                // The current member is passed as a fastjson string together with
                                // bindNewPhone true, and the screen is started for
                                // REQUEST_BIND_PHONE.
                                ARouter.getInstance()
                                        .build("/activity/NewBindPhoneActivity")
                                        .withString("member",
                                                JSON.toJSONString(BaseApplicationLike.getInstance().getMember()))
                                        .withBoolean("bindNewPhone", true)
                                        .navigation(VerifyCompletePhoneActivity.this, REQUEST_BIND_PHONE);
                            } else {
                                ToastManager.show(new CenterTextToast(info.getMsg()));
                            }
                        }

                        @Override
                        public void onError(CoApiError e) {
                            ToastManager.show(new CenterTextToast(e.comsg));
                        }

                        @Override
                        public void onCache(CoInfo data) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        });
        findViewById(R.id.itv_back).setOnClickListener(view -> finish());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the bind screen without success, keeps this screen
        // open so the number can be checked again.
        if (resultCode == RESULT_OK && requestCode == REQUEST_BIND_PHONE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
