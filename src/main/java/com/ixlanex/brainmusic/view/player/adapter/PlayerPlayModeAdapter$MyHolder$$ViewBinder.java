/*
 * Fills and clears the four view fields of a play-mode row holder, which are two icon views and
 * two text views. Each id goes through findRequiredView and castView, so a missing or mistyped
 * view fails at bind time. unbind sets every field back to null.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.ixlanex.brainmusic.R;

public class PlayerPlayModeAdapter$MyHolder$$ViewBinder<T extends PlayerPlayModeAdapter.MyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = (IconTextView) finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = (TextView) finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.icon_select, "field 'iconSelect'");
    target.iconSelect = (IconTextView) finder.castView(view, R.id.icon_select, "field 'iconSelect'");
  }

  /**
   * Runs when the holder is released and leaves all four fields null.
   */
  @Override
  public void unbind(T target) {
    target.icon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.iconSelect = null;
  }
}
