/*
 * Declares the typed binding for the white voice item: a round image view, a title view, the
 * IItemBean they show, and static factories that inflate item_white_voice or bind an inflated
 * view. Each short factory supplies DataBindingUtil's default component and delegates to a
 * deprecated overload that calls ViewDataBinding with the layout id. setBean is left abstract for
 * the concrete binding.
 */
package com.gallarex.search.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.gallarex.search.R;

/**
 * Binding for item_white_voice.xml (variable bean).
 */
public abstract class ItemWhiteVoiceBinding extends ViewDataBinding {
  @NonNull
  public final com.gallarex.core.view.CustomRoundAngleImageView idImage;

  @NonNull
  public final android.widget.TextView idTitle;

  @Bindable
  protected com.fenroren.commonlib.bean.itf.IItemBean mBean;

  protected ItemWhiteVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.gallarex.core.view.CustomRoundAngleImageView idImage,
      android.widget.TextView idTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idImage = idImage;
    this.idTitle = idTitle;
  }

  public abstract void setBean(@Nullable com.fenroren.commonlib.bean.itf.IItemBean bean);

  @Nullable
  public com.fenroren.commonlib.bean.itf.IItemBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemWhiteVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWhiteVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding whose root is inflated from item_white_voice. attachToRoot decides
    // whether that root is added to the parent.
    return ViewDataBinding.<ItemWhiteVoiceBinding>inflateInternal(inflater, R.layout.item_white_voice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWhiteVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWhiteVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWhiteVoiceBinding>inflateInternal(inflater, R.layout.item_white_voice, null, false, component);
  }

  public static ItemWhiteVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWhiteVoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_white_voice; the layout id tells the base which
    // binding class to build.
    return (ItemWhiteVoiceBinding)bind(component, view, R.layout.item_white_voice);
  }
}
