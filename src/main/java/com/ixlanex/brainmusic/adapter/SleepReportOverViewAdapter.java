/*
 * Fills one overview row per SleepOverViewItem inside CoBaseRecyleAdapter, which is given
 * item_overview and calls createViewHoler and conver. conver picks a layout from the item's level.
 * Below 1, it shows the time, the unit and a comparison chip tinted with the item's color.
 * Otherwise it hides those views and shows a regularity grade, whose text, color and emoji come
 * from three level lookups.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.sleep.report.SleepOverViewItem;

import java.util.List;

public class SleepReportOverViewAdapter extends CoBaseRecyleAdapter<SleepOverViewItem, SleepReportOverViewAdapter.OverViewHodler>{

	public SleepReportOverViewAdapter(Context context, List<SleepOverViewItem> datas) {
		super(context, datas, R.layout.item_overview);
	}

	@Override
	protected OverViewHodler createViewHoler(View itemView, int viewType) {
		return new OverViewHodler(itemView);
	}

	@Override
	protected void conver(OverViewHodler holder, SleepOverViewItem data,int position) {
		holder.mTitleTextView.setText(data.getOverViewTitle());
		// Alpha is applied in both branches, before the level decides which views show.
		holder.mIconTextView.setAlpha(data.getOverViewEmojiAlpha());
		if (data.getOverViewLevel() < 1){
			//背景表情
			holder.mIconTextView.setBackgroundResource(data.getOverViewEmoji());
			holder.mScoreLinearLayout.setVisibility(View.VISIBLE);
			holder.mCompareRoundCornerRelativeLayout.setVisibility(View.VISIBLE);
			holder.mAssessTextView.setVisibility(View.GONE);

			//持续时间和单位
			holder.mTimeTextView.setText(data.getOverViewTime());
			holder.mUnitTextView.setText(data.getOverViewUnit());
			// The compare score must be non-null, because equals is called on it. The literal
			// "----" marks a missing comparison: the chip background and icon turn transparent,
			// while the dashes still print in the item's color.
			if (data.getOverViewCompareScore().equals("----")){
				//无数据情况，mCompareRoundCornerRelativeLayout
				holder.mCompareRoundCornerRelativeLayout.setBgColor(Color.TRANSPARENT);
				holder.mCompareIconTextView.setTextColor(Color.TRANSPARENT);
				if (!TextUtils.isEmpty(data.getOverViewCompareIcon())){
					holder.mCompareIconTextView.setIconText(data.getOverViewCompareIcon());
				}
				holder.mCompareTextView.setText("----");
				// Unlike the other branch, this color is not checked for emptiness. It must
				// therefore be a string that Color.parseColor accepts, such as #RRGGBB.
				holder.mCompareTextView.setTextColor(Color.parseColor(data.getOverViewColor()));
			}else {
				// When the color is empty, none of the three colors is set, so the views keep
				// whatever colors they already had.
				if (!TextUtils.isEmpty(data.getOverViewColor())){
					// The chip background passes the item color through ColorUtils.getAlphaColor
					// with 0.15f, while the text and icon use the color unchanged.
					holder.mCompareRoundCornerRelativeLayout.setBgColor(ColorUtils.getAlphaColor(Color.parseColor(data.getOverViewColor()),0.15f));
					holder.mCompareTextView.setTextColor(Color.parseColor(data.getOverViewColor()));
					holder.mCompareIconTextView.setTextColor(Color.parseColor(data.getOverViewColor()));
				}
				if (!TextUtils.isEmpty(data.getOverViewCompareIcon())){
					holder.mCompareIconTextView.setIconText(data.getOverViewCompareIcon());
				}
				if (!TextUtils.isEmpty(data.getOverViewCompareScore())){
					holder.mCompareTextView.setText(data.getOverViewCompareScore());
				}

			}
		}else {
			//规律
			holder.mScoreLinearLayout.setVisibility(View.GONE);
			holder.mCompareRoundCornerRelativeLayout.setVisibility(View.GONE);
			holder.mAssessTextView.setVisibility(View.VISIBLE);
			holder.mAssessTextView.setText(getRegularityLevel(data.getOverViewLevel()));
			holder.mAssessTextView.setTextColor(Color.parseColor(getRegularityLevelColor(data.getOverViewLevel())));
			holder.mIconTextView.setBackgroundResource(getRegularityLevelEmoji(data.getOverViewLevel()));
		}


	}

	/**
	 * Levels 1 to 4 each have their own label. conver only calls this with levels of 1 or more, so
	 * 5 and above fall to 极差.
	 */
	private String getRegularityLevel(int level) {
		switch (level) {
		case 1:
			return "优";
		case 2:
			return "良";
		case 3:
			return "一般";
		case 4:
			return "差";
		}
		return "极差";
	}

	/**
	 * Levels 1 and 2 share the same green and level 3 has its own color. Every other level uses
	 * #FF675E, so 差 and 极差 look alike.
	 */
	private String getRegularityLevelColor(int level) {
		switch (level) {
		case 1:
			return "#20CE7B";
		case 2:
			return "#20CE7B";
		case 3:
			return "#FFBF72";
		}
		return "#FF675E";
	}

	/**
	 * Only levels 1 and 2 get their own emoji; level 3 and above all fall back to the bad one.
	 */
	private int getRegularityLevelEmoji(int level) {
		switch (level) {
		case 1:
			return R.mipmap.sleep_report_overview_emoji_level_perfect;
		case 2:
			return R.mipmap.ic_report_overview_emoji_level_great;
		}
		return R.mipmap.ic_report_overview_emoji_level_bad;
	}


	/**holder*/
	public class OverViewHodler extends BaseViewHolder{
		public RoundCornerRelativeLayout mCompareRoundCornerRelativeLayout;
		public LinearLayout mScoreLinearLayout;
		public TextView mTitleTextView;
		public TextView mTimeTextView;
		public TextView mUnitTextView;
		public TextView mAssessTextView;
		public ImageView mIconTextView;
		public IconTextView mCompareIconTextView;
		public TextView mCompareTextView;
		/**
		 * Looks up every view once per holder, so conver only sets values. Each cast assumes the
		 * layout's view at that id has the declared type.
		 */
		public OverViewHodler(View itemView) {
			super(itemView);
			mCompareRoundCornerRelativeLayout = (RoundCornerRelativeLayout)itemView.findViewById(R.id.rcrl_compare);
			mScoreLinearLayout = (LinearLayout)itemView.findViewById(R.id.ll_overview_score);
			mTitleTextView = (TextView)itemView.findViewById(R.id.tv_overview_title);
			mTimeTextView = (TextView)itemView.findViewById(R.id.tv_overview_time);
			mUnitTextView = (TextView)itemView.findViewById(R.id.tv_overview_unit);
			mAssessTextView = (TextView)itemView.findViewById(R.id.tv_overview_assess);
			mIconTextView = (ImageView)itemView.findViewById(R.id.iv_emoji);
			mCompareIconTextView = (IconTextView)itemView.findViewById(R.id.itv_compare);
			mCompareTextView = (TextView)itemView.findViewById(R.id.tv_overview_compare);
		}
	}

}
