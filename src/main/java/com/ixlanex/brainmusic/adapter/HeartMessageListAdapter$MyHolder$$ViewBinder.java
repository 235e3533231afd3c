/*
 * Connects each view field of the heart-message row holder to its child view in the inflated item
 * layout, and clears those fields again. bind looks up one id at a time through the finder and
 * casts the result to the field's declared type. unbind nulls the same fourteen fields. MyHolder's
 * constructor calls ButterKnife.bind with itself and the item view, and ButterKnife reaches bind
 * through that call.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.HeartMessagePasswordView;

/**
 * T can be MyHolder or a subclass. bind writes the holder's fields directly, so those fields must
 * not be private.
 */
public class HeartMessageListAdapter$MyHolder$$ViewBinder<T extends HeartMessageListAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent from the layout, so
    // every field set here is non-null after bind. The quoted text only names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tv_heart_message, "field 'tvHeartMessage'");
    // castView converts the found view to the field's declared type, TextView here. The layout
    // must declare a matching view class under each id.
    target.tvHeartMessage = finder.castView(view, R.id.tv_heart_message, "field 'tvHeartMessage'");
    view = finder.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon'");
    target.imgUserIcon = finder.castView(view, R.id.img_user_icon, "field 'imgUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.img_user_gender, "field 'imgUserGender'");
    target.imgUserGender = finder.castView(view, R.id.img_user_gender, "field 'imgUserGender'");
    view = finder.findRequiredView(source, R.id.tv_user_age, "field 'tvUserAge'");
    target.tvUserAge = finder.castView(view, R.id.tv_user_age, "field 'tvUserAge'");
    view = finder.findRequiredView(source, R.id.tv_post_date, "field 'tvPostDate'");
    target.tvPostDate = finder.castView(view, R.id.tv_post_date, "field 'tvPostDate'");
    view = finder.findRequiredView(source, R.id.layout_other_user, "field 'layoutOtherUser'");
    target.layoutOtherUser = finder.castView(view, R.id.layout_other_user, "field 'layoutOtherUser'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'imgPlay'");
    target.imgPlay = finder.castView(view, R.id.img_play, "field 'imgPlay'");
    view = finder.findRequiredView(source, R.id.icon_delete, "field 'iconDelete'");
    target.iconDelete = finder.castView(view, R.id.icon_delete, "field 'iconDelete'");
    view = finder.findRequiredView(source, R.id.tv_post_date2, "field 'tvPostDate2'");
    target.tvPostDate2 = finder.castView(view, R.id.tv_post_date2, "field 'tvPostDate2'");
    // password_view must be a HeartMessagePasswordView in the layout, because the field has that
    // custom type.
    view = finder.findRequiredView(source, R.id.password_view, "field 'passwordView'");
    target.passwordView = finder.castView(view, R.id.password_view, "field 'passwordView'");
    view = finder.findRequiredView(source, R.id.icon_share, "field 'iconShare'");
    target.iconShare = finder.castView(view, R.id.icon_share, "field 'iconShare'");
    view = finder.findRequiredView(source, R.id.layout_user_own, "field 'layoutUserOwn'");
    target.layoutUserOwn = finder.castView(view, R.id.layout_user_own, "field 'layoutUserOwn'");
    view = finder.findRequiredView(source, R.id.layout_user_info, "field 'layoutUserInfo'");
    target.layoutUserInfo = finder.castView(view, R.id.layout_user_info, "field 'layoutUserInfo'");
  }

  /**
   * Only the holder's references are cleared. The views themselves and their listeners are left as
   * they are.
   */
  @Override
  public void unbind(T target) {
    target.tvHeartMessage = null;
    target.imgUserIcon = null;
    target.tvUserName = null;
    target.imgUserGender = null;
    target.tvUserAge = null;
    target.tvPostDate = null;
    target.layoutOtherUser = null;
    target.imgPlay = null;
    target.iconDelete = null;
    target.tvPostDate2 = null;
    target.passwordView = null;
    target.iconShare = null;
    target.layoutUserOwn = null;
    target.layoutUserInfo = null;
  }
}
