/*
 * Screen for choosing the music that rings for the sleep-prepare alert, with two ViewPager pages
 * reached by swiping or by tapping the exclusive and collect tab labels. On creation it picks a
 * theme, binds views, broadcasts a pause and registers on the Otto bus. Selections arrive as
 * AlarmMusicCheckModel events in onSub, where list type 2 loads the Realm entry and starts
 * AlarmMusicService to preview it. Back stores that choice as the sleep-prepare ring music, and
 * onDestroy stops any preview, broadcasts a restart and unregisters. Play-state callbacks from the
 * music helper reach mHandler on the main thread, which also stops the preview when playback is
 * reported.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenroren.sleepmonitor.util.ServiceUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.SleepPrepareAlertMusicPagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;
import com.ixlanex.brainmusic.model.AlarmListJumpModel;
import com.ixlanex.brainmusic.model.AlarmMusicCheckModel;
import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;
import com.ixlanex.brainmusic.service.AlarmMusicService;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.squareup.otto.Subscribe;

import rx.Observer;

public class SleepPrepareAlertMusicActivity extends BaseHandlerFragmentActivity {

    /**
     * Message code the play-state callback tags its messages with; mHandler does not check it.
     */
    public static final int UPDATE_MUSIC_STATE = 1003;
    LinearLayout tvTitleBack;
    LinearLayout tvTitleClose;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    LinearLayout tvWebviewShare;
    TextView tvTitleRightText;
    LinearLayout layoutAddShortcutAlarm;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvMusicExclusive;
    TextView tvMusicCollect;
    ViewPager vpAlertMusic;
    RelativeLayout root;
    View underLineMusicExclusive;
    View underLineMusicCollect;
    private SleepPrepareAlertMusicPagerAdapter adapter;
    /**
     * Latest selection, seeded in initView from the stored ring music and replaced by each bus
     * event; onBackPressed reads it.
     */
    private AlarmMusicCheckModel currentCheck;
    /**
     * Tab labels and underlines are indexed by pager position, 0 for exclusive and 1 for collect,
     * and are filled in initView.
     */
    private TextView[] titles;
    private boolean darkMode;
    private View[] underLines;

    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // forceDark chooses the dark theme without reading the AppDarkMode preference. darkMode is
        // set to true on both dark branches.
        if( getIntent().getBooleanExtra("forceDark",false) ){
            darkMode = true;
            setTheme(R.style.AppTheme_Dark);
        }
        else if (darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false)) {
            setTheme(R.style.AppTheme_Dark);
        } else
            setTheme(R.style.AppTheme_Day);
        setContentView(R.layout.activity_sleep_prepare_alert_music);
        ButterKnife.bind(this);
        // Paired with the restart broadcast in onDestroy, so the pause lasts for the lifetime of
        // this screen.
        sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT"));
        OttoBus.getInstance().register(this);

        // -1000 marks a missing id extra; when an id is given, an AlarmListJumpModel carrying it
        // is posted on the bus once Utils.delayLoad(500) emits, and errors from the delay are
        // ignored.
        int id = getIntent().getIntExtra("id",-1000);
        if( id!=-1000 ){
            Utils.delayLoad(500, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError( Throwable e) {
                }

                @Override
                public void onNext( Long aLong) {
                    OttoBus.getInstance().post(new AlarmListJumpModel(id));
                }
            });
        }
    }

    @Subscribe
    public void onSub( AlarmMusicCheckModel model) {
        // A null event is ignored and leaves the previous selection in place.
        if (model == null) return;
        this.currentCheck = model;
        // Only list type 2 entries are previewed here and later saved on back; other types are
        // just kept in currentCheck.
        if (currentCheck.getListType() == 2) {
            // copyFromRealm detaches the found entry from the Realm instance before it is turned
            // into a bean for the service.
            SleepPrepareNoticeMusicRealm noticeMusicEntity = realm.copyFromRealm(
                    realm.where(SleepPrepareNoticeMusicRealm.class)
                            .equalTo("id", currentCheck.getId())
                            .findFirst());
            startService(new Intent(this, AlarmMusicService.class)
                    .setAction("com.fenroren.action.alarmservice.test.music")
                    .putExtra("SLEEP_ALARM_RING_MUSIC_TRY", AlarmHelper.getPrepareMusicBeanBySingleMusic(noticeMusicEntity)));
            try {
                // Pauses the app's player so it does not play over the preview; a RemoteException
                // from the remote controller is only logged.
                XinChaoMusicHelper.musicController.pause();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Saves the ring music only for list type 2, looking the entry up again by id, before the
        // normal back handling closes the screen.
        if (currentCheck != null && currentCheck.getListType() == 2) {
            SleepPrepareNoticeMusicRealm noticeMusicEntity = realm.copyFromRealm(
                    realm.where(SleepPrepareNoticeMusicRealm.class)
                            .equalTo("id", currentCheck.getId())
                            .findFirst());
            AlarmHelper.setSleepPrepareRingMusic(AlarmHelper.getPrepareMusicBeanBySingleMusic(noticeMusicEntity));
        }
        super.onBackPressed();
    }


    @Override
    protected void handler( int what) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The stop action is sent only while the service is running, so leaving without a preview
        // does not start the service just to stop it.
        if (ServiceUtils.isServiceRunning(AlarmMusicService.class.getName(), BaseApplicationLike.getInstance().getApplication())) {
            startService(new Intent(this, AlarmMusicService.class).setAction("com.fenroren.action.alarmservice.stop"));
        }

        sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT"));

        OttoBus.getInstance().unregister(this);
        // Unbinds with the same "sleepPrepare" tag used when binding in initView.
        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, "sleepPrepare");
        // Drops queued play-state messages so none is handled after the screen is gone.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Binder stub for play-state updates; rather than acting on the calling thread it hands each
     * state to mHandler as a message. mHandler is assigned in a later field initializer, but the
     * stub only reads it when a callback arrives.
     */
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback( PlayStateCurrent playStateCurrent) throws RemoteException {
            Message message = mHandler.obtainMessage();
            message.obj = playStateCurrent;
            message.what = UPDATE_MUSIC_STATE;
            mHandler.sendMessage(message);
        }
    };

    /**
     * Created with no Looper argument, so it runs on the thread that builds the activity, the main
     * thread. Every message is read as a PlayStateCurrent whatever its what code, and a null state
     * is skipped.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage( Message msg) {
            super.handleMessage(msg);
            PlayStateCurrent playStateCurrent = (PlayStateCurrent) msg.obj;
            if (playStateCurrent == null) return;
            // When the state reports any playback, the preview service is stopped if running and
            // the restart broadcast goes out, the same steps onDestroy takes.
            if (playStateCurrent.isAnyPlay()) {        //如果在播放
                if (ServiceUtils.isServiceRunning(AlarmMusicService.class.getName(), BaseApplicationLike.getInstance().getApplication())) {
                    startService(new Intent(SleepPrepareAlertMusicActivity.this, AlarmMusicService.class).setAction("com.fenroren.action.alarmservice.stop"));
                }
                sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT"));
            }
        }
    };

    @Override
    protected void initView() {
        // Both arrays must follow pager order, since setTvTitle highlights the entry at the
        // selected position.
        titles = new TextView[]{tvMusicExclusive, tvMusicCollect};
        underLines = new View[]{underLineMusicExclusive, underLineMusicCollect};
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText(R.string.str_sleep_prepare_alert_music_title);
        tvTitleTitle.setText(R.string.str_alarm_select_all_music_title);
        // The stored ring music's id and type seed both currentCheck and the pager adapter.
        int id = AlarmHelper.getSleepPrepareRingMusic().getId();
        int type = AlarmHelper.getSleepPrepareRingMusic().getType();
        currentCheck = new AlarmMusicCheckModel(type, id);
        adapter = new SleepPrepareAlertMusicPagerAdapter(getSupportFragmentManager(), id, type);
        // A limit of 3 keeps pages alive while off screen instead of rebuilding them on each
        // swipe.
        vpAlertMusic.setOffscreenPageLimit(3);
        vpAlertMusic.setAdapter(adapter);
        XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback, "sleepPrepare");

    }

    @Override
    protected void setListener() {
        vpAlertMusic.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled( int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected( int position) {
                setTvTitle(position);
            }

            @Override
            public void onPageScrollStateChanged( int state) {

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Highlights the tab at position: for position 1 the exclusive label gets alpha 0.5 with its
     * underline invisible, and the collect label alpha 1.0 with its underline visible. It returns
     * early before initView fills the arrays or for a position past the last tab.
     */
    private void setTvTitle( int position) {
        if (titles == null) return;
        if (titles.length <= position) return;
        for (int i = 0; i < titles.length; i++) {
            titles[i].setAlpha(i == position ? 1.0f : 0.5f);
            underLines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Tapping a tab label smooth-scrolls the pager to its page; the page change listener then
     * calls setTvTitle, so the highlight follows. Other ids are ignored.
     */
    public void onViewTag( View v) {
        switch (v.getId()) {
            case R.id.tv_music_collect:
                vpAlertMusic.setCurrentItem(1, true);
                break;
            case R.id.tv_music_exclusive:
                vpAlertMusic.setCurrentItem(0, true);
                break;
        }
    }

}
