/*
 * Runs the screen where a user types an SMS code to log in, or to bind a phone when a token is
 * passed in. initView reads the intent extras and starts a 60-second countdown. Once the countdown
 * ends or a send fails, tapping the tip text sends a new code. Entering a full code posts the
 * request map to the login or bind endpoint. On success, saveMemberData stores the member,
 * configures push tags and the last login way, starts sync services, and closes the screen. The
 * send callbacks drive the UI through handle(), which the handler(int) switch processes.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.FenroRenPushUtils;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.LoginApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.service.LoginSyncIntentService;
import com.ixlanex.brainmusic.service.ToolsService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.fenroren.idolsleep.ui.ClickableSpanNoUnderLine;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import butterknife.Bind;
import butterknife.OnClick;
import me.leefeng.libverify.VerificationView;

public class GetLoginCodeActivity extends BaseHandlerFragmentActivity{
    @Bind(R.id.tv_send_tip)
    TextView mSendTipTextView;
    @Bind(R.id.verification_code)
    VerificationView mVerificationView;
    @Bind(R.id.tv_title)
    TextView mTitleTextView;
    @Bind(R.id.itv_back)
    IconTextView mBackIconTextView2;
    @Bind(R.id.tv_tip)
    TextView mTipTextView;
    @Bind(R.id.ll_loading)
    LinearLayout mLoadingLinearLayout;
    @Bind(R.id.layout_root)
    RelativeLayout mRootRelativeLayout;

    /**
     * Countdown length in milliseconds: 60000 ms gives 60 seconds before a resend is allowed.
     */
    private static final int MILLIS_IN_FUTURE = 60000;
    private static final int COUNT_DOWN_INTERVAL = 1000;
    /**
     * Codes passed to handle() by the send callback and dispatched in handler(int): 400 after a
     * successful send, 459 after a failed one.
     */
    private static final int MSG_GET_VERIFICATION_CODE = 400;
    private static final int MSG_GET_VERIFICATION_CODE_FAIL = 459;
    private String mPhone;
    private boolean darkMode;
    private String token;
    private boolean isBind;
    /**
     * Request body for login or bind. It is filled from the "xc" extra, and mobile and code are
     * added to it on each attempt.
     */
    private HashMap<String, String> content;
    private TimeCount timeCount;
    private String mMemberString;//绑定手机号时，接口未返回Member数据则使用此数据
    /**
     * Resend gate. It is false while a countdown runs or a send is in flight, and true only after
     * onFinish or a send failure.
     */
    private boolean needGetVerificationCodeAgain = false;
    /**
     * Reused for every tick, so it is cleared rather than recreated. onBackPressed also reuses it
     * to strip the span.
     */
    private SpannableStringBuilder spannableString =  new SpannableStringBuilder();
    private ClickableSpanNoUnderLine mClickableSpanNoUnderLine = new ClickableSpanNoUnderLine();


    @OnClick(R.id.itv_back)
    public void goBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_send_tip)
    public void sendVerificationCode() {
        // Taps during the countdown or an in-flight send are ignored, so one tap cannot trigger
        // overlapping sends.
        if (!needGetVerificationCodeAgain) {
            return;
        }
        // Clears the digits already typed so the new code is entered from scratch.
        mVerificationView.clear();
        aliDayuSendCode(mPhone);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView, because a theme set after inflation does not
        // restyle the views already built.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_get_verification_code);
    }

    @Override
    protected void handler(int i) {
        // Skips UI updates once the activity is finishing, because a send result can arrive after
        // the user leaves.
        if (isFinishing()) {
            return;
        }
        switch (i) {
            case MSG_GET_VERIFICATION_CODE_FAIL:
                mSendTipTextView.setText("重新发送");
                mSendTipTextView.setTextColor(Color.parseColor(darkMode ? "#66ffffff" : "#606DFF"));
                // Same end state as TimeCount.onFinish: shows the resend label and reopens the
                // gate.
                needGetVerificationCodeAgain = true;
                break;
            case MSG_GET_VERIFICATION_CODE:
                // Replaces the timer field. The previous timer has already finished, because a
                // send is only possible after onFinish or a failure.
                timeCount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
                timeCount.start();
        }
    }

    @Override
    protected void initView() {
        // Light status bar icons are requested only in day mode, where the background is white.
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        // When isMaxAspect2 returns false, the tip text gets a 48dp top margin. The cast requires
        // the tip's parent to be a LinearLayout.
        if (!ScreenUtils.isMaxAspect2(this)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTipTextView.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(this, 48.0f);
            mTipTextView.setLayoutParams(layoutParams);
        }

        toggleDarkModel();

        mPhone = getIntent().getStringExtra("phone");
        token = getIntent().getStringExtra("token");
        mMemberString = getIntent().getStringExtra("member");
        // The "xc" extra is a JSON object of extra login fields. It can carry a platform key such
        // as "qq" or "weixin", which saveMemberData later reads. An absent or null result becomes
        // an empty map.
        content = (HashMap<String, String>) JSON.parseObject(getIntent().getStringExtra("xc"), (Type) Map.class);
        // Bind mode is decided only by whether a token extra was passed. It selects the endpoint
        // and the token header in doLogin.
        isBind = (token != null);
        if (content == null) {
            content = new HashMap<>();
        }
        mTipTextView.setText(getString(R.string.str_have_send_verification_code, mPhone));
        // The countdown starts right away, because this screen opens after a code has already been
        // sent.
        timeCount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
        timeCount.start();
        // Makes each EditText cell of the verification view draw bold text. Children that are not
        // EditText are left alone.
        for (int i = 0; i < mVerificationView.getChildCount(); i++) {
            if (mVerificationView.getChildAt(i) instanceof EditText) {
                ((EditText)mVerificationView.getChildAt(i)).getPaint().setFakeBoldText(true);
            }
        }
    }

    @Override
    protected void setListener() {
        // The finish callback receives the complete code and starts verification. The callback
        // type requires a return value, so the lambda returns null.
        mVerificationView.setFinish(s -> {
            checkVerificationCode(s);
            return null;
        });
    }


    /**
     * 阿里大鱼发送验证码
     */
    private void aliDayuSendCode(String mobile) {
        CoHttp.api(LoginApi.class).aliDayuSendCode(mobile).call(this, new CoCallBack<CoInfo>() {
            @Override
            public void onStart() {
                // Closes the gate as soon as the request starts, before any result arrives.
                needGetVerificationCodeAgain = false;
            }

            @Override
            public void onSuccess(CoInfo coInfo) {
                // Success starts a fresh 60-second countdown through handler(int). Failure shows
                // the server message and reopens the resend gate.
                handle(MSG_GET_VERIFICATION_CODE);
            }

            @Override
            public void onError(CoApiError coApiError) {
                ToastUtils.showCenterMsg(coApiError.comsg);
                handle(MSG_GET_VERIFICATION_CODE_FAIL);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onCache(CoInfo coInfo) {

            }
        });
    }


    private void checkVerificationCode(String code) {
        // Without a phone number there is nothing to verify, so the loader stays hidden and no
        // request is made.
        if(TextUtils.isEmpty(mPhone))
            return;
        mLoadingLinearLayout.setVisibility(View.VISIBLE);
        // The same map is updated on every attempt, so a retry overwrites the previous mobile and
        // code.
        content.put("mobile", mPhone);
        content.put("code", code);
        doLogin(content);
    }

    @Override
    public void onBackPressed() {
        // Cancels the countdown so onTick cannot rewrite the text after leaving. The field is
        // nulled so onDestroy does not cancel it twice.
        if(timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        // Strips the clickable span and shows the remaining plain text before the activity closes.
        spannableString.clearSpans();
        mSendTipTextView.setText(spannableString);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer if the activity is destroyed without going through onBackPressed.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        super.onDestroy();
    }

    /**
     * A CountDownTimer that updates the resend text every second. Its onFinish reopens the resend
     * gate.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            if (isFinishing()) {
                return;
            }
            mSendTipTextView.setTextColor(Color.parseColor(darkMode ? "#66ffffff" : "#66161731"));
            // Integer division truncates the remaining time: 59,999 ms gives 59 seconds.
            int seconds = (int) (l / 1000);
            String text = getString(R.string.str_send_verification_code_again, seconds);
            spannableString.clearSpans();
            spannableString.clear();
            spannableString.append(text);
            // Spans a tail of the text ending two characters before its end, sized to the digit
            // count. For 45 seconds the span is [len-4, len-2), two characters. For 5 seconds it
            // is [len-3, len-2), one character. The layout therefore depends on the formatted
            // string ending with the number followed by two characters.
            spannableString.setSpan(mClickableSpanNoUnderLine, text.length() - (seconds > 9 ? 4 : 3), text.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mSendTipTextView.setText(spannableString);
            // LinkMovementMethod is needed for the clickable span to respond to touches.
            mSendTipTextView.setMovementMethod(LinkMovementMethod.getInstance());
            mSendTipTextView.setLinkTextColor(Color.parseColor("#6d79fe"));
            mSendTipTextView.setHighlightColor(Color.parseColor("#00000000"));
        }

        @Override
        public void onFinish() {
            if (isFinishing()) {
                return;
            }
            mSendTipTextView.setText("重新发送");
            mSendTipTextView.setTextColor(Color.parseColor(darkMode ? "#66ffffff" : "#606DFF"));
            needGetVerificationCodeAgain = true;
        }
    }

    private void doLogin(Map<String, String> content) {
        // The bind endpoint is used when a token was passed; otherwise the login endpoint is used.
        // Both share the same base server.
        String url = FenroRenConfig.getReleaseServer(this) + (isBind ? "user/bindMobile" : "user/login");
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("ver", "1");
        if (isBind) {
            headerMap.put("token", token);
        }
        // Drops sig, timestamp and nonce from the shared map before each post, so values from an
        // earlier attempt or from the "xc" extra are not sent again.
        content.remove("sig");
        content.remove("timestamp");
        content.remove("nonce");
        HttpUtils.postFormDataAndSig(this, url, content, headerMap, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingLinearLayout.setVisibility(View.GONE);
                ToastUtils.showImgToast(GetLoginCodeActivity.this, "登录失败。再试试？", R.drawable.ic_login_failure);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                mLoadingLinearLayout.setVisibility(View.GONE);
                // Status 1 means success. Any other status shows the server message and clears the
                // input for another try.
                if (jsonResult.getStatus() == 1) {
                    Member member = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), Member.class);
                    // A bind response without member data falls back to the member JSON passed in
                    // by the caller, updated with the phone just bound.
                    if (member == null && isBind) {
                        member = JSON.parseObject(mMemberString, Member.class);
                        member.setMobile(content.get("mobile"));
                    }
                    saveMemberData(member);
                } else {
                    ToastUtils.showCenterMsg(jsonResult.getMsg());
                    mVerificationView.clear();
                    // Status 18 closes the screen. Other failure statuses keep it open.
                    if(jsonResult.getStatus() == 18) {
                        finish();
                    }
                }
            }
        });
    }

    private void saveMemberData(Member member) {
        // Push tags are reset and the base tags queued even when the member is null or has no
        // token. In that case nothing else happens and the screen stays open.
        FenroRenPushUtils.resetPushStr();
        FenroRenPushUtils.addUnsubscribePushTag(this, "p_9_m_1");
        FenroRenPushUtils.addSubscribePushTag(this, "all");
        if (member != null && !TextUtils.isEmpty(member.getToken())) {
            ToastUtils.showImgToast(this, "登录成功", R.drawable.ic_login_success);
            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
            String token = member.getToken();
            if (FenroRenPushUtils.getPushChannel() == 1) {
                // On push channel 1, only the first 10 characters of the token are used, so the
                // token must be at least 10 characters long.
                token = token.substring(0, 10);
            }
            // The alias is member id, underscore and token, with "test" prefixed outside release
            // builds. For example, id 42 gives "42_<token>" in release and "test42_<token>"
            // otherwise.
            FenroRenPushUtils.setAlias(this, (FenroRenConfig.isRelease(GetLoginCodeActivity.this) ? "" : "test") + member.getId() + "_" + token, "XC");
            // Each push setting equal to 1 subscribes its tag, and any other value unsubscribes
            // it. The music-update and article-recommend settings are also mirrored into shared
            // preferences.
            if (member.getPush_config().getConfig_praise_collect() == 1) {
                FenroRenPushUtils.addSubscribePushTag(this, "config_praise_collect");
            } else {
                FenroRenPushUtils.addUnsubscribePushTag(this, "config_praise_collect");
            }
            if (member.getPush_config().getConfig_comment_reply() == 1) {
                FenroRenPushUtils.addSubscribePushTag(this, "config_comment_reply");
            } else {
                FenroRenPushUtils.addUnsubscribePushTag(this, "config_comment_reply");
            }
            if (member.getPush_config().getConfig_music_update() == 1) {
                FenroRenPushUtils.addSubscribePushTag(this, "config_music_update");
                BaseApplicationLike.getInstance().sp.edit().putBoolean("config_music_update", true).apply();
            } else {
                FenroRenPushUtils.addUnsubscribePushTag(this, "config_music_update");
                BaseApplicationLike.getInstance().sp.edit().putBoolean("config_music_update", false).apply();
            }
            if (member.getPush_config().getConfig_article_recommend() == 1) {
                FenroRenPushUtils.addSubscribePushTag(this, "config_article_recommend");
                BaseApplicationLike.getInstance().sp.edit().putBoolean("config_article_recommend", true).apply();
            } else {
                FenroRenPushUtils.addUnsubscribePushTag(this, "config_article_recommend");
                BaseApplicationLike.getInstance().sp.edit().putBoolean("config_article_recommend", false).apply();
            }
            FenroRenPushUtils.subscribeAllPushTag(this);
            FenroRenPushUtils.unSubscribeAllPushTag(this);
            // Records the login way from the first platform key found in the request map, checked
            // in this order. -1 is stored when none is present, as in a plain phone login.
            if (content.containsKey("qq")) {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 1);
            } else if (content.containsKey("weixin")) {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 0);
            } else if (content.containsKey("weibo")) {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 2);
            } else if (content.containsKey("facebook")) {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 4);
            } else if (content.containsKey("google")) {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 3);
            } else if (content.containsKey("token_shanyan")) {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 9);
            } else if (content.containsKey("huawei")) {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 5);
            } else if (content.containsKey("vivo")) {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 6);
            } else if (content.containsKey("oppo")) {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 7);
            } else if (content.containsKey("xiaomi")) {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", 8);
            }else {
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("lastLoginWay", -1);
            }
            BaseApplicationLike.getInstance().saveSharePreference("last_login_phone_num", mPhone);

            // Starts the login sync service with code 100 and the tools service timer, then posts
            // "loginSuccess" on the bus.
            startService(new Intent(GetLoginCodeActivity.this, LoginSyncIntentService.class).putExtra("code", 100));
            startService(new Intent(GetLoginCodeActivity.this, ToolsService.class)
                    .setAction("ACTION_SYNC_USER_START_TIMER"));
            OttoBus.getInstance().post("loginSuccess");
            FenroRenUtils.initBrainList(GetLoginCodeActivity.this, new FenroRenUtils.LoadBrainListListener() {
                @Override
                public void onFinish() {
                    // The brain list can finish loading after the activity is gone. Only while it
                    // is alive does the screen set RESULT_OK and close through onBackPressed,
                    // which also cancels the timer.
                    if (!isDestroyed()) {
                        dismissLoadingDialog();
                        setResult(RESULT_OK);
                        GetLoginCodeActivity.this.onBackPressed();
                    }
                }
            });
        }
    }

    /**
     * Applies the dark or day background and lowers the alpha of the header and tip text. It reads
     * darkMode, so it must run after onCreate has set that field.
     */
    private void toggleDarkModel(){
        mRootRelativeLayout.setBackgroundColor(Color.parseColor(darkMode?"#18181c":"#FFFFFF"));
        mBackIconTextView2.setAlpha(darkMode ? 0.9f : 1);
        mTitleTextView.setAlpha(darkMode ? 0.9f : 1);
        mTipTextView.setAlpha(darkMode ? 0.7f : 0.6f);
    }
}
