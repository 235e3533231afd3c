/*
 * Lists stars in a RecyclerView; each row shows a name, a circular avatar, a score, a label tag
 * and a lighten button. Tapping a row posts its StarInfoBean on the shared OttoBus. Tapping the
 * button instead hands the bean to the OnClickLightenListener passed to the constructor.
 * pagePosition, also fixed at construction, chooses weekly scores when it is 0 and monthly scores
 * for any other value. The first three positions each get their own tag colors.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CoaxStarInfo;

import java.util.List;

public class CoaxStartListAdapter extends RecyclerView.Adapter<CoaxStartListAdapter.MyHolder> {

	private Context context;
	private List<CoaxStarInfo.StarInfoBean> data;
	private int pagePosition;

	/**
	 * May be null, in which case tapping the lighten button does nothing.
	 */
	private OnClickLightenListener lightenListener;
	public CoaxStartListAdapter(Context context, List<CoaxStarInfo.StarInfoBean> data, int pagePosition, OnClickLightenListener lightenListener) {
		this.context = context;
		this.data = data;
		this.pagePosition = pagePosition;
		this.lightenListener = lightenListener;
	}

	/**
	 * The button text is chosen per row from getStar_sex(): textMale when it returns 1, and
	 * textFemale for every other value.
	 */
	private String textMale = "为他增加星光";
	private String textFemale = "为她增加星光";

	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_home_coax_list, parent, false));
	}

	@Override
	public void onBindViewHolder(final MyHolder holder, final int position) {
		holder.tvCoaxTitle.setText(data.get(position).getStar_name());
		Glide.with(context)
			.load(data.get(position).getStar_avatar())
			.apply(new RequestOptions().transform(new GlideCircleTransform(context)))
			.into(holder.imgUserAvatar);
		// Both listeners capture the position they were bound with and read the list when clicked,
		// not when bound.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OttoBus.getInstance().post(data.get(position));
			}
		});
		holder.tvLightenStar.setText(data.get(position).getStar_sex() == 1 ? textMale : textFemale);
		holder.tvLightenStar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (lightenListener != null) {
					lightenListener.onClick(data.get(position));
				}
			}
		});
		holder.tvCoaxScore.setText(pagePosition == 0 ? data.get(position).getWeek_score() : data.get(position).getMonth_score());
		// Set visible on each bind, whatever its visibility is in the inflated layout.
		holder.layoutIconTags.setVisibility(View.VISIBLE);
		// Positions 0, 1 and 2 each get a distinct tag background and label color. Position 3 and
		// every later one share one background with white text. Both colors are set on every bind,
		// so a recycled holder never keeps an earlier row's colors.
		switch (position) {
			case 0:
				holder.layoutIconTags.setBgColor(Color.parseColor("#FFF8C074"));
				holder.tvUserLevel.setTextColor(Color.parseColor("#9957311E"));
				break;
			case 1:
				holder.layoutIconTags.setBgColor(Color.parseColor("#FFB6B6B6"));
				holder.tvUserLevel.setTextColor(Color.parseColor("#CC626262"));
				break;
			case 2:
				holder.layoutIconTags.setBgColor(Color.parseColor("#FFCE995A"));
				holder.tvUserLevel.setTextColor(Color.parseColor("#CC57311E"));
				break;
			default:
				holder.layoutIconTags.setBgColor(Color.parseColor("#FF4A90E2"));
				holder.tvUserLevel.setTextColor(Color.WHITE);
				break;
		}
		holder.tvUserLevel.setText(data.get(position).getStar_label());
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	class MyHolder extends RecyclerView.ViewHolder {

		MyImageView imgUserAvatar;
		TextView tvUserLevel;
		RoundCornerRelativeLayout layoutIconTags;
		RoundCornerRelativeLayout layoutIcon;
		TextView tvCoaxTitle;
		TextView tvCoaxScore;
		TextView tvLightenStar;
		RoundCornerRelativeLayout layoutBg;

		public MyHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Receives the bean of the row whose lighten button was tapped.
	 */
	public interface OnClickLightenListener {
		void onClick(CoaxStarInfo.StarInfoBean starInfoBean);
	}

}
