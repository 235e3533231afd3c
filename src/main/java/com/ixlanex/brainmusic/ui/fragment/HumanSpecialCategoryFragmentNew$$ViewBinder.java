/*
 * Binds the six view fields of the human-voice category fragment to views in its layout by
 * resource id, and sets them back to null on unbind; the fragment calls bind from onCreateView and
 * unbind from onDestroyView.
 */
package com.ixlanex.brainmusic.ui.fragment;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;

/**
 * Writes directly into the target's package-private fields, so it must stay in the same package as
 * the fragment.
 */
public class HumanSpecialCategoryFragmentNew$$ViewBinder<T extends HumanSpecialCategoryFragmentNew> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup; every field is found first and then cast to its
        // declared type.
        View view;
        // A required lookup fails when the id is absent from the layout; the quoted text names the
        // field in that failure message.
        view = finder.findRequiredView(source, R.id.rv_special_category_free, "field 'rvSpecialCategoryFree'");
        target.rvSpecialCategoryFree = (RecyclerView) finder.castView(view, R.id.rv_special_category_free, "field 'rvSpecialCategoryFree'");
        view = finder.findRequiredView(source, R.id.rv_special_category, "field 'rvSpecialCategory'");
        target.rvSpecialCategory = (RecyclerView) finder.castView(view, R.id.rv_special_category, "field 'rvSpecialCategory'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (StressRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.img_human_category_ad, "field 'imgHumanCategoryAd'");
        target.imgHumanCategoryAd = (SDRoundImageView) finder.castView(view, R.id.img_human_category_ad, "field 'imgHumanCategoryAd'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = (NestedScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        target.layoutRoot = (LinearLayout) finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the fragment's references to the destroyed view hierarchy, so
        // they are null between onDestroyView and the next bind.
        target.rvSpecialCategoryFree = null;
        target.rvSpecialCategory = null;
        target.refreshLayout = null;
        target.imgHumanCategoryAd = null;
        target.scrollView = null;
        target.layoutRoot = null;
    }
}
