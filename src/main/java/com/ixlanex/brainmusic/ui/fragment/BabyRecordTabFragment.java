/*
 * Shows a paged list of baby-related orders. The base list fragment asks callOfData for a page of
 * VoiceOrderModel items from VipApi.getBabyDetails and builds a BabyRecordViewHolder for each row
 * from itemLayoutResId. It then calls conver to fill the row with date, status, name, prices and
 * icon. The dark-mode flag is read once in initView, and every later color, alpha and icon choice
 * uses that stored value.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.VipApi;
import com.ixlanex.brainmusic.model.VoiceOrderModel;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BabyRecordTabFragment extends BaseListFragment<VoiceOrderModel, BabyRecordTabFragment.BabyRecordViewHolder> {
    private SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    /**
     * Keeps at most two decimals and drops trailing zeros: 12.50 gives "12.5", 30.0 gives "30",
     * and 9.999 rounds to "10".
     */
    private DecimalFormat dt = new DecimalFormat("0.##");

    private boolean darkMode;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Stored once here; conver, emptyResIcon and the status color all branch on this value
        // instead of querying the theme again.
        darkMode = DarkThemeUtils.isDarkMode();
    }

    @Override
    protected int emptyResIcon() {
        return darkMode ? R.mipmap.ic_empty_record_dark : R.mipmap.ic_empty_record_light;
    }

    @Override
    protected BabyRecordViewHolder initViewHolder(View rootView) {
        return new BabyRecordViewHolder(rootView);
    }

    @Override
    protected void conver(int index, VoiceOrderModel model, BabyRecordViewHolder holder) {
        super.conver(index, model, holder);
        // Each row gets 20dp of horizontal padding on both sides, reapplied on every bind.
        holder.itemView.setPadding(ConverUtils.dp2px(20), 0, ConverUtils.dp2px(20), 0);
        // Colors are ARGB hex strings; each is set on every bind in both themes, so a holder never
        // keeps a color from an earlier row.
        holder.mRecordNameTextView.setTextColor(Color.parseColor(darkMode ? "#88FFFFFF" : "#B3161731"));
        holder.mIconImageView.setAlpha(darkMode ? 0.6f : 1f);
        holder.mRecordOrderTextView.setTextColor(Color.parseColor(darkMode ? "#66FFFFFF" : "#4D161731"));
        holder.mRecordSumTextView.setTextColor(Color.parseColor(darkMode ? "#66FFFFFF" : "#4D161731"));
        holder.mRecordDiscountTextView.setTextColor(Color.parseColor(darkMode ? "#66FFFFFF" : "#4D161731"));
        holder.mRecordPayTextView.setTextColor(Color.parseColor(darkMode ? "#B3FFFFFF" : "#161731"));
        // The status text color follows the numeric order_status, while the shown text comes from
        // order_status_name.
        holder.mPayStatusTextView.setTextColor(Color.parseColor(getTextColorByType(darkMode,model.getOrder_status())));

        // created_at is treated as seconds since the epoch, and the long literal keeps the product
        // in long arithmetic, so a seconds value above 2,147,483 does not overflow an int.
        holder.mDateTextView.setText(mSimpleDateFormat.format(new Date(model.getCreated_at() * 1000L)));
        holder.mPayStatusTextView.setText(model.getOrder_status_name());
        holder.mRecordOrderTextView.setText("订单号："+model.getOrder_number());

        // Each branch sets both the text and the visibility, so whatever a reused holder showed
        // for another row is overwritten. Without goods info, the name is blanked and the total
        // line is hidden.
        if (model.getOrder_goods_info() != null) {
            holder.mRecordSumTextView.setVisibility(View.VISIBLE);
            holder.mRecordNameTextView.setText(model.getOrder_goods_info().getGoods_name());
            holder.mRecordSumTextView.setText("总价 ¥ "+model.getOrder_goods_info().getGoods_price());
        }else {
            holder.mRecordNameTextView.setText("");
            holder.mRecordSumTextView.setVisibility(View.GONE);
        }

        // Without ticket info, the discount line is emptied and removed from layout.
        if (model.getTicket_info() != null){
            holder.mRecordDiscountTextView.setVisibility(View.VISIBLE);
            holder.mRecordDiscountTextView.setText("优惠 ¥ "+model.getTicket_info().getTicket_coupon());
        }else {
            holder.mRecordDiscountTextView.setText("");
            holder.mRecordDiscountTextView.setVisibility(View.GONE);
        }

        // order_price arrives as text. If it cannot be parsed, the pay line is cleared for
        // this row.
        try {
            float  orderPrice = Float.parseFloat(model.getOrder_price());
            // A price string of "19.90" parses to 19.9f and shows as 19.9 after the label.
            holder.mRecordPayTextView.setText("实付款 ¥ " + dt.format(orderPrice));
        } catch (NumberFormatException e) {
            holder.mRecordPayTextView.setText("");
            e.printStackTrace();
        }

        ((RequestBuilder) Glide.with(holder.itemView.getContext())
                .load(Integer.valueOf(darkMode ? R.mipmap.ic_record_baby_dark : R.mipmap.ic_record_baby_light))
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(ConverUtils.dp2px(8))))
                .placeholder(darkMode ? R.drawable.bg_default_img_dark : R.drawable.bg_default_img))
                .into(holder.mIconImageView);

    }

    @Override
    protected CoCall<List<VoiceOrderModel>> callOfData(int page) {
        // The page number is passed through unchanged; the base list fragment decides where
        // numbering starts and when to ask for more.
        return CoHttp.api(VipApi.class).getBabyDetails(page);
    }

    /**
     * Only status 1 gets the orange highlight; status 0 and every other value share the muted
     * color. For example, type 1 in light mode gives "#FF8D58", and type 2 gives "#4D161731".
     */
    private String getTextColorByType(boolean darkMode,int type) {
        switch (type) {
            case 0:
                return darkMode ? "#33FFFFFF" : "#4D161731";
            case 1:
                return darkMode ? "#88FF8D58" : "#FF8D58";
        }
        return darkMode ? "#33FFFFFF" : "#4D161731";
    }

    @Override
    protected String emptyStr() {
        return "这里还没有记录哦～";
    }

    @Override
    protected int itemLayoutResId() {
        // This layout must contain all eight ids the view binder requires.
        return R.layout.layout_good_record_item;
    }


    /**
     * The fields are package-private so the generated binder can assign them directly;
     * ButterKnife.bind in the constructor fills all eight before the holder is used.
     */
    static class BabyRecordViewHolder extends BaseViewHolder {
        ImageView mIconImageView;
        TextView mDateTextView;
        TextView mPayStatusTextView;
        TextView mRecordNameTextView;
        TextView mRecordOrderTextView;
        TextView mRecordSumTextView;
        TextView mRecordDiscountTextView;
        TextView mRecordPayTextView;

        public BabyRecordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
