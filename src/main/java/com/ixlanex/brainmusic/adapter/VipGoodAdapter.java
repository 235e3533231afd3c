/*
 * Shows purchasable VIP plans from a list of VipPrice items as selectable cards, coloured for the
 * dark or light theme, with one card highlighted. setData stores the list and refreshes the login
 * flag. When a badge goods id is set, it also preselects and relabels that plan, so setBadgeId and
 * setBadgeText must be called first. onBindViewHolder derives each card's price, secondary price
 * label and badge from its item. A click stores the position, reports it through
 * SelectVipPlanListener and redraws all cards so the highlight moves.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.model.VipPrice;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

import java.util.ArrayList;
import java.util.List;

public class VipGoodAdapter extends RecyclerView.Adapter<VipGoodAdapter.MyHolder> {

    private List<VipPrice> data = new ArrayList<>();
    /**
     * Index of the highlighted card, 0 by default so the first plan starts selected;
     * setCurrentCheckPosition changes it without any refresh.
     */
    private int currentCheckPosition = 0;
    /**
     * setData only searches for values above 0, so the default -1 turns preselection off.
     */
    private int badgeId = -1;
    private String badgeText;
    private boolean darkMode;
    private boolean isLogin;
    /**
     * Boxed so that null means not yet computed; it is set once from the first parent seen by
     * onCreateViewHolder.
     */
    private Boolean isFold;

    /**
     * Keeps the caller's list itself and edits its matching items. The loop never breaks, so if
     * several items share badgeId the last one is selected and each of them gets badgeText.
     */
    public void setData(List<VipPrice> data) {
        // Login state is read only here, so a later login shows up only after the next setData.
        isLogin = FenroRenUtils.isLogin();
        this.data = data;
        if (badgeId > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getGoods_id() == badgeId) {
                    currentCheckPosition = i;
                    if (!TextUtils.isEmpty(badgeText)) {
                        data.get(i).setGoods_badge_text(badgeText);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public List<VipPrice> getData() {
        return data;
    }

    public VipGoodAdapter() {
        darkMode = DarkThemeUtils.isDark();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isFold == null){
            isFold = ExtensionCommon.isFoldDevice(parent.getContext());
        }
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_good, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyHolder holder, final int position) {
        // isFold is already set here because every holder passes through onCreateViewHolder first.
        // Padding is reset in the other branch because a reused holder may still carry the first
        // card's 20dp inset.
        if (position == 0 && !isFold){
            holder.itemView.setPadding(ConverUtils.dp2px(20f),0,0,0);
        }else {
            holder.itemView.setPadding(0,0,0,0);
        }
        boolean priceSet = false;

        // The regular price is shown unless a non-empty, non-zero first-month price exists and
        // goods_subscribe_coupon is 1. Auto-renew plans always use goods_price; other plans use
        // goods_price_unlogin for users who are not logged in. priceSet records that the regular
        // price is on screen.
        if (TextUtils.isEmpty(data.get(position).getGoods_price_first_month()) || "0".equals(data.get(position).getGoods_price_first_month()) || data.get(position).getGoods_subscribe_coupon() != 1) {
            if (data.get(position).getGoods_auto_renew() == 1){
                holder.tvPrice.setText(data.get(position).getGoods_price());
            } else {
                holder.tvPrice.setText(isLogin ? data.get(position).getGoods_price() : data.get(position).getGoods_price_unlogin());
            }
            priceSet = true;
        } else {
            holder.tvPrice.setText(data.get(position).getGoods_price_first_month());
        }



        if (!TextUtils.isEmpty(data.get(position).getGoods_badge_text())) {
            holder.tagRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
            // Color.parseColor throws on a badge color it cannot read, and the catch falls back to
            // the fixed default.
            try {
                holder.tagRoundCornerRelativeLayout.setBgColor(Color.parseColor(data.get(position).getGoods_badge_color()));
            } catch (Exception e) {
                //颜色格式错误，使用默认
                holder.tagRoundCornerRelativeLayout.setBgColor(Color.parseColor("#808CFC"));
            }
            holder.tvRecommend.setText(data.get(position).getGoods_badge_text());
        } else {
            holder.tagRoundCornerRelativeLayout.setVisibility(View.GONE);
        }
        holder.tvVipName.setText(data.get(position).getGoods_name());
        holder.tvVipName.setTextColor(Color.parseColor(darkMode ? "#99FFFFFF" : "#E6302F33"));
        holder.tvPriceUnit.setTextColor(Color.parseColor(darkMode ? "#4DFFFFFF" : "#66302F33"));
        holder.tvPrice.setTextColor(Color.parseColor(darkMode ? "#808CFC" : "#6170F4"));
        // With a coupon ticket, the label shows goods_price and tvPrice becomes goods_price minus
        // the ticket amount; for example "30" and 10 give "20". This replaces even a first-month
        // price, and if goods_price is not a plain integer the earlier price stays.
        if (data.get(position).getCoupon_ticket() != null) {
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
            holder.tvOriginPrice.setText("原价￥"+data.get(position).getGoods_price());
            holder.tvOriginPrice.setTextColor(Color.parseColor(darkMode ? "#33FFFFFF" : "#66302F33"));
            try {
                String price = String.valueOf(Integer.parseInt(data.get(position).getGoods_price()) - data.get(position).getCoupon_ticket().getTicket_coupon());
                holder.tvPrice.setText(price);
            } catch (Exception e) {
                //数据异常
            }
        } else if (!priceSet) {
            holder.tvOriginPrice.setTextColor(Color.parseColor(darkMode ? "#33FFFFFF" : "#4D302F33"));
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
            holder.tvOriginPrice.setText("原价￥"+data.get(position).getGoods_price());
        } else {
            holder.tvOriginPrice.setTextColor(Color.parseColor(darkMode ? "#33FFFFFF" : "#4D302F33"));
            if (!TextUtils.isEmpty(data.get(position).getGoods_ticket_coupon())) {
                holder.tvOriginPrice.setVisibility(View.VISIBLE);
                holder.tvOriginPrice.setText(data.get(position).getGoods_ticket_coupon());
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the layout.
                holder.tvOriginPrice.setVisibility(View.INVISIBLE);
            }
        }
        if (darkMode) {
            holder.layoutBg.setBackgroundResource(currentCheckPosition == position ? R.drawable.shape_vip_payment_bg_check_dark : R.drawable.shape_vip_payment_bg_uncheck_dark);
        } else {
            holder.layoutBg.setBackgroundResource(currentCheckPosition == position ? R.drawable.shape_vip_payment_bg_check : R.drawable.shape_vip_payment_bg_uncheck);
        }
        // Uses the position from this bind. notifyDataSetChanged rebinds every card, repainting
        // both the old and new highlight and renewing these listeners. The listener runs before
        // that refresh but already sees the new value through getCurrentCheckPosition.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentCheckPosition = position;
                if (listener != null) {
                    listener.onSelectPosition(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    private SelectVipPlanListener listener;

    public void setListener(SelectVipPlanListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The fields are package-private so the ViewBinder in this package can assign them during
     * ButterKnife.bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvPrice;
        TextView tvVipName;
        TextView tvRecommend;
        TextView tvPriceUnit;
        TextView tvOriginPrice;
        RelativeLayout layoutBg;
        RoundCornerRelativeLayout tagRoundCornerRelativeLayout;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface SelectVipPlanListener {
        void onSelectPosition(int position);
    }

    public void setCurrentCheckPosition(int currentCheckPosition) {
        this.currentCheckPosition = currentCheckPosition;
    }

    public int getCurrentCheckPosition() {
        return currentCheckPosition;
    }

    public int getBadgeId() {
        return badgeId;
    }

    public void setBadgeId(int badgeId) {
        this.badgeId = badgeId;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public void setBadgeText(String badgeText) {
        this.badgeText = badgeText;
    }
}
