/*
 * Membership purchase screen with three tab fragments in a ViewPager and a MagicIndicator tab bar
 * above them. onCreate reads the starting tab and builds the fragments, reusing any that the
 * fragment manager restored. It then logs a visit event chosen by the current activity's class,
 * and half a second later asks for login if needed. While started, the screen listens to the music
 * service and pushes play state into all three fragments, each cast to IShowMoreView. Back presses
 * show a retention dialog at most once per 24 hours per tab, and otherwise finish. On finish, a
 * VIP member gets RESULT_OK and an alreadyVip event.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.ui.SimplePagerAdapter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.MusicConfigUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.ResourceUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.dialog.RetainCancelPayDialog;
import com.ixlanex.brainmusic.ui.fragment.BabyTabFragment;
import com.ixlanex.brainmusic.ui.fragment.VipTabFragment;
import com.ixlanex.brainmusic.ui.fragment.VoiceTabFragment;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.home.inter.IShowMoreView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerChangeColorIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class NewVipJoinV2Activity extends BaseActivity {
	/**
	 * Fully qualified class names matched in visitVipCenter against the current activity's class
	 * to pick the referer label. Moving or renaming one of those classes makes it fall through to
	 * the default label.
	 */
	public static final String COUPONS_LIST = "com.ixlanex.brainmusic.ui.activity.CouponsListActivity";
	public static final String ADJUST_BRAIN = "com.ixlanex.brainmusic.view.player.AdjustBrainV2Activity";
	public static final String ADJUST_MUSIC = "com.ixlanex.brainmusic.view.player.AdjustMusicV2Activity";
	public static final String ARTICLE_INFO = "com.ixlanex.brainmusic.ui.activity.ArticleInfoActivity";
	public static final String SMALL_COURSE = "com.fenroren.guidegoodsleep.ui.GuideGoodSleepItemDetailActivity";
	public static final String BIG_COURSE = "com.fenroren.guidegoodsleep.ui.GuideGoodSleepCoursesActivity";
	public static final String POINTS_CENTER = "com.ixlanex.brainmusic.ui.activity.PointsCenterActivity";
	public static final String SEARCH = "com.ixlanex.brainmusic.ui.activity.SearchActivity";
	public static final String APP_ICON_CONFIG = "com.ixlanex.brainmusic.appicon.ui.activity.AppIconConfigActivity";
	/**
	 * Request code passed to LoginUtils.doLogin. onActivityResult hands every result, this one
	 * included, to all tab fragments.
	 */
	public static final int REQUEST_LOGIN = 6606;
	public static final String SELECT_PLAYLIST = "com.ixlanex.brainmusic.ui.activity.SelectPlayListActivity";
	public static final String MAIN = "com.ixlanex.brainmusic.ui.activity.MainActivity";
	public static final String MY_PLAYLIST = "com.ixlanex.brainmusic.view.NoisePlayListActivity";
	public static final String SLEEP_REPORT = "com.ixlanex.brainmusic.ui.activity.SleepReportListActivity";

	/**
	 * The generated binder in the same package writes these fields directly, so they cannot be
	 * private. ButterKnife.unbind in onDestroy sets them back to null.
	 */
	ViewPager mViewPager;
	View mTitleView;

	MagicIndicator mMagicIndicator;

	/**
	 * Latest dialog created by checkShowDialog, kept so onDestroy can dismiss it if it is still
	 * showing.
	 */
	private RetainCancelPayDialog retainCancelPayDialog;

	/**
	 * Starting tab taken from the "vip.index.tab" extra, default 0. visitVipCenter also uses it:
	 * value 2 adds the visit_bb_card_page event.
	 */
	private int indexTab = 0;
	private String goods_badge_text;
	/**
	 * Overwritten in initView, with -1 when the extra is absent, and passed to every tab fragment
	 * in their shared argument bundle.
	 */
	private int goods_id = 0;
	/**
	 * Fixed order: vip, voice, baby, matching tabTitles. updatePlayerView uses indexes 0 to 2, and
	 * goMore and checkShowDialog use the current page, so the order must not change.
	 */
	private List<Fragment> mFragmentList = new ArrayList<>();
	private List<String> tabTitles = new ArrayList<>();
	/**
	 * Each playback callback delivers only one of metadata or state, so the other is taken from
	 * these cached values.
	 */
	private MediaMetadata mMediaMetadata;
	private PlaybackState mPlaybackState;
	/**
	 * Registered in onStart and removed in onStop, so playback updates only arrive while the
	 * activity is started.
	 */
	private final PlaybackCallback playbackCallback = new PlaybackCallback() {
		@Override
		public void onPlaybackStateChanged(PlaybackState state) {
			updatePlayerView(mMediaMetadata, state);
		}

		@Override
		public void onMetadataChanged(MediaMetadata metadata) {
			updatePlayerView(metadata, mPlaybackState);
		}
	};

	/**
	 * Hands the action to the fragment on the visible page. That fragment must implement
	 * IShowMoreView, or the cast throws.
	 */
	public void goMore() {
		IShowMoreView iShowMoreView = (IShowMoreView) mFragmentList.get(mViewPager.getCurrentItem());
		iShowMoreView.showMore();
	}

	public void goBack() {
		checkShowDialog();
	}

	/**
	 * Stores both arguments, works out whether anything is playing, and sends the result to all
	 * three fragments. Both arguments are used without null checks. mFragmentList must already
	 * hold three entries; initView fills it during onCreate, before onResume calls this.
	 */
	public void updatePlayerView(MediaMetadata mediaMetadata, PlaybackState playbackState) {
		mMediaMetadata = mediaMetadata;
		mPlaybackState = playbackState;
		boolean isPlaying;
		// A white-noise mix counts as playing when at least one of its cells is playing, checked
		// by id. Other media use the overall state.
		if (mediaMetadata.isWhiteNoise()) {
			if (ListUtils.isNotEmpty(mediaMetadata.getCellMetadataList())) {
				isPlaying = false;
				// playing as soon as any cell is playing
				for (CellMetadata cellMetadata : mediaMetadata.getCellMetadataList()) {
					// Once isPlaying is true, this condition is false, so later cells cannot reset
					// it. Example with cells A stopped, B playing, C stopped: after A it is false,
					// after B true, after C still true.
					if (!isPlaying && !playbackState.isPlayingById(cellMetadata.getId())) {
						isPlaying = false;
						continue;
					}
					isPlaying = true;
				}
			} else {
				isPlaying = false;
			}
		} else {
			isPlaying = playbackState.isPlaying();
		}
		// Stays 0 when the media id is empty or not a number. For example, "abc" makes parseInt
		// throw, the stack trace is printed, and 0 is sent.
		int soundId = 0;
		try {
			if (!TextUtils.isEmpty(mediaMetadata.getMediaId())) {
				soundId = Integer.parseInt(mediaMetadata.getMediaId());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// state 3: playing
		((IShowMoreView) mFragmentList.get(0)).updateMusicState(mediaMetadata.getFuncType(), soundId, isPlaying, playbackState.getState() == 3);
		((IShowMoreView) mFragmentList.get(1)).updateMusicState(mediaMetadata.getFuncType(), soundId, isPlaying, playbackState.getState() == 3);
		((IShowMoreView) mFragmentList.get(2)).updateMusicState(mediaMetadata.getFuncType(), soundId, isPlaying, playbackState.getState() == 3);
	}

	/**
	 * Created on the thread that builds the activity, the main thread. Any message runs
	 * checkLoginStatus; the only one sent is the delayed message from onCreate, and onDestroy
	 * removes it if it is still pending.
	 */
	private Handler mHandler = new Handler(Looper.myLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			checkLoginStatus();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so indexTab is ready when initView and visitVipCenter run.
		if (getIntent() != null) {
			indexTab = getIntent().getIntExtra("vip.index.tab", 0);
		}
		StatusBarUtil.setTranslucent(this);
		super.onCreate(savedInstanceState);
		StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark());
		// initView uses the bound view fields, so it must run after super.onCreate.
		initView();
		setListener();
		// ViewPager limits the item to the adapter's range, so an out-of-range extra still selects
		// a valid page.
		mViewPager.setCurrentItem(indexTab);
		// The message code 1 is not checked by the handler; only the 500 ms delay matters.
		mHandler.sendEmptyMessageDelayed(1, 500);
		// Matched by unregister in onDestroy.
		OttoBus.getInstance().register(this);
	}

	private void initView() {
		// Moves the title bar below the translucent status bar by setting its top margin to the
		// status bar height. The bar's layout params must be RelativeLayout params for this cast.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTitleView.getLayoutParams();
		layoutParams.topMargin = ScreenUtils.getStatusHeight();
		mTitleView.setLayoutParams(layoutParams);
		goods_id = getIntent().getIntExtra("goods_id", -1);
		goods_badge_text = getIntent().getStringExtra("goods_badge_text");
		// One bundle instance is set as the arguments of all three fragments.
		Bundle bundle = new Bundle();
		bundle.putInt("goods_id", goods_id);
		bundle.putString("goods_badge_text", goods_badge_text);
		VipTabFragment vipTabFragment = new VipTabFragment();
		vipTabFragment.setArguments(bundle);
		VoiceTabFragment voiceTabFragment = new VoiceTabFragment();
		voiceTabFragment.setArguments(bundle);
		BabyTabFragment babyTabFragment = new BabyTabFragment();
		babyTabFragment.setArguments(bundle);
		// After the activity is recreated, the fragment manager already holds restored tab
		// fragments. Matching them by simple class name makes mFragmentList point at those
		// instances instead of the new unattached ones built above.
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			String name = fragment.getClass().getSimpleName();
			if (name.equals("VipTabFragment")) {
				vipTabFragment = (VipTabFragment) fragment;
			}
			if (name.equals("VoiceTabFragment")) {
				voiceTabFragment = (VoiceTabFragment) fragment;
			}
			if (name.equals("BabyTabFragment")) {
				babyTabFragment = (BabyTabFragment) fragment;
			}
		}
		mFragmentList.add(vipTabFragment);
		mFragmentList.add(voiceTabFragment);
		mFragmentList.add(babyTabFragment);
		SimplePagerAdapter adapter = new SimplePagerAdapter(getSupportFragmentManager(), mFragmentList);
		// A limit of 3 with three pages keeps every page created while the user swipes.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setAdapter(adapter);
		initMagicIndicator();
		// Runs during onCreate, so the logged referer is whatever activity MyActivityManager
		// reports as current at that moment.
		visitVipCenter();
	}

	private void setListener() {
		NavigationBarUtils.isNavigationBarExist(this, (isExist, navigationBarHeight) -> {
		});
	}

	private void initMagicIndicator() {
		// Same order as mFragmentList. The navigator's getCount reads this list's size.
		tabTitles.add("会员");
		tabTitles.add("声音卡");
		tabTitles.add("宝宝卡");
		mMagicIndicator.setNavigator(generatorIndicatorStyle(tabTitles));
		// Forwards ViewPager scroll events so the tab bar follows swipes. Selecting page 1 logs
		// the sound-card event every time it is selected.
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				mMagicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				mMagicIndicator.onPageSelected(position);
				if (position == 1) {
					clickBuriedPoint();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				mMagicIndicator.onPageScrollStateChanged(state);
			}
		});
	}

	/**
	 * Builds the tab navigator and sets the indicator's height to 48dp. The changed layout params
	 * are applied again just before returning.
	 */
	private CommonNavigator generatorIndicatorStyle(final List<String> tabTitles) {
		CommonNavigator commonNavigator = new CommonNavigator(this);
		commonNavigator.setScrollPivotX(0.35f);
		ViewGroup.LayoutParams layoutParams = mMagicIndicator.getLayoutParams();
		layoutParams.height = ConverUtils.dp2px(48);
		commonNavigator.setAdapter(new CommonNavigatorAdapter() {
			@Override
			public int getCount() {
				return tabTitles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context, final int index) {
				// Titles are 14 normally and 17 when selected. Their colors come from theme
				// attributes, so they follow the day or dark style.
				SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
				simplePagerTitleView.setText(tabTitles.get(index));
				simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
				simplePagerTitleView.setmNormalSize(14);
				simplePagerTitleView.setmSelectedSize(17);
				simplePagerTitleView.setPadding(ConverUtils.dp2px(11),0,ConverUtils.dp2px(11),0);
				simplePagerTitleView.setNormalColor(ResourceUtils.getColorsAttr(context,R.attr.co_txt_b5b1a33));
				simplePagerTitleView.setSelectedColor(ResourceUtils.getColorsAttr(context,R.attr.co_txt_title));
				// Each title view keeps its own index, so tapping it opens that page.
				simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mViewPager.setCurrentItem(index);
					}
				});
				simplePagerTitleView.invalidate();
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context) {
				LinePagerChangeColorIndicator  indicator = new LinePagerChangeColorIndicator(context);
				// mode 2: exact line width
				indicator.setMode(2);
				indicator.setLineWidth(ConverUtils.dp2px(22));
				indicator.setRoundRadius(UIUtil.dip2px(context, 3));
				indicator.setYOffset(ConverUtils.dp2px(4));
				// Three colors, one for each of the three tabs.
				indicator.setColors(Color.parseColor("#808CFC"), Color.parseColor("#00CBAB"),Color.parseColor("#FF9C7D") );
				return indicator;
			}
		});
		// Applies the params whose height was changed above, so the 48dp height takes effect.
		mMagicIndicator.setLayoutParams(layoutParams);
		return commonNavigator;
	}

	private void clickBuriedPoint() {
		UMFactory.staticsEventBuilder(this, "visit_sound_card_page")
				.append("member", "1")
				.commit();
	}

	@Override
	protected int darkTheme() {
		return R.style.Vip_Dark;
	}

	@Override
	protected int initLayoutResId() {
		return R.layout.activity_join_vip_v2;
	}

	@Override
	protected int initTheme() {
		return R.style.Vip_Day;
	}

	@Override
	public boolean canShowLandscapeClock() {
		return false;
	}

	/**
	 * Removes the pending login check, clears the bound views and leaves the bus. A dialog still
	 * showing is dismissed so its window is not left attached to a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacksAndMessages(null);
		ButterKnife.unbind(this);
		OttoBus.getInstance().unregister(this);
		if (retainCancelPayDialog != null && retainCancelPayDialog.isShowing()) {
			retainCancelPayDialog.dismiss();
		}
	}

	/**
	 * Calls onActivityResult directly on every tab fragment, whatever the request code.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (ListUtils.isNotEmpty(mFragmentList)) {
			for (Fragment fragment : mFragmentList) {
				fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Logs visit_vip_center with a referer label and the visitor status, plus visit_bb_card_page
	 * when the starting tab is 2. The label is chosen by the class name of the activity
	 * MyActivityManager reports as current. Any class not listed gets the default label. Nothing
	 * is logged when there is no manager or no current activity.
	 */
	private void visitVipCenter() {
		if (MyActivityManager.getInstance() == null || MyActivityManager.getInstance().getCurrentActivity() == null) {
			return;
		}
		String user_status = getVisitorStatus();
		String beforeActivityName = MyActivityManager.getInstance().getCurrentActivity().getClass().getName();
		// Each case needs an exact fully qualified name; the constants above are compile-time
		// strings, as switch on String requires.
		switch (beforeActivityName) {
			case MAIN:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "首页")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "首页")
							.commit();
				}
				break;
			case MY_PLAYLIST:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "我的播单")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "我的播单")
							.commit();
				}
				break;
			case SELECT_PLAYLIST:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "添加至播单弹窗页面")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "添加至播单弹窗页面")
							.commit();
				}
				break;
			case SLEEP_REPORT:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "周月报告")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "周月报告")
							.commit();
				}
				break;
			case ADJUST_BRAIN:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "白噪音音调音效调节界面")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "白噪音音调音效调节界面")
							.commit();
				}
				break;
			case ADJUST_MUSIC:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "人声音效调节界面")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "人声音效调节界面")
							.commit();
				}
				break;
			case COUPONS_LIST:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "优惠券界面")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "优惠券界面")
							.commit();
				}
				break;
			case ARTICLE_INFO:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "声音社区")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "声音社区")
							.commit();
				}
				break;
			case SMALL_COURSE:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "小课程")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "小课程")
							.commit();
				}
				break;
			case BIG_COURSE:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "大课程")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "大课程")
							.commit();
				}
				break;
			case POINTS_CENTER:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "积分中心")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "积分中心")
							.commit();
				}
				break;
			case SEARCH:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "搜索页")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "搜索页")
							.commit();
				}
				break;
			case APP_ICON_CONFIG:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "桌面图标")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "桌面图标")
							.commit();
				}
				break;
			default:
				UMFactory.staticsEventBuilder(this, "visit_vip_center")
						.append("referer", "推送跳转")
						.append("user_status", user_status)
						.commit();
				if (indexTab == 2) {
					UMFactory.staticsEventBuilder(this, "visit_bb_card_page")
							.append("referer", "推送跳转")
							.commit();
				}
				break;
		}
	}

	/**
	 * Returns one of four labels: one for a user who is not logged in, then, for a logged-in
	 * member, one for an active VIP, one when vip_expires is 0, and one otherwise. A logged-in
	 * user is expected to have a non-null member.
	 */
	private String getVisitorStatus() {
		if (!FenroRenUtils.isLogin()) {
			return "游客";
		}
		Member member = BaseApplicationLike.getInstance().getMember();
		if (member.isVip()) {
			return "有效会员";
		} else {
			if (member.getVip_expires() == 0) {
				return "从未开通用户";
			} else {
				return "已过期会员";
			}
		}
	}

	/**
	 * For an existing instance, switches to the requested tab (default 0) without logging a new
	 * visit. It also reloads member data from the server.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			indexTab = intent.getIntExtra("vip.index.tab", 0);
			mViewPager.setCurrentItem(indexTab);
		}
		PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
			@Override
			public void reloadSuccess(Member member) {
				// The old flags are read before saveSharePreferenceAndCache and the new ones after
				// it, so MusicConfigUtils receives the values from before and after the reload.
				boolean oldVip = UserInfoRepository.instance().isVip();
				boolean oldVoice = UserInfoRepository.instance().getIsSound();
				try {
					BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
					MusicConfigUtils.updateMusicQualityConfig(oldVip, oldVoice, UserInfoRepository.instance().isVip(), UserInfoRepository.instance().getIsSound());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Posted even when saving or the config update threw, because it sits outside the
				// try block.
				OttoBus.getInstance().post("updateUser");
			}

			@Override
			public void reloadFail() {

			}
		});
	}

	/**
	 * Each closing path in this class goes through here. For a VIP member, the event is posted and
	 * the result set before super.finish, so the caller receives RESULT_OK. Any exception, for
	 * example from a null member, is printed and the activity still finishes.
	 */
	@Override
	public void finish() {
		try {
			Member member = BaseApplicationLike.getInstance().getMember();
			if (member.isVip()) {
				OttoBus.getInstance().post("alreadyVip");
				setResult(RESULT_OK);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.finish();
	}

	/**
	 * Runs once, 500 ms after onCreate. A user who is not logged in is sent to login with
	 * REQUEST_LOGIN.
	 */
	private void checkLoginStatus() {
		if (!FenroRenUtils.isLogin()) {
			LoginUtils.doLogin(this, null, REQUEST_LOGIN);
		}
	}

	/**
	 * Replaces the default back handling. The activity closes only through finish, reached from
	 * checkShowDialog.
	 */
	@Override
	public void onBackPressed() {
		checkShowDialog();
	}

	/**
	 * Each tab has its own key in the "userconfig" store for the last time the dialog was shown
	 * there. The default branch also handles any page index above 2.
	 */
	private void checkShowDialog() {
		SPHelper sp = new SPHelper("userconfig");
		String key;
		switch (mViewPager.getCurrentItem()) {
			case 0:
				key = "key_user_vip_back_time";
				break;
			case 1:
				key = "key_user_voice_back_time";
				break;
			case 2:
			default:
				key = "key_user_baby_back_time";
				break;
		}
		long lastTime = sp.getLong(key);
		// The dialog appears when more than 86,400,000 ms (24 hours) have passed since it was last
		// shown for this tab. Example: shown 25 hours ago, so the dialog appears; shown 23 hours
		// ago, so the activity finishes directly.
		if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000) {
			// The tab is passed 1-based, so page 0 becomes 1.
			retainCancelPayDialog = new RetainCancelPayDialog(this, mViewPager.getCurrentItem() + 1, this, 1);
			retainCancelPayDialog.setOnCancelOrSureListener(new RetainCancelPayDialog.OnCancelOrSureListener() {
				@Override
				public void cancel() {
					finish();
				}

				@Override
				public void sure() {
					// Bounds check before indexing, because the dialog callback can run after the
					// page changed.
					if (mFragmentList.size() > mViewPager.getCurrentItem() && mViewPager.getCurrentItem() >= 0) {
						((IShowMoreView) mFragmentList.get(mViewPager.getCurrentItem())).resumeAnim();
					}
				}
			});
			retainCancelPayDialog.show();
			// Pauses the current tab's animation while the dialog is up; sure resumes it and
			// cancel finishes.
			if (mFragmentList.size() > mViewPager.getCurrentItem() && mViewPager.getCurrentItem() >= 0) {
				((IShowMoreView) mFragmentList.get(mViewPager.getCurrentItem())).pauseAnim();
			}
			// The time is saved when the dialog is shown, so the next back press on this tab
			// within 24 hours closes the activity directly.
			sp.putLongCommit(key, System.currentTimeMillis());
		} else {
			finish();
		}
	}

	/**
	 * Reads the current metadata and state straight from the service so the fragments are up to
	 * date on return, because the callback only reports changes that happen after onStart
	 * registers it.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.mMediaMetadata = CoMusicServiceConnection.getInstance().getNowPlaying();
		this.mPlaybackState = CoMusicServiceConnection.getInstance().getPlaybackState();
		updatePlayerView(mMediaMetadata, mPlaybackState);
	}

	@Override
	public void onStart() {
		super.onStart();
		CoMusicServiceConnection.getInstance().addListener(playbackCallback);
	}

	@Override
	public void onStop() {
		super.onStop();
		CoMusicServiceConnection.getInstance().removeListener(playbackCallback);
	}
}
