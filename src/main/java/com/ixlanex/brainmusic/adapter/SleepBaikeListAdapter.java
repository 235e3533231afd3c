/*
 * Inflates item_sleep_baike_list for each card and fills in its title, description and cover
 * image. Glide loads the cover with requests tied to the fragment's lifecycle. A tap passes the
 * card's meta to AppJumpUtils.jump together with the tapped view's context. A card whose meta is
 * null does nothing when tapped.
 */
package com.ixlanex.brainmusic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HomeDataModel;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.List;

/**
 * The sleep encyclopedia cards of the noise page (a two-column grid): cover, title and short
 * description; a tap follows the card's redirect.
 */
public class SleepBaikeListAdapter extends RecyclerView.Adapter<SleepBaikeListAdapter.MyHolder> {
    /**
     * This is the fragment that scopes Glide, so pending cover loads stop with its lifecycle.
     */
    private final Fragment fragment;
    /**
     * The caller's list, read live: the caller refills it and calls notifyDataSetChanged.
     */
    private final List<HomeDataModel.CyclopedicBean.CardListBean> data;

    public SleepBaikeListAdapter(Fragment fragment, List<HomeDataModel.CyclopedicBean.CardListBean> data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is given so the row gets the right layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sleep_baike_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final HomeDataModel.CyclopedicBean.CardListBean card = data.get(position);
        holder.tvTitle.setText(card.getTitle());
        holder.tvDesc.setText(card.getDesc());
        Glide.with(fragment).load(card.getImage_url()).into(holder.imgCover);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A card without a redirect only shows.
                if (card.getMeta() != null) {
                    AppJumpUtils.jump(v.getContext(), card.getMeta(), null);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cards, so onBindViewHolder is never reached with it.
        return data == null ? 0 : data.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView tvTitle;
        TextView tvDesc;

        MyHolder(View itemView) {
            super(itemView);
            imgCover = itemView.findViewById(R.id.img_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
