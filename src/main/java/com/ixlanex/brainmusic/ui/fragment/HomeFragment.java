package com.ixlanex.brainmusic.ui.fragment;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ServiceConnection;
import android.os.Handler;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.lottie.LottieAnimationView;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.service.AIDL_MUSIC_LAB;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.ClipScaleViewPro;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.ScrollDetectRecyclerView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.fenroren.library.view.snow.SnowView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BrainFullListTagAdapter;
import com.ixlanex.brainmusic.adapter.FullMusicPlusBrainGridAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainModel;
import com.ixlanex.brainmusic.model.NotifyOrAd;
import com.zyyoona7.lib.EasyPopup;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;
import xyz.matteobattilana.library.WeatherView;

public class HomeFragment extends BaseHandlerFragment implements View.OnFocusChangeListener {
    /**
     * If these constants are used as request codes with startActivityForResult from this support
     * fragment, they must stay within 0–65535; all values shown do.
     */
    private static final int CHECK_COLOR = 775;
    private static final int LOGIN_REQUEST_BY_COMM = 915;
    private static final int REQUEST_SET_3D = 39;
    private static final int REQUEST_SET_TAG = 789;
    private static final int REQUEST_BOTTOM_MENU_MANAGE = 12;
    private static final int LOGIN_REQUEST_HEART_MESSAGE = 453;
    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekBar;
    @Bind(R.id.circle_seekbar_scale)
    CircularSeekBar circleSeekbarPitch;//音调的
    @Bind(R.id.circle_seekbar_scale_speed)
    CircularSeekBar circleSeekbarSpeed;
    @Bind(R.id.scaleSeekBar)
    ClipScaleViewPro scaleSeekBarSpeedAndPitch;
    @Bind(R.id.bt_speed_reset)
    MyImageView imgSpeedReset;
    @Bind(R.id.tv_speed)
    TextView tvSpeed;
    @Bind(R.id.tv_timer)
    TextView nowTime;
    @Bind(R.id.tv_pitch)
    TextView tvPitch;//音调的值显示
    @Bind(R.id.bt_3d_entry)
    IconTextView anim3DEntry;
    @Bind(R.id.img_speed_high)
    MyImageView imgSpeedPlus;
    @Bind(R.id.img_speed_low)
    MyImageView imgSpeedMinus;
    @Bind(R.id.img_wave)
    MyImageView imgWave;
    @Bind(R.id.layout_wave)
    MyRelativeLayout layoutWave;
    @Bind(R.id.img_stroke_cycle1)
    ImageView imgStrokeCycle;
    @Bind(R.id.img_stroke_cycle2)
    ImageView imgStrokeCycle2;
    @Bind(R.id.img_stroke_cycle3)
    ImageView imgStrokeCycle3;
    @Bind(R.id.img_scale_wheel)
    MyImageView imgScaleWheel;
    @Bind(R.id.img_scale_wheel_center)
    MyImageView imgWheelCenter;
    @Bind(R.id.anim_speed)
    LottieAnimationView animSpeed;
    @Bind(R.id.layout_speed_seek)
    RelativeLayout layoutSpeed;
    @Bind(R.id.layout_volume)
    LinearLayout layoutVolume;
    @Bind(R.id.layout_volume_close)
    LinearLayout layoutVolumeClose;
    @Bind(R.id.img_volume_close)
    ImageView imgVolumeClose;
    @Bind(R.id.img_set_volume)
    ImageView imgSetVolume;
    @Bind(R.id.img_star)
    ImageView imgStar;
    @Bind(R.id.layout_img_menu_right)
    RelativeLayout layoutMenu;
    @Bind(R.id.layout_img_menu_collect)
    RelativeLayout layoutCollect;
    @Bind(R.id.img_menu_left)
    ImageView imgMenuLeft;
    @Bind(R.id.tv_close_speed_board)
    TextView tvCloseSpeedBoard;
    @Bind(R.id.tv_player_speed)
    TextView tvSpeedEdit;
    @Bind(R.id.img_player_speed)
    MyImageView imgSpeedEdit;
    @Bind(R.id.layout_brain_list)
    RelativeLayout layoutList;
    @Bind(R.id.rv_music_list)
    ScrollDetectRecyclerView rvMusicList;
    @Bind(R.id.img_player1)
    ImageView imgIcon1;
    @Bind(R.id.img_player2)
    ImageView imgIcon2;
    @Bind(R.id.img_player3)
    ImageView imgIcon3;
    @Bind(R.id.img_player1_1)
    ImageView imgIcon1_1;
    @Bind(R.id.img_player2_1)
    ImageView imgIcon2_1;
    @Bind(R.id.img_player3_1)
    ImageView imgIcon3_1;
    @Bind(R.id.snow_view)
    SnowView snowView;
    @Bind(R.id.weather_view)
    WeatherView weatherView;
    @Bind(R.id.layout_empty_view)
    LinearLayout layoutEmptyView;
    @Bind(R.id.tv_empty_view_add_new)
    TextView tvEmptyViewAddNew;
    @Bind(R.id.rv_tags)
    RecyclerView rvFullListTags;
    @Bind(R.id.tv_brain_list_type)
    TextView tvType;
    @Bind(R.id.layout_player1)
    LinearLayout layoutPlayer1;
    @Bind(R.id.layout_player2)
    LinearLayout layoutPlayer2;
    @Bind(R.id.layout_player3)
    LinearLayout layoutPlayer3;
    @Bind(R.id.layout_board)
    RelativeLayout layoutBoard;
    @Bind(R.id.layout_edit_mode)
    LinearLayout layoutEditMode;
    @Bind(R.id.layout_delete)
    LinearLayout layoutDelete;
    @Bind(R.id.img_edit_mode_delete)
    MyImageView imgEditModeDelete;
    @Bind(R.id.tv_set_top)
    TextView tvSetTop;
    @Bind(R.id.layout_set_top)
    LinearLayout layoutSetTop;
    @Bind(R.id.layout_exit_edit)
    LinearLayout layoutExitEdit;
    @Bind(R.id.refresh_grid)
    StressRefreshLayout refreshLayout;
    @Bind(R.id.img_menu_right)
    ImageView imgRightPlus;
    @Bind(R.id.layout_bullet_screen)
    LinearLayout layoutBullet;
    @Bind(R.id.layout_pitch_block)
    LinearLayout layoutPitchBlock;
    @Bind(R.id.layout_root)
    LinearLayout layoutRoot;
    @Bind(R.id.layout_vip_unjoin)
    LinearLayout layoutVipUnjoin;
    @Bind(R.id.icon_vip_joined)
    TextView tvVipJoined;
    @Bind(R.id.triangleView)
    TriangleView triangleView;
    @Bind(R.id.seek_1)
    AppCompatSeekBar seekBar1;
    @Bind(R.id.seek_2)
    AppCompatSeekBar seekBar2;
    @Bind(R.id.seek_3)
    AppCompatSeekBar seekBar3;
    @Bind(R.id.layout_bt_heart_message_entry)
    LinearLayout layoutHeartMessageEntry;
    private Runnable checkPlayRunnable;
    private boolean isResume;
    private boolean enableGetTime;
    private Runnable runnableBullet;
    private boolean isHeartPlay;
    private ObjectAnimator animatorBullet;
    private int speedPlayer;
    private long lastClickEditSpeed;
    private NotifyOrAd notifiOrAd;
    private NotifyOrAd adTimerFinish;
    private float playerVolume1;
    private float playerVolume2;
    private float playerVolume3;
    /**
     * Live Realm query result; read it only while the owning Realm is open and only on the thread
     * that opened it.
     */
    private RealmResults<MusicPlusBrainListModel> queryList;
    private RealmList<MusicPlusBrainListModel> fullList;
    private FullMusicPlusBrainGridAdapter fullListAdapter;
    private RealmList<BrainTagModel> fullTagList;
    private BrainFullListTagAdapter tagAdapter;
    private RealmResults<MusicPlusBrainDefaultModel> defaultModels;
    /**
     * Starts as an empty list, so it is never null from construction onward.
     */
    private List<View> toggleBgList = new ArrayList<>();
    private View lastTagView;
    private boolean listMove;
    /**
     * Blank final with no initializer here, so every constructor of this fragment must assign it
     * exactly once or the class will not compile.
     */
    private final int CIRCLE_SEEK_PROGRESS_MAX;
    private int currentFullListTagId;//当前选中的tag id
    private boolean canJumpFullList;//是否可以跳转FullList
    private int rightMenuMode = 0;//右键菜单的模式
    private EasyPopup menuPopup;
    private String newMusicTopic;
    private int newItemId;
    boolean lastSnowFinish;
    private MusicPlusBrainModel mainModel;
    ValueAnimator animatorSpeed;
    private ValueAnimator valueAnimator;
    int triangleViewPositionY;
    public AIDL_MUSIC_LAB serviceLab;
    private AIDL_MUSIC2 serviceMusic;
    private Runnable checkColorRunnable;
    MusicPlusBrainListModel mode1;
    MusicPlusBrainListModel mode2;
    MusicPlusBrainListModel mode3;
    private Runnable runnableSpeed;
    private boolean isSpeedRun;
    private Runnable runnableUpdateSpeed;
    XinChaoRefreshHandler ptrHandler;
    int retryCount;
    private Handler handler;
    boolean lastRainFinish;
    boolean canCheckColor;
    boolean isOpenSpeed;
    boolean isOpenVolume;
    int listHeight;
    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;
    private boolean isBrainListLoading = false;
    long lastClickVolume;
    private long lastClickRandom;

    boolean alreadyStartTimer;
    private int adStatus;
    private int timeSet;
    private int minuteUnit;
    private List<String> snowKeyWords;
    private int currentColor;
    boolean darkMode = false;
    /**
     * RealmResults and RealmList taken from a Realm instance are live views bound to it and its
     * thread, so they turn invalid once that instance is closed.
     */
    private Realm realm;
    private boolean lastIsConnect;
    long lastCheckColor;
    private Runnable checkHeartRunnable;
    int viewPagerPosition;

    ServiceConnection connection;
    private ServiceConnection connectionMusic;
}
