/*
 * Lists coupons in rows whose layout depends on whether each coupon has expired. getItemViewType
 * reads the expiry flag, and onCreateViewHolder inflates the usable or the expired layout.
 * onBindViewHolder fills the shared text for both kinds of row, but applies the VIP-only styling,
 * the new badge and the use-button colours only to usable rows. The expanded state of the rules
 * text is stored on each CouponModel, so it survives view recycling and is redrawn through
 * notifyItemChanged. Tapping the use button opens a web page or the VIP join screen, then posts a
 * CouponEvent.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.model.CouponModel;
import com.ixlanex.brainmusic.model.event.CouponEvent;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponsListAdapter extends RecyclerView.Adapter<CouponsListAdapter.MyHolder> {

	private Context context;
	private List<CouponModel> data;
	/**
	 * Formats the expiry as year-month-day in the device's default time zone.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * These values are only view type ids and must differ from each other.
	 */
	private static final int TYPE_CAN_USE = 941;
	private static final int TYPE_CANNOT_USE = 942;

	public CouponsListAdapter(Context context, List<CouponModel> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getItemViewType(int position) {
		// Only ticket_expired equal to 1 counts as expired. Any other value, including 0 or an
		// unexpected code, gives the usable layout.
		return data.get(position).getTicket_expired() == 1 ? TYPE_CANNOT_USE : TYPE_CAN_USE;
	}

	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyHolder(LayoutInflater.from(context).inflate(viewType == TYPE_CAN_USE ? R.layout.item_coupons_list : R.layout.item_coupons_list_expired, parent, false));
	}

	@Override
	public void onBindViewHolder(MyHolder holder, final int position) {

		int viewType = getItemViewType(position);
		// Expired rows skip this block, so their VIP image, colours and new badge keep whatever
		// the expired layout defines.
		if (viewType == TYPE_CAN_USE) {
			holder.imgUse.setImageResource(data.get(position).getTicket_vip_only() == 1 ? R.mipmap.cupop_darkbutton_normal : R.mipmap.cupop_bluebutton_normal);
			holder.layoutVipImg.setVisibility(data.get(position).getTicket_vip_only() == 1 ? View.VISIBLE : View.GONE);
			holder.tvDiscountPrice.setTextColor(data.get(position).getTicket_vip_only() == 1 ? Color.parseColor("#D9A762") : Color.parseColor("#3FA8F4"));
			holder.tvDiscountPriceHead.setTextColor(data.get(position).getTicket_vip_only() == 1 ? Color.parseColor("#D9A762") : Color.parseColor("#3FA8F4"));
			holder.tvDiscountCount.setTextColor(data.get(position).getTicket_vip_only() == 1 ? Color.parseColor("#D9A762") : Color.parseColor("#3FA8F4"));
			holder.tvUse.setTextColor(data.get(position).getTicket_vip_only() == 1 ? Color.parseColor("#FFD98C") : Color.WHITE);
			holder.tvNew.setVisibility(data.get(position).getTicket_new() == 1 ? View.VISIBLE : View.GONE);
		}

		holder.tvCouponsTitle.setText(data.get(position).getTicket_title());
		holder.tvCouponsTag.setText(data.get(position).getTicket_label());
		// ticket_expires is in seconds, and the 1000L factor forces long arithmetic. For example,
		// 3,000,000 seconds becomes 3,000,000,000 ms instead of overflowing the int limit of
		// 2,147,483,647.
		holder.tvDate.setText("有效期至" + dateFormat.format(new Date(data.get(position).getTicket_expires() * 1000L)));
		// Type 1 shows the discount block and every other type shows the count block. Both
		// visibilities are set each time because a recycled holder may still carry the other
		// state.
		if (data.get(position).getTicket_type() == 1) {
			holder.layoutCouponsTypeCount.setVisibility(View.GONE);
			holder.layoutCouponsTypeDiscount.setVisibility(View.VISIBLE);
		} else {
			holder.layoutCouponsTypeCount.setVisibility(View.VISIBLE);
			holder.layoutCouponsTypeDiscount.setVisibility(View.GONE);
		}
		holder.tvDiscountCountVipOnly.setVisibility(data.get(position).getTicket_vip_only() == 1 ? View.VISIBLE : View.GONE);
		holder.tvDiscountPrice.setText(String.valueOf(data.get(position).getTicket_coupon()));
		// The threshold number is placed between fixed text to form the usage condition.
		holder.tvConditions.setText("满" + data.get(position).getTicket_threshold() + "睡贝可用");
		holder.tvDesc.setText(data.get(position).getTicket_rules());
		// A collapsed coupon shows its rules on one line and an expanded one shows them in full,
		// with the icon glyph switched to match.
		holder.tvDesc.setSingleLine(!data.get(position).isExpand());
		holder.iconExpand.setIconText(data.get(position).isExpand() ? "&#xe60c;" : "&#xe631;");

		holder.imgUse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Expired coupons ignore the tap, even though the listener is set on every row.
				if (data.get(position).getTicket_expired() == 1) {
					return;
				}
				// TextUtils.isEmpty treats both null and "" as having no link, which sends the
				// user to NewVipJoinActivity instead.
				if (!TextUtils.isEmpty(data.get(position).getTicket_link())) {
					//跳转
					context.startActivity(new Intent(context, WebViewActivity.class).putExtra("webViewUrl", data.get(position).getTicket_link()));
				} else {
					context.startActivity(new Intent(context, NewVipJoinActivity.class));
				}
				// The event is posted after either screen is started, so subscribers hear about
				// every tap on a non-expired coupon.
				OttoBus.getInstance().post(new CouponEvent());
			}
		});

		holder.layoutDesc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flipping the flag on the model and notifying only this position rebinds just
				// this row. That rebind reapplies the single-line setting and the icon shown
				// above.
				data.get(position).setExpand(!data.get(position).isExpand());
				notifyItemChanged(position);
			}
		});
	}

	@Override
	public int getItemCount() {
		// Unlike the topic adapter, this one adds no footer slot: the count is exactly the number
		// of coupons.
		return data.size();
	}

	class MyHolder extends RecyclerView.ViewHolder {

		TextView tvDesc;
		IconTextView iconExpand;
		MyImageView imgBg1;
		RoundCornerRelativeLayout layoutImgBg1;
		TextView tvDiscountCount;
		TextView tvDiscountCountVipOnly;
		LinearLayout layoutCouponsTypeCount;
		TextView tvDiscountPriceHead;
		TextView tvDiscountPrice;
		TextView tvConditions;
		LinearLayout layoutCouponsTypeDiscount;
		MyImageView imgUse;
		TextView tvUse;
		IconTextView iconSelect;
		RelativeLayout layoutSelect;
		TextView tvCouponsTag;
		TextView tvCouponsTitle;
		TextView tvDate;
		TextView tvNew;
		ImageView imgVip;
		RelativeLayout layoutVipImg;
		RoundCornerRelativeLayout layoutDesc;

		public MyHolder(View itemView) {
			super(itemView);
			// Binds through CouponsListAdapter$MyHolder$$ViewBinder for both the usable and the
			// expired layout.
			ButterKnife.bind(this, itemView);
		}
	}
}
