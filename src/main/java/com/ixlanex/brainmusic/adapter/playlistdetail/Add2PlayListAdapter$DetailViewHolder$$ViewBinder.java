/*
 * Wires the eleven view fields of the add-to-play-list row holder to their views by resource id,
 * and nulls them all on unbind. Ten lookups are cast through the finder to each field's declared
 * type. The ll_content view is stored as a plain View without a cast. findRequiredView fails with
 * the quoted field description whenever an id is missing from the row layout, so layout and holder
 * must stay in step.
 */
package com.ixlanex.brainmusic.adapter.playlistdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class Add2PlayListAdapter$DetailViewHolder$$ViewBinder<T extends Add2PlayListAdapter.DetailViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mix_playlist_title, "field 'mMixPlayListTitleTextView'");
    target.mMixPlayListTitleTextView = finder.castView(view, R.id.tv_mix_playlist_title, "field 'mMixPlayListTitleTextView'");
    // Field names and ids differ here: the subtitle field is bound to tv_voice, and
    // mMixPlayListImageView is bound to iv_tag.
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
    // The three purchase widgets map to item_no1 through item_no3 in order, and the adapter fills
    // them for cell indexes 0 to 2.
    view = finder.findRequiredView(source, R.id.item_no1, "field 'mPurchaseItemWidget1'");
    target.mPurchaseItemWidget1 = finder.castView(view, R.id.item_no1, "field 'mPurchaseItemWidget1'");
    view = finder.findRequiredView(source, R.id.item_no2, "field 'mPurchaseItemWidget2'");
    target.mPurchaseItemWidget2 = finder.castView(view, R.id.item_no2, "field 'mPurchaseItemWidget2'");
    view = finder.findRequiredView(source, R.id.item_no3, "field 'mPurchaseItemWidget3'");
    target.mPurchaseItemWidget3 = finder.castView(view, R.id.item_no3, "field 'mPurchaseItemWidget3'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentView'");
    // No castView call is made here, because the target field is declared as View.
    target.mContentView = view;
    view = finder.findRequiredView(source, R.id.itv_select, "field 'mSelectIconTextView'");
    target.mSelectIconTextView = finder.castView(view, R.id.itv_select, "field 'mSelectIconTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mMixPlayListTitleTextView = null;
    target.mMixPlayListSubTextView = null;
    target.mMixPlayListImageView = null;
    target.mCreatorTagTextView = null;
    target.mNoiseMusicLinearLayout = null;
    target.mVoiceLinearLayout = null;
    target.mPurchaseItemWidget1 = null;
    target.mPurchaseItemWidget2 = null;
    target.mPurchaseItemWidget3 = null;
    target.mContentView = null;
    target.mSelectIconTextView = null;
  }
}
