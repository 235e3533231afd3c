/*
 * Binds the item_music_listener layout to a RecommendsListenInfo held in mBean and exposes six of
 * the layout's views as public final fields. Callers get an instance from one of the inflate or
 * bind factories and then call setBean. The concrete subclass stores the bean and later pushes its
 * cover, title and description into the views. Each overload without a component argument forwards
 * DataBindingUtil's default component to the overload that takes one.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.gallarex.community.R;
import com.gallarex.community.bean.responed.RecommendsListenInfo;
import com.gallarex.core.view.CustomRoundAngleImageView;

public abstract class ItemMusicListenerBinding extends ViewDataBinding {
  @NonNull
  public final CustomRoundAngleImageView idIconIv;

  @NonNull
  public final IconTextView idPlayIv;

  @NonNull
  public final RelativeLayout idPlayRl;

  @NonNull
  public final ImageView idTopTv;

  @NonNull
  public final LottieAnimationView lav;

  @NonNull
  public final RoundCornerRelativeLayout rcrlCover;

  /**
   * Bound variable read by getBean and by each binding pass; the setBean override in the subclass
   * stores it, and null is accepted.
   */
  @Bindable
  protected RecommendsListenInfo mBean;

  /**
   * Only stores views the subclass has already located; _localFieldCount is passed straight to
   * ViewDataBinding before any field is assigned.
   */
  protected ItemMusicListenerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRoundAngleImageView idIconIv, IconTextView idPlayIv, RelativeLayout idPlayRl,
      ImageView idTopTv, LottieAnimationView lav, RoundCornerRelativeLayout rcrlCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idIconIv = idIconIv;
    this.idPlayIv = idPlayIv;
    this.idPlayRl = idPlayRl;
    this.idTopTv = idTopTv;
    this.lav = lav;
    this.rcrlCover = rcrlCover;
  }

  /**
   * The implementation shown stores the bean, marks it dirty and requests a rebind, so the views
   * change on the next binding pass rather than at once.
   */
  public abstract void setBean(@Nullable RecommendsListenInfo bean);

  @Nullable
  public RecommendsListenInfo getBean() {
    return mBean;
  }

  @NonNull
  public static ItemMusicListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root, so root must then be non-null;
    // with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMusicListenerBinding>inflateInternal(inflater, R.layout.item_music_listener, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicListenerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no container supplies layout parameters for
    // the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicListenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMusicListenerBinding>inflateInternal(inflater, R.layout.item_music_listener, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from item_music_listener for the cast below to
   * produce a usable binding.
   */
  public static ItemMusicListenerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicListenerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMusicListenerBinding)bind(component, view, R.layout.item_music_listener);
  }
}
