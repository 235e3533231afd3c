/*
 * Binds the coupon rules screen's title bar views into a CouponsRulesActivity for ButterKnife.
 * bind fetches six required views by id, casts them into the target's fields, and gives a click
 * handler only to the back view. unbind sets those six fields back to null.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class CouponsRulesActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.CouponsRulesActivity> implements
        ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // Debounced so that quick repeated taps on back run onClickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        target.tvTitleTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.tvTitleRightText = finder.castView(finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'"), R.id.tv_title_right_text, "field 'tvTitleRightText'");
        target.imgTitleRightButton = finder.castView(finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
        target.tvWebviewShare = finder.castView(finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
        target.layoutGeneralTitleBg = finder.castView(finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
    }

    @Override
    public void unbind(T target) {
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.tvTitleRightText = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.layoutGeneralTitleBg = null;
    }
}
