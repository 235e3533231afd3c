/*
 * Fills the nine view fields of a SleepPrepareSettingListAdapter row holder from the inflated row
 * through ButterKnife's finder, and nulls them all on unbind. These include the drag handle, the
 * selection marks, the order number and the paid-entry icon. The holder constructor calls
 * ButterKnife.bind and then styles iconVip, so binding must come first or that field is still
 * null.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class SleepPrepareSettingListAdapter$MyHolder$$ViewBinder<T extends SleepPrepareSettingListAdapter.MyHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Every lookup is required: an id missing from the row layout makes the finder fail, and
		// castView checks the view against the field's type.
		view = finder.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
		target.imgIcon = finder.castView(view, R.id.img_icon, "field 'imgIcon'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
		target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
		view = finder.findRequiredView(source, R.id.img_play_list_select, "field 'imgPlayListSelect'");
		target.imgPlayListSelect = finder.castView(view, R.id.img_play_list_select, "field 'imgPlayListSelect'");
		view = finder.findRequiredView(source, R.id.layout_list_select, "field 'layoutListSelect'");
		target.layoutListSelect = finder.castView(view, R.id.layout_list_select, "field 'layoutListSelect'");
		view = finder.findRequiredView(source, R.id.img_drag_logo, "field 'imgDragLogo'");
		target.imgDragLogo = finder.castView(view, R.id.img_drag_logo, "field 'imgDragLogo'");
		// The field imgSelect is tied to the id img_selected, so the two names differ here.
		view = finder.findRequiredView(source, R.id.img_selected, "field 'imgSelect'");
		target.imgSelect = finder.castView(view, R.id.img_selected, "field 'imgSelect'");
		view = finder.findRequiredView(source, R.id.tv_select_position, "field 'tvSelectPosition'");
		target.tvSelectPosition = finder.castView(view, R.id.tv_select_position, "field 'tvSelectPosition'");
		view = finder.findRequiredView(source, R.id.icon_vip, "field 'iconVip'");
		target.iconVip = finder.castView(view, R.id.icon_vip, "field 'iconVip'");
	}

	@Override
	public void unbind(T target) {
		// Clearing every field releases the holder's references to the row views.
		target.imgIcon = null;
		target.tvTitle = null;
		target.tvDesc = null;
		target.imgPlayListSelect = null;
		target.layoutListSelect = null;
		target.imgDragLogo = null;
		target.imgSelect = null;
		target.tvSelectPosition = null;
		target.iconVip = null;
	}
}
