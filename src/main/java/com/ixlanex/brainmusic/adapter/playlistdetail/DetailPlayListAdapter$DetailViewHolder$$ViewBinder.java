/*
 * Wires the views of one detail-list row into a DetailPlayListAdapter.DetailViewHolder and
 * releases them again. bind runs when the holder's constructor calls ButterKnife.bind. It looks up
 * eleven views by resource id under source and stores each one in the matching holder field.
 * unbind clears the same eleven fields. The holder fields must stay visible to this package,
 * because the binder assigns them directly.
 */
package com.ixlanex.brainmusic.adapter.playlistdetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.tag.TagTextView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.view.wiget.PurchaseItemWiget;

/**
 * T is generic so one binder serves the holder and any subclass of it. T is bounded by
 * DetailViewHolder because every assignment targets that class's fields.
 */
public class DetailPlayListAdapter$DetailViewHolder$$ViewBinder<T extends DetailPlayListAdapter.DetailViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair first demands the view with findRequiredView, which reports the quoted field
        // description when the id is absent under source. castView then converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.tv_mix_playlist_title, "field 'mMixPlayListTitleTextView'");
        target.mMixPlayListTitleTextView = finder.castView(view, R.id.tv_mix_playlist_title, "field 'mMixPlayListTitleTextView'");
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
        view = finder.findRequiredView(source, R.id.item_no1, "field 'mPurchaseItemWidget1'");
        target.mPurchaseItemWidget1 = finder.castView(view, R.id.item_no1, "field 'mPurchaseItemWidget1'");
        view = finder.findRequiredView(source, R.id.item_no2, "field 'mPurchaseItemWidget2'");
        target.mPurchaseItemWidget2 = finder.castView(view, R.id.item_no2, "field 'mPurchaseItemWidget2'");
        view = finder.findRequiredView(source, R.id.item_no3, "field 'mPurchaseItemWidget3'");
        target.mPurchaseItemWidget3 = finder.castView(view, R.id.item_no3, "field 'mPurchaseItemWidget3'");
        // mContentView is declared as a plain View, so the found view is stored without a cast.
        view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentView'");
        target.mContentView = view;
        view = finder.findRequiredView(source, R.id.itv_select, "field 'mSelectIconTextView'");
        target.mSelectIconTextView = finder.castView(view, R.id.itv_select, "field 'mSelectIconTextView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the row's views, so code running
        // after unbind must not assume any of these views is present.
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
