/*
 * Fills a RecyclerView with gift or VIP card records, one row per CardRecordModel. Each row shows
 * a cover image, a title and a date. Its labels and buttons change with two things: whether the
 * card was given to a user, and the card's status. A category set from outside changes the share
 * button into a link that opens VipCardActivity. Button clicks do not act inside the adapter.
 * Instead they post a ShareCardRecordModel on the OttoBus event bus, with action code 0 for share
 * and 1 for the H5 button, so some subscriber elsewhere handles them.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CardRecordModel;
import com.ixlanex.brainmusic.model.ShareCardRecordModel;
import com.ixlanex.brainmusic.ui.activity.VipCardActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class MineVipCardRecyclerAdapter extends RecyclerView.Adapter<MineVipCardRecyclerAdapter.MyViewHolder> {

    /**
     * The caller's list, used as given; row count and every bind read it directly.
     */
    private List<CardRecordModel> data;
    private Context context;
    /**
     * Starts at 0; only the value 3 changes behaviour, in onBindViewHolder.
     */
    private int category;
    /**
     * One formatter shared by all rows, giving day-level text for both the receive date and the
     * expiry date.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public MineVipCardRecyclerAdapter(Context context, List<CardRecordModel> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_vip_card, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Record, order info and cover info must all be non-null, because the chain calls through
        // each of them to reach the cover URL. The bitmap is center-cropped and then rounded by
        // RoundedTransform with radius argument 5.
        Glide.with(context)
                .asBitmap()
                .load(data.get(position).getRecord_order_info().getOrder_cover_info().getCover_url())
                .apply(new RequestOptions().centerCrop().transform(new RoundedTransform(context,5)))
                .into(holder.imgCover);
        // A record with a donate user above 0 counts as already given away; INVISIBLE hides the
        // badge but keeps its space, so the layout does not shift between rows.
        holder.imgAlreadyUsed.setVisibility(data.get(position).getRecord_donate_user() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.tvTitle.setText(data.get(position).getRecord_order_info().getOrder_goods_info().getGoods_name());
        // Times are stored in seconds and multiplied by 1000L to get the milliseconds
        // SimpleDateFormat expects; the long literal keeps the product from overflowing int.
        // Given-away cards show "领取时间" (received on) with the obtain time; all others show "有效期至"
        // (valid until) with the expiry.
        holder.tvDate.setText((data.get(position).getRecord_donate_user() > 0 ? "领取时间：" +
                dateFormat.format(data.get(position).getRecord_obtain_time() * 1000L) : "有效期至：" +
                dateFormat.format(data.get(position).getRecord_expires() * 1000L)));
        // Status 1 removes the H5 button entirely with GONE; every other status shows it.
        holder.tvGoH5.setVisibility(data.get(position).getRecord_status() == 1 ? View.GONE : View.VISIBLE);
        // Status 2 labels the button "继续赠送" (keep gifting); any other status uses "赠送好友" (gift to
        // a friend).
        holder.tvGoShare.setText(data.get(position).getRecord_status() == 2 ? "继续赠送" : "赠送好友");
        // Cards already given to a user lose the share button.
        holder.tvGoShare.setVisibility(data.get(position).getRecord_donate_user() > 0 ? View.GONE : View.VISIBLE);

        // This runs after the default text and visibility are set, so in category 3 it overrides
        // them: the button always shows, even for given-away cards, with the return-gift label.
        if (category == 3) {  // 类别 3：按钮改为回赠礼品卡
            holder.tvGoShare.setVisibility(View.VISIBLE);
            holder.tvGoShare.setText("回赠礼品卡");
        }

        // The listener reads data at the position captured when the row was bound, and checks
        // category when clicked rather than when bound.
        holder.tvGoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (category == 3) {
                    context.startActivity(new Intent(context, VipCardActivity.class));
                } else {
                    // Outside category 3 the adapter only posts action 0 with the record on the
                    // main thread; the sharing itself happens in whatever subscribes to
                    // ShareCardRecordModel.
                    OttoBus.getInstance().postAtMainThread(new ShareCardRecordModel(0, data.get(position)));
                }
            }
        });

        holder.tvGoH5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 1 marks the H5 button, so subscribers can tell it from the share action
                // 0.
                OttoBus.getInstance().postAtMainThread(new ShareCardRecordModel(1, data.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * An inner class, not static, because its constructor reads the adapter's context to resolve
     * the corner radius.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imgAlreadyUsed;
        SDRoundImageView imgCover;
        TextView tvTitle;
        TextView tvDate;
        TextView tvGoH5;
        TextView tvGoShare;
        RelativeLayout layoutMain;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The radius and mode are set once per holder, not per bind, since they are the same
            // for every row.
            imgCover.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
            imgCover.setCurrMode(2);
        }
    }

    /**
     * No notify call follows, so rows already bound keep their old button until they are bound
     * again.
     */
    public void setCategory(int category) {
        this.category = category;
    }
}
