/*
 * Lists recharge orders: setData stores the OrderDetail list and the current theme. Each bind
 * fills one row with the formatted time, status, goods description, trimmed price and order
 * number, coloured by status and theme.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.model.OrderDetail;
import com.ixlanex.brainmusic.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RechargeListAdapter extends RecyclerView.Adapter<RechargeListAdapter.MyViewHolder> {
    private List<OrderDetail> data = new ArrayList<>();
    /**
     * Uses the default time zone and locale, and is shared by all binds on this adapter.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private boolean darkMode;

    public void setData(List<OrderDetail> data) {
        // The theme is sampled on each setData, so rows follow the theme that was current at the
        // last data change.
        darkMode = DarkThemeUtils.isDark();
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_record_recharge_v2, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        OrderDetail orderDetail = data.get(i);
        // created_at is in seconds. The long literal keeps the product in 64-bit, since 3,000,000
        // seconds times 1000 is 3,000,000,000, past int's maximum.
        myViewHolder.tvTime.setText(dateFormat.format(new Date(orderDetail.getCreated_at() * 1000L)));
        myViewHolder.tvOrderState.setText(orderDetail.getOrder_status_name());

        // Status 1 gets one colour, and every other status gets the other.
        if (orderDetail.getOrder_status() == 1) {
            myViewHolder.tvOrderState.setTextColor(Color.parseColor("#9949C473"));
        } else {
            myViewHolder.tvOrderState.setTextColor(Color.parseColor("#99FF5757"));
        }
        //这里主要是描述标题
        if (orderDetail.getOrder_goods_info() != null) {
            // When goods info is null, the description text is not set on this bind, so the view
            // keeps whatever it last showed.
            myViewHolder.tvOrderDesc.setText("充值" + orderDetail.getOrder_goods_info().getGoods_name() + "睡贝");
        }

        String price = orderDetail.getOrder_price();
        // Only a trailing .00 is removed: 30.00 shows as ¥30, while 30.50 stays ¥30.50.
        if (price.endsWith(".00")) {
            price = price.substring(0, price.length() - 3);
        }
        myViewHolder.tvOrderPrice.setText("¥" + price);
        myViewHolder.tvOrderNumber.setText("订单号：" + orderDetail.getOrder_number());

        // Colours are set in both branches on every bind, so a recycled holder never keeps the
        // other theme's colours.
        if (darkMode) {
            myViewHolder.tvOrderDesc.setTextColor(Color.parseColor("#99FFFFFF"));
            myViewHolder.tvOrderPrice.setTextColor(Color.parseColor("#99FFFFFF"));
            myViewHolder.tvOrderNumber.setTextColor(Color.parseColor("#33FFFFFF"));
        } else {
            myViewHolder.tvOrderDesc.setTextColor(Color.parseColor("#161731"));
            myViewHolder.tvOrderPrice.setTextColor(Color.parseColor("#161731"));
            myViewHolder.tvOrderNumber.setTextColor(Color.parseColor("#4d161731"));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    final class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderState;
        TextView tvTime;
        TextView tvOrderDesc;
        TextView tvOrderPrice;
        TextView tvOrderNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
