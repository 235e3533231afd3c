package com.ixlanex.brainmusic.ui.fragment;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.service.AIDL_MUSIC_LAB;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.ClipScaleViewPro;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.FullMusicPlusBrainGridAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.MusicAnim;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.realm.Realm;
import io.realm.RealmList;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeFragment extends BaseHandlerFragment implements View.OnFocusChangeListener {

    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekBar;
    @Bind(R.id.img_player1)
    ImageView imgIcon1;
    @Bind(R.id.img_player1_1)
    ImageView imgIcon1_1;
    @Bind(R.id.img_player2)
    ImageView imgIcon2;
    @Bind(R.id.img_player2_1)
    ImageView imgIcon2_1;
    @Bind(R.id.img_player3)
    ImageView imgIcon3;
    @Bind(R.id.img_player3_1)
    ImageView imgIcon3_1;
    @Bind(R.id.seek_1)
    AppCompatSeekBar seekBar1;
    @Bind(R.id.seek_2)
    AppCompatSeekBar seekBar2;
    @Bind(R.id.seek_3)
    AppCompatSeekBar seekBar3;
    @Bind(R.id.layout_root)
    LinearLayout layoutRoot;
    @Bind(R.id.tv_timer)
    TextView nowTime;
    @Bind(R.id.circle_seekbar_scale)
    CircularSeekBar circleSeekbarPitch;
    @Bind(R.id.circle_seekbar_scale_speed)
    CircularSeekBar circleSeekbarSpeed;
    @Bind(R.id.scaleSeekBar)
    ClipScaleViewPro scaleSeekBarSpeedAndPitch;
    @Bind(R.id.refresh_grid)
    StressRefreshLayout refreshLayout;
    @Bind(R.id.layout_bt_heart_message_entry)
    LinearLayout layoutHeartMessageEntry;
    @Bind(R.id.bt_3d_entry)
    IconTextView anim3DEntry;
    @Bind(R.id.layout_img_menu_collect)
    RelativeLayout layoutCollect;
    @Bind(R.id.layout_img_menu_right)
    RelativeLayout layoutMenu;
    @Bind(R.id.layout_bullet_screen)
    LinearLayout layoutBullet;

    private ObjectAnimator animatorBullet;
    private FullMusicPlusBrainGridAdapter fullListAdapter;
    private int rightMenuMode;
    private boolean isResume;
    boolean darkMode = false;
    private final int CIRCLE_SEEK_PROGRESS_MAX = 60;
    //播放器速度用
    private int speedPlayer = 0;
    private long lastClickEditSpeed = 0;
    private String newMusicTopic = "";
    private boolean canJumpFullList = false;
    /**
     * Realm instances are bound to the thread that opens them, here the thread that constructs the
     * fragment.
     */
    private Realm realm = Realm.getDefaultInstance();
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceLab = AIDL_MUSIC_LAB.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    public AIDL_MUSIC_LAB serviceLab;
    private AIDL_MUSIC2 serviceMusic;
    private boolean enableGetTime = true;
    private Runnable runnableSpeed = new Runnable() {
        @Override
        public void run() {
            if (getView() != null) {
                try {
                    float speed = serviceMusic.getMusicSpeed(speedPlayer);
                    if (speed == 1.0f) {
                        circleSeekbarSpeed.setProgress(50);
                        scaleSeekBarSpeedAndPitch.setProgressSpeed(50);
                    }
                    // Maps the service speed onto the bar so that 1.0 sits at the midpoint and
                    // each 0.3 step moves half the range. With a max of 100, speed 1.3 gives 100,
                    // 0.7 gives 0 and 1.15 gives 75.
                    scaleSeekBarSpeedAndPitch.setProgressSpeed(
                            Math.round(
                                    (speed - 1.0f) /
                                            0.3f *
                                            (scaleSeekBarSpeedAndPitch.getMaxSpeed() / 2f) +
                                            scaleSeekBarSpeedAndPitch.getMaxSpeed() / 2f)
                    );
                    circleSeekbarSpeed.setProgress(Math.round(
                            (speed - 1.0f) /
                                    0.3f *
                                    (circleSeekbarSpeed.getMax() / 2) +
                                    circleSeekbarSpeed.getMax() / 2));
                    float pitch = serviceMusic.getMusicPitch(speedPlayer);
                    if (pitch == 0) {
                        circleSeekbarPitch.setProgress(50);
                        scaleSeekBarSpeedAndPitch.setProgressPitch(50);
                    } else {
                        // Pitch 0 is handled above and pins both controls to 50. Any other value
                        // goes through this negated mapping, centred on 6 with a half-range of 3.
                        // With a max of 100, pitch 3 gives 0, pitch 6 gives -50 and pitch 9 gives
                        // -100.
                        float pitchProgress = -((pitch - 6.0f) /
                                3.0f *
                                (scaleSeekBarSpeedAndPitch.getMaxPitch() / 2f) +
                                scaleSeekBarSpeedAndPitch.getMaxPitch() / 2f);
                        System.out.println("runnable pitch:" + pitchProgress);
                        scaleSeekBarSpeedAndPitch.setProgressPitch(pitchProgress);
                        circleSeekbarPitch.setProgress((int) pitchProgress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    MusicPlusBrainListModel mode1;
    MusicPlusBrainListModel mode2;
    MusicPlusBrainListModel mode3;
    private float playerVolume1;

    private boolean isPlay1 = true, isPlay2 = true,
            isPlay3 = true;

    boolean alreadyStartTimer = false;
    private int timeSet = 0;

    /**
     * One minute in milliseconds.
     */
    private int minuteUnit = 60 * 1000;
    XinChaoRefreshHandler ptrHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Pull-to-refresh reloads only the unfiltered list (tag -1). With a tag selected it
            // just ends the refresh so the indicator closes.
            if (currentFullListTagId == -1) {
                initList(true);
            } else {
                ((StressRefreshLayout) refreshLayout).refreshComplete();
            }
        }
    };
    private List<String> snowKeyWords = new ArrayList<>();
    private Runnable checkPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (getView() != null && isResume) {
                try {
                    // Mode 0 shows the menu button and mode 1 shows the collect button. Other
                    // values leave both as they are.
                    switch (rightMenuMode) {
                        case 0:
                            layoutCollect.setVisibility(View.GONE);
                            layoutMenu.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            layoutCollect.setVisibility(View.VISIBLE);
                            layoutMenu.setVisibility(View.INVISIBLE);
                            break;
                    }
                    boolean hasChange = false;
                    if (serviceMusic.isPresetReverbEnable()) {
                        if (serviceMusic.isBrainAnyPlay()) {
                            // Levels outside 3..7 keep whatever icon is already set.
                            switch (serviceMusic.getPresetReverbLevel()) {
                                case 3:
                                    anim3DEntry.setIconText("&#xe677;");
                                    break;
                                case 4:
                                    anim3DEntry.setIconText("&#xe676;");
                                    break;
                                case 5:
                                    anim3DEntry.setIconText("&#xe675;");
                                    break;
                                case 6:
                                    anim3DEntry.setIconText("&#xe66e;");
                                    break;
                                case 7:
                                    anim3DEntry.setIconText("&#xe678;");
                                    break;
                            }
                        }
                        anim3DEntry.setVisibility(View.VISIBLE);
                    } else {
                        anim3DEntry.setIconText("&#xe67b;");
                        anim3DEntry.setVisibility(View.VISIBLE);
                    }

                    boolean mode1HasChange = false, mode2HasChange = false, mode3HasChange = false;
                    // A slot is reloaded only when the service reports a different id. An id of -1
                    // leaves the current slot model in place.
                    if ((mode1 == null || mode1.getId() != serviceMusic.playingId(1)) && serviceMusic.playingId(1) != -1) {
                        setPlayer1(serviceMusic.playingId(1), serviceMusic.getVolume(1));
                        hasChange = true;
                        mode1HasChange = true;
                    }
                    if ((mode2 == null || mode2.getId() != serviceMusic.playingId(2)) && serviceMusic.playingId(2) != -1) {
                        setPlayer2(serviceMusic.playingId(2), serviceMusic.getVolume(2));
                        hasChange = true;
                        mode2HasChange = true;
                    }
                    if ((mode3 == null || mode3.getId() != serviceMusic.playingId(3)) && serviceMusic.playingId(3) != -1) {
                        setPlayer3(serviceMusic.playingId(3), serviceMusic.getVolume(3));
                        hasChange = true;
                        mode3HasChange = true;
                    }
                    // The rest of this pass reads all three slots, so it waits until each one has
                    // been filled at least once. The finally block still reposts the poll.
                    if (mode1 == null || mode2 == null || mode3 == null) return;
                    // Each slot is rebuilt only when its play state flips or its track was just
                    // replaced. A paused slot is drawn at 0.3 alpha.
                    if (isPlay1 != serviceMusic.isPlay(1) || mode1HasChange) {
                        isPlay1 = serviceMusic.isPlay(1);
                        imgIcon1.setAlpha(isPlay1 ? 1 : 0.3f);
                        imgIcon1_1.setAlpha(isPlay1 ? 1 : 0.3f);
                        seekBar1.setAlpha(isPlay1 ? 1 : 0.3f);
                        // Choosing the effect: an animation JSON of type 1 starts rain. With no
                        // animation JSON, a description containing the snow string or listed in
                        // snowKeyWords shows snow and the bullet strip. Anything else gets the
                        // flying stars.
                        if (isPlay1) {
                            if (!TextUtils.isEmpty(mode1.getMusic_animation())) {
                                MusicAnim musicAnim = JSON.parseObject(mode1.getMusic_animation(), MusicAnim.class);
                                if (musicAnim != null && musicAnim.getAnimation_type() == 1) {
                                    startRain(musicAnim);
                                }
                            } else if (mode1.getMusicdesc().contains(getStringRes(R.string.str_snow)) || snowKeyWords.contains(mode1.getMusicdesc())) {
                                showSnow();
                                showBulletScreen();
                            } else {
                                runFlyStar();
                            }
                        }
                        hasChange = true;
                    }

                    if (isPlay2 != serviceMusic.isPlay(2) || mode2HasChange) {
                        isPlay2 = serviceMusic.isPlay(2);
                        imgIcon2.setAlpha(isPlay2 ? 1 : 0.3f);
                        imgIcon2_1.setAlpha(isPlay2 ? 1 : 0.3f);
                        seekBar2.setAlpha(isPlay2 ? 1 : 0.3f);
                        if (isPlay2) {
                            if (!TextUtils.isEmpty(mode2.getMusic_animation())) {
                                MusicAnim musicAnim = JSON.parseObject(mode2.getMusic_animation(), MusicAnim.class);
                                if (musicAnim != null && musicAnim.getAnimation_type() == 1) {
                                    startRain(musicAnim);
                                }
                            } else if (mode2.getMusicdesc().contains(getStringRes(R.string.str_snow)) || snowKeyWords.contains(mode2.getMusicdesc())) {
                                showSnow();
                                showBulletScreen();
                            } else {
                                runFlyStar();
                            }
                        }
                        hasChange = true;
                    }
                    if (isPlay3 != serviceMusic.isPlay(3) || mode3HasChange) {
                        isPlay3 = serviceMusic.isPlay(3);
                        imgIcon3.setAlpha(isPlay3 ? 1 : 0.3f);
                        imgIcon3_1.setAlpha(isPlay3 ? 1 : 0.3f);
                        seekBar3.setAlpha(isPlay3 ? 1 : 0.3f);
                        if (isPlay3) {
                            if (!TextUtils.isEmpty(mode3.getMusic_animation())) {
                                MusicAnim musicAnim = JSON.parseObject(mode3.getMusic_animation(), MusicAnim.class);
                                if (musicAnim != null && musicAnim.getAnimation_type() == 1) {
                                    startRain(musicAnim);
                                }
                            } else if (mode3.getMusicdesc().contains(getStringRes(R.string.str_snow)) || snowKeyWords.contains(mode3.getMusicdesc())) {
                                showSnow();
                                showBulletScreen();
                            } else {
                                runFlyStar();
                            }
                        }
                        hasChange = true;
                    }
                    // Volume is scaled to 0..100 and truncated, so 0.456 becomes 45.
                    seekBar1.setProgress((int) (serviceMusic.getVolume(1) * 100));
                    seekBar2.setProgress((int) (serviceMusic.getVolume(2) * 100));
                    seekBar3.setProgress((int) (serviceMusic.getVolume(3) * 100));
                    // checkPlayingState runs only when a slot was replaced or changed play state
                    // during this pass.
                    if (hasChange) {
                        checkPlayingState();
                    }

                    // A progress of -1 means the timer has run out. The circle resets to the
                    // stored default ("brainDefaultPlayTime", 30 if unset) and the service timer
                    // is re-armed with it. For 30 minutes that is getRealTimeProgress(1,800,000
                    // ms).
                    if (serviceMusic.getBrainTimerProgress() == -1) {
                        showTipsShort(getStringRes(R.string.str_tips_timer_finish));
                        nowTime.setText(R.string.str_timer_finish);
                        alreadyStartTimer = false;
                        int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                        // A stored value of 121 fills the whole circle and is sent to the service
                        // as -1 instead of as a minute count.
                        circleSeekBar.setProgressAnim(minute == 121 ? circleSeekBar.getMax() : getRealTimeProgress(1000 * 60 * minute));
                        if (minute == 121)
                            minute = -1;
                        try {
                            serviceMusic.setTimer(minute);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showBrainTimerFinishDialog();
                        return;
                    }

                    if (enableGetTime) {
                        // A progress of -2 is shown as an open-ended timer with a full circle.
                        // Other values update the display only while something is playing.
                        if (serviceMusic.getBrainTimerProgress() == -2) {
                            nowTime.setText("∞");
                            circleSeekBar.setProgress(circleSeekBar.getMax());
                        } else if (isAnyPlay()) {
                            nowTime.setText(Utils.getTimeString(serviceMusic.getBrainTimerProgress()));
                            circleSeekBar.setProgress(getRealTimeProgress(serviceMusic.getBrainTimerProgress()));
                        }
                    }
                    nowTime.setVisibility(View.VISIBLE);
                    fullListAdapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
                    fullListAdapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (isResume) {
                        handler.postDelayed(checkPlayRunnable, 500);
                    }
                }
            }
        }
    };
    private Handler handler = new Handler();
    private float playerVolume2;
    private float playerVolume3;
    boolean lastSnowFinish = true;

    private Runnable checkColorRunnable = new Runnable() {
        @Override
        public void run() {
            // All three slot models are needed to blend a colour. Each getColor_music_plus must be
            // a string Color.parseColor accepts, otherwise it throws here, outside the try.
            if (getView() == null || mode1 == null || mode2 == null || mode3 == null || !canCheckColor)
                return;
            int color1 = Color.parseColor(mode1.getColor_music_plus());
            int color2 = Color.parseColor(mode2.getColor_music_plus());
            int color3 = Color.parseColor(mode3.getColor_music_plus());
            // The target colour weighs each slot by its play flag and stored volume.
            int newColor = ColorUtils.countColor(color1, color2, color3, isPlay1, isPlay2, isPlay3,
                    playerVolume1, playerVolume2, playerVolume3);
            try {
                if (darkMode) {
                    layoutRoot.setBackgroundResource(R.mipmap.tinysleep_triangle_nightmode_bg);
                }
            } catch (Exception e) {

            }
            startColorAnimation(newColor, 300);
        }
    };
    private Runnable runnableUpdateSpeed = new Runnable() {
        @Override
        public void run() {
            if (getView() != null) {
                // speedPlayer picks slot 1, 2 or 3. Any other value, or an empty slot, leaves the
                // id at -1.
                int speedId = -1;
                switch (speedPlayer) {
                    case 1:
                        if (mode1 != null) {
                            speedId = mode1.getId();
                        }
                        break;
                    case 2:
                        if (mode2 != null) {
                            speedId = mode2.getId();
                        }
                        break;
                    case 3:
                        if (mode3 != null) {
                            speedId = mode3.getId();
                        }
                        break;
                }
                final int finalSpeedId = speedId;
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // The write happens only when a row with this id exists. An id of -1, from
                        // an unset slot or a speedPlayer outside 1..3, therefore writes nothing.
                        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", finalSpeedId).findAll().size() > 0)
                            realm.where(MusicPlusBrainListModel.class).equalTo("id", finalSpeedId).findFirst().setSpeed(scaleSeekBarSpeedAndPitch.getSpeed());
                    }
                });
            }
        }
    };
    boolean isOpenSpeed = false;
    boolean isOpenVolume = false;
    long lastClickVolume = 0;

    boolean canCheckColor = true;

    private boolean lastIsConnect = true;

    int viewPagerPosition = 0;
    private long lastClickRandom = 0;

    private boolean isBrainListLoading = false;


    private int newItemId = -1;

    int retryCount = 1;

    private RealmList<MusicPlusBrainListModel> fullList = new RealmList<>();
    private int currentFullListTagId = -1;

    private RealmList<BrainTagModel> fullTagList = new RealmList<>();
    int triangleViewPositionY = 0;

    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iservice) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(iservice);
            // The list is built first. Default music loads only when the service reports nothing
            // playing.
            initList(false);
            try {
                if (!serviceMusic.isBrainAnyPlay())
                    loadDefaultMusic(NetUtils.isConnected(getContext()));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Each reverb setting is applied in its own try so a failure in one still lets the
            // next run. Defaults are off and level 5.
            try {
                serviceMusic.setPresetReverbEnable(BaseApplicationLike.getInstance().sp.getBoolean("audioEffect3DEnable", false));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            try {
                serviceMusic.setPresetReverbLevel(BaseApplicationLike.getInstance().sp.getInt("audioEffect3DLevel", 5));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private int adStatus = -1;
    private Runnable runnableBullet = new Runnable() {
        @Override
        public void run() {
            // The strip lands at a random height within the top 40% of the root, so a root height
            // of 1000 gives 0..399. nextInt needs a positive bound, so the root must already be
            // laid out.
            layoutBullet.setTranslationY(new Random().nextInt(Math.round(layoutRoot.getHeight() * 0.4f)));
            // The strip starts fully off the left edge and ends fully past the right edge,
            // crossing in 10 s.
            animatorBullet = ObjectAnimator.ofFloat(
                    layoutBullet, "TranslationX", -layoutBullet.getWidth(), layoutRoot.getWidth() + layoutBullet.getWidth());
            animatorBullet.setDuration(10000);
            animatorBullet.start();
        }
    };
    boolean lastRainFinish = true;
    private boolean isHeartPlay = true;
    private Runnable checkHeartRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Visibility changes only when the lab play state flips. isHeartPlay starts true,
                // so the first poll that finds the lab stopped hides the entry.
                if (isHeartPlay != serviceLab.isPlay()) {
                    isHeartPlay = serviceLab.isPlay();
                    if (isHeartPlay) {
                        layoutHeartMessageEntry.setVisibility(View.VISIBLE);
                    } else {
                        layoutHeartMessageEntry.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This poll reposts every second with no resume check, including after a failed call
            // made before serviceLab is connected.
            handler.postDelayed(checkHeartRunnable, 1000);
        }
    };

}
