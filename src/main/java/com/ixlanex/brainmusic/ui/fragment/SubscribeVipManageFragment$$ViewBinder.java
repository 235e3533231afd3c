/*
 * Attaches the VIP renewal layout's five views to the fragment's package-visible fields and
 * releases them on teardown. The fragment calls bind before it reads any field, and unbind clears
 * every reference that bind created.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

public class SubscribeVipManageFragment$$ViewBinder<T extends SubscribeVipManageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A required lookup fails with the quoted field description when its id is absent, so a layout
    // mismatch shows up during bind rather than as a null later on.
    View view;
    view = finder.findRequiredView(source, R.id.unsubscribe_bg, "field 'vUnsubscribeBg'");
    target.vUnsubscribeBg = finder.castView(view, R.id.unsubscribe_bg, "field 'vUnsubscribeBg'");
    view = finder.findRequiredView(source, R.id.switch_unsubscribe, "field 'switchUnsubscribe'");
    target.switchUnsubscribe = finder.castView(view, R.id.switch_unsubscribe, "field 'switchUnsubscribe'");
    view = finder.findRequiredView(source, R.id.switch_unsubscribe_empty, "field 'switchUnsubscribeEmpty'");
    target.switchUnsubscribeEmpty = finder.castView(view, R.id.switch_unsubscribe_empty, "field 'switchUnsubscribeEmpty'");
    view = finder.findRequiredView(source, R.id.tv_unsubscribe_title, "field 'tvUnsubscribeTitle'");
    target.tvUnsubscribeTitle = finder.castView(view, R.id.tv_unsubscribe_title, "field 'tvUnsubscribeTitle'");
    view = finder.findRequiredView(source, R.id.tv_unsubscribe_desc, "field 'tvUnsubscribeDesc'");
    target.tvUnsubscribeDesc = finder.castView(view, R.id.tv_unsubscribe_desc, "field 'tvUnsubscribeDesc'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors bind field for field; keep the two lists in step when adding a view.
    target.vUnsubscribeBg = null;
    target.switchUnsubscribe = null;
    target.switchUnsubscribeEmpty = null;
    target.tvUnsubscribeTitle = null;
    target.tvUnsubscribeDesc = null;
  }
}
