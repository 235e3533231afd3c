/*
 * Connects the views of a SleepFragment layout to the fragment's fields and click handlers, then
 * detaches the fields again. bind runs one fixed pattern per view: find the id in the source, cast
 * it to the field's type, store it on the target and, for six of the views, attach a debouncing
 * click listener that calls the matching fragment method. unbind sets the same 39 fields back to
 * null, so it pairs with an earlier bind on the same target. The ids, field names and handler
 * names here mirror the @Bind and @OnClick annotations on SleepFragment, so a change on one side
 * needs the same change on the other.
 */
package com.ixlanex.brainmusic.ui.fragment;

import androidx.appcompat.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

/**
 * Typed on T extends SleepFragment, so the same binder also fills the fields of any subclass of
 * the fragment, which inherits these package-visible fields.
 */
public class SleepFragment$$ViewBinder<T extends SleepFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each click listener captures target rather than
        // this variable, so reassigning it later does not change which method a listener calls.
        View view;
        view = finder.findRequiredView(source, R.id.tv_text_sleep_prepare_text, "field 'tvTextSleepPrepareText'");
        target.tvTextSleepPrepareText = finder.castView(view, R.id.tv_text_sleep_prepare_text, "field 'tvTextSleepPrepareText'");
        view = finder.findRequiredView(source, R.id.tv_text_sleep_prepare_time, "field 'tvTextSleepPrepareTime'");
        target.tvTextSleepPrepareTime = finder.castView(view, R.id.tv_text_sleep_prepare_time, "field 'tvTextSleepPrepareTime'");
        // The description names both the field and the method because this single view is stored
        // in a field and also receives the click handler below.
        view = finder.findRequiredView(source, R.id.tv_edit_sleep_prepare, "field 'tvEditSleepPrepare' and method 'onClickEditSleepPrepare'");
        target.tvEditSleepPrepare = finder.castView(view, R.id.tv_edit_sleep_prepare, "field 'tvEditSleepPrepare'");
        // DebouncingOnClickListener ignores a second tap that lands before its reset runs on the
        // main thread. A quick double tap therefore starts only one screen, for example only one
        // SleepPrepareActivity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is the final parameter captured by the anonymous class, so the listener
                // keeps calling this fragment instance even after unbind nulls its fields.
                target.onClickEditSleepPrepare();
            }
        });
        view = finder.findRequiredView(source, R.id.img_item_arrow, "field 'imgItemArrow'");
        target.imgItemArrow = finder.castView(view, R.id.img_item_arrow, "field 'imgItemArrow'");
        view = finder.findRequiredView(source, R.id.tv_text_sleep_time_text, "field 'tvTextSleepTimeText'");
        target.tvTextSleepTimeText = finder.castView(view, R.id.tv_text_sleep_time_text, "field 'tvTextSleepTimeText'");
        view = finder.findRequiredView(source, R.id.tv_edit_sleep_time, "field 'tvEditSleepTime' and method 'onClickEditSleepTime'");
        target.tvEditSleepTime = finder.castView(view, R.id.tv_edit_sleep_time, "field 'tvEditSleepTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEditSleepTime();
            }
        });
        view = finder.findRequiredView(source, R.id.img_item_arrow2, "field 'imgItemArrow2'");
        target.imgItemArrow2 = finder.castView(view, R.id.img_item_arrow2, "field 'imgItemArrow2'");
        // The layout_menu_share row is both stored and clicked; its handler shows the dialog that
        // sends the user to BackPermissionActivity.
        view = finder.findRequiredView(source, R.id.layout_menu_share, "field 'layoutMenuShare' and method 'onClickMenu'");
        target.layoutMenuShare = finder.castView(view, R.id.layout_menu_share, "field 'layoutMenuShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenu();
            }
        });
        // The left menu icon only posts an event through the fragment's onClickMenuLeft; the
        // binder just routes the tap there.
        view = finder.findRequiredView(source, R.id.img_menu_left, "field 'imgMenuLeft' and method 'onClickMenuLeft'");
        target.imgMenuLeft = finder.castView(view, R.id.img_menu_left, "field 'imgMenuLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMenuLeft();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_img_menu, "field 'layoutImgMenu'");
        target.layoutImgMenu = finder.castView(view, R.id.layout_img_menu, "field 'layoutImgMenu'");
        view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
        // Both switches are bound here without listeners. Their change listeners are attached by
        // the fragment's own setListener, not by this binder.
        view = finder.findRequiredView(source, R.id.switch_sleep_prepare_enable, "field 'switchSleepPrepareEnable'");
        target.switchSleepPrepareEnable = finder.castView(view, R.id.switch_sleep_prepare_enable, "field 'switchSleepPrepareEnable'");
        view = finder.findRequiredView(source, R.id.switch_sleep_enable, "field 'switchSleepEnable'");
        target.switchSleepEnable = finder.castView(view, R.id.switch_sleep_enable, "field 'switchSleepEnable'");
        view = finder.findRequiredView(source, R.id.tv_sleep_time_value, "field 'tvSleepTimeValue'");
        target.tvSleepTimeValue = finder.castView(view, R.id.tv_sleep_time_value, "field 'tvSleepTimeValue'");
        view = finder.findRequiredView(source, R.id.layout_sleep_prepare_switch, "field 'layoutSleepPrepareSwitch'");
        target.layoutSleepPrepareSwitch = finder.castView(view, R.id.layout_sleep_prepare_switch, "field 'layoutSleepPrepareSwitch'");
        view = finder.findRequiredView(source, R.id.img_prepare_1, "field 'imgPrepare1'");
        target.imgPrepare1 = finder.castView(view, R.id.img_prepare_1, "field 'imgPrepare1'");
        view = finder.findRequiredView(source, R.id.img_prepare_plus_1, "field 'imgPreparePlus1'");
        target.imgPreparePlus1 = finder.castView(view, R.id.img_prepare_plus_1, "field 'imgPreparePlus1'");
        view = finder.findRequiredView(source, R.id.img_prepare_2, "field 'imgPrepare2'");
        target.imgPrepare2 = finder.castView(view, R.id.img_prepare_2, "field 'imgPrepare2'");
        view = finder.findRequiredView(source, R.id.img_prepare_plus_2, "field 'imgPreparePlus2'");
        target.imgPreparePlus2 = finder.castView(view, R.id.img_prepare_plus_2, "field 'imgPreparePlus2'");
        view = finder.findRequiredView(source, R.id.img_prepare_3, "field 'imgPrepare3'");
        target.imgPrepare3 = finder.castView(view, R.id.img_prepare_3, "field 'imgPrepare3'");
        // loginView is declared as a plain View on the fragment, so the next line stores the found
        // view directly and skips castView.
        view = finder.findRequiredView(source, R.id.loginView, "field 'loginView' and method 'onClickLogin'");
        target.loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.layout_sleep_prepare_item, "field 'layoutSleepPrepareItem'");
        target.layoutSleepPrepareItem = finder.castView(view, R.id.layout_sleep_prepare_item, "field 'layoutSleepPrepareItem'");
        view = finder.findRequiredView(source, R.id.layout_edit_sleep_prepare, "field 'layoutEditSleepPrepare'");
        target.layoutEditSleepPrepare = finder.castView(view, R.id.layout_edit_sleep_prepare, "field 'layoutEditSleepPrepare'");
        view = finder.findRequiredView(source, R.id.view_line_divider, "field 'viewLineDivider'");
        // Also a plain View field, so no cast is needed; the fragment only changes its background.
        target.viewLineDivider = view;
        view = finder.findRequiredView(source, R.id.tv_default_sleep_prepare_sound, "field 'tvDefaultSleepPrepareSound'");
        target.tvDefaultSleepPrepareSound = finder.castView(view, R.id.tv_default_sleep_prepare_sound, "field 'tvDefaultSleepPrepareSound'");
        view = finder.findRequiredView(source, R.id.layout_sleep_prepare_tips_config, "field 'layoutSleepPrepareTipsConfig'");
        target.layoutSleepPrepareTipsConfig = finder.castView(view, R.id.layout_sleep_prepare_tips_config, "field 'layoutSleepPrepareTipsConfig'");
        view = finder.findRequiredView(source, R.id.img_sleep_prepare_config_hint, "field 'imgSleepPrepareConfigHint'");
        target.imgSleepPrepareConfigHint = finder.castView(view, R.id.img_sleep_prepare_config_hint, "field 'imgSleepPrepareConfigHint'");
        view = finder.findRequiredView(source, R.id.layout_start_sleep_prepare, "field 'layoutStartSleepPrepare'");
        target.layoutStartSleepPrepare = finder.castView(view, R.id.layout_start_sleep_prepare, "field 'layoutStartSleepPrepare'");
        view = finder.findRequiredView(source, R.id.img_alarm_more, "field 'imgAlarmMore'");
        target.imgAlarmMore = finder.castView(view, R.id.img_alarm_more, "field 'imgAlarmMore'");
        view = finder.findRequiredView(source, R.id.tv_prepare_1, "field 'tvPrepare1'");
        target.tvPrepare1 = finder.castView(view, R.id.tv_prepare_1, "field 'tvPrepare1'");
        view = finder.findRequiredView(source, R.id.tv_prepare_time_1, "field 'tvPrepareTime1'");
        target.tvPrepareTime1 = finder.castView(view, R.id.tv_prepare_time_1, "field 'tvPrepareTime1'");
        view = finder.findRequiredView(source, R.id.tv_prepare_2, "field 'tvPrepare2'");
        target.tvPrepare2 = finder.castView(view, R.id.tv_prepare_2, "field 'tvPrepare2'");
        view = finder.findRequiredView(source, R.id.tv_prepare_time_2, "field 'tvPrepareTime2'");
        target.tvPrepareTime2 = finder.castView(view, R.id.tv_prepare_time_2, "field 'tvPrepareTime2'");
        view = finder.findRequiredView(source, R.id.tv_prepare_3, "field 'tvPrepare3'");
        target.tvPrepare3 = finder.castView(view, R.id.tv_prepare_3, "field 'tvPrepare3'");
        view = finder.findRequiredView(source, R.id.tv_prepare_time_3, "field 'tvPrepareTime3'");
        target.tvPrepareTime3 = finder.castView(view, R.id.tv_prepare_time_3, "field 'tvPrepareTime3'");
        view = finder.findRequiredView(source, R.id.tv_sleep_time_head, "field 'tvSleepTimeHead'");
        target.tvSleepTimeHead = finder.castView(view, R.id.tv_sleep_time_head, "field 'tvSleepTimeHead'");
        view = finder.findRequiredView(source, R.id.tv_default_sleep_prepare_sound_head, "field 'tvDefaultSleepPrepareSoundHead'");
        target.tvDefaultSleepPrepareSoundHead = finder.castView(view, R.id.tv_default_sleep_prepare_sound_head, "field 'tvDefaultSleepPrepareSoundHead'");
        // The layout_go_sleep_prepare row calls goSleepPrepare, which chooses between the setup
        // screen and the main preparation screen.
        view = finder.findRequiredView(source, R.id.layout_go_sleep_prepare, "field 'layoutGoSleepPrepare' and method 'goSleepPrepare'");
        target.layoutGoSleepPrepare = finder.castView(view, R.id.layout_go_sleep_prepare, "field 'layoutGoSleepPrepare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goSleepPrepare();
            }
        });
        // Here the field name differs from the id: layout_sleep_prepare_none fills layoutNone, the
        // placeholder shown when no preparation steps are saved.
        view = finder.findRequiredView(source, R.id.layout_sleep_prepare_none, "field 'layoutNone'");
        target.layoutNone = finder.castView(view, R.id.layout_sleep_prepare_none, "field 'layoutNone'");
    }

    /**
     * Clears every field that bind assigned, in the same order. The click listeners set in bind
     * remain on the views; only the fragment's references to those views are dropped.
     */
    @Override
    public void unbind(T target) {
        target.tvTextSleepPrepareText = null;
        target.tvTextSleepPrepareTime = null;
        target.tvEditSleepPrepare = null;
        target.imgItemArrow = null;
        target.tvTextSleepTimeText = null;
        target.tvEditSleepTime = null;
        target.imgItemArrow2 = null;
        target.layoutMenuShare = null;
        target.imgMenuLeft = null;
        target.layoutImgMenu = null;
        target.layoutRoot = null;
        target.switchSleepPrepareEnable = null;
        target.switchSleepEnable = null;
        target.tvSleepTimeValue = null;
        target.layoutSleepPrepareSwitch = null;
        target.imgPrepare1 = null;
        target.imgPreparePlus1 = null;
        target.imgPrepare2 = null;
        target.imgPreparePlus2 = null;
        target.imgPrepare3 = null;
        target.loginView = null;
        target.layoutSleepPrepareItem = null;
        target.layoutEditSleepPrepare = null;
        target.viewLineDivider = null;
        target.tvDefaultSleepPrepareSound = null;
        target.layoutSleepPrepareTipsConfig = null;
        target.imgSleepPrepareConfigHint = null;
        target.layoutStartSleepPrepare = null;
        target.imgAlarmMore = null;
        target.tvPrepare1 = null;
        target.tvPrepareTime1 = null;
        target.tvPrepare2 = null;
        target.tvPrepareTime2 = null;
        target.tvPrepare3 = null;
        target.tvPrepareTime3 = null;
        target.tvSleepTimeHead = null;
        target.tvDefaultSleepPrepareSoundHead = null;
        target.layoutGoSleepPrepare = null;
        // After this line any fragment code that touches a bound field, such as toggleThemeSetting
        // or loadSleepPrepareItem, would meet null until the next bind.
        target.layoutNone = null;
    }
}
