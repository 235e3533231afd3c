/*
 * Shows a full-screen menu list whose look and contents depend on the musicMenuType extra, drawn
 * over a blurred copy of a saved screenshot. onCreate injects the extra and picks a light or dark
 * theme. initView then builds the adapter, restores a cached ScrollPic, asks HomePresenter for the
 * menu and starts the blur on an IO thread. The presenter answers through the IHomeView callbacks,
 * and loadMenuSuccess refills the list the adapter shares. Between onStart and onStop, a playback
 * listener feeds metadata and state into updatePlayerView, which marks the playing item.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.ScrollPic;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.EasyFloatHelper;
import com.fenroren.commonlib.utils.FastBlur;
import com.fenroren.commonlib.utils.GaussianBlurUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.SPHelper;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.model.HomeSignData;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.model.home.HomeMenuItem;
import com.ixlanex.brainmusic.view.home.adapter.MusicMenuAdapter;
import com.ixlanex.brainmusic.view.home.inter.IHomeView;
import com.ixlanex.brainmusic.view.home.presenter.HomePresenter;

import butterknife.Bind;
import butterknife.OnClick;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MusicMenuActivity extends BaseActivity implements IHomeView {
    /**
     * Read in onCreate after ARouter's inject; the values 3 and 6 force dark mode regardless of
     * the system setting.
     */
    @Autowired(name = "musicMenuType")
    public int musicMenuType = 1;
    @Bind(R.id.rv_menu)
    RecyclerView rvMenu;
    @Bind(R.id.vbg)
    ImageView vBg;
    @Bind(R.id.v_cover)
    View coverView;
    /**
     * Created in initView, and both updatePlayerView and loadMenuSuccess dereference it, so they
     * depend on initView having run first.
     */
    private MusicMenuAdapter menuAdapter;
    private HomePresenter presenter;
    /**
     * Each playback callback delivers only one of metadata or state, so the last value of the
     * other half is cached here and reused.
     */
    private MediaMetadata mMediaMetadata;
    private PlaybackState mPlaybackState;
    // Blurs the saved screenshot into the background, retrying after a delay on failure
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Any message reruns the whole decode and blur. If the screenshot is missing or
            // unreadable, decodeFile returns null and getWidth throws inside subscribe; that
            // reaches onError, which posts another attempt 500 ms later. Retries therefore
            // continue until a decode succeeds or onDestroy clears the queue.
            Observable.create(new ObservableOnSubscribe<Bitmap>() {
                @SuppressLint("CheckResult")
                @Override
                public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {
                    Bitmap bitmapfile = BitmapFactory.decodeFile(GaussianBlurUtils.getActivityTransName(MusicMenuActivity.this));
                    // The image is shrunk to 12% per side before blurring with radius 10, which
                    // keeps the blur cheap: a 1080×2400 screenshot becomes about 129.6×288.
                    emitter.onNext(FastBlur.blur(MusicMenuActivity.this, FastBlur.zoomImage(bitmapfile, (float) bitmapfile.getWidth() * 0.12f
                                    , (float) bitmapfile.getHeight() * 0.12f)
                            , 10));
                    emitter.onComplete();
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.rxjava3.core.Observer<Bitmap>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {

                        }

                        @Override
                        public void onNext(@NonNull Bitmap bitmap) {
                            // observeOn(mainThread) guarantees this view update runs on the UI
                            // thread even though decoding ran on an IO thread.
                            vBg.setImageBitmap(bitmap);
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            mHandler.sendEmptyMessageDelayed(1, 500);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    };
    private boolean darkMode;
    /**
     * The adapter receives this same list instance in initView, so it is changed in place and
     * never reassigned; a new list would not reach the adapter.
     */
    private List<HomeMenuItem> menuItemList = new ArrayList<>();
    private final PlaybackCallback playbackCallback = new PlaybackCallback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState playbackState) {
            updatePlayerView(mMediaMetadata, playbackState);
        }

        @Override
        public void onMetadataChanged(MediaMetadata mediaMetadata) {
            updatePlayerView(mediaMetadata, mPlaybackState);
        }
    };

    @OnClick({R.id.rcrl_back})
    public void goBack() {
        finish();
    }

    public void updatePlayerView(MediaMetadata mediaMetadata, PlaybackState playbackState) {
        this.mMediaMetadata = mediaMetadata;
        this.mPlaybackState = playbackState;
        // Both values are cached even when one is null, but the adapter is only updated once a
        // state and metadata have both arrived.
        if (playbackState != null && mediaMetadata != null) {
            boolean isPlaying;
            if (mediaMetadata.isWhiteNoise()) {
                // A white-noise track with an empty cell list counts as not playing.
                if (ListUtils.isNotEmpty(mediaMetadata.getCellMetadataList())) {
                    // White noise counts as playing if any of its cells is playing
                    isPlaying = false;
                    for (CellMetadata metadata : mediaMetadata.getCellMetadataList()) {
                        // The short-circuit stops calling isPlayingById once any cell reports
                        // playing.
                        isPlaying = isPlaying || playbackState.isPlayingById(metadata.getId());
                    }
                } else {
                    isPlaying = false;
                }
            } else {
                isPlaying = playbackState.isPlaying();
            }
            int mediaId;
            try {
                // "42" gives 42, while an empty id gives 0. A non-numeric id such as "abc" throws
                // NumberFormatException, which the catch also turns into 0.
                mediaId = TextUtils.isEmpty(mediaMetadata.getMediaId()) ? 0 : Integer.parseInt(mediaMetadata.getMediaId());
            } catch (Exception e) {
                e.printStackTrace();
                mediaId = 0;
            }
            // The loading flag is true only for STATE_LOADING, independent of isPlaying.
            menuAdapter.setPlayState(mediaMetadata.getFuncType(),
                    mediaId,
                    isPlaying,
                    playbackState.getState() == PlaybackState.STATE_LOADING);
        }
    }

    /**
     * Builds four sections, each holding two blank BigCards; the condition matches every index
     * from 0 to 3, so every section gets cards.
     */
    private List<HomeMenuItem> initDefaultHomeMenu() {
        List<HomeMenuItem> defaultData = new ArrayList<>();
        for (int sectionIndex = 0; sectionIndex < 4; sectionIndex++) {
            HomeMenuItem sectionItem = new HomeMenuItem();
            if (sectionIndex == 0
                    ||
                    sectionIndex == 1
                    ||
                    sectionIndex == 2
                    ||
                    sectionIndex == 3) {
                List<BigCard> bigCardList = new ArrayList<>();
                for (int dataIndex = 0; dataIndex < 2; dataIndex++) {
                    bigCardList.add(new BigCard());
                }
                sectionItem.setData(bigCardList);
            }
            defaultData.add(sectionItem);
        }
        return defaultData;
    }

    private boolean isDarkTheme() {
        return darkMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must come first so that musicMenuType holds the intent value before darkMode
        // is computed from it.
        ARouter.getInstance().inject(this);
        darkMode = musicMenuType == 6
                || musicMenuType == 3
                || DarkThemeUtils.isDark();
        // The theme is set before super.onCreate so that it applies when the activity's window and
        // views are created.
        setTheme(darkMode ? darkTheme() : initTheme());
        super.onCreate(savedInstanceState);
        initView();
        setListener(savedInstanceState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with addListener in onStart, so the screen gets no playback updates while hidden
        // and resubscribes when shown again.
        CoMusicServiceConnection.getInstance().removeListener(playbackCallback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        CoMusicServiceConnection.getInstance().addListener(playbackCallback);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that this close uses the fade-out exit animation instead of
        // the default transition.
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out2);
    }

    protected void initView() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtils.changeStatusLightTextColor(this, !darkMode);
        if (getIntent() != null) {
            // Falls back to 200 when the extra is absent; onDestroy sets the same 200 again.
            EasyFloatHelper.setStatus(getIntent().getIntExtra("aid.status", 200));
        }
        menuAdapter = new MusicMenuAdapter(this, menuItemList, getSupportFragmentManager());
        SPHelper spHelper = new SPHelper(this, "scrollpic_file");
        String jsonData = spHelper.getString("my_scrollpic_data");
        // Parse failures from bad stored JSON are swallowed, leaving the adapter without a scroll
        // picture from this call.
        try {
            ScrollPic scrollPic = new Gson().fromJson(jsonData, ScrollPic.class);
            menuAdapter.setScrollPic(scrollPic);
        } catch (Exception ignore) {
        }
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setDarkMode(darkMode);
        presenter = new HomePresenter(this);
        // The menu arrives later through loadMenuSuccess; until then the adapter shows the empty
        // menuItemList.
        presenter.loadHomeMenuAfterLoadBrainList(musicMenuType);
        // The cover sits between the blur and the list as a translucent ARGB overlay: black in
        // dark mode, white otherwise.
        coverView.setBackgroundColor(Color.parseColor(darkMode ? "#66000000" : "#AAFFFFFF"));
        // Same blur as mHandler. A failure here hands the retries over to mHandler.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @SuppressLint("CheckResult")
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Throwable {
                Bitmap bitmapfile = BitmapFactory.decodeFile(GaussianBlurUtils.getActivityTransName(MusicMenuActivity.this));
                emitter.onNext(FastBlur.blur(MusicMenuActivity.this, FastBlur.zoomImage(bitmapfile, (float) bitmapfile.getWidth() * 0.12f
                                , (float) bitmapfile.getHeight() * 0.12f)
                        , 10));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.rxjava3.core.Observer<Bitmap>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Bitmap bitmap) {
                        vBg.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mHandler.sendEmptyMessageDelayed(1, 500);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Zero alpha makes the status bar fully transparent, so the blurred background shows
        // beneath it.
        Utils.setStatusBarColor(this, Color.parseColor("#00000000"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // className comes from the base class; any floating window for this screen is dismissed
        // each time it becomes visible, in line with showEasyFloat returning false.
        EasyFloatHelper.dismissFloat(this, className);
    }

    protected void setListener(Bundle savedInstanceState) {
        // The listener body is empty, so the navigation-bar check currently has no effect on this
        // screen.
        NavigationBarUtils.isNavigationBarExist(this, new NavigationBarUtils.OnNavigationListener() {
            @Override
            public void onNavigationState(boolean hasNavigationBar, int height) {

            }
        });
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_music_menu;
    }

    @Override
    protected int initTheme() {
        return R.style.FenroRenThemeLight_FullTransparent;
    }

    @Override
    protected int darkTheme() {
        return R.style.FenroRenThemeDark_FullTransparent;
    }

    @Override
    protected boolean customTheme() {
        return false;
    }

    @Override
    protected boolean showEasyFloat() {
        return false;
    }

    /**
     * This and the other empty callbacks below ignore the presenter's signals; only
     * loadMenuSuccess changes this screen.
     */
    @Override
    public void menuCleared() {
    }

    @Override
    public void loadMenuSuccess(List<HomeMenuItem> list) {
        // The incoming list must not be menuItemList itself, because clear would empty it before
        // addAll copies anything.
        menuItemList.clear();
        menuItemList.addAll(list);
        // dataIsChange is called before the full refresh so the adapter sees the change before it
        // redraws.
        menuAdapter.dataIsChange();
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMenuComplete() {

    }

    @Override
    public void showNoMoreData() {

    }

    @Override
    public void showSignData(HomeSignData data) {

    }

    @Override
    public void showBigCard(List<BigCard> bigCardList) {

    }

    @Override
    public void showLoadBigCardError(RuntimeException e) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasyFloatHelper.setStatus(200);
        // Drops any pending blur retry so that no further blur attempt starts after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public CoLifeCycle lifeCycle() {
        // Returning this compiles only because the activity is itself a CoLifeCycle through its
        // superclass.
        return this;
    }
}
