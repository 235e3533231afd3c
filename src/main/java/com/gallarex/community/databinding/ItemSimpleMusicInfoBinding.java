/*
 * Abstract binding for the item_simple_music_info layout. It holds the two views the layout
 * exposes plus the bindable posts and bean variables, and it offers static inflate and bind
 * factories. The setters are abstract so the concrete binding can mark its dirty bits and rebind;
 * the getters just return the stored fields.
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

import com.fenroren.commonlib.bean.itf.ITitleBean;
import com.fenroren.commonlib.view.IconFontTextView;
import com.fenroren.commonlib.view.IconTextView;
import com.gallarex.community.R;
import com.gallarex.community.bean.PostSoundInfo;

public abstract class ItemSimpleMusicInfoBinding extends ViewDataBinding {
  @NonNull
  public final IconTextView idPlayMusicArrow;

  @NonNull
  public final IconFontTextView idPositionText;

  @Bindable
  protected PostSoundInfo mPosts;

  @Bindable
  protected ITitleBean mBean;

  protected ItemSimpleMusicInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconTextView idPlayMusicArrow, IconFontTextView idPositionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idPlayMusicArrow = idPlayMusicArrow;
    this.idPositionText = idPositionText;
  }

  public abstract void setPosts(@Nullable PostSoundInfo posts);

  @Nullable
  public PostSoundInfo getPosts() {
    return mPosts;
  }

  public abstract void setBean(@Nullable ITitleBean bean);

  @Nullable
  public ITitleBean getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ItemSimpleMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_simple_music_info and returns the binding created for
    // that layout.
    return ViewDataBinding.<ItemSimpleMusicInfoBinding>inflateInternal(inflater, R.layout.item_simple_music_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSimpleMusicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleMusicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached.
    return ViewDataBinding.<ItemSimpleMusicInfoBinding>inflateInternal(inflater, R.layout.item_simple_music_info, null, false, component);
  }

  /**
   * For a view already inflated from item_simple_music_info, using the default component.
   */
  public static ItemSimpleMusicInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleMusicInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimpleMusicInfoBinding)bind(component, view, R.layout.item_simple_music_info);
  }
}
