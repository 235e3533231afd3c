/*
 * Shows a prompt asking the user to start either sleep or the pre-sleep routine, selected by the
 * "type" intent extra. onCreate inflates the layout and binds the views. initView reads the type
 * and sets the texts, and onClickStart uses the same type to pick which activity to open. finish
 * sends a completion action to SleepAlertService, and onResume closes the prompt once the alert
 * ring service is no longer running.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.service.SleepAlertService;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class SleepAlertDialogActivity extends BaseHandlerActivity {


    /**
     * These are the values of the "type" extra; any value other than TYPE_SLEEP takes the prepare
     * branch.
     */
    private static final int TYPE_SLEEP = 0;
    private static final int TYPE_SLEEP_PREPARE = 1;

    // Bound by SleepAlertDialogActivity$$ViewBinder
    MyImageView imgBg;
    TextView tvSleepTips;
    TextView tvSleepStart;


    public void onClickEmpty() {
        finish();
    }

    public void onClickStart() {
        if (type == TYPE_SLEEP) {
            // The run screen is not started again if it is already the current activity, which
            // avoids stacking a duplicate.
            if (!MyActivityManager.getInstance().isSleepRunActivityCurrent()) {
                startActivity(new Intent(this, NewSleepRunActivity.class));
            }
        } else {
            if (!MyActivityManager.getInstance().isSleepPrepareRunActivityCurrent()) {
                startActivity(new Intent(this, BeforeSleepRiteActivity.class));
            }
        }
        MyActivityManager.getInstance().finishAll();
    }


    public void onClickClose() {

        finish();
    }

    /**
     * The pattern is 24-hour, so 11:40 pm is shown as "23:40".
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

    private int type;


    @Override
    public void finish() {
        // onClickEmpty, onClickClose and the onResume check all end here, so each of those exits
        // tells the service the alert is complete.
        startService(new Intent(this, SleepAlertService.class).setAction("action.sleep.alert.complete"));
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_sleep_alert);

        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // A missing extra defaults to TYPE_SLEEP.
        type = getIntent().getIntExtra("type", TYPE_SLEEP);
        Calendar time = Calendar.getInstance();
        if(type == TYPE_SLEEP){
            // The current time is inserted into the tips string. At 22:05, the string receives
            // "22:05".
            tvSleepTips.setText(getResources().getString(R.string.str_click_start_sleep_tips,
                    simpleDateFormat.format(time.getTimeInMillis())));
            tvSleepStart.setText(R.string.str_click_start_sleep);
        }else{
            tvSleepTips.setText(R.string.str_click_start_sleep_prepare_tips);
            tvSleepStart.setText(R.string.str_click_start_sleep_prepare);
        }


    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int message) {

    }


    @Override
    protected void onResume() {
        super.onResume();

        // If the ring has already stopped, the prompt is stale when the activity is resumed, so it
        // closes itself.
        if (!isSleepAlertRingServiceRunning()) {
            finish();
        }
    }


}
