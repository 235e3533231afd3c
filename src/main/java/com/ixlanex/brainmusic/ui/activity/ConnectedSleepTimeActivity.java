package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TimePicker;

import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.sleep.SleepPrepareHelper;

/**
 * Links the bedtime ritual to the bedtime alert: a switch for the link and the alert time
 * (SleepPrepareHelper keeps both). Changes are saved at once; the ritual screen shows them when
 * this screen returns.
 */
public class ConnectedSleepTimeActivity extends BaseHandlerActivity {

    private Switch vConnect;
    private TimePicker vTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        vConnect = new Switch(this);
        vConnect.setText("关联就寝提醒");
        root.addView(vConnect, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        vTime = new TimePicker(this);
        vTime.setIs24HourView(true);
        root.addView(vTime);
        setContentView(root);
        setResult(RESULT_OK);
    }

    @Override
    protected void initView() {
        int[] time = SleepPrepareHelper.getSleepAlertTime();
        vTime.setHour(time[0]);
        vTime.setMinute(time[1]);
        vConnect.setChecked(SleepPrepareHelper.isSleepConnectEnable());
    }

    @Override
    protected void setListener() {
        vConnect.setOnCheckedChangeListener((buttonView, isChecked) -> SleepPrepareHelper.setSleepConnectEnable(isChecked));
        vTime.setOnTimeChangedListener((view, hourOfDay, minute) -> SleepPrepareHelper.setSleepAlertTime(hourOfDay, minute));
    }

    @Override
    protected void handler(int what) {
    }
}
