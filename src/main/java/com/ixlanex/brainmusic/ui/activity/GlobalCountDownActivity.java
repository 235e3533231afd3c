/*
 * Hosts GlobalCountDownDialog inside a transparent activity that lives only while the timer dialog
 * is open. It reads the current timer from the music service connection. A Handler runnable then
 * pushes the remaining seconds into the dialog once a second and mirrors the deadline and duration
 * into the "digital_config" preferences, clearing both when time runs out or the timer is removed.
 * Dialog callbacks forward the chosen minutes, the on/off switch and the play mode to the service
 * controller and ListenTogetherManager. The playback callback restarts the ticker whenever the
 * service reports a new timer. Dismissing the dialog finishes the activity 300 ms later.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.Window;

import com.fenroren.commonlib.ExtensionCommon;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.utils.SPHelper;
import com.fenroren.commonlib.utils.ToastUtils;
import com.example.listentogethermodule.utils.ListenTogetherManager;
import com.zenvitor.xinchao.globallandscape.LifecycleEventManager;
import com.zentador.libcomusic.bean.CountDownInfo;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.dialog.GlobalCountDownDialog;
import com.ixlanex.brainmusic.utils.VibratorUtil;

/**
 * @desc 全局定时器
 */
public class GlobalCountDownActivity extends BaseActivity {
    private boolean isListenPortrait = false;//是否是听歌竖屏
    private final static int SECOND = 1000;
    private static final String SELECT_TIME = "adjust_timer";
    private static final String IS_LISTEN_PORTRAIT = "is.listen.portrait";

    /**
     * Created on the activity's thread. Calling removeCallbacksAndMessages(null) in onDestroy
     * drops every pending tick and delayed finish.
     */
    private final Handler handler = new Handler();
    /**
     * Wall-clock start of the timer in milliseconds, copied from CountDownInfo; secRunnable
     * combines it with duration to get the remaining time.
     */
    private long startTime;
    private long duration;

    private final Runnable secRunnable = new Runnable() {
        @Override
        public void run() {
            // For example, a duration of 900,000 ms started 10,500 ms ago gives (900,000 - 10,500)
            // / 1000 = 889 s. Integer division drops the partial second, and a negative result
            // after the deadline is clamped to 0.
            int currentSecond = (int) ((duration - (System.currentTimeMillis() - startTime)) / SECOND);
            if (currentSecond < 0) {
                currentSecond = 0;
            }
            // The dialog may not be attached yet or may already be gone, so it is looked up by tag
            // on every tick.
            if (getSupportFragmentManager().findFragmentByTag(SELECT_TIME) != null) {
                GlobalCountDownDialog fragmentByTag = (GlobalCountDownDialog) getSupportFragmentManager().findFragmentByTag(SELECT_TIME);
                if (fragmentByTag != null) {
                    fragmentByTag.setCurrentTime(currentSecond);
                }
            }

            // Reposting only while time remains lets the chain stop by itself; at zero the stored
            // deadline and duration are reset to 0.
            if (currentSecond > 0) {
                handler.postDelayed(this, SECOND);
            } else {
                new SPHelper("digital_config").putLongCommit("digital.countdown.target.timestamp", 0);
                new SPHelper("digital_config").putLongCommit("digital.countdown.duration", 0);
            }
        }
    };


    /**
     * Stores the switch state and the last chosen minutes, in a separate file from the
     * "digital_config" deadline values.
     */
    private final SPHelper spHelper = new SPHelper("player.count.down");

    private final PlaybackCallback playbackCallback = new PlaybackCallback() {
        @Override
        public void onPlayModeChanged(int pos) {
            PlaybackCallback.super.onPlayModeChanged(pos);
            // Keeps the dialog's mode selector in step with mode changes reported by the service.
            if (getSupportFragmentManager().findFragmentByTag(SELECT_TIME) != null) {
                GlobalCountDownDialog fragmentByTag = (GlobalCountDownDialog) getSupportFragmentManager().findFragmentByTag(SELECT_TIME);
                if (fragmentByTag != null) {
                    fragmentByTag.setSelectMode(pos);
                }
            }
        }

        @Override
        public void onMetadataChanged(MediaMetadata mediaMetadata) {

        }

        @Override
        public void onPlaybackStateChanged(PlaybackState state) {

        }

        @Override
        public void onCountDownChanged(CountDownInfo info) {
            SPHelper spHelper = new SPHelper("digital_config");
            // A positive duration means a timer is running. Its deadline is stored as start plus
            // duration, and the ticker restarts; removing callbacks first leaves only one chain of
            // ticks.
            if (info.duration > 0) {
                duration = info.duration;
                startTime = info.startTimeMillis;
                spHelper.putLongCommit("digital.countdown.target.timestamp", startTime + duration);
                spHelper.putLongCommit("digital.countdown.duration", duration);

                handler.removeCallbacks(secRunnable);
                handler.post(secRunnable);
            } else {
                // Zero or less means there is no timer, so ticking stops and the stored values are
                // cleared.
                handler.removeCallbacks(secRunnable);
                spHelper.putLongCommit("digital.countdown.target.timestamp", 0);
                spHelper.putLongCommit("digital.countdown.duration", 0);
            }
        }

    };
    /**
     * Result code sent when a switch to portrait closes the activity in listen-portrait mode.
     */
    private static final int FINISH_GLOBAL_LANDSCAPE = 1022;
    private final LifecycleEventManager.LandscapeOrPortraitListener mScreenDirectionListener = new LifecycleEventManager.LandscapeOrPortraitListener() {
        @Override
        public void onLandscape() {

        }

        @Override
        public void onPortrait() {
            setResult(FINISH_GLOBAL_LANDSCAPE);
            finish();
        }
    };

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_count_down;
    }

    @Override
    protected int initTheme() {
        return R.style.FenroRenThemeLight_Transparent;
    }

    @Override
    protected int darkTheme() {
        return R.style.FenroRenThemeDark_Transparent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉系统默认弹框背景
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The window setup above runs before this call because requestFeature has to come before
        // any content is placed on the window.
        super.onCreate(savedInstanceState);
        // The ticker may start before the dialog exists; secRunnable skips the dialog update until
        // it can be found.
        checkNeedStartCountDown();
        if (getIntent() != null) {
            // This is read before onStart, which uses it to decide whether to listen for
            // orientation changes.
            isListenPortrait = getIntent().getBooleanExtra(IS_LISTEN_PORTRAIT, false);
        }
        showDialog();
    }

    /**
     * When no timer is running, the switch is stored as off so a new dialog opens with it closed,
     * and the mirrored deadline and duration are set to 0.
     */
    private void checkNeedStartCountDown() {
        CountDownInfo countDownInfo = CoMusicServiceConnection.getInstance().getTimer();
        if (countDownInfo.duration > 0) {
            startTime = countDownInfo.startTimeMillis;
            duration = countDownInfo.duration;
            // 开始定时
            handler.removeCallbacks(secRunnable);
            handler.post(secRunnable);
        } else {
            spHelper.putBolCommit("player.count.down.is.open", false);
            new SPHelper("digital_config").putLongCommit("digital.countdown.target.timestamp", 0);
            new SPHelper("digital_config").putLongCommit("digital.countdown.duration", 0);
        }
    }

    private void showDialog() {
        GlobalCountDownDialog fragmentByTag = (GlobalCountDownDialog) getSupportFragmentManager().findFragmentByTag(SELECT_TIME);
        // A dialog already present under the tag keeps its arguments and is not shown again; only
        // a new one gets arguments and a show call.
        boolean isNewDialog = fragmentByTag == null;
        if (isNewDialog) {
            int select_time = (int) spHelper.getLong("player.count.down.choose.time");
            fragmentByTag = new GlobalCountDownDialog();

            Bundle bundle = new Bundle();
            bundle.putBoolean("is.open.switch", spHelper.getBol("player.count.down.is.open", false));
            // A missing stored choice reads as 0 and falls back to 15.
            bundle.putInt("count.down.time", select_time == 0 ? 15 : select_time);
            int bottomPaddingHeight = 0;
            // Bottom padding is 0 in listen-portrait mode, 34 otherwise, and 60 on fold devices.
            if (!isListenPortrait) {
                bottomPaddingHeight = 34;
                if (ExtensionCommon.isFoldDevice(GlobalCountDownActivity.this)) {
                    bottomPaddingHeight = 60;
                }
            }
            bundle.putInt("bottom.padding", bottomPaddingHeight);
            fragmentByTag.setArguments(bundle);
        }
            // Listeners are attached on both paths so that a dialog found by tag also reports to
            // this activity instance.
            fragmentByTag.setOnSetCountDownListener(new GlobalCountDownDialog.OnSetCountDownListener() {
                //选择
                @Override
                public void selectTime(int time) {
                    spHelper.putLongCommit("player.count.down.choose.time", time);

                    CoMusicServiceConnection.CoMediaController mediaController = CoMusicServiceConnection.getInstance().getController();
                    // The controller receives milliseconds and ListenTogetherManager receives
                    // seconds, so 30 minutes becomes 1,800,000 and 1800.
                    long startTime = time * 60 * 1000L;
                    int duration = time * 60;
                    mediaController.setTimer(startTime);
                    ListenTogetherManager.getInstance().setTimer(duration);
                }

                //开启关闭
                @Override
                public void openOrClose(boolean isOpen) {
                    spHelper.putBolCommit("player.count.down.is.open", isOpen);
                    if (!isOpen) {
                        // Closing drops every pending handler message and passes -1 to both the
                        // controller and ListenTogetherManager.
                        handler.removeCallbacks(secRunnable);
                        handler.removeCallbacksAndMessages(null);
                        CoMusicServiceConnection.getInstance().getController().setTimer(-1);
                        ListenTogetherManager.getInstance().setTimer(-1);
                    } else {
                        // Play modes other than 1 and 3 are left unchanged.
                        int playMode = CoMusicServiceConnection.getInstance().getPlayMode();
                        //播放完停止到播单曲循环
                        if (playMode == 1) {
                            CoMusicServiceConnection.getInstance().getController().setPlayMode(2);
                        } else if (playMode == 3) {
                            //播放完停止到列表循环
                            CoMusicServiceConnection.getInstance().getController().setPlayMode(4);
                        }
                    }
                }

                //设置播放模式
                @Override
                public void selectMode(int pos) {
                    VibratorUtil.vibratorShort(GlobalCountDownActivity.this);
                    CoMusicServiceConnection.getInstance().getController().setPlayMode(pos);
                    showToastByMode(pos);
                }
            });
            // Finishing waits 300 ms after dismissal; if the activity is destroyed first, the
            // posted finish is removed in onDestroy.
            fragmentByTag.setOnDismissListener((DialogInterface d) -> handler.postDelayed(this::finish, 300));
            if (isNewDialog) {
                fragmentByTag.show(getSupportFragmentManager(), SELECT_TIME);
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消周期事件
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and removing in onStop means timer and mode updates arrive only while
        // the activity is started.
        CoMusicServiceConnection.getInstance().addListener(playbackCallback);
        if (isListenPortrait) {
            LifecycleEventManager.getInstance().addLandscapeOrPortraitListener(mScreenDirectionListener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CoMusicServiceConnection.getInstance().removeListener(playbackCallback);
        if (isListenPortrait) {
            LifecycleEventManager.getInstance().removeLandscapeOrPortraitListener(mScreenDirectionListener);
        }
    }

    /**
     * Maps the play-mode codes used above to toast labels; mode 1 and any unknown value share the
     * default label.
     */
    private void showToastByMode(int pos) {
        switch (pos) {
            case 4:
                ToastUtils.showTopMsg("列表循环");
                break;
            case 2:
                ToastUtils.showTopMsg("单曲循环");
                break;
            case 5:
                ToastUtils.showTopMsg("随机播放");
                break;
            case 3:
                ToastUtils.showTopMsg("列表一次");
                break;
            default:
                ToastUtils.showTopMsg("单曲一次");
                break;
        }
    }
}
