/*
 * Wires the views of BindAccountActivity's layout into the activity's fields and hooks the back
 * button to the activity. ButterKnife calls bind with a Finder and a source after the layout is
 * inflated. Each lookup goes through findRequiredView, and castView then converts the view to the
 * field's declared type. unbind is the reverse step and clears every field that bind assigns, so
 * the two methods must change together when a view is added or removed.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;

/**
 * The type parameter lets the same binder serve BindAccountActivity and any subclass of it, since
 * the fields it writes are inherited.
 */
public class BindAccountActivity$$ViewBinder<T extends BindAccountActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an exception naming the quoted field when the id is absent from
        // the source's views, so every id used below must exist in the inflated layout. castView
        // likewise reports the field when the view is of another class.
        target.tvTitleTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_title, "field 'tvTitleTitle'"), R.id.tv_title_title, "field 'tvTitleTitle'");
        target.rvBindAccount = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_bind_account, "field 'rvBindAccount'"), R.id.rv_bind_account, "field 'rvBindAccount'");
        // The back view is looked up once into a local so the same instance receives both the
        // field assignment and the click listener. Its description names both the field and the
        // method for error messages.
        View view = (View) finder.findRequiredView(source, R.id.tv_title_back, "field 'tvTitleBack' and method 'onClickBack'");
        target.tvTitleBack = (LinearLayout) finder.castView(view, R.id.tv_title_back, "field 'tvTitleBack'");
        // DebouncingOnClickListener ignores taps that arrive while an earlier one is still being
        // handled, so a quick double tap calls onClickBack only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickBack();
            }
        });
        target.tvTitleClose = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_close, "field 'tvTitleClose'"), R.id.tv_title_close, "field 'tvTitleClose'");
        target.imgTitleRightButton = (MyImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_title_right_button, "field 'imgTitleRightButton'"), R.id.img_title_right_button, "field 'imgTitleRightButton'");
        target.tvWebviewShare = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.tv_webview_share, "field 'tvWebviewShare'"), R.id.tv_webview_share, "field 'tvWebviewShare'");
        target.tvTitleRightText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title_right_text, "field 'tvTitleRightText'"), R.id.tv_title_right_text, "field 'tvTitleRightText'");
        target.layoutAddShortcutAlarm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'"), R.id.layout_add_shortcut_alarm, "field 'layoutAddShortcutAlarm'");
        target.layoutGeneralTitleBg = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'"), R.id.layout_general_title_bg, "field 'layoutGeneralTitleBg'");
        target.imgIcon = (IconTextView) finder.castView((View) finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'"), R.id.img_icon, "field 'imgIcon'");
        target.tvAction = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_action, "field 'tvAction'"), R.id.tv_action, "field 'tvAction'");
        target.tvRecommend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recommend, "field 'tvRecommend'"), R.id.tv_recommend, "field 'tvRecommend'");
        target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
        target.imgItemArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_item_arrow, "field 'imgItemArrow'"), R.id.img_item_arrow, "field 'imgItemArrow'");
        target.layoutItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_item, "field 'layoutItem'"), R.id.layout_item, "field 'layoutItem'");
        // There is no castView here because the field is a plain View, which is what
        // findRequiredView already returns.
        target.viewGap = (View) finder.findRequiredView(source, R.id.view_gap, "field 'viewGap'");
        target.layoutRoot = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'"), R.id.layout_root, "field 'layoutRoot'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each of the seventeen bound fields makes the activity drop its view references,
        // so any access after unbind sees null.
        target.tvTitleTitle = null;
        target.rvBindAccount = null;
        target.tvTitleBack = null;
        target.tvTitleClose = null;
        target.imgTitleRightButton = null;
        target.tvWebviewShare = null;
        target.tvTitleRightText = null;
        target.layoutAddShortcutAlarm = null;
        target.layoutGeneralTitleBg = null;
        target.imgIcon = null;
        target.tvAction = null;
        target.tvRecommend = null;
        target.tvInfo = null;
        target.imgItemArrow = null;
        target.layoutItem = null;
        target.viewGap = null;
        target.layoutRoot = null;
    }
}
