/*
 * Lists voice purchase orders in a RecyclerView, one row per VoiceOrderModel, using the same
 * record row layout as the membership list. setData replaces the list and triggers a full rebind.
 * onCreateViewHolder inflates a row, and MyHolder's constructor binds its views through
 * ButterKnife. onBindViewHolder fills the date, status, order number, goods name, total, discount
 * and paid amount. Colors and the sound icon follow a darkMode flag read once in the constructor,
 * and getTextColorByType colors the status text.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.VoiceOrderModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoiceRecordAdapter extends RecyclerView.Adapter<VoiceRecordAdapter.MyHolder> {

    /**
     * Empty until setData, so the list shows no rows; the list given to setData is kept by
     * reference and must not be null.
     */
    private List<VoiceOrderModel> data = new ArrayList<>();

    /**
     * Shared by all rows; prints year, month and day separated by dots.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    private boolean darkMode;

    /**
     * darkMode is fixed for this adapter's lifetime; a later theme change needs a new adapter.
     */
    public VoiceRecordAdapter() {
        darkMode = DarkThemeUtils.isDark();
    }

    /**
     * Asks the RecyclerView to rebind all rows, since no finer change is reported.
     */
    public void setData(List<VoiceOrderModel> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    @Override
    public VoiceRecordAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_good_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Each color string is #AARRGGBB when it has eight digits, e.g. #66FFFFFF is white at
        // alpha 0x66; six-digit strings are opaque.
        holder.mRecordNameTextView.setTextColor(Color.parseColor(darkMode?"#88FFFFFF":"#B3161731"));
        holder.mIconImageView.setAlpha(darkMode?0.6F:1.0F);
        holder.mRecordOrderTextView.setTextColor(Color.parseColor(darkMode?"#66FFFFFF":"#4D161731"));
        holder.mRecordSumTextView.setTextColor(Color.parseColor(darkMode?"#66FFFFFF":"#4D161731"));
        holder.mRecordPayTextView.setTextColor(Color.parseColor(darkMode?"#B3FFFFFF":"#161731"));
        holder.mPayStatusTextView.setTextColor(Color.parseColor(getTextColorByType(darkMode,data.get(position).getOrder_status())));

        // created_at counts seconds; multiplying by 1000L gives Date its milliseconds as a long,
        // e.g. 60 becomes 60000.
        holder.mDateTextView.setText(mSimpleDateFormat.format(new Date(data.get(position).getCreated_at() * 1000L)));
        holder.mPayStatusTextView.setText(data.get(position).getOrder_status_name());

        holder.mRecordOrderTextView.setText("订单号：" + data.get(position).getOrder_number());

        // A reused holder may carry the state of an earlier row, so the total view is shown again
        // here when goods info exists and hidden when it does not.
        if (data.get(position).getOrder_goods_info() != null) {
            holder.mRecordSumTextView.setVisibility(View.VISIBLE);
            holder.mRecordNameTextView.setText(data.get(position).getOrder_goods_info().getGoods_name());
            holder.mRecordSumTextView.setText("总价 ¥ " + data.get(position).getOrder_goods_info().getGoods_price());
        } else {
            holder.mRecordNameTextView.setText("");
            holder.mRecordSumTextView.setVisibility(View.GONE);
        }

        // The discount view likewise gets its visibility on every bind, not only when it needs to
        // change.
        if (data.get(position).getTicket_info() != null) {
            holder.mRecordDiscountTextView.setVisibility(View.VISIBLE);
            holder.mRecordDiscountTextView.setText("优惠 ¥ " + data.get(position).getTicket_info().getTicket_coupon());
        } else {
            holder.mRecordDiscountTextView.setText("");
            holder.mRecordDiscountTextView.setVisibility(View.GONE);
        }

        // The price is multiplied by 10 and truncated. "8.00" gives 80, which is divisible by 10,
        // so it shows 8. "9.9" gives 99 and shows 9.9. "9.99" truncates to 99, also 9.9. A string
        // that cannot be parsed is only logged as a stack trace.
        try {
            float orderPrice = Float.parseFloat(data.get(position).getOrder_price()) * 10;
            if (((int) orderPrice) % 10 == 0) {
                holder.mRecordPayTextView.setText("实付款 ¥ " + ((int) orderPrice) / 10);
            } else {
                holder.mRecordPayTextView.setText("实付款 ¥ " + ((int) orderPrice) / 10.0F);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // The sound icon matching the mode loads center-cropped with 8dp rounded corners over a
        // mode-matched placeholder.
        Glide.with(holder.itemView.getContext())
                .load(darkMode?R.mipmap.ic_buy_icon_sound_dark:R.mipmap.ic_buy_icon_sound_light)
                .apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(ConverUtils.dp2px(8))))
                .placeholder(darkMode?R.drawable.bg_default_img_dark:R.drawable.bg_default_img)
                .into(holder.mIconImageView);

    }

    @Override
    public int getItemCount() {
        // Row count follows the size of the list last passed to setData.
        return data.size();
    }

    /**
     * Status 1 maps to orange #FF8D58, or its alpha 0x88 form in dark mode. Every other status, 0
     * included, gives #4D161731 in light mode or stays at #33FFFFFF in dark mode.
     */
    private String getTextColorByType(boolean darkMode,int type){
        String color = "#33FFFFFF";
        switch (type){
            case 0:
                if (!darkMode)color = "#4D161731";
                break;
            case 1:
                color = darkMode?"#88FF8D58":"#FF8D58";
                break;
            default:
                if (!darkMode)color = "#4D161731";
                break;
        }
        return color;
    }

    /**
     * View fields for one row, assigned by the bind call in the constructor before any
     * onBindViewHolder runs.
     */
    class MyHolder extends RecyclerView.ViewHolder {

        TextView mDateTextView;
        TextView mPayStatusTextView;
        TextView mRecordNameTextView;
        TextView mRecordOrderTextView;
        TextView mRecordSumTextView;
        TextView mRecordDiscountTextView;
        TextView mRecordPayTextView;
        ImageView mIconImageView;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
