/*
 * Gives typed access to the four id-carrying views of baby_music_list_item. Every inflate overload
 * ends in inflateInternal with this layout's id. bind casts what the base bind returns for that
 * id, so the concrete object is the BabyMusicListItemBindingImpl that the mapper builds.
 */
package com.fenroren.babyzone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.babyzone.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds the views of a baby music row: cover, name, description and the online tag strip. Get instances through the inflate or bind factories below.
 */
public abstract class BabyMusicListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout tag;

  /**
   * _localFieldCount is the number of observed objects; the Impl passes 0. The views arrive
   * already found and cast by the Impl.
   */
  protected BabyMusicListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cover, TextView desc, TextView name, LinearLayout tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.desc = desc;
    this.name = name;
    this.tag = tag;
  }

  @NonNull
  public static BabyMusicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyMusicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BabyMusicListItemBinding>inflateInternal(inflater, R.layout.baby_music_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BabyMusicListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BabyMusicListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, the root's layout parameters from the XML are not applied and the row
    // stays unattached.
    return ViewDataBinding.<BabyMusicListItemBinding>inflateInternal(inflater, R.layout.baby_music_list_item, null, false, component);
  }

  public static BabyMusicListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BabyMusicListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root: the mapper checks its tag and throws
    // IllegalArgumentException on a mismatch, so the cast only sees this layout's binding.
    return (BabyMusicListItemBinding)bind(component, view, R.layout.baby_music_list_item);
  }
}
