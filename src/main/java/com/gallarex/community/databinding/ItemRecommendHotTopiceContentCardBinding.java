/*
 * Declares the typed view handle for the hot-topic content card layout. Its final fields expose
 * the card's views, including the binding of an included hot-topic section, and it holds the
 * CommunitiesModuleInfo item that feeds them. Every static inflate and bind method resolves
 * R.layout.item_recommend_hot_topice_content_card. The concrete subclass implements setBean and
 * performs the view updates.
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

import com.fenroren.commonlib.view.IconFontTextView;
import com.gallarex.community.R;
import com.gallarex.community.bean.responed.CommunitiesModuleInfo;
import com.gallarex.core.view.CustomRoundAngleImageView;

public abstract class ItemRecommendHotTopiceContentCardBinding extends ViewDataBinding {

  /**
   * Arrow icon, referenced by id only; no item data is bound to it.
   */
  @NonNull
  public final IconFontTextView idArrowRight;

  /**
   * Typed binding of the included hot-topic section; the constructor registers it as contained in
   * this card.
   */
  @NonNull
  public final LayoutRecommendHotTopiceContentBinding idLayoutRecommendHotTopiceContent;

  /**
   * Frame that hosts the included section.
   */
  @NonNull
  public final FrameLayout idMainLayout;

  @NonNull
  public final CustomRoundAngleImageView idRightBgIv;

  @NonNull
  public final ConstraintLayout idRootLayout;

  /**
   * Subtitle text, the only view here filled from the bean.
   */
  @NonNull
  public final TextView idSubtitleTv;

  @NonNull
  public final ImageView idTitleIv;

  @NonNull
  public final CustomRoundAngleImageView idTopBgIv;

  /**
   * Item currently shown, returned by getBean and read when the subclass refreshes views; null is
   * allowed.
   */
  @Bindable
  protected CommunitiesModuleInfo mBean;

  protected ItemRecommendHotTopiceContentCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IconFontTextView idArrowRight,
      LayoutRecommendHotTopiceContentBinding idLayoutRecommendHotTopiceContent,
      FrameLayout idMainLayout, CustomRoundAngleImageView idRightBgIv,
      ConstraintLayout idRootLayout, TextView idSubtitleTv, ImageView idTitleIv,
      CustomRoundAngleImageView idTopBgIv) {
    // The local field count sizes the base class's tracking of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.idArrowRight = idArrowRight;
    this.idLayoutRecommendHotTopiceContent = idLayoutRecommendHotTopiceContent;
    // Registering the include as contained makes its rebind requests go through this binding, so
    // both update in one pass.
    setContainedBinding(this.idLayoutRecommendHotTopiceContent);
    this.idMainLayout = idMainLayout;
    this.idRightBgIv = idRightBgIv;
    this.idRootLayout = idRootLayout;
    this.idSubtitleTv = idSubtitleTv;
    this.idTitleIv = idTitleIv;
    this.idTopBgIv = idTopBgIv;
  }

  /**
   * Implemented by the subclass, which stores the item, marks the bean dirty and asks for a
   * rebind.
   */
  public abstract void setBean(@Nullable CommunitiesModuleInfo bean);

  @Nullable
  public CommunitiesModuleInfo getBean() {
    return mBean;
  }

  /**
   * Suited to list adapters: the parent supplies layout params while attachToRoot false keeps the
   * view out of it.
   */
  @NonNull
  public static ItemRecommendHotTopiceContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendHotTopiceContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed card layout with the given component and returns its
    // binding.
    return ViewDataBinding.<ItemRecommendHotTopiceContentCardBinding>inflateInternal(inflater, R.layout.item_recommend_hot_topice_content_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecommendHotTopiceContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecommendHotTopiceContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root view has no parent layout params.
    return ViewDataBinding.<ItemRecommendHotTopiceContentCardBinding>inflateInternal(inflater, R.layout.item_recommend_hot_topice_content_card, null, false, component);
  }

  /**
   * Attaches this binding type to a view already inflated from the card layout, using the default
   * component.
   */
  public static ItemRecommendHotTopiceContentCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecommendHotTopiceContentCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRecommendHotTopiceContentCardBinding)bind(component, view, R.layout.item_recommend_hot_topice_content_card);
  }
}
