/*
 * Abstract data-binding holder for the fragment_reply_comment layout: a comment input field, a
 * send text view, a spacer view and two containers. It carries two bindable variables, a
 * ReplyCommentViewModel named model and an IReplayCommentBusiness named business. Their setters
 * are left to the concrete subclass to store and rebind. Instances come from the inflate and bind
 * factories, which supply the default binding component when none is given and pass the layout
 * resource to ViewDataBinding.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallarex.community.R;
import com.gallarex.community.business.itf.IReplayCommentBusiness;
import com.gallarex.community.viewmodel.ReplyCommentViewModel;

public abstract class FragmentReplyCommentBinding extends ViewDataBinding {
  @NonNull
  public final EditText idSendCommentEt;

  @NonNull
  public final TextView idSendTv;

  @NonNull
  public final View idSpaceView;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RelativeLayout rlEt;

  /**
   * Backing value for getBusiness; it is null until the subclass's setBusiness stores one.
   */
  @Bindable
  protected IReplayCommentBusiness mBusiness;

  /**
   * Backing value for getModel; it is null until the subclass's setModel stores one.
   */
  @Bindable
  protected ReplyCommentViewModel mModel;

  protected FragmentReplyCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText idSendCommentEt, TextView idSendTv, View idSpaceView, LinearLayout llBg,
      RelativeLayout rlEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idSendCommentEt = idSendCommentEt;
    this.idSendTv = idSendTv;
    this.idSpaceView = idSpaceView;
    this.llBg = llBg;
    this.rlEt = rlEt;
  }

  @Nullable
  public IReplayCommentBusiness getBusiness() {
    return mBusiness;
  }

  /**
   * Abstract because the concrete binding owns the dirty flags that must change when this value is
   * replaced; the same holds for setModel.
   */
  public abstract void setBusiness(@Nullable IReplayCommentBusiness business);

  @Nullable
  public ReplyCommentViewModel getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable ReplyCommentViewModel model);

  @NonNull
  public static FragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated root.
    return ViewDataBinding.<FragmentReplyCommentBinding>inflateInternal(inflater, R.layout.fragment_reply_comment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReplyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<FragmentReplyCommentBinding>inflateInternal(inflater, R.layout.fragment_reply_comment, null, false, component);
  }

  public static FragmentReplyCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReplyCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_reply_comment layout for the cast to hold.
    return (FragmentReplyCommentBinding)bind(component, view, R.layout.fragment_reply_comment);
  }
}
