/*
 * Shows order records as rows, using one row layout for the whole list based on the type given at
 * construction: TYPE_RECHARGE picks the recharge layout and any other value picks the general one.
 * Each bind formats the order's creation time as a date, fills in the order number, goods name and
 * price, and colours the status by its code. The data list is kept by reference, so changes to it
 * appear only after the caller notifies the adapter.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.MyViewHolder> {

    /**
     * Only TYPE_RECHARGE is compared anywhere in this adapter, so every other type value gets the
     * general layout and plain goods names.
     */
    public static final int TYPE_VIP_PAY = 106;
    public static final int TYPE_RECHARGE = 810;
    private Context context;
    private List<OrderDetail> data;
    private int itemType;

    public OrderListAdapter(Context context, List<OrderDetail> data, int type) {
        this.context = context;
        this.data = data;
        this.itemType = type;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(itemType == TYPE_RECHARGE ? R.layout.item_order_record_recharge : R.layout.item_order_record, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OrderDetail orderDetail = this.data.get(position);
        // getCreated_at is treated as seconds and scaled to milliseconds for the formatter. For
        // example, 1500 becomes 1500000.
        holder.tvTime.setText(dateFormat.format(orderDetail.getCreated_at() * 1000L));
        holder.tvOrderDesc.setText(context.getString(R.string.str_order_number, data.get(position).getOrder_number()));
        // Without goods info the name is set to empty text, so a recycled row does not keep the
        // previous order's name. Recharge rows append a fixed unit suffix after the goods name.
        if (orderDetail.getOrder_goods_info() != null) {
            if (itemType == TYPE_RECHARGE) {
                holder.tvOrderName.setText(orderDetail.getOrder_goods_info().getGoods_name() + " 睡贝");
            } else {
                holder.tvOrderName.setText(orderDetail.getOrder_goods_info().getGoods_name());
            }
        } else {
            holder.tvOrderName.setText("");
        }
        holder.tvOrderPrice.setText("￥" + data.get(position).getOrder_price());
        // Status code 1 reuses the time text's current colour, and every other code is shown in a
        // fixed highlight colour.
        holder.tvOrderState.setTextColor(data.get(position).getOrder_status() == 1 ? holder.tvTime.getCurrentTextColor() : Color.parseColor("#FFFF5F5F"));
        holder.tvOrderState.setText(data.get(position).getOrder_status_name());
    }

    /**
     * Uses the default locale and time zone. As an instance field it is initialised when the
     * adapter is constructed, before any bind reads it.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public int getItemCount() {
        return data.size();
    }

    final class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvOrderState;
        TextView tvOrderName;
        TextView tvOrderDesc;
        TextView tvOrderPrice;
        TextView tvOrderNumber;
        SDRoundImageView tvIconVip;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The image's mode and corner radius are set once per holder rather than on every
            // bind.
            tvIconVip.setCurrMode(2);
            tvIconVip.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));
        }
    }
}
