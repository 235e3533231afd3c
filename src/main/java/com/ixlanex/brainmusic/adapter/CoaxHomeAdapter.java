/*
 * Shows star entries as items with an avatar, an optional label and a name. Tapping an item opens
 * BrainMusicActivity with the star's id under "coax_id" and a "jumpPage" extra of 2. The
 * constructor works out one padding value from the screen width, and onBindViewHolder applies it
 * so the items are spaced evenly.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.view.CycleFrameLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CoaxStarInfo;

import java.util.List;

public class CoaxHomeAdapter extends RecyclerView.Adapter<CoaxHomeAdapter.MyHolder> {
    private List<CoaxStarInfo.StarInfoBean> data;
    private Context context;
    private int padding;
    public CoaxHomeAdapter(Context context, List<CoaxStarInfo.StarInfoBean> data) {
        this.context = context;
        this.data = data;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Subtracts three item widths (dimen200px) and two gaps (dimen50px) from the screen width,
        // then splits the rest into four spaces. For example, on a 1080px screen with those
        // dimensions resolving to 200 and 50 pixels: (1080 - 600 - 100) / 4 = 95. Integer division
        // drops any remainder.
        padding = (screenWidth - context.getResources().getDimensionPixelSize(R.dimen.dimen200px) * 3 - context.getResources().getDimensionPixelSize(R.dimen.dimen50px) * 2) / 4;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_coax_home, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The first item is padded on both sides and every later item only on its right. This
        // gives one space before each item and one after the last, with no doubled gaps between
        // neighbours.
        if(position == 0) {
            holder.itemView.setPadding(padding, 0, padding, 0);
        } else {
            holder.itemView.setPadding(0, 0, padding, 0);
        }
        // The avatar URL is loaded with GlideCircleTransform applied before display.
        Glide.with(context).load(data.get(position).getStar_avatar()).apply(new RequestOptions().transform(new GlideCircleTransform(context))).into(holder.imgUserAvatar);
        // A null or empty label hides the whole tag layout. Otherwise the layout is shown again,
        // which matters for a recycled holder that had hidden it.
        if (TextUtils.isEmpty(data.get(position).getStar_label())) {
            holder.layoutIconTags.setVisibility(View.GONE);
        } else {
            holder.layoutIconTags.setVisibility(View.VISIBLE);
            holder.tvUserLevel.setText(data.get(position).getStar_label());
        }
        holder.tvStarName.setText(data.get(position).getStar_name());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bind-time position to read the star id when the item is clicked.
                context.startActivity(new Intent(context, BrainMusicActivity.class).putExtra("coax_id", data.get(position).getStar_id()).putExtra("jumpPage",2));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.img_user_avatar)
        MyImageView imgUserAvatar;
        @Bind(R.id.tv_user_level)
        TextView tvUserLevel;
        @Bind(R.id.layout_icon_tags)
        RoundCornerRelativeLayout layoutIconTags;
        @Bind(R.id.layout_icon)
        CycleFrameLayout layoutIcon;
        @Bind(R.id.tv_star_name)
        TextView tvStarName;
        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
