/*
 * Binds the two views of a SleepTopTipsView.MyHolder from its item layout when MyHolder's
 * constructor calls ButterKnife.bind, and clears them again on unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class SleepTopTipsView$MyHolder$$ViewBinder<T extends SleepTopTipsView.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the inflated
        // item_sleep_detect_tips_list layout lacks the id, so both ids must exist in that layout.
        view = finder.findRequiredView(source, R.id.img_battery, "field 'imgBattery'");
        target.imgBattery = finder.castView(view, R.id.img_battery, "field 'imgBattery'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
    }

    @Override
    public void unbind(T target) {
        target.imgBattery = null;
        target.tvTips = null;
    }
}
