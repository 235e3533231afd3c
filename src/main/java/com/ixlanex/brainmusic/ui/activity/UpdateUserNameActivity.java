/*
 * Lets a logged-in user change their display name. onCreate picks the day or dark theme from a
 * saved preference, initView fills the field with the stored name, and a text watcher keeps
 * mCanUpdate and the button's opacity in step with whether the field is empty. Tapping update
 * checks mCanUpdate, then updateInfo checks login and length before sending the name; on success
 * the cached member is updated and the screen closes with RESULT_OK. handler focuses the field and
 * forces the keyboard open, and onResume calls handle(1, 100) only once.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.MemberApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;

import java.util.HashMap;

public class UpdateUserNameActivity extends BaseHandlerFragmentActivity {

    /**
     * Package-private so the view binder in this package can assign it.
     */
    EditText mUserNameEditText;

    RoundCornerRelativeLayout mUpdateRoundCornerRelativeLayout;

    /**
     * True only while the field holds at least one character; update does nothing otherwise.
     */
    private boolean mCanUpdate;
    private boolean darkMode;
    private boolean isInit = false;

    public void goBack()
    {
        finish();
    }

    public void update()
    {
        if (!mCanUpdate)
        {
            return;
        }
        updateInfo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the inflated layout uses it; darkMode is
        // kept for the status-bar setup in initView.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_update_user_name);
    }

    @Override
    protected void handler(int what) {
        // Ignores what. It places the cursor after any existing text, so a 5-character name gets
        // selection 5, then forces the keyboard open.
        mUserNameEditText.requestFocus();
        if (mUserNameEditText.getText().length()>0){
            mUserNameEditText.setSelection(mUserNameEditText.getText().length());
        }
        //设置软键盘的状态
        InputMethodManager imm = (InputMethodManager) mUserNameEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mUserNameEditText,
                InputMethodManager.SHOW_FORCED);
    }

    @Override
    protected void initView() {
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        StatusBarUtil.setTranslucent(this,0);
        mUserNameEditText.setText(UserInfoRepository.instance().name());
        // Applies the same non-empty rule as the text watcher to the prefilled name.
        mCanUpdate = !TextUtils.isEmpty(UserInfoRepository.instance().name());
    }

    @Override
    protected void setListener() {
        mUserNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Half opacity marks the button as inactive while the field is empty.
                mUpdateRoundCornerRelativeLayout.setAlpha(s.length()>0?1:0.5f);
                mCanUpdate = s.length()>0;
            }
        });
    }

    private void updateInfo(){
        if (!UserInfoRepository.instance().isLogin()) {
            return;
        }
        String nickName = mUserNameEditText.getText().toString();
        // Length counts UTF-16 chars: 1 char is rejected, 2 through 32 are sent, and 33 is
        // rejected.
        if (nickName.length() < 2)
        {
            ToastUtils.showCenterMsg("需要至少 2 个字符数。换一个试试？");
            return;
        }
        if (nickName.length() > 32)
        {
            ToastUtils.showCenterMsg("最多 32 个字符数哦，缩短一下吧");
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("name", nickName);
        CoHttp.api(MemberApi.class).updateUserInfo(params).call(this, new CoCallBack<CoInfo>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(CoInfo response) {
                Member member = BaseApplicationLike.getInstance().getMember();
                // Reads the field again rather than nickName, then persists the member under the
                // key "member".
                member.setName(mUserNameEditText.getText().toString());
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                ToastUtils.showCenterMsg("修改昵称成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onCache(CoInfo info) {

            }

            @Override
            public void onError(CoApiError e) {
                // Shows the error's message and leaves the screen open for another try.
                ToastUtils.showCenterMsg(e.comsg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isInit stays true for the activity's lifetime, so only the first resume calls handle(1,
        // 100); later resumes skip it.
        if (!isInit) {
            isInit = true;
            handle(1, 100);
        }
    }
}
