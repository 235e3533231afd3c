/*
 * Binds the five views of a Player3dEffectAdapterV2 row to the holder's fields. The root and the
 * VIP marker are kept as plain Views. The background, icon and title are cast to
 * RoundCornerRelativeLayout, IconTextView and TextView. Each is looked up by id as a required
 * view, and unbind clears all five fields.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.view.IconTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class Player3dEffectAdapterV2$Holder$$ViewBinder<T extends Player3dEffectAdapterV2.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'vRoot'");
    target.vRoot = view;
    view = finder.findRequiredView(source, R.id.bg, "field 'vBg'");
    target.vBg = (RoundCornerRelativeLayout) finder.castView(view, R.id.bg, "field 'vBg'");
    view = finder.findRequiredView(source, R.id.icon, "field 'vIcon'");
    target.vIcon = (IconTextView) finder.castView(view, R.id.icon, "field 'vIcon'");
    view = finder.findRequiredView(source, R.id.title, "field 'vTitle'");
    target.vTitle = (TextView) finder.castView(view, R.id.title, "field 'vTitle'");
    view = finder.findRequiredView(source, R.id.vip_symbol, "field 'vVipSymbol'");
    target.vVipSymbol = view;
  }

  @Override
  public void unbind(T target) {
    target.vRoot = null;
    target.vBg = null;
    target.vIcon = null;
    target.vTitle = null;
    target.vVipSymbol = null;
  }
}
