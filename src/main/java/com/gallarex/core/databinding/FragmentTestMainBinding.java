/*
 * Gives typed access to the fragment_test_main layout, which exposes no views and no variables.
 * The static inflate methods build its view tree from the layout resource, and bind wraps an
 * existing view. Both resolve the concrete subclass through the base class, keyed by the layout
 * id.
 */
package com.gallarex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.core.R;

/**
 * Binding for fragment_test_main.xml (no variables).
 */
public abstract class FragmentTestMainBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass, which passes 0 because nothing is observed.
   */
  protected FragmentTestMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_test_main, adding the root to the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentTestMainBinding>inflateInternal(inflater, R.layout.fragment_test_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTestMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTestMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is detached.
    return ViewDataBinding.<FragmentTestMainBinding>inflateInternal(inflater, R.layout.fragment_test_main, null, false, component);
  }

  public static FragmentTestMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTestMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_test_main.
    return (FragmentTestMainBinding)bind(component, view, R.layout.fragment_test_main);
  }
}
