/*
 * Connects SelectMusicActivity's view fields to the views in its layout and wires its back button
 * to onClickBack. bind finds each view by resource id, casts it to the field's type and assigns
 * it. The finder's required lookup fails if a view is absent, and the description string names the
 * field or method for that error. unbind nulls the same seven fields, so the activity may read
 * them only between bind and unbind.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class SelectMusicActivity$$ViewBinder<T extends com.ixlanex.brainmusic.ui.activity.SelectMusicActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup; only the field assignments keep the results.
        View view;
        view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
        target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
        view = finder.findRequiredView(source, R.id.vp_alarm_music, "field 'vpAlarmMusic'");
        target.vpAlarmMusic = finder.castView(view, R.id.vp_alarm_music, "field 'vpAlarmMusic'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'mMagicIndicator'");
        target.mMagicIndicator = finder.castView(view, R.id.indicator, "field 'mMagicIndicator'");
        view = finder.findRequiredView(source, R.id.itv_volume, "field 'mVolumeIconTextView'");
        target.mVolumeIconTextView = finder.castView(view, R.id.itv_volume, "field 'mVolumeIconTextView'");
        view = finder.findRequiredView(source, R.id.rcrl_bottom, "field 'mBottomRoundCornerRelativeLayout'");
        target.mBottomRoundCornerRelativeLayout = finder.castView(view, R.id.rcrl_bottom, "field 'mBottomRoundCornerRelativeLayout'");
        view = finder.findRequiredView(source, R.id.seek_alarm_volume, "field 'seekBarVolume'");
        target.seekBarVolume = finder.castView(view, R.id.seek_alarm_volume, "field 'seekBarVolume'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'rootLinearLayout'");
        target.rootLinearLayout = finder.castView(view, R.id.ll_root, "field 'rootLinearLayout'");
        // The back view is looked up but not stored, so unbind has no field to clear for it. The
        // debouncing listener drops rapid repeat clicks before onClickBack runs.
        view = finder.findRequiredView(source, R.id.tv_title_back, "method 'onClickBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field assigned in bind. The back view's click listener stays attached to
        // its view.
        target.tvTitleTitle = null;
        target.vpAlarmMusic = null;
        target.mMagicIndicator = null;
        target.mVolumeIconTextView = null;
        target.mBottomRoundCornerRelativeLayout = null;
        target.seekBarVolume = null;
        target.rootLinearLayout = null;
    }
}
