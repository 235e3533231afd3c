/*
 * Shows the alarm ring page over the lock screen. The page has a clock, a greeting or remark, the
 * ring name and the snooze minutes, and it handles swipe-to-dismiss, snooze and back. Each path
 * checks whether the extras come from a clock or reminder and whether they are a preview. A
 * preview reads its data straight from the extras and only returns RESULT_OK. A real alarm loads
 * its record through ClockOrRemindUtil, or through module services found by an ARouter path.
 * onCreate runs findView before bindView and setListener, since both use the found views. The Otto
 * registration made in onCreate is undone in onDestroy.
 */
package com.fenroren.purealarmclock.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.ClockPreviewDataModel;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.muduleservice.MusicInfoModel;
import com.fenroren.commonlib.muduleservice.PageInfoModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.utils.ClockOrRemindUtil;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.DiffusionCircleView;
import com.fenroren.purealarmclock.R;
import com.fenroren.purealarmclock.ui.widget.PureClockDragUnlockView;
import com.fenroren.purealarmclock.util.OttoBus;
import com.fenroren.purealarmclock.util.RingInfoUtil;
import com.zenvitor.xinchao.umenglibrary.UMFactory;
import com.jaeger.library.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class PureClockShowActivity extends BaseActivity {

    /**
     * Created with the activity on the main thread, so runnables posted to it update views on that
     * thread.
     */
    private final Handler mHandler = new Handler();

    /**
     * Gives 24-hour text, for example 07:05. It is used only from the main thread here.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

    /**
     * Updates the clock text once per post and does not repost itself, so each resume yields one
     * update one second later.
     */
    private final Runnable runnableTime = new Runnable() {
        @Override
        public void run() {
            // format(Object) takes the Long milliseconds as the date to format.
            tvTime.setText(simpleDateFormat.format(System.currentTimeMillis()));
        }
    };

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_pure_clock_show;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags let the page show over the keyguard, turn the screen on and keep it on while
        // ringing. They are added before super.onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        // Lets the window draw its own status bar background, so the StatusBarUtil.setColor call
        // in bindView can tint it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS,
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; without that, the bus would keep a reference to the
        // finished activity.
        OttoBus.getInstance().register(this);
        findView();
        bindView();
        setListener();
        staticsPageView();
        startRipple();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The ripple animation pauses and resumes with the page's visibility and is released in
        // onDestroy.
        diffuseView.resume();
        // onStop removes this single delayed clock update if it has not run yet.
        mHandler.postDelayed(runnableTime, 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        diffuseView.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHandler.removeCallbacks(runnableTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        diffuseView.release();
        OttoBus.getInstance().unregister(this);
    }

    /**
     * These are filled by findView and are null until then, so bindView and setListener must run
     * after it.
     */
    TextView tvRespect;
    PureClockDragUnlockView dragUnlockView;
    RelativeLayout root;
    View vLayoutDelay;
    TextView tvTime;
    TextView tvMusicName;
    TextView tvDelayTime;
    View viewGradient;
    DiffusionCircleView diffuseView;

    private void findView() {
        tvRespect = findViewById(R.id.tv_respect);
        dragUnlockView = findViewById(R.id.dragUnlockView);
        root = findViewById(R.id.root);
        vLayoutDelay = findViewById(R.id.layout_delay);
        tvTime = findViewById(R.id.tv_time);
        tvMusicName = findViewById(R.id.tv_music_name);
        tvDelayTime = findViewById(R.id.tv_delay_time);
        viewGradient = findViewById(R.id.view_gradient);
        diffuseView = findViewById(R.id.diffuseView);
    }

    protected void bindView() {

        // The hour is read once, so the status bar, background, gradient and fallback greeting all
        // use the hour when the page opened.
        Calendar calendar = Calendar.getInstance();

        StatusBarUtil.setColor(this,
                isBlackTime(calendar.get(Calendar.HOUR_OF_DAY)) ? Color.parseColor("#261C2C") : Color.parseColor("#60A7ED"), 0);

        // Preview extras carry the alarm data directly. A real alarm is loaded by
        // ClockOrRemindUtil and reported through a callback.
        if (ClockOrRemindUtil.isSourceFormClockOrRemind(getIntent().getExtras())) {
            if (ClockOrRemindUtil.isClockPreview(getIntent().getExtras())) {
                ClockPreviewDataModel previewData = ClockOrRemindUtil.getClockPreviewData(getIntent().getExtras());
                if (previewData != null) {
                    tvDelayTime.setText("再睡" + previewData.getAlarmDelayTime() + "分钟");
                    MusicInfoModel musicInfo = RingInfoUtil.parseRingMusic(previewData.getType(), previewData.getRingInfo());
                    // An empty ring name hides the label, but its text is still set.
                    if (TextUtils.isEmpty(musicInfo.getName())) {
                        tvMusicName.setVisibility(View.GONE);
                    } else {
                        tvMusicName.setVisibility(View.VISIBLE);
                    }
                    tvMusicName.setText("「" + musicInfo.getName() + "」" + "叫醒你");
                }
            } else {
                // On failure or a null model, this callback leaves the snooze and ring labels as
                // the layout defines them.
                ClockOrRemindUtil.getClockOrRemindInfo(this, getIntent().getExtras(), new ResultCallback<AlarmClockOrRemindModel>() {
                    @Override
                    public void onResult(boolean isSuccess, AlarmClockOrRemindModel clockOrRemindModel) {
                        if (isSuccess && clockOrRemindModel != null) {
                            tvDelayTime.setText("再睡" + clockOrRemindModel.getAlarmDelayTime() + "分钟");
                            MusicInfoModel musicInfo = RingInfoUtil.parseRingMusic(clockOrRemindModel.getType(), clockOrRemindModel.getRingInfo());
                            if (TextUtils.isEmpty(musicInfo.getName())) {
                                tvMusicName.setVisibility(View.GONE);
                            } else {
                                tvMusicName.setVisibility(View.VISIBLE);
                            }
                            tvMusicName.setText("「" + musicInfo.getName() + "」" + "叫醒你");
                        }
                    }
                });
            }
        }

        // Set at once so the clock is correct before the delayed runnable fires.
        tvTime.setText(simpleDateFormat.format(System.currentTimeMillis()));

        dragUnlockView.setUnlockTipText("上滑关闭闹钟");
        root.setBackgroundResource(isBlackTime(calendar.get(Calendar.HOUR_OF_DAY)) ? R.mipmap.pure_alarm_fenroren_silence_bg_night_no_star
                : R.mipmap.pure_alarm_fenroren_silence_bg_day);
        // At night the gradient overlay is transparent; during the day a gradient drawable covers
        // the background.
        viewGradient.setBackgroundResource(isBlackTime(calendar.get(Calendar.HOUR_OF_DAY)) ? R.color.transparent : R.drawable.pure_alarm_drawable_gradient_noise_detect_bg2);

        // The record is loaded a second time for the remark. Unlike the block above, this callback
        // ignores isSuccess and falls back to the hour greeting.
        if (ClockOrRemindUtil.isSourceFormClockOrRemind(getIntent().getExtras())) {
            if (ClockOrRemindUtil.isClockPreview(getIntent().getExtras())) {
                ClockPreviewDataModel previewData = ClockOrRemindUtil.getClockPreviewData(getIntent().getExtras());
                if (previewData != null) {
                    String remark = previewData.getRemark();
                    if (TextUtils.isEmpty(remark)) {
                        tvRespect.setText(getRespectText(calendar.get(Calendar.HOUR_OF_DAY)));
                    } else {
                        tvRespect.setText(remark);
                    }
                }
            } else {
                ClockOrRemindUtil.getClockOrRemindInfo(this, getIntent().getExtras(), new ResultCallback<AlarmClockOrRemindModel>() {
                    @Override
                    public void onResult(boolean isSuccess, AlarmClockOrRemindModel clockOrRemindModel) {
                        // A null model gives a null remark, which falls through to the greeting.
                        String remark = clockOrRemindModel == null ? null : clockOrRemindModel.getRemark();
                        if (TextUtils.isEmpty(remark)) {
                            // calendar is captured from bindView, so the greeting reflects the
                            // hour the page opened, not the hour the callback returns.
                            tvRespect.setText(getRespectText(calendar.get(Calendar.HOUR_OF_DAY)));
                        } else {
                            tvRespect.setText(remark);
                        }
                    }
                });
            }
        }

        vLayoutDelay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delayShow();
            }
        });

    }

    protected void setListener() {
        dragUnlockView.setEventListener(new PureClockDragUnlockView.EventListener() {
            @Override
            public void onUnlock() {
                Bundle bundle = getIntent().getExtras();
                // For extras from any other source, the swipe does nothing and the page stays
                // open.
                if (ClockOrRemindUtil.isSourceFormClockOrRemind(bundle)) {
                    if (ClockOrRemindUtil.isClockPreview(getIntent().getExtras())) {
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        PageInfoModuleService pageInfoModule = (PageInfoModuleService) ARouter.getInstance()
                                .build("/page_info/module").navigation();
                        // If the page-info module is missing, the page stays open and the alarm is
                        // not marked complete.
                        if (pageInfoModule == null) {
                            return;
                        }
                        long recordId = ClockOrRemindUtil.getClockOrRemindRecordId(bundle);
                        PureClockShowActivity host = PureClockShowActivity.this;
                        // The page finishes whether or not the jump succeeded. Only success calls
                        // handleClockOrRemindJumpComplete with the original extras.
                        pageInfoModule.goSoberPageByPureClock(PureClockShowActivity.this, recordId, new ResultCallback<Void>() {
                            @Override
                            public void onResult(boolean isSuccess, Void data) {
                                if (isSuccess) {
                                    ClockOrRemindUtil.handleClockOrRemindJumpComplete(host, bundle);
                                }
                                finish();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * A preview just returns RESULT_OK. A real alarm reloads its record to get the delay minutes.
     * Only on success is handleClockDelay called and the page closed; on failure a retry toast
     * shows and the page stays open. If the clock-remind module is missing, nothing happens.
     */
    public void delayShow() {
        Bundle bundle = getIntent().getExtras();
        if (ClockOrRemindUtil.isSourceFormClockOrRemind(bundle)) {
            if (ClockOrRemindUtil.isClockPreview(getIntent().getExtras())) {
                setResult(RESULT_OK);
                finish();
            } else {
                long recordId = ClockOrRemindUtil.getClockOrRemindRecordId(bundle);
                ClockRemindModuleService clockRemindModule = (ClockRemindModuleService) ARouter.getInstance()
                        .build("/clock_remind/module").navigation();
                if (clockRemindModule != null) {
                    clockRemindModule.getClockOrRemindInfo(recordId, new ResultCallback<AlarmClockOrRemindModel>() {
                        @Override
                        public void onResult(boolean isSuccess, AlarmClockOrRemindModel clockOrRemindModel) {
                            if (isSuccess && clockOrRemindModel != null) {
                                // A record with delay 10, for example, shows a confirmation naming
                                // 10 minutes.
                                ToastUtils.show("好，" + clockOrRemindModel.getAlarmDelayTime() + "分钟后再叫你");
                                ClockOrRemindUtil.handleClockDelay(PureClockShowActivity.this, bundle);
                                finish();
                            } else {
                                ToastUtils.show("设置失败，请重试");
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the page only for a preview. For a real alarm, or extras from another
        // source, the whole task goes to the background and true consumes the key, so back does
        // not destroy the ringing page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ClockOrRemindUtil.isSourceFormClockOrRemind(getIntent().getExtras())) {
                if (ClockOrRemindUtil.isClockPreview(getIntent().getExtras())) {
                    setResult(RESULT_OK);
                    finish();
                    // super still runs after finish, so the default back handling applies as well.
                    return super.onKeyDown(keyCode, event);
                } else {
                    moveTaskToBack(true);
                    return true;
                }
            } else {
                moveTaskToBack(true);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Sends one visit event per creation for real alarms, tagged with the ring's tab name.
     * Previews are skipped, and a failed lookup sends nothing.
     */
    private void staticsPageView() {
        if (ClockOrRemindUtil.isClockPreview(getIntent().getExtras())) {
            //闹钟预览不统计
            return;
        }
        ClockOrRemindUtil.getClockOrRemindInfo(this, getIntent().getExtras(), new ResultCallback<AlarmClockOrRemindModel>() {
            @Override
            public void onResult(boolean isSuccess, AlarmClockOrRemindModel model) {
                if (isSuccess && model != null) {
                    MusicInfoModel musicInfo = RingInfoUtil.parseRingMusic(model.getType(), model.getRingInfo());
                    String tabName = musicInfo.getTabName();
                    UMFactory.staticsEventBuilder(PureClockShowActivity.this, "visit_close_clock_page")
                            .append("clock_type", "纯净闹钟")
                            .append("sound_type", tabName)
                            .commit();
                }
            }
        });
    }


    //开始涟漪动画
    private void startRipple() {
        // Three white rings start at a radius of 113 dp converted to pixels, each with line width
        // 1.
        diffuseView.setColor(Color.WHITE);
        diffuseView.setLineNum(3);
        diffuseView.setStartR(ConverUtils.dp2px(113.0F));
        diffuseView.setLineWidth(1);
        diffuseView.start();
    }

    /**
     * 根据当前时间获取表示的文案
     */
    public static String getRespectText(int hour) {
        // Maps an hour from 0 to 23 to a greeting; for example, hour 7 falls in the 6–8 group. Any
        // value outside 0–23 returns the empty string.
        switch (hour) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 23:
                return "星空下";
            case 4:
                return "凌晨时";
            case 5:
                return "拂晓时";
            case 6:
            case 7:
            case 8:
                return "早上好";
            case 9:
            case 10:
                return "上午好";
            case 11:
            case 12:
                return "中午好";
            case 13:
            case 14:
            case 15:
            case 16:
                return "下午好";
            case 17:
                return "黄昏时";
            case 18:
                return "暮光里";
            case 19:
            case 20:
            case 21:
            case 22:
                return "晚上好";
            default:
                return "";

        }
    }


    public static boolean isBlackTime(int hour) {
        // True only for 23 and 0 through 4, the hours that get the two night greetings; hour 5
        // already uses the day look.
        return hour == 0 || hour == 1 || hour == 2 || hour == 3 || hour == 4 || hour == 23;
    }

}
