/*
 * Holds typed references to the views of the fragment_normal_search_state layout together with a
 * bindable SearchMainViewModel, and offers static factories that either inflate that layout or
 * attach to an existing view. The model is read through getModel and written only through the
 * abstract setModel, whose subclass implementation stores it in mModel and schedules a rebind. The
 * factories without a component pass DataBindingUtil.getDefaultComponent() to their
 * component-taking twins, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the layout id.
 */
package com.gallarex.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.search.R;
import com.gallarex.search.util.DispatchFramLayout;
import com.gallarex.search.viewmodel.SearchMainViewModel;

@SuppressWarnings("unused")
public abstract class FragmentNormalSearchStateBinding extends ViewDataBinding {
  /**
   * Holds the current model. The subclass reads it while binding and inside its click and text
   * callbacks, and it is null until setModel is given a model.
   */
  @Bindable
  protected SearchMainViewModel mModel;

  @NonNull
  public final TextView idAppointText;

  @NonNull
  public final ImageView idCancleIv;

  @NonNull
  public final TextView idCancleTv;

  @NonNull
  public final EditText idSearchInputEd;

  @NonNull
  public final ConstraintLayout idSearchLayout;

  /**
   * Typed as DispatchFramLayout, so the layout has to declare that class for this id.
   */
  @NonNull
  public final DispatchFramLayout idSearchMainLayout;

  @NonNull
  public final ImageView imgSearchFloat;

  /**
   * Stores views found by the subclass. _localFieldCount is forwarded to ViewDataBinding.
   */
  protected FragmentNormalSearchStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView idAppointText, ImageView idCancleIv, TextView idCancleTv,
      EditText idSearchInputEd, ConstraintLayout idSearchLayout,
      DispatchFramLayout idSearchMainLayout, ImageView imgSearchFloat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idAppointText = idAppointText;
    this.idCancleIv = idCancleIv;
    this.idCancleTv = idCancleTv;
    this.idSearchInputEd = idSearchInputEd;
    this.idSearchLayout = idSearchLayout;
    this.idSearchMainLayout = idSearchMainLayout;
    this.imgSearchFloat = imgSearchFloat;
  }

  /**
   * Implementations also mark the binding dirty so that the views pick up the new model.
   */
  public abstract void setModel(@Nullable SearchMainViewModel model);

  @Nullable
  public SearchMainViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentNormalSearchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is added to root. When it is false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_normal_search_state, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNormalSearchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNormalSearchStateBinding>inflateInternal(inflater, R.layout.fragment_normal_search_state, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNormalSearchStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_normal_search_state, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNormalSearchStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNormalSearchStateBinding>inflateInternal(inflater, R.layout.fragment_normal_search_state, null, false, component);
  }

  @NonNull
  public static FragmentNormalSearchStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentNormalSearchStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view already inflated from fragment_normal_search_state. The cast fails for a
    // view from another layout.
    return (FragmentNormalSearchStateBinding)bind(component, view, R.layout.fragment_normal_search_state);
  }
}
