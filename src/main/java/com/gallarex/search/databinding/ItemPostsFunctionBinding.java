/*
 * Declares the typed view holder for the item_posts_function layout. It exposes a rounded image,
 * three TextViews and a nullable IItemBean variable that a subclass stores and renders. The static
 * inflate overloads go through ViewDataBinding.inflateInternal with this layout's id. The bind
 * overloads wrap a view that is already inflated. Both fill in DataBindingUtil's default component
 * when none is given. After creation, callers call setBean so that the image and two of the texts
 * are filled from the bean.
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
 * Binding for item_posts_function.xml (variable bean).
 */
public abstract class ItemPostsFunctionBinding extends ViewDataBinding {
  @NonNull
  public final com.gallarex.core.view.CustomRoundAngleImageView idImage;

  @NonNull
  public final android.widget.TextView idTitle;

  @NonNull
  public final android.widget.TextView idTitleDetail;

  @NonNull
  public final android.widget.TextView idTitleUser;

  /**
   * Holds the bean last passed to setBean and is returned by getBean; it stays null until set.
   */
  @Bindable
  protected com.fenroren.commonlib.bean.itf.IItemBean mBean;

  /**
   * Each view field is final and assigned once. The parameter order must match the order of the
   * casts in the subclass constructor, or views end up in the wrong fields.
   */
  protected ItemPostsFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.gallarex.core.view.CustomRoundAngleImageView idImage,
      android.widget.TextView idTitle,
      android.widget.TextView idTitleDetail,
      android.widget.TextView idTitleUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idImage = idImage;
    this.idTitle = idTitle;
    this.idTitleDetail = idTitleDetail;
    this.idTitleUser = idTitleUser;
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules a rebind.
   */
  public abstract void setBean(@Nullable com.fenroren.commonlib.bean.itf.IItemBean bean);

  @Nullable
  public com.fenroren.commonlib.bean.itf.IItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPostsFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostsFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false it only borrows root's layout
    // params.
    return ViewDataBinding.<ItemPostsFunctionBinding>inflateInternal(inflater, R.layout.item_posts_function, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPostsFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostsFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemPostsFunctionBinding>inflateInternal(inflater, R.layout.item_posts_function, null, false, component);
  }

  public static ItemPostsFunctionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostsFunctionBinding bind(@NonNull View view, @Nullable Object component) {
    // The item_posts_function layout id is passed along with the view so that the base bind can
    // create the binding for that layout.
    return (ItemPostsFunctionBinding)bind(component, view, R.layout.item_posts_function);
  }
}
