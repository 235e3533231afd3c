/*
 * A ButterKnife view binder for the sleep-prepare screen. It looks up each required view by its
 * layout id, casts it into the matching field of the target activity, and attaches debounced click
 * listeners that call the target's back and next handlers. It must run after the activity's
 * content view is set; unbind later clears the same eight fields.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.ColSleepSlidingBar;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

public class SleepPrepareActivity$$ViewBinder<T extends SleepPrepareActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is missing, and the quoted
        // description names the field and method in that failure message.
        view = (View) finder.findRequiredView(source, R.id.tv_select_music_next, "field 'tvNext' and method 'onClickNext'");
        target.tvNext = finder.castView(view, R.id.tv_select_music_next, "field 'tvNext'");
        // DebouncingOnClickListener drops a second click that arrives before the first is handled,
        // so a double tap does not run onClickNext twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNext();
            }
        });
        target.tvTitleBackText = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_back_text, "field 'tvTitleBackText'"), R.id.tv_title_back_text, "field 'tvTitleBackText'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });
        target.tvTitleTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.layoutGeneralTitleBg = finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.rvSleepPrepareSettingList = finder.castView((View) finder.findRequiredView(source, R.id.rv_sleep_prepare_setting_list, "field 'rvSleepPrepareSettingList'"), R.id.rv_sleep_prepare_setting_list, "field 'rvSleepPrepareSettingList'");
        // The bar view uses the layout id col, while the field keeps its own name.
        target.colSleepSlidingBar = finder.castView((View) finder.findRequiredView(source, R.id.col, "field 'colSleepSlidingBar'"), R.id.col, "field 'colSleepSlidingBar'");
        target.layoutRefresh = finder.castView((View) finder.findRequiredView(source, R.id.layout_refresh, "field 'layoutRefresh'"), R.id.layout_refresh, "field 'layoutRefresh'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the click listeners stay on the views
        // themselves.
        target.tvNext = null;
        target.tvTitleBackText = null;
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.layoutGeneralTitleBg = null;
        target.rvSleepPrepareSettingList = null;
        target.colSleepSlidingBar = null;
        target.layoutRefresh = null;
    }
}
