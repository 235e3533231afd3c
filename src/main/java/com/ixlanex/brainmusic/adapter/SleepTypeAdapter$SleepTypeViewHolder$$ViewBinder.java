/*
 * Binds the five views of a SleepTypeAdapter.SleepTypeViewHolder from the inflated item layout
 * when the holder's constructor calls ButterKnife.bind, and releases them in unbind.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class SleepTypeAdapter$SleepTypeViewHolder$$ViewBinder<T extends SleepTypeAdapter.SleepTypeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each findRequiredView fails with the quoted field description if item_rest_talk_sleep
        // lacks the id. castView then casts to the field's declared type, such as
        // RoundCornerRelativeLayout for rcrl, so each view in the layout must be of that type.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIconImageView'");
        target.mIconImageView = finder.castView(view, R.id.iv_icon, "field 'mIconImageView'");
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'mBackgroundImageView'");
        target.mBackgroundImageView = finder.castView(view, R.id.iv_bg, "field 'mBackgroundImageView'");
        view = finder.findRequiredView(source, R.id.tv_sleep_time, "field 'mSleepTimeTextView'");
        target.mSleepTimeTextView = finder.castView(view, R.id.tv_sleep_time, "field 'mSleepTimeTextView'");
        view = finder.findRequiredView(source, R.id.tv_sleep_title, "field 'mSleepTitleTextView'");
        target.mSleepTitleTextView = finder.castView(view, R.id.tv_sleep_title, "field 'mSleepTitleTextView'");
        view = finder.findRequiredView(source, R.id.rcrl, "field 'mBackgroundRoundCornerRelativeLayout'");
        target.mBackgroundRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl, "field 'mBackgroundRoundCornerRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mIconImageView = null;
        target.mBackgroundImageView = null;
        target.mSleepTimeTextView = null;
        target.mSleepTitleTextView = null;
        target.mBackgroundRoundCornerRelativeLayout = null;
    }
}
