/*
 * Shows a paged list of membership order records. callOfData supplies the request for each page of
 * OrderDetail items, initViewHolder wraps each inflated row, and conver fills one row from one
 * item. The dark-mode flag is read once in initView and then picks the colors, the empty-state
 * icon and the icon drawable, so initView has to run before any row is bound. Colors, visibility
 * and icon alpha are set again on every bind because row holders are reused.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.model.OrderDetail;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.VipApi;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VipRecordTabFragment extends BaseListFragment<OrderDetail, VipRecordTabFragment.VipRecordViewHolder> {

    /**
     * Uses the default locale and time zone. Row dates print as year.month.day with dots.
     */
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Drops trailing zeros: 30.0 prints "30" and 12.5 prints "12.5".
     */
    private DecimalFormat dt = new DecimalFormat("0.##");
    /**
     * Stays false until initView runs, so any earlier read takes the light-theme branch.
     */
    private boolean darkMode;

    @Override
    protected void initView(View contextView) {
        super.initView(contextView);
        darkMode = DarkThemeUtils.isDarkMode();

    }

    @Override
    protected int emptyResIcon() {
        return darkMode ? R.mipmap.ic_empty_record_dark : R.mipmap.ic_empty_record_light;
    }

    @Override
    protected VipRecordViewHolder initViewHolder(View convertView) {
        return new VipRecordViewHolder(convertView);
    }

    @Override
    protected void conver(int position, OrderDetail item, VipRecordViewHolder holder) {
        super.conver(position, item, holder);
        // Sets padding on the left and right only; top and bottom are forced to 0.
        holder.itemView.setPadding(ConverUtils.dp2px(20), 0, ConverUtils.dp2px(20), 0);
        holder.mRecordNameTextView.setTextColor(Color.parseColor(darkMode ? "#88FFFFFF" : "#B3161731"));
        holder.mIconImageView.setAlpha(darkMode ? 0.6f: 1f);
        holder.mRecordOrderTextView.setTextColor(Color.parseColor(darkMode ? "#66FFFFFF" : "#4D161731"));
        holder.mRecordSumTextView.setTextColor(Color.parseColor(darkMode ? "#66FFFFFF" : "#4D161731"));
        holder.mRecordPayTextView.setTextColor(Color.parseColor(darkMode ? "#B3FFFFFF" : "#161731"));
        // The order status picks the status color through getTextColorByType.
        holder.mPayStatusTextView.setTextColor(Color.parseColor(getTextColorByType(darkMode, item.getOrder_status())));
        // created_at is read as seconds. Multiplying by the long 1000L gives milliseconds without
        // int overflow: 1700000000 s becomes 1700000000000 ms, which is far past
        // Integer.MAX_VALUE.
        holder.mDateTextView.setText(mSimpleDateFormat.format(new Date(item.getCreated_at() * 1000L)));
        holder.mPayStatusTextView.setText(item.getOrder_status_name());
        holder.mRecordOrderTextView.setText("订单号：" + item.getOrder_number());
        // Both branches set text and visibility, because a reused row may still show the previous
        // order's goods. With no goods info, the name is blanked and the total line is hidden.
        if (item.getOrder_goods_info() != null) {
            holder.mRecordSumTextView.setVisibility(View.VISIBLE);
            holder.mRecordNameTextView.setText(item.getOrder_goods_info().getGoods_name());
            holder.mRecordSumTextView.setText("总价 ¥ " + item.getOrder_goods_info().getGoods_price());
        } else {
            holder.mRecordNameTextView.setText("");
            holder.mRecordSumTextView.setVisibility(View.GONE);
        }
        
        // Follows the same reset rule for the discount line, which is cleared and hidden when the
        // order has no ticket info.
        if (item.getTicket_info() != null) {
            holder.mRecordDiscountTextView.setVisibility(View.VISIBLE);
            holder.mRecordDiscountTextView.setText("优惠 ¥ " + item.getTicket_info().getTicket_coupon());
        } else {
            holder.mRecordDiscountTextView.setText("");
            holder.mRecordDiscountTextView.setVisibility(View.GONE);
        }
        // order_price is a string. If it does not parse, the stack trace is printed and the pay
        // view keeps whatever text it last showed.
        try {
            float price = Float.parseFloat(item.getOrder_price());
            holder.mRecordPayTextView.setText("实付款 ¥ " + dt.format(price));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Loads a fixed local icon chosen by theme. It is center-cropped and then given 8 dp
        // rounded corners, and a placeholder for the same theme shows until it loads.
        Glide.with(holder.itemView.getContext())
                .load(darkMode ? R.mipmap.ic_buy_icon_member_dark : R.mipmap.ic_buy_icon_member_light)
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(8))))
                .placeholder(darkMode ? R.drawable.bg_default_img_dark : R.drawable.bg_default_img)
                .into(holder.mIconImageView);
    }

    @Override
    protected CoCall<List<OrderDetail>> callOfData(int page) {
        // Passes the page number straight to VipApi.getOrderDetails.
        return CoHttp.api(VipApi.class).getOrderDetails(page);
    }

    @Override
    protected String emptyStr() {
        return "这里还没有记录哦～";
    }

    @Override
    protected int itemLayoutResId() {
        return R.layout.layout_good_record_item;
    }

    /**
     * Status 1 gets the accent color. Status 0 and every other value share one muted color, and
     * each color has a dark and a light variant.
     */
    private String getTextColorByType(boolean isDark, int order_status) {
        switch (order_status) {
            case 0:
                return isDark ? "#33FFFFFF" : "#4D161731";
            case 1:
                return isDark ? "#88FF8D58" : "#FF8D58";
            default:
                return isDark ? "#33FFFFFF" : "#4D161731";
        }
    }

    /**
     * The fields are package-private so the binder in this package can assign them.
     * ButterKnife.bind in the constructor fills them, so they are ready as soon as the holder
     * exists.
     */
    static class VipRecordViewHolder extends BaseViewHolder {
        TextView mDateTextView;
        TextView mPayStatusTextView;
        TextView mRecordNameTextView;
        TextView mRecordOrderTextView;
        TextView mRecordSumTextView;
        TextView mRecordDiscountTextView;
        TextView mRecordPayTextView;
        ImageView mIconImageView;

        public VipRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
