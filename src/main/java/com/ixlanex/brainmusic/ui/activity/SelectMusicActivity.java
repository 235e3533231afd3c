/*
 * Lets the user pick a sleep, nap, alarm or reminder sound from tabbed lists, preview it and
 * return the choice to the caller. onCreate reads the scene, preselected id, tab type, volume and
 * display flags from the intent and picks the dark or day theme. initView then builds the scene's
 * tab fragments and registers a play-state callback with the music service. When a fragment asks
 * to play an item, playLoadedMusic turns it into an AudioBean, pauses the service and previews it
 * on a local CoPlayer. Once playback starts, it writes the item as JSON, with the volume, into the
 * result intent. The seek bar scales the track volumes of the last preview, and any playback the
 * service reports pauses the preview.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.bean.MusicMeta;
import com.fenroren.commonlib.bean.PayProduct;
import com.fenroren.commonlib.utils.AudioAuthHelper;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ResourceUtils;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.libmusic.app.XinChaoMusicHelper;
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.IMusicStateCallback;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.priteza.model.CoPlayState;
import com.priteza.player.CoPlayer;
import com.ixlanex.brainmusic.R;
import com.fenroren.commonlib.ui.SimplePagerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicBaseFragment;
import com.ixlanex.brainmusic.model.sleep.alarm.SelectMusicModel;
import com.ixlanex.brainmusic.ui.fragment.AlarmMusicFragment;
import com.ixlanex.brainmusic.ui.fragment.IdolMusicFragment;
import com.ixlanex.brainmusic.ui.fragment.IdolTipMusicFragment;
import com.ixlanex.brainmusic.ui.fragment.MyFavMusicListFragment;
import com.ixlanex.brainmusic.ui.fragment.RecommendMusicListFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 按场景筛选音乐匹配列表
 * <p>
 * 选择助眠音乐
 */

public class SelectMusicActivity extends BaseActivity {
    /**
     * Every key except MUSIC_CATEGORY is read from the launching intent in onCreate. The id, type
     * and scene keys are also reused as argument keys for each tab fragment. MUSIC_CATEGORY is set
     * only in fragment arguments.
     */
    public static final String SELECT_MUSIC_TITLE = "select.music.title";     //标题
    public static final String SELECT_MUSIC_TYPE = "select.music.type";       //打开哪个tab
    public static final String SELECT_MUSIC_SCENE = "select.music.scene";     //场景类型
    public static final String SELECT_MUSIC_ID = "select.music.id";           //音乐id
    public static final String MUSIC_BAR_VOLUME = "music.bar.volume";           //音量
    public static final String MUSIC_CATEGORY = "music.category";             //音乐category
    public static final String SHOW_MUSIC_VOLUME_BAR = "show.music.volume.bar";//是否显示音量条
    public static final String FORCE_DARK_MODE = "force.dark.mode";           //是否强制夜间模式
    /**
     * Scene codes switched on in initDataByScene, which handles each of 1 to 8. Any other value,
     * including the 0 read when the extra is absent, adds no tabs and leaves the pager empty.
     */
    private static final int SLEEP_HELP_SLEEP_SCENE = 1;        //助眠场景
    private static final int NAP_HELP_SLEEP_SCENE = 2;          //小睡
    private static final int NAP_ALARM_SCENE = 3;               //小睡闹铃
    private static final int SLEEP_ALARM_SCENE = 4;             //助眠闹铃
    private static final int PURE_ALARM_SCENE = 5;              //纯铃音闹铃 就仨闹钟
    private static final int GO_SLEEP_ALARM_SCENE = 6;             //睡觉提醒
    private static final int GO_NAP_ALARM_SCENE = 7;             //午休提醒
    private static final int GO_SLEEP_RITE_ALARM_SCENE = 8;             //睡前仪式提醒
    /**
     * Request code checked in onActivityResult; a successful result for it reloads every tab.
     */
    private static final int REQUEST_PAY = 0x2712;
    /**
     * Package-private so the view binder can assign it. It is null again after ButterKnife.unbind
     * in onDestroy.
     */
    RoundCornerRelativeLayout mBottomRoundCornerRelativeLayout;
    AppCompatSeekBar seekBarVolume;
    /**
     * Bound to the looper of the thread that creates the activity, so service states are handled
     * there and not on the calling thread. States that arrive while the activity is finishing are
     * ignored.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isFinishing())
                return;
            PlayStateCurrent state = (PlayStateCurrent) msg.obj;
            // Only a state that reports some playback pauses the preview. A null or idle state
            // leaves it alone, and nothing happens before the first preview has created the
            // player.
            if (state != null && state.isAnyPlay() && mCoPlayer != null) {
                mCoPlayer.pause();
            }
        }
    };
    /**
     * True when the saved app setting or the force flag asks for dark mode; initView passes its
     * inverse to the status bar helper.
     */
    private boolean darkMode;
    ViewPager vpAlarmMusic;
    MagicIndicator mMagicIndicator;
    IconTextView mVolumeIconTextView;
    LinearLayout rootLinearLayout;
    private SimplePagerAdapter musicTypePagerAdapter;
    /**
     * Invoked through the AIDL stub, possibly off the main thread. It only forwards the state to
     * mHandler as message 1, and handleMessage does not check the message code.
     */
    private IMusicStateCallback mIMusicStateCallback = new IMusicStateCallback.Stub() {
        @Override
        public void callback(PlayStateCurrent state) throws RemoteException {
            Message msg = mHandler.obtainMessage();
            msg.obj = state;
            msg.what = 1;
            mHandler.sendMessage(msg);
        }
    };
    TextView tvTitleTitle;
    /**
     * Set once in initView and used in the callback tag, so onDestroy unbinds with the same tag
     * that initView bound with.
     */
    private long currentSysTime;
    /**
     * The volume bar is shown only when this is true and the current selection's id is not -100.
     */
    private boolean showVolumeBar = false;
    private boolean forceDarkMode = false;
    /**
     * Created lazily by the first preview and released in onDestroy. Until then it is null, which
     * is why every pause path checks it.
     */
    private CoPlayer mCoPlayer;

    @Override
    protected boolean customTheme() {
        return false;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_select_help_sleep_music;
    }

    /**
     * Used only when the activity has no intent. With an intent, a missing extra becomes null or 0
     * instead, not these values.
     */
    String title = "----";
    int scene = SLEEP_HELP_SLEEP_SCENE, musicID = 1, musicType = -1, volume = 100;//初始化查找的数据

    /**
     * Bound to the title bar's back view by the view binder.
     */
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Intent extras replace the field defaults. An absent int extra reads as 0, so scene 0
        // builds no tabs and volume 0 starts the bar at 0.
        Intent intent = getIntent();
        if (intent != null) {
            title = getIntent().getStringExtra(SELECT_MUSIC_TITLE);
            scene = getIntent().getIntExtra(SELECT_MUSIC_SCENE, 0);
            musicID = getIntent().getIntExtra(SELECT_MUSIC_ID, 0);
            musicType = getIntent().getIntExtra(SELECT_MUSIC_TYPE, 0);
            volume = getIntent().getIntExtra(MUSIC_BAR_VOLUME, 0);
            showVolumeBar = getIntent().getBooleanExtra(SHOW_MUSIC_VOLUME_BAR, false);
            forceDarkMode = getIntent().getBooleanExtra(FORCE_DARK_MODE, false);
        }
        //当前设置的夜间模式
        boolean darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false) || forceDarkMode;
        // Stored for initView's status bar call; the local of the same name only drives the theme
        // choice below.
        this.darkMode = darkMode;
        // setTheme runs before super.onCreate so the theme is in effect for any views created from
        // then on. The force flag can only switch toward dark, never away from a saved dark
        // setting.
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        super.onCreate(savedInstanceState);
        initView();
        setListener();
    }

    /**
     * Takes the timestamp first so the callback tag exists before the callback is registered. It
     * then applies the status bar, title and volume bar from the intent values and builds the
     * scene's tabs.
     */
    protected void initView() {
        currentSysTime = System.currentTimeMillis();
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText(title);
        // Hidden when the bar is not requested or the preselected id is -100. playLoadedMusic
        // applies the same rule again for each later selection.
        mBottomRoundCornerRelativeLayout.setVisibility(
                showVolumeBar && musicID != -100 ?
                        View.VISIBLE : View.GONE);
        // The 0 to 100 range is the percentage the listener uses to scale track volumes; for
        // example, an intent volume of 60 starts the thumb at 60.
        seekBarVolume.setMax(100);
        seekBarVolume.setProgress(volume);
        initDataByScene(scene, musicID, musicType);
        XinChaoMusicHelper.bindPlayStateCallback(mIMusicStateCallback, "select_music_" + currentSysTime);
    }

    /**
     * Only the volume seek bar needs a listener here; tab clicks are wired in
     * generatorIndicatorStyle and the back button by the view binder.
     */
    protected void setListener() {
        seekBarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is clamped twice: the thumb is pushed back to at least 4, and the
                // volume math uses at least 10. For example, dragging to 7 leaves the thumb at 7
                // but scales by 0.10. Dragging to 2 moves the thumb to 4, which calls this method
                // again, and also scales by 0.10.
                if (progress < 4) {
                    seekBar.setProgress(4);
                }
                if (progress < 10) {
                    progress = 10;
                }
                // volumes holds one base volume per track of the last preview. With three tracks
                // at 0.8, 0.5 and 1.0 and progress 50, the player gets 0.4, 0.25 and 0.5. With one
                // entry, only the first channel is scaled and the other two stay at 1. Other sizes
                // send nothing; before any preview the list is empty, so the still-null player is
                // never reached.
                if (volumes.size() == 3) {
                    mCoPlayer.setVolume(volumes.get(0) * (
                                    progress / 100f),
                            volumes.get(1) * (progress / 100f), volumes.get(2) *
                                    (progress / 100f));
                } else if (volumes.size() == 1) {
                    mCoPlayer.setVolume(volumes.get(0) * (
                            progress / 100f), 1f, 1f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }


            // Only a finished drag writes the result volume. The selected item's JSON is written
            // by playLoadedMusic.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setResult(RESULT_OK, getIntent().putExtra("resultSelectAlarmMusicVolume", seekBar.getProgress()));
            }
        });
    }

    /**
     * Unbinds the callback with the tag built in initView and clears the view fields. It then
     * drops pending state messages and releases the preview player if one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        XinChaoMusicHelper.unbindPlayStateCallback(mIMusicStateCallback, "select_music_" + currentSysTime);
        ButterKnife.unbind(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mCoPlayer != null) {
            mCoPlayer.release();
        }
    }

    /**
     * Filled in parallel by initDataByScene, so index i in both lists is the same tab. Each play
     * listener clears the other tabs by these indexes.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<MusicBaseFragment> musicBaseFragments = new ArrayList<>();

    /**
     * Called after the tab lists are final, since the navigator's adapter reads tabTitles for its
     * count and titles. ViewPagerHelper then ties the indicator to the pager's scrolling and
     * selection.
     */
    private void initMagicIndicator() {
        mMagicIndicator.setNavigator(generatorIndicatorStyle(tabTitles));
        ViewPagerHelper.bind(mMagicIndicator, vpAlarmMusic);
    }


    /**
     * Builds the tab strip: one bold title per tabTitles entry, each moving the pager to its own
     * index when clicked, plus a rounded gradient line under the selected tab. The returned
     * navigator still has to be set on the indicator by the caller.
     */
    private CommonNavigator generatorIndicatorStyle(final List<String> tabTitles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.35f);
        ViewGroup.LayoutParams layoutParams = mMagicIndicator.getLayoutParams();
        // The indicator's existing layout params get a 48dp height here and are reapplied at the
        // end of this method.
        layoutParams.height = ConverUtils.dp2px(48);
        commonNavigator.setLeftPadding(ConverUtils.dp2px(10));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(22);
                // Both colours are read from theme attributes, so the titles follow the dark or
                // day theme chosen in onCreate; the title view switches between them as the
                // selection changes.
                simplePagerTitleView.setNormalColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_b5b1a33));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_title));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        vpAlarmMusic.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setXOffset(15);
                linePagerIndicator.setYOffset(ConverUtils.dp2px(2));
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
                linePagerIndicator.setColors(Color.parseColor("#6d79fe"), Color.parseColor("#ad72fc"));
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setLayoutParams(layoutParams);
        return commonNavigator;
    }

    /**
     * Adds the tab titles and matching fragments for a scene, and every fragment receives the same
     * id, type and scene arguments. Each play listener previews the chosen item and calls noSelect
     * on every other tab, so only one tab shows a selection; each pause listener pauses the
     * preview if one exists. The adapter and indicator are attached after the switch.
     */
    private void initDataByScene(int scene, int musicID, int musicType) {
        CoLogger.d("musicID:" + musicID + "/musicType:" + musicType);
        switch (scene) {
            case SLEEP_HELP_SLEEP_SCENE://助眠场景
            case NAP_HELP_SLEEP_SCENE://小睡场景 同上
                // Two tabs: RecommendMusicListFragment at index 0 and MyFavMusicListFragment at
                // index 1.
                tabTitles.add("推荐");
                tabTitles.add("我喜欢的");

                final RecommendMusicListFragment recommendMusicListFragment = new RecommendMusicListFragment();
                Bundle bundleRecommend = new Bundle();
                bundleRecommend.putInt(SELECT_MUSIC_ID, musicID);
                bundleRecommend.putInt(SELECT_MUSIC_TYPE, musicType);
                bundleRecommend.putInt(SELECT_MUSIC_SCENE, scene);
                recommendMusicListFragment.setArguments(bundleRecommend);
                recommendMusicListFragment.setPlayMusicListener(new MusicBaseFragment.PlayMusicListener() {
                    @Override
                    public void playMusic(SelectMusicModel model) {
                        playLoadedMusic(model, recommendMusicListFragment);
                        musicBaseFragments.get(1).noSelect();
                    }

                    @Override
                    public void pauseMusic() {
                        if (mCoPlayer != null) {
                            mCoPlayer.pause();
                        }
                    }
                });

                final MyFavMusicListFragment myFavourMusicListFragment = new MyFavMusicListFragment();
                Bundle bundleFav = new Bundle();
                bundleFav.putInt(SELECT_MUSIC_ID, musicID);
                bundleFav.putInt(SELECT_MUSIC_TYPE, musicType);
                bundleFav.putInt(SELECT_MUSIC_SCENE, scene);
                myFavourMusicListFragment.setArguments(bundleFav);
                myFavourMusicListFragment.setPlayMusicListener(new MusicBaseFragment.PlayMusicListener() {
                    @Override
                    public void playMusic(SelectMusicModel model) {
                        playLoadedMusic(model, myFavourMusicListFragment);
                        musicBaseFragments.get(0).noSelect();
                    }

                    @Override
                    public void pauseMusic() {
                        if (mCoPlayer != null) {
                            mCoPlayer.pause();
                        }
                    }
                });


                musicBaseFragments.add(recommendMusicListFragment);
                musicBaseFragments.add(myFavourMusicListFragment);
                break;
            case NAP_ALARM_SCENE:       //闹铃显示独家铃声、我喜欢的、爱豆唤醒
            case SLEEP_ALARM_SCENE:
            case PURE_ALARM_SCENE:
                // Three tabs: AlarmMusicFragment at 0, MyFavMusicListFragment at 1 and
                // IdolMusicFragment at 2. The listeners below clear tabs by these indexes.
                tabTitles.add("独家铃声");
                tabTitles.add("我喜欢的");
                tabTitles.add("爱豆唤醒");

                final AlarmMusicFragment alarmMusicFragment = new AlarmMusicFragment();
                Bundle bundleAlarm = new Bundle();
                bundleAlarm.putInt(SELECT_MUSIC_ID, musicID);
                bundleAlarm.putInt(SELECT_MUSIC_TYPE, musicType);
                bundleAlarm.putInt(SELECT_MUSIC_SCENE, scene);
                alarmMusicFragment.setArguments(bundleAlarm);
                alarmMusicFragment.setPlayMusicListener(new MusicBaseFragment.PlayMusicListener() {
                    @Override
                    public void playMusic(SelectMusicModel model) {
                        playLoadedMusic(model, alarmMusicFragment);
                        musicBaseFragments.get(1).noSelect();
                        musicBaseFragments.get(2).noSelect();
                    }

                    @Override
                    public void pauseMusic() {
                        if (mCoPlayer != null) {
                            mCoPlayer.pause();
                        }
                    }
                });


                final MyFavMusicListFragment myFavourMusicListFragment1 = new MyFavMusicListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt(SELECT_MUSIC_ID, musicID);
                bundle1.putInt(SELECT_MUSIC_TYPE, musicType);
                bundle1.putInt(SELECT_MUSIC_SCENE, scene);
                myFavourMusicListFragment1.setArguments(bundle1);
                myFavourMusicListFragment1.setPlayMusicListener(new MusicBaseFragment.PlayMusicListener() {
                    @Override
                    public void playMusic(SelectMusicModel model) {
                        playLoadedMusic(model, myFavourMusicListFragment1);
                        musicBaseFragments.get(2).noSelect();
                        musicBaseFragments.get(0).noSelect();
                    }

                    @Override
                    public void pauseMusic() {
                        if (mCoPlayer != null) {
                            mCoPlayer.pause();
                        }
                    }
                });


                final IdolMusicFragment idolMusicFragment = new IdolMusicFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putInt(SELECT_MUSIC_ID, musicID);
                bundle3.putInt(SELECT_MUSIC_TYPE, musicType);
                bundle3.putInt(SELECT_MUSIC_SCENE, scene);
                idolMusicFragment.setArguments(bundle3);
                idolMusicFragment.setPlayMusicListener(new MusicBaseFragment.PlayMusicListener() {
                    @Override
                    public void playMusic(SelectMusicModel model) {
                        playLoadedMusic(model, idolMusicFragment);
                        musicBaseFragments.get(1).noSelect();
                        musicBaseFragments.get(0).noSelect();
                    }

                    @Override
                    public void pauseMusic() {
                        if (mCoPlayer != null) {
                            mCoPlayer.pause();
                        }
                    }
                });

                musicBaseFragments.add(alarmMusicFragment);
                musicBaseFragments.add(myFavourMusicListFragment1);
                musicBaseFragments.add(idolMusicFragment);
                break;
            case GO_NAP_ALARM_SCENE://小睡提醒
            case GO_SLEEP_RITE_ALARM_SCENE://睡前仪式提醒
                // Two tabs, with IdolTipMusicFragment in category 2 at index 0 and favourites at
                // index 1.
                tabTitles.add("独家铃声");
                tabTitles.add("我喜欢的");
                final IdolTipMusicFragment alarmMusicFragment1 = new IdolTipMusicFragment();
                Bundle bundleAlarm1 = new Bundle();
                bundleAlarm1.putInt(SELECT_MUSIC_ID, musicID);
                bundleAlarm1.putInt(SELECT_MUSIC_TYPE, musicType);
                bundleAlarm1.putInt(SELECT_MUSIC_SCENE, scene);
                bundleAlarm1.putInt(MUSIC_CATEGORY, 2);
                alarmMusicFragment1.setArguments(bundleAlarm1);
                alarmMusicFragment1.setPlayMusicListener(new MusicBaseFragment.PlayMusicListener() {
                    @Override
                    public void playMusic(SelectMusicModel model) {
                        playLoadedMusic(model, alarmMusicFragment1);
                        musicBaseFragments.get(1).noSelect();
                    }

                    @Override
                    public void pauseMusic() {
                        if (mCoPlayer != null) {
                            mCoPlayer.pause();
                        }
                    }
                });
                final MyFavMusicListFragment myFavourMusicListFragment4 = new MyFavMusicListFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putInt(SELECT_MUSIC_ID, musicID);
                bundle4.putInt(SELECT_MUSIC_TYPE, musicType);
                bundle4.putInt(SELECT_MUSIC_SCENE, scene);
                myFavourMusicListFragment4.setArguments(bundle4);
                myFavourMusicListFragment4.setPlayMusicListener(new MusicBaseFragment.PlayMusicListener() {
                    @Override
                    public void playMusic(SelectMusicModel model) {
                        playLoadedMusic(model, myFavourMusicListFragment4);
                        musicBaseFragments.get(0).noSelect();
                    }

                    @Override
                    public void pauseMusic() {
                        if (mCoPlayer != null) {
                            mCoPlayer.pause();
                        }
                    }
                });
                musicBaseFragments.add(alarmMusicFragment1);
                musicBaseFragments.add(myFavourMusicListFragment4);
                break;
            case GO_SLEEP_ALARM_SCENE://睡觉提醒
                // Three tabs where indexes 0 and 2 are both IdolTipMusicFragment, told apart only
                // by MUSIC_CATEGORY 2 and 1.
                tabTitles.add("独家铃声");
                tabTitles.add("我喜欢的");
                tabTitles.add("爱豆提醒");
                final IdolTipMusicFragment idolTipMusicFragment = new IdolTipMusicFragment();
                Bundle bundleAlarm12 = new Bundle();
                bundleAlarm12.putInt(SELECT_MUSIC_ID, musicID);
                bundleAlarm12.putInt(SELECT_MUSIC_TYPE, musicType);
                bundleAlarm12.putInt(SELECT_MUSIC_SCENE, scene);
                bundleAlarm12.putInt(MUSIC_CATEGORY, 2);
                idolTipMusicFragment.setArguments(bundleAlarm12);
                idolTipMusicFragment.setPlayMusicListener(new MusicBaseFragment.PlayMusicListener() {
                    @Override
                    public void playMusic(SelectMusicModel model) {
                        playLoadedMusic(model, idolTipMusicFragment);
                        musicBaseFragments.get(1).noSelect();
                        musicBaseFragments.get(2).noSelect();
                    }

                    @Override
                    public void pauseMusic() {
                        if (mCoPlayer != null) {
                            mCoPlayer.pause();
                        }
                    }
                });
                final MyFavMusicListFragment myFavourMusicListFragment12 = new MyFavMusicListFragment();
                Bundle bundle12 = new Bundle();
                bundle12.putInt(SELECT_MUSIC_ID, musicID);
                bundle12.putInt(SELECT_MUSIC_TYPE, musicType);
                bundle12.putInt(SELECT_MUSIC_SCENE, scene);
                myFavourMusicListFragment12.setArguments(bundle12);
                myFavourMusicListFragment12.setPlayMusicListener(new MusicBaseFragment.PlayMusicListener() {
                    @Override
                    public void playMusic(SelectMusicModel model) {
                        playLoadedMusic(model, myFavourMusicListFragment12);
                        musicBaseFragments.get(0).noSelect();
                        musicBaseFragments.get(2).noSelect();
                    }

                    @Override
                    public void pauseMusic() {
                        if (mCoPlayer != null) {
                            mCoPlayer.pause();
                        }
                    }
                });

                final IdolTipMusicFragment idolTipMusicFragment1 = new IdolTipMusicFragment();
                Bundle bundleAlarm121 = new Bundle();
                bundleAlarm121.putInt(SELECT_MUSIC_ID, musicID);
                bundleAlarm121.putInt(SELECT_MUSIC_TYPE, musicType);
                bundleAlarm121.putInt(SELECT_MUSIC_SCENE, scene);
                bundleAlarm121.putInt(MUSIC_CATEGORY, 1);
                idolTipMusicFragment1.setArguments(bundleAlarm121);
                idolTipMusicFragment1.setPlayMusicListener(new MusicBaseFragment.PlayMusicListener() {
                    @Override
                    public void playMusic(SelectMusicModel model) {
                        playLoadedMusic(model, idolTipMusicFragment1);
                        musicBaseFragments.get(1).noSelect();
                        musicBaseFragments.get(0).noSelect();
                    }

                    @Override
                    public void pauseMusic() {
                        if (mCoPlayer != null) {
                            mCoPlayer.pause();
                        }
                    }
                });

                musicBaseFragments.add(idolTipMusicFragment);
                musicBaseFragments.add(myFavourMusicListFragment12);
                musicBaseFragments.add(idolTipMusicFragment1);
                break;
        }
        musicTypePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), musicBaseFragments);
        // A limit of 3 covers the largest tab count built here, so the pager keeps every tab's
        // fragment while the user switches tabs.
        vpAlarmMusic.setOffscreenPageLimit(3);
        vpAlarmMusic.setAdapter(musicTypePagerAdapter);
        initMagicIndicator();
    }

    /**
     * Previews one selected item and records it as the result. The player is created once, and its
     * listeners are replaced so updates reach the fragment that asked. Both the preview and the
     * service are paused before volumes and a fresh AudioBean are rebuilt from the item. The item
     * is then played, except id -100, which is recorded at once without playback.
     */
    private void playLoadedMusic(final SelectMusicModel musicJsonObject, final MusicBaseFragment musicBaseFragment) {
        if (isFinishing())
            return;
        if (mCoPlayer == null) {
            mCoPlayer = new CoPlayer();
        }
        // Reports load progress for the bean's id, plus id2 and id3 only when they are positive,
        // so the fragment can match whichever of its rows holds these ids.
        mCoPlayer.setLoadProgressListener(new CoPlayer.OnLoadProgressListener() {
            @Override
            public void onProgress(AudioBean audioBean, int progress) {
                List<Integer> ids = new ArrayList<>();
                ids.add(audioBean.id);
                if (audioBean.id2 > 0) {
                    ids.add(audioBean.id2);
                }
                if (audioBean.id3 > 0) {
                    ids.add(audioBean.id3);
                }
                if (musicBaseFragment != null)
                    musicBaseFragment.updateProgress(ids, progress);
            }
        });
        // State 3 with error code 32 builds pay products and starts the audition flow. State 1
        // marks the item fully loaded in its fragment and writes the result. Other states do
        // nothing.
        mCoPlayer.setStateListener(new CoPlayer.OnStateListener() {
            @Override
            public void onStateChanged(AudioBean audio, CoPlayState state) {
                if (state.getState() == 3) {
                    if (state.getErrorCode() == 32) {
                        PayProduct[] products;
                        // A brain item yields three products taken from the bean's slots 1 to 3;
                        // any other item yields a single product with volume 1.
                        if (audio.isBrain()) {
                            products = new PayProduct[3];
                            for (int i = 0; i < 3; i++) {
                                switch (i) {
                                    case 0:
                                        products[i] = new PayProduct(audio.getBrainName1(), audio.getBrainColor1(), audio.getFuncType(), audio.id, audio.getPrice(), audio.getOrigin_price());
                                        products[i].setMusic_volume(audio.volume1);
                                        break;
                                    case 1:
                                        products[i] = new PayProduct(audio.getBrainName2(), audio.getBrainColor2(), audio.getFuncType(), audio.id2, audio.getPrice2(), audio.getOrigin_price2());
                                        products[i].setMusic_volume(audio.volume2);
                                        break;
                                    case 2:
                                        products[i] = new PayProduct(audio.getBrainName3(), audio.getBrainColor3(), audio.getFuncType(), audio.id3, audio.getPrice3(), audio.getOrigin_price3());
                                        products[i].setMusic_volume(audio.volume3);
                                        break;
                                }
                            }
                        } else {
                            products = new PayProduct[1];
                            products[0] = new PayProduct(audio.getName(), audio.getFuncType(), audio.getId(), audio.getPrice(), audio.getOrigin_price());
                            products[0].setMusic_volume(1);
                        }
                        AudioAuthHelper.authAudition(
                                SelectMusicActivity.this,
                                audio.getName(),
                                audio.getAlbumPic(),
                                new AudioAuthHelper.Listener() {
                                    @Override
                                    public void auth(int code, String msg, List<MusicMeta> realMetas) {

                                    }
                                }, products);
                    }
                } else if (state.getState() == 1) {
                    if (musicBaseFragment != null) {
                        List<Integer> ids = new ArrayList<>();
                        // id 为 0 的提醒音按 -1 标记
                        if (audio.id == 0 && audio.funcType == 16) {
                            audio.id = -1;
                        }
                        ids.add(audio.id);
                        if (audio.id2 > 0) {
                            ids.add(audio.id2);
                        }
                        if (audio.id3 > 0) {
                            ids.add(audio.id3);
                        }
                        musicBaseFragment.updateProgress(ids, 100);
                    }

                    // The item's JSON is written only once playback reaches state 1, or
                    // immediately for id -100 below. The volume is written as well, so a later
                    // drag is the only other writer of the volume.
                    setResult(RESULT_OK, getIntent()
                            .putExtra("resultSelectAlarmMusicVolume", seekBarVolume.getProgress())
                            .putExtra("resultSelectAlarmMusicJsonStr", JSON.toJSONString(musicJsonObject)));
                }
            }
        });
        // Both the local preview and the service are paused before the new item is prepared. A
        // RemoteException from the service is only printed, and the preview still goes ahead.
        mCoPlayer.pause();
        try {
            XinChaoMusicHelper.musicController.pause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Cleared and refilled for every item, so the seek bar always scales the latest item's
        // tracks. An item without a music_list gets a single 1.0.
        volumes.clear();
        // Top-level fields seed the bean; a first music_list entry then overwrites its id, prices
        // and func type.
        AudioBean audioBean = new AudioBean();
        audioBean.setFuncType(musicJsonObject.getFunc_type());
        audioBean.setId(musicJsonObject.getFunc_id());
        audioBean.setOrigin_price(musicJsonObject.getPrice_origin());
        audioBean.setPrice(musicJsonObject.getPrice());
        audioBean.setAlbumPic(musicJsonObject.getRealCover());
        audioBean.setName(musicJsonObject.getTitle());
        // Each music_list entry supplies one track volume. Entries 0..2 also fill slots 1..3 of
        // the bean. Func type is overwritten by each later entry, so the last one handled wins.
        // Entries past index 2 add a volume but no slot.
        if (musicJsonObject.getMusic_list() != null) {
            for (int i = 0; i < musicJsonObject.getMusic_list().size(); i++) {
                volumes.add(musicJsonObject.getMusic_list().get(i).getMusic_volume());
                switch (i) {
                    case 0:
                        audioBean.setId(musicJsonObject.getMusic_list().get(0).getFunc_id());
                        audioBean.setFuncType(musicJsonObject.getMusic_list().get(0).getFunc_type());
                        audioBean.setOrigin_price(musicJsonObject.getMusic_list().get(0).getPrice_origin());
                        audioBean.setPrice(musicJsonObject.getMusic_list().get(0).getPrice());
                        audioBean.setBrainName1(musicJsonObject.getMusic_list().get(0).getMusicdesc());
                        audioBean.setBrainColor1(musicJsonObject.getMusic_list().get(0).getColor_music_plus());
                        audioBean.setBrainIcon1(musicJsonObject.getMusic_list().get(0).getResurl());
                        audioBean.setVolume1(musicJsonObject.getMusic_list().get(0).getMusic_volume());
                        break;
                    case 1:
                        audioBean.setId2(musicJsonObject.getMusic_list().get(1).getFunc_id());
                        audioBean.setFuncType(musicJsonObject.getMusic_list().get(1).getFunc_type());
                        audioBean.setOrigin_price2(musicJsonObject.getMusic_list().get(1).getPrice_origin());
                        audioBean.setPrice2(musicJsonObject.getMusic_list().get(1).getPrice());
                        audioBean.setBrainName2(musicJsonObject.getMusic_list().get(1).getMusicdesc());
                        audioBean.setBrainColor2(musicJsonObject.getMusic_list().get(1).getColor_music_plus());
                        audioBean.setBrainIcon2(musicJsonObject.getMusic_list().get(1).getResurl());
                        audioBean.setVolume2(musicJsonObject.getMusic_list().get(1).getMusic_volume());
                        break;
                    case 2:
                        audioBean.setId3(musicJsonObject.getMusic_list().get(2).getFunc_id());
                        audioBean.setFuncType(musicJsonObject.getMusic_list().get(2).getFunc_type());
                        audioBean.setOrigin_price3(musicJsonObject.getMusic_list().get(2).getPrice_origin());
                        audioBean.setPrice3(musicJsonObject.getMusic_list().get(2).getPrice());
                        audioBean.setBrainName3(musicJsonObject.getMusic_list().get(2).getMusicdesc());
                        audioBean.setBrainColor3(musicJsonObject.getMusic_list().get(2).getColor_music_plus());
                        audioBean.setBrainIcon3(musicJsonObject.getMusic_list().get(2).getResurl());
                        audioBean.setVolume3(musicJsonObject.getMusic_list().get(2).getMusic_volume());
                        break;
                }
            }
        } else {
            volumes.add(1f);
        }
        // 内置铃声使用本地音频文件
        if (audioBean.getId() == 0 && audioBean.getFuncType() == 12) {
            audioBean.setmPath("alarm_duopule.mp3");
        }
        // An item with id -1 and func type 16 plays a local file with its id reset to 0. This is
        // the reverse of the 0 to -1 change the state listener makes when it reports progress.
        if (audioBean.getId() == -1 && audioBean.getFuncType() == 16) {
            audioBean.setId(0);
            audioBean.setmPath("sleep_prepare_alert.mp3");
        }

        // Id -100 is never played: its fragment is marked complete and the result is written
        // straight away. The volume bar below is hidden for it.
        if (musicJsonObject.getFunc_id() != -100) {
            mCoPlayer.prepare(audioBean);
            mCoPlayer.play();
        } else {
            List<Integer> ids = new ArrayList<>();
            ids.add(-100);
            musicBaseFragment.updateProgress(ids, 100);
            setResult(RESULT_OK, getIntent()
                    .putExtra("resultSelectAlarmMusicVolume", seekBarVolume.getProgress())
                    .putExtra("resultSelectAlarmMusicJsonStr", JSON.toJSONString(musicJsonObject)));
        }

        // Re-evaluated for each selection, so moving between id -100 and a playable item hides or
        // shows the bar.
        mBottomRoundCornerRelativeLayout.setVisibility(
                showVolumeBar && musicJsonObject.getFunc_id() != -100 ?
                        View.VISIBLE : View.GONE);
    }

    /**
     * Event-bus subscriber: only the reload message string reloads every tab, and other strings
     * are ignored.
     */
    @Subscribe
    void refreshData(String type) {
        if ("alarm.reload.music.list".equals(type)) {
            refreshFragments();
        }
    }

    /**
     * Only a successful result with REQUEST_PAY reloads the tabs; other request codes and
     * cancelled results do nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {       //回调成功
            switch (requestCode) {
                case REQUEST_PAY:
                    refreshFragments();
                    break;
            }
        }
    }

    /**
     * Per-track base volumes of the last previewed item. Only playLoadedMusic writes it, and the
     * seek bar listener reads it.
     */
    private List<Float> volumes = new ArrayList<>();

    /**
     * Asks each tab fragment to reload its list, in tab order.
     */
    private void refreshFragments() {
        for (MusicBaseFragment fragment : musicBaseFragments) {
            fragment.reloadData();
        }
    }
}
