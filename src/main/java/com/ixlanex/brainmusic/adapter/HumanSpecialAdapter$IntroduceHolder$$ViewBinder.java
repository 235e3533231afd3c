/*
 * Looks up the two text views of the intro row by id in the source view and stores them in the
 * holder's tvIntro and tvUse fields; unbind sets both back to null so the holder drops its view
 * references.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HumanSpecialAdapter$IntroduceHolder$$ViewBinder<T extends HumanSpecialAdapter.IntroduceHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_intro, "field 'tvIntro'");
    target.tvIntro = finder.castView(view, R.id.tv_intro, "field 'tvIntro'");
    view = finder.findRequiredView(source, R.id.tv_use, "field 'tvUse'");
    target.tvUse = finder.castView(view, R.id.tv_use, "field 'tvUse'");
  }

  @Override
  public void unbind(T target) {
    target.tvIntro = null;
    target.tvUse = null;
  }
}
