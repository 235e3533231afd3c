/*
 * Declares the typed handles for the search layout, including two included layouts exposed as
 * their own bindings, plus the bindable AtUserSearchViewModel. The static inflate and bind
 * overloads all resolve fragment_at_user_search through ViewDataBinding and use the default
 * component when none is passed. The subclass implements setModel and turns model changes into
 * view updates.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.WrapSlidingDrawer;
import com.gallarex.community.R;
import com.gallarex.community.viewmodel.AtUserSearchViewModel;
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding;
import com.gallarex.core.databinding.LayoutRecycleViewBinding;

public abstract class FragmentAtUserSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idCancleIv;

  @NonNull
  public final FrameLayout idContentLayout;

  /**
   * A nested binding for an included layout. Unlike the plain views, it has its own variables and
   * its own pending bindings.
   */
  @NonNull
  public final LayoutEmptyDataNormalBinding idEmptyLayout;

  @NonNull
  public final LayoutRecycleViewBinding idRecyclerView;

  @NonNull
  public final EditText idSearchInputEd;

  @NonNull
  public final ConstraintLayout idSearchLayout;

  @NonNull
  public final ImageView imgSearchFloat;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoundCornerRelativeLayout rlDrag;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final WrapSlidingDrawer slidingdrawer;

  /**
   * Holds the model last given to setModel, or null until one is set. The subclass reads it on
   * each rebind and from its text listener.
   */
  @Bindable
  protected AtUserSearchViewModel mModel;

  protected FragmentAtUserSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idCancleIv, FrameLayout idContentLayout, LayoutEmptyDataNormalBinding idEmptyLayout,
      LayoutRecycleViewBinding idRecyclerView, EditText idSearchInputEd,
      ConstraintLayout idSearchLayout, ImageView imgSearchFloat, LinearLayout llContent,
      RoundCornerRelativeLayout rlDrag, RelativeLayout rlRoot, WrapSlidingDrawer slidingdrawer) {
    // Registering the two nested bindings with setContainedBinding makes this binding their
    // container, so they rebind as part of it instead of scheduling on their own.
    super(_bindingComponent, _root, _localFieldCount);
    this.idCancleIv = idCancleIv;
    this.idContentLayout = idContentLayout;
    this.idEmptyLayout = idEmptyLayout;
    setContainedBinding(this.idEmptyLayout);
    this.idRecyclerView = idRecyclerView;
    setContainedBinding(this.idRecyclerView);
    this.idSearchInputEd = idSearchInputEd;
    this.idSearchLayout = idSearchLayout;
    this.imgSearchFloat = imgSearchFloat;
    this.llContent = llContent;
    this.rlDrag = rlDrag;
    this.rlRoot = rlRoot;
    this.slidingdrawer = slidingdrawer;
  }

  /**
   * Implemented by the subclass, which stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setModel(@Nullable AtUserSearchViewModel model);

  @Nullable
  public AtUserSearchViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentAtUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A convenience form that passes the default component to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAtUserSearchBinding>inflateInternal(inflater, R.layout.fragment_at_user_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAtUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAtUserSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentAtUserSearchBinding>inflateInternal(inflater, R.layout.fragment_at_user_search, null, false, component);
  }

  public static FragmentAtUserSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAtUserSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree inflated from fragment_at_user_search and casts the superclass
    // result.
    return (FragmentAtUserSearchBinding)bind(component, view, R.layout.fragment_at_user_search);
  }
}
