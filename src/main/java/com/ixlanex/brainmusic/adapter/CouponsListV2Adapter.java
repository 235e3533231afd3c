/*
 * Shows coupons in a RecyclerView, drawing each row from a CouponModel in one of two modes fixed
 * by the constructor used. In normal mode a use button reports taps to an OnActionListener; in
 * select mode a selection icon is shown and row taps go to an OnSelectListener. onBindViewHolder
 * reads the dark-theme flag and the coupon's expired flag once, then passes them to a chain of
 * render helpers, each drawing one part of the row. The selected row is held in
 * currentSelectPosition, which changes only through setCurrentSelectPosition. Expanding a
 * description flips a flag stored on the model itself and then rebinds that row.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fenroren.commonlib.listener.DelayOnClickListener;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponsListV2Adapter extends RecyclerView.Adapter<CouponsListV2Adapter.MyHolder> {
    public static final int MODE_NORMAL = 1;
    public static final int MODE_SELECT = 2;
    private final Context context;
    private final List<CouponModel> itemList;
    private final int mode;
    private OnActionListener onActionListener;
    private OnSelectListener onSelectListener;
    /**
     * -1 means no row is selected. renderSelect compares this value with each bound position, so
     * any value matching no index leaves every row unselected.
     */
    private int currentSelectPosition = -1;
    /**
     * One formatter is shared by all rows and prints year-month-day in the device's default time
     * zone.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Normal-mode constructor. onSelectListener stays null, so row taps are ignored in this mode.
     * The list is kept by reference, so later changes to it need a notify call before they show.
     */
    public CouponsListV2Adapter(Context context, List<CouponModel> itemList, OnActionListener onActionListener) {
        this.context = context;
        this.itemList = itemList;
        this.onActionListener = onActionListener;
        mode = MODE_NORMAL;
    }

    /**
     * Select-mode constructor. onActionListener stays null and the use button is hidden on every
     * row.
     */
    public CouponsListV2Adapter(Context context, List<CouponModel> itemList, OnSelectListener onSelectListener) {
        this.context = context;
        this.itemList = itemList;
        this.onSelectListener = onSelectListener;
        mode = MODE_SELECT;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_coupons_list_v2, parent, false);
        return new MyHolder(view);
    }

    /**
     * Theme and expiry are read once per bind and passed down, so all helpers draw the row for the
     * same state.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CouponModel itemModel = itemList.get(position);
        boolean isDark = DarkThemeUtils.isDark();
        // Only a value of exactly 1 counts as expired. Any other value, such as 0 or 2, is drawn
        // as a live coupon.
        boolean isExpired = itemModel.getTicket_expired() == 1;
        holder.vContentBg.setBackgroundResource(isDark ? R.mipmap.coupon_card_dark : R.mipmap.coupon_card_light);

        renderCouponsInfo(holder, itemModel, isExpired, isDark);
        renderGoUse(holder, itemModel, isExpired, isDark);
        renderExpiresDate(holder, itemModel, isExpired, isDark);
        renderTag(holder, itemModel, isExpired, isDark);
        renderDesc(holder, itemModel, isExpired, isDark);
        renderSelect(holder, position, isDark);
        renderExpand(holder, itemModel, isDark);
        holder.vShadow.setImageResource(isDark ? R.mipmap.coupon_shadow_dark : R.mipmap.coupon_shadow_light);

        holder.vCouponsUsed.setImageResource(isDark ? R.mipmap.coupon_seal_used_dark : R.mipmap.coupon_seal_used_light);
        holder.vCouponsUsed.setVisibility(isUsed(itemModel) ? View.VISIBLE : View.GONE);

        // The flag lives on the model, not the holder, so it survives view recycling.
        // notifyItemChanged makes renderDesc and renderExpand redraw from it, using the position
        // captured at this bind.
        holder.layoutDesc.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                itemModel.setExpand(!itemModel.isExpand());
                notifyItemChanged(position);
            }
        });
        // Tapping the row that is already selected reports -1, and tapping any other row reports
        // its position. The adapter does not change currentSelectPosition itself, so the listener
        // has to call setCurrentSelectPosition for the highlight to move. In normal mode the tap
        // does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode == MODE_SELECT) {
                    if (currentSelectPosition == position){
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(-1);
                        }
                    } else {
                        if (onSelectListener != null) {
                            onSelectListener.onSelect(position);
                        }
                    }
                }
            }
        });
    }

    /**
     * The button background uses a muted colour when the coupon is expired. Otherwise it takes one
     * colour pair for assessment coupons and another for the rest, each pair chosen by theme. In
     * normal mode the button is hidden for used coupons; otherwise it shows the expired label or
     * the use label.
     */
    private void renderGoUse(MyHolder holder, CouponModel itemModel, boolean isExpired, boolean isDark) {
        Resources resources = holder.itemView.getContext().getResources();
        if (isExpired) {
            holder.vGoUse.setBgColor(isDark ? resources.getColor(R.color.c_a8_FFFFFF) : resources.getColor(R.color.c_a20_0F0E11));
        } else {
            holder.vGoUse.setBgColor(isAssessment(itemModel) ? (isDark ? resources.getColor(R.color.c_a80_FF8D58) : resources.getColor(R.color.c_FF8D58)) : (isDark ? resources.getColor(R.color.c_a80_6D79FE) : resources.getColor(R.color.c_6D79FE)));
        }
        holder.tvUse.setTextColor(isDark ? resources.getColor(R.color.clock_a80_FFFFFF) : resources.getColor(R.color.c_FFFFFF));
        if (mode == MODE_NORMAL) {
            holder.vGoUse.setVisibility(View.VISIBLE);
            if (isUsed(itemModel)) {
                holder.vGoUse.setVisibility(View.GONE);
            } else {
                holder.vGoUse.setVisibility(View.VISIBLE);
                if (isExpired) {
                    holder.tvUse.setText("已过期");
                } else {
                    holder.tvUse.setText("去使用");
                }
            }
            // Used state is checked again when the click happens, and expired or used coupons send
            // nothing. indexOf returns the item's index at click time, the first element equal to
            // it, or -1 if it has left the list.
            holder.vGoUse.setOnClickListener(new DelayOnClickListener(v -> {
                boolean used = isUsed(itemModel);
                if (!isExpired && !used && onActionListener != null) {
                    onActionListener.onClick(itemList.indexOf(itemModel), itemModel);
                }
            }));
        } else if (mode == MODE_SELECT) {
            holder.vGoUse.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the title, amount, threshold and type-specific block. Colours use the same assessment
     * split as the use button when the coupon is live.
     */
    private void renderCouponsInfo(MyHolder holder, CouponModel itemModel, boolean isExpired, boolean isDark) {
        Resources resources = holder.itemView.getContext().getResources();

        if (isExpired) {
            holder.tvCouponsTitle.setTextColor(isDark ? resources.getColor(R.color.c_a20_white) : resources.getColor(R.color.c_a30_161731));
        } else {
            holder.tvCouponsTitle.setTextColor(isDark ? resources.getColor(R.color.c_50FFFFFF) : resources.getColor(R.color.c_161731));
        }
        holder.tvCouponsTitle.setText(itemModel.getTicket_title());

        holder.tvDiscountPrice.setText(String.valueOf(itemModel.getTicket_coupon()));
        holder.tvConditions.setText("满" + itemModel.getTicket_threshold() + "睡贝可用");

        // A ticket_type of 1 shows the amount and threshold block. Any other type shows the count
        // block, and each block hides the other.
        if (isTicketByFull(itemModel)) {
            holder.layoutCouponsTypeDiscount.setVisibility(View.VISIBLE);
            holder.layoutCouponsTypeCount.setVisibility(View.GONE);
        } else {
            holder.layoutCouponsTypeCount.setVisibility(View.VISIBLE);
            holder.layoutCouponsTypeDiscount.setVisibility(View.GONE);
        }

        if (isExpired) {
            int textColor = isDark ? resources.getColor(R.color.c_a30_white) : resources.getColor(R.color.c_a30_161731);
            holder.tvDiscountPrice.setTextColor(textColor);
            holder.vDiscountPriceUnit.setTextColor(textColor);
            holder.tvConditions.setTextColor(isDark ? resources.getColor(R.color.c_a20_white) : resources.getColor(R.color.c_a30_161731));
        } else {
            int color;
            int darkColor;
            if (isAssessment(itemModel)) {
                darkColor = resources.getColor(R.color.c_a80_FF8D58);
                color = resources.getColor(R.color.c_FF8D58);
            } else {
                darkColor = resources.getColor(R.color.c_a80_606DFF);
                color = resources.getColor(R.color.c_606DFF);
            }
            holder.tvDiscountCount.setTextColor(isDark ? darkColor : color);
            holder.tvDiscountCountUnit.setTextColor(isDark ? darkColor : color);
            // The VIP flag is checked before the baby flag, so a coupon with both set shows only
            // the members-only text. With neither set the text is cleared.
            if (itemModel.getTicket_vip_only() == 1) {
                holder.tvDiscountCountUseOnly.setText("会员专享");
            } else if (itemModel.getTicket_baby_only() == 1) {
                holder.tvDiscountCountUseOnly.setText("宝宝卡专享");
            } else {
                holder.tvDiscountCountUseOnly.setText("");
            }
            holder.tvDiscountCountUseOnly.setTextColor(isDark ? darkColor : color);
            holder.vDiscountPriceUnit.setTextColor(isDark ? darkColor : color);
            holder.tvDiscountPrice.setTextColor(isDark ? darkColor : color);
            holder.tvConditions.setTextColor(isDark ? darkColor : color);
        }
    }

    private void renderExpiresDate(MyHolder holder, CouponModel itemModel, boolean isExpired, boolean isDark) {
        Resources resources = holder.itemView.getContext().getResources();

        if (isExpired) {
            int textColor = isDark ? resources.getColor(R.color.c_a20_white) : resources.getColor(R.color.c_a30_161731);
            holder.tvDate.setTextColor(textColor);
        } else {
            holder.tvDate.setTextColor(isDark ? resources.getColor(R.color.c_a30_white) : resources.getColor(R.color.c_161731));
        }
        // ticket_expires is in seconds and Date takes milliseconds, so it is multiplied by 1000L
        // in long arithmetic, e.g. 86400 becomes 86400000, one day after the epoch. The due-date
        // suffix is then appended.
        holder.tvDate.setText(dateFormat.format(new Date(itemModel.getTicket_expires() * 1000L)) + " 到期");
    }

    private void renderTag(MyHolder holder, CouponModel itemModel, boolean isExpired, boolean isDark) {
        Resources resources = holder.itemView.getContext().getResources();

        // Assessment coupons get the orange tag style and others the blue one. Expired tags use a
        // fixed colour and background regardless of theme.
        if (isAssessment(itemModel)) {
            if (isExpired) {
                holder.tvCouponsTag.setTextColor(resources.getColor(R.color.c_a40_FF8D58));
                holder.tvCouponsTag.setBackgroundResource(R.drawable.bg_coupons_tag_orange_expired);
            } else {
                holder.tvCouponsTag.setTextColor(isDark ? resources.getColor(R.color.c_a60_FF8D58) : resources.getColor(R.color.c_FF8D58));
                holder.tvCouponsTag.setBackgroundResource(isDark ? R.drawable.bg_coupons_tag_orange_dark : R.drawable.bg_coupons_tag_orange_light);
            }
        } else {
            if (isExpired) {
                holder.tvCouponsTag.setTextColor(resources.getColor(R.color.c_a40_808CFC));
                holder.tvCouponsTag.setBackgroundResource(R.drawable.bg_coupons_tag_blue_expired);
            } else {
                holder.tvCouponsTag.setTextColor(isDark ? resources.getColor(R.color.c_a60_808CFC) : resources.getColor(R.color.c_808CFC));
                holder.tvCouponsTag.setBackgroundResource(isDark ? R.drawable.bg_coupons_tag_blue_dark : R.drawable.bg_coupons_tag_blue_light);
            }
        }
        holder.tvCouponsTag.setText(itemModel.getTicket_label());
    }

    private void renderDesc(MyHolder holder, CouponModel itemModel, boolean isExpired, boolean isDark) {
        Resources resources = holder.itemView.getContext().getResources();
        boolean expand = itemModel.isExpand();

        holder.tvDesc.setText(itemModel.getTicket_rules());
        // A collapsed description is limited to one line, and an expanded one may wrap onto more
        // lines.
        holder.tvDesc.setSingleLine(!expand);

        if (isExpired) {
            holder.tvDesc.setTextColor(isDark ? resources.getColor(R.color.c_a20_white) : resources.getColor(R.color.c_a20_161731));
        } else {
            holder.tvDesc.setTextColor(isDark ? resources.getColor(R.color.c_a20_white) : resources.getColor(R.color.c_a40_161731));
        }
    }

    /**
     * The glyph and colour depend only on whether this position equals currentSelectPosition. The
     * icon is visible only in select mode.
     */
    private void renderSelect(MyHolder holder, int position, boolean isDark) {
        Resources resources = holder.itemView.getContext().getResources();

        boolean isSelect = currentSelectPosition == position;
        if (isSelect) {
            holder.iconSelect.setIconText("&#xe652;");
            holder.iconSelect.setTextColor(isDark ? resources.getColor(R.color.c_6D79FE) : resources.getColor(R.color.c_6D79FE));
        } else {
            holder.iconSelect.setIconText("&#xe651;");
            holder.iconSelect.setTextColor(isDark ? resources.getColor(R.color.c_4DFFFFFF) : resources.getColor(R.color.c_4D161731));
        }

        if (mode == MODE_NORMAL) {
            holder.iconSelect.setVisibility(View.GONE);
        } else if (mode == MODE_SELECT) {
            holder.iconSelect.setVisibility(View.VISIBLE);
        }
    }

    private void renderExpand(MyHolder holder, CouponModel itemModel, boolean isDark) {
        Resources resources = holder.itemView.getContext().getResources();
        boolean expand = itemModel.isExpand();
        // The icon is turned 180 degrees while the description is expanded and set back to 0 when
        // collapsed.
        holder.iconExpand.setRotation(expand ? 180 : 0);

        holder.iconExpand.setTextColor(isDark ? resources.getColor(R.color.c_a16_FFFFFF) : resources.getColor(R.color.c_a16_161731));
    }

    /**
     * A ticket_type of 1 selects the amount layout in renderCouponsInfo.
     */
    private boolean isTicketByFull(CouponModel model) {
        return model.getTicket_type() == 1;
    }

    private boolean isAssessment(CouponModel model) {
        return model.isIs_assessment();
    }

    private boolean isUsed(CouponModel model) {
        // A coupon counts as used only when ticket_used is exactly 1.
        return model.getTicket_used() == 1;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    // Views are bound by CouponsListV2Adapter$MyHolder$$ViewBinder
    static class MyHolder extends RecyclerView.ViewHolder {
        View vContentBg;
        LinearLayout layoutCouponsTypeDiscount;
        TextView vDiscountPriceUnit;
        TextView tvDiscountPrice;
        TextView tvConditions;
        LinearLayout layoutCouponsTypeCount;
        TextView tvDiscountCount;
        TextView tvDiscountCountUnit;
        TextView tvDiscountCountUseOnly;
        TextView tvCouponsTitle;
        TextView tvDate;
        IconFontTextView iconSelect;
        RoundCornerRelativeLayout vGoUse;
        TextView tvUse;
        TextView tvCouponsTag;
        TextView tvDesc;
        IconFontTextView iconExpand;
        View layoutDesc;
        ImageView vCouponsUsed;
        ImageView vShadow;

        /**
         * ButterKnife.bind fills every view field before the constructor returns, so
         * onBindViewHolder can use them directly. An id missing from the layout makes construction
         * fail here.
         */
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * position is the item's index found by indexOf when the click happens, and may be -1.
     */
    public interface OnActionListener {
        void onClick(int position, CouponModel itemModel);
    }

    /**
     * Stores the selection and redraws all rows, so the previously selected row loses its
     * highlight as well. Pass -1 to clear the selection.
     */
    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        notifyDataSetChanged();
    }

    /**
     * position is the tapped row's index, or -1 when the currently selected row is tapped again.
     */
    public interface OnSelectListener {
        void onSelect(int position);
    }
}
