/*
 * Base binding for a share-platform row: a title TextView, an IconTextView, and one
 * SharePlatformInfo variable held in mBean. The concrete subclass implements setBean to store the
 * bean and request a binding pass, and getBean returns what was stored. The static inflate and
 * bind overloads create the binding from item_text_image, and the forms without a component pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenroren.commonlib.view.IconTextView;
import com.gallarex.community.R;
import com.gallarex.community.bean.SharePlatformInfo;

/**
 * Binding for item_text_image.xml: a share platform's icon (set by the caller) over its title (from bean).
 */
public abstract class ItemTextImageBinding extends ViewDataBinding {
  /**
   * Rewritten from the bean's title on each pass that sees a dirty bit, so text set here directly
   * is replaced when the bean changes.
   */
  @NonNull
  public final TextView idTitleTv;

  /**
   * No binding pass writes to it, so content the caller sets stays in place.
   */
  @NonNull
  public final IconTextView itvShare;

  @Bindable
  protected SharePlatformInfo mBean;

  protected ItemTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTitleTv,
      IconTextView itvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTitleTv = idTitleTv;
    this.itvShare = itvShare;
  }

  /**
   * Null is accepted; the title view then gets a null title on the next pass.
   */
  public abstract void setBean(@Nullable SharePlatformInfo bean);

  /**
   * Returns null until a bean has been set.
   */
  @Nullable
  public SharePlatformInfo getBean() {
    return mBean;
  }

  /**
   * With attachToRoot false, root only lends layout params and the caller adds the row itself.
   */
  @NonNull
  public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTextImageBinding>inflateInternal(inflater, R.layout.item_text_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTextImageBinding>inflateInternal(inflater, R.layout.item_text_image, null, false, component);
  }

  /**
   * The view must be the root of an item_text_image layout, because the binding is looked up by
   * that layout id.
   */
  public static ItemTextImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTextImageBinding)bind(component, view, R.layout.item_text_image);
  }
}
