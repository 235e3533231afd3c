/*
 * Shows a ranked list of fans in a RecyclerView, with the current user's row drawn from a layout
 * of its own. getItemViewType marks each entry ME or OTHER from isMe(), and onCreateViewHolder
 * picks the layout from that type. onBindViewHolder then fills the name, circular avatar, score
 * and rank from the same list entry. The week flag, fixed at construction, chooses weekly or total
 * score for every row.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.CoaxRankModel;

import java.util.List;

public class CoaxRankAdapter extends RecyclerView.Adapter<CoaxRankAdapter.MyHolder> {
	/**
	 * View type values: ME rows inflate item_coax_rank and OTHER rows inflate
	 * item_coax_rank_other.
	 */
	private static final int ME = 0;
	private static final int OTHER = 1;
	private Context context;
	private List<CoaxRankModel.RankListBean> data;
	private boolean week;

	public CoaxRankAdapter(Context context, List<CoaxRankModel.RankListBean> data, boolean week) {
		this.context = context;
		this.data = data;
		this.week = week;
	}

	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyHolder(LayoutInflater.from(context).inflate(viewType == ME ? R.layout.item_coax_rank : R.layout.item_coax_rank_other, parent, false));
	}

	@Override
	public int getItemViewType(int position) {
		if (data.get(position).isMe()) {
			return ME;
		}
		return OTHER;
	}

	@Override
	public void onBindViewHolder(MyHolder holder, int position) {
		// The type is worked out again here rather than read from the holder. A row whose entry
		// has isMe() true shows the fixed label in place of its fan name.
		if (getItemViewType(position) == ME) {
			holder.tvUserName.setText("我");
		} else {
			holder.tvUserName.setText(data.get(position).getFans_name());
		}
		Glide.with(context)
			.load(data.get(position).getFans_avatar())
			.apply(new RequestOptions().transform(new GlideCircleTransform(context)))
			.into(holder.imgContributorAvatar);
		// Example: with week true a row shows getFans_week_score(), and with week false it shows
		// getFans_total_score(). Either value is turned into text with String.valueOf.
		holder.tvUserScore.setText(String.valueOf(week ? data.get(position).getFans_week_score() : data.get(position).getFans_total_score()));
		holder.tvUserRank.setText(data.get(position).getFans_rank());
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	class MyHolder extends RecyclerView.ViewHolder {

		ImageView imgContributorAvatar;
		RelativeLayout layoutAvatar;
		TextView tvUserName;
		TextView tvUserScore;
		TextView tvUserRank;

		public MyHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}
