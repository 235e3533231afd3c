/*
 * Lets the user pick the music and volume for one alarm or nap timer record, previewing picks
 * through a bound AlarmService. onCreate applies the theme, binds views, joins the Otto bus and
 * broadcasts a pause of other music. initView reads the record id and mode from the launch intent
 * and loads the record. It derives the preselected track and page for the pager adapter and sets
 * the seek bar from the stored volume. Pick events from the pages become currentCheck and are
 * previewed through serviceAlarm; releasing the seek bar or pressing back writes the pick and
 * volume to the record in a Realm transaction.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.zenvitor.xinchao.oppowearlibrary.model.OppoMessager;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.AlarmSelectMusicPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.AlarmMusicCheckModel;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.AlarmRealm;
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;
import com.ixlanex.brainmusic.model.AlarmTimerMusicModel;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.NapSettingConfig;
import com.ixlanex.brainmusic.service.AlarmService;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.squareup.otto.Subscribe;

import io.realm.RealmResults;

public class LittleSleepSelectMusicActivity extends BaseHandlerFragmentActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and set back to null by ButterKnife.unbind in
     * onDestroy.
     */
    LinearLayout tvTitleClose;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvMusicStar;
    TextView tvMusicOther;
    TextView tvMusicCollect;
    AppCompatSeekBar seekBarVolume;
    ViewPager vpAlarmMusic;
    View underLineMusicStar;
    View underLineMusicOther;
    View underLineMusicCollect;
    /**
     * titles and underLines are parallel, indexed like the pager pages 0 to 2, and stay null until
     * initView fills them.
     */
    private TextView[] titles;
    private View[] underLines;
    private AlarmSelectMusicPagerAdapter adapter;
    /**
     * The picked track: listType 0 refers to an AlarmMusicRealm, 1 to a BrainMusicCollect,
     * matching the switches below. It stays null until a pick or a stored selection sets it, and
     * then seek-bar release saves nothing.
     */
    private AlarmMusicCheckModel currentCheck;
    /**
     * 0 edits an AlarmRealm and 1 an AlarmTimerMusicModel; initView overwrites it from the launch
     * intent, with -1 when the extra is missing.
     */
    private int selectType = 0;

    private AlarmRealm alarmRealm;
    private AlarmTimerMusicModel timerMusic;
    private boolean darkMode;

    public static final int UPDATE_MUSIC_STATE = 1003;
    /**
     * AIDL stub callbacks run on a binder thread, so the state is passed to the main-looper
     * handler rather than handled here.
     */
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent playStateCurrent) throws RemoteException {
            Message message = mHandler.obtainMessage();
            message.obj = playStateCurrent;
            message.what = UPDATE_MUSIC_STATE;
            mHandler.sendMessage(message);
        }
    };
    /**
     * handleMessage does not check msg.what and treats every message's obj as the play state.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlayStateCurrent playStateInfo = (PlayStateCurrent) msg.obj;
            if (playStateInfo == null) {
                return;
            }
            // When any music starts playing, previews on the alarm service are stopped so the two
            // do not overlap.
            if (playStateInfo.isAnyPlay() && serviceAlarm != null) {
                try {
                    serviceAlarm.stopAll();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Null until onServiceConnected runs, so every use outside the connection callback checks it
     * first or sits in a try.
     */
    public AIDL_ALARM serviceAlarm;

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("ServiceConnection绑定成功");
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);

            try {
                // The service's headphone mode is set to the opposite of the nap setting's
                // headphone flag.
                serviceAlarm.setTimerHeadPhoneMode(!NapSettingConfig.getLatestInstance().isHeadPhoneEnable());
            } catch (RemoteException e) {
                e.printStackTrace();
            }

            // Bus subscribers are told by this string event that the alarm service proxy is ready.
            OttoBus.getInstance().post("ServiceConnectionSuccess");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    public void onClickBack() {
        onBackPressed();
    }

    private boolean isTypeAlarm() {
        return selectType == 0;
    }

    private boolean isTypeTimer() {
        return selectType == 1;
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        titles = new TextView[]{tvMusicStar, tvMusicOther, tvMusicCollect};
        underLines = new View[]{underLineMusicStar, underLineMusicOther, underLineMusicCollect};

        // Color.alpha(0) yields 0, which leaves the title bar fully transparent.
        layoutGeneralTitleBg.setBackgroundColor(Color.alpha(0));
        // Dark status-bar icons are used only in the day theme.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText(R.string.str_alarm_music_select_title);
        Intent intent = getIntent();
        int alarmId = intent.getIntExtra("alarmId", -1);
        selectType = getIntent().getIntExtra("selectAlarmMusicMode", -1);
        // On a missing extra the screen stays without an adapter and without the play-state
        // callback, and alarmRealm and timerMusic stay null.
        if (alarmId == -1 || selectType == -1) {
            return;
        }
        // Existence is checked first so the findFirst calls below do not return null for an
        // unknown id.
        if (isTypeAlarm()) {
            RealmResults<AlarmRealm> alarmRealmList = realm.where(AlarmRealm.class).equalTo("id", alarmId).findAll();
            if (alarmRealmList.size() == 0) {
                return;
            }
        } else if (isTypeTimer()) {
            RealmResults<AlarmTimerMusicModel> list = realm.where(AlarmTimerMusicModel.class).equalTo("id", alarmId).findAll();
            if (list.size() == 0) {
                return;
            }
        }
        if (isTypeTimer()) {
            timerMusic = realm.where(AlarmTimerMusicModel.class).equalTo("id", alarmId).findFirst();
            seekBarVolume.setMax(100);
            // Volume is stored as a fraction from 0 to 1 and shown on a 0 to 100 bar; for example
            // 0.35 becomes progress 35.
            seekBarVolume.setProgress(Math.round(timerMusic.getVolume() * 100));
        } else {
            alarmRealm = realm.where(AlarmRealm.class).equalTo("id", alarmId).findFirst();
            seekBarVolume.setMax(100);
            seekBarVolume.setProgress(Math.round(alarmRealm.getVolume() * 100));
        }
        // Preselection rule: own music gives page 0 with its id; otherwise the AlarmHelper ring
        // music gives page 1 with its id; with neither, the page is -1 and the id stays -1.
        int selectPage = 0;
        int selectId = -1;
        if (isTypeTimer()) {
            if (timerMusic.getMusicRealm() != null) {
                currentCheck = new AlarmMusicCheckModel(0, timerMusic.getMusicRealm().getId());
                selectId = timerMusic.getMusicRealm().getId();
            } else {
                if (AlarmHelper.getAlarmRingMusic() == null) {
                    selectPage = -1;
                } else {
                    currentCheck = new AlarmMusicCheckModel(1, AlarmHelper.getAlarmRingMusic().getId());
                    selectPage = 1;
                    selectId = AlarmHelper.getAlarmRingMusic().getId();
                }
            }
        } else {
            if (alarmRealm.getMusicRealm() != null) {
                currentCheck = new AlarmMusicCheckModel(0, alarmRealm.getMusicRealm().getId());
                selectId = alarmRealm.getMusicRealm().getId();
            } else {
                if (AlarmHelper.getAlarmRingMusic() == null) {
                    selectPage = -1;
                } else {
                    currentCheck = new AlarmMusicCheckModel(1, AlarmHelper.getAlarmRingMusic().getId());
                    selectPage = 1;
                    selectId = AlarmHelper.getAlarmRingMusic().getId();
                }
            }
        }
        adapter = new AlarmSelectMusicPagerAdapter(getSupportFragmentManager(), selectId, selectPage);
        // A limit of 3 keeps all three pages alive while switching between them.
        vpAlarmMusic.setOffscreenPageLimit(3);
        vpAlarmMusic.setAdapter(adapter);

        // Registered under the "sleepMusic" key; onDestroy unregisters with the same key.
        XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback, "sleepMusic");
    }

    /**
     * Tab labels map to pages 0, 1 and 2; the highlight then follows through onPageSelected rather
     * than here.
     */
    public void onViewClickedTitles(View view) {
        switch (view.getId()) {
            case R.id.tv_music_star:
                vpAlarmMusic.setCurrentItem(0, true);
                break;
            case R.id.tv_music_other:
                vpAlarmMusic.setCurrentItem(1, true);
                break;
            case R.id.tv_music_collect:
                vpAlarmMusic.setCurrentItem(2, true);
                break;
        }
    }

    @Override
    protected void setListener() {
        vpAlarmMusic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTvTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (serviceAlarm != null) {
                    try {
                        // Changes are applied live to the preview, e.g. progress 60 becomes volume
                        // 0.6; they are only persisted when the drag ends.
                        serviceAlarm.setVolume(progress / 100f);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (currentCheck == null) {
                    return;
                }
                // Records in shared preferences that the user has changed the nap volume by hand.
                BaseApplicationLike.getInstance().saveSharePreference("is.nap.volume.change", true);
                int id = 0;
                // Any selectType other than 0 takes the timer record here.
                if (isTypeAlarm()) {
                    id = alarmRealm.getId();
                } else {
                    id = timerMusic.getId();
                }
                // The lookup and all writes run inside one transaction. A listType of 0 links the
                // AlarmMusicRealm and clears the collect link, and 1 does the reverse using only a
                // collect entry with state 0. Any other listType leaves both links as they were,
                // though the volume is still written.
                realm.beginTransaction();
                if (isTypeTimer()) {
                    AlarmTimerMusicModel realmTimer = realm.where(AlarmTimerMusicModel.class).equalTo("id", id).findFirst();
                    switch (currentCheck.getListType()) {
                        case 0:
                            // When no music row has the id, findFirst returns null and the link is
                            // simply cleared.
                            realmTimer.setMusicRealm(realm.where(AlarmMusicRealm.class).equalTo("id", currentCheck.getId()).findFirst());
                            realmTimer.setCollect(null);
                            break;
                        case 1:
                            realmTimer.setCollect(realm.where(BrainMusicCollect.class).equalTo("state", 0).equalTo("id", currentCheck.getId()).findFirst());
                            realmTimer.setMusicRealm(null);
                            break;
                    }
                    realmTimer.setVolume(seekBar.getProgress() / 100f);
                } else {
                    AlarmRealm realmAlarm = realm.where(AlarmRealm.class).equalTo("id", id).findFirst();
                    switch (currentCheck.getListType()) {
                        case 0:
                            realmAlarm.setMusicRealm(realm.where(AlarmMusicRealm.class).equalTo("id", currentCheck.getId()).findFirst());
                            realmAlarm.setMusicCollect(null);
                            break;
                        case 1:
                            realmAlarm.setMusicCollect(realm.where(BrainMusicCollect.class).equalTo("state", 0).equalTo("id", currentCheck.getId()).findFirst());
                            realmAlarm.setMusicRealm(null);
                            break;
                    }
                    realmAlarm.setVolume(seekBar.getProgress() / 100f);
                }
                realm.commitTransaction();
            }
        });
    }

    private void setTvTitle(int index) {
        if (titles == null) {
            return;
        }
        // Indexes past the last tab are ignored.
        if (titles.length <= index) {
            return;
        }
        for (int i = 0; i < titles.length; i++) {
            // The selected tab is shown at full opacity with its underline, the others at half
            // opacity without one.
            titles[i].setAlpha(i == index ? 1f : 0.5f);
            underLines[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * A share request from a page opens the share screen, passing the model as a serializable
     * extra.
     */
    @Subscribe
    public void subShareStar(AlarmStarMusicShareModel bgMusicShareModel) {
        Bundle agrs = new Bundle();
        agrs.putSerializable("alarm.star.music.share.model", bgMusicShareModel);
        startActivity(new Intent(this, AlarmStarMusicShareActivity.class).putExtras(agrs));
        overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
    }

    @Subscribe
    public void setNapVolume(OppoMessager msg) {
        // The message key is expected to be an Integer on the same 0 to 100 scale as the bar; it
        // updates both the bar and the preview volume.
        if (msg.getValueName().equals("NAP_VOLUME_TASK")) {
            try {
                this.seekBarVolume.setProgress((Integer) msg.getKey());
                if (serviceAlarm != null) {
                    serviceAlarm.setVolume((Integer) msg.getKey() / 100f);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is chosen before setContentView so the layout inflates with the right styles.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }


        setContentView(R.layout.activity_alarm_music_select);
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);

        // Other players are asked to pause while this screen is open; onDestroy sends the matching
        // restart broadcast.
        sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        ButterKnife.unbind(this);
        sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT"));
        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, "sleepMusic");
        if (mHandler != null) {
            // Pending play-state messages are dropped so none is handled after the activity is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Subscribe
    public void onSub(AlarmMusicCheckModel model) {
        if (model == null) {
            return;
        }
        currentCheck = model;
        try {
            XinChaoMusicHelper.musicController.pause();
            serviceAlarm.testAlarmMusic(currentCheck.getListType(), currentCheck.getId(), seekBarVolume.getProgress() / 100f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The service is started as well as bound, so it keeps running after onStop unbinds it;
        // the bind is repeated on each resume.
        Intent intent = new Intent(this, AlarmService.class);
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            // Errors from unbinding, such as when no bind was made, are ignored.
            unbindService(connection);
        } catch (Exception e) {
        }
    }


    /**
     * Stops the preview, returns the pick to the caller, persists pick and volume, then closes the
     * screen.
     */
    @Override
    public void onBackPressed() {
        //退出页面前停止试听
        if (serviceAlarm != null) {
            try {
                serviceAlarm.stopAll();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        try {
            // The result carries the pick's list type and id as extras on the launch intent. If
            // currentCheck is still null this line throws, the catch below skips the result and
            // the save, and the screen still closes.
            setResult(RESULT_OK, getIntent().putExtra("resultSelectAlarmMusicType", currentCheck.getListType())
                    .putExtra("resultSelectAlarmMusicId", currentCheck.getId()));
            int id = 0;
            if (isTypeAlarm()) {
                id = alarmRealm.getId();
            } else {
                id = timerMusic.getId();
            }
            // Same write as on seek-bar release, but the volume comes from the bar's current
            // progress.
            realm.beginTransaction();
            if (isTypeTimer()) {

                AlarmTimerMusicModel realmTimer = realm.where(AlarmTimerMusicModel.class).equalTo("id", id).findFirst();
                switch (currentCheck.getListType()) {
                    case 0:
                        realmTimer.setMusicRealm(realm.where(AlarmMusicRealm.class).equalTo("id", currentCheck.getId()).findFirst());
                        realmTimer.setCollect(null);
                        break;
                    case 1:
                        realmTimer.setCollect(realm.where(BrainMusicCollect.class).equalTo("state", 0).equalTo("id", currentCheck.getId()).findFirst());
                        realmTimer.setMusicRealm(null);
                        break;
                }
                realmTimer.setVolume(seekBarVolume.getProgress() / 100f);
            } else {
                AlarmRealm realmAlarm = realm.where(AlarmRealm.class).equalTo("id", id).findFirst();
                switch (currentCheck.getListType()) {
                    case 0:
                        realmAlarm.setMusicRealm(realm.where(AlarmMusicRealm.class).equalTo("id", currentCheck.getId()).findFirst());
                        realmAlarm.setMusicCollect(null);
                        break;
                    case 1:
                        realmAlarm.setMusicCollect(realm.where(BrainMusicCollect.class).equalTo("state", 0).equalTo("id", currentCheck.getId()).findFirst());
                        realmAlarm.setMusicRealm(null);
                        break;
                }
                realmAlarm.setVolume(seekBarVolume.getProgress() / 100f);
            }
            realm.commitTransaction();
        } catch (Exception e) {
        }
        // Called outside the try so the screen closes even when saving failed.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10002, finished with RESULT_OK or code 2, triggers the "audition.reload"
        // bus event.
        if (resultCode == RESULT_OK || resultCode == 2) {
            switch (requestCode) {
                case 10002:
                    OttoBus.getInstance().post("audition.reload");
                    break;
            }
        }
    }
}
