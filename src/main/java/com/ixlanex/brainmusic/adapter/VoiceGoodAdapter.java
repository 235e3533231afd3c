/*
 * Shows plans from VipPrice items as selectable price cards. It uses the same item layout and
 * pricing rules as VipGoodAdapter, but with green price text and its own card backgrounds. setData
 * refreshes the login flag and stores the list. If a badge goods id was set beforehand, setData
 * also moves the selection to that goods and may overwrite its badge text. Each bind picks the
 * shown price, the secondary label and the badge. A tap records the position, notifies
 * SelectVipPlanListener and redraws everything.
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

public class VoiceGoodAdapter extends RecyclerView.Adapter<VoiceGoodAdapter.MyHolder> {
    private List<VipPrice> data = new ArrayList<>();
    /**
     * Refreshed from FenroRenUtils on every setData. For plans that are not auto-renewed, it
     * decides whether goods_price or goods_price_unlogin is shown.
     */
    private boolean isLogin = false;
    /**
     * Selected row; it starts at 0 and is moved by setData's badge match, by a tap or by
     * setCurrentCheckPosition, and only setCurrentCheckPosition does not redraw.
     */
    private int currentCheckPosition = 0;
    /**
     * Goods id to preselect; setData ignores it unless it is above 0.
     */
    private int badgeId = -1;
    private String badgeText;
    private boolean darkMode;
    /**
     * Filled lazily by onCreateViewHolder; it is null until the first holder is created.
     */
    private Boolean isFold;

    public void setData(List<VipPrice> data) {
        isLogin = FenroRenUtils.isLogin();
        this.data = data;
        if (badgeId > 0) {
            // A full scan with no break: every item whose goods id equals badgeId gets badgeText
            // when that is non-empty, and the last such index wins the selection. The items belong
            // to the caller's list, which is kept by reference.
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

    /**
     * darkMode is read once here, so every row keeps the theme that was in effect when the adapter
     * was built.
     */
    public VoiceGoodAdapter() {
        darkMode = DarkThemeUtils.isDark();
    }

    @NonNull
    @Override
    public VoiceGoodAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isFold == null){
            isFold = ExtensionCommon.isFoldDevice(parent.getContext());
        }
        return new VoiceGoodAdapter.MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip_good, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final VoiceGoodAdapter.MyHolder holder, final int position) {
        // Only the first card gets a 20dp left inset, and only when isFold is false. Every other
        // bind clears the padding because holders are reused.
        if (position == 0 && !isFold){
            holder.itemView.setPadding(ConverUtils.dp2px(20f),0,0,0);
        }else {
            holder.itemView.setPadding(0,0,0,0);
        }
        boolean priceSet = false;

        // Example: a first-month price "9" with subscribe coupon 1 shows "9" and leaves priceSet
        // false. A first-month price "0" falls through to the regular price and sets priceSet to
        // true.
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


        // The badge is shown only when its text is non-empty; otherwise it is GONE and takes no
        // space.
        if (!TextUtils.isEmpty(data.get(position).getGoods_badge_text())) {
            holder.tagRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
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
        holder.tvVipMode.setText(data.get(position).getGoods_name());
        holder.tvVipMode.setTextColor(Color.parseColor(darkMode ? "#99FFFFFF" : "#E6302F33"));
        holder.tvPriceUnit.setTextColor(Color.parseColor(darkMode ? "#4DFFFFFF" : "#66302F33"));
        holder.tvPrice.setTextColor(Color.parseColor(darkMode ? "#22B9A1" : "#00A88E"));
        // Coupon case: tvPrice is recomputed as the integer goods_price minus getTicket_coupon, so
        // goods_price "68" with a 20 ticket shows "48". A non-integer goods_price throws inside
        // the try and leaves the price chosen above.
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
                holder.tvOriginPrice.setVisibility(View.INVISIBLE);
            }
        }
        // The background marks whether this row is the selected one, with separate drawables for
        // each theme.
        if (darkMode) {
            holder.layoutBg.setBackgroundResource(currentCheckPosition == position ? R.drawable.shape_voice_payment_bg_check_dark : R.drawable.shape_voice_payment_bg_uncheck_dark);
        } else {
            holder.layoutBg.setBackgroundResource(currentCheckPosition == position ? R.drawable.shape_voice_payment_bg_check : R.drawable.shape_voice_payment_bg_uncheck);
        }
        // The click reads the position captured at bind time, calls the listener and then redraws
        // all rows. The full redraw repaints both the previously and the newly selected
        // backgrounds.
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

    private VoiceGoodAdapter.SelectVipPlanListener listener;

    public void setListener(VoiceGoodAdapter.SelectVipPlanListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The package-private fields let VoiceGoodAdapter$MyHolder$$ViewBinder assign them; unbind
     * sets them back to null.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvPrice;
        TextView tvVipMode;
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
