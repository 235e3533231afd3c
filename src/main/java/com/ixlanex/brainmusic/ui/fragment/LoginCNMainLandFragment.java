/*
 * Runs the mainland login screen: it checks phone and verification-code input, requests a code
 * either through SMSSDK or through a server endpoint, and offers social, device-vendor and one-key
 * login routes. Login results leave this class as PhoneLogin or QuickLogin events posted on
 * OttoBus rather than being handled here. The agreement flag isCheck gates the social, vendor and
 * phone-code submit actions, and while it is false the tip bubble shakes instead. Code-send
 * results from both routes come back as handle codes processed in handler, which restores the
 * button and starts the resend countdown. useAliDayu picks the code route and is set true by the
 * platform query, by SMSSDK failures, by submits and when a countdown ends.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSON;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.ActionListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.BubbleLayout;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SpaceEditText;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.PhoneLogin;
import com.ixlanex.brainmusic.model.QuickLogin;
import com.ixlanex.brainmusic.model.VerifyCodePlatform;
import com.ixlanex.brainmusic.model.mine.SyTokenModel;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.ixlanex.brainmusic.view.SimpleTriangleView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LoginCNMainLandFragment extends BaseHandlerFragment {

    /**
     * Request codes for the permission dialog started from onClickLoginCp; onActivityResult
     * retries that method when either one returns RESULT_OK.
     */
    private static final int FUCKING_SHIT_VIVO_PERMISSION = 24;
    private static final int FUCKING_SHIT_OPPO_PERMISSION = 483;
    /**
     * View fields stay package-visible so the ViewBinder can assign them in bind and null them in
     * unbind; they are null after onDestroyView.
     */
    LinearLayout layoutLoginWeibo;
    LinearLayout layoutLoginQq;
    LinearLayout layoutLoginWechat;
    EditText etLoginCode;
    SpaceEditText etLoginPhone;

    TextView shanyanTextView;
    TextView mTipTextView;
    RoundCornerRelativeLayout mRoundCornerRelativeLayout;
    LinearLayout mCheckLinearLayout;
    LinearLayout mTipLinearLayout;
    BubbleLayout tvLastLoginWayQq;
    BubbleLayout tvLastLoginWayWeibo;
    BubbleLayout tvLastLoginWayWechat;
    ImageView mUnCheckImageView;
    ImageView mCheckImageView;
    SimpleTriangleView mSimpleTriangleView;
    TextView tvServicePrivacy;
    TextView tvLoginCpName;
    IconTextView iconLoginCp;
    RelativeLayout layoutLoginCp;
    TextView tvLoginSubmit;
    TextView tvVerification;

    /**
     * The countdown runs 60000 ms in 1000 ms steps, so the resend label counts down for about 60
     * seconds.
     */
    private static final int COUNT_DOWN_INTERVAL = 1000;
    private static final int MILLIS_IN_FUTURE = 60000;
    /**
     * Message codes passed to handle and switched on in handler.
     */
    private static final int MSG_GET_VERIFICATION_CODE = 400;
    private static final int MSG_GET_VERIFICATION_CODE_FAIL = 459;
    private static final int MEASURE_PRIVATE_TOAST = 460;
    /**
     * Values of the jumpType intent extra that loadJumpConfig compares against.
     */
    private static final int JUMP_TYPE_SHANYAN = 1;
    private static final int JUMP_TYPE_NORMAL = 0;

    /**
     * Agreement checkbox state; it starts false, so the first social, vendor or submit tap shows
     * the tip until check() flips it.
     */
    private boolean isCheck = false;

    private TimeCount timeCount;

    private TranslateAnimation mTranslateAnimation;

    public void check() {
        // Each call inverts the flag; the unchecked and checked icons swap visibility, and the tip
        // hides while agreed and reappears when unchecked.
        isCheck = !isCheck;
        mUnCheckImageView.setVisibility(!isCheck ? View.VISIBLE : View.INVISIBLE);
        mCheckImageView.setVisibility(isCheck ? View.VISIBLE : View.INVISIBLE);
        mTipLinearLayout.setVisibility(isCheck ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * One watcher is added to both inputs in setListener, so an edit to either field re-evaluates
     * whether submit is enabled.
     */
    TextWatcher watcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            tvLoginSubmit.setEnabled(isEnablePhoneLoginButton());
        }
    };
    /**
     * Kept so onDestroy can unregister the same handler instance that initSMSHandler registered.
     */
    private EventHandler eh;
    /**
     * Starts at 86; at or below zero, submit and getVerification stop with a region prompt, and 86
     * also turns on the mobile-number format check.
     */
    private int countryCode = 86;
    /**
     * When true and countryCode is 86, getVerification sends the code through aliDayuSendCode
     * instead of SMSSDK.
     */
    boolean useAliDayu = false;

    public void jumpToSy() {
        // The loading dialog is dismissed later by the callbacks in openLoginActivity, and the
        // theme must be set before the auth screen is opened.
        showLoadingDialog();
        OneKeyLoginManager.getInstance().setAuthThemeConfig(getXCDialogUiConfig(getContext()), null);
        openLoginActivity();
    }

    public static LoginCNMainLandFragment newInstance() {

        return new LoginCNMainLandFragment();
    }

    @Override
    protected void initView() {
        // The one-key entry is shown only when the stored CAN_SHAN_YAN flag is true; INVISIBLE
        // keeps its space in the layout.
        shanyanTextView.setVisibility(BaseApplicationLike.getInstance().sp.getBoolean("CAN_SHAN_YAN", false) ? View.VISIBLE : View.INVISIBLE);
        // The platform query runs asynchronously, so a code requested before it answers still uses
        // the current useAliDayu value.
        getInitialCodePlatform();
        initSMSHandler();

        //显示厂商登录
        switch (XinChaoPaySDK.getCpLoginType()) {
            // Type 1 keeps the icon text from the layout, whereas types 3, 4 and 5 clear it; any
            // other value, including 0, hides the vendor button.
            case 1://华为
                layoutLoginCp.setVisibility(View.VISIBLE);
                tvLoginCpName.setText(R.string.str_huawei_login);
                break;
            case 3://VIVO
                layoutLoginCp.setVisibility(View.VISIBLE);
                tvLoginCpName.setText(R.string.str_vivo_login);
                iconLoginCp.setText("");
                break;
            case 4://OPPO
                layoutLoginCp.setVisibility(View.VISIBLE);
                tvLoginCpName.setText(R.string.str_oppo_login);
                iconLoginCp.setText("");
                break;
            case 5://xiaomi
                layoutLoginCp.setVisibility(View.VISIBLE);
                tvLoginCpName.setText(R.string.str_xiaomi_login);
                iconLoginCp.setText("");
                break;
            case 0://None 无
            default:
                //不支持厂商登录时隐藏登录按钮
                layoutLoginCp.setVisibility(View.GONE);
                break;

        }


        // The default 9 matches no case, so with nothing stored no last-login bubble appears; 0, 1
        // and 2 show the wechat, qq and weibo bubble respectively.
        int lastLoginWay = BaseApplicationLike.getInstance().sp.getInt("lastLoginWay", 9);
        switch (lastLoginWay) {
            case 0:
                tvLastLoginWayWechat.setVisibility(View.VISIBLE);
                break;
            case 1:
                tvLastLoginWayQq.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvLastLoginWayWeibo.setVisibility(View.VISIBLE);
                break;
        }
        // In this 14-character string, offsets 2 to 8 cover 《服务协议》 and 8 to 14 cover 《隐私政策》, so
        // each title opens its own page in WebViewActivity; changing the text means recomputing
        // these offsets.
        SpannableString span = new SpannableString("同意《服务协议》《隐私政策》");
        span.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("webViewUrl", "https://www.app-vendor.example/privacy/terms"));
            }
        }, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ClickableSpanNoUnderLine() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("webViewUrl", "https://www.app-vendor.example/help/doc#/privacy"));
            }
        }, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvServicePrivacy.setText(span);
        // LinkMovementMethod is what makes the clickable spans react to taps; without it the text
        // only displays.
        tvServicePrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        tvServicePrivacy.setLinkTextColor(Color.parseColor("#3FA8F4"));
        tvServicePrivacy.setHighlightColor(Color.parseColor("#3FA8F4"));

        // The tip bubble's triangle, background and text colours follow the stored AppDarkMode
        // flag read once here.
        boolean isDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        mSimpleTriangleView.setColor(isDarkMode ? Color.parseColor("#AAFFFFFF") : Color.parseColor("#88000000"));
        mRoundCornerRelativeLayout.setBgColor(isDarkMode ? Color.parseColor("#AAFFFFFF") : Color.parseColor("#88000000"));
        mTipTextView.setTextColor(Color.parseColor(isDarkMode ? "#99000000" : "#FFFFFF"));
        // Shifts the tip 8 px either way for 160 * 3 / 2 = 240 ms; repeat count 3 in REVERSE mode
        // plays it four times, giving a left-right shake.
        mTranslateAnimation = new TranslateAnimation(-8, 8, 0, 0);
        mTranslateAnimation.setDuration(160 * 3 / 2);
        mTranslateAnimation.setRepeatCount(3);
        mTranslateAnimation.setRepeatMode(Animation.REVERSE);
        // Runs after the views and animation are prepared because jumpToSy may open the one-key
        // dialog straight away.
        loadJumpConfig();
        // The bubble position is computed later from mCheckLinearLayout's width, which reads 0
        // until the view has been laid out.
        handle(MEASURE_PRIVATE_TOAST, 500);
    }

    private void loadJumpConfig() {
        // Needs an attached activity; a jumpType of 1 starts one-key login as soon as the screen
        // is built, any other value does nothing.
        int type = getActivity().getIntent().getIntExtra("jumpType", JUMP_TYPE_NORMAL);
        if (type == JUMP_TYPE_SHANYAN) {
            jumpToSy();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-evaluated on resume so the button matches field contents that changed while the
        // screen was away.
        tvLoginSubmit.setEnabled(isEnablePhoneLoginButton());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead back into onClickLoginCp, which re-checks the permissions before
        // continuing; a cancelled dialog leaves things as they were.
        if ((requestCode == FUCKING_SHIT_VIVO_PERMISSION || requestCode == FUCKING_SHIT_OPPO_PERMISSION) && resultCode == Activity.RESULT_OK) {
            onClickLoginCp();
        }
    }

    public void onClickLoginCp() {
        // Without agreement the tip is shown and shaken and no login starts.
        if (!isCheck) {
            mTipLinearLayout.setVisibility(View.VISIBLE);
            mTipLinearLayout.startAnimation(mTranslateAnimation);
            return;
        }
        // Vendor type 3 requires READ_CONTACTS; if it is missing, the permission dialog opens and
        // this call ends until onActivityResult retries.
        if (XinChaoPaySDK.getCpLoginType() == 3
                && !new RxPermissions(Objects.requireNonNull(getActivity())).isGranted(Manifest.permission.READ_CONTACTS)) {
            startActivityForResult(new Intent(getContext(), PermissionRequestDialogActivity.class).putExtra("permissionType", 13), FUCKING_SHIT_VIVO_PERMISSION);
            return;
        }
        // Vendor type 4 requires both GET_ACCOUNTS and WRITE_EXTERNAL_STORAGE; lacking either
        // opens the dialog with both permission types.
        if (XinChaoPaySDK.getCpLoginType() == 4
                && (!new RxPermissions(Objects.requireNonNull(getActivity())).isGranted(Manifest.permission.GET_ACCOUNTS)
                ||!new RxPermissions(Objects.requireNonNull(getActivity())).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            startActivityForResult(new Intent(getContext(), PermissionRequestDialogActivity.class).putExtra("permissionTypes", new int[]{14,12}), FUCKING_SHIT_OPPO_PERMISSION);
            return;
        }
        if (XinChaoPaySDK.getCpLoginType() == 4) {
            // A failing init is only printed, so the login below is still attempted after the
            // delay.
            try {
                XinChaoPaySDK.init(getActivity().getApplication());
            } catch (Exception e) {
                e.printStackTrace();
            }
            showLoadingDialog();
            // Login starts 2000 ms after init, with the loading dialog covering the wait.
            Utils.delayLoad(2000, new Utils.OnDelayListener() {
                @Override
                public void onDelay() {
                    dismissLoadingDialog();
                    XinChaoPaySDK.goCpLogin(getActivity(), new XinChaoPaySDK.LoginListener() {
                        @Override
                        public void onLoginSuccess(Map<String, String> map) {
                            // postAtMainThread delivers the event on the main thread, whatever
                            // thread the SDK calls back on.
                            OttoBus.getInstance().postAtMainThread(new PhoneLogin(map));
                        }

                        @Override
                        public void onLoginFail() {

                        }
                    });
                }
            });
            return;
        }
        // Vendor types other than 4 go straight to the SDK login with no init or delay.
        XinChaoPaySDK.goCpLogin(getActivity(), new XinChaoPaySDK.LoginListener() {
            @Override
            public void onLoginSuccess(Map<String, String> map) {
                OttoBus.getInstance().postAtMainThread(new PhoneLogin(map));
            }

            @Override
            public void onLoginFail() {

            }
        });
    }

    private boolean isEnablePhoneLoginButton() {
        // Enabled only when a code is typed and the phone digits, spaces removed, number exactly
        // 11; for example "138 0000 0000" gives 11 and passes, while 10 digits keep submit
        // disabled.
        return !TextUtils.isEmpty(etLoginCode.getText().toString())
                && !TextUtils.isEmpty(etLoginPhone.getTextWithoutSpace())
                && etLoginPhone.getTextWithoutSpace().length() == 11;
    }

    public void onClickSubmitPhoneLogin() {
        // An empty phone returns silently; the parameter map is filled before the checks, but
        // nothing is posted until all of them pass.
        if (TextUtils.isEmpty(etLoginPhone.getTextWithoutSpace())) return;
        Map<String, String> parametersMap = new HashMap<>();
        parametersMap.put("mobile", etLoginPhone.getTextWithoutSpace());
        parametersMap.put("code", etLoginCode.getText().toString());
        if (countryCode <= 0) {
            if (!useAliDayu) {
                useAliDayu = true;
            }
            Utils.showToast(getContext(), "请选择地区");
            return;
        }

        if (TextUtils.isEmpty(etLoginCode.getText().toString())) {
            Utils.showToast(getContext(), "请填写验证码");
            return;
        }
        // The agreement check comes after the region and code checks, so their prompts take
        // precedence.
        if (!isCheck) {
            mTipLinearLayout.setVisibility(View.VISIBLE);
            mTipLinearLayout.startAnimation(mTranslateAnimation);
            return;
        }
        //发送登陆event
        OttoBus.getInstance().post(new PhoneLogin(parametersMap));
        if (!useAliDayu) {
            useAliDayu = true;
        }
    }


    @Override
    protected void setListener() {
        // Focus changes are broadcast as plain string events on OttoBus for other screens to react
        // to.
        etLoginCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    OttoBus.getInstance().post("etLoginCodeFocus");
                } else {
                    OttoBus.getInstance().post("etLoginCodeUnFocus");
                }
            }
        });
        etLoginPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    OttoBus.getInstance().post("etLoginPhoneFocus");
                } else {
                    OttoBus.getInstance().post("etLoginCodeUnFocus");
                }
            }
        });
        etLoginPhone.addTextChangedListener(watcher);
        etLoginCode.addTextChangedListener(watcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the SMSSDK handler registered in initView and stops the countdown so it no
        // longer updates tvVerification.
        SMSSDK.unregisterEventHandler(eh);
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (mTranslateAnimation != null) {
            mTranslateAnimation.cancel();
        }
        this.timeCount = null;
    }

    private void getInitialCodePlatform() {
        // Without an attached context the query is skipped and useAliDayu keeps its default.
        if (getContext() == null) return;
        String url = FenroRenConfig.getUrl(getContext(), "verifycode/platform");
        Map<String, String> fixParams = new HashMap<>();
        Map<String, String> sigParam = new HashMap<>();
        //http请求
        fixParams.put("a", "a");
        sigParam.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, fixParams, sigParam, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                //处理结果
                if (jsonResult != null && jsonResult.getStatus() == 1) {   //获取验证码平台成功
                    // data is serialised back to JSON and parsed again to obtain typed
                    // VerifyCodePlatform objects.
                    List<VerifyCodePlatform> platformsArray = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), VerifyCodePlatform.class);
                    // An empty list is ignored, so useAliDayu keeps its current value.
                    if (!ListUtils.isEmpty(platformsArray)) {
                        // Sorts ascending by platform_index so the first element is the preferred
                        // platform; with indices 3 and 1, the platform with index 1 decides.
                        Collections.sort(platformsArray, new Comparator<VerifyCodePlatform>() {
                            @Override
                            public int compare(VerifyCodePlatform o1, VerifyCodePlatform o2) {
                                return Integer.compare(o1.getPlatform_index(), o2.getPlatform_index());
                            }
                        });
                        Integer platformId = platformsArray.get(0).getPlatform_id();
                        // Only platform id 2 changes anything, and it sets useAliDayu true; other
                        // ids leave it as it was.
                        if (platformId == 2) {//Platform_ID为2时，用阿里大于
                            useAliDayu = true;
                        }
                    }
                }
            }
        });
    }


    void getVerification() {
        // Checks run in order region, non-empty phone, then number format, and the first failure
        // shows its toast and stops.
        if (countryCode <= 0) {
            Utils.showToast(getContext(), R.string.str_tips_select_region);
            return;
        }
        if (TextUtils.isEmpty(etLoginPhone.getTextWithoutSpace())) {
            Utils.showToast(getContext(), R.string.str_tips_write_phone);
            return;
        }
        // The number-format check applies only to country code 86.
        if (countryCode == 86) {
            if (!Utils.isMobileNO(etLoginPhone.getTextWithoutSpace())) {
                Utils.showToast(getContext(), R.string.str_tips_write_real_phone);
                return;
            }
        }
        // The button stays disabled until handler re-enables it on a success or failure message,
        // which keeps a second request from starting.
        tvVerification.setClickable(false);
        tvVerification.setEnabled(false);
        showLoadingDialog();

        // The server route is used only for country code 86 with useAliDayu set; everything else
        // goes through SMSSDK.
        if (useAliDayu && countryCode == 86) {//请求阿里大于授权
            aliDayuSendCode(etLoginPhone.getTextWithoutSpace());
        } else {
            // SMSSDK reports the outcome to the EventHandler registered in initSMSHandler, not
            // through a return value.
            SMSSDK.getVerificationCode(countryCode + "", etLoginPhone.getTextWithoutSpace());
        }
    }


    /**
     * Expose the social-login layouts to other classes.
     */
    public LinearLayout getLayoutLoginQq() {
        return layoutLoginQq;
    }

    public LinearLayout getLayoutLoginWechat() {
        return layoutLoginWechat;
    }

    public LinearLayout getLayoutLoginWeibo() {
        return layoutLoginWeibo;
    }


    @Override
    protected void handler(int what) {
        switch (what) {
            // Places the tip under the checkbox row; for example, on a 1080 px screen with a 600
            // px row and 14 dp = 42 px, leftMargin is (1080 - 600 - 42) / 2 = 219.
            case MEASURE_PRIVATE_TOAST:
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTipLinearLayout.getLayoutParams();
                layoutParams.leftMargin = (ScreenUtils.getScreenWidth(getContext()) - mCheckLinearLayout.getWidth() - DensityUtils.dp2px(getContext(), 14)) / 2;
                mTipLinearLayout.setLayoutParams(layoutParams);
                mTipLinearLayout.setVisibility(View.VISIBLE);
                break;
            case MSG_GET_VERIFICATION_CODE:
                dismissLoadingDialog();
                Utils.showToast(getContext(), R.string.str_tips_post_success);
                // The countdown starts only on success; its onTick disables the button again right
                // after it is enabled below.
                timeCount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
                timeCount.start();
                tvVerification.setClickable(true);
                tvVerification.setEnabled(true);
                break;
            // A failed send re-enables the button at once so the user can retry, with no
            // countdown.
            case MSG_GET_VERIFICATION_CODE_FAIL:
                dismissLoadingDialog();
                Utils.showToast(getContext(), R.string.str_tips_post_fail);
                tvVerification.setClickable(true);
                tvVerification.setEnabled(true);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the parent inflates the layout, filling the view fields through the
        // ViewBinder.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_login_cn_mainland;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    public void onViewClicked(View view) {
        // Same agreement gate as the other login paths; afterwards the clicked id chooses the
        // SHARE_MEDIA platform sent in the QuickLogin event.
        if (!isCheck) {
            mTipLinearLayout.setVisibility(View.VISIBLE);
            mTipLinearLayout.startAnimation(mTranslateAnimation);
            return;
        }
        switch (view.getId()) {
            case R.id.layout_login_weibo:
                OttoBus.getInstance().post(new QuickLogin(SHARE_MEDIA.SINA));
                break;
            case R.id.layout_login_qq:
                OttoBus.getInstance().post(new QuickLogin(SHARE_MEDIA.QQ));
                break;
            case R.id.layout_login_wechat:
                OttoBus.getInstance().post(new QuickLogin(SHARE_MEDIA.WEIXIN));
                break;
        }
    }

    /**
     * Keeps the code button disabled and labelled with the remaining seconds while the resend wait
     * runs.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvVerification.setClickable(false);
            tvVerification.setEnabled(false);
            // millisUntilFinished / 1000 truncates, so 42500 ms left shows 42.
            tvVerification.setText(getStringRes(R.string.str_login_resend, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            tvVerification.setText(getStringRes(R.string.str_login_get_code));
            tvVerification.setClickable(true);
            tvVerification.setEnabled(true);
            // After a countdown the next code for country 86 goes through the server route instead
            // of SMSSDK.
            useAliDayu = true;
        }
    }


    public void initSMSHandler() {
        // The handler is stored in eh at registration so onDestroy can remove it.
        SMSSDK.registerEventHandler(eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Only result -1 with event 2 counts as a sent code; result -1 with event 1 is
                // just printed, and any other result is treated as a failure with data cast to
                // Throwable.
                if (result == -1) {
                    if (event == 2) {
                        handle(MSG_GET_VERIFICATION_CODE);

                    } else if (event == 1) {
                        String dataStr = JSON.toJSONString(data);
                        System.out.println("dataStr:" + dataStr);
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    // A failed SMSSDK send switches later requests to the server route before the
                    // failure message is handled.
                    useAliDayu = true;
                    handle(MSG_GET_VERIFICATION_CODE_FAIL);
                }
            }
        });
    }

    private void aliDayuSendCode(String phone) {
        // Unlike the platform query, this URL is built from getReleaseServer plus a fixed path.
        String url = FenroRenConfig.getReleaseServer(getContext()) + "user/sendVerifyCode";
        Map<String, String> postParams = new HashMap<>();
        Map<String, String> sigParam = new HashMap<>();
        //http请求
        postParams.put("mobile", String.valueOf(phone));
        sigParam.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(), url, postParams, sigParam, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                // On a network error the loading dialog is dismissed after the subscriber's own
                // error handling runs.
                super.onError(throwable);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                dismissLoadingDialog();
                // Any status other than 1 counts as a failed send.
                if (jsonResult.getStatus() != 1) {
                    handle(MSG_GET_VERIFICATION_CODE_FAIL);
                    return;
                }
                handle(MSG_GET_VERIFICATION_CODE);
            }
        });
    }


    /**
     * Builds the bottom-sheet theme for the one-key login dialog, switching drawables and text
     * colours on the stored dark-mode flag.
     */
    private ShanYanUIConfig getXCDialogUiConfig(Context mContext) {

        boolean isDarkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);

        View dialogLoading = View.inflate(mContext, R.layout.dialog_sy_loading, null);
        dialogLoading.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialogLoading.setVisibility(View.GONE);

        View customToast = View.inflate(mContext, R.layout.mytoast, null);
        //创建Toast
        Toast toast = new Toast(mContext);
        toast.setView(customToast);
        // Sits 130 dp above the bottom plus half the navigation bar height, so it clears the bar
        // when one is present.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtils.dp2px(mContext, 130) + Utils.getNavigationBarHeight(getActivity()) / 2);
        TextView customText = new TextView(mContext);
        customText.setText("登录");
        customText.setTextColor(Color.parseColor(isDarkMode ? "#e6ffffff" : "#161731"));
        customText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        RelativeLayout.LayoutParams ctl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ctl.setMargins(0, DensityUtils.dp2px(mContext, 20), 0, 0);
        ctl.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customText.setLayoutParams(ctl);

        Drawable dialogBg = getResources().getDrawable(isDarkMode ? R.drawable.shanyan_demo_auth_dialog_bg_dark : R.drawable.shanyan_demo_auth_dialog_bg);
        Drawable close = getResources().getDrawable(isDarkMode ? R.drawable.ic_close_drak : R.drawable.ic_close);
        Drawable logBtnDrawable = getResources().getDrawable(R.drawable.shanyan_demo_auth_bt);
        Drawable unCheckedDrawable = getResources().getDrawable(isDarkMode ? R.drawable.ic_uncheck_dark : R.drawable.ic_uncheck);
        Drawable checkedDrawable = getResources().getDrawable(R.drawable.ic_check_active);

        // With a navigation bar, its height is added in dp to the base 336; for example, 144 px at
        // density 3 adds 48 dp for a total of 384.
        int dialogHeight = Utils.checkHasNavigationBar(getActivity()) ? DensityUtils.px2dip(mContext, Utils.getNavigationBarHeight(getActivity())) + 336 : 336;

        // The two privacy links match the ones initView places on tvServicePrivacy, and
        // setPrivacyState(false) starts the dialog's own checkbox unchecked.
        ShanYanUIConfig config = new ShanYanUIConfig.Builder()
                .setDialogTheme(true, ScreenUtils.getScreenWidth(mContext, true), dialogHeight, 0, 0, true)
                .setAuthBGImgPath(dialogBg)
                .setDialogDimAmount(0.6f)
                .setActivityTranslateAnim("anim_dialog_enter_bottom", "anim_dialog_exit_bottom")
                .setNavText("")
                .setNavReturnImgPath(close)
                .setNavReturnBtnWidth(30)
                .setNavReturnBtnHeight(30)
                .setNavReturnBtnOffsetX(8)
                .setNavReturnBtnOffsetY(10)
                .setLogoHidden(true)
                .setNumberColor(isDarkMode ? -855638017 : Color.parseColor("#161731"))
                .setNumFieldOffsetY(32)
                .setNumberSize(26)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextColor(Color.parseColor(isDarkMode ? "#e6ffffff" : "#ffffff"))
                .setLogBtnImgPath(logBtnDrawable)
                .setLogBtnOffsetY(126)
                .setLogBtnTextSize(16)
                .setLogBtnWidth(ScreenUtils.getScreenWidth(mContext, true) - 72)
                .setLogBtnHeight(48)
                .setAppPrivacyOne("服务协议", "https://www.app-vendor.example/privacy/terms")
                .setAppPrivacyTwo("隐私政策", "https://www.app-vendor.example/help/doc#/privacy")
                .setAppPrivacyColor(Color.parseColor(isDarkMode ? "#80ffffff" : "#80161731"),
                        Color.parseColor(isDarkMode ? "#e6ffffff" :"#161731")
                )
                .setPrivacyOffsetY(242)
                .setPrivacyCustomToast(toast)
                .setCheckBoxHidden(false)
                .setCheckBoxMargin(10, 0,0, 10)
                .setcheckBoxOffsetXY(2, 0)
                .setCheckBoxWH(13, 13)
                .setUncheckedImgPath(unCheckedDrawable)
                .setCheckedImgPath(checkedDrawable)
                .setPrivacyState(false)
                .setPrivacySmhHidden(false)
                .setPrivacyTextSize(10)
                .setPrivacyText("同意小睡眠", " ", "和", "", "")
                .setSloganTextColor(isDarkMode ? 1308622847 : Color.parseColor("#66161731"))
                .setSloganOffsetY(72)
                .setSloganTextSize(12)
                .setShanYanSloganHidden(true)
                .setLoadingView(dialogLoading)
                .addCustomView(customText, false, true, null)
                .build();
        // Installs an action listener that ignores every event.
        OneKeyLoginManager.getInstance().setActionListener(new ActionListener() {
            @Override
            public void ActionListner(int type, int code, String message) {
            }
        });
        return config;
    }

    private void openLoginActivity() {
        // The first callback reports whether the auth screen opened: any code other than 1000
        // shows a failure toast, and the loading dialog is dismissed either way.
        OneKeyLoginManager.getInstance().openLoginAuth(false, (code, message) -> {
            if (code != 1000) {
                Utils.showToast(getContext(), "一键登录失败，请使用常规登录");
            }
            dismissLoadingDialog();
        }, (code, result) -> {
            switch (code) {
                case 1000:
                    // On code 1000 the returned JSON is parsed for its token, which is posted as
                    // token_shanyan in a PhoneLogin event.
                    SyTokenModel model = JSON.parseObject(result, SyTokenModel.class);
                    Map<String, String> parametersMap = new HashMap<>();
                    parametersMap.put("token_shanyan", model.getToken());
                    OttoBus.getInstance().post(new PhoneLogin(parametersMap));
                    dismissLoadingDialog();
                    break;
                // Code 1011 shows no toast and posts nothing.
                case 1011:
                    break;
                default:
                    Utils.showToast(getContext(), "一键登录失败，请使用常规登录");
                    dismissLoadingDialog();
                    break;
            }
            // Runs after each result, closing the auth screen and removing its listeners, so the
            // next jumpToSy has to set everything up again.
            OneKeyLoginManager.getInstance().finishAuthActivity();
            OneKeyLoginManager.getInstance().removeAllListener();
        });
    }
}
