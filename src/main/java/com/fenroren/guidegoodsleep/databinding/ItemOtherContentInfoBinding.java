/*
 * Exposes the two TextViews of a related-item row and stores its bean in mBean for getBean to
 * read; a concrete subclass implements setBean. The static inflate and bind methods create or look
 * up the binding through DataBindingUtil's default component.
 */
package com.fenroren.guidegoodsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.guidegoodsleep.R;
import com.fenroren.guidegoodsleep.bean.MusicDetailRelateBean;

/**
 * Binding of R.layout.item_other_content_info, one related item of the "more like this" panel,
 * with one variable, bean, of type MusicDetailRelateBean.Recommend.
 */
public abstract class ItemOtherContentInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView idTimeTv;

  @NonNull
  public final TextView idTitleTv;

  @Bindable
  protected MusicDetailRelateBean.Recommend mBean;

  /**
   * _localFieldCount is passed straight through to ViewDataBinding; the two views come from the
   * subclass, already mapped.
   */
  protected ItemOtherContentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView idTimeTv, TextView idTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idTimeTv = idTimeTv;
    this.idTitleTv = idTitleTv;
  }

  public abstract void setBean(@Nullable MusicDetailRelateBean.Recommend bean);

  @Nullable
  public MusicDetailRelateBean.Recommend getBean() {
    return mBean;
  }

  @NonNull
  public static ItemOtherContentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflateInternal inflates item_other_content_info and returns its binding; attachToParent
    // decides whether the root is added to parent right away.
    return ViewDataBinding.<ItemOtherContentInfoBinding>inflateInternal(inflater, R.layout.item_other_content_info, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOtherContentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML's layout params for the root are not resolved until a caller adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  public static ItemOtherContentInfoBinding bind(@NonNull View view) {
    // Looks up the binding for a view inflated from item_other_content_info and casts it to this
    // type.
    return (ItemOtherContentInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_other_content_info);
  }
}
