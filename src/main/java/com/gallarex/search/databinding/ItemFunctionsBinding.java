/*
 * Declares the item_functions binding: the arrow, the rounded image, the title and detail views,
 * and an IItemBean variable. Every static inflate or bind call goes to inflateInternal or the base
 * bind with that layout id. The subclass provides setBean. getBean returns whatever was last
 * stored, which is null before any set.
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
 * Binding for item_functions.xml (variable bean).
 */
public abstract class ItemFunctionsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView idArrow;

  @NonNull
  public final com.gallarex.core.view.CustomRoundAngleImageView idImage;

  @NonNull
  public final android.widget.TextView idTitle;

  @NonNull
  public final android.widget.TextView idTitleDetail;

  @Bindable
  protected com.fenroren.commonlib.bean.itf.IItemBean mBean;

  /**
   * _localFieldCount is the subclass's count of observable slots. The four views are those it
   * pulls from its bindings array, passed in this parameter order.
   */
  protected ItemFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView idArrow,
      com.gallarex.core.view.CustomRoundAngleImageView idImage,
      android.widget.TextView idTitle,
      android.widget.TextView idTitleDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idArrow = idArrow;
    this.idImage = idImage;
    this.idTitle = idTitle;
    this.idTitleDetail = idTitleDetail;
  }

  public abstract void setBean(@Nullable com.fenroren.commonlib.bean.itf.IItemBean bean);

  @Nullable
  public com.fenroren.commonlib.bean.itf.IItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. Every inflate overload ends in inflateInternal
    // with the item_functions layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFunctionsBinding>inflateInternal(inflater, R.layout.item_functions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is returned unattached and its XML layout parameters are
    // not applied.
    return ViewDataBinding.<ItemFunctionsBinding>inflateInternal(inflater, R.layout.item_functions, null, false, component);
  }

  public static ItemFunctionsBinding bind(@NonNull View view) {
    // The view has to be the root of an inflated item_functions layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFunctionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFunctionsBinding)bind(component, view, R.layout.item_functions);
  }
}
