/*
 * Shows purchasable plans as a single-choice list. Each row shows the plan name with a fixed
 * suffix, the price prefixed with ¥ and followed by ".00", and an optional badge. The row at
 * currentCheckPosition gets the checked background and the highlight text colour. A tap stores the
 * new position, tells the listener and redraws every row, so both the old and the new selection
 * update. darkMode is fixed at construction and picks the dark or light drawables and text colour.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;

import java.util.List;

public class RechargePriceAdapter extends RecyclerView.Adapter<RechargePriceAdapter.MyHolder> {
    private Context context;
    private List<VipPrice> data;
    /**
     * Starts at 0, so the first plan is selected before any tap. setCurrentCheckPosition does not
     * redraw, so call it before the list is shown or notify afterwards.
     */
    private int currentCheckPosition = 0;
    private SelectVipPlanListener listener;
    private String goodsBadgeText;
    /**
     * Together with goodsBadgeText, this overrides the badge of one plan. It defaults to 0, so a
     * plan whose goods id is 0 matches until it is set.
     */
    private int badgeGoodsId;
    private boolean darkMode;

    public RechargePriceAdapter(Context context, List<VipPrice> data, boolean darkMode) {
        this.context = context;
        this.data = data;
        this.darkMode = darkMode;
    }

    public interface SelectVipPlanListener {
        void onSelectPosition(int position);
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recharge_payment, viewGroup, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int position) {
        myHolder.tvVipMode.setText(data.get(position).getGoods_name()+" 睡贝");
        myHolder.tvPrice.setText("¥" + data.get(position).getGoods_price() + ".00");
        myHolder.tvRecommend.setVisibility(TextUtils.isEmpty(data.get(position).getGoods_badge_text()) ? View.GONE : View.VISIBLE);
        // The plan matching badgeGoodsId always shows its badge, with goodsBadgeText when that is
        // non-empty and otherwise the text the view already holds. Other plans show their own
        // badge text or hide the badge.
        if (badgeGoodsId == data.get(position).getGoods_id()) {
            myHolder.tvRecommend.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(goodsBadgeText)) {
                myHolder.tvRecommend.setText(goodsBadgeText);
            }
        } else {
            if (!TextUtils.isEmpty(data.get(position).getGoods_badge_text())) {
                myHolder.tvRecommend.setVisibility(View.VISIBLE);
                myHolder.tvRecommend.setText(data.get(position).getGoods_badge_text());
            } else {
                myHolder.tvRecommend.setVisibility(View.GONE);
                // The text is reset even while hidden. Because the override branch keeps the
                // existing text when goodsBadgeText is empty, a reused holder then falls back to
                // this text rather than another plan's badge.
                myHolder.tvRecommend.setText("推荐");
            }
        }

        if (currentCheckPosition == position) {
            myHolder.layoutBg.setBackgroundResource(darkMode ? R.drawable.shape_recharge_payment_check_dark : R.drawable.shape_recharge_payment_check);

            myHolder.tvPrice.setTextColor(Color.parseColor("#3FA8F4"));
            myHolder.tvVipMode.setTextColor(Color.parseColor("#3FA8F4"));
            myHolder.tvVipMode.setAlpha(1f);
        } else {
            myHolder.layoutBg.setBackgroundResource(darkMode ? R.drawable.shape_recharge_payment_default_dark : R.drawable.shape_recharge_payment_default);
            myHolder.tvPrice.setTextColor(darkMode ? Color.WHITE : Color.parseColor("#333333"));
            myHolder.tvVipMode.setTextColor(darkMode ? Color.WHITE : Color.parseColor("#333333"));
            // Unselected names are dimmed to 0.4 alpha. The selected branch restores full alpha,
            // which matters because holders are reused.
            myHolder.tvVipMode.setAlpha(0.4f);
        }
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when the row was bound. notifyDataSetChanged then
                // rebinds all rows, so the previous selection loses its highlight.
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

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setCurrentCheckPosition(int currentCheckPosition) {
        this.currentCheckPosition = currentCheckPosition;
    }

    public int getCurrentCheckPosition() {
        return currentCheckPosition;
    }

    /**
     * Neither this setter nor setGoodsBadgeText triggers a redraw, so set both before the rows are
     * bound or notify afterwards.
     */
    public void setBadgeGoodsId(int badgeGoodsId) {
        this.badgeGoodsId = badgeGoodsId;
    }

    public void setGoodsBadgeText(String goodsBadgeText) {
        this.goodsBadgeText = goodsBadgeText;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvRecommend;
        TextView tvVipMode;
        TextView tvPrice;
        MyRelativeLayout layoutBg;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
