/*
 * Declares the item_discover_state_text binding: the right-hand image, the text view and an
 * ITitleBean variable. All static inflate and bind entry points end in inflateInternal or the base
 * bind for this one layout id. setBean is abstract, so a subclass decides how the bean reaches the
 * views. getBean just returns the last stored value.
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
 * Binding for item_discover_state_text.xml (variable bean).
 */
public abstract class ItemDiscoverStateTextBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView idRightIv;

  @NonNull
  public final android.widget.TextView tvText;

  @Bindable
  protected com.fenroren.commonlib.bean.itf.ITitleBean mBean;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The two views
   * are the ones it takes from its bindings array.
   */
  protected ItemDiscoverStateTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView idRightIv,
      android.widget.TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idRightIv = idRightIv;
    this.tvText = tvText;
  }

  public abstract void setBean(@Nullable com.fenroren.commonlib.bean.itf.ITitleBean bean);

  @Nullable
  public com.fenroren.commonlib.bean.itf.ITitleBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemDiscoverStateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverStateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDiscoverStateTextBinding>inflateInternal(inflater, R.layout.item_discover_state_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscoverStateTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverStateTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, LayoutInflater returns the view unattached and does
    // not apply the root's XML layout parameters.
    return ViewDataBinding.<ItemDiscoverStateTextBinding>inflateInternal(inflater, R.layout.item_discover_state_text, null, false, component);
  }

  public static ItemDiscoverStateTextBinding bind(@NonNull View view) {
    // The view has to be the root of an inflated item_discover_state_text layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverStateTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDiscoverStateTextBinding)bind(component, view, R.layout.item_discover_state_text);
  }
}
