/*
 * Binds the icon and text fields of BrainTagSearchChildAdapter.MyHolder to their required views by
 * id, casting each to its field type, and nulls them on unbind. Binding fails if the layout lacks
 * either id.
 */
package com.ixlanex.brainmusic.adapter.search;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class BrainTagSearchChildAdapter$MyHolder$$ViewBinder<T extends BrainTagSearchChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.iconItem = finder.castView(finder.findRequiredView(source, R.id.icon_item, "field 'iconItem'"), R.id.icon_item, "field 'iconItem'");
        target.tvSearchItem = finder.castView(finder.findRequiredView(source, R.id.tv_search_item, "field 'tvSearchItem'"), R.id.tv_search_item, "field 'tvSearchItem'");
    }

    @Override public void unbind(T target) {
        target.iconItem = null;
        target.tvSearchItem = null;
    }
}
