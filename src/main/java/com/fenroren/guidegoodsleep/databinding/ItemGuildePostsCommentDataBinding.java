/*
 * Gives typed access to the post-comment list item layout: final fields for a background view, a
 * content container, a go-look text view and the root linear layout, plus one bindable
 * MusicDetailRelateBean.Post. Instances come from inflate, which builds the view tree from
 * R.layout.item_guilde_posts_comment, or from bind on a view already inflated from that layout.
 * Both go through ViewDataBinding, which constructs the concrete subclass and hands its views to
 * the protected constructor.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.guidegoodsleep.R;
import com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean;

public abstract class ItemGuildePostsCommentDataBinding extends ViewDataBinding {
  @NonNull
  public final View idBg;

  @NonNull
  public final ConstraintLayout idContentLayoutParent;

  @NonNull
  public final TextView idGoLookTv;

  @NonNull
  public final LinearLayout idRootLayout;

  /**
   * Post shown by this item; the getter returns whatever was last stored here, which may be null.
   */
  @Bindable
  protected MusicDetailRelateBean.Post mBean;

  /**
   * Receives views already found in the inflated tree; _localFieldCount is the number of
   * observable fields for the base class to track.
   */
  protected ItemGuildePostsCommentDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View idBg, ConstraintLayout idContentLayoutParent, TextView idGoLookTv,
      LinearLayout idRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idBg = idBg;
    this.idContentLayoutParent = idContentLayoutParent;
    this.idGoLookTv = idGoLookTv;
    this.idRootLayout = idRootLayout;
  }

  /**
   * Abstract, so the concrete class decides how a new post reaches the views.
   */
  public abstract void setBean(@Nullable MusicDetailRelateBean.Post bean);

  @Nullable
  public MusicDetailRelateBean.Post getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; with attachToParent true the root is added to parent,
   * otherwise parent only supplies layout parameters.
   */
  @NonNull
  public static ItemGuildePostsCommentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuildePostsCommentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemGuildePostsCommentDataBinding>inflateInternal(inflater, R.layout.item_guilde_posts_comment, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root is left unattached.
   */
  @NonNull
  public static ItemGuildePostsCommentDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGuildePostsCommentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGuildePostsCommentDataBinding>inflateInternal(inflater, R.layout.item_guilde_posts_comment, null, false, component);
  }

  /**
   * Wraps an existing view from this layout using the default component.
   */
  public static ItemGuildePostsCommentDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGuildePostsCommentDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemGuildePostsCommentDataBinding)bind(component, view, R.layout.item_guilde_posts_comment);
  }
}
