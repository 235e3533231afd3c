/*
 * Binds the icon, title and selection-mark views of a Player3dEffectAdapter row to the holder's
 * fields. Each is looked up by id as a required view and cast to its field's type: IconTextView
 * for the two icons and TextView for the title. unbind sets all three fields back to null.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class Player3dEffectAdapter$MyHolder$$ViewBinder<T extends Player3dEffectAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (IconTextView) finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.icon_select, "field 'iconSelect'");
    target.iconSelect = (IconTextView) finder.castView(view, R.id.icon_select, "field 'iconSelect'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.tvTitle = null;
    target.iconSelect = null;
  }
}
