/*
 * Holds typed references to the views of the fragment_choose_follower layout. These cover a
 * sliding drawer and its drag handle, a search input with search and clear icons, a tip text, a
 * refresh layout with a follower RecyclerView, and an empty-state image and container. No bindable
 * variables are declared. A subclass supplies the views through the protected constructor, and the
 * static inflate and bind methods produce an instance for that layout through ViewDataBinding.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.WrapSlidingDrawer;
import com.gallarex.community.R;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;

public abstract class FragmentChooseFollowerBinding extends ViewDataBinding {

    /**
     * Each view field is final and set once in the constructor, so a reference stays fixed for the
     * life of the binding.
     */
    @NonNull
    public final EditText idSearchInputEd;

    @NonNull
    public final IconTextView itvClear;

    @NonNull
    public final IconTextView itvSearch;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RoundCornerRelativeLayout rcrlSearchFollower;

    @NonNull
    public final RoundCornerRelativeLayout rlDrag;

    @NonNull
    public final RecyclerView rvFollower;

    @NonNull
    public final WrapSlidingDrawer slidingdrawer;

    @NonNull
    public final StressRefreshLayout srf;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final View vTopLine;

    /**
     * A subclass must pass each view in exactly this parameter sequence, because the types alone
     * cannot tell the two IconTextViews, the two LinearLayouts or the two
     * RoundCornerRelativeLayouts apart, and a swap still compiles.
     */
    protected FragmentChooseFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText idSearchInputEd, IconTextView itvClear, IconTextView itvSearch, ImageView ivEmpty,
        LinearLayout llContent, LinearLayout llEmpty, RoundCornerRelativeLayout rcrlSearchFollower,
        RoundCornerRelativeLayout rlDrag, RecyclerView rvFollower, WrapSlidingDrawer slidingdrawer,
        StressRefreshLayout srf, TextView tvTip, View vTopLine) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.idSearchInputEd = idSearchInputEd;
        this.itvClear = itvClear;
        this.itvSearch = itvSearch;
        this.ivEmpty = ivEmpty;
        this.llContent = llContent;
        this.llEmpty = llEmpty;
        this.rcrlSearchFollower = rcrlSearchFollower;
        this.rlDrag = rlDrag;
        this.rvFollower = rvFollower;
        this.slidingdrawer = slidingdrawer;
        this.srf = srf;
        this.tvTip = tvTip;
        this.vTopLine = vTopLine;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout
     * parameters; both take the default binding component.
     */
    @NonNull
    public static FragmentChooseFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChooseFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChooseFollowerBinding>inflateInternal(inflater, R.layout.fragment_choose_follower, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChooseFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChooseFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the view is returned unattached.
        return ViewDataBinding.<FragmentChooseFollowerBinding>inflateInternal(inflater, R.layout.fragment_choose_follower, null, false, component);
    }

    /**
     * For a view already inflated from fragment_choose_follower; the result is cast to this type.
     */
    public static FragmentChooseFollowerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseFollowerBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChooseFollowerBinding)bind(component, view, R.layout.fragment_choose_follower);
    }
}
