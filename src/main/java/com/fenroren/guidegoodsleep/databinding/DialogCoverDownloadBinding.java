/*
 * Maps the dialog_cover_download layout to typed fields for its three id'd views, a container, a
 * ProgressLineView and a TextView, so code reaches them without findViewById. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout, and bind wraps a view that is
 * already inflated. Overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * The concrete subclass fills the fields through the protected constructor.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.ProgressLineView;
import com.fenroren.guidegoodsleep.R;

public abstract class DialogCoverDownloadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout idParentLayout;

  @NonNull
  public final ProgressLineView idProgressAudioTimer;

  @NonNull
  public final TextView idProgressTv;

  protected DialogCoverDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout idParentLayout, ProgressLineView idProgressAudioTimer, TextView idProgressTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idParentLayout = idParentLayout;
    this.idProgressAudioTimer = idProgressAudioTimer;
    this.idProgressTv = idProgressTv;
  }

  @NonNull
  public static DialogCoverDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout parameters; the
    // inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoverDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCoverDownloadBinding>inflateInternal(inflater, R.layout.dialog_cover_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCoverDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCoverDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout_ attributes on the layout's root element are not applied,
    // since no container exists to build LayoutParams from them.
    return ViewDataBinding.<DialogCoverDownloadBinding>inflateInternal(inflater, R.layout.dialog_cover_download, null, false, component);
  }

  public static DialogCoverDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCoverDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_cover_download inflation; for any other view, binding
    // fails instead of producing this type.
    return (DialogCoverDownloadBinding)bind(component, view, R.layout.dialog_cover_download);
  }
}
