/*
 * Holds typed references to the views of the fragment_choose_topices layout. These are a
 * VerticalDrawerLayout, a back image, a search input with clear and floating search images, three
 * RecyclerViews for hot, all and keyword topics, a keyword result container, a refresh layout, and
 * an empty-state image and container. No bindable variables are declared. A subclass supplies the
 * views through the protected constructor, and the static inflate and bind methods produce an
 * instance for that layout through ViewDataBinding.
 */
package com.gallarex.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.view.VerticalDrawerLayout;
import com.gallarex.community.R;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;

public abstract class FragmentChooseTopicesBinding extends ViewDataBinding {

    /**
     * Each final view field is assigned once in the constructor and cannot be re-pointed
     * afterwards.
     */
    @NonNull
    public final LinearLayout content;

    /**
     * The three RecyclerView fields share one type, so only their names tell all topics, hot
     * topics and keyword results apart.
     */
    @NonNull
    public final RecyclerView idAllTopicesRecycle;

    @NonNull
    public final ImageView idBackIv;

    @NonNull
    public final RecyclerView idHotTopicesRecyclerView;

    @NonNull
    public final RecyclerView idKeywordTopicRecycle;

    @NonNull
    public final EditText idSearchInputEd;

    @NonNull
    public final ConstraintLayout idSearchLayout;

    @NonNull
    public final ImageView imgSearchClear;

    @NonNull
    public final ImageView imgSearchFloat;

    @NonNull
    public final ImageView ivEmptyResult;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RelativeLayout rlSearchClear;

    @NonNull
    public final RelativeLayout rlSearchKeywordResult;

    @NonNull
    public final StressRefreshLayout srf;

    @NonNull
    public final View vTopLine;

    @NonNull
    public final VerticalDrawerLayout vdl;

    /**
     * A subclass must pass views in exactly this order, since three RecyclerViews, four
     * ImageViews, two LinearLayouts and two RelativeLayouts share types and a swap compiles
     * without error.
     */
    protected FragmentChooseTopicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout content, RecyclerView idAllTopicesRecycle, ImageView idBackIv,
        RecyclerView idHotTopicesRecyclerView, RecyclerView idKeywordTopicRecycle, EditText idSearchInputEd,
        ConstraintLayout idSearchLayout, ImageView imgSearchClear, ImageView imgSearchFloat, ImageView ivEmptyResult,
        LinearLayout llEmpty, RelativeLayout rlSearchClear, RelativeLayout rlSearchKeywordResult,
        StressRefreshLayout srf, View vTopLine, VerticalDrawerLayout vdl) {
        // _localFieldCount sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.idAllTopicesRecycle = idAllTopicesRecycle;
        this.idBackIv = idBackIv;
        this.idHotTopicesRecyclerView = idHotTopicesRecyclerView;
        this.idKeywordTopicRecycle = idKeywordTopicRecycle;
        this.idSearchInputEd = idSearchInputEd;
        this.idSearchLayout = idSearchLayout;
        this.imgSearchClear = imgSearchClear;
        this.imgSearchFloat = imgSearchFloat;
        this.ivEmptyResult = ivEmptyResult;
        this.llEmpty = llEmpty;
        this.rlSearchClear = rlSearchClear;
        this.rlSearchKeywordResult = rlSearchKeywordResult;
        this.srf = srf;
        this.vTopLine = vTopLine;
        this.vdl = vdl;
    }

    /**
     * attachToRoot true adds the view to root; false uses root only for layout parameters; both
     * use the default binding component.
     */
    @NonNull
    public static FragmentChooseTopicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChooseTopicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChooseTopicesBinding>inflateInternal(inflater, R.layout.fragment_choose_topices, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChooseTopicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root view is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentChooseTopicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentChooseTopicesBinding>inflateInternal(inflater, R.layout.fragment_choose_topices, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_choose_topices instead of creating one.
     */
    public static FragmentChooseTopicesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentChooseTopicesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentChooseTopicesBinding)bind(component, view, R.layout.fragment_choose_topices);
    }
}
