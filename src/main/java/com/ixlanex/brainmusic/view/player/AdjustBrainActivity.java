/*
 * Shows brain-sound adjustment pages in a translucent pager and remembers the last page selected.
 * onCreate applies the theme, inflates the layout and binds the views. initView builds the adapter
 * and a four-item indicator tied to the pager, then chooses the opening page. setListener writes
 * each newly selected page to the application's sp store under ADJUST_BRAIN_DEFAULT_PAGE, which
 * initView reads the next time. When playback is not a brain session, the screen opens the music
 * adjustment route and closes itself.
 */
package com.ixlanex.brainmusic.view.player;

import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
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
import com.ixlanex.brainmusic.view.player.fragment.brain.AdjustBrainAdapter;

import java.util.List;

public class AdjustBrainActivity extends MusicFragmentActivity {
    /**
     * Filled by the view binder from R.id.vp_adjust and set back to null on unbind.
     */
    WrapContentHeightViewPager vpAdjust;

    private AdjustBrainAdapter adjustBrainAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated views use the transparent
        // variant.
        if (customTheme()) {
            setTheme(DarkThemeUtils.isDark() ? darkThemeTransparent() : initThemeTransparent());
        }
        setContentView(R.layout.activity_adjust_brain);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout; vpAdjust is null until this runs.
        ButterKnife.bind(this);
    }

    /**
     * The binder calls this when the bg view is tapped, so a tap outside the pager closes the
     * screen.
     */
    public void onClickBg() {
        finish();
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        adjustBrainAdapter = new AdjustBrainAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one attached instead of destroying
        // them while swiping.
        vpAdjust.setOffscreenPageLimit(4);
        vpAdjust.setAdapter(adjustBrainAdapter);
        vpAdjust.setPageTransformer(false, new ZoomOutPageTransformer());
        IndicatorView indicatorView = (IndicatorView) findViewById(R.id.indicator);
        indicatorView.setEnableAnim(false);
        indicatorView.setBackgroundColor(Color.parseColor("#B1B1B2"));
        indicatorView.setProgressColor(Color.parseColor("#FFFFFF"));
        // The indicator's item count is fixed here rather than read from the adapter's getCount.
        indicatorView.setItemSize(4);
        indicatorView.setLongItemWidth(12);
        indicatorView.setSmallItemWidth(6);
        indicatorView.setItemPadding(6);
        indicatorView.bindViewPager(vpAdjust);
        // A position extra that is not negative takes priority, and the -1 default means it is
        // absent. Otherwise the saved page is restored only if it is below the page count: with 4
        // pages, a saved 5 leaves the pager on page 0.
        if (getIntent().getIntExtra("position", -1) >= 0) {
            vpAdjust.setCurrentItem(getIntent().getIntExtra("position", 0));
        } else if (adjustBrainAdapter.getCount() > BaseApplicationLike.getInstance().sp.getInt("ADJUST_BRAIN_DEFAULT_PAGE", 0)) {
            vpAdjust.setCurrentItem(BaseApplicationLike.getInstance().sp.getInt("ADJUST_BRAIN_DEFAULT_PAGE", 0));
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
                // apply() stores the page without waiting for the write to finish.
                BaseApplicationLike.getInstance().sp.edit().putInt("ADJUST_BRAIN_DEFAULT_PAGE", position).apply();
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
    public void onMusicChange(PlayStateCurrent playStateCurrent) {
        if (null == playStateCurrent)
            return;
        // This screen serves only brain playback. Any other state routes to /player/adjust/music
        // and finishes, which also runs the fade-out set in finish.
        if (!playStateCurrent.isBrain()) {
            ARouter.getInstance().build("/player/adjust/music").navigation();
            AdjustBrainActivity.this.finish();
        }
    }

    @Override
    public void onDownloadState(List<DownloadState> list) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    public void finish() {
        // The transition is overridden right after super.finish, so every exit path, whether a bg
        // tap or the route hand-off, fades out.
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

}
