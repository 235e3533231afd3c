/*
 * Binds the thirteen views of a user-info row onto the holder's fields and releases them again.
 * bind finds each view by id inside source and casts it to its declared field type. The one plain
 * View is kept as found. unbind sets all thirteen fields back to null. Every lookup is required,
 * so the row layout must contain all thirteen ids.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.ixlanex.brainmusic.R;

public class UserInfoListAdapter$MyViewHolder$$ViewBinder<T extends UserInfoListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws during findRequiredView, and a view whose class does not match its field
   * fails in castView. The quoted field name labels either error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_user_info_icon2, "field 'imgUserInfoIcon2'");
    target.imgUserInfoIcon2 = finder.castView(view, R.id.img_user_info_icon2, "field 'imgUserInfoIcon2'");
    view = finder.findRequiredView(source, R.id.img_user_info_icon, "field 'imgUserInfoIcon'");
    target.imgUserInfoIcon = finder.castView(view, R.id.img_user_info_icon, "field 'imgUserInfoIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_info_action, "field 'tvUserInfoAction'");
    target.tvUserInfoAction = finder.castView(view, R.id.tv_user_info_action, "field 'tvUserInfoAction'");
    view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
    target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
    view = finder.findRequiredView(source, R.id.layout_user_item, "field 'layoutUserItem'");
    target.layoutUserItem = finder.castView(view, R.id.layout_user_item, "field 'layoutUserItem'");
    // The gap field is typed as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.view_gap, "field 'viewGap'");
    target.viewGap = view;
    view = finder.findRequiredView(source, R.id.img_icon_right, "field 'imgIconRight'");
    target.imgIconRight = finder.castView(view, R.id.img_icon_right, "field 'imgIconRight'");
    view = finder.findRequiredView(source, R.id.tv_item_line2, "field 'tvLine2'");
    target.tvLine2 = finder.castView(view, R.id.tv_item_line2, "field 'tvLine2'");
    view = finder.findRequiredView(source, R.id.img_item_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_item_arrow, "field 'imgArrow'");
    view = finder.findRequiredView(source, R.id.img_item_ok, "field 'imgItemOk'");
    target.imgItemOk = finder.castView(view, R.id.img_item_ok, "field 'imgItemOk'");
    view = finder.findRequiredView(source, R.id.tv_item_line3, "field 'tvItemLine3'");
    target.tvItemLine3 = finder.castView(view, R.id.tv_item_line3, "field 'tvItemLine3'");
    view = finder.findRequiredView(source, R.id.tv_item_line4, "field 'tvItemLine4'");
    target.tvItemLine4 = finder.castView(view, R.id.tv_item_line4, "field 'tvItemLine4'");
    view = finder.findRequiredView(source, R.id.rv_icon, "field 'rvIcon'");
    target.rvIcon = finder.castView(view, R.id.rv_icon, "field 'rvIcon'");
  }

  /**
   * Nulls the same thirteen fields that bind filled, so a holder kept after unbinding no longer
   * references the row views.
   */
  @Override public void unbind(T target) {
    target.imgUserInfoIcon2 = null;
    target.imgUserInfoIcon = null;
    target.tvUserInfoAction = null;
    target.tvUserInfo = null;
    target.layoutUserItem = null;
    target.viewGap = null;
    target.imgIconRight = null;
    target.tvLine2 = null;
    target.imgArrow = null;
    target.imgItemOk = null;
    target.tvItemLine3 = null;
    target.tvItemLine4 = null;
    target.rvIcon = null;
  }
}
