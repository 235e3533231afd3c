/*
 * Shows VIP recommend banners as rounded images in a RecyclerView. The caller's list of
 * ScrollpicListBean items is kept by reference and read on every bind, so the caller must notify
 * the adapter after changing it. Each row loads its image URL through Glide with a cross-fade. A
 * tap passes the item's meta and link to AppJumpUtils.jump, or opens WebViewActivity with the link
 * when meta is null. The holder binds its views through ButterKnife, then sets the image's mode
 * and corner radius.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.model.HomeDataModel;
import com.ixlanex.brainmusic.utils.AppJumpUtils;

import java.util.List;

public class HomeVipRecommendAdapter extends RecyclerView.Adapter<HomeVipRecommendAdapter.MyHolder> {

    private Context context;
    private List<HomeDataModel.ScrollpicListBean> data;

    public HomeVipRecommendAdapter(Context context, List<HomeDataModel.ScrollpicListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the item layout use the RecyclerView's
        // layout params, while RecyclerView attaches the view itself.
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_vip_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // A recycled holder gets a new Glide request into the same image view, so the row shows
        // this position's picture rather than the previous one.
        Glide.with(context).load(data.get(position).getScrollpic_img()).transition(DrawableTransitionOptions.withCrossFade()).into(holder.dwItemRecommendImg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With meta present, AppJumpUtils decides the destination and the link is passed
                // along with it; otherwise the link opens in WebViewActivity under the
                // "webViewUrl" extra.
                if (data.get(position).getMeta() != null) {
                    AppJumpUtils.jump(context, data.get(position).getMeta(), false, null, data.get(position).getScrollpic_link());
                } else {
                    context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl", data.get(position).getScrollpic_link()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The holder is an inner class and reads the adapter's context to turn dimen10px into a pixel
     * radius.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        SDRoundImageView dwItemRecommendImg;
        TextView tvTitle;
        LinearLayout layoutRoot;

        public MyHolder(View view) {
            super(view);
            // Binding has to come first, because dwItemRecommendImg stays null until ButterKnife
            // fills it.
            ButterKnife.bind(this, view);
            dwItemRecommendImg.setCurrMode(2);
            dwItemRecommendImg.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }
    }
}
