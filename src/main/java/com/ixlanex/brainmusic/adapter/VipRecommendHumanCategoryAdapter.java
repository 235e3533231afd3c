/*
 * Shows a list of voice categories, one row per VoiceCategoryBean, with a title, a lesson-count
 * label and a rounded cover bitmap. onCreateViewHolder inflates the row, and the holder's
 * constructor binds the views and sets the cover's corner style. onBindViewHolder then fills the
 * text, reloads the cover through Glide and sets a click that opens the courses screen for that
 * category's id. The context and list passed in are read on every bind and for the count, so the
 * count follows the list's current size.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.VipRecommendMusic;

import java.util.List;

public class VipRecommendHumanCategoryAdapter extends RecyclerView.Adapter<VipRecommendHumanCategoryAdapter.MyHolder> {
    private Context context;
    private List<VipRecommendMusic.VoiceCategoryBean> data;

    public VipRecommendHumanCategoryAdapter(Context context, List<VipRecommendMusic.VoiceCategoryBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_recommend_voice_category,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(final MyHolder myHolder, final int i) {
        // Only the first row gets the dimen50px left inset. The else branch resets padding to zero
        // because a recycled holder may still carry the first row's padding.
        if (i==0){
            myHolder.itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen50px),0,0,0);
        }else {
            myHolder.itemView.setPadding(0,0,0,0);
        }
        myHolder.tvHumanCategoryTitle.setText(data.get(i).getCategory_name());
        // Builds the label by placing category_count between a fixed prefix and suffix.
        myHolder.tvCategory.setText("共"+ data.get(i).getCategory_count() +"课时");

        // Cancels the holder's previous cover load before starting a new one. Without this, a late
        // bitmap for the row this holder showed earlier could land on the recycled image view.
        Glide.with(context).clear(myHolder.coverTarget);
        // The cover skips both disk and memory caching, so every bind fetches it again. It is
        // centre-cropped and rounded with RoundedTransform(context,5), and onResourceReady sets
        // the bitmap on the image view itself.
        myHolder.coverTarget = Glide.with(context).asBitmap()
                .load(data.get(i).getCategory_icon())
                .apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .dontAnimate()
                .centerCrop()
                .transform(new RoundedTransform(context,5))).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                myHolder.imgHumanCategoryCover.setImageBitmap(resource);
            }
        });
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener keeps the position i from bind and reads data.get(i) at tap time to
                // get the category_id passed to the route.
                ARouter.getInstance().build("/guidegoodsleep/GuideGoodSleepCoursesActivity")
                        .withLong("category_id", data.get(i).getCategory_id())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView tvHumanCategoryTitle;
        TextView tvCategory;
        RelativeLayout layoutBg;
        SDRoundImageView imgHumanCategoryCover;
        /**
         * Holds the last Glide target so that the next bind can clear it.
         */
        SimpleTarget<Bitmap> coverTarget;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Radius and mode are set once per holder rather than per bind, since they do not
            // depend on row data.
            imgHumanCategoryCover.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
            imgHumanCategoryCover.setCurrMode(2);
        }

    }
}
