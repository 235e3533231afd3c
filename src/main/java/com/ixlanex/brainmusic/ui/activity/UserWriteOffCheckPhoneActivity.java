/*
 * First step of account deletion: the screen sends a deletion verification code to the signed-in
 * member's mobile as soon as its view is set up, then lets the user type the code and pass it,
 * with the mobile, to UserWriteOffCommandActivity. A successful send reply passes
 * MSG_GET_VERIFICATION_CODE to handle, and handler(int) reacts to that id by starting a 60-second
 * TimeCount. The countdown keeps the resend button disabled and shows the remaining seconds. A
 * text watcher enables the confirm button, the click checks the code again, and onDestroy cancels
 * the timer.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

import java.util.HashMap;
import java.util.Map;

public class UserWriteOffCheckPhoneActivity extends BaseHandlerActivity {
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    IconTextView loginIconCode;
    EditText etLoginCode;
    TextView tvLoginVerification;
    TextView tvNeedHelp;
    TextView tvOk;
    TextView tvPhoneNumber;

    private static final int MSG_GET_VERIFICATION_CODE_FAIL = 0x7e;

    private boolean darkMode;

    private static final int MSG_GET_VERIFICATION_CODE = 0x1fb;//验证码获取结果
    private static final int MILLIS_IN_FUTURE = 60000;//计时器总时长为60秒
    private static final int COUNT_DOWN_INTERVAL = 1000;//计时器1秒间隔
    /**
     * Current countdown; null until the first successful send, and replaced by a new instance on
     * each later one.
     */
    private TimeCount timeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before setContentView, because the layout is inflated with the
        // theme active at that moment; the dark flag is also kept for the status bar icons in
        // initView.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        }else{
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_user_write_off_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        // Dark status bar icons only in day mode.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        tvTitleTitle.setText("帐号注销");
        // getMember() or its mobile may be unavailable; the exception is printed and the prompt
        // keeps its layout text.
        try {
            tvPhoneNumber.setText("请输入手机号码 " +BaseApplicationLike.getInstance().getMember().getMobile() + " 的验证码");
        }catch (Exception e){
            e.printStackTrace();
        }
        // A code is requested right away, so opening the screen already sends one.
        getVerification();
    }

    @Override
    protected void setListener() {
        etLoginCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Confirm is enabled from four characters upward, but onViewClicked requires
                // exactly four: for "12345" the button is enabled and the click only shows a
                // toast.
                if (etLoginCode.getText().toString().length() >= 4) {
                    tvOk.setEnabled(true);
                    tvOk.setClickable(true);
                }else{
                    tvOk.setEnabled(false);
                    tvOk.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void handler(int msg) {
        // Only the send-success id is handled; any other id has no effect.
        switch (msg){
            case MSG_GET_VERIFICATION_CODE:
                dismissLoadingDialog();
                Utils.showToast(this, R.string.str_tips_post_success);
                // A 60000 ms timer ticking every 1000 ms, so about sixty ticks.
                timeCount = new TimeCount(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL);
                timeCount.start();
                // This enabling is short-lived: the timer's onTick disables the button again until
                // onFinish.
                tvLoginVerification.setClickable(true);
                tvLoginVerification.setEnabled(true);
                break;
        }
    }

    public void onViewClicked() {
        // Length is counted on the raw text, so spaces count as characters.
        if (etLoginCode.getText().length() != 4) {
            Utils.showToast(this, "请输入正确的验证码");
        }else{
            try {
                // The code is not checked here; it travels as the "code" extra and is sent with
                // the deletion request on the next screen. If the member lookup throws, nothing is
                // started.
                startActivity(new Intent(this, UserWriteOffCommandActivity.class)
                        .putExtra("code", etLoginCode.getText().toString())
                        .putExtra("mobile", BaseApplicationLike.getInstance().getMember().getMobile()));
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 验证码计时器
     */
    private class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时器计时过程中
            tvLoginVerification.setClickable(false);
            tvLoginVerification.setEnabled(false);
            // Shows whole seconds left by integer division, e.g. 42,700 ms left gives 42.
            tvLoginVerification.setText(getStringRes(R.string.str_login_resend, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {//计时器完成
            // Restores the label and lets the user request another code.
            tvLoginVerification.setText(getStringRes(R.string.str_login_get_code));
            tvLoginVerification.setClickable(true);
            tvLoginVerification.setEnabled(true);
        }
    }

    /**
     * Posts the mobile with action "deleteUser" to the release server's user/sendVerifyCode, with
     * the ver=1 signature parameters passed separately. A status of 1 means sent; any other status
     * starts no countdown and re-enables the resend button. Both onError and onNext close the
     * loading dialog.
     */
    private void aliDayuSendCode(final String mobile) {
        String url = FenroRenConfig.getReleaseServer(this) + "user/sendVerifyCode";

        Map<String, String> formData = new HashMap<>();
        Map<String, String> sigParams = new HashMap<>();
        formData.put("mobile", mobile);
        formData.put("action","deleteUser");
        sigParams.put("ver","1");

        HttpUtils.postFormDataAndSig(this, url, formData, sigParams, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                dismissLoadingDialog();
                if (jsonResult.getStatus() == 1) {
                    // Passes the id that the handler(int) switch checks before starting the
                    // countdown.
                    handle(MSG_GET_VERIFICATION_CODE);
                } else {
                    tvLoginVerification.setClickable(true);
                    tvLoginVerification.setEnabled(true);
                }
            }
        });
    }

    /**
     * Also bound to the resend button. If the member or mobile lookup throws, the exception is
     * printed and no request goes out.
     */
    public void getVerification() {
        try {
            aliDayuSendCode(BaseApplicationLike.getInstance().getMember().getMobile());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onClickBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so onTick and onFinish don't update the views of a destroyed
        // activity. timeCount is null when no send ever succeeded.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    public void onClickNeedHelp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("无法收到验证码？");
        builder.setMessage("如果您的旧手机号码已经停止使用，且无法接收短信，可以先在手机号绑定的设置中更换为新号码。");
        // The positive button has no action of its own; tapping it just closes the dialog.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }
}
