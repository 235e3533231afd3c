/*
 * Fills the icon and text fields of a function search row holder from a row view and clears both
 * again. bind requires each id to be present, casts the found view to the field's type and assigns
 * it; unbind sets both fields back to null.
 */
package com.ixlanex.brainmusic.adapter.search;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class FunctionSearchChildAdapter$MyHolder$$ViewBinder<T extends FunctionSearchChildAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_item, "field 'iconItem'");
    target.iconItem = finder.castView(view, R.id.icon_item, "field 'iconItem'");
    view = finder.findRequiredView(source, R.id.tv_search_item, "field 'tvSearchItem'");
    target.tvSearchItem = finder.castView(view, R.id.tv_search_item, "field 'tvSearchItem'");
  }

  @Override
  public void unbind(T target) {
    target.iconItem = null;
    target.tvSearchItem = null;
  }
}
