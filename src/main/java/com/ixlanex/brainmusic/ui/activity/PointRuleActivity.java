/*
 * A screen that shows the activity_point_rule layout in a theme chosen from the stored AppDarkMode
 * flag, with an empty title and a back button that finishes it. The darkMode value read in
 * onCreate is kept so that initView can choose the status-bar mode.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

public class PointRuleActivity extends BaseHandlerActivity {

    TextView tvTitleTitle;
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout inflates with it, and it
        // defaults to day when the flag is absent.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if (darkMode){
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_point_rule);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        // Light status-bar mode is on for the day theme and off for the dark one.
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        tvTitleTitle.setText("");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int what) {

    }

    public void onClickFinish(){
        finish();
    }
}
