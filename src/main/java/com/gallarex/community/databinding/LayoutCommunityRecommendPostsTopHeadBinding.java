/*
 * Declares the views and the two bindable variables of the recommend list head, along with inflate
 * and bind factories that return the concrete subclass. The editors' picks bean and the more bean
 * live in protected fields that the subclass setters write and these getters read. The subclass
 * turns those values into the title, the button texts and the button visibility. The any-listen
 * card is a nested binding held by this one, so its rebinds and its lifecycle follow this binding.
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
import androidx.recyclerview.widget.RecyclerView;
import com.gallarex.community.R;
import com.gallarex.community.bean.responed.CommunitiesRecommendsFeaturedResponed;
import com.gallarex.community.bean.responed.PlaylistsRecommendsResponed.MoreBean;
import com.gallarex.community.databinding.LayoutAnyListenMusicBinding;

/**
 * Binding for layout_community_recommend_posts_top_head.xml: the head of the recommend list, with the
 * any-listen card (included layout_any_listen_music), the editors' picks (bianjijingxuanBean: title and
 * its "more" button), the composite cards and the music lists (moreBean: their "more" button).
 */
public abstract class LayoutCommunityRecommendPostsTopHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView bjjxTv;

  /**
   * This is a nested binding for the included card rather than a view, and the card's views are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutAnyListenMusicBinding idAnyListen;

  @NonNull
  public final RecyclerView idCompositeRecommendRecyclerView;

  @NonNull
  public final TextView idLookMoreHotPostsTv;

  @NonNull
  public final TextView idLookMoreMusicPostsTv;

  @NonNull
  public final RecyclerView idMusicListRecommedRecyclerView;

  @NonNull
  public final RecyclerView idRecommendPostsRecycleview;

  @NonNull
  public final TextView qmbdTv;

  @Bindable
  protected CommunitiesRecommendsFeaturedResponed mBianjijingxuanBean;

  @Bindable
  protected MoreBean mMoreBean;

  protected LayoutCommunityRecommendPostsTopHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bjjxTv,
      LayoutAnyListenMusicBinding idAnyListen,
      RecyclerView idCompositeRecommendRecyclerView,
      TextView idLookMoreHotPostsTv,
      TextView idLookMoreMusicPostsTv,
      RecyclerView idMusicListRecommedRecyclerView,
      RecyclerView idRecommendPostsRecycleview,
      TextView qmbdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bjjxTv = bjjxTv;
    this.idAnyListen = idAnyListen;
    // Registers the included binding as contained in this one, so the card is rebound as part of
    // this binding's passes.
    setContainedBinding(this.idAnyListen);
    this.idCompositeRecommendRecyclerView = idCompositeRecommendRecyclerView;
    this.idLookMoreHotPostsTv = idLookMoreHotPostsTv;
    this.idLookMoreMusicPostsTv = idLookMoreMusicPostsTv;
    this.idMusicListRecommedRecyclerView = idMusicListRecommedRecyclerView;
    this.idRecommendPostsRecycleview = idRecommendPostsRecycleview;
    this.qmbdTv = qmbdTv;
  }

  /**
   * Abstract because the subclass must also raise a dirty flag and request a rebind. Writing the
   * field alone would not refresh the views.
   */
  public abstract void setBianjijingxuanBean(@Nullable CommunitiesRecommendsFeaturedResponed bianjijingxuanBean);

  @Nullable
  public CommunitiesRecommendsFeaturedResponed getBianjijingxuanBean() {
    // Returns the last value set, or null if no value has been set yet.
    return mBianjijingxuanBean;
  }

  public abstract void setMoreBean(@Nullable MoreBean moreBean);

  @Nullable
  public MoreBean getMoreBean() {
    // Returns the last more bean set, which may be null, as a null is also stored by the setter.
    return mMoreBean;
  }

  @NonNull
  public static LayoutCommunityRecommendPostsTopHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root gives the head's root view its layout parameters, and attachToRoot decides whether the
    // head is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityRecommendPostsTopHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityRecommendPostsTopHeadBinding>inflateInternal(inflater, R.layout.layout_community_recommend_posts_top_head, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityRecommendPostsTopHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes apply only once the head is added
    // somewhere, such as a list header slot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityRecommendPostsTopHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityRecommendPostsTopHeadBinding>inflateInternal(inflater, R.layout.layout_community_recommend_posts_top_head, null, false, component);
  }

  public static LayoutCommunityRecommendPostsTopHeadBinding bind(@NonNull View view) {
    // Wraps a head view that was already inflated from layout_community_recommend_posts_top_head.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityRecommendPostsTopHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommunityRecommendPostsTopHeadBinding)bind(component, view, R.layout.layout_community_recommend_posts_top_head);
  }
}
