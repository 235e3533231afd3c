/*
 * Shows music adjustment pages in a translucent pager and remembers the last page chosen. After
 * onCreate themes, inflates and binds, initView attaches the adapter and a three-item indicator
 * and picks the opening page. It uses a non-negative position extra first, otherwise the page
 * saved under ADJUST_MUSIC_DEFAULT_PAGE. setListener saves each selected page under that key. The
 * player callbacks are all empty, so unlike the brain screen this one stays open when the play
 * state changes.
 */
package com.ixlanex.brainmusic.view.player;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.view.WrapContentHeightViewPager;
import com.priteza.fenroren.library.view.viewpager.ZoomOutPageTransformer;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicFragmentActivity;
import com.ixlanex.brainmusic.view.IndicatorView;
import com.ixlanex.brainmusic.view.player.fragment.music.AdjustMusicAdapter;

import java.util.List;

public class AdjustMusicActivity extends MusicFragmentActivity {
    /**
     * Set by the view binder from R.id.vp_adjust and null after unbind.
     */
    WrapContentHeightViewPager vpAdjust;

    /**
     * Despite its name, this field holds an AdjustMusicAdapter.
     */
    private AdjustMusicAdapter adjustBrainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (customTheme()) {
            // Applied before setContentView so that the inflated views use the transparent theme.
            setTheme(DarkThemeUtils.isDark() ? darkThemeTransparent() : initThemeTransparent());
        }
        setContentView(R.layout.activity_adjust_music);
        // Needs the inflated layout, so it runs after setContentView.
        ButterKnife.bind(this);
    }

    /**
     * Called by the binder on a bg tap, which closes the screen.
     */
    public void onClickBg() {
        finish();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        adjustBrainAdapter = new AdjustMusicAdapter(getSupportFragmentManager());
        // Keeps up to two pages on each side of the current one attached while swiping.
        vpAdjust.setOffscreenPageLimit(2);
        vpAdjust.setAdapter(adjustBrainAdapter);
        vpAdjust.setPageTransformer(false, new ZoomOutPageTransformer());
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.indicator);
        indicatorView.setEnableAnim(false);
        indicatorView.setBackgroundColor(Color.parseColor("#B1B1B2"));
        indicatorView.setProgressColor(Color.parseColor("#FFFFFF"));
        indicatorView.setItemSize(3);
        indicatorView.setLongItemWidth(12);
        indicatorView.setSmallItemWidth(6);
        indicatorView.setItemPadding(6);
        indicatorView.bindViewPager(vpAdjust);
        // The -1 default marks a missing extra. A saved page is used only if it is smaller than
        // the adapter count; for example, a saved 3 with 3 pages is ignored and page 0 stays.
        if (getIntent().getIntExtra("position", -1) >= 0) {
            vpAdjust.setCurrentItem(getIntent().getIntExtra("position", 0));
        } else if (adjustBrainAdapter.getCount() > BaseApplicationLike.getInstance().sp.getInt("ADJUST_MUSIC_DEFAULT_PAGE", 0)) {
            vpAdjust.setCurrentItem(BaseApplicationLike.getInstance().sp.getInt("ADJUST_MUSIC_DEFAULT_PAGE", 0));
        }
    }

    @Override
    protected void setListener() {
        vpAdjust.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored with apply(), so the write finishes without blocking the UI thread.
                BaseApplicationLike.getInstance().sp.edit().putInt("ADJUST_MUSIC_DEFAULT_PAGE", position).apply();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    public void onDownloadState(List<DownloadState> list) {

    }

    @Override
    public void finish() {
        // Replaces the exit animation with a fade-out for every way this screen closes.
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    @Override
    public void onMusicChange(PlayStateCurrent playStateCurrent) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }
}
