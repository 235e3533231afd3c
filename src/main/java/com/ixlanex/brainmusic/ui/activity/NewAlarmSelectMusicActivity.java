/*
 * Screen for choosing the alarm's ringtone from three tabbed pages and setting its volume.
 * onCreate picks a theme, binds views, registers on the Otto bus and broadcasts a pause to other
 * music, and initView seeds the current choice and volume from AlarmHelper. Picks from the pages
 * arrive as AlarmMusicCheckModel events in onSub, which previews local tracks through
 * AlarmMusicService, while the play-state callback stops that preview once any other playback
 * starts. onBackPressed saves the volume and choice and returns them as the result, and onDestroy
 * undoes the registrations and broadcasts a restart.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.fenroren.sleepmonitor.util.ServiceUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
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
import com.zenvitor.xinchao.selectmusicmodule.model.AlarmStarMusicShareModel;
import com.ixlanex.brainmusic.service.AlarmMusicService;
import com.ixlanex.brainmusic.sleep.AlarmHelper;
import com.squareup.otto.Subscribe;

public class NewAlarmSelectMusicActivity extends BaseHandlerFragmentActivity {
    LinearLayout tvTitleClose;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvMusicStar;
    TextView tvMusicOther;
    TextView tvMusicCollect;
    AppCompatSeekBar seekBarVolume;
    ViewPager vpAlarmMusic;
    private AlarmSelectMusicPagerAdapter adapter;
    /**
     * Holds the chosen list type and music id. It is seeded in initView, replaced by onSub and
     * read by onBackPressed; list type 0 means the id refers to an AlarmMusicRealm record.
     */
    private AlarmMusicCheckModel currentCheck;

    View underLineMusicStar;
    View underLineMusicOther;
    View underLineMusicCollect;
    /**
     * Parallel to underLines and indexed by pager position 0 to 2, in the same tab order that
     * onViewClickedTitles uses.
     */
    private TextView[] titles;
    private View[] underLines;
    /**
     * As an AIDL Stub this callback can be called off the main thread, so it only hands the state
     * to mHandler on the main looper.
     */
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent obj) throws RemoteException {
            Message message = mHandler.obtainMessage();
            message.obj = obj;
            message.what = UPDATE_MUSIC_STATE;
            mHandler.sendMessage(message);
        }
    };

    /**
     * The message code is not checked, and any message whose obj is a PlayStateCurrent is handled.
     * When something is playing and the preview service is running, it is sent its stop action so
     * the two do not overlap.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PlayStateCurrent playStateCurrent = (PlayStateCurrent) msg.obj;
            if(playStateCurrent == null){
                return;
            }
            if(playStateCurrent.isAnyPlay()){
                if(ServiceUtils.isServiceRunning(AlarmMusicService.class.getName(), BaseApplicationLike.getInstance().getApplication())){
                    startService(new Intent(NewAlarmSelectMusicActivity.this,AlarmMusicService.class).setAction("com.fenroren.action.alarmservice.stop"));
                }
            }
        }
    };
    public static final int UPDATE_MUSIC_STATE = 1003;

    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void handler(int what) {
    }

    @Override
    protected void initView() {
        // The same "newAlarm" tag is passed to unbindPlayStateCallback in onDestroy.
        XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback, "newAlarm");
        // The arrays are built only here, so setTvTitle returns early if it runs before initView.
        titles = new TextView[]{tvMusicStar, tvMusicOther, tvMusicCollect};
        underLines = new View[]{underLineMusicStar, underLineMusicOther, underLineMusicCollect};
        layoutGeneralTitleBg.setBackgroundColor(Color.TRANSPARENT);
        StatusBarUtils.statusBarLightMode(this, false);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText(R.string.str_alarm_music_select_title);
        //初始化音量滑动
        seekBarVolume.setMax(100);
        // The volume is stored as a fraction and shown as 0 to 100; for example, a stored 0.355
        // becomes Math.round(35.5) = 36.
        seekBarVolume.setProgress(Math.round(AlarmHelper.getAlarmMusicVolume() * 100));
        //初始化当前闹铃id,并设置当前选中
        int id = AlarmHelper.getAlarmRingMusic().getId();
        int listType = AlarmHelper.getAlarmRingMusic().getType();
        currentCheck = new AlarmMusicCheckModel(listType, id);
        adapter = new AlarmSelectMusicPagerAdapter(getSupportFragmentManager(), id, listType);
        // A limit of three keeps the pages for all three tabs alive while switching between them.
        vpAlarmMusic.setOffscreenPageLimit(3);
        vpAlarmMusic.setAdapter(adapter);
    }

    /**
     * Tab ids map to pages 0, 1 and 2 with a smooth scroll, and onPageSelected then restyles the
     * tabs.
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
    }

    /**
     * The selected tab gets full alpha and a visible underline, and the others get alpha 0.5 and
     * an INVISIBLE underline, which keeps the layout from shifting. For example, position 1 dims
     * the star and collect tabs and highlights the other tab. A position of at least titles.length
     * is ignored.
     */
    private void setTvTitle(int position) {
        if (titles == null) return;
        if (titles.length <= position) return;
        for (int i = 0; i < titles.length; i++) {
            titles[i].setAlpha(i == position ? 1.0f : 0.5f);
            underLines[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Subscribe
    public void subShareStar(AlarmStarMusicShareModel alarmStarMusicShareModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("alarm.star.music.share.model", alarmStarMusicShareModel);
        startActivity(new Intent(this, AlarmStarMusicShareActivity.class).putExtras(bundle));
        overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra defaults to true, so without it the dark theme is always used; the saved
        // AppDarkMode preference counts only when a caller passes false. The theme is set before
        // setContentView so that inflation uses it.
        if (getIntent().getBooleanExtra("forceDarkMode", true)) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            if (BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false)) {
                setTheme(R.style.AppTheme_Dark);
            } else {
                setTheme(R.style.AppTheme_Day);
            }
        }
        setContentView(R.layout.activity_alarm_music_select);
        ButterKnife.bind(this);
        // Registration comes after binding, so the views exist before any bus event reaches onSub
        // or subShareStar.
        OttoBus.getInstance().register(this);
        // This pause broadcast is paired with the restart broadcast sent in onDestroy.
        sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_PAUSE_BY_ALARM_MUSIC_SELECT"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bus is unregistered before the views are unbound, so no event arrives with null
        // fields.
        OttoBus.getInstance().unregister(this);
        ButterKnife.unbind(this);
        if(ServiceUtils.isServiceRunning(AlarmMusicService.class.getName(), BaseApplicationLike.getInstance().getApplication())){
            startService(new Intent(NewAlarmSelectMusicActivity.this,AlarmMusicService.class).setAction("com.fenroren.action.alarmservice.stop"));
        }
        sendBroadcast(new Intent().setAction("ACTION_FENROREN_MUSIC_RESTART_BY_ALARM_MUSIC_SELECT"));
        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, "newAlarm");
    }

    /**
     * 订阅者监听音乐切换，更改当前闹铃id，若为本地音乐直接试听该清单的此首音乐
     */
    @Subscribe
    public void onSub(AlarmMusicCheckModel currentCheck) {
        if(currentCheck == null){
            return;
        }
        try {
            XinChaoMusicHelper.musicController.pause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        this.currentCheck = currentCheck;

        if (currentCheck.getListType() == 0) {
            // copyFromRealm makes a detached object that can be converted by AlarmHelper and put
            // into the service intent.
            AlarmMusicRealm bean = realm.copyFromRealm(realm.where(AlarmMusicRealm.class)
                    .equalTo("id", this.currentCheck.getId())
                    .findFirst());
            startService(new Intent(this, AlarmMusicService.class)
                    .setAction("com.fenroren.action.alarmservice.test.music")
                    .putExtra("SLEEP_ALARM_RING_MUSIC_TRY", AlarmHelper.getMusicBeanBySingleMusic(bean)));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // The progress is turned back into a fraction, so 36 is saved as 0.36.
        AlarmHelper.setAlarmMusicVolume((float) seekBarVolume.getProgress() / 100);
        // The choice goes back on the launching intent, so the caller reads both the type and the
        // id.
        setResult(RESULT_OK, getIntent()
                .putExtra("resultSelectAlarmMusicType", currentCheck.getListType())
                .putExtra("resultSelectAlarmMusicId", currentCheck.getId()));
        //更改alarmMusic
        if (currentCheck.getListType() == 0) {
            // Only a type 0 choice whose record still exists is written to AlarmHelper; other
            // types reach the caller only through the result.
            if (realm.where(AlarmMusicRealm.class).equalTo("id",currentCheck.getId()).findFirst() != null){
                AlarmHelper.setAlarmRingMusic(AlarmHelper.getMusicBeanBySingleMusic(
                        realm.copyFromRealm(
                                realm.where(AlarmMusicRealm.class)
                                        .equalTo("id", currentCheck.getId())
                                        .findFirst()
                        )
                ));
            }
        }
        // This runs last, so the result and the saved settings are in place before the screen
        // finishes.
        super.onBackPressed();

    }

}
