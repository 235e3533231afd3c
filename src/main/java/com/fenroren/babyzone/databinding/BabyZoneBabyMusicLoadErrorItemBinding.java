/*
 * Gives typed access to the icon, tip text and retry button of the baby music load-error item
 * layout, and creates instances either by inflating that layout or by binding a view that is
 * already inflated. The inflate and bind overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
 * Those overloads hand the layout id baby_zone_baby_music_load_error_item to ViewDataBinding. The
 * three view fields are filled once, through the protected constructor, by the concrete subclass.
 */
package com.fenroren.babyzone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.babyzone.R;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;

public abstract class BabyZoneBabyMusicLoadErrorItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundCornerRelativeLayout retryBtn;

  @NonNull
  public final TextView tip;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0 because the layout observes nothing.
   */
  protected BabyZoneBabyMusicLoadErrorItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icon, RoundCornerRelativeLayout retryBtn, TextView tip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.retryBtn = retryBtn;
    this.tip = tip;
  }

  @NonNull
  public static BabyZoneBabyMusicLoadErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyZoneBabyMusicLoadErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters for the item's top view.
    return ViewDataBinding.<BabyZoneBabyMusicLoadErrorItemBinding>inflateInternal(inflater, R.layout.baby_zone_baby_music_load_error_item, root, attachToRoot, component);
  }

  @NonNull
  public static BabyZoneBabyMusicLoadErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyZoneBabyMusicLoadErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view's XML layout parameters are not
    // resolved against any container until the caller adds it somewhere.
    return ViewDataBinding.<BabyZoneBabyMusicLoadErrorItemBinding>inflateInternal(inflater, R.layout.baby_zone_baby_music_load_error_item, null, false, component);
  }

  public static BabyZoneBabyMusicLoadErrorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BabyZoneBabyMusicLoadErrorItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast presumes the view was inflated from this same layout, because the layout id decides
    // which binding class is built.
    return (BabyZoneBabyMusicLoadErrorItemBinding)bind(component, view, R.layout.baby_zone_baby_music_load_error_item);
  }
}
