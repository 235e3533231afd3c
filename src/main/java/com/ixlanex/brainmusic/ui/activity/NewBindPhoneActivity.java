/*
 * Lets the user enter an 11-character phone number and go on to the verification-code screen to
 * bind it. onCreate reads the dark-mode flag, and initView reads the "member" and "xc" extras,
 * applies colours and decides whether the back button is shown. After every edit, the text watcher
 * enables or disables the get-code button. A tap then opens GetLoginCodeActivity straight away for
 * numbers starting with "2" or "3"; for other numbers it first asks the server to send a code and
 * opens the screen only when the reply has status 1. When that screen returns RESULT_OK for
 * request 10002, the result is passed on and this screen closes.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.IconTextView;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;

import java.util.HashMap;
import java.util.Map;

public class NewBindPhoneActivity extends BaseHandlerFragmentActivity {

    @Bind(R.id.tv_title)
    TextView mTitleTextView;

    @Bind(R.id.iv_clear)
    ImageView mClearImageView;

    @Bind(R.id.et_login_phone)
    EditText etLoginPhone;

    @Bind(R.id.itv_back)
    IconTextView mCloseIconTextView2;

    @Bind(R.id.tv_phone_area_code)
    TextView mAreaCodeTextView;

    @Bind(R.id.tv_get_code_text)
    TextView mGetCodeTextTextView;

    @Bind(R.id.layout_root)
    RelativeLayout mRootRelativeLayout;

    @Bind(R.id.rcrl_edit)
    RoundCornerRelativeLayout mEditRoundCornerRelativeLayout;

    @Bind(R.id.rcrl_get_code)
    RoundCornerRelativeLayout mGetCodeRoundCornerRelativeLayout;

    /**
     * Read from shared preferences in onCreate. It picks the colours in toggleDarkMode and the
     * clear-icon image in the watcher.
     */
    private boolean darkMode;

    /**
     * True only when the "member" extra parses and is not a cp account. While it is false,
     * initView hides the back button.
     */
    public boolean canCancel;

    /**
     * Rewritten by the watcher after each edit. While it is false, getVerificationCode returns
     * without doing anything.
     */
    private boolean mCanGetCode = false;

    /**
     * Parsed from the "member" extra. When it is non-null, its token and JSON form are passed on;
     * otherwise the raw "xc" extra in content is passed on instead.
     */
    private Member member;
    private String content;


    @OnClick(R.id.itv_back)
    public void goback() {
        // The slide-down exit animation replaces the default transition of finish.
        finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.login_slide_down_out);
    }

    @OnClick(R.id.iv_clear)
    public void clearPhone() {
        etLoginPhone.setText("");
    }

    @OnClick(R.id.rcrl_get_code)
    public void getVerificationCode() {
        // Guards against taps while the number does not have exactly 11 characters.
        if (!mCanGetCode){
            return;
        }
        // Numbers starting with "2" or "3" skip the sendVerifyCode request and go straight to the
        // code screen. For example, "2xxxxxxxxxx" navigates at once, while "1xxxxxxxxxx" goes
        // through aliDayuSendCode. Both paths use request code 10002, which onActivityResult
        // checks for.
        if (etLoginPhone.getText().toString().startsWith("2") || etLoginPhone.getText().toString().startsWith("3")){
            if (member!=null){
                ARouter.getInstance().build("/activity/GetLoginCodeActivity")
                        .withString("phone", etLoginPhone.getText().toString())
                        .withString("token",member.getToken())
                        .withString("member", JSON.toJSONString(member)).navigation(this,10002);
            }else {
                ARouter.getInstance().build("/activity/GetLoginCodeActivity")
                        .withString("phone", etLoginPhone.getText().toString())
                        .withString("xc",content)
                        .navigation(this,10002);
            }
        }else {
            aliDayuSendCode(etLoginPhone.getText().toString());
        }
    }

    /**
     * Counts characters, not digits: a length of 10 gives false, 11 gives true and 12 gives false.
     * Empty text also gives false.
     */
    private boolean isEnablePhoneLoginButton() {
        if (TextUtils.isEmpty(etLoginPhone.getText().toString())) {
            return false;
        }
        if (etLoginPhone.getText().length() == 11) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read before the layout is set, so it is ready when initView colours the
        // views.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        setContentView(R.layout.activity_new_bind_phone);
    }

    @Override
    protected void initView() {
        // Status bar icons use light mode only when dark mode is off.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        toggleDarkMode();
        String memberStr = getIntent().getStringExtra("member");
        content = getIntent().getStringExtra("xc");
        try {
            // If the extra is missing or does not parse, either the parse throws or member stays
            // null and isCpAccount throws. The exception is swallowed and canCancel keeps its
            // default of false.
            member = JSON.parseObject(memberStr,Member.class);
            canCancel = !member.isCpAccount();
        }catch (Exception e){
        }
        if (!canCancel){
            mCloseIconTextView2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        etLoginPhone.addTextChangedListener(watcher);
    }

    /**
     * Only afterTextChanged does any work; it recomputes the button state from the full text after
     * each change.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            mCanGetCode = isEnablePhoneLoginButton();
            // "#666D79FE" is the enabled colour with alpha 0x66, so a disabled button shows the
            // same hue at about 40% opacity.
            mGetCodeRoundCornerRelativeLayout.setBgColor(Color.parseColor(mCanGetCode?"#6D79FE":"#666D79FE"));
            // The clear icon is shown only while there is text to clear.
            mClearImageView.setVisibility(editable.length()>0?View.VISIBLE: View.GONE);
            mClearImageView.setImageResource(darkMode?R.mipmap.ic_clear_dark:R.mipmap.ic_clear_light);



        }
    };


    @Override
    protected void handler(int msg) {

    }

    /**
     * Applied once from initView. Every colour is picked from the darkMode flag, and the 8-digit
     * strings carry alpha in the first two digits.
     */
    private void toggleDarkMode(){
        mRootRelativeLayout.setBackgroundColor(Color.parseColor(darkMode?"#18181c":"#FFFFFF"));
        mEditRoundCornerRelativeLayout.setBgColor(Color.parseColor(darkMode?"#242227":"#f6f7fc"));
        mTitleTextView.setAlpha(darkMode?0.9f:1.0f);
        mAreaCodeTextView.setAlpha(darkMode?0.9f:1.0f);
        mAreaCodeTextView.setTextColor(Color.parseColor(darkMode?"#FFFFFF":"#161731"));
        etLoginPhone.setHintTextColor(Color.parseColor(darkMode?"#33FFFFFF":"#33161731"));
        etLoginPhone.setTextColor(Color.parseColor(darkMode?"#e6FFFFFF":"#161731"));
        mGetCodeTextTextView.setTextColor(Color.parseColor(darkMode?"#66FFFFFF":"#FFFFFF"));
        mTitleTextView.setTextColor(Color.parseColor(darkMode?"#FFFFFF":"#161731"));
        mCloseIconTextView2.setTextColor(Color.parseColor(darkMode?"#FFFFFF":"#161731"));
    }

    /**
     * 阿里大于接口
     *
     * @param phone 手机号
     */
    private void aliDayuSendCode(final String phone) {
        // The phone number travels in the "mobile" header and the form carries ver=1. The request
        // goes through HttpUtils.postFormDataAndSig.
        String url = FenroRenConfig.getReleaseServer(this) + "user/sendVerifyCode";
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        headers.put("mobile", String.valueOf(phone));
        params.put("ver", "1");

        HttpUtils.postFormDataAndSig(this, url, headers, params, new JsonResultSubscriber(this) {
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
                // Any status other than 1 stops here without navigating. The phone captured from
                // the tap is used, not the current text of the field.
                if (jsonResult.getStatus() != 1){
                    return;
                }
                if (member!=null){
                    ARouter.getInstance().build("/activity/GetLoginCodeActivity")
                            .withString("phone", phone)
                            .withString("token",member.getToken())
                            .withString("member", JSON.toJSONString(member)).navigation(NewBindPhoneActivity.this,10002);
                }else {
                    ARouter.getInstance().build("/activity/GetLoginCodeActivity")
                            .withString("phone", phone)
                            .withString("xc",content)
                            .navigation(NewBindPhoneActivity.this,10002);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful return from the code screen, which was started with 10002, passes
        // RESULT_OK back to this activity's caller and closes it.
        if (resultCode == RESULT_OK && requestCode == 10002){
            setResult(RESULT_OK);
            finish();
        }
    }
}
