/*
 * Connects each view field of an OfficialPlaylistViewHolder to the view with the matching id in
 * the item view, and clears the fields on unbind. bind requests every id as a required view and
 * passes a field description for the error message. It then casts the result to the field's
 * declared type. unbind nulls all six fields so the holder releases its views.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class OfficialPlayListFragment$OfficialPlaylistViewHolder$$ViewBinder<T extends OfficialPlayListFragment.OfficialPlaylistViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mBgImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg, "field 'mBgImageView'"), R.id.iv_bg, "field 'mBgImageView'");
        target.mTimeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTextView'"), R.id.tv_time, "field 'mTimeTextView'");
        target.mTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTextView'"), R.id.tv_title, "field 'mTitleTextView'");
        target.mBottomGradientImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bottom_gradient, "field 'mBottomGradientImageView'"), R.id.iv_bottom_gradient, "field 'mBottomGradientImageView'");
        // The view behind rcrl_tag is cast to LinearLayout, the field's declared type, so the
        // layout must use a LinearLayout or a subclass for that id.
        target.mTagRoundCornerRelativeLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rcrl_tag, "field 'mTagRoundCornerRelativeLayout'"), R.id.rcrl_tag, "field 'mTagRoundCornerRelativeLayout'");
        target.mBottomRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rcrl_bottom, "field 'mBottomRoundCornerRelativeLayout'"), R.id.rcrl_bottom, "field 'mBottomRoundCornerRelativeLayout'");

    }

    @Override
    public void unbind(T target) {
        // Once nulled, the holder's fields must not be used by conver until bind runs again.
        target.mBgImageView = null;
        target.mTimeTextView = null;
        target.mTitleTextView = null;
        target.mBottomGradientImageView = null;
        target.mTagRoundCornerRelativeLayout = null;
        target.mBottomRoundCornerRelativeLayout = null;
    }

}
