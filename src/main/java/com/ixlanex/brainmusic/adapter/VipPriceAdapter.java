/*
 * Lists VIP price plans as selectable rows and tracks which row is checked. onBindViewHolder fills
 * each row's name and prices and gives the checked row a different background. It also decides
 * whether a badge label shows and which text it carries. A click stores its position as the
 * checked one, tells the listener, and rebinds every row, so only the new row keeps the checked
 * background.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;

import java.util.List;

public class VipPriceAdapter extends RecyclerView.Adapter<VipPriceAdapter.MyHolder> {
    private Context context;
    private List<VipPrice> data;

    /**
     * Row index that gets the checked background; starts at the first row.
     */
    private int currentCheckPosition = 0;
    /**
     * Holds 0 until setBadgeId is called, so until then an item whose goods id is 0 matches it.
     */
    private int badgeId;
    private String badgeText;
    private SelectVipPlanListener listener;

    public VipPriceAdapter(Context context, List<VipPrice> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_duartion_payment
                , parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        holder.tvVipMode.setText(data.get(position).getGoods_name());
        holder.tvPrice.setText(data.get(position).getGoods_price());
        // Prefixes a fixed label to the original price; the holder draws this text struck through.
        holder.tvOriginPrice.setText("原价¥ " + data.get(position).getGoods_price_origin());
        holder.tvRecommend.setVisibility(TextUtils.isEmpty(data.get(position).getGoods_badge_text())
                ? View.GONE : View.VISIBLE);

        if(currentCheckPosition == position){
            holder.layoutBg.setBackgroundResource(R.drawable.shape_vip_duartion_payment_check);
        }else{
            holder.layoutBg.setBackgroundResource(R.drawable.shape_vip_duartion_payment_default);
        }

        // Badge choice: the item matching badgeId always shows the badge, with badgeText if that
        // is set and otherwise with its own badge text. Any other item shows the badge only if it
        // has its own badge text, and otherwise the badge is hidden.
        if(data.get(position).getGoods_id() == badgeId){
            holder.tvRecommend.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(badgeText)) {
                holder.tvRecommend.setText(badgeText);
            }else{
                if(!TextUtils.isEmpty(data.get(position).getGoods_badge_text())) {
                    holder.tvRecommend.setText(data.get(position).getGoods_badge_text());
                }
            }
        }else if(!TextUtils.isEmpty(data.get(position).getGoods_badge_text())){
            holder.tvRecommend.setVisibility(View.VISIBLE);
            holder.tvRecommend.setText(data.get(position).getGoods_badge_text());
        }else{
            holder.tvRecommend.setVisibility(View.GONE);
            // Resets the hidden badge to a default label, so a recycled holder does not carry
            // another item's text.
            holder.tvRecommend.setText("推荐");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position from the bind that set this listener.
                currentCheckPosition = position;
                if(listener != null){
                    listener.onSelectPosition(position);
                }
                // Rebinds all rows so the previously checked row returns to the default
                // background.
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

    class MyHolder extends RecyclerView.ViewHolder {

        TextView tvRecommend;
        TextView tvVipMode;
        TextView tvAvgMonthPrice;
        TextView tvOriginPrice;
        TextView tvPrice;
        MyRelativeLayout layoutBg;


        public MyHolder(View itemView) {
            super(itemView);
            // Must run before the next lines, which use fields that the binder fills.
            ButterKnife.bind(this, itemView);
            // setFlags replaces all paint flags, keeping only strike-through and anti-aliasing.
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvAvgMonthPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Does not rebind rows; the new check shows when rows are next bound.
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

    public interface SelectVipPlanListener{
        void onSelectPosition(int position);
    }
}
