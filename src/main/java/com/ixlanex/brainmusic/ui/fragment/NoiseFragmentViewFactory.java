/*
 * Adapts a NoiseFragment to ViewSwitcher.ViewFactory, so a ViewSwitcher obtains its child views
 * from that fragment.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.view.View;
import android.widget.ViewSwitcher;

final class NoiseFragmentViewFactory implements ViewSwitcher.ViewFactory {
  private final NoiseFragment fragment;

  private NoiseFragmentViewFactory(NoiseFragment fragment) {
    this.fragment = fragment;
  }

  private static ViewSwitcher.ViewFactory newInstance(NoiseFragment fragment) {
    return new NoiseFragmentViewFactory(fragment);
  }

  /**
   * Same as newInstance: a new factory holding the given fragment.
   */
  public static ViewSwitcher.ViewFactory create(NoiseFragment fragment) {
    return new NoiseFragmentViewFactory(fragment);
  }

  /**
   * A ViewSwitcher calls this for each of its two children when the factory is set, so createView
   * must return a new view on every call.
   */
  @Override
  public View makeView() {
    return this.fragment.createView();
  }
}
