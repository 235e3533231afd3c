/*
 * Shows a full-screen panel that sets a sleep timer which stops playback, and keeps the panel in
 * step with the music controller's countdown. When initView runs, it registers the panel
 * callbacks, sets a 1-minute to 8-hour range and then loads the controller's current timer state.
 * Drag-stop events go through a one-second throttled stream that saves the chosen seconds, applies
 * them if the timer is on and shows a toast. The toggle switches the controller's timer on or off.
 * Progress callbacks from MusicActivity redraw the countdown, using the drag flags so they do not
 * fight a finger on the slider.
 */
package com.ixlanex.brainmusic.view.player;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Pair;

import butterknife.ButterKnife;

import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicActivity;
import com.ixlanex.brainmusic.view.wiget.TimerClosePanel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PlayerTimerCloseActivity extends MusicActivity {

    private static final String TAG = PlayerTimerCloseActivity.class.getSimpleName();

    /**
     * Assigned by the generated view binder when onCreate calls ButterKnife.bind, so it is null
     * before that.
     */
    TimerClosePanel vTimerClosePanel;

    /**
     * Holds the throttled drag-stop subscription so onDestroy can drop it together with the panel
     * callback it registered.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * True between start and stop of a touch on the panel; onProgressChange ignores every tick
     * while it is set.
     */
    private boolean isDraging;

    /**
     * Set when a drag ends and cleared once a countdown tick lands near the dropped value, so a
     * stale tick cannot snap the slider back.
     */
    private boolean isLastDragEnd;

    /**
     * The slider value at the end of the last drag, in milliseconds (seconds times 1000).
     */
    private long mDragEndProgressMillis;

    /**
     * Last accepted countdown value in milliseconds; zero means no value is recorded yet, so the
     * next tick is shown without a jump check.
     */
    private long mPreCountDownProgressMillis;

    @Override protected void handler(int msgWhat) {

    }

    @Override protected void setListener() {

    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is switched after super.onCreate but before setContentView, so the inflated
        // layout picks up the dark or light transparent style.
        if (customTheme()) {
            setTheme(DarkThemeUtils.isDark() ? darkThemeTransparent() : initThemeTransparent());
        }
        setContentView(R.layout.layout_player_timer_close);
        ButterKnife.bind(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Disposing ends the throttled stream so its subscriber stops touching the panel once the
        // activity is gone.
        if (!mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @Override public void finish() {
        super.finish();
        // Replaces the default exit transition with the fade-out resource each time the activity
        // finishes.
        overridePendingTransition(R.anim.anim_activity_no_anim,
                R.anim.anim_tag_list_activity_fade_out2);
    }

    public void onClickBg() {
        finish();
    }

    /**
     * Only CountDown mode redraws. In other modes a zero tick returns early and any other tick
     * reaches no branch, so nothing changes.
     */
    @Override public void onProgressChange(MusicPlayProgress playProgress) {

        if (isDraging) return;

        // The timer progress is narrowed to int milliseconds; 8 hours is 28,800,000 ms, well
        // inside int range.
        int progressMillis = (int) playProgress.getTimerProgress();

        boolean countDown = vTimerClosePanel.getMode() == TimerClosePanel.Mode.CountDown;
        if (!countDown && progressMillis == 0) return;

        if (countDown) {
            logd("A => -----------------");
            if (isLastDragEnd) {
                // 上一次拖拽刚结束
                long diff = Math.abs(progressMillis - mDragEndProgressMillis);
                logd("拽托后 diff = " + diff);
                if (diff <= 1500) {
                    // 与拖拽结束时的值相差不超过 1.5s 时才更新，并清除拖拽结束的标记
                    vTimerClosePanel.setCurrent(progressMillis / 1000);
                    isLastDragEnd = false;
                    mPreCountDownProgressMillis = 0;
                }
            } else {
                // 若倒记录不为 0，则表示已经有倒记录了
                boolean needToUpdate = true;
                // Example: with 60000 recorded, a tick of 59000 (diff 1000) is shown. A tick of
                // 30000 (diff 30000) is only recorded, and a following 29000 is then shown, so a
                // single jump needs one confirming tick.
                if (mPreCountDownProgressMillis != 0) {
                    long diff = Math.abs(progressMillis - mPreCountDownProgressMillis);
                    logd("倒计时 diff = " + diff);
                    if (diff > 1500) {
                        // 相差超过 1.5s 时不更新显示，只更新倒记录
                        mPreCountDownProgressMillis = progressMillis;
                        needToUpdate = false;
                    }
                }
                if (needToUpdate) {
                    logd("每秒更新的时间戳 = " + playProgress.getTimerProgress() +
                            "，格式化：" +
                            Utils.getTimeString(playProgress.getTimerProgress()));
                    vTimerClosePanel.setCurrent(progressMillis / 1000);
                    mPreCountDownProgressMillis = progressMillis;
                }
            }
        }
    }

    @Override public void onMusicChange(PlayStateCurrent current) {

    }

    @Override public void onDownloadState(List<DownloadState> stateList) {

    }

    @Override protected void initView() {

        StatusBarUtil.setTranslucent(this, 0);
        // The first panel callback feeds drag-stop events into an Observable. throttleLast passes
        // on only the newest event in each 1000 ms window. It emits on a background scheduler, so
        // observeOn brings the result back to the main thread before the panel and preferences are
        // touched.
        mCompositeDisposable.add(Observable.create(new ObservableOnSubscribe<Pair<TimerClosePanel.Mode, Integer>>() {
            @Override
            public void subscribe(ObservableEmitter<Pair<TimerClosePanel.Mode, Integer>> emitter) throws Throwable {
                vTimerClosePanel.addCallback(new TimerClosePanel.Callback() {
                    @Override public void onStopTrackingTouch(TimerClosePanel.Mode mode, int current, boolean isUserDraging) {
                        super.onStopTrackingTouch(mode, current, isUserDraging);
                        emitter.onNext(new Pair<>(mode, current));
                    }
                });
            }
        })
        .throttleLast(1000, TimeUnit.MILLISECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Pair<TimerClosePanel.Mode, Integer>>() {
            @Override public void accept(Pair<TimerClosePanel.Mode, Integer> event) throws Throwable {
                Integer timeSec = event.second;

                // Example: 1500 seconds becomes 1,500,000 ms, which formatTime renders as 25 with
                // the minute suffix.
                int curTargetStopTimerMillis = timeSec * 1000;

                String tag = formatTime(curTargetStopTimerMillis);

                // The chosen value is saved even when the timer is off, so a later open starts
                // from it.
                saveUserPreSetupValue(timeSec);

                if (vTimerClosePanel.isOpen()) {
                    // 仅在开启后设置时间戳
                    try {
                        XinChaoMusicHelper.musicController.setTimerForceForSecond(timeSec);
                        logd("播放器拖动设置时间戳：" +
                                timeSec + "，格式化：" + formatTime(curTargetStopTimerMillis));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String fText = tag + "后停止播放";
                toast(fText);
            }
        }));

        // Second panel callback: the toggle drives the controller directly, and the touch hooks
        // maintain the drag flags read by onProgressChange.
        vTimerClosePanel.addCallback(new TimerClosePanel.Callback() {
            @Override public void onToggleChange(TimerClosePanel.Mode mode, boolean isOpen) {
                super.onToggleChange(mode, isOpen);
                // Turning the timer on uses the value the slider already shows. Turning it off
                // passes 0 to setTimerForce to cancel it.
                if (isOpen) {
                    // 开启时添加定时器
                    try {
                        int currentSecond = vTimerClosePanel.getCurrent();
                        XinChaoMusicHelper.musicController.setTimerForceForSecond(currentSecond);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // 关闭时取消定时器
                    try {
                        XinChaoMusicHelper.musicController.setTimerForce(0);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }

                String tag = isOpen ? formatTime(vTimerClosePanel.getCurrent() * 1000) + "后停止播放"
                        : "已停止定时关闭";
                toast(tag);
            }

            // Clearing isLastDragEnd here discards any pending post-drag check from an earlier
            // drag.
            @Override public void onStartTrackingTouch(TimerClosePanel.Mode mode, int current) {
                super.onStartTrackingTouch(mode, current);
                isDraging = true;
                isLastDragEnd = false;
            }

            @Override public void onStopTrackingTouch(TimerClosePanel.Mode mode, int current, boolean isUserDraging) {
                super.onStopTrackingTouch(mode, current, isUserDraging);
                isDraging = false;
                isLastDragEnd = true;
                // current is in seconds, so it is scaled to match the millisecond ticks compared
                // in onProgressChange.
                mDragEndProgressMillis = current * 1000;
                if (isUserDraging) {
                    logd("拽托方向：左");
                } else {
                    logd("拽托方向：右");
                }
            }
        });

        // Drag mode labels the target as hours and minutes through formatTime, CountDown mode uses
        // Utils.getTimeString on the same millisecond value, and any other mode gets an empty
        // label.
        vTimerClosePanel.setIndicatorTextConverter(new TimerClosePanel.IndicatorTextConverter() {
            @Override
            public String onConvert(TimerClosePanel.Mode mode, int current) {
                String fText = "";

                int curTargetStopTimerMillis = current * 1000;

                if (TimerClosePanel.Mode.Drag == mode) {
                    // 进度：更新目标定时器指示器
                    fText = formatTime(curTargetStopTimerMillis);
                } else if (TimerClosePanel.Mode.CountDown == mode) {
                    // 进度：更新倒计时指示器
                    fText = Utils.getTimeString(curTargetStopTimerMillis);
                    logd("B => 进度：时间戳：" + curTargetStopTimerMillis + "，指示器格式化：" + fText);
                    logd("B => -----------------");
                }

                return fText;
            }
        });

        vTimerClosePanel.setThemeCallback(new TimerClosePanel.ThemeCallback() {
            @Override public boolean isDark() {
                return DarkThemeUtils.isDark();
            }
        });

        vTimerClosePanel.setTitle("定时停止播放");
        vTimerClosePanel.setStartTimeText("1分钟");
        vTimerClosePanel.setEndTimeText("8小时");
        vTimerClosePanel.setProgressMappingRatio(840);
        // Min and max are in seconds, 60 to 28800, matching the one-minute and eight-hour end
        // labels.
        vTimerClosePanel.setMin(60);
        vTimerClosePanel.setMax(28800);

        // Posting with zero delay runs after the current main-thread work, so the panel is set up
        // before the controller state is read into it.
        vTimerClosePanel.postDelayed(new Runnable() {
            @Override public void run() {
                try {
                    MusicPlayProgress curProgress = XinChaoMusicHelper.musicController.getCurrentPlayProgress();
                    // A positive set-minute count from the controller marks the timer as running,
                    // and the panel toggle is opened to match.
                    long curTimerTotalMinutes = curProgress.getTimerSetMinute();
                    vTimerClosePanel.setOpenOrClose(curTimerTotalMinutes > 0, false);

                    int curTimerProgressMillis = (int) curProgress.getTimerProgress();
                    // Conversion truncates: 90500 ms gives 90 seconds. When no countdown is
                    // running the value is 0, and the saved preset is used instead.
                    int curTimerProgressSeconds = (int) TimeUnit.MILLISECONDS.toSeconds(curTimerProgressMillis);
                    int preSetupValueSeconds = getUserPreSetupValue();
                    int initialValueSeconds = curTimerProgressSeconds != 0 ? curTimerProgressSeconds : preSetupValueSeconds;
                    logd("定时 初始值 = " + initialValueSeconds + "，格式化：" + Utils.getTimeString(initialValueSeconds * 1000));
                    vTimerClosePanel.setCurrent(initialValueSeconds);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }, 0);
    }

    /**
     * Stores the slider's last value in seconds under a fixed key in the app's shared preferences;
     * apply writes it without blocking.
     */
    public void saveUserPreSetupValue(int seconds) {
        BaseApplicationLike.getInstance().sp.edit()
                .putInt("player_timer_close_user_setup_value", seconds)
                .apply();
    }

    private int getUserPreSetupValue() {
        // With nothing saved yet, the default is 25 * 60 = 1500 seconds.
        return BaseApplicationLike.getInstance().sp.getInt("player_timer_close_user_setup_value", 25 * 60);
    }

    /**
     * Formats as hours and minutes with seconds left out.
     */
    public static String formatTime(long timeInMillis) {
        return formatTime(timeInMillis, false);
    }

    /**
     * 格式化一个时分时间戳
     * @param timeInMillis 时间戳（单位：毫秒）
     * @param second 是否附加秒数
     * @return 时分时间戳
     */
    public static String formatTime(long timeInMillis, boolean second) {
        StringBuilder builder = new StringBuilder();

        boolean havingHoursValue = false, havingMinutesValue = false, havingSecondsValue = false;

        // Hours are not wrapped at 24. Minutes and seconds come from the remainder after whole
        // hours: 5,430,000 ms gives 1 hour, 30 minutes and 30 seconds.
        int hours = (int) (timeInMillis / (60 * 60 * 1000));
        int minutes = (int) (timeInMillis % (60 * 60 * 1000) / (60 * 1000));
        int seconds = (int) (timeInMillis % (60 * 60 * 1000) % (60 * 1000) / 1000);

        if (hours > 0) {
            havingHoursValue = true;
        }

        if (minutes > 0) {
            havingMinutesValue = true;
        }

        if (seconds > 0) {
            havingSecondsValue = true;
        }

        // With hours present, a zero minute part is left out, so 3,600,000 ms gives only the hour
        // part. %2d pads a single digit with a leading space.
        if (havingHoursValue) {
            builder.append(String.format("%2d", hours));

            builder.append("小时");

            if (havingMinutesValue) {
                builder.append(String.format("%2d", minutes));

                builder.append("分钟");
            }

            if (second && havingSecondsValue) {
                builder.append(String.format("%2d", seconds));

                builder.append("秒");
            }
        } else {
            // Below one hour, minutes always print, even when zero, so 0 ms still yields a minute
            // part.
            builder.append(String.format("%2d", minutes));

            builder.append("分钟");

            if (second && havingSecondsValue) {
                builder.append(String.format("%2d", seconds));

                builder.append("秒");
            }
        }

        return builder.toString();
    }

    /**
     * Uses the application context, so the toast does not hold a reference to this activity.
     */
    private void toast(String text) {
        ToastUtils.showSuccessToast(getApplicationContext(), text);
    }

    private void logd(String text) {
    }
}
