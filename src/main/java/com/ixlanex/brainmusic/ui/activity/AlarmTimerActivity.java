/*
 * Runs the nap countdown screen: it resolves the nap type from intent extras, loads or creates
 * that type's saved settings in Realm, and drives a countdown that lives in a bound AIDL alarm
 * service. Once a nap starts, a pair of runnables polls the service about once a second to refresh
 * the flip-digit clock, the ring progress and the wake-up time, and closes the screen when the
 * service reports no running timer. Play-state and progress callbacks from the music library
 * arrive on binder threads and are forwarded to a main-thread handler that recolors the player
 * button and its ring. Optional guide music is looked up in a server list, downloaded on first use
 * and played through the service, with the main player paused so the two do not overlap. The
 * service is bound on each resume and unbound on stop, and a bus event posted after each bind
 * restarts polling for a nap that is already running.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.ColorUtils;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.GlideCircleTransform;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.commonlib.utils.SavePicUtils;
import com.fenroren.commonlib.view.ColorfulRingProgressView;
import com.fenroren.commonlib.view.EasyPickerView;
import com.zenvitor.xinchao.oppowearlibrary.OppoWearMessager;
import com.zenvitor.xinchao.oppowearlibrary.model.NapModel;
import com.zenvitor.xinchao.oppowearlibrary.model.OppoMessager;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.DensityUtils;
import com.priteza.fenroren.library.utils.FileUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.utils.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.TimerProgressView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicProgressCallback;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.AlarmDataInit;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmTimerConfigModel;
import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.NapSettingConfig;
import com.ixlanex.brainmusic.model.OneKeyAlarmPlayingMusic;
import com.ixlanex.brainmusic.model.PlayCountStatics;
import com.ixlanex.brainmusic.model.resttalk.RestTalkNapType;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.view.NapTipDialog;
import com.squareup.otto.Subscribe;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 小睡
 */
public class AlarmTimerActivity extends BaseHandlerActivity {

    /**
     * Request code for NapSettingActivity; onActivityResult matches it to reload the settings and
     * push the headphone mode to the service, whatever the result code.
     */
    private static final int REQUEST_SET_CONFIG = 281;

    /**
     * 更新各声部播放状态
     */
    public static final int UPDATE_MUSIC_STATE = 1003;

    /**
     * 更新播放进度
     */
    public static final int UPDATE_MUSIC_PROGRESS = 1005;

    /**
     * Four TextSwitchers form the MM:SS clock, one digit each, so that only a digit whose value
     * changes slides out and in.
     */
    @BindView(R.id.tv_deep_breathe_timer_bits)
    TextSwitcher tvDeepBreatheTimerBits;
    @BindView(R.id.tv_deep_breathe_timer_ten)
    TextSwitcher tvDeepBreatheTimerTen;
    @BindView(R.id.tv_deep_breathe_timer_second_bits)
    TextSwitcher tvDeepBreatheTimerSecondBits;
    @BindView(R.id.tv_deep_breathe_timer_second_ten)
    TextSwitcher tvDeepBreatheTimerSecondTen;

    @BindView(R.id.layout_alarm_timer_root)
    RelativeLayout layoutAlarmTimerRoot;

    /**
     * Ring that shows elapsed nap time; runnableGetTime sets its max to the service's timer
     * duration and animates its progress toward the elapsed share of that duration.
     */
    @BindView(R.id.realProgress_scale_timerview)
    TimerProgressView mRealProgressScaleTimerView;

    @BindView(R.id.layout_alarm_timer_home)
    LinearLayout layoutAlarmTimerHome;

    @BindView(R.id.layout_timer)
    RelativeLayout layoutTimer;

    @BindView(R.id.img_triangle)
    ImageView imgTriangle;
    @BindView(R.id.ll_bottom)
    LinearLayout mBottomLinearLayout;
    @BindView(R.id.img_triangle_human)
    ImageView imgTriangleHuman;
    @BindView(R.id.img_triangle_play_list)
    IconTextView imgTrianglePlayList;
    @BindView(R.id.img_icon)
    ImageView mIconImageView;
    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.layout_alarm_timer_musicselect)
    ImageView layoutAlarmTimerMuiscSelect;
    /**
     * Passed to StatusBarUtil in initView so this layout is offset below the translucent status
     * bar.
     */
    @BindView(R.id.layout_need_offset)
    RelativeLayout layoutNeedOffset;
    /**
     * Minute picker, shown only for the custom nap type; its items run from "01" to "90", so item
     * index i stands for i + 1 minutes.
     */
    @BindView(R.id.mp_pv_minute)
    EasyPickerView mMinutePickerView;
    @BindView(R.id.tv_minute)
    TextView mMinuteTextView;
    /**
     * Ring around the player button; its percent comes from UPDATE_MUSIC_PROGRESS and its colors
     * from UPDATE_MUSIC_STATE, and it is hidden while the reported play state is null.
     */
    @BindView(R.id.progressView)
    ColorfulRingProgressView progressView;
    @BindView(R.id.rl_center)
    RelativeLayout mCenterRelativeLayout;
    @BindView(R.id.tv_status)
    TextView mStatusTextView;
    @BindView(R.id.img_progress_bg)
    ImageView mProgressBgImageView;
    @BindView(R.id.tv_wake_up_tip)
    TextView mWakeUpTipTextView;
    @BindView(R.id.rl_progress)
    RelativeLayout mProgressLinearLayout;
    @BindView(R.id.tv_colon)
    TextView mColonTextView;
    /**
     * Guide-music row; setTimerConfig shows it only when a timer config from the assets file
     * matches the current nap id.
     */
    @BindView(R.id.rl_guide_music)
    RelativeLayout mGuideMusicRelativeLayout;
    @BindView(R.id.img_guide_music)
    ImageView mGuideMusicStatusImageView;
    @BindView(R.id.icon_tv)
    IconTextView mIconTextView;

    /**
     * Splits a millisecond count into four clock digits and pushes only the changed ones to their
     * switchers. Example: 754000 ms gives min = 12 and a remainder of 34000 ms, so sec = 34 and
     * the digits read 1, 2, 3, 4.
     */
    private void setTimeText(long time) {
        // The remainder below one minute; dividing it by 1000 below drops the fractional second,
        // so 59999 ms still shows 59.
        int mis = (int) (time % 60000);
        int min = (int) (time / 60000);
        int unitMin = min % 10;
        int tenMin = min / 10;
        int sec = mis / 1000;
        int unitSec = sec % 10;
        int tenSecond = sec / 10;
        // Comparing with the cached digit keeps the switcher from running its slide animation when
        // the digit did not change.
        if (timeBits != unitMin) {
            tvDeepBreatheTimerBits.setText(unitMin + "");
        }
        if (timeTen != tenMin) {
            tvDeepBreatheTimerTen.setText(tenMin + "");
        }
        if (timeSecondBits != unitSec) {
            tvDeepBreatheTimerSecondBits.setText(unitSec + "");
        }
        if (timeSecondTen != tenSecond) {
            tvDeepBreatheTimerSecondTen.setText(tenSecond + "");
        }
        // Cache the digits shown now so the next call can tell which ones changed.
        timeBits = unitMin;
        timeTen = tenMin;
        timeSecondBits = unitSec;
        timeSecondTen = tenSecond;
    }

    /**
     * Start at -1, which no digit can equal, so the first setTimeText call writes all four
     * switchers.
     */
    private int timeTen = -1, timeBits = -1;
    private int timeSecondTen = -1, timeSecondBits = -1;

    /**
     * The menu button ends the screen through showBackTipsDialog, which cancels the service timer
     * before finishing.
     */
    @OnClick(R.id.menu)
    public void onClickBack() {
        showBackTipsDialog();
    }

    /**
     * Opens the nap settings; the result comes back through onActivityResult with
     * REQUEST_SET_CONFIG.
     */
    @OnClick(R.id.img_triangle_play_list)
    public void onClickSelectAlarm() {
        clickBuriedPoint("设置");
        Intent intent = new Intent(AlarmTimerActivity.this, NapSettingActivity.class);
        startActivityForResult(intent, REQUEST_SET_CONFIG);
    }

    /**
     * Toggles between starting and ending the nap. Starting needs the alarm service, so the call
     * does nothing until onServiceConnected has set serviceAlarm; ending cancels the service
     * timer, tells the messager the task stopped, records events and closes the screen.
     */
    @OnClick(R.id.img_start)
    public void startOrFinish() {
        if (!isStart) {
            // A start tap before the service is bound is dropped; with Auto_start,
            // onServiceConnected makes this call itself once the binding is there.
            if (serviceAlarm == null) {
                return;
            }
            try {
                OppoWearMessager.getInstance(this).setTaskType(this.id);
                napBuriedPoint(mTitleTextView.getText().toString());
                clickBuriedPoint("开始小憩");
                // Only the custom type (real type 1) records the chosen minute count, since the
                // other types have a fixed length.
                if (mRealType == 1) {
                    selectTimeBuriedPoint(String.valueOf(currentMinute));
                }
                // Fixed types let the service start its countdown by nap id; the custom type
                // passes the picker's minute count.
                if (mRealType != 1) {
                    serviceAlarm.setCountDownTimer(id);
                } else {
                    // When App_status is 2 the custom branch does not ask the service for a new
                    // countdown and only switches the views to the running layout.
                    if (appStatus != 2) {
                        serviceAlarm.setCountDownTimerMinute(currentMinute);
                    }
                    mMinutePickerView.setVisibility(View.GONE);
                    mMinuteTextView.setVisibility(View.GONE);
                    showView(layoutTimer, 500);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The UI switches to the running state even if a service call above threw a
            // RemoteException, because the catch only logs.
            isStart = true;
            showView(mRealProgressScaleTimerView, 500);
            handle(1, 500);
            hideView(layoutAlarmTimerHome, 200);
            mIconImageView.setImageResource(getPressIcon(mRealType));
            mStatusTextView.setText("结束小憩");
            tvDeepBreatheTimerSecondBits.setVisibility(View.VISIBLE);
            tvDeepBreatheTimerSecondTen.setVisibility(View.VISIBLE);
            mColonTextView.setVisibility(View.VISIBLE);
            // Seeds lastTime with the full nap length in ms (a 24-minute nap gives 1440000);
            // runnableGetTime compares later service progress against it to decide when to
            // recompute the wake-up tip.
            lastTime = restTalkNapType.getNapTime() * 60 * 1000;
            mWakeUpTipTextView.setText(getWakeUpTime(lastTime));
            mWakeUpTipTextView.setAlpha(.5f);
            mWakeUpTipTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen25px));
            // Without a timer config the background fades between two fixed blues over 1000 ms;
            // with one it fades from the config's color to its start color over 600 ms.
            if (timerConfigModel == null) {
                startColorAnimation(Color.parseColor("#5598EE"), Color.parseColor("#4479BE"), 1000);
            } else {
                startColorAnimation(Color.parseColor(timerConfigModel.getColorString()), Color.parseColor(timerConfigModel.getStartColorString()), 600);
            }
            // Begins polling: runnable checks the service timer after 100 ms and then hands over
            // to runnableGetTime.
            handler.postDelayed(runnable, 100);
        } else {
            // Reports status 101 with zeroed times to the messager's nap model; cancelOrDelay
            // treats an incoming NAP_TASK message with key 101 as the same end signal.
            NapModel napModel = OppoWearMessager.getInstance(this).getNapModel();
            napModel.setStatus(101);
            napModel.setCurrentTime(0);
            napModel.setSumTime(0);
            OppoWearMessager.getInstance(this).forceMessage("NAP_TASK", napModel.toBytes());
            clickBuriedPoint("结束小憩");
            // Both polling runnables are removed before the timer is cancelled so no tick reads
            // the service after the nap ends.
            handler.removeCallbacks(runnable);
            handler.removeCallbacks(runnableGetTime);
            try {
                serviceAlarm.cancelTimer();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Sends the played-content event with the values last set by the play-state handler;
            // atmosphereMusicBuriedPoint sends it at most once per screen.
            atmosphereMusicBuriedPoint(is_play, content_type);
            finish();
            isStart = false;
        }
    }

    /**
     * Reopens the nap-type tip dialog built by initTipDialog; does nothing if no dialog has been
     * built yet.
     */
    public void showTip() {
        if (mNapTipDialog != null) {
            mNapTipDialog.show();
        }
    }

    /**
     * Opens the player screen through ARouter, passing an aid.status code derived from the nap id
     * by getAIDTypeByID (for example id 2 gives 203).
     */
    @OnClick(R.id.img_triangle)
    public void onClickJumpBrainMusic() {
        // SavePicUtils.saveTransPic is handed the root layout before the player screen opens over
        // this one.
        SavePicUtils.saveTransPic(layoutAlarmTimerRoot);
        clickBuriedPoint(isStart ? "选择助眠（小憩后）" : "选择助眠（小憩前）");
        // The preference write goes through CommonUtils.warpRxsubBool as an ObservableOnSubscribe,
        // so it is not written inline on this call.
        CommonUtils.warpRxsubBool(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.detect.show.jump.music", false).apply();
            }
        });
        ARouter.getInstance().build("/player/main").withTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim)
                .withInt("aid.status", getAIDTypeByID(id))
                .navigation(this);
    }

    /**
     * Builds the screen from the intent extras: nap id, then real type, then the saved or default
     * nap settings, then the tip dialog, picker and clock, and finally binds the music callbacks.
     * The order matters because initTipDialog and initTime read restTalkNapType, which must be
     * loaded first.
     */
    @Override
    protected void initView() {
        // App_status defaults to 0; only the value 2 changes behavior, in startOrFinish's custom
        // branch.
        appStatus = getIntent().getIntExtra("App_status", 0);
        autoStart = getIntent().getBooleanExtra("Auto_start", false);
        id = getIntent().getIntExtra("nap_id", 0);
        mRealType = getRealType(id);
        // A quick nap ignores the nap_id extra and takes the real type from the latest
        // NapSettingConfig, then converts it back to an id. Example: quick type 3 gives id 2.
        if (getIntent().getBooleanExtra("nap_quick", false)) {
            NapSettingConfig napSettingConfig = NapSettingConfig.getLatestInstance();
            mRealType = napSettingConfig.getQuickNapType();
            id = getIDByRealType(mRealType);
        }
        mTitleTextView.setText(getTitle(mRealType));
        mNapSettingConfig = NapSettingConfig.getLatestInstance();
        // copyFromRealm detaches the settings object so it stays usable after napRealm is closed
        // on the next lines; later writes go back through insertOrUpdate.
        Realm napRealm = Realm.getDefaultInstance();
        if (napRealm.where(RestTalkNapType.class).equalTo("mNapType", mRealType).findFirst() != null) {
            restTalkNapType = napRealm.copyFromRealm(napRealm.where(RestTalkNapType.class).equalTo("mNapType", mRealType).findFirst());
        }
        napRealm.close();
        // With no saved row for this type, a default is built in memory only; it is first written
        // when the tip dialog or the minute picker persists it.
        if (restTalkNapType == null) {
            restTalkNapType = new RestTalkNapType();
            switch (mRealType) {
                case 1:
                    restTalkNapType.setTitle("自定义小憩");
                    restTalkNapType.setNapTime(15);
                    restTalkNapType.setNapType(1);
                    break;
                case 2:
                    restTalkNapType.setTitle("科学小盹");
                    restTalkNapType.setNapTime(10);
                    restTalkNapType.setNapType(2);
                    break;
                case 3:
                    restTalkNapType.setTitle("高效午休");
                    restTalkNapType.setNapTime(24);
                    restTalkNapType.setNapType(3);
                    break;
                case 4:
                    restTalkNapType.setTitle("差旅模式");
                    restTalkNapType.setNapTime(40);
                    restTalkNapType.setNapType(4);
                    break;
                default:
                    restTalkNapType.setTitle("完整午休");
                    restTalkNapType.setNapTime(90);
                    restTalkNapType.setNapType(5);
                    break;
            }
        }
        // Needs restTalkNapType already set, because the dialog's one-time display flag is read
        // from and saved to it.
        initTipDialog(mRealType);
        if (mRealType == 1) {
            layoutTimer.setVisibility(View.INVISIBLE);
            mMinutePickerView.setVisibility(View.VISIBLE);
            mMinuteTextView.setVisibility(View.VISIBLE);
        } else {
            layoutTimer.setVisibility(View.VISIBLE);
            mMinutePickerView.setVisibility(View.GONE);
            mMinuteTextView.setVisibility(View.GONE);
        }
        // On screens that ScreenUtils.isMaxAspect2 rejects, the bottom bar, progress row, guide
        // row and center block get smaller fixed margins in dp.
        if (!ScreenUtils.isMaxAspect2(this)) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mBottomLinearLayout.getLayoutParams();
            params1.bottomMargin = 0;
            mBottomLinearLayout.setLayoutParams(params1);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mProgressLinearLayout.getLayoutParams();
            params2.topMargin = DensityUtils.dp2px(this, 11);
            mProgressLinearLayout.setLayoutParams(params2);
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) mGuideMusicRelativeLayout.getLayoutParams();
            params3.topMargin = DensityUtils.dp2px(this, 12);
            mGuideMusicRelativeLayout.setLayoutParams(params3);

            LinearLayout.LayoutParams params4 = (LinearLayout.LayoutParams) mCenterRelativeLayout.getLayoutParams();
            params4.topMargin = DensityUtils.dp2px(this, 26);
            mCenterRelativeLayout.setLayoutParams(params4);
        }
        StatusBarUtil.setTranslucentForImageView(this, 0, layoutNeedOffset);
        // Set up the digit switchers: animations and text views
        Animation in = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);

        // A second in/out pair is shared by the two tens-digit switchers while the first pair is
        // shared by the two unit-digit switchers, so each animation instance serves one minute and
        // one second digit.
        Animation in1 = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        Animation out1 = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        // Each switcher needs a factory because TextSwitcher creates its two child TextViews
        // through it; all four make the same white, centered text at the dimen100px size.
        tvDeepBreatheTimerBits.setFactory(() -> {
            TextView textView = new TextView(AlarmTimerActivity.this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen100px));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            return textView;
        });
        tvDeepBreatheTimerTen.setFactory(() -> {
            TextView textView = new TextView(AlarmTimerActivity.this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen100px));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            return textView;
        });
        tvDeepBreatheTimerSecondBits.setFactory(() -> {
            TextView textView = new TextView(AlarmTimerActivity.this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen100px));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            return textView;
        });
        tvDeepBreatheTimerSecondTen.setFactory(() -> {
            TextView textView = new TextView(AlarmTimerActivity.this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.dimen100px));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            return textView;
        });
        tvDeepBreatheTimerBits.setInAnimation(in);
        tvDeepBreatheTimerBits.setOutAnimation(out);
        tvDeepBreatheTimerTen.setInAnimation(in1);
        tvDeepBreatheTimerTen.setOutAnimation(out1);
        tvDeepBreatheTimerSecondBits.setInAnimation(in);
        tvDeepBreatheTimerSecondBits.setOutAnimation(out);
        tvDeepBreatheTimerSecondTen.setInAnimation(in1);
        tvDeepBreatheTimerSecondTen.setOutAnimation(out1);
        // Makes the guide-music icon spin in full turns every 2000 ms, repeating without end until
        // downloadMusic's completion or failure path cancels it.
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        mRotateAnimation.setRepeatMode(Animation.RESTART);
        mRotateAnimation.setFillAfter(false);
        mRotateAnimation.setDuration(2000);
        // Loads the minute list and the timer config for this id; the config decides the
        // background color and whether the guide-music row is shown.
        initTime(id);
        mIconImageView.setImageResource(getIcon(mRealType));
        // Creates the single AlarmTimerMusicModel row (id 0) when none exists, inside one write
        // transaction that is committed even if nothing was inserted.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (realm.where(AlarmTimerMusicModel.class).findAll().isEmpty()) {
            AlarmTimerMusicModel model = new AlarmTimerMusicModel();
            model.setId(0);
            if (realm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                RealmResults<AlarmMusicRealm> list = realm.where(AlarmMusicRealm.class).findAllSorted("index");
                // Takes the first alarm music in index order whose file exists; if none exists the
                // model keeps no music.
                for (AlarmMusicRealm alarmMusicRealm : list) {
                    if (alarmMusicRealm.isExist()) {
                        model.setMusicRealm(alarmMusicRealm);
                        break;
                    }
                }
            } else if (model.getMusicRealm() == null) {
                // This branch runs only when the AlarmMusicRealm table is empty; it then falls
                // back to the first collected brain music in index order, if any.
                RealmResults<BrainMusicCollect> collects = realm.where(BrainMusicCollect.class).findAllSorted("index");
                if (collects.size() > 0) {
                    model.setCollect(collects.first());
                }
            }
            realm.insertOrUpdate(model);
        }
        realm.commitTransaction();
        realm.close();
        // Must follow initTime, because checkGuideStatus returns early when no timer config was
        // matched.
        checkGuideStatus();
        // Both callbacks are registered under the tag "nap" and removed with the same tag in
        // onDestroy; the forced request makes the music library push its current state once.
        XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback, "nap");
        XinChaoMusicHelper.bindPlayProgressCallback(mIMusicProgressCallback, "nap");
        XinChaoMusicHelper.forceRequestPlayStateCallback();
    }

    /**
     * Intent value App_status; 2 stops the custom branch of startOrFinish from asking the service
     * for a countdown.
     */
    private int appStatus;
    /**
     * 小睡id
     */
    private int id;
    /**
     * Nap kind 1 to 5 (1 is the custom type with a picker); getRealType maps ids 0 to 3 onto 1 to
     * 4 and any other id onto 5.
     */
    private int mRealType;
    /**
     * Full 0 to 360 degree turn around the view's center, used as the loading spinner on the
     * guide-music icon.
     */
    private RotateAnimation mRotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * Latest play state from the music library; UPDATE_MUSIC_PROGRESS reads its function type to
     * decide how to turn progress into a percent.
     */
    private PlayStateCurrent stateCurrent;
    private RestTalkNapType restTalkNapType;
    /**
     * Entry from assets/alarmTimerConfig.json whose id equals the nap id, or null when none
     * matches or the file parses to an empty list.
     */
    private AlarmTimerConfigModel timerConfigModel;
    private NapSettingConfig mNapSettingConfig;
    /**
     * 小睡状态
     */
    private boolean isStart = false;
    /**
     * Set on the first service connection so later rebinds after onResume do not auto-start again
     * or resend the headphone mode.
     */
    private boolean isInit = false;
    private boolean autoStart = false;
    /**
     * Whether guide music is believed to be playing; changePlayStatus flips it, mGetGuideRunnable
     * syncs it with the service, and the state handler clears it when the main player plays.
     */
    private boolean isPlayGuideMusic = false;
    private boolean isLoadingMusic = false;
    /**
     * Animator for the root background color; startColorAnimation cancels the previous one before
     * starting a new one.
     */
    private ValueAnimator valueAnimator;
    private NapTipDialog mNapTipDialog;
    /**
     * Animator for the timer ring; runnableGetTime replaces it every tick and onPause cancels it.
     */
    private ValueAnimator mValueAnimator;

    /**
     * Last seen play flags for six voices; checkPlayChange updates them and reports whether any
     * flag differed.
     */
    private boolean isPlay1 = false, isPlay2 = false, isPlay3 = false, isPlay4 = false, isPlay5 = false, isPlay6 = false;
    private int nowPlayId1 = -1, nowPlayId2 = -1, nowPlayId3 = -1, nowPlayId4 = -1, nowPlayId5 = -1, nowPlayId6 = -1;
    /**
     * Minutes for the custom nap; initTime replaces the default 10 with the saved nap time, and
     * the picker keeps it as index + 1.
     */
    private int currentMinute = 10;
    /**
     * Color currently shown on the root background; every animation frame writes it back, so the
     * next fade starts from what is on screen.
     */
    private int currentColor = Color.parseColor("#666666");
    /**
     * Created on the thread that builds the activity and used to post the polling runnables and
     * the guide-music status runnable.
     */
    private Handler handler = new Handler();
    /**
     * Turns binder-thread music callbacks into UI work on this handler's looper; messages that
     * arrive while the activity is finishing are dropped.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                // A null state hides the ring; otherwise the ring becomes visible and the player
                // button is restyled for the brain-music or album case.
                case UPDATE_MUSIC_STATE:
                    PlayStateCurrent current = (PlayStateCurrent) msg.obj;
                    stateCurrent = current;
                    if (current == null) {
                        progressView.setVisibility(View.GONE);
                    } else {
                        progressView.setVisibility(View.VISIBLE);
                        // When the main player plays anything, guide music is paused through the
                        // service and its icon goes back to the play state, so only one source
                        // plays.
                        if (current.isAnyPlay()) {
                            mGuideMusicStatusImageView.setImageResource(R.mipmap.ic_nap_music_play);
                            isPlayGuideMusic = false;
                            try {
                                if (serviceAlarm != null) {
                                    serviceAlarm.pauseTimerMusic();
                                }
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                        // For brain music the button is tinted with a color that
                        // ColorUtils.countColor computes from the three voices' colors, play flags
                        // and volumes; a voice with no color string counts as #666666.
                        if (current.isBrain()) {
                            imgTriangle.setVisibility(View.VISIBLE);
                            imgTriangleHuman.setVisibility(View.GONE);
                            int color = ColorUtils.countColor(Color.parseColor(CommonUtils.isNotEmpty(current.brainColor1) ? current.brainColor1 : "#666666"),
                                    Color.parseColor(CommonUtils.isNotEmpty(current.brainColor2) ? current.brainColor2 : "#666666"),
                                    Color.parseColor(CommonUtils.isNotEmpty(current.brainColor3) ? current.brainColor3 : "#666666"),
                                    current.isPlay1(),
                                    current.isPlay2(),
                                    current.isPlay3(),
                                    current.getVolume1(),
                                    current.getVolume2(),
                                    current.getVolume3());
                            imgTriangle.setColorFilter(color);
                            imgTriangle.setImageResource(R.mipmap.fenroren_home_tab_btn_player_palying);
                            progressView.setFgColorStart(color);
                            progressView.setFgColorEnd(color);
                            // The ring track uses the same RGB at alpha 25 out of 255, about ten
                            // percent opacity.
                            progressView.setBgColor(Color.argb(25, Color.red(color), Color.green(color), Color.blue(color)));
                            imgTriangle.setVisibility(View.VISIBLE);
                            imgTrianglePlayList.setVisibility(View.GONE);
                        } else {
                            // Any other content shows its album picture cropped to a circle, with
                            // a white ring and a ten-percent white track.
                            imgTriangle.setVisibility(View.GONE);
                            imgTriangleHuman.setVisibility(View.VISIBLE);
                            Glide.with(AlarmTimerActivity.this).load(current.getAlbumPic())
                                    .apply(new RequestOptions().transform(new GlideCircleTransform(AlarmTimerActivity.this)))
                                    .into(imgTriangleHuman);
                            progressView.setFgColorStart(Color.WHITE);
                            progressView.setFgColorEnd(Color.WHITE);
                            progressView.setBgColor(Color.argb(25, Color.red(Color.WHITE), Color.green(Color.WHITE), Color.blue(Color.WHITE)));
                        }
                        // Sets the content label sent when the nap ends: function types 4 and 19,
                        // 25 and 29 each get a label; other types leave the previous label and
                        // flag unchanged.
                        if (current.isPlay1() || current.isPlay2() || current.isPlay3()) {
                            switch (stateCurrent.getFuncType()) {
                                case 4:
                                case 19:
                                    content_type = "助眠引导";
                                    is_play = "是";
                                    break;
                                case 25:
                                    content_type = "晚安电台";
                                    is_play = "是";
                                    break;
                                case 29:
                                    content_type = "明星哄睡";
                                    is_play = "是";
                                    break;
                            }
                        } else {
                            // Nothing playing in the first three voices resets the label to empty
                            // and the played flag to "否".
                            content_type = "";
                            is_play = "否";
                        }
                    }
                    break;
                // Progress before any play state was received shows an empty ring.
                case UPDATE_MUSIC_PROGRESS:
                    MusicPlayProgress progress = (MusicPlayProgress) msg.obj;
                    if (stateCurrent == null) {
                        progressView.setPercent(0);
                    } else {
                        // Only function types 4, 19, 25, 29, 2 and 5 move the ring; for any other
                        // type the percent is left as it was.
                        switch (stateCurrent.getFuncType()) {
                            case 4:
                            case 19:
                            case 29:
                            case 25:
                                // These types show the share still to play. Example: progress
                                // 30000 of duration 120000 gives 100 - 25 = 75; a zero duration
                                // gives 0 instead of dividing by zero.
                                progressView.setPercent(progress.getDuration() == 0 ? 0 : 100 - ((float) progress.getProgress() / progress.getDuration() * 100));
                                break;
                            case 2:
                            case 5:
                                // These types show the share already played, so the same 30000 of
                                // 120000 gives 25.
                                progressView.setPercent(progress.getDuration() == 0 ? 0 : (float) progress.getProgress() / progress.getDuration() * 100);
                                break;
                        }
                    }
                    break;
            }

        }
    };

    /**
     * Picker labels "01" to "90", rebuilt on each initTime call.
     */
    private ArrayList<String> listItemMinute = new ArrayList<>();

    /**
     * Builds the tip dialog for a nap type and shows it the first time that type is opened. Types
     * 3, 4 and 5 get their own image and text; type 2 and every other value use the 10-minute
     * content. The info icon is hidden for the custom type.
     */
    private void initTipDialog(int realType) {
        mIconTextView.setVisibility(realType == 1 ? View.GONE : View.VISIBLE);
        int resId;
        String string1;
        String string2;
        switch (realType) {
            case 3:
                resId = DarkThemeUtils.isDark() ? R.mipmap.ic_alerts_24min_dark : R.mipmap.ic_alerts_24min_light;
                string1 = "高效午休（24分钟）";
                string2 = "24分钟不仅足以缓解疲劳，恢复精力，还能避免深层次睡眠带来的迟钝和迷糊。";
                break;
            case 4:
                resId = DarkThemeUtils.isDark() ? R.mipmap.ic_alerts_40min_dark : R.mipmap.ic_alerts_40min_light;
                string1 = "差旅模式（40分钟）";
                string2 = "适合经常跨时区的差旅人士，有效改善因生理节律被打乱而造成的时差反应。";
                break;
            case 5:
                resId = DarkThemeUtils.isDark() ? R.mipmap.ic_alerts_90min_dark : R.mipmap.ic_alerts_90min_light;
                string1 = "完整午休（90分钟）";
                string2 = "90分钟是一个完整的睡眠周期，理想情况下可进入慢波睡眠，帮助改善情绪、程序式记忆和创造力。";
                break;
            default:
                resId = DarkThemeUtils.isDark() ? R.mipmap.ic_alerts_10min_dark : R.mipmap.ic_alerts_10min_light;
                string1 = "科学小盹（10分钟）";
                string2 = "研究表明，10分钟的超短小憩时长，可最高性价比地消除身体疲劳，其“疗效”甚至超过150分钟。";
                break;
        }
        // The dialog is built for every type, including the custom one, so showTip always has one
        // to open.
        this.mNapTipDialog = new NapTipDialog(this, string1, string2, resId);
        // Shown at most once per nap type: the flag is set on restTalkNapType and written back, so
        // later visits skip it.
        if (realType != 1) {
            if (!restTalkNapType.isShowTip()) {
                mNapTipDialog.show();
                Realm.getDefaultInstance().executeTransaction(realm ->
                        {
                            restTalkNapType.setShowTip(true);
                            realm.insertOrUpdate(restTalkNapType);
                        }
                );
            }
        }
    }

    /**
     * Wires the minute picker, fills it with 1 to 90 and scrolls to the saved minute, then picks
     * the timer config matching the id and draws the starting clock. If the config file parses to
     * an empty list the method returns before the color and clock are set.
     */
    private void initTime(int id) {
        mMinutePickerView.setOnScrollChangedListener(new EasyPickerView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int index) {

            }

            @Override
            public void onScrollFinished(int index) {
                // Picker index 0 is one minute, so index 14 gives 15 minutes.
                currentMinute = index + 1;
                // Every finished scroll saves the new length for this nap type and then asks the
                // messager to send sync data.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                restTalkNapType.setNapTime(currentMinute);
                realm.insertOrUpdate(restTalkNapType);
                realm.commitTransaction();
                realm.close();
                OppoWearMessager.getInstance(AlarmTimerActivity.this).sendSyncData();
            }
        });
        currentMinute = restTalkNapType.getNapTime();
        listItemMinute.clear();
        // Labels are zero-padded to two digits, so 5 shows as "05".
        for (int i = 1; i <= 90; i++) {
            String minute;
            if (i < 10) {
                minute = "0" + i;
            } else {
                minute = String.valueOf(i);
            }
            listItemMinute.add(minute + "");
        }
        mMinutePickerView.setDataList(listItemMinute);
        // moveTo takes an index, so a saved 15 minutes moves to index 14.
        mMinutePickerView.moveTo(currentMinute - 1);
        String content = FileUtils.readFromAssets(this, "alarmTimerConfig.json");
        List<AlarmTimerConfigModel> configModels = JSON.parseArray(content, AlarmTimerConfigModel.class);
        if (ListUtils.isEmpty(configModels)) {
            return;
        }
        // The first config whose id equals the nap id wins; with no match timerConfigModel keeps
        // its previous value.
        for (AlarmTimerConfigModel model : configModels) {
            if (model.getId() == id) {
                timerConfigModel = model;
                break;
            }
        }
        setTimerConfig();
        // Shows the full nap length before the countdown starts. Example: 24 minutes is 1440000 ms
        // and displays 24:00.
        setTimeText(restTalkNapType.getNapTime() * 60 * 1000);
    }

    /**
     * Shows the guide-music row only when a timer config exists and fades the background from the
     * current color to the config's color, or to the default blue, over 1000 ms.
     */
    private void setTimerConfig() {
        if (timerConfigModel == null) {
            mGuideMusicRelativeLayout.setVisibility(View.GONE);
            startColorAnimation(currentColor, Color.parseColor("#5598EE"), 1000);
        } else {
            mGuideMusicRelativeLayout.setVisibility(View.VISIBLE);
            startColorAnimation(currentColor, Color.parseColor(timerConfigModel.getColorString()), 1000);
        }
    }

    /**
     * Compares six play flags with the stored ones, stores the new values and returns true if any
     * differed. Any argument count other than six, or null, returns false and stores nothing.
     */
    public boolean checkPlayChange(boolean... isPlay1) {
        boolean isChange = false;
        if (isPlay1 != null && isPlay1.length == 6) {
            if (this.isPlay1 != isPlay1[0]) {
                this.isPlay1 = isPlay1[0];
                isChange = true;
            }
            if (this.isPlay2 != isPlay1[1]) {
                this.isPlay2 = isPlay1[1];
                isChange = true;
            }
            if (this.isPlay3 != isPlay1[2]) {
                this.isPlay3 = isPlay1[2];
                isChange = true;
            }
            if (this.isPlay4 != isPlay1[3]) {
                this.isPlay4 = isPlay1[3];
                isChange = true;
            }
            if (this.isPlay5 != isPlay1[4]) {
                this.isPlay5 = isPlay1[4];
                isChange = true;
            }
            if (this.isPlay6 != isPlay1[5]) {
                this.isPlay6 = isPlay1[5];
                isChange = true;
            }
        } else {
            return false;
        }
        return isChange;
    }

    /**
     * Same contract as checkPlayChange for the six now-playing ids: exactly six values are needed,
     * and all are stored when at least one changed.
     */
    public boolean checkNowPlayIdsChange(int... nowPlayId1) {
        boolean isChange = false;
        if (nowPlayId1 != null && nowPlayId1.length == 6) {
            if (this.nowPlayId1 != nowPlayId1[0]) {
                this.nowPlayId1 = nowPlayId1[0];
                isChange = true;
            }
            if (nowPlayId2 != nowPlayId1[1]) {
                nowPlayId2 = nowPlayId1[1];
                isChange = true;
            }
            if (nowPlayId3 != nowPlayId1[2]) {
                nowPlayId3 = nowPlayId1[2];
                isChange = true;
            }
            if (nowPlayId4 != nowPlayId1[3]) {
                nowPlayId4 = nowPlayId1[3];
                isChange = true;
            }
            if (nowPlayId5 != nowPlayId1[4]) {
                nowPlayId5 = nowPlayId1[4];
                isChange = true;
            }
            if (nowPlayId6 != nowPlayId1[5]) {
                nowPlayId6 = nowPlayId1[5];
                isChange = true;
            }
        } else {
            return false;
        }
        return isChange;
    }

    /**
     * Handles a tap on the guide-music button: downloads the file if it is missing, otherwise
     * toggles play and pause through the alarm service. The music row for the config id is looked
     * up on each tap.
     */
    public void changePlayStatus() {
        if (timerConfigModel == null) return;
        // Taps are ignored while a download is in flight. isLoadingMusic is cleared once every
        // downloaded file exists or the download fails its tag check.
        if (isLoadingMusic) return;
        Realm realm = Realm.getDefaultInstance();
        OneKeyAlarmPlayingMusic config = realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", timerConfigModel.getId()).findFirst();
        // A missing file starts a download and the spinner; playback then begins from the download
        // listener, not from here.
        if (!config.isExist()) {
            downloadMusic(config);
            mGuideMusicStatusImageView.startAnimation(mRotateAnimation);
            return;
        }
        // Flips the stored state before acting, so the branch below runs for the new state.
        isPlayGuideMusic = !isPlayGuideMusic;
        guideMusicBuriedPoint(isPlayGuideMusic ? "播放" : "暂停");
        // Playing guide music first pauses the main music controller so the two do not overlap.
        if (isPlayGuideMusic) {
            try {
                XinChaoMusicHelper.musicController.pause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            mGuideMusicStatusImageView.setImageResource(R.mipmap.ic_nap_music_stop);
            try {
                serviceAlarm.playTimerMusic(config.getQuick_id(), config.getRealPath());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // The id and function type are copied into locals because the async transaction runs
            // on another thread and cannot use this thread's managed Realm object.
            int quick_id = config.getQuick_id();
            int func_type = config.getFunc_type();
            // Clearing defaultPlay stops startTimer from auto-playing this music next time; the
            // play count for this id and function type starts at 1 or goes up by 1.
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    OneKeyAlarmPlayingMusic config1 = realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", timerConfigModel.getId()).findFirst();
                    config1.setDefaultPlay(false);
                    if (realm.where(PlayCountStatics.class).equalTo("music_id", quick_id)
                            .equalTo("func_type", func_type).findAll().size() == 0) {
                        PlayCountStatics temp1 = realm.createObject(PlayCountStatics.class);
                        temp1.setFunc_type(func_type);
                        temp1.setMusic_id(quick_id);
                        temp1.setMusic_count(1);
                    } else {
                        PlayCountStatics temp1 = realm.where(PlayCountStatics.class).equalTo("music_id", quick_id)
                                .equalTo("func_type", func_type).findFirst();
                        temp1.setMusic_count(temp1.getMusic_count() + 1);
                    }
                }
            });
            // Starts polling the service's play state so the icon follows the real playback.
            mHandler.post(mGetGuideRunnable);
        } else {
            // Pausing also clears defaultPlay and stops the status polling.
            mGuideMusicStatusImageView.setImageResource(R.mipmap.ic_nap_music_play);
            mHandler.removeCallbacks(mGetGuideRunnable);
            try {
                serviceAlarm.pauseTimerMusic();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    OneKeyAlarmPlayingMusic config1 = realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", timerConfigModel.getId()).findFirst();
                    config1.setDefaultPlay(false);
                }
            });
        }
    }

    /**
     * Syncs isPlayGuideMusic and the icon with the service's isMusicPlaying; while playing it
     * reposts itself every 200 ms, and it stops once playback has stopped.
     */
    private Runnable mGetGuideRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (serviceAlarm.isMusicPlaying()) {
                    if (!isPlayGuideMusic) {
                        mGuideMusicStatusImageView.setImageResource(R.mipmap.ic_nap_music_stop);
                        isPlayGuideMusic = true;
                    }
                } else {
                    if (isPlayGuideMusic) {
                        mGuideMusicStatusImageView.setImageResource(R.mipmap.ic_nap_music_play);
                        isPlayGuideMusic = false;
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            if (isPlayGuideMusic) {
                handler.postDelayed(mGetGuideRunnable, 200);
            } else {
                handler.removeCallbacks(mGetGuideRunnable);
            }
        }
    };

    /**
     * Runs on a binder thread, so it only forwards the state to mHandler, where views can be
     * touched.
     */
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent current) throws RemoteException {
            Message message = mHandler.obtainMessage();
            message.obj = current;
            message.what = UPDATE_MUSIC_STATE;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Forwards each progress report to mHandler for the same reason.
     */
    private IMusicProgressCallback mIMusicProgressCallback = new IMusicProgressCallback.Stub() {
        @Override
        public void callback(MusicPlayProgress progress) throws RemoteException {
            Message message = mHandler.obtainMessage();
            message.obj = progress;
            message.what = UPDATE_MUSIC_PROGRESS;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Does nothing without a timer config. If no music row for the config id exists yet,
     * startTimer fetches the list; otherwise the icon is set to the play state.
     */
    private void checkGuideStatus() {
        if (timerConfigModel == null) return;
        Realm realm = Realm.getDefaultInstance();
        OneKeyAlarmPlayingMusic config = realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", timerConfigModel.getId()).findFirst();
        realm.close();
        if (config == null) {
            startTimer(timerConfigModel.getId());
        } else {
            mGuideMusicStatusImageView.setImageResource(R.mipmap.ic_nap_music_play);
        }
    }

    /**
     * startService before bindService keeps the service running after onStop unbinds; the binding
     * here is redone on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = new Intent(this, AlarmService.class);
        this.startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    /**
     * AIDL proxy to AlarmService; null until the first onServiceConnected.
     */
    public AIDL_ALARM serviceAlarm;

    /**
     * Every successful bind posts "AlarmTimerActivityBindSuccess" on the bus, which onBindString
     * uses to restart polling for a running nap.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("ServiceConnection绑定成功");
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
            OttoBus.getInstance().post("AlarmTimerActivityBindSuccess");
            try {
                // One-time work on the first connection only: the Auto_start start and the
                // headphone mode.
                if (!isInit) {
                    isInit = true;
                    if (autoStart) {
                        startOrFinish();
                    }
                    // The service receives the inverse of the headphone setting.
                    serviceAlarm.setTimerHeadPhoneMode(!mNapSettingConfig.isHeadPhoneEnable());
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Stops polling and unbinds; unbindService errors are swallowed, since it throws when the
     * service is not bound.
     */
    @Override
    protected void onStop() {
        super.onStop();
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnableGetTime);
        try {
            unbindService(connection);
        } catch (Exception e) {

        }
    }


    /**
     * Fades the root background from startColor to endColor, cancelling any running fade first.
     */
    private void startColorAnimation(int startColor, int endColor, long duration) {
        if (valueAnimator != null) valueAnimator.cancel();
        valueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                // Each ARGB channel is read with a shift and a 0xff mask, so the sign of a color
                // with alpha over 127 does not leak into the channel.
                final int startA = (Integer) startValue >> 24 & 0xff;
                final int startR = (Integer) startValue >> 16 & 0xff;
                final int startG = (Integer) startValue >> 8 & 0xff;
                final int startB = (Integer) startValue >> 0 & 0xff;

                final int endA = (Integer) endValue >> 24 & 0xff;
                final int endR = (Integer) endValue >> 16 & 0xff;
                final int endG = (Integer) endValue >> 8 & 0xff;
                final int endB = (Integer) endValue >> 0 & 0xff;

                // Channels are interpolated linearly and truncated toward zero. Example at
                // fraction 0.5 from #5598EE to #4479BE: red 85 to 68 gives 85 - 8 = 77, green 152
                // to 121 gives 137, blue 238 to 190 gives 214.
                return (startA + (int) (fraction * (endA - startA))) << 24
                        | (startR + (int) (fraction * (endR - startR))) << 16
                        | (startG + (int) (fraction * (endG - startG))) << 8
                        | (startB + (int) (fraction * (endB - startB))) << 0;
            }
        }, startColor, endColor).setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentColor = (int) animation.getAnimatedValue();
                layoutAlarmTimerRoot.setBackgroundColor(currentColor);
                // Remembering the shown color lets the next fade start where this one stopped.
                AlarmTimerActivity.this.currentColor = currentColor;
            }
        });
        valueAnimator.start();
    }

    /**
     * Cancels the service timer and closes the screen; if the service call throws, the screen
     * stays open.
     */
    public void showBackTipsDialog() {
        try {
            serviceAlarm.cancelTimer();
            finish();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Remaining time in ms from the last poll; a larger reading on the next poll makes the wake-up
     * tip be recomputed.
     */
    private long lastTime = 0;

    /**
     * Closes the screen if the service has no running timer or its config id is -1, then starts
     * the per-second clock updates after 50 ms.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (!serviceAlarm.isTimerRunning() || serviceAlarm.getTimerConfigId() == -1) {
                    finish();
                }
                handler.postDelayed(runnableGetTime, 50);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Each tick reads the service timer, updates the clock, ring and wake-up tip, and reposts
     * itself after 1000 ms until removed in onStop, on end or in onDestroy.
     */
    private Runnable runnableGetTime = new Runnable() {
        @Override
        public void run() {
            try {
                // Progress above zero while the timer is not running is shown as 00:00 with a full
                // ring.
                if (serviceAlarm.getTimerProgress() > 0 && !serviceAlarm.isTimerRunning()) {
                    setTimeText(0);
                    mRealProgressScaleTimerView.setMax(serviceAlarm.getTimerDuration());
                    mRealProgressScaleTimerView.setProgress(serviceAlarm.getTimerDuration());
                } else {
                    // Otherwise the progress value is shown as remaining time and the ring eases
                    // over one second toward the elapsed share. Example: duration 600000 and
                    // progress 450000 give (600000 - 450000) / 600000 = 0.25 of the ring.
                    setTimeText(serviceAlarm.getTimerProgress());
                    if (mValueAnimator != null) {
                        mValueAnimator.cancel();
                    }
                    mRealProgressScaleTimerView.setMax(serviceAlarm.getTimerDuration());
                    mValueAnimator = ValueAnimator.ofFloat(mRealProgressScaleTimerView.getProgress(),
                            (serviceAlarm.getTimerDuration() - serviceAlarm.getTimerProgress()) * 1.0f / serviceAlarm.getTimerDuration());
                    mValueAnimator.setDuration(1000);
                    mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            mRealProgressScaleTimerView.setProgress((Float) animation.getAnimatedValue() * mRealProgressScaleTimerView.getMax());
                        }
                    });
                    mValueAnimator.start();
                    // A progress value higher than the previous one means the countdown grew, so
                    // the wake-up time is recomputed from the full duration.
                    if (lastTime < serviceAlarm.getTimerProgress()) {
                        mWakeUpTipTextView.setText(getWakeUpTime(serviceAlarm.getTimerDuration()));
                    }
                    lastTime = serviceAlarm.getTimerProgress();
                }
                handler.postDelayed(runnableGetTime, 1000);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Closes the screen when the ACTION_TIMER_FLING_UNLOCK broadcast arrives; other actions are
     * ignored.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "ACTION_TIMER_FLING_UNLOCK":
                    finish();
                    break;
            }
        }
    };
    /**
     * 24-hour hours and minutes in the default locale and time zone, used for the wake-up tip.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen from the AppDarkMode preference before setContentView, so the layout
        // inflates with the right theme.
        if (BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false)) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_new_alarm_timer);
        ButterKnife.bind(this);
        // Registers the @Subscribe methods onBindString and cancelOrDelay with the bus; onDestroy
        // unregisters them.
        OttoBus.getInstance().register(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_TIMER_FLING_UNLOCK");
        try {
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    /**
     * Releases what onCreate and initView set up: the receiver, the bus registration, the spinner,
     * every pending message on both handlers and the two music callbacks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
        }
        OttoBus.getInstance().unregister(this);
        if (mRotateAnimation != null) {
            mRotateAnimation.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, "nap");
        XinChaoMusicHelper.unbindPlayProgressCallback(mIMusicProgressCallback, "nap");
    }

    @Override
    protected void setListener() {

    }

    /**
     * Restarts polling when the service is rebound while a nap is running, since onStop removed
     * the runnables.
     */
    @Subscribe
    public void onBindString(String str) {
        if ("AlarmTimerActivityBindSuccess".equals(str) && isStart) {
            handler.postDelayed(runnable, 100);
        }
    }

    /**
     * Makes sure the AlarmTimerMusicModel row exists, then fetches the guide-music list if this id
     * has no row, or auto-plays the stored music when its file exists and defaultPlay is set.
     */
    private void startTimer(int id) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        if (realm.where(AlarmTimerMusicModel.class).findAll().isEmpty()) {
            AlarmTimerMusicModel model = new AlarmTimerMusicModel();
            model.setId(0);
            if (realm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                RealmResults<AlarmMusicRealm> list = realm.where(AlarmMusicRealm.class).findAllSorted("index");
                for (AlarmMusicRealm musicRealm : list) {
                    if (musicRealm.isExist()) {
                        model.setMusicRealm(musicRealm);
                        break;
                    }
                }
            } else if (model.getMusicRealm() == null) {
                // Unlike initView, this fallback sorts collected brain music by indexFloat.
                RealmResults<BrainMusicCollect> collects = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                if (collects.size() > 0) {
                    model.setCollect(collects.first());
                }
            }
            realm.insertOrUpdate(model);
        }
        realm.commitTransaction();
        // No loop arises: checkGuideStatus calls back here only when the row is missing, and this
        // branch calls it only when the row exists.
        if (realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", id).findAll().size() == 0) {
            getTimerPlayingMusic(id);
        } else {
            OneKeyAlarmPlayingMusic music = realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id",
                    id).findFirst();
            // Auto-play needs both a file on disk and the defaultPlay flag, which changePlayStatus
            // clears after a manual toggle.
            if (music.isExist() && music.isDefaultPlay()) {
                try {
                    serviceAlarm.playTimerMusic(id, music.getRealPath());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                try {
                    updatePlayCount(music.getQuick_id(), music.getFunc_type());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            checkGuideStatus();
        }
        realm.close();
    }

    /**
     * Requests the guide-music list from the release server's music/quick endpoint with header
     * ver=1, stores every entry in Realm and then retries startTimer for the requested id. Errors
     * and a non-1 status show a list-load toast.
     */
    private void getTimerPlayingMusic(int type) {
        String url = FenroRenConfig.getReleaseServer(this) + "music/quick";
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<String, String>();
        params.put("a", "a");
        headers.put("ver", "1");
        HttpUtils.getByMap(AlarmTimerActivity.this, url, params, headers, new JsonResultSubscriber(AlarmTimerActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Utils.showToast(AlarmTimerActivity.this, getResources().getString(R.string.str_load_one_key_alarm_bg_music_list_fail));
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (jsonResult.getStatus() == 1) {
                    // The data field is serialized back to JSON and parsed as AlarmDataInit; an
                    // empty music list ends the call with no toast.
                    AlarmDataInit initModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), AlarmDataInit.class);
                    if (ListUtils.isEmpty(initModel.getMusic_list())) {
                        return;
                    }
                    // createOrUpdateAllFromJson inserts or replaces each entry by its primary key,
                    // in a background transaction.
                    Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.createOrUpdateAllFromJson(OneKeyAlarmPlayingMusic.class,
                                            JSON.toJSONString(initModel.getMusic_list()));
                                }
                            },
                            new Realm.Transaction.OnSuccess() {
                                @Override
                                public void onSuccess() {
                                    // Once the screen is finishing, or for id -1, neither the
                                    // retry nor the toast happens.
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (type == -1) {
                                        return;
                                    }
                                    // startTimer runs again only if the server list held this id;
                                    // otherwise a single-music load toast is shown.
                                    if (Realm.getDefaultInstance().where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", type).findAll().size() > 0) {
                                        startTimer(type);
                                    } else {
                                        Utils.showToast(AlarmTimerActivity.this, AlarmTimerActivity.this.getResources().
                                                getString(R.string.str_load_one_key_alarm_bg_music_fail));
                                    }
                                }
                            },
                            new Realm.Transaction.OnError() {
                                @Override
                                public void onError(Throwable error) {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (type == -1) {
                                        return;
                                    }
                                    Utils.showToast(AlarmTimerActivity.this, AlarmTimerActivity.this.getResources().
                                            getString(R.string.str_load_one_key_alarm_bg_music_fail));
                                }
                            });
                } else {
                    Utils.showToast(AlarmTimerActivity.this, getResources().getString(R.string.str_load_one_key_alarm_bg_music_list_fail));
                }
            }
        });
    }

    /**
     * 更新播放次数
     *
     * @throws Exception
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception {
        // Adds one to the play count for this music id and function type, creating the row with 1
        // the first time, in a background transaction.
        Realm.getDefaultInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(PlayCountStatics.class).equalTo("music_id", id)
                        .equalTo("func_type", func_type).findAll().size() == 0) {
                    PlayCountStatics temp1 = realm.createObject(PlayCountStatics.class);
                    temp1.setFunc_type(func_type);
                    temp1.setMusic_id(id);
                    temp1.setMusic_count(1);
                } else {
                    PlayCountStatics temp1 = realm.where(PlayCountStatics.class).equalTo("music_id", id)
                            .equalTo("func_type", func_type).findFirst();
                    temp1.setMusic_count(temp1.getMusic_count() + 1);
                }
            }
        });
    }

    /** A failed guide-music download: the loading state ends and the play icon comes back. */
    private void onGuideMusicDownloadFailed(int tipRes) {
        // Dismisses the loading dialog, stops the spinner, restores the play icon and clears
        // isLoadingMusic, then shows the given string resource as a toast.
        dismissLoadingDialog();
        mRotateAnimation.reset();
        mRotateAnimation.cancel();
        mGuideMusicStatusImageView.setImageResource(R.mipmap.ic_nap_music_play);
        isLoadingMusic = false;
        Utils.showToast(AlarmTimerActivity.this, getStringRes(tipRes));
    }

    private void downloadMusic(OneKeyAlarmPlayingMusic musics) {
        // Set before the download starts, so changePlayStatus ignores taps until the file is
        // complete or the download fails.
        isLoadingMusic = true;
        mGuideMusicStatusImageView.setImageResource(R.mipmap.ic_nap_loading_music);
        // A single download entry holds the url, the local path and the expected etag that the
        // listener checks.
        List<DownLoadModel> models = new ArrayList<>();
        models.add(new DownLoadModel(musics.getQuick_music(), musics.getRealPath(), musics.getQuick_music_etag()));
        RealmList<OneKeyAlarmPlayingMusic> list = new RealmList<>();
        list.add(musics);
        if (!ListUtils.isEmpty(models)) {
            downLoadMulti(models, list);
        }
    }

    /**
     * Sets the progress background image to 20 percent opacity whatever the type.
     */
    @Override
    protected void handler(int type) {
        mProgressBgImageView.setAlpha(.2f);
    }

    /**
     * Downloads all files together and plays the first music once every file exists. On mobile
     * data without the cellularDataDownload preference, a dialog asks first; confirming saves the
     * preference and calls this again, which then passes the check.
     */
    private void downLoadMulti(final List<DownLoadModel> list, final RealmList<OneKeyAlarmPlayingMusic> musics) {
        if (NetUtils.isConnected(this) && !NetUtils.isWifi(this) &&
                !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) { //是否连接可用网络且是数据网络
            Utils.showSettingCellularDataDownloadDialog(this, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadMulti(list, musics);
                }
            });
            return;
        }
        XinChaoFileDownloadListener downloadListener = new XinChaoFileDownloadListener(this, list) {
            @Override
            public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                // Playback waits until every music in the list reports its file as existing; if
                // one is still missing this call changes nothing.
                boolean flag = true;
                for (OneKeyAlarmPlayingMusic musicRealm : musics) {
                    if (!musicRealm.isExist()) {
                        flag = false;
                    }
                }
                if (flag) {
                    try {
                        // Guide music starts through the service and the main player is paused
                        // right after, matching changePlayStatus.
                        serviceAlarm.playTimerMusic(musics.get(0).getQuick_id(), musics.get(0).getRealPath());
                        XinChaoMusicHelper.musicController.pause();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    dismissLoadingDialog();
                    if (mRotateAnimation != null) {
                        mRotateAnimation.reset();
                        mRotateAnimation.cancel();
                    }
                    guideMusicBuriedPoint("播放");
                    mGuideMusicStatusImageView.setImageResource(R.mipmap.ic_nap_music_stop);
                    isPlayGuideMusic = true;
                    isLoadingMusic = false;
                }
            }

            @Override
            public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                onGuideMusicDownloadFailed(R.string.str_tips_download_fail);
            }

            @Override
            public void checkEtagError(BaseDownloadTask task) {
                onGuideMusicDownloadFailed(R.string.str_tips_download_file_etag_fail);
            }

            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void totalProgress(float progress) {

            }

            @Override
            protected void blockComplete(BaseDownloadTask task) {

            }

            @Override
            protected void warn(BaseDownloadTask task) {

            }

            @Override
            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }
        };
        // One listener serves the whole queue; each task saves to its model's file name, is
        // retried once on failure, and all tasks run in parallel.
        FileDownloadQueueSet queueSet = new FileDownloadQueueSet(downloadListener);
        List<BaseDownloadTask> tasks = new ArrayList<>();
        for (DownLoadModel model : list) {
            BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl());
            task.setPath(model.getFileName());
            tasks.add(task);
        }
        queueSet.setAutoRetryTimes(1);
        queueSet.downloadTogether(tasks);
        queueSet.start();
    }

    /**
     * Adds the duration to the current time and formats it. Example: at 13:05 a 24-minute nap
     * gives "13:29" followed by the wake-up suffix.
     */
    private String getWakeUpTime(long timerDuration) {
        long timeStamp = System.currentTimeMillis() + timerDuration;
        return simpleDateFormat.format(new Date(timeStamp)) + "唤醒你";
    }

    /**
     * Each BuriedPoint method sends one event through staticsEventBuilder with a single key; this
     * one records the chosen nap title.
     */
    private void napBuriedPoint(String type) {
        UMFactory.staticsEventBuilder(this, "snap_mode")
                .append("snap_mode", type)
                .commit();
    }

    private void guideMusicBuriedPoint(String type) {
        UMFactory.staticsEventBuilder(this, "snap_play_guide_music")
                .append("play_guide_music", type)
                .commit();
    }

    private void clickBuriedPoint(String type) {
        UMFactory.staticsEventBuilder(this, "snap_clicks")
                .append("clicks", type)
                .commit();
    }

    private void selectTimeBuriedPoint(String type) {
        UMFactory.staticsEventBuilder(this, "snap_custom_time")
                .append("time", type)
                .commit();
    }

    /**
     * isSend limits the played-content event to one per screen; is_play and content_type hold the
     * values the play-state handler set last.
     */
    boolean isSend = false;
    String is_play = "否";
    String content_type;

    /**
     * The first call sends the event and later calls return at once, so ending by tap and by
     * messager do not both send it.
     */
    private void atmosphereMusicBuriedPoint(String is_play, String content_type) {
        if (isSend) return;
        isSend = true;
        UMFactory.staticsEventBuilder(this, "snap_played_content")
                .append("is_play", is_play)
                .append("content_type", content_type)
                .commit();
    }

    /**
     * Re-runs the setup of initView for a new intent that carries nap data; an intent with all
     * three extras at their defaults is ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getIntExtra("App_status", 0) == 0 && !intent.getBooleanExtra("Auto_start", false) && intent.getIntExtra("nap_id", 0) == 0) {
            return;
        }
        appStatus = intent.getIntExtra("App_status", 0);
        autoStart = intent.getBooleanExtra("Auto_start", false);
        id = intent.getIntExtra("nap_id", 0);
        mRealType = getRealType(id);
        if (intent.getBooleanExtra("nap_quick", false)) {
            NapSettingConfig napSettingConfig = NapSettingConfig.getLatestInstance();
            mRealType = napSettingConfig.getQuickNapType();
            id = getIDByRealType(mRealType);
        }
        mTitleTextView.setText(getTitle(mRealType));
        mNapSettingConfig = NapSettingConfig.getLatestInstance();
        Realm napRealm = Realm.getDefaultInstance();
        // Looks the saved settings up once and detaches them, falling back to the same per-type
        // defaults as initView when no row exists.
        RestTalkNapType savedType = napRealm.where(RestTalkNapType.class).equalTo("mNapType", mRealType).findFirst();
        restTalkNapType = savedType != null ? napRealm.copyFromRealm(savedType) : null;
        napRealm.close();
        if (restTalkNapType == null) {
            restTalkNapType = new RestTalkNapType();
            switch (mRealType) {
                case 1:
                    restTalkNapType.setTitle("自定义小憩");
                    restTalkNapType.setNapTime(15);
                    restTalkNapType.setNapType(1);
                    break;
                case 2:
                    restTalkNapType.setTitle("科学小盹");
                    restTalkNapType.setNapTime(10);
                    restTalkNapType.setNapType(2);
                    break;
                case 3:
                    restTalkNapType.setTitle("高效午休");
                    restTalkNapType.setNapTime(24);
                    restTalkNapType.setNapType(3);
                    break;
                case 4:
                    restTalkNapType.setTitle("差旅模式");
                    restTalkNapType.setNapTime(40);
                    restTalkNapType.setNapType(4);
                    break;
                default:
                    restTalkNapType.setTitle("完整午休");
                    restTalkNapType.setNapTime(90);
                    restTalkNapType.setNapType(5);
                    break;
            }
        }
        // Called before initTipDialog here; both only need restTalkNapType, which is already set.
        initTime(id);
        initTipDialog(mRealType);
        if (mRealType == 1) {
            layoutTimer.setVisibility(View.INVISIBLE);
            mMinutePickerView.setVisibility(View.VISIBLE);
            mMinuteTextView.setVisibility(View.VISIBLE);
        } else {
            layoutTimer.setVisibility(View.VISIBLE);
            mMinutePickerView.setVisibility(View.GONE);
            mMinuteTextView.setVisibility(View.GONE);
        }
        mIconImageView.setImageResource(getIcon(mRealType));
        checkGuideStatus();
        // Starts right away only when the service is already bound; an unbound screen does not
        // start from this intent.
        if (serviceAlarm != null && autoStart) {
            startOrFinish();
        }
    }

    /**
     * Ends the nap when a NAP_TASK messager event carries key 101, the same status startOrFinish
     * sends when it ends. This path finishes the screen without calling cancelTimer itself.
     */
    @Subscribe
    public void cancelOrDelay(OppoMessager messager) {
        if (messager.getValueName().equals("NAP_TASK") && (Integer) messager.getKey() == 101) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacks(runnableGetTime);
            clickBuriedPoint("结束小憩");
            atmosphereMusicBuriedPoint(is_play, content_type);
            finish();
            isStart = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings are reloaded and the headphone mode resent after NapSettingActivity
        // returns, whatever its result code.
        if (requestCode == REQUEST_SET_CONFIG) {
            mNapSettingConfig = NapSettingConfig.getLatestInstance();
            if (serviceAlarm != null) {
                try {
                    serviceAlarm.setTimerHeadPhoneMode(!mNapSettingConfig.isHeadPhoneEnable());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Before the nap starts, back cancels the service timer and leaves; once started, the press is
     * consumed and nothing happens.
     */
    @Override
    public void onBackPressed() {
        if (!isStart) {
            try {
                serviceAlarm.cancelTimer();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            super.onBackPressed();
        }
    }

    /**
     * Idle icon per real type; 1 and any value outside 2 to 5 get the custom icon.
     */
    private int getIcon(int realType) {
        int id = R.mipmap.ic_custom;
        switch (realType) {
            case 2:
                id = R.mipmap.ic_15min;
                break;
            case 3:
                id = R.mipmap.ic_24min;
                break;
            case 4:
                id = R.mipmap.ic_40min;
                break;
            case 5:
                id = R.mipmap.ic_90min;
                break;
        }
        return id;
    }

    /**
     * Pressed-state icon shown after start, using the same mapping as getIcon.
     */
    private int getPressIcon(int realType) {
        int id = R.mipmap.ic_custom_press;
        switch (realType) {
            case 2:
                id = R.mipmap.ic_15min_press;
                break;
            case 3:
                id = R.mipmap.ic_24min_press;
                break;
            case 4:
                id = R.mipmap.ic_40min_press;
                break;
            case 5:
                id = R.mipmap.ic_90min_press;
                break;
        }
        return id;
    }

    /**
     * Title per real type 1 to 5; any other value gives an empty string.
     */
    private String getTitle(int id) {
        String string = "";
        switch (id) {
            case 1:
                string = "自定义小憩";
                break;
            case 2:
                string = "科学小盹";
                break;
            case 3:
                string = "高效午休";
                break;
            case 4:
                string = "差旅模式";
                break;
            case 5:
                string = "完整午休";
                break;
            default:
                string = "";
        }
        return string;
    }

    /**
     * Stops the ring animator while paused; the next tick of runnableGetTime builds a new one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mValueAnimator != null) {
            mValueAnimator.cancel();
        }
    }

    /**
     * Maps nap id 0 to 3 onto 201 to 204 and any other id onto 205, passed to the player as
     * aid.status.
     */
    public int getAIDTypeByID(int id) {
        int type;
        switch (id) {
            case 0:
                type = 201;
                break;
            case 1:
                type = 202;
                break;
            case 2:
                type = 203;
                break;
            case 3:
                type = 204;
                break;
            default:
                type = 205;
                break;
        }
        return type;
    }

    /**
     * Inverse of getRealType: real types 1 to 4 give ids 0 to 3 and any other value gives 4.
     * Example: id 7 maps to real type 5 and back to id 4.
     */
    public int getIDByRealType(int id) {
        int type;
        switch (id) {
            case 1:
                type = 0;
                break;
            case 2:
                type = 1;
                break;
            case 3:
                type = 2;
                break;
            case 4:
                type = 3;
                break;
            default:
                type = 4;
                break;
        }
        return type;
    }

    /**
     * Maps ids 0 to 3 onto real types 1 to 4 and any other id onto 5, so an unknown id opens the
     * full-length type.
     */
    public int getRealType(int id) {
        int type;
        switch (id) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 3;
                break;
            case 3:
                type = 4;
                break;
            default:
                type = 5;
                break;
        }
        return type;
    }
}
