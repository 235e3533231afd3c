/*
 * Holds the sixteen views of a message row as final fields and provides inflate and bind factories
 * that return the concrete subclass for this layout. There are no bindable variables, so no view
 * in the row changes by itself. An adapter or other caller reads these fields and writes to the
 * views directly. Each view is assigned once by the constructor and stays the same for the life of
 * the binding.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.tri.TriangleWithRadiusBgView;
import com.gallarex.community.R;

/**
 * Binding for item_user_article_state.xml (no variables): a like/collect/comment message row; the
 * caller fills every view.
 */
public abstract class ItemUserArticleStateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llTip;

  @NonNull
  public final RoundCornerRelativeLayout rcrl;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlState;

  @NonNull
  public final TriangleWithRadiusBgView trbv;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCover;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vTipLine;

  /**
   * Parameters come in field-name order, which is the order the subclass must pass the views in.
   * Each one is stored unchanged.
   */
  protected ItemUserArticleStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv,
      ImageView ivState,
      ImageView ivUserAvatar,
      LinearLayout llComment,
      LinearLayout llData,
      LinearLayout llTip,
      RoundCornerRelativeLayout rcrl,
      RelativeLayout relativeLayout,
      RelativeLayout rlState,
      TriangleWithRadiusBgView trbv,
      TextView tvComment,
      TextView tvSubtitle,
      TextView tvTitle,
      View vCover,
      View vLine,
      View vTipLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.ivState = ivState;
    this.ivUserAvatar = ivUserAvatar;
    this.llComment = llComment;
    this.llData = llData;
    this.llTip = llTip;
    this.rcrl = rcrl;
    this.relativeLayout = relativeLayout;
    this.rlState = rlState;
    this.trbv = trbv;
    this.tvComment = tvComment;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vCover = vCover;
    this.vLine = vLine;
    this.vTipLine = vTipLine;
  }

  @NonNull
  public static ItemUserArticleStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing a parent lets the row's root keep the layout_ width and height from the file. In a
    // RecyclerView adapter attachToRoot should be false, because the list adds the row itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserArticleStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is passed to the library, which hands it to the binding it creates for this
    // layout.
    return ViewDataBinding.<ItemUserArticleStateBinding>inflateInternal(inflater, R.layout.item_user_article_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserArticleStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied until the row is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserArticleStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUserArticleStateBinding>inflateInternal(inflater, R.layout.item_user_article_state, null, false, component);
  }

  public static ItemUserArticleStateBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_user_article_state, and the view is
    // expected to be the root of that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserArticleStateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUserArticleStateBinding)bind(component, view, R.layout.item_user_article_state);
  }
}
