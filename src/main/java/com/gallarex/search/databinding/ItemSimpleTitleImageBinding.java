/*
 * Declares the typed binding for the simple title-and-image item: two public view references, the
 * bean they display, and static factories that inflate item_simple_title_image or bind an already
 * inflated view. Every factory ends in ViewDataBinding with R.layout.item_simple_title_image. The
 * shorter overloads pass DataBindingUtil's default component to the deprecated overloads, which
 * take it explicitly. setBean is abstract, so the concrete class decides how a new bean marks the
 * views for rebinding.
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
 * Binding for item_simple_title_image.xml (variable bean).
 */
public abstract class ItemSimpleTitleImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView idImage;

  @NonNull
  public final android.widget.TextView idTitle;

  @Bindable
  protected com.fenroren.commonlib.bean.itf.IImageWidthTextInfo mBean;

  protected ItemSimpleTitleImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView idImage,
      android.widget.TextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idImage = idImage;
    this.idTitle = idTitle;
  }

  public abstract void setBean(@Nullable com.fenroren.commonlib.bean.itf.IImageWidthTextInfo bean);

  @Nullable
  public com.fenroren.commonlib.bean.itf.IImageWidthTextInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemSimpleTitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleTitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout params and the returned root is
    // not added to it.
    return ViewDataBinding.<ItemSimpleTitleImageBinding>inflateInternal(inflater, R.layout.item_simple_title_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleTitleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSimpleTitleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleTitleImageBinding>inflateInternal(inflater, R.layout.item_simple_title_image, null, false, component);
  }

  public static ItemSimpleTitleImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleTitleImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, so the view must be the root of an
    // item_simple_title_image layout.
    return (ItemSimpleTitleImageBinding)bind(component, view, R.layout.item_simple_title_image);
  }
}
