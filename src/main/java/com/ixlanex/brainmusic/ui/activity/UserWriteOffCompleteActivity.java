/*
 * Last screen of account deletion: it only shows the result, and every way out calls
 * FenroRenUtils.signOut(this, true): the OK button, the title back area and the system back key.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

public class UserWriteOffCompleteActivity extends BaseHandlerActivity {
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvOk;

    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        }else{
            setTheme(R.style.AppTheme_Day);
        }
        // The theme is set before the layout, as in the other deletion screens, so the chosen
        // theme applies to the inflated views.
        setContentView(R.layout.activity_user_write_off_finish);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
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

    public void onClickComplete(View view) {
        FenroRenUtils.signOut(this, true);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never just closes this screen; it runs the
        // same sign-out call as the buttons.
        FenroRenUtils.signOut(this, true);
    }
}
