/*
 * Hosts a ViewPager filled by RecommendViewPagerAdapter, themed from the AppDarkMode preference,
 * and keeps the music service started and bound. The intent extras tag_id and brainCollectType
 * choose an optional jump. initView reads the tag, setListener maps the collect type to a page,
 * and the first service connection posts one jump event on the Otto bus. The tip bar, close
 * action, theme and bind/unbind handling otherwise follow the same steps as the rank list screen.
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
import com.ixlanex.brainmusic.adapter.RecommendViewPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.ui.fragment.RecommendPage;
import com.ixlanex.brainmusic.ui.fragment.RecommendTagId;
import com.squareup.otto.Subscribe;

public class RecommendSetActivity extends BaseHandlerFragmentActivity {

    private static final int MSG_HIDE_LOOP_TIPS = 322;
    private static final int COLLECT_PAGE_RECOMMEND = 0;
    private static final int COLLECT_PAGE_RANK_LIST = 1;


    @Bind(R.id.vp_collect)
    ViewPager vpCollect;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    long lastShowTips;
    private boolean darkMode;
    /**
     * -1 means no tag jump. initView sets it from the tag_id extra, and it is reset after the
     * first service connect.
     */
    private int jumpTagId = -1;
    /**
     * -2 means no page jump. setListener may raise it to 1, 2 or 3, and only values above 0 are
     * posted.
     */
    private int recommendPage = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is picked before setContentView so the layout and the status bar colour
        // resolved in initView follow it.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        OttoBus.getInstance().register(this);
        setContentView(R.layout.activity_recommend_set);
        ButterKnife.bind(this);

    }

    @Override
    protected void initView() {
        jumpTagId = getIntent().getIntExtra("tag_id", -1);
        Intent intentMusic = new Intent(this, MusicPlusBrainService.class);

        ContextCompat.startForegroundService(this, intentMusic);
        // Started as well as bound, so the service outlives the unbind in onStop. The connection
        // callback both sets serviceMusic and delivers the pending jump.
        bindService(intentMusic, connectionMusic, BIND_AUTO_CREATE);

        TypedValue background = new TypedValue();
        // Resolving with resolveRefs true gives a colour resource id under the active day or dark
        // theme, which then colours the status bar.
        getTheme().resolveAttribute(R.attr.color_menu_bg2, background, true);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, background.resourceId));
        RecommendViewPagerAdapter adapterVp = new RecommendViewPagerAdapter(getSupportFragmentManager());
        vpCollect.setAdapter(adapterVp);
        vpCollect.setOffscreenPageLimit(2);
    }

    public AIDL_MUSIC2 serviceMusic;

    private ServiceConnection connectionMusic = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("connectionMusic绑定成功");
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            // The jump is posted only once the service connects, and only on the first connect;
            // later rebinds from onResume leave the pager where it is. recommendPage
            // must already be set by setListener when this runs, or only the tag jump can fire.
            if (jumpTagId > -1) {
                OttoBus.getInstance().post(new RecommendTagId(jumpTagId));
            } else if (recommendPage > 0) {
                OttoBus.getInstance().post(new RecommendPage(recommendPage));
            }
            jumpTagId = -1;
            recommendPage = -2;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void setListener() {
        // Map the requested collect type to the recommend page to open
        switch (getIntent().getIntExtra("brainCollectType", 3)) {
            // Example: brainCollectType 101 sets recommendPage to 2, and onServiceConnected posts
            // RecommendPage(2) when no tag_id was given. The default 3 and any unlisted value
            // leave -2, so no page jump is posted.
            case 101:
                recommendPage = 2;
                break;
            case 102:
                recommendPage = 1;
                break;
            case 103:
                recommendPage = 3;
                break;
        }
    }

    @Override
    protected void handler(int what) {
        switch (what) {
            case MSG_HIDE_LOOP_TIPS:
                // Each short tip queues its own check and refreshes lastShowTips. Example: tips at
                // t=0 and t=1200 queue checks for t=2000 and t=3200. The first finds 800 ms
                // elapsed and does nothing; the second finds 2000 and hides the bar.
                if (System.currentTimeMillis() - lastShowTips >= 1999) {
                    invisibleView(tvTips, 300);
                    // Slides the bar up by its height over 300 ms. The end listener sets INVISIBLE
                    // so the view does not reappear at its original position.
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
            // Persistent tips update lastShowTips, so a pending hide from an earlier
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
        // Rebinds on every resume to pair with the unbind in onStop; the jump post fires only
        // once.
        bindService(intentMusic, connectionMusic, BIND_AUTO_CREATE);
    }

    private void showTipsShort(String response) {
        lastShowTips = System.currentTimeMillis();
        // A hidden bar slides down into place from one height above. A visible one stays put and
        // drops any running slide, so the new text replaces the old one immediately.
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

    private void showTipsAlways(String response) {
        // Queues no hide check, so this tip stays until a later short tip's check finds two
        // seconds elapsed.
        tvTips.setText(response);
        tvTips.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStop() {
        try {
            // unbindService throws IllegalArgumentException when not bound. The catch swallows any
            // exception so super.onStop still runs.
            unbindService(connectionMusic);
        } catch (Exception e) {
        }
        super.onStop();
    }

    @Override
    public void finish() {
        // No custom transition is set here, so the default exit animation plays.
        super.finish();
    }

    /**
     * Set to COLLECT_PAGE_RECOMMEND and not reassigned anywhere in this class.
     */
    int collectPageState = COLLECT_PAGE_RECOMMEND;

}
