/*
 * Shows the liked-music screen: a two-column grid of per-category like counts, a four-column grid
 * of further music, an optional advertising banner fetched from the server, and a bottom
 * navigation bar whose center button mirrors the bound music service. onCreate picks the theme and
 * binds views, initView builds the adapters and starts the ad request and the first count, and
 * string events on the Otto bus recount likes from Realm. Each onResume starts and binds
 * MusicPlusBrainService; once connected, runnablePlayState polls it every 500 ms, redraws the
 * center icon only when the stored play snapshot or playlist id changes, and updates the progress
 * ring on every tick. onStop stops polling and unbinds.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.sahasbhop.apngview.ApngImageLoader;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.sectorprogressview.ColorfulRingProgressView;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.MusicLikeMainAdapter;
import com.ixlanex.brainmusic.adapter.MusicLikeMoreAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.model.ActionJump;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.LikeCoaxRealmModel;
import com.ixlanex.brainmusic.model.LikeRadioRealmModel;
import com.ixlanex.brainmusic.model.MusicLikeAdvertising;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewMusicLikeActivity extends BaseHandlerActivity {

    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;

    @Bind(R.id.tv_my_like_title)
    TextView tvMyLikeTitle;
    @Bind(R.id.rv_music_like)
    RecyclerView rvMusicLike;

    @Bind(R.id.tv_more_music_title)
    TextView tvMoreMusicTitle;
    @Bind(R.id.rv_more_music)
    RecyclerView rvMoreMusic;

    @Bind(R.id.img_advertising)
    SDRoundImageView imgAdvertising;

    /**
     * Read once in onCreate from the stored AppDarkMode flag (default false); initView also uses
     * it to request dark status-bar icons only when the day theme is active.
     */
    private boolean darkMode;
    private MusicLikeMainAdapter musicLikeMainAdapter;
    private MusicLikeMoreAdapter likeMoreAdapter;

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    /**
     * setTheme must run before setContentView, or the layout would inflate with the default theme;
     * ButterKnife.bind must follow setContentView because it looks the views up in the inflated
     * hierarchy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_new_music_like);
        ButterKnife.bind(this);
    }

    @Override
    protected void handler(int msgId) {

    }

    @Override
    protected void initView() {
        // Makes the status bar fully transparent (alpha 0) and asks for dark status-bar icons only
        // in day mode.
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        imgAdvertising.setCurrMode(2);
        // The ad image's corner radius comes from a dimension resource, so it scales with screen
        // density.
        imgAdvertising.setCurrRadius(getResources().getDimensionPixelSize(R.dimen.dimen10px));

        musicLikeMainAdapter = new MusicLikeMainAdapter(this);
        rvMusicLike.setAdapter(musicLikeMainAdapter);
        // Two columns for the like categories; the adapter receives its four counts later through
        // setMusicCount.
        rvMusicLike.setLayoutManager(new GridLayoutManager(this, 2));

        likeMoreAdapter = new MusicLikeMoreAdapter(this);
        rvMoreMusic.setAdapter(likeMoreAdapter);
        rvMoreMusic.setLayoutManager(new GridLayoutManager(this, 4));

        tvTitleTitle.setText("喜欢");

        // getAd returns at once and fills the banner when the response arrives; loadMusicCount
        // runs synchronously and needs musicLikeMainAdapter, so both calls must stay after the
        // adapters are created.
        getAd();
        loadMusicCount();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Requests the banner from the like/ad endpoint with a content map and a ver header. The
     * banner is shown only when the response status is 1 and the parsed ad has a non-empty image;
     * otherwise layoutAd keeps the visibility the layout gives it and no click handler is set.
     */
    private void getAd() {
        String url = FenroRenConfig.getUrl(this, "like/ad");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("a", "a");
        header.put("ver", "1");
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    // getData is serialised back to JSON and parsed again, turning whatever
                    // structure the response holds into a MusicLikeAdvertising.
                    final MusicLikeAdvertising advertising = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), MusicLikeAdvertising.class);
                    if (advertising != null && !TextUtils.isEmpty(advertising.getImg())) {
                        layoutAd.setVisibility(View.VISIBLE);
                        // An img_apng value of 1 routes the image through the APNG loader; any
                        // other value loads it as a normal image with Glide.
                        if (advertising.getImg_apng() == 1) {
                            ApngImageLoader.getInstance().displayApng(advertising.getImg(), imgAdvertising, new ApngImageLoader.ApngConfig(0, true));
                        } else {
                            Glide.with(NewMusicLikeActivity.this)
                                    .load(advertising.getImg())
                                    .into(imgAdvertising);
                        }
                        imgAdvertising.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A meta object takes precedence and is handed to AppJumpUtils
                                // together with the link; without meta, a non-empty link opens in
                                // WebViewActivity under the webViewUrl extra, and with neither the
                                // tap does nothing.
                                if (advertising.getMeta() != null) {
                                    AppJumpUtils.jump(NewMusicLikeActivity.this, advertising.getMeta(), advertising.getLink());
                                } else if (!TextUtils.isEmpty(advertising.getLink())) {
                                    startActivity(new Intent(NewMusicLikeActivity.this, WebViewActivity.class)
                                            .putExtra("webViewUrl", advertising.getLink()));
                                }
                            }
                        });
                    }
                }
            }

        });
    }

    /**
     * Called with strings posted on the Otto bus; any of the four like-list update keys triggers a
     * full recount of every category, and any other string is ignored.
     */
    @Subscribe
    public void subString(String msg) {
        switch (msg) {
            case "likeHumanListUpdate":
            case "likeCoaxListUpdate":
            case "likeRadioListUpdate":
            case "likeBrainListUpdate":
                loadMusicCount();
                break;
        }
    }

    /**
     * Counts liked rows per category straight from Realm: human, coax and radio rows count when
     * their index field is above 0, brain collections when state equals 0. The adapter takes them
     * in the order brain, human, coax, radio, not the order computed; for example 2 human, 0 coax,
     * 1 radio and 5 brain rows become setMusicCount(5, 2, 0, 1).
     */
    private void loadMusicCount() {
        int human = realm.where(HumanListModel.class).greaterThan("likeIndex", 0f).findAll().size();
        int coax = realm.where(LikeCoaxRealmModel.class).greaterThan("index", 0f).findAll().size();
        int radio = realm.where(LikeRadioRealmModel.class).greaterThan("index", 0f).findAll().size();
        int brain = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAll().size();
        musicLikeMainAdapter.setMusicCount(brain, human, coax, radio);
    }

    /**
     * Handles the center button and the four navigation labels, telling them apart by view id.
     */
    @OnClick({R.id.layout_center, R.id.layout_label_guide, R.id.layout_label_sleep, R.id.layout_label_report, R.id.layout_label_noise})
    public void onViewNavigationBar(View view) {
        switch (view.getId()) {
            case R.id.layout_center:
                // Any tap on the center turns off the stored brain-click bubble flag first, even
                // if opening the player fails below.
                BaseApplicationLike.getInstance().sp.edit().putBoolean("need.show.bubble.brain.click.tips", false).apply();
                // serviceMusic is an AIDL proxy that is null until the service connects and whose
                // calls can throw; any such failure is printed and the tap opens nothing.
                try {
                    Intent intent = new Intent(this, BrainMusicActivity.class);
                    // BrainMusicActivity receives the service's playing music type as jumpPage and
                    // its current human category as category_id.
                    intent.putExtra("jumpPage", serviceMusic.getPlayingMusicType());
                    intent.putExtra("category_id", serviceMusic.getCurrentHumanCategoryId());
                    // type 2: coax music
                    if (serviceMusic.getPlayingMusicType() == 2) {
                        intent.putExtra("coax_id", serviceMusic.getPlayingCoaxId());
                    }
                    // When a brain playlist is active (id other than -1) the intent is replaced,
                    // so the extras set above are dropped and BrainPlayListActivity gets only the
                    // playlist id.
                    if (serviceMusic.getBrainPlayListId() != -1) {
                        intent = new Intent(this, BrainPlayListActivity.class)
                                .putExtra("id", serviceMusic.getBrainPlayListId());
                    }
                    startActivity(intent);
                    // Fade-in animation for the opened screen and none for this one.
                    overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // The noise label posts its ActionJump without closing anything, while the other three
            // labels first finish every activity tracked by MyActivityManager and then post
            // theirs.
            case R.id.layout_label_noise:
                OttoBus.getInstance().post(new ActionJump(1026));
                break;
            case R.id.layout_label_report:
                MyActivityManager.getInstance().finishAll();
                OttoBus.getInstance().post(new ActionJump(10004));
                break;
            case R.id.layout_label_sleep:
                MyActivityManager.getInstance().finishAll();
                OttoBus.getInstance().post(new ActionJump(10003));
                break;
            case R.id.layout_label_guide:
                MyActivityManager.getInstance().finishAll();
                OttoBus.getInstance().post(new ActionJump(10015));
                break;
        }
    }

    /**
     * On connect, stores the AIDL proxy and starts the polling loop after 500 ms; from then on
     * runnablePlayState reschedules itself.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("connectionMusic绑定成功");
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            handler.postDelayed(runnablePlayState, 500);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

    };

    /**
     * startForegroundService keeps the service running apart from this binding; binding happens on
     * every resume and is undone in onStop, so each visible period gets a new connection, and
     * onServiceConnected restarts polling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intentMusic = new Intent(this, MusicPlusBrainService.class);
        ContextCompat.startForegroundService(this, intentMusic);
        bindService(intentMusic, connectionMusic, BIND_AUTO_CREATE);
    }

    /**
     * Polling is removed before the unbind so no tick runs against a connection being torn down;
     * unbindService throws when the connection is not registered, and that exception is swallowed.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(runnablePlayState);
        try {
            unbindService(connectionMusic);
        } catch (Exception e) {

        }
    }

    /**
     * Removes the icon-loop runnables, which repost each other indefinitely; runnablePlayState was
     * already removed in onStop.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(brainIconAnimRunnable);
        handler.removeCallbacks(brainIconHideRunnable);
    }

    /**
     * Bottom navigation bar views that runnablePlayState redraws; bound with the fields above by
     * the same ButterKnife.bind call.
     */
    @Bind(R.id.img_nav_progress_shadow)
    ImageView imgNavProgressShadow;
    @Bind(R.id.img_home_triangle_human)
    ImageView imgTriangleHuman;
    @Bind(R.id.progress_home_nav)
    ColorfulRingProgressView progressHomeNav;
    @Bind(R.id.layout_nav_brain_anim_bg)
    RoundCornerRelativeLayout layoutNavBrainAnimBg;
    @Bind(R.id.img_home_triangle_play_list)
    IconTextView imgTrianglePlayList;

    @Bind(R.id.img_home_triangle)
    ImageView imgTriangle;
    @Bind(R.id.img_home_triangle2)
    LottieAnimationView imgTriangleNone;
    @Bind(R.id.layout_ad)
    MyRelativeLayout layoutAd;
    @Bind(R.id.layout_center)
    RelativeLayout layoutCenter;

    /**
     * AIDL proxy to MusicPlusBrainService, null until the first onServiceConnected; each place
     * that calls it wraps the calls in a catch.
     */
    public AIDL_MUSIC2 serviceMusic;



    /**
     * Image URLs of the three brain tracks, refilled by runnablePlayState while brain music plays
     * and cycled by the two runnables below.
     */
    private List<String> brainIconUrls = new ArrayList<>();

    /**
     * Index of the icon to show next; the hide step advances it and the show step wraps it to 0
     * once it reaches the list size.
     */
    private int currentBrainIconPosition = 0;
    /**
     * Show step of a loop with brainIconHideRunnable: it hides imgTriangle, loads the current URL,
     * calls showView with 2000 and schedules the hide step after 2500 ms; that step advances the
     * index, calls invisibleView with 1500 and schedules this step after 1800 ms. Each icon takes
     * 4300 ms; with three URLs the index runs 0, 1, 2, reaches 3 and wraps to 0. An empty list
     * ends the loop because nothing is rescheduled.
     */
    private Runnable brainIconAnimRunnable = new Runnable() {
        @Override
        public void run() {
            if (!ListUtils.isEmpty(brainIconUrls)) {
                imgTriangle.setVisibility(View.INVISIBLE);
                if (currentBrainIconPosition >= brainIconUrls.size()) {
                    currentBrainIconPosition = 0;
                }
                Glide.with(NewMusicLikeActivity.this).load(brainIconUrls.get(currentBrainIconPosition)).into(imgTriangle);
                showView(imgTriangle, 2000);
                handler.postDelayed(brainIconHideRunnable, 2500);
            }
        }
    };

    private Runnable brainIconHideRunnable = new Runnable() {
        @Override
        public void run() {
            currentBrainIconPosition++;
            invisibleView(imgTriangle, 1500);
            handler.postDelayed(brainIconAnimRunnable, 1800);
        }
    };

    /**
     * Last brain playlist id seen from the service, starting at -1; a difference forces a redraw
     * even when play flags and ids are unchanged.
     */
    private int playListId = -1;

    /**
     * Set once any branch cancels the idle Lottie animation and never reset in this class, so that
     * animation only starts from the not-playing branch before any other branch has run.
     */
    private boolean alreadyStopPlayStateAnim = false;

    /**
     * Becomes true once a poll sees its branch's source playing and is never reset; while false
     * the progress ring is held at 0.
     */
    private boolean initRun = false;

    /**
     * Runs every 500 ms on the main thread. The redraw block runs only when the six play flags,
     * the six playing ids or the playlist id differ from the stored snapshot, while the ring
     * percent is set on every tick. The checks are joined with ||, so a tick where the flags
     * changed skips checkNowPlayIdsChange; a simultaneous id change is then stored, and redrawn
     * again, on the next tick.
     */
    private Runnable runnablePlayState = new Runnable() {

        @Override
        public void run() {
            try {
                if (checkPlayChange(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3),
                        serviceMusic.isPlay(4), serviceMusic.isRadioPlay(), serviceMusic.coaxIsPlay()) ||
                        checkNowPlayIdsChange(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3),
                                serviceMusic.playingId(4), serviceMusic.getRadioPlayingId(), serviceMusic.getPlayingCoaxId()) ||
                        playListId != serviceMusic.getBrainPlayListId()) {

                    playListId = serviceMusic.getBrainPlayListId();

                    // The shadow shows whenever any of the six sources plays; the brain branch
                    // below may set it again.
                    if (serviceMusic.isPlay(1) || serviceMusic.isPlay(2) || serviceMusic.isPlay(3)
                            || serviceMusic.isPlay(4) || serviceMusic.isRadioPlay() || serviceMusic.coaxIsPlay()) {
                        imgNavProgressShadow.setVisibility(View.VISIBLE);
                    } else {
                        imgNavProgressShadow.setVisibility(View.GONE);
                    }

                    // Human voice, radio (type 3) and coax (type 2) get the same treatment: stop
                    // the brain icon loop and idle animation, hide the brain views, show a
                    // circle-cropped cover in imgTriangleHuman and use a fixed "#3FA8F4" ring
                    // color. They differ only in where the cover URL comes from.
                    if (serviceMusic.isPlayingHumanVoice()) {
                        handler.removeCallbacks(brainIconAnimRunnable);
                        handler.removeCallbacks(brainIconHideRunnable);
                        imgTriangleNone.cancelAnimation();
                        imgTriangleNone.setVisibility(View.GONE);
                        alreadyStopPlayStateAnim = true;
                        layoutNavBrainAnimBg.setVisibility(View.GONE);
                        imgTriangle.setVisibility(View.GONE);
                        imgTriangleHuman.setVisibility(View.VISIBLE);
                        if (!initRun && serviceMusic.isPlay(4)) {
                            initRun = true;
                        }
                        // The human cover comes from the Realm row whose id equals the service's
                        // playingId(4).
                        HumanListModel mode1 = realm.where(HumanListModel.class)
                                .equalTo("id", serviceMusic.playingId(4)).findFirst();
                        Glide.with(NewMusicLikeActivity.this).load(mode1.getResurl()).apply(new RequestOptions().transform(new GlideCircleTransform(NewMusicLikeActivity.this))).into(imgTriangleHuman);
                        progressHomeNav.setFgColorStart(Color.parseColor("#3FA8F4"));
                        progressHomeNav.setFgColorEnd(Color.parseColor("#3FA8F4"));
                    } else if (serviceMusic.getPlayingMusicType() == 3) {
                        handler.removeCallbacks(brainIconAnimRunnable);
                        handler.removeCallbacks(brainIconHideRunnable);
                        imgTriangleNone.cancelAnimation();
                        imgTriangleNone.setVisibility(View.GONE);
                        alreadyStopPlayStateAnim = true;
                        layoutNavBrainAnimBg.setVisibility(View.GONE);
                        imgTriangle.setVisibility(View.GONE);
                        imgTriangleHuman.setVisibility(View.VISIBLE);
                        if (!initRun && serviceMusic.isRadioPlay()) {
                            initRun = true;
                        }
                        Glide.with(NewMusicLikeActivity.this).load(serviceMusic.getPlayingRadioImgUrl()).apply(new RequestOptions().transform(new GlideCircleTransform(NewMusicLikeActivity.this))).into(imgTriangleHuman);
                        progressHomeNav.setFgColorStart(Color.parseColor("#3FA8F4"));
                        progressHomeNav.setFgColorEnd(Color.parseColor("#3FA8F4"));
                    } else if (serviceMusic.getPlayingMusicType() == 2) {
                        handler.removeCallbacks(brainIconAnimRunnable);
                        handler.removeCallbacks(brainIconHideRunnable);
                        imgTriangleNone.cancelAnimation();
                        imgTriangleNone.setVisibility(View.GONE);
                        alreadyStopPlayStateAnim = true;
                        layoutNavBrainAnimBg.setVisibility(View.GONE);
                        imgTriangle.setVisibility(View.GONE);
                        imgTriangleHuman.setVisibility(View.VISIBLE);
                        if (!initRun && serviceMusic.coaxIsPlay()) {
                            initRun = true;
                        }
                        Glide.with(NewMusicLikeActivity.this)
                                .load(serviceMusic.getPlayingCoaxImgUrl())
                                .apply(new RequestOptions().transform(new GlideCircleTransform(NewMusicLikeActivity.this)))
                                .into(imgTriangleHuman);
                        progressHomeNav.setFgColorStart(Color.parseColor("#3FA8F4"));
                        progressHomeNav.setFgColorEnd(Color.parseColor("#3FA8F4"));
                    } else {
                        if (!initRun && serviceMusic.isBrainAnyPlay()) {
                            initRun = true;
                        }
                        layoutNavBrainAnimBg.setVisibility(View.VISIBLE);
                        imgTriangle.setVisibility(View.VISIBLE);
                        imgTriangleHuman.setVisibility(View.GONE);
                        // Brain music: each of the three mixed tracks is looked up in Realm by the
                        // service's playingId for slots 1 to 3, and their color_music_plus strings
                        // are parsed with Color.parseColor.
                        MusicPlusBrainListModel mode1 = realm.where(MusicPlusBrainListModel.class)
                                .equalTo("id", serviceMusic.playingId(1)).findFirst();
                        MusicPlusBrainListModel mode2 = realm.where(MusicPlusBrainListModel.class)
                                .equalTo("id", serviceMusic.playingId(2)).findFirst();
                        MusicPlusBrainListModel mode3 = realm.where(MusicPlusBrainListModel.class)
                                .equalTo("id", serviceMusic.playingId(3)).findFirst();
                        int color1 = Color.parseColor(mode1.getColor_music_plus());
                        int color2 = Color.parseColor(mode2.getColor_music_plus());
                        int color3 = Color.parseColor(mode3.getColor_music_plus());
                        // ColorUtils.countColor folds the three colors, their play flags and their
                        // volumes into one color, which tints the shadow and the ring and, while
                        // playing, fills the animated background.
                        int newColor = ColorUtils.countColor(color1, color2, color3,
                                serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3),
                                serviceMusic.getVolume(1), serviceMusic.getVolume(2), serviceMusic.getVolume(3));
                        handler.removeCallbacks(brainIconAnimRunnable);
                        handler.removeCallbacks(brainIconHideRunnable);
                        // Without a playlist (-1) the triangle icon shows; with one, the playlist
                        // icon replaces it.
                        if (serviceMusic.getBrainPlayListId() == -1) {
                            imgTriangle.setVisibility(View.VISIBLE);
                            imgTrianglePlayList.setVisibility(View.GONE);
                        } else {
                            imgTrianglePlayList.setVisibility(View.VISIBLE);
                            imgTriangle.setVisibility(View.GONE);
                        }
                        // While any brain track plays, the ring is fully opaque, the icon list is
                        // rebuilt from the three rows starting at index 0, and the icon loop
                        // restarts after 500 ms unless a playlist is active.
                        if (serviceMusic.isBrainAnyPlay()) {
                            progressHomeNav.setAlpha(1f);
                            imgTriangleNone.setVisibility(View.GONE);
                            imgTriangleNone.cancelAnimation();
                            alreadyStopPlayStateAnim = true;
                            imgNavProgressShadow.setVisibility(View.VISIBLE);
                            currentBrainIconPosition = 0;
                            brainIconUrls.clear();
                            brainIconUrls.add(mode1.getResurlTrue());
                            brainIconUrls.add(mode2.getResurlTrue());
                            brainIconUrls.add(mode3.getResurlTrue());
                            if (serviceMusic.getBrainPlayListId() == -1) {
                                handler.postDelayed(brainIconAnimRunnable, 500);
                            }
                            imgTriangle.setColorFilter(Color.WHITE);
                            layoutNavBrainAnimBg.setBgColor(newColor);
                        } else {
                            // Nothing playing: the ring dims to 0.4 alpha, the idle Lottie view
                            // rewinds to frame 0 and plays only if no earlier redraw stopped it,
                            // and the background color becomes 0, which is fully transparent.
                            progressHomeNav.setAlpha(0.4f);
                            imgTriangleNone.setVisibility(View.VISIBLE);
                            imgTriangleNone.setProgress(0);
                            if (!alreadyStopPlayStateAnim) {
                                imgTriangleNone.playAnimation();
                            }
                            imgNavProgressShadow.setVisibility(View.GONE);
                            imgTriangle.setVisibility(View.GONE);
                            imgTrianglePlayList.setVisibility(View.GONE);
                            layoutNavBrainAnimBg.setBgColor(0);
                        }
                        imgNavProgressShadow.setColorFilter(newColor);
                        progressHomeNav.setFgColorStart(newColor);
                        progressHomeNav.setFgColorEnd(newColor);
                    }
                }

                // Ring percent per source, 0 before initRun and 0 when the total is 0 so no
                // division by zero happens. Single-track sources show the remaining share: human
                // progress 30 of duration 120 gives 100 - 25 = 75.
                if (serviceMusic.isPlayingHumanVoice()) {
                    progressHomeNav.setPercent(!initRun ? 0 : serviceMusic.getHumanMusicDuration() == 0 ? 0
                            : 100 - (float) serviceMusic.getHumanMusicProgress() / serviceMusic.getHumanMusicDuration() * 100);
                } else if (serviceMusic.getPlayingMusicType() == 3) {
                    // Radio and coax read their arrays with index 0 as the total and index 1 as
                    // the position, calling the service again for each element used.
                    progressHomeNav.setPercent(!initRun ? 0 : serviceMusic.getRadioCurrentTime()[0] == 0 ? 0
                            : 100 - (float) serviceMusic.getRadioCurrentTime()[1] / serviceMusic.getRadioCurrentTime()[0] * 100);
                } else if (serviceMusic.getPlayingMusicType() == 2) {
                    progressHomeNav.setPercent(!initRun ? 0 : serviceMusic.getCoaxPlayPosition()[0] == 0 ? 0
                            : 100 - (float) serviceMusic.getCoaxPlayPosition()[1] / serviceMusic.getCoaxPlayPosition()[0] * 100);
                } else if (serviceMusic.getBrainPlayListId() != -1) {
                    // Playlist and brain timer show the elapsed share instead: progress 45 of max
                    // 180 gives 25.
                    progressHomeNav.setPercent(!initRun ? 0 : serviceMusic.getPlayListMax() == 0 ? 0
                            : ((float) serviceMusic.getPlayListProgress() / serviceMusic.getPlayListMax() * 100));
                } else {
                    progressHomeNav.setPercent(!initRun ? 0 : serviceMusic.getBrainTimerDuration() == 0 ? 0
                            : (float) serviceMusic.getBrainTimerProgress() / serviceMusic.getBrainTimerDuration() * 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Rescheduling sits outside the try, so a poll whose remote calls failed still retries
            // 500 ms later.
            handler.postDelayed(this, 500);
        }
    };


    /**
     * Created while the activity is constructed on the main thread, so every posted runnable runs
     * there and may touch views.
     */
    private Handler handler = new Handler();

    /**
     * Snapshot of the six playing ids from the last poll, in the order slots 1 to 4, radio, coax;
     * all start at -1.
     */
    private int nowPlayId1 = -1;
    private int nowPlayId2 = -1;
    private int nowPlayId3 = -1;
    private int nowPlayId4 = -1;
    private int nowPlayId5 = -1;
    private int nowPlayId6 = -1;
    /**
     * Matching snapshot of the six play flags, all starting false; if the first poll matches these
     * defaults and the playlist id is -1, nothing is redrawn until something differs.
     */
    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;
    private boolean isPlay4 = false;
    private boolean isPlay5 = false;
    private boolean isPlay6 = false;


    /**
     * @return 播放状态是否有变化
     */
    public boolean checkPlayChange(boolean... isPlayArr) {
        // Compares all six flags without stopping at the first difference, so every snapshot field
        // is current after the call; any argument count other than six leaves the snapshot alone
        // and returns false.
        boolean isChanged = false;
        if (isPlayArr != null && isPlayArr.length == 6) {
            if (isPlay1 != isPlayArr[0]) {
                isPlay1 = isPlayArr[0];
                isChanged = true;
            }
            if (isPlay2 != isPlayArr[1]) {
                isPlay2 = isPlayArr[1];
                isChanged = true;
            }
            if (isPlay3 != isPlayArr[2]) {
                isPlay3 = isPlayArr[2];
                isChanged = true;
            }
            if (isPlay4 != isPlayArr[3]) {
                isPlay4 = isPlayArr[3];
                isChanged = true;
            }
            if (isPlay5 != isPlayArr[4]) {
                isPlay5 = isPlayArr[4];
                isChanged = true;
            }
            if (isPlay6 != isPlayArr[5]) {
                isPlay6 = isPlayArr[5];
                isChanged = true;
            }
        }
        return isChanged;
    }

    /**
     * @return 播放的id是否有变化
     */
    public boolean checkNowPlayIdsChange(int... nowPlayIdArr) {
        // Same scheme for ids: stored (-1,-1,-1,-1,-1,-1) against (7,-1,-1,-1,-1,-1) stores 7 in
        // nowPlayId1 and returns true, and repeating the same call returns false.
        boolean isChanged = false;
        if (nowPlayIdArr != null && nowPlayIdArr.length == 6) {
            if (nowPlayId1 != nowPlayIdArr[0]) {
                nowPlayId1 = nowPlayIdArr[0];
                isChanged = true;
            }
            if (nowPlayId2 != nowPlayIdArr[1]) {
                nowPlayId2 = nowPlayIdArr[1];
                isChanged = true;
            }
            if (nowPlayId3 != nowPlayIdArr[2]) {
                nowPlayId3 = nowPlayIdArr[2];
                isChanged = true;
            }
            if (nowPlayId4 != nowPlayIdArr[3]) {
                nowPlayId4 = nowPlayIdArr[3];
                isChanged = true;
            }
            if (nowPlayId5 != nowPlayIdArr[4]) {
                nowPlayId5 = nowPlayIdArr[4];
                isChanged = true;
            }
            if (nowPlayId6 != nowPlayIdArr[5]) {
                nowPlayId6 = nowPlayIdArr[5];
                isChanged = true;
            }
        }
        return isChanged;
    }

}
