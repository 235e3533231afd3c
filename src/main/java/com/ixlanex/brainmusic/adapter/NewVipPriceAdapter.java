/*
 * Lists VIP purchase plans as rows and highlights the row at currentCheckPosition. Each row shows
 * a name, a price, a struck-through original price, a discount line and a recommendation badge. A
 * tap stores the row's position, tells the SelectVipPlanListener, then rebinds every row so the
 * highlight moves. Callers may also set the selected position, a badge goods id and a badge text,
 * but those setters do not trigger a rebind. darkMode is fixed at construction and selects the
 * highlighted and default backgrounds.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.model.VipPrice;
import com.ixlanex.brainmusic.R;

import java.util.List;

public class NewVipPriceAdapter extends RecyclerView.Adapter<NewVipPriceAdapter.MyHolder> {

    private List<VipPrice> data;
    private Context context;
    private SelectVipPlanListener listener;
    /**
     * Index into data of the highlighted plan; it defaults to the first row.
     */
    private int currentCheckPosition = 0;
    private boolean darkMode;
    /**
     * Goods id of the plan that always shows the badge. badgeText, when set, replaces that plan's
     * own badge text.
     */
    private int badgeId;
    private String badgeText;

    public NewVipPriceAdapter(Context context, List<VipPrice> data, boolean darkMode) {
        this.context = context;
        this.data = data;
        this.darkMode = darkMode;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_duartion_payment_new, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Only the first row gets dimen50px of left padding. Other rows are reset to zero because
        // holders are recycled.
        if (position == 0) {
            holder.itemView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.dimen50px), 0, 0, 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        holder.tvVipMode.setText(data.get(position).getGoods_name());
        holder.tvPrice.setText(data.get(position).getGoods_price());
        // For auto-renew plans, the original price is prefixed with the currency sign and the
        // strike starts at index 1, leaving the sign unstruck. For example, origin "30" becomes
        // "¥30" with "30" struck. Other plans show the origin price followed by a fixed suffix.
        if (data.get(position).getGoods_auto_renew() == 1) {
            holder.tvPriceHead.setVisibility(View.VISIBLE);
            SpannableString spannableStringSrc = new SpannableString("¥" + data.get(position).getGoods_price_origin());
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableStringSrc.setSpan(strikethroughSpan, 1,
                    ("¥" + data.get(position).getGoods_price_origin()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvOriginPrice.setText(spannableStringSrc);
        } else {
            SpannableString spannableStringStr = new SpannableString(data.get(position).getGoods_price_origin() + "睡贝");
            StrikethroughSpan str = new StrikethroughSpan();
            // The span length comes from the price string alone, so the suffix stays unstruck.
            spannableStringStr.setSpan(str, 0, data.get(position).getGoods_price_origin().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvOriginPrice.setText(spannableStringStr);
            holder.tvPriceHead.setVisibility(View.GONE);
        }


        holder.tvRecommend.setVisibility(TextUtils.isEmpty(data.get(position).getGoods_badge_text()) ? View.INVISIBLE : View.VISIBLE);

        if (currentCheckPosition == position) {
            holder.layoutBg.setBackgroundResource(darkMode ? R.drawable.shape_vip_duartion_payment_check_new_dark : R.drawable.shape_vip_duartion_payment_check_new);
        } else {
            holder.layoutBg.setBackgroundResource(darkMode ? R.drawable.shape_vip_duartion_payment_default_new_dark : R.drawable.shape_vip_duartion_payment_default_new);
        }
        // The discount line checks three sources in order. First comes a positive local coupon
        // maximum, then the ticket coupon text. Last is a first-month price that is non-empty and
        // not "0", used only when goods_subscribe_coupon equals 1. If none applies, the line
        // becomes INVISIBLE and keeps its space.
        if (data.get(position).getLocalCouponsDiscountMax() > 0) {
            holder.tvCouponsDiscount.setVisibility(View.VISIBLE);
            holder.tvCouponsDiscount.setText("用券再减" + data.get(position).getLocalCouponsDiscountMax());
        } else if (!TextUtils.isEmpty(data.get(position).getGoods_ticket_coupon())) {
            holder.tvCouponsDiscount.setVisibility(View.VISIBLE);
            holder.tvCouponsDiscount.setText(data.get(position).getGoods_ticket_coupon());
        } else if (!TextUtils.isEmpty(data.get(position).getGoods_price_first_month()) && !"0".equals(data.get(position).getGoods_price_first_month()) && data.get(position).getGoods_subscribe_coupon() == 1) {
            holder.tvCouponsDiscount.setVisibility(View.VISIBLE);
            holder.tvCouponsDiscount.setText("首月￥" + data.get(position).getGoods_price_first_month());
        } else {
            holder.tvCouponsDiscount.setVisibility(View.INVISIBLE);
        }
        // A plan matching badgeId always shows the badge, using badgeText if set and otherwise its
        // own badge text; if both are empty, no text is set here. Other plans show their own badge
        // text when present. Otherwise the badge is hidden, keeping its space, and its text is
        // reset.
        if (data.get(position).getGoods_id() == badgeId) {
            holder.tvRecommend.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(badgeText)) {
                holder.tvRecommend.setText(badgeText);
            } else if (!TextUtils.isEmpty(data.get(position).getGoods_badge_text())) {
                holder.tvRecommend.setText(data.get(position).getGoods_badge_text());
            }
        } else if (!TextUtils.isEmpty(data.get(position).getGoods_badge_text())){
            holder.tvRecommend.setVisibility(View.VISIBLE);
            holder.tvRecommend.setText(data.get(position).getGoods_badge_text());
        } else {
            holder.tvRecommend.setVisibility(View.INVISIBLE);
            holder.tvRecommend.setText("推荐");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. The full rebind moves the highlight
                // from the old row to the new one.
                currentCheckPosition = position;
                if(listener!=null){
                    listener.onSelectPosition(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    public void setListener(SelectVipPlanListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Does not notify, so rows show the new selection only after they are rebound.
     */
    public void setCurrentCheckPosition(int currentCheckPosition) {
        this.currentCheckPosition = currentCheckPosition;
    }

    public int getCurrentCheckPosition() {
        return currentCheckPosition;
    }

    /**
     * ButterKnife fills these fields through the generated
     * NewVipPriceAdapter$MyHolder$$ViewBinder.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvVipMode;
        TextView tvAvgMonthPrice;
        TextView tvPrice;
        TextView tvOriginPrice;
        TextView tvCouponsDiscount;
        RelativeLayout layoutBg;
        TextView tvRecommend;
        TextView tvPriceHead;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This must run after bind, because the field is null before it. The average monthly
            // price is hidden for every row, and this adapter never shows it again.
            tvAvgMonthPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the index in data of the tapped plan.
     */
    public interface SelectVipPlanListener {
        void onSelectPosition(int position);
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
