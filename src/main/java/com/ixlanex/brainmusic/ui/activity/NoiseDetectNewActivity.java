/*
 * Runs a timed microphone measurement on a background thread and drives the screen from the UI
 * thread. The start button goes through the RECORD_AUDIO permission into startDetect, which raises
 * the volatile detecting flag and starts a thread running record; record reads one second of 8 kHz
 * 16-bit mono audio at a time, turns it into a decibel figure with decibel, and posts each value
 * to onSecondMeasured. When all seconds are read it posts onDetectFinish, which averages them and
 * asks the server for a masking sound to loop. Clearing detecting (stopDetect, showFail,
 * onDestroy) tells the thread to stop, and the per-second and finish posts check it before
 * touching the screen.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.view.NoiseDetectPlayerStateView;
import com.priteza.fenroren.library.base.ARouterPaths;
import com.priteza.fenroren.library.base.InterFacePath;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.view.Bezier3;
import com.priteza.fenroren.library.view.CircleRateView;
import com.priteza.fenroren.library.view.CircleView;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.PolylineView;
import com.priteza.fenroren.library.view.ScaleTimerView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.enums.NoiseDetectMode;
import com.ixlanex.brainmusic.model.NoiseDetectMusic;
import com.ixlanex.brainmusic.view.NoiseDetectModeChooseButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Noise detection screen: the user picks a scene (sleep or attention) and a mode, then the
 * microphone level is sampled once a second for DETECT_SECONDS; the decibel curve and the average
 * are shown at the end, and the masking sound the server picks for the scene and the average level
 * (dnr/music) plays in a loop at its volume. Deep mode stays locked for non-VIP members until the unlock screen
 * (NoiseDetectUnlockNewActivity) reports it unlocked.
 */
public class NoiseDetectNewActivity extends BaseHandlerActivity {

    /**
     * Scene values are sent unchanged as the "scene" parameter of the masking-sound request.
     */
    public static final int SCENE_SLEEP = 1;
    public static final int SCENE_ATTENTION = 2;

    private static final int DETECT_SECONDS = 30;
    /**
     * Samples per second; the read buffer holds exactly SAMPLE_RATE samples, so one full buffer is
     * one second of audio.
     */
    private static final int SAMPLE_RATE = 8000;
    /**
     * Request codes used to tell the permission reply and the unlock screen's result apart.
     */
    private static final int REQUEST_RECORD_AUDIO = 31;
    private static final int REQUEST_UNLOCK_DEEP = 32;

    MyImageView imgTitleBack;
    TextView tvTitleBackText;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    TextView tvSelectMusicNext;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvSelectScene;
    IconTextView iconSleep;
    TextView tvSleep;
    LinearLayout layoutSleep;
    IconTextView iconAttention;
    TextView tvAttention;
    LinearLayout layoutAttention;
    RelativeLayout layoutStartSelectChoice;
    PolylineView viewPolyLine;
    View viewPolyLineCover;
    MyImageView imgCospaceIntro;
    TextView tvDetectingNoise;
    IconTextView icon1;
    IconTextView icon2;
    IconTextView icon22;
    IconTextView icon3;
    IconTextView icon33;
    RelativeLayout layoutRouteView;
    CircleRateView rateView;
    CircleView viewCircleLarge;
    Bezier3 bezier;
    Bezier3 bezierAlpha;
    TextView tvPlayTime;
    TextView tvPlayTimeMinuteTail;
    TextView tvPlayTimeSecond;
    LinearLayout layoutPlayTime;
    CircleView viewCircleMiddle;
    CircleView viewCircleLittle;
    RelativeLayout layoutDetectMeter;
    RelativeLayout layoutDetectRate;
    ScaleTimerView timerView;
    Bezier3 bezierCoolDown;
    Bezier3 bezierAlphaCoolDown;
    TextView tvCoolDownTime;
    TextView tvCoolDownMinuteTail;
    TextView tvCoolDownSecond;
    LinearLayout layoutCoolDownTime;
    TextView tvCoolDownTips;
    TextView tvCoolDownJumpVip;
    RelativeLayout layoutCoolDown;
    TextView tvCloseIntro;
    View vIntroCircle;
    View vModeChooseBar;
    NoiseDetectModeChooseButton vBasicModeBtn;
    NoiseDetectModeChooseButton vSleepModeBtn;
    NoiseDetectModeChooseButton vDeepModeBtn;
    NoiseDetectPlayerStateView vPlayerStateView;
    View vBottomAreaBg;
    TextView tvIntro;
    CircleView viewCircleMiddleIntro;
    CircleView viewCircleLittleIntro;
    Bezier3 bezierIntro;
    Bezier3 bezierAlphaIntro;
    RelativeLayout layoutBezierIntro;
    TextView tvCospaceIntroTitle;
    RelativeLayout bgDetectIntro;
    MyImageView imgWave;
    MyImageView imgCospace;
    TextView tvDetectFinish;
    TextView tvMoreSetting;
    LinearLayout layoutFinishButtonBoard;
    TextView tvDetectFailTips;
    TextView tvTryAgain;
    RelativeLayout root;
    LinearLayout layoutNoiseDetectTips;
    TextView tvDb;
    LinearLayout layoutDb;
    TextView tvDbTail;
    MyImageView imgAxis;
    View layoutBgCover;
    MyImageView imgFinishCloud;
    RelativeLayout layoutRateViewAndPointer;
    IconTextView iconPointer;

    /**
     * Scene and mode are replaced only through chooseScene and chooseMode, which also update the
     * selection state of their views.
     */
    private int scene = SCENE_SLEEP;
    private NoiseDetectMode mode = NoiseDetectMode.BASIC;
    /**
     * Decibel value of every second measured so far in the running (or last) detection.
     */
    private final List<Integer> dbList = new ArrayList<>();
    /**
     * Written on the UI thread and read by the detect thread in every loop test, so it must stay
     * volatile for a stop to be seen there.
     */
    private volatile boolean detecting;
    private Thread detectThread;
    /**
     * The masking sound playing after a detection (null when none).
     */
    private MediaPlayer maskingPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As on the unlock screen beside it: the theme is set before the layout is inflated.
        if (BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false)) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_noise_detect_new);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitleTitle.setText("噪音检测");
        vBasicModeBtn.bindData(NoiseDetectMode.BASIC);
        vSleepModeBtn.bindData(NoiseDetectMode.SLEEP);
        vDeepModeBtn.bindData(NoiseDetectMode.DEEP);
        // Non-VIP members see the deep button locked until onActivityResult unlocks it.
        vDeepModeBtn.setLock(!BaseApplicationLike.getInstance().isVip());
        // Deep mode starts chosen only when the member is VIP and the stored default says deep;
        // any other combination starts in basic mode.
        if (!BaseApplicationLike.getInstance().isVip()
                || !BaseApplicationLike.getInstance().sp.getBoolean("noise.detect.default.is.deep", false)) {
            chooseMode(NoiseDetectMode.BASIC);
        } else {
            chooseMode(NoiseDetectMode.DEEP);
        }
        chooseScene(SCENE_SLEEP);
        vPlayerStateView.noneState();
        layoutDetectMeter.setVisibility(View.GONE);
        layoutFinishButtonBoard.setVisibility(View.GONE);
        tvDetectFailTips.setVisibility(View.GONE);
        tvTryAgain.setVisibility(View.GONE);
        layoutCoolDown.setVisibility(View.GONE);
        // The intro overlay shows with its animation until onClickCloseIntro stores this flag.
        if (BaseApplicationLike.getInstance().sp.getBoolean("noise.detect.intro.closed", false)) {
            bgDetectIntro.setVisibility(View.GONE);
        } else {
            bezierIntro.startAnim();
            bezierAlphaIntro.startAnim();
        }
    }

    @Override
    protected void setListener() {
        NoiseDetectModeChooseButton.OnChooseCallback callback = new NoiseDetectModeChooseButton.OnChooseCallback() {
            @Override
            public void onChooseMode(NoiseDetectMode chosen, boolean isLock, boolean isLimitFree) {
                chooseMode(chosen);
            }

            @Override
            public void onClickLock(NoiseDetectMode locked) {
                Intent intent = new Intent(NoiseDetectNewActivity.this, NoiseDetectUnlockNewActivity.class);
                // This flag asks the unlock screen to show its price board; the same request code
                // is used by onClickMoreSetting without it.
                intent.putExtra("showPriceBoard", true);
                startActivityForResult(intent, REQUEST_UNLOCK_DEEP);
            }
        };
        vBasicModeBtn.setOnChooseCallback(callback);
        vSleepModeBtn.setOnChooseCallback(callback);
        vDeepModeBtn.setOnChooseCallback(callback);
    }

    @Override
    protected void handler(int what) {

    }

    private void chooseMode(NoiseDetectMode chosen) {
        mode = chosen;
        vBasicModeBtn.setChoose(chosen == NoiseDetectMode.BASIC);
        vSleepModeBtn.setChoose(chosen == NoiseDetectMode.SLEEP);
        vDeepModeBtn.setChoose(chosen == NoiseDetectMode.DEEP);
    }

    private void chooseScene(int chosen) {
        scene = chosen;
        layoutSleep.setSelected(chosen == SCENE_SLEEP);
        layoutAttention.setSelected(chosen == SCENE_ATTENTION);
        tvSelectScene.setText(chosen == SCENE_SLEEP ? tvSleep.getText() : tvAttention.getText());
    }

    public void onClickBack() {
        finish();
    }

    /**
     * The start button: checks the microphone permission, then starts a detection.
     */
    public void onClickIntro() {
        // Without the permission, the request is made and detection waits for
        // onRequestPermissionsResult to start it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_RECORD_AUDIO);
            return;
        }
        startDetect();
    }

    public void onClickSleepOrAttention(View view) {
        // The scene is frozen while measuring, so the scene sent with the average always matches
        // the one measured.
        if (detecting) {
            return;
        }
        // Any view other than the attention layout selects the sleep scene.
        chooseScene(view.getId() == R.id.layout_attention ? SCENE_ATTENTION : SCENE_SLEEP);
    }

    public void onClickCoolDownJumpVip() {
        ARouter.getInstance().build(ARouterPaths.VIP_MAIN).navigation(this);
    }

    public void onClickCloseIntro() {
        bezierIntro.clearAnim();
        bezierAlphaIntro.clearAnim();
        hideView(bgDetectIntro, 300);
        // Persisting the flag makes initView hide the intro on every later visit.
        BaseApplicationLike.getInstance().sp.edit().putBoolean("noise.detect.intro.closed", true).apply();
    }

    public void onClickMoreSetting() {
        // Same request code as the lock tap, so returning from here with RESULT_OK can also unlock
        // deep mode.
        startActivityForResult(new Intent(this, NoiseDetectUnlockNewActivity.class), REQUEST_UNLOCK_DEEP);
    }

    public void onClickTryAgain() {
        tvDetectFailTips.setVisibility(View.GONE);
        tvTryAgain.setVisibility(View.GONE);
        onClickIntro();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_RECORD_AUDIO) {
            return;
        }
        // An empty grantResults array, as when the request is interrupted, is treated as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startDetect();
        } else {
            showFail("需要麦克风权限才能检测环境噪音");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UNLOCK_DEEP && resultCode == RESULT_OK) {
            // The unlock screen stores true only when deep mode is bought or the member is VIP.
            boolean deep = BaseApplicationLike.getInstance().sp.getBoolean("noise.detect.default.is.deep", false);
            if (deep) {
                vDeepModeBtn.setLock(false);
                chooseMode(NoiseDetectMode.DEEP);
            }
        }
    }

    private void startDetect() {
        // Guards against a second thread being started while one is still measuring.
        if (detecting) {
            return;
        }
        // the microphone should hear the room, not the masking sound
        stopMasking();
        // The list and curve are cleared so the new run's average and points hold only its own
        // seconds.
        dbList.clear();
        viewPolyLine.removeAllPoint();
        layoutStartSelectChoice.setVisibility(View.GONE);
        layoutFinishButtonBoard.setVisibility(View.GONE);
        layoutDetectMeter.setVisibility(View.VISIBLE);
        tvDetectingNoise.setText("正在检测" + mode.getName() + "环境噪音...");
        timerView.setMax(DETECT_SECONDS);
        timerView.setProgress(0);
        rateView.startAnim();
        bezier.startAnim();
        bezierAlpha.startAnim();
        // Raised before the thread starts, so the loop's first check of detecting already sees
        // true.
        detecting = true;
        detectThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, "noise-detect");
        detectThread.start();
    }

    /**
     * Runs on the detect thread: one decibel value a second until DETECT_SECONDS are measured or
     * the detection is stopped.
     */
    private void record() {
        // Returns a negative error code when the device cannot record in this format, which is
        // turned into a failure below.
        int minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = null;
        try {
            if (minBuffer <= 0) {
                throw new IllegalStateException("no audio input");
            }
            // The buffer is at least SAMPLE_RATE * 2 bytes, 16000 bytes, one second of 16-bit mono
            // audio.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(minBuffer, SAMPLE_RATE * 2));
            // An AudioRecord that failed to initialise is not usable, so it is reported as a
            // failure instead of being started.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("audio input not initialized");
            }
            audioRecord.startRecording();
            short[] buffer = new short[SAMPLE_RATE];
            for (int second = 1; second <= DETECT_SECONDS && detecting; second++) {
                int read = 0;
                // A single read can return fewer samples than asked, so reads repeat until the
                // second's buffer is full or detection stops.
                while (read < buffer.length && detecting) {
                    int n = audioRecord.read(buffer, read, buffer.length - read);
                    // Zero or a negative error code means no audio is coming; it ends the run
                    // through the catch below.
                    if (n <= 0) {
                        throw new IllegalStateException("audio read failed: " + n);
                    }
                    read += n;
                }
                // If detection stopped mid-second only the samples read so far are measured, and
                // onSecondMeasured then drops the value because detecting is false.
                final int db = decibel(buffer, read);
                // A final copy of the loop counter is needed for the Runnable to capture it.
                final int elapsed = second;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onSecondMeasured(elapsed, db);
                    }
                });
            }
            // Captured before posting: if the run was stopped, the finish step is skipped and the
            // screen stays as stopDetect or showFail left it.
            final boolean finished = detecting;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (finished) {
                        onDetectFinish();
                    }
                }
            });
        } catch (final Exception e) {
            // Any failure, including a failed start or read, leaves the screen in the fail state
            // with the try-again button.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showFail("检测失败，请检查麦克风后重试");
                }
            });
        } finally {
            if (audioRecord != null) {
                try {
                    // stop throws IllegalStateException when recording never started, as after a
                    // failed initialisation; it is ignored so release still runs.
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
            }
        }
    }

    /**
     * Level of 16-bit samples in decibels (20·log10 of the root mean square; silence gives 0).
     */
    static int decibel(short[] samples, int count) {
        // No samples gives 0 rather than dividing by zero.
        if (count <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < count; i++) {
            // Each square is taken as a double so the sum over 8000 samples cannot overflow an
            // int.
            sum += (double) samples[i] * samples[i];
        }
        double rms = Math.sqrt(sum / count);
        // The level is relative to an amplitude of 1 and floored at 0: an RMS of 100 gives 40, a
        // constant full-scale 32767 gives about 90.3, rounded to 90, and an RMS below 1 gives 0
        // rather than a negative or infinite value.
        return rms < 1 ? 0 : (int) Math.round(20 * Math.log10(rms));
    }

    private void onSecondMeasured(int second, int db) {
        // Drops values posted after the run was stopped, so a stopped run's list does not grow.
        if (!detecting) {
            return;
        }
        dbList.add(db);
        tvDb.setText(String.valueOf(db));
        // The curve keeps one point per second of the whole detection (its point count is fixed once
        // set); seconds still to come stay at zero.
        List<Integer> points = new ArrayList<>(dbList);
        while (points.size() < DETECT_SECONDS) {
            points.add(0);
        }
        viewPolyLine.setPointList(points);
        // The timer moves to the number of seconds measured so far.
        timerView.setProgressAnim(second);
        // The remaining time is split into minutes and seconds: after second 12 there are 18 left,
        // shown as 0 and 18.
        int left = DETECT_SECONDS - second;
        tvPlayTime.setText(String.valueOf(left / 60));
        tvPlayTimeSecond.setText(String.valueOf(left % 60));
    }

    private void onDetectFinish() {
        // Stops the animations and clears detecting before the results are shown, so late posts
        // are ignored.
        stopDetect();
        int sum = 0;
        int max = 0;
        for (int db : dbList) {
            sum += db;
            max = Math.max(max, db);
        }
        // Integer division with a 0 result for no seconds: 40, 41 and 44 dB sum to 125 and average
        // 41; max starts at 0, so it never goes below 0.
        int avg = dbList.isEmpty() ? 0 : sum / dbList.size();
        tvDetectFinish.setText("平均噪音 " + avg + "dB，最高 " + max + "dB");
        layoutFinishButtonBoard.setVisibility(View.VISIBLE);
        layoutStartSelectChoice.setVisibility(View.VISIBLE);
        loadMaskingMusic(avg);
    }

    /**
     * Asks the server for the masking sound that suits the scene and the room's average level.
     */
    private void loadMaskingMusic(int db) {
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("scene", String.valueOf(scene));
        params.put("db", String.valueOf(db));
        // Request headers are sent alongside the parameters.
        headers.put("ver", "1");
        HttpUtils.getByMap(this, FenroRenConfig.getUrl(this, InterFacePath.DETECT_NOISE_MUSIC_GET), params, headers,
                new JsonResultSubscriber(this) {
                    @Override
                    public void onNext(JsonResult result) {
                        super.onNext(result);
                        // Ignores the reply unless its status is 1, the screen is still open and
                        // no new detection has begun, so no sound starts playing into a running
                        // measurement.
                        if (result == null || result.getStatus() != 1 || isFinishing() || detecting) {
                            return;
                        }
                        // The reply's data is serialised back to JSON and parsed as
                        // NoiseDetectMusic; a missing or empty music URL plays nothing.
                        NoiseDetectMusic music = JSON.parseObject(JSON.toJSONString(result.getData()), NoiseDetectMusic.class);
                        if (music != null && !TextUtils.isEmpty(music.getMusicurl())) {
                            playMasking(music);
                        }
                    }
                });
    }

    private void playMasking(NoiseDetectMusic music) {
        // Any sound still playing is released first, so only one masking player exists at a time.
        stopMasking();
        MediaPlayer player = new MediaPlayer();
        try {
            // A source that cannot be set releases the new player and leaves no sound playing.
            player.setDataSource(music.getMusicurl());
        } catch (IOException e) {
            e.printStackTrace();
            player.release();
            return;
        }
        player.setLooping(true);
        // The same value is applied to the left and right channels.
        player.setVolume(music.getMusic_volume(), music.getMusic_volume());
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // Preparing asynchronously keeps the network load off the UI thread; playback starts in
        // onPrepared.
        player.prepareAsync();
        // Stored before it is prepared, so stopMasking can release a player that is still
        // preparing.
        maskingPlayer = player;
    }

    private void stopMasking() {
        if (maskingPlayer != null) {
            // Released without stopping first; the field is cleared so a later call does nothing.
            maskingPlayer.release();
            maskingPlayer = null;
        }
    }

    private void showFail(String tips) {
        // Clears detecting so the detect thread, if still running, ends without posting a finish.
        stopDetect();
        layoutDetectMeter.setVisibility(View.GONE);
        layoutStartSelectChoice.setVisibility(View.VISIBLE);
        tvDetectFailTips.setText(tips);
        tvDetectFailTips.setVisibility(View.VISIBLE);
        tvTryAgain.setVisibility(View.VISIBLE);
    }

    private void stopDetect() {
        // The one flag the detect thread and the posted steps check; the three animations are
        // cleared with it.
        detecting = false;
        rateView.clearAnim();
        bezier.clearAnim();
        bezierAlpha.clearAnim();
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag lets the read loop end and makes its later posts do nothing; the
        // thread is also interrupted and any masking sound released.
        detecting = false;
        if (detectThread != null) {
            detectThread.interrupt();
        }
        stopMasking();
        super.onDestroy();
    }
}
