/*
 * Lists unlock orders as rows and opens a matching screen when a row is tapped. The constructor
 * keeps the caller's list and one date formatter. onCreateViewHolder inflates a row whose views
 * MyHolder binds through ButterKnife. onBindViewHolder fills those views from the order at that
 * position and attaches the tap handler. getItemCount reads the same list, so edits to it show
 * only after the adapter is notified.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.OrderUnlockList;
import com.ixlanex.brainmusic.ui.activity.AlarmSelectMusicAllActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class UnlockRecordAdapter extends RecyclerView.Adapter<UnlockRecordAdapter.MyHolder> {

    private List<OrderUnlockList> data;
    private Context context;

    /**
     * One formatter is shared by every row, so none is built per bind. It uses the device's
     * default locale.
     */
    private SimpleDateFormat dateFormat;

    public UnlockRecordAdapter(Context context, List<OrderUnlockList> vipPriceList) {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        this.context = context;
        // The list is kept by reference, not copied, so the caller's edits change what the adapter
        // shows.
        this.data = vipPriceList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_unlock_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Name, price, description and icon are set only when the order carries function info;
        // otherwise those four views are left untouched.
        if (data.get(position).getOrder_func_info() != null) {
            // A count above 1 is appended as a multiplier: name Rain with count 3 shows "Rain *
            // 3". A count of 1 shows the bare name.
            holder.tvOrderName.setText(data.get(position).getOrder_func_info().getName() + (data.get(position).getOrder_func_count() > 1 ? " * " + data.get(position).getOrder_func_count() : ""));

            // The unit price string is parsed and rounded before multiplying: price "9.6" with
            // count 3 gives round(9.6) = 10, then 30. A price that is not a number makes
            // parseFloat throw NumberFormatException.
            holder.tvOrderPrice.setText(String.valueOf(data.get(position).getOrder_func_count() * Math.round(Float.parseFloat(data.get(position).getOrder_func_info().getPrice()))));

            holder.tvOrderDesc.setText(data.get(position).getOrder_func_info().getCategory());

            Glide.with(context)
                    .load(data.get(position).getOrder_func_info().getIcon() + "?imageMogr2/thumbnail/200x")
                    .apply(new RequestOptions().centerCrop().transform(new RoundedTransform(context, 5)))
                    .into(holder.tvIconVip);
        }

        // created_at is taken as seconds and scaled to milliseconds. The 1000L keeps the product
        // in long arithmetic.
        holder.tvTime.setText(dateFormat.format(data.get(position).getCreated_at() * 1000L));

        // The listener looks up the order through the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four function type codes picks one target screen and its extras. A
                // code matched by none of the checks makes the tap do nothing.
                if (data.get(position).getOrder_func_type() == 2) {//合成
                    context.startActivity(new Intent(context, BrainMusicActivity.class).putExtra("jumpPage", 0).putExtra("brain_id", data.get(position).getOrder_func_id()));
                }
                if (data.get(position).getOrder_func_type() == 12) {//闹钟
                    context.startActivity(new Intent(context, AlarmSelectMusicAllActivity.class).putExtra("alarm_id", data.get(position).getOrder_func_id()));
                }
                if (data.get(position).getOrder_func_type() == 19) {//分类
                    context.startActivity(new Intent(context, BrainMusicActivity.class).putExtra("jumpPage", 1).putExtra("category_id", data.get(position).getOrder_func_id()));
                }
                if (data.get(position).getOrder_func_type() == 4) {//声音
                    context.startActivity(new Intent(context, BrainMusicActivity.class).putExtra("jumpPage", 1).putExtra("voice_id", data.get(position).getOrder_func_id()));
                }
            }
        });
    }


    // 获取数据的数量
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views, which ButterKnife.bind fills in the constructor.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_order_state)
        TextView tvOrderState;
        @Bind(R.id.tv_icon_vip)
        MyImageView tvIconVip;
        @Bind(R.id.tv_order_name)
        TextView tvOrderName;
        @Bind(R.id.tv_order_desc)
        TextView tvOrderDesc;
        @Bind(R.id.tv_order_price)
        TextView tvOrderPrice;
        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
