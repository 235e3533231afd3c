/*
 * Declares the ranking card's one typed field, the included user-like binding, and its
 * CommunitiesModuleInfo bean, leaving setBean to a subclass. The inflate and bind helpers pass
 * item_recommend_user_like_card to the data binding library. Each defaults the component from
 * DataBindingUtil.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.community.R;
import com.gallarex.community.bean.responed.CommunitiesModuleInfo;
import com.gallarex.community.databinding.LayoutRecommendUserLikeBinding;

/**
 * Binding for item_recommend_user_like_card.xml: the ranking card, its three slots in the included
 * layout_recommend_user_like; bean gives the subtitle.
 */
public abstract class ItemRecommendUserLikeCardBinding extends ViewDataBinding {
  /**
   * Binding for the included user-like layout, registered as a contained binding in the
   * constructor.
   */
  @NonNull
  public final LayoutRecommendUserLikeBinding idLayoutRecommendUserLike;

  /**
   * Last bean passed to setBean, reported through BR.bean.
   */
  @Bindable
  protected CommunitiesModuleInfo mBean;

  protected ItemRecommendUserLikeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRecommendUserLikeBinding idLayoutRecommendUserLike) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idLayoutRecommendUserLike = idLayoutRecommendUserLike;
    // Links the include to this binding as its parent right after it is assigned.
    setContainedBinding(this.idLayoutRecommendUserLike);
  }

  /**
   * The subclass stores the bean, sets its dirty bit and requests a rebind.
   */
  public abstract void setBean(@Nullable CommunitiesModuleInfo bean);

  @Nullable
  public CommunitiesModuleInfo getBean() {
    // Returns the stored field, which is null before setBean.
    return mBean;
  }

  @NonNull
  public static ItemRecommendUserLikeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendUserLikeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemRecommendUserLikeCardBinding>inflateInternal(inflater, R.layout.item_recommend_user_like_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendUserLikeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendUserLikeCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent.
    return ViewDataBinding.<ItemRecommendUserLikeCardBinding>inflateInternal(inflater, R.layout.item_recommend_user_like_card, null, false, component);
  }

  public static ItemRecommendUserLikeCardBinding bind(@NonNull View view) {
    // Wraps an already inflated card view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendUserLikeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type.
    return (ItemRecommendUserLikeCardBinding)bind(component, view, R.layout.item_recommend_user_like_card);
  }
}
