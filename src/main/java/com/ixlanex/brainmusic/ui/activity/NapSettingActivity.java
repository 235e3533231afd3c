/*
 * Builds three switches in code and binds them to the nap settings object: initView loads the
 * latest saved config into the switches, and one shared listener copies the state of all three
 * switches back into it and commits on any change. The result code is set once in onCreate, so
 * every way of leaving the screen reports it.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.NapSettingConfig;

/**
 * The nap settings (NapSettingConfig): wake-up vibration, play through the headphones only, and
 * staying in bed. Each change is saved at once; the screen always returns RESULT_OK, upon which the
 * nap screen reloads the settings.
 */
public class NapSettingActivity extends BaseHandlerActivity {

    private NapSettingConfig mConfig;
    private Switch vVibration;
    private Switch vHeadPhone;
    private Switch vLaiBed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        vVibration = addSwitch(root, "振动唤醒");
        vHeadPhone = addSwitch(root, "耳机模式");
        vLaiBed = addSwitch(root, "赖床模式");
        setContentView(root);
        // Set before any change is made, so even backing out without touching a switch reports
        // RESULT_OK.
        setResult(RESULT_OK);
    }

    private Switch addSwitch(LinearLayout root, String text) {
        Switch view = new Switch(this);
        view.setText(text);
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    protected void initView() {
        // mConfig must be loaded before any switch fires, since the shared listener writes into it
        // and would otherwise dereference null.
        mConfig = NapSettingConfig.getLatestInstance();
        vVibration.setChecked(mConfig.isVibration());
        vHeadPhone.setChecked(mConfig.isHeadPhoneEnable());
        vLaiBed.setChecked(mConfig.isLaiBed());
    }

    @Override
    protected void setListener() {
        // Rather than saving only the switch that changed, each change rewrites all three settings
        // from the current switch states and commits, so the saved config always matches what the
        // screen shows.
        CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
            mConfig.setVibration(vVibration.isChecked());
            mConfig.setHeadPhoneEnable(vHeadPhone.isChecked());
            mConfig.setLaiBed(vLaiBed.isChecked());
            mConfig.commit();
        };
        vVibration.setOnCheckedChangeListener(listener);
        vHeadPhone.setOnCheckedChangeListener(listener);
        vLaiBed.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void handler(int what) {
    }
}
