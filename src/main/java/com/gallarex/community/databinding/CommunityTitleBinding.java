/*
 * Declares the binding for the community title bar layout: it holds the three image views and the
 * title text view of layout_community_title, plus an ITitleOperateBean variable whose title feeds
 * idTitleTv. The static inflate methods build a new view tree from that layout, while bind wraps a
 * view that already holds it. All of them go through the data binding library, which supplies the
 * subclass that implements setBean, such as CommunityTitleBindingImpl.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.itf.ITitleOperateBean;
import com.gallarex.community.R;

public abstract class CommunityTitleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView idLeftIv;

  @NonNull
  public final ImageView idRight2Iv;

  @NonNull
  public final ImageView idRightIv;

  @NonNull
  public final TextView idTitleTv;

  /**
   * The subclass reads this only when it rebinds; with a null bean the title is bound from a null
   * string.
   */
  @Bindable
  protected ITitleOperateBean mBean;

  protected CommunityTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView idLeftIv, ImageView idRight2Iv, ImageView idRightIv, TextView idTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLeftIv = idLeftIv;
    this.idRight2Iv = idRight2Iv;
    this.idRightIv = idRightIv;
    this.idTitleTv = idTitleTv;
  }

  /**
   * Implementations store the bean, mark it dirty and schedule a rebind instead of updating the
   * views at once.
   */
  public abstract void setBean(@Nullable ITitleOperateBean bean);

  @Nullable
  public ITitleOperateBean getBean() {
    return mBean;
  }

  @NonNull
  public static CommunityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers need none; the overload below does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommunityTitleBinding>inflateInternal(inflater, R.layout.layout_community_title, root, attachToRoot, component);
  }

  @NonNull
  public static CommunityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommunityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, no parent layout params apply and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<CommunityTitleBinding>inflateInternal(inflater, R.layout.layout_community_title, null, false, component);
  }

  public static CommunityTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommunityTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_community_title tree, because the binding is looked up
    // by that layout id before the cast.
    return (CommunityTitleBinding)bind(component, view, R.layout.layout_community_title);
  }
}
