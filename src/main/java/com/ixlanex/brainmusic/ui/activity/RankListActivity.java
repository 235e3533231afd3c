/*
 * Hosts a ViewPager filled by RankListViewPagerAdapter, themed day or dark from the saved
 * AppDarkMode preference, and keeps the music service started and bound. onCreate sets the theme,
 * registers on the Otto bus and binds the views. initView starts and binds the service and fills
 * the pager, onResume binds again, and onStop unbinds. Bus events drive the rest: a close action
 * string finishes the screen, and ToastModelCollect events show a tip bar either persistently or
 * briefly. Brief tips slide in and queue a delayed hide check that only the newest tip's check
 * passes.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.ToastModelCollect;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.RankListViewPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.squareup.otto.Subscribe;

public class RankListActivity extends BaseHandlerFragmentActivity {

    private static final int MSG_HIDE_LOOP_TIPS = 322;

    @Bind(R.id.vp_collect)
    ViewPager vpCollect;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    /**
     * Wall-clock millis of the latest tip; handler hides the bar only once about two seconds have
     * passed since this time.
     */
    long lastShowTips;
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView, so it applies to the inflated layout and to
        // the status bar colour resolved later.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        // Paired with unregister in onDestroy; subString and onToastReceive get bus events only
        // while registered.
        OttoBus.getInstance().register(this);
        setContentView(R.layout.activity_recommend_set);
        ButterKnife.bind(this);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out);
    }

    @Override
    protected void initView() {

        Intent intentMusic = new Intent(this, MusicPlusBrainService.class);

        // The service is started as well as bound, so it keeps running after the unbind in onStop;
        // serviceMusic is filled in later, asynchronously, by connectionMusic.
        ContextCompat.startForegroundService(this, intentMusic);
        bindService(intentMusic, connectionMusic, BIND_AUTO_CREATE);

        TypedValue background = new TypedValue();
        // With resolveRefs true, the attribute resolves to a colour resource id under the current
        // day or dark theme, and that id then colours the status bar.
        getTheme().resolveAttribute(R.attr.color_menu_bg2, background, true);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, background.resourceId));
        RankListViewPagerAdapter adapterVp = new RankListViewPagerAdapter(getSupportFragmentManager());
        vpCollect.setAdapter(adapterVp);
        vpCollect.setOffscreenPageLimit(2);
    }

    public AIDL_MUSIC2 serviceMusic;

    private ServiceConnection connectionMusic = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("connectionMusic绑定成功");
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void setListener() {

    }

    @Override
    protected void handler(int what) {
        switch (what) {
            case MSG_HIDE_LOOP_TIPS:
                // Only the newest short tip's check passes. Example: a tip at t=0 queues a check
                // for t=2000, and a second tip at t=1500 resets lastShowTips and queues one for
                // t=3500. At 2000 the elapsed time is 500, so nothing happens; at 3500 it is 2000,
                // so the bar hides.
                if (System.currentTimeMillis() - lastShowTips >= 1999) {
                    invisibleView(tvTips, 300);
                    // Slides the bar up by its own height over 300 ms. The listener sets it
                    // INVISIBLE when the slide ends, because a TranslateAnimation does not keep
                    // the view at its end position.
                    TranslateAnimation alphaAnimation = new TranslateAnimation(0, 0, 0, -tvTips.getHeight());
                    alphaAnimation.setDuration(300);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                    tvTips.startAnimation(alphaAnimation);
                }
                break;
        }
    }

    @OnClick(R.id.tv_title_back)
    public void onClickedBack() {
        finish();
    }

    @Subscribe
    public void subString(String action) {
        switch (action) {
            case "onClickCloseCollectList":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        OttoBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onToastReceive(ToastModelCollect toastModel) {
        if (toastModel == null || TextUtils.isEmpty(toastModel.getToastString())) return;
        if (toastModel.isAlways()) {
            // Persistent tips update lastShowTips, so a hide check left over from an earlier
            // short tip skips them.
            lastShowTips = System.currentTimeMillis();
            showTipsAlways(toastModel.getToastString());
        } else {
            showTipsShort(toastModel.getToastString());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intentMusic = new Intent(this, MusicPlusBrainService.class);

        ContextCompat.startForegroundService(this, intentMusic);
        bindService(intentMusic, connectionMusic, BIND_AUTO_CREATE);
    }

    private void showTipsShort(String response) {
        lastShowTips = System.currentTimeMillis();
        // A hidden bar slides down into place from one height above. A visible one keeps its place
        // and drops any running slide, so the new text shows at once.
        if (tvTips.getVisibility() != View.VISIBLE) {
            tvTips.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -tvTips.getHeight(), 0);
            translateAnimation.setDuration(300);
            tvTips.startAnimation(translateAnimation);
        } else {
            tvTips.clearAnimation();
        }
        tvTips.setText(response);
        handle(MSG_HIDE_LOOP_TIPS, 2000);
    }

    /**
     * Queues no animation and no hide check, so the tip stays until a later short tip's check
     * hides it.
     */
    private void showTipsAlways(String response) {
        tvTips.setText(response);
        tvTips.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        try {
            // unbindService throws IllegalArgumentException when the connection is not bound; the
            // catch ignores that and any other exception, so super.onStop is still reached.
            unbindService(connectionMusic);
        } catch (Exception e) {

        }
        super.onStop();
    }
}
