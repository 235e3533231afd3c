/*
 * Shows VIP price choices as rows, one per VipPrice, and marks the row at currentCheckPosition as
 * checked. onBindViewHolder sets each row's price text and badge, using either an adapter-wide
 * badge override or the item's own badge text. It chooses colors from the checked state and
 * darkMode, then calls initNum to spell the goods name as icon-font glyphs. A tap stores the new
 * position, notifies the optional SelectVipPlanListener and rebinds every row, so only one row
 * stays highlighted. The setters only change state; nothing is redrawn until the next bind.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.priteza.fenroren.library.model.VipPrice;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.ixlanex.brainmusic.R;

import java.util.List;

public class RechargeV2PriceAdapter extends RecyclerView.Adapter<RechargeV2PriceAdapter.MyHolder> {
    private Context context;
    private boolean darkMode;
    private List<VipPrice> data;
    private SelectVipPlanListener listener;
    /**
     * Starts at 0, so the first row is highlighted until a tap or setCurrentCheckPosition changes
     * it.
     */
    private int currentCheckPosition = 0;
    /**
     * Stays 0 until set, so until then any item whose goods id is 0 takes the override branch.
     */
    private int badgeGoodsId;
    /**
     * Used only on the row matching badgeGoodsId; when empty, that row's badge is shown but keeps
     * whatever text the view already had.
     */
    private String goodsBadgeText;

    /**
     * The list is kept by reference, and getItemCount reads its size on every call.
     */
    public RechargeV2PriceAdapter(Context context, List<VipPrice> datas, boolean darkMode) {
        this.context = context;
        this.data = datas;
        this.darkMode = darkMode;
    }

    @Override
    public RechargeV2PriceAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RechargeV2PriceAdapter.MyHolder(LayoutInflater.from(context).inflate(R.layout.item_recharge_v2_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(RechargeV2PriceAdapter.MyHolder holder, final int position) {
        // A fixed ".00" is appended, so a price of 30 is shown as "¥30.00".
        holder.tvVipMode.setText("¥" + data.get(position).getGoods_price() + ".00");
        holder.tvRecommend.setVisibility(TextUtils.isEmpty(data.get(position).getGoods_badge_text()) ? View.GONE : View.VISIBLE);
        // Badge precedence: the override goods id wins, then the item's own badge text, otherwise
        // the badge is hidden.
        if (badgeGoodsId == data.get(position).getGoods_id()) {
            holder.tvRecommend.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(goodsBadgeText)) {
                holder.tvRecommend.setText(goodsBadgeText);
            }
        } else if (!TextUtils.isEmpty(data.get(position).getGoods_badge_text())) {
            holder.tvRecommend.setVisibility(View.VISIBLE);
            holder.tvRecommend.setText(data.get(position).getGoods_badge_text());
        } else {
            holder.tvRecommend.setVisibility(View.GONE);
            // Resetting the text stops a recycled holder from showing an earlier row's badge if it
            // becomes visible again.
            holder.tvRecommend.setText("推荐");
        }
        int iconTextColor;
        float alpha;
        // The checked row gets the check background, accent-colored price at 0.7 alpha and fully
        // opaque digits. Other rows use white or dark text depending on darkMode, a 0.3 price
        // alpha and a 0.6 or 0.8 digit alpha.
        if (currentCheckPosition == position) {
            holder.layoutBg.setBackgroundResource(darkMode ? R.drawable.shape_recharge_payment_check_dark : R.drawable.shape_recharge_payment_check);
            iconTextColor = Color.parseColor("#6D79FE");
            holder.tvVipMode.setTextColor(Color.parseColor("#6D79FE"));
            holder.tvVipMode.setAlpha(0.7f);
            alpha = 1f;
        } else {
            holder.layoutBg.setBackgroundResource(darkMode ? R.drawable.shape_recharge_payment_default_dark : R.drawable.shape_recharge_payment_default);
            iconTextColor = darkMode ? Color.WHITE : Color.parseColor("#161731");
            holder.tvVipMode.setTextColor(darkMode ? Color.WHITE : Color.parseColor("#161731"));
            holder.tvVipMode.setAlpha(0.3f);
            alpha = darkMode ? 0.6f : 0.80f;
        }
        initNum(holder, data.get(position).getGoods_name(), iconTextColor, alpha);
        holder.mCatCoin.setImageResource(darkMode ? R.mipmap.ic_cat_coin_dark : R.mipmap.ic_cat_coin);
        // notifyDataSetChanged rebinds all rows, which is what restyles the previously checked row
        // back to its default look.
        holder.itemView.setOnClickListener(v -> {
            currentCheckPosition = position;
            if (listener != null) {
                listener.onSelectPosition(position);
            }
            notifyDataSetChanged();
        });
    }


    public void setListener(SelectVipPlanListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface SelectVipPlanListener {
        void onSelectPosition(int position);
    }

    /**
     * No refresh happens here, so call it before the list binds or follow it with
     * notifyDataSetChanged.
     */
    public void setCurrentCheckPosition(int currentCheckPosition) {
        this.currentCheckPosition = currentCheckPosition;
    }

    public int getCurrentCheckPosition() {
        return currentCheckPosition;
    }

    public void setBadgeGoodsId(int badgeGoodsId) {
        this.badgeGoodsId = badgeGoodsId;
    }

    public void setGoodsBadgeText(String goodsBadgeText) {
        this.goodsBadgeText = goodsBadgeText;
    }

    /**
     * The binder assigns these fields directly, so they cannot be private.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvRecommend;
        TextView tvVipMode;
        MyRelativeLayout layoutBg;
        ImageView mCatCoin;
        List<IconTextView> mIconTextViews;


        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    // Draws the goods name as a number made of icon-font digit glyphs
    private void initNum(MyHolder holder, String n, int iconTextColor, float alpha) {
        // Any failure is caught and printed, possibly after some slots were already set. This
        // includes a name that is not a number, a null name, or more characters than the eight
        // slots.
        try {
            // Every margin below is a fraction of this 26dp size, so glyphs overlap by a
            // density-independent amount.
            int dimension = ConverUtils.dp2px(26);
            int dimension1 = (int) Float.parseFloat(n);
            float dimension2 = Float.parseFloat(n);
            String s = String.valueOf(dimension2);
            // Whole numbers are shown without the decimal part
            if (dimension1 * 100 == dimension2 * 100f) {
                s = String.valueOf(dimension1);
            }
            for (int i = 0; i < s.length(); i++) {
                holder.mIconTextViews.get(i).setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.mIconTextViews.get(i).getLayoutParams();
                // The first glyph is pulled left by 0.3. Later digits overlap the previous one by
                // 0.55, and a dot overlaps by 0.65 on the left and 0.1 on the right. With a 78px
                // dimension, -0.55 gives -42.9, which truncates to -42.
                if (i != 0) {
                    if (s.charAt(i) == '.') {
                        layoutParams.leftMargin = (int) (-0.65 * dimension);
                        layoutParams.rightMargin = (int) (-0.1 * dimension);
                    } else {
                        layoutParams.leftMargin = (int) (-0.55 * dimension);
                    }
                    // For the last glyph this right margin replaces the dot's -0.1 when the name
                    // ends in a dot.
                    if (i == s.length() - 1) {
                        layoutParams.rightMargin = (int) (-0.3 * dimension);
                    }
                } else {
                    layoutParams.leftMargin = (int) (-0.3 * dimension);
                }

                holder.mIconTextViews.get(i).setLayoutParams(layoutParams);
                holder.mIconTextViews.get(i).setIconText(getImgByNum(s.charAt(i)));
                holder.mIconTextViews.get(i).setTextColor(iconTextColor);
                holder.mIconTextViews.get(i).setAlpha(alpha);
            }
            // Hiding the leftover slots keeps a shorter number from showing stale glyphs left from
            // a longer one bound earlier to the same holder.
            for (int i = s.length(); i < holder.mIconTextViews.size(); i++) {
                holder.mIconTextViews.get(i).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each digit character maps to its own entity string for setIconText, and every other
     * character, including '.', gets the default entry.
     */
    private String getImgByNum(char number) {
        String numImg = "";
        switch (number) {
            case '0':
                numImg = "&#xe6b7;";
                break;
            case '1':
                numImg = "&#xe6b6;";
                break;
            case '2':
                numImg = "&#xe6b4;";
                break;
            case '3':
                numImg = "&#xe6b3;";
                break;
            case '4':
                numImg = "&#xe6b2;";
                break;
            case '5':
                numImg = "&#xe6b1;";
                break;
            case '6':
                numImg = "&#xe6b0;";
                break;
            case '7':
                numImg = "&#xe6af;";
                break;
            case '8':
                numImg = "&#xe6b5;";
                break;
            case '9':
                numImg = "&#xe6ae;";
                break;
            default:
                numImg = "&#xe6c0;";
                break;
        }
        return numImg;
    }
}
