/*
 * Main host screen of the app. It picks the day or night theme before inflating the layout and
 * covers the content with a splash overlay while a splash ad loads. When the overlay goes away it
 * posts "SplashClear", which runs the start-up work: privacy consent, the pop-up ad, the login
 * token check, the network receiver and deep-link jumps. It hosts a ViewPager of tabs synced with
 * a bottom navigation bar, and it turns Otto bus events (strings, ActionJump, MainMenuAction,
 * BaikeJump) into tab switches or launched screens. It binds the alarm and night-mode services in
 * onResume, unbinds them in onStop, and keeps the device's push tags and alias in step with
 * preferences, login state and channel.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.MainModuleService;
import com.fenroren.commonlib.muduleservice.main.enums.MainTab;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fenroren.commonlib.bean.MessageMetaData;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.NavigationBarUtils;
import com.fenroren.commonlib.utils.NetUtils;
import com.zenvitor.xinchao.libad.ADListener;
import com.zenvitor.xinchao.umenglibrary.EventBuilder;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.zenvitor.xinchao.xcbasepush.PushIDListener;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.ServerAdConfig;
import com.priteza.fenroren.library.model.ActionJump;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.OpenidModel;
import com.priteza.fenroren.library.pay.PayCheckLoader;
import com.priteza.fenroren.library.pay.XinChaoPaySDK;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.service.AidlNightMode;
import com.priteza.fenroren.library.utils.AppLanguageUtils;
import com.priteza.fenroren.library.utils.FenroRenPushUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.utils.sensor.SensorEventHandler;
import com.priteza.fenroren.library.view.NewHomeNavigationView;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.db.PlayListCacheRepository;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.priteza.libmusic.model.db.PlayListCache;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.MainViewPagerAdapter;
import com.ixlanex.brainmusic.advertising.AdvertisingManager;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicFragmentActivity;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.dao.ArticleShareCountStaticsDao;
import com.ixlanex.brainmusic.dao.BrainMusicDao;
import com.ixlanex.brainmusic.dao.PlayCountStaticsDao;
import com.ixlanex.brainmusic.dao.RadioPlayStaticsDao;
import com.ixlanex.brainmusic.model.AlarmDataInit;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;
import com.ixlanex.brainmusic.model.BaikeJump;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.HomePlayStateEvent;
import com.ixlanex.brainmusic.model.MainMenuAction;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.NapSettingConfig;
import com.ixlanex.brainmusic.model.NotifyOrAd;
import com.ixlanex.brainmusic.model.OneKeyAlarmPlayingMusic;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.music.helper.BrainMusicConfigHelper;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.service.LabHeartSoundService;
import com.ixlanex.brainmusic.service.NightModeService;
import com.ixlanex.brainmusic.service.ToolsService;
import com.ixlanex.brainmusic.utils.AppJumpUtils;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.AdvertisingDialog;
import com.ixlanex.brainmusic.view.ServicePrivacyDialog;
import com.squareup.otto.Subscribe;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

import rx.Observer;

/**
 * Bus subscriber, ViewPager host and splash owner in one activity. Nearly all cross-screen
 * navigation arrives here as Otto events, so changing a code in a switch below changes behaviour
 * for every sender of that code.
 */
public class MainActivity extends MusicFragmentActivity {

    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.new_navigation_bar)
    NewHomeNavigationView newNavigationBar;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.layout_decor)
    RelativeLayout layoutDecor;
    @BindView(R.id.layout_auto_dark_mode_tips)
    RelativeLayout layoutAutoDarkModeTips;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    /**
     * Blurred snapshot layer over the content. An alpha of exactly 1 means the blur is showing,
     * which is what toggleNightMode tests to decide whether to capture it again.
     */
    @BindView(R.id.blurring_view)
    ImageView mBlurringView;
    @BindView(R.id.tvTestTips)
    TextView tvTestTips;

    private static final int SHOW_TIPS = 683;

    /**
     * Message code passed to handle(); handler() acts on it by sliding the tip bar out, unless a
     * newer tip was shown less than about two seconds ago.
     */
    private static final int MSG_HIDE_LOOP_TIPS = 483;

    /**
     * Set once the collect screen reports a result; after that, connecting to the night-mode
     * service no longer runs darkModeTimer automatically.
     */
    boolean manualClickDark = false;

    /**
     * Deep-link payload read from the "metaData" intent extra. loadMetaData consumes it by setting
     * its code to -1 after launching it, so it opens at most once.
     */
    private MessageMetaData metaData;

    /**
     * Fallback timeout posted 3000 ms after the splash overlay appears, so the splash still closes
     * if no ad callback ever arrives. The ad success callbacks remove it so that a loaded ad stays
     * until it is dismissed.
     */
    private Runnable runnableSplash = new Runnable() {
        @Override
        public void run() {
            closeAD();
        }
    };

    /**
     * Splash overlay inflated in initView. It is added to layoutDecor only when the splash is
     * wanted, and the ad loaders render into its layout_ad_pangolin child.
     */
    private RelativeLayout splashView;

    /**
     * Channel id used to build the "sourceid_<id>" push tag and to test whether the server's
     * launch-screen channel list includes this build.
     */
    private int mChannelId;

    /**
     * Bottom inset reported by NavigationBarUtils: the system navigation bar height when one
     * exists, else 0. It is used as the nav bar margin and passed to the pager adapter.
     */
    private int mNavigationHeight = 0;

    private final static int REQUEST_COLLECT_ACTIVITY = 0x02BD;

    private ArticleShareCountStaticsDao articleShareCountStaticsDao;
    private PlayCountStaticsDao playCountStaticsDao;
    private RadioPlayStaticsDao radioPlayStaticsDao;
    /**
     * One-shot guard. Once true, closeAD and the ad-failure callbacks return at once, so the
     * overlay is removed and "SplashClear" posted only once per splash.
     */
    private boolean splashIsClose = false;
    /**
     * Handler bound to the thread that builds the activity (the main thread). It carries only the
     * splash timeout so that removeCallbacks can cancel it.
     */
    private Handler handler = new Handler();
    private static final int LOGIN_REQUEST = 0x003A;

    private static final int REQUEST_SET_3D = 0x0198;

    private static final int REQUEST_SET_TAG = 0x019E;

    private static final int UPDATE_USER_INFO_REQUEST = 0x025B;

    private static final int LOGIN_BY_HEART_MESSAGE = 0x03B8;

    private static final int LOGIN_REQUEST_BY_SLEEP_DETECT = 0x03BA;

    private static final int REQUEST_JUMP_ABOUT_ACTIVITY = 0x00CE;
    private MainViewPagerAdapter viewPagerAdapter;
    private long lastCheckUnReadCount = 0;
    /**
     * True between onResume and onStop.
     */
    private boolean isResume = false;
    /**
     * Filled by initSourceIds with "sourceid_0" to "sourceid_39", matching the "sourceid_" +
     * channel form of the push tag subscribed in onResume.
     */
    String[] tags = new String[40];
    /**
     * True when the activity is rebuilt from saved state, for example after recreate(); the pop-up
     * ad is then not shown again.
     */
    private boolean isRecreate;
    private boolean darkMode;
    /**
     * Time of the last back press that only showed the exit toast; a second press within 2000 ms
     * of it leaves the screen.
     */
    private long mExitTime;
    private SensorEventHandler sensorEventHandler;
    /**
     * Turns system connectivity broadcasts into a "phoneNetChange" bus event. It is registered
     * only during "SplashClear" handling and unregistered in onDestroy, where a failure is caught
     * because it may never have been registered.
     */
    private BroadcastReceiver mNetChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            OttoBus.getInstance().post("phoneNetChange");
        }
    };

    /**
     * True only on a fresh launch (no saved state) whose intent does not carry
     * downShowSplash=true; initView shows the splash overlay only when it is true.
     */
    private boolean metaDataNotEmpty = false;

    private List<Integer> adIdlist = new ArrayList<>();

    /**
     * Night-mode service proxy. It stays null until the connection below fires, so every call on
     * it sits inside a try block.
     */
    public AidlNightMode serviceNightMode;

    /**
     * Each bind in onResume can deliver a new connection; unless the user changed dark mode by
     * hand, it runs darkModeTimer so the theme matches the current schedule at once.
     */
    private ServiceConnection connectionNightMode = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("connectionNightMode绑定成功");
            serviceNightMode = AidlNightMode.Stub.asInterface(service);
            if (!manualClickDark) {
                darkModeTimer();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Fetches the ad plan and stores it under "SERVER_AD_CONFIG" through the application's
     * preference-and-cache helper. It stores nothing unless the status is 1 and the data parses as
     * a list.
     */
    private void loadAdConfig() {
        String url = FenroRenConfig.getUrl(this, "ad/plan");
        Map<String, String> bodyMap = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        bodyMap.put("a", "a");
        headMap.put("ver", "1");
        HttpUtils.getByMap(this, url, bodyMap, headMap, new JsonResultSubscriber(this) {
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
                if (jsonResult.getStatus() != 1) return;
                // The data arrives as an untyped object, so it is written back to JSON and parsed
                // again as a typed list of ServerAdConfig.
                List<ServerAdConfig> serverAdConfigs = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), ServerAdConfig.class);
                if (serverAdConfigs == null) return;
                BaseApplicationLike.getInstance().saveSharePreferenceAndCache("SERVER_AD_CONFIG", serverAdConfigs);
            }
        });
    }

    /**
     * Shows a tip for about two seconds. The first call slides the bar down from above; a call
     * while the bar is visible only clears any running animation and swaps the text. Each call
     * stamps lastShowTips, which lets earlier pending hide messages see that a newer tip is
     * showing. Example: tips at 0 ms and 1500 ms; the hide at about 2000 ms sees 500 ms since the
     * last tip and does nothing, and the hide at about 3500 ms removes the bar.
     */
    private void showTipsShort(String msg) {
        lastShowTips = System.currentTimeMillis();
        if (tvTips.getVisibility() != View.VISIBLE) {
            tvTips.setVisibility(View.VISIBLE);
            // Starts one bar-height above the resting position and moves down to it, so the bar
            // appears to drop in from the top.
            TranslateAnimation animation = new TranslateAnimation(0, 0, -tvTips.getHeight(), 0);
            animation.setDuration(300);
            tvTips.startAnimation(animation);
        } else {
            tvTips.clearAnimation();
        }
        tvTips.setText(msg);
        handle(MSG_HIDE_LOOP_TIPS, 2000);
    }

    /**
     * Shows the text with no animation and schedules no hide; the bar stays until a later hide
     * message removes it.
     */
    private void showTipsAlways(String msg) {
        tvTips.setText(msg);
        tvTips.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for the hide with no delay, but handler() still refuses unless at least 1999 ms have
     * passed since the last showTipsShort, so a fresh tip is not cut short.
     */
    private void dismissTips() {
        handle(MSG_HIDE_LOOP_TIPS);
    }

    long lastShowTips;

    /**
     * Asks for camera and storage at runtime and opens the QR scanner only when permission is
     * granted. The decoded result comes back through onActivityResult under REQUEST_QR_CODE_CODE.
     */
    @OnClick({R.id.layout_qr_code})
    void onClickScanQRCode() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(grant -> {
            if (grant)
                startActivityForResult(new Intent(MainActivity.this, CaptureActivity.class), REQUEST_QR_CODE_CODE);
        });
    }

    private final static int REQUEST_QR_CODE_CODE = 0x0249;

    @BindView(R.id.layout_qr_code)
    LinearLayout layoutQrCode;

    /**
     * Seeds the play-list cache with the first default brain-music entry. It returns without
     * writing when fewer than three default models are stored or when the adapted list is empty.
     */
    private void initDefaultMusic() {
        BrainMusicDao brainMusicDao = new BrainMusicDao(this);
        RealmList<MusicPlusBrainDefaultModel> musicPlusBrainDefaultModels = brainMusicDao.queryAllDefaultModel();
        if (musicPlusBrainDefaultModels.size() < 3) return;
        List<AudioBean> audioBeans = BaseApplicationLike.adapterBrainModel(musicPlusBrainDefaultModels);
        if (CommonUtils.isEmpty(audioBeans)) return;
        AudioBean audioBean = audioBeans.get(0);
        PlayListCache playListCache = new PlayListCache(3, JSON.toJSONString(audioBean), "", -1, -1, false, 0);
        PlayListCacheRepository.instance().save(playListCache);
    }

    /**
     * Theme, layout and binding must happen in this order: the theme has to be set before
     * setContentView so that theme attributes resolve, and binding needs the inflated views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChannelId = CommonUtils.getChannelId(this);
        isRecreate = savedInstanceState != null;
        metaDataNotEmpty = savedInstanceState == null && !getIntent().getBooleanExtra("downShowSplash", false);
        // Works out dark mode from the stored flag or the auto schedule, and writes the result
        // back to "AppDarkMode" so other screens read the same value.
        darkMode = checkDarkMode();
        BaseApplicationLike.getInstance().sp.edit().putBoolean("AppDarkMode", darkMode).apply();
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Statistic uploads wait 5 seconds so they do not compete with start-up work; the DAOs
        // they use are created in initView.
        Utils.delayLoad(5000, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                updatePlayCount();
                updateArticleShareStaticsCount();
                uploadRadioPlayStatics();
            }
        });
        loadBanner();
        // Subscriber methods in this class start receiving bus events from here; the matching
        // unregister is in onDestroy.
        OttoBus.getInstance().register(this);
        BaseApplicationLike.getInstance().setMainActivityLoaded(true);
        // Asks ToolsService to sync the user's configuration in the background through an explicit
        // action string.
        startService(new Intent(this, ToolsService.class).setAction("ACTION_ACTION_SYNC_USER_CONFIG"));
    }

    /**
     * Only MSG_HIDE_LOOP_TIPS is acted on here.
     */
    @Override
    protected void handler(int msg_what) {
        switch (msg_what) {
            case MSG_HIDE_LOOP_TIPS: {
                // A newer showTipsShort within the last 1999 ms owns the bar, so this older hide
                // request gives up and the newer request's own hide takes over.
                if (System.currentTimeMillis() - lastShowTips < 1999) {
                    return;
                }
                invisibleView(tvTips, 300);
                // Mirror of the show animation: moves from rest to one bar-height above, and the
                // end listener then makes the bar invisible so it stays hidden.
                TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -tvTips.getHeight());
                animation.setDuration(300);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tvTips.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                tvTips.startAnimation(animation);
                break;
            }
        }

    }

    /**
     * Routes results from screens this activity started. Each case checks its own result code or
     * state, and codes not listed here are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_COLLECT_ACTIVITY: {
                if (resultCode == RESULT_OK) {
                    // The collect screen changed the theme by hand, so the stored "AppDarkMode"
                    // value is applied and later service connections stop forcing the auto
                    // schedule.
                    manualClickDark = true;
                    toggleNightMode(BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false));
                }
                break;
            }
            case REQUEST_JUMP_ABOUT_ACTIVITY: {
                // Only this specific result code from the about screen switches the API server;
                // any other result leaves it as it is.
                if (resultCode == 0x0232) {
                    toggleServer();
                }
                break;
            }
            case LOGIN_REQUEST: {
                break;
            }
            case LOGIN_REQUEST_BY_SLEEP_DETECT: {
                // Re-checks login because the user may have backed out of the login screen; the
                // sleep run screen opens only for a logged-in user.
                if (FenroRenUtils.isLogin()) {
                    startActivity(new Intent(this, NewSleepRunActivity.class));
                }
                break;
            }
            case LOGIN_BY_HEART_MESSAGE: {
                if (resultCode == RESULT_OK) {
                    loadMetaData();
                }
                break;
            }
            // The scanner returns result_type 1 with a result_string (opened as a URL in
            // WebViewActivity) or result_type 2 on a decode failure. A missing extras bundle or an
            // empty string ends the handling.
            case REQUEST_QR_CODE_CODE: {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt("result_type") == 1) {
                        String result = bundle.getString("result_string");
                        if (TextUtils.isEmpty(result)) {
                            return;
                        }
                        System.out.println("QRcode Result:" + result);
                        startActivity(new Intent(this, WebViewActivity.class).putExtra("webViewUrl", result));
                    } else if (bundle.getInt("result_type") == 2) {
                        Utils.showToast(this, "解析二维码失败");
                    }
                }
                break;
            }
        }
    }

    private HashMap<String, Integer> adHash;

    /**
     * Flips "isApiRelease" (default true) between release and test servers and shows which one is
     * now in use. It then tells listeners to clear collect lists and reload, pauses playback, and
     * one second later wipes all local Realm data and directories before posting
     * "TOGGLE_SERVER_RELOAD".
     */
    private void toggleServer() {
        if (BaseApplicationLike.getInstance().sp.getBoolean("isApiRelease", true)) {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("isApiRelease", false).apply();
            showTipsShort(getStringRes(R.string.str_tips_toggle_test_server));
        } else {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("isApiRelease", true).apply();
            showTipsShort(getStringRes(R.string.str_tips_toggle_release_server));
        }
        try {
            OttoBus.getInstance().post("CleanCollectList");
            OttoBus.getInstance().post("TOGGLE_SERVER");
            XinChaoMusicHelper.musicController.pause();
            Utils.delayLoad(1000, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    // Realm writes need an open transaction; deleteAll removes every object of
                    // every model in the default Realm, so no cached data from the old server
                    // survives.
                    realm.beginTransaction();
                    realm.deleteAll();
                    realm.commitTransaction();
                    try {
                        FenroRenUtils.deleteAllDirectory();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    OttoBus.getInstance().post("TOGGLE_SERVER_RELOAD");
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Manual toggle: the auto flag is false, so the auto dark-mode tips panel is not offered
     * afterwards.
     */
    private void toggleNightMode(boolean darkMode) {
        toggleNightMode(darkMode, false);
    }

    /**
     * Order matters. The setting is stored first, then the old screen is snapshotted and faded out
     * before the theme changes so the switch looks smooth, then the new theme is applied and
     * announced. A visible blur is hidden and captured again after 200 ms so that it shows the new
     * colours.
     */
    private void toggleNightMode(boolean darkMode, boolean isAutoMode) {
        BaseApplicationLike.getInstance().sp.edit().putBoolean("AppDarkMode", darkMode).apply();
        this.darkMode = darkMode;
        showToggleThemeAnimation(isAutoMode);
        if (this.darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        toggleThemeSetting();
        if (mBlurringView.getAlpha() == 1) {
            mBlurringView.setAlpha(0);
            Utils.delayLoad(200, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    showBlur();
                }
            });
        }
    }

    /**
     * Status-bar icons turn dark when the theme is light. The attributes are resolved against the
     * theme just set, and the DarkMode event lets each subscribed page restyle itself.
     */
    private void toggleThemeSetting() {
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        TypedValue navAnimColorFilter = new TypedValue();
        TypedValue textSecondary = new TypedValue();
        TypedValue icon_alarm = new TypedValue();
        TypedValue icon_night_mode = new TypedValue();
        TypedValue nav_bar_bg = new TypedValue();
        TypedValue color_menu_bg = new TypedValue();
        TypedValue main_drawer_bg = new TypedValue();
        TypedValue main_nav_progress_bg = new TypedValue();
        Resources.Theme theme = getTheme();
        newNavigationBar.checkPosition(false);
        theme.resolveAttribute(R.attr.home_nav_anim_color_filter, navAnimColorFilter, true);
        theme.resolveAttribute(R.attr.textSecondary, textSecondary, true);
        theme.resolveAttribute(R.attr.icon_alarm, icon_alarm, true);
        theme.resolveAttribute(R.attr.icon_night_mode, icon_night_mode, true);
        theme.resolveAttribute(R.attr.nav_bar_bg, nav_bar_bg, true);
        theme.resolveAttribute(R.attr.color_menu_bg2, color_menu_bg, true);
        theme.resolveAttribute(R.attr.main_drawer_bg, main_drawer_bg, true);
        theme.resolveAttribute(R.attr.main_nav_progress_bg, main_nav_progress_bg, true);

        OttoBus.getInstance().post(new DarkMode(darkMode));
    }

    /**
     * Blurs a capture of rootView off the main thread into mBlurringView, then fades the view from
     * transparent to opaque over 500 ms.
     */
    private void showBlur() {
        Blurry.with(this).radius(25).sampling(25).async().capture(rootView).into(mBlurringView);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0, 1);
        objectAnimator.setDuration(500);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.start();
    }

    /**
     * Any tap on the auto-dark-mode tips clears "auto.dark.mode.show.once", so the tips never show
     * again. Only the background image also opens the dark-mode settings screen.
     */
    public void onClickAutoDarkModeTipsItem(View view) {
        BaseApplicationLike.getInstance().sp.edit().putBoolean("auto.dark.mode.show.once", false).apply();
        if (view.getId() == R.id.img_auto_dark_mode_tips_bg) {
            startActivity(new Intent(this, NewDarkModeSettingActivity.class));
        }
        layoutAutoDarkModeTips.setVisibility(View.GONE);
    }

    /**
     * Lays a bitmap of the current window over everything and fades it out over 500 ms. At the end
     * it removes the overlay, recycles the bitmap, offers the auto-mode tips once (only after an
     * automatic switch) and shows the on/off tip. If no bitmap could be captured, none of this
     * happens.
     */
    private void showToggleThemeAnimation(boolean isAutoMode) {
        View decorView = getWindow().getDecorView();
        Bitmap cacheBitmap = getCacheBitmapFromView(decorView);
        if ((decorView instanceof ViewGroup) && (cacheBitmap != null)) {
            final View view = new View(this);
            view.setBackgroundDrawable(new BitmapDrawable(getResources(), cacheBitmap));
            ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ((ViewGroup) decorView).addView(view, layoutParam);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            objectAnimator.setDuration(500);
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ((ViewGroup) decorView).removeView(view);
                    cacheBitmap.recycle();
                    if (isAutoMode && BaseApplicationLike.getInstance().sp.getBoolean("auto.dark.mode.show.once", true)) {
                        layoutAutoDarkModeTips.setVisibility(View.VISIBLE);
                    }
                    showTipsShort(darkMode ? getStringRes(R.string.str_tips_dark_mode_enable) : getStringRes(R.string.str_tips_dark_mode_disable));
                }
            });
            objectAnimator.start();
        }
    }

    /**
     * Returns a copy of the view's drawing cache so the cache can be turned off at once. It
     * returns null when the view produced no cache, for example when it has no size yet.
     */
    private Bitmap getCacheBitmapFromView(View view) {
        final boolean drawingCacheEnabled = true;
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        view.buildDrawingCache(drawingCacheEnabled);
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    private PlayStateCurrent stateCurrent;

    /**
     * Runs start-up work that needs the bound views: seeding default music, the splash decision,
     * DAOs, pay SDK, ad config, status bar, tips padding, openid check, delayed push setup, intent
     * actions, member reload and the stored reverb level.
     */
    @Override
    protected void initView() {
        initDefaultMusic();
        splashView = (RelativeLayout) View.inflate(this, R.layout.layout_splash_with_ad, null);

        // With a splash, the overlay covers the content and the 3000 ms timeout makes sure it
        // closes. Without one, the splash counts as closed already and "SplashClear" is posted
        // after 1200 ms.
        if (metaDataNotEmpty) {
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutDecor.addView(splashView, rl);
            handler.postDelayed(runnableSplash, 3000);
        } else {
            splashIsClose = true;
            // Clearing the first-launch flag here means checkShowAdvertising will not skip the
            // pop-up ad on that basis. In the splash branch the flag stays, and
            // checkShowAdvertising consumes it instead.
            if (BaseApplicationLike.getInstance().sp.getBoolean("isFirstLaunchApp", true)) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("isFirstLaunchApp", false).commit();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OttoBus.getInstance().post("SplashClear");
                }
            }, 1200);
        }

        playCountStaticsDao = new PlayCountStaticsDao(this);
        articleShareCountStaticsDao = new ArticleShareCountStaticsDao(this);
        radioPlayStaticsDao = new RadioPlayStaticsDao(this);
        initSourceIds();
        XinChaoPaySDK.init2(this);
        loadAdConfig();
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        // Top padding is the status-bar height plus a fixed dimension, so the tip text sits below
        // the translucent status bar set just above.
        tvTips.setPadding(0, getResources().getDimensionPixelSize(R.dimen.dimen20px) + ScreenUtils.getStatusBarHeight(this), 0, getResources().getDimensionPixelSize(R.dimen.dimen20px));
        if (!NetUtils.isConnected(this)) {
            showTipsShort(getStringRes(R.string.str_tips_disconnect));
        }
        BaseApplicationLike.getInstance().sp.edit().putBoolean("COLLECT_TIPS_LOGIN", true).apply();
        checkUserOpenId();
        // Push tags are set up 5 seconds after start so that login and member data are likely
        // loaded first.
        Utils.delayLoad(5000, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                initPushSDK();
            }
        });
        // A launch with action ACTION_TYPE_NOISE becomes ActionJump 10014, which onBindActionJump
        // turns into showing page 2.
        if ("ACTION_TYPE_NOISE".equals(getIntent().getStringExtra("action"))) {
            OttoBus.getInstance().post(new ActionJump(10014));
        }
        try {
            // A bad or mismatched extra throws on the cast; metaDataNotEmpty is then cleared and
            // metaData stays as it was.
            metaData = (MessageMetaData) getIntent().getSerializableExtra("metaData");
        } catch (Exception e) {
            metaDataNotEmpty = false;
        }
        // Refreshes membership from the server and caches it under "member"; a failed refresh
        // leaves the cached member unchanged.
        PayCheckLoader.reloadMemberData(this, new PayCheckLoader.ReloadMemberListener() {
            @Override
            public void reloadSuccess(Member model) {
                try {
                    BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", model);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void reloadFail() {

            }
        });

        try {
            // Applies the stored reverb preset to the player. Level 7 is the only one for which
            // the 3D orientation sensor is started, and any other level stops it.
            XinChaoMusicHelper.musicController.setPresetReverbLevel(BrainMusicConfigHelper.getPresetReverbLevel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (BrainMusicConfigHelper.getPresetReverbLevel() == 7) {
            OttoBus.getInstance().post("enable3dSensor");
        } else {
            OttoBus.getInstance().post("disable3dSensor");
        }
    }

    /**
     * 检查 openid
     */
    private void checkUserOpenId() {
        // Runs only for a logged-in member whose cached openid is empty. It fetches the openid
        // with the member's token, puts it on the cached member and saves it again. A missing
        // member throws and is caught in the outer try.
        if (!FenroRenUtils.isLogin()) return;
        try {
            if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().getMember().getOpenid())) return;
            String url = FenroRenConfig.getReleaseServer(this) + "user/openid";
            HashMap<String, String> bodyMap = new HashMap<>();
            Map<String, String> headMap = new HashMap<>();
            headMap.put("ver", "1");
            headMap.put("token", BaseApplicationLike.getInstance().getMember().getToken());
            HttpUtils.getByMap(this, url, bodyMap, headMap, new JsonResultSubscriber(this) {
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
                    if (jsonResult == null) return;
                    if (jsonResult.getStatus() != 1) return;
                    OpenidModel openidModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), OpenidModel.class);
                    if (openidModel == null) return;
                    try {
                        Member member = BaseApplicationLike.getInstance().getMember();
                        member.setOpenid(openidModel.getOpenid());
                        BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setListener() {
        // The callback gives the system navigation bar height. The bottom bar is lifted by that
        // amount, and the pager adapter is created once, here, so that its pages get the same
        // inset.
        NavigationBarUtils.isNavigationBarExist(this, (allocated, navigationBarHeight) -> {
            if (allocated) {
                mNavigationHeight = navigationBarHeight;
            } else {
                mNavigationHeight = 0;
            }
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) newNavigationBar.getLayoutParams();
            layoutParams.bottomMargin = mNavigationHeight;
            newNavigationBar.setLayoutParams(layoutParams);
            if (vpMain.getAdapter() == null) {
                viewPagerAdapter = new MainViewPagerAdapter(getSupportFragmentManager(), mNavigationHeight);
                vpMain.setAdapter(viewPagerAdapter);
                // Keeps up to four pages on each side alive, so switching tabs does not rebuild
                // fragments.
                vpMain.setOffscreenPageLimit(4);
                // a jump to a main tab (MainModuleService.jumpMain) shows it; this screen's pages are home, sleep and mine
                MainModuleService.JumpResult jump = ARouter.getInstance().navigation(MainModuleService.class).parseJumpResult(getIntent());
                if (jump != null) {
                    // indexOf returns -1 for a tab not in the list, which max turns into page 0.
                    // Example: MINE gives index 2; any other tab gives -1 and so page 0.
                    vpMain.setCurrentItem(Math.max(0, Arrays.asList(MainTab.HOME, MainTab.SLEEP, MainTab.MINE).indexOf(jump.mainTab)), false);
                }
            }
        });
        // Bottom bar taps jump with no scroll animation and log a "main_nav" event for positions 0
        // to 2; other positions only switch pages.
        newNavigationBar.setListener(new NewHomeNavigationView.OnClickNavListener() {
            @Override
            public void onClick(int position) {
                vpMain.setCurrentItem(position, false);
                switch (position) {
                    case 0:
                        new EventBuilder(MainActivity.this, "main_nav")
                                .append("tab_clicks", "首页")
                                .commit();
                        break;
                    case 1:
                        new EventBuilder(MainActivity.this, "main_nav")
                                .append("tab_clicks", "作息梦话")
                                .commit();
                        break;
                    case 2:
                        new EventBuilder(MainActivity.this, "main_nav")
                                .append("tab_clicks", "我的")
                                .commit();
                        break;
                }
            }
        });
        vpMain.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the bottom bar in step with swipes. Reaching page 1 posts
            // "MainVoiceTypeSelect0" and page 3 posts "saveLastMessageId" for the pages to handle.
            @Override
            public void onPageSelected(int position) {
                newNavigationBar.setPosition(position);
                if (position == 1) {
                    OttoBus.getInstance().post("MainVoiceTypeSelect0");
                }
                if (position == 3) {

                    OttoBus.getInstance().post("saveLastMessageId");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The manual setting wins when auto mode is off; otherwise the time window decides.
     */
    private boolean checkDarkMode() {
        if (!isAutoDarkMode()) {
            return BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        }
        return checkAutoCurrentDarkMode();
    }

    /**
     * Auto mode counts as on when "APP_NIGHT_AUTO_MODE" was never stored.
     */
    private boolean isAutoDarkMode() {
        return BaseApplicationLike.getInstance().sp.getBoolean("APP_NIGHT_AUTO_MODE", true);
    }

    /**
     * Tests whether now lies strictly inside the night window (default 22:00 to 06:00). Both
     * bounds start on today's date. When start is later than end, the window crosses midnight: if
     * start is still ahead, start moves back a day; otherwise end moves forward a day. Examples:
     * at 23:00 the window is today 22:00 to tomorrow 06:00, so true; at 03:00 it is yesterday
     * 22:00 to today 06:00, so true; at 12:00 it is yesterday 22:00 to today 06:00, so false.
     * Equal start and end always give false.
     */
    private boolean checkAutoCurrentDarkMode() {
        int startHour = BaseApplicationLike.getInstance().sp.getInt("nightModeStartHour", 22);
        int startMin = BaseApplicationLike.getInstance().sp.getInt("nightModeStartMinute", 0);
        int endHour = BaseApplicationLike.getInstance().sp.getInt("nightModeEndHour", 6);
        int endMin = BaseApplicationLike.getInstance().sp.getInt("nightModeEndMinute", 0);
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.HOUR_OF_DAY, startHour);
        c1.set(Calendar.MINUTE, startMin);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);

        Calendar c2 = Calendar.getInstance();
        c2.set(Calendar.HOUR_OF_DAY, endHour);
        c2.set(Calendar.MINUTE, endMin);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);

        // Only a window that crosses midnight needs moving; a same-day window such as 13:00 to
        // 15:00 is tested as it stands.
        if (c1.getTimeInMillis() > c2.getTimeInMillis()) {
            if (c1.getTimeInMillis() > System.currentTimeMillis()) {
                c1.add(Calendar.DAY_OF_YEAR, -1);
            } else {
                c2.add(Calendar.DAY_OF_YEAR, 1);
            }
        }

        return System.currentTimeMillis() > c1.getTimeInMillis() && System.currentTimeMillis() < c2.getTimeInMillis();
    }

    /**
     * Called after privacy consent. It skips the very first launch and then applies the ad's
     * frequency: 0 never, 1 every time, 2 once a day, 3 every three days, 4 once a week, and any
     * other value shows it. It also needs a cover image.
     */
    private void checkShowAdvertising() {
        if (BaseApplicationLike.getInstance().sp.getBoolean("isFirstLaunchApp", true)) {
            BaseApplicationLike.getInstance().sp.edit().putBoolean("isFirstLaunchApp", false).commit();
            return;
        }
        if (notifiOrAd == null) return;
        long lastOpen = BaseApplicationLike.getInstance().sp.getLong("AdLastOpen", 0);
        switch (notifiOrAd.getActivity_frequency()) {
            case 0: {
                return;
            }
            case 1: {
                break;
            }
            case 2: {
                // Measured from "AdLastOpen", the time the last pop-up ad was shown. The int
                // products stay in range: the seven-day value is 604,800,000 ms.
                if (System.currentTimeMillis() - lastOpen < 24 * 60 * 60 * 1000) {
                    return;
                }
                break;
            }
            case 3: {
                if (System.currentTimeMillis() - lastOpen < 3 * 24 * 60 * 60 * 1000) {
                    return;
                }
                break;
            }
            case 4: {
                if (System.currentTimeMillis() - lastOpen < 7 * 24 * 60 * 60 * 1000) {
                    return;
                }
                break;
            }
        }
        if (TextUtils.isEmpty(notifiOrAd.getActivity_cover())) return;
        showAdvertisingDialog();
    }

    /**
     * Builds a web share card with title, thumbnail and description from string resources and
     * opens the share sheet; only a successful share gives feedback, a short tip.
     */
    public void showShare() {
        UMImage image = new UMImage(this, "https://res.cdn.example/music/ic_launcher-NST1RHzTvaGQEPP0Dcm9.png");
        UMWeb web = new UMWeb("https://sleep.app.example/?packageid=" + getResources().getString(R.string.PACKAGE_ID));
        web.setTitle(getStringRes(R.string.str_tinysleep_slogan));//标题
        web.setThumb(image);  //缩略图
        web.setDescription(getStringRes(R.string.str_share_content));//描述
        FenroRenUtils.shareWeb(MainActivity.this, web, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showTipsShort(getStringRes(R.string.str_share_success));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * The first back press shows a toast and stamps mExitTime; a second press within 2000 ms goes
     * on to onBackPressed. The back key is consumed in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断是否在两秒之内连续点击返回键，是则退出，否则不退出
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Utils.showToast(this, getStringRes(R.string.str_finish_app_tips));
                mExitTime = System.currentTimeMillis();
            } else {
                onBackPressed();
            }
            // 拦截事件
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tells subscribers to drop their pending callbacks, posted on the main thread, before the
     * activity finishes.
     */
    @Override
    public void finish() {
        OttoBus.getInstance().postAtMainThread("REMOVE_ALL_CALLBACKS");
        super.finish();
    }

    /**
     * Dialog shown when the server reports a bad token. It cannot be dismissed by tapping outside
     * or by back. Either button signs out; relogin also opens login after 500 ms so that sign-out
     * finishes first.
     */
    private void openLoginFailTips() {
        View layout = View.inflate(this, R.layout.dialog_token_fail, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        //设置窗口背景透明
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置居中显示
        window.setGravity(Gravity.CENTER);
        //设置动画
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(layout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View tvGetTrial = layout.findViewById(R.id.tv_relogin);

        tvGetTrial.setOnClickListener(v -> {
            FenroRenUtils.signOut(MainActivity.this);
            Utils.delayLoad(500, new Utils.OnDelayListener() {
                @Override
                public void onDelay() {
                    LoginUtils.doLogin(MainActivity.this, null, null);
                }
            });
            loadingDialog.dismiss();
        });
        layout.findViewById(R.id.layout_close).setOnClickListener(v -> {
            FenroRenUtils.signOut(MainActivity.this);
            loadingDialog.dismiss();
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallows the first back press (repeat count 0) so the dialog stays; other keys
                // pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        loadingDialog.show();
    }

    /**
     * Each preference decides whether its tag goes to the subscribe or the unsubscribe call.
     * Member-based tags are added only when logged in, the environment tag depends on release
     * mode, and the two subscribe-all calls come last, after every tag has been added.
     */
    private void initPushSDK() {
        FenroRenPushUtils.resetPushStr();
        if (BaseApplicationLike.getInstance().sp.getBoolean("config_music_update", true)) {
            FenroRenPushUtils.addSubscribePushTag(this, "config_music_update");
        } else {
            FenroRenPushUtils.addUnsubscribePushTag(this, "config_music_update");
        }
        if (BaseApplicationLike.getInstance().sp.getBoolean("config_article_recommend", true)) {
            FenroRenPushUtils.addSubscribePushTag(this, "config_article_recommend");
        } else {
            FenroRenPushUtils.addUnsubscribePushTag(this, "config_article_recommend");
        }
        if (FenroRenUtils.isLogin()) {
            try {
                Member member = BaseApplicationLike.getInstance().getMember();
                // A member without push settings throws here; the catch skips both member tags and
                // leaves them out of this pass.
                if (member.getPush_config().getConfig_praise_collect() == 1) {
                    FenroRenPushUtils.addSubscribePushTag(this, "config_praise_collect");
                } else {
                    FenroRenPushUtils.addUnsubscribePushTag(this, "config_praise_collect");
                }
                if (member.getPush_config().getConfig_comment_reply() == 1) {
                    FenroRenPushUtils.addSubscribePushTag(this, "config_comment_reply");
                } else {
                    FenroRenPushUtils.addUnsubscribePushTag(this, "config_comment_reply");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (FenroRenConfig.isRelease(this)) {
            FenroRenPushUtils.addUnsubscribePushTag(this, "test");
            FenroRenPushUtils.addSubscribePushTag(this, "product");
        } else {
            FenroRenPushUtils.addUnsubscribePushTag(this, "product");
            FenroRenPushUtils.addSubscribePushTag(this, "test");
        }
        // Tag made from the package id and the first character of the Android ID. Example: package
        // id "5" and an ID starting with "a" give "p_5_m_a".
        FenroRenPushUtils.addSubscribePushTag(this, "p_" + getResources().getString(R.string.PACKAGE_ID) + "_m_" + FenroRenConfig.getAndroidId(this).charAt(0));
        FenroRenPushUtils.addUnsubscribePushTag(this, "p_9_m_1");
        FenroRenPushUtils.addSubscribePushTag(this, "all");
        FenroRenPushUtils.subscribeAllPushTag(this);
        FenroRenPushUtils.unSubscribeAllPushTag(this);
    }

    /**
     * Encyclopedia links: 0 opens sound lab preparation, 1 and 3 switch to pages 1 and 2 with
     * animation, and 2 opens the alarm music picker on its tab 1.
     */
    @Subscribe
    public void subBaikeJump(BaikeJump baikeJump) {
        switch (baikeJump.getJumpType()) {
            case 0: {
                startActivity(new Intent(this, SoundLabPrepareActivity.class));
                break;
            }
            case 1: {
                vpMain.setCurrentItem(1, true);
                break;
            }
            case 2: {
                startActivity(new Intent(this, AlarmSelectMusicAllActivity.class).putExtra("tab", 1));
                break;
            }
            case 3: {
                vpMain.setCurrentItem(2, true);
            }
        }
    }

    /**
     * Menu actions: 100 and 3 open the noise play list (100 with no transition animation), 12
     * shows page 1, and 4 and 101 to 103 close every other activity and then land on page 2
     * through ActionJump 10014. Other types are ignored.
     */
    @Subscribe
    public void onClickOpenCollectList(MainMenuAction action) {
        switch (action.getActionType()) {
            case 100: {
                ARouter.getInstance().build("/mys/noiseplaylist")
                        .withTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim)
                        .navigation(this);
                break;
            }
            case 12:
                vpMain.setCurrentItem(1, true);
                break;
            case 3:
                ARouter.getInstance().build("/mys/noiseplaylist").navigation();
                break;
            case 4:
            case 101:
            case 102:
            case 103: {
                MyActivityManager.getInstance().finishAll();
                OttoBus.getInstance().post(new ActionJump(10014));
                break;
            }
        }
    }

    /**
     * Central router for ActionJump codes from anywhere in the app. Codes either switch pages
     * (with or without animation), open screens, or go through onClickOpenCollectList, so its
     * mapping also applies to those codes.
     */
    @Subscribe
    public void onBindActionJump(ActionJump bindActionJump) {
        switch (bindActionJump.getAction()) {
            case 1018:
            case 10003:
            case 10030: {
                startActivity(new Intent(this, NewSleepRunActivity.class));
                break;
            }
            case 10014:
            case 10015:
            case 10035:
            case 100000:
            case 100001: {
                vpMain.setCurrentItem(2, false);
                break;
            }
            case 10016: {
                vpMain.setCurrentItem(1, false);
                break;
            }
            case 10004:
            case 10005:
            case 10006:
            case 10056: {
                vpMain.setCurrentItem(3, true);
                break;
            }
            // Quick nap: type 1 opens the timer screen with nap_id 0, and types 2 to 5 start timer
            // ids 1 to 4 (type minus one); other types do nothing.
            case 100002: {
                int quickNapType = NapSettingConfig.getLatestInstance().getQuickNapType();
                switch (quickNapType) {
                    case 1:
                        startActivity(new Intent(this, AlarmTimerActivity.class).putExtra("nap_id", 0));
                        break;
                    case 2:
                        startTimer(1);
                        break;
                    case 3:
                        startTimer(2);
                        break;
                    case 4:
                        startTimer(3);
                        break;
                    case 5:
                        startTimer(4);
                        break;
                    default:
                        break;
                }
                break;
            }
            // Closes stacked activities first so the chosen page is visible at once.
            case 1026: {
                MyActivityManager.getInstance().finishAll();
                vpMain.setCurrentItem(0);
                break;
            }
            case 1037: {
                MyActivityManager.getInstance().finishAll();
                vpMain.setCurrentItem(1);
                break;
            }
            case 1027: {
                onClickOpenCollectList(new MainMenuAction(3));
                break;
            }
            case 1028: {
                ARouter.getInstance().build("/mys/noiseplaylist")
                        .withTransition(R.anim.anim_activity_no_anim, R.anim.anim_activity_no_anim)
                        .navigation(this);
                break;
            }
            case 1029: {
                onClickOpenCollectList(new MainMenuAction(101));
                break;
            }
            case 1030: {
                onClickOpenCollectList(new MainMenuAction(102));
                break;
            }
            case 1031: {
                onClickOpenCollectList(new MainMenuAction(4));
                break;
            }
            case 1032: {
                onClickOpenCollectList(new MainMenuAction(103));
                break;
            }
            case 1035: {
                onClickOpenCollectList(new MainMenuAction(5));
                break;
            }
            case 1033: {
                onClickGoEffect3D();
                break;
            }
            case 1036: {
                onClickGoListType();
                break;
            }
            case 10013: {
                startActivity(new Intent(this, SleepPrepareActivity.class));
                break;
            }
            // For a non-Chinese interface, feedback goes by email. Otherwise the help screen opens
            // only after camera permission is granted.
            case 1045: {
                if (!Utils.isZhLanguage(this)) {
                    Utils.sendFeedBackEmail(this);
                    return;
                }
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CAMERA).subscribe(grant -> {
                    if (grant) {
                        ARouter.getInstance().build("/activity/HelpActivity").navigation();
                    }
                });
                break;
            }
        }
    }

    /**
     * Handles a new intent while the activity stays alive: a positive "code" extra is jumped to
     * directly, then any "metaData" extra replaces the stored one and is launched.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int code = intent.getIntExtra("code", 0);
            if (code > 0) {
                MessageMetaData metaData = new MessageMetaData();
                metaData.setCode(code);
                AppJumpUtils.jump(this, metaData, false);
            }
            try {
                metaData = (MessageMetaData) intent.getSerializableExtra("metaData");
            } catch (Exception e) {
            }
            loadMetaData();
        }
    }

    /**
     * Fills all 40 slots of tags with the matching "sourceid_" string.
     */
    private void initSourceIds() {
        for (int i = 0; i < tags.length; i++) {
            tags[i] = "sourceid_" + i;
        }
    }

    /**
     * Alarm service proxy. It is null until bound and is rebound on each resume, so timer playback
     * calls are wrapped in try.
     */
    public AIDL_ALARM serviceAlarm;
    ServiceConnection connectionAlarm = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Runs on every return to the screen: sleep alert check, alarm service bind, push id sync,
     * queued splash clear, QR entry visibility, channel and VIP push tags, night-mode service
     * bind, and then the tag calls after 500 ms.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The sleep alert only opens once the splash is gone, so it does not appear under the
        // overlay.
        if (splashIsClose && isSleepAlertRingServiceRunning()) {
            startActivity(new Intent(this, SleepAlertDialogActivity.class).putExtra("type", BaseApplicationLike.getInstance().sp.getInt("SLEEP_ALERT_DIALOG_ACTIVITY_TYPE", 0)));
        }
        FenroRenPushUtils.resetPushStr();

        Intent intentAlarm = new Intent(this, AlarmService.class);
        startService(intentAlarm);
        bindService(intentAlarm, connectionAlarm, BIND_AUTO_CREATE);
        FenroRenPushUtils.getPushId(this, new PushIDListener() {
            @Override
            public void getPushId(String id) {
                // Sends the push id to the server only when it differs from the last one accepted;
                // updateInfo stores it on success, so an unchanged id is not sent again.
                if (!id.equals(BaseApplicationLike.getInstance().sp.getString("LAST_DEVICES_PUSH_ID", ""))) {
                    Log.e("TAG", "getPushId: " + id);
                    Map<String, String> value = new HashMap<>();
                    value.put("token_huawei_push", id);
                    updateInfo(id, value);
                }
            }
        });
        // A flag set elsewhere in the app asks for one delayed splash clear; it is cleared right
        // after, so it fires once.
        if (BaseApplicationLike.getInstance().needSplashClearDelay) {
            subString("SplashClearDelay");
        }
        BaseApplicationLike.getInstance().needSplashClearDelay = false;
        // On the release API the QR entry shows only for a stored mobile number that starts with
        // "3"; on the test API it always shows.
        if (BaseApplicationLike.getInstance().isApiRelease()) {
            String mobileStr = UserInfoRepository.instance().mobile();
            if (CommonUtils.isNotEmpty(mobileStr) && mobileStr.startsWith("3")) {
                layoutQrCode.setVisibility(View.VISIBLE);
            }
        } else {
            layoutQrCode.setVisibility(View.VISIBLE);
        }
        // Swaps the channel tag. A different, non-empty stored channel is unsubscribed first, then
        // the current one is stored and subscribed.
        if (!("sourceid_" + mChannelId).equals(BaseApplicationLike.getInstance().sp.getString("CURRENT_PUSH_CHANNEL", "")) && !TextUtils.isEmpty((BaseApplicationLike.getInstance().sp.getString("CURRENT_PUSH_CHANNEL", "")))) {
            FenroRenPushUtils.addUnsubscribePushTag(MainActivity.this, BaseApplicationLike.getInstance().sp.getString("CURRENT_PUSH_CHANNEL", ""));
        }
        BaseApplicationLike.getInstance().sp.edit().putString("CURRENT_PUSH_CHANNEL", "sourceid_" + mChannelId).apply();
        FenroRenPushUtils.addSubscribePushTag(MainActivity.this, "sourceid_" + mChannelId);
        if (FenroRenUtils.isLogin()) {
            try {
                // Subscribes "v_" plus is_vip and unsubscribes the opposite. Example: is_vip 1
                // gives v_1 on and v_0 off; 0 gives v_0 on and v_1 off. A missing member falls
                // back to the non-VIP pair.
                FenroRenPushUtils.addSubscribePushTag(MainActivity.this, "v_" + BaseApplicationLike.getInstance().getMember().getIs_vip());
                FenroRenPushUtils.addUnsubscribePushTag(MainActivity.this, "v_" + (BaseApplicationLike.getInstance().getMember().getIs_vip() == 1 ? 0 : 1));
            } catch (Exception e) {
                e.printStackTrace();
                FenroRenPushUtils.addSubscribePushTag(MainActivity.this, "v_0");
                FenroRenPushUtils.addUnsubscribePushTag(MainActivity.this, "v_1");
            }
        } else {
            FenroRenPushUtils.addSubscribePushTag(MainActivity.this, "v_0");
            FenroRenPushUtils.addUnsubscribePushTag(MainActivity.this, "v_1");
        }
        isResume = true;

        Intent nightModeServiceIntent = new Intent(this, NightModeService.class);
        startService(nightModeServiceIntent);
        bindService(nightModeServiceIntent, connectionNightMode, BIND_AUTO_CREATE);
        // Waits half a second so the tag changes queued above are all in place before they are
        // sent.
        Utils.delayLoad(500, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                FenroRenPushUtils.subscribeAllPushTag(MainActivity.this);
                FenroRenPushUtils.unSubscribeAllPushTag(MainActivity.this);
            }
        });
    }

    /**
     * Registers with a broadcaster permission, so the receiver only gets broadcasts from senders
     * holding that permission.
     */
    private void initNetChangeReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetChangeReceiver, intentFilter, "com.ixlanex.brainmusic.permission.receiver", null);
    }

    /**
     * Unbinds both services. unbindService throws IllegalArgumentException for a connection that
     * is not bound, so each call is wrapped on its own.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
        try {
            unbindService(connectionAlarm);
        } catch (Exception e) {

        }
        try {
            unbindService(connectionNightMode);
        } catch (Exception e) {

        }
    }

    /**
     * Drops the network receiver, marks the main screen as unloaded, and asks LabHeartSoundService
     * to close itself; the bus is unregistered last, after super.
     */
    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(mNetChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BaseApplicationLike.getInstance().setMainActivityLoaded(false);
        startService(new Intent(this, LabHeartSoundService.class).setAction("closeService"));
        super.onDestroy();
        try {
            OttoBus.getInstance().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * String events from the bus. Unknown strings fall through with no effect, so a new event
     * needs its own case here.
     */
    @Subscribe
    public void subString(String string) {
        switch (string) {
            case "jumpSleepPrepareList": {
                vpMain.setCurrentItem(1, true);
                break;
            }
            case "openMessageActivity": {
                startActivity(new Intent(this, MessageV2Activity.class));
                break;
            }
            // Delays the real "SplashClear" by 2000 ms.
            case "SplashClearDelay": {
                System.out.println("SPLASH_CLEAR_DELAY");
                Utils.delayLoad(2000, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        OttoBus.getInstance().post("SplashClear");
                    }
                });
                break;
            }
            // Start-up sequence that follows the splash: token check, privacy consent (then the
            // pop-up ad), sleep alert, network receiver, and the "code" extra plus the metaData
            // deep link.
            case "SplashClear": {
                System.out.println("SPLASH_CLEAR");
                if (FenroRenUtils.isLogin()) {
                    checkLogin();
                }
                if (!BaseApplicationLike.getInstance().sp.getBoolean("HAS_SHOW_PRIVACY_DIALOG", false)) {
                    // Consent is remembered with commit before the ad check runs. Declining closes
                    // every activity and this one, so the app cannot be used without consent.
                    ServicePrivacyDialog servicePrivacyDialog = new ServicePrivacyDialog(this, new ServicePrivacyDialog.OnClickListener() {
                        @Override
                        public void onClickCommit(ServicePrivacyDialog dialog) {
                            dialog.dismiss();
                            BaseApplicationLike.getInstance().sp.edit().putBoolean("HAS_SHOW_PRIVACY_DIALOG", true).commit();
                            checkShowAdvertising();
                        }

                        @Override
                        public void onClickCancel(ServicePrivacyDialog dialog) {
                            MyActivityManager.getInstance().finishAll();
                            MainActivity.this.finish();
                        }
                    });
                    servicePrivacyDialog.show();
                } else {
                    checkShowAdvertising();
                }
                if (isSleepAlertRingServiceRunning()) {
                    startActivity(new Intent(this, SleepAlertDialogActivity.class).putExtra("type", BaseApplicationLike.getInstance().sp.getInt("SLEEP_ALERT_DIALOG_ACTIVITY_TYPE", 0)));
                }
                initNetChangeReceiver();
                int code = getIntent().getIntExtra("code", 0);
                if (code > 0) {
                    MessageMetaData metaData = new MessageMetaData();
                    metaData.setCode(code);
                    AppJumpUtils.jump(this, metaData, false);
                }
                loadMetaData();
                break;
            }
            // Rebuilds the activity so that onCreate picks the theme again.
            case "recreateByDarkMode": {
                recreate();
                break;
            }
            // Both the start and end broadcasts run darkModeTimer, which works out the state
            // afresh from the time window.
            case "ACTION_FENROREN_NIGHT_MODE_START": {
                darkModeTimer();
                break;
            }
            case "ACTION_FENROREN_NIGHT_MODE_END": {
                darkModeTimer();
                break;
            }
            case "MusicPlusBrainPauseAll": {
                try {
                    XinChaoMusicHelper.musicController.pause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // getCurrentFocus() is null when no view has focus; the resulting NullPointerException
            // is caught and logged.
            case "closeIMMInput": {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (NullPointerException e) {
                    Log.e("hideKeyboard", e.toString());
                }
                break;
            }
            case "tokenError": {
                openLoginFailTips();
                break;
            }
            case "showMineRedPoint": {
                break;
            }
            case "hideMineRedPoint": {
                break;
            }
            // Keeps a live sensor handler and only builds a new one when none exists or the old
            // one has released its resources. The callback passes element 10 of the matrix array
            // to the player, and only while preset level 7 is set and enabled.
            case "enable3dSensor": {
                if (sensorEventHandler != null && !sensorEventHandler.isResourcesRelease()) {
                    break;
                }
                sensorEventHandler = new SensorEventHandler();
                sensorEventHandler.setSensorHandlerCallback(new SensorEventHandler.SensorHandlerCallback() {
                    @Override
                    public void updateSensorMatrix(float[] values) {
                        try {
                            if (BrainMusicConfigHelper.getPresetReverbLevel() == 7 && BrainMusicConfigHelper.isPresetReverbEnable()) {
                                XinChaoMusicHelper.musicController.set3DOrientation(values[10]);
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                sensorEventHandler.init(this);
                break;
            }
            // Releases the sensor and detaches the callback but keeps the object, so the next
            // "enable3dSensor" sees it as released and builds a fresh one.
            case "disable3dSensor": {
                if (sensorEventHandler != null) {
                    sensorEventHandler.releaseResources();
                    sensorEventHandler.setSensorHandlerCallback(null);
                }
                break;
            }
        }

    }

    /**
     * Whether the pop-up ad is on screen now (the home pages hold their own pop-ups meanwhile).
     */
    public static boolean isShowAdvertising;

    /**
     * Uses the ad taken from the ScrollPic in loadBanner and the type-1 preference key.
     */
    private void showAdvertisingDialog() {
        showAdvertisingDialog(notifiOrAd, 1);
    }

    /**
     * The first time "AdLastOpen" is still 0, the call only records 1 and returns, so the first
     * eligible launch shows nothing. Later calls store the current time and the ad id (under a key
     * chosen by type), clear the notice flag and load the cover. Example: with frequency 2 the
     * next launch passes, because now minus 1 is far more than a day.
     */
    private void showAdvertisingDialog(NotifyOrAd notifiOrAd, int type) {
        if (notifiOrAd == null) return;
        if (isRecreate) return;
        if (BaseApplicationLike.getInstance().sp.getLong("AdLastOpen", 0) == 0) {
            BaseApplicationLike.getInstance().saveSharePreferenceLong("AdLastOpen", 1);
            return;
        }
        BaseApplicationLike.getInstance().saveSharePreferenceLong("AdLastOpen", System.currentTimeMillis());
        BaseApplicationLike.getInstance().sp.edit().putInt(type == 1 ? "LAST_MAIN_DIALOG_AD_LINK_ID" : "LAST_MAIN_DIALOG_AD_LINK_ID2", notifiOrAd.getId()).apply();
        notifiOrAd.setActivity_notice(0);
        // The cover loads twice with the same rounded transform, and the second drawable is the
        // one handed to the dialog; isShowAdvertising is true from show until dismiss.
        Glide.with(this).load(notifiOrAd.getActivity_cover())
                .apply(new RequestOptions().transform(new RoundedTransform(this, 5)))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(final Drawable resource, Transition<? super Drawable> transition) {
                        Glide.with(MainActivity.this).load(notifiOrAd.getActivity_cover())
                                .apply(new RequestOptions().transform(new RoundedTransform(MainActivity.this, 5)))
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(Drawable tmpResource, Transition<? super Drawable> transition) {
                                        AdvertisingDialog advertisingDialog = new AdvertisingDialog(MainActivity.this, notifiOrAd.getId(), notifiOrAd.getActivity_link(), notifiOrAd.getMeta(), tmpResource);
                                        advertisingDialog.setOnDismissListener(dialog -> isShowAdvertising = false);
                                        isShowAdvertising = true;
                                        advertisingDialog.show();
                                    }
                                });
                    }
                });
    }

    /**
     * Server launch payload from the intent extra "ScrollPic"; the splash ad callbacks below read
     * its launch-screen fields.
     */
    ScrollPic scrollPic;

    /**
     * Reads the launch payload once. It stores coupon and gift fields on the application, re-posts
     * the payload for subscribers after 300 ms, keeps the pop-up ad, and saves the online
     * parameters. It then decides whether this channel gets a splash ad and which loader to use.
     */
    private void loadBanner() {
        scrollPic = (ScrollPic) getIntent().getSerializableExtra("ScrollPic");
        if (scrollPic == null) return;
        BaseApplicationLike.getInstance().limit_time_coupon = scrollPic.getLimit_time_coupon();
        BaseApplicationLike.getInstance().coupon_ticket_exchange = scrollPic.getCoupon_ticket_exchange();
        BaseApplicationLike.getInstance().newer_gift = scrollPic.getNewer_gift();
        vpMain.postDelayed(new Runnable() {
            @Override
            public void run() {
                OttoBus.getInstance().post(scrollPic);
            }
        }, 300);
        if (scrollPic.getActivity_notify() != null) {
            notifiOrAd = scrollPic.getActivity_notify();
        }
        BaseApplicationLike.getInstance().sp.edit().apply();
        if (scrollPic.getOnlinepara_list() != null) {
            // Audit mode is on only when the server sends the exact string "1".
            BaseApplicationLike.getInstance().isFenroRenThirdBannerAuditMode = "1".equals(scrollPic.getOnlinepara_list().getSmallsleep_third_banner_audit_android());
            // Each ad-id list is stored as given, or as "[]" when empty, so readers always get a
            // JSON array.
            BaseApplicationLike.getInstance().sp.edit().putString("TENCENT_SPLASH_ID_LIST_ON_SERVER",
                    TextUtils.isEmpty(scrollPic.getOnlinepara_list().getTencent_splash_id_online_list()) ? "[]" : scrollPic.getOnlinepara_list().getTencent_splash_id_online_list()).apply();
            BaseApplicationLike.getInstance().sp.edit().putString("TOUTIAO_SPLASH_ID_LIST_ON_SERVER",
                    TextUtils.isEmpty(scrollPic.getOnlinepara_list().getToutiao_splash_id_online_list()) ? "[]" : scrollPic.getOnlinepara_list().getToutiao_splash_id_online_list()).apply();
            BaseApplicationLike.getInstance().sp.edit().putString("JD_SPLASH_ID_LIST_ON_SERVER",
                    TextUtils.isEmpty(scrollPic.getOnlinepara_list().getJd_splash_id_online_list()) ? "[]" : scrollPic.getOnlinepara_list().getJd_splash_id_online_list()).apply();
            // Values that are not numbers throw in parseInt and are skipped, so the previously
            // stored value is kept.
            try {
                BaseApplicationLike.getInstance().sp.edit().putInt("SPLASH_AD_CHANNEL_SWITCH",
                        Integer.parseInt(scrollPic.getOnlinepara_list().getSplashAdChannelSwitchAndroid())).apply();
            } catch (Exception e) {
            }
            try {
                BaseApplicationLike.getInstance().sp.edit().putInt("SPLASH_SHOW_TIME_OFFSET",
                        Integer.parseInt(scrollPic.getOnlinepara_list().getSplashShowTimeOffset())).apply();
            } catch (Exception e) {
            }
        } else {
            BaseApplicationLike.getInstance().isFenroRenThirdBannerAuditMode = false;
        }

        // Splash ads are decided only when the audit value is 0. Example: a sourceid list [3, 7]
        // with channel 5 marks this channel as auditing and loads no ad; channel 3, or a missing
        // or empty list, clears the flag and loads one.
        if (scrollPic.getSmallsleep_audit_android() == 0) {
            if (scrollPic.getLaunch_screen() != null && !ListUtils.isEmpty(scrollPic.getLaunch_screen().getSourceid()) && !scrollPic.getLaunch_screen().getSourceid().contains(mChannelId)) {
                //渠道禁用广告
                BaseApplicationLike.getInstance().sp.edit().putBoolean("THIS_CHANNEL_IS_AUDITING", true).apply();
            } else {
                //开屏广告渠道控制
                BaseApplicationLike.getInstance().sp.edit().putBoolean("THIS_CHANNEL_IS_AUDITING", false).apply();
                // The app's own splash image is used when the server sends one and
                // "disable.advertising" is 0; otherwise the third-party loaders below are tried.
                if (scrollPic.getLaunch_screen() != null && !TextUtils.isEmpty(scrollPic.getLaunch_screen().getImg()) && BaseApplicationLike.getInstance().sp.getInt("disable.advertising", 0) == 0) {
                    AdvertisingManager.loadFenrorenSplashAD(3000, scrollPic.getLaunch_screen().getImg_apng(), scrollPic.getLaunch_screen().getImg(), this, splashView.findViewById(R.id.layout_ad_pangolin), new ADListener() {

                        // A loaded ad cancels the 3000 ms fallback so the splash stays until the
                        // ad dismisses itself, shows the mask and logo over it, and logs a show
                        // event with the screen id and description.
                        @Override
                        public void onLoadSuccess() {
                            handler.removeCallbacks(runnableSplash);
                            splashView.findViewById(R.id.layout_splash_ad_mask).setVisibility(View.VISIBLE);
                            splashView.findViewById(R.id.img_splash_logo).setVisibility(View.VISIBLE);
                            UMFactory.staticsEventBuilder(MainActivity.this, "launch_screen_show_count")
                                    .append("launch_screen_id", String.valueOf(scrollPic.getLaunch_screen().getId()))
                                    .append("desc", scrollPic.getLaunch_screen().getDesc()).commit();
                        }

                        @Override
                        public void onADTick(long l) {

                        }

                        @Override
                        public void onAdDismissed() {
                            closeAD();
                        }

                        @Override
                        public void onHideAD() {

                        }

                        // A link with meta data jumps in-app and a plain URL opens in
                        // WebViewActivity, each closing the splash. With neither, only a click
                        // event with urlEmpty "1" is logged and the splash stays.
                        @Override
                        public void onAdClicked() {
                            if (scrollPic.getLaunch_screen().getMeta() != null) {
                                AppJumpUtils.jump(MainActivity.this, scrollPic.getLaunch_screen().getMeta(), false, null,scrollPic.getLaunch_screen().getUrl());
                                closeAD();
                            } else if (!TextUtils.isEmpty(scrollPic.getLaunch_screen().getUrl())) {
                                UMFactory.staticsEventBuilder(MainActivity.this, "launch_screen_click_count")
                                        .append("launch_screen_id", String.valueOf(scrollPic.getLaunch_screen().getId()))
                                        .append("desc", scrollPic.getLaunch_screen().getDesc())
                                        .append("urlEmpty", "0").commit();
                                startActivity(new Intent(MainActivity.this, WebViewActivity.class).putExtra("webViewUrl", scrollPic.getLaunch_screen().getUrl()));
                                closeAD();
                            } else {
                                UMFactory.staticsEventBuilder(MainActivity.this, "launch_screen_click_count")
                                        .append("urlEmpty", "1")
                                        .append("desc", scrollPic.getLaunch_screen().getDesc())
                                        .append("launch_screen_id", String.valueOf(scrollPic.getLaunch_screen().getId()))
                                        .commit();
                            }
                        }

                        // On failure the overlay is removed at once without the fade animation,
                        // and the post-splash sequence starts through "SplashClear".
                        @Override
                        public void onLoadAdFailed(String failMsg) {
                            if (splashIsClose) return;
                            splashIsClose = true;
                            handler.removeCallbacks(runnableSplash);
                            layoutDecor.removeView(splashView);
                            OttoBus.getInstance().post("SplashClear");
                            handle(683, 1000);
                        }
                    });
                } else {
                    //Platform controlled Splash
                    if (!AdvertisingManager.isVivoAd()) {
                        // Remaining third-party channels, each key mapped to the id its loader
                        // expects. A failing channel removes its key from the map.
                        adHash = new HashMap<>();
                        adHash.put("CSJ", 1);
                        adHash.put("GDT", 2);
                        adHash.put("JD", 4);
                        //Load third-party splash ads, falling back to the remaining channels on failure
                        AdvertisingManager.onLoadThirdSplashAD(FenroRenUtils.adH(), 3000, this, splashView.findViewById(R.id.layout_ad_pangolin), new ADListener() {
                            @Override
                            public void onLoadSuccess() {
                                // A late success after the splash has closed is ignored, so the
                                // overlay does not come back.
                                if (splashIsClose) return;

                                handler.removeCallbacks(runnableSplash);
                                splashView.findViewById(R.id.layout_splash_ad_mask).setVisibility(View.VISIBLE);
                                splashView.findViewById(R.id.img_splash_logo).setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onADTick(long l) {

                            }

                            @Override
                            public void onAdDismissed() {
                                closeAD();
                            }

                            @Override
                            public void onHideAD() {

                            }

                            @Override
                            public void onAdClicked() {
                                closeAD();
                            }

                            // The failing channel's key is removed and the next remaining entry
                            // (in HashMap iteration order, not insertion order) is loaded with
                            // this same listener. With all three gone, the splash closes. Example:
                            // the first failure leaves two channels and loads one, the second
                            // leaves one, and the third empties the map and calls closeAD. If
                            // failMsg matches no key, the map is unchanged and a remaining channel
                            // is loaded again.
                            @Override
                            public void onLoadAdFailed(String failMsg) {
                                if (splashIsClose) {
                                    return;
                                }
                                adHash.remove(failMsg);
                                if (adHash.size() > 0) {
                                    for (String key : adHash.keySet()) {
                                        if (adHash.get(key) != null) {
                                            int adH = adHash.get(key);
                                            AdvertisingManager.reloadThirdAD(adH, 3000, MainActivity.this, splashView.findViewById(R.id.layout_ad_pangolin), this);
                                            return;
                                        }
                                    }
                                } else {
                                    closeAD();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Probes an authenticated endpoint to check the stored token. Status 1 sets the push alias;
     * status 3 or 4 removes the alias and posts "tokenError", which opens the relogin dialog.
     */
    private void checkLogin() {
        String url = FenroRenConfig.getReleaseServer(this) + "user/music/voice";

        Map<String, String> bodyMap = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        bodyMap.put("updated_at", "0");
        headMap.put("ver", "1");
        try {
            headMap.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getByMap(this, url, bodyMap, headMap, new JsonResultSubscriber(this) {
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
                if (jsonResult == null) return;
                if (jsonResult.getStatus() == 1) {
                    try {
                        String token = BaseApplicationLike.getInstance().getMember().getToken();
                        // On push channel 1 the alias uses only the first 10 token characters.
                        // Example: release build, member 42 and token "abcdefghijklmnop" give
                        // "42_abcdefghij"; a test build prefixes "test". A token shorter than 10
                        // characters throws and is caught.
                        if (FenroRenPushUtils.getPushChannel() == 1) {
                            token = token.substring(0, 10);
                        }
                        FenroRenPushUtils.setAlias(MainActivity.this, (FenroRenConfig.isRelease(MainActivity.this) ? "" : "test") + BaseApplicationLike.getInstance().getMember().getId() + "_" + token, "XC");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                    try {
                        String token = BaseApplicationLike.getInstance().getMember().getToken();
                        // Both the full-token and the shortened alias are removed, so whichever
                        // form was set earlier is cleared.
                        FenroRenPushUtils.unSetAlias(MainActivity.this, (FenroRenConfig.isRelease(MainActivity.this) ? "" : "test") + BaseApplicationLike.getInstance().getMember().getId() + "_" + token, "XC");
                        if (FenroRenPushUtils.getPushChannel() == 1) {
                            token = token.substring(0, 10);
                            FenroRenPushUtils.unSetAlias(MainActivity.this, (FenroRenConfig.isRelease(MainActivity.this) ? "" : "test") + BaseApplicationLike.getInstance().getMember().getId() + "_" + token, "XC");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    OttoBus.getInstance().post("tokenError");
                }
            }
        });
    }

    /**
     * Delegates to the DAO; this and the next two uploads run from the 5-second delay in onCreate,
     * after initView has created the DAOs.
     */
    private void updatePlayCount() {
        playCountStaticsDao.updatePlayCount();
    }

    private void updateArticleShareStaticsCount() {
        articleShareCountStaticsDao.updateArticleShareStaticsCount();
    }

    private void uploadRadioPlayStatics() {
        radioPlayStaticsDao.uploadRadioPlayStatics();
    }

    private NotifyOrAd notifiOrAd;

    /**
     * Launches SchemeActivity for a pending deep link with a positive code, then marks it as used
     * with -1. This lets "SplashClear", onNewIntent and the login result all call it without
     * opening the link twice.
     */
    private void loadMetaData() {
        if (metaData != null) {
            if (metaData.getCode() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("metaData", metaData);
                startActivity(new Intent(this, SchemeActivity.class).putExtras(bundle));
                metaData.setCode(-1);
            }
        }
    }

    /**
     * Wraps the base context with the language stored in the default preferences ("system.auto"
     * when unset) before any resources are read, so every string loads in that language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // MUST call method to appLanguage
        super.attachBaseContext(AppLanguageUtils.attachBaseContext(base, PreferenceManager.getDefaultSharedPreferences(base)
                .getString(base.getString(R.string.app_language_pref_key), "system.auto")));
    }

    /**
     * In auto mode it schedules the window in the night-mode service, then switches the theme if
     * the current time disagrees with darkMode (entering dark counts as automatic so the tips may
     * show). In manual mode it syncs with the stored "AppDarkMode" and cancels the service
     * schedule.
     */
    private void darkModeTimer() {
        if (isAutoDarkMode()) {
            int startHour = BaseApplicationLike.getInstance().sp.getInt("nightModeStartHour", 22);
            int startMin = BaseApplicationLike.getInstance().sp.getInt("nightModeStartMinute", 0);
            int endHour = BaseApplicationLike.getInstance().sp.getInt("nightModeEndHour", 6);
            int endMin = BaseApplicationLike.getInstance().sp.getInt("nightModeEndMinute", 0);

            try {
                serviceNightMode.startNightMode(startHour, startMin, endHour, endMin);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (checkAutoCurrentDarkMode()) {
                if (!darkMode) {
                    toggleNightMode(true, true);
                    // Brings the tip bar up at once with empty text; the dark-mode message
                    // replaces it when the theme-switch animation ends.
                    showTipsShort("");
                }
            } else {
                if (darkMode) {
                    toggleNightMode(false);
                }
            }
        } else {
            // A null service throws when cancelNightMode is called; the theme toggle just before
            // it has already run by then.
            try {
                if (darkMode != BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false)) {
                    toggleNightMode(!darkMode);
                }
                serviceNightMode.cancelNightMode();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Index 2 selects "zh" and any other index "en". The choice is stored, applied to both the
     * activity and the application context, and the activity is recreated so the strings reload.
     */
    private void switchLanguage(int currentItemIndex) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.edit().putString(getString(R.string.app_language_pref_key), currentItemIndex == 2 ? "zh" : "en").apply();
        AppLanguageUtils.changeAppLanguage(this, currentItemIndex == 2 ? "zh" : "en");
        AppLanguageUtils.changeAppLanguage(BaseApplicationLike.getInstance().getApplication(), currentItemIndex == 2 ? "zh" : "en");
        recreate();
    }

    /**
     * Logged-in members only. It posts the fields as a signed form and, on status 1, remembers the
     * push token so onResume does not send the same id again.
     */
    private void updateInfo(String pushToken, Map<String, String> values) {
        if (!FenroRenUtils.isLogin()) return;
        String url = FenroRenConfig.getReleaseServer(this) + "user/updateInfo";
        Map<String, String> headMap = new HashMap<>();
        headMap.put("ver", "1");
        HttpUtils.postFormDataAndSig(this, url, values, headMap, new JsonResultSubscriber(this) {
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
                if (jsonResult == null) {
                    return;
                }
                if (jsonResult.getStatus() == 1) {
                    BaseApplicationLike.getInstance().sp.edit().putString("LAST_DEVICES_PUSH_ID", pushToken).apply();
                }
            }
        });
    }

    @Override
    public void onDownloadState(List<DownloadState> downloadState) {

    }

    public void onClickGoEffect3D() {

    }

    public void onClickGoListType() {

    }

    private boolean checkSleepState() {
        return false;
    }

    /**
     * Mirrors the player state on the bottom bar: no state clears it, otherwise all three
     * channels' play flags, colours, volumes and icons plus the artwork are passed on. The state,
     * even null, is re-posted on the main thread as a HomePlayStateEvent.
     */
    @Override
    public void onMusicChange(PlayStateCurrent path) {
        this.stateCurrent = path;
        if (this.stateCurrent == null) {
            newNavigationBar.noneState();
        } else {
            newNavigationBar.onMusicChange(
                    stateCurrent.getFuncType(),
                    stateCurrent.isPlay1(),
                    stateCurrent.isPlay2(),
                    stateCurrent.isPlay3(),
                    stateCurrent.brainColor1,
                    stateCurrent.brainColor2,
                    stateCurrent.brainColor3,
                    stateCurrent.getVolume1(),
                    stateCurrent.getVolume2(),
                    stateCurrent.getVolume3(),
                    stateCurrent.brainIcon1,
                    stateCurrent.brainIcon2,
                    stateCurrent.brainIcon3,
                    stateCurrent.getAlbumPic(),
                    stateCurrent.getPic()
            );
        }
        OttoBus.getInstance().postAtMainThread(new HomePlayStateEvent(stateCurrent));
    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {
        // Passes duration and position straight to the bar's progress display.
        newNavigationBar.onProgressChange(progress.getDuration(), progress.getProgress());
    }

    /**
     * Quick timer for a nap id. The first time, it creates model 0 holding the first existing
     * alarm track by index, or, only when no alarm tracks are stored at all, the first collected
     * item by indexFloat. Without cached music for the id it fetches the list and retries; with
     * it, it plays the default track if present and opens the timer screen.
     */
    private void startTimer(int id) {
        realm.beginTransaction();
        if (realm.where(AlarmTimerMusicModel.class).findAll().isEmpty()) {
            AlarmTimerMusicModel alarmTimerMusicModel = new AlarmTimerMusicModel();
            alarmTimerMusicModel.setId(0);
            // The labelled block lets the loop leave the whole search as soon as one existing
            // track is found; the model keeps no track when none exists.
            l:
            {
                if (realm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                    for (AlarmMusicRealm alarmMusicRealm : realm.where(AlarmMusicRealm.class).findAllSorted("index")) {
                        if (alarmMusicRealm.isExist()) {
                            alarmTimerMusicModel.setMusicRealm(alarmMusicRealm);
                            break l;
                        }
                    }
                } else if (alarmTimerMusicModel.getMusicRealm() == null) {
                    RealmResults<BrainMusicCollect> brainMusicCollects = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                    if (brainMusicCollects.size() > 0) {
                        alarmTimerMusicModel.setCollect(brainMusicCollects.first());
                    }

                }
            }
            realm.insertOrUpdate(alarmTimerMusicModel);
        }
        realm.commitTransaction();
        // No cached entry for this quick_id means the list has to be fetched first;
        // getTimerPlayingMusic calls startTimer again once the data is written.
        if (realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", id).findAll().size() == 0) {
            getTimerPlayingMusic(id);
        } else {
            OneKeyAlarmPlayingMusic oneKeyAlarmPlayingMusic = realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", id).findFirst();
            // Plays and counts only a downloaded track marked as the default; the timer screen
            // opens either way.
            if (oneKeyAlarmPlayingMusic.isExist() && oneKeyAlarmPlayingMusic.isDefaultPlay()) {
                try {
                    serviceAlarm.playTimerMusic(id, oneKeyAlarmPlayingMusic.getRealPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                playCountStaticsDao.addPlayCount(oneKeyAlarmPlayingMusic.getQuick_id(), oneKeyAlarmPlayingMusic.getFunc_type());
            }
            startActivity(new Intent(this, AlarmTimerActivity.class).putExtra("nap_id", id));
        }
    }

    /**
     * Downloads the quick-timer music list and writes it to Realm asynchronously. After the write
     * it calls startTimer again if entries for this id now exist, or shows a failure toast. An id
     * of -1 means only the cache is filled, with no follow-up.
     */
    private void getTimerPlayingMusic(int id) {
        String url = FenroRenConfig.getReleaseServer(this) + "music/quick";

        Map<String, String> bodyMap = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        bodyMap.put("a", "a");
        headMap.put("ver", "1");
        HttpUtils.getByMap(this, url, bodyMap, headMap, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Utils.showToast(MainActivity.this, getResources().getString(R.string.str_load_one_key_alarm_bg_music_list_fail));
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() != 1) {
                    Utils.showToast(MainActivity.this, getResources().getString(R.string.str_load_one_key_alarm_bg_music_list_fail));
                    return;
                }
                AlarmDataInit initModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), AlarmDataInit.class);
                // An empty list writes nothing and shows no message.
                if (ListUtils.isEmpty(initModel.getMusic_list())) {
                    return;
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.createOrUpdateAllFromJson(OneKeyAlarmPlayingMusic.class, JSON.toJSONString(initModel.getMusic_list()));
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // The async callback can arrive after the activity is gone, so it stops
                        // before touching UI or Realm.
                        if (isDestroyed()) return;
                        if (id == -1) return;
                        if (realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", id).findAll().size() > 0) {
                            startTimer(id);
                        } else {
                            Utils.showToast(MainActivity.this, getResources().getString(R.string.str_load_one_key_alarm_bg_music_fail));
                        }
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        if (isDestroyed()) return;
                        if (id == -1) return;
                        Utils.showToast(MainActivity.this, getResources().getString(R.string.str_load_one_key_alarm_bg_music_fail));
                    }
                });
            }
        });
    }

    /**
     * Closes the splash once: over 500 ms the overlay fades out while growing to 1.5 times its
     * size, and at the end it is removed and "SplashClear" starts the post-splash sequence.
     */
    private void closeAD() {
        if (splashIsClose) return;
        splashIsClose = true;

        AnimatorSet mAnimatorSet = new AnimatorSet();
        float startBtnScale = 1F;
        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(splashView, "alpha", 1f, 0f);
        ObjectAnimator headScaleXIn = ObjectAnimator.ofFloat(splashView, "scaleX", startBtnScale, startBtnScale * 1.5f);
        ObjectAnimator headScaleYIn = ObjectAnimator.ofFloat(splashView, "scaleY", startBtnScale, startBtnScale * 1.5f);
        mAnimatorSet.setDuration(500);
        mAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                layoutDecor.removeView(splashView);
                OttoBus.getInstance().post("SplashClear");
                handle(683, 1000);
            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });
        mAnimatorSet.playTogether(animatorIn, headScaleXIn, headScaleYIn);
        mAnimatorSet.start();
    }
}
