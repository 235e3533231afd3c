/*
 * Lets the user turn a music service's preset reverb on or off and pick one of five reverb levels,
 * 3 through 7, while keeping the screen in line with the service. Once the bound service connects,
 * a runnable polls it every 50 ms. It redraws the switch and the highlighted mood whenever the
 * service's enable flag or level differs from the cached copy. Switch changes and mood clicks
 * write both the service and shared preferences, and they post enable3dSensor or disable3dSensor
 * on the Otto bus. Short tips slide in at the top and are hidden by a delayed MSG_HIDE_TIPS
 * message that each new tip re-arms.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.view.VipDialog;

public class Effect3DSettingActivity extends BaseHandlerActivity {
    /**
     * Message code for hiding the tip banner; handler(int) checks lastShowTips before acting on
     * it.
     */
    private static final int MSG_HIDE_TIPS = 303;
    @Bind(R.id.img_3d_mood1)
    MyImageView img3dMood1;
    @Bind(R.id.img_3d_mood2)
    MyImageView img3dMood2;
    @Bind(R.id.img_3d_mood3)
    MyImageView img3dMood3;
    @Bind(R.id.img_3d_mood4)
    MyImageView img3dMood4;
    @Bind(R.id.img_3d_mood5)
    MyImageView img3dMood5;
    @Bind(R.id.tv_3d_mood1)
    TextView tvMood1;
    @Bind(R.id.tv_3d_mood2)
    TextView tvMood2;
    @Bind(R.id.tv_3d_mood3)
    TextView tvMood3;
    @Bind(R.id.tv_3d_mood4)
    TextView tvMood4;
    @Bind(R.id.tv_3d_mood5)
    TextView tvMood5;
    @Bind(R.id.tv_3d_introduce)
    TextView tv3dIntroduce;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.layout_img_3d_switch)
    SwitchCompat layoutSiwtch;
    /**
     * Set in onServiceConnected and null until then. Every call on it sits inside a try, so a call
     * made before connection or to a dead service only prints a stack trace.
     */
    private AIDL_MUSIC2 serviceMusic;
    /**
     * Last enable state copied from the service. Starting at false means the first poll that finds
     * reverb already on triggers a full sync.
     */
    private boolean isEnable = false;
    /**
     * Last reverb level drawn by setLevel. 0 means nothing is highlighted, and the field is
     * compared with the service only while reverb is on.
     */
    private int level;
    /**
     * Read once in onCreate and reused by setLevel to pick day or dark mood images.
     */
    private boolean darkMode;

    @Bind(R.id.bg_mood1)
    CircularColorRelativeLayout bgMood1;
    @Bind(R.id.bg_mood2)
    CircularColorRelativeLayout bgMood2;
    @Bind(R.id.bg_mood3)
    CircularColorRelativeLayout bgMood3;
    @Bind(R.id.bg_mood4)
    CircularColorRelativeLayout bgMood4;
    @Bind(R.id.bg_mood5)
    CircularColorRelativeLayout bgMood5;

    /**
     * The index order follows the levels: mood1 is level 3 and mood5 is level 7.
     */
    private MyImageView[] moods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views use it.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }

        setContentView(R.layout.activity_3d_setting);
        // Fills the @Bind fields. initView, setListener and setLevel dereference these fields, so
        // none of them may run before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        Intent intent = new Intent(Effect3DSettingActivity.this, MusicPlusBrainService.class);
        // BIND_AUTO_CREATE starts the service if needed. The reverb state arrives later through
        // connectionMusic, so the switch shows its layout default until the first poll.
        bindService(intent, connectionMusic, Context.BIND_AUTO_CREATE);
        Utils.setTranslucent(this);

        // Alpha 00 makes the circles fully transparent, the same unselected colour that setLevel
        // uses.
        bgMood1.setCircularColor(Color.parseColor("#0093C2FF"));
        bgMood2.setCircularColor(Color.parseColor("#0093C2FF"));
        bgMood3.setCircularColor(Color.parseColor("#0093C2FF"));
        bgMood4.setCircularColor(Color.parseColor("#0093C2FF"));
        bgMood5.setCircularColor(Color.parseColor("#0093C2FF"));

        moods = new MyImageView[]{img3dMood1, img3dMood2, img3dMood3, img3dMood4, img3dMood5};
    }

    @Override
    protected void setListener() {
        // Fires only when the checked state actually changes, whether by the user or by setChecked
        // in code. So the programmatic calls in runnable and onClickMood also reach
        // setSwitchEnable.
        layoutSiwtch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Below API 19 the switch is forced back off. That setChecked(false) re-enters
                    // this listener, so setSwitchEnable(false) also runs from the nested call.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        showTipsShort("3D音效仅支持 Android 4.4 及以上系统");
                        layoutSiwtch.setChecked(false);
                        setSwitchEnable(false);
                    } else {
                        setSwitchEnable(true);
                    }
                } else {
                    setSwitchEnable(false);
                }
            }
        });
    }

    /**
     * Time in ms of the latest showTipsShort call, read by handler(int) to skip stale hide
     * messages.
     */
    long lastShowTips;

    private void showTipsShort(String tips) {
        lastShowTips = System.currentTimeMillis();

        // Only a hidden banner slides in, starting its own height above. If it is already showing,
        // clearAnimation stops a running slide so the new text appears in place. A banner that is
        // not yet laid out has height 0 and simply appears.
        if (tvTips.getVisibility() != View.VISIBLE) {
            tvTips.setVisibility(View.VISIBLE);

            TranslateAnimation animation = new TranslateAnimation(0, 0, -tvTips.getHeight(), 0);
            animation.setDuration(300);
            tvTips.startAnimation(animation);
        } else {
            tvTips.clearAnimation();
        }
        tvTips.setText(tips);
        // Each call schedules its own hide message; the lastShowTips check then makes the earlier
        // ones do nothing.
        handle(MSG_HIDE_TIPS, 2000);
    }

    /**
     * Sets text and visibility without animation and without scheduling MSG_HIDE_TIPS, so the
     * banner stays until a later showTipsShort arms a hide.
     */
    private void showTipsAlways(String tips) {
        tvTips.setText(tips);
        tvTips.setVisibility(View.VISIBLE);
    }

    @Override
    protected void handler(int msgWhat) {
        switch (msgWhat) {
            case MSG_HIDE_TIPS:
                // Skips hide messages made stale by a newer tip. Example: tips shown at t=0 and
                // t=1500 ms. The first message arrives at 2000, and 2000-1500=500 < 1999, so it is
                // skipped. The second arrives at 3500, and 3500-1500=2000, so the banner slides
                // out.
                if (System.currentTimeMillis() - lastShowTips < 1999) {
                    break;
                }
                invisibleView(tvTips, 300);
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -tvTips.getHeight());
                animation.setDuration(300);
                // After the 300 ms slide up, the banner is set INVISIBLE. This keeps its layout
                // space, so the next slide-in can still read its height.
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tvTips.setVisibility(View.INVISIBLE);
                    }
                });
                tvTips.startAnimation(animation);
                break;
        }
    }

    /**
     * A no-argument Handler tied to the thread that creates the activity, here the main thread. It
     * drives only the polling runnable.
     */
    private Handler handler = new Handler();

    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            // Starts the polling loop once the binder is available. The loop keeps re-posting
            // itself until onDestroy removes it.
            handler.postDelayed(runnable, 50);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Saves the flag and applies it to the service. It then posts enable3dSensor only when the
     * service reports level 7 with reverb on, and disable3dSensor otherwise. Example: enabling
     * while the service level is 5 posts disable3dSensor. The preference is written before the
     * try, so it is saved even if the service call fails.
     */
    private void setSwitchEnable(boolean check) {
        BaseApplicationLike.getInstance().sp.edit().putBoolean("audioEffect3DEnable", check).apply();
        try {
            serviceMusic.setPresetReverbEnable(check);
            if (serviceMusic.getPresetReverbLevel() == 7 && serviceMusic.isPresetReverbEnable()) {
                OttoBus.getInstance().post("enable3dSensor");
            } else {
                OttoBus.getInstance().post("disable3dSensor");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Polls the service every 50 ms to keep the UI in sync with the reverb state
    private Runnable runnable = new Runnable() {
        // An enable-state change is handled first. Turning off resets level to 0 and dims all
        // moods, while turning on falls through to the level check in the same pass. Example: the
        // service is enabled at level 6 while isEnable is false. The switch becomes checked, level
        // becomes 6, and setLevel(6) highlights the fourth mood.
        @Override
        public void run() {
            try {
                if (isEnable != serviceMusic.isPresetReverbEnable()) {
                    isEnable = serviceMusic.isPresetReverbEnable();
                    // Writes the state back to the service and preferences. setChecked then calls
                    // the switch listener, which applies the state again if the switch was showing
                    // the other state.
                    setSwitchEnable(isEnable);
                    layoutSiwtch.setChecked(isEnable);
                    if (!isEnable) {
                        level = 0;
                        setLevel(level);
                    }
                }
                if (isEnable) {
                    if (level != serviceMusic.getPresetReverbLevel()) {
                        level = serviceMusic.getPresetReverbLevel();
                        setLevel(level);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Re-posted outside the try, so polling continues even when a service call throws.
            handler.postDelayed(runnable, 50);
        }
    };

    /**
     * Each listed id has its own case below, so the default branch, which would store level 0, is
     * not reached through these bindings.
     */
    @OnClick({R.id.img_3d_mood1, R.id.img_3d_mood2, R.id.img_3d_mood3, R.id.img_3d_mood4, R.id.img_3d_mood5, R.id.tv_3d_mood1, R.id.tv_3d_mood2, R.id.tv_3d_mood3, R.id.tv_3d_mood4, R.id.tv_3d_mood5})
    public void onClickMood(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            showTipsShort("3D音效仅支持 Android 4.4 及以上系统");
        } else {
            // Checking the switch first enables reverb through its listener, so choosing a mood
            // also turns the effect on.
            layoutSiwtch.setChecked(true);
            int level = 0;
            switch (view.getId()) {
                case R.id.img_3d_mood1:
                case R.id.tv_3d_mood1:
                    level = 3;
                    showTipsShort("已生成随机音效");
                    OttoBus.getInstance().post("disable3dSensor");
                    break;
                case R.id.img_3d_mood2:
                case R.id.tv_3d_mood2:
                    showTipsShort("已生成直线音效");
                    level = 4;
                    OttoBus.getInstance().post("disable3dSensor");
                    break;
                case R.id.img_3d_mood3:
                case R.id.tv_3d_mood3:
                    showTipsShort("已生成环绕音效");
                    level = 5;
                    OttoBus.getInstance().post("disable3dSensor");
                    break;
                case R.id.img_3d_mood4:
                case R.id.tv_3d_mood4:
                    level = 6;
                    showTipsShort("已生成动点音效");
                    OttoBus.getInstance().post("disable3dSensor");
                    break;
                case R.id.img_3d_mood5:
                case R.id.tv_3d_mood5:
                    try {
                        // Level 7 is given only when getMember().isVip() is true. Otherwise, or if
                        // that lookup throws, a VipDialog is shown and the method returns before
                        // saving a level.
                        if (BaseApplicationLike.getInstance().getMember().isVip()) {
                            level = 7;
                            showTipsShort("已生成空间音效");
                            OttoBus.getInstance().post("enable3dSensor");
                            // This break leaves the switch and continues to the save below.
                            break;
                        } else {
                            new VipDialog(this, 6, null, null, null, null, null, null).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new VipDialog(this, 6, null, null, null, null, null, null).show();
                        return;
                    }
                default:
                    break;
            }

            // The UI is not redrawn here; the next poll sees the new service level and calls
            // setLevel.
            BaseApplicationLike.getInstance().sp.edit().putInt("audioEffect3DLevel", level).apply();
            try {
                serviceMusic.setPresetReverbLevel(level);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.tv_title_back)
    public void onClickClose() {
        finish();
    }

    /**
     * Redraws the mood row. Level 0 dims every label to alpha 0.3 and clears every circle. Levels
     * 3 to 7 pass index level-2 to set3DImageResource, show that mood's label at full alpha and
     * fill its circle with alpha 0x26, about 15%. Example: level 5 gives index 3, tvMood3 at alpha
     * 1 and bgMood3 tinted. Any other level leaves the views unchanged.
     */
    private void setLevel(int level) {
        switch (level) {
            case 0:
                Utils.set3DImageResource(moods, 0, darkMode);
                Utils.setViewAlpha(0.3f, tvMood1, tvMood2, tvMood3, tvMood4, tvMood5);
                bgMood1.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood2.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood3.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood4.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood5.setCircularColor(Color.parseColor("#0093C2FF"));
                break;
            case 3:
                Utils.set3DImageResource(moods, 1, darkMode);
                Utils.setViewAlpha(1, tvMood1);
                Utils.setViewAlpha(0.3f, tvMood2, tvMood3, tvMood4, tvMood5);
                bgMood1.setCircularColor(Color.parseColor("#2693C2FF"));
                bgMood2.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood3.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood4.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood5.setCircularColor(Color.parseColor("#0093C2FF"));
                break;
            case 4:
                Utils.set3DImageResource(moods, 2, darkMode);
                Utils.setViewAlpha(1, tvMood2);
                Utils.setViewAlpha(0.3f, tvMood1, tvMood3, tvMood4, tvMood5);
                bgMood2.setCircularColor(Color.parseColor("#2693C2FF"));
                bgMood1.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood3.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood4.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood5.setCircularColor(Color.parseColor("#0093C2FF"));
                break;
            case 5:
                Utils.set3DImageResource(moods, 3, darkMode);
                Utils.setViewAlpha(1, tvMood3);
                Utils.setViewAlpha(0.3f, tvMood1, tvMood2, tvMood4, tvMood5);
                bgMood3.setCircularColor(Color.parseColor("#2693C2FF"));
                bgMood1.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood2.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood4.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood5.setCircularColor(Color.parseColor("#0093C2FF"));
                break;
            case 6:
                Utils.set3DImageResource(moods, 4, darkMode);
                Utils.setViewAlpha(1, tvMood4);
                Utils.setViewAlpha(0.3f, tvMood1, tvMood2, tvMood3, tvMood5);
                bgMood4.setCircularColor(Color.parseColor("#2693C2FF"));
                bgMood1.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood2.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood3.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood5.setCircularColor(Color.parseColor("#0093C2FF"));
                break;
            case 7:
                Utils.set3DImageResource(moods, 5, darkMode);
                Utils.setViewAlpha(1, tvMood5);
                Utils.setViewAlpha(0.3f, tvMood1, tvMood2, tvMood3, tvMood4);
                bgMood5.setCircularColor(Color.parseColor("#2693C2FF"));
                bgMood1.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood2.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood3.setCircularColor(Color.parseColor("#0093C2FF"));
                bgMood4.setCircularColor(Color.parseColor("#0093C2FF"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops polling so the runnable no longer touches views or the service after destruction.
        handler.removeCallbacks(runnable);

        try {
            // unbindService throws when the connection is not bound, so the call is guarded.
            unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so it sets the exit animation of this closing activity.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out);
    }
}
