/*
 * Runs a phone verification dialog that either binds a mobile number to an existing member or logs
 * in with a number, depending on which constructor is used. onCreate binds the views, registers an
 * SMSSDK event handler, watches both inputs to gate the submit button, and asks the server which
 * code platform to prefer. getVerification sends a code through SMSSDK or the server's
 * sendVerifyCode route, and both paths end in observerSuccess, which starts a 60-second resend
 * countdown, or in observerFail. onClickSubmitPhoneLogin posts the number and code to user/login
 * or user/bindMobile and reports the outcome through BindPhoneListener.
 */
package com.ixlanex.brainmusic;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.FullScreenDialog;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.SpaceEditText;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.VerifyCodePlatform;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class BindPhoneDialog extends FullScreenDialog {

    MyImageView tvIcon;
    IconTextView loginIconPhone;
    SpaceEditText etLoginPhone;
    IconTextView loginIconCode;
    EditText etLoginCode;
    TextView tvVerification;
    TextView tvLoginSubmit;
    LinearLayout layoutClose;
    private Member member;
    private BindPhoneListener bindPhoneListener;
    /**
     * When false, the close layout is hidden, touching outside does not cancel, and an exception
     * in the post-bind save steps does not sign the user out.
     */
    public boolean canCancel = true;

    /**
     * Re-evaluates the submit button after every edit to either input; the other two callbacks do
     * nothing.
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
     * Non-null only through the login constructor. Its presence switches submit to login mode, and
     * it is the map that gets posted and later handed to onLoginSuccess.
     */
    private Map<String, String> content;

    /**
     * Login mode: no member is set, and the dialog cannot be closed with the close layout or by an
     * outside touch.
     */
    public BindPhoneDialog(Context context, Map<String, String> content, BindPhoneListener bindPhoneListener) {
        super(context);
        this.content = content;
        this.canCancel = false;
        this.bindPhoneListener = bindPhoneListener;
    }

    /**
     * Bind mode: member must be non-null because isCpAccount is read here, and when it returns
     * true the dialog becomes uncancellable.
     */
    public BindPhoneDialog(Context context, Member member, BindPhoneListener bindPhoneListener) {
        super(context);
        this.member = member;
        this.canCancel = !member.isCpAccount();
        this.bindPhoneListener = bindPhoneListener;
    }

    public BindPhoneListener getBindPhoneListener() {
        return bindPhoneListener;
    }

    public void setBindPhoneListener(BindPhoneListener bindPhoneListener) {
        this.bindPhoneListener = bindPhoneListener;
    }

    /**
     * Bound to layout_close. It notifies onCancel first and then dismisses, which also unregisters
     * the SMS handler.
     */
    public void onClickClose() {
        if (bindPhoneListener != null)
            bindPhoneListener.onCancel();
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_bind_phone, null);
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } catch (Exception e) {

        }
        setContentView(view);
        ButterKnife.bind(this);
        // The handler is registered before any code can be requested, and dismiss unregisters it.
        initSMSHandler();
        setListener();
        if (!canCancel){
            layoutClose.setVisibility(View.GONE);
        }
        setCanceledOnTouchOutside(canCancel);
        getInitialCodePlatform();
    }

    private void setListener() {
        etLoginPhone.addTextChangedListener(watcher);
        etLoginCode.addTextChangedListener(watcher);

    }

    /**
     * Enabled only with a non-empty code and exactly 11 digits once spaces are stripped. A number
     * typed as groups of 3, 4 and 4 digits passes, while 10 digits keeps the button disabled.
     */
    private boolean isEnablePhoneLoginButton() {
        if (TextUtils.isEmpty(etLoginCode.getText().toString()))
            return false;
        if (TextUtils.isEmpty(etLoginPhone.getTextWithoutSpace()))
            return false;
        if (etLoginPhone.getTextWithoutSpace().length() != 11)
            return false;
        return true;
    }

    public void onClickSubmitPhoneLogin() {
        if (TextUtils.isEmpty(etLoginPhone.getTextWithoutSpace()))
            return;
        // The mode follows content: the login constructor leads to user/login, the member
        // constructor to user/bindMobile.
        boolean login = false;
        if (content!=null) login = true;
        // In login mode this is the caller's own map, so mobile and code are written into it. The
        // sig, timestamp and nonce keys are dropped first, so each submit starts without them.
        Map<String,String> content = this.content == null?new HashMap<String, String>():this.content;
        if (this.content!=null){
            content.remove("sig");
            content.remove("timestamp");
            content.remove("nonce");
        }
        content.put("mobile", etLoginPhone.getTextWithoutSpace());
        content.put("code", etLoginCode.getText().toString());
        if (countryCode <= 0) {
            Utils.showToast(getContext(), "请选择地区");
            return;
        }
        if (TextUtils.isEmpty(etLoginCode.getText().toString())) {
            Utils.showToast(getContext(), "请填写验证码");
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + (login?"user/login":"user/bindMobile");
        Map<String, String> params = new HashMap<>();
        params.put("ver", "1");
        // Only bind mode sends the member token; login mode sends no token.
        if (!login) {
            if (member!=null)
                params.put("token", member.getToken());
        }
        // The button stays disabled until a failure path re-enables it; a successful response
        // dismisses the dialog instead.
        tvLoginSubmit.setClickable(false);
        tvLoginSubmit.setEnabled(false);
        boolean finalLogin = login;
        Map<String,String> finalContent = content;
        HttpUtils.postFormDataAndSig(getContext(), url, content, params, new JsonResultSubscriber(getContext()) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tvLoginSubmit.setClickable(true);
                tvLoginSubmit.setEnabled(true);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Any status other than 1 counts as failure and re-enables submit so the user can
                // retry.
                if (jsonResult.getStatus() != 1) {
                    tvLoginSubmit.setClickable(true);
                    tvLoginSubmit.setEnabled(true);
                    return;
                }
                if (finalLogin){
                    if (bindPhoneListener!=null){
                        // The response data is round-tripped through JSON text to turn it into a
                        // Member.
                        Member member = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), Member.class);
                        // Hands back the same map that was posted, now holding mobile and code.
                        bindPhoneListener.onLoginSuccess(BindPhoneDialog.this.content,member);
                    }
                    dismiss();
                    return;
                }

                if (member==null)
                    return;
                try {
                    // The bound number is stored on the member and saved under the key member
                    // before the success toast and callback.
                    member.setMobile(finalContent.get("mobile"));
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                    Utils.showToast(getContext(), R.string.str_tips_bind_success);
                    if (bindPhoneListener!=null){
                        bindPhoneListener.onSuccess();
                    }
                    dismiss();
                } catch (Exception e) {
                    // If any post-bind step throws, a cancellable dialog signs the user out, then
                    // onFail is reported, and the dialog closes either way.
                    e.printStackTrace();
                    if (canCancel)
                        FenroRenUtils.signOut(getContext());
                    if (bindPhoneListener!=null)
                        bindPhoneListener.onFail();
                    dismiss();
                }
            }
        });
    }

    /**
     * Replaced by a new countdown on each successful code send.
     */
    private TimeCount timeCount;

    /**
     * A 60000 ms countdown ticking every 1000 ms gives the 60-second resend wait.
     */
    private static final int MILLIS_IN_FUTURE = 60000;
    private static final int COUNT_DOWN_INTERVAL = 1000;


    private EventHandler eh;
    /**
     * Starts at 86, which enables the isMobileNO check and makes the server send route eligible.
     */
    private int countryCode = 86;
    /**
     * Set true by the platform query, by any failed SMSSDK event and whenever a countdown
     * finishes. Once it is true, later sends for country code 86 go to the server route.
     */
    boolean useAliDayu = false;

    /**
     * Checks run in order: region, non-empty number, then number format for 86 only. The first
     * failure shows its toast and leaves the button usable; past all three, the button is disabled
     * until observerSuccess or observerFail re-enables it.
     */
    void getVerification() {
        if (countryCode <= 0) {
            Utils.showToast(getContext(), R.string.str_tips_select_region);
            return;
        }
        if (TextUtils.isEmpty(etLoginPhone.getTextWithoutSpace())) {
            Utils.showToast(getContext(), R.string.str_tips_write_phone);
            return;
        }
        if (countryCode == 86 && !Utils.isMobileNO(etLoginPhone.getTextWithoutSpace())) {
            Utils.showToast(getContext(), R.string.str_tips_write_real_phone);
            return;
        }
        tvVerification.setClickable(false);
        tvVerification.setEnabled(false);
        if (useAliDayu && countryCode == 86) {
            aliDayuSendCode(etLoginPhone.getTextWithoutSpace());
        } else {
            // SMSSDK takes the country code as a string, for example "86", and reports back
            // through the handler registered in initSMSHandler.
            SMSSDK.getVerificationCode(countryCode + "", etLoginPhone.getTextWithoutSpace());
        }
    }

    @Override
    public void dismiss() {
        // Unregisters before dismissing, so the handler built for this dialog stops receiving
        // SMSSDK events.
        SMSSDK.unregisterEventHandler(eh);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (bindPhoneListener!=null)
            bindPhoneListener.onCancel();
        super.onBackPressed();
    }

    public void initSMSHandler() {
        SMSSDK.registerEventHandler(eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Any result other than -1 is treated as failure. The data is cast to Throwable
                // and printed, the next send is switched to the server route, and observerFail
                // runs through Utils.delayLoad with zero delay.
                if (result != -1) {
                    ((Throwable) data).printStackTrace();
                    useAliDayu = true;
                    Utils.delayLoad(0, observerFail);
                    return;
                }

                if (event == 2) {
                    //验证码发送成功
                    Utils.delayLoad(0, observerSuccess);
                } else if (event == 1) {
                    String dataStr = JSON.toJSONString(data);
                    System.out.println(("dataStr:" + dataStr));

                }
            }
        });
    }

    /**
     * Drives the resend label. Each tick disables the button and shows the whole seconds left, so
     * 42700 ms becomes 42, and the finish restores the label and re-enables the button.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvVerification.setText(getContext().getString(R.string.str_login_get_code));
            tvVerification.setClickable(true);
            tvVerification.setEnabled(true);
            useAliDayu = true;
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvVerification.setClickable(false);
            tvVerification.setEnabled(false);
            tvVerification.setText(getContext().getString(R.string.str_login_resend, millisUntilFinished / 1000));
        }
    }

    /**
     * Only onNext acts: it shows a failure toast and re-enables the verification button so the
     * user can request a code again.
     */
    private Observer observerFail = new Observer<Long>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Long aLong) {
            Utils.showToast(getContext(), R.string.str_tips_post_fail);
            tvVerification.setClickable(true);
            tvVerification.setEnabled(true);
        }
    };
    /**
     * Shows the success toast and starts a fresh 60-second TimeCount, whose ticks then keep the
     * verification button disabled until the countdown finishes.
     */
    private Observer observerSuccess = new Observer<Long>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Long aLong) {
            Utils.showToast(getContext(), R.string.str_tips_post_success);
            timeCount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
            timeCount.start();
            tvVerification.setClickable(true);
            tvVerification.setEnabled(true);
        }
    };

    /**
     * Asks the server to send the code, with the number in the form map and ver in the extra map,
     * as in the other posts here. A status of 1 leads to observerSuccess, anything else to
     * observerFail.
     */
    private void aliDayuSendCode(final String phone) {
        String url = FenroRenConfig.getReleaseServer(getContext()) + "user/sendVerifyCode";
        Map<String, String> params = new HashMap<>();
        Map<String, String> extraParams = new HashMap<>();
        params.put("mobile", phone + "");
        extraParams.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(), url, params, extraParams, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    Utils.delayLoad(0, observerFail);
                    return;
                }
                Utils.delayLoad(0, observerSuccess);
            }
        });
    }

    /**
     * Fetches the list of code platforms. If the entry with the lowest platform_index has
     * platform_id 2, later sends for 86 are routed through the server.
     */
    private void getInitialCodePlatform() {
        String url = FenroRenConfig.getUrl(getContext(), "verifycode/platform");
        Map<String, String> params = new HashMap<>();
        Map<String, String> extraParams = new HashMap<>();
        params.put("a", "a");
        extraParams.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, params, extraParams, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                if (jsonResult == null || jsonResult.getStatus() != 1) {
                    return;
                }
                List<VerifyCodePlatform> verifyCodePlatforms = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), VerifyCodePlatform.class);
                // The list is sorted lowest platform_index first. An empty list leaves useAliDayu
                // unchanged.
                if (!ListUtils.isEmpty(verifyCodePlatforms)) {
                    Collections.sort(verifyCodePlatforms, new Comparator<VerifyCodePlatform>() {
                        @Override
                        public int compare(VerifyCodePlatform verifyCodePlatform, VerifyCodePlatform t1) {
                            return Integer.compare(verifyCodePlatform.getPlatform_index(), t1.getPlatform_index());
                        }
                    });
                    // After sorting, index 0 holds the lowest platform_index; for example, entries
                    // with indexes 3 and 1 put the one with index 1 first.
                    VerifyCodePlatform verifyCodePlatform = verifyCodePlatforms.get(0);
                    if (verifyCodePlatform.getPlatform_id() == 2) {
                        useAliDayu = true;
                    }
                }
            }
        });
    }

    /**
     * Outcomes of the dialog: onCancel for close or back, onLoginSuccess in login mode, and
     * onSuccess or onFail after a bind response.
     */
    public interface BindPhoneListener {
        void onCancel();

        void onFail();

        void onSuccess();

        void onLoginSuccess(Map<String, String> content, Member member);
    }
}
