/*
 * RecyclerView adapter that lists VipPrice plans as selectable cards and keeps one checked
 * position. setData stores the list and samples the login state. When badgeId is set, it moves the
 * check to the item with that goods id and can overwrite that item's badge text, so setBadgeId and
 * setBadgeText must be called before setData to affect that list. onBindViewHolder picks each
 * card's price text, badge, original-price line, colours and background. A tap updates
 * currentCheckPosition, informs the SelectVipPlanListener and rebinds every row.
 */
package com.ixlanex.brainmusic.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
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

public class BabyGoodAdapter extends RecyclerView.Adapter<BabyGoodAdapter.MyHolder> {
    /**
     * Starts as an empty list so getItemCount works before setData. setData keeps the caller's
     * list itself, not a copy.
     */
    private List<VipPrice> data = new ArrayList<>();
    private boolean isLogin;
    private int currentCheckPosition = 0;
    /**
     * -1 means there is no badge target. setData searches only when this is positive, so an id of
     * 0 is ignored as well.
     */
    private int badgeId = -1;
    private String badgeText;
    /**
     * Boxed so that null means not yet known. It is filled from the first parent seen in
     * onCreateViewHolder, which runs before any bind.
     */
    private Boolean isFold;
    /**
     * Read once when the adapter is constructed, so a later theme change does not reach this
     * instance.
     */
    private boolean darkMode = DarkThemeUtils.isDark();

    public void setData(List<VipPrice> data) {
        // Prices bound later use the login state from the most recent setData call.
        this.isLogin = FenroRenUtils.isLogin();
        this.data = data;
        if (badgeId > 0) {
            // The loop has no break, so with duplicate goods ids the last match becomes checked.
            // For example, ids [3, 7, 7] with badgeId 7 check position 2, and each match gets
            // badgeText when it is non-empty.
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
    public List<VipPrice> getData(){
        return data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(isFold==null) isFold = ExtensionCommon.isFoldDevice(parent.getContext());
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_good, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Only the first card gets a 20dp left inset, and not on fold devices. Other rows are
        // reset to 0 because recycled views keep their old padding.
        if (position == 0&&!isFold) {
            holder.itemView.setPadding(ConverUtils.dp2px(20), 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        boolean mText = false;
        // The first-month price is used only when it is non-empty, not "0", and
        // goods_subscribe_coupon is 1. mText records this choice so the original-price line can
        // show the full price.
        if (!TextUtils.isEmpty(data.get(position).getGoods_price_first_month()) && !"0".equals(data.get(position).getGoods_price_first_month())
                && data.get(position).getGoods_subscribe_coupon() == 1) {
            holder.tvPrice.setText(data.get(position).getGoods_price_first_month());
            mText = true;
        } else {
            // Auto-renew plans show goods_price even when logged out. Other plans show
            // goods_price_unlogin while the user is not logged in.
            if (data.get(position).getGoods_auto_renew() == 1) {
                holder.tvPrice.setText(data.get(position).getGoods_price());
            } else {
                holder.tvPrice.setText(isLogin ? data.get(position).getGoods_price() : data.get(position).getGoods_price_unlogin());
            }
            mText = false;
        }
        if (!TextUtils.isEmpty(data.get(position).getGoods_badge_text())) {
            holder.tagRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
            try {
                // If parsing the badge colour throws, for example on a missing or malformed value,
                // the fixed fallback colour is used instead.
                holder.tagRoundCornerRelativeLayout.setBgColor(Color.parseColor(data.get(position).getGoods_badge_color()));
            }catch (Exception e){
                holder.tagRoundCornerRelativeLayout.setBgColor(Color.parseColor("#808CFC"));
            }

            holder.tvRecommend.setText(data.get(position).getGoods_badge_text());
        } else {
            holder.tagRoundCornerRelativeLayout.setVisibility(View.GONE);
        }
        holder.tvVipName.setText(data.get(position).getGoods_name());

        holder.tvVipName.setTextColor(Color.parseColor(darkMode?"#99FFFFFF":"#E6302F33"));
        holder.tvPriceUnit.setTextColor(Color.parseColor(darkMode?"#4DFFFFFF":"#66302F33"));
        holder.tvPrice.setTextColor(Color.parseColor(darkMode?"#E2967D":"#F97D56"));
        // A coupon ticket overrides the price text set above. For example, goods_price "30" with a
        // ticket_coupon of 5 shows 25, and the original-price line reads 原价￥30. If goods_price is
        // not an integer string, the parse throws and the earlier price text stays.
        if (data.get(position).getCoupon_ticket()!=null){
            holder.tvOriginPrice.setVisibility(View.VISIBLE);
            holder.tvOriginPrice.setText("原价￥"+data.get(position).getGoods_price());
            holder.tvOriginPrice.setTextColor(Color.parseColor("#66302F33"));
            try {
                holder.tvPrice.setText(String.valueOf(Integer.parseInt(data.get(position).getGoods_price())-data.get(position).getCoupon_ticket().getTicket_coupon()));
            }catch (Exception ignore){

            }
        }else {
            // Without a ticket, the original-price line shows the full price for a first-month
            // offer, otherwise the goods_ticket_coupon text. If neither applies, it is INVISIBLE,
            // so its space in the card stays reserved.
            holder.tvOriginPrice.setTextColor(Color.parseColor(darkMode?"#33FFFFFF":"#4D302F33"));
            if (mText) {
                holder.tvOriginPrice.setVisibility(View.VISIBLE);
                holder.tvOriginPrice.setText("原价￥" + data.get(position).getGoods_price());
            } else if (!TextUtils.isEmpty(data.get(position).getGoods_ticket_coupon())) {
                holder.tvOriginPrice.setVisibility(View.VISIBLE);
                holder.tvOriginPrice.setText(data.get(position).getGoods_ticket_coupon());
            } else {
                holder.tvOriginPrice.setVisibility(View.INVISIBLE);
            }
        }


        // The checked background depends only on currentCheckPosition, so at most one card shows
        // it, and none if the position is out of range.
        if(darkMode) {
            holder.layoutBg.setBackgroundResource(currentCheckPosition == position ? R.drawable.shape_baby_payment_bg_check_dark : R.drawable.shape_baby_payment_bg_uncheck_dark);
        }else {
            holder.layoutBg.setBackgroundResource(currentCheckPosition == position ? R.drawable.shape_baby_payment_bg_check : R.drawable.shape_baby_payment_bg_uncheck);
        }
        // The handler captures this bind's position. Because each tap calls notifyDataSetChanged,
        // the previously checked card is rebound and loses its highlight.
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

    public void setListener(SelectVipPlanListener listener) {
        this.listener = listener;
    }

    /**
     * Optional. While it is null, a tap only moves the highlight.
     */
    private SelectVipPlanListener listener;

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The constructor's ButterKnife.bind call fills these package-visible fields through
     * BabyGoodAdapter$MyHolder$$ViewBinder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_price)
        TextView tvPrice;
        @Bind(R.id.tv_vip_mode)
        TextView tvVipName;
        @Bind(R.id.tv_recommend)
        TextView tvRecommend;
        @Bind(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @Bind(R.id.tv_origin_price)
        TextView tvOriginPrice;
        @Bind(R.id.layout_bg)
        RelativeLayout layoutBg;
        @Bind(R.id.rcrl_tag)
        RoundCornerRelativeLayout tagRoundCornerRelativeLayout;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Does not notify the adapter, so the change shows only at the next rebind. setData also
     * overwrites it when a badge match is found.
     */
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

    public interface SelectVipPlanListener {
        void onSelectPosition(int position);
    }
}
