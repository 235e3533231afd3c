/*
 * Wires the views of a ChoicenessListActivity into its fields and click methods, and clears those
 * fields again. bind looks up each view by id in the given source and casts it into the matching
 * field on the target. For the back button and the play-state animation, it also installs a click
 * listener that calls back into the activity. unbind nulls the same eight fields, so the activity
 * stops holding its views. Because every lookup is required, bind fails if the layout lacks any of
 * these ids.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class ChoicenessListActivity$$ViewBinder<T extends ChoicenessListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object obj) {
        // One lookup serves both the field and the click listener, so the view is kept in a local.
        // The description names both uses so the error raised for a missing id says which field
        // and method needed it.
        View view = (View) finder.findRequiredView(obj, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // The debouncing listener ignores further clicks that arrive before the current one is
        // handled, so a quick double tap calls onClickBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                target.onClickBack();
            }
        });
        // Views with no click method are found and cast in a single expression.
        target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        View view2 = (View) finder.findRequiredView(obj, R.id.anim_play_state, "field 'animPlayState' and method 'onClickPlayState'");
        target.animPlayState = (LottieAnimationView) finder.castView(view2, R.id.anim_play_state, "field 'animPlayState'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                target.onClickPlayState();
            }
        });
        target.layoutTitleMusicPlaying = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'"), R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
        target.layoutMore = (LinearLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_more, "field 'layoutMore'"), R.id.layout_more, "field 'layoutMore'");
        target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(obj, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.rvChoicenessList = (MyRecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.rv_choiceness_list, "field 'rvChoicenessList'"), R.id.rv_choiceness_list, "field 'rvChoicenessList'");
        target.refreshChoiceness = (StressRefreshLayout) finder.castView((View) finder.findRequiredView(obj, R.id.refresh_choiceness_list, "field 'refreshChoiceness'"), R.id.refresh_choiceness_list, "field 'refreshChoiceness'");
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared here; the click listeners set in bind stay attached to the views
        // themselves.
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.animPlayState = null;
        target.layoutTitleMusicPlaying = null;
        target.layoutMore = null;
        target.layoutGeneralTitleBg = null;
        target.rvChoicenessList = null;
        target.refreshChoiceness = null;
    }
}
