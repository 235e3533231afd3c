/*
 * Runs the alarm screen: a horizontal pager of stored alarms with a three-dot page indicator, four
 * one-key timer buttons showing play counts, a tip banner that slides in and out, and a title
 * menu. onCreate applies the saved theme, binds views, and registers both on the Otto bus and for
 * a close broadcast. initView seeds default alarms into Realm and then reloads the list. onResume
 * starts and binds AlarmService; once connected, the AIDL handle serviceAlarm rechecks alarms
 * after switch changes and starts countdown timers, including one requested by the launch intent.
 * A timer start needs a local OneKeyAlarmPlayingMusic row for its type; otherwise the list is
 * fetched from the server first and startTimer is retried.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.BaseHandlerActivity;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.AlarmEdit;
import com.priteza.fenroren.library.model.AlarmSwitchChange;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularColorRelativeLayout;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.AlarmMainAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.AlarmDataInit;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.OneKeyAlarmPlayingMusic;
import com.ixlanex.brainmusic.model.PlayCountStatics;
import com.ixlanex.brainmusic.service.AlarmService;
import com.squareup.otto.Subscribe;
import com.zyyoona7.lib.EasyPopup;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class AlarmMainActivity extends BaseHandlerActivity {

    /**
     * Message id posted by showTipsShort with a 2000 ms delay; handler() uses it to decide whether
     * to hide the tip banner.
     */
    private static final int MSG_HIDE_LOOP_TIPS = 100;

    /**
     * Fixed shortcut id, so repeated setDynamicShortcuts calls replace the same shortcut instead
     * of adding another.
     */
    private static final String SHORTCUT_ID_LIKE = "FenroRen.Alarm.ShortCut";

    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_alarm_time_edit)
    TextView tvAlarmTimeEdit;

    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;

    @Bind(R.id.tv_rate_1)
    TextView tvRate1;
    @Bind(R.id.tv_rate_2)
    TextView tvRate2;
    @Bind(R.id.tv_rate_3)
    TextView tvRate3;
    @Bind(R.id.tv_rate_4)
    TextView tvRate4;

    @Bind(R.id.layout_alarm_more)
    RelativeLayout layoutAlarmMore;

    @Bind(R.id.indicator1)
    CircularColorRelativeLayout indicator1;
    @Bind(R.id.indicator2)
    CircularColorRelativeLayout indicator2;
    @Bind(R.id.indicator3)
    CircularColorRelativeLayout indicator3;

    /**
     * Filled in initView from the three bound dots; the array index equals the pager position
     * passed to setIndicator.
     */
    private CircularColorRelativeLayout[] indicators;

    @Bind(R.id.tv_tips)
    TextView tvTips;

    @Bind(R.id.rv_alarm_main)
    MyRecyclerView rvAlarmMain;
    private AlarmMainAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so loadAlarmData refills it in place
     * instead of replacing it.
     */
    private RealmList<AlarmRealm> alarmList = new RealmList<>();

    /**
     * Read once in onCreate; it picks the theme and, in initView, whether the status bar uses
     * light-mode icons.
     */
    private boolean darkMode;

    /**
     * Tag passed to the adapter and compared in editAlarmTime, so only AlarmEdit events carrying
     * 21 open the editor from this screen.
     */
    private static final int TARGET_ALARM_ACTIVITY = 21;

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView, so that inflated views and the
        // color_setting_text lookup in initView resolve against the day or dark theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_alarm_main);
        ButterKnife.bind(this);
        // Bus registration is paired with the unregister in onDestroy; without that pairing,
        // events would keep reaching a finished activity.
        OttoBus.getInstance().register(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CLOSE_ALARM_MAIN_ACTIVITY");
        // The permission argument means only senders holding that permission can deliver the close
        // action.
        registerReceiver(broadcastReceiver, filter, "com.ixlanex.brainmusic.permission.receiver", null);
    }

    /**
     * On the close action it waits 100 ms, then finishes and unregisters itself. onDestroy
     * unregisters again, and that second attempt's catch absorbs the error Android raises for a
     * receiver that is no longer registered.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utils.delayLoad(100, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    System.out.println("onReceive");
                    finish();
                    try {
                        unregisterReceiver(broadcastReceiver);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {

        }
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Plain string events from the bus; only "FinishAlarmMainActivity" is acted on, and any other
     * string falls through untouched.
     */
    @Subscribe
    public void onSubString(String event) {
        switch (event) {
            case "FinishAlarmMainActivity":
                finish();
                break;
        }
    }

    /**
     * Sets the current page's dot to full alpha and dims the others to 0.5. For example, current =
     * 1 makes indicator2 opaque and dots 1 and 3 half-transparent. A position outside 0–2 dims all
     * three.
     */
    private void setIndicator(int current) {
        for (int i = 0; i < indicators.length; i++) {
            if (i == current) {
                indicators[i].setAlpha(1f);
            } else {
                indicators[i].setAlpha(0.5f);
            }
        }
    }

    @Override
    protected void initView() {
        // This must come after binding, because it reads the bound fields; setIndicator and the
        // page listener depend on it.
        indicators = new CircularColorRelativeLayout[]{indicator1, indicator2, indicator3};
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        // Clears the bubble-tip flag, so other screens stop showing that tip once this screen has
        // been opened.
        BaseApplicationLike.getInstance().sp.edit().putBoolean("show.alarm.bubble.tips", false).apply();
        layoutGeneralTitleBg.setBackgroundColor(Color.TRANSPARENT);

        tvTitleTitle.setText(getResources().getString(R.string.str_alarm));

        adapter = new AlarmMainAdapter(this, alarmList, TARGET_ALARM_ACTIVITY);
        rvAlarmMain.setAdapter(adapter);
        rvAlarmMain.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Resolves the theme attribute to a color resource id, so the dot color follows the theme
        // chosen in onCreate.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.color_setting_text, typedValue, true);
        indicator1.setCircularColor(ContextCompat.getColor(this, typedValue.resourceId));
        indicator2.setCircularColor(ContextCompat.getColor(this, typedValue.resourceId));
        indicator3.setCircularColor(ContextCompat.getColor(this, typedValue.resourceId));

        setIndicator(0);
        // Seeds alarms on a background Realm. With no alarms it creates ids 1–3 at 7:30, 7:45 and
        // 8:30 AM, all disabled. With exactly one it blanks that alarm's tag and adds ids 2 and 3.
        // With two or more, dataList stays empty and nothing is written.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmList<AlarmRealm> dataList = new RealmList<>();
                if (realm.where(AlarmRealm.class).findAll().size() == 0) {
                    AlarmRealm alarmRealm1 = new AlarmRealm();
                    alarmRealm1.setId(1);
                    alarmRealm1.setAlarmHour(7);
                    alarmRealm1.setAlarmMinute(30);
                    alarmRealm1.setAlarmAMPM(Calendar.AM);
                    alarmRealm1.setNoPainWakeTime(1);
                    alarmRealm1.setAlarmTimerType(1);
                    alarmRealm1.setUserTag("");
                    alarmRealm1.setEnable(false);

                    AlarmRealm alarmRealm2 = new AlarmRealm();
                    alarmRealm2.setId(2);
                    alarmRealm2.setAlarmHour(7);
                    alarmRealm2.setAlarmMinute(45);
                    alarmRealm2.setAlarmAMPM(Calendar.AM);
                    alarmRealm2.setNoPainWakeTime(1);
                    alarmRealm2.setAlarmTimerType(1);
                    alarmRealm2.setUserTag("");
                    alarmRealm2.setEnable(false);

                    AlarmRealm alarmRealm3 = new AlarmRealm();
                    alarmRealm3.setId(3);
                    alarmRealm3.setAlarmHour(8);
                    alarmRealm3.setAlarmMinute(30);
                    alarmRealm3.setAlarmAMPM(Calendar.AM);
                    alarmRealm3.setNoPainWakeTime(1);
                    alarmRealm3.setAlarmTimerType(1);
                    alarmRealm3.setUserTag("");
                    alarmRealm3.setEnable(false);

                    dataList.add(alarmRealm1);
                    dataList.add(alarmRealm2);
                    dataList.add(alarmRealm3);
                } else if (realm.where(AlarmRealm.class).findAll().size() == 1) {
                    realm.where(AlarmRealm.class).findFirst().setUserTag("");

                    AlarmRealm alarmRealm2 = new AlarmRealm();
                    alarmRealm2.setId(2);
                    alarmRealm2.setAlarmHour(7);
                    alarmRealm2.setAlarmMinute(45);
                    alarmRealm2.setAlarmAMPM(Calendar.AM);
                    alarmRealm2.setNoPainWakeTime(1);
                    alarmRealm2.setAlarmTimerType(1);
                    alarmRealm2.setUserTag("");
                    alarmRealm2.setEnable(false);

                    AlarmRealm alarmRealm3 = new AlarmRealm();
                    alarmRealm3.setId(3);
                    alarmRealm3.setAlarmHour(8);
                    alarmRealm3.setAlarmMinute(30);
                    alarmRealm3.setAlarmAMPM(Calendar.AM);
                    alarmRealm3.setNoPainWakeTime(1);
                    alarmRealm3.setAlarmTimerType(1);
                    alarmRealm3.setUserTag("");
                    alarmRealm3.setEnable(false);

                    dataList.add(alarmRealm2);
                    dataList.add(alarmRealm3);
                }
                // Music for the new alarms: if any AlarmMusicRealm rows exist, it takes the first
                // one in "index" order whose isExist is true, and assigns none if none exist. Only
                // when that table is empty does it fall back to the first BrainMusicCollect in
                // "indexFloat" order.
                if (!dataList.isEmpty()) {
                    if (realm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                        RealmResults<AlarmMusicRealm> musicRealms = realm.where(AlarmMusicRealm.class).findAllSorted("index");
                        for (AlarmMusicRealm musicRealm : musicRealms) {
                            if (musicRealm.isExist()) {
                                for (AlarmRealm alarmRealm : dataList) {
                                    alarmRealm.setMusicRealm(musicRealm);
                                }
                                break;
                            }
                        }
                    } else {
                        RealmResults<BrainMusicCollect> musicCollects = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                        if (musicCollects.size() > 0) {
                            for (AlarmRealm alarmRealm : dataList) {
                                alarmRealm.setMusicCollect(musicCollects.first());
                            }
                        }
                    }
                    // Writes the new alarms keyed by their ids, so a seed that overlaps an
                    // existing id overwrites that row instead of duplicating it.
                    realm.copyToRealmOrUpdate(dataList);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                loadAlarmData();
            }
        });
        // Shows cached play counts right away, then refreshes them from the server with type -1,
        // which never starts a timer.
        getList();
        // Stored for onServiceConnected; a value from 1 to 4 starts that timer once the service
        // handle is available.
        oneKeyAlarm = getIntent().getIntExtra("oneKeyAlarm", 0);
    }

    @Override
    protected void setListener() {
        // Keeps the indicator dots in step with whichever alarm page is visible.
        rvAlarmMain.setOnVisibleItemChangeListener(new MyRecyclerView.OnVisibleItemChangeListener() {
            @Override
            public void currentPosition(int position) {
                setIndicator(position);
            }
        });
    }

    @Subscribe
    public void onAlarmSwitchChange(final AlarmSwitchChange switchChange) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (!realm.where(AlarmRealm.class).equalTo("id", switchChange.getAlarmId()).findAll().isEmpty()) {
                    realm.where(AlarmRealm.class).equalTo("id", switchChange.getAlarmId()).findFirst().setEnable(switchChange.isEnable());
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                showTipsShort(getResources().getString(switchChange.isEnable() ? R.string.str_alarm_opening : R.string.str_alarm_closing));
                loadAlarmData();
                Utils.delayLoad(500, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            serviceAlarm.checkAlarm();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Refills the shared list with every stored alarm, in query order, and redraws the pager; the
     * adapter keeps the same list instance.
     */
    private void loadAlarmData() {
        alarmList.clear();
        alarmList.addAll(realm.where(AlarmRealm.class).findAll());
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void editAlarmTime(AlarmEdit alarmEdit) {
        // Opens the editor for the tapped alarm's id; the result arrives in onActivityResult under
        // REQUEST_ALARM_EDIT.
        if (TARGET_ALARM_ACTIVITY == alarmEdit.getTarget()) {
            startActivityForResult(new Intent(this, AlarmActivity.class).putExtra("id", alarmEdit.getId()), REQUEST_ALARM_EDIT);
        }
    }

    private static final int REQUEST_ALARM_EDIT = 0x204;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ALARM_EDIT:
                if (resultCode == RESULT_OK) {
                    loadAlarmData();
                    // isEdit is read from this activity's own launch intent, not from the editor's
                    // result data.
                    if (getIntent().getBooleanExtra("isEdit", false)) {
                        showTipsShort(getResources().getString(R.string.str_alarm_opening));
                    }
                }
                break;
        }
    }

    /**
     * Receives the AIDL handle. Because onResume binds on every resume, this callback can run many
     * times during one screen's life.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            System.out.println("ServiceConnection绑定成功");
            serviceAlarm = AIDL_ALARM.Stub.asInterface(iBinder);
            OttoBus.getInstance().post("ServiceConnectionSuccess");
            // A one-key request from the launch intent (1–4) starts that timer; any other value is
            // ignored. Resetting it to 0 stops later rebinds from starting it again.
            switch (oneKeyAlarm) {
                case 1:
                    startTimer(1);
                    break;
                case 2:
                    startTimer(2);
                    break;
                case 3:
                    startTimer(3);
                    break;
                case 4:
                    startTimer(4);
                    break;
            }
            oneKeyAlarm = 0;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
    public AIDL_ALARM serviceAlarm;

    /**
     * Hides the banner only if at least 1999 ms have passed since the last showTipsShort, so a
     * newer tip pushes the hide back. For example, tips at t=0 and t=1500: the message at 2000
     * sees 500 ms and skips; the one at 3500 sees 2000 ms and hides.
     */
    @Override
    protected void handler(int msg_what) {
        switch (msg_what) {
            case MSG_HIDE_LOOP_TIPS:
                if (System.currentTimeMillis() - lastShowTips >= 1999) {
                    invisibleView(tvTips, 300);
                    // Slides the banner up by its own height over 300 ms; INVISIBLE is set once
                    // the animation ends, so the view keeps its layout space.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, 0, -tvTips.getHeight());
                    animation.setDuration(300);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tvTips.setVisibility(View.INVISIBLE);
                        }
                    });
                    tvTips.startAnimation(animation);
                }
                break;
        }
    }

    /**
     * Starting the service before binding keeps it running after the unbind in onStop. The reload
     * picks up alarm changes made on other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = new Intent(this, AlarmService.class);
        startService(intent);
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
        loadAlarmData();
    }

    /**
     * Pairs with the bind in onResume; the catch absorbs the error raised when nothing is bound.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            unbindService(connection);
        } catch (Exception e) {

        }
    }

    /**
     * Maps the four timer rows to timer types 1–4.
     */
    @OnClick({R.id.laryout_timer1, R.id.laryout_timer2, R.id.laryout_timer3, R.id.laryout_timer4})
    public void onClickedTimer(View v) {
        switch (v.getId()) {
            case R.id.laryout_timer1:
                startTimer(1);
                break;
            case R.id.laryout_timer2:
                startTimer(2);
                break;
            case R.id.laryout_timer3:
                startTimer(3);
                break;
            case R.id.laryout_timer4:
                startTimer(4);
                break;
        }
    }

    /**
     * First, a synchronous transaction makes sure one AlarmTimerMusicModel with id 0 exists, using
     * the same default-music rule as the alarm seeding. Then, if no OneKeyAlarmPlayingMusic row
     * has quick_id == type, it fetches the list, and getTimerPlayingMusic calls back here.
     * Otherwise it starts the service countdown, optionally plays the track and counts the play,
     * and opens AlarmTimerActivity.
     */
    private void startTimer(int type) {
        realm.beginTransaction();
        if (realm.where(AlarmTimerMusicModel.class).findAll().isEmpty()) {
            AlarmTimerMusicModel timeMusic = new AlarmTimerMusicModel();
            timeMusic.setId(0);
            if (realm.where(AlarmMusicRealm.class).findAll().size() > 0) {
                RealmResults<AlarmMusicRealm> musicRealms = realm.where(AlarmMusicRealm.class).findAllSorted("index");
                for (AlarmMusicRealm musicRealm : musicRealms) {
                    if (musicRealm.isExist()) {
                        timeMusic.setMusicRealm(musicRealm);
                        break;
                    }
                }
            } else if (timeMusic.getMusicRealm() == null) {
                RealmResults<BrainMusicCollect> musicCollects = realm.where(BrainMusicCollect.class).findAllSorted("indexFloat");
                if (musicCollects.size() > 0) {
                    timeMusic.setCollect(musicCollects.first());
                }
            }
            realm.insertOrUpdate(timeMusic);
        }
        realm.commitTransaction();

        // The fetch retries startTimer only when a matching row exists after the write, so a
        // server list without this type ends in a toast and does not retry.
        if (realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", type).findAll().size() == 0) {
            getTimerPlayingMusic(type);
        } else {
            switch (type) {
                case 1:
                    try {
                        serviceAlarm.setCountDownTimer(1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        serviceAlarm.setCountDownTimer(2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        serviceAlarm.setCountDownTimer(3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 4:
                    try {
                        serviceAlarm.setCountDownTimer(4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            OneKeyAlarmPlayingMusic oneKeyAlarmPlayingMusic = realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", type).findFirst();
            // The track is played only when the row is marked as existing and as default-play. The
            // play count is keyed by its quick_id and func_type.
            if (oneKeyAlarmPlayingMusic.isExist() && oneKeyAlarmPlayingMusic.isDefaultPlay()) {
                try {
                    serviceAlarm.playTimerMusic(type, oneKeyAlarmPlayingMusic.getRealPath());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    updatePlayCount(oneKeyAlarmPlayingMusic.getQuick_id(), oneKeyAlarmPlayingMusic.getFunc_type());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The timer screen opens whether or not music was played.
            startActivity(new Intent(this, AlarmTimerActivity.class));
        }
    }

    /**
     * Time of the last tip shown, compared in handler() to decide whether the hide message is
     * stale.
     */
    long lastShowTips;

    /**
     * If the banner is hidden, it slides in from above its own height. If it is already visible,
     * the running animation is cancelled and the text is swapped. Each call posts another hide
     * message 2000 ms later.
     */
    private void showTipsShort(String tips) {
        lastShowTips = System.currentTimeMillis();
        if (tvTips.getVisibility() != View.VISIBLE) {
            tvTips.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -tvTips.getHeight(), 0);
            translateAnimation.setDuration(300);
            tvTips.startAnimation(translateAnimation);
        } else {
            tvTips.clearAnimation();
        }
        tvTips.setText(tips);
        handle(MSG_HIDE_LOOP_TIPS, 2000);
    }

    /**
     * Adds one to the PlayCountStatics row for the pair (music_id, func_type), creating the row
     * with count 1 on first use. For example, a stored count of 3 becomes 4. The transaction runs
     * on a background thread with its own Realm instance.
     */
    private synchronized void updatePlayCount(final int id, final int func_type) throws Exception {
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (realm.where(PlayCountStatics.class).equalTo("music_id", id)
                        .equalTo("func_type", func_type).findAll().size() == 0) {
                    PlayCountStatics playCount = realm.createObject(PlayCountStatics.class);
                    playCount.setFunc_type(func_type);
                    playCount.setMusic_id(id);
                    playCount.setMusic_count(1);
                } else {
                    PlayCountStatics playCount = realm.where(PlayCountStatics.class)
                            .equalTo("music_id", id).equalTo("func_type", func_type).findFirst();
                    playCount.setMusic_count(playCount.getMusic_count() + 1);
                }
            }
        });
        realm.close();
    }

    /**
     * 获取本地数据
     * 从服务器拉去数据
     */
    private void getList() {
        getLocalList();
        getTimerPlayingMusic(-1);
    }

    /**
     * Needs at least four stored rows; the first four, in query order, fill tvRate1 to tvRate4.
     * With fewer rows the labels keep their current text.
     */
    private void getLocalList() {
        RealmList<OneKeyAlarmPlayingMusic> timeList = new RealmList<>();
        timeList.addAll(realm.where(OneKeyAlarmPlayingMusic.class).findAll());
        if (!timeList.isEmpty() && timeList.size() >= 4) {
            tvRate1.setText(timeList.get(0).getQuick_play_count());
            tvRate2.setText(timeList.get(1).getQuick_play_count());
            tvRate3.setText(timeList.get(2).getQuick_play_count());
            tvRate4.setText(timeList.get(3).getQuick_play_count());
        }
    }

    private EasyPopup titlePopup;

    /**
     * Requests "music/quick" with header ver=1. A status other than 1, or a network error, shows a
     * load-failure toast. An empty music_list writes nothing and calls no callback. Otherwise the
     * rows are upserted, the counts refreshed, and for type != -1 the timer is started, or a toast
     * shown if that type is still absent.
     */
    private void getTimerPlayingMusic(final int type) {
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("a", "a");
        header.put("ver", "1");
        HttpUtils.getByMap(this, FenroRenConfig.getReleaseServer(this) + "music/quick", content,
                header, new JsonResultSubscriber(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Utils.showToast(AlarmMainActivity.this, getResources().getString(R.string.str_load_one_key_alarm_bg_music_list_fail));
                    }

                    @Override
                    public void onNext(JsonResult jsonResult) {
                        super.onNext(jsonResult);
                        if (jsonResult.getStatus() != 1) {
                            Utils.showToast(AlarmMainActivity.this, getResources().getString(R.string.str_load_one_key_alarm_bg_music_list_fail));
                        } else {
                            // Round-trips the untyped data through a JSON string so fastjson can
                            // map it onto AlarmDataInit.
                            final AlarmDataInit initModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), AlarmDataInit.class);
                            if (!ListUtils.isEmpty(initModel.getMusic_list())) {
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        // Rows are created or updated from the JSON, so refetching
                                        // replaces existing entries instead of adding duplicates.
                                        realm.createOrUpdateAllFromJson(OneKeyAlarmPlayingMusic.class, JSON.toJSONString(initModel.getMusic_list()));
                                    }
                                }, new Realm.Transaction.OnSuccess() {
                                    @Override
                                    public void onSuccess() {
                                        getLocalList();
                                        if (type != -1) {
                                            if (realm.where(OneKeyAlarmPlayingMusic.class).equalTo("quick_id", type).findAll().size() > 0) {
                                                startTimer(type);
                                            } else {
                                                Utils.showToast(AlarmMainActivity.this, getResources().getString(R.string.str_load_one_key_alarm_bg_music_fail));
                                            }
                                        }
                                    }
                                }, new Realm.Transaction.OnError() {
                                    @Override
                                    public void onError(Throwable error) {
                                        getLocalList();
                                        if (type != -1)
                                            Utils.showToast(AlarmMainActivity.this, getResources().getString(R.string.str_load_one_key_alarm_bg_music_fail));
                                    }
                                });
                            }
                        }
                    }
                });
    }

    private void onClickAddShortcut() {
        createShotCut(this, AlarmMainActivity.class, getResources().getString(R.string.str_app_short_cut_name));
    }

    /**
     * Shows the tip dialog first, then adds the shortcut. On API 25 and above it replaces the
     * app's dynamic shortcuts with this single one; below that it sends the launcher install
     * broadcast.
     */
    public void createShotCut(Context context, Class<?> cls, String actName) {
        openAddShortCutTips();

        Intent shortcutIntent = new Intent(Intent.ACTION_MAIN);
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        shortcutIntent.setClass(context, cls);
        Bundle bundle = new Bundle();
        bundle.putString("userId", "1");
        shortcutIntent.putExtras(bundle);
        // CLEAR_TOP makes launching from the shortcut reuse an existing instance in the task
        // instead of stacking another copy.
        shortcutIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutInfo shortcutInfo = new ShortcutInfo.Builder(this, SHORTCUT_ID_LIKE)
                    .setShortLabel(actName)
                    .setLongLabel(actName)
                    .setIcon(Icon.createWithResource(this, R.mipmap.fenroren_alarm_icon))
                    .setIntent(shortcutIntent)
                    .build();

            ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(
                    SHORTCUT_SERVICE);
            try {
                shortcutManager.setDynamicShortcuts(Arrays.asList(shortcutInfo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent addShortcut = new Intent(Intent.ACTION_CREATE_SHORTCUT);
            //不允许重复创建
            addShortcut.putExtra("duplicate", false);
            //应用的名字
            addShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, actName);
            //快捷方式的图标
            Parcelable icon = Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.fenroren_alarm_icon);
            addShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
            addShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            addShortcut.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            context.sendBroadcast(addShortcut);
        }
    }

    /**
     * Modal tip dialog; touches outside it are ignored, and only the confirm image closes it.
     */
    private void openAddShortCutTips() {
        View v = View.inflate(this, R.layout.dialog_add_short_cut_tips, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation);

        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                , RelativeLayout.LayoutParams.WRAP_CONTENT));
        v.findViewById(R.id.img_dialog_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });

        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    /**
     * The music row opens music selection, and the "more" area opens the title menu anchored below
     * it.
     */
    @OnClick({R.id.layout_alarm_music, R.id.layout_alarm_more})
    public void onViewClickedTitleButton(View view) {
        switch (view.getId()) {
            case R.id.layout_alarm_music:
                startActivity(new Intent(this, AlarmSelectMusicAllActivity.class));
                break;
            case R.id.layout_alarm_more:
                // A new popup is built on each tap, and titlePopup always points to the latest
                // one, which the item handlers dismiss.
                titlePopup = new EasyPopup(this)
                        .setContentView(R.layout.layout_popup_alarm_title)
                        .setFocusAndOutsideEnable(true)
                        .createPopup();
                titlePopup.getView(R.id.layout_alarm_error).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In Chinese-language settings the first menu item opens the introduction
                        // page; in any other language it sends a feedback email instead.
                        if (Utils.isZhLanguage(AlarmMainActivity.this)) {
                            onClickAlarmIntroduce();
                            titlePopup.dismiss();
                        } else {
                            Utils.sendFeedBackEmail(AlarmMainActivity.this);
                            titlePopup.dismiss();
                        }
                    }
                });
                titlePopup.getView(R.id.layout_alarm_short_cut).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickAddShortcut();
                        titlePopup.dismiss();
                    }
                });
                titlePopup.showAsDropDown(layoutAlarmMore, 0, 0);
                break;
        }
    }

    private void onClickAlarmIntroduce() {
        startActivity(new Intent(this, WebViewActivity.class).putExtra("webViewUrl", "https://mp.weixin.qq.com/s/OH2TC4BASNK0mT6ZxEMVAg"));
    }

    /**
     * One-key timer type read from the launch intent in initView and cleared to 0 after
     * onServiceConnected uses it.
     */
    int oneKeyAlarm;
}
