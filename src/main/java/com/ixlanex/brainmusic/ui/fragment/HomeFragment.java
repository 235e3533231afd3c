/*
 * Drives the home screen of a three-player sound mixer. It binds to a music service over AIDL,
 * copies the service's state into the views by polling every 500 ms, and sends the user's volume,
 * speed, pitch and sleep-timer edits back through the same binder. Server data comes in over HTTP
 * and is written to Realm. The tag strip and the grid are then rebuilt from Realm by
 * queryBrainList and queryFullList. Otto bus events carry menu actions, list reloads and playback
 * sets; some of them are posted by this fragment to itself, such as "SendCheckTimer" and
 * "shareBrainToCommunity". The three players are held in mode1 to mode3, isPlayN and
 * playerVolumeN. Collect matching, colour blending, sharing and saved defaults all read these
 * fields, so they depend on the poll having filled them first.
 */
package com.ixlanex.brainmusic.ui.fragment;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.service.AIDL_MUSIC_LAB;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.ClipScaleViewPro;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.ScrollDetectRecyclerView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.fenroren.library.view.snow.SnowView;
import com.ixlanex.brainmusic.FullBrainListActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.BrainFullListTagAdapter;
import com.ixlanex.brainmusic.adapter.FullMusicPlusBrainGridAdapter;
import com.ixlanex.brainmusic.adapter.NewItemTipsRecyclerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.config.StressConfig;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainMusicSet;
import com.ixlanex.brainmusic.model.BrainSingleModel;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.DeleteBrainCollect;
import com.ixlanex.brainmusic.model.MainMenuAction;
import com.ixlanex.brainmusic.model.MainMenuSetCollect;
import com.ixlanex.brainmusic.model.MusicAnim;
import com.ixlanex.brainmusic.model.MusicBrainVolumeModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainDefaultModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainModel;
import com.ixlanex.brainmusic.model.MusicPlusSetTimer;
import com.ixlanex.brainmusic.model.NotifyOrAd;
import com.ixlanex.brainmusic.model.ScrollPic;
import com.ixlanex.brainmusic.model.ShareMusicSet;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.service.LabHeartSoundService;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.ui.activity.ArticleListV2Activity;
import com.ixlanex.brainmusic.ui.activity.BottomMenuManageActivity;
import com.ixlanex.brainmusic.ui.activity.Effect3DSettingActivity;
import com.ixlanex.brainmusic.ui.activity.HeartMessageActivity;
import com.ixlanex.brainmusic.ui.activity.LikeBrainActivity;
import com.ixlanex.brainmusic.ui.activity.SendArticleActivity;
import com.ixlanex.brainmusic.ui.activity.SoundLabPrepareActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.utils.PermissionUtils;
import com.ixlanex.brainmusic.view.SimpleDialog;
import com.ixlanex.brainmusic.view.VipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;
import com.zyyoona7.lib.EasyPopup;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.Observer;

import xyz.matteobattilana.library.Common.Constants;
import xyz.matteobattilana.library.WeatherView;

/**
 * Home screen with the sleep-timer dial, the speed and pitch dials for the current player, and the
 * top-right menu. Player calls go through serviceMusic, and each call catches its own exception so
 * a failed call never stops the UI update that follows.
 * <p>
 * Home screen that syncs the music list from the server into Realm, rebuilds tag and grid lists
 * from Realm, and drives the play timer. Adapters read fullTagList and fullList in place, so those
 * lists are cleared and refilled rather than replaced.
 */
public class HomeFragment extends BaseHandlerFragment implements View.OnFocusChangeListener {
    /**
     * Request and message codes. Each value also appears as a plain literal where it is used: 775
     * in handler and checkPlayingState, 453 in onClickHeartMessage and onActivityResult, 789, 39
     * and 12 in the startActivityForResult calls, and 915 in onActivityResult. A change to a value
     * must be made in both places.
     */
    private static final int CHECK_COLOR = 775;
    private static final int LOGIN_REQUEST_BY_COMM = 915;
    private static final int REQUEST_SET_3D = 39;
    private static final int REQUEST_SET_TAG = 789;
    private static final int REQUEST_BOTTOM_MENU_MANAGE = 12;
    private static final int LOGIN_REQUEST_HEART_MESSAGE = 453;
    /**
     * Sleep-timer dial. initView sets its maximum to 60. Positions 0 to 30 are minutes one for
     * one, positions 31 to 59 are spread over 31 to 120 minutes, and the maximum means no limit.
     */
    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekBar;
    /**
     * Pitch dial. Its range is 0 to 100 with 50 as neutral. Its progress runs opposite to pitch,
     * which is why the pitch-high button steps it down (see runnableSpeed and
     * onClickSpeedControl).
     */
    @Bind(R.id.circle_seekbar_scale)
    CircularSeekBar circleSeekbarPitch;//音调的
    /**
     * Speed dial. Its range is 0 to 100, and 50 stands for normal speed 1.0.
     */
    @Bind(R.id.circle_seekbar_scale_speed)
    CircularSeekBar circleSeekbarSpeed;
    /**
     * Combined speed and pitch scale. Its getSpeed and getPitch values are what gets sent to the
     * service and saved to Realm, so the two circular dials only feed this view.
     */
    @Bind(R.id.scaleSeekBar)
    ClipScaleViewPro scaleSeekBarSpeedAndPitch;
    @Bind(R.id.bt_speed_reset)
    MyImageView imgSpeedReset;
    @Bind(R.id.tv_speed)
    TextView tvSpeed;
    /**
     * Shows the remaining timer text, or "∞" when the timer is unlimited. The poll rewrites it
     * every tick unless a drag is in progress.
     */
    @Bind(R.id.tv_timer)
    TextView nowTime;
    @Bind(R.id.tv_pitch)
    TextView tvPitch;//音调的值显示
    /**
     * The poll rewrites this icon from the service's reverb level on every tick.
     */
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
    /**
     * layoutMenu and layoutCollect are shown or hidden according to rightMenuMode, both in
     * initView and on every poll tick.
     */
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
    /**
     * Four-column grid of music items over fullList. A fast upward swipe while dragging opens the
     * full list screen.
     */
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
    /**
     * Snow and rain overlays. They run for a few seconds when a matching item starts to play.
     */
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
    /**
     * Pull-to-refresh around the grid. A refresh syncs from the server only when the "all" tag is
     * selected.
     */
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
    /**
     * Draws one corner per player from that player's volume, or 0 when it is paused. Its centre
     * takes the blended colour.
     */
    @Bind(R.id.triangleView)
    TriangleView triangleView;
    /**
     * Volume bars for players 1 to 3. The range is 0 to 100, standing for a service volume of 0.0
     * to 1.0.
     */
    @Bind(R.id.seek_1)
    AppCompatSeekBar seekBar1;
    @Bind(R.id.seek_2)
    AppCompatSeekBar seekBar2;
    @Bind(R.id.seek_3)
    AppCompatSeekBar seekBar3;
    @Bind(R.id.layout_bt_heart_message_entry)
    LinearLayout layoutHeartMessageEntry;
    /**
     * Polls the music service and copies its state into the views: menu mode, 3D icon, which item
     * each slot holds, play flags, volumes and timer. It reposts itself every 500 ms for as long
     * as the fragment is resumed.
     */
    private Runnable checkPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs only while a view exists and the fragment is resumed. A tick that fails this
            // check does not repost, so polling stops until onResume starts it again.
            if (getView() != null && isResume) {
                try {
                    // rightMenuMode is reapplied on each tick. Values other than 0 and 1 leave
                    // both views as they are.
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
                    // With reverb enabled and something playing, levels 3 to 7 each pick their own
                    // icon, and any other level keeps the icon from the last tick. With reverb
                    // disabled, one fixed icon is shown.
                    if (serviceMusic.isPresetReverbEnable()) {
                        if (serviceMusic.isBrainAnyPlay()) {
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
                    // A slot is reloaded only when the service reports a different item id. An id
                    // of -1 means the slot has nothing loaded, so the old model stays in place.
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
                    // This return sits inside the try, so the finally block still reposts. Polling
                    // goes on until all three models have been found in Realm.
                    if (mode1 == null || mode2 == null || mode3 == null) return;
                    // Runs when the play state changed or the slot got a new model. setPlayerN
                    // resets the alpha to full through its isPlay=true overload, so a new model
                    // forces this block to set the real alpha even when the play flag did not
                    // change.
                    if (isPlay1 != serviceMusic.isPlay(1) || mode1HasChange) {
                        isPlay1 = serviceMusic.isPlay(1);
                        imgIcon1.setAlpha(isPlay1 ? 1 : 0.3f);
                        imgIcon1_1.setAlpha(isPlay1 ? 1 : 0.3f);
                        seekBar1.setAlpha(isPlay1 ? 1 : 0.3f);
                        if (isPlay1) {
                            // Effect choice when a player starts. A non-empty music_animation is
                            // parsed as JSON, and only type 1 starts rain; any other type starts
                            // nothing. Otherwise snow is shown when the description contains the
                            // snow string or exactly equals one of snowKeyWords. Everything else
                            // gets the shooting star.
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
                    // Copies service volumes into the bars, for example 0.5 becomes 50. A change
                    // in progress calls the bar's listener with fromUser false. That updates
                    // playerVolumeN and the triangle without sending the value back to the
                    // service.
                    seekBar1.setProgress((int) (serviceMusic.getVolume(1) * 100));
                    seekBar2.setProgress((int) (serviceMusic.getVolume(2) * 100));
                    seekBar3.setProgress((int) (serviceMusic.getVolume(3) * 100));
                    // Any slot or play-state change redraws the triangle, schedules a colour check
                    // and re-tests whether the mix is a saved collect.
                    if (hasChange) {
                        checkPlayingState();
                    }

                    // A progress of -1 means the timer ran out. The dial and the service are reset
                    // to the stored default. For example, a default of 45 minutes gives
                    // getRealTimeProgress(2700000), which is round(15/90*29)+30 = 35. The
                    // timer-finish dialog is then shown. The return skips the rest of the tick,
                    // but the finally block still reposts.
                    if (serviceMusic.getBrainTimerProgress() == -1) {
                        showTipsShort(getStringRes(R.string.str_tips_timer_finish));
                        nowTime.setText(R.string.str_timer_finish);
                        alreadyStartTimer = false;
                        int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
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

                    // enableGetTime is false while the timer dial is being dragged, so the poll
                    // does not move it under the finger. A progress of -2 is shown as unlimited.
                    // Remaining time is shown only while something plays, so a paused mix keeps
                    // the last text.
                    if (enableGetTime) {
                        if (serviceMusic.getBrainTimerProgress() == -2) {
                            nowTime.setText("∞");
                            circleSeekBar.setProgress(circleSeekBar.getMax());
                        } else if (isAnyPlay()) {
                            nowTime.setText(Utils.getTimeString(serviceMusic.getBrainTimerProgress()));
                            circleSeekBar.setProgress(getRealTimeProgress(serviceMusic.getBrainTimerProgress()));
                        }
                    }
                    nowTime.setVisibility(View.VISIBLE);
                    // Lets the grid mark which items are loaded in the three slots and whether
                    // each is playing.
                    fullListAdapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
                    fullListAdapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Reposts only while resumed. onPause both clears the flag and removes any
                    // callback already queued.
                    if (isResume) {
                        handler.postDelayed(checkPlayRunnable, 500);
                    }
                }
            }
        }
    };
    /**
     * Set in onResume and cleared in onPause. checkPlayRunnable checks it before running and
     * before reposting.
     */
    private boolean isResume;
    /**
     * Cleared when a drag on the timer dial starts, and set again when it ends or the play button
     * is tapped.
     */
    private boolean enableGetTime = true;
    /**
     * Picks a random vertical offset in the range from 0 up to 40 % of the root height. It then
     * slides the banner over 10 s from just past the left edge to just past the right edge.
     * Random.nextInt rejects a bound of 0, so the root must already be laid out with a height of
     * at least 2 px.
     */
    private Runnable runnableBullet = new Runnable() {
        @Override
        public void run() {
            layoutBullet.setTranslationY(new Random().nextInt(Math.round(layoutRoot.getHeight() * 0.4f)));
            animatorBullet = ObjectAnimator.ofFloat(
                    layoutBullet, "TranslationX", -layoutBullet.getWidth(), layoutRoot.getWidth() + layoutBullet.getWidth());
            animatorBullet.setDuration(10000);
            animatorBullet.start();
        }
    };
    /**
     * Starts as true, so the first poll that finds the lab service stopped hides the heart entry.
     */
    private boolean isHeartPlay = true;
    private ObjectAnimator animatorBullet;
    //当前正在使用哪一个播放器
    //播放器速度用
    private int speedPlayer = 0;
    /**
     * Time of the last accepted speed-edit click. Clicks within 1 s of it are ignored.
     */
    private long lastClickEditSpeed = 0;
    private NotifyOrAd notifiOrAd;
    /**
     * Set by onLoadScrollPic. While it is null, showBrainTimerFinishDialog returns at once.
     */
    private NotifyOrAd adTimerFinish;
    /**
     * Player volumes in the range 0 to 1. They are written by setPlayerN and by the bar listeners,
     * and read by the colour blend, collect matching, sharing and saveDefault.
     */
    private float playerVolume1;
    private float playerVolume2;
    private float playerVolume3;
    private RealmResults<MusicPlusBrainListModel> queryList;
    /**
     * Items currently shown in the grid. queryFullList fills it. onClickRandom,
     * scrollToPositionByid and the size checks in initList and on network change read it.
     */
    private RealmList<MusicPlusBrainListModel> fullList = new RealmList<>();
    private FullMusicPlusBrainGridAdapter fullListAdapter;
    /**
     * Tag strip contents. The "all" tag (tagTypeLocal 1) comes first, followed by the server tags
     * sorted by indexFloat.
     */
    private RealmList<BrainTagModel> fullTagList = new RealmList<>();
    private BrainFullListTagAdapter tagAdapter;
    /**
     * Reassigned by loadDefaultMusic. saveDefault uses its own local of the same name and does not
     * touch this field.
     */
    private RealmResults<MusicPlusBrainDefaultModel> defaultModels;
    private List<View> toggleBgList = new ArrayList<>();
    private View lastTagView;
    private boolean listMove;
    /**
     * Same value as the literal 60 that initView passes to circleSeekBar.setMax.
     */
    private final int CIRCLE_SEEK_PROGRESS_MAX = 60;
    /**
     * -1 stands for the "all" tag. An intent tag_id of 0 is mapped to -1 in initView.
     */
    private int currentFullListTagId = -1;//当前选中的tag id
    /**
     * True only while the grid is in the dragging scroll state. It is cleared as soon as the list
     * settles or flings.
     */
    private boolean canJumpFullList = false;//是否可以跳转FullList
    /**
     * Read from the intent extra "mode". 0 shows the three-dot menu and 1 shows the collection
     * button instead.
     */
    private int rightMenuMode;//右键菜单的模式
    private EasyPopup menuPopup;
    /**
     * Topic text from the last successful music sync. showNewItemDialog displays it only for a
     * Chinese locale.
     */
    private String newMusicTopic = "";
    /**
     * -1 means no new-item check is pending. Otherwise it holds the highest id from a sync that
     * ran while canCheckColor was false, so the next sync can check against it.
     */
    private int newItemId = -1;
    /**
     * False while the snow overlay is showing. startRain also waits for it, so snow and rain never
     * overlap.
     */
    boolean lastSnowFinish = true;
    private MusicPlusBrainModel mainModel;
    /**
     * Drives the Lottie intro of the speed board. closeSpeed cancels it if it is still running.
     */
    ValueAnimator animatorSpeed;
    /**
     * Current background colour animation. startColorAnimation cancels it before starting the next
     * one.
     */
    private ValueAnimator valueAnimator;
    /**
     * Stays 0 until onWindowFocusChange has measured the layout, and so also makes that
     * measurement run once.
     */
    int triangleViewPositionY = 0;
    /**
     * Null until the lab service connection delivers its binder.
     */
    public AIDL_MUSIC_LAB serviceLab;
    /**
     * Null until connectionMusic delivers the binder. Calls made before that throw, and each call
     * site catches the exception.
     */
    private AIDL_MUSIC2 serviceMusic;
    /**
     * Needs all three models. It parses each player's colour and passes the colours, play flags
     * and volumes to ColorUtils.countColor. It then animates towards the result over 300 ms. In
     * dark mode the root keeps a bitmap background, and only the triangle centre and the wheel are
     * tinted.
     */
    private Runnable checkColorRunnable = new Runnable() {
        @Override
        public void run() {
            if (getView() == null || mode1 == null || mode2 == null || mode3 == null || !canCheckColor)
                return;
            int color1 = Color.parseColor(mode1.getColor_music_plus());
            int color2 = Color.parseColor(mode2.getColor_music_plus());
            int color3 = Color.parseColor(mode3.getColor_music_plus());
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
    /**
     * Live objects from the fragment's realm, looked up by id in setPlayerN. Many methods return
     * early while any of them is null.
     */
    MusicPlusBrainListModel mode1;
    MusicPlusBrainListModel mode2;
    MusicPlusBrainListModel mode3;
    /**
     * Reads speed and pitch for speedPlayer from the service and sets both dials and the scale.
     * Speed is linear with 1.0 at the midpoint and ±0.3 at the ends. With a maximum of 100, speed
     * 1.15 gives round(0.5*50+50) = 75 and speed 0.7 gives 0.
     */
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
                    // Pitch 0 gives 50. Other values use progress = -((pitch-6)/3*M/2 + M/2),
                    // where M = getMaxPitch(). Pitch -3 gives M, 0 gives M/2 and 3 gives 0, so a
                    // higher pitch means lower progress. The circular dial gets the value
                    // truncated to an int.
                    if (pitch == 0) {
                        circleSeekbarPitch.setProgress(50);
                        scaleSeekBarSpeedAndPitch.setProgressPitch(50);
                    } else {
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
    /**
     * onStop records whether the Lottie intro was running, and onResume replays it if so.
     */
    private boolean isSpeedRun;
    /**
     * Saves the scale's current speed onto the Realm row for speedPlayer's item and flags it
     * needSync. onClickSpeedControl posts it 500 ms after the last tap, so a run of taps is saved
     * once.
     */
    private Runnable runnableUpdateSpeed = new Runnable() {
        @Override
        public void run() {
            if (getView() != null) {
                // With no slot chosen, or an empty slot, the id stays -1. The write then happens
                // only if a row with id -1 exists.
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
                        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", finalSpeedId).findAll().size() > 0) {
                            MusicPlusBrainListModel brain = realm.where(MusicPlusBrainListModel.class).equalTo("id", finalSpeedId).findFirst();
                            brain.setSpeed(scaleSeekBarSpeedAndPitch.getSpeed());
                            brain.setNeedSync(true);
                        }
                    }
                });
            }
        }
    };
    /**
     * A pull-to-refresh syncs from the server only while the "all" tag is selected. With any other
     * tag it just ends the refresh.
     */
    XinChaoRefreshHandler ptrHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            if (currentFullListTagId == -1) {
                initList(true);
            } else {
                ((StressRefreshLayout) refreshLayout).refreshComplete();
            }
        }
    };
    /**
     * Set to 2 while queryBrainList retries after creating the audio directory, so a second
     * failure does not recurse again. It is reset to 1 once the listing works.
     */
    int retryCount = 1;
    /**
     * Bound to the looper of the thread that creates the fragment. All the runnables above are
     * posted to and removed from it.
     */
    private Handler handler = new Handler();
    /**
     * False while rain is running. startRain will not start another rain until it clears.
     */
    boolean lastRainFinish = true;
    /**
     * Gates checkColorRunnable and the new-item check in initBrainList.
     */
    boolean canCheckColor = true;
    /**
     * Track which lower panel is open. onClickSetVolume chooses between closing the speed board,
     * closing the volume panel and opening it based on these flags.
     */
    boolean isOpenSpeed = false;
    boolean isOpenVolume = false;
    /**
     * Resting height of the grid container, measured in onWindowFocusChange. It stays 0 until
     * then, so openVolume and closeVolume animate from or to 0 before the first focus event.
     */
    int listHeight;
    /**
     * Play flags as last read by the poll. Comparing them with the service is how the poll detects
     * a start or a pause.
     */
    private boolean isPlay1 = false;
    private boolean isPlay2 = false;
    private boolean isPlay3 = false;
    /**
     * Guards initBrainList so only one request runs at a time. It is cleared in the callbacks
     * whether or not the view is attached.
     */
    private boolean isBrainListLoading = false;
    /**
     * Time of the last accepted volume click. Clicks within 500 ms of it are ignored.
     */
    long lastClickVolume = 0;
    /**
     * Time of the last accepted random mix. Requests within 1.5 s of it are ignored.
     */
    private long lastClickRandom = 0;

    /**
     * Set once the user commits a timer with the dial, and cleared when the timer runs out. While
     * it is set, initialTimer leaves the timer alone.
     */
    boolean alreadyStartTimer = false;
    private int adStatus = -1;
    /**
     * Passed along in ShareMusicSet. initView stores minutes or -1, setTimer stores the dial
     * position or 0, and onMusicSet stores 30.
     */
    private int timeSet = 0;
    /**
     * One minute in milliseconds.
     * Multiplier that turns a minute count from the dial into the value passed to
     * Utils.getTimeString().
     */
    private int minuteUnit = 60 * 1000;
    /**
     * Exact item descriptions that also trigger the snow effect, besides those containing the snow
     * string resource.
     */
    private List<String> snowKeyWords = new ArrayList<>();
    /**
     * Start colour of the next colour animation. startColorAnimation sets it to the target as soon
     * as an animation begins.
     */
    private int currentColor;
    /**
     * Read from the "AppDarkMode" preference in initView. It turns off snow, turns on shooting
     * stars and keeps the bitmap background.
     */
    boolean darkMode = false;
    /**
     * RealmResults and RealmList taken from a Realm instance are live views bound to it and its
     * thread, so they turn invalid once that instance is closed.
     * Realm instances are bound to the thread that opens them, here the thread that constructs the
     * fragment.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Last network state seen by the "phoneNetChange" event, so tips and reloads happen only on a
     * change.
     */
    private boolean lastIsConnect = true;
    /**
     * Time of the last checkPlayingState call. handler drops colour messages that arrive less than
     * 500 ms after it.
     */
    long lastCheckColor;
    /**
     * Polls the lab service every second and shows the heart entry only while it plays. An
     * exception, for example before the service is bound, is caught. The repost after the try
     * still runs, so polling continues until onPause or onDestroyView removes it.
     */
    private Runnable checkHeartRunnable = new Runnable() {
        @Override
        public void run() {
            try {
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
            handler.postDelayed(checkHeartRunnable, 1000);
        }
    };
    /**
     * Set by the "vpMainAt0" and "vpMainAt1" events. Moving to page 0 also triggers a colour
     * check.
     */
    int viewPagerPosition = 0;

    /**
     * Stores the lab binder once bound.
     */
    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceLab = AIDL_MUSIC_LAB.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Once bound, this starts the list sync and loads the default mix if nothing plays. It then
     * applies the stored 3D settings: off and level 5 unless the preferences say otherwise.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iservice) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(iservice);
            initList(false);
            try {
                if (!serviceMusic.isBrainAnyPlay())
                    loadDefaultMusic(NetUtils.isConnected(getContext()));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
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

    /**
     * Factory used by the host screen. No arguments are passed; the intent extras are read in
     * initView.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The left button closes the host activity rather than navigating back inside it.
     */
    @OnClick(R.id.ib_menu_left)
    void onClickMenuLeft() {
        getActivity().finish();
    }

    /**
     * Chooses which player the speed board edits, swaps the volume panel for the speed board and
     * starts that player.
     */
    @OnClick({R.id.bt_edit_speed1, R.id.bt_edit_speed2, R.id.bt_edit_speed3})
    public void onClickEditSpeed(View v) {
        if (System.currentTimeMillis() - lastClickEditSpeed < 1000)
            return;
        lastClickEditSpeed = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.bt_edit_speed1:
                speedPlayer = 1;
                hideView(layoutVolume, 500);
                openSpeed();
                try {
                    // Starts the chosen slot so edits can be heard. initialTimer then sets the
                    // default timer if none is running yet.
                    serviceMusic.play(speedPlayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.initialTimer();
                break;
            case R.id.bt_edit_speed2:
                speedPlayer = 2;
                hideView(layoutVolume, 500);
                openSpeed();
                try {
                    serviceMusic.play(speedPlayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.initialTimer();
                break;
            case R.id.bt_edit_speed3:
                speedPlayer = 3;
                hideView(layoutVolume, 500);
                openSpeed();
                try {
                    serviceMusic.play(speedPlayer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.initialTimer();
                break;
        }
    }

    /**
     * Triggers the same path as a pull gesture, so ptrHandler decides whether to sync.
     */
    @OnClick(R.id.tv_empty_view_reload)
    public void onClickReload() {
        refreshLayout.autoRefresh();
    }

    /**
     * Opens the heart messages when logged in. Otherwise it runs the login flow, and on success
     * calls itself again so the login check now passes. 453 matches LOGIN_REQUEST_HEART_MESSAGE,
     * which onActivityResult also handles.
     */
    @OnClick(R.id.bt_heart)
    public void onClickHeartMessage() {
        if (FenroRenUtils.isLogin()) {
            startActivity(new Intent(getContext(), HeartMessageActivity.class));
        } else {
            LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
                @Override
                public void needShowLoadingDialog() {
                    showLoadingDialog();
                }

                @Override
                public void needDismissLoadingDialog() {
                    dismissLoadingDialog();
                }

                @Override
                public void loginSuccess() {
                    onClickHeartMessage();
                }

                @Override
                public void loginFail() {

                }
            }, 453);
        }
    }

    /**
     * Pauses the lab sound. Returning true consumes the long press, so the click handler does not
     * also fire.
     */
    @OnLongClick(R.id.bt_heart)
    public boolean onLongClickHeartMessage() {
        try {
            serviceLab.pause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Debounces colour checks. Suppose checkPlayingState runs at 0 ms and at 200 ms, and the
     * messages arrive at 500 and 700. At 500 the gap is 300 ms, so that message is dropped. At 700
     * the gap is 500 ms, so checkColor runs and waits a further 500 ms.
     */
    @Override
    protected void handler(int msg) {
        switch (msg) {
            case 775:
                if (System.currentTimeMillis() - lastCheckColor < 500) {
                    return;
                }
                checkColor();
                break;
        }
    }

    /**
     * Closing the realm invalidates mode1 to mode3 and every RealmResults taken from it, so
     * nothing may touch them after this point.
     */
    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed())
            realm.close();
        super.onDestroy();
    }

    /*************************
     * 全部列表
     *****************************************/

    private void getSingleMusic(int music_id) {
        // Default form: after the fetch, the grid also scrolls to the item.
        getSingleMusic(music_id, true);
    }

    /**
     * 请求并存储单个音乐数据
     *
     * @param music_id
     */
    private void getSingleMusic(final int music_id, final boolean needScroll) {
        //如果首次进入home时携带参数刷新指定音乐，则去获取数据
        if (music_id != 0) {
            // Runs only for a non-zero id, since 0 is the default when the intent has no brain_id
            // extra. The server is asked for one item's detail with header ver=1.
            String url = FenroRenConfig.getReleaseServer(getContext()) + "music/detail";
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            content.put("music_id", String.valueOf(music_id));
            header.put("ver", "1");
            HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onNext(final JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    // On status 1, the item is upserted in the background. Two seconds later it is
                    // located and played, provided the view still exists. Other statuses and
                    // failures do nothing.
                    if (jsonResult.getStatus() == 1) {
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.createOrUpdateObjectFromJson(MusicPlusBrainListModel.class, JSON.toJSONString(jsonResult.getData()));
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                Utils.delayLoad(2000, new Observer<Long>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        if (getView() != null)
                                            jumpVoiceById(music_id, needScroll);
                                    }
                                });
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 通过Id定位音乐并发送给main让其播放
     *
     * @param music_id
     */
    private void jumpVoiceById(final int music_id, boolean needScroll) {
        // Does nothing if the id is still missing from Realm.
        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", music_id).findAll().size() != 0) {
            final MusicPlusBrainListModel model = realm
                    .where(MusicPlusBrainListModel.class)
                    .equalTo("id", music_id).findFirst();

            // A paid item with no normal URL opens the purchase dialog instead of playing. A
            // successful unlock reloads the list through FenroRenUtils and refreshes the grid.
            if ("1".equals(model.getNeedcoin()) && model.noneNormalUrl()) {
                PayGoodsDialog payGoodsDialog = new PayGoodsDialog(getContext(), getActivity(), 2,
                        model.getResurl(),
                        model.getMusicdesc(),
                        model.getPrice(),
                        model.getPrice_origin(),
                        String.valueOf(model.getFunc_type()),
                        String.valueOf(model.getFunc_id()));
                payGoodsDialog.setUnlockListener(new PayGoodsDialog.UnlockListener() {
                    @Override
                    public void unlockSuccess() {
                        FenroRenUtils.initBrainList(getContext(), new FenroRenUtils.LoadBrainListListener() {
                            @Override
                            public void onFinish() {
                                fullListAdapter.notifyDataSetChanged();
                            }
                        });

                    }
                });
                payGoodsDialog.show();
            } else {
                // A downloaded item is posted on the bus right away. needScroll chooses between
                // posting a BrainSingleModel and the raw model. A missing file is downloaded
                // first.
                if (model.isExist()) {
                    if (needScroll)
                        OttoBus.getInstance().post(new BrainSingleModel(model, model.getId()));
                    else
                        OttoBus.getInstance().post(model);
                } else {
                    List<DownLoadModel> downLoadModels = new ArrayList<>();
                    downLoadModels.add(new DownLoadModel(model.getTrueMusicUrl(), model.getRealPath(), model.getTrueEtag()));
                    downLoadSingle(model, downLoadModels);
                }
                // The scroll is requested whether or not a download was started.
                if (needScroll)
                    scrollToPositionByid(music_id);
            }
        }
    }

    /**
     * Half a second later, searches fullList in order for the id, then scrolls to the first match
     * and redraws it. It does nothing when the list is empty or the id is not shown.
     */
    private void scrollToPositionByid(final int music_id) {
        Utils.delayLoad(500, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if (fullList.isEmpty()) {
                    return;
                }
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getId() == music_id) {
                        rvMusicList.scrollToPosition(i);
                        fullListAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        });
    }

    /**
     * Downloads the given files as one queue and posts the item for playback once the etag check
     * passes.
     */
    private void downLoadSingle(final MusicPlusBrainListModel musicRealmList, final List<DownLoadModel> downLoadModels) {
        // On mobile data without the "cellularDataDownload" permission, the user is asked first.
        // Accepting stores the permission and calls this method again, which then passes this
        // check.
        if (NetUtils.isConnected(getContext()) && !NetUtils.isWifi(getContext()) && !BaseApplicationLike
                .getInstance().sp.getBoolean("cellularDataDownload", false)) {
            Utils.showSettingCellularDataDownloadDialog(getContext(), new Utils.OnDialogCommitClick() {
                @Override
                public void onClick() {
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                    downLoadSingle(musicRealmList, downLoadModels);
                }
            });
        } else {
            // Shows a wait tip before the queue starts.
            OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_tips_wait_load_data)));

            final XinChaoFileDownloadListener queueTarget = new XinChaoFileDownloadListener(
                    getContext(),
                    downLoadModels
            ) {
                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue,
                                         int soFarBytes,
                                         int totalBytes) {

                }

                @Override
                protected void blockComplete(BaseDownloadTask task) {

                }

                @Override
                protected void retry(final BaseDownloadTask task, Throwable ex, int retryingTimes,
                                     int soFarBytes) {

                }

                @Override
                public void totalProgress(float progress) {

                }

                @Override
                public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                    // Persists the existence flag and posts the item only when the file is really
                    // present after a verified download.
                    if (musicRealmList.isExist()) {
                        realm.beginTransaction();
                        musicRealmList.setRealExist(musicRealmList.isExist());
                        realm.insertOrUpdate(musicRealmList);
                        realm.commitTransaction();
                        OttoBus.getInstance().post(new BrainSingleModel(musicRealmList, musicRealmList.getId()));
                    }
                }

                @Override
                public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                    OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string
                            .str_tips_download_fail)));
                }

                @Override
                public void checkEtagError(BaseDownloadTask task) {
                    OttoBus.getInstance().post(new ToastModel(getResources().getString(
                            R.string.str_tips_download_file_etag_fail)));
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes,
                                      int totalBytes) {

                }

                @Override
                protected void warn(BaseDownloadTask task) {

                }
            };

            // Creates one task per model, saved to that model's file name. The tasks are
            // downloaded together with one automatic retry.
            final FileDownloadQueueSet queueSet = new FileDownloadQueueSet(queueTarget);
            List<BaseDownloadTask> tasks = new ArrayList<>();
            //下载单一任务
            for (DownLoadModel model : downLoadModels) {
                final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(model.getUrl());
                downloadTask.setPath(model.getFileName());
                tasks.add(downloadTask);
            }
            queueSet.setAutoRetryTimes(1);  //设置自动重试
            queueSet.downloadTogether(tasks);    //设置多任务一起下载
            queueSet.start();
        }
    }

    @Override
    protected void initView() {
        // Descriptions listed here also trigger snow; see snowKeyWords.
        snowKeyWords.add("北风卷地");
        snowKeyWords.add("溪桥晚霜");
        snowKeyWords.add("红泥小炉");
        snowKeyWords.add("铃响叮铛");
        snowKeyWords.add("驯鹿颂歌");
        snowKeyWords.add("灯火夜宴");
        tvEmptyViewAddNew.setText("重新加载");

        // On API levels above 19, the root is padded by the status bar height.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            layoutRoot.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        }


        // The initial list sync starts in connectionMusic once this bind completes, not here.
        Intent intentMusic = new Intent(getActivity(), MusicPlusBrainService.class);
        getActivity().bindService(intentMusic, connectionMusic, Context.BIND_AUTO_CREATE);


        // The lab service is started as well as bound. By Android's rules it keeps running after
        // onDestroyView unbinds it, until it is stopped.
        Intent intentHeart = new Intent(getActivity(), LabHeartSoundService.class);
        getContext().startService(intentHeart);
        getActivity().bindService(intentHeart, connection, Context.BIND_AUTO_CREATE);


        // Menu mode and initial tag come from the launching intent. A tag_id of 0 is treated as
        // "all".
        rightMenuMode = getActivity().getIntent().getIntExtra("mode", 0);
        currentFullListTagId = getActivity().getIntent().getIntExtra("tag_id", -1);
        if (currentFullListTagId == 0) {
            currentFullListTagId = -1;
        }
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


        // Both dials start at 50, the neutral point. runnableSpeed later moves them to the
        // service's real values.
        circleSeekbarSpeed.setMax(100);
        circleSeekbarSpeed.setProgress(50);
        circleSeekbarPitch.setMax(100);
        circleSeekbarPitch.setProgress(50);

        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        scaleSeekBarSpeedAndPitch.setDarkMode(darkMode);

        toggleBgList.add(rvMusicList);
        toggleBgList.add(refreshLayout);

        // Gray starting colour for the first background animation.
        currentColor = Color.parseColor("#666666");
        circleSeekBar.setMax(60);


        // The adapters are built over fullTagList and fullList once, here.
        tagAdapter = new BrainFullListTagAdapter(getContext(), fullTagList, true);
        rvFullListTags.setAdapter(tagAdapter);
        rvFullListTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        fullListAdapter = new FullMusicPlusBrainGridAdapter(getActivity(), fullList, null, false);
        rvMusicList.setAdapter(fullListAdapter);
        rvMusicList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        fullListAdapter.setDarkMode(darkMode);
        rvMusicList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Jumping is allowed only during a finger drag, not during a fling or while
                // settling.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    canJumpFullList = true;
                } else {
                    canJumpFullList = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                System.out.println("dy:" + dy);
                // One scroll step of more than 300 px while dragging opens the full list once, and
                // clears the flag so the same gesture does not open it again.
                if (canJumpFullList && dy > 300) {
                    canJumpFullList = false;
                    startActivity(new Intent(getContext(), FullBrainListActivity.class));
                    getActivity().overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim
                            .anim_activity_no_anim);
                }

                if (listMove) {
                    listMove = false;
                    int titleHeight = rvMusicList.getHeight();
                    int marginTop = tvType.getHeight() / 2;
                    int moveTo = titleHeight + marginTop - ((GridLayoutManager) rvMusicList.getLayoutManager()).findFirstVisibleItemPosition();
                    rvMusicList.scrollBy(0, moveTo);
                }
            }
        });
        // Starts the dial at the stored default. For example, 30 minutes gives progress 30 and the
        // text for 1800000 ms. A stored 121 means no limit: the dial goes to its maximum, the text
        // shows "∞" and timeSet becomes -1.
        timeSet = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
        circleSeekBar.setProgress(timeSet == 121 ? circleSeekBar.getMax() : getRealTimeProgress
                (timeSet * 60 * 1000));
        if (timeSet == 121) {
            timeSet = -1;
        }
        nowTime.setText(timeSet != -1 ? Utils.getTimeString(timeSet * minuteUnit) : "∞");

        triangleView.setDarkMode(darkMode);
        circleSeekBar.setDarkMode(darkMode);

        // When brain_id2 is set, three items are fetched and played without scrolling. Otherwise
        // the single brain_id is fetched and scrolled to.
        if (getActivity().getIntent().getIntExtra("brain_id2", 0) > 0) {
            getSingleMusic(getActivity().getIntent().getIntExtra("brain_id", 0), false);
            getSingleMusic(getActivity().getIntent().getIntExtra("brain_id2", 0), false);
            getSingleMusic(getActivity().getIntent().getIntExtra("brain_id3", 0), false);
        } else {
            getSingleMusic(getActivity().getIntent().getIntExtra("brain_id", 0));
        }

        // When launched with the random extra, a random mix is started after one second, provided
        // the view still exists.
        if (getActivity().getIntent().getBooleanExtra("random", false)) {
            Utils.delayLoad(1000, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    if (getView() != null)
                        onClickRandom();
                }
            });
        }

    }

    /**
     * Asks for the background whitelist only while the "backgroundPermissionRemind" preference is
     * true, which is its default.
     */
    public void onClickBtPermission() {
        if (BaseApplicationLike.getInstance().sp.getBoolean("backgroundPermissionRemind", true)) {
            PermissionUtils.whiteListMatters(getActivity());
        }
    }
    @Override
    protected void setListener() {
        refreshLayout.setPtrHandler(ptrHandler);
        // Keeps the refresh indicator up for at least 3 s.
        refreshLayout.setLoadingMinTime(3000);
        // The centre button toggles all playback and re-enables timer updates. It then posts
        // "SendCheckTimer", which subString handles by calling initialTimer, so a fresh start with
        // an empty dial sets the default timer.
        circleSeekBar.setOnPointerClickListener(new CircularSeekBar.OnPointerClickListener() {
            @Override
            public void onClick(CircularSeekBar seekBar) {
                try {
                    serviceMusic.brainPlayOrPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                enableGetTime = true;
                OttoBus.getInstance().post("SendCheckTimer");
            }
        });
        circleSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            // While dragging, the service receives -2 on every move and the label shows the chosen
            // time. For example, progress 45 gives round(15/29*90+30) = 77 minutes. The real value
            // is sent once, in setTimer.
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar,
                                          int progress, boolean fromUser) {
                long timems;
                if (fromUser) {
                    try {
                        serviceMusic.setTimer(-2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (progress <= 30) {
                        timems = progress * minuteUnit;
                    } else {
                        timems = (Math.round((progress - 30) / 29f * 90 + 30)) * minuteUnit;
                    }
                    // At the maximum the label shows unlimited and a tip explains it.
                    if (progress == circularSeekBar.getMax()) {
                        showTipsShort(getStringRes(R.string.str_tips_ultimate_timer));
                        nowTime.setText("∞");
                    } else {
                        nowTime.setText(Utils.getTimeString(timems));
                    }
                }
            }

            // Commits the chosen time to the service and lets the poll update the dial again.
            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                setTimer();
                enableGetTime = true;
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                // Stops the poll from overwriting the dial under the finger.
                enableGetTime = false;
            }

        });
        // The scale formats the speed and pitch labels itself, and these callbacks only copy that
        // text.
        scaleSeekBarSpeedAndPitch.setSpeedChangeListener(new ClipScaleViewPro.SpeedChangeListener() {
            @Override
            public void onSpeedTextChange(String speedText) {
                tvSpeed.setText(speedText);
            }

            @Override
            public void onPitchTextChange(String pitchText) {
                tvPitch.setText(pitchText);
            }
        });

        circleSeekbarSpeed.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Mirrors the dial onto the scale first, because the service call reads both
                    // speed and pitch from the scale.
                    scaleSeekBarSpeedAndPitch.setProgressSpeed(progress);
                    try {
                        serviceMusic.setMusicSpeedAndPitch(speedPlayer, scaleSeekBarSpeedAndPitch.getSpeed(), scaleSeekBarSpeedAndPitch.getPitch());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Saves the new speed on the edited item's Realm row in the background. runnableSpeed
            // then resyncs the dials from the service 100 ms later.
            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                final int speedId;
                switch (speedPlayer) {
                    case 1:
                        speedId = mode1 == null ? -1 : mode1.getId();
                        break;
                    case 2:
                        speedId = mode2 == null ? -1 : mode2.getId();
                        break;
                    case 3:
                        speedId = mode3 == null ? -1 : mode3.getId();
                        break;
                    default:
                        speedId = -1;
                        break;
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findAll().size() > 0) {
                            MusicPlusBrainListModel brain = realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findFirst();
                            brain.setSpeed(scaleSeekBarSpeedAndPitch.getSpeed());
                            brain.setNeedSync(true);
                        }
                    }
                });
                handler.postDelayed(runnableSpeed, 100);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                // Cancels a pending resync so it cannot move the dial during the drag.
                handler.removeCallbacks(runnableSpeed);
            }

        });

        circleSeekbarPitch.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    scaleSeekBarSpeedAndPitch.setProgressPitch(progress);
                    System.out.println("getPitch:" + scaleSeekBarSpeedAndPitch.getPitch());
                    try {
                        serviceMusic.setMusicSpeedAndPitch(speedPlayer, scaleSeekBarSpeedAndPitch.getSpeed(), scaleSeekBarSpeedAndPitch.getPitch());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                // Same slot lookup as for the speed dial; here the pitch is saved instead.
                final int speedId;
                switch (speedPlayer) {
                    case 1:
                        speedId = mode1 == null ? -1 : mode1.getId();
                        break;
                    case 2:
                        speedId = mode2 == null ? -1 : mode2.getId();
                        break;
                    case 3:
                        speedId = mode3 == null ? -1 : mode3.getId();
                        break;
                    default:
                        speedId = -1;
                        break;
                }
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findAll().size() > 0) {
                            MusicPlusBrainListModel brain = realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findFirst();
                            brain.setPitch(scaleSeekBarSpeedAndPitch.getPitch());
                            brain.setNeedSync(true);
                        }
                    }
                });
                handler.postDelayed(runnableSpeed, 100);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                handler.removeCallbacks(runnableSpeed);
            }

        });

    }

    /**
     * 点击右上角的三个点，将会执行
     *
     * @param action 动作
     */
    @Subscribe

    public void onClickMainMenu(MainMenuAction action) {
        // Action codes: 0 share, 1 random mix, 2 toggle collect, 6 tag list, 7 3D settings, 8
        // community, 10 sound lab, 11 bottom-menu management. Any other code is ignored.
        switch (action.getActionType()) {
            case 0:
                onClickShare();

                break;
            case 1:

                onClickRandom();

                break;
            case 2:

                onClickCollect();

                break;
            case 6:

                onClickGoListType();

                break;
            case 7:

                onClickGoEffect3D();

                break;
            case 8:
                onClickBrainCommunity();
                break;
            case 10:
                Intent intent = new Intent(getActivity(), SoundLabPrepareActivity.class);
                startActivity(intent);
                // Turns off the lab hint animation for good and tells the host to close it now.
                BaseApplicationLike.getInstance().sp.edit().putBoolean("showAnimZzzzLab", false).apply();
                OttoBus.getInstance().post("HomeFragmentCloseAnimZzzz");
                break;
            case 11:
                // 12 matches REQUEST_BOTTOM_MENU_MANAGE.
                startActivityForResult(new Intent(getContext(), BottomMenuManageActivity.class), 12);
            default:
                break;
        }
    }

    private void onClickBrainCommunity() {
        startActivity(new Intent(getContext(), ArticleListV2Activity.class));
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_home;
    }


    /**
     * Toggles player 1 only, then lets initialTimer start the default timer if none is set. The
     * handlers for players 2 and 3 below do the same.
     */
    @OnClick({R.id.img_home_1, R.id.img_text_1})
    void onClickImg1() {
        try {
            serviceMusic.singlePlayOrPause(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialTimer();
    }
    /**
     * Resets the edited player to speed 1 and pitch 0, animates both dials and the scale to the
     * neutral 50, and saves the reset on the item. Unlike the listeners, the save runs as a
     * blocking transaction on this thread.
     */
    @OnClick(R.id.txt_resets)
    public void resetSpeed() {
        try {
            serviceMusic.setMusicSpeedAndPitch(speedPlayer, 1, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        circleSeekbarSpeed.setProgressAnim(50);
        scaleSeekBarSpeedAndPitch.setProgressSpeedAnim(50);
        circleSeekbarPitch.setProgressAnim(50);
        scaleSeekBarSpeedAndPitch.setProgressPitchAnim(50);
        final int speedId;
        switch (speedPlayer) {
            case 1:
                speedId = mode1 == null ? -1 : mode1.getId();
                break;
            case 2:
                speedId = mode2 == null ? -1 : mode2.getId();
                break;
            case 3:
                speedId = mode3 == null ? -1 : mode3.getId();
                break;
            default:
                speedId = -1;
                break;
        }
        realm.beginTransaction();
        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findAll().size() > 0) {
            MusicPlusBrainListModel brain = realm.where(MusicPlusBrainListModel.class).equalTo("id", speedId).findFirst();
            brain.setSpeed(1.0f);
            brain.setPitch(0f);
            brain.setNeedSync(true);
            realm.insertOrUpdate(brain);
        }
        realm.commitTransaction();
    }

    @OnClick({R.id.img_home_2, R.id.img_text_2})
    void onClickImg2() {
        try {
            serviceMusic.singlePlayOrPause(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialTimer();
    }

    @OnClick({R.id.img_home_3, R.id.img_text_3})
    void onClickImg3() {

        try {
            serviceMusic.singlePlayOrPause(3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initialTimer();
    }

    /**
     * 启动定时器
     */
    private synchronized void initialTimer() {
        // Acts only before the user has set a timer, and only while the dial is at 0. The dial and
        // the service then get the stored default.
        if (!alreadyStartTimer) {
            //若是还未设置过定时器
            if (circleSeekBar.getProgress() == 0) {
                // The default is 30 minutes. A stored 121 means unlimited and puts the dial at its
                // maximum. The service then receives -1.
                int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                circleSeekBar.setProgress(minute == 121 ? circleSeekBar.getMax() : getRealTimeProgress(minute * 60 * 1000));
                if (minute == 121)
                    minute = -1;
                try {
                    serviceMusic.setTimer(minute);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            System.out.println("initialTimer setTimer");
        }
    }

    /**
     * Commits the dial position as the service timer and marks the timer as user-set, so
     * initialTimer stops overriding it.
     */
    private void setTimer() {
        alreadyStartTimer = true;
        int minute;
        // Both ends of the dial mean no limit, so the service receives -1.
        if (circleSeekBar.getProgress() == circleSeekBar.getMax() || circleSeekBar.getProgress() == 0) {
            try {
                serviceMusic.setTimer(-1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            nowTime.setText("∞");
            timeSet = 0;
        } else {
            // Same mapping as the drag label. For example, progress 40 gives round(10/29*90+30) =
            // 61 minutes.
            if (circleSeekBar.getProgress() <= 30) {
                minute = circleSeekBar.getProgress();
            } else {
                minute = (Math.round((circleSeekBar.getProgress() - 30) / 29f * 90 + 30));

            }
            try {
                serviceMusic.setTimer(minute);
            } catch (Exception e) {
                e.printStackTrace();
            }
            toastTimer(true);
            // Here timeSet stores the dial position, not minutes.
            timeSet = circleSeekBar.getProgress();
        }
    }

    @OnClick(R.id.layout_menu_collection)
    public void onClickMenuCollect() {
        // mode 1 tells LikeBrainActivity to open in its collection mode.
        startActivity(new Intent(getContext(), LikeBrainActivity.class).putExtra("mode", 1));
    }

    @OnClick(R.id.btn_right_menu)
    public void onClickMenu() {
        // A new popup is built on every tap, and each item closes it after acting.
        menuPopup = new EasyPopup(getContext())
                .setContentView(R.layout.layout_popup_brain_right_menu)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        menuPopup.getView(R.id.layout_share_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs all three players. If any of them is a paid item, the mix goes
                // through "shareBrainToCommunity", which saves it as a collect and opens the
                // article editor.
                if (mode1 == null || mode2 == null || mode3 == null) return;
                if ("1".equals(mode1.getNeedcoin()) || "1".equals(mode2.getNeedcoin()) || "1".equals(mode3.getNeedcoin())) {
                    OttoBus.getInstance().post("shareBrainToCommunity");
                } else {
                    onClickMainMenu(new MainMenuAction(0));
                    menuPopup.dismiss();
                }
            }
        });

        menuPopup.getView(R.id.layout_collection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), LikeBrainActivity.class));
                menuPopup.dismiss();
            }
        });

        menuPopup.getView(R.id.layout_random).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMainMenu(new MainMenuAction(1));
                menuPopup.dismiss();

            }
        });


        menuPopup.getView(R.id.layout_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMainMenu(new MainMenuAction(2));
                menuPopup.dismiss();
            }
        });

        menuPopup.getView(R.id.layout_tag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickMainMenu(new MainMenuAction(6));
                menuPopup.dismiss();
            }
        });

        // Plays the closing animation on the plus icon whenever the popup goes away.
        menuPopup.setOnDismissListener(() -> {
            Animation animationClose = AnimationUtils.loadAnimation(getContext(), R.anim.anim_breathe_panel_button_close);
            animationClose.setFillEnabled(false);
            animationClose.setFillAfter(true);
            imgRightPlus.startAnimation(animationClose);
            animationClose.setInterpolator(new OvershootInterpolator(5f));
        });
        // checkCollect returns -1 when the current mix is not saved, so the item offers "like".
        // The call also posts adapter refresh events as a side effect.
        boolean canLike = checkCollect() == -1;
        ((IconTextView) menuPopup.getView(R.id.icon_like_human)).setIconText(canLike ? "&#xe6b6;" : "&#xe6b7;");
        TypedValue colorTextSecondary = new TypedValue();
        getActivity().getTheme().resolveAttribute(R.attr.textSecondary, colorTextSecondary, true);
        ((IconTextView) menuPopup.getView(R.id.icon_like_human)).setTextColor(canLike ? ContextCompat.getColor(getContext(), colorTextSecondary.resourceId) : Color.parseColor("#FF8398"));
        ((TextView) menuPopup.getView(R.id.tv_like_or_unlike)).setText(canLike ? "添加喜欢" : "取消喜欢");
        menuPopup.showAsDropDown(getActivity().findViewById(R.id.layout_img_menu_right), 0, 0);

        // Plays the opening animation on the plus icon once the popup is shown.
        Animation animationOpen = AnimationUtils.loadAnimation(getContext(), R.anim.anim_breathe_panel_button_open);
        animationOpen.setFillEnabled(false);
        animationOpen.setFillAfter(true);
        imgRightPlus.startAnimation(animationOpen);
        animationOpen.setInterpolator(new OvershootInterpolator(5f));

    }

    /**
     * Tips are shown by posting a ToastModel on the bus. The "Always" variants pass true as the
     * second argument.
     */
    private void showTipsShort(String s) {
        OttoBus.getInstance().post(new ToastModel(s));
    }

    private void showTipsShort(@StringRes int resId) {
        OttoBus.getInstance().post(new ToastModel(getStringRes(resId)));
    }

    private void showTipsAlways(String s) {
        OttoBus.getInstance().post(new ToastModel(s, true));
    }

    private void showTipsAlways(@StringRes int resId) {
        OttoBus.getInstance().post(new ToastModel(getStringRes(resId), true));
    }

    /**
     * Turns the dial position into minutes and picks a tip. For example, 77 minutes gives the
     * hour-and-minute tip with " 1 " and " 17 ", 120 gives the hour tip with " 2 ", and 45 gives
     * the minute tip with " 45 ".
     */
    private void toastTimer(boolean enable) {
        if (enable) {
            int minute;
            if (circleSeekBar.getProgress() <= 30) {
                minute = circleSeekBar.getProgress();
            } else {
                minute = (Math.round((circleSeekBar.getProgress() - 30) / 29f * 90 + 30));
            }
            if (minute < 60) {
                showTipsShort(getStringRes(R.string.str_tips_already_set_minute, (" " + minute + " ")));
            } else {
                if (minute % 60 == 0) {
                    showTipsShort(getStringRes(R.string.str_tips_already_set_hour, (" " + minute / 60 + " ")));
                } else {
                    showTipsShort(getStringRes(R.string.str_tips_already_set_hour_minute, (" " + minute / 60 + " "), (" " + minute % 60 + " ")));
                }
            }
        } else {
            showTipsShort(getStringRes(R.string.str_tips_already_cancel));
        }
    }

    @Subscribe
    public void onSubMusicPlusSetTimer(final MusicPlusSetTimer timer) {
        // Stores the minutes from the event under "lastSetTime".
        if(timer != null) {
            BaseApplicationLike.getInstance().sp.edit().putInt("lastSetTime",timer.getMinute()).apply();
        }
    }


    /**
     * The refresh events go out at once, before the background delete below has finished.
     */
    @Subscribe
    public void deleteCollect(DeleteBrainCollect deleteCollect){
        deleteCollect(deleteCollect.getId());
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
        OttoBus.getInstance().post("recommendAdapterNotifyDataSetChanged");
    }

    /**
     * Soft delete: the collect gets state 1 and needSync. checkCollect only counts state 0, so the
     * collect disappears from matching once this commits. On success the like state is checked
     * again.
     */
    private void deleteCollect(final int id) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                BrainMusicCollect collect = realm.where(BrainMusicCollect.class)
                        .equalTo("id", id).findFirst();
                collect.setState(1);
                collect.setNeedSync(true);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                checkCollect();
                showTipsShort(getStringRes(R.string.str_tips_delete_collect));
            }
        });
    }

    private void onClickCollect() {
        addCollectOrGetCollectId(false);
    }

    /**
     * Toggles or looks up the collect for the current mix. With getCollectId false, an existing
     * collect is deleted and -1 is returned. With true, its id is returned. If no collect matches,
     * a new one is created and its id returned, whichever the flag.
     */
    private int addCollectOrGetCollectId(boolean getCollectId) {
        if (mode1 == null || mode2 == null || mode3 == null) {
            return -1;
        }

        int id = checkCollect();
        if (id != -1) {
            if (!getCollectId) {
                deleteCollect(id);
                showTipsShort("取消成功");
                id = -1;
            }
        } else {
            // A mix with nothing playing cannot be collected.
            if (!isPlay1 && !isPlay2 && !isPlay3) {
                showTipsShort(getStringRes(R.string.str_tips_play_at_least_one));
                return -1;
            }
            realm.beginTransaction();
            BrainMusicCollect collect = new BrainMusicCollect();
            RealmList<MusicPlusBrainListModel> models = new RealmList<>();

            BrainMusicCollect lastBrain = null;
            // first() throws on an empty result, which leaves lastBrain null and gives id 0.
            // Otherwise the new id is the highest plus one; existing ids 0, 3 and 7 give 8.
            try {
                lastBrain = realm.where(BrainMusicCollect.class)
                        .findAllSorted("id",Sort.DESCENDING).first();
            }catch (Exception e){
                e.printStackTrace();
            }

            if(lastBrain == null) id = 0;
            else id = lastBrain.getId() + 1;

            try{
                lastBrain = realm.where(BrainMusicCollect.class)
                        .findAllSorted("indexFloat",Sort.DESCENDING)
                        .first();
            }catch (Exception e){
                e.printStackTrace();
            }

            // The sort key is one above the current highest, or 1.0 for the first collect.
            float f = 1.0f;
            if(lastBrain != null) f = lastBrain.getIndexFloat() + 1;
            collect.setId(id);
            collect.setIndexFloat(f);
            collect.setPlay1(isPlay1);
            collect.setPlay2(isPlay2);
            collect.setPlay3(isPlay3);
            collect.setVolume1(playerVolume1);
            collect.setVolume2(playerVolume2);
            collect.setVolume3(playerVolume3);

            // The models are stored in slot order, because checkCollect compares the item at
            // position i with volumeN and isPlayN of slot i+1.
            models.add(mode1);
            models.add(mode2);
            models.add(mode3);

            collect.setTime(30);
            collect.setModels(models);
            collect.setState(0);
            collect.setNeedSync(true);

            realm.insert(collect);
            realm.commitTransaction();
            checkCollect();
            showTipsShort("添加成功");
        }
        return id;
    }

    private int checkCollect() {
        // Posts refresh events first, then reports through MainMenuSetCollect whether the current
        // mix equals a saved collect. It returns that collect's id, or -1.
        OttoBus.getInstance().post("recommendAdapterNotifyDataSetChanged");
        OttoBus.getInstance().post("collectAdapterNotifyDataSetChanged");
        int collectId = -1;
        // Only live collects (state 0), re-sorted by "index" in ascending order.
        RealmResults<BrainMusicCollect> allBrains = realm.where(BrainMusicCollect.class)
                .equalTo("state",0).findAllSorted("id",Sort.DESCENDING);

        allBrains = allBrains.sort("index",Sort.ASCENDING);
        RealmList<BrainMusicCollect> brains = new RealmList<>();
        brains.addAll(allBrains.subList(0,allBrains.size()));

        List<Integer> collectIds = new ArrayList<>();
        for(BrainMusicCollect collect : brains){
            for(MusicPlusBrainListModel model : collect.getModels()){
                collectIds.add(model.getId());
            }
        }

        // With no collects, "not collected" is posted and -1 returned.
        if (allBrains.size() <= 0) {
            OttoBus.getInstance().post(new MainMenuSetCollect(false));
        }else {
            // While a player is missing, -1 is returned without posting any state.
            if ((mode1 == null || mode2 == null || mode3 == null)) {
                return -1;
            }

            boolean isCollect = false;

            // A collect matches when every current player has the same volume and play state at its slot
            for (BrainMusicCollect collect : allBrains) {
                boolean check1 = false;
                boolean check2 = false;
                boolean check3 = false;
                for (int i = 0; i < collect.getModels().size(); i++) {
                    // The branches are else-if, so an item whose id equals mode1's is never
                    // checked against mode2 or mode3.
                    if (collect.getModels().get(i).getId() == mode1.getId()) {
                        switch (i) {
                            case 0:
                                check1 = Utils.isSameVolume(collect.getVolume1(), playerVolume1) && collect.isPlay1() == isPlay1;
                                break;
                            case 1:
                                check1 = Utils.isSameVolume(collect.getVolume2(), playerVolume1) && collect.isPlay2() == isPlay1;
                                break;
                            case 2:
                                check1 = Utils.isSameVolume(collect.getVolume3(), playerVolume1) && collect.isPlay3() == isPlay1;
                                break;
                            default:
                                check1 = false;
                                break;
                        }
                    } else if (collect.getModels().get(i).getId() == mode2.getId()) {
                        switch (i) {
                            case 0:
                                check2 = Utils.isSameVolume(collect.getVolume1(), playerVolume2) && collect.isPlay1() == isPlay2;
                                break;
                            case 1:
                                check2 = Utils.isSameVolume(collect.getVolume2(), playerVolume2) && collect.isPlay2() == isPlay2;
                                break;
                            case 2:
                                check2 = Utils.isSameVolume(collect.getVolume3(), playerVolume2) && collect.isPlay3() == isPlay2;
                                break;
                            default:
                                check2 = false;
                                break;
                        }
                    } else if (collect.getModels().get(i).getId() == mode3.getId()) {
                        switch (i) {
                            case 0:
                                check3 = Utils.isSameVolume(collect.getVolume1(), playerVolume3) && collect.isPlay1() == isPlay3;
                                break;
                            case 1:
                                check3 = Utils.isSameVolume(collect.getVolume2(), playerVolume3) && collect.isPlay2() == isPlay3;
                                break;
                            case 2:
                                check3 = Utils.isSameVolume(collect.getVolume3(), playerVolume3) && collect.isPlay3() == isPlay3;
                                break;
                            default:
                                check3 = false;
                                break;
                        }
                    }
                }
                // A collect matches only when all three players passed. If several match, the last
                // one in iteration order wins.
                if (check1 && check2 && check3) {
                    isCollect = true;
                    collectId = collect.getId();
                }
            }
            OttoBus.getInstance().post(new MainMenuSetCollect(isCollect));
        }
        return collectId;
    }

    /**
     * Replaces the whole default table with the current three players. Each row gets its slot 1 to
     * 3, the live volume and play flag, and the item's own URLs and settings.
     */
    private void saveDefault() {
        if (mode1 == null || mode2 == null || mode3 == null) {
            return;
        }
        realm.beginTransaction();
        // All old rows are deleted inside the same transaction, so readers never see a mix of old
        // and new defaults.
        RealmResults<MusicPlusBrainDefaultModel> defaultModels = realm.where(MusicPlusBrainDefaultModel.class).findAll();
        defaultModels.deleteAllFromRealm();
        MusicPlusBrainDefaultModel default1 = new MusicPlusBrainDefaultModel(mode1.getId(),
                mode1.getCurver(),
                1,
                mode1.getMtype(),
                playerVolume1,
                mode1.getMusicdesc(),
                mode1.getMusicurl(),
                mode1.getResurlTrue(),
                mode1.getNeedcoin(),
                mode1.getLastMusicurl(),
                mode1.getLastCurver(),
                isPlay1,
                mode1.getMusicurl_etag(),
                mode1.getResurlRaw(),
                mode1.getMusicurlRaw(),
                mode1.getCurverRaw(),
                mode1.getSpeed(),
                mode1.getPitch(),
                mode1.getMusicurl_try(),
                mode1.getMusicurl_flac(),
                mode1.getMusic_secret(),
                mode1.getMusicurl_m4a(),
                mode1.getMusicurl_etag_m4a());
        MusicPlusBrainDefaultModel default2 = new MusicPlusBrainDefaultModel(mode2.getId(),
                mode2.getCurver(),
                2,
                mode2.getMtype(),
                playerVolume2,
                mode2.getMusicdesc(),
                mode2.getMusicurl(),
                mode2.getResurlTrue(),
                mode2.getNeedcoin(),
                mode2.getLastMusicurl(),
                mode2.getLastCurver(),
                isPlay2,
                mode2.getMusicurl_etag(),
                mode2.getResurlRaw(),
                mode2.getMusicurlRaw(),
                mode2.getCurverRaw(),
                mode2.getSpeed(),
                mode2.getPitch(),
                mode2.getMusicurl_try(),
                mode2.getMusicurl_flac(),
                mode2.getMusic_secret(),
                mode2.getMusicurl_m4a(),
                mode2.getMusicurl_etag_m4a());
        MusicPlusBrainDefaultModel default3 = new MusicPlusBrainDefaultModel(mode3.getId(),
                mode3.getCurver(),
                3,
                mode3.getMtype(),
                playerVolume3,
                mode3.getMusicdesc(),
                mode3.getMusicurl(),
                mode3.getResurlTrue(),
                mode3.getNeedcoin(),
                mode3.getLastMusicurl(),
                mode3.getLastCurver(),
                isPlay3,
                mode3.getMusicurl_etag(),
                mode3.getResurlRaw(),
                mode3.getMusicurlRaw(),
                mode3.getCurverRaw(),
                mode3.getSpeed(),
                mode3.getPitch(),
                mode3.getMusicurl_try(),
                mode3.getMusicurl_flac(),
                mode3.getMusic_secret(),
                mode3.getMusicurl_m4a(),
                mode3.getMusicurl_etag_m4a());
        realm.insertOrUpdate(default1);
        realm.insertOrUpdate(default2);
        realm.insertOrUpdate(default3);
        realm.commitTransaction();
    }

    /**
     * Shows the promotional dialog after the timer ends, if the stored frequency allows it.
     */
    private void showBrainTimerFinishDialog() {
        if (adTimerFinish == null) return;
        long showTime = BaseApplicationLike.getInstance().sp.getLong("AdLastOpen.Brain.Timer.Finish", 0);
        long dayTime = 1000 * 60 * 60 * 24;
        // -1 and 1 always allow it and 0 never does. 2, 3 and 4 require 1, 3 and 7 days since the
        // last showing. For example, with frequency 3 and a last showing 2 days ago, it returns
        // here. Unknown codes allow it.
        switch (adTimerFinish.getActivity_frequency()) {
            case -1:
                break;
            case 0:
                return;
            case 1:
                break;
            case 2:
                if (System.currentTimeMillis() - showTime < dayTime) {
                    return;
                }
                break;
            case 3:
                if (System.currentTimeMillis() - showTime < 3 * dayTime) {
                    return;
                }
                break;
            case 4:
                if (System.currentTimeMillis() - showTime < 7 * dayTime) {
                    return;
                }
                break;
        }
        // The time and link id are recorded before the image loads. The dialog is built only after
        // Glide has delivered the rounded cover.
        if (!TextUtils.isEmpty(adTimerFinish.getActivity_cover())) {
            BaseApplicationLike.getInstance().saveSharePreferenceLong("AdLastOpen.Brain.Timer.Finish", System.currentTimeMillis());
            BaseApplicationLike.getInstance().sp.edit().putInt("LAST_BRAIN_TIMER_FINISH_DIALOG_AD_LINK_ID", adTimerFinish.getId()).apply();
            adTimerFinish.setActivity_notice(0);
            Glide.with(getContext())
                    .load(adTimerFinish.getActivity_cover())
                    .apply(new RequestOptions()
                            .transform(new RoundedTransform(getContext(), 5)))
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            new SimpleDialog(getContext(),
                                    adTimerFinish.getId(),
                                    adTimerFinish.getActivity_link(),
                                    adTimerFinish.getLink_meta(),
                                    resource);
                        }
                    });
        }
    }

    /**
     * Inverse of the dial mapping. Whole minutes are taken by integer division, so 90000 ms counts
     * as 1. Up to 30 minutes, the progress equals the minutes. Above that, round((m-30)/90*29)+30
     * is used, so 60 minutes gives 40 and 120 gives 59.
     */
    private int getRealTimeProgress(long ms) {
        int progress;
        if (ms / 60 / 1000 <= 30) {
            progress = Math.round(ms / 60 / 1000);
        } else {
            progress = Math.round((ms / 60 / 1000 - 30) / 90f * 29f) + 30;
        }
        return progress;
    }



    private void startCheckPlay() {
        handler.postDelayed(checkPlayRunnable, 50);
    }

    /**
     * Records the time, queues the debounced colour check, and animates each triangle corner to
     * its volume, or to 0 when paused. It then updates the dial's playing state and the like
     * state.
     */
    private void checkPlayingState() {
        lastCheckColor = System.currentTimeMillis();
        handle(775, 500);
        if (isPlay1) {
            triangleView.setProgress1Anim(playerVolume1);
        } else {
            triangleView.setProgress1Anim(0);
        }
        if (isPlay2) {
            triangleView.setProgress2Anim(playerVolume2);
        } else {
            triangleView.setProgress2Anim(0);
        }
        if (isPlay3) {
            triangleView.setProgress3Anim(playerVolume3);
        } else {
            triangleView.setProgress3Anim(0);
        }
        circleSeekBar.setPlaying(isAnyPlay());
        checkCollect();
    }

    /**
     * Runs in light mode only, one at a time. The snow fades in over 500 ms and is hidden again
     * after 5 s, provided the view still exists then.
     */
    private void showSnow() {
        if (!darkMode && lastSnowFinish) {
            lastSnowFinish = false;
            showView(snowView, 500);
            snowView.flyEnable(true);
            Utils.delayLoad(3000 + 2000, new Observer<Long>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(Long aLong) {
                    if (getView() == null) return;
                    hideView(snowView, 500);
                    snowView.flyEnable(false);
                    lastSnowFinish = true;
                }
            });
        }
    }

    /**
     * Removing the pending run first means a burst of calls, such as a volume drag, blends the
     * colour once, 500 ms after the last call.
     */
    private void checkColor() {
        handler.removeCallbacks(checkColorRunnable);
        handler.postDelayed(checkColorRunnable, 500);
    }

    /**
     * Loads slot 1 from Realm and rebinds its icons, bar, triangle corner and listener.
     */
    private void setPlayer1(int id, final float volume, final boolean isPlay) {
        // The volume is stored before the lookup, so it holds the service value even when the id
        // is missing.
        playerVolume1 = volume;
        mode1 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findFirst();
        // A missing row leaves mode1 null and all views showing the previous item.
        if (mode1 == null) return;
        Glide.with(this)
                .load(mode1.getResurlTrue())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60))
                .into(imgIcon1);
        // The icons are tinted white whatever the source image.
        imgIcon1.setColorFilter(Color.WHITE);

        Glide.with(this)
                .load(mode1.getResurlTrue())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.tinysleep_triangle_fail)
                        .override(60, 60))
                .into(imgIcon1_1);


        imgIcon1_1.setColorFilter(Color.WHITE);
        seekBar1.setMax(100);
        seekBar1.setProgress((int) (playerVolume1 * 100));

        // The corner uses the field isPlay1, the state from the previous poll, while the alpha
        // below uses the isPlay parameter.
        if (isPlay1) {
            triangleView.setProgress1(playerVolume1);
        } else {
            triangleView.setProgress1(0f);
        }
        // Pulses the ring around slot 1 one second later.
        cycleScaleAnimation(imgStrokeCycle);

        // The listener is replaced on every load. The triangle and colour updates in it run for
        // programmatic changes too.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress becomes volume: 40 gives 0.4.
                playerVolume1 = (float) seekBar.getProgress() / 100f;
                // Only the user's own drags reach the service, so values copied in from the poll
                // or the bus are not echoed back.
                if (fromUser) {
                    try {
                        serviceMusic.setVolumeAndControlPlay(1, playerVolume1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (isPlay1) {
                    triangleView.setProgress1((float) seekBar.getProgress() / 100f);
                } else {
                    triangleView.setProgress1(0f);
                }
                // The colour is blended only while something plays.
                if (isAnyPlay()) checkColor();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // A different volume can make or break a match with a saved collect.
                checkCollect();
            }
        });

        // Alpha follows the isPlay argument. The one-argument overload passes true, and the poll
        // corrects the alpha afterwards.
        if (isPlay) {
            seekBar1.setAlpha(1f);
            imgIcon1.setAlpha(1f);
            imgIcon1_1.setAlpha(1f);
        } else {
            seekBar1.setAlpha(0.3f);
            imgIcon1.setAlpha(0.3f);
            imgIcon1_1.setAlpha(0.3f);
        }
    }

    /**
     * Loads the slot as playing; the poll sets the real alpha right after.
     */
    private void setPlayer1(int id, final float volume) {
        setPlayer1(id, volume, true);
    }

    private void setPlayer2(int id, float volume) {
        setPlayer2(id, volume, true);
    }

    /**
     * Slot 2 version of setPlayer1, with the same ordering and listener rules. Unlike slot 1, it
     * skips all view work when the row is missing, with no early return.
     */
    private void setPlayer2(int id, float volume, final boolean isPlay) {
        this.playerVolume2 = (volume);
        mode2 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findFirst();
        if (mode2 != null) {
            Glide.with(this).load(mode2.getResurlTrue()).apply(new RequestOptions()
                    .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgIcon2);
            imgIcon2.setColorFilter(Color.WHITE);
            Glide.with(this).load(mode2.getResurlTrue()).apply(new RequestOptions()
                    .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgIcon2_1);
            imgIcon2_1.setColorFilter(Color.WHITE);
            seekBar2.setMax(100);
            seekBar2.setProgress((int) (playerVolume2 * 100));
            if (isPlay2) {
                triangleView.setProgress2(playerVolume2);
            } else {
                triangleView.setProgress2(.0f);
            }
            cycleScaleAnimation(imgStrokeCycle2);

            seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    playerVolume2 = (seekBar.getProgress() / 100f);
                    if (fromUser) {
                        try {
                            serviceMusic.setVolumeAndControlPlay(2, playerVolume2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (isPlay2) {
                        triangleView.setProgress2(seekBar.getProgress() / 100f);
                    } else {
                        triangleView.setProgress2(.0f);
                    }
                    if (isAnyPlay()) {
                        checkColor();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    checkCollect();
                }
            });
            if (isPlay) {
                seekBar2.setAlpha(1f);
                imgIcon2.setAlpha(1f);
                imgIcon2_1.setAlpha(1f);
            } else {
                seekBar2.setAlpha(.3f);
                imgIcon2.setAlpha(.3f);
                imgIcon2_1.setAlpha(.3f);
            }
        }
    }

    private void setPlayer3(int id, float volume) {
        setPlayer3(id, volume, true);
    }

    /**
     * Slot 3 version of setPlayer2.
     */
    private void setPlayer3(int id, float volume, final boolean isPlay) {
        this.playerVolume3 = (volume);
        mode3 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findFirst();
        if (mode3 != null) {
            Glide.with(this).load(mode3.getResurlTrue()).apply(new RequestOptions()
                    .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgIcon3);
            imgIcon3.setColorFilter(Color.WHITE);
            Glide.with(this).load(mode3.getResurlTrue()).apply(new RequestOptions()
                    .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgIcon3_1);
            imgIcon3_1.setColorFilter(Color.WHITE);
            seekBar3.setMax(100);
            seekBar3.setProgress((int) (playerVolume3 * 100));
            if (isPlay3) {
                triangleView.setProgress3(playerVolume3);
            } else {
                triangleView.setProgress3(.0f);
            }
            cycleScaleAnimation(imgStrokeCycle3);
            seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    playerVolume3 = (seekBar.getProgress() / 100f);
                    if (fromUser) {
                        try {
                            serviceMusic.setVolumeAndControlPlay(3, playerVolume3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (isPlay3) {
                        triangleView.setProgress3(seekBar.getProgress() / 100f);
                    } else {
                        triangleView.setProgress3(.0f);
                    }
                    if (isAnyPlay()) {
                        checkColor();
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    checkCollect();
                }
            });
            if (isPlay) {
                seekBar3.setAlpha(1f);
                imgIcon3.setAlpha(1f);
                imgIcon3_1.setAlpha(1f);
            } else {
                seekBar3.setAlpha(.3f);
                imgIcon3.setAlpha(.3f);
                imgIcon3_1.setAlpha(.3f);
            }
        }
    }


    /**
     * Dark mode only. There is a 3 in 10 chance (nextInt(10) giving 0, 1 or 2) of a star crossing
     * the upper screen.
     */
    private void runFlyStar() {
        if (darkMode) {
            Random random = new Random();
            int i = random.nextInt(10);
            if (i <= 2) {
                // The end height is drawn from H/8 up to, but not including, 3H/8, where H is the
                // screen height. The start is one star width above the view.
                int toY = random.nextInt(ScreenUtils.getScreenHeight(getActivity()) / 4) + ScreenUtils.getScreenHeight(getActivity()) / 8;
                int fromY = -imgStar.getWidth();
                System.out.println(toY);
                // The start x is drawn from W/4 up to, but not including, W, where W is the screen
                // width.
                int formX = random.nextInt(ScreenUtils.getScreenWidth(getContext()) / 4 * 3) + ScreenUtils.getScreenWidth(getContext()) / 4;
                // The horizontal travel is toY times √3 to the left, so the path drops about 30
                // degrees below the horizontal.
                Animation animation = new TranslateAnimation(formX, formX - Math.round(toY * ((float) Math.sqrt(3))), fromY, toY);
                animation.setInterpolator(new LinearInterpolator());
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
                AnimationSet setAnim = new AnimationSet(true);
                alphaAnim.setStartTime(1950);
                setAnim.addAnimation(alphaAnim);
                setAnim.addAnimation(animation);
                setAnim.setInterpolator(new LinearInterpolator());
                // The fade and the move share one set whose duration is 3.9 s.
                setAnim.setDuration(3900);
                animation.setFillAfter(true);
                imgStar.startAnimation(setAnim);
            }
        }
    }

    /**
     * Toggles the volume panel. Taps within 500 ms of the last one, and taps in edit mode, are
     * ignored. An open speed board is closed together with the volume panel.
     */
    @OnClick(R.id.img_volume)
    public void onClickSetVolume() {
        if (System.currentTimeMillis() - lastClickVolume >= 500) {
            lastClickVolume = System.currentTimeMillis();
            if (!fullListAdapter.isEditMode()) {
                if (isOpenSpeed) {
                    closeSpeed(true);
                } else if (isOpenVolume) {
                    closeVolume();
                } else {
                    openVolume();
                }
            }
        }
    }

    @OnClick(R.id.tv_volume_close)
    public void onClickVolumeClose() {
        closeVolume();
    }

    private void openVolume() {
    // Places the volume panel horizontally at the x position of player 2's icon.
    int imgLocation2[] = new int[2];
    imgIcon2_1.getLocationOnScreen(imgLocation2);
    RelativeLayout.LayoutParams volumeLayoutParams = (RelativeLayout.LayoutParams) layoutVolume.getLayoutParams();
    volumeLayoutParams.setMargins(imgLocation2[0], getResources().getDimensionPixelOffset(R.dimen.dimen50px), imgLocation2[0], 0);
    layoutVolume.setLayoutParams(volumeLayoutParams);

        isOpenVolume = true;
        layoutVolume.clearAnimation();

        layoutVolume.setVisibility(View.VISIBLE);
        ValueAnimator mAnimator;
        // The grid container shrinks from listHeight to dimen180px over 300 ms. New bottom-aligned
        // parameters are applied on every frame.
        PropertyValuesHolder propertyValues = PropertyValuesHolder.ofInt("degree", listHeight, getResources().getDimensionPixelOffset(R.dimen.dimen180px));
        mAnimator = ValueAnimator.ofPropertyValuesHolder(propertyValues);    //将 PropertyValuesHolder 交给 Animator

        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (Integer) animation.getAnimatedValue("degree");

                lp.height = height;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutList.setLayoutParams(lp);
            }
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimator.setTarget(layoutList);
        mAnimator.start();
    }
    @OnClick({R.id.img_speed_high, R.id.img_speed_low, R.id.img_pitch_high, R.id.img_pitch_low})
    public void onClickSpeedControl(View view) {
        // Cancels any pending save and reposts it at the end, so the speed or pitch is saved once,
        // 500 ms after the last tap.
        handler.removeCallbacks(runnableUpdateSpeed);
        switch (view.getId()) {
            case R.id.img_speed_high:
                // Speed steps one unit at a time, limited to the progress range -33 to 133 around
                // the midpoint 50.
                if (circleSeekbarSpeed.getProgress() < 133) {
                    circleSeekbarSpeed.setProgress(circleSeekbarSpeed.getProgress() + 1);
                    scaleSeekBarSpeedAndPitch.setProgressSpeed(circleSeekbarSpeed.getProgress());
                }
                System.out.println("speedProgress:" + circleSeekbarSpeed.getProgress());
                break;
            case R.id.img_speed_low:
                if (circleSeekbarSpeed.getProgress() > -33) {
                    circleSeekbarSpeed.setProgress(circleSeekbarSpeed.getProgress() - 1);
                    scaleSeekBarSpeedAndPitch.setProgressSpeed(circleSeekbarSpeed.getProgress());
                    System.out.println("speedProgress:" + circleSeekbarSpeed.getProgress());
                }
                break;
            case R.id.img_pitch_high:
                // Pitch buttons need a logged-in VIP. If reading the member fails, the user is
                // treated as non-VIP and shown the VIP dialog.
                if (!FenroRenUtils.isLogin()) {
                    new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                    return;
                } else {
                    try {
                        if (!BaseApplicationLike.getInstance().getMember().isVip()) {
                            new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                        return;
                    }
                }
                // Pitch progress runs opposite to pitch (see runnableSpeed), so "high" steps the
                // dial down.
                if (circleSeekbarPitch.getProgress() > -33) {
                    circleSeekbarPitch.setProgress(circleSeekbarPitch.getProgress() - 1);
                    scaleSeekBarSpeedAndPitch.setProgressPitch(circleSeekbarPitch.getProgress());
                    System.out.println("circleSeekbarPitch:" + circleSeekbarPitch.getProgress());
                }
                break;
            case R.id.img_pitch_low:
                if (!FenroRenUtils.isLogin()) {
                    new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                    return;
                } else {
                    try {
                        if (!BaseApplicationLike.getInstance().getMember().isVip()) {
                            new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
                        return;
                    }
                }
                if (circleSeekbarPitch.getProgress() < 133) {
                    circleSeekbarPitch.setProgress(circleSeekbarPitch.getProgress() + 1);
                    scaleSeekBarSpeedAndPitch.setProgressPitch(circleSeekbarPitch.getProgress());
                    System.out.println("circleSeekbarPitch:" + circleSeekbarPitch.getProgress());
                }
                break;
        }
        try {
            // Sends the scale's speed and pitch together, even when only one of them changed.
            serviceMusic.setMusicSpeedAndPitch(speedPlayer, scaleSeekBarSpeedAndPitch.getSpeed(), scaleSeekBarSpeedAndPitch.getPitch());
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.postDelayed(runnableUpdateSpeed, 500);
    }

    /**
     * Opens the speed board for speedPlayer. The dials are synced at once, a short Lottie intro
     * plays, and the grid slides down to make room.
     */
    private void openSpeed() {
        handler.postDelayed(runnableSpeed, 0);
        tvCloseSpeedBoard.setVisibility(View.VISIBLE);
        showView(imgSpeedReset, 300);
        showView(imgSpeedEdit, 300);
        showView(tvSpeedEdit, 300);

        animSpeed.setVisibility(View.VISIBLE);
        animSpeed.setAnimation(darkMode ? "pro_night_android.json" : "pro_day_android.json");

        // The Lottie progress runs from 0 to 0.9 over 1.2 s. When it ends, the animation is hidden
        // and the board fades in.
        animatorSpeed = ValueAnimator.ofFloat(0, .9f).setDuration(1200);
        animatorSpeed.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animSpeed.setProgress((float) animation.getAnimatedValue());
            }
        });

        animatorSpeed.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                hideView(animSpeed, 500);
                showView(layoutSpeed, 500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animatorSpeed.start();

        // Shows the edited slot's icon and name in the board header. Nothing is shown while that
        // slot is empty.
        switch (speedPlayer) {
            case 1:
                if (mode1 != null) {
                    Glide.with(this).load(mode1.getResurlTrue()).apply(new RequestOptions()
                            .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgSpeedEdit);
                    imgSpeedEdit.setColorFilter(Color.WHITE);
                    tvSpeedEdit.setText(mode1.getMusicdesc());
                }
                break;
            case 2:
                if (mode2 != null) {
                    Glide.with(this).load(mode2.getResurlTrue()).apply(new RequestOptions()
                            .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgSpeedEdit);
                    imgSpeedEdit.setColorFilter(Color.WHITE);
                    tvSpeedEdit.setText(mode2.getMusicdesc());
                }
                break;
            case 3:
                if (mode3 != null) {
                    Glide.with(this).load(mode3.getResurlTrue()).apply(new RequestOptions()
                            .placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgSpeedEdit);
                    imgSpeedEdit.setColorFilter(Color.WHITE);
                    tvSpeedEdit.setText(mode3.getMusicdesc());
                }
                break;
        }
        isOpenSpeed = true;

        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimen180px);
        ValueAnimator mAnimator;
        // The grid's bottom margin goes from 0 to minus dimen350px over 300 ms, pushing the list
        // off the bottom.
        PropertyValuesHolder propertyValues = PropertyValuesHolder.ofInt("margin", 0, -getResources().getDimensionPixelOffset(R.dimen.dimen350px));
        mAnimator = ValueAnimator.ofPropertyValuesHolder(propertyValues);    //将 PropertyValuesHolder 交给 Animator

        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int margin = (Integer) animation.getAnimatedValue("margin");

                lp.bottomMargin = margin;
                layoutList.setLayoutParams(lp);
            }
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mAnimator.setTarget(layoutList);
        mAnimator.start();
    }

    /**
     * Closes the speed board and slides the grid back. With needCloseVolume false, the volume
     * panel reappears. With true, closeVolume(false) runs after the slide to restore the grid
     * height.
     */
    private void closeSpeed(boolean needCloseVolume) {
        handler.removeCallbacks(runnableSpeed);
        tvCloseSpeedBoard.setVisibility(View.GONE);
        imgSpeedReset.setVisibility(View.GONE);
        imgSpeedEdit.setVisibility(View.GONE);
        tvSpeedEdit.setVisibility(View.GONE);
        // Stops the intro if it is still running and hides it.
        if (animatorSpeed != null && animatorSpeed.isRunning()) animatorSpeed.cancel();
        animSpeed.clearAnimation();
        animSpeed.setVisibility(View.INVISIBLE);
        layoutSpeed.clearAnimation();
        hideView(layoutSpeed, 300);
        if (!needCloseVolume) showView(layoutVolume, 300);
        isOpenSpeed = false;
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.height = getResources().getDimensionPixelOffset(R.dimen.dimen180px);
        PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("margin",
                -getResources().getDimensionPixelOffset(R.dimen.dimen350px), 0);
        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
        mAnimator.addUpdateListener(animation -> {
            int margin = (int) animation.getAnimatedValue("margin");
            lp.setMargins(0, 0, 0, margin);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutList.setLayoutParams(lp);
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The height animation starts only after the margin animation, so the two never
                // fight over layoutList's parameters.
                if (needCloseVolume) closeVolume(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimator.setTarget(layoutList);
        mAnimator.start();
    }

    @OnClick(R.id.tv_close_speed_board)
    public void onClickCloseSpeedBoard() {
        // Closing only the speed board brings the volume panel back.
        closeSpeed(false);
    }

    private void closeVolume() {
        // Default form: also fades the volume panel out.
        closeVolume(true);
    }

    private void closeVolume(boolean hideVolume) {
        // The grid height goes from dimen180px back to listHeight over 300 ms.
        isOpenVolume = false;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (hideVolume)
            hideView(layoutVolume, 300);
        PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("degree",
                getResources().getDimensionPixelOffset(R.dimen.dimen180px), listHeight);
        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
        mAnimator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue("degree");
            lp.height = height;
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutList.setLayoutParams(lp);
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mAnimator.setTarget(layoutList);
        mAnimator.start();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    // Clears the recycler's cached views through reflection, then the shared view pool
    @Override
    public void refreshRecyclerView(RecyclerView recyclerView) {
        Class<RecyclerView> c = RecyclerView.class;
        Field f;
        try {
            // mRecycler and Recycler.clear are private RecyclerView members. If either lookup
            // fails, the exception also skips the pool clear below.
            f = c.getDeclaredField("mRecycler");
            f.setAccessible(true);
            Method clear = Class.forName(RecyclerView.Recycler.class.getName())
                    .getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(f.get(recyclerView));
            RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
            recycledViewPool.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the grid's edit mode and slides the edit strip in or out. Nothing happens when the
     * mode is already the one requested.
     */
    private void setDragMode(boolean enable) {
        if (fullListAdapter.isEditMode() == enable) return;
        if (enable) {
            if (isOpenVolume) closeVolume();
            OttoBus.getInstance().post("HomeDragModeStart");
            imgEditModeDelete.setImageResourceGlide(R.mipmap.tinysleep_triangle_editing_delete);
            showTipsShort(getStringRes(R.string.str_tips_start_edit));
            // The "set top" action is hidden while tag mode is on ("brainTagModeIsOpen").
            layoutSetTop.setVisibility(BaseApplicationLike.getInstance().sp.getBoolean("brainTagModeIsOpen", false) ? View.GONE : View.VISIBLE);
            tvSetTop.setText(R.string.str_brain_music_place_top_exist_file);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The edit strip grows from 0 to dimen98px over 500 ms, and pull-to-refresh stays off
            // until editing ends.
            PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("degree", 0,
                    getResources().getDimensionPixelOffset(R.dimen.dimen98px));
            ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
            mAnimator.addUpdateListener(animation -> {
                int height = (int) animation.getAnimatedValue("degree");
                lp.height = height;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutEditMode.setLayoutParams(lp);
            });
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(500);
            mAnimator.setTarget(layoutEditMode);
            mAnimator.start();
            refreshLayout.setEnableRefresh(false);
        } else {
            OttoBus.getInstance().post("HomeDragModeEnd");
            refreshLayout.setEnableRefresh(true);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("degree",
                    getResources().getDimensionPixelOffset(R.dimen.dimen98px), 0);
            ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
            mAnimator.addUpdateListener(animation -> {
                int height = (int) animation.getAnimatedValue("degree");
                lp.height = height;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutEditMode.setLayoutParams(lp);
            });
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(500);
            mAnimator.setTarget(layoutEditMode);
            mAnimator.start();
        }
        // The adapter switches mode after the animation has started.
        fullListAdapter.setEditMode(enable);
    }

    @Subscribe
    public void subString(String action) {
        if(getView() == null) return;
        switch (action) {
            case "jumpFullListEdit":
                startActivity(new Intent(getContext(), FullBrainListActivity.class).putExtra("mode", 1));
                getActivity().overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
                break;
            // Empties the grid and installs a fresh adapter over the same fullList, so no stale
            // rows stay bound. "TOGGLE_SERVER_RELOAD" then syncs again.
            case "TOGGLE_SERVER":
                fullList.clear();
                fullListAdapter = new FullMusicPlusBrainGridAdapter(getActivity(), fullList, null, false);
                rvMusicList.setAdapter(fullListAdapter);
                break;
            case "TOGGLE_SERVER_RELOAD":
                initList(false);
                loadDefaultMusic(true);
                checkCollect();
                break;
            case "vpMainAt0":
                viewPagerPosition = 0;
                checkColor();
                break;
            case "vpMainAt1":
                viewPagerPosition = 1;
                break;
            // Stops polling and the speed runnables. onResume posts the poll again.
            case "REMOVE_ALL_CALLBACKS":
                handler.removeCallbacks(runnableSpeed);
                handler.removeCallbacks(runnableUpdateSpeed);
                handler.removeCallbacks(checkPlayRunnable);
                break;
            case "onWindowFocusChange":
                onWindowFocusChange();
                break;
            case "checkCollect":
                checkCollect();
                break;
            case "recommendCollect":
                checkCollect();
                showTipsShort(R.string.str_tips_recommecd_to_collect_success);
                break;
            case "deleteCollectingItemBlock":
                showTipsShort(R.string.str_tips_already_in_collect_list);
                break;
            case "deletePlayingItemBlock":
                showTipsShort(R.string.str_tips_already_in_play_list);
                break;
            case "reloadBrainList":
                // Rebuilds the tags and grid from Realm without a network call.
                queryBrainList();
                break;
            case "SendCheckTimer":
                // Posted by the timer dial's centre button, among others.
                initialTimer();
                break;
            case "phoneNetChange":
                // Acts only when the connection state changes. On reconnect, a grid with fewer
                // than 10 items triggers a server sync.
                if (lastIsConnect != NetUtils.isConnected(getContext())) {
                    lastIsConnect = NetUtils.isConnected(getContext());
                    if (NetUtils.isConnected(getContext())) {
                        if (fullList.size() < 10) {
                            initList(false);
                        }
                        showTipsShort(getStringRes(R.string.str_tips_reconnected));
                    } else {
                        showTipsShort(R.string.str_tips_disconnect);
                    }
                }
                break;
            case "CollectNoSelectTop":
                // The delete action is disabled until a collect is selected.
                layoutDelete.setAlpha(0.5f);
                layoutDelete.setClickable(false);
                tvSetTop.setText(R.string.str_brain_music_place_top_exist_file);
                break;
            case "CollectHasSelectTop":
                layoutDelete.setAlpha(1f);
                layoutDelete.setClickable(true);
                tvSetTop.setText(R.string.str_brain_music_place_top_selected_file);
                break;
            case "startBrainGridEditMode":
                setDragMode(true);
                break;
            case "exitPlayList":
                // One second later, the dial, label and service are reset to the stored default
                // timer, with 121 meaning unlimited and sent as -1.
                Utils.delayLoad(1000, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if(getView() != null) {
                            int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                            circleSeekBar.setProgress(minute == 121 ? circleSeekBar.getMax() : getRealTimeProgress(minuteUnit * minute));
                            if (minute == 121) {
                                nowTime.setText("∞");
                                minute = -1;
                            } else nowTime.setText(Utils.getTimeString(minuteUnit * minute));
                            try {
                                serviceMusic.setTimer(minute);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case "loginSuccess":
            case "signOut":
                // The visible list may differ by account, so it is rebuilt from Realm.
                queryBrainList();
                break;
            case "shareBrainToCommunity":
                int collectId = addCollectOrGetCollectId(true);
                // The article screen opens for any collect id but -1; the first collect gets id 0.
                if (collectId != -1) {
                    startActivity(new Intent(getContext(), SendArticleActivity.class).putExtra("article.music.collect.local.id", collectId));
                }
                break;
        }
    }

    private void onClickShare() {
        // Posts a snapshot of the three players, their states and volumes, the current colour and
        // timeSet.
        OttoBus.getInstance().post(new ShareMusicSet(mode1, mode2, mode3, isPlay1, isPlay2, isPlay3, playerVolume1,
                playerVolume2, playerVolume3, currentColor, timeSet, true));
    }

    @OnClick(R.id.layout_time_set)
    void onClickNowTime() {
        showTipsShort(getStringRes(R.string.str_tips_timer_seek_drag));
    }

    /**
     * Plays three random downloaded items, all at volume 0.5.
     */
    private void onClickRandom() {
        if (System.currentTimeMillis() - lastClickRandom < 1500) return;
        lastClickRandom = System.currentTimeMillis();
        int existCount = 0;
        RealmList<MusicPlusBrainListModel> randomList = new RealmList<>();
        // Only items whose file exists can be chosen.
        for (MusicPlusBrainListModel model : fullList) {
            if (model.isFileExist()) {
                existCount++;
                randomList.add(model);
            }
        }
        // Fewer than six downloaded items shows a wait tip instead. Each pick removes its index
        // before the next draw, so the three items differ; the list shrinks from six to five to
        // four in the smallest case.
        if (existCount < 6) {
            showTipsShort(R.string.str_tips_wait_load_data);
            randomList.clear();
            return;
        }
        showTipsShort(R.string.str_tips_random_play);
        int index1, index2, index3;
        // These locals shadow the fields. The fields take the new items only when the poll sees
        // the service switch.
        MusicPlusBrainListModel mode1, mode2, mode3;
        Random random = new Random();
        index1 = random.nextInt(randomList.size());
        mode1 = randomList.get(index1);
        System.out.println("Random id1:" + mode1.getId());
        randomList.remove(index1);
        index2 = random.nextInt(randomList.size());
        mode2 = randomList.get(index2);
        System.out.println("Random id2:" + mode2.getId());
        randomList.remove(index2);
        index3 = random.nextInt(randomList.size());
        mode3 = randomList.get(index3);
        System.out.println("Random id3:" + mode3.getId());
        randomList.remove(index3);
        // Timer toasts are turned off for a random mix.
        onMusicSet(new BrainMusicSet(mode1, mode2, mode3,
                true, true, true,
                0.5f, 0.5f, 0.5f, false).setToastTimeEnable(false));
    }

    /**
     * Syncs tags and then music from the server. Offline, it only rebuilds from Realm.
     */
    private void initList(boolean isReload) {
        // With fewer than six items shown, the local data is displayed first so the grid is not
        // empty during the request.
        if (fullList.size() < 6) queryBrainList();
        if (!NetUtils.isConnected(getContext())) {
            showTipsShort(R.string.str_tips_disconnect);
            queryBrainList();
            refreshLayout.refreshComplete();
        } else {
            // Tags are fetched first. Every outcome, including a failed request, a bad status or a
            // failed write, continues into initBrainList, so the music sync runs regardless.
            String urlTag = FenroRenConfig.getReleaseServer(getActivity()) + "music/tag";
            Map<String, String> contentTag = new HashMap<>();
            Map<String, String> headerTag = new HashMap<>();
            contentTag.put("a", "a");
            headerTag.put("ver", "1");
            HttpUtils.getByMap(getActivity(), urlTag, contentTag, headerTag, new JsonResultSubscriber(getActivity()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    initBrainList(isReload);
                }

                @Override
                public void onNext(final JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    if (jsonResult.getStatus() == 1) {
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.createOrUpdateAllFromJson(BrainTagModel.class, JSON.toJSONString(jsonResult.getData()));
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                initBrainList(isReload);
                            }
                        }, new Realm.Transaction.OnError() {
                            @Override
                            public void onError(Throwable error) {
                                initBrainList(isReload);
                            }
                        });
                    } else {
                        initBrainList(isReload);
                    }
                }
            });
        }
    }

    /**
     * Fetches the music list, writes it to Realm and rebuilds the views. On the first load it also
     * stores and plays the default mix.
     */
    private void initBrainList(final boolean isReload) {
        if (!isBrainListLoading) {
            isBrainListLoading = true;
            String url = FenroRenConfig.getReleaseServer(getActivity()) + "music";
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            header.put("ver", "1");
            // The request is sent with p=0 and c=800.
            content.put("p", "0");
            content.put("c", "800");
            HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    isBrainListLoading = false;
                    if (getView() != null) {
                        queryBrainList();
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.refreshComplete();
                            }
                        }
                    }
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    isBrainListLoading = false;
                    if (getView() != null) {
                        if (refreshLayout != null) {
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.refreshComplete();
                            }
                        }
                        // A non-success status with a missing player falls back to the saved
                        // defaults.
                        if (1 != jsonResult.getStatus()) {
                            if (mode1 == null || mode2 == null || mode3 == null) {
                                loadDefaultMusic(false);
                            }
                        } else {
                            mainModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), MusicPlusBrainModel.class);
                            if (mainModel != null) {
                                newMusicTopic = mainModel.getMusic_topic();
                                int lastId;
                                // Before the write, the highest existing id is kept when more than
                                // six rows exist, and -1 otherwise. The write runs synchronously
                                // on this realm so that queryBrainList sees it.
                                if (newItemId == -1) {
                                    lastId = -1;
                                    try {
                                        if (realm.where(MusicPlusBrainListModel.class).findAll().size() <= 6) {
                                            lastId = -1;
                                        } else {
                                            lastId = realm.where(MusicPlusBrainListModel.class).findAllSorted("id", Sort.DESCENDING).first().getId();
                                        }
                                    } catch (Exception ignored) {

                                    }

                                    if (!TextUtils.isEmpty(mainModel.getMusicList())) {
                                        realm.beginTransaction();
                                        realm.createOrUpdateAllFromJson(MusicPlusBrainListModel.class, mainModel.getMusicList());
                                        realm.commitTransaction();
                                        if (canCheckColor) {
                                            checkNewItem(lastId);
                                            newItemId = -1;
                                        } else {
                                            // When the check is off, the id is kept so a later
                                            // sync can compare against it.
                                            newItemId = lastId;
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(mainModel.getMusicList())) {
                                        realm.beginTransaction();
                                        realm.createOrUpdateAllFromJson(MusicPlusBrainListModel.class, mainModel.getMusicList());
                                        realm.commitTransaction();
                                        if (canCheckColor) {
                                            checkNewItem(newItemId);
                                            newItemId = -1;
                                        }
                                    }
                                }

                                // Rebuilds the tags and grid from the new data.
                                queryBrainList();

                                // Only on the first load, not on pull-to-refresh. Server defaults
                                // replace the stored ones only when fewer than three exist. If
                                // exactly three exist and a player is missing, the defaults are
                                // loaded.
                                if (!isReload) {
                                    if (!TextUtils.isEmpty(mainModel.getDefaultPlay())) {
                                        RealmResults<MusicPlusBrainDefaultModel> temp = realm.where(MusicPlusBrainDefaultModel.class).findAll();
                                        if (temp.size() < 3) {
                                            realm.beginTransaction();
                                            temp.deleteAllFromRealm();
                                            realm.createOrUpdateAllFromJson(MusicPlusBrainDefaultModel.class, mainModel.getDefaultPlay());
                                            realm.commitTransaction();
                                        }
                                    }

                                    if (realm.where(MusicPlusBrainDefaultModel.class).findAll().size() == 3) {
                                        if (mode1 == null || mode2 == null || mode3 == null) {
                                            loadDefaultMusic(true);
                                        }
                                    }
                                }
                            }
                        }
                    }


                }
            });
        }

    }

    private void checkNewItem(int newItemId) {
    }

    private void showNewItemDialog(RealmList<MusicPlusBrainListModel> newList) throws Exception {
        View v = View.inflate(getActivity(), R.layout.dialog_brain_new_item, null);
        final Dialog loadingDialog = new Dialog(getActivity(), R.style.loading_dialog);
        Window window2 = loadingDialog.getWindow();
        window2.setBackgroundDrawableResource(R.color.transparent);
        window2.setGravity(Gravity.CENTER);
        window2.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RecyclerView rvNewItem = (RecyclerView) v.findViewById(R.id.rv_brain_new);
        TextView tvCommit = (TextView) v.findViewById(R.id.tv_commit);
        TextView tvTopic = (TextView) v.findViewById(R.id.tv_music_topic);
        tvTopic.setText(!TextUtils.isEmpty(newMusicTopic) && Utils.isZhLanguage(getContext()) ? newMusicTopic : "");
        NewItemTipsRecyclerAdapter adapter = new NewItemTipsRecyclerAdapter(getActivity(), newList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNewItem.setLayoutManager(linearLayoutManager);
        rvNewItem.setAdapter(adapter);
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }

    @Subscribe
    public void onMusicSet(BrainMusicSet set) {
        try {
            serviceMusic.playMusicSet(set.getModel().getId(), set.isPlay1(), set.getVolume1(),
                    set.getModel2().getId(), set.isPlay2(), set.getVolume2(),
                    set.getModel3().getId(), set.isPlay3(), set.getVolume3(), set.isCollect());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (set.isPlayList()) {
            checkColor();
        } else {
            try {
                // Any other set resets the timer to the stored default, with 121 meaning unlimited
                // and sent as -1, and may toast it.
                int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                circleSeekBar.setProgress(minute == 121 ? circleSeekBar.getMax() : getRealTimeProgress(minuteUnit * minute));
                if (minute == 121) {
                    nowTime.setText("∞");
                    minute = -1;
                } else {
                    nowTime.setText(Utils.getTimeString(minuteUnit * minute));
                }
                serviceMusic.setTimer(minute);

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (set.getToastTimeEnable()) {
                toastTimer(true);
            }
            // Here timeSet stores 30, whatever the default.
            timeSet = 30;
            checkColor();
            checkCollect();
        }
    }

    private void queryBrainList() {
        // Marks each item as present or not from the audio directory, orders the items, fills the
        // tag lists in Realm, and then rebuilds the tag strip and the grid.
        File file = new File(StressConfig.AUDIO_ROOT_PATH());
        String[] fileList = file.list();
        // A null listing means the directory is missing or unreadable. It is created and the
        // listing retried once.
        if (fileList == null) {
            try {
                FenroRenUtils.initDirectory();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (retryCount == 1) {
                retryCount = 2;
                queryBrainList();
            }
        } else {
            retryCount = 1;
            List<String> audioList = Arrays.asList(file.list());
            if (ListUtils.isEmpty(audioList)) audioList = new ArrayList<>();
            final List<String> finalAudioList = audioList;
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // A background transaction updates existence, order and tag lists together.
                    // The views are rebuilt only in onSuccess.
                    boolean hasIndex = false;
                    RealmResults<MusicPlusBrainListModel> realmResult = realm.where(MusicPlusBrainListModel.class).findAllSorted("index_music_plus", Sort.ASCENDING);
                    for (MusicPlusBrainListModel model : realmResult) if (model.getIndexFloat() != 0) {
                        hasIndex = true;
                        break;
                    }
                    for (MusicPlusBrainListModel model : realmResult)
                        model.setRealExist(model.isReadRaw() || finalAudioList.contains(model.getFileName()));
                    // Ordering runs only when more than six rows exist. If no row has an
                    // indexFloat yet, the rows are numbered 1 to n in index_music_plus order.
                    if (realmResult.size() > 6) {
                        if (!hasIndex) {
                            for (int i = 0; i < realmResult.size(); i++) {
                                realmResult.get(i).setIndexFloat(i + 1);
                                realm.insertOrUpdate(realmResult.get(i));
                            }
                        } else {
                            // Otherwise, rows with indexFloat 0, and live rows at the 1000000
                            // marker, are appended after the highest index below 1000000. For
                            // example, with a maximum of 42, two such rows get 43 and 44.
                            RealmResults<MusicPlusBrainListModel> realmResultsNoIndex = realm.where(MusicPlusBrainListModel.class).equalTo("indexFloat", 0f).findAllSorted("index_music_plus", Sort.ASCENDING);
                            RealmResults<MusicPlusBrainListModel> realmResultsResetList = realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).equalTo("indexFloat", 1000000f).findAllSorted("index_music_plus", Sort.ASCENDING);
                            RealmList<MusicPlusBrainListModel> noIndexList = new RealmList<>();
                            noIndexList.addAll(realmResultsNoIndex);
                            noIndexList.addAll(realmResultsResetList);
                            if (!noIndexList.isEmpty()) {
                                float maxId = realm.where(MusicPlusBrainListModel.class).lessThan("indexFloat", 1000000f).findAllSorted("indexFloat", Sort.DESCENDING).first().getIndexFloat();
                                for (int i = 0; i < noIndexList.size(); i++) {
                                    noIndexList.get(i).setIndexFloat(i + maxId + 1);
                                    realm.insertOrUpdate(noIndexList.get(i));
                                }
                            }
                        }
                    }

                    // When server tags exist, tags without an index get tag_index as indexFloat,
                    // and each server tag is given its live items sorted by indexFloat.
                    if (realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 0).findAll().size() > 0) {
                        for (BrainTagModel model : realm.where(BrainTagModel.class).findAll())
                            if (model.getIndexFloat() != 0) {
                                hasIndex = true;
                                break;
                            }
                        if (!hasIndex) {
                            for (BrainTagModel model : realm.where(BrainTagModel.class).findAll()) {
                                model.setIndexFloat(model.getTag_index());
                                realm.insertOrUpdate(model);
                            }
                        } else {
                            RealmResults<BrainTagModel> realmResultsNoIndex = realm.where(BrainTagModel.class).equalTo("indexFloat", 0f).findAllSorted("tag_index", Sort.ASCENDING);
                            for (BrainTagModel tagModel : realmResultsNoIndex) {
                                tagModel.setIndexFloat(tagModel.getTag_index());
                                tagModel.setNeedSync(true);
                                realm.insertOrUpdate(tagModel);
                            }
                        }
                        for (BrainTagModel tagModel : realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 0).findAll()) {
                            RealmList<MusicPlusBrainListModel> tempList = new RealmList<>();
                            tempList.addAll(realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).equalTo("music_tag_smallsleep", tagModel.getTag_id()).findAll().sort("indexFloat", Sort.ASCENDING));
                            tagModel.setList(tempList);

                        }
                    }

                    // The "all" tag gets every live item sorted by indexFloat.
                    if (realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 1).findAll().size() > 0) {
                        RealmList<MusicPlusBrainListModel> tempList = new RealmList<>();
                        tempList.addAll(realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).findAll().sort("indexFloat", Sort.ASCENDING));
                        realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 1).findFirst().setList(tempList);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    // Runs on this realm's thread once the write commits. The strip shows the
                    // "all" tag, then the non-deleted server tags. The selected tag is scrolled
                    // into view 200 ms later, and the grid is refilled.
                    if (getView() != null) {
                        RealmResults<BrainTagModel> tagAll = realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 1).findAll();
                        RealmResults<BrainTagModel> tempTags = realm.where(BrainTagModel.class)
                                .equalTo("tagTypeLocal", 0)
                                .equalTo("tag_delete", 0)
                                .findAll().sort("indexFloat", Sort.ASCENDING);
                        fullTagList.clear();
                        fullTagList.addAll(tagAll);
                        fullTagList.addAll(tempTags);
                        tagAdapter.setTagId(currentFullListTagId);
                        tagAdapter.notifyDataSetChanged();
                        // A negative position means the selected tag is not in the strip, so no
                        // scroll is made.
                        if (tagAdapter.getTagItemPosition() >= 0) {
                            final int position = tagAdapter.getTagItemPosition();
                            Utils.delayLoad(200, new Observer<Long>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }

                                @Override
                                public void onNext(Long aLong) {
                                    rvFullListTags.smoothScrollToPosition(position);
                                }
                            });
                        }

                        queryFullList(currentFullListTagId);
                    }
                }
            });
        }

    }

    private void queryFullList(int tagId) {
        // Also records the tag as the current one. -1 shows all live items, and any other id
        // filters on music_tag_smallsleep. Both are sorted by indexFloat.
        currentFullListTagId = tagId;
        fullList.clear();
        if (tagId == -1) {
            fullList.addAll(realm.where(MusicPlusBrainListModel.class)
                    .equalTo("itemState", 0)
                    .findAll().sort("indexFloat", Sort.ASCENDING));
        } else {
            fullList.addAll(realm.where(MusicPlusBrainListModel.class)
                    .equalTo("itemState", 0)
                    .equalTo("music_tag_smallsleep", tagId)
                    .findAll().sort("indexFloat", Sort.ASCENDING));
        }

        // An empty result shows the empty view with its reload button.
        if (ListUtils.isEmpty(fullList)) {
            layoutEmptyView.setVisibility(View.VISIBLE);
        } else {
            layoutEmptyView.setVisibility(View.GONE);
        }
        fullListAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onClickFullListTag(BrainTagModel tagModel) {
        tagAdapter.setTagId(tagModel.getTag_id());
        queryFullList(tagModel.getTag_id());
    }


    private void loadDefaultMusic(boolean isConnect) {
        // Saved defaults are read in slot order.
        defaultModels = realm.where(MusicPlusBrainDefaultModel.class).findAllSorted("index_music_plus");
        // Offline, or when told to skip the network: if no defaults are saved but the grid has
        // items, the current players are saved as defaults. saveDefault returns early while any
        // player is missing.
        if (!NetUtils.isConnected(getContext()) || !isConnect) {
            if (defaultModels.isEmpty() && !fullList.isEmpty()) {
                int i = 0;
                for (MusicPlusBrainListModel model : fullList) {
                    if (++i > 3) break;
                }

                saveDefault();
                defaultModels = realm.where(MusicPlusBrainDefaultModel.class).findAllSorted("index_music_plus");
                if (defaultModels.size() == 3) {
                    return;
                }
                return;
            }
        }
        if (defaultModels.size() == 3) {
        }
    }


    private void playDefaultMusic(RealmResults<MusicPlusBrainDefaultModel> plans) {
        if (plans.size() == 3) {
            try {
                serviceMusic.setVolume(1, plans.get(0).getMusic_volume());
                serviceMusic.setVolume(2, plans.get(1).getMusic_volume());
                serviceMusic.setVolume(3, plans.get(2).getMusic_volume());
                serviceMusic.playSingleMusic(plans.get(0).getId(), 1, plans.get(0).getRealPath(), false, plans.get(0).isLastPlay(), plans.get(0).isReadRaw(), plans.get(0).getMusicdesc(), 4, plans.get(0).getMusic_secret());
                serviceMusic.playSingleMusic(plans.get(1).getId(), 2, plans.get(1).getRealPath(), false, plans.get(1).isLastPlay(), plans.get(1).isReadRaw(), plans.get(1).getMusicdesc(), 4, plans.get(1).getMusic_secret());
                serviceMusic.playSingleMusic(plans.get(2).getId(), 3, plans.get(2).getRealPath(), false, plans.get(2).isLastPlay(), plans.get(2).isReadRaw(), plans.get(2).getMusicdesc(), 4, plans.get(2).getMusic_secret());
                int timerWhenPlay = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                // 121 means no timer
                if (timerWhenPlay == 121) {
                    timerWhenPlay = -1;
                }
                serviceMusic.setTimer(timerWhenPlay);
            } catch (Exception e) {
                e.printStackTrace();
            }
            circleSeekBar.setPlaying(false);
            startCheckPlay();

        }
    }

    /**
     * Animates from currentColor to the new colour and applies each frame to the root background
     * in light mode, the triangle centre and the wheel centre.
     */
    private void startColorAnimation(int color, long duration) {
        if (valueAnimator!=null){
            valueAnimator.cancel();
        }
        valueAnimator = ValueAnimator.ofObject(new TypeEvaluator() {
            @Override
            public Object evaluate(float fraction, Object startValue, Object endValue) {
                // Each ARGB channel is interpolated on its own. From 0xFF666666 to 0xFF000000 at
                // fraction 0.5, red is 0x66 + (int)(0.5 * -0x66) = 0x33, and alpha stays 0xFF.
                int start = (int) startValue;
                int startA = (start >> 24) & 0xff;
                int startR = (start >> 16) & 0xff;
                int startG = (start >> 8) & 0xff;
                int startB = start & 0xff;
                int end = (int) endValue;
                int endA = (end >> 24) & 0xff;
                int endR = (end >> 16) & 0xff;
                int endG = (end >> 8) & 0xff;
                int endB = end & 0xff;
                return (startA + (int) (fraction * (endA - startA))) << 24 |
                        (startR + (int) (fraction * (endR - startR))) << 16 |
                        (startG + (int) (fraction * (endG - startG))) << 8 |
                        startB + (int) (fraction * (endB - startB));
            }
        }, currentColor, color);
        // currentColor takes the target immediately, so the next call animates from this target.
        currentColor = color;
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    int animatedColor = (int) animation.getAnimatedValue();
                    // In dark mode the root keeps its bitmap background.
                    if (!darkMode) {
                        layoutRoot.setBackgroundColor(animatedColor);
                    }
                    triangleView.setCenterColor(animatedColor);
                    imgWheelCenter.setColorFilter(animatedColor);
                } catch (Exception e) {
                }
            }
        });
        valueAnimator.start();
    }
    private boolean isAnyPlay() {
        return isPlay1 || isPlay2 || isPlay3;
    }
    /**
     * On the first focus event it measures the layout, sizes the grid container and places the
     * volume panel. It runs once, because triangleViewPositionY is non-zero afterwards.
     */
    private void onWindowFocusChange() {
        if (triangleViewPositionY==0) {
            int[] location = new int[2];
            layoutBoard.getLocationOnScreen(location);
            triangleViewPositionY = location[1] + layoutBoard.getHeight();
            // The grid height is the root height minus three fixed dimensions (320, 150 and 80 px
            // resources) and the wave layout's height. openVolume and closeVolume animate to and
            // from this value.
            listHeight = layoutRoot.getHeight() - getResources().getDimensionPixelOffset(R.dimen.dimen320px) - getResources().getDimensionPixelOffset(R.dimen.dimen150px) - getResources().getDimensionPixelOffset(R.dimen.dimen80px) - layoutWave.getHeight();
            RelativeLayout.LayoutParams relativeLayoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
            relativeLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutList.setLayoutParams(relativeLayoutParams2);

            int[] iconLoc = new int[2];
            imgIcon2_1.getLocationOnScreen(iconLoc);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutVolume.getLayoutParams();
            // Same placement as in openVolume, aligned to player 2's icon.
            layoutParams.setMargins(iconLoc[0], getResources().getDimensionPixelOffset(R.dimen.dimen50px), iconLoc[0], 0);
            layoutVolume.setLayoutParams(layoutParams);

            int leftPadding = Math.round((ScreenUtils.getScreenWidth(getContext()) / 4.0f - imgIcon1_1.getWidth()) / 2.0f);
        }
    }

    /**
     * One second later, a ring grows from nothing to 1.4 times its size around its centre and
     * fades out over 2 s, provided the view still exists.
     */
    private void cycleScaleAnimation(View triangle) {
        Utils.delayLoad(1000, new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if (getView() != null) {
                    AlphaAnimation alpha = new AlphaAnimation(1, 0);
                    ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.4f, 0.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    AnimationSet animationSet = new AnimationSet(true);
                    alpha.setStartTime(1500);
                    animationSet.addAnimation(alpha);
                    animationSet.addAnimation(scaleAnimation);
                    animationSet.setInterpolator(new LinearInterpolator());
                    animationSet.setDuration(2000);
                    triangle.startAnimation(animationSet);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Stops the runnables that touch views before the views are unbound.
        handler.removeCallbacks(checkPlayRunnable);
        handler.removeCallbacks(runnableSpeed);
        handler.removeCallbacks(checkColorRunnable);
        handler.removeCallbacks(checkHeartRunnable);

        // unbindService throws when the connection is not bound, for example if the bind never
        // happened, so each unbind is guarded.
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getActivity().unbindService(connection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        // The @Bind fields are released after the base class tears down the view.
        ButterKnife.unbind(this);
    }
    @Subscribe
    public void initPlayControlBus(MusicBrainVolumeModel volumeModel) {
        switch (volumeModel.getPlayer()) {
            case 1:
                seekBar1.setProgress((int) (volumeModel.getVolume() * 100));
                break;
            case 2:
                seekBar2.setProgress((int) (volumeModel.getVolume() * 100));
                break;
            case 3:
                seekBar3.setProgress((int) (volumeModel.getVolume() * 100));
                break;
            default:
                break;
        }
    }
    @Subscribe
    public void onLoadScrollPic(ScrollPic scrollPic) {
        if (scrollPic.getActivity_music_end() != null) {
            adTimerFinish = scrollPic.getActivity_music_end();
        }
    }

    @OnClick(R.id.rl_3d_entry)
    public void onClick3DEntry() {
        onClickGoEffect3D();
    }

    @Override
    public void onStop() {
        // Remembers whether the speed intro was running, so onResume can replay it.
        isSpeedRun = animSpeed.isAnimating();
        animSpeed.cancelAnimation();
        super.onStop();
    }

    @Override
    public void onPause() {
        // Stops both polls. Clearing isResume also stops checkPlayRunnable from reposting if it
        // runs once more.
        handler.removeCallbacks(checkPlayRunnable);
        handler.removeCallbacks(checkHeartRunnable);
        isResume = false;
        super.onPause();
    }

    @Override
    public void onResume() {
        // Restarts both polls after 500 ms and sets up the speed board for the member's VIP state.
        // If reading the member fails, the user is treated as non-VIP.
        super.onResume();
        isResume = true;

        handler.postDelayed(checkPlayRunnable, 500);
        handler.postDelayed(checkHeartRunnable, 500);
        if (isSpeedRun)
            animSpeed.playAnimation();
        if (!FenroRenUtils.isLogin()) {
            setNoVipSpeedBoard();
        } else {
            try {
                boolean isVip = BaseApplicationLike.getInstance().getMember().isVip();
                if (isVip) {
                    setVipSpeedBoard();
                } else {
                    setNoVipSpeedBoard();
                }
            } catch (Exception e) {
                e.printStackTrace();
                setNoVipSpeedBoard();
            }
        }
    }

    @OnClick(R.id.layout_vip_unjoin)
    public void onClickJoinVip() {
        new VipDialog(getContext(), 5, null, null, null, null, null, null).show();
    }
    private void setNoVipSpeedBoard() {
        // Non-VIP view: the pitch dial and label are hidden behind the block and the join prompt.
        layoutVipUnjoin.setVisibility(View.VISIBLE);
        tvVipJoined.setVisibility(View.GONE);
        layoutPitchBlock.setVisibility(View.VISIBLE);
        tvPitch.setVisibility(View.INVISIBLE);
        circleSeekbarPitch.setVisibility(View.INVISIBLE);
    }
    private void setVipSpeedBoard() {
        // VIP view: the pitch dial and label are shown, and the join prompt is hidden.
        layoutVipUnjoin.setVisibility(View.GONE);
        tvVipJoined.setVisibility(View.VISIBLE);
        layoutPitchBlock.setVisibility(View.GONE);
        tvPitch.setVisibility(View.VISIBLE);
        circleSeekbarPitch.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rl_list)
    public void onClickGoListType() {
        Intent intent = new Intent(getContext(), FullBrainListActivity.class);
        startActivityForResult(intent, 789);
        getActivity().overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
    }
    public void onClickGoEffect3D() {
        // Request code 39 matches REQUEST_SET_3D.
        Intent intent = new Intent(getContext(), Effect3DSettingActivity.class);
        startActivityForResult(intent, 39);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 453:
                if (resultCode == Activity.RESULT_OK) {
                    if (FenroRenUtils.isLogin()) {
                        onClickHeartMessage();
                    }
                }
                break;
            case 789:
                if (resultCode == Activity.RESULT_OK) {
                    queryBrainList();
                }
                break;
            case 915:
                if (resultCode == Activity.RESULT_OK) {
                    onClickBrainCommunity();
                }
                break;
            default:
                break;
        }
    }

    private void moveToPosition(int n) {
        int firstItem = ((GridLayoutManager) rvMusicList.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((GridLayoutManager) rvMusicList.getLayoutManager()).findLastVisibleItemPosition();
        if (n <= firstItem) {
            rvMusicList.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = rvMusicList.getChildAt(n - firstItem).getTop();
            rvMusicList.scrollBy(0, top);
        } else {
            rvMusicList.scrollToPosition(n);
            listMove = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields are null until this call binds them to the inflated view.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Runs only for VIP members while the holiday flag is on. A new banner pass is queued 500 ms
     * later unless one is already running. A failed member lookup is caught.
     */
    private void showBulletScreen() {
        try {
            if (BaseApplicationLike.getInstance().getMember().isVip() && BaseApplicationLike.getInstance().isShowChristmas())
                if (animatorBullet == null || !animatorBullet.isRunning()) {
                    handler.removeCallbacks(runnableBullet);
                    handler.postDelayed(runnableBullet, 500);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs rain parameters, type 1, and no snow or rain in progress. The weather view rains with
     * the item's lifetime, fade, particle count, FPS and angle, and stops after 2 s if the view
     * still exists.
     */
    private void startRain(MusicAnim animModel) {
        if (animModel != null && animModel.getAnimation_type() == 1 && animModel.getAnimation_params() != null && lastSnowFinish && lastRainFinish) {
            lastRainFinish = false;
            weatherView.setWeather(Constants.WeatherStatus.RAIN)
                    .setCurrentLifeTime(animModel.getAnimation_params().getLeft_time())
                    .setCurrentFadeOutTime(animModel.getAnimation_params().getFadeout_time())
                    .setCurrentParticles(animModel.getAnimation_params().getParticles())
                    .setFPS(animModel.getAnimation_params().getFps())
                    .setCurrentAngle(animModel.getAnimation_params().getAngle())
                    .setOrientationMode(Constants.OrientationStatus.DISABLE)
                    .startAnimation();
            Utils.delayLoad(2000, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    if (getView() != null) {
                        weatherView.stopAnimation();
                        lastRainFinish = true;
                    }
                }
            });
        }
    }
}
