/*
 * Shows the daily report for one stored sleep record and lets the user share a card of it as an
 * image. initView reads the record's local id from the intent and loads the matching
 * SleepRecordRealm. It then parses the record's JSON-held lists back into it and fills each report
 * section, the star rating, the share card and a comparison with the previous day's longest
 * record. A tap on a share target passes a message code to handle; handler(int) acts on those
 * codes by snapshotting the share card to a file and passing it to showLocalImage. Recorded sleep
 * sounds play through one MediaPlayer: Otto events choose or toggle a clip, and a Runnable reports
 * playback progress to the list adapter every 200 ms while the clip plays.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.RecordAudioListAdapter;
import com.ixlanex.brainmusic.adapter.RecordDayPhoneWakeAdapter;
import com.ixlanex.brainmusic.adapter.RecordDayPlayItemAdapter;
import com.ixlanex.brainmusic.adapter.RecordDaySleepPrepareAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.RecordAudioClickModel;
import com.ixlanex.brainmusic.model.SleepDetectStopData;
import com.ixlanex.brainmusic.model.SleepMusicRecord;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.ixlanex.brainmusic.model.SleepPrepareModel;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.model.SleepStatusItem;
import com.ixlanex.brainmusic.model.VoiceAnalyzeItem;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.view.SleepDistributedView;
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import rx.Observer;

/**
 * The activity is its own share listener. handler passes this to showLocalImage, and onResult and
 * onError report the outcome with a toast.
 */
public class SleepReportDayActivity extends BaseHandlerActivity implements UMShareListener {
	@Bind(R.id.tv_title_back)
	LinearLayout tvTitleBack;
	@Bind(R.id.tv_title_title)
	TextView tvTitleTitle;
	@Bind(R.id.img_title_right_button)
	MyImageView imgTitleRightButton;
	@Bind(R.id.tv_webview_share)
	LinearLayout tvWebviewShare;
	@Bind(R.id.layout_general_title_bg)
	RelativeLayout layoutGeneralTitleBg;
	@Bind(R.id.tv_sleep_time)
	TextView tvSleepTime;
	@Bind(R.id.layout_time)
	LinearLayout layoutTime;
	@Bind(R.id.tv_sleep_duration)
	TextView tvSleepDuration;
	@Bind(R.id.tv_wake_time)
	TextView tvWakeTime;
	@Bind(R.id.layout_head)
	RelativeLayout layoutHead;
	@Bind(R.id.tv_sleep_prepare_title)
	TextView tvSleepPrepareTitle;
	@Bind(R.id.rv_sleep_prepare_list)
	RecyclerView rvSleepPrepareList;
	@Bind(R.id.tv_play_details)
	TextView tvPlayDetails;
	@Bind(R.id.tv_sleep_wake_phone_summary)
	TextView tvSleepWakePhoneSummary;
	@Bind(R.id.layout_sleep_prepare_wake_phone)
	RelativeLayout layoutSleepPrepareWakePhone;
	@Bind(R.id.rv_wake_phone_list)
	RecyclerView rvWakePhoneList;
	@Bind(R.id.tv_start_compare_yesterday)
	TextView tvStartCompareYesterday;
	@Bind(R.id.tv_duration_compare_yesterday)
	TextView tvDurationCompareYesterday;
	@Bind(R.id.tv_end_compare_yesterday)
	TextView tvEndCompareYesterday;
	@Bind(R.id.tv_compare_divider)
	TextView tvCompareDivider;
	@Bind(R.id.layout_sleep_prepare_item)
	RelativeLayout layoutSleepPrepareItem;
	@Bind(R.id.layout_prepare_item_empty)
	LinearLayout layoutPrepareItemEmpty;
	@Bind(R.id.layout_sleep_prepare_music_item)
	RelativeLayout layoutSleepPrepareMusicItem;
	@Bind(R.id.layout_music_item_empty)
	LinearLayout layoutMusicItemEmpty;
	@Bind(R.id.layout_sleep_prepare_open_phone)
	RelativeLayout layoutSleepPrepareOpenPhone;
	@Bind(R.id.layout_open_phone_empty)
	LinearLayout layoutOpenPhoneEmpty;
	@Bind(R.id.rv_sleep_music_list)
	RecyclerView rvSleepMusicList;
	@Bind(R.id.layout_record_audio_empty)
	LinearLayout layoutRecordAudioEmpty;
	@Bind(R.id.scrollView)
	NestedScrollView scrollView;
	@Bind(R.id.columnar_view)
	SleepDistributedView columnarView;
	@Bind(R.id.icon_sleep_analyze_audio_corner)
	ImageView iconSleepAnalyzeAudioCorner;
	@Bind(R.id.icon_sleep_prepare_corner)
	ImageView iconSleepPrepareCorner;
	@Bind(R.id.icon_sleep_music_corner)
	ImageView iconSleepMusicCorner;
	@Bind(R.id.icon_sleep_open_phone_corner)
	ImageView iconSleepOpenPhoneCorner;
	@Bind(R.id.layout_undetected)
	LinearLayout layoutUndetected;
	@Bind(R.id.tv_analyze_undetected)
	TextView tvUndetected;
	@Bind(R.id.img_star_1)
	ImageView imgStar1;
	@Bind(R.id.img_star_2)
	ImageView imgStar2;
	@Bind(R.id.img_star_3)
	ImageView imgStar3;
	@Bind(R.id.img_star_4)
	ImageView imgStar4;
	@Bind(R.id.img_star_5)
	ImageView imgStar5;
	@Bind(R.id.layout_need_offset)
	RelativeLayout layoutNeedOffset;
	@Bind(R.id.layout_include_sleep_report_analyze)
	RelativeLayout layoutAnalyze;
	@Bind(R.id.layout_include_sleep_analyze_audio)
	RelativeLayout layoutAnalyzeAudio;

	/**
	 * initView sets this once from Realm. showShare, checkYesterday, loadSumData and
	 * onWindowFocusChanged dereference it without a null check.
	 */
	private SleepRecordRealm record;
	/**
	 * Created in initView only after a member is found; loadSumData formats the title date with
	 * it.
	 */
	private SimpleDateFormat dateFormat;
	private RecordDaySleepPrepareAdapter sleepPrepareAdapter;
	private RecordDayPhoneWakeAdapter phoneWakeAdapter;
	private RecordDayPlayItemAdapter playItemAdapter;
	private RecordAudioListAdapter recordAudioAdapter;
	/**
	 * Stays null if getMember throws or returns null, and in that case initView finishes the
	 * activity.
	 */
	private Member member;
	/**
	 * Both formatters use the device's default locale and time zone, so the clock times shown
	 * follow the device settings.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
	private SimpleDateFormat dateFormatShare = new SimpleDateFormat("yyyy/MM/dd");
	/**
	 * Stays -1 when the intent carries no "id" extra. The lookup in initView then matches only a
	 * record whose localID is -1.
	 */
	private int id = -1;

	/**
	 * The layout must be set before ButterKnife.bind, which looks up every bound id in it and
	 * throws if one is missing.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sleep_report_day);
		ButterKnife.bind(this);
	}

	/**
	 * Opens the share panel. record must already be loaded, because showShare reads its end time.
	 */
	@OnClick(R.id.tv_webview_share)
	public void onClickShareRecord() {
		showShare();
	}

	/**
	 * This goes through the class's own onBackPressed, so the player cleanup also runs for the
	 * title back button.
	 */
	@OnClick(R.id.tv_title_back)
	public void onClickBack() {
		onBackPressed();
	}



	/**
	 * Path of the most recent share image. Each share overwrites it with a new screenshot name
	 * from ScreenShot.
	 */
	private String savePath;
	/**
	 * initPlayer creates the player, and onBackPressed or onDestroy release it and set the field
	 * to null. playMusic creates a new one when the field is null.
	 */
	private MediaPlayer mMediaPlayer;

	/**
	 * onClickShareWay hands these message codes to handle, and handler matches them; each code
	 * selects one SHARE_MEDIA target.
	 */
	private static final int MGS_SHARE_PHOTO_QQ = 3;
	private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
	private static final int MGS_SHARE_PHOTO_WECHAT = 5;
	private static final int MGS_SHARE_PHOTO_QZONE = 6;
	private static final int MGS_SHARE_PHOTO_WEIBO = 205;
	@Bind(R.id.layout_share)
	RelativeLayout layoutShare;
	@Bind(R.id.layout_close_share)
	LinearLayout layoutCloseShare;
	@Bind(R.id.layout_share_view)
	View shareView;
	@Bind(R.id.tv_share_sleep_time)
	TextView tvShareSleepTime;
	@Bind(R.id.tv_share_wake_time)
	TextView tvShareWakeTime;
	@Bind(R.id.tv_share_sleep_duration)
	TextView tvShareSleepDuration;
	@Bind(R.id.tv_share_efficiency)
	TextView tvShareEfficiency;
	@Bind(R.id.img_share_icon)
	ImageView imgShareIcon;
	@Bind(R.id.tv_share_user_name)
	TextView tvShareUserName;
	@Bind(R.id.tv_share_date)
	TextView tvShareDate;
	@Bind(R.id.tv_share_count)
	TextView tvShareCount;

	/**
	 * The five cases run the same steps and differ only in the SHARE_MEDIA value passed on. Two of
	 * them disable the drawing cache before recycling the bitmap rather than after.
	 */
	@Override
	protected void handler(int what) {
		switch (what) {
			case MGS_SHARE_PHOTO_QQ:
				// shareView is null after unbind, so this check stops a late message from touching
				// cleared fields.
				if (shareView != null) {
					// Enabling and building the drawing cache renders the share card as currently
					// laid out into a bitmap. The bitmap is saved to a fresh screenshot path
					// before it is recycled.
					shareView.setDrawingCacheEnabled(true);
					shareView.buildDrawingCache();
					Bitmap bm = shareView.getDrawingCache();
					savePath = ScreenShot.getScreenShotName();
					Utils.savePic(bm, new File(savePath));
					bm.recycle();
					shareView.setDrawingCacheEnabled(false);
					// showLocalImage gets the saved path and this activity as listener, so
					// onResult or onError later report how the share went.
					showLocalImage(SHARE_MEDIA.QQ, savePath, this);
					// The panel and the blur are dismissed as soon as the share is handed off, the
					// same way the close button dismisses them.
					layoutShare.setVisibility(View.GONE);
					hideBlur();
				}
				break;
			case MGS_SHARE_PHOTO_WECHAT_MOMENT:
				if (shareView != null) {
					shareView.setDrawingCacheEnabled(true);
					shareView.buildDrawingCache();
					Bitmap bm = shareView.getDrawingCache();
					savePath = ScreenShot.getScreenShotName();
					Utils.savePic(bm, new File(savePath));
					bm.recycle();
					shareView.setDrawingCacheEnabled(false);
					showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, savePath, this);
					layoutShare.setVisibility(View.GONE);
					hideBlur();
				}
				break;
			case MGS_SHARE_PHOTO_WECHAT:
				if (shareView != null) {
					shareView.setDrawingCacheEnabled(true);
					shareView.buildDrawingCache();
					Bitmap bm = shareView.getDrawingCache();
					savePath = ScreenShot.getScreenShotName();
					Utils.savePic(bm, new File(savePath));
					bm.recycle();
					shareView.setDrawingCacheEnabled(false);
					showLocalImage(SHARE_MEDIA.WEIXIN, savePath, this);
					layoutShare.setVisibility(View.GONE);
					hideBlur();
				}
				break;
			case MGS_SHARE_PHOTO_QZONE:
				if (shareView != null) {
					shareView.setDrawingCacheEnabled(true);
					shareView.buildDrawingCache();
					Bitmap bm = shareView.getDrawingCache();
					savePath = ScreenShot.getScreenShotName();
					Utils.savePic(bm, new File(savePath));
					shareView.setDrawingCacheEnabled(false);
					bm.recycle();
					showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
					layoutShare.setVisibility(View.GONE);
					hideBlur();
				}
				break;
			case MGS_SHARE_PHOTO_WEIBO:
				if (shareView != null) {
					shareView.setDrawingCacheEnabled(true);
					shareView.buildDrawingCache();
					Bitmap bm = shareView.getDrawingCache();
					savePath = ScreenShot.getScreenShotName();
					Utils.savePic(bm, new File(savePath));
					shareView.setDrawingCacheEnabled(false);
					bm.recycle();
					showLocalImage(SHARE_MEDIA.SINA, savePath, this);
					layoutShare.setVisibility(View.GONE);
					hideBlur();
				}
				break;
		}
	}

	private void showShare() {
		// The panel is set INVISIBLE rather than VISIBLE and then passed to showView with 500,
		// which takes over revealing it.
		layoutShare.setVisibility(View.INVISIBLE);
		showView(layoutShare, 500);
		// The blur starts together with the panel instead of waiting for it.
		showBlur();
		try {
			// The member is fetched again here. Any exception, including one from a null member,
			// is swallowed so the panel still opens without an avatar or a name.
			Member member = BaseApplicationLike.getInstance().getMember();
			int avatarPlaceholder = R.mipmap.fenroren_user_default_avatar_sex_unknow;
			// Sex values 1 and 2 pick gendered default avatars, and every other value keeps the
			// unknown-sex placeholder. For example, sex 0 uses the unknown placeholder.
			switch (member.getSex()) {
				case 1:
					avatarPlaceholder = R.mipmap.fenroren_user_default_avatar_male;
					break;
				case 2:
					avatarPlaceholder = R.mipmap.fenroren_user_default_avatar_female;
					break;
			}
			// An empty avatar string, or the literal "/0", loads the placeholder resource itself.
			// Otherwise the avatar string is loaded, falls back to the placeholder on error, and
			// is transformed by GlideCircleTransform.
			Glide.with(SleepReportDayActivity.this)
					.load(TextUtils.isEmpty(member.getAvatar()) ||
							TextUtils.equals("/0", member.getAvatar()) ? avatarPlaceholder : member.getAvatar())
					.apply(new RequestOptions().placeholder(avatarPlaceholder)
							.error(avatarPlaceholder)
							.transform(new GlideCircleTransform(SleepReportDayActivity.this)))
					.into(imgShareIcon);
			tvShareUserName.setText(member.getName());
		} catch (Exception e) {
		}
		// The close listener is replaced on every call, so only one is attached. It hides the
		// panel and fades out the blur, just as a completed share does.
		layoutCloseShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				layoutShare.setVisibility(View.GONE);
				hideBlur();
			}
		});
		// The share date comes from the record's end time, formatted as year/month/day and
		// followed by the string resource FenroRenUtils picks for that weekday.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(record.getEndTime());
		tvShareDate.setText(dateFormatShare.format(calendar.getTimeInMillis()) + " " + getStringRes(FenroRenUtils.getDayOfWeekStringRes(calendar)));
	}

	/**
	 * Maps each share row's id to its message code. Any other id falls through without doing
	 * anything.
	 */
	@OnClick({R.id.layout_shareWeibo, R.id.layout_shareQzone, R.id.layout_shareWechat, R.id.layout_shareWechatMoment, R.id.layout_shareQQ})
	public void onClickShareWay(View view) {
		switch (view.getId()) {
			case R.id.layout_shareWeibo:
				handle(MGS_SHARE_PHOTO_WEIBO);
				break;
			case R.id.layout_shareQzone:
				handle(MGS_SHARE_PHOTO_QZONE);
				break;
			case R.id.layout_shareWechat:
				handle(MGS_SHARE_PHOTO_WECHAT);
				break;
			case R.id.layout_shareWechatMoment:
				handle(MGS_SHARE_PHOTO_WECHAT_MOMENT);
				break;
			case R.id.layout_shareQQ:
				handle(MGS_SHARE_PHOTO_QQ);
				break;
		}
	}

	@Bind(R.id.root)
	RelativeLayout rootView;
	@Bind(R.id.blurring_view)
	ImageView mBlurringView;

	/**
	 * Blurry captures rootView asynchronously with radius 25 and sampling 25 and writes the result
	 * into mBlurringView. The 500 ms linear fade-in starts at once rather than waiting for that
	 * capture to finish.
	 */
	private void showBlur() {
		Blurry.with(this).radius(25).sampling(25).async().capture(rootView).into(mBlurringView);
		ObjectAnimator alpha = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0f, 1f);
		alpha.setDuration(500);
		alpha.setInterpolator(new LinearInterpolator());
		alpha.start();
	}

	/**
	 * Fades the overlay out over 500 ms. The blurred image is left in the view at alpha 0 until
	 * the next showBlur replaces it.
	 */
	private void hideBlur() {
		ObjectAnimator alpha = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1f, 0f);
		alpha.setDuration(500);
		alpha.setInterpolator(new LinearInterpolator());
		alpha.start();
		// Clearing the listener and the clickable flag stops the faded overlay from consuming
		// taps.
		mBlurringView.setOnClickListener(null);
		mBlurringView.setClickable(false);
	}

	// Compares this record with the longest record (over 90 minutes) that ended on the previous day
	private void checkYesterday() {
		// The search window covers the whole calendar day before the record's end day. The upper
		// bound is 23:59:59 with the record's own milliseconds kept, and the lower bound is
		// 00:00:00.000. For example, a record ending at 07:10 searches the previous day from
		// 00:00:00.000 to 23:59:59.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(record.getEndTime());
		calendar.add(Calendar.DAY_OF_YEAR, -1);
		calendar.set(Calendar.HOUR_OF_DAY, 23);
		calendar.set(Calendar.MINUTE, 59);
		calendar.set(Calendar.SECOND, 59);
		long end = calendar.getTimeInMillis();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long start = calendar.getTimeInMillis();
		// Rows whose delete flag is not 0 are skipped. Sorting by duration in descending order
		// puts the longest qualifying record first, and first() reads it below.
		RealmResults<SleepRecordRealm> results = realm.where(SleepRecordRealm.class)
				.between("endTime", start, end)
				.equalTo("delete", 0)
				.greaterThan("duration", 90 * 60 * 1000)
				.findAllSorted("duration", Sort.DESCENDING);
		// With no qualifying record, all three comparisons show dashes and the divider switches to
		// its empty-state string.
		if (results.size() == 0) {
			tvStartCompareYesterday.setText("— — — —");
			tvDurationCompareYesterday.setText("— — — —");
			tvEndCompareYesterday.setText("— — — —");
			tvCompareDivider.setText(R.string.str_sleep_report_day_compare_yesterday_divider_empty);
		} else {
			SleepRecordRealm yesterdayRecord = results.first();
			long needCompareStart, yesterdayStart;
			// Copying YEAR, MONTH and DAY_OF_YEAR from the other record's start moves this
			// record's start time of day onto that date. The subtraction below therefore compares
			// clock times only.
			calendar.setTimeInMillis(yesterdayRecord.getStartTime());
			yesterdayStart = calendar.getTimeInMillis();
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_YEAR);
			calendar.setTimeInMillis(record.getStartTime());
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month);
			calendar.set(Calendar.DAY_OF_YEAR, day);
			needCompareStart = calendar.getTimeInMillis();
			// When only one of the two records crosses midnight, a plain subtraction would be off
			// by nearly a day. In that case each start is measured from its own midnight instead.
			if (Utils.sameDay(record.getStartTime(), record.getEndTime()) != Utils.sameDay(yesterdayRecord.getStartTime(), yesterdayRecord.getEndTime())) {
				// This record crosses midnight and the other does not. This start becomes a
				// negative offset before 23:59:59 and the other a positive offset after 00:00:00,
				// so the difference adds the two gaps. For example, 23:30 against 00:30 gives
				// about -30 min minus 30 min, roughly -1 h.
				if (!Utils.sameDay(record.getStartTime(), record.getEndTime())) {
					long needCompareTime = needCompareStart;
					calendar.set(Calendar.HOUR_OF_DAY, 23);
					calendar.set(Calendar.MINUTE, 59);
					calendar.set(Calendar.SECOND, 59);
					needCompareTime -= calendar.getTimeInMillis();
					calendar.setTimeInMillis(yesterdayStart);
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					yesterdayStart -= calendar.getTimeInMillis();
					needCompareStart = needCompareTime - yesterdayStart;
					// Results more than a day away in either direction are pulled back by 24 h.
					if (needCompareStart > 24 * 60 * 60 * 1000) {
						needCompareStart -= 24 * 60 * 60 * 1000;
					} else if (needCompareStart < -24 * 60 * 60 * 1000) {
						needCompareStart += 24 * 60 * 60 * 1000;
					}
				} else {
					// The mirror case: this record stays within one day and the other crossed
					// midnight. For example, this start at 00:20 against the other at 23:40 gives
					// about 20 min minus -20 min, roughly +40 min.
					long needCompareTime = needCompareStart;
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					needCompareTime -= calendar.getTimeInMillis();
					calendar.setTimeInMillis(yesterdayStart);
					calendar.set(Calendar.HOUR_OF_DAY, 23);
					calendar.set(Calendar.MINUTE, 59);
					calendar.set(Calendar.SECOND, 59);
					yesterdayStart -= calendar.getTimeInMillis();
					needCompareStart = needCompareTime - yesterdayStart;
					if (needCompareStart > 24 * 60 * 60 * 1000) {
						needCompareStart -= 24 * 60 * 60 * 1000;
					} else if (needCompareStart < -24 * 60 * 60 * 1000) {
						needCompareStart += 24 * 60 * 60 * 1000;
					}
				}
			} else {
				// Both records cross midnight or neither does, so the shifted clock times subtract
				// directly. For example, 23:50 against 23:30 gives +20 min.
				needCompareStart = needCompareStart - yesterdayStart;
			}
			// A gap of more than 90 * 60 * 1000 ms in either direction switches the text to the
			// highlight color.
			if (Math.abs(needCompareStart) > 60 * 90 * 1000) {
				tvStartCompareYesterday.setTextColor(Color.parseColor("#FF5F5F"));
			}
			// Only positive differences get an explicit "+"; zero and negative differences appear
			// exactly as Utils.getDurationTextEn formats them.
			tvStartCompareYesterday.setText(((needCompareStart > 0) ? "+" : "") + Utils.getDurationTextEn(needCompareStart));
			long needCompareEnd, yesterdayEnd;
			// End times go through the same steps, using the other record's end date and each
			// record's own midnight crossing.
			calendar.setTimeInMillis(yesterdayRecord.getEndTime());
			yesterdayEnd = calendar.getTimeInMillis();
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_YEAR);
			calendar.setTimeInMillis(record.getEndTime());
			calendar.set(Calendar.YEAR, year);
			calendar.set(Calendar.MONTH, month);
			calendar.set(Calendar.DAY_OF_YEAR, day);
			needCompareEnd = calendar.getTimeInMillis();
			if (Utils.sameDay(record.getStartTime(), record.getEndTime()) != Utils.sameDay(yesterdayRecord.getStartTime(), yesterdayRecord.getEndTime())) {
				if (!Utils.sameDay(record.getStartTime(), record.getEndTime())) {
					long needCompareTime = needCompareEnd;
					calendar.set(Calendar.HOUR_OF_DAY, 23);
					calendar.set(Calendar.MINUTE, 59);
					calendar.set(Calendar.SECOND, 59);
					needCompareTime -= calendar.getTimeInMillis();
					calendar.setTimeInMillis(yesterdayEnd);
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					yesterdayEnd -= calendar.getTimeInMillis();
					needCompareEnd = needCompareTime - yesterdayEnd;
					if (needCompareEnd > 24 * 60 * 60 * 1000) {
						needCompareEnd -= 24 * 60 * 60 * 1000;
					} else if (needCompareEnd < -24 * 60 * 60 * 1000) {
						needCompareEnd += 24 * 60 * 60 * 1000;
					}
				} else {
					long needCompareTime = needCompareEnd;
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					calendar.set(Calendar.MINUTE, 0);
					calendar.set(Calendar.SECOND, 0);
					needCompareTime -= calendar.getTimeInMillis();
					calendar.setTimeInMillis(yesterdayEnd);
					calendar.set(Calendar.HOUR_OF_DAY, 23);
					calendar.set(Calendar.MINUTE, 59);
					calendar.set(Calendar.SECOND, 59);
					yesterdayEnd -= calendar.getTimeInMillis();
					needCompareEnd = needCompareTime - yesterdayEnd;
					if (needCompareEnd > 24 * 60 * 60 * 1000) {
						needCompareEnd -= 24 * 60 * 60 * 1000;
					} else if (needCompareEnd < -24 * 60 * 60 * 1000) {
						needCompareEnd += 24 * 60 * 60 * 1000;
					}
				}
			} else {
				needCompareEnd = needCompareEnd - yesterdayEnd;
			}
			if (Math.abs(needCompareEnd) > 60 * 90 * 1000) {
				tvEndCompareYesterday.setTextColor(Color.parseColor("#FF5F5F"));
			}
			tvEndCompareYesterday.setText(((needCompareEnd > 0) ? "+" : "") + Utils.getDurationTextEn(needCompareEnd));
			// The query guarantees that the other record lasted over 90 minutes, so the divisor is
			// never zero. For example, 8 h against 6 h gives a rate of 0.333, shown as "+33%(+",
			// then the 2 h difference as formatted, then ")".
			double rate = (double) (record.getDuration() - yesterdayRecord.getDuration()) / yesterdayRecord.getDuration();
			tvDurationCompareYesterday.setText((((record.getDuration() - yesterdayRecord.getDuration()) > 0) ? "+" : "")
					+ Math.round(100 * rate) + "%(" + (((record.getDuration() - yesterdayRecord.getDuration()) > 0) ? "+" : "")
					+ Utils.getDurationTextEn(record.getDuration() - yesterdayRecord.getDuration()) + ")");
		}
	}

	/**
	 * Nothing is wired here; clicks come from ButterKnife bindings and from the close listener in
	 * showShare.
	 */
	@Override
	protected void setListener() {

	}

	@Bind(R.id.tv_sleep_or_dream)
	TextView tvAnalyzeSleepOrDreamTime;
	@Bind(R.id.tv_sleep_or_dream_compare)
	TextView tvAnalyzeSleepOrDreamTimeComPare;
	@Bind(R.id.tv_analyze_low_sleep)
	TextView tvAnalyzeLowSleep;
	@Bind(R.id.tv_analyze_low_sleep_compare)
	TextView tvAnalyzeLowSleepComPare;
	@Bind(R.id.tv_analyze_deep_sleep)
	TextView tvAnalyzeDeepSleep;
	@Bind(R.id.tv_analyze_deep_sleep_compare)
	TextView tvAnalyzeDeepSleepComPare;
	@Bind(R.id.tv_score)
	TextView tvScore;

	/**
	 * All report loading happens here, and the order matters. imgStars is built from bound views,
	 * record must be set before loadSumData and checkYesterday, and dateFormat must be created
	 * before loadSumData.
	 */
	@Override
	protected void initView() {
		initPlayer();
		// The player and the Otto registration are set up before the member check, so the release
		// and unregister in onDestroy still pair with them when the activity finishes early.
		OttoBus.getInstance().register(this);
		imgStars = new ImageView[]{imgStar1, imgStar2, imgStar3, imgStar4, imgStar5};
		try {
			member = BaseApplicationLike.getInstance().getMember();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (member == null) {
			finish();
		} else {
			dateFormat = new SimpleDateFormat("yyyy.MM.dd");
			StatusBarUtils.statusBarLightMode(this, false);
			StatusBarUtil.setTranslucentForImageView(SleepReportDayActivity.this, 0, layoutNeedOffset);
			// The record's local id arrives as the "id" int extra.
			id = getIntent().getIntExtra("id", -1);
			tvWebviewShare.setVisibility(View.VISIBLE);
			imgTitleRightButton.setImageResourceGlide(R.mipmap.fenroren_list_menu_icon_share);
			imgTitleRightButton.setColorFilter(Color.WHITE);
			// The activity closes with a toast when the table is empty or no row has this localID,
			// and the report is not filled.
			if (realm.where(SleepRecordRealm.class).findAll().size() == 0 || realm.where(SleepRecordRealm.class).equalTo("localID", id)
					.findAll().size() == 0) {
				finish();
				Utils.showToast(this, "记录不存在");
			} else {
				record = realm.where(SleepRecordRealm.class).equalTo("localID", id).findFirst();
				// Each JSON column is parsed in its own try block. A malformed column skips only
				// its own setter, and the remaining columns still load.
				try {
					record.setActionItems(JSON.parseArray(record.getActionItemsJSON(), SleepDetectStopData.class));
				} catch (Exception e) {

				}
				try {
					record.setThingItems(JSON.parseArray(record.getThingItemsJSON(), SleepPrepareItem.class));
				} catch (Exception e) {

				}
				try {
					record.setMusicList(JSON.parseArray(record.getMusicListJSON(), SleepMusicRecord.class));
				} catch (Exception e) {

				}
				try {
					record.setVoiceItems(JSON.parseArray(record.getVoiceItemsJSON(), VoiceItem.class));
				} catch (Exception e) {

				}
				try {
					record.getStatusItemsJSON();
					record.setStatusItems(JSON.parseArray(record.getStatusItemsJSON(), SleepStatusItem.class));
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					record.setVoiceAnalyzeItem(JSON.parseObject(record.getVoiceAnalyzeItemJSON(), VoiceAnalyzeItem.class));
				} catch (Exception e) {

				}
				// The summary counts voice type 1 in snoringCount and type 2 in dreamCount, and
				// type 3 does not affect the text. For example, types [1, 1, 2] give dream 1 and
				// snoring 2, so the first template receives "1" and "2".
				if (!ListUtils.isEmpty(record.getVoiceItems())) {
					int dreamCount = 0;
					int snoringCount = 0;
					int bgVoiceCount = 0;
					for (VoiceItem voice : record.getVoiceItems()) {
						switch (voice.getVoiceType()) {
							case 1://打鼾
								snoringCount++;
								break;
							case 2://说梦话
								dreamCount++;
								break;
							case 3:
								bgVoiceCount++;
								break;
						}
					}
					if (dreamCount > 0 && snoringCount > 0) {
						tvRecordAudioDetails.setText(getResources().getString(R.string.str_sleep_record_audio_details_title,
								String.valueOf(dreamCount),
								String.valueOf(snoringCount)));
					} else if (dreamCount > 0) {
						tvRecordAudioDetails.setText(getResources().getString(R.string.str_sleep_record_audio_details_title2,
								String.valueOf(dreamCount)));
					} else if (snoringCount > 0) {
						tvRecordAudioDetails.setText(getResources().getString(R.string.str_sleep_record_audio_details_title3,
								String.valueOf(snoringCount)));
					} else {
						tvRecordAudioDetails.setText("");
					}
					// The adapter exists only when there are voice items. Otherwise
					// recordAudioAdapter stays null, and the player callbacks check for that.
					recordAudioAdapter = new RecordAudioListAdapter(this, record.getVoiceItems(), null, getSupportFragmentManager());
					rvRecordAudioList.setAdapter(recordAudioAdapter);
					rvRecordAudioList.setLayoutManager(new LinearLayoutManager(this));
				}
				if (record.getVoiceAnalyzeItem() != null) {
					// A zero total hides the analysis panel, but the analysis texts below are
					// still filled.
					if (record.getVoiceAnalyzeItem().getAllDuration() == 0) {
						layoutAnalyze.setVisibility(View.GONE);
					}
					// Each analysis duration is multiplied by 1000L into the same millisecond unit
					// that the formatter receives elsewhere in this class.
					tvAnalyzeSleepOrDreamTime.setText(Utils.getDurationTextEn(record.getVoiceAnalyzeItem().getDreamDuration() * 1000l));
					tvAnalyzeLowSleep.setText(Utils.getDurationTextEn(record.getVoiceAnalyzeItem().getLightSleepDuration() * 1000l));
					tvAnalyzeDeepSleep.setText(Utils.getDurationTextEn(record.getVoiceAnalyzeItem().getDeepSleepDuration() * 1000l));
					// This is the only place the undetected row becomes visible, and only when the
					// unknown duration is positive.
					if (record.getVoiceAnalyzeItem().getUnknownDuration() > 0) {
						layoutUndetected.setVisibility(View.VISIBLE);
						tvUndetected.setText(Utils.getDurationTextEn(record.getVoiceAnalyzeItem().getUnknownDuration() * 1000l));
					}
					int sleepCount = record.getVoiceAnalyzeItem().getDreamDuration()
							+ record.getVoiceAnalyzeItem().getLightSleepDuration() +
							record.getVoiceAnalyzeItem().getDeepSleepDuration();
					columnarView.setStartAndEndTime(record.getVoiceAnalyzeItem().getSleepTime(), record.getVoiceAnalyzeItem().getWakeTime());

					tvAnalyzeSleepOrDreamTimeComPare.setText(record.getVoiceAnalyzeItem().getDreamPercentString() + " " +
							FenroRenUtils.getSleepProportionDes(this, record.getVoiceAnalyzeItem().getDreamPercentDesc()));
					tvAnalyzeLowSleepComPare.setText(record.getVoiceAnalyzeItem().getLightPercentString() + " " +
							FenroRenUtils.getSleepProportionDes(this, record.getVoiceAnalyzeItem().getLightPercentDesc()));
					tvAnalyzeDeepSleepComPare.setText(record.getVoiceAnalyzeItem().getDeepPercentString() + " " +
							FenroRenUtils.getSleepProportionDes(this, record.getVoiceAnalyzeItem().getDeepPercentDesc()));
					// A star count of 0 switches to a score computed from phone-wake time. Any
					// other value is read on a half-star scale.
					int score = record.getVoiceAnalyzeItem().getStarCount();
					if (score == 0) {
						long dayStopTime = 0;
						for (SleepDetectStopData stopData : record.getActionItems()) {
							dayStopTime += stopData.getDuration();
						}
						// Efficiency is the fraction of the record not spent in phone-wake stops,
						// floored at 0. For example, 8 h with 48 min of stops gives 0.9, a score
						// of 90. A zero duration gives 0/0 = NaN, which Math.round turns into 0.
						float efficiency = (float) (record.getDuration() - dayStopTime < 0 ? 0 : (record.getDuration() - dayStopTime)) / record.getDuration();
						score = Math.round(100 * efficiency);
						// Each full 20 points fills one star, and the next star reflects the
						// remainder: below 7 empty, below 14 half, otherwise full. For example, 73
						// fills three stars with 13 left over, so the fourth star is half and the
						// fifth empty. A score of 100 fills all five stars, and no partial star is
						// reached.
						int starActive = score / 20;
						for (int i = 0; i < imgStars.length; i++) {
							if (i <= starActive - 1) {
								imgStars[i].setImageResource(R.mipmap.icon_star_active);
							} else if (i == starActive) {
								if (score % 20 < 7) {
									imgStars[i].setImageResource(R.mipmap.icon_star_default);
								} else if (score % 20 < 14) {
									imgStars[i].setImageResource(R.mipmap.icon_star_half);
								} else {
									imgStars[i].setImageResource(R.mipmap.icon_star_active);
								}
							} else {
								imgStars[i].setImageResource(R.mipmap.icon_star_default);
							}
						}
						tvScore.setText(String.valueOf(score));
					} else {
						// Here score / 2 stars are filled, and an odd score adds a half star. For
						// example, 7 fills three stars, makes the fourth half and leaves the fifth
						// empty.
						int starActive = score / 2;
						for (int i = 0; i < imgStars.length; i++) {
							if (i <= starActive - 1) {
								imgStars[i].setImageResource(R.mipmap.icon_star_active);
							} else if (i == starActive) {
								if (score % 2 == 1) {
									imgStars[i].setImageResource(R.mipmap.icon_star_half);
								} else {
									imgStars[i].setImageResource(R.mipmap.icon_star_default);
								}
							} else {
								imgStars[i].setImageResource(R.mipmap.icon_star_default);
							}
						}
						// The text shows getSleepScore, which is a different value from the star
						// count used for the stars.
						tvScore.setText(String.valueOf(record.getVoiceAnalyzeItem().getSleepScore()));
					}
				} else {
					layoutAnalyze.setVisibility(View.GONE);
				}
				if (ListUtils.isEmpty(record.getVoiceItems())) {
					layoutRecordAudioEmpty.setVisibility(View.VISIBLE);
				} else {
					layoutRecordAudioEmpty.setVisibility(View.GONE);
				}
				// Each preparation item's display name comes from the SleepPrepareModel row with
				// the same prepare_id, or is blank when no such row exists.
				for (SleepPrepareItem prepareItem : record.getThingItems()) {
					if (realm.where(SleepPrepareModel.class).equalTo("prepare_id", prepareItem.getID()).findAll().size() > 0) {
						prepareItem.setName(realm.where(SleepPrepareModel.class).equalTo("prepare_id", prepareItem.getID())
								.findFirst().getPrepare_title());
					} else {
						prepareItem.setName("");
					}
				}
				// The music section counts as empty only when both the parsed list and the flat
				// music-name field are empty.
				if (ListUtils.isEmpty(record.getMusicList()) && TextUtils.isEmpty(record.getMusicNames())) {
					layoutSleepPrepareMusicItem.setVisibility(View.GONE);
					layoutMusicItemEmpty.setVisibility(View.VISIBLE);
				} else {
					iconSleepMusicCorner.setVisibility(View.GONE);
					layoutSleepPrepareMusicItem.setVisibility(View.VISIBLE);
					layoutMusicItemEmpty.setVisibility(View.GONE);

					// A record that holds only the flat music fields gets a one-item list built
					// from them, so the total and the adapter below handle both storage forms the
					// same way.
					if (!TextUtils.isEmpty(record.getMusicNames()) && ListUtils.isEmpty(record.getMusicList())) {
						List<SleepMusicRecord> listRecord = new ArrayList<>();
						listRecord.add(new SleepMusicRecord(record.getMusicNames(), record.getMusicIDs(), record.getMusicType(),
								record.getPlayMusicEndTime(), record.getPlayMusicStartTime()));

						record.setMusicList(listRecord);
					}
					// The total play time adds end minus start for each track. For example, tracks
					// of 20 min and 15 min report 2 tracks and 35 min.
					long duration = 0;
					for (SleepMusicRecord temp : record.getMusicList()) {
						duration += temp.getPlayMusicEndTime() - temp.getPlayMusicStartTime();
					}
					tvPlayDetails.setText(getResources().getString(R.string.str_sleep_record_total_play,
							String.valueOf(record.getMusicList().size()), Utils.getDurationTextEn(duration)));
				}

				if (ListUtils.isEmpty(record.getThingItems())) {
					layoutSleepPrepareItem.setVisibility(View.GONE);
					layoutPrepareItemEmpty.setVisibility(View.VISIBLE);
				} else {
					iconSleepPrepareCorner.setVisibility(View.GONE);
					layoutSleepPrepareItem.setVisibility(View.VISIBLE);
					layoutPrepareItemEmpty.setVisibility(View.GONE);
					// The preparation total adds each item's duration, and the item count comes
					// from the same list.
					long duration = 0;
					for (SleepPrepareItem temp : record.getThingItems()) {
						duration += temp.getDuration();
					}
					tvSleepPrepareTitle.setText(getResources().getString(R.string.str_sleep_record_total_prepare,
							String.valueOf(record.getThingItems().size()), Utils.getDurationTextEn(duration)));
				}

				if (ListUtils.isEmpty(record.getActionItems())) {
					layoutSleepPrepareOpenPhone.setVisibility(View.GONE);
					layoutOpenPhoneEmpty.setVisibility(View.VISIBLE);
				} else {
					layoutSleepPrepareOpenPhone.setVisibility(View.VISIBLE);
					layoutOpenPhoneEmpty.setVisibility(View.GONE);
					iconSleepOpenPhoneCorner.setVisibility(View.GONE);
				}
				// The adapters receive the record's lists directly: the preparation items renamed
				// above and the music list that may have just been built.
				sleepPrepareAdapter = new RecordDaySleepPrepareAdapter(this, record.getThingItems());
				rvSleepPrepareList.setAdapter(sleepPrepareAdapter);
				rvSleepPrepareList.setLayoutManager(new LinearLayoutManager(this));
				phoneWakeAdapter = new RecordDayPhoneWakeAdapter(this, record.getActionItems());
				rvWakePhoneList.setAdapter(phoneWakeAdapter);
				rvWakePhoneList.setLayoutManager(new LinearLayoutManager(this));
				playItemAdapter = new RecordDayPlayItemAdapter(this, record.getMusicList());
				rvSleepMusicList.setAdapter(playItemAdapter);
				rvSleepMusicList.setLayoutManager(new LinearLayoutManager(this));
				// The scroll to the top is deferred by 200 ms through Utils.delayLoad rather than
				// done immediately, and completion and errors are ignored.
				Utils.delayLoad(200, new Observer<Long>() {
					@Override
					public void onCompleted() {

					}

					@Override
					public void onError(Throwable throwable) {

					}

					@Override
					public void onNext(Long aLong) {
						scrollView.scrollTo(0, 0);
					}
				});
				loadSumData();
				long sumPhoneWakeTime = 0;
				for (SleepDetectStopData phoneWake : record.getActionItems()) {
					sumPhoneWakeTime += phoneWake.getDuration();
				}
				tvSleepWakePhoneSummary.setText(getResources().getString(R.string.str_sleep_week_record_wake_phone_summary,
						String.valueOf(record.getActionItems().size()), Utils.getDurationTextEn(sumPhoneWakeTime)));
				// Counts this user's records that started no later than this one, this one
				// included; the share card shows the result. For example, with 12 earlier records
				// the card shows 13.
				int count = realm.where(SleepRecordRealm.class).equalTo("userId", member.getId()).lessThanOrEqualTo("startTime", record.getStartTime()).findAll().size();

				tvShareSleepTime.setText(record.getStartTime() > 0 ? timeFormat.format(new Date(record.getStartTime())) : "--");
				tvShareWakeTime.setText(record.getEndTime() > 0 ? timeFormat.format(new Date(record.getEndTime())) : "--");
				tvShareSleepDuration.setText(Utils.getDurationTextEn(record.getDuration()));
				// The share card repeats the same scoring, so the stars receive the same images as
				// above and the number goes to tvShareEfficiency. Without an analysis item the
				// score here starts at 0, which always selects the phone-wake fallback.
				int score = record.getVoiceAnalyzeItem() != null ? record.getVoiceAnalyzeItem().getStarCount() : 0;
				if (score == 0) {
					long dayStopTime = 0;
					for (SleepDetectStopData stopData : record.getActionItems()) {
						dayStopTime += stopData.getDuration();
					}
					float efficiency = (float) (record.getDuration() - dayStopTime < 0 ? 0 : (record.getDuration() - dayStopTime)) / record.getDuration();
					score = Math.round(100 * efficiency);
					int starActive = score / 20;
					for (int i = 0; i < imgStars.length; i++) {
						if (i <= starActive - 1) {
							imgStars[i].setImageResource(R.mipmap.icon_star_active);
						} else if (i == starActive) {
							if (score % 20 < 7) {
								imgStars[i].setImageResource(R.mipmap.icon_star_default);
							} else if (score % 20 < 14) {
								imgStars[i].setImageResource(R.mipmap.icon_star_half);
							} else {
								imgStars[i].setImageResource(R.mipmap.icon_star_active);
							}
						} else {
							imgStars[i].setImageResource(R.mipmap.icon_star_default);
						}
					}
					tvShareEfficiency.setText(String.valueOf(score));
				} else {
					int starActive = score / 2;
					for (int i = 0; i < imgStars.length; i++) {
						if (i <= starActive - 1) {
							imgStars[i].setImageResource(R.mipmap.icon_star_active);
						} else if (i == starActive) {
							if (score % 2 == 1) {
								imgStars[i].setImageResource(R.mipmap.icon_star_half);
							} else {
								imgStars[i].setImageResource(R.mipmap.icon_star_default);
							}
						} else {
							imgStars[i].setImageResource(R.mipmap.icon_star_default);
						}
					}
					tvShareEfficiency.setText(String.valueOf(record.getVoiceAnalyzeItem().getSleepScore()));
				}
				tvShareCount.setText(getResources().getString(R.string.str_sleep_share_count, count));

				// Runs last because it needs record and reads the bound comparison views.
				checkYesterday();
			}
		}
	}

	/**
	 * Runs on every focus change, gained or lost, and gives the chart freshly converted data each
	 * time. The status items are also logged as JSON at error level.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!ListUtils.isEmpty(record.getStatusItems())) {
			Log.e("SleepReport", JSON.toJSONString(record.getStatusItems()));
			int[] drawDatas = toDrawDatas(record.getStatusItems());
			columnarView.setDrawData(drawDatas);
		}
	}

	/**
	 * Packs the items into adjacent pairs of status and duration / 60, with truncating division.
	 * For example, items (1, 150) and (2, 59) give [1, 2, 2, 0].
	 */
	private int[] toDrawDatas(List<SleepStatusItem> list) {
		int length = list.size();
		int[] drawDatas = new int[length * 2];
		for (int i = 0; i < length; i++) {
			drawDatas[i * 2] = list.get(i).getStatus();
			drawDatas[i * 2 + 1] = (int) (list.get(i).getDuration() / 60);
		}
		return drawDatas;
	}

	/**
	 * Maps source codes 0, 1 and 2 to fixed labels; any other code returns an empty string.
	 */
	private String getMusicFrom(int from) {
		String s = "";
		switch (from) {
			case 0:
				s = "氛围音";
				break;
			case 1:
				s = "个人收藏";
				break;
			case 2:
				s = "引导语";
				break;
		}
		return s;
	}

	private void loadSumData() {
		// A start or end time of 0 or less shows "--" instead of a clock time.
		tvSleepTime.setText(record.getStartTime() > 0 ? timeFormat.format(new Date(record.getStartTime())) : "--");
		tvWakeTime.setText(record.getEndTime() > 0 ? timeFormat.format(new Date(record.getEndTime())) : "--");
		tvSleepDuration.setText(Utils.getDurationTextEn(record.getDuration()));
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(record.getEndTime());
		// The title combines the app name with the end date, so a night that began before midnight
		// is titled by the day it ended.
		tvTitleTitle.setText(getResources().getString(R.string.app_name_raw) + " - " + dateFormat.format(new Date(calendar.getTimeInMillis())));
	}

	/**
	 * getGreetingText picks from this array by hour bucket, so the order of entries matters.
	 */
	private int[] greetingStrings = {
			R.string.str_good_morning1,
			R.string.str_good_morning2,
			R.string.str_good_morning,
			R.string.str_good_morning3,
			R.string.str_good_noon,
			R.string.str_good_afternoon,
			R.string.str_good_evening,
			R.string.str_good_night,
	};

	/**
	 * Hours 1 to 4 give index 0. Hour 0 fails the first test and, like hour 5, gets index 1. Hours
	 * 6-7 give 2, 8-10 give 3, 11-12 give 4, 13-16 give 5, 17 gives 6, and 18 onward gives 7.
	 */
	private String getGreetingText(int hour) {
		return hour > 0 && hour < 5 ? getStringRes(greetingStrings[0]) :
				hour < 6 ? getStringRes(greetingStrings[1]) :
						hour < 8 ? getStringRes(greetingStrings[2]) :
								hour < 11 ? getStringRes(greetingStrings[3]) :
										hour < 13 ? getStringRes(greetingStrings[4]) :
												hour < 17 ? getStringRes(greetingStrings[5]) :
														hour < 18 ? getStringRes(greetingStrings[6]) :
																getStringRes(greetingStrings[7]);
	}

	@Override
	public void onStart(SHARE_MEDIA share_media) {

	}

	/**
	 * Receives the outcome of a share started from handler; only success and error show a toast.
	 */
	@Override
	public void onResult(SHARE_MEDIA share_media) {
		Utils.showToast(this, getStringRes(R.string.str_share_success));
	}

	@Override
	public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		Utils.showToast(this, getStringRes(R.string.str_share_error));
	}

	@Override
	public void onCancel(SHARE_MEDIA share_media) {

	}

	/**
	 * Playback uses the music stream at full volume. When a clip completes, progress polling stops
	 * and the adapter's playing flag, path and time are reset.
	 */
	private void initPlayer() {
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mMediaPlayer.setVolume(1.0f, 1.0f);
		mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				handler.removeCallbacks(runnable);
				if (recordAudioAdapter != null) {
					recordAudioAdapter.setPlaying(false);
					recordAudioAdapter.setPlayingPath("");
					recordAudioAdapter.setPlayingTime(0, 0);
				}
			}
		});
	}

	private String currentPath;

	private void playMusic(String path) {
		if (mMediaPlayer == null) {
			initPlayer();
		}
		currentPath = path;
		// reset puts the player back in the idle state, the only state in which setDataSource is
		// allowed, whatever it was doing before.
		mMediaPlayer.reset();
		try {
			mMediaPlayer.setDataSource(currentPath);
		} catch (IOException e) {
			e.printStackTrace();
			// When the path cannot be opened, polling stops and currentPath is cleared. Tapping
			// the same clip again then retries through playMusic instead of toggling.
			handler.removeCallbacks(runnable);
			currentPath = null;
			return;
		}
		// Playback and polling begin only after the asynchronous preparation completes.
		mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				mMediaPlayer.start();
				handler.post(runnable);
			}
		});
		mMediaPlayer.prepareAsync();
		// Polling left over from the previous clip is cancelled here until onPrepared posts it
		// again.
		handler.removeCallbacks(runnable);
	}

	/**
	 * super runs first; then polling stops and the player is stopped, reset, released and cleared.
	 * If any of those calls throws, the rest are skipped and the field stays set, so onDestroy
	 * still releases the player.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		handler.removeCallbacks(runnable);
		try {
			if (mMediaPlayer != null) {
				mMediaPlayer.stop();
				mMediaPlayer.reset();
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * The Handler is created together with the activity, so it posts to the main thread; both the
	 * progress runnable and the player callbacks use it.
	 */
	private Handler handler = new Handler();

	/**
	 * Undoes the Otto registration from initView and releases the player if onBackPressed has not
	 * already done so.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		OttoBus.getInstance().unregister(this);
		handler.removeCallbacks(runnable);
		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	/**
	 * Otto delivers clip taps here. A tap on the current clip toggles pause and resume and
	 * restarts polling on resume; a tap on any other clip starts it through playMusic.
	 */
	@Subscribe
	public void subRecordAudioClickModel(RecordAudioClickModel audioClickModel) {
		// Before the first clip plays, currentPath is null, so a first tap with a non-null path
		// always reaches playMusic.
		if (TextUtils.equals(currentPath, audioClickModel.getPath())) {
			if (mMediaPlayer.isPlaying()) {
				mMediaPlayer.pause();
			} else {
				mMediaPlayer.start();
				handler.post(runnable);
			}
		} else {
			playMusic(audioClickModel.getPath());
		}
	}

	/**
	 * Sends the current path, playing flag, position and length to the adapter, and reschedules
	 * itself every 200 ms while the clip plays. After a pause, the next run records the paused
	 * state and stops rescheduling.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (mMediaPlayer != null && recordAudioAdapter != null) {
				recordAudioAdapter.setPlayingPath(currentPath);
				recordAudioAdapter.setPlaying(mMediaPlayer.isPlaying());
				recordAudioAdapter.setPlayingTime(mMediaPlayer.getCurrentPosition(), mMediaPlayer.getDuration());
				if (mMediaPlayer.isPlaying()) {
					handler.postDelayed(runnable, 200);
				}
			}
		}
	};
	@Bind(R.id.tv_record_audio_details)
	TextView tvRecordAudioDetails;
	@Bind(R.id.rv_record_audio_list)
	RecyclerView rvRecordAudioList;
	/**
	 * The five star views in display order, built in initView before any score is drawn.
	 */
	private ImageView[] imgStars;
}
