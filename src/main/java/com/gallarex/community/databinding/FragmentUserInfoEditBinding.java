/*
 * Declares the view fields and the single bindable bean, an IUserHeartInfo, for the
 * fragment_user_info_edit layout. Static factories inflate that layout or wrap an already inflated
 * view as this binding. The title bar is an included layout, exposed as its own
 * CommunityTitleBinding and held as a child binding.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.itf.IUserHeartInfo;
import com.gallarex.community.R;

public abstract class FragmentUserInfoEditBinding extends ViewDataBinding {

  @NonNull
  public final TextView idAddressTv;

  @NonNull
  public final ImageView idBgCoverTv;

  @NonNull
  public final TextView idBirthdayTv;

  @NonNull
  public final TextView idGenderTv;

  @NonNull
  public final TextView idNikeTv;

  /**
   * This is the binding of an included layout rather than a view, so callers reach the title bar's
   * views through it.
   */
  @NonNull
  public final CommunityTitleBinding idTitleLayout;

  @NonNull
  public final ImageView idUserIv;

  /**
   * Holds the last value passed to setBean; getBean returns null until one has been set.
   */
  @Bindable
  protected IUserHeartInfo mBean;

  protected FragmentUserInfoEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idAddressTv, ImageView idBgCoverTv, TextView idBirthdayTv, TextView idGenderTv,
      TextView idNikeTv, CommunityTitleBinding idTitleLayout, ImageView idUserIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAddressTv = idAddressTv;
    this.idBgCoverTv = idBgCoverTv;
    this.idBirthdayTv = idBirthdayTv;
    this.idGenderTv = idGenderTv;
    this.idNikeTv = idNikeTv;
    this.idTitleLayout = idTitleLayout;
    // Records this binding as the container of the title binding, so the child's rebind requests
    // are routed through this binding.
    setContainedBinding(this.idTitleLayout);
    this.idUserIv = idUserIv;
  }

  /**
   * This is abstract so that the concrete class can both store the value and schedule a rebind.
   */
  public abstract void setBean(@Nullable IUserHeartInfo Bean);

  @Nullable
  public IUserHeartInfo getBean() {
    return mBean;
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment using the given component, and casts the result
    // selected by layout id.
    return (FragmentUserInfoEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info_edit, null, false, component);
  }

  @NonNull
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (FragmentUserInfoEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_user_info_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserInfoEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view that was inflated from fragment_user_info_edit.
    return (FragmentUserInfoEditBinding)bind(component, view, R.layout.fragment_user_info_edit);
  }
}
