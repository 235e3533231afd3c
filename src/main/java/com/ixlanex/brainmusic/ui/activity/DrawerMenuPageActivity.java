/*
 * Shows ten sleep-content fragments in a ViewPager under a collapsing header whose colour, title
 * and icons follow the selected page. initView builds the fragments in a fixed order, and every
 * parallel array (icons, titles, colours) and every code/index switch relies on that order, so
 * page i means the same fragment everywhere. The starting page comes from the "menu.code" extra
 * via locIndexByCode, later intents are routed by onNewIntent, and each page change stores the
 * matching code through pos2Code. Header colour changes share one ValueAnimator that keeps
 * currentColor current. A recommendation id can trigger a network fetch that may start playback
 * and open the player screen.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.MusicInfo;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.ui.SimplePagerAdapter;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.view.IOnNewBundle;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.PlayerStateView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.fenroren.commonlib.view.player.FloatPlayerView;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.AutrRmdInfo;
import com.fenroren.sleeplist.ui.AuthorityRecommListFragment;
import com.fenroren.sleeplist.ui.BreatheFragment;
import com.fenroren.sleeplist.ui.DreamsFragment;
import com.fenroren.sleeplist.ui.GoodNightVideoFragment;
import com.fenroren.sleeplist.ui.GuideTabFragment;
import com.fenroren.sleeplist.ui.InnerAiolTabFragment;
import com.fenroren.sleeplist.ui.MeditationFragment;
import com.fenroren.sleeplist.ui.MyFavTabFragment;
import com.fenroren.sleeplist.ui.ThematicCompilationFragment;
import com.fenroren.sleeplist.ui.WhiteNoiseActivity;
import com.fenroren.sleeplist.ui.WhiteNoiseTabFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.CellMediaItem;
import com.zentador.libcomusic.CoMediaItem;
import com.zentador.libcomusic.QueueInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.fragment.OfficialPlayListTabFragment;
import com.ixlanex.brainmusic.view.GalleryShowView;

import java.util.ArrayList;
import java.util.List;

public class DrawerMenuPageActivity extends BaseActivity {

    private ViewPager viewPager;
    private View mTopBgView;
    private View mCoverView;
    private View mTopCoverView;
    private GalleryShowView galleryShowView;
    private FloatPlayerView floatPlayerView;
    private AppBarLayout appBarLayout;
    private TextView mTitleTextView;
    private IconTextView mBackIconTextView;
    private IconTextView mSearchIconTextView;
    private PlayerStateView mPlayerStateView;
    private RoundCornerRelativeLayout mBackRoundCornerRelativeLayout;
    /**
     * Read once in initView. It picks the light or dark variant of every colour, icon array and
     * alpha used here, so a theme switch while the activity is alive is not reflected.
     */
    private boolean mDarkMode;

    private SPHelper spHelper;

    /**
     * Page icons in ViewPager order, used in light mode. All ten entries line up index for index
     * with mDarkImages, mTexts and both colour arrays.
     */
    private int[] mImages = new int[]{
            R.mipmap.ic_my_fav_tab_light,
            R.mipmap.ic_white_noisy,
            R.mipmap.ic_relax,
            R.mipmap.ic_sleep_story,
            R.mipmap.ic_meditation,
            R.mipmap.ic_idol_sleep,
            R.mipmap.ic_good_night_radio,
            R.mipmap.ic_breathe_exerise,
            R.mipmap.ic_play_list,
            R.mipmap.ic_treasure_compilation
    };

    /**
     * Dark-mode icons, same order and length as mImages. galleryShowView receives one array or the
     * other, chosen by mDarkMode.
     */
    private int[] mDarkImages = new int[]{
            R.mipmap.ic_my_fav_tab_dark,
            R.mipmap.ic_white_noisy_dark,
            R.mipmap.ic_relax_dark,
            R.mipmap.ic_sleep_story_dark,
            R.mipmap.ic_meditation_dark,
            R.mipmap.ic_idol_sleep_dark,
            R.mipmap.ic_good_night_radio_dark,
            R.mipmap.ic_breathe_exerise_dark,
            R.mipmap.ic_drawer_play_list_dark,
            R.mipmap.ic_treasure_compilation_dark
    };

    /**
     * Menu code taken from the "menu.code" extra, defaulting to 0. It is read in initView to
     * choose the first page and is overwritten in onNewIntent.
     */
    private int code;

    /**
     * Page titles, indexed by ViewPager position. onPageSelected writes them to the header title,
     * and galleryShowView receives them as labels.
     */
    private String[] mTexts = new String[]{"我喜欢的", "白噪音", "舒眠放松", "睡前故事", "冥想专题", "爱豆哄睡", "晚安电台", "呼吸练习", "奇妙播单", "宝藏合辑"};

    /**
     * Light header background per page. onPageSelected animates to the entry at the new position.
     */
    private int[] changeColorArr = new int[]{
            Color.parseColor("#FEC3D5"),
            Color.parseColor("#C8DCFF"),
            Color.parseColor("#BAE6DC"),
            Color.parseColor("#CDCCFF"),
            Color.parseColor("#FFE2BC"),
            Color.parseColor("#C6E2B2"),
            Color.parseColor("#FCE9A1"),
            Color.parseColor("#C8E3BB"),
            Color.parseColor("#F2CEE3"),
            Color.parseColor("#FEEAA9")};

    //夜间模式背景色
    private int[] changeColorDarkArr = new int[]{
            Color.parseColor("#39252B"),
            Color.parseColor("#1D283B"),
            Color.parseColor("#202E2B"),
            Color.parseColor("#222132"),
            Color.parseColor("#272017"),
            Color.parseColor("#20281B"),
            Color.parseColor("#2F2B1F"),
            Color.parseColor("#1E2717"),
            Color.parseColor("#36232E"),
            Color.parseColor("#2D2715")};
    /**
     * The single colour animator. startColorAnimation cancels it before replacing it, so two
     * transitions never write the header at the same time.
     */
    private ValueAnimator valueAnimator;
    /**
     * Placeholder colour until initView sets it to page 0's colour. After that it holds whatever
     * colour the header last showed.
     */
    private int currentColor = Color.parseColor("#666666");

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_drawer_menu_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before initView because the findViewById calls there need the content view to
        // exist.
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        // Dark status-bar icons are requested only when the app is not in dark mode. In dark mode
        // the icons stay light on the darker headers.
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDarkMode());

        initView();
        setListener();
    }

    private void initView() {
        viewPager = findViewById(R.id.vp);
        mTopBgView = findViewById(R.id.v_bg);
        mCoverView = findViewById(R.id.iv_cover);
        mTopCoverView = findViewById(R.id.v_top_cover);
        galleryShowView = findViewById(R.id.gsv);
        floatPlayerView = findViewById(R.id.fpv);
        appBarLayout = findViewById(R.id.app_bar);
        mTitleTextView = findViewById(R.id.tv_title);
        mBackIconTextView = findViewById(R.id.itv_back);
        mSearchIconTextView = findViewById(R.id.itv_search);
        mPlayerStateView = findViewById(R.id.psv);
        mBackRoundCornerRelativeLayout = findViewById(R.id.rcrl_back);
        mDarkMode = DarkThemeUtils.isDarkMode();

        // Starts the header on page 0's colour, so the first animation to another page begins from
        // a known value.
        currentColor = mDarkMode ? changeColorDarkArr[0] : changeColorArr[0];
        mTopBgView.setBackgroundColor(currentColor);
        mBackRoundCornerRelativeLayout.setBgColor(currentColor);

        mTitleTextView.setText(mTexts[0]);
        // Missing extra gives 0, which locIndexByCode maps to page 0.
        code = getIntent().getIntExtra("menu.code", 0);
        spHelper = new SPHelper("drawer_menu_config");

        // Fragments are added in page order 0 to 9. Inserting or reordering one requires the same
        // change in the four arrays above, pos2Code, locIndexByCode, onNewIntent, barOffsetChange,
        // onActivityResult and the position checks in onPageSelected.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MyFavTabFragment());
        WhiteNoiseTabFragment whiteNoiseTabFragment = new WhiteNoiseTabFragment();
        // The white-noise page gets the full set of extras from getFragmentArgs ("tag_id",
        // "rec_id", "noise_tag_id", "noise_id"). Most other tabbed pages only get "default_tag_id"
        // from getExtraDefaultTabID.
        Bundle arguments = getFragmentArgs(getIntent());
        arguments.putInt("indicator.tab.radius", 6);
        arguments.putInt("indicator.tab.light.color", Color.parseColor("#66BAE6DC"));
        arguments.putInt("indicator.tab.dark.color", Color.parseColor("#202E2B"));
        whiteNoiseTabFragment.setArguments(arguments);
        fragments.add(whiteNoiseTabFragment);
        GuideTabFragment guideTabFragment = new GuideTabFragment();
        // Each call creates a new Bundle, so every fragment gets its own argument object and the
        // indicator keys added here do not leak into other pages.
        Bundle guideDefaultId = getExtraDefaultTabID(getIntent());
        guideDefaultId.putInt("indicator.tab.radius", 6);
        guideDefaultId.putInt("indicator.tab.light.color", Color.parseColor("#66C8DCFF"));
        guideDefaultId.putInt("indicator.tab.dark.color", Color.parseColor("#1D283B"));
        guideTabFragment.setArguments(guideDefaultId);
        fragments.add(guideTabFragment);
        DreamsFragment dreamsFragment = new DreamsFragment();
        Bundle dreamDefaultId = getExtraDefaultTabID(getIntent());
        dreamDefaultId.putInt("indicator.tab.radius", 6);
        dreamDefaultId.putInt("indicator.tab.light.color", Color.parseColor("#66CDCCFF"));
        dreamDefaultId.putInt("indicator.tab.dark.color", Color.parseColor("#222132"));
        dreamsFragment.setArguments(dreamDefaultId);
        fragments.add(dreamsFragment);
        fragments.add(new MeditationFragment());
        InnerAiolTabFragment sleepAidFragment = new InnerAiolTabFragment();
        Bundle innerAiolDefaultId = getExtraDefaultTabID(getIntent());
        innerAiolDefaultId.putInt("indicator.tab.radius", 6);
        innerAiolDefaultId.putInt("indicator.tab.light.color", Color.parseColor("#66C6E2B2"));
        innerAiolDefaultId.putInt("indicator.tab.dark.color", Color.parseColor("#20281B"));
        sleepAidFragment.setArguments(innerAiolDefaultId);
        fragments.add(sleepAidFragment);
        GoodNightVideoFragment goodNightVideoFragment = new GoodNightVideoFragment();
        Bundle goodNightVideoDefaultId = getExtraDefaultTabID(getIntent());
        goodNightVideoDefaultId.putInt("indicator.tab.radius", 6);
        goodNightVideoDefaultId.putInt("indicator.tab.light.color", Color.parseColor("#66FCE9A1"));
        goodNightVideoDefaultId.putInt("indicator.tab.dark.color", Color.parseColor("#2F2B1F"));
        goodNightVideoFragment.setArguments(goodNightVideoDefaultId);
        fragments.add(goodNightVideoFragment);
        fragments.add(new BreatheFragment());
        OfficialPlayListTabFragment officialPlayListTabFragment = new OfficialPlayListTabFragment();
        // The playlist page reads "tag_id" (default 0) into "default_tag_id". The other pages read
        // "default_tag_id" directly with default -1.
        if (getIntent() != null) {
            Bundle bundle = new Bundle();
            int intExtra = getIntent().getIntExtra("tag_id", 0);
            bundle.putInt("default_tag_id", intExtra);
            bundle.putInt("indicator.tab.radius", 6);
            bundle.putInt("indicator.tab.light.color", Color.parseColor("#66F2CEE3"));
            bundle.putInt("indicator.tab.dark.color", Color.parseColor("#36232E"));
            officialPlayListTabFragment.setArguments(bundle);
        }
        fragments.add(officialPlayListTabFragment);
        ThematicCompilationFragment thematicCompilationFragment = new ThematicCompilationFragment();
        Bundle bundle = getExtraDefaultTabID(getIntent());
        bundle.putInt("indicator.tab.radius", 6);
        bundle.putInt("indicator.tab.light.color", Color.parseColor("#66FEEAA9"));
        bundle.putInt("indicator.tab.dark.color", Color.parseColor("#2D2715"));
        thematicCompilationFragment.setArguments(bundle);
        fragments.add(thematicCompilationFragment);

        SimplePagerAdapter pagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive. Fragments further away may be
        // destroyed, which getFragmentByPos callers must tolerate.
        viewPager.setOffscreenPageLimit(3);
        // The gallery is bound before the page listener is added. The initial index it receives is
        // computed afterwards, in setData below.
        galleryShowView.bindViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stores the code for the newly selected page under "drawer.menu.tab.code" on
                // every selection. For example, selecting page 3 stores 10043, and page 2 stores
                // 10042 through pos2Code's default.
                spHelper.putLongCommit("drawer.menu.tab.code", pos2Code(position));
                // The bounds checks keep a position beyond the ten array entries from throwing.
                // That page would simply keep the previous colour and title.
                if (position < changeColorArr.length) {
                    // Starts from currentColor, not from the old page's colour. A swipe that
                    // interrupts a running transition therefore continues from the colour actually
                    // shown.
                    startColorAnimation(currentColor,
                            mDarkMode ? changeColorDarkArr[position] : changeColorArr[position]
                            , 300);
                }
                if (position < mTexts.length) {
                    mTitleTextView.setText(mTexts[position]);
                }
                // 白噪音页和呼吸练习页显示播放状态按钮，其余页显示悬浮播放器
                if (position == 1 || position == 7) {
                    mPlayerStateView.setVisibility(View.VISIBLE);
                    floatPlayerView.setVisibility(View.GONE);
                } else {
                    mPlayerStateView.setVisibility(View.GONE);
                    floatPlayerView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // locIndexByCode runs here for its return value. For codes 10042 and 1026 it also has side
        // effects: a colour animation, or a recommendation fetch.
        galleryShowView.setData(mDarkMode ? mDarkImages : mImages, mTexts, locIndexByCode(code));

        // These alphas only set the starting look. The app-bar offset listener later overwrites
        // the title alpha with a value derived from the scroll offset.
        mBackIconTextView.setAlpha(mDarkMode ? 0.8f : 1.0f);
        mTitleTextView.setAlpha(mDarkMode ? 0.6f : 1.0f);
        mSearchIconTextView.setAlpha(mDarkMode ? 0.6f : 1.0f);
        mTitleTextView.setTextColor(Color.parseColor(mDarkMode?"#FFFFFF":"#161731"));
        mSearchIconTextView.setTextColor(Color.parseColor(mDarkMode?"#FFFFFF":"#161731"));
        mCoverView.setAlpha(mDarkMode?0.07f:1.0f);
        mTopCoverView.setBackgroundResource(mDarkMode?R.drawable.shape_drawer_gradient_dark:R.drawable.shape_drawer_gradient_light);
    }

    private void setListener() {
        // The callback receives whether a navigation bar exists and its height. It sets the
        // floating player's bottom margin from that height.
        NavigationBarUtils.isNavigationBarExist(this, (isExist, height) -> {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) floatPlayerView.getLayoutParams();
            if (isExist) {
                // Example: if the bar is 130 px and 15 dp converts to 45 px, the margin is 85 px,
                // so the player sits slightly into the bar's height. With no bar the margin is a
                // fixed 10 dp.
                layoutParams.bottomMargin = height - ConverUtils.dp2px(15);
            } else {
                layoutParams.bottomMargin = ConverUtils.dp2px(10);
            }
            floatPlayerView.setLayoutParams(layoutParams);
        });

        // Scroll offsets are first forwarded to pages 1 and 7 through barOffsetChange. The
        // listener then cross-fades the title and the gallery.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            barOffsetChange(verticalOffset);
            // verticalOffset is 0 when fully expanded and negative when collapsing. Example: an
            // offset of 44 dp in pixels gives alpha 0.5, so the title and gallery are each half
            // visible. Past 88 dp the value exceeds 1 and 1 - alpha goes below 0.
            float alpha = -verticalOffset * 1f / ConverUtils.dp2px(88);
            mTitleTextView.setAlpha(alpha);
            galleryShowView.setAlpha(1 - alpha);
        });

        mBackRoundCornerRelativeLayout.setOnClickListener((v) -> finish());

        mSearchIconTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the search screen by route with a slide-up enter animation and no exit
                // animation for this activity.
                ARouter.getInstance()
                        .build("/searchNew/main")
                        .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                        .navigation(DrawerMenuPageActivity.this);
            }
        });
    }

    /**
     * Reads the intent without a null check, so the caller must pass a non-null intent. Missing
     * extras fall back to 0.
     */
    private Bundle getFragmentArgs(Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putInt("default_tag_id", intent.getIntExtra("tag_id", 0));
        bundle.putLong("rec_id", intent.getLongExtra("rec_id", 0));
        bundle.putInt("noise_tag_id", intent.getIntExtra("noise_tag_id", 0));
        bundle.putLong("noise_id", intent.getLongExtra("noise_id", 0));
        return bundle;
    }

    // 根据菜单 code 返回初始页下标
    private int locIndexByCode(int menuCode) {
        // Maps a menu code to the first page index. Unknown codes give 0. Example: 10037 gives 5,
        // the InnerAiolTabFragment page.
        switch (menuCode) {
            case 10042:
                // This starts a 300 ms animation toward page 0's colour even though the returned
                // page is 2.
                startColorAnimation(currentColor, mDarkMode ? changeColorDarkArr[0] : changeColorArr[0], 300);
                return 2;
            case 10037:
                return 5;
            case 10060:
                return 8;
            case 10052:
                return 4;
            case 10012:
                return 6;
            case 1026:
                // 1026 is the only case that breaks instead of returning. It falls through to the
                // recommendation check below and then returns page 1.
                break;
            case 10043:
                return 3;
            case 10016:
                return 7;
            case 10064:
                return 9;
            default:
                return 0;
        }
        if (getIntent() != null) {
            long recommendId = getIntent().getLongExtra("recomm_id", 0);
            // A missing or non-positive "recomm_id" skips the fetch. Page 1 is returned either
            // way.
            if (recommendId > 0) {
                loadRecommend(recommendId);
            }
        }
        return 1;
    }

    private void loadRecommend(long recommendId) {
        // Sends the id as a decimal string. Only onSuccess is overridden, so failures get whatever
        // SimpleCallBack does by default.
        CoHttp.api(SleepListApi.class)
                .recommendDetail(recommendId + "")
                .call(this, new SimpleCallBack<AutrRmdInfo>() {
                    @Override
                    public void onSuccess(AutrRmdInfo data) {
                        // Hands the fetched recommendation to
                        // AuthorityRecommListFragment.recommendAction. Playback starts only when
                        // its callback reports at least one selection. The selected ids and list
                        // are ignored, and play always queues the whole recommendation.
                        AuthorityRecommListFragment.recommendAction(DrawerMenuPageActivity.this, data, (selectCount, selectIds, selectList) -> {
                            if (selectCount > 0) {
                                play(data);
                            }

                        });
                    }
                });
    }

    private void play(AutrRmdInfo data) {
        // Plays a one-item queue built from the recommendation, under queue id
        // "queue.authority.recommend", starting at index 0. The player route is opened right
        // after, without waiting for playback to begin.
        CoMusicServiceConnection.getInstance().getController().play(
                new QueueInfo("queue.authority.recommend", 0, 0),
                autrRmdInfo2CoMediaItems(data),
                0
        );
        ARouter.getInstance().build("/player/main")
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .navigation(this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent() calls (for example in locIndexByCode or
        // the fragments) see the new extras and not the launch ones.
        setIntent(intent);
        code = intent.getIntExtra("menu.code", 0);
        // Uses the same code-to-page mapping as locIndexByCode, plus an explicit 10089 case for
        // page 0. Tabbed pages also receive a fresh argument bundle through IOnNewBundle, so they
        // can jump to the requested sub-tab.
        switch (code) {
            case 10042:
                viewPager.setCurrentItem(2);
                // getFragmentByPos may return null, and the null check skips the bundle. The page
                // switch above has already happened by then.
                IOnNewBundle mFragment = (IOnNewBundle) getFragmentByPos(2);
                if (mFragment != null) {
                    Bundle bundle = getExtraDefaultTabID(intent);
                    bundle.putInt("indicator.tab.radius", 6);
                    bundle.putInt("indicator.tab.light.color", Color.parseColor("#66C8DCFF"));
                    bundle.putInt("indicator.tab.dark.color", Color.parseColor("#1D283B"));
                    mFragment.onNewBundle(bundle);
                }
                break;
            case 10037:
                viewPager.setCurrentItem(5);
                mFragment = (IOnNewBundle) getFragmentByPos(5);
                if (mFragment != null) {
                    Bundle bundle = getExtraDefaultTabID(intent);
                    bundle.putInt("indicator.tab.radius", 6);
                    bundle.putInt("indicator.tab.light.color", Color.parseColor("#66C6E2B2"));
                    bundle.putInt("indicator.tab.dark.color", Color.parseColor("#20281B"));
                    mFragment.onNewBundle(bundle);
                }
                break;
            case 10060:
                viewPager.setCurrentItem(8);
                mFragment = (IOnNewBundle) getFragmentByPos(8);
                if (mFragment != null) {
                    // Mirrors the playlist arguments from initView: "tag_id" becomes
                    // "default_tag_id" with default 0.
                    Bundle bundle = new Bundle();
                    bundle.putInt("default_tag_id", intent.getIntExtra("tag_id", 0));
                    bundle.putInt("indicator.tab.radius", 6);
                    bundle.putInt("indicator.tab.light.color", Color.parseColor("#66F2CEE3"));
                    bundle.putInt("indicator.tab.dark.color", Color.parseColor("#36232E"));
                    mFragment.onNewBundle(bundle);
                }
                break;
            case 10052:
                // Pages 4 and 7 only change position. No bundle is delivered to them.
                viewPager.setCurrentItem(4);
                break;
            case 10012:
                viewPager.setCurrentItem(6);
                mFragment = (IOnNewBundle) getFragmentByPos(6);
                if (mFragment != null) {
                    Bundle bundle = getExtraDefaultTabID(intent);
                    bundle.putInt("indicator.tab.radius", 6);
                    bundle.putInt("indicator.tab.light.color", Color.parseColor("#66FCE9A1"));
                    bundle.putInt("indicator.tab.dark.color", Color.parseColor("#2F2B1F"));
                    mFragment.onNewBundle(bundle);
                }
                break;
            case 1026:
                viewPager.setCurrentItem(1);
                // The white-noise page gets the wider argument set from getFragmentArgs, matching
                // initView. The recommendation fetch below runs even when the fragment lookup
                // returns null.
                Bundle bundle = getFragmentArgs(intent);
                bundle.putInt("indicator.tab.radius", 6);
                bundle.putInt("indicator.tab.light.color", Color.parseColor("#66BAE6DC"));
                bundle.putInt("indicator.tab.dark.color", Color.parseColor("#202E2B"));
                long recommendId = intent.getLongExtra("recomm_id", 0);
                if (recommendId > 0) {
                    loadRecommend(recommendId);
                }
                mFragment = (IOnNewBundle) getFragmentByPos(1);
                if (mFragment != null) {
                    mFragment.onNewBundle(bundle);
                }
                break;
            case 10089:
                viewPager.setCurrentItem(0);
                break;
            case 10043:
                viewPager.setCurrentItem(3);
                mFragment = (IOnNewBundle) getFragmentByPos(3);
                if (mFragment != null) {
                    Bundle bundle1 = getExtraDefaultTabID(intent);
                    bundle1.putInt("indicator.tab.radius", 6);
                    bundle1.putInt("indicator.tab.light.color", Color.parseColor("#66CDCCFF"));
                    bundle1.putInt("indicator.tab.dark.color", Color.parseColor("#222132"));
                    mFragment.onNewBundle(bundle1);
                }
                break;
            case 10016:
                viewPager.setCurrentItem(7);
                break;
            case 10064:
                viewPager.setCurrentItem(9);
                mFragment = (IOnNewBundle) getFragmentByPos(9);
                if (mFragment != null) {
                    Bundle bundle1 = getExtraDefaultTabID(intent);
                    bundle1.putInt("indicator.tab.radius", 6);
                    bundle1.putInt("indicator.tab.light.color", Color.parseColor("#66FEEAA9"));
                    bundle1.putInt("indicator.tab.dark.color", Color.parseColor("#2D2715"));
                    mFragment.onNewBundle(bundle1);
                }
                break;
            default:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    /**
     * A null intent gives an empty bundle. Otherwise "default_tag_id" is copied, or -1 when the
     * extra is absent.
     */
    private Bundle getExtraDefaultTabID(Intent intent) {
        Bundle bundle = new Bundle();
        if (intent != null) {
            bundle.putInt("default_tag_id", intent.getIntExtra("default_tag_id", -1));
        }
        return bundle;
    }

    /**
     * Forwards the app-bar offset to page 1 (through the guarded getTitleBarScrollListener) and to
     * page 7 by a direct cast.
     */
    private void barOffsetChange(int verticalOffset) {
        if (getTitleBarScrollListener() != null) {
            getTitleBarScrollListener().onScrollChange(verticalOffset);
        }
        if (getFragmentByPos(7) != null) {
            ((WhiteNoiseActivity.TitleBarScrollListener) getFragmentByPos(7))
                    .onScrollChange(verticalOffset);
        }
    }

    private void startColorAnimation(int startColor, int endColor, long duration) {
        // Cancelling stops the old animator's updates, so it does not keep overwriting
        // currentColor while the new animation runs.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // 按 ARGB 各通道线性插值
        valueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                int startInt = (Integer) startValue;
                int startA = (startInt >> 24) & 0xff;
                int startR = (startInt >> 16) & 0xff;
                int startG = (startInt >> 8) & 0xff;
                int startB = startInt & 0xff;

                int endInt = (Integer) endValue;
                int endA = (endInt >> 24) & 0xff;
                int endR = (endInt >> 16) & 0xff;
                int endG = (endInt >> 8) & 0xff;
                int endB = endInt & 0xff;
                // Each interpolated channel lies between its two 0-255 endpoints, so the shifted
                // values do not overlap when ORed. In the last term, + binds tighter than |, so
                // the blue sum is formed first.
                return (startA + (int) (fraction * (endA - startA))) << 24 |
                        (startR + (int) (fraction * (endR - startR))) << 16 |
                        (startG + (int) (fraction * (endG - startG))) << 8 |
                        startB + (int) (fraction * (endB - startB));
            }
        }, startColor, endColor);
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Every frame updates currentColor as well as the views. The next animation can
                // then start exactly where this one stopped, even when cancelled midway.
                int color = (int) valueAnimator.getAnimatedValue();
                mTopBgView.setBackgroundColor(color);
                mBackRoundCornerRelativeLayout.setBgColor(color);
                currentColor = color;
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 3 is passed to the white-noise fragment only while page 1 is showing. The
        // activity's own handling then follows through super.
        if (viewPager.getCurrentItem() == 1) {
            Fragment fragment0 = getFragmentByPos(1);
            if (requestCode == 3 && fragment0 != null) {
                fragment0.onActivityResult(requestCode, resultCode, data);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A successful result for request 101 opens the "/mys/noiseplaylist" route, whatever
            // page is current.
            if (requestCode == 101) {
                ARouter.getInstance().build("/mys/noiseplaylist").navigation();
            }
        }
    }

    /**
     * Returns null when there is no adapter or when getItem throws. The exception's stack trace is
     * printed and not rethrown, so callers only need a null check.
     */
    private Fragment getFragmentByPos(int position) {
        SimplePagerAdapter adapter = (SimplePagerAdapter) viewPager.getAdapter();
        Fragment fragment = null;
        if (adapter != null) {
            try {
                fragment = adapter.getItem(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    /**
     * A page-1 fragment that does not implement TitleBarScrollListener throws ClassCastException
     * here. The catch turns that into null, so barOffsetChange skips the call.
     */
    private WhiteNoiseActivity.TitleBarScrollListener getTitleBarScrollListener() {
        try {
            return (WhiteNoiseActivity.TitleBarScrollListener) getFragmentByPos(1);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Always returns a one-element list. The recommendation itself becomes the single CoMediaItem,
     * and each entry of getRecommend_music becomes a CellMediaItem inside it.
     */
    private ArrayList<CoMediaItem> autrRmdInfo2CoMediaItems(AutrRmdInfo it) {
        ArrayList<CoMediaItem> items = new ArrayList<>();
        CoMediaItem.Builder itemBuilder = new CoMediaItem.Builder();
        itemBuilder.mediaId(String.valueOf(it.getRecommend_id()));
        itemBuilder.title(it.getRecommend_name());
        itemBuilder.funcType(it.getFunc_type());
        itemBuilder.subTitle("官方推荐");
        itemBuilder.cover(it.getRecommend_cover_origin());
        for (MusicInfo musicInfo : it.getRecommend_music()) {
            CellMediaItem.Builder cellMediaItemBuilder = new CellMediaItem.Builder();
            cellMediaItemBuilder.setId(musicInfo.getFunc_id());
            cellMediaItemBuilder.setType(musicInfo.getFunc_type());
            cellMediaItemBuilder.setTitle(musicInfo.getMusicdesc());
            cellMediaItemBuilder.setImg(musicInfo.getResurl());
            cellMediaItemBuilder.setVolume(musicInfo.getMusic_volume());
            cellMediaItemBuilder.setColor(musicInfo.getColor_music_plus());
            // Only a needcoin value of exactly 1 marks a cell as VIP. Any other value, including
            // 0, gives false.
            cellMediaItemBuilder.setVip(musicInfo.getNeedcoin() == 1);
            itemBuilder.addItem(cellMediaItemBuilder.build());
        }
        items.add(itemBuilder.build());
        return items;
    }

    // 页面下标转菜单 code
    private long pos2Code(int position) {
        switch (position) {
            case 0:
                return 10089L;
            case 1:
                return 1026L;
            case 3:
                return 10043L;
            case 4:
                return 10052L;
            case 5:
                return 10037L;
            case 6:
                return 10012L;
            case 7:
                return 10016L;
            case 8:
                return 10060L;
            case 9:
                return 10064L;
            default:
                return 10042L;
        }
    }
}
