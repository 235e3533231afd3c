/*
 * Shows a static rules page. onCreate picks a dark or day theme from the stored "AppDarkMode"
 * flag, inflates the layout and binds views. initView then makes the status bar translucent, sets
 * its icon mode to match the theme and sets the title text.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

public class VipCardRuleActivity extends BaseHandlerActivity {

    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    private boolean darkMode;

    @Override
    protected void handler(int MSG) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag defaults to false, so the day theme is used until dark mode has been saved.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if(darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        // setTheme is called before setContentView so that the inflated views pick up the chosen
        // theme.
        setContentView(R.layout.activity_vip_card_rule);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        // The inverse of darkMode is passed, so the light status bar mode is requested only for
        // the day theme.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        tvTitleTitle.setText("规则");
    }

    @Override
    protected void setListener() {

    }

    public void onClickBack() {
        finish();
    }
}
