/*
 * Stores the language list of ChooseLanguageActivity in its field and sends clicks on the back
 * view, debounced, to goBack. unbind clears only the list field.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixlanex.brainmusic.R;

public class ChooseLanguageActivity$$ViewBinder<T extends ChooseLanguageActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLanguageRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_language, "field 'mLanguageRecyclerView'"), R.id.rv_language, "field 'mLanguageRecyclerView'");
        ((View) finder.findRequiredView(source, R.id.itv_back, "method 'goBack'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The back view is not kept in a field, so the RecyclerView is the only reference to drop.
        target.mLanguageRecyclerView = null;
    }
}
