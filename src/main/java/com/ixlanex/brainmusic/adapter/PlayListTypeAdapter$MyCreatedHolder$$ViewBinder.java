/*
 * Binds the four views of the created-playlists section to a MyCreatedHolder's fields, and
 * releases them again in unbind. ButterKnife.bind in the holder's constructor reaches this class
 * by its name and calls bind once, with the inflated item view as the source.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class PlayListTypeAdapter$MyCreatedHolder$$ViewBinder<T extends PlayListTypeAdapter.MyCreatedHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required. A missing id, or a view of another class, fails at once with a
        // message that names the field, so the layout and the fields must match.
        target.mEmptyTipTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_tip, "field 'mEmptyTipTextView'"), R.id.tv_empty_tip, "field 'mEmptyTipTextView'");
        target.mCreatedTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_created_title, "field 'mCreatedTitleTextView'"), R.id.tv_created_title, "field 'mCreatedTitleTextView'");
        target.mCreatedRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_my_create, "field 'mCreatedRecyclerView'"), R.id.rv_my_create, "field 'mCreatedRecyclerView'");
        target.mCreatedRoundCornerRelativeLayout = (RoundCornerRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rcrl_created, "field 'mCreatedRoundCornerRelativeLayout'"), R.id.rcrl_created, "field 'mCreatedRoundCornerRelativeLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mEmptyTipTextView = null;
        target.mCreatedTitleTextView = null;
        target.mCreatedRecyclerView = null;
        target.mCreatedRoundCornerRelativeLayout = null;
    }
}
