/*
 * Lets the user pick the music and volume for one stored alarm or timer record, chosen by the
 * "alarmId" and "selectAlarmMusicMode" intent extras. initView loads that record from Realm, sets
 * the volume bar and builds a three-page pager seeded with the current choice. Tabs and the pager
 * keep the title styling in sync. While the screen is resumed it binds AlarmService, pushes volume
 * changes to it and plays a preview for each AlarmMusicCheckModel event from the Otto bus. Leaving
 * with back stops playback, returns the choice as a result and saves music and volume to the
 * record in one Realm transaction.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_ALARM;
import com.priteza.fenroren.library.utils.StatusBarUtils;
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
import com.ixlanex.brainmusic.service.AlarmService;
import com.squareup.otto.Subscribe;

public class AlarmSelectMusicActivity extends BaseHandlerFragmentActivity {
    @Bind(R.id.tv_title_close)
    LinearLayout tvTitleClose;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.tv_music_star)
    TextView tvMusicStar;
    @Bind(R.id.tv_music_other)
    TextView tvMusicOther;
    @Bind(R.id.tv_music_collect)
    TextView tvMusicCollect;
    @Bind(R.id.seek_alarm_volume)
    AppCompatSeekBar seekBarVolume;
    @Bind(R.id.vp_alarm_music)
    ViewPager vpAlarmMusic;
    @Bind(R.id.view_underline_music_star)
    View underLineMusicStar;
    @Bind(R.id.view_underline_music_other)
    View underLineMusicOther;
    @Bind(R.id.view_underline_music_collect)
    View underLineMusicCollect;
    /**
     * Null until onServiceConnected. Each call on it sits behind a null check or a try block.
     */
    public AIDL_ALARM serviceAlarm;
    private AlarmSelectMusicPagerAdapter adapter;
    /**
     * The selection saved on back. It is seeded from the stored record and replaced by each
     * AlarmMusicCheckModel event. List type 0 means a music entry and 1 a collect entry.
     */
    private AlarmMusicCheckModel currentCheck;
    private AlarmRealm alarmRealm;
    private AlarmTimerMusicModel timerMusic;
    /**
     * Comes from the "selectAlarmMusicMode" extra: 0 edits an AlarmRealm, 1 edits an
     * AlarmTimerMusicModel, and it is -1 when the extra is missing.
     */
    private int selectType=0;

    private boolean isTypeAlarm(){
        return selectType==0;
    }

    private boolean isTypeTimer(){
        return selectType==1;
    }

    ServiceConnection connection = new ServiceConnection() {

        // Leaves serviceAlarm as it was.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("ServiceConnection绑定成功");
            serviceAlarm = AIDL_ALARM.Stub.asInterface(service);
            // The bus gets a plain String event, so only subscribers taking a String receive it.
            OttoBus.getInstance().post("ServiceConnectionSuccess");
        }
    };

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void initView() {
        // The arrays are filled before the early return below, so setTvTitle works even when no
        // record is found.
        titles=new TextView[]{tvMusicStar,tvMusicOther,tvMusicCollect};
        underLines=new View[]{underLineMusicStar,underLineMusicOther,underLineMusicCollect};
        // Alpha byte 0 makes the title bar fully transparent over the translucent status bar.
        layoutGeneralTitleBg.setBackgroundColor(0x00000000);
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        StatusBarUtil.setTranslucent(this,0);
        tvTitleTitle.setText(R.string.str_alarm_music_select_title);
        int id = getIntent().getIntExtra("alarmId", -1);
        selectType=getIntent().getIntExtra("selectAlarmMusicMode",-1);
        // A missing extra, or an id with no record of the chosen kind, ends setup here. No adapter
        // is set, currentCheck stays null and the seek bar keeps its default.
        if (id==-1||selectType==-1||(isTypeAlarm()&&realm.where(AlarmRealm.class).equalTo("id",id).findAll().size()==0)||(isTypeTimer()&&realm.where(AlarmTimerMusicModel.class).equalTo("id",id).findAll().size()==0)){
            return;
        }
        if (isTypeTimer()){
            timerMusic=realm.where(AlarmTimerMusicModel.class).equalTo("id",id).findFirst();
            seekBarVolume.setMax(100);
            // Stored volume is a fraction. For example, 0.37 becomes Math.round(37.0) = 37 on the
            // 0 to 100 bar, and onBackPressed divides it back to 0.37.
            seekBarVolume.setProgress(Math.round(timerMusic.getVolume()*100));
        }else {
            alarmRealm = realm.where(AlarmRealm.class).equalTo("id", id).findFirst();
            seekBarVolume.setMax(100);
            seekBarVolume.setProgress(Math.round(alarmRealm.getVolume()*100));
        }
        // Both stay -1 when the record has neither music nor collect, and the adapter receives
        // them as they are.
        int musicId = -1;
        int type = -1;
        // A music entry wins over a collect entry if both are set, since the collect branch is
        // only reached through else.
        if (isTypeTimer()){
            if (timerMusic.getMusicRealm() != null) {
                currentCheck = new AlarmMusicCheckModel(0, timerMusic.getMusicRealm().getId());
                musicId = timerMusic.getMusicRealm().getId();
                type=0;
            } else if (timerMusic.getCollect() != null) {
                currentCheck = new AlarmMusicCheckModel(1, timerMusic.getCollect().getId());
                musicId = timerMusic.getCollect().getId();
                type=1;
            }
        }else{
            if (alarmRealm.getMusicRealm() != null) {
                currentCheck = new AlarmMusicCheckModel(0, alarmRealm.getMusicRealm().getId());
                musicId = alarmRealm.getMusicRealm().getId();
                type=0;
            } else if (alarmRealm.getMusicCollect() != null) {
                currentCheck = new AlarmMusicCheckModel(1, alarmRealm.getMusicCollect().getId());
                musicId = alarmRealm.getMusicCollect().getId();
                type=1;
            }
        }
        adapter = new AlarmSelectMusicPagerAdapter(this.getSupportFragmentManager(), musicId, type);
        // Keeps pages up to three away from the current one alive, which covers items 0 to 2 used
        // by the tabs.
        vpAlarmMusic.setOffscreenPageLimit(3);
        vpAlarmMusic.setAdapter(adapter);
    }

    @OnClick({R.id.tv_music_star, R.id.tv_music_other, R.id.tv_music_collect})
    public void onViewClickedTitles(View view) {
        // Tab order star, other, collect maps to pages 0, 1, 2, matching the order of titles and
        // underLines.
        switch (view.getId()) {
            case R.id.tv_music_star:
                vpAlarmMusic.setCurrentItem(0,true);
                break;
            case R.id.tv_music_other:
                vpAlarmMusic.setCurrentItem(1,true);
                break;
            case R.id.tv_music_collect:
                vpAlarmMusic.setCurrentItem(2,true);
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
                // Title styling follows both swipes and tab clicks, since setCurrentItem also
                // fires onPageSelected when the page changes.
                setTvTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every change, whether from the user or from code, is sent while the service is
                // connected. For example, progress 50 becomes 0.5.
                if (serviceAlarm != null)
                    try {
                        serviceAlarm.setVolume(progress / 100f);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    private TextView[] titles;
    private View[] underLines;
    private void setTvTitle(int position){
        // The null check covers calls before initView, and the length check skips positions past
        // the tabs. For example, position 1 makes titles[1] fully opaque with its underline
        // visible, dims the others to half alpha and hides their underlines as INVISIBLE, so the
        // layout does not shift.
        if (titles!=null&&titles.length>position){
            for (int i = 0; i < titles.length; i++) {
                titles[i].setAlpha(i == position ? 1 : 0.5f);
                underLines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    @Override
    protected void handler(int what) {

    }

    @Subscribe
    public void subShareStar(AlarmStarMusicShareModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("alarm.star.music.share.model", model);
        startActivity(new Intent(this, AlarmStarMusicShareActivity.class)
                .putExtras(bundle));
        overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
    }

    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set, and later used in initView to choose the status bar icon
        // mode.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            // The theme is set before setContentView so the layout is inflated with it.
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_alarm_music_select);
        ButterKnife.bind(this);
        // Registering here lets onSub and subShareStar receive events; onDestroy unregisters to
        // match.
        OttoBus.getInstance().register(this);
        // Pairs with the broadcast in onDestroy, so the two bracket this screen's lifetime.
        sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        ButterKnife.unbind(this);
        sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT"));
    }

    @Subscribe
    public void onSub(AlarmMusicCheckModel model) {
        // Each checked item replaces currentCheck and is previewed at the bar's current volume.
        // Any exception, such as one thrown before the service connects, is printed and the new
        // selection is still kept.
        if (model != null) {
            currentCheck = model;
            try {
                serviceAlarm.testAlarmMusic(currentCheck.getListType(), currentCheck.getId(), seekBarVolume.getProgress() / 100f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting the service before binding keeps it running after onStop unbinds; with
        // BIND_AUTO_CREATE alone it would stop once unbound.
        Intent service = new Intent(this, AlarmService.class);
        startService(service);
        bindService(service, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unbindService throws when the connection is not bound, so that failure is swallowed.
        try {
            unbindService(connection);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Stops any preview started from onSub before the screen closes.
        if (this.serviceAlarm != null)
            try {
                serviceAlarm.stopAll();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        try {
            // If no music was ever checked, currentCheck is null. The result is then not set, but
            // the volume is still saved and super.onBackPressed still runs.
            if (currentCheck != null)
                setResult(RESULT_OK, getIntent().putExtra("resultSelectAlarmMusicType", currentCheck.getListType()).putExtra("resultSelectAlarmMusicId", currentCheck.getId()));
            // Needs the record loaded in initView. When setup ended early this lookup fails,
            // nothing is saved and super.onBackPressed still runs.
            int id=isTypeAlarm()?alarmRealm.getId():timerMusic.getId();
            // Realm writes need an open transaction, so the record is queried again and changed
            // inside it.
            realm.beginTransaction();
            if (isTypeTimer()) {
                AlarmTimerMusicModel model = realm.where(AlarmTimerMusicModel.class).equalTo("id", id).findFirst();
                // List type -1 (nothing checked) matches no case, so only the volume changes. Each
                // case sets one link and clears the other, so a record never keeps both.
                switch (currentCheck == null ? -1 : currentCheck.getListType()) {
                    case 0:
                        model.setMusicRealm(realm.where(AlarmMusicRealm.class).equalTo("id", currentCheck.getId()).findFirst());
                        model.setCollect(null);
                        break;
                    case 1:
                        // Only collect entries with state 0 match. If none does, findFirst gives
                        // null and the record ends with no music link at all.
                        model.setCollect(realm.where(BrainMusicCollect.class).equalTo("state", 0).equalTo("id", currentCheck.getId()).findFirst());
                        model.setMusicRealm(null);
                        break;
                }
                model.setVolume(seekBarVolume.getProgress() / 100f);
            }else{
                AlarmRealm alarmRealmModel = realm.where(AlarmRealm.class).equalTo("id", id).findFirst();
                switch (currentCheck == null ? -1 : currentCheck.getListType()) {
                    case 0:
                        alarmRealmModel.setMusicRealm(realm.where(AlarmMusicRealm.class).equalTo("id", currentCheck.getId()).findFirst());
                        alarmRealmModel.setMusicCollect(null);
                        break;
                    case 1:
                        alarmRealmModel.setMusicCollect(realm.where(BrainMusicCollect.class).equalTo("state", 0).equalTo("id", currentCheck.getId()).findFirst());
                        alarmRealmModel.setMusicRealm(null);
                        break;
                }
                // For example, progress 37 stores 0.37.
                alarmRealmModel.setVolume(seekBarVolume.getProgress() / 100f);
            }
            realm.commitTransaction();
        } catch (Exception e) {
        }
        // Runs after the try block in every case, so the screen closes even when saving fails.
        super.onBackPressed();
    }
}
