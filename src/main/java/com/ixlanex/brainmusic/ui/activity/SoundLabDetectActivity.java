/*
 * Runs a two-step camera heart-rate measurement and turns it into a lab music session. Positive
 * readings start a 30 s step that samples the rate once per second and feeds it to the bound
 * heart-sound service. When that step ends, its detector data is posted to fetch lab songs, up to
 * three locally stored ones are shown and played 5 s apart, and a 60 s step runs. At its end the
 * result is posted and, on status 1, the finish screen opens. Shared state in step, currentState,
 * myTimer, labMusic and the handler runnables is reset to step 1 by any detection failure.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.LabFinishModel;
import com.priteza.fenroren.library.model.SoundLabGetMusic;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.service.AIDL_MUSIC_LAB;
import com.priteza.fenroren.library.utils.CountDownTimer2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.utils.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.view.CycleFrameLayout;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.NumberAnimTextView;
import com.priteza.fenroren.library.view.ScaleTimerView;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicActivity;
import com.ixlanex.brainmusic.model.DetectorData;
import com.ixlanex.brainmusic.model.HBDetectorView;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.music.controller.BrainMusicController;
import com.ixlanex.brainmusic.music.controller.MusicController;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.service.LabHeartSoundService;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class SoundLabDetectActivity extends MusicActivity {

    /**
     * View fields are assigned by SoundLabDetectActivity$$ViewBinder and cleared by its unbind.
     * They stay package-private so that binder can write them, and they are null before
     * ButterKnife.bind runs.
     */
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    RelativeLayout layoutGeneralTitleBg;
    MyImageView imgTips;
    LinearLayout layoutLabDetect1;
    HBDetectorView detectorView;
    MyImageView imgHbrInit;
    NumberAnimTextView tvHbr;
    RelativeLayout layoutHbr;
    TextView tvDetectorTips;
    ScaleTimerView timerView;
    MyImageView imgScale;
    LinearLayout tvWebviewShare;
    MyImageView imgStep2;
    MyImageView imgStep3;
    ImageView imgCycleOutside;
    MyImageView dwMusicBrainIcon;
    RelativeLayout layoutDwMusicBrainIcon;
    ImageView imgCycleOutside2;
    MyImageView dwMusicBrainIcon2;
    RelativeLayout layoutDwMusicBrainIcon2;
    ImageView imgCycleOutside3;
    MyImageView dwMusicBrainIcon3;
    RelativeLayout layoutDwMusicBrainIcon3;
    LottieAnimationView animCodeRain;
    LottieAnimationView animCodeRain2;
    CycleFrameLayout cycleCodeRain;
    LottieAnimationView animHbr;
    TextView tvTips;

    /**
     * Read from the preference lab.anim.enable in initView. When false, Lottie and scale
     * animations are skipped or jumped to a fixed frame. onCheckFace can switch the preference
     * off, but this field is only read again at the next initView.
     */
    private boolean animEnable = true;

    /**
     * 所在的场景
     */
    private int scene;

    /**
     * 当前的检测状态
     */
    private int currentState = 0;

    /**
     * 检测的步骤
     */
    private int step = 1;

    /**
     * 性别
     */
    private int gender;

    /**
     * 年龄
     */
    private int age;

    /**
     * Step lengths in milliseconds. MyTimer compares its own duration against these to decide
     * which step it is running, so the two values must stay different.
     */
    private static final int STEP1_TIME = 30 * 1000;
    private static final int STEP2_TIME = 60 * 1000;

    /**
     * 检测是否开始
     */
    private boolean isStart;

    /**
     * 是否检测到有心率数据
     */
    private boolean isHasData;

    /**
     * Values for currentState, which starts at 0 before any state is handled. handleState ignores
     * a request for the state that is already current, so each UI change runs once per transition.
     */
    private static final int STATE_START_DETECT = 1;
    private static final int STATE_START_DETECT_HAS_DATA = 2;
    private static final int STATE_START_DETECT_FAIL = 3;
    private static final int STATE_START_DETECT_NEED_MORE_LIGHT = 4;
    private static final int STATE_START_DETECT_CHECK_TIME_OUT = 5;

    /**
     * Latest value from onDetecting, zero included. getMusic sends it as hbr_before at the end of
     * step 1, and postResult sends it as hbr_after and puts it into LabFinishModel at the end of
     * step 2.
     */
    private int currentHbr;

    /**
     * Boundaries taken from the detector. Neighbouring entries form one range each, so n values
     * give n-1 ranges; initDetector only logs them.
     */
    private int[] heartRange;

    /**
     * Only one countdown is live at a time: startStep1 and startStep2 cancel the previous timer
     * before creating the next. finish, onDestroy and the fail state also cancel it.
     */
    private MyTimer myTimer;

    /**
     * Set when detection actually starts, 1.5 s after initDetector. Readings in the 5 s after this
     * moment are ignored.
     */
    private long startTime;

    /**
     * 获取到的实验室音乐
     */
    private SoundLabGetMusic labMusic;

    /**
     * 记录镜头的流畅度
     */
    boolean hasEditEnableAnim = false;
    /**
     * Counts back-to-back onCheckFace calls whose frame difference was under 10. Any larger
     * difference resets it to 0.
     */
    int lowFrameCount = 0;

    /**
     * 记录所有的心率 通过每秒采集一次心率
     */
    private List<Integer> hbrList = new ArrayList<>();
    /**
     * Time of the last sample added to hbrList. onDetectFail sets it back to 0, so the first
     * reading of a retry is stored at once.
     */
    private long lastRecordHbrTime = 0;

    /**
     * Frame value from the previous onCheckFace call. Because it starts at 0, the first difference
     * equals the first frame value.
     */
    private float lastFrame = 0;

    //显示提示
    private void showTipsShort(String text) {
        // The banner slides down from one banner height above its place only when it is hidden. If
        // it is already shown, any running animation, such as the slide-up started by
        // hideTipsRunnable, is cleared, so the banner stays where it is and only the text changes.
        if (tvTips.getVisibility() != View.VISIBLE) {
            tvTips.setVisibility(View.VISIBLE);
            TranslateAnimation animationShow = new TranslateAnimation(0, 0, -tvTips.getHeight(), 0);
            animationShow.setDuration(300);
            tvTips.startAnimation(animationShow);
        } else {
            tvTips.clearAnimation();
        }
        tvTips.setText(text);
        // Dropping the pending hide before posting a new one restarts the 3 s countdown. A burst
        // of tips keeps the banner up until 3 s after the last one.
        handler.removeCallbacks(hideTipsRunnable);
        handler.postDelayed(hideTipsRunnable, 3000);
    }

    //隐藏提示
    private Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            // The slide-up ends by setting INVISIBLE. That is the state showTipsShort checks
            // before it decides to slide the banner in again.
            invisibleView(tvTips, 300);
            TranslateAnimation animationHide = new TranslateAnimation(0, 0, 0, -tvTips.getHeight());
            animationHide.setDuration(300);
            animationHide.setAnimationListener(new Animation.AnimationListener() {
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
            tvTips.startAnimation(animationHide);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen from turning off while the camera measurement runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_sound_lab_detect);
        // Fills the view fields and click listeners through the binder. Every later use of a view
        // field depends on this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        // Defaults apply when the caller sends no extra: age 20, scene 1, gender 20. In the
        // requests, scene 1 selects the sleep score and any other scene selects the focus score.
        age = getIntent().getIntExtra("sound.detect.age", 20);
        scene = getIntent().getIntExtra("sound.detect.type", 1);
        gender = getIntent().getIntExtra("sound.detect.gender", 20);
        animEnable = BaseApplicationLike.getInstance().sp.getBoolean("lab.anim.enable", true);
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        // Fades in the main panel, which is also the tap target for a retry after a failure.
        showView(layoutLabDetect1, 500);
        initDetector();
        if (!animEnable) {
            // With animations off, the code rain is held at its middle frame instead of playing.
            animCodeRain.setProgress(0.5f);
        }
    }

    //根据情况改变UI
    private void handleState(int state) {
        // Every case returns early when its state is already current. Detector callbacks that keep
        // reporting the same condition therefore do not restart tips, timers or animations.
        switch (state) {
            case STATE_START_DETECT:
                if (currentState == STATE_START_DETECT) {
                    return;
                }
                currentState = STATE_START_DETECT;
                break;
            case STATE_START_DETECT_HAS_DATA:
                if (currentState == STATE_START_DETECT_HAS_DATA) {
                    return;
                }
                currentState = STATE_START_DETECT_HAS_DATA;
                // Only HAS_DATA resumes a paused timer. A step paused by a light warning or a
                // check time-out continues from where it stopped; it does not start over.
                isHasData = true;
                imgTips.setImageResourceGlide(R.mipmap.fenroren_lab_icon_headset);
                tvDetectorTips.setText(step == 1 ? R.string.str_detect_step_1 : R.string.str_detect_step_2);
                if (myTimer != null && myTimer.ismPaused()) {
                    myTimer.resume();
                }
                break;
            case STATE_START_DETECT_FAIL:
                if (currentState == STATE_START_DETECT_FAIL) {
                    return;
                }
                // FAIL tears the whole run down: flash, detection, timer, music, animations and
                // the song icons all stop, and step goes back to 1, so the next run starts with
                // the 30 s step again. From this state a tap on the panel restarts detection
                // through onClickAnyWhere.
                currentState = STATE_START_DETECT_FAIL;
                isStart = false;
                isHasData = false;
                showView(imgHbrInit, 300);
                layoutHbr.setVisibility(View.INVISIBLE);
                animHbr.cancelAnimation();
                cycleCodeRain.setVisibility(View.INVISIBLE);
                animCodeRain.cancelAnimation();

                layoutDwMusicBrainIcon.clearAnimation();
                layoutDwMusicBrainIcon2.clearAnimation();
                layoutDwMusicBrainIcon3.clearAnimation();
                layoutDwMusicBrainIcon.setVisibility(View.INVISIBLE);
                layoutDwMusicBrainIcon2.setVisibility(View.INVISIBLE);
                layoutDwMusicBrainIcon3.setVisibility(View.INVISIBLE);

                imgTips.setImageResourceGlide(R.mipmap.fenroren_lab_icon_phone);
                tvDetectorTips.setText(R.string.str_detect_timeout);
                tvDetectorTips.setTextColor(Color.parseColor("#FFA6B5"));
                showTipsShort(getStringRes(R.string.str_detect_timeout));
                detectorView.flashLightEnable(false);
                detectorView.finishDetect();
                if (myTimer != null) {
                    myTimer.cancel();
                }
                timerView.setProgressAnim(0);
                imgScale.setRotation(0);
                MusicController.pauseAll(this);
                step = 1;
                break;
            case STATE_START_DETECT_NEED_MORE_LIGHT:
                if (currentState == STATE_START_DETECT_NEED_MORE_LIGHT) {
                    return;
                }
                // The light warning pauses the timer instead of cancelling it, so the step, the
                // elapsed time and the samples collected so far are kept.
                currentState = STATE_START_DETECT_NEED_MORE_LIGHT;
                imgTips.setImageResourceGlide(R.mipmap.fenroren_lab_icon_phone);
                tvDetectorTips.setText(R.string.str_detect_tips_error_short);
                showTipsShort(getStringRes(R.string.str_detect_tips_error_short));
                if (myTimer != null) {
                    myTimer.pause();
                }
                break;

            case STATE_START_DETECT_CHECK_TIME_OUT:
                if (currentState == STATE_START_DETECT_CHECK_TIME_OUT) {
                    return;
                }
                // Like the light warning, this only pauses the timer. The label uses the short2
                // string while the banner shows the short3 string.
                currentState = STATE_START_DETECT_CHECK_TIME_OUT;
                imgTips.setImageResourceGlide(R.mipmap.fenroren_lab_icon_phone);
                tvDetectorTips.setText(R.string.str_detect_tips_error_short2);
                showTipsShort(getStringRes(R.string.str_detect_tips_error_short3));
                if (myTimer != null) {
                    myTimer.pause();
                }
                break;
        }
    }

    /**
     * Prepares a fresh run. onClickAnyWhere calls it again after a failure, so it also resets the
     * dial, the dial icon's rotation and the shown rate. Age and sex are handed to the detector
     * before the heart range is read from it.
     */
    private void initDetector() {
        detectorView.initializeDetector(this);
        detectorView.setAge(age);
        detectorView.setSex(gender);
        tvDetectorTips.setText(R.string.str_detect_tips_start);
        tvDetectorTips.setTextColor(Color.parseColor("#99FFFFFF"));
        timerView.setProgress(0);
        imgScale.setRotation(0);
        tvHbr.setNumber(0);
        heartRange = detectorView.getHeartRange();
        // Logs each range from neighbouring boundaries. For example, boundaries 60, 80 and 100 log
        // range 1 as 60~80 and range 2 as 80~100.
        for (int i = 1; i < heartRange.length; i++) {
            Log.i("TAG", "第" + i + "区间：" + heartRange[i - 1] + "~" + heartRange[i]);
        }
        detectorView.setDetectorListener(new HBDetectorView.DetectorListener() {
            @Override
            public void onDetecting(int hbr) {
                // Readings within 5 s of startTime are dropped completely, and currentHbr is not
                // updated. With the 1.5 s start delay, the first reading that counts arrives about
                // 6.5 s after initDetector.
                if (System.currentTimeMillis() - startTime < 5 * 1000) {
                    return;
                }
                currentHbr = hbr;
                if (hbr > 0) {
                    if (step == 1) {
                        // The isRunning check starts the step timer on the first usable reading
                        // only; later readings while it runs do not restart it. It also starts it
                        // again after a timer was cancelled.
                        if (myTimer == null || !myTimer.isRunning()) {
                            startStep1();
                        }
                        // Whatever the callback rate, hbrList gains at most one value per second.
                        // These samples go to the finish screen in LabFinishModel.
                        if (System.currentTimeMillis() - lastRecordHbrTime > 1 * 1000) {
                            lastRecordHbrTime = System.currentTimeMillis();
                            hbrList.add(hbr);
                        }
                        try {
                            // Called on every positive reading in step 1, so the service gets the
                            // gender and the current rate each time. In step 2 the service gets no
                            // rate updates from here.
                            serviceLab.startHeartSound(gender);
                            serviceLab.setHbr(hbr);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                    } else if (step == 2) {
                        // In step 2 the countdown normally comes from MyTimer.onFinish. This
                        // starts it only when no step-2 timer is running when a reading arrives.
                        if (myTimer == null || !myTimer.isRunning()) {
                            startStep2();
                        }
                    }
                    // A positive reading moves the state to HAS_DATA, which brings back the
                    // headset icon and the step text and resumes a paused timer. A reading of 0
                    // leaves the state unchanged.
                    handleState(STATE_START_DETECT_HAS_DATA);
                }
                // The number on screen follows the reading only while the step-1 timer runs.
                // During step 2 it keeps the last value from step 1.
                if (myTimer != null && myTimer.isRunning() && step == 1) {
                    tvHbr.setNumber(hbr);
                }
            }

            @Override
            public void onDetectFail() {
                // Besides the UI reset in handleState, the song runnable and the per-second
                // samples are discarded. A retry rebuilds both from scratch.
                handleState(STATE_START_DETECT_FAIL);
                handler.removeCallbacks(runnable);
                lastRecordHbrTime = 0;
                hbrList.clear();
                try {
                    serviceLab.pause();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMoveFinger() {
                // A finger-move report pauses both the step timer, through the light-warning
                // state, and the service's playback. The next positive reading resumes the timer.
                handleState(STATE_START_DETECT_NEED_MORE_LIGHT);
                try {
                    serviceLab.pause();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCheckFace(float frame) {
                // Example: previous frame 100 and new frame 106 give a difference of 6, which
                // counts as low. Once more than 5 calls in a row are low, the preference is
                // written once per activity instance, and it takes effect at the next initView.
                float frameDiff = frame - lastFrame;
                Log.e("FenroRenOnDetecting", "Detect Frame:" + (int) frameDiff);
                lastFrame = frame;
                if (frameDiff < 10) {
                    lowFrameCount++;
                    if (lowFrameCount > 5) {
                        if (!hasEditEnableAnim) {
                            hasEditEnableAnim = true;
                            BaseApplicationLike.getInstance().sp.edit().putBoolean("lab.anim.enable", false).apply();
                        }
                    }
                } else {
                    lowFrameCount = 0;
                }
            }

            @Override
            public void onCheckTimeOut() {
                System.out.println("onCheckTimeOut");
                // A check time-out pauses the step timer and the service's playback without ending
                // the run. The next positive reading resumes the timer.
                handleState(STATE_START_DETECT_CHECK_TIME_OUT);
                try {
                    serviceLab.pause();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
        // After 3 s the rate panel replaces the initial image, and its heart animation plays only
        // when animations are enabled.
        Utils.delayLoad(3000, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                showView(layoutHbr, 300);
                if (animEnable) {
                    animHbr.playAnimation();
                }
                invisibleView(imgHbrInit, 300);
            }
        });
        // After 1.5 s all other playback and the alarm's timer music are paused and detection
        // starts. startTime is taken at this same moment, so the 5 s ignore window counts from
        // here.
        Utils.delayLoad(1500, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                MusicController.pauseAll(SoundLabDetectActivity.this);
                try {
                    serviceAlarm.pauseTimerMusic();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                startTime = System.currentTimeMillis();
                detectorView.startDetect();
            }
        });
    }

    private void startStep1() {
        // Cancelling first keeps a single live countdown. The new timer ticks every 200 ms, and
        // its constructor sets step to 1 because the duration equals STEP1_TIME.
        if (myTimer != null) {
            myTimer.cancel();
        }
        myTimer = new MyTimer(STEP1_TIME, 200);
        myTimer.start();
    }

    private void startStep2() {
        // Same pattern for the 60 s step. The constructor sets step to 2.
        if (myTimer != null) {
            myTimer.cancel();
        }
        myTimer = new MyTimer(STEP2_TIME, 200);
        myTimer.start();
    }

    public void onViewClicked() {
        // The back area behaves like the system back key, so both paths log the stop event.
        onBackPressed();
    }

    public void onClickAnyWhere() {
        // Taps on the panel do something only after a failure. Setting currentState to
        // START_DETECT first lets a later failure pass handleState's repeat check and tear the run
        // down again.
        if (currentState == STATE_START_DETECT_FAIL) {
            currentState = STATE_START_DETECT;
            detectorView.finishDetect();
            initDetector();
            layoutDwMusicBrainIcon.setVisibility(View.INVISIBLE);
            layoutDwMusicBrainIcon2.setVisibility(View.INVISIBLE);
            layoutDwMusicBrainIcon3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Logs the stop with the scene and the step reached (1, 2 or 3) before stopping detection
        // and closing.
        UMFactory.staticsEventBuilder(SoundLabDetectActivity.this, "lab_detect_stop_by_user_count").append("sceneType", String.valueOf(scene)).append("step", String.valueOf(step)).commit();
        detectorView.finishDetect();
        super.onBackPressed();
    }

    //提交当前检测结果
    private void postResult(final DetectorData detectorData) {
        // Without a reply from getMusic there is no lab id. Nothing is posted, and the label stays
        // on the posting text.
        if (labMusic == null) {
            return;
        }
        String url = FenroRenConfig.getReleaseServer(SoundLabDetectActivity.this) + "lab/music/result";
        Map<String, String> param = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        headers.put("ver", "1");
        param.put("lab_id", String.valueOf(labMusic.getLab_id()));
        param.put("scene_score", String.valueOf(1 == scene ? detectorData.getSleepNum() : detectorData.getFocusNum()));
        // Turns the mark into a band of 20, rounding up. A mark of 45 gives 3, 40 gives 2, and 0
        // gives 1; a positive multiple of 20 is divided exactly, so it is not bumped to the next
        // band.
        param.put("scene_status", String.valueOf(detectorData.getHbrMark() > 0 ? (detectorData.getHbrMark() % 20 == 0 ? detectorData.getHbrMark() / 20 : ((int) Math.floor(detectorData.getHbrMark() / 20) + 1)) : ((int) Math.floor(detectorData.getHbrMark() / 20) + 1)));
        // These after-session values pair with the _before values sent by getMusic at the end of
        // step 1.
        param.put("hbr_after", String.valueOf(currentHbr));
        param.put("hrv_after", String.valueOf(detectorData.getHrv()));
        param.put("peace_after", String.valueOf(detectorData.getPeace()));
        param.put("rmssd_after", String.valueOf(detectorData.getRmssd()));
        param.put("pnn50_after", String.valueOf(detectorData.getPnn50()));
        param.put("valid_after", String.valueOf(detectorData.getIsDataValid()));
        param.put("framerate_after", String.valueOf(detectorData.getFramerate()));
        param.put("keep_light_after", String.valueOf(detectorData.getKeepLightOnTime()));
        param.put("finger_remove_after", String.valueOf(detectorData.getFingerRemoveTimes()));
        Log.e("HBdetectorView", "DataValid:" + detectorData.getIsDataValid());
        // Form post signed by HttpUtils with header ver=1. On a network error or a status other
        // than 1, the tip and the label show the network-failure text and the screen stays open.
        HttpUtils.postFormDataAndSig(SoundLabDetectActivity.this, url, param, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showTipsShort(getStringRes(R.string.str_detect_step_net_fail));
                tvDetectorTips.setText(getStringRes(R.string.str_detect_step_net_fail));
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Only status 1 moves on. The panel fades out, and 1 s later the finish screen
                // gets a LabFinishModel built from the lab id, the scene score, the scene, the
                // songs, the last rate, the heart range, the mark and the per-second samples.
                if (1 == jsonResult.getStatus()) {
                    invisibleView(layoutLabDetect1, 300);
                    Utils.delayLoad(1000, new Observer<Long>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            int score = 1 == scene ? detectorData.getSleepNum() : detectorData.getFocusNum();
                            LabFinishModel labFinishModel = new LabFinishModel(labMusic.getLab_id(), score, scene, labMusic.getMusic_list(), currentHbr, detectorView.getHeartRange(), detectorData.getHbrMark(), hbrList);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("LabFinishModel", labFinishModel);
                            startActivity(new Intent(SoundLabDetectActivity.this, SoundLabFinishActivity.class).putExtras(bundle));
                            overridePendingTransition(R.anim.anim_activity_fade_in, R.anim.anim_activity_no_anim);
                            // Closing here runs the finish override below, which also stops the
                            // timer, the song runnable and the service's playback.
                            finish();
                        }
                    });
                } else {
                    showTipsShort(getStringRes(R.string.str_detect_step_net_fail));
                    tvDetectorTips.setText(getStringRes(R.string.str_detect_step_net_fail));
                }
            }
        });
    }

    @Override
    public void finish() {
        // Every close path stops the countdown and both runnables before the service is paused. A
        // timer tick or a queued song cannot touch the screen after it starts closing.
        if (myTimer != null) {
            myTimer.cancel();
        }
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(hideTipsRunnable);
        try {
            serviceLab.pause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Countdown for one step. Its duration decides the step: 30000 sets step 1, 60000 sets step 2,
     * and any other value leaves step unchanged.
     */
    private class MyTimer extends CountDownTimer2 {

        private long future;

        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Keeps the full duration because CountDownTimer2 reports only the remaining time, and
            // the dial needs the elapsed part.
            future = millisInFuture;
            if (millisInFuture == STEP1_TIME) {
                step = 1;
            }
            if (millisInFuture == STEP2_TIME) {
                step = 2;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The dial shows elapsed time: with 24000 ms left of 30000, the progress is 6000. The
            // scale icon turns by the progress-to-max ratio times 360 degrees.
            timerView.setMax(future);
            timerView.setProgress(future - millisUntilFinished);
            imgScale.setRotation(timerView.getProgress() / timerView.getMax() * 360);
        }

        @Override
        public void onFinish() {
            // The end of step 1 moves straight on to step 2. The dial is reset, and half a second
            // later the code rain starts and the 60 s timer begins.
            if (step == 1) {
                step = 2;
                showView(cycleCodeRain, 500);
                timerView.setProgress(0);
                imgScale.setRotation(0);
                tvDetectorTips.setText(R.string.str_detect_step_2);
                Utils.delayLoad(500, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (animEnable) {
                            animCodeRain.playAnimation();
                        }
                        animHbr.cancelAnimation();

                        startStep2();

                    }
                });
                // Step-1 data is sent now, while step 2 runs, so songs can be fetched and
                // downloaded before the result is posted. postResult needs the labMusic set by
                // this reply.
                getMusic(detectorView.getDetectorData());
                try {
                    serviceLab.setStep(2);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else if (step == 2) {
                // Step 3 marks the session as finished. A further onFinish matches neither branch,
                // and onBackPressed reports step 3.
                step = 3;
                detectorView.finishDetect();
                timerView.setProgress(timerView.getMax());
                imgScale.setRotation(0);
                if (animEnable) {
                    // With animations on, the result is posted only at the end of a chain. The
                    // code rain plays once without looping; when it ends the second rain plays;
                    // when that second rain starts, the step image slides down by dimen300px over
                    // 500 ms, and when it ends the service is reset and the post is sent.
                    animCodeRain.loop(false);
                    animCodeRain.playAnimation();
                    animCodeRain2.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            ObjectAnimator translate = ObjectAnimator.ofFloat(imgStep2, "TranslationY", 0, getResources().getDimensionPixelSize(R.dimen.dimen300px));
                            AnimatorSet animatorSet = new AnimatorSet();
                            animatorSet.playTogether(translate);
                            animatorSet.setDuration(500);
                            animatorSet.start();
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                            try {
                                // The service is paused and set back to step 1 before posting, so
                                // the service is back at step 1 if the user stays on this screen.
                                serviceLab.pause();
                                serviceLab.setStep(1);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            postResult(detectorView.getDetectorData());
                            tvDetectorTips.setText(R.string.str_detect_step_post_data);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                    animCodeRain.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animCodeRain.clearAnimation();
                            animCodeRain2.setVisibility(View.VISIBLE);
                            animCodeRain2.playAnimation();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                } else {
                    // With animations off, the same reset and post happen immediately, without
                    // waiting for the animation chain.
                    try {
                        serviceLab.pause();
                        serviceLab.setStep(1);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    postResult(detectorView.getDetectorData());
                    tvDetectorTips.setText(R.string.str_detect_step_post_data);
                }
            }
        }
    }

    /**
     * 检测等待的时候 异步获取音乐
     */
    private void getMusic(final DetectorData detectorData) {
        // Posts the data from the end of step 1 to the lab query endpoint. The reply decides which
        // songs are shown and played during step 2 and gives the lab id that postResult needs.
        String url = FenroRenConfig.getReleaseServer(SoundLabDetectActivity.this) + "lab/music/query";
        Map<String, String> param = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        param.put("scene", String.valueOf(scene));
        param.put("age", String.valueOf(age));
        param.put("sex", String.valueOf(getIntent().getIntExtra("sound.detect.gender", 1)));
        param.put("x", String.valueOf(detectorData.getX()));
        param.put("y", String.valueOf(detectorData.getY()));
        // Euclidean distance of the detector's x and y from the origin. For example, x 3 and y 4
        // send 5.0.
        param.put("distance", String.valueOf(Math.pow((Math.pow(detectorData.getX(), 2) + Math.pow(detectorData.getY(), 2)), 0.5)));
        param.put("libver", String.valueOf(detectorData.getVer()));
        param.put("hbr_before", String.valueOf(currentHbr));
        param.put("hrv_before", String.valueOf(detectorData.getHrv()));
        param.put("peace_before", String.valueOf(detectorData.getPeace()));
        param.put("rmssd_before", String.valueOf(detectorData.getRmssd()));
        param.put("pnn50_before", String.valueOf(detectorData.getPnn50()));
        param.put("valid_before", String.valueOf(detectorData.getIsDataValid()));
        param.put("framerate_before", String.valueOf(detectorData.getFramerate()));
        param.put("keep_light_before", String.valueOf(detectorData.getKeepLightOnTime()));
        param.put("finger_remove_before", String.valueOf(detectorData.getFingerRemoveTimes()));
        param.put("scene_score_before", String.valueOf(1 == scene ? detectorData.getSleepNum() : detectorData.getFocusNum()));
        // Same rounding-up band of 20 as in postResult: for example, a mark of 45 sends 3.
        param.put("scene_status_before", String.valueOf(detectorData.getHbrMark() > 0 ? (detectorData.getHbrMark() % 20 == 0 ? detectorData.getHbrMark() / 20 : ((int) Math.floor(detectorData.getHbrMark() / 20) + 1)) : ((int) Math.floor(detectorData.getHbrMark() / 20) + 1)));
        headers.put("ver", "1");

        HttpUtils.postFormDataAndSig(SoundLabDetectActivity.this, url, param, headers, new JsonResultSubscriber(this) {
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
                jsonResult.getStatus();
                // The data object is turned back into JSON and parsed as SoundLabGetMusic. A reply
                // with fewer than 3 songs still leaves labMusic set, so postResult will send a
                // result, but no songs are shown or played.
                labMusic = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), SoundLabGetMusic.class);
                if (labMusic == null || ListUtils.isEmpty(labMusic.getMusic_list()) || labMusic.getMusic_list().size() < 3) {
                    return;
                } else {

                    // processData keeps only songs already stored locally, so musicList may be
                    // shorter than the reply, or empty, in which case nothing is scheduled.
                    processData(labMusic);
                    if (musicList.size() > 0) {
                        // The state reset runs before any download, on the same local objects that
                        // are then played.
                        restoreModel(musicList);
                        List<DownLoadModel> downLoadModelList = new ArrayList<DownLoadModel>();
                        for (MusicPlusBrainListModel model : musicList) {
                            // Only songs whose file is missing are queued for download. The
                            // runnable still schedules all of them, whether or not their file is
                            // there yet.
                            if (!model.isExist()) {
                                downLoadModelList.add(new DownLoadModel(model.getTrueMusicUrl(), model.getRealPath(), model.getTrueEtag()));
                            }
                        }
                        if (!ListUtils.isEmpty(downLoadModelList)) {
                            downLoadMulti(downLoadModelList, musicList);
                        }
                        // The first song is shown and played 5 s later, then one more every 5 s.
                        // A retry after a failure starts again from the first song.
                        currentMusicPosition = 0;
                        handler.postDelayed(runnable, 5 * 1000);
                    }
                }
            }
        });
    }

    /**
     * 多个下载任务
     */
    private void downLoadMulti(final List<DownLoadModel> downLoadModelList, final RealmList<MusicPlusBrainListModel> musicPlusBrainListModels) {
        // On mobile data without the cellularDataDownload permission, a settings dialog is shown
        // instead of downloading. With no connection at all, or on Wi-Fi, the queue starts
        // directly.
        if (NetUtils.isConnected(SoundLabDetectActivity.this) && !NetUtils.isWifi(SoundLabDetectActivity.this) && !BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(SoundLabDetectActivity.this, new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    // After the user agrees, the flag is saved first, so the second call skips the
                    // dialog and starts the downloads.
                    downLoadMulti(downLoadModelList, musicPlusBrainListModels);
                }
            });
        } else {
            FileDownloadQueueSet queueSet = new FileDownloadQueueSet(new XinChaoFileDownloadListener(SoundLabDetectActivity.this, downLoadModelList) {
                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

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
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    // Runs once per file whose etag matched. Only when every song in the list
                    // exists is the realExist flag written in one Realm transaction, which usually
                    // happens on the last file to complete.
                    boolean allExit = true;
                    for (MusicPlusBrainListModel model : musicPlusBrainListModels) {
                        if (!model.isExist()) {
                            allExit = false;
                        }
                    }
                    if (allExit) {
                        realm.beginTransaction();
                        for (MusicPlusBrainListModel model : musicPlusBrainListModels) {
                            model.setRealExist(model.isExist());
                            realm.insertOrUpdate(model);
                        }
                        realm.commitTransaction();
                    }

                }

                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                    // An etag mismatch or a failed etag check only shows a toast. Other songs keep
                    // downloading, and the Realm write waits until every file exists.
                    Utils.showToast(SoundLabDetectActivity.this, getStringRes(R.string.str_tips_download_fail));
                }

                @Override
                public void checkEtagError(BaseDownloadTask task) {
                    Utils.showToast(SoundLabDetectActivity.this, getStringRes(R.string.str_tips_download_file_etag_fail));
                }

                @Override
                protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            });

            List<BaseDownloadTask> tasks = new ArrayList<>();
            for (DownLoadModel downLoadModel : downLoadModelList) {
                BaseDownloadTask task = FileDownloader.getImpl().create(downLoadModel.getUrl()).setPath(downLoadModel.getFileName());
                tasks.add(task);
            }

            // All files download in parallel, and each task gets one automatic retry before it
            // reports an error.
            queueSet.setAutoRetryTimes(1);
            queueSet.downloadTogether(tasks);
            queueSet.start();
        }
    }

    /**
     * 将状态为1的音乐恢复为0并标记需要同步，有改动时通知刷新列表
     */
    private void restoreModel(RealmList<MusicPlusBrainListModel> list) {
        // One transaction covers the whole list. Songs in item state 1 go back to 0 and are marked
        // for sync; songs in any other state are left untouched.
        realm.beginTransaction();
        boolean changed = false;
        for (MusicPlusBrainListModel model : list) {
            if (model.getItemState() == 1) {
                model.setItemState(0);
                model.setNeedSync(true);
                realm.insertOrUpdate(model);
                changed = true;
            }
        }
        realm.commitTransaction();
        if (changed) {
            // The reload event is posted only after the commit and only when something changed, so
            // listeners read the updated rows.
            OttoBus.getInstance().post("reloadBrainList");
        }
    }

    /**
     * 解析获得的音乐列表
     */
    private void processData(SoundLabGetMusic soundLabGetMusic) {
        // Rebuilds musicList in the reply's order and keeps only songs whose id already exists in
        // local Realm. Ids not stored locally are dropped.
        musicList.clear();
        for (SoundLabGetMusic.MusicListBean musicListBean : soundLabGetMusic.getMusic_list()) {
            if (realm.where(MusicPlusBrainListModel.class).equalTo("id", Integer.valueOf(musicListBean.getId())).findAll().size() > 0) {
                musicList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", Integer.valueOf(musicListBean.getId())).findFirst());
            }
        }
    }

    /**
     * 获取到的音乐列表，每5秒依次展示并播放一首，最多3首
     */
    private RealmList<MusicPlusBrainListModel> musicList = new RealmList<>();
    /**
     * The main-thread handler runs the song schedule and the tip hiding. finish, onDestroy and
     * onDetectFail remove its callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Index of the next song to show. getMusic sets it to 0 before scheduling, and the runnable
     * advances it.
     */
    private int currentMusicPosition = 0;

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // It stops after three songs or at the end of the list. With two songs, the runs at 5
            // s and 10 s show and play songs 1 and 2, and the run at 15 s returns without posting
            // again.
            if (currentMusicPosition == 3 || currentMusicPosition >= musicList.size()) {
                return;
            }

            // Positions 0, 1 and 2 map to slot types 1, 2 and 3. Each song is played with the last
            // play state kept by onMusicChange, which may be null.
            setMusic(currentMusicPosition + 1, musicList.get(currentMusicPosition));
            BrainMusicController.playBrainOneMusic(stateCurrent, musicList.get(currentMusicPosition));
            currentMusicPosition++;
            handler.postDelayed(runnable, 5 * 1000);
        }
    };


    /**
     * 敲定音乐
     */
    private void setMusic(int type, MusicPlusBrainListModel musicPlusBrainListModel) {
        // Type 1 fills the second icon slot, type 2 the first, and type 3 the third. Each slot
        // tints its ring with the song's colour string, which Color.parseColor rejects with an
        // exception if the format is not one it knows.
        switch (type) {
            case 1:
                layoutDwMusicBrainIcon2.setVisibility(View.VISIBLE);
                showAnim(layoutDwMusicBrainIcon2);
                imgCycleOutside2.setColorFilter(Color.parseColor(musicPlusBrainListModel.getColor_music_plus()));
                Glide.with(this).load(musicPlusBrainListModel.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(dwMusicBrainIcon2);
                dwMusicBrainIcon2.setColorFilter(Color.WHITE);
                break;
            case 2:
                layoutDwMusicBrainIcon.setVisibility(View.VISIBLE);
                showAnim(layoutDwMusicBrainIcon);
                imgCycleOutside.setColorFilter(Color.parseColor(musicPlusBrainListModel.getColor_music_plus()));
                Glide.with(this).load(musicPlusBrainListModel.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(dwMusicBrainIcon);
                dwMusicBrainIcon.setColorFilter(Color.WHITE);
                break;
            case 3:
                layoutDwMusicBrainIcon3.setVisibility(View.VISIBLE);
                showAnim(layoutDwMusicBrainIcon3);
                imgCycleOutside3.setColorFilter(Color.parseColor(musicPlusBrainListModel.getColor_music_plus()));
                Glide.with(this).load(musicPlusBrainListModel.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(dwMusicBrainIcon3);
                dwMusicBrainIcon3.setColorFilter(Color.WHITE);
                break;
        }
    }

    /**
     * 设置图片的过场动画，由0放大到1
     */
    private void showAnim(final View view) {
        // With animations on, the icon grows from zero to full size over 1 s. Otherwise it is set
        // straight to full size, so it is never left at a zero scale.
        if (animEnable) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();  //组合动画
            animatorSet.setDuration(1000);
            animatorSet.playTogether(scaleX, scaleY);  //设置动画
            animatorSet.start();
        } else {
            view.setScaleX(1);
            view.setScaleY(1);
        }
    }

    /**
     * 绑定音乐服务
     */
    public AIDL_MUSIC_LAB serviceLab;
    /**
     * serviceLab stays null until this connection reports in, and the detector and timer callbacks
     * call it directly.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceLab = AIDL_MUSIC_LAB.Stub.asInterface(iBinder);
        }
    };

    /**
     * 绑定闹钟的service
     */
    public AIDL_ALARM serviceAlarm;
    /**
     * serviceAlarm is used only at detection start, to pause the alarm's timer music.
     */
    private ServiceConnection connectionAlarm = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceAlarm = AIDL_ALARM.Stub.asInterface(iBinder);
        }
    };

    @Override
    protected void onResume() {
        // Both services are started as well as bound, so they keep running after onStop unbinds
        // them.
        super.onResume();
        Intent intent = new Intent(this, LabHeartSoundService.class);
        startService(intent);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
        Intent intentAlarm = new Intent(this, AlarmService.class);
        startService(intentAlarm);
        bindService(intentAlarm, connectionAlarm, Context.BIND_AUTO_CREATE);
    }

    /**
     * 当前的音乐
     */
    private PlayStateCurrent stateCurrent;

    @Override
    public void onMusicChange(PlayStateCurrent playStateCurrent) {
        // Keeps the current play state only for function types 2 and 5; any other type, or null,
        // clears it. The song runnable passes this value on when it plays a lab song.
        if (playStateCurrent != null && (playStateCurrent.getFuncType() == 2 || playStateCurrent.getFuncType() == 5)) {
            stateCurrent = playStateCurrent;
        } else stateCurrent = null;
    }

    @Override
    public void onDownloadState(List<DownloadState> list) {

    }

    @Override
    protected void onDestroy() {
        // Stops the timer, both runnables and detection before the view is torn down. Pending
        // callbacks cannot reach views after the activity is destroyed.
        if (myTimer != null) {
            myTimer.cancel();
        }
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(hideTipsRunnable);
        detectorView.finishDetect();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Unbinding a connection that is not bound throws in Android, so each unbind is wrapped
        // and failures are ignored. Detection also stops whenever the screen leaves view.
        super.onStop();
        try {
            unbindService(connection);
        } catch (Exception e) {

        }
        try {
            unbindService(connectionAlarm);
        } catch (Exception e) {

        }
        detectorView.finishDetect();
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress musicPlayProgress) {

    }
}
