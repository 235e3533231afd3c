/*
 * Connects AlarmMainFragment's fields and click handlers to the views of its inflated layout
 * through ButterKnife's Finder. bind looks up each view by resource id, casts it to the field's
 * declared type and stores it on the target. Six of the views get a debounced click listener that
 * forwards to the fragment's onViewClickedTitleButton or onClickedTimer. unbind clears the same
 * fields, so bind must run before any of them is read.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.ixlanex.brainmusic.R;

/**
 * Generic over T, so the same binder also serves any subclass of AlarmMainFragment. ButterKnife
 * finds this class by its $$ViewBinder name suffix.
 */
public class AlarmMainFragment$$ViewBinder<T extends AlarmMainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted string appears only in error messages. castView fails here if the view's
        // class does not fit the field's type; for example, tv_title_back must be a LinearLayout
        // because tvTitleBack is declared as one.
        view = finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack'");
        target.tvTitleBack = finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        view = finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'");
        target.tvTitleTitle = finder.castView(view, R.id.tv_title_title, "field 'tvTitleTitle'");
        view = finder.findRequiredView(source, R.id.tv_alarm_time_edit, "field 'tvAlarmTimeEdit'");
        target.tvAlarmTimeEdit = finder.castView(view, R.id.tv_alarm_time_edit, "field 'tvAlarmTimeEdit'");
        view = finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.layoutGeneralTitleBg = finder.castView(view, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        // The four rate labels, filled by the fragment's getLocalList from the first four one-key
        // music rows.
        view = finder.findRequiredView(source, R.id.tv_rate_1, "field 'tvRate1'");
        target.tvRate1 = finder.castView(view, R.id.tv_rate_1, "field 'tvRate1'");
        view = finder.findRequiredView(source, R.id.tv_rate_2, "field 'tvRate2'");
        target.tvRate2 = finder.castView(view, R.id.tv_rate_2, "field 'tvRate2'");
        view = finder.findRequiredView(source, R.id.tv_rate_3, "field 'tvRate3'");
        target.tvRate3 = finder.castView(view, R.id.tv_rate_3, "field 'tvRate3'");
        view = finder.findRequiredView(source, R.id.tv_rate_4, "field 'tvRate4'");
        target.tvRate4 = finder.castView(view, R.id.tv_rate_4, "field 'tvRate4'");
        // This view is both a field and a click source, so its description names both. The
        // listener is attached to this same local view before the variable is reused for the next
        // lookup.
        view = finder.findRequiredView(source, R.id.layout_alarm_more, "field 'layoutAlarmMore' and method 'onViewClickedTitleButton'");
        target.layoutAlarmMore = finder.castView(view, R.id.layout_alarm_more, "field 'layoutAlarmMore'");
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap does not run the handler twice, for example opening
        // two notice dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedTitleButton(p0);
            }
        });
        // The three page dots, later gathered into the fragment's indicators array in index order
        // 0 to 2.
        view = finder.findRequiredView(source, R.id.indicator1, "field 'indicator1'");
        target.indicator1 = finder.castView(view, R.id.indicator1, "field 'indicator1'");
        view = finder.findRequiredView(source, R.id.indicator2, "field 'indicator2'");
        target.indicator2 = finder.castView(view, R.id.indicator2, "field 'indicator2'");
        view = finder.findRequiredView(source, R.id.indicator3, "field 'indicator3'");
        target.indicator3 = finder.castView(view, R.id.indicator3, "field 'indicator3'");
        // The four one-key tiles each contribute a title, a description and a listen icon, bound
        // here in tile order 1 to 4.
        view = finder.findRequiredView(source, R.id.tv_one_key_alarm_title1, "field 'tvOneKeyAlarmTitle1'");
        target.tvOneKeyAlarmTitle1 = finder.castView(view, R.id.tv_one_key_alarm_title1, "field 'tvOneKeyAlarmTitle1'");
        view = finder.findRequiredView(source, R.id.tv_one_key_alarm_desc1, "field 'tvOneKeyAlarmDesc1'");
        target.tvOneKeyAlarmDesc1 = finder.castView(view, R.id.tv_one_key_alarm_desc1, "field 'tvOneKeyAlarmDesc1'");
        view = finder.findRequiredView(source, R.id.img_one_key_alarm_listen1, "field 'imgOneKeyAlarmListen1'");
        target.imgOneKeyAlarmListen1 = finder.castView(view, R.id.img_one_key_alarm_listen1, "field 'imgOneKeyAlarmListen1'");
        view = finder.findRequiredView(source, R.id.tv_one_key_alarm_title2, "field 'tvOneKeyAlarmTitle2'");
        target.tvOneKeyAlarmTitle2 = finder.castView(view, R.id.tv_one_key_alarm_title2, "field 'tvOneKeyAlarmTitle2'");
        view = finder.findRequiredView(source, R.id.tv_one_key_alarm_desc2, "field 'tvOneKeyAlarmDesc2'");
        target.tvOneKeyAlarmDesc2 = finder.castView(view, R.id.tv_one_key_alarm_desc2, "field 'tvOneKeyAlarmDesc2'");
        view = finder.findRequiredView(source, R.id.img_one_key_alarm_listen2, "field 'imgOneKeyAlarmListen2'");
        target.imgOneKeyAlarmListen2 = finder.castView(view, R.id.img_one_key_alarm_listen2, "field 'imgOneKeyAlarmListen2'");
        view = finder.findRequiredView(source, R.id.tv_one_key_alarm_title3, "field 'tvOneKeyAlarmTitle3'");
        target.tvOneKeyAlarmTitle3 = finder.castView(view, R.id.tv_one_key_alarm_title3, "field 'tvOneKeyAlarmTitle3'");
        view = finder.findRequiredView(source, R.id.tv_one_key_alarm_desc3, "field 'tvOneKeyAlarmDesc3'");
        target.tvOneKeyAlarmDesc3 = finder.castView(view, R.id.tv_one_key_alarm_desc3, "field 'tvOneKeyAlarmDesc3'");
        view = finder.findRequiredView(source, R.id.img_one_key_alarm_listen3, "field 'imgOneKeyAlarmListen3'");
        target.imgOneKeyAlarmListen3 = finder.castView(view, R.id.img_one_key_alarm_listen3, "field 'imgOneKeyAlarmListen3'");
        view = finder.findRequiredView(source, R.id.tv_one_key_alarm_title4, "field 'tvOneKeyAlarmTitle4'");
        target.tvOneKeyAlarmTitle4 = finder.castView(view, R.id.tv_one_key_alarm_title4, "field 'tvOneKeyAlarmTitle4'");
        view = finder.findRequiredView(source, R.id.tv_one_key_alarm_desc4, "field 'tvOneKeyAlarmDesc4'");
        target.tvOneKeyAlarmDesc4 = finder.castView(view, R.id.tv_one_key_alarm_desc4, "field 'tvOneKeyAlarmDesc4'");
        view = finder.findRequiredView(source, R.id.img_one_key_alarm_listen4, "field 'imgOneKeyAlarmListen4'");
        target.imgOneKeyAlarmListen4 = finder.castView(view, R.id.img_one_key_alarm_listen4, "field 'imgOneKeyAlarmListen4'");
        view = finder.findRequiredView(source, R.id.img_fenroren_alarm_title, "field 'imgFenrorenAlarmTitle'");
        target.imgFenrorenAlarmTitle = finder.castView(view, R.id.img_fenroren_alarm_title, "field 'imgFenrorenAlarmTitle'");
        view = finder.findRequiredView(source, R.id.img_alarm_music, "field 'imgAlarmMusic'");
        target.imgAlarmMusic = finder.castView(view, R.id.img_alarm_music, "field 'imgAlarmMusic'");
        view = finder.findRequiredView(source, R.id.img_alarm_more, "field 'imgAlarmMore'");
        target.imgAlarmMore = finder.castView(view, R.id.img_alarm_more, "field 'imgAlarmMore'");
        view = finder.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
        target.tvTips = finder.castView(view, R.id.tv_tips, "field 'tvTips'");
        view = finder.findRequiredView(source, R.id.rv_alarm_main, "field 'rvAlarmMain'");
        target.rvAlarmMain = finder.castView(view, R.id.rv_alarm_main, "field 'rvAlarmMain'");
        // The four timer tiles are bound only for clicks, with no field. All of them call
        // onClickedTimer, which tells them apart by view id.
        view = finder.findRequiredView(source, R.id.laryout_timer1, "method 'onClickedTimer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedTimer(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.laryout_timer2, "method 'onClickedTimer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedTimer(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.laryout_timer3, "method 'onClickedTimer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedTimer(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.laryout_timer4, "method 'onClickedTimer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedTimer(p0);
            }
        });
        // The music entry has no field. It shares onViewClickedTitleButton with layout_alarm_more,
        // and the handler tells them apart by view id.
        view = finder.findRequiredView(source, R.id.layout_alarm_music, "method 'onViewClickedTitleButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedTitleButton(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvTitleBack = null;
        target.tvTitleTitle = null;
        target.tvAlarmTimeEdit = null;
        target.layoutGeneralTitleBg = null;
        target.tvRate1 = null;
        target.tvRate2 = null;
        target.tvRate3 = null;
        target.tvRate4 = null;
        target.layoutAlarmMore = null;
        target.indicator1 = null;
        target.indicator2 = null;
        target.indicator3 = null;
        target.tvOneKeyAlarmTitle1 = null;
        target.tvOneKeyAlarmDesc1 = null;
        target.imgOneKeyAlarmListen1 = null;
        target.tvOneKeyAlarmTitle2 = null;
        target.tvOneKeyAlarmDesc2 = null;
        target.imgOneKeyAlarmListen2 = null;
        target.tvOneKeyAlarmTitle3 = null;
        target.tvOneKeyAlarmDesc3 = null;
        target.imgOneKeyAlarmListen3 = null;
        target.tvOneKeyAlarmTitle4 = null;
        target.tvOneKeyAlarmDesc4 = null;
        target.imgOneKeyAlarmListen4 = null;
        target.imgFenrorenAlarmTitle = null;
        target.imgAlarmMusic = null;
        target.imgAlarmMore = null;
        target.tvTips = null;
        target.rvAlarmMain = null;
    }
}
