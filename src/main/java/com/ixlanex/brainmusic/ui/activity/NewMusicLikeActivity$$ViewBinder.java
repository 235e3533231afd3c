/*
 * Connects NewMusicLikeActivity to its inflated layout. bind looks up each view by id in the given
 * source and casts it into the matching field of the target. It also attaches click listeners that
 * forward to the target's onClickBack and onViewNavigationBar. Eighteen fields are filled, and
 * four more views (the guide, noise, report and sleep labels) are looked up only to receive
 * listeners. unbind clears the same eighteen fields, so bind must run before any of these fields
 * are read.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

/**
 * The type bound lets bind write the activity's package-private view fields and call its click
 * methods through direct assignments and method calls.
 */
public class NewMusicLikeActivity$$ViewBinder<T extends NewMusicLikeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener captures the final target rather
        // than this variable, so overwriting it later does not affect earlier listeners.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every id here must exist in the layout; the description names both the field and the
        // click method that depend on this view.
        view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        // castView converts the found View to the field's declared type; a layout view of an
        // incompatible class makes it fail with the given description.
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid
        // repeated taps on back don't each reach onClickBack.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
        target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
        view = finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'");
        target.tvWebviewShare = finder.castView(view, R.id.tv_webview_share, "field 'tvWebviewShare'");
        view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        view = finder.findRequiredView(source, R.id.tv_my_like_title, "field 'tvMyLikeTitle'");
        target.tvMyLikeTitle = finder.castView(view, R.id.tv_my_like_title, "field 'tvMyLikeTitle'");
        view = finder.findRequiredView(source, R.id.rv_music_like, "field 'rvMusicLike'");
        target.rvMusicLike = finder.castView(view, R.id.rv_music_like, "field 'rvMusicLike'");
        view = finder.findRequiredView(source, R.id.tv_more_music_title, "field 'tvMoreMusicTitle'");
        target.tvMoreMusicTitle = finder.castView(view, R.id.tv_more_music_title, "field 'tvMoreMusicTitle'");
        view = finder.findRequiredView(source, R.id.rv_more_music, "field 'rvMoreMusic'");
        target.rvMoreMusic = finder.castView(view, R.id.rv_more_music, "field 'rvMoreMusic'");
        view = finder.findRequiredView(source, R.id.img_advertising, "field 'imgAdvertising'");
        target.imgAdvertising = finder.castView(view, R.id.img_advertising, "field 'imgAdvertising'");
        view = finder.findRequiredView(source, R.id.layout_ad, "field 'layoutAd'");
        target.layoutAd = finder.castView(view, R.id.layout_ad, "field 'layoutAd'");
        // layout_center is both a field and a click source; its listener passes the clicked view
        // so onViewNavigationBar can switch on its id.
        view = finder.findRequiredView(source, R.id.layout_center, "field 'layoutCenter' and method 'onViewNavigationBar'");
        target.layoutCenter = finder.castView(view, R.id.layout_center, "field 'layoutCenter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewNavigationBar(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_nav_progress_shadow, "field 'imgNavProgressShadow'");
        target.imgNavProgressShadow = finder.castView(view, R.id.img_nav_progress_shadow, "field 'imgNavProgressShadow'");
        view = finder.findRequiredView(source, R.id.img_home_triangle_human, "field 'imgTriangleHuman'");
        target.imgTriangleHuman = finder.castView(view, R.id.img_home_triangle_human, "field 'imgTriangleHuman'");
        view = finder.findRequiredView(source, R.id.progress_home_nav, "field 'progressHomeNav'");
        target.progressHomeNav = finder.castView(view, R.id.progress_home_nav, "field 'progressHomeNav'");
        view = finder.findRequiredView(source, R.id.layout_nav_brain_anim_bg, "field 'layoutNavBrainAnimBg'");
        target.layoutNavBrainAnimBg = finder.castView(view, R.id.layout_nav_brain_anim_bg, "field 'layoutNavBrainAnimBg'");
        view = finder.findRequiredView(source, R.id.img_home_triangle_play_list, "field 'imgTrianglePlayList'");
        target.imgTrianglePlayList = finder.castView(view, R.id.img_home_triangle_play_list, "field 'imgTrianglePlayList'");
        view = finder.findRequiredView(source, R.id.img_home_triangle, "field 'imgTriangle'");
        target.imgTriangle = finder.castView(view, R.id.img_home_triangle, "field 'imgTriangle'");
        view = finder.findRequiredView(source, R.id.img_home_triangle2, "field 'imgTriangleNone'");
        target.imgTriangleNone = finder.castView(view, R.id.img_home_triangle2, "field 'imgTriangleNone'");
        // The four label views have no field; they are looked up only to route clicks into the
        // same onViewNavigationBar handler, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.layout_label_guide, "method 'onViewNavigationBar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewNavigationBar(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_label_noise, "method 'onViewNavigationBar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewNavigationBar(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_label_report, "method 'onViewNavigationBar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewNavigationBar(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_label_sleep, "method 'onViewNavigationBar'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewNavigationBar(p0);
            }
        });
    }

    /**
     * Nulls exactly the eighteen fields set in bind so the activity drops its view references; the
     * click listeners set on the views are left in place and still hold the target.
     */
    @Override
    public void unbind(T target) {
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.tvWebviewShare = null;
        target.layoutGeneralTitleBg = null;
        target.tvMyLikeTitle = null;
        target.rvMusicLike = null;
        target.tvMoreMusicTitle = null;
        target.rvMoreMusic = null;
        target.imgAdvertising = null;
        target.layoutAd = null;
        target.layoutCenter = null;
        target.imgNavProgressShadow = null;
        target.imgTriangleHuman = null;
        target.progressHomeNav = null;
        target.layoutNavBrainAnimBg = null;
        target.imgTrianglePlayList = null;
        target.imgTriangle = null;
        target.imgTriangleNone = null;
    }
}
