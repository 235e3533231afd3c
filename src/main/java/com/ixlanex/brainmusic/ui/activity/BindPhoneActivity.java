/*
 * Screen that binds a mobile number to the logged-in member: the user requests an SMS code, then
 * submits number and code to the server. A code can be sent through SMSSDK or through the server's
 * sendVerifyCode endpoint, and the useAliDayu flag picks between them. That flag is set by the
 * platform query at start-up, by an SMSSDK failure or by the end of the resend countdown. Callback
 * results come back through handle() keys that the handler() switch turns into toasts, the
 * countdown and button state. The member loaded at start supplies the token for the bind call, and
 * a login screen is launched first if loading it fails.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.SpaceEditText;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.VerifyCodePlatform;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindPhoneActivity extends BaseHandlerActivity {
    LinearLayout tvTitleBack;
    LinearLayout tvTitleClose;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    ImageView loginIconPhone;
    SpaceEditText etLoginPhone;
    ImageView loginIconCode;
    EditText etLoginCode;
    TextView tvLoginSubmit;
    RelativeLayout layoutLoginPhone;
    RelativeLayout layoutRoot;
    TextView tvVerification;
    /**
     * The countdown runs 60000 ms in 1000 ms steps; onTick shows whole seconds by integer
     * division, so 59500 ms remaining reads as 59.
     */
    private static final int MILLIS_IN_FUTURE = 60000;
    private static final int COUNT_DOWN_INTERVAL = 1000;
    /**
     * Keys passed to handle() from the SMS and server callbacks and matched in handler().
     */
    private static final int MSG_GET_VERIFICATION_CODE = 400;
    private static final int MSG_GET_VERIFICATION_CODE_FAIL = 459;
    /**
     * Request code that ties the login screen's result back to onActivityResult.
     */
    private static final int LOGIN_REQUEST = 101;
    /**
     * When true and the country code is 86, codes are requested from the server instead of SMSSDK;
     * nothing in this class sets it back to false.
     */
    boolean useAliDayu = false;

    private Member member;
    /**
     * Sent to SMSSDK as text; the mobile-format check and the server route both apply only when it
     * is 86.
     */
    private int countryCode = 86;

    private TimeCount timeCount;
    private EventHandler eventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Views must be bound before the bus registration or any later code touches the fields;
        // onDestroy undoes the registration.
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void initView() {
        // The platform query is asynchronous, so a get-code tap made before it answers uses
        // whatever useAliDayu holds at that moment.
        getInitialCodePlatform();
        // Its answer arrives in the event handler as event 1, which only logs the data.
        SMSSDK.getSupportedCountries();
        initSMSHandler();
        // On versions newer than KitKat, the root is padded by the status bar height because the
        // status bar is made translucent just below and content would otherwise sit under it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            layoutRoot.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        }
        StatusBarUtils.statusBarLightMode(this, true);
        StatusBarUtil.setTranslucent(this,0);
        layoutGeneralTitleBg.setBackgroundResource(R.color.transparent);
        tvTitleTitle.setText(R.string.str_bind_phone_title);

        loadBindInfo();
    }

    /**
     * If reading the member throws, the login screen is opened for a result, and onActivityResult
     * calls this again after a successful login.
     */
    private void loadBindInfo(){
        try {
            member = BaseApplicationLike.getInstance().getMember();
        }catch (Exception e){
            startActivityForResult(new Intent(BindPhoneActivity.this, NewLoginActivity.class), LOGIN_REQUEST);
        }
    }

    /**
     * A successful login reloads the member. A cancelled or failed login closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST){
            if(resultCode == Activity.RESULT_OK && FenroRenUtils.isLogin()){
                loadBindInfo();
            }else{
                finish();
            }
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int handler_key) {
        // Both branches close the loading dialog and re-enable the get-code view; on success the
        // new countdown's ticks disable it again until the countdown finishes.
        switch (handler_key) {
            case MSG_GET_VERIFICATION_CODE:
                dismissLoadingDialog();
                Utils.showToast(this, R.string.str_tips_post_success);
                timeCount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
                timeCount.start();
                tvVerification.setClickable(true);
                tvVerification.setEnabled(true);
                break;
            case MSG_GET_VERIFICATION_CODE_FAIL:
                dismissLoadingDialog();
                Utils.showToast(this, R.string.str_tips_post_fail);
                tvVerification.setClickable(true);
                tvVerification.setEnabled(true);
                break;
        }
    }

    public void onClickBack() {
        finish();
    }

    /**
     * SMSSDK reports each request through afterEvent; any result other than complete is treated as
     * a failure, with data cast to a Throwable.
     */
    public void initSMSHandler() {
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    if (event == 1) {
                        //返回支持发送验证码的国家列表
                        String dataStr = JSON.toJSONString(data);
                        System.out.println("dataStr:" + dataStr);
                    } else if (event == 2) {
                        //获取验证码成功
                        handle(MSG_GET_VERIFICATION_CODE);
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    // After an SMSSDK failure, the next request for country 86 goes through the
                    // server endpoint.
                    useAliDayu = true;
                    handle(MSG_GET_VERIFICATION_CODE_FAIL);
                }
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
    }


    /**
     * Checks run in order (region, non-empty phone, then format for 86), and each failed check
     * shows a toast and leaves the view enabled. Once they pass, the view stays disabled until a
     * success or failure callback re-enables it, which blocks duplicate requests.
     */
    void getVerification() {
        if (countryCode <= 0) {
            Utils.showToast(this, R.string.str_tips_select_region);
            return;
        }
        if (TextUtils.isEmpty(etLoginPhone.getTextWithoutSpace())) {
            Utils.showToast(this, R.string.str_tips_write_phone);
            return;
        }
        if (countryCode == 86 && !Utils.isMobileNO(etLoginPhone.getTextWithoutSpace())) {
            Utils.showToast(this, R.string.str_tips_write_real_phone);
            return;
        }
        tvVerification.setClickable(false);
        tvVerification.setEnabled(false);
        showLoadingDialog();
        // The server route is taken only when both the flag is set and the country code is 86;
        // otherwise SMSSDK is used.
        if (useAliDayu && countryCode == 86) {
            aliDayuSendCode(etLoginPhone.getTextWithoutSpace());
        } else {
            SMSSDK.getVerificationCode(countryCode + "", etLoginPhone.getTextWithoutSpace());
        }

    }

    /**
     * Posts the number with action bindMobile; a status of 1 is handled as success through the
     * same key as SMSSDK, while any other status or an error only re-enables the get-code view.
     */
    private void aliDayuSendCode(final String mobile) {
        String url = FenroRenConfig.getReleaseServer(this) + "user/sendVerifyCode";
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> headers = new HashMap<String, String>();
        params.put("mobile", String.valueOf(mobile));
        params.put("action", "bindMobile");
        headers.put("ver", "1");
        HttpUtils.postFormDataAndSig(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                tvVerification.setClickable(true);
                tvVerification.setEnabled(true);
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                dismissLoadingDialog();
                if (result.getStatus() != 1) {
                    tvVerification.setClickable(true);
                    tvVerification.setEnabled(true);
                    return;
                }
                handle(MSG_GET_VERIFICATION_CODE);
            }
        });
    }

    /**
     * Drives the resend label; inner class so it can reach tvVerification and useAliDayu.
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled on every tick because handler() re-enables the view just before starting
            // the timer.
            tvVerification.setClickable(false);
            tvVerification.setEnabled(false);
            tvVerification.setText(getStringRes(R.string.str_login_resend, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            tvVerification.setText(getStringRes(R.string.str_login_get_code));
            tvVerification.setClickable(true);
            tvVerification.setEnabled(true);
            // Once a countdown ends, a resend for country 86 goes through the server endpoint.
            useAliDayu = true;
        }
    }


    @Override
    public void onBackPressed() {
        // Marks the result as cancelled before the default back handling closes the screen.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from updating the view after the screen is gone, and
        // unregistering the handler stops further SMSSDK callbacks to this activity.
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        SMSSDK.unregisterEventHandler(eventHandler);
        if (timeCount != null) {
            timeCount.cancel();
        }
        timeCount = null;
    }

    /**
     * Sends the mobile and code with the member's token. On status 1 it stores the new mobile on
     * the member, saves the member under "member", returns RESULT_OK and closes. Any other status,
     * or an error, re-enables submit for another try.
     */
    private void doBind(final Map<String,String> content){
        showLoadingDialog();
        String url = FenroRenConfig.getReleaseServer(this) + "user/bindMobile";
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("ver", "1");
        headers.put("token", member.getToken());
        // Submit stays disabled while the request is pending so a second tap cannot send a
        // duplicate bind.
        tvLoginSubmit.setClickable(false);
        tvLoginSubmit.setEnabled(false);
        HttpUtils.postFormDataAndSig(this, url, content, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
                tvLoginSubmit.setClickable(true);
                tvLoginSubmit.setEnabled(true);
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                dismissLoadingDialog();
                if (result.getStatus() != 1) {
                    tvLoginSubmit.setClickable(true);
                    tvLoginSubmit.setEnabled(true);
                    return;
                }
                member.setMobile(content.get("mobile"));
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member",member);
                setResult(Activity.RESULT_OK);
                Utils.showToast(BindPhoneActivity.this,R.string.str_tips_bind_success);
                finish();
            }
        });
    }

    /**
     * An empty phone returns with no toast. The params are built first but are sent only if a
     * region is set and the code is non-empty, and unlike getVerification the phone format is not
     * checked here.
     */
    public void onClickSubmitPhoneLogin() {
        if(TextUtils.isEmpty(etLoginPhone.getTextWithoutSpace())){
            return;
        }
        final Map<String, String> params = new HashMap<String, String>();
        params.put("mobile", etLoginPhone.getTextWithoutSpace());
        params.put("code", etLoginCode.getText().toString());
        if (countryCode <= 0) {
            Utils.showToast(this, R.string.str_tips_select_region);
            return;
        }
        if (TextUtils.isEmpty(etLoginCode.getText().toString())) {
            Utils.showToast(this, R.string.str_tips_write_code);
            return;
        }
        doBind(params);
    }

    /**
     * Queries the code platforms, sorts them by platform_index ascending and sets useAliDayu only
     * when the first entry's platform_id is 2. For example, entries (index 2, id 1) and (index 1,
     * id 2) sort to id 2 first, so the flag is set.
     */
    private void getInitialCodePlatform(){
        String url = FenroRenConfig.getUrl(this, "verifycode/platform");
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> headers = new HashMap<String, String>();
        params.put("a", "a");
        headers.put("ver", "1");
        HttpUtils.getByMap(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult result) {
                // A null result or a status other than 1 leaves the flag as it was.
                if (result != null && result.getStatus() == 1) {
                  List<VerifyCodePlatform> list = JSON.parseArray(JSON.toJSONString(result.getData()),VerifyCodePlatform.class);
                    // An empty list leaves useAliDayu unchanged.
                    if(ListUtils.isEmpty(list))return;
                    Collections.sort(list, new Comparator<VerifyCodePlatform>() {
                        @Override
                        public int compare(VerifyCodePlatform o1, VerifyCodePlatform o2) {
                            return Integer.compare(o1.getPlatform_index(),o2.getPlatform_index());
                        }
                    });
                    if(list.get(0).getPlatform_id() == 2){
                        useAliDayu = true;
                    }
                }
            }
        });
    }
}
