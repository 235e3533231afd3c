/*
 * Binds each SleepReportMusicPlayMergeModel to a card showing a count, a theme-dependent icon and
 * background, an all button and a grid of four music tiles. onCreateViewHolder inflates the card,
 * and MyHolder binds its views and rounds the four covers. onBindViewHolder then applies dark or
 * light colors, fills each tile with either a placeholder triangle or a Glide-loaded cover, and
 * wires the clicks. The all button and every tile navigate to the /mys/playhistory route through
 * ARouter. The context given to the constructor is read only by MyHolder, for the corner radius.
 */
package com.ixlanex.brainmusic.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.view.IconFontTextView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.sleep.report.SleepReportMusicPlayMergeModel;

import java.util.List;

public class SleepReportDayMusicPlayListAdapterV2 extends RecyclerView.Adapter<SleepReportDayMusicPlayListAdapterV2.MyHolder> {
	private final List<SleepReportMusicPlayMergeModel> data;
	private final Context context;

	public SleepReportDayMusicPlayListAdapterV2(Context context, List<SleepReportMusicPlayMergeModel> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		return new MyHolder(inflater.inflate(R.layout.item_sleep_record_music_play_v2, parent, false));
	}

	@Override
	public void onBindViewHolder(MyHolder holder, int position) {
		boolean isDark = DarkThemeUtils.isDark();
		Context context = holder.itemView.getContext();
		Resources res = context.getResources();

		// Each model must supply four display items: tile colors and tile clicks read indexes 0 to
		// 3 directly.
		SleepReportMusicPlayMergeModel model = data.get(position);
		final List<SleepReportMusicPlayMergeModel.MusicItem> displayPlayMusicList = model.getDisplayPlayMusicList();
		// The number shown in tvCount comes from getReadMusicItemCount, not from the size of the
		// display list.
		int totalPage = model.getReadMusicItemCount();

		holder.vCardBg.setBgColor(matchCurrentThemeColor(context, R.color.c_212124, R.color.c_F6F7FC));
		holder.tvCount.setText(String.valueOf(totalPage));
		holder.tvCount.setTextColor((isDark ? res.getColor(R.color.c_29FFFFFF) : res.getColor(R.color.c_29161731)));
		holder.iconType.setImageResource((isDark ? R.mipmap.report_record_icon_dark : R.mipmap.report_record_icon_light));

		holder.vAllBtn.setBackgroundResource((isDark ? R.drawable.fenroren_bg_record_music_all_dark : R.drawable.fenroren_bg_record_music_all_light));
		holder.vAllBtnText.setTextColor(matchCurrentThemeColor(context, R.color.c_80FFFFFF, R.color.c_80161731));
		holder.vAllBtnSymbol.setTextColor(matchCurrentThemeColor(context, R.color.c_9B9B9C, R.color.c_29161731));
		holder.vAllBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ARouter.getInstance().build("/mys/playhistory").navigation();
			}
		});

		// These calls run after the matchCurrentThemeColor calls above and replace them. As a
		// result, the final light-theme symbol color is c_80DADADE rather than c_29161731.
		holder.vAllBtnText.setTextColor((isDark ? res.getColor(R.color.c_80FFFFFF) : res.getColor(R.color.c_80161731)));
		holder.vAllBtnSymbol.setTextColor((isDark ? res.getColor(R.color.c_9B9B9C) : res.getColor(R.color.c_80DADADE)));

		//先为四个格子赋值背景颜色
		RoundCornerRelativeLayout[] layouts = {
				holder.layout1,
				holder.layout2,
				holder.layout3,
				holder.layout4,
		};

		ImageView[] triangles = {
				holder.imgTriangle1,
				holder.imgTriangle2,
				holder.imgTriangle3,
				holder.imgTriangle4,
		};

		SDRoundImageView[] covers = {
				holder.imgCover1,
				holder.imgCover2,
				holder.imgCover3,
				holder.imgCover4
		};

		// With fewer than four display items, get throws IndexOutOfBoundsException here.
		for (int i = 0; i < 4; i++) {
			int bgColor = displayPlayMusicList.get(i).getColor();
			layouts[i].setBgColor(bgColor);
		}


		// This loop follows the list size, so a list longer than four would run past the four-slot
		// view arrays. Exactly four items keeps both loops in range.
		for (int i = 0; i < displayPlayMusicList.size(); i++) {
			SleepReportMusicPlayMergeModel.MusicItem musicItem = displayPlayMusicList.get(i);
			int musicType = musicItem.getType();
			String musicCover = musicItem.getImg();

			// Type 0 marks an empty slot: the cover is hidden and the triangle placeholder is
			// shown. Any other type shows the cover instead.
			if (musicType == 0) {  //空的，没有内容
				covers[i].setVisibility(View.GONE);
				triangles[i].setVisibility(View.VISIBLE);
			} else {
				covers[i].setVisibility(View.VISIBLE);
				triangles[i].setVisibility(View.GONE);

				if (!TextUtils.isEmpty(musicCover)) {
					// For type 4 the image address is used as is. Any other type gets a thumbnail
					// query appended, so a type 2 cover x.jpg loads as
					// x.jpg?imageMogr2/thumbnail/200x.
					String url = musicCover + (musicType == 4 ? "" : "?imageMogr2/thumbnail/200x");
					Glide.with(context)
						.load(url)
						.apply(new RequestOptions().centerCrop())
						.into(covers[i]);
				} else {
					// A transparent image clears the cover left over from a recycled holder when
					// this item has no image.
					covers[i].setImageResource(R.color.transparent);
				}

			}

		}

		// displayPlayMusicList is final so the anonymous listeners can capture it. Each tile
		// passes the item at its own index.
		holder.layout1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playMusic(displayPlayMusicList.get(0));
			}
		});

		holder.layout2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playMusic(displayPlayMusicList.get(1));
			}
		});

		holder.layout3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playMusic(displayPlayMusicList.get(2));
			}
		});

		holder.layout4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				playMusic(displayPlayMusicList.get(3));
			}
		});
	}

	/**
	 * Opens the same route as the all button, whatever item is passed in.
	 */
	private void playMusic(final SleepReportMusicPlayMergeModel.MusicItem data) {
		ARouter.getInstance().build("/mys/playhistory").navigation();
	}

	@Override
	public int getItemCount() {
		return data.size();
	}

	class MyHolder extends RecyclerView.ViewHolder {
		RoundCornerRelativeLayout vCardBg;
		ImageView iconType;

		View vAllBtn;
		TextView vAllBtnText;
		IconFontTextView vAllBtnSymbol;
		TextView tvCount;

		ImageView imgTriangle1;
		SDRoundImageView imgCover1;
		RoundCornerRelativeLayout layout1;

		ImageView imgTriangle2;
		SDRoundImageView imgCover2;
		RoundCornerRelativeLayout layout2;

		ImageView imgTriangle3;
		SDRoundImageView imgCover3;
		RoundCornerRelativeLayout layout3;

		ImageView imgTriangle4;
		SDRoundImageView imgCover4;
		RoundCornerRelativeLayout layout4;


		/**
		 * ButterKnife.bind must come first, because the cover fields stay null until it fills
		 * them. Each cover then gets mode 2 and a radius from dimen10px, read through the
		 * adapter's context field, which a non-static inner class can reach.
		 */
		public MyHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);

			imgCover1.setCurrMode(2);
			imgCover1.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));

			imgCover2.setCurrMode(2);
			imgCover2.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));

			imgCover3.setCurrMode(2);
			imgCover3.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));

			imgCover4.setCurrMode(2);
			imgCover4.setCurrRadius(context.getResources().getDimensionPixelSize(R.dimen.dimen10px));

		}
	}

	/**
	 * Reads the dark-theme flag on every call and resolves whichever of the two color resources
	 * matches it.
	 */
	private int matchCurrentThemeColor(Context context, int darkColor, int lightColor) {
		Resources res = context.getResources();
		return DarkThemeUtils.isDark() ? res.getColor(darkColor) : res.getColor(lightColor);
	}
}
