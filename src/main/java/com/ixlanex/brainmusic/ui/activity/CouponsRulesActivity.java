/*
 * Shows a static rules screen under a fixed title. onCreate chooses the day or dark theme from the
 * stored AppDarkMode flag, then inflates activity_coupons_rules and binds its title bar views.
 * initView styles the status bar and sets the title text. Only the back view reacts to input.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

public class CouponsRulesActivity extends BaseHandlerActivity {
    LinearLayout tvTitleBack;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    TextView tvTitleRightText;
    LinearLayout tvWebviewShare;

    private boolean darkMode = false;

    @Override
    protected void handler(int msgId) {

    }

    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Theme selection must come before setContentView to affect the inflated views. A missing
        // flag reads as false and gives the day theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_coupons_rules);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        // Unlike the list screen, this passes a constant false rather than deriving the value from
        // darkMode.
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText("规则");
    }
}
