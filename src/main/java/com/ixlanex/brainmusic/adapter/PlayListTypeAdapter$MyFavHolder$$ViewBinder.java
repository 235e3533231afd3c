/*
 * Binds the five views of the favourites section to a MyFavHolder's fields and clears them in
 * unbind. These are the title, the clickable header, the empty-tip block with its image, and the
 * nested list. The holder's constructor triggers bind through ButterKnife, with the inflated row
 * as the source.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class PlayListTypeAdapter$MyFavHolder$$ViewBinder<T extends PlayListTypeAdapter.MyFavHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Lookups are required. If the inflated layout lacks any of these ids, or one of them is
        // of another view class, binding fails with the quoted field name instead of leaving a
        // null.
        target.mFavorTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_favor_title, "field 'mFavorTitleTextView'"), R.id.tv_favor_title, "field 'mFavorTitleTextView'");
        target.mFavorRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rcrl_favor, "field 'mFavorRoundCornerRelativeLayout'"), R.id.rcrl_favor, "field 'mFavorRoundCornerRelativeLayout'");
        target.mEmptyTipLinearLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty_tip, "field 'mEmptyTipLinearLayout'"), R.id.ll_empty_tip, "field 'mEmptyTipLinearLayout'");
        target.mEmptyImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'mEmptyImageView'"), R.id.iv_empty, "field 'mEmptyImageView'");
        target.mFavorRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_my_favor, "field 'mFavorRecyclerView'"), R.id.rv_my_favor, "field 'mFavorRecyclerView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field lets the holder outlive its views without keeping them referenced.
        target.mFavorTitleTextView = null;
        target.mFavorRoundCornerRelativeLayout = null;
        target.mEmptyTipLinearLayout = null;
        target.mEmptyImageView = null;
        target.mFavorRecyclerView = null;
    }
}
