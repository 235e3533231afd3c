/*
 * Shows the player's playlists as swipeable pages over a translucent background, and remembers the
 * last page viewed in the app's shared preferences. onCreate applies the theme, binds the views
 * and reads the incoming aid.status extra. initView needs those bound views: it builds the pager
 * from the music controller's current track and playlist info, then restores the saved page.
 * setListener saves each page as it is selected. Tapping the background closes the screen with a
 * fade-out, and tapping the tips banner opens the sleep-aid route with the stored status.
 */
package com.ixlanex.brainmusic.view.player;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.view.WrapContentHeightViewPager;
import com.priteza.fenroren.library.view.viewpager.ZoomOutPageTransformer;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.FpInfo;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.view.IndicatorView;
import com.ixlanex.brainmusic.view.player.adapter.PlayerListPagerAdapter;

public class PlayerListActivity extends BaseHandlerFragmentActivity {
    /**
     * These page kinds are stored under PLAYER_PLAYLIST_PAGE_LAST_TYPE. They equal pager positions
     * only when the adapter has three pages.
     */
    public static final int TYPE_CURRENT = 0;
    public static final int TYPE_LIKE = 1;
    public static final int TYPE_UNLOCK = 2;

    RelativeLayout bgTips;

    /**
     * Forwards the status read in onCreate, replacing the default 0 with 200. For example, an
     * extra of 5 is forwarded as 5.
     */
    public void onClickTips(){
        ARouter.getInstance().build("/activity/SleepAIDActivity")
                .withInt("aid.status", status == 0 ? 200 : status)
                .navigation();
    }

    WrapContentHeightViewPager vpList;

    @Override
    protected void handler(int msg) {

    }

    /**
     * Holds the aid.status extra from the launching intent, or 0 when the extra is absent.
     */
    private int status;
    private PlayerListPagerAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // customTheme() gates the theme switch. It runs before setContentView so that the inflated
        // layout uses the chosen theme.
        if (customTheme()) setTheme(DarkThemeUtils.isDark() ? darkThemeTransparent() : initThemeTransparent());
        setContentView(R.layout.activity_player_list);
        ButterKnife.bind(this);
        status = getIntent().getIntExtra("aid.status", 0);
    }

    public void onClickBg(){
        finish();
    }

    /**
     * Every close path goes through here, including the background tap and the early exits in
     * initView, so the fade-out animation always replaces the default transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    @Override
    protected void initView() {
        bgTips.setBackgroundResource(DarkThemeUtils.isDark() ? R.mipmap.bg_player_list_tips_dark : R.mipmap.bg_player_list_tips_light);
        try {
            // With no current track there is no list to show, so the screen closes and returns
            // before any view is configured.
            AudioBean currentAudioBean = XinChaoMusicHelper.musicController.getCurrentAudioBean();
            if (null == currentAudioBean) {
                finish();
                return;
            }
            StatusBarUtil.setTranslucent(this, 0);
            FpInfo fpInfo = XinChaoMusicHelper.musicController.getFpInfo();
            // Uses -1 when the controller has no playlist info. The value is passed to the adapter
            // together with the track's module type.
            int fpId = fpInfo == null ? -1 : fpInfo.getFpId();
            // A limit of 3 keeps every page of a two- or three-page pager alive while swiping.
            vpList.setOffscreenPageLimit(3);
            adapter = new PlayerListPagerAdapter(getSupportFragmentManager(), currentAudioBean.getModuleType(), fpId);
            vpList.setAdapter(adapter);
            vpList.setPageTransformer(false, new ZoomOutPageTransformer());
            IndicatorView indicatorView = (IndicatorView) findViewById(R.id.indicator);
            indicatorView.setEnableAnim(false);
            indicatorView.setBackgroundColor(Color.parseColor("#B1B1B2"));
            indicatorView.setProgressColor(Color.parseColor("#FFFFFF"));
            // The indicator gets one item per adapter page before it is bound to the pager.
            indicatorView.setItemSize(adapter.getCount());
            indicatorView.setLongItemWidth(12);
            indicatorView.setSmallItemWidth(6);
            indicatorView.setItemPadding(6);
            indicatorView.bindViewPager(vpList);
            // Restore the last viewed list; with only two pages the "current" page is absent, so indices shift by one
            switch (BaseApplicationLike.getInstance().sp.getInt("PLAYER_PLAYLIST_PAGE_LAST_TYPE", TYPE_CURRENT)) {
                // A stored value that matches none of the cases leaves the pager on its default
                // page.
                case TYPE_CURRENT:
                    vpList.setCurrentItem(TYPE_CURRENT);
                    break;
                case TYPE_LIKE:
                    // Example: a stored TYPE_LIKE (1) with two pages selects position 0, and with
                    // three pages it selects position 1.
                    vpList.setCurrentItem(adapter.getCount() == 2 ? TYPE_CURRENT : TYPE_LIKE);
                    break;
                case TYPE_UNLOCK:
                    vpList.setCurrentItem(adapter.getCount() == 2 ? TYPE_LIKE : TYPE_UNLOCK);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        // The tips banner is hidden when is.float.button.show is true, and shown when it is false
        // or unset.
        bgTips.setVisibility(BaseApplicationLike.getInstance().sp.getBoolean("is.float.button.show", false) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setListener() {
        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Two pages means no "current" page: position 0 is the liked list, position 1 the unlocked list
                if (adapter.getCount() == 2) {
                    switch (position) {
                        case 0:
                            BaseApplicationLike.getInstance().sp.edit().putInt("PLAYER_PLAYLIST_PAGE_LAST_TYPE", TYPE_LIKE).apply();
                            break;
                        case 1:
                            BaseApplicationLike.getInstance().sp.edit().putInt("PLAYER_PLAYLIST_PAGE_LAST_TYPE", TYPE_UNLOCK).apply();
                            break;
                    }
                }
                if (adapter.getCount() == 3) {
                    switch (position) {
                        case 0:
                            BaseApplicationLike.getInstance().sp.edit().putInt("PLAYER_PLAYLIST_PAGE_LAST_TYPE", TYPE_CURRENT).apply();
                            break;
                        case 1:
                            BaseApplicationLike.getInstance().sp.edit().putInt("PLAYER_PLAYLIST_PAGE_LAST_TYPE", TYPE_LIKE).apply();
                            break;
                        case 2:
                            BaseApplicationLike.getInstance().sp.edit().putInt("PLAYER_PLAYLIST_PAGE_LAST_TYPE", TYPE_UNLOCK).apply();
                            break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    LinearLayout mLoadingLinearLayout;

    /**
     * These helpers only toggle the loading layout's visibility and leave the pager untouched.
     */
    public void showLoadingView() {
        mLoadingLinearLayout.setVisibility(View.VISIBLE);
    }

    public void dismissLoadingView() {
        mLoadingLinearLayout.setVisibility(View.GONE);
    }
}
