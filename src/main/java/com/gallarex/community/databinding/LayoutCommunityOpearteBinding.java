package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenroren.commonlib.bean.itf.ICovertInfo;
import com.gallarex.community.R;
import com.gallarex.community.viewmodel.itf.ICommunityPageViewModel;
import com.gallarex.core.view.CircleImageView;

/**
 * This class holds all view variables, including any IDs from layouts
 * with an {@code android:id} value.
 * 
 * This class provides three methods for inflating the views in different ways:
 * <ul>
 * <li>A static {@code inflate(...)} method for inflating a layout into a specific {@link ViewGroup} in your view hierarchy</li>
 * <li>A static {@code inflate(...)} method for inflating a layout into a parent {@link ViewGroup} but without attaching it</li>
 * <li>A static {@code inflate(...)} method for inflating a layout into a floating {@link View}</li>
 * </ul>
 */
public abstract class LayoutCommunityOpearteBinding extends ViewDataBinding {
    /**
     * These views are supplied by the subclass in constructor order.
     */
    @NonNull
    public final CircleImageView idCoverIv;
    @NonNull
    public final TextView idMineTv;
    @NonNull
    public final ImageView idParentBgLayout;
    @NonNull
    public final ImageView idPlusTopiceIv;
    @NonNull
    public final RelativeLayout idUserCoverLayout;
    /**
     * mModel and mMean change only through the abstract setters, so the subclass can flag them
     * dirty and notify observers.
     */
    @Bindable
    protected ICommunityPageViewModel mModel;
    @Bindable
    protected ICovertInfo mBean;

    /**
     * _localFieldCount is the number of observable fields this binding watches.
     */
    protected LayoutCommunityOpearteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView idCoverIv, TextView idMineTv, ImageView idParentBgLayout,
         ImageView idPlusTopiceIv, RelativeLayout idUserCoverLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCoverIv = idCoverIv;
        this.idMineTv = idMineTv;
        this.idParentBgLayout = idParentBgLayout;
        this.idPlusTopiceIv = idPlusTopiceIv;
        this.idUserCoverLayout = idUserCoverLayout;
    }
    /**
     * An implementation must flag the change and request a rebind. Setting mModel directly skips
     * both.
     */
    public abstract void setModel(@Nullable ICommunityPageViewModel model);
    @Nullable
    public ICommunityPageViewModel getModel() {
        // Returns null until setModel is called.
        return mModel;
    }
    /**
     * As with setModel, changes must go through this setter to reach the views.
     */
    public abstract void setBean(@Nullable ICovertInfo bean);
    @Nullable
    public ICovertInfo getBean() {
        // Returns null until setBean is called.
        return mBean;
    }
    @NonNull
    public static LayoutCommunityOpearteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil, or null if none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutCommunityOpearteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout id staying layout_community_opearte. With attachToRoot
        // true, the view is added to root.
        return ViewDataBinding.<LayoutCommunityOpearteBinding>inflateInternal(inflater, R.layout.layout_community_opearte, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCommunityOpearteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutCommunityOpearteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root element's layout_* attributes have no parent to resolve
        // against, and the view is not attached.
        return ViewDataBinding.<LayoutCommunityOpearteBinding>inflateInternal(inflater, R.layout.layout_community_opearte, null, false, component);
    }

    @NonNull
    public static LayoutCommunityOpearteBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @NonNull
    @Deprecated
    public static LayoutCommunityOpearteBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_community_opearte, because the result is cast to
        // this type.
        return (LayoutCommunityOpearteBinding)bind(component, view, R.layout.layout_community_opearte);
    }
}
