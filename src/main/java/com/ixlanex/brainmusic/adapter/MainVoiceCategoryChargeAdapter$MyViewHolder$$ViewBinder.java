/*
 * Fills and clears the five view fields of MainVoiceCategoryChargeAdapter.MyViewHolder from one
 * inflated row. bind resolves each id in source with the Finder, casts the view to the field's
 * type and assigns it. unbind nulls the same fields so the holder stops holding the row's views.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

public class MainVoiceCategoryChargeAdapter$MyViewHolder$$ViewBinder<T extends MainVoiceCategoryChargeAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    public MainVoiceCategoryChargeAdapter$MyViewHolder$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // If the layout lacks one of these ids, or has a view of another type, bind fails at the
        // first such field. The quoted name is what that error reports.
        View view = (View)finder.findRequiredView(source, R.id.tv_human_category_title, "field \'tvHumanCategoryTitle\'");
        target.tvHumanCategoryTitle = (TextView)finder.castView(view, R.id.tv_human_category_title, "field \'tvHumanCategoryTitle\'");
        view = (View)finder.findRequiredView(source, R.id.tv_human_category_desc, "field \'tvHumanCategoryDesc\'");
        target.tvHumanCategoryDesc = (TextView)finder.castView(view, R.id.tv_human_category_desc, "field \'tvHumanCategoryDesc\'");
        view = (View)finder.findRequiredView(source, R.id.layout_go_category, "field \'layoutGoCategory\'");
        target.layoutGoCategory = (LinearLayout)finder.castView(view, R.id.layout_go_category, "field \'layoutGoCategory\'");
        view = (View)finder.findRequiredView(source, R.id.img_human_category_cover, "field \'imgHumanCategoryCover\'");
        target.imgHumanCategoryCover = (SDRoundImageView)finder.castView(view, R.id.img_human_category_cover, "field \'imgHumanCategoryCover\'");
        view = (View)finder.findRequiredView(source, R.id.tv_count, "field \'tvCount\'");
        target.tvCount = (TextView)finder.castView(view, R.id.tv_count, "field \'tvCount\'");
    }

    @Override
    public void unbind(T target) {
        // Each field that bind sets must be cleared here too. A field left out keeps its row view
        // referenced after unbinding.
        target.tvHumanCategoryTitle = null;
        target.tvHumanCategoryDesc = null;
        target.layoutGoCategory = null;
        target.imgHumanCategoryCover = null;
        target.tvCount = null;
    }
}
