/*
 * Declares the typed view handles for the wear-medal fragment layout and the static entry points
 * that create them. Inflating and binding both go through ViewDataBinding with
 * R.layout.fragment_wear_medal, and the generated subclass passes the real views to the protected
 * constructor. The empty-state view comes from an included layout, so it is held as its own
 * binding and registered as a contained child, which ties its rebinds to this binding.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.WrapSlidingDrawer;
import com.gallarex.community.R;
import com.gallarex.core.databinding.LayoutEmptyDataNormalBinding;

public abstract class FragmentWearMedalBinding extends ViewDataBinding {
    @NonNull
    public final TextView idCountTv;
    /**
     * This is the binding of the included empty-data layout, not a plain view, and its views are
     * reached through this object.
     */
    @NonNull
    public final LayoutEmptyDataNormalBinding idEmpty;
    @NonNull
    public final View idLine;
    @NonNull
    public final RecyclerView idRecyclerView;
    @NonNull
    public final TextView idWearTv;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final RoundCornerRelativeLayout rlDrag;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final WrapSlidingDrawer slidingdrawer;

    /**
     * _localFieldCount tells the base class how many observable local fields to track. The Impl
     * subclass passes 1, for the included binding.
     */
    protected FragmentWearMedalBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView idCountTv
            , LayoutEmptyDataNormalBinding idEmpty
            , View idLine
            , RecyclerView idRecyclerView
            , TextView idWearTv
            , LinearLayout llContent
            , RoundCornerRelativeLayout rlDrag
            , RelativeLayout rlRoot
            , WrapSlidingDrawer slidingdrawer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idCountTv = idCountTv;
        this.idEmpty = idEmpty;
        // Registers the included binding as a child of this one, so rebind requests from the
        // included layout are routed through this binding.
        setContainedBinding(this.idEmpty);
        this.idLine = idLine;
        this.idRecyclerView = idRecyclerView;
        this.idWearTv = idWearTv;
        this.llContent = llContent;
        this.rlDrag = rlDrag;
        this.rlRoot = rlRoot;
        this.slidingdrawer = slidingdrawer;
    }

    /**
     * Uses the default DataBindingComponent from DataBindingUtil. With attachToRoot false, root
     * only supplies layout parameters.
     */
    @NonNull
    public static FragmentWearMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWearMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWearMedalBinding>inflateInternal(inflater, R.layout.fragment_wear_medal, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is not attached to any container.
     */
    @NonNull
    public static FragmentWearMedalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentWearMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentWearMedalBinding>inflateInternal(inflater, R.layout.fragment_wear_medal, null, false, component);
    }

    /**
     * Binds to a view already inflated from this layout, using the default component.
     */
    public static FragmentWearMedalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentWearMedalBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWearMedalBinding) bind(component, view, R.layout.fragment_wear_medal);
    }
}
