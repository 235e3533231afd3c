/*
 * Holds the views of the item_music_play_recycle layout: a root ConstraintLayout, an image view, a
 * text view and a RecyclerView. There are no bound variables, so callers fill the list and text
 * themselves. Instances come from the inflate or bind factories, which all resolve to the same
 * layout resource.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.community.R;

public abstract class ItemMusicPlayRecycleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAllListen;

  @NonNull
  public final TextView idHotIv;

  /**
   * The binding only holds this list; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView idMusicRecycle;

  @NonNull
  public final ImageView ivMusicIcon;

  /**
   * Stores views the subclass has located; in the implementation shown, clAllListen is the
   * layout's root view.
   */
  protected ItemMusicPlayRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAllListen, TextView idHotIv, RecyclerView idMusicRecycle,
      ImageView ivMusicIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAllListen = clAllListen;
    this.idHotIv = idHotIv;
    this.idMusicRecycle = idMusicRecycle;
    this.ivMusicIcon = ivMusicIcon;
  }

  @NonNull
  public static ItemMusicPlayRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a null root is only valid when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPlayRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and, when attachToRoot is true, adds its root to root.
    return ViewDataBinding.<ItemMusicPlayRecycleBinding>inflateInternal(inflater, R.layout.item_music_play_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMusicPlayRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMusicPlayRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemMusicPlayRecycleBinding>inflateInternal(inflater, R.layout.item_music_play_recycle, null, false, component);
  }

  public static ItemMusicPlayRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMusicPlayRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from item_music_play_recycle for this cast to
    // hold.
    return (ItemMusicPlayRecycleBinding)bind(component, view, R.layout.item_music_play_recycle);
  }
}
