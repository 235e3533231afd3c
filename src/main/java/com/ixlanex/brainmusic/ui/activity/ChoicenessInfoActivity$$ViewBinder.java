/*
 * Binds ChoicenessInfoActivity's views to its fields. bind finds thirteen views by resource id
 * inside source, casts each one to its field's type and assigns it to the target. It also gives
 * the back view a debounced click listener that calls the target's onClickBack. unbind sets the
 * same thirteen fields back to null.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * ButterKnife.bind(activity) in the activity's onCreate reaches this binder, which is typed to the
 * activity so it can write the activity's package-private view fields directly.
 */
public class ChoicenessInfoActivity$$ViewBinder<T extends ChoicenessInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so binding fails at once if the inflated layout lacks any
     * of these ids. The description string passed with each lookup only names the field or method
     * in that failure message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The back view is looked up once and used twice, as the tvTitleBack field and as the
        // click source for onClickBack. That is why its description names both.
        view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // The debouncing listener drops a tap that arrives while an earlier tap is still being
        // handled, so a fast double tap runs onClickBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is the final parameter captured by the listener, so the click always goes
                // to the activity that was bound here.
                target.onClickBack();
            }
        });
        // The remaining fields follow one pattern: find the required view, then cast it to the
        // field's declared type. A layout view of the wrong class fails inside castView rather
        // than later in the activity.
        target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.animPlayState = finder.castView(finder.findRequiredView(source, R.id.anim_play_state, "field 'animPlayState'"), R.id.anim_play_state, "field 'animPlayState'");
        target.layoutTitleMusicPlaying = finder.castView(finder.findRequiredView(source, R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'"), R.id.layout_title_music_playing, "field 'layoutTitleMusicPlaying'");
        target.layoutMore = finder.castView(finder.findRequiredView(source, R.id.layout_more, "field 'layoutMore'"), R.id.layout_more, "field 'layoutMore'");
        target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.imgChoicenessListNumber = finder.castView(finder.findRequiredView(source, R.id.img_choiceness_list_number, "field 'imgChoicenessListNumber'"), R.id.img_choiceness_list_number, "field 'imgChoicenessListNumber'");
        target.tvChoicenessListTitle = finder.castView(finder.findRequiredView(source, R.id.tv_choiceness_list_title, "field 'tvChoicenessListTitle'"), R.id.tv_choiceness_list_title, "field 'tvChoicenessListTitle'");
        target.tvIntro = finder.castView(finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'"), R.id.tv_intro, "field 'tvIntro'");
        target.rvArticleList = finder.castView(finder.findRequiredView(source, R.id.rv_article_list, "field 'rvArticleList'"), R.id.rv_article_list, "field 'rvArticleList'");
        target.svObservable = finder.castView(finder.findRequiredView(source, R.id.sv_observable, "field 'svObservable'"), R.id.sv_observable, "field 'svObservable'");
        target.imgChoicenessInfoBg = finder.castView(finder.findRequiredView(source, R.id.img_choiceness_info_bg, "field 'imgChoicenessInfoBg'"), R.id.img_choiceness_info_bg, "field 'imgChoicenessInfoBg'");
        target.refreshCommunityList = finder.castView(finder.findRequiredView(source, R.id.refresh_community_list, "field 'refreshCommunityList'"), R.id.refresh_community_list, "field 'refreshCommunityList'");
    }

    /**
     * unbind clears only the field references. It touches nothing else that bind set up.
     */
    @Override
    public void unbind(T target) {
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.animPlayState = null;
        target.layoutTitleMusicPlaying = null;
        target.layoutMore = null;
        target.layoutGeneralTitleBg = null;
        target.imgChoicenessListNumber = null;
        target.tvChoicenessListTitle = null;
        target.tvIntro = null;
        target.rvArticleList = null;
        target.svObservable = null;
        target.imgChoicenessInfoBg = null;
        target.refreshCommunityList = null;
    }
}
