/*
 * Declares the typed binding for the follow-user item: five view references, including follow and
 * unfollow buttons, the IItemBean it shows, and static factories that inflate item_user_follow_1
 * or bind an existing view. The short factory overloads pass DataBindingUtil's default component
 * to the deprecated overloads, which call ViewDataBinding with the layout id. The concrete
 * subclass supplies setBean and fills these view fields from its constructor.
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
 * Binding for item_user_follow_1.xml (variable bean).
 */
public abstract class ItemUserFollow1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView idFollowBtn;

  @NonNull
  public final com.gallarex.core.view.CustomRoundAngleImageView idImage;

  @NonNull
  public final android.widget.TextView idTitle;

  @NonNull
  public final android.widget.TextView idTitleDetail;

  /**
   * No binding expression writes to the two button views. They are reached only through these
   * fields.
   */
  @NonNull
  public final android.widget.ImageView idUnFollowBtn;

  @Bindable
  protected com.fenroren.commonlib.bean.itf.IItemBean mBean;

  /**
   * The concrete constructor passes the views from slots 4, 1, 2, 3 and 5 of its mapped array in
   * this order, so the parameter order does not follow the slot order.
   */
  protected ItemUserFollow1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView idFollowBtn,
      com.gallarex.core.view.CustomRoundAngleImageView idImage,
      android.widget.TextView idTitle,
      android.widget.TextView idTitleDetail,
      android.widget.ImageView idUnFollowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idFollowBtn = idFollowBtn;
    this.idImage = idImage;
    this.idTitle = idTitle;
    this.idTitleDetail = idTitleDetail;
    this.idUnFollowBtn = idUnFollowBtn;
  }

  public abstract void setBean(@Nullable com.fenroren.commonlib.bean.itf.IItemBean bean);

  @Nullable
  public com.fenroren.commonlib.bean.itf.IItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemUserFollow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserFollow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUserFollow1Binding>inflateInternal(inflater, R.layout.item_user_follow_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserFollow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUserFollow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root is returned unattached and without parent layout params.
    return ViewDataBinding.<ItemUserFollow1Binding>inflateInternal(inflater, R.layout.item_user_follow_1, null, false, component);
  }

  public static ItemUserFollow1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserFollow1Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout id, so the view should be the root of an
    // item_user_follow_1 layout.
    return (ItemUserFollow1Binding)bind(component, view, R.layout.item_user_follow_1);
  }
}
