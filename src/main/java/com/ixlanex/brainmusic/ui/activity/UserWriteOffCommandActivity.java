/*
 * Final confirmation of account deletion: the user must type the exact phrase "立即注销", and only
 * then is a request posted to user/delete with the mobile and code carried over from
 * UserWriteOffCheckPhoneActivity. A reply with status 1 opens UserWriteOffCompleteActivity and
 * closes this screen; any other reply leaves the user here.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

import java.util.HashMap;
import java.util.Map;

public class UserWriteOffCommandActivity extends BaseHandlerActivity {
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    EditText etCommand;
    TextView tvOk;

    private boolean darkMode;
    /**
     * Both are read from the intent extras in initView and are null if the starting intent lacks
     * them.
     */
    private String code;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        }else{
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_user_write_off_command);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mobile = getIntent().getStringExtra("mobile");
        code = getIntent().getStringExtra("code");
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        tvTitleTitle.setText("帐号注销");
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void setListener() {

    }

    public void onViewClicked() {
        // Exact match, including spaces; any other text does nothing and shows no message.
        if ("立即注销".equals(etCommand.getText().toString())) {
            onClickDeleteAccount(mobile, code);
        }
    }

    private void onClickDeleteAccount(String phone, String phoneCode) {
        String url = FenroRenConfig.getUrl(this, "user/delete");

        Map<String, String> formData = new HashMap<>();
        Map<String, String> sigParams = new HashMap<>();
        // Only when both values are empty or null is the phrase itself sent as the code, with no
        // mobile. For example, opened without extras the form is just code=立即注销. If either value
        // is present, both keys are set, even if one of them is empty or null.
        if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(phoneCode)) {
            formData.put("code", "立即注销");
        }else{
            formData.put("mobile", phone);
            formData.put("code", phoneCode);
        }

        sigParams.put("ver", "1");

        // Errors are left to JsonResultSubscriber's own handling; nothing here resets the screen.
        HttpUtils.postFormDataAndSig(this, url, formData, sigParams, new JsonResultSubscriber(this) {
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
                if (jsonResult.getStatus() == 1) {
                    // finish() keeps this screen from staying below the completion screen.
                    startActivity(new Intent(UserWriteOffCommandActivity.this, UserWriteOffCompleteActivity.class));
                    finish();
                }
            }
        });
    }

    public void onClickBack() {
        this.finish();
    }
}
