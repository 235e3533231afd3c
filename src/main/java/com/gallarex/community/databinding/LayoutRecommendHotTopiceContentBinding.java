/*
 * Declares the views and variables for layout_recommend_hot_topice_content. It holds three
 * included LayoutIconsBinding children, two image views, three inner layouts and three title text
 * views. The constructor assigns every view and registers each icon child with
 * setContainedBinding. Three bindable TopicBean fields, mBean1 to mBean3, are read through
 * getters, but their setters are abstract. How each bean reaches the views is therefore left to a
 * subclass. The inflate and bind overloads all resolve to this layout's resource id, and the
 * versions without a component use the default DataBindingUtil component.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.bean.TopicBean;

public abstract class LayoutRecommendHotTopiceContentBinding extends ViewDataBinding {
  @NonNull
  public final LayoutIconsBinding iconLayout1;

  @NonNull
  public final LayoutIconsBinding iconLayout2;

  @NonNull
  public final LayoutIconsBinding iconLayout3;

  @NonNull
  public final ImageView idHotTopiceTipIv;

  @NonNull
  public final LinearLayout idInner1Layout;

  @NonNull
  public final ConstraintLayout idInner2Layout;

  @NonNull
  public final ConstraintLayout idInner3Layout;

  @NonNull
  public final ImageView idRightOneTopiceIv;

  @NonNull
  public final ImageView idRightTowTopiceIv;

  @NonNull
  public final TextView idTopice1TitleTv;

  @NonNull
  public final TextView idTopice2TitleTv;

  @NonNull
  public final TextView idTopice3TitleTv;

  @Bindable
  protected TopicBean mBean1;

  @Bindable
  protected TopicBean mBean2;

  @Bindable
  protected TopicBean mBean3;

  /**
   * Arguments arrive in the order a subclass reads them from its bindings array. Changing their
   * order would assign views to the wrong fields.
   */
  protected LayoutRecommendHotTopiceContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutIconsBinding iconLayout1, LayoutIconsBinding iconLayout2,
      LayoutIconsBinding iconLayout3, ImageView idHotTopiceTipIv, LinearLayout idInner1Layout,
      ConstraintLayout idInner2Layout, ConstraintLayout idInner3Layout,
      ImageView idRightOneTopiceIv, ImageView idRightTowTopiceIv, TextView idTopice1TitleTv,
      TextView idTopice2TitleTv, TextView idTopice3TitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLayout1 = iconLayout1;
    // Registering each icon child with this binding links it to this parent. This happens right
    // after each field assignment.
    setContainedBinding(this.iconLayout1);
    this.iconLayout2 = iconLayout2;
    setContainedBinding(this.iconLayout2);
    this.iconLayout3 = iconLayout3;
    setContainedBinding(this.iconLayout3);
    this.idHotTopiceTipIv = idHotTopiceTipIv;
    this.idInner1Layout = idInner1Layout;
    this.idInner2Layout = idInner2Layout;
    this.idInner3Layout = idInner3Layout;
    this.idRightOneTopiceIv = idRightOneTopiceIv;
    this.idRightTowTopiceIv = idRightTowTopiceIv;
    this.idTopice1TitleTv = idTopice1TitleTv;
    this.idTopice2TitleTv = idTopice2TitleTv;
    this.idTopice3TitleTv = idTopice3TitleTv;
  }

  /**
   * Abstract: the implementing subclass decides what marks dirty and which views refresh for bean
   * 1.
   */
  public abstract void setBean1(@Nullable TopicBean topicBean);

  @Nullable
  public TopicBean getBean1() {
    return mBean1;
  }

  public abstract void setBean2(@Nullable TopicBean topicBean);

  @Nullable
  public TopicBean getBean2() {
    return mBean2;
  }

  public abstract void setBean3(@Nullable TopicBean topicBean);

  @Nullable
  public TopicBean getBean3() {
    return mBean3;
  }

  @NonNull
  public static LayoutRecommendHotTopiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendHotTopiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout parameters and the view is
    // returned unattached.
    return ViewDataBinding.<LayoutRecommendHotTopiceContentBinding>inflateInternal(inflater, R.layout.layout_recommend_hot_topice_content, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutRecommendHotTopiceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendHotTopiceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the returned root where it is
    // needed.
    return ViewDataBinding.<LayoutRecommendHotTopiceContentBinding>inflateInternal(inflater, R.layout.layout_recommend_hot_topice_content, null, false, component);
  }

  public static LayoutRecommendHotTopiceContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendHotTopiceContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind only succeeds on a view inflated from layout_recommend_hot_topice_content; otherwise
    // the cast or the lookup does not yield this type.
    return (LayoutRecommendHotTopiceContentBinding)bind(component, view, R.layout.layout_recommend_hot_topice_content);
  }
}
