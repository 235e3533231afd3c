/*
 * Declares typed final fields for the activity card's views and the bean variable, and leaves
 * setBean and the binding logic to a subclass. The static inflate methods hand
 * item_recommend_activity_card to ViewDataBinding.inflateInternal. The bind methods wrap a view
 * that is already inflated. Each overload without a component uses DataBindingUtil's default
 * component.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.community.R;
import com.gallarex.community.bean.responed.CommunitiesModuleInfo;
import com.gallarex.community.databinding.LayoutRecomendActivityBinding;
import com.gallarex.core.view.CustomRoundAngleImageView;

/**
 * Binding for item_recommend_activity_card.xml: the activity card of the recommend head, with the two
 * banners of the included layout_recomend_activity; bean gives the subtitle.
 */
public abstract class ItemRecommendActivityCardBinding extends ViewDataBinding {
  /**
   * Binding of the included layout. The constructor registers it through setContainedBinding so it
   * is linked to this parent binding.
   */
  @NonNull
  public final LayoutRecomendActivityBinding idLayoutRecomendActivity;

  @NonNull
  public final FrameLayout idMainLayout;

  @NonNull
  public final CustomRoundAngleImageView idRightBgIv;

  @NonNull
  public final ConstraintLayout idRootLayout;

  @NonNull
  public final TextView idSubtitleTv;

  @NonNull
  public final ImageView idTitleIv;

  @NonNull
  public final CustomRoundAngleImageView idTopBgIv;

  @Bindable
  protected CommunitiesModuleInfo mBean;

  protected ItemRecommendActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutRecomendActivityBinding idLayoutRecomendActivity,
      FrameLayout idMainLayout,
      CustomRoundAngleImageView idRightBgIv,
      ConstraintLayout idRootLayout,
      TextView idSubtitleTv,
      ImageView idTitleIv,
      CustomRoundAngleImageView idTopBgIv) {
    // _localFieldCount sets how many observable slots the base class tracks; the subclass passes 1
    // for the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.idLayoutRecomendActivity = idLayoutRecomendActivity;
    // Done right after assignment, so the include is linked to this parent before the subclass
    // constructor's first invalidateAll.
    setContainedBinding(this.idLayoutRecomendActivity);
    this.idMainLayout = idMainLayout;
    this.idRightBgIv = idRightBgIv;
    this.idRootLayout = idRootLayout;
    this.idSubtitleTv = idSubtitleTv;
    this.idTitleIv = idTitleIv;
    this.idTopBgIv = idTopBgIv;
  }

  /**
   * The subclass stores the bean, marks it dirty and requests a rebind.
   */
  public abstract void setBean(@Nullable CommunitiesModuleInfo bean);

  /**
   * Returns the field as stored; it is null until setBean is called.
   */
  @Nullable
  public CommunitiesModuleInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemRecommendActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which can be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view.
    return ViewDataBinding.<ItemRecommendActivityCardBinding>inflateInternal(inflater, R.layout.item_recommend_activity_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendActivityCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return ViewDataBinding.<ItemRecommendActivityCardBinding>inflateInternal(inflater, R.layout.item_recommend_activity_card, null, false, component);
  }

  public static ItemRecommendActivityCardBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendActivityCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; it is cast to this type.
    return (ItemRecommendActivityCardBinding)bind(component, view, R.layout.item_recommend_activity_card);
  }
}
