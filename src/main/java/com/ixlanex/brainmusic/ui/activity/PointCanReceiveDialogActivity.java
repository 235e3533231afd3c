/*
 * Dialog-style screen that shows how many points the user can claim, taken from the "point" extra.
 * Tapping the image opens the points center and closes the dialog; tapping the backdrop or the
 * close area only closes it.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

public class PointCanReceiveDialogActivity extends BaseHandlerActivity {
    MyImageView imgBg;
    TextView tvSleepTips;
    TextView tvSleepStart;

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void setListener() {

    }

    public void onClickEmpty() {
        finish();
    }

    public void onClickStart() {
        startActivity(new Intent(this, PointsCenterActivity.class));
        // Finishing after starting the points center keeps the dialog from remaining underneath
        // it.
        finish();
    }

    public void onClickClose() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_point_can_reveice);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // A missing "point" extra shows 0 points.
        tvSleepTips.setText("喵~你已完成任务，可领取" + getIntent().getIntExtra("point", 0) + "积分");
    }
}
