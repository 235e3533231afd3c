/*
 * Demo sleep-report screen. It inflates its layout, binds it with ButterKnife and makes the status
 * bar translucent with light mode off. It handles no messages and sets no listeners.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

public class NewSleepReportDemoActivity extends BaseHandlerActivity {


    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void initView() {
        // Light mode is always off here; unlike the other screens, the app's dark-mode setting is
        // not consulted.
        StatusBarUtils.statusBarLightMode(this,false);
        StatusBarUtil.setTranslucent(this, 0);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_report_new_demo);
        ButterKnife.bind(this);
    }
}
