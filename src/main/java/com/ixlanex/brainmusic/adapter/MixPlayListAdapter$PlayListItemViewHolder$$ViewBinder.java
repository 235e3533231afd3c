/*
 * Fills the fields of MixPlayListAdapter.PlayListItemViewHolder from an inflated playlist row; the
 * holder's constructor calls ButterKnife.bind(this, itemView), which runs bind once for each
 * holder. Each step finds a required view by id and casts it to the field's declared type. unbind
 * nulls the same seventeen fields, so the holder no longer references the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class MixPlayListAdapter$PlayListItemViewHolder$$ViewBinder<T extends MixPlayListAdapter.PlayListItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the row layout lacks one of these ids, findRequiredView fails
   * with a message built from the quoted field description, so the layout and this list of ids
   * must change together.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_item_color_and_play_state, "field 'mPlayStateRoundCornerRelativeLayout'");
    target.mPlayStateRoundCornerRelativeLayout = finder.castView(view, R.id.layout_item_color_and_play_state, "field 'mPlayStateRoundCornerRelativeLayout'");
    view = finder.findRequiredView(source, R.id.anim_play_state, "field 'mPlayMusicView'");
    target.mPlayMusicView = finder.castView(view, R.id.anim_play_state, "field 'mPlayMusicView'");
    view = finder.findRequiredView(source, R.id.tv_collect_position, "field 'mCollectPositionTextView'");
    target.mCollectPositionTextView = finder.castView(view, R.id.tv_collect_position, "field 'mCollectPositionTextView'");
    view = finder.findRequiredView(source, R.id.tv_mix_playlist_title, "field 'mMixPlayListTitleTextView'");
    target.mMixPlayListTitleTextView = finder.castView(view, R.id.tv_mix_playlist_title, "field 'mMixPlayListTitleTextView'");
    view = finder.findRequiredView(source, R.id.tv_mix_playlist_time, "field 'mMixPlayListTimeTextView'");
    target.mMixPlayListTimeTextView = finder.castView(view, R.id.tv_mix_playlist_time, "field 'mMixPlayListTimeTextView'");
    view = finder.findRequiredView(source, R.id.tv_voice, "field 'mMixPlayListSubTextView'");
    target.mMixPlayListSubTextView = finder.castView(view, R.id.tv_voice, "field 'mMixPlayListSubTextView'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mMixPlayListImageView'");
    target.mMixPlayListImageView = finder.castView(view, R.id.iv_tag, "field 'mMixPlayListImageView'");
    view = finder.findRequiredView(source, R.id.tv_creator, "field 'mCreatorTagTextView'");
    target.mCreatorTagTextView = finder.castView(view, R.id.tv_creator, "field 'mCreatorTagTextView'");
    view = finder.findRequiredView(source, R.id.ll_noise_music, "field 'mNoiseMusicLinearLayout'");
    target.mNoiseMusicLinearLayout = finder.castView(view, R.id.ll_noise_music, "field 'mNoiseMusicLinearLayout'");
    view = finder.findRequiredView(source, R.id.ll_voice, "field 'mVoiceLinearLayout'");
    target.mVoiceLinearLayout = finder.castView(view, R.id.ll_voice, "field 'mVoiceLinearLayout'");
    view = finder.findRequiredView(source, R.id.rl_select, "field 'mSelectRelativeLayout'");
    target.mSelectRelativeLayout = finder.castView(view, R.id.rl_select, "field 'mSelectRelativeLayout'");
    // The three purchase widgets map to item_no1, item_no2 and item_no3 in order; onBindViewHolder
    // fills them from the first three music beans of a model.
    view = finder.findRequiredView(source, R.id.item_no1, "field 'mPurchaseItemWidget1'");
    target.mPurchaseItemWidget1 = finder.castView(view, R.id.item_no1, "field 'mPurchaseItemWidget1'");
    view = finder.findRequiredView(source, R.id.item_no2, "field 'mPurchaseItemWidget2'");
    target.mPurchaseItemWidget2 = finder.castView(view, R.id.item_no2, "field 'mPurchaseItemWidget2'");
    view = finder.findRequiredView(source, R.id.item_no3, "field 'mPurchaseItemWidget3'");
    target.mPurchaseItemWidget3 = finder.castView(view, R.id.item_no3, "field 'mPurchaseItemWidget3'");
    view = finder.findRequiredView(source, R.id.icon_collect_check, "field 'iconCollectMore'");
    target.iconCollectMore = finder.castView(view, R.id.icon_collect_check, "field 'iconCollectMore'");
    view = finder.findRequiredView(source, R.id.itv_move, "field 'moveIconTextView'");
    target.moveIconTextView = finder.castView(view, R.id.itv_move, "field 'moveIconTextView'");
    // mContentView is declared as a plain View, so the found view is assigned without castView;
    // onBindViewHolder casts its layout params to RelativeLayout.LayoutParams, which works only
    // while its parent in the layout is a RelativeLayout.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentView'");
    target.mContentView = view;
  }

  /**
   * onBindViewHolder reads these fields without null checks, so a holder must not be bound to data
   * after unbind.
   */
  @Override public void unbind(T target) {
    target.mPlayStateRoundCornerRelativeLayout = null;
    target.mPlayMusicView = null;
    target.mCollectPositionTextView = null;
    target.mMixPlayListTitleTextView = null;
    target.mMixPlayListTimeTextView = null;
    target.mMixPlayListSubTextView = null;
    target.mMixPlayListImageView = null;
    target.mCreatorTagTextView = null;
    target.mNoiseMusicLinearLayout = null;
    target.mVoiceLinearLayout = null;
    target.mSelectRelativeLayout = null;
    target.mPurchaseItemWidget1 = null;
    target.mPurchaseItemWidget2 = null;
    target.mPurchaseItemWidget3 = null;
    target.iconCollectMore = null;
    target.moveIconTextView = null;
    target.mContentView = null;
  }
}
