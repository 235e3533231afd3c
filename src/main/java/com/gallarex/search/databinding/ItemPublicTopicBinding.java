/*
 * Declares the typed view holder for the item_public_topic layout. It exposes a rounded image, a
 * title and a detail TextView, plus a nullable IItemBean variable. The static inflate overloads
 * inflate this layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that
 * is already inflated. Both use DataBindingUtil's default component unless one is supplied.
 * Callers then call setBean, and a subclass copies the bean's cover, title and subtitle into the
 * three views.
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
 * Binding for item_public_topic.xml (variable bean).
 */
public abstract class ItemPublicTopicBinding extends ViewDataBinding {
  @NonNull
  public final com.gallarex.core.view.CustomRoundAngleImageView idImage;

  @NonNull
  public final android.widget.TextView idTitle;

  @NonNull
  public final android.widget.TextView idTitleDetail;

  /**
   * Holds the bean last passed to setBean; getBean returns it directly and it is null until set.
   */
  @Bindable
  protected com.fenroren.commonlib.bean.itf.IItemBean mBean;

  /**
   * The view fields are final and set once. The argument order has to match the casts in the
   * subclass constructor.
   */
  protected ItemPublicTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.gallarex.core.view.CustomRoundAngleImageView idImage,
      android.widget.TextView idTitle,
      android.widget.TextView idTitleDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idImage = idImage;
    this.idTitle = idTitle;
    this.idTitleDetail = idTitleDetail;
  }

  /**
   * Left abstract so that the subclass can record a dirty bit and schedule a rebind along with
   * storing the bean.
   */
  public abstract void setBean(@Nullable com.fenroren.commonlib.bean.itf.IItemBean bean);

  @Nullable
  public com.fenroren.commonlib.bean.itf.IItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPublicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPublicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through, so with false the view takes root's layout params
    // without being added to it.
    return ViewDataBinding.<ItemPublicTopicBinding>inflateInternal(inflater, R.layout.item_public_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPublicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPublicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller decides where the view goes.
    return ViewDataBinding.<ItemPublicTopicBinding>inflateInternal(inflater, R.layout.item_public_topic, null, false, component);
  }

  public static ItemPublicTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublicTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id goes with the view so that the base bind produces a binding for
    // item_public_topic.
    return (ItemPublicTopicBinding)bind(component, view, R.layout.item_public_topic);
  }
}
