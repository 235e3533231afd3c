/*
 * Looks up the `tv_brain_list_type` view in `source` and stores it as the holder's `tvTag`, then
 * clears that field in `unbind`.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

/**
 * ButterKnife 生成的绑定类
 */
public class FullMusicPlusBrainGridAdapter$MyTagViewHolder$$ViewBinder<T extends FullMusicPlusBrainGridAdapter.MyTagViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_brain_list_type, "field 'tvTag'");
        target.tvTag = finder.castView(view, R.id.tv_brain_list_type, "field 'tvTag'");

    }

    @Override
    public void unbind(T target) {

        // Drops the holder's only view reference.
        target.tvTag = null;
    }
}
