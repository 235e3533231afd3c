/*
 * Shows a mixed list of noise tags in which each element's view type picks its row. Codes 1 and 2
 * become section headings, and any other code becomes a tag row. Tag rows show an icon, a name, a
 * count and a suffix string. Tapping a tag row opens either RecommendSetActivity or
 * BrainMusicActivity with the tag id, depending on isJumpRecommend. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on these codes, since binding casts holders
 * based on them.
 */
package com.ixlanex.brainmusic.adapter;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HomeNoiseType;
import com.ixlanex.brainmusic.ui.activity.RecommendSetActivity;

import java.util.List;

public class HomeNoiseTypeListAdapter extends RecyclerView.Adapter<HomeNoiseTypeListAdapter.MyViewHolder> {
    private Activity context;
    private List<HomeNoiseType.MusicTagsBean> data;

    public HomeNoiseTypeListAdapter(Activity context, List<HomeNoiseType.MusicTagsBean> data) {
        this.context = context;
        this.data = data;
    }

    public HomeNoiseTypeListAdapter(Fragment fragment, List<HomeNoiseType.MusicTagsBean> data) {
        this(fragment.getActivity(), data);
    }

    /**
     * The view type comes straight from the data, so each element must carry its code. For
     * example, a code of 0 or 3 yields a tag row.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        // Both heading codes share one layout and holder type. Only the text set at bind time
        // tells them apart.
        if (viewType == 2||viewType == 1) {
            holder = new MyTitleHolder(LayoutInflater.from(context).inflate(R.layout.item_noise_type_title, parent, false));
        } else {
            holder = new MyItemHolder(LayoutInflater.from(context).inflate(R.layout.item_noise_type_list, parent, false));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The casts below hold because creation made a MyTitleHolder for codes 1 and 2 and a
        // MyItemHolder otherwise. If an element's code changes without notifying the adapter, a
        // cast would throw ClassCastException.
        if (getItemViewType(position) == 2) {
            MyTitleHolder titleHolder = (MyTitleHolder) holder;
            // Code 2 gets the str_noise_type_all heading, and code 1 gets
            // str_noise_type_recommend.
            titleHolder.tvMonth.setText(R.string.str_noise_type_all);
        } else if (getItemViewType(position) == 1) {
            MyTitleHolder titleHolder = (MyTitleHolder) holder;
            titleHolder.tvMonth.setText(R.string.str_noise_type_recommend);
        } else {
            Glide.with(context).load(data.get(position).getTag_icon())
                    .transition(new DrawableTransitionOptions().crossFade()).into(((MyItemHolder) holder).imgNoise);
            ((MyItemHolder) holder).tvNoiseTypeTitle.setText(data.get(position).getTag_name());
            ((MyItemHolder) holder).tvNoiseTypeCount.setText(data.get(position).getTag_count());
            ((MyItemHolder) holder).tvNoiseTypeCountTail
                    .setText(data.get(position).isJumpRecommend() ?
                            R.string.str_recommend_tail : R.string.str_noise_tail);
            ((MyItemHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.get(position).isJumpRecommend()) {
                        // A recommend tag opens RecommendSetActivity with just its id under
                        // "tag_id".
                        context.startActivity(new Intent(context, RecommendSetActivity.class).putExtra("tag_id", data.get(position).getTag_id()));
                    } else {

                        // Any other tag opens BrainMusicActivity with jumpPage set to 0 and the
                        // tag id. overridePendingTransition must follow startActivity directly so
                        // that the fade-in and the no-op exit animation apply to this switch.
                        context.startActivity(new Intent(context, BrainMusicActivity.class).putExtra("jumpPage", 0)
                                .putExtra("tag_id", data.get(position).getTag_id()));
                        context.overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for tag rows, built from item_noise_type_list.
     */
    final class MyItemHolder extends MyViewHolder {
        @Bind(R.id.tv_noise_type_title)
        TextView tvNoiseTypeTitle;
        @Bind(R.id.tv_noise_type_count)
        TextView tvNoiseTypeCount;
        @Bind(R.id.img_noise)
        ImageView imgNoise;
        @Bind(R.id.tv_noise_type_count_tail)
        TextView tvNoiseTypeCountTail;
        public MyItemHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for both heading codes, built from item_noise_type_title.
     */
    final class MyTitleHolder extends MyViewHolder {
        @Bind(R.id.tv_month)
        TextView tvMonth;

        public MyTitleHolder(View itemView) {
            super(itemView);
        }
    }
}
