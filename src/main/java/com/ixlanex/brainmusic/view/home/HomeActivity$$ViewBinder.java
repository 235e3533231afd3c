/*
 * Binds HomeActivity's pager field. bind looks up the required view vp_main_pager in the source
 * and casts it into vpMainPager. unbind clears the field again.
 */
package com.ixlanex.brainmusic.view.home;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixlanex.brainmusic.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_main_pager, "field 'vpMainPager'");
    target.vpMainPager = (ViewPager) finder.castView(view, R.id.vp_main_pager, "field 'vpMainPager'");
  }

  @Override public void unbind(T target) {
    target.vpMainPager = null;
  }
}
