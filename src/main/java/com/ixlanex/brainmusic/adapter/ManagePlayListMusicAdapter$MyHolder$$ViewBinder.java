/*
 * Connects each view field of a ManagePlayListMusicAdapter row holder to its view in the row
 * layout, and later clears those fields again. bind runs when the holder's constructor calls
 * ButterKnife.bind, and unbind undoes it for the same eight fields.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class ManagePlayListMusicAdapter$MyHolder$$ViewBinder<T extends ManagePlayListMusicAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup uses findRequiredView, so a row layout without one of these ids fails here
    // instead of leaving a null field, and the quoted field name goes into that failure message;
    // castView then converts the found view to the field's declared type, such as the icon text
    // views and image views.
    View view;
    view = finder.findRequiredView(source, R.id.icon_check, "field 'iconCheck'");
    target.iconCheck = finder.castView(view, R.id.icon_check, "field 'iconCheck'");
    view = finder.findRequiredView(source, R.id.tv_collect_title, "field 'tvCollectTitle'");
    target.tvCollectTitle = finder.castView(view, R.id.tv_collect_title, "field 'tvCollectTitle'");
    view = finder.findRequiredView(source, R.id.img_collect_icon1, "field 'imgCollectIcon1'");
    target.imgCollectIcon1 = finder.castView(view, R.id.img_collect_icon1, "field 'imgCollectIcon1'");
    view = finder.findRequiredView(source, R.id.img_collect_icon2, "field 'imgCollectIcon2'");
    target.imgCollectIcon2 = finder.castView(view, R.id.img_collect_icon2, "field 'imgCollectIcon2'");
    view = finder.findRequiredView(source, R.id.img_collect_icon3, "field 'imgCollectIcon3'");
    target.imgCollectIcon3 = finder.castView(view, R.id.img_collect_icon3, "field 'imgCollectIcon3'");
    view = finder.findRequiredView(source, R.id.icon_collect_time, "field 'iconCollectTime'");
    target.iconCollectTime = finder.castView(view, R.id.icon_collect_time, "field 'iconCollectTime'");
    view = finder.findRequiredView(source, R.id.icon_collect_set_time, "field 'iconCollectSetTime'");
    target.iconCollectSetTime = finder.castView(view, R.id.icon_collect_set_time, "field 'iconCollectSetTime'");
    view = finder.findRequiredView(source, R.id.icon_collect_drop, "field 'iconCollectDrop'");
    target.iconCollectDrop = finder.castView(view, R.id.icon_collect_drop, "field 'iconCollectDrop'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null drops the holder's references to the row's views once binding is
    // undone, so they are no longer reachable through the holder.
    target.iconCheck = null;
    target.tvCollectTitle = null;
    target.imgCollectIcon1 = null;
    target.imgCollectIcon2 = null;
    target.imgCollectIcon3 = null;
    target.iconCollectTime = null;
    target.iconCollectSetTime = null;
    target.iconCollectDrop = null;
  }
}
