/*
 * Shows a list of coupons in a RecyclerView and lets the user select at most one of them.
 * currentSelectPosition is the shared state: getItemViewType reads it to give the selected row its
 * own view type and layout, onBindViewHolder reads it to style and mark that row, and row clicks
 * change it through setCurrentSelectPosition. Each coupon's expanded flag lives in its CouponModel
 * and is toggled by tapping the description area. The OnSelectListener hears about the new
 * selection, or -1, before the adapter updates its own state.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CouponModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UnlockCouponsListAdapter extends RecyclerView.Adapter<UnlockCouponsListAdapter.MyHolder> {

    private Context context;
    private List<CouponModel> data;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private OnSelectListener listener;
    /**
     * Index into data of the selected coupon, or -1 when none is selected; since no row has index
     * -1, that value gives every row the default view type.
     */
    private int currentSelectPosition = -1;

    /**
     * View type ids; RecyclerView only compares them, so any two distinct values work.
     */
    private static final int SELECT_ITEM = 161;
    private static final int DEFAULT_ITEM = 322;


    public UnlockCouponsListAdapter(Context context, List<CouponModel> data, OnSelectListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (currentSelectPosition == position) {
            return SELECT_ITEM;
        } else {
            return DEFAULT_ITEM;
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The selected row inflates item_coupons_list and every other row
        // item_coupons_list_expired; a row that becomes selected therefore gets a holder from the
        // other layout rather than a restyled one.
        return new MyHolder(LayoutInflater.from(context).inflate(viewType == SELECT_ITEM ? R.layout.item_coupons_list : R.layout.item_coupons_list_expired, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.tvCouponsTitle.setText(data.get(position).getTicket_title());
        holder.tvCouponsTag.setText(data.get(position).getTicket_label());
        // The stored value is in seconds and is multiplied by 1000 for the milliseconds Date
        // expects, e.g. 86400 becomes 86400000; the day prints as yyyy-MM-dd in the device's
        // default time zone.
        holder.tvDate.setText("有效期至" + dateFormat.format(new Date(data.get(position).getTicket_expires() * 1000L)));
        holder.layoutVipImg.setVisibility(data.get(position).getTicket_vip_only() == 1 ? View.VISIBLE : View.GONE);
        // The use button image and price colours are set only on the selected row, chosen by
        // whether the vip-only flag equals 1; other rows keep what their layout defines.
        if (getItemViewType(position) == SELECT_ITEM) {
            holder.imgUse.setImageResource(data.get(position).getTicket_vip_only() == 1 ? R.mipmap.cupop_darkbutton_normal : R.mipmap.cupop_bluebutton_normal);
            holder.tvDiscountPrice.setTextColor(data.get(position).getTicket_vip_only() == 1 ? Color.parseColor("#D9A762") : Color.parseColor("#3FA8F4"));
            holder.tvDiscountPriceHead.setTextColor(data.get(position).getTicket_vip_only() == 1 ? Color.parseColor("#D9A762") : Color.parseColor("#3FA8F4"));
            holder.tvDiscountCount.setTextColor(data.get(position).getTicket_vip_only() == 1 ? Color.parseColor("#D9A762") : Color.parseColor("#3FA8F4"));
        }
        // Both blocks are set on every bind, so a recycled row never shows both; a type of 1 shows
        // the discount block, any other value the count block.
        if (data.get(position).getTicket_type() == 1) {
            //优惠券，折扣
            holder.layoutCouponsTypeCount.setVisibility(View.GONE);
            holder.layoutCouponsTypeDiscount.setVisibility(View.VISIBLE);
        } else {
            holder.layoutCouponsTypeCount.setVisibility(View.VISIBLE);
            holder.layoutCouponsTypeDiscount.setVisibility(View.GONE);
        }
        holder.tvNew.setVisibility(data.get(position).getTicket_new() == 1 ? View.VISIBLE : View.GONE);
        holder.tvDiscountCountVipOnly.setVisibility(data.get(position).getTicket_vip_only() == 1 ? View.VISIBLE : View.GONE);
        holder.tvDiscountPrice.setText(String.valueOf(data.get(position).getTicket_coupon()));
        holder.tvConditions.setText("满" + data.get(position).getTicket_threshold() + "睡贝可用");

        holder.tvDesc.setText(data.get(position).getTicket_rules());
        // Collapsed coupons show the rules on one line and expanded ones wrap; the expand icon
        // follows the same flag.
        holder.tvDesc.setSingleLine(!data.get(position).isExpand());
        holder.iconExpand.setIconText(data.get(position).isExpand() ? "&#xe60c;" : "&#xe631;");
        holder.layoutDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the model itself, and notifying just this item rebinds
                // the row so the line mode and icon pick up the new state.
                data.get(position).setExpand(!data.get(position).isExpand());
                notifyItemChanged(position);
            }
        });
        data.get(position).getTicket_expired();
        holder.tvUse.setVisibility(View.GONE);
        holder.imgUse.setVisibility(View.GONE);
        holder.layoutSelect.setVisibility(View.VISIBLE);
        holder.iconSelect.setIconText(currentSelectPosition == position ? "&#xe62a;" : "&#xe629;");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected row clears the selection: the listener gets -1 and the
                // position returns to -1. Tapping another row, e.g. row 3 while row 1 is selected,
                // sends 3 and makes row 3 the selection.
                if (currentSelectPosition == position) {
                    if (listener != null) {
                        listener.onSelect(-1);
                    }
                    setCurrentSelectPosition(-1);
                } else {
                    if (listener != null) {
                        listener.onSelect(position);
                    }
                    setCurrentSelectPosition(position);
                }
            }
        });
    }

    /**
     * Refreshes every row because a change moves two rows between view types, the old and the new
     * selection. Calling this directly with -1 clears the selection without informing the
     * listener.
     */
    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner holder whose package-visible fields are filled by
     * UnlockCouponsListAdapter$MyHolder$$ViewBinder when the constructor calls ButterKnife.bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvDesc;
        IconTextView iconExpand;
        MyImageView imgBg1;
        RoundCornerRelativeLayout layoutImgBg1;
        TextView tvDiscountCount;
        TextView tvDiscountCountVipOnly;
        LinearLayout layoutCouponsTypeCount;
        TextView tvDiscountPriceHead;
        TextView tvDiscountPrice;
        TextView tvConditions;
        LinearLayout layoutCouponsTypeDiscount;
        MyImageView imgUse;
        TextView tvUse;
        IconTextView iconSelect;
        RelativeLayout layoutSelect;
        TextView tvCouponsTag;
        TextView tvCouponsTitle;
        TextView tvDate;
        TextView tvNew;
        ImageView imgVip;
        RelativeLayout layoutVipImg;
        RoundCornerRelativeLayout layoutDesc;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the row position just selected, or -1 when the selected row is tapped again.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }

}
