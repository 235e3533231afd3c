/*
 * Abstract binding for the search main layout. It holds eight views from that layout and one
 * bindable model, a SearchMainViewModel. Subclasses pass the views through the constructor and
 * implement setModel. The static inflate and bind overloads resolve to the data-binding library
 * with the fragment_search_main layout id and, unless one is passed in, the default component.
 */
package com.gallarex.search.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.search.R;

/**
 * Binding for fragment_search_main.xml (variable model).
 */
public abstract class FragmentSearchMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView idAdimage;

  @NonNull
  public final android.widget.LinearLayout idBaseUiLayout;

  @NonNull
  public final android.widget.ImageView idDeleteHistoryIv;

  @NonNull
  public final android.widget.LinearLayout idDiscoverLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView idDiscoverSearchLayout;

  @NonNull
  public final android.widget.LinearLayout idHistoryLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView idHistorySearchLayout;

  /**
   * Typed only as ViewGroup, so this binding doesn't fix the view's concrete layout class.
   */
  @NonNull
  public final android.view.ViewGroup idOtherRecommentLayout;

  /**
   * Null until something assigns it; getModel returns it as it is, so callers must handle null.
   */
  @Bindable
  protected com.gallarex.search.viewmodel.SearchMainViewModel mModel;

  protected FragmentSearchMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView idAdimage,
      android.widget.LinearLayout idBaseUiLayout,
      android.widget.ImageView idDeleteHistoryIv,
      android.widget.LinearLayout idDiscoverLayout,
      androidx.recyclerview.widget.RecyclerView idDiscoverSearchLayout,
      android.widget.LinearLayout idHistoryLayout,
      androidx.recyclerview.widget.RecyclerView idHistorySearchLayout,
      android.view.ViewGroup idOtherRecommentLayout) {
    // _localFieldCount tells the base how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.idAdimage = idAdimage;
    this.idBaseUiLayout = idBaseUiLayout;
    this.idDeleteHistoryIv = idDeleteHistoryIv;
    this.idDiscoverLayout = idDiscoverLayout;
    this.idDiscoverSearchLayout = idDiscoverSearchLayout;
    this.idHistoryLayout = idHistoryLayout;
    this.idHistorySearchLayout = idHistorySearchLayout;
    this.idOtherRecommentLayout = idOtherRecommentLayout;
  }

  /**
   * Abstract: each implementation decides how the model reaches the views.
   */
  public abstract void setModel(@Nullable com.gallarex.search.viewmodel.SearchMainViewModel model);

  @Nullable
  public com.gallarex.search.viewmodel.SearchMainViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only sizes the views through its layout params and does not
    // receive them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchMainBinding>inflateInternal(inflater, R.layout.fragment_search_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and nothing attached; the caller attaches the returned root view.
    return ViewDataBinding.<FragmentSearchMainBinding>inflateInternal(inflater, R.layout.fragment_search_main, null, false, component);
  }

  public static FragmentSearchMainBinding bind(@NonNull View view) {
    // Uses the default component, as the non-deprecated inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_search_main layout.
    return (FragmentSearchMainBinding)bind(component, view, R.layout.fragment_search_main);
  }
}
