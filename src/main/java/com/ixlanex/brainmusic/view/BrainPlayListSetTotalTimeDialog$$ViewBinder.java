/*
 * Binds the six view fields of BrainPlayListSetTotalTimeDialog to views found by id in bind, and
 * sets them back to null in unbind. The dialog calls ButterKnife.bind(this) after setContentView,
 * so every id must exist in that layout.
 */
package com.ixlanex.brainmusic.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class BrainPlayListSetTotalTimeDialog$$ViewBinder<T extends BrainPlayListSetTotalTimeDialog> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T brainPlayListSetTotalTimeDialog, Object obj) {
        // findRequiredView fails with the quoted field description when an id is missing, and
        // castView casts to the field's type, so layout mismatches surface at bind time.
        brainPlayListSetTotalTimeDialog.tvDefaultTime = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_default_time, "field 'tvDefaultTime'"), R.id.tv_default_time, "field 'tvDefaultTime'");
        brainPlayListSetTotalTimeDialog.seekDefaultTime = (AppCompatSeekBar) finder.castView((View) finder.findRequiredView(obj, R.id.seek_default_time, "field 'seekDefaultTime'"), R.id.seek_default_time, "field 'seekDefaultTime'");
        brainPlayListSetTotalTimeDialog.tvCancel = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_cancel, "field 'tvCancel'"), R.id.tv_cancel, "field 'tvCancel'");
        brainPlayListSetTotalTimeDialog.tvCommit = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_commit, "field 'tvCommit'"), R.id.tv_commit, "field 'tvCommit'");
        brainPlayListSetTotalTimeDialog.tvTimerMin = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_timer_min, "field 'tvTimerMin'"), R.id.tv_timer_min, "field 'tvTimerMin'");
        brainPlayListSetTotalTimeDialog.tvTimerMax = (TextView) finder.castView((View) finder.findRequiredView(obj, R.id.tv_timer_max, "field 'tvTimerMax'"), R.id.tv_timer_max, "field 'tvTimerMax'");
    }

    @Override
    public void unbind(T brainPlayListSetTotalTimeDialog) {
        // Clearing the fields drops the dialog's references to its views after unbind.
        brainPlayListSetTotalTimeDialog.tvDefaultTime = null;
        brainPlayListSetTotalTimeDialog.seekDefaultTime = null;
        brainPlayListSetTotalTimeDialog.tvCancel = null;
        brainPlayListSetTotalTimeDialog.tvCommit = null;
        brainPlayListSetTotalTimeDialog.tvTimerMin = null;
        brainPlayListSetTotalTimeDialog.tvTimerMax = null;
    }
}
