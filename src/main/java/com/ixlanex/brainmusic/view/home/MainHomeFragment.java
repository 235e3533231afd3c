/*
 * Drives the home screen: a looping carousel of big cards in a ViewPager on top, a RecyclerView
 * menu list below it, and a title bar with search, history and favourite shortcuts. HomePresenter
 * loads data and calls back into showBigCard, loadMenuSuccess, showSignData and the other
 * IHomeView methods, while bus subscribers push dark mode, scroll-picture config and login
 * changes. Scrolling the list turns into one shared alpha value that fades the carousel layer,
 * tints the list, reveals a blurred cover and stops or restarts the carousel. Until
 * calculateCloseMargin runs, STOP_SCROLL_ALPHA is 0 and the stop branch stays off.
 */
package com.ixlanex.brainmusic.view.home;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.HomeJumpButton;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.ViewPagerCustomDuration;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.priteza.fenroren.library.view.refresh.HomeBottomRefreshFooter;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.fenroren.library.view.viewpager.CardTransformer;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.MusicFragment;
import com.ixlanex.brainmusic.dao.NapDao;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.HomeSignData;
import com.ixlanex.brainmusic.model.HomeTopMenuItem;
import com.ixlanex.brainmusic.model.NapSettingConfig;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.model.home.HomeMenuItem;
import com.ixlanex.brainmusic.model.resttalk.RestTalkNapType;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.fenroren.commonlib.view.CountDownIndicatorView;
import com.ixlanex.brainmusic.view.home.adapter.BigCardAdapter;
import com.ixlanex.brainmusic.view.home.adapter.HomeMenuAdapter;
import com.ixlanex.brainmusic.view.home.inter.IHomeView;
import com.ixlanex.brainmusic.view.home.presenter.HomePresenter;
import com.ixlanex.brainmusic.view.titlebar.TitleView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.alterac.blurkit.BlurKit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 首页      说明：使用 viewpager 实现 大卡片，RecyclerView 实现 推荐列表
 */
public class MainHomeFragment extends MusicFragment implements IHomeView {

    /**
     * Index of the first real card in pageList; index 0 holds a copy of the last card so the
     * carousel can wrap backwards.
     */
    private static final int FIRST_ITEM_INDEX = 1;

    /**
     * 顶部viewpager 中的页面列表
     */
    private List<BigCard> pageList = new ArrayList<>();
    //首页表项列表
    private List<HomeMenuItem> menuItemList = new ArrayList<>();

    ViewPagerCustomDuration vpMainPager;
    private BigCardAdapter mAdapter;
    RelativeLayout layoutRoot;//顶层 layout
    private boolean darkMode;//黑暗模式 开启状态
    RelativeLayout mainLayoutRoot;//中层  layout
    TitleView title;//标题
    HomeJumpButton btBrain;//专注放松
    HomeJumpButton btSleepNap;//休息提醒
    RecyclerView rvMenu;//首页表项
    StressRefreshLayout refreshMenu;
    StressRefreshLayout refreshMain;
    CountDownIndicatorView indicator;//大卡片 轮播指示器
    //顶部 大卡片 切换动画
    private CardTransformer mTransformer;
    //大卡片 模糊遮罩图，列表上滑时显示
    ImageView coverBg;
    private HomeMenuAdapter menuAdapter;
    private HomePresenter presenter;
    RoundCornerRelativeLayout layoutRefreshBigCard;
    private HomeBottomRefreshFooter bottomFooter;

    /**
     * Scroll-derived fade value, clamped at 0 below but not above; toggleThemeSetting reads it to
     * rebuild the same scrolled look in the new colours.
     */
    private float alpha;

    /**
     * Keeps blurs from overlapping: set false when a blur starts, and true again on its result or
     * on error.
     */
    private boolean isFastBlurFinish = true;//快速模糊执行完成

    /**
     * Page that onPageSelected maps the raw pager position to; it is applied as a jump once
     * scrolling goes idle.
     */
    private int mCurrentPagePosition = 1;   //vp_main_pager 当前页脚
    /**
     * Number of cards in one copy of the list; showBigCard replaces the starting 3 with the loaded
     * count.
     */
    private int POINT_LENGTH = 3;   //大卡片数量

    /**
     * Alpha past which the carousel stops and the cover is shown. It is 0 until
     * calculateCloseMargin sets it, and both threshold checks skip while it is 0.
     */
    private float STOP_SCROLL_ALPHA = 0f;
    /**
     * Set by onPageSelected and cleared when the idle jump runs, so only a real page change leads
     * to a jump.
     */
    private boolean mIsChanged = false;

    /**
     * Running sum of the list's scroll deltas; it feeds alpha and turns a touch's rawY into a list
     * content position.
     */
    private int mScrollY = 0;
    /**
     * Touch start in list content coordinates, with 0 meaning unset; it is reset on up or cancel.
     */
    private float mDownY = 0f;
    /**
     * Content position of the line between carousel and list. It only grows, and it is kept across
     * state saving under the key closeMargin.
     */
    private int mCloseMargin = 0;
    /**
     * True while scrolling has stopped the carousel, so stopping and restarting each run once per
     * crossing of the threshold.
     */
    private boolean isStop = false;
    private ScrollPic scrollPic;

    public static MainHomeFragment newInstance() {
        MainHomeFragment frag = new MainHomeFragment();
        return frag;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);

        // Restoring the margin lets the touch split and alpha work before the delayed measurement
        // runs again.
        if (savedInstanceState != null) {
            mCloseMargin = savedInstanceState.getInt("closeMargin", 0);
        }

        presenter = new HomePresenter(this);

        loadHomeMenuItem();
        loadBigCard();

        // After a 200 ms delay, measures the close margin and, if no menu load has filled the list
        // yet, seeds it with the fixed top row; loadMenuSuccess adds that same row itself.
        btBrain.postDelayed(new Runnable() {
            @Override
            public void run() {
                calculateCloseMargin();

                if (menuItemList.size() == 0) {
                    menuItemList.add(initFirstHomeMenuItem());
                    menuAdapter.notifyDataSetChanged();
                }
            }
        }, 200);
        return view;
    }



    @Subscribe
    public void subDarkMode(DarkMode bean) {
        this.darkMode = bean.isDarkMode();
        toggleThemeSetting();
    }
    /**
     * Reapplies the themed colours for the current darkMode, then redoes the scroll-dependent blur
     * and tints from the stored alpha so the page keeps its scrolled state after a theme switch.
     */
    private void toggleThemeSetting() {
        bottomFooter.setDarkMode(darkMode);
        layoutRoot.setBackgroundColor(Color.parseColor(darkMode ? "#0F0E11" : "#e6e8ff"));
        title.setDarkMode(darkMode);
        indicator.setBackgroundColor(Color.parseColor(darkMode ? "#19FFFFFF" : "#19161731"));
        indicator.setProgressColor(Color.parseColor(darkMode ? "#4CFFFFFF" : "#4C161731"));
        //首页格子 颜色
        menuAdapter.setDarkMode(darkMode);
        menuAdapter.notifyDataSetChanged();
        // Past the stop threshold the cover is showing, so it is blurred again from the carousel
        // layer as it now looks.
        if (alpha >= STOP_SCROLL_ALPHA && STOP_SCROLL_ALPHA != 0) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                //模糊背景
                if (isFastBlurFinish) {
                    // The blur is taken on the io scheduler and delivered on the main thread; the
                    // flag is reset on either a result or an error, so a failed blur does not
                    // block later ones.
                    Observable.create(new ObservableOnSubscribe<Bitmap>() {
                        @Override
                        public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {

                            isFastBlurFinish = false;
                            emitter.onNext(mainLayoutRoot == null ? null : BlurKit.getInstance().fastBlur(mainLayoutRoot, 10, 0.12f));
                            emitter.onComplete();
                        }

                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Bitmap>() {
                                @Override
                                public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@io.reactivex.rxjava3.annotations.NonNull Bitmap bitmap) {
                                    isFastBlurFinish = true;
                                    if (coverBg != null && bitmap != null) {
                                        coverBg.setImageBitmap(bitmap);
                                    }
                                }

                                @Override
                                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                    isFastBlurFinish = true;
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                }

                rvMenu.setBackgroundColor(ColorUtils.getAlphaColor(Color.parseColor(darkMode ? "#0F0E11" : "#e6e8ff"), Math.min((alpha), 0.5f)));
            } else {
                rvMenu.setBackgroundColor(ColorUtils.getAlphaColor(Color.parseColor(darkMode ? "#0F0E11" : "#e6e8ff"), Math.min((alpha), 0.95f)));
            }
        }

        // Layer fade and list tint from alpha: at alpha 0.8 mainLayoutRoot gets 0.2, and the list
        // background alpha is capped at 0.5 (giving 0.5) on newer releases, or at 0.95 (giving
        // 0.8) on KITKAT_WATCH and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            //更改 模糊 图层 透明度
            mainLayoutRoot.setAlpha(1f - Math.min(alpha, 1f));
            rvMenu.setBackgroundColor(ColorUtils.getAlphaColor(Color.parseColor(darkMode ? "#0F0E11" : "#e6e8ff"), Math.min((alpha), 0.5f)));
        } else {
            rvMenu.setBackgroundColor(ColorUtils.getAlphaColor(Color.parseColor(darkMode ? "#0F0E11" : "#e6e8ff"), Math.min((alpha), 0.95f)));
        }
    }

    /**
     * Stops the retry spin and the indicator timer before the fields are cleared by unbind; the
     * null checks avoid a crash if a field is already empty.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (layoutRefreshBigCard != null)
            layoutRefreshBigCard.rotate(-1);
        if (indicator != null)
            indicator.stop();
        ButterKnife.unbind(this);
    }

    /**
     * Three bus strings reload the sign-in data; "SplashClear" and any other string do nothing.
     */
    @Subscribe
    public void subString(String airSelectedString) {
        switch (airSelectedString) {
            case "needReloadHomeSignData":
            case "loginSuccess":
            case "signOut":
                loadSignData();
                break;
            case "SplashClear":
                break;
        }
    }
    /**
     * Looks up the platform's status bar height resource by name and returns 0 when it is not
     * found.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Passes the scroll-picture config to the menu adapter and sets btBrain's subtitle from its
     * text. The fixed text is used when the parameter list is missing or its text is empty.
     */
    @Subscribe
    public void subScrollPic(ScrollPic scrollPic) {
        this.scrollPic = scrollPic;
        menuAdapter.setScrollPic(scrollPic);

        if (scrollPic.getOnlinepara_list() != null && !TextUtils.isEmpty(scrollPic.getOnlinepara_list().getListen_noise_text())) {
            btBrain.setSubDesc(scrollPic.getOnlinepara_list().getListen_noise_text());
        } else {
            btBrain.setSubDesc("专注·放松·助眠");
        }
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_main_home;
    }

    /**
     * Sets up the pager, indicator, title icons, jump buttons and menu list, then applies the
     * theme once with the starting alpha of 0.
     */
    @Override
    protected void initView() {
        darkMode = DarkThemeUtils.isDark();
        bottomFooter = new HomeBottomRefreshFooter(getContext());

        // Above KitKat the root is padded by the status bar height so the content starts below it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            layoutRoot.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        }

        // The pager's layout tag picks the card transform width: a tag of "1" gives 300dp, and any
        // other tag gives 252dp.
        mTransformer = new CardTransformer(DensityUtils.dp2px(getContext(), "1".equals(vpMainPager.getTag().toString()) ? 300 : 252));
        vpMainPager.setPageTransformer(true, mTransformer);
        vpMainPager.setPageMargin(100);

        // The indicator starts with 3 items and a play time of 5; showBigCard later resets the
        // item count to the number of loaded cards.
        vpMainPager.setOffscreenPageLimit(3);
        mAdapter = new BigCardAdapter(getFragmentManager(), pageList);
        vpMainPager.setAdapter(mAdapter);
        indicator.setItemSize(3);
        indicator.setLongItemWidth(50f);
        indicator.setSmallItemWidth(12f);
        indicator.setItemPadding(6);
        indicator.setPlaySecond(5);
        indicator.bindViewPager(vpMainPager);

        title.setIcon3("&#xe6dd;");
        title.setIcon2("&#xe717;");
        title.setIcon1("&#xe6e7;");

        btBrain.setType(0).initJumpAnimation(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
        btSleepNap.setType(1);

        menuAdapter = new HomeMenuAdapter(getContext(), menuItemList, getChildFragmentManager());
        rvMenu.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMenu.setAdapter(menuAdapter);
        refreshMenu.setEnableAutoLoadMore(false);  //关自动加载
        toggleThemeSetting();
    }
    @Override
    protected void setListener() {
        rvMenu.addOnScrollListener(mOnScrollListener);
        // Icon 1 opens search. Icons 2 and 3 open play history and favourites; with no login they
        // first ask the user to log in and navigate only on success, and do nothing on failure.
        title.setIcon1OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/SearchActivity")
                        .withTransition(R.anim.login_push_up_in,
                                R.anim.anim_activity_no_anim)
                        .navigation(getActivity());
            }
        }).setIcon2OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FenroRenUtils.isLogin()) {
                    ARouter.getInstance().build("/mys/playhistory").navigation();
                } else {
                    LoginUtils.doLogin(MainHomeFragment.this, new LoginUtils.OnLoginListener() {
                        @Override
                        public void loginSuccess() {
                            ARouter.getInstance().build("/mys/playhistory").navigation();
                        }

                        @Override
                        public void loginFail() {

                        }

                        @Override
                        public void needShowLoadingDialog() {

                        }

                        @Override
                        public void needDismissLoadingDialog() {

                        }
                    }, null);
                }
            }
        }).setIcon3OnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FenroRenUtils.isLogin()) {
                    ARouter.getInstance().build("/mys/favourite").navigation();
                } else {
                    LoginUtils.doLogin(MainHomeFragment.this, new LoginUtils.OnLoginListener() {
                        @Override
                        public void loginSuccess() {
                            ARouter.getInstance().build("/mys/favourite").navigation();
                        }

                        @Override
                        public void loginFail() {

                        }

                        @Override
                        public void needShowLoadingDialog() {

                        }

                        @Override
                        public void needDismissLoadingDialog() {

                        }
                    }, null);
                }
            }
        });
        // Splits touches between the list and the carousel layer behind it, using mDownY in list
        // content coordinates (rawY plus mScrollY). A MOVE that arrives with no DOWN seen adds 150
        // and then falls through to the DOWN case, whose check no longer fires.
        rvMenu.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (mDownY == 0) {
                            mDownY = event.getRawY() + mScrollY + 150;
                        }
                    case MotionEvent.ACTION_DOWN:
                        if (mDownY == 0) {
                            mDownY = event.getRawY() + mScrollY;
                        }
                }

                // At or past the close line the list handles the touch itself: with a margin of
                // 1000, a touch at rawY 600 after 500 px of scrolling gives 1100, so the list
                // scrolls.
                if (mDownY >= mCloseMargin) {
                    if (event.getAction() == MotionEvent.ACTION_CANCEL
                            || event.getAction() == MotionEvent.ACTION_UP) {
                        mDownY = 0;
                    }
                    return false;
                }
                // Above the line the event is consumed. Unless the cover is clickable (carousel
                // stopped by scrolling), it is also forwarded to the carousel layer so its cards
                // can be swiped.
                if (!coverBg.isClickable()) {
                    mainLayoutRoot.dispatchTouchEvent(event);
                }
                if (event.getAction() == MotionEvent.ACTION_CANCEL
                        || event.getAction() == MotionEvent.ACTION_UP) {
                    mDownY = 0;
                }
                return true;
            }
        });

        /**
         * pager 滚动监听
         */
        vpMainPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            // pageList holds the rotated cards twice, so position 0 and positions past
            // POINT_LENGTH show the same card as a position in range. With 3 cards, [C,A,B,C,A,B]:
            // 4 maps to 1, 5 maps to 2, 0 maps to 3, and 1 to 3 stay as they are.
            @Override
            public void onPageSelected(int position) {
                mIsChanged = true;
                if (position > POINT_LENGTH) {
                    mCurrentPagePosition = position - POINT_LENGTH;
                } else if (position < FIRST_ITEM_INDEX) {
                    mCurrentPagePosition = POINT_LENGTH;
                } else {
                    mCurrentPagePosition = position;
                }
            }

            // The jump uses no animation, so the same card stays on screen while the index moves
            // back into range.
            @Override
            public void onPageScrollStateChanged(int state) {
                // The jump waits for the swipe to settle so the
                // running animation is not cut off.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    if (mIsChanged) {
                        mIsChanged = false;
                        vpMainPager.setCurrentItem(mCurrentPagePosition, false);
                    }
                }
            }
        });
        // Pull-to-refresh reloads both the menu and the cards; showBigCard and
        // showLoadBigCardError end the refresh.
        refreshMain.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.reloadHomeMenu();
                presenter.loadBigCard();
            }
        });

        // Load-more asks the presenter for more menu items; automatic load-more is switched off in
        // initView, so this only runs on an explicit pull.
        refreshMenu.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                bottomFooter.checkTime();
                loadHomeMenuItem();
            }
        });
    }
    private void loadBigCard() {
        presenter.loadBigCard();
    }
    private void loadSignData() {//签到数据
        presenter.loadSignData();
    }

    private void loadHomeMenuItem() {
        presenter.loadHomeMenuItem();
    }

    /**
     * Turns the list's scroll offset into alpha, then uses it to stop or restart the carousel and
     * to fade the cover, the carousel layer and the list background.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView1, int newState) {
            super.onScrollStateChanged(recyclerView1, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView,
                               int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // alpha is mScrollY over mCloseMargin times 1.6. For example, 500 px scrolled with a
            // margin of 1000 gives 0.8; the cover alpha is alpha minus 0.5 capped at 0.5 (here
            // 0.3), and the carousel layer becomes 0.2. Alpha reaches 1 at 625 px.
            mScrollY += dy;
            /*
            *设置阀值
            *
            */
            alpha = mScrollY * 1.0f / mCloseMargin * 1.6f;

            if (alpha < 0f) {
                alpha = 0f;
            }

            //停止轮播
            if (alpha >= STOP_SCROLL_ALPHA && STOP_SCROLL_ALPHA != 0) {
                // Crossing the threshold stops the carousel once and makes the cover clickable, so
                // touches above the line no longer reach the pager. It also blurs the carousel
                // layer into the cover.
                if (indicator != null && !isStop) {
                    indicator.stop();
                    isStop = true;
                    coverBg.setClickable(true);
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                        if (isFastBlurFinish) {
                            // Here the blur is both taken and delivered on the main thread, within
                            // the scroll callback.
                            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                                @Override
                                public void subscribe(@io.reactivex.rxjava3.annotations.NonNull ObservableEmitter<Bitmap> emitter) throws Throwable {
                                    isFastBlurFinish = false;
                                    emitter.onNext(mainLayoutRoot == null ? null : BlurKit.getInstance().fastBlur(mainLayoutRoot, 10, 0.12f));
                                    emitter.onComplete();
                                }
                            }).subscribeOn(AndroidSchedulers.mainThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<Bitmap>() {
                                        @Override
                                        public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {

                                        }

                                        @Override
                                        public void onNext(@io.reactivex.rxjava3.annotations.NonNull Bitmap bitmap) {
                                            isFastBlurFinish = true;
                                            if (coverBg != null && bitmap != null) {
                                                coverBg.setImageBitmap(bitmap);
                                            }
                                        }

                                        @Override
                                        public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                            isFastBlurFinish = true;
                                        }

                                        @Override
                                        public void onComplete() {
                                        }
                                    });
                        }
                    }
                }

            } else {
                //开始轮播
                if (pageList.size() > FIRST_ITEM_INDEX) {
                    // Back below the threshold, the carousel restarts only if it has more than one
                    // page and had been stopped; the cover then stops taking clicks.
                    if (isStop) {
                        indicator.start();
                    }
                }

                if (isStop) {
                    isStop = false;
                    coverBg.setClickable(false);
                }

            }

            //渐变层背景层
            coverBg.setAlpha(Math.min(alpha - .5f, 0.5f));

            //更改 模糊 图层 透明度
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                mainLayoutRoot.setAlpha(1f - Math.min(alpha, 1f));
                rvMenu.setBackgroundColor(ColorUtils.getAlphaColor(darkMode ? Color.parseColor("#0F0E11") : Color.parseColor("#e6e8ff"), Math.min((alpha), 0.5f)));
            } else {
                rvMenu.setBackgroundColor(ColorUtils.getAlphaColor(darkMode ? Color.parseColor("#0F0E11") : Color.parseColor("#e6e8ff"), Math.min((alpha), 0.95f)));
            }
        }
    };
    /**
     * 大卡片 数据载入回调
     *
     * @param states as list
     */
    @Override
    public void showBigCard(List<BigCard> states) {
        // Ends the pull-to-refresh and hides the retry card with its spin reset.
        refreshMain.refreshComplete();
        layoutRefreshBigCard.rotate(-1);
        layoutRefreshBigCard.setVisibility(View.GONE);

        // Rebuilds the looping list: the last card moves to the front and the list is appended
        // twice, so [A,B,C] becomes [C,A,B,C,A,B] with A at page 1. The caller's list is reordered
        // in place.
        pageList.clear();

        if (!ListUtils.isEmpty(states)) {
            BigCard lastBean = states.get(states.size() - 1);
            states.remove(states.size() - 1);
            states.add(0, lastBean);
            pageList.addAll(states);
            pageList.addAll(states);
        }
        // POINT_LENGTH, the offscreen limit and the indicator count all follow the card count;
        // resetting the adapter makes the pager rebuild its pages.
        POINT_LENGTH = states.size();
        vpMainPager.setAdapter(mAdapter);
        vpMainPager.setOffscreenPageLimit(states.size() + 1);
        vpMainPager.setCanTouch(true);
        mAdapter.notifyDataSetChanged();

        indicator.setItemSize(states.size());
        // Each indicator tick moves the pager forward one page with animation; the page listener's
        // wrap-around jump keeps the index in range.
        indicator.setOnPosChangeListener(new CountDownIndicatorView.OnPosChangeListener() {
            @Override
            public void onPosChange(int pos) {
                if (vpMainPager == null)
                    return;
                vpMainPager.setCurrentItem(vpMainPager.getCurrentItem() + 1, true);
            }
        });
        // 首次默认第二个开始
        vpMainPager.setCurrentItem(FIRST_ITEM_INDEX, false);

        // The indicator is restarted from reset data only when there is more than one page.
        if (pageList.size() > FIRST_ITEM_INDEX) {
            indicator.stop();
            indicator.resetData();
            indicator.start();
        }

    }

    @Override
    public void showLoadBigCardError(RuntimeException ex) {//无 大卡片数据时 显示加载错误
        // The retry card is shown only when no cards are loaded, so a failed refresh keeps showing
        // the old cards.
        if (ListUtils.isEmpty(pageList)) {
            layoutRefreshBigCard.rotate(-1);
            layoutRefreshBigCard.setVisibility(View.VISIBLE);
        }

        refreshMain.refreshComplete();
    }

    @Override
    protected void handler(int what) {

    }

    /**
     * Stops the indicator timer; onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        indicator.stop();
    }

    /**
     * Passes the current module type and id, whether anything is playing, and whether it is
     * authing or downloading to the menu adapter; a null state is ignored.
     */
    @Override
    public void onMusicChange(PlayStateCurrent playState) {
        if (playState != null) {
            menuAdapter.setPlayState(playState.getModuleType(), playState.getModuleId(), playState.isAnyPlay(), playState.isAuthing() || playState.isDownloading());
        }
    }

    @Override
    public void onProgressChange(MusicPlayProgress musicPlayProgress) {

    }

    @Override
    public void onDownloadState(List<DownloadState> downloadState) {

    }

    @Override
    public CoLifeCycle lifeCycle() {
        return this;
    }

    /**
     * Restarts the carousel timer when there are pages, and refreshes the nap button from the
     * saved nap config, the custom nap time and the alarm time.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pageList.size() > FIRST_ITEM_INDEX) {
            indicator.stop();
            indicator.start();
        }

        bottomFooter.checkTime();

        NapSettingConfig lastestInstance = NapSettingConfig.getLatestInstance();
        NapDao dao = new NapDao(getContext());
        RestTalkNapType napType = dao.getCustomNapType();
        btSleepNap.setNapType(lastestInstance.getQuickNapType(), napType.getNapTime());

        btSleepNap.setAlarmTime(AlarmHelper.getAlarmTimeStringHomeButton());

        // The nap button gets type 2 from 9:00 to 19:59 and type 1 otherwise; hours 8 and 20 both
        // give 1.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        btSleepNap.setType(hour > 8 && hour < 20 ? 2 : 1);
    }
    /**
     * Empties the menu list, including the fixed top row, and redraws it.
     */
    @Override
    public void menuCleared() {
        menuItemList.clear();
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMenuComplete() {
        // Returns early when the view is already unbound and the field is null.
        StressRefreshLayout view = refreshMenu;
        if (view == null) {
            return;
        }
        refreshMenu.refreshComplete();
    }

    /**
     * Switches the menu to the bottom footer once the presenter reports that no more items are
     * available.
     */
    @Override
    public void showNoMoreData() {
        refreshMenu.setRefreshFooter(bottomFooter);
    }

    @Override
    public void showSignData(HomeSignData homeSignData) {
        // Only marks today's sign-in once the menu adapter exists.
        if (menuAdapter != null) {
            menuAdapter.setSignDay(homeSignData.getToday_sign());
        }
    }
    /*
    首页表项 载入成功
     */
    @Override
    public void loadMenuSuccess(List<HomeMenuItem> items) {
        // Replaces the whole menu, with the fixed top row at index 0 and the loaded items after
        // it.
        menuItemList.clear();
        menuItemList.add(initFirstHomeMenuItem());
        menuItemList.addAll(items);
        menuAdapter.dataIsChange();
        menuAdapter.notifyDataSetChanged();
    }

    //大卡片 重新加载
    public void onClickRefreshBigCard() {
        // Starts the retry icon spinning and reloads the cards after one second; showBigCard or
        // showLoadBigCardError then resets it with rotate(-1).
        layoutRefreshBigCard.rotate(0x12c);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBigCard();
            }
        }, 1000);
    }
    /**
     * 这是首页表项 横向滑动条目 ，由首页menu 传入首页menu adapter
     * @return  HomeMenuItem
     */
    private HomeMenuItem initFirstHomeMenuItem() {
        // Builds the menu's first row: a type 2 item holding ten shortcuts, where index i gets
        // type i+1 and the default branch covers the last one (type 10).
        HomeMenuItem homeMenuItem = new HomeMenuItem();
        homeMenuItem.setType(2);

        List<HomeTopMenuItem> topMenuItems = new ArrayList<>();

        for (int i = 0; i < 10; i++) {
            HomeTopMenuItem topMenuItem = new HomeTopMenuItem();
            String text;
            int type;
            switch (i) {
                case 0:
                    type = 1;
                    text = "舒眠引导";
                    break;
                case 1:
                    type = 2;
                    text = "每日梦境";
                    break;
                case 2:
                    type = 3;
                    text = "爱豆哄睡";
                    break;
                case 3:
                    type = 4;
                    text = "晚安电台";
                    break;
                case 4:
                    type = 5;
                    text = "专题冥想";
                    break;
                case 5:
                    type = 6;
                    text = "呼吸练习";
                    break;
                case 6:
                    type = 7;
                    text = "宁静空间";
                    break;
                case 7:
                    type = 8;
                    text = "声音社区";
                    break;
                case 8:
                    type = 9;
                    text = "专业测评";
                    break;
                default:
                    type = 10;
                    text = "积分签到";
                    break;
            }
            topMenuItem.setText(text);
            topMenuItem.setType(type);
            topMenuItems.add(topMenuItem);

        }
        homeMenuItem.setHomeTopMenuItems(topMenuItems);
        return homeMenuItem;
    }

    /**
     * Saves the close margin so onCreateView can restore it before measuring again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("closeMargin", mCloseMargin);
    }

    /**
     * The close margin is btBrain's top below the status bar, plus 68dp, plus the button's bottom
     * dimen. STOP_SCROLL_ALPHA is then 1 minus the pager's bottom over the margin: a pager bottom
     * of 700 with a margin of 1000 gives 0.3.
     */
    private void calculateCloseMargin() {
        int[] location = new int[2];
        btBrain.getLocationOnScreen(location);
        int whiteMarginTop = location[1] - getStatusBarHeight();
        int brainMarginBottom = (int) getResources().getDimension(R.dimen.fenroren_btn_b);
        // Example: btBrain at screen y 900 with a 60 px status bar gives 840. At density 3, 68dp
        // adds 204, and fenroren_btn_b is added on top.
        int closeMargin = whiteMarginTop + ConverUtils.dp2px(68f) + brainMarginBottom;
        // Only a larger value replaces the stored margin, so a restored or earlier margin wins
        // over a smaller new measurement.
        if (closeMargin>mCloseMargin){
            mCloseMargin = closeMargin;
        }
        //赋予关闭高属性
        menuAdapter.setCloseMargin(mCloseMargin);
        //超过此透明度时停止轮播
        STOP_SCROLL_ALPHA = 1f - (vpMainPager.getY() + vpMainPager.getHeight()) / mCloseMargin * 1.0f;
    }
}
