/*
 * Runs one night's sleep monitoring session. Before the start, the user picks a wake alarm time;
 * starting goes through a permission screen and a tips screen, then hands a filled
 * SleepUserInfoModel to SleepMonitor. While the session runs, isStart is true: the back button is
 * ignored, a three-second hold on the centre button ends the session, and a tap on the alarm row
 * switches to alarm editing, tracked by isPauseToSetAlarm. Ending collects music history and past
 * reports, asks SleepMonitor for a SleepRecord, saves it through SleepReportDao and opens a result
 * screen chosen by duration. Music state callbacks from MusicActivity tint the player shortcut,
 * and in hard mode a gravity sensor reacts when the phone is turned face down.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.bean.SleepPrepareItem;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.fenroren.commonlib.utils.SavePicUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.view.ColorfulRingProgressView;
import com.fenroren.commonlib.view.EasyPickerView;
import com.fenroren.sleepmonitor.SleepMonitor;
import com.fenroren.sleepmonitor.util.ServiceUtils;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.FenrorenAlertDialog;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepTopTipsView;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicActivity;
import com.ixlanex.brainmusic.dao.BaseDao;
import com.ixlanex.brainmusic.dao.SleepReportDao;
import com.ixlanex.brainmusic.model.AlarmDelayEvent;
import com.ixlanex.brainmusic.model.ReportSaveDataModel;
import com.ixlanex.brainmusic.model.SleepMusicRecord;
import com.ixlanex.brainmusic.model.SleepRecord;
import com.ixlanex.brainmusic.model.SleepRecordRealm;
import com.ixlanex.brainmusic.service.AlarmRingService;
import com.ixlanex.brainmusic.service.SleepAlertService;
import com.ixlanex.brainmusic.service.ToolsService;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.ixlanex.brainmusic.sleep.SleepAlarmHelper;
import com.ixlanex.brainmusic.sleep.SleepDetectDatabaseHelper;
import com.ixlanex.brainmusic.sleep.SleepDetectMusicStateHelper;
import com.ixlanex.brainmusic.sleep.SleepDetectReceiverHelper;
import com.ixlanex.brainmusic.sleep.SleepDetectSensor;
import com.ixlanex.brainmusic.sleep.SleepPrepareHelper;
import com.ixlanex.brainmusic.sleep.SleepSettingHelper;
import com.ixlanex.brainmusic.sleep.SleepUserInfoModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.PointTaskHelper;
import com.ixlanex.brainmusic.utils.ReportTransformImpl;
import com.ixlanex.brainmusic.utils.SPHelper;
import com.ixlanex.brainmusic.view.CircleDiffusionView;
import com.ixlanex.brainmusic.view.ClockIndicator;
import com.ixlanex.brainmusic.view.ClockView;
import com.ixlanex.brainmusic.view.PermissionRequestDialogActivity;
import com.ixlanex.brainmusic.view.TwoTouchableCircleSeekbar;
import com.squareup.otto.Subscribe;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.realm.RealmList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * Inherits onMusicChange, onProgressChange and musicController from MusicActivity. The music state
 * helper is only created once the first onMusicChange arrives.
 */
public class NewSleepRunActivity extends MusicActivity {


    /**
     * getDetectMode returns DETECT_MODE_CLICK unless the hard mode setting is on. setUserInfo
     * stores the result in the monitor mode of infoModel.
     */
    public static final int DETECT_MODE_CLICK = 1;
    public static final int DETECT_MODE_HARD = 0;

    /**
     * The view fields are package-private because NewSleepRunActivity$$ViewBinder assigns them
     * directly. They are null before ButterKnife.bind runs and after unbind.
     */
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    TextView tvTitleRightText;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    RelativeLayout layoutMusicController;
    RelativeLayout root;
    ImageView imgStartOrFinish;
    RoundCornerProgressBar progressUnlock;
    LinearLayout layoutUnlockProgress;
    TextView tvUnlockButtonTextTips;
    ImageView imgTriangleHuman;
    ColorfulRingProgressView progressHomeNav;
    RoundCornerRelativeLayout layoutNavBrainAnimBg;
    IconTextView imgTrianglePlayList;
    ImageView imgTriangle;
    RelativeLayout layoutBrainMusic;
    TwoTouchableCircleSeekbar twoTouchableCircleSeekbar;
    TextView tvAlarmTimeUntilTarget;
    ClockView clockView;
    LinearLayout layoutSettingAlarm;
    LinearLayout layoutAlarmTimeShow;
    View viewClockBg;
    LinearLayout layoutAlarmDisableTips;
    TextView tvEnableAlarm;
    TextView tvSleepTargetOrRemindTarget;
    ImageView iconSleepTargetOrRemindTarget;
    MyImageView imgRunSecond;
    SleepTopTipsView viewTopTips;
    ImageView imgTipsJumpMusic;
    ClockIndicator layoutIndicatorHour;
    ClockIndicator layoutIndicatorMinute;
    CircleDiffusionView diffuseView;
    ImageView imgNavProgressShadow;
    RelativeLayout layoutSettingTime;//睡眠设置布局
    EasyPickerView mHourEasyPickerView;
    EasyPickerView mMinuteEasyPickerView;
    LinearLayout mStartOrFinishLinearLayout;
    RelativeLayout mBottomMusicControllerRelativeLayout;

    /**
     * These request codes only need to be distinct. onActivityResult switches on them to decide
     * what each returning screen means.
     */
    private static final int REQUEST_PERMISSION = 0x5a;
    private static final int REQUEST_START_TIPS = 0xc1;
    private static final int REQUEST_LOGIN = 0x106;
    private static final int REQUEST_SETTING = 0x1d4;
    private static final int REQUEST_SELECT_MUSIC = 0x1f1;
    private static final int REQUEST_SETTING_SLEEP_ALERT = 0x381;

    private Member member;
    /**
     * Built up across the session: setUserInfo adds user details, doDetectOrRecover adds the alarm
     * time, finishDetect adds music and report data, and then the model goes to SleepMonitor.
     */
    private SleepUserInfoModel infoModel = new SleepUserInfoModel();
    private SleepDetectDatabaseHelper databaseHelper;
    /**
     * Holds the JSON list passed in the intent extra, and may be null. getHasSleepPrepare and
     * getHasBreath parse it again on every call.
     */
    private String prepareString;

    private SleepDetectSensor sensor;
    private SleepAlarmHelper sleepAlarmHelper;
    private SleepDetectReceiverHelper receiverHelper;
    private SleepDetectMusicStateHelper musicStateHelper;

    /**
     * How long the button must be held, in milliseconds, to end the session. longClickAnim uses
     * the same value, so the progress bar reaches full exactly when unlockRunnable fires.
     */
    private static final long LONG_CLICK_TIME = 3000;
    private ValueAnimator animatorLongClick, animatorReset;

    /**
     * True from the moment a session starts or is adopted in onResume, until the report is saved.
     * It gates the back button, the touch hold, the tips text and the onClickUnlockOrStart
     * branches.
     */
    private boolean isStart = false;
    /**
     * The delayed alarm target received through AlarmDelayEvent; 0 means no delay. A value above 0
     * replaces the normal alarm time text. Each new alarm setting resets it to 0.
     */
    private long delayTarget;
    /**
     * True while a running session is paused for alarm editing. The touch listener then passes
     * clicks through, and switchDetectPauseUI returns early until the edit is saved.
     */
    private boolean isPauseToSetAlarm = false;

    private String userId;

    /**
     * Created during construction, so it posts to the thread that builds the activity. onDestroy
     * removes every Runnable still pending on it.
     */
    private Handler handler = new Handler();

    /**
     * Posted with the same delay as unlockRunnable, so the end-of-sleep analytics event is only
     * sent when the hold completes; releasing early removes it.
     */
    private Runnable runnableTouchFinish = new Runnable() {
        @Override
        public void run() {
            UMFactory.staticsEventBuilder(NewSleepRunActivity.this, "sleep_clicks")
                    .append("clicks", "结束睡眠")
                    .commit();
        }
    };
    /**
     * Shown five seconds after checkPhoneBack unless it is removed first. Turning the phone face
     * down removes it when no local wake lock is held yet.
     */
    private Runnable runnableCheckPhoneBackOff = new Runnable() {
        @Override
        public void run() {
            viewTopTips.addTips("屏幕朝下放置手机，会自动息屏的\uD83D\uDE09");
        }
    };


    private PlayStateCurrent stateCurrent;
    /**
     * Makes sure doInitAfterFirstConnectMusicService, and with it musicStateHelper, runs only on
     * the first onMusicChange call.
     */
    private boolean isInitPlayerController;
    private boolean darkMode;//深色模式
    private SleepReportDao sleepReportDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is picked from the stored dark mode flag and applied before setContentView, so
        // the inflated views use it.
        this.darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_sleep_run_test);
        // Must follow setContentView, because the binder looks the views up in the content that
        // was just set.
        ButterKnife.bind(this);
        // Registers onAlarmDelay and subscribeString with the Otto bus; onDestroy unregisters
        // them.
        OttoBus.getInstance().register(this);
    }

    /**
     * Only stores the delay. The visible text changes the next time
     * checkAlarmTargetOrRemindTargetString runs, for example after a settings result or a return
     * from alarm editing.
     */
    @Subscribe
    public void onAlarmDelay(AlarmDelayEvent event) {
        delayTarget = event.getDelayTarget();
    }

    /**
     * Builds an endless horizontal bob between the two x offsets, reversing direction every 1300
     * ms. onResume uses 6 and -4 for the hint arrow that points to the music shortcut.
     */
    private TranslateAnimation initAnimation(float fromXDelta, float toXDelta) {
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        animation.setRepeatMode(TranslateAnimation.REVERSE);
        animation.setRepeatCount(TranslateAnimation.INFINITE);
        animation.setDuration(1300);
        animation.setFillAfter(false);
        return animation;
    }

    @Override
    public void onMusicChange(PlayStateCurrent current) {
        if (!isInitPlayerController) {
            this.isInitPlayerController = true;
            doInitAfterFirstConnectMusicService();
        }

        // stateCurrent is kept for onProgressChange, which reads its function type to decide which
        // way the ring counts.
        stateCurrent = current;
        // No current playback means not playing, and the progress ring is hidden. musicStateHelper
        // is already set by this point, because the init check above runs first.
        if (current == null) {
            musicStateHelper.setPlayIng(false);
            progressHomeNav.setVisibility(View.GONE);
        } else {
            // Counts as playing when any one of the three channels plays.
            musicStateHelper.setPlayIng(current.isPlay1() || current.isPlay2() || current.isPlay3());
            progressHomeNav.setVisibility(View.VISIBLE);
            if (current.isBrain()) {
                imgTriangle.setVisibility(View.VISIBLE);
                imgTriangleHuman.setVisibility(View.GONE);
                // Blends the three brain colours into one, using which channels are playing and
                // their volumes. That colour tints both the triangle icon and the progress ring.
                int color = ColorUtils.countColor(Color.parseColor(current.getBrainColor1())
                        , Color.parseColor(current.getBrainColor2())
                        , Color.parseColor(current.getBrainColor3())
                        , current.isPlay1(), current.isPlay2(), current.isPlay3()
                        , current.getVolume1(), current.getVolume2(), current.getVolume3());

                imgTriangle.setColorFilter(color);
                imgTriangle.setImageResource(R.mipmap.fenroren_home_tab_btn_player_palying);
                progressHomeNav.setFgColorStart(color);
                progressHomeNav.setFgColorEnd(color);
                // The ring's background uses the same RGB as the foreground at alpha 25 out of
                // 255, which is about 10% opacity.
                progressHomeNav.setBgColor(Color.argb(25, Color.red(color), Color.green(color), Color.blue(color)));
                imgTriangle.setVisibility(View.VISIBLE);
                imgTrianglePlayList.setVisibility(View.GONE);
            } else {
                // For other content, the album picture is loaded into a circle-cropped image, and
                // the ring is drawn in white.
                imgTriangle.setVisibility(View.GONE);
                imgTriangleHuman.setVisibility(View.VISIBLE);
                Glide.with(NewSleepRunActivity.this)
                        .load(current.getAlbumPic())
                        .apply(new RequestOptions().transform(new GlideCircleTransform(this)))
                        .into(imgTriangleHuman);
                progressHomeNav.setFgColorStart(Color.WHITE);
                progressHomeNav.setFgColorEnd(Color.WHITE);
                progressHomeNav.setBgColor(Color.argb(25, Color.red(Color.WHITE),
                        Color.green(Color.WHITE),
                        Color.blue(Color.WHITE)));
            }
        }
    }


    @Override
    public void onProgressChange(MusicPlayProgress progress) {
        if (stateCurrent == null) {
            progressHomeNav.setPercent(0f);
        } else {
            switch (stateCurrent.getFuncType()) {
                case 19:
                case 25:
                case 29:
                case 4:
                    // For these function types the ring shows the remaining share. For example,
                    // progress 30 of duration 120 gives 25, so 75 is shown. A zero duration shows
                    // 0 instead of dividing by zero.
                    progressHomeNav.setPercent(progress.getDuration() != 0 ? 100 - (float) progress.getProgress() / progress.getDuration() * 100f : 0f);
                    break;
                case 2:
                case 5:
                    // For these types the ring shows the elapsed share, so 30 of 120 shows 25. Any
                    // function type not listed leaves the ring's last percent unchanged.
                    progressHomeNav.setPercent(progress.getDuration() != 0 ? (float) progress.getProgress() / progress.getDuration() * 100f : 0f);
                    break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // onStop removes the gravity listener in hard mode, so it is registered again here, but
        // only while a session runs.
        if (isHardMode()) {
            if (isStart) {
                sensor.registerListener(gravityListener);
                checkPhoneBack();
            }
        }


        clockView.setAnimRun(true);

        // The hint stays on until onClickJumpBrainMusic writes false to this preference.
        if (BaseApplicationLike.getInstance().sp.getBoolean("sleep.detect.show.jump.music", true)) {
            imgTipsJumpMusic.setVisibility(View.VISIBLE);
            imgTipsJumpMusic.setAnimation(initAnimation(6, -4));
        } else {
            imgTipsJumpMusic.setVisibility(View.GONE);
            imgTipsJumpMusic.clearAnimation();
        }

        // If the monitor already runs while this instance has not started it, the running session
        // is adopted: the pre-start views are hidden once and isStart is set. The second pointer
        // is restarted on every resume, because onStop stops it.
        if (SleepMonitor.getInstance().isRuning()) {
            if (!isStart) {
                layoutAlarmTimeShow.setVisibility(View.GONE);
                layoutAlarmDisableTips.setVisibility(View.GONE);
                invisibleView(twoTouchableCircleSeekbar, 500);
                sleepAlarmHelper.switchDetectUI();
            }
            imgRunSecond.setVisibility(View.VISIBLE);
            sleepAlarmHelper.runSecondPointer();
            isStart = true;
            switchDetectPauseUI();

            // An intent with this action ends the session as soon as the screen resumes. Removing
            // before posting keeps at most one unlockRunnable queued.
            if ("ALARM_FINISH_AND_COMPLETE_DETECT".equals(getIntent().getAction())) {
                handler.removeCallbacks(unlockRunnable);
                handler.post(unlockRunnable);
            }

        } else if (member != null) {
            // When nothing is running, asks whether a broken-off session exists for this member.
            // The recovery dialog only appears when a record exists.
            SleepMonitor.getInstance().existBreakOffSleep(member.getId(), new SleepMonitor.OnLastTimeStatus() {
                @Override
                public void status(boolean haveRecord, boolean recoverable) {
                    if (haveRecord) {
                        showRecoverDialog(recoverable);
                    }
                }
            });
        }

    }

    @Override
    protected void initView() {
        tvTitleTitle.setText("睡眠");
        // Sends the clear-delay action to SleepAlertService, then the sync action through
        // stopAlarmMusicAndSync.
        startService(new Intent(this, SleepAlertService.class).setAction("action.clear.hard.mode.delay"));
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        sleepReportDao = new SleepReportDao(this);
        tvWebviewShare.setVisibility(View.VISIBLE);
        stopAlarmMusicAndSync();
        // The order matters: loadInitUI creates sleepAlarmHelper, which initHelper then gives the
        // sensor to. loadPrepare only needs to run before a session starts.
        loadNecessary();
        loadInitUI();
        initHelper();
        loadPrepare();

        // Counts as a small screen when the height is at most 640 dp. For example, 1920 px at a
        // density of 3 is exactly 640 dp, so it qualifies.
        boolean screenSmallHeight = ConverUtils.px2dp(ScreenUtils.getScreenHeight()) <= 640;

        if (screenSmallHeight) {
            //开始睡眠 按钮向上移动
            LinearLayout.LayoutParams mStartOrFinishLayoutParams = (LinearLayout.LayoutParams) mStartOrFinishLinearLayout.getLayoutParams();
            mStartOrFinishLayoutParams.topMargin = ConverUtils.dp2px(4);
            mStartOrFinishLinearLayout.setLayoutParams(mStartOrFinishLayoutParams);

            //增大 按钮和底部距离
            LinearLayout.LayoutParams mLayoutUnlockProgressLayoutParams = (LinearLayout.LayoutParams) layoutUnlockProgress.getLayoutParams();
            mLayoutUnlockProgressLayoutParams.bottomMargin = ConverUtils.dp2px(8);
            mStartOrFinishLinearLayout.setLayoutParams(mStartOrFinishLayoutParams);

            //减小音乐控制器和底部距离
            RelativeLayout.LayoutParams mBottomMusicControllerLayoutParams = (RelativeLayout.LayoutParams) mBottomMusicControllerRelativeLayout.getLayoutParams();
            mBottomMusicControllerLayoutParams.bottomMargin = ConverUtils.dp2px(4);
            mBottomMusicControllerRelativeLayout.setLayoutParams(mBottomMusicControllerLayoutParams);
        }

    }

    /**
     * The dialog cannot be cancelled by a back press or an outside tap, so one of its two buttons
     * must be chosen. The cancel button only builds a report. The commit button resumes the
     * session when recoverable is true, and otherwise also only builds a report.
     */
    private void showRecoverDialog(boolean recoverable) {
        AlertDialog dialog = new FenrorenAlertDialog(this, "记录睡眠中断", "检测到你的记录睡眠发生了异常中断，选择继续记录将回到睡眠状态，选择结束则生成睡眠报告。", "继续记录", "结束", new FenrorenAlertDialog.OnClickListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                showLoadingDialog();
                finishDetect(true);
            }

            @Override
            public void onCommit(DialogInterface dialog) {
                if (recoverable) {
                    doDetectOrRecover(true);
                } else {
                    finishDetect(true);
                }
            }
        }).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Calls onBackPressed, which does nothing while a session runs.
     */
    public void onClickBack() {
        onBackPressed();
    }


    @Override
    protected void setListener() {
        imgStartOrFinish.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the click listener handle the press, which starts a session
                // or saves an edited alarm. Returning true below consumes the touch, so while a
                // session runs the click handler never fires.
                if (!isStart || isPauseToSetAlarm) {
                    return false;
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Once unlockRunnable has run, unlockSuccess stays true, so a later press
                    // starts no new hold.
                    if (!unlockSuccess) {
                        handler.postDelayed(unlockRunnable, LONG_CLICK_TIME);
                        handler.postDelayed(runnableTouchFinish, LONG_CLICK_TIME);
                        longClickAnim(LONG_CLICK_TIME);
                        layoutUnlockProgress.setVisibility(View.VISIBLE);
                        diffuseView.setVisibility(View.VISIBLE);
                        diffuseView.start();
                    }
                }


                // Releasing before LONG_CLICK_TIME removes both pending runnables, so nothing ends
                // and nothing is logged. The bar then animates back unless the end is already in
                // progress.
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    handler.removeCallbacks(unlockRunnable);
                    handler.removeCallbacks(runnableTouchFinish);
                    if (!unlockSuccess) {
                        resetAnim();
                    }
                    diffuseView.stop();
                    diffuseView.setVisibility(View.INVISIBLE);
                }

                return true;
            }
        });
    }


    private void loadInitUI() {
        progressUnlock.setRadius(200);
        progressUnlock.setProgressBackgroundColor(Color.parseColor("#51FFFFFF"));
        progressUnlock.setProgressColor(Color.WHITE);
        // SleepAlarmHelper takes over the alarm time views, the pickers and the clock indicators.
        // Other methods reach those views mostly through it.
        sleepAlarmHelper = new SleepAlarmHelper(layoutSettingTime, twoTouchableCircleSeekbar, mHourEasyPickerView, mMinuteEasyPickerView, tvAlarmTimeUntilTarget, clockView, viewClockBg, layoutAlarmDisableTips, layoutAlarmTimeShow, imgRunSecond, layoutIndicatorHour, layoutIndicatorMinute);

        sleepAlarmHelper.setInitTime();

        checkAlarmTargetOrRemindTargetString();
        // In hard mode the start text set by the layout stays. switchDetectPauseUI replaces it
        // once a session runs.
        if (!isHardMode()) {
            tvUnlockButtonTextTips.setText("开始睡眠");
        }
    }

    private void loadPrepare() {
        // May be null when the extra is missing. The parse helpers treat that as no preparation.
        prepareString = getIntent().getStringExtra("user.sleep.prepare.record");
    }

    private void stopAlarmMusicAndSync() {
        startService(new Intent(this, ToolsService.class).setAction("ACTION_SYNC_USER_CANCEL_TIMER"));
    }


    private void loadNecessary() {
        loadMemberData();
    }


    private boolean isHardMode() {
        return SleepSettingHelper.isHardMode();
    }

    private int getDetectMode() {
        return !isHardMode() ? DETECT_MODE_CLICK : DETECT_MODE_HARD;
    }

    /**
     * Without a member, a login flow starts. A login that fails or leaves the member null finishes
     * the screen. If the member lookup throws inside loginSuccess, member stays null and the same
     * finish applies.
     */
    private void loadMemberData() {
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (member == null) {
            LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
                @Override
                public void needShowLoadingDialog() {
                    showLoadingDialog();
                }

                @Override
                public void needDismissLoadingDialog() {
                    dismissLoadingDialog();
                }

                @Override
                public void loginSuccess() {
                    try {
                        member = BaseApplicationLike.getInstance().getMember();
                        if (member.isVip()) {
                            BaseApplicationLike.getInstance().isShowChristmas();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (member == null) {
                        finish();
                    }
                }

                @Override
                public void loginFail() {
                    if (member == null) {
                        finish();
                    }
                }
            }, REQUEST_LOGIN);
        } else {
            try {
                // userId is only filled when a member was already present at this point, not after
                // a login.
                userId = String.valueOf(BaseApplicationLike.getInstance().getMember().getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    private void initHelper() {
        sensor = new SleepDetectSensor(this, handler);
        // A dangerous battery level ends a running session the same way a completed hold does. A
        // mid level shows a battery tip, and a normal level removes it again.
        sensor.startCheckBattery(new SleepDetectSensor.BatteryListener() {
            @Override
            public void onDangerousBattery() {
                if (isStart) {
                    finishSleepRecord();
                }
            }

            @Override
            public void onLowBattery() {
            }

            @Override
            public void onMidBattery() {
                viewTopTips.addBatteryTips();
            }

            @Override
            public void onNormalBattery() {
                viewTopTips.removeBatteryTips();
            }
        });
        // The same sensor instance is shared with SleepAlarmHelper, and it is registered and
        // released again by the lifecycle methods here.
        sleepAlarmHelper.setSensor(sensor);
        databaseHelper = new SleepDetectDatabaseHelper(this);
        receiverHelper = new SleepDetectReceiverHelper(this, new SleepDetectReceiverHelper.OnReceiverListener() {
            @Override
            public void onSetAlarmUnlock() {
            }

            @Override
            public void onFlingUnlock() {
                // A fling unlock ends the session through the same unlockRunnable as the hold.
                handler.post(unlockRunnable);
            }

            @Override
            public void onSetAlarmDelay() {
            }
        });
        receiverHelper.registerAlarm();
    }

    /**
     * Removing before posting keeps at most one unlockRunnable queued, even if the battery
     * callback repeats.
     */
    private void finishSleepRecord() {
        handler.removeCallbacks(unlockRunnable);
        handler.post(unlockRunnable);
    }

    private void initMusicPlayState() {
        // Needs musicController, which is why it is only created from the first onMusicChange.
        // Until then musicStateHelper is null, and the callers here check for that.
        musicStateHelper = new SleepDetectMusicStateHelper(musicController, this, handler);
    }

    private void doInitAfterFirstConnectMusicService() {
        initMusicPlayState();
    }


    private void doDetect() {
        doDetectOrRecover(false);
    }

    /**
     * Does nothing once a session has started, so a second call cannot start the monitor twice.
     * setUserInfo and the alarm millis must be in infoModel before start or recoverSleep reads it.
     * isStart is set before switchDetectPauseUI, so the end text and the alarm icon show the
     * running state.
     */
    private void doDetectOrRecover(boolean recover) {
        if (!isStart) {
            tvTitleTitle.setText("");
            layoutAlarmTimeShow.setVisibility(View.GONE);
            layoutAlarmDisableTips.setVisibility(View.GONE);
            invisibleView(twoTouchableCircleSeekbar, 500);
            sleepAlarmHelper.switchDetectUI();

            sleepAlarmHelper.runSecondPointer();
            imgRunSecond.setVisibility(View.VISIBLE);

            // If no music callback has arrived yet, the helper is still null and sleep mode is not
            // turned on for the player.
            if (musicStateHelper != null) {
                musicStateHelper.setSleepModeEnable();
            }
            setUserInfo();

            isStart = true;
            AlarmHelper.setAlarm(sleepAlarmHelper.getHour(), sleepAlarmHelper.getMinute());
            infoModel.setAlarmClock(AlarmHelper.getAlarmTimeMillisecond());
            delayTarget = 0;
            if (recover) {
                SleepMonitor.getInstance().recoverSleep(infoModel);
            } else {
                SleepMonitor.getInstance().start(infoModel);
            }
            switchDetectPauseUI();
            if (isHardMode()) {
                sensor.registerListener(gravityListener);
                checkPhoneBack();
            }
        }
    }


    /**
     * Removes before posting, so repeated calls keep a single pending tip, due five seconds after
     * the latest call.
     */
    private void checkPhoneBack() {
        removeCheckPhoneBack();
        handler.postDelayed(runnableCheckPhoneBackOff, 5000);
    }

    private void removeCheckPhoneBack() {
        handler.removeCallbacks(runnableCheckPhoneBackOff);
    }

    /**
     * Only set to true, by unlockRunnable. From then on, a touch neither starts a new hold nor
     * animates the bar back.
     */
    private boolean unlockSuccess;
    private Runnable unlockRunnable = new Runnable() {
        @Override
        public void run() {
            // A ringing alarm service is told to stop before the end. The unfinished-session flag
            // is then cleared, so this session is not offered for recovery.
            if (ServiceUtils.isServiceRunning(AlarmRingService.class.getName(), BaseApplicationLike.getInstance().getApplication())) {
                startService(new Intent(NewSleepRunActivity.this, AlarmRingService.class).setAction("com.fenroren.action.alarmservice.stop"));
            }
            BaseApplicationLike.getInstance().sp.edit().putBoolean("last.sleep.detect.no.finish", false).apply();
            showLoadingDialog();
            unlockSuccess = true;
            finishDetect();
        }
    };


    /**
     * Only reacts to a change of state, which isBlackScreen tracks. Face down marks the phone as
     * off, removes the face-down tip, vibrates if enabled and takes a wake lock, unless one is
     * already held. Face up reverses this and starts the tip timer again.
     */
    private SleepDetectSensor.GravityListener gravityListener = new SleepDetectSensor.GravityListener() {
        @Override
        public void onBackOffChange(boolean isBack) {
            if (isBlackScreen == isBack) {
                return;
            }
            isBlackScreen = isBack;
            if (isBlackScreen) {
                SleepMonitor.getInstance().turnOffPhone();
                if (!sensor.localWakeLockIsHeld()) {
                    removeCheckPhoneBack();
                    if (SleepSettingHelper.isDetectVibration()) {
                        sensor.vibratorLong();
                    }
                    sensor.requestWakeLock();
                }
            } else {
                SleepMonitor.getInstance().turnOnPhone();
                checkPhoneBack();
                if (SleepSettingHelper.isDetectVibration()) {
                    sensor.vibratorShort();
                }
                sensor.releaseWakeLockHeld();
            }
        }
    };


    private void finishDetect() {
        finishDetect(false);
    }

    /**
     * Empty history sends nothing. Each record sets one category flag, with types 0 and 1 sharing
     * one flag; other types set none. One event is sent per flag that is set, then a summary event
     * that is affirmative when any flag is set. For example, types 1, 2, 1 send two category
     * events and an affirmative summary. Parse errors are ignored.
     */
    private void staticsMusic(String history) {
        if (TextUtils.isEmpty(history)) {
            return;
        }
        try {
            List<SleepMusicRecord> list = JSON.parseArray(history, SleepMusicRecord.class);
            boolean isWhiteNoise = false;
            boolean isSceneMusic = false;
            boolean isGuide = false;
            boolean isNightFm = false;
            for (SleepMusicRecord s : list) {
                switch (s.getMusicType()) {
                    case 0:
                    case 1:
                        isWhiteNoise = true;
                        break;
                    case 2:
                        isGuide = true;
                        break;
                    case 4:
                        isNightFm = true;
                        break;
                    case 5:
                        isSceneMusic = true;
                        break;
                }
            }
            if (isWhiteNoise) {
                UMFactory.staticsEventBuilder(this, "sleep_played_content").append("content_type", "白噪音").commit();
            }
            if (isGuide) {
                UMFactory.staticsEventBuilder(this, "sleep_played_content").append("content_type", "助眠引导").commit();
            }
            if (isNightFm) {
                UMFactory.staticsEventBuilder(this, "sleep_played_content").append("content_type", "晚安电台").commit();
            }
            if (isSceneMusic) {
                UMFactory.staticsEventBuilder(this, "sleep_played_content").append("content_type", "爱豆哄睡").commit();
            }
            UMFactory.staticsEventBuilder(this, "sleep_played_content").append("is_play", !isWhiteNoise && !isSceneMusic && !isGuide && !isNightFm ? "否" : "是").commit();
        } catch (Exception e) {
        }
    }


    /**
     * Fills infoModel with music history, the long reports of the last 60 days and the sleepconfig
     * settings, then asks SleepMonitor for a record. With onlyReport it builds a report from the
     * saved data; otherwise it stops the running session. A failure logs an event, shows the
     * message and finishes the screen.
     */
    private void finishDetect(final boolean onlyReport) {

        if (musicStateHelper != null) {
            String musicHistory = musicStateHelper.getPlayHistoryList();
            infoModel.setMusicPlayData(musicHistory);
            infoModel.setMusicPlayTime(musicStateHelper.getPlayTime());
            staticsMusic(musicHistory);
        }
        infoModel.setRegularData(get60DayReports());
        infoModel.setReportConfig(new SPHelper(this, "sleepconfig").getString("slconfig"));
        infoModel.setReportConfigVer(new SPHelper(this, "sleepconfig").getLong("sctime"));

        if (onlyReport) {
            SleepMonitor.getInstance().onlyReport(infoModel, new ReportTransformImpl() {
                @Override
                public void report(SleepRecord value) {
                    super.report(value);
                    // 10 × 60 × 1000 = 600000 ms. A record shorter than ten minutes produces no
                    // report, and the screen closes with a toast.
                    if (value.getDuration() < 10 * 60 * 1000) {
                        finish();
                        Utils.showToast(NewSleepRunActivity.this, "时间太短无法生成报告");
                        return;
                    }
                    saveReport(value, value.getDuration());
                }

                @Override
                public void fail(int errCode, String errMsg) {
                    super.fail(errCode, errMsg);
                    UMFactory.staticsEventBuilder(NewSleepRunActivity.this, "fenroren_sleep_detect_complete_fail")
                            .append("onlyReport", "true")
                            .append("log", errMsg)
                            .commit();
                    finish();
                    Utils.showToast(NewSleepRunActivity.this, errMsg);
                }
            });
        } else {
            SleepMonitor.getInstance().stopSleep(infoModel, new ReportTransformImpl() {
                @Override
                public void report(final SleepRecord value) {
                    super.report(value);
                    // The record is passed through Utils.delayLoad with zero delay, and the
                    // ten-minute check runs in onNext. Errors from that step are ignored.
                    Utils.delayLoad(0, new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {

                            if (value.getDuration() < 10 * 60 * 1000) {
                                finish();
                                Utils.showToast(NewSleepRunActivity.this, "时间太短无法生成报告");
                                return;
                            }
                            saveReport(value, value.getDuration());
                        }
                    });
                }

                @Override
                public void fail(int errCode, String errMsg) {
                    super.fail(errCode, errMsg);
                    UMFactory.staticsEventBuilder(NewSleepRunActivity.this, "fenroren_sleep_detect_fail")
                            .append("onlyReport", "false")
                            .append("log", errMsg)
                            .commit();
                    finish();
                    Utils.showToast(NewSleepRunActivity.this, errMsg);
                }
            });
        }
    }

    private void saveReport(final SleepRecord sleepRecord, final long duration) {
        // When snore recording is turned off in settings, voice items are replaced by an empty
        // JSON array before saving.
        if (!BaseApplicationLike.getInstance().sp.getBoolean("sleep.record.snoring", true)) {
            sleepRecord.setVoiceItemsJSON("[]");
        }
        showLoadingDialog();
        try {
            // On success, the inserted row id comes back as an Integer and selects which report to
            // open. A thrown exception is only printed, and the loading dialog shown above stays.
            sleepReportDao.insertSleepRecordByObject(BaseApplicationLike.getInstance().getMember().getId(), sleepRecord, new BaseDao.TransactionListener() {
                @Override
                public void onSuccess(Object responseObject) {
                    int id = (int) responseObject;
                    saveCompleteAndJumpReport(id, duration);
                }

                @Override
                public void onError(Throwable error) {
                    finish();
                    Utils.showToast(NewSleepRunActivity.this, "睡眠报告保存失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 90 × 60 × 1000 = 5400000 ms. For example, an 80-minute session opens SleepFinishActivity,
     * while a 100-minute one also posts point task 1 and opens NewSleepReportActivity as a new
     * report. isStart is cleared first, and the screen always finishes afterwards.
     */
    private void saveCompleteAndJumpReport(final int id, final long duration) {
        dismissLoadingDialog();
        isStart = false;
        startService(new Intent(this, ToolsService.class).setAction("ACTION_SYNC_USER_SLEEP_MANUAL"));
        if (duration < 90 * 60 * 1000) {
            startActivity(new Intent(this, SleepFinishActivity.class).putExtra("id", id));
        } else {
            PointTaskHelper.postTask(this, 1);
            startActivity(new Intent(this, NewSleepReportActivity.class)
                    .putExtra("isCreate", true).putExtra("id", id));
        }
        finish();
    }

    private void switchDetectPauseUI() {
        // While the alarm is being edited the screen stays in edit mode. onClickUnlockOrStart
        // clears the flag before it calls this method.
        if (isPauseToSetAlarm) {
            return;
        }
        tvTitleBack.setVisibility(View.INVISIBLE);
        tvUnlockButtonTextTips.setText("长按结束");
        // After alarm editing, the alarm row is INVISIBLE, so it fades back in. Otherwise it is
        // simply made visible.
        if (layoutSettingAlarm.getVisibility() == View.INVISIBLE) {
            showView(layoutSettingAlarm, 500);
        } else {
            layoutSettingAlarm.setVisibility(View.VISIBLE);
        }
        imgStartOrFinish.setImageResource(R.drawable.shape_circle_sleep_run_unlock);
        checkAlarmTargetOrRemindTargetString();
        layoutBrainMusic.setVisibility(View.VISIBLE);

    }

    private void checkAlarmTargetOrRemindTargetString() {
        // While running, shows the alarm icon and either the delayed target or the alarm time.
        // Before the start, shows the bedtime reminder text and its bell icon.
        if (isStart) {
            iconSleepTargetOrRemindTarget.setImageResource(AlarmHelper.isAlarmEnable()
                    ? R.mipmap.icon_tips_clock_on : R.mipmap.icon_tips_clock_off);
            tvSleepTargetOrRemindTarget.setText(delayTarget > 0 ? AlarmHelper.getGetAlarmDelayTargetString(delayTarget) : AlarmHelper.getAlarmTimeString());
        } else {
            tvSleepTargetOrRemindTarget.setText(SleepPrepareHelper.getAlertTimeTipsString());//设置提示时间
            iconSleepTargetOrRemindTarget.setImageResource(SleepPrepareHelper.isSleepAlertEnable()
                    ? R.mipmap.icon_tips_bell_on : R.mipmap.icon_tips_bell_off);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on. The one exception is a login that did not return
        // OK, which finishes the screen.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PERMISSION:
                    onClickAndPermissionAllow();
                    break;
                case REQUEST_START_TIPS:
                    // doDetect already registers the sensor in hard mode. Calling checkPhoneBack
                    // again only replaces the pending tip, since it removes it before posting.
                    doDetect();
                    if (isHardMode()) {
                        sensor.registerListener(gravityListener);
                        checkPhoneBack();
                    }
                    break;
                case REQUEST_LOGIN:
                    try {
                        member = BaseApplicationLike.getInstance().getMember();
                        if (member.isVip()) {
                            BaseApplicationLike.getInstance().isShowChristmas();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (member == null) {
                        finish();
                    }
                    break;
                case REQUEST_SETTING:
                    // During a running session outside alarm editing, a new alarm clears the delay
                    // and goes to the monitor. Otherwise only the alarm-enabled views are
                    // refreshed from the stored setting.
                    if (!isPauseToSetAlarm && isStart) {
                        delayTarget = 0;
                        SleepMonitor.getInstance().updateAlarmClock(AlarmHelper.getAlarmTimeMillisecond());
                    } else {
                        sleepAlarmHelper.checkAlarmEnable();
                    }
                    checkAlarmTargetOrRemindTargetString();
                    break;
                case REQUEST_SETTING_SLEEP_ALERT:
                    checkAlarmTargetOrRemindTargetString();
                    break;

                case REQUEST_SELECT_MUSIC:
                    data.getIntExtra("resultSelectAlarmMusicId", -1);
                    data.getIntExtra("resultSelectAlarmMusicType", -1);
                    break;

            }
        } else if (requestCode == REQUEST_LOGIN) {
            finish();
        }


    }

    private void setUserInfo() {
        // Without a member, infoModel keeps no user details and the session starts without them.
        if (member == null) {
            return;
        }
        infoModel.setMonitorMode(getDetectMode());
        infoModel.setUserId(member.getId());
        // The member's birthday is in seconds, so it is multiplied by 1000 to get milliseconds for
        // Date.
        infoModel.setAge(FenroRenUtils.getAgeByBirth(new Date(member.getBirthday() * 1000L)));
        infoModel.setSex(member.getSex());

        infoModel.setSleepPrepare(getHasSleepPrepare() == 1);
        infoModel.setBreatheTrain(getHasBreath() == 1);
        infoModel.setSleepPrepareData(prepareString);
    }


    /**
     * Returns 1 when the preparation JSON holds at least one item, and 0 when it is null, empty or
     * an empty list.
     */
    private int getHasSleepPrepare() {
        if (TextUtils.isEmpty(prepareString)) {
            return 0;
        }
        List<SleepPrepareItem> prepare = JSON.parseArray(prepareString, SleepPrepareItem.class);
        if (ListUtils.isEmpty(prepare)) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Returns 1 as soon as any preparation item has type 1, otherwise 0.
     */
    private int getHasBreath() {
        if (TextUtils.isEmpty(prepareString)) {
            return 0;
        }
        List<SleepPrepareItem> prepare = JSON.parseArray(prepareString, SleepPrepareItem.class);
        if (ListUtils.isEmpty(prepare)) {
            return 0;
        }
        for (SleepPrepareItem item : prepare) {
            if (item.getPrepareType() == 1) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        if (musicStateHelper != null) {
            musicStateHelper.releaseAll();
        }
        receiverHelper.unregisterAlarm();
        // Removes every pending Runnable, including unlockRunnable, so no end or tip runs after
        // the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
        viewTopTips.release();
        if (sensor != null) {
            sensor.unregisterListener();
            sensor.releaseWakeLockHeld();
        }
    }

    /**
     * The last face-down state seen by gravityListener, starting as face up. Repeated reports of
     * the same state are ignored.
     */
    private boolean isBlackScreen = false;

    @Override
    protected void onStop() {
        super.onStop();
        diffuseView.stop();
        imgTipsJumpMusic.setVisibility(View.GONE);
        imgTipsJumpMusic.clearAnimation();
        clockView.setAnimRun(false);
        // The second pointer and the hard mode sensor are stopped while the screen is hidden.
        // onResume restarts both, but only when a session is running.
        sleepAlarmHelper.resetSecondPointer();
        imgRunSecond.setVisibility(View.GONE);
        if (isHardMode()) {
            sensor.unregisterListener();
            sensor.releaseWakeLockHeld();
        }
    }

    @Override
    public void onBackPressed() {
        // The back button is ignored during a session. Before the start, the chosen picker time is
        // saved as the alarm before leaving.
        if (!isStart) {
            AlarmHelper.setAlarm(sleepAlarmHelper.getHour(), sleepAlarmHelper.getMinute());
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        try {
            // Every path that closes the screen passes here, turning off the player's sleep mode
            // and its list. Exceptions are only printed, so the loading dialog is still dismissed.
            musicController.setSleepMode(false);
            musicController.clearSleepModeMusicList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dismissLoadingDialog();
        super.finish();
    }

    /**
     * Runs only when the touch listener passes the press on, which means before the start or while
     * editing the alarm. The start path goes through the permission screen, then
     * onClickAndPermissionAllow, then the tips screen, and finally doDetect.
     */
    public void onClickUnlockOrStart() {
        UMFactory.staticsEventBuilder(this, "sleep_is_clock_set")
                .append("is_clock_set", AlarmHelper.isAlarmEnable() ? "是" : "否").commit();
        if (!isStart) {
            startActivityForResult(new Intent(this, PermissionRequestDialogActivity.class)
                            .putExtra("permissionTypes", new int[]{3, 6}),
                    REQUEST_PERMISSION);
            UMFactory.staticsEventBuilder(this, "sleep_clicks")
                    .append("clicks", "开始睡眠")
                    .commit();
        } else {
            if (isPauseToSetAlarm) {
                UMFactory.staticsEventBuilder(this, "sleep_clicks")
                        .append("clicks", "继续睡眠")
                        .commit();
                // The flag is cleared first, so switchDetectPauseUI below does not return early.
                // The saved alarm time goes to AlarmHelper and then to the monitor.
                isPauseToSetAlarm = false;
                AlarmHelper.setAlarm(sleepAlarmHelper.getHour(), sleepAlarmHelper.getMinute());
                SleepMonitor.getInstance().updateAlarmClock(AlarmHelper.getAlarmTimeMillisecond());
                delayTarget = 0;


                layoutAlarmTimeShow.setVisibility(View.GONE);
                layoutAlarmDisableTips.setVisibility(View.GONE);
                invisibleView(twoTouchableCircleSeekbar, 500);
                sleepAlarmHelper.switchDetectUI();
                sleepAlarmHelper.runSecondPointer();
                imgRunSecond.setVisibility(View.VISIBLE);
                switchDetectPauseUI();
            }
        }
    }


    private void onClickAndPermissionAllow() {
        // Both modes open the tips screen only before a session. Hard mode also passes type 1. The
        // REQUEST_START_TIPS result then starts the session.
        if (isHardMode()) {
            if (!isStart) {
                startActivityForResult(new Intent(this, SleepRunTipsActivity.class)
                        .putExtra("type", 1), REQUEST_START_TIPS);
                overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_no_anim);
            }
        } else {
            if (!isStart) {
                startActivityForResult(new Intent(this, SleepRunTipsActivity.class), REQUEST_START_TIPS);
                overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_no_anim);
            }
        }

    }


    public void onClickAlarmEnable() {
        UMFactory.staticsEventBuilder(this, "sleep_clicks")
                .append("clicks", "调整唤醒时间")
                .commit();
        AlarmHelper.setAlarmEnable(true);
        sleepAlarmHelper.checkAlarmEnable();
        sleepAlarmHelper.initIndicatorAnimator();
    }


    public void onClickSleepSetting() {
        UMFactory.staticsEventBuilder(this, "sleep_clicks")
                .append("clicks", "设置")
                .commit();
        // The current isStart goes to the settings screen. Its result is handled under
        // REQUEST_SETTING.
        ARouter.getInstance().build("/activity/SleepSettingActivity")
                .withBoolean("foreDark", true)
                .withBoolean("isStart", isStart)
                .navigation(this, REQUEST_SETTING);
    }

    public void onClickAlarmSetting() {
        // Before the start this opens the bedtime reminder dialog. During a session it switches to
        // alarm editing instead.
        if (!isStart) {
            startActivityForResult(new Intent(this, SleepPrepareSettingDialogActivity.class), REQUEST_SETTING_SLEEP_ALERT);
        } else {
            UMFactory.staticsEventBuilder(this, "sleep_clicks")
                    .append("clicks", "调整唤醒时间")
                    .commit();
            imgStartOrFinish.setImageResource(R.mipmap.buttons_sleep_default);
            tvUnlockButtonTextTips.setText("保存并继续睡眠");
            showView(twoTouchableCircleSeekbar, 500);
            invisibleView(layoutSettingAlarm, 500);

            AlarmHelper.setAlarmEnable(true);

            sleepAlarmHelper.resetSecondPointer();
            imgRunSecond.setVisibility(View.GONE);
            sleepAlarmHelper.switchSetAlarmTimeUI();
            sleepAlarmHelper.checkAlarmEnable();
            // Set last. From here on, the touch hold is off and the next tap on the button saves
            // the alarm and resumes the session.
            isPauseToSetAlarm = true;
        }

    }

    public void onClickJumpBrainMusic() {
        SavePicUtils.saveTransPic(root);
        UMFactory.staticsEventBuilder(this, "sleep_clicks")
                .append("clicks", !isStart ? "选择助眠（睡眠前）" : "选择助眠（睡眠中）")
                .commit();
        CommonUtils.warpRxsubBool(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                // Turns off the hint arrow for good, since onResume reads this key.
                BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.detect.show.jump.music", false).apply();
            }
        });
        ARouter.getInstance().build("/player/main")
                .withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .withInt("aid.status", 206)
                .navigation(this);
    }

    @Override
    protected void handler(int what) {

    }

    /**
     * Makes sure the indicator animator starts only on the first time the window gains focus.
     */
    private boolean hasInitAlarm = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (BaseApplicationLike.getInstance().sp.getBoolean("is.first.run.sleep2", true)) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("is.first.run.sleep2", false).apply();
            }
            if (!hasInitAlarm) {
                hasInitAlarm = true;
                sleepAlarmHelper.initIndicatorAnimator();
            }
        }
    }

    /**
     * The bar's maximum is 1, so the animated value from 0 to 1 is the share of the hold already
     * done. Any running reset is cancelled first, so the two animators never drive the bar at
     * once.
     */
    private void longClickAnim(long duration) {
        if (animatorReset != null) animatorReset.cancel();
        progressUnlock.setMax(1);
        animatorLongClick = ValueAnimator.ofFloat(0, 1);
        animatorLongClick.setDuration(duration);
        animatorLongClick.addUpdateListener(v -> progressUnlock.setProgress((float) v.getAnimatedValue()));
        animatorLongClick.start();
    }

    /**
     * Animates from the current progress back to 0 over 500 ms. For example, releasing after 1.5 s
     * of a 3 s hold goes from 0.5 to 0. The bar is then hidden.
     */
    private void resetAnim() {
        if (animatorLongClick != null) animatorLongClick.cancel();
        progressUnlock.setMax(1);
        animatorReset = ValueAnimator.ofFloat(progressUnlock.getProgress(), 0);
        animatorReset.setDuration(500);
        animatorReset.addUpdateListener(v -> progressUnlock.setProgress((float) v.getAnimatedValue()));
        animatorReset.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                layoutUnlockProgress.setVisibility(View.INVISIBLE);
            }
        });
        animatorReset.start();
    }

    @Override
    public void onDownloadState(List<DownloadState> s) {

    }


    /**
     * Skips records shorter than 90 minutes and keeps the longest one per calendar day, keyed as
     * yyyyMMdd. For example, a 100-minute and a 120-minute record on the same day keep the
     * 120-minute one. Entries that fail to parse are skipped. The result follows HashMap order, so
     * its order is not defined.
     */
    private List<String> get60DayReports() {
        List<String> reports = new ArrayList<>();
        RealmList<SleepRecordRealm> lastReports = sleepReportDao.query60DayReports(member.getId());
        if (lastReports.isEmpty()) {
            return reports;
        }
        HashMap<String, SleepRecordRealm> hashMap = new HashMap<>();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        for (SleepRecordRealm recordRealm : lastReports) {
            if (recordRealm.getDuration() < 1000 * 60 * 90) {
                continue;
            }
            String key = df.format(new Date(recordRealm.getStartTime()));
            if (hashMap.containsKey(key)) {
                SleepRecordRealm old = hashMap.get(key);
                if (recordRealm.getDuration() > old.getDuration()) {
                    hashMap.put(key, recordRealm);
                }
            } else {
                hashMap.put(key, recordRealm);
            }
        }

        for (SleepRecordRealm value : hashMap.values()) {
            ReportSaveDataModel saveDataModel;
            try {
                saveDataModel = JSON.parseObject(value.getReportSaveData(), ReportSaveDataModel.class);
            } catch (JSONException e) {
                continue;
            }
            if (saveDataModel != null && saveDataModel.getData() != null) {
                reports.add(saveDataModel.getData());
            }
        }
        return reports;
    }

    /**
     * A bus message with this text ends the session the same way the intent action does in
     * onResume.
     */
    @Subscribe
    public void subscribeString(String s) {
        switch (s) {
            case "ALARM_FINISH_AND_COMPLETE_DETECT":
                handler.removeCallbacks(unlockRunnable);
                handler.post(unlockRunnable);
                break;
        }
    }

}
