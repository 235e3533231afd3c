/*
 * Hosts a two-page pager holding a FavouritesFragment and a HistoryFragment and hands its
 * behaviour to a decoration picked from the launch intent: SelectMusicDecoration or
 * AddMusic2PlayListDecoration. The decoration drives the header, counters and finish button
 * through the SelectMusicView setters implemented here. It is also given page changes, activity
 * results and a release call on back. onCreate applies the day or dark theme, inflates the layout
 * and binds the views; initView then sets up the status bar and builds the pager, creating
 * baseDecoration, so the click handlers and onBackPressed rely on initView having run. A finished
 * selection is returned as JSON under SELECT_MUSIC_JSON with RESULT_OK.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.ui.SimplePagerAdapter;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ImgUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.gallarex.community.fragment.PostsAddFragment;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.presenter.add2playlist.AddMusic2PlayListDecoration;
import com.ixlanex.brainmusic.presenter.add2playlist.BaseDecoration;
import com.ixlanex.brainmusic.presenter.add2playlist.SelectMusicDecoration;
import com.ixlanex.brainmusic.presenter.add2playlist.SelectMusicView;
import com.ixlanex.brainmusic.ui.fragment.FavouritesFragment;
import com.ixlanex.brainmusic.view.HistoryFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MusicAddToPlayListActivity extends BaseHandlerActivity implements SelectMusicView {


/**
 * Values of the MUSIC_MODE extra; only SELECT_MUSIC_MODE is compared against, so 101 or any other
 * value selects the playlist decoration.
 */
public static final int SELECT_MUSIC_MODE = 100;
public static final int ADD_MUSIC_TO_PLAYLIST_MODE = 101;
/**
 * Intent extra key that initDecoration reads for the mode.
 */
public static final String MUSIC_MODE = "music.mode";
/**
 * Result extra key under which complete returns the decoration's selected-item JSON.
 */
public static final String SELECT_MUSIC_JSON = "select.music.json";


/**
 * Filled by the generated ViewBinder during ButterKnife.bind in onCreate; null until then.
 */
TextView mMyCreatedNumTextView;
TextView mOfficialNumTextView;
TextView mLeftTextView;
TextView mRightTextView;
IconTextView mCloseTextView;
ImageView mDraftImageView;
ImageView mLineImageView;
ImageView mLine2ImageView;
TextView mTitleTextView;
RoundCornerRelativeLayout mCreatedRoundCornerRelativeLayout;
RoundCornerRelativeLayout mOfficialRoundCornerRelativeLayout;
RoundCornerRelativeLayout mRecentSleepTalkRoundCornerRelativeLayout;
View mLineView;
MagicIndicator magicIndicator;
ViewPager viewPager;
View completeView;
TextView completeTextView;
TextView recentSleepTalkTextView;
RoundCornerRelativeLayout completeRoundCornerRelativeLayout;
ImageView recentSleepTalkIcon;
/**
 * Created in initFragment; the click handlers, onBackPressed and onActivityResult all dereference
 * it, so they assume initFragment has already run.
 */
private BaseDecoration baseDecoration;
/**
 * Overwritten by initDecoration, whose default differs from this initial value: with no extra the
 * mode becomes ADD_MUSIC_TO_PLAYLIST_MODE.
 */
private int mode = SELECT_MUSIC_MODE;
/**
 * Captured once in onCreate; the theme, the status bar call and the recent-sleep-talk icon all
 * follow this stored value.
 */
private boolean darkMode;

@Override
protected void handler(int msg) {

}

@Override
protected void setListener() {

}

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// The theme is chosen before setContentView so the inflated views take its attributes; views
	// inflated earlier would keep the previous theme.
	darkMode = DarkThemeUtils.isDarkMode();
	if (darkMode) {
		setTheme(R.style.AppTheme_Dark);
	} else {
		setTheme(R.style.AppTheme_Day);
	}
	setContentView(R.layout.activity_add_to_play_list);
	// Must follow setContentView, because the binder looks each id up in the inflated layout and
	// throws if one is missing.
	ButterKnife.bind(this);
}

@Override
protected void initView() {
	// Makes the status bar translucent with alpha 0; the next call receives true in day mode and
	// false in dark mode.
	StatusBarUtil.setTranslucent(this, 0);
	StatusBarUtils.statusBarLightMode(this, !darkMode);
	// Builds the pager and baseDecoration, using views bound in onCreate.
	initFragment();

}

/**
 * Each go2 handler acts only when logged in; otherwise needLogin has already opened the login
 * screen and the tap does nothing more.
 */
public void go2MyCreated() {
	if (!needLogin()) {
		baseDecoration.go2MyCreated(this);
	}
}

public void go2MyOfficial() {
	if (!needLogin()) {
		baseDecoration.go2MyOfficial(this);
	}
}

public void go2RecentSleepTalk() {
	if (!needLogin()) {
		baseDecoration.go2RecentSleepTalk(this);
	}
}

/**
 * Goes through onBackPressed rather than finish, so baseDecoration.release runs.
 */
void close() {
	onBackPressed();
}

public void goPost() {
	// Records this step as an analytics event before leaving.
	UMFactory
			.staticsEventBuilder(getApplicationContext(), "new_community_post")
			.append("post_step_2", "取草稿")
			.commit();
	// Drafts are stored per user: the key is the prefix followed by the current user id, so a user
	// id of 42 reads new.community.draft_42.
	SPHelper spHelper = new SPHelper("new.community.file");
	String draftJson = spHelper
			.getString("new.community.draft_" + UserInfoRepository
					.instance().getUserId());
	// Opens the community container hosting PostsAddFragment, passing the draft JSON and a null
	// data value.
	ARouter.getInstance()
	       .build("/community2/singletaskcontainerfragment")
	       .withString("draft.data", draftJson)
	       .withString("fragment", PostsAddFragment.class.getName())
	       .withSerializable("data", null)
	       .navigation(this);
	// Returns result code 1, distinct from the RESULT_OK that complete sets; finish is called
	// directly, so onBackPressed and its release call are not reached on this path.
	setResult(1);
	finish();
}

public void complete() {
	// completeView's alpha, set through setCompleteViewAlpha, serves as its enabled state: only
	// exactly 1 passes, so at 0.5 a tap is ignored.
	if (completeView.getAlpha() != 1f) {
		return;
	}
	Intent intent = new Intent();
	intent.putExtra(SELECT_MUSIC_JSON, baseDecoration.getSelectCoMediaItemJson());
	setResult(RESULT_OK, intent);
	// Leaves through onBackPressed, which releases the decoration after the result has been set.
	onBackPressed();
}

/**
 * Returns true when not logged in, after starting QuickLoginActivity with request code 5002; that
 * result returns through onActivityResult to the decoration. The login state is read again for the
 * return value.
 */
private boolean needLogin() {
	if (!UserInfoRepository.instance().isLogin()) {
		ARouter.getInstance()
		       .build("/activity/QuickLoginActivity")
		       .navigation(this, 5002);
	}
	return !UserInfoRepository.instance().isLogin();
}

private void initFragment() {
	List<Fragment> fragments = new ArrayList<>();
	FavouritesFragment favouritesFragment = new FavouritesFragment();
	HistoryFragment historyFragment = new HistoryFragment();
	// Fragments the FragmentManager already holds, as after the activity is recreated, replace the
	// new instances when their simple class name matches; otherwise the new ones are kept.
	if (ListUtils.isNotEmpty(getSupportFragmentManager().getFragments())) {
		for (Fragment fragment : getSupportFragmentManager().getFragments()) {
			if (fragment.getClass().getSimpleName().equals("FavouritesFragment")) {
				favouritesFragment = (FavouritesFragment) fragment;
			}
			if (fragment.getClass().getSimpleName().equals("HistoryFragment")) {
				historyFragment = (HistoryFragment) fragment;
			}
		}
	}
	// This order fixes the page indexes: 0 is favourites and 1 is history, the indexes used by
	// setCurrentIndex and baseDecoration.setCurrentIndex.
	fragments.add(favouritesFragment);
	fragments.add(historyFragment);
	// The decoration must exist before the navigator is requested from it and before the listener
	// below forwards page changes to it.
	baseDecoration = initDecoration(getIntent(), favouritesFragment, historyFragment);
	SimplePagerAdapter adapter = new SimplePagerAdapter(getSupportFragmentManager(), fragments);
	viewPager.setAdapter(adapter);
	magicIndicator.setNavigator(baseDecoration.customizeCommonNavigator());
	// Relays each pager event to the indicator by hand; onPageSelected also tells the decoration
	// which page is current.
	viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}

		@Override
		public void onPageSelected(int position) {
			magicIndicator.onPageSelected(position);
			baseDecoration.setCurrentIndex(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			magicIndicator.onPageScrollStateChanged(state);
		}
	});
}

@Override
public void onBackPressed() {
	// Release runs before super, while the activity is still intact; close and complete both reach
	// it through this method.
	baseDecoration.release();
	super.onBackPressed();
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Forwards every result, including the 5002 login result, to the decoration.
	baseDecoration.onActivityResult(requestCode, resultCode, data);
}

/**
 * Stores the mode in the field; mode 100 yields SelectMusicDecoration, while 101, any other value
 * or no extra yields AddMusic2PlayListDecoration.
 */
private BaseDecoration initDecoration(Intent intent, FavouritesFragment favouritesFragment, HistoryFragment historyFragment) {
	mode = intent.getIntExtra(MUSIC_MODE, ADD_MUSIC_TO_PLAYLIST_MODE);
	if (SELECT_MUSIC_MODE == mode) {
		return new SelectMusicDecoration(this, intent, favouritesFragment, historyFragment);
	} else {
		return new AddMusic2PlayListDecoration(this, intent, favouritesFragment, historyFragment);
	}
}

/**
 * The methods from here to setLineViewColor implement SelectMusicView: each passes one value from
 * the decoration straight to a bound view, so they need bind to have run.
 */
@Override
public void setTitle(String title) {
	mTitleTextView.setText(title);
}

@Override
public void setButtonText(String text) {
	completeTextView.setText(text);
}

@Override
public void setTitleColor(int color) {
	mTitleTextView.setTextColor(color);
}

@Override
public void setRightIcon(int redId) {
	mDraftImageView.setImageResource(redId);
}

@Override
public void setTitleTypeface(Typeface typeface) {
	mTitleTextView.setTypeface(typeface);
}

/**
 * Changes only the look of tv_right; it stays clickable and still calls close at any alpha.
 */
@Override
public void setRightAlpha(float alpha) {
	mRightTextView.setAlpha(alpha);
}

@Override
public void setLeftVisibility(int visibility) {
	mLeftTextView.setVisibility(visibility);
}

@Override
public void setRightVisibility(int visibility) {
	mRightTextView.setVisibility(visibility);
}

@Override
public void setCloseIconVisibility(int visibility) {
	mCloseTextView.setVisibility(visibility);
}

@Override
public void setCloseIcon(String text) {
	mCloseTextView.setIconText(text);
}

@Override
public void setRightIconVisibility(int visibility) {
	mDraftImageView.setVisibility(visibility);
}

@Override
public void setLine1Bg(int resId) {
	mLineImageView.setImageResource(resId);
}

@Override
public void setLine2Bg(int resId) {
	mLine2ImageView.setImageResource(resId);
}

@Override
public void setLine1Visibility(int visibility) {
	mLineImageView.setVisibility(visibility);
}

@Override
public void setLine2Visibility(int visibility) {
	mLine2ImageView.setVisibility(visibility);
}

@Override
public void setCompleteViewVisibility(int visibility) {
	completeView.setVisibility(visibility);
}

@Override
public void setCompleteViewAlpha(float alpha) {
	// This alpha is the value complete checks before submitting.
	completeView.setAlpha(alpha);
}

@Override
public void setCompleteRoundCornerRelativeLayoutColor(int color) {
	completeRoundCornerRelativeLayout.setBgColor(color);
}

@Override
public void setRightText(String text) {
	mRightTextView.setText(text);
}

@Override
public void setRightTextColor(int color) {
	mRightTextView.setTextColor(color);
}

@Override
public void setOfficialNumText(String text) {
	mOfficialNumTextView.setText(text);
}

@Override
public void setMyCreatedNumText(String text) {
	mMyCreatedNumTextView.setText(text);
}

@Override
public void setRecentSleepTalkText(String text) {
	recentSleepTalkTextView.setText(text);
}

@Override
public void setCreatedRoundCornerRelativeLayoutColor(int color) {
	mCreatedRoundCornerRelativeLayout.setBgColor(color);
}

@Override
public void setOfficialRoundCornerRelativeLayoutColor(int color) {
	mOfficialRoundCornerRelativeLayout.setBgColor(color);

}

@Override
public void setRecentSleepTalkRoundCornerRelativeLayoutColor(int color) {
	mRecentSleepTalkRoundCornerRelativeLayout.setBgColor(color);
}

@Override
public void setRecentSleepTalkRoundCornerRelativeLayoutVisibility(int visibility) {
	mRecentSleepTalkRoundCornerRelativeLayout.setVisibility(visibility);
}

@Override
public void loadRecentSleepTalkIcon() {
	// Chooses the dark or day icon from the darkMode captured in onCreate and passes 6 unchanged
	// to ImgUtils.loadRound.
	ImgUtils.loadRound(this,
			recentSleepTalkIcon,
			6,
			darkMode ? R.mipmap.ic_dream_talk_dark : R.mipmap.ic_dream_talk_day);
}

@Override
public void setCurrentIndex(int index) {
	// When the index differs from the current page, the listener added in initFragment then
	// reports the new page to the indicator and the decoration.
	viewPager.setCurrentItem(index);
}

@Override
public void setLineViewColor(int color) {
	mLineView.setBackgroundColor(color);
}

/**
 * Both return the activity itself; returning it as CoLifeCycle compiles because
 * BaseHandlerActivity provides that type.
 */
@Override
public Activity getActivity() {
	return this;
}

@Override
public CoLifeCycle getCoLifeCycle() {
	return this;
}

}
