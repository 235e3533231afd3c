/*
 * Shows a list of voice tracks stored in Realm, keeps it in step with the server, and drives
 * playback through a bound player service. initView binds MusicPlusBrainService. The connection
 * callback then loads the list: refreshHumanList goes to fetchHumanList, which reorders the local
 * rows, requests the server list, upserts the rows into Realm, flags new items, and fills
 * humanList through reorderAndLoadList. humanList is shared with the adapter. progressUpdater
 * polls the service about every 500 ms and copies the timer, seek position, play icon and current
 * track into the views. Bus events handle row taps, edit mode, theme changes, server switches and
 * the unlock-by-sharing dialog.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.priteza.fenroren.library.base.BaseFragment;
import com.priteza.fenroren.library.base.BusProvider;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonSubscriber;
import com.priteza.fenroren.library.utils.CommonUtils;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.GlideRoundTransform;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.RotateImageView;
import com.priteza.fenroren.library.view.drag.helper.DragItemTouchCallback;
import com.priteza.fenroren.library.view.drag.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.fenroren.library.view.snow.SnowView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.HumanVoiceRecyclerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.DarkModeEvent;
import com.ixlanex.brainmusic.model.ShareContent;
import com.ixlanex.brainmusic.model.UnlockRequestEvent;
import com.ixlanex.brainmusic.model.UnlockStatus;
import com.ixlanex.brainmusic.model.ActivityAdModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.ShareUtils;
import com.squareup.otto.Subscribe;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import rx.f_2;

/**
 * Implements OnStartDragListener so the adapter can hand a long-pressed row back here, where the
 * ItemTouchHelper built in showCurrentModel starts the drag.
 */
public class HumanVoiceFragment extends BaseFragment implements OnStartDragListener {
    @Bind(R.id.layout_human_list)
    RelativeLayout layoutHumanList;

    @Bind(R.id.img_timer)
    MyImageView imgTimer;

    @Bind(R.id.refresh_grid)
    StressRefreshLayout refreshGrid;

    @Bind(R.id.tv_empty_view_main)
    LinearLayout emptyViewMain;
    @Bind(R.id.layout_music_brain_root)
    RelativeLayout layoutMusicBrainRoot;
    @Bind(R.id.rv_music_list)
    MyRecyclerView rvMusicList;
    @Bind(R.id.layout_edit_mode)
    LinearLayout layoutEditMode;
    @Bind(R.id.layout_exit_edit)
    LinearLayout layoutExitEdit;
    @Bind(R.id.img_menu_left)
    ImageView imgMenuLeft;
    @Bind(R.id.snow_view)
    SnowView snowView;

    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekbar;
    @Bind(R.id.id_round_img)
    ImageView idRoundImg;
    @Bind(R.id.tv_human_desc)
    TextView tvHumanDesc;
    @Bind(R.id.img_play)
    MyImageView imgPlay;
    @Bind(R.id.img_traingle_first)
    MyImageView imgTraingleFirst;

    /**
     * Remote player interface, assigned in onServiceConnected. Before the bind completes it is
     * null, so player calls made earlier throw and are printed by the try blocks around them.
     */
    private com.priteza.fenroren.library.aidl.IPlayerService playerService;

    @Bind(R.id.tv_human_progress)
    TextView tvProgress;
    @Bind(R.id.tv_timer)
    TextView nowTime;
    @Bind(R.id.img_wave)
    MyImageView imgWave;

    /**
     * Sleep timer choices in minutes. onClickTimer cycles 0, 30, 60, 120 and back to 0.
     * updatePlayerUi maps the service's duration back to the matching icon, so a duration outside
     * these four leaves the icon unchanged.
     */
    private static final int TIMER_OFF = 0;
    private static final int TIMER_30 = 30;
    private static final int TIMER_60 = 60;
    private static final int TIMER_120 = 120;

    private static final int DEFAULT_ITEM_HEIGHT = 156;

    /**
     * Loop modes. They are stored under the preference key humanLoopState and mapped to the
     * service's string loop types in applyLoopMode. A tap steps OFF to SINGLE to LIST to OFF.
     */
    private static final int LOOP_SINGLE = 1;
    private static final int LOOP_OFF = 2;
    private static final int LOOP_LIST = 3;

    @Bind(R.id.layout_recycle)
    LinearLayout layoutRecycle;

    @Bind(R.id.img_repeat)
    MyImageView imgRepeat;
    @Bind(R.id.img_edit_mode_delete)
    MyImageView imgEditModeDelete;
    @Bind(R.id.tv_edit_mode_delete)
    TextView tvEditModeDelete;
    @Bind(R.id.layout_delete)
    LinearLayout layoutDelete;
    @Bind(R.id.img_traingle_second)
    MyImageView imgTraingleSecond;
    @Bind(R.id.layout_board)
    LinearLayout layoutBoard;
    @Bind(R.id.layout_wave)
    MyRelativeLayout layoutWave;

    /**
     * Starts at LOOP_OFF. onServiceConnected replaces it with the stored value and uses this value
     * as the default when nothing is stored yet.
     */
    private int loopMode = LOOP_OFF;

    @Bind(R.id.img_star)
    RotateImageView imgStar;

    /**
     * Order matters on connect: playerService is set first because the list reload reads the
     * player state when it finishes. The stored loop mode is then restored and pushed to the
     * service without a toast.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playerService = com.priteza.fenroren.library.aidl.IPlayerService.Stub.asInterface(service);
            refreshHumanList();
            loopMode = BaseApplicationLike
                    .getInstance().sp.getInt("humanLoopState", loopMode);
            applyLoopMode(false);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Local copy of the chosen timer. updatePlayerUi sets it back to TIMER_OFF when the service
     * reports the timer has run out, so the next tap starts again at 30.
     */
    private int timerMinutes = TIMER_OFF;

    /**
     * The single list instance handed to the adapter in initView. The loaders clear and refill
     * this same object and then notify, so the adapter keeps its reference; TOGGLE_SERVER wraps it
     * in a new adapter.
     */
    private RealmList<HumanListModel> humanList;

    /**
     * Replaced on TOGGLE_SERVER. The drag helper and setEditMode always act on whichever adapter
     * this field holds at the time.
     */
    private HumanVoiceRecyclerAdapter humanAdapter;

    /**
     * True while the normal list is edited, where the action button deletes. False while rows with
     * state 1 are shown, where the same button restores them.
     */
    private boolean deleteMode = true;

    /**
     * Guards the one-time creation of the drag helper in showCurrentModel. TOGGLE_SERVER sets it
     * back to true so a fresh helper is attached for the new adapter.
     */
    private boolean firstLoad = true;

    /**
     * The track shown in the header. It can be a detached copy made by progressUpdater, a row from
     * humanList, or an object received on the bus. showCurrentModel reads it without a null check.
     */
    private HumanListModel currentModel;
    private ItemTouchHelper itemTouchHelper;
    // 刷新前本地列表中最大的ID
    private int latestModelId;
    /**
     * Result of fetchActivityAd. It stays null when the request fails or the status is not 1, and
     * onClickMenu then opens the discover screen instead of an ad.
     */
    private ActivityAdModel activityAd;
    /**
     * Set once the ad icon has been drawn into imgBrainShare. From then on applyTheme skips
     * tinting that view, so the icon keeps its own colours.
     */
    private boolean adIconLoaded = false;
    // 音量调节面板打开了吗
    boolean volumePanelOpen = false;
    /**
     * Pull-to-refresh hook that runs a full refresh. setEditMode turns it off while editing, so a
     * refresh cannot refill the list during a drag or a selection.
     */
    private com.priteza.fenroren.library.view.RefreshHandler refreshHandler =
            new com.priteza.fenroren.library.view.RefreshHandler() {
                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    refreshHumanList();
                }
            };
    // 记录当前视图上次的点击时间，用来控制点击频率，避免动画重叠
    long lastClickTime = 0;
    @Bind(R.id.img_brain_share)
    ImageView imgBrainShare;

    /**
     * Resting height in pixels of the list panel. computeListHeight sets it once, and the volume
     * panel animations run between it and dimen180px.
     */
    int listHeight = 0;
    /**
     * Screen y of the board's bottom edge. The value 0 means not yet measured, which is what lets
     * computeListHeight run.
     */
    int boardBottom = 0;

    /**
     * Last play state seen by updatePlayerUi. applyTheme uses it to pick the play or stop icon in
     * the new theme without asking the service.
     */
    boolean playing = false;

    /**
     * Set by the vpMainAt0 and vpMainAt1 bus events.
     */
    int pagerPosition = 0;

    /**
     * Polling tick. It first refreshes the player views. If the service is playing an id other
     * than currentModel's, or currentModel is null, it looks that id up in a short-lived Realm.
     * When a row is found it is shown, and the tick reschedules itself 500 ms later.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updatePlayerUi();

            try {
                // The service is asked twice for the playing id. When no row has that id,
                // findFirst returns null and the header is left as it is.
                if (currentModel == null || currentModel.getId() != playerService
                        .playingId(4)) {
                    Realm pollRealm = Realm.getDefaultInstance();
                    try {
                        HumanListModel current = pollRealm
                                                                       .where(HumanListModel.class)
                                                                       .equalTo("id", playerService
                                                                               .playingId(4))
                                                                       .findFirst();
                        if (current != null) {
                            // copyFromRealm detaches the row, so currentModel stays readable after
                            // pollRealm is closed just below.
                            currentModel = pollRealm.copyFromRealm(current);
                            showCurrentModel();
                        }
                    } finally {
                        // Closed in finally because a new instance is opened on every tick that
                        // runs a lookup; without this each poll would keep a Realm open.
                        pollRealm.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Rescheduled whatever happened above, exceptions included. Only removeCallbacks,
                // called in onStopTrackingTouch, on REMOVE_ALL_CALLBACKS and in onDestroyView,
                // stops the chain.
                uiHandler.postDelayed(progressUpdater, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * new Handler() takes the looper of the thread that creates the fragment, and progressUpdater
     * and the delayed posts run on that looper.
     */
    private Handler uiHandler = new Handler();
    private ShareContent shareContent = new ShareContent();

    public static HumanVoiceFragment newInstance() {
        HumanVoiceFragment fragment = new HumanVoiceFragment();
        return fragment;
    }

    /**
     * Advances the timer one step and changes the icon at once; applyTimer then sends the value to
     * the service. Example: at 60 a tap sets 120, shows the 120 icon and posts the 120-minute
     * toast.
     */
    @OnClick(R.id.img_timer)
    void onClickTimer() {
        switch (timerMinutes) {
            case TIMER_OFF:
                timerMinutes = TIMER_30;
                imgTimer.setImageResourceGlide(
                        R.mipmap.tinysleep_triangle_human_timer30);
                break;
            case TIMER_30:
                timerMinutes = TIMER_60;
                imgTimer.setImageResourceGlide(
                        R.mipmap.tinysleep_triangle_human_timer60);
                break;
            case TIMER_60:
                timerMinutes = TIMER_120;
                imgTimer.setImageResourceGlide(
                        R.mipmap.tinysleep_triangle_human_timer120);
                break;
            case TIMER_120:
                timerMinutes = TIMER_OFF;
                imgTimer.setImageResourceGlide(
                        R.mipmap.tinysleep_triangle_human_timerno);
                break;
        }
        applyTimer();
    }

    /**
     * Read from the AppDarkMode preference in initView and updated by DarkModeEvent. It chooses
     * the night or day play and stop icons in updatePlayerUi and applyTheme.
     */
    boolean darkMode;

    /**
     * Bus handler. It stores the flag before restyling, so the next poll picks the icons for the
     * new mode.
     */
    @Subscribe
    public void subDarkMode(DarkModeEvent event) {
        darkMode = event.isDarkMode();
        applyTheme();
    }

    /**
     * Sends the chosen minutes to the service, then posts a toast. A failed service call is only
     * printed, and the toast is posted either way.
     */
    private void applyTimer() {
        try {
            playerService.setTimerHuman(timerMinutes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timerMinutes == TIMER_OFF) {
            showToast("关闭定时器");
        } else {
            showToast("已设置定时" + timerMinutes + "分钟");
        }
    }

    /**
     * Steps to the next loop mode. Any value other than the three modes matches no case and is
     * passed on unchanged.
     */
    @OnClick(R.id.img_repeat)
    void onClickLoop() {
        switch (loopMode) {
            case LOOP_SINGLE:
                loopMode = LOOP_LIST;
                break;
            case LOOP_OFF:
                loopMode = LOOP_SINGLE;
                break;
            case LOOP_LIST:
                loopMode = LOOP_OFF;
                break;
        }
        applyLoopMode(true);
    }

    /**
     * Sets the repeat icon and the service's loop type for the mode, then saves loopMode under
     * humanLoopState so the next connect restores it. toast is false on that restore and true on
     * taps. An unknown stored value matches no case but is still written back.
     */
    private void applyLoopMode(boolean toast) {
        switch (loopMode) {
            case LOOP_SINGLE:
                imgRepeat.setImageResourceGlide(R.mipmap.tinysleep_triangle_human_repeat);
                try {
                    playerService.setHumanLoopType("HumanLoopSingle");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case LOOP_OFF:
                try {
                    playerService.setHumanLoopType("HumanLoopDisable");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imgRepeat.setImageResourceGlide(R.mipmap.tinysleep_triangle_human_single);
                break;

            case LOOP_LIST:
                try {
                    playerService.setHumanLoopType("HumanLoopList");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imgRepeat.setImageResourceGlide(R.mipmap.tinysleep_triangle_human_list);
                break;
        }
        BaseApplicationLike.getInstance().sp.edit().putInt("humanLoopState", loopMode).apply();
        if (toast) {
            showLoopModeToast();
        }
    }

    /**
     * One toast per known mode; nothing is posted for any other value.
     */
    private void showLoopModeToast() {
        switch (loopMode) {
            case LOOP_SINGLE:
                showToast("单曲循环");
                break;

            case LOOP_OFF:
                showToast("单曲一次");
                break;

            case LOOP_LIST:
                showToast("列表循环");
                break;
        }
    }

    /**
     * 调用eventbus发送通用通知
     *
     * @param info 消息内容
     */
    private void showToast(String info) {
        BusProvider.getInstance().post(new com.priteza.fenroren.library.model.ToastMessage(info));
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_human_voice;
    }


    /**
     * Setup runs in this order: status bar padding, service binding, the saved dark mode flag, the
     * adapter over the empty shared list, then the ad request. The first list load happens later,
     * from onServiceConnected.
     */
    @Override
    protected void initView() {
        // 为根布局顶部留出状态栏高度
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            layoutMusicBrainRoot.setPadding(0,
                                            com.priteza.fenroren.library.view.guide.ScreenUtils.getStatusBarHeight(
                                                    getActivity()), 0, 0);
        }

        Intent intent = new Intent(getActivity(), MusicPlusBrainService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The matching unbindService is
        // in onDestroyView.
        getActivity().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);

        // A fresh empty list is wrapped by the adapter, which sees the rows once the loaders
        // refill this instance.
        humanList = new RealmList<>();
        humanAdapter = new HumanVoiceRecyclerAdapter(getContext(), humanList, this);

        rvMusicList.setAdapter(humanAdapter);
        rvMusicList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Change animations are turned off so that the many rebinds of changed rows, driven by
        // polling and reloads, do not cross-fade.
        SimpleItemAnimator animator =
                (SimpleItemAnimator) rvMusicList.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        fetchActivityAd();
    }

    /**
     * Leaves edit mode. If the recycle view was open, it switches back to delete mode and reloads
     * the state 0 rows from Realm. Otherwise the list is left as it is.
     */
    @OnClick(R.id.layout_exit_edit)
    void onClickExitEdit() {
        showToastRes(R.string.str_tips_edit_success);
        setEditMode(false);
        if (!deleteMode) {
            deleteMode = true;
            refreshLocalList();
        }
    }

    /**
     * Applies the current action to the selected rows: true deletes and false restores from the
     * recycle list. The button is then dimmed and disabled until the adapter posts
     * HumanHasSelectDelete again.
     */
    @OnClick(R.id.layout_delete)
    void onClickSetDelete() {
        showToastRes(deleteMode ? R.string.str_tips_delete_success : R.string.str_tips_recycle_success);
        humanAdapter.deleteOrRecycleSelect(deleteMode);
        layoutDelete.setAlpha(0.5f);
        layoutDelete.setClickable(false);
    }

    /**
     * Runs only from delete mode. It switches to recycle mode, relabels the action button as
     * restore, dims it, passes layoutRecycle to invisibleView with 500, and loads the rows with
     * state 1.
     */
    @OnClick(R.id.layout_recycle)
    public void onClickRecycle() {
        if (deleteMode) {
            showToastRes(R.string.str_tips_recycle_mode);
            deleteMode = false;

            imgEditModeDelete.setImageResourceGlide(R.mipmap.tinysleep_triangle_editing_recycle);
            tvEditModeDelete.setText(R.string.str_recycle);
            layoutDelete.setAlpha(0.5f);
            layoutDelete.setClickable(false);
            invisibleView(layoutRecycle, 500);
            loadRecycleList();
        }
    }

    /**
     * Same bus toast as showToast, with the string resource resolved first.
     */
    private void showToastRes(@StringRes int str) {
        BusProvider.getInstance().post(new com.priteza.fenroren.library.model.ToastMessage(getStringRes(str)));
    }

    /**
     * Mirrors the service state into the views on each poll. Any remote failure skips the rest of
     * the update for that tick; the next tick tries again.
     */
    private void updatePlayerUi() {
        try {
            // The timer duration is cast to int and matched against the four constants. Any other
            // value leaves the icon unchanged.
            switch ((int) playerService.getHumanTimerDuration()) {
                case TIMER_OFF:
                    imgTimer.setImageResourceGlide(R.mipmap.tinysleep_triangle_human_timerno);
                    break;
                case TIMER_30:
                    imgTimer.setImageResourceGlide(R.mipmap.tinysleep_triangle_human_timer30);
                    break;
                case TIMER_60:
                    imgTimer.setImageResourceGlide(R.mipmap.tinysleep_triangle_human_timer60);
                    break;
                case TIMER_120:
                    imgTimer.setImageResourceGlide(R.mipmap.tinysleep_triangle_human_timer120);
                    break;
            }
            // A progress of -1 is treated as the timer having run out. The service timer is reset,
            // a stop toast is posted, the label is cleared, and the local choice goes back to off.
            if (playerService.getHumanTimerProgress() == -1) {
                playerService.resetHumanTimer();
                showToast("定时结束，已停止播放");
                nowTime.setText("");
                timerMinutes = TIMER_OFF;
                imgTimer.setImageResourceGlide(R.mipmap.tinysleep_triangle_human_timerno);
            } else if (playerService.getHumanTimerDuration() > 0) {
                nowTime.setText(CommonUtils.getTimeString(playerService.getHumanTimerProgress()));
                nowTime.setVisibility(View.VISIBLE);
            } else {
                nowTime.setVisibility(View.GONE);
            }

            // Keeps the adapter's highlighted row and its play state in step with the service on
            // every tick.
            humanAdapter.setPlayingId(playerService.playingId(4));
            humanAdapter.setPlay(playerService.isPlay(4));

            // Negative duration or progress leaves the seek bar, text and play icon as they were.
            // Example: progress 65 of duration 300 sets max 300 and progress 65, and the text is
            // getTimeString(65) + "/" + getTimeString(300).
            if (playerService.getHumanMusicDuration() >= 0 && playerService.getHumanMusicProgress() >= 0) {
                circleSeekbar.setMax((int) playerService.getHumanMusicDuration());
                circleSeekbar.setProgress((int) playerService.getHumanMusicProgress());
                tvProgress.setText(
                        CommonUtils.getTimeString(playerService.getHumanMusicProgress()) +
                                "/" + CommonUtils.getTimeString(playerService.getHumanMusicDuration()));
                playing = playerService.isPlay(4);

                if (darkMode) {
                    imgPlay.setImageResourceGlide(playerService.isPlay(4) ?
                            R.mipmap.tinysleep_triangle_human_stop_night : R.mipmap.tinysleep_triangle_human_play_night);
                } else {
                    imgPlay.setImageResourceGlide(
                            playerService.isPlay(4) ?
                                    R.mipmap.tinysleep_triangle_human_stop : R.mipmap.tinysleep_triangle_human_play);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the app's page through ShareUtils with a fixed title, thumbnail and description. Only
     * a successful result posts a toast; start, error and cancel do nothing.
     */
    public void showShare() {
        UMImage image = new UMImage(getActivity(), "https://cdn.app.example/music/ic_launcher-NST1RHzTvaGQEPP0Dcm9.png");
        UMWeb web = new UMWeb(
                "https://share.app.example/?packageid="+getResources().getString(R.string.PACKAGE_ID));
        web.setTitle(getStringRes(R.string.str_tinysleep_slogan));
        web.setThumb(image);
        web.setDescription(getStringRes(R.string.str_share_content));
        ShareUtils.shareWeb(getActivity(), web, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {

            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                showToast(getStringRes(R.string.str_share_success));
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {

            }
        });
    }

    /**
     * Swaps the first triangle image for the second, loads the model's image as a circle, and
     * shows its description. The first call also attaches an ItemTouchHelper with long-press drag
     * on and swipe off, so rows can only be dragged after some track has been shown.
     */
    private void showCurrentModel() {
        imgTraingleFirst.setVisibility(View.GONE);
        imgTraingleSecond.setVisibility(View.VISIBLE);
        Glide.with(this)
         .load(currentModel.getResurl())
         .bitmapTransform(new GlideCircleTransform(getContext()))
         .into(idRoundImg);
        tvHumanDesc.setText(currentModel.getResdesc());
        if (firstLoad) {
            DragItemTouchCallback touchCallback = new DragItemTouchCallback(humanAdapter);
            // 禁止左右滑动，开启长按拖动
            touchCallback.setItemViewSwipeEnabled(false);
            touchCallback.setLongPressDragEnabled(true);
            itemTouchHelper = new ItemTouchHelper(touchCallback);
            itemTouchHelper.attachToRecyclerView(rvMusicList);
            humanAdapter.setDragEnable(true);
        }
        // Cleared after the first call, so later calls reuse the helper already attached.
        firstLoad = false;
    }

    /**
     * Opens the volume panel and animates the list panel's height from listHeight down to
     * dimen180px over 300 ms to make room. It relies on computeListHeight having run; while
     * listHeight is still 0, the animation starts from zero height.
     */
    private void expandVolumePanel() {
        volumePanelOpen = true;

        layoutVolume.clearAnimation();
        layoutVolume.setVisibility(View.VISIBLE);

        // A single LayoutParams object is reused for every frame. Only its height changes, and
        // MATCH_PARENT keeps the width.
        final RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                RelativeLayout.LayoutParams.WRAP_CONTENT);

        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("degree", listHeight,
                                           getResources()
                                                   .getDimensionPixelOffset(R.dimen.dimen180px)));
        valueAnimator.addUpdateListener(animation -> {
            expandHumanListHeight(layoutParams, animation);
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new Animator.AnimatorListener() {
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
        // The list height itself is changed by the update listener; setTarget does not change it.
        valueAnimator.setTarget(layoutHumanList);
        valueAnimator.start();
    }

    /**
     * Applies one frame: it reads the int animated under the name degree, keeps the list aligned
     * to the parent's bottom, and reassigns the params so a layout pass follows.
     */
    final void expandHumanListHeight(RelativeLayout.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.height = (int) animation.getAnimatedValue("degree");
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutHumanList.setLayoutParams(layoutParams);
    }

    /**
     * Reverse of expandVolumePanel: it hides the volume panel over 300 ms while the list grows
     * from dimen180px back to listHeight. It also runs when the panel is already closed, and then
     * the list animates from dimen180px again.
     */
    private void collapseVolumePanel() {
        volumePanelOpen = false;

        // 只写高度，必须设置MATCH——PARENT宽度
        final RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 音量调节面板隐藏
        hideView(layoutVolume, 300);
        // 音量调节面板收起同时，人声列表弹出
        ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(
                PropertyValuesHolder.ofInt("degree",
                                           getResources()
                                                   .getDimensionPixelOffset(
                                                           R.dimen.dimen180px),
                                           listHeight));
        valueAnimator.addUpdateListener(animation -> {
            collapseHumanListHeight(layoutParams, animation);
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.addListener(new Animator.AnimatorListener() {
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
        valueAnimator.setTarget(layoutHumanList);
        valueAnimator.start();
    }

    /**
     * Frame step for the collapse. It works like expandHumanListHeight and writes into the params
     * created by collapseVolumePanel.
     */
    private void collapseHumanListHeight(RelativeLayout.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.height = (int) animation.getAnimatedValue("degree");
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutHumanList.setLayoutParams(layoutParams);
    }

    /**
     * Connects pull-to-refresh and seeking. Touching the seek bar pauses the player. Releasing it
     * seeks to the bar's value, resumes playback, and restarts polling 300 ms later.
     */
    @Override
    protected void setListener() {
        refreshGrid.setPtrHandler(refreshHandler);

        circleSeekbar.setOnSeekBarChangeListener(new CircularSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                try {
                    playerService.humanSeek(seekBar.getProgress());
                    playerService.play(4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The pending tick is removed first, so this path replaces the queued poll instead
                // of adding a second chain.
                uiHandler.removeCallbacks(progressUpdater);
                uiHandler.postDelayed(progressUpdater, 300);
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                try {
                    playerService.pause(4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Taps less than 500 ms after the last accepted tap are ignored, so a new 300 ms animation
     * cannot start over a running one. Example: taps at 1000, 1300 and 1600 ms toggle, are
     * ignored, then toggle again, because lastClickTime only moves on accepted taps.
     */
    @OnClick(R.id.set_volume)
    public void onClickSetVolume() {
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (volumePanelOpen) {
            collapseVolumePanel();
        } else {
            expandVolumePanel();
        }

    }

    /**
     * Closes the panel without the tap throttle.
     */
    @OnClick(R.id.img_volume_close)
    public void onClickVolumeClose() {
        collapseVolumePanel();
    }

    /**
     * Measures once, after window focus, while boardBottom is still 0. The list fills the screen
     * below the board, minus three quarters of the wave view. Example: screen 1920, board bottom
     * 700, wave 201 gives 201 / 4 * 3 = 150 in integer maths, so the height is 1920 - 700 - 150 =
     * 1070.
     */
    private void computeListHeight() {
        if (boardBottom == 0) {
            try {
                humanAdapter.notifyDataSetChanged();
            } catch (Exception e) {
            }
            int[] location = new int[2];
            // getLocationOnScreen stores the view's top-left corner; index 1 is the y coordinate,
            // and adding the height gives the bottom edge.
            layoutBoard.getLocationOnScreen(location);
            boardBottom = location[1] +
                    layoutBoard.getHeight();
            listHeight =
                    Math.round(
                            com.priteza.fenroren.library.view.guide.ScreenUtils
                                    .getScreenHeight(
                                            getActivity())) - boardBottom -
                            layoutWave.getHeight() / 4 * 3;
            final RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                    listHeight);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutHumanList.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onPageChanged(int currentPosition) {

    }

    /**
     * Full refresh with no target row. The -1 means nothing to scroll to or download afterwards.
     */
    private void refreshHumanList() {
        fetchHumanList(-1);
    }

    /**
     * Shows the local rows first, then requests the server list. On status 1 the rows are upserted
     * in a background Realm transaction. The success callback flags new items and reloads the
     * list. When id is 0 or more, the reload also scrolls to that row and downloads it.
     */
    private void fetchHumanList(int id) {
        // Local rows are shown before the request, so the list appears even offline or when the
        // request fails.
        refreshLocalList();
        // Offline: the spinner stops and the local list stays. No request is made.
        if (!com.priteza.fenroren.library.utils.NetUtils.isConnected(getContext())) {
            showToast("当前网络不可用，请检查网络设置");
            refreshGrid.refreshComplete();
            return;
        }
        String url = com.priteza.fenroren.library.base.ServerConfig.getReleaseServer(getContext())+"music/voice";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        // Query parameters p = 0 and c = 100. With these values, rows past the hundredth are not
        // requested.
        params.put("p", "0");
        params.put("c", "100");
        //版本
        headers.put("ver", "1");
        //设置token
        try {
            // If there is no member, getToken throws. The error is printed and the request goes
            // out without a token header.
            headers.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getByMap(getContext(),
                   url,
                   params,
                   headers,
                   new JsonSubscriber(getContext()) {
                       @Override
                       public void onCompleted() {
                           super.onCompleted();
                       }

                       @Override
                       public void onError(Throwable e) {
                           super.onError(e);
                           refreshGrid.refreshComplete();
                       }

                       @Override
                       public void onNext(JsonResult response) {
                           super.onNext(response);
                           // The spinner stops before the status is checked, so it ends for every
                           // response. Status 3 or 4 posts tokenError, and any other value other
                           // than 1 is ignored.
                           refreshGrid.refreshComplete();
                           if (response.getStatus() != 1) {
                               if (response.getStatus() == 3 || response.getStatus() == 4) {
                                   BusProvider.getInstance().post("tokenError");
                               }
                           } else if (response.getStatus() == 1) {
                               final Realm realm = Realm.getDefaultInstance();
                               realm.executeTransactionAsync(new Realm.Transaction() {
                                   @Override
                                   public void execute(Realm realm) {
                                       try {
                                           // Runs on Realm's background thread. It records the
                                           // largest id stored before the upsert, or -1 when the
                                           // table is empty or the lookup fails, so markNewItems
                                           // can tell which ids came with this response.
                                           if (realm.where(HumanListModel.class)
                                                                                 .findAll()
                                                                                 .size() == 0) {
                                               latestModelId = -1;
                                           } else {
                                               latestModelId = realm.where(HumanListModel.class)
                                                                                          .findAllSorted("id",
                                                                                                         Sort.DESCENDING)
                                                                                          .first()
                                                                                          .getId();
                                           }
                                       } catch (Exception e) {
                                           latestModelId = -1;
                                       }

                                       // Upsert keyed on the model's primary key. Existing rows
                                       // get the server fields and new ones are inserted; rows
                                       // absent from the response are kept.
                                       realm.createOrUpdateAllFromJson(HumanListModel.class,
                                                                       JSON.toJSONString(
                                                                               response.getData()));
                                   }
                               }, new Realm.Transaction.OnSuccess() {
                                   @Override
                                   public void onSuccess() {
                                       // Transaction was a success.
                                       for (HumanListModel model : realm.where(
                                               HumanListModel.class)
                                                                        .findAll()) {
                                           model.getRealPath();
                                       }
                                       // 把上次刷新之后新增且未下载的条目标记为新项
                                       markNewItems(latestModelId);
                                       // Reloading after the flags are written lets the adapter
                                       // bind the new-item marks together with the order.
                                       reorderAndLoadList(id);
                                   }
                               });
                           }
                       }
                   });
    }

    /**
     * Reorders and reloads from Realm only, with no target id and no network call.
     */
    private void refreshLocalList() {
        reorderAndLoadList(-1);
    }

    /**
     * Shows the rows with state 1, the recycle list, sorted by index and then by indexFloat
     * ascending. They are copied into the shared list. Unlike reorderAndLoadList, this runs
     * synchronously, clears the list even when the result is empty, and shows the empty view in
     * that case.
     */
    private void loadRecycleList() {
        final RealmResults<HumanListModel> tempSortedList = Realm.getDefaultInstance().where(HumanListModel.class)
                                                                               .equalTo("state", 1)
                                                                               .findAllSorted(
                                                                                       "index").sort(
                        "indexFloat",
                        Sort.ASCENDING);
        humanList.clear();
        humanList.addAll(tempSortedList.subList(0, tempSortedList.size()));
        humanAdapter.notifyDataSetChanged();

        if (humanList.isEmpty()) {
            emptyViewMain.setVisibility(View.VISIBLE);
        } else {
            emptyViewMain.setVisibility(View.GONE);
        }
    }

    /**
     * Assigns display positions (indexFloat) in a background transaction. Then, on the calling
     * thread's success callback, it loads the state 0 rows in indexFloat order, refreshes the
     * player marks, optionally scrolls to and downloads row id, and restores the header track.
     */
    private void reorderAndLoadList(int id) {
        // Hidden up front. If no state 0 rows come back, humanList keeps its old contents and the
        // empty view stays hidden.
        emptyViewMain.setVisibility(View.GONE);
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // If any row has a non-zero indexFloat, positions were already assigned, so the
                // scan stops at the first one.
                boolean brandNew = true;
                // 排序变更
                // 一，所有项索引都为0，这种是初始数据，刚刚新插入的，新插入的项，是不会有新旧之指的。
                for (HumanListModel human : realm.where(HumanListModel.class).findAll()) {
                    if (human.getIndexFloat() != 0) {
                        brandNew = false;
                        break;
                    }
                }

                if (brandNew) {
                    for (HumanListModel human : realm.where(HumanListModel.class).findAll()) {
                        // Example: indexes 0, 1, 2 become indexFloat 1, 2, 3. Server order is
                        // kept, and every row is now non-zero for the next check.
                        human.setIndexFloat(human.getIndex() + 1);
                        realm.insertOrUpdate(human);
                    }
                } else {
                    // Rows still at indexFloat 0 have not been placed yet, typically rows that
                    // arrived with the last upsert; they are taken in index order.
                    final RealmResults<HumanListModel> remoteList = realm.where(HumanListModel.class)
                                                                             .equalTo(
                                                                                     "indexFloat",
                                                                                     0f)
                                                                             .findAllSorted(
                                                                                     "index",
                                                                                     Sort.ASCENDING);
                    // State 0 rows that sit exactly at 1E06F are placed after the unplaced ones,
                    // each group in index order.
                    RealmResults<HumanListModel> insertList =
                            realm.where(HumanListModel.class).equalTo("state", 0).equalTo("indexFloat", 1E06F).findAllSorted("index",
                                                                                                                                         Sort.ASCENDING);
                    RealmList list = new RealmList();
                    list.addAll(remoteList);
                    list.addAll(insertList);

                    // 有新项时排到现有条目之后
                    if (!list.isEmpty()) {
                        // The largest position below 1E06F is the tail of the current order.
                        // Example: with a current maximum of 5 and two queued rows, they get 6 and
                        // 7.
                        float maxFloat = realm.where(HumanListModel.class)
                                                            .lessThan("indexFloat", 1E06F)
                                                            .findAllSorted("indexFloat",
                                                                           Sort.DESCENDING)
                                                            .first().getIndexFloat();

                        // maxFloat + i + 1 keeps the queued rows in list order, remoteList first
                        // and then insertList, after every row already placed.
                        for (int i = 0; i < list.size(); i++) {
                            ((HumanListModel) list.get(i)).setIndexFloat(maxFloat + i + 1);
                            realm.insertOrUpdate((HumanListModel) list.get(i));
                        }
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
                   @Override
                   public void onSuccess() {
                       // Sorted by index and then re-sorted by indexFloat, so the final order is
                       // indexFloat ascending.
                       final RealmResults<HumanListModel> tempSortedList = realm.where(HumanListModel.class)
                                                                      .equalTo("state", 0)
                                                                      .findAllSorted("index")
                                                                      .sort("indexFloat",
                                                                            Sort.ASCENDING);
                       if (!tempSortedList.isEmpty()) {
                           humanList.clear();
                           humanList.addAll(tempSortedList.subList(0, tempSortedList.size()));

                           humanAdapter.notifyDataSetChanged();
                           // Before the service is connected these calls throw and are printed.
                           // The list itself is already refreshed.
                           try {
                               humanAdapter.setPlayingId(playerService.playingId(4));
                               humanAdapter.setPlay(playerService.isPlay(4));
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                           //　如果有传入ID，并判断该条目的下载状况
                           if (id >= 0) {

                               for (int i = 0; i < humanList.size(); i++) {
                                   if (humanList.get(i).getId() == id) {
                                       rvMusicList.smoothScrollToPosition(i);
                                       if (humanList.get(i).isExist()) {
                                           BusProvider.getInstance().post(new com.priteza.fenroren.library.model.ToastMessage("文件已存在，无需重复下载"));
                                           humanAdapter.notifyDataSetChanged();
                                       } else {
                                           humanAdapter.downLoadById(humanList.get(i).getId());
                                       }
                                       break;
                                   }
                               }
                           }

                           try {
                               // Restores the header when nothing is shown yet. If the service
                               // already has a track, that row is shown and loaded with
                               // playHumanMusic(id, false) and marked as not playing; a user pick
                               // in subHumanModel passes true instead.
                               if (currentModel == null && playerService.playingId(4) != -1) {
                                   int playingId = playerService.playingId(4);
                                   for (HumanListModel model : humanList) {
                                       if (playingId == model.getId()) {
                                           currentModel = model;
                                           showCurrentModel();
                                           playerService.playHumanMusic(model.getId(), false);
                                           humanAdapter.setPlayingId(model.getId());
                                           humanAdapter.setPlay(false);
                                           break;
                                       }
                                   }
                               } else if (currentModel == null && playerService.playingId(4) == -1) {
                                   // With nothing playing, it falls back to the id stored under
                                   // LAST_HUMAN_PLAY_ID, and only restores it when that row's file
                                   // exists on disk.
                                   int lastHumanId = BaseApplicationLike.getInstance().sp
                                           .getInt("LAST_HUMAN_PLAY_ID", -1);
                                   if (lastHumanId != -1) {
                                       for (HumanListModel model : humanList) {
                                           if (lastHumanId == model.getId()) {
                                               if (model.isExist()) {
                                                   currentModel = model;
                                                   showCurrentModel();
                                                   playerService.playHumanMusic(model.getId(), false);
                                                   humanAdapter.setPlayingId(model.getId());
                                                   humanAdapter.setPlay(false);
                                               }
                                               // The break sits outside the isExist check, so the
                                               // search stops at the matching id even when its file
                                               // is absent.
                                               break;
                                           }
                                       }

                                   }
                               }
                           } catch (Exception e) {
                               e.printStackTrace();
                           }
                       }
                   }
               });
    }

    /**
     * ID 不大于 id 的条目取消新项标记，ID 大于 id 且未下载的条目标记为新项
     */
    private void markNewItems(int id) {
        // Runs on the calling thread with its own Realm and commits one small transaction per
        // changed row. With id -1, meaning the table was empty before the fetch or the lookup
        // failed, no flag is touched.
        final Realm realm = Realm.getDefaultInstance();
        if (id != -1) {
            // Example: a previous maximum of 40 and a new maximum of 45. Rows up to 40 lose the
            // flag, and rows 41 to 45 without a file on disk get it. If no id exceeds 40, the
            // maxId > id check fails and every flag stays as it was.
            HumanListModel lastItem =
                    realm.where(HumanListModel.class).findAllSorted("id", Sort.DESCENDING)
                                                       .first();
            // 新列表中的最大的ID
            int maxId = lastItem.getId();

            RealmList<HumanListModel> remoteHumans = new RealmList<>();
            RealmResults<HumanListModel> tempList =
                    realm.where(HumanListModel.class).lessThanOrEqualTo("id", id).findAll();
            remoteHumans.addAll(tempList.subList(0, tempList.size()));

            RealmList<HumanListModel> newHumans = new RealmList<>();
            RealmResults<HumanListModel> tempList2 =
                    realm.where(HumanListModel.class).greaterThan("id", id).findAll();
            newHumans.addAll(tempList2.subList(0, tempList2.size()));

            if (maxId > id) {
                for (HumanListModel human : remoteHumans) {
                    realm.beginTransaction();
                    human.setNewItem(false);
                    realm.insertOrUpdate(human);
                    realm.commitTransaction();
                }
                for (HumanListModel human : newHumans) {
                    if (!human.isExist()) {
                        realm.beginTransaction();
                        human.setNewItem(true);
                        realm.insertOrUpdate(human);
                        realm.commitTransaction();
                    }
                }
            }
        }
    }

    // 长按后开始拖动
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int pos) {
        // Called by the adapter on long press. itemTouchHelper is null until showCurrentModel has
        // run once.
        itemTouchHelper.startDrag(viewHolder);
    }


    /**
     * Bus handler for a tapped row. The id that is already playing toggles play and pause; any
     * other id is started with true. The finally block refreshes the header and polls 50 ms later,
     * even when the service call failed.
     */
    @Subscribe
    public void subHumanModel(HumanListModel humanListModel) {
        // A null event returns before currentModel changes, so the header and polling are left
        // alone.
        if (humanListModel == null) {
            return;
        }
        try {
            currentModel = humanListModel;
            if (humanListModel.getId() == playerService.playingId(4)) {
                try {
                    playerService.humanPlayOrPause();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    playerService.playHumanMusic(humanListModel.getId(), true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // 刷新一次，保安全始终获取到currentModel
            showCurrentModel();
            uiHandler.postDelayed(progressUpdater, 50);
        }
    }

    /**
     * Dispatches the plain-string events posted on the bus; any string not listed is ignored.
     */
    @Subscribe
    public void subString(String string) {
        switch (string) {
            case "loginSuccess":
            case "signOut":
                // Login and sign out change the token header, so the list is fetched again.
                refreshHumanList();
                break;
            // The adapter posts these as the selection changes. They enable or dim the action
            // button that onClickSetDelete disables after use.
            case "HumanHasSelectDelete":
                layoutDelete.setAlpha(1f);
                layoutDelete.setClickable(true);
                break;
            case "HumanNoSelectDelete":
                layoutDelete.setAlpha(0.5f);
                layoutDelete.setClickable(false);
                break;
            case "reloadHumanList":
                // Reloads whichever list is on screen: a server refresh for the normal list, or
                // the state 1 rows in recycle mode.
                if (deleteMode) {
                    refreshHumanList();
                } else {
                    loadRecycleList();
                }
                break;

            case "humanNext":
                break;

            case "startHumanGridEditMode":
                setEditMode(true);
                break;

            case "REMOVE_ALL_CALLBACKS":
                // Drops the pending tick. Nothing polls again until another post, such as a tap on
                // play or a row.
                uiHandler.removeCallbacks(progressUpdater);
                break;

            case "onWindowFocusChange":
                // Measuring waits for window focus because the views only have their final sizes
                // and screen positions once laid out.
                computeListHeight();
                break;

            case "vpMainAt1":
                pagerPosition = 1;
                break;

            case "vpMainAt0":
                pagerPosition = 0;
                break;

            case "TOGGLE_SERVER":
                // Empties the list and wraps it in a new adapter. If a drag helper exists, it is
                // detached and firstLoad is reset, so showCurrentModel builds a helper for the new
                // adapter; that call reads currentModel.
                humanList.clear();
                humanAdapter = new HumanVoiceRecyclerAdapter(getContext(), humanList, this);
                rvMusicList.setAdapter(humanAdapter);
                if (!firstLoad && itemTouchHelper != null) {
                    itemTouchHelper.attachToRecyclerView(null);
                    firstLoad = true;
                    showCurrentModel();
                }
                break;
            case "TOGGLE_SERVER_RELOAD":
                // Refetches the list once the server switch has finished, filling the adapter
                // created on TOGGLE_SERVER.
                refreshHumanList();
                break;
        }
    }

    /**
     * Does nothing when the adapter is already in the requested mode. Entering posts
     * HumanDragModeStart, resets the action button to a dimmed delete, grows the edit bar from 0
     * to dimen98px over 500 ms, and disables pull-to-refresh. Leaving posts HumanDragModeEnd,
     * re-enables refresh and shrinks the bar.
     */
    private void setEditMode(boolean isEdit) {
        if (humanAdapter.isEditMode() != isEdit) {
            if (isEdit) {
                // 进入编辑模式
                BusProvider.getInstance().post("HumanDragModeStart");
                imgEditModeDelete.setImageResourceGlide(R.mipmap.tinysleep_triangle_editing_delete);
                tvEditModeDelete.setText(getStringRes(R.string.str_delete));
                layoutRecycle.setVisibility(View.VISIBLE);
                showToast(getStringRes(R.string.str_tips_start_edit));
                layoutDelete.setAlpha(0.5f);
                layoutDelete.setClickable(false);

                layoutEditMode.setVisibility(View.VISIBLE);
                final RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("degree", 0, getResources()
                                                   .getDimensionPixelOffset(R.dimen.dimen98px)));
                valueAnimator.addUpdateListener(animation -> {
                    growEditPanel(layoutParams, animation);
                });
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(500);
                valueAnimator.setTarget(layoutEditMode);
                valueAnimator.start();
                refreshHandler.setRefreshEnable(false);
            } else {
                // 退出编辑模式
                BusProvider.getInstance().post("HumanDragModeEnd");
                refreshHandler.setRefreshEnable(true);
                final RelativeLayout.LayoutParams layoutParams =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                ValueAnimator valueAnimator = ValueAnimator.ofPropertyValuesHolder(
                        PropertyValuesHolder.ofInt("degree", getResources()
                                                   .getDimensionPixelOffset(R.dimen.dimen98px), 0));
                valueAnimator.addUpdateListener(animation -> {
                    shrinkEditPanel(layoutParams, animation);
                });
                valueAnimator.setInterpolator(new LinearInterpolator());
                valueAnimator.setDuration(500);
                valueAnimator.setTarget(layoutEditMode);
                valueAnimator.start();
            }
            // Set last on the adapter; this is the flag that the check at the top of the method
            // reads next time.
            humanAdapter.setEditMode(isEdit);
        }
    }

    /**
     * Applies one frame of the closing animation to the bottom-aligned edit bar.
     */
    private void shrinkEditPanel(RelativeLayout.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.height = (int) animation.getAnimatedValue("degree");
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutEditMode.setLayoutParams(layoutParams);
    }

    /**
     * Applies one frame of the opening animation; same steps as shrinkEditPanel with the values
     * rising.
     */
    private void growEditPanel(RelativeLayout.LayoutParams layoutParams, ValueAnimator animation) {
        layoutParams.height = (int) animation.getAnimatedValue("degree");
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutEditMode.setLayoutParams(layoutParams);
    }


    /**
     * With no current track, it plays the first row whose file exists; if none exists it asks the
     * adapter to download the first row, and with an empty list it refreshes from the server. With
     * a track, it toggles play and pause. The 50 ms post updates the icon sooner than the next
     * regular tick.
     */
    @OnClick(R.id.img_play)
    public void onClickPlay() {
        if (currentModel == null) {
            if (!com.priteza.fenroren.library.utils.ListUtils.isEmpty(humanList)) {
                for (HumanListModel model : humanList) {
                    if (model.isExist()) {
                        subHumanModel(model);
                        uiHandler.postDelayed(progressUpdater, 50);
                        return;
                    }
                }
                humanAdapter.downLoadFirst();
            } else {
                refreshHumanList();
            }
        } else {
            try {
                playerService.humanPlayOrPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            uiHandler.postDelayed(progressUpdater, 50);
        }
    }

    @OnClick(R.id.img_menu_left)
    void onClickMenuLeft() {
        // Forwards the tap as the bus string onClickMenuLeft2.
        BusProvider.getInstance().post("onClickMenuLeft2");
    }

    /**
     * Resolves each themed attribute from the activity's theme and applies the resource ids to the
     * fixed views. It then restyles by hand each row currently attached to the RecyclerView, and
     * finally discards cached and pooled row views so rows shown later are created again.
     */
    private void applyTheme() {
        TypedValue imgHumanTopBgResId = new TypedValue();
        TypedValue imgHumanFirstTriangleResId = new TypedValue();
        TypedValue textSecondaryColor = new TypedValue();
        TypedValue imgHumanListWaveResId = new TypedValue();
        TypedValue imgHumanListBgResId = new TypedValue();
        TypedValue colorMainLeftRightMenu = new TypedValue();
        TypedValue colorMainListText = new TypedValue();
        TypedValue colorAlphaShadow = new TypedValue();
        TypedValue humanItemShadowUp = new TypedValue();
        TypedValue humanItemShadowDown = new TypedValue();
        TypedValue humanTriangle = new TypedValue();

        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.img_human_top_bg, imgHumanTopBgResId, true);
        theme.resolveAttribute(R.attr.img_human_first_triangle, imgHumanFirstTriangleResId, true);
        theme.resolveAttribute(R.attr.textSecondary, textSecondaryColor, true);
        theme.resolveAttribute(R.attr.img_human_list_wave, imgHumanListWaveResId, true);
        theme.resolveAttribute(R.attr.img_human_list_bg, imgHumanListBgResId, true);
        theme.resolveAttribute(R.attr.color_main_left_right_menu, colorMainLeftRightMenu, true);
        theme.resolveAttribute(R.attr.color_main_list_text, colorMainListText, true);
        theme.resolveAttribute(R.attr.alpha_shadow, colorAlphaShadow, true);
        theme.resolveAttribute(R.attr.human_item_shadow_up, humanItemShadowUp, true);
        theme.resolveAttribute(R.attr.human_item_shadow_down, humanItemShadowDown, true);
        theme.resolveAttribute(R.attr.human_triangle, humanTriangle, true);

        layoutMusicBrainRoot.setBackgroundResource(imgHumanTopBgResId.resourceId);
        circleSeekbar.setDarkMode2(darkMode);
        imgTraingleFirst.setImageResourceGlide(imgHumanFirstTriangleResId.resourceId);
        tvHumanDesc
                .setTextColor(
                        ContextCompat.getColor(
                                getContext(), textSecondaryColor.resourceId));
        imgVolumeClose.setColorFilter(
                ContextCompat.getColor(
                        getContext(), textSecondaryColor.resourceId));
        imgMenuLeft.setColorFilter(
                ContextCompat.getColor(
                        getContext(), textSecondaryColor.resourceId));
        imgWave.setImageResourceGlide(imgHumanListWaveResId.resourceId);
        refreshGrid.setBackgroundResource(imgHumanListBgResId.resourceId);
        rvMusicList.setBackgroundResource(imgHumanListBgResId.resourceId);
        // Uses the play state from the last poll, so the icon matches without a remote call.
        if (darkMode) {
            imgPlay.setImageResourceGlide(playing ?
                    R.mipmap.tinysleep_triangle_human_stop_night : R.mipmap.tinysleep_triangle_human_play_night);
        } else {
            imgPlay.setImageResourceGlide(playing ?
                    R.mipmap.tinysleep_triangle_human_stop : R.mipmap.tinysleep_triangle_human_play);
        }
        imgRepeat.setColorFilter(
                ContextCompat.getColor(
                        getActivity(), colorMainLeftRightMenu.resourceId));
        imgTimer.setColorFilter(
                ContextCompat.getColor(
                        getActivity(), colorMainLeftRightMenu.resourceId));
        if (!adIconLoaded) {
            imgBrainShare.setColorFilter(ContextCompat.getColor(getActivity(), textSecondaryColor.resourceId));
        }
        nowTime
                .setTextColor(
                        ContextCompat.getColor(getActivity(),
                                               textSecondaryColor.resourceId));
        imgTraingleSecond.setImageResourceGlide(humanTriangle.resourceId);

        if (pagerPosition == 1) {
        }

        // Only rows attached at this moment are restyled here. Scrap and pooled views are
        // discarded by refreshRecyclerView below.
        final int item_count = rvMusicList.getChildCount();
        for (int i = 0; i < item_count; i++) {
            ViewGroup itemView = (ViewGroup) rvMusicList.getChildAt(i);
            itemView.setBackgroundResource(imgHumanListBgResId.resourceId);
            ((TextView) itemView.findViewById(R.id.tv_item_human_title))
                    .setTextColor(ContextCompat.getColor(getContext(), colorMainListText.resourceId));
            ((TextView) itemView.findViewById(R.id.tv_item_time))
                    .setTextColor(ContextCompat.getColor(getContext(), textSecondaryColor.resourceId));
            ((TextView) itemView.findViewById(R.id.tv_human_item_listen_rate))
                    .setTextColor(ContextCompat.getColor(getContext(), textSecondaryColor.resourceId));
            ((ImageView) itemView.findViewById(R.id.img_head_phone))
                    .setColorFilter(ContextCompat.getColor(getContext(), textSecondaryColor.resourceId));
            ((RotateAnimationImageView) itemView.findViewById(R.id.tv_item_download))
                    .setColorFilter(ContextCompat.getColor(getContext(), colorMainListText.resourceId));
            ((ImageView) itemView.findViewById(R.id.tv_item_share))
                    .setColorFilter(ContextCompat.getColor(getContext(), colorMainListText.resourceId));
            MyImageView imgShadowUp = (MyImageView) itemView.findViewById(R.id.img_shadow_up);
            imgShadowUp.setImageResourceGlide(humanItemShadowUp.resourceId);
            // The alpha_shadow attribute is read as a float and applied to both shadow images.
            imgShadowUp.setAlpha(colorAlphaShadow.getFloat());
            MyImageView imgShadowDown = (MyImageView) itemView.findViewById(R.id.img_shadow_down);
            imgShadowDown.setImageResourceGlide(humanItemShadowDown.resourceId);
            imgShadowDown.setAlpha(colorAlphaShadow.getFloat());
            ((TextView) itemView.findViewById(R.id.tv_item_human_position))
                    .setTextColor(ContextCompat.getColor(getContext(), textSecondaryColor.resourceId));
        }
        refreshRecyclerView(rvMusicList);
    }

    /**
     * 强制刷新recyclerview，清除view内存缓存
     */
    public void refreshRecyclerView(RecyclerView rv) {
        Field recycledField = null;
        try {
            // Reaches the private mRecycler field and its clear method through reflection, then
            // empties the shared pool, so no row view styled for the old theme is reused. If
            // reflection fails, the error is printed and the pool clear is skipped as well.
            recycledField = RecyclerView.class.getDeclaredField("mRecycler");
            recycledField.setAccessible(true);
            Method recycleMethod = Class.forName(RecyclerView.Recycler.class.getName()).getDeclaredMethod("clear");
            recycleMethod.setAccessible(true);
            recycleMethod.invoke(recycledField.get(rv));
            rv.getRecycledViewPool().clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bus handler. It resets shareContent, sends the event's func_type and func_id to the payReady
     * endpoint behind a loading dialog, and on status 1 builds the unlock dialog. A null event or
     * model returns right after the reset.
     */
    @Subscribe
    public void showShareDialog(UnlockRequestEvent unlockRequestEvent) {
        shareContent = new ShareContent();
        if (unlockRequestEvent == null || unlockRequestEvent.getModel() == null) {
            return;
        }
        String url = com.priteza.fenroren.library.base.ServerConfig.getReleaseServer(getContext())+"payReady";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("func_type", String.valueOf(unlockRequestEvent.getModel().getFunc_type()));
        params.put("func_id", String.valueOf(unlockRequestEvent.getModel().getFunc_id()));
        //版本
        headers.put("ver", "1");
        //设置token
        try {
            headers.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        showLoadingDialog();
        HttpUtils.getByMap(getContext(),
                   url,
                   params,
                   headers,
                   new JsonSubscriber(getContext()) {
                       @Override
                       public void onCompleted() {
                           super.onCompleted();
                       }

                       @Override
                       public void onError(Throwable e) {
                           super.onError(e);
                           dismissLoadingDialog();
                       }

                       @Override
                       public void onNext(JsonResult response) {
                           super.onNext(response);
                           dismissLoadingDialog();
                           // Status 3 or 4 posts tokenError; other non-1 values only close the
                           // loading dialog.
                           if (response.getStatus() != 1) {
                               if (response.getStatus() == 3 || response.getStatus() == 4) {
                                   BusProvider.getInstance().post("tokenError");
                               }
                           } else {
                               // The data is written back to JSON and parsed as UnlockStatus; a
                               // null result shows no dialog.
                               UnlockStatus status = JSON.parseObject(
                                       JSON.toJSONString(response.getData()), UnlockStatus.class);
                               if (status != null) {
                                   // 获取View
                                   View view = View.inflate(getActivity(), R.layout.dialog_human_share_unlock, null);
                                   final Dialog dialog = new Dialog(getActivity(), R.style.loading_dialog);
                                   Window window = dialog.getWindow();
                                   window.setBackgroundDrawableResource(R.color.transparent);
                                   window.setGravity(Gravity.CENTER);
                                   window.setWindowAnimations(R.style.loading_dialog_animation);
                                   dialog.setContentView(view, new RelativeLayout.LayoutParams(
                                           RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                                   ((TextView) view.findViewById(R.id.tv_unlock_share_title))
                                           .setText(status.getHava_auth() == 1 ? getStringRes(R.string.str_already_unlock) : getStringRes(R.string.str_human_unlock_share_title));

                                   // getHava_auth() == 1 is treated as unlocked: the title says
                                   // already unlocked and the share count is hidden. The exist
                                   // icon or the download button shows depending on whether the
                                   // file is on disk; while locked, both are hidden.
                                   TextView tvShareCount = (TextView) view.findViewById(
                                           R.id.tv_unlock_share_count);
                                   TextView tvDownload = (TextView) view.findViewById(
                                           R.id.tv_unlock_download);
                                   // 已解锁时隐藏分享数量
                                   ((LinearLayout) view.findViewById(R.id.layout_unlock_share_count))
                                           .setVisibility(status.getHava_auth() == 1 ? View.INVISIBLE :View.VISIBLE);
                                   // 已解锁时按文件是否已存在切换已存在图标和下载按钮
                                   ((ImageView) view.findViewById(R.id.dialog_unlock_item_exist))
                                           .setVisibility(status.getHava_auth() == 1 ?
                                                   (unlockRequestEvent.getModel().isExist() ? View.VISIBLE : View.GONE) : View.GONE);
                                   ((TextView) view.findViewById(R.id.tv_unlock_download))
                                           .setVisibility(status.getHava_auth() == 1 ?
                                                   (unlockRequestEvent.getModel().isExist() ? View.GONE : View.VISIBLE) : View.GONE);
                                   TextView tvGoShareLink = (TextView) view.findViewById(R.id.tv_go_share_link);

                                   // shareContent is parsed from the model's share_content JSON.
                                   // When that is empty, the fresh object set at entry stays, and
                                   // shareToPlatform falls back to its defaults.
                                   if (!TextUtils.isEmpty(unlockRequestEvent.getModel().getShare_content())) {
                                       shareContent = JSON.parseObject(unlockRequestEvent.getModel().getShare_content(), ShareContent.class);
                                   }
                                   // The required share count is written only while locked and
                                   // when share info is present; otherwise the layout's own text
                                   // stays.
                                   if (status.getHava_auth() == 0 && status.getShare_info() != null) {
                                       tvShareCount.setText(String.valueOf(status.getShare_info().getShare_need_count()));
                                   }
                                   // The two-argument Html.fromHtml exists from API 24 (N); older
                                   // versions use the single-argument form.
                                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                       tvGoShareLink.setText(
                                               Html.fromHtml("分享  <b><tt><font color=\"#065784\">试听链接</font></tt></b>  至", Html.FROM_HTML_MODE_LEGACY)
                                       );
                                   } else {
                                       tvGoShareLink.setText(Html.fromHtml("分享  <b><tt><font color=\"#065784\">试听链接</font></tt></b>  至"));
                                   }
                                   tvGoShareLink.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           // Opens the share link in the web view, using
                                           // shareContent as it stands when the link is tapped.
                                           startActivity(new Intent(getActivity(), WebViewActivity.class)
                                                                          .putExtra("webViewUrl", shareContent.getLink()));
                                           dialog.dismiss();
                                       }
                                   });
                                   // With a music URL already known, it scrolls to the row and
                                   // downloads it or posts that the file exists. Without one, it
                                   // runs fetchHumanList(id), and reorderAndLoadList scrolls and
                                   // downloads once the server rows arrive.
                                   tvDownload.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           if (!TextUtils.isEmpty(unlockRequestEvent.getModel().getMusicurl())) {
                                               for (int i = 0 ; i < humanList.size() ; i ++) {
                                                   if (humanList.get(i).getId() == unlockRequestEvent.getModel().getId()) {
                                                       rvMusicList.smoothScrollToPosition(i);

                                                       if (unlockRequestEvent.getModel().isExist()) {
                                                           BusProvider.getInstance().post(new com.priteza.fenroren.library.model.ToastMessage("文件已存在，无需重复下载"));
                                                           humanAdapter.notifyDataSetChanged();
                                                       } else {
                                                           humanAdapter.downLoadById(unlockRequestEvent.getModel().getId());
                                                       }
                                                       break;
                                                   }
                                               }
                                               dialog.dismiss();
                                           } else {
                                               fetchHumanList(unlockRequestEvent.getModel().getId());
                                               dialog.dismiss();
                                           }
                                       }
                                   });
                                   // 设置事件监听
                                   view.findViewById(R.id.share_wechat).setOnClickListener(
                                           new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   // Every platform button shares the same shareContent
                                                   // and then closes the dialog; only the platform
                                                   // differs.
                                                   shareToPlatform(SHARE_MEDIA.WEIXIN, shareContent);
                                                   dialog.dismiss();
                                               }
                                           });
                                   view.findViewById(R.id.share_moment).setOnClickListener(
                                           new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent);
                                                   dialog.dismiss();
                                               }
                                           });
                                   view.findViewById(R.id.share_qq).setOnClickListener(
                                           new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   shareToPlatform(SHARE_MEDIA.QQ, shareContent);
                                                   dialog.dismiss();
                                               }
                                           });
                                   view.findViewById(R.id.share_qzone).setOnClickListener(
                                           new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   shareToPlatform(SHARE_MEDIA.QZONE, shareContent);
                                                   dialog.dismiss();
                                               }
                                           });
                                   view.findViewById(R.id.share_weibo).setOnClickListener(
                                           new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   shareToPlatform(SHARE_MEDIA.SINA, shareContent);
                                                   dialog.dismiss();
                                               }
                                           });
                                   view.findViewById(R.id.share_favourite).setOnClickListener(
                                           new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   shareToPlatform(SHARE_MEDIA.WEIXIN_FAVORITE, shareContent);
                                                   dialog.dismiss();
                                               }
                                           });

                                   view.findViewById(R.id.layout_close).setOnClickListener(
                                           new View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   dialog.dismiss();
                                               }
                                           });
                                   // Touching outside the dialog closes it, like the close button.
                                   dialog.setCanceledOnTouchOutside(true);
                                   dialog.show();
                               }
                           }
                       }
                   });
    }

    /**
     * 分享到第三方平台
     *
     * @param share_media 分享平台
     * @param shareContent 分享内容
     */
    private void shareToPlatform(SHARE_MEDIA share_media, ShareContent shareContent) {
        // Guards the field. The texts below come from the parameter, and each call in this file
        // passes that same field.
        if (this.shareContent == null) this.shareContent = new ShareContent();
        // Each empty field falls back to a default: the launcher image, the app page for
        // PACKAGE_ID, the slogan as title, and the default share text as description.
        String modifImgUrl = TextUtils.isEmpty(shareContent.getImgUrl())?
                "https://cdn.app.example/music/ic_launcher-NST1RHzTvaGQEPP0Dcm9.png"
                :shareContent.getImgUrl();
        UMImage image = new UMImage(
                getContext(),
                modifImgUrl);
        UMWeb web = new UMWeb(TextUtils.isEmpty(shareContent.getLink())?
                "https://share.app.example/?packageid="+getResources().getString(
                        R.string.PACKAGE_ID):shareContent.getLink());
        web.setTitle(TextUtils.isEmpty(shareContent.getTitle()) ? getStringRes(R.string.str_tinysleep_slogan) : shareContent.getTitle());//标题
        web.setThumb(image);
        web.setDescription(TextUtils.isEmpty(shareContent.getDesc()) ? getStringRes(R.string.str_share_content) : shareContent.getDesc());//描述

        // Final copy so the callbacks can report which image URL was shared.
        final String shareImageUrl = modifImgUrl;
        new ShareAction(getActivity())
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        BusProvider.getInstance().post(new com.priteza.fenroren.library.model.ToastMessage(getStringRes(R.string.str_share_success)));
                        // 分享成功，给数据统计添加数据
                        try {
                            // Success reports statistics with a last argument of 1, cancel with 2.
                            // An error only posts a toast.
                            CommonUtils.updateShareStatics(getContext(), platform, 1, shareImageUrl, 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        BusProvider.getInstance().post(new com.priteza.fenroren.library.model.ToastMessage(getStringRes(R.string.str_share_error)));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        BusProvider.getInstance().post(new com.priteza.fenroren.library.model.ToastMessage(getStringRes(R.string.str_share_cancel)));
                        // 取消分享也记录统计
                        try {
                            CommonUtils.updateShareStatics(getContext(), platform, 1, shareImageUrl, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).share();
    }

    /**
     * Posts to the server and, on status 1, goes through every row with needcoin equal to 1 in a
     * background transaction, deleting its file. When deletion throws, that row's URL, etag,
     * curver and last URL are cleared instead. After the transaction it posts a toast and reloads
     * the list 1000 ms later.
     */
    @OnClick(R.id.clear_cache)
    public void clearCache() {
        String url = com.priteza.fenroren.library.base.ServerConfig.getReleaseServer(getContext())+"sucide";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("content", "content");
        headers.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(),
                             url,
                             params,
                             headers,
                             new JsonSubscriber(getContext()) {
                           @Override
                           public void onCompleted() {
                               super.onCompleted();
                           }

                           @Override
                           public void onError(Throwable e) {
                               super.onError(e);
                           }

                           @Override
                           public void onNext(JsonResult response) {
                               super.onNext(response);
                               if (response.getStatus() == 1) {
                                   Realm.getDefaultInstance().executeTransactionAsync(
                                           new Realm.Transaction() {
                                               @Override
                                               public void execute(Realm realm) {
                                                   RealmResults<HumanListModel> list = realm
                                                           .where(HumanListModel.class).equalTo("needcoin", 1)
                                                           .findAll();
                                                   if (list.size() > 0) {
                                                       // Rows whose file was deleted keep their fields.
                                                       // Only rows where forceDelete threw are reset inside
                                                       // the transaction.
                                                       for (HumanListModel toDelete : list) {
                                                           try {
                                                               FileUtils
                                                                       .forceDelete(
                                                                               new File(toDelete
                                                                                                .getRealPath()));
                                                           } catch (Exception e) {
                                                               toDelete.setMusicurl_etag("");
                                                               toDelete.setMusicurl("");
                                                               toDelete.setCurver(0);
                                                               toDelete.setLastMusicurl("");
                                                           }
                                                       }
                                                   }
                                               }
                                           }, new Realm.Transaction.OnSuccess() {
                                               @Override
                                               public void onSuccess() {
                                                   BusProvider.getInstance().post(
                                                           new com.priteza.fenroren.library.model.ToastMessage(
                                                                   "已清空数据，正在刷新列表"));
                                                   // The reload is delayed by 1000 ms through
                                                   // delayLoad; only onNext acts, and completion and
                                                   // errors are ignored.
                                                   CommonUtils.delayLoad(1000, new f_2<Long>() {
                                                                   @Override
                                                                   public void onCompleted() {

                                                                   }

                                                                   @Override
                                                                   public void onError(
                                                                           Throwable e) {

                                                                   }

                                                                   @Override
                                                                   public void onNext(Long aLong) {
                                                                       refreshHumanList();
                                                                   }
                                                               }
                                                   );
                                               }
                                           }
                                   );

                               }
                           }
                       }
        );
    }

    /**
     * Polling stops before the unbind, so no tick reads views that are being torn down. An unbind
     * error, such as not being bound, is printed and teardown continues.
     */
    @Override
    public void onDestroyView() {
        uiHandler.removeCallbacks(progressUpdater);
        try {
            getActivity().unbindService(serviceConnection);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }




    /**
     * Bound like the fields at the top. The volume panel animations and applyTheme use these
     * views.
     */
    @Bind(R.id.img_volume_close)
    ImageView imgVolumeClose;
    @Bind(R.id.layout_volume_close)
    LinearLayout layoutVolumeClose;
    @Bind(R.id.layout_volume)
    LinearLayout layoutVolume;

    /**
     * Loads the activity ad settings. On status 1, a non-empty icon is loaded into the share
     * button and marks adIconLoaded. activity_frequency is then compared with the AdLastOpen time:
     * 0 returns, and 2, 3 or 4 return when under 1, 3 or 7 days have passed; other values fall
     * through.
     */
    private void fetchActivityAd() {
        String url = com.priteza.fenroren.library.base.ServerConfig.getReleaseServer(getContext()) + "notify/activity";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("a", "a");
        //版本
        headers.put("ver", "1");
        HttpUtils.getByMap(getContext(),
                   url,
                   params,
                   headers,
                   new JsonSubscriber(getContext()) {
                       @Override
                       public void onCompleted() {
                           super.onCompleted();
                       }

                       @Override
                       public void onError(Throwable e) {
                           super.onError(e);
                       }

                       @Override
                       public void onNext(JsonResult response) {
                           // A failed or non-1 response clears activityAd, so the share button
                           // opens the discover screen.
                           if (response == null || response.getStatus() != 1) {
                               activityAd = null;
                           } else {
                               activityAd = JSON.parseObject(JSON.toJSONString(response.getData()),
                                                             ActivityAdModel.class);
                               if (activityAd != null) {
                                   if (!TextUtils.isEmpty(activityAd.getActivity_icon())) {
                                       Glide.with(getActivity())
                                        .load(activityAd.getActivity_icon())
                                        .placeholder(R.mipmap.fenroren_bottom_note)
                                        .error(R.mipmap.fenroren_bottom_note)
                                        .crossFade(500)
                                        .into(new SimpleTarget<GlideDrawable>() {
                                            @Override
                                            public void onResourceReady(
                                                    GlideDrawable resource,
                                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                                                imgBrainShare.setImageDrawable(resource);
                                                imgBrainShare.setColorFilter(0);
                                                adIconLoaded = true;
                                            }
                                        });
                                   }
                                   // Time in milliseconds when the ad dialog was last opened,
                                   // written by showAdDialog; 0 when never opened.
                                   long lastadLinkId = BaseApplicationLike.getInstance().sp
                                           .getLong("AdLastOpen", 0);
                                   switch (activityAd.getActivity_frequency()) {
                                       case 0:
                                           return;
                                       case 2:
                                           if (System.currentTimeMillis() - lastadLinkId <
                                                   24 * 60 * 60 * 1000) {
                                               return;
                                           }
                                           break;
                                       case 3:
                                           if (System.currentTimeMillis() - lastadLinkId <
                                                   3 * 24 * 60 * 60 * 1000) {
                                               return;
                                           }
                                           break;
                                       case 4:
                                           // 7 * 24 * 60 * 60 * 1000 = 604800000 is below the int
                                           // maximum, so this int product does not overflow before
                                           // it is compared with the long difference.
                                           if (System.currentTimeMillis() - lastadLinkId <
                                                   7 * 24 * 60 * 60 * 1000) {
                                               return;
                                           }
                                           break;
                                   }

                                   if (TextUtils.isEmpty(activityAd.getActivity_cover())) {
                                   }
                               }
                           }
                       }
                   });
    }

    /**
     * Saves the open time and the ad id first. The dialog shows only once the cover image is
     * ready, and that same callback logs a show event with the ad id. The cover load reads
     * activityAd without a null check; onClickMenu calls this only when it is set.
     */
    private void showAdDialog() {
        BaseApplicationLike.getInstance()
                           .saveSharePreferenceLong("AdLastOpen", System.currentTimeMillis());
        if (activityAd != null) {
            BaseApplicationLike.getInstance().sp.edit().putInt(
                    "LAST_MAIN_DIALOG_AD_LINK_ID", activityAd.getId()).apply();
        }

        final View view = View.inflate(getContext(), R.layout.dialog_ad, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.loading_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.loading_dialog_animation_right_top);
        dialog.setContentView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        final ImageView imgAd =
                (ImageView) view.findViewById(R.id.img_ad);
        ((LinearLayout) view.findViewById(R.id.layout_close)).setOnClickListener(
                v -> dismissDialog(dialog, v));
        imgAd.setOnClickListener(v -> onAdClicked(dialog, v));
        dialog.setCanceledOnTouchOutside(true);

        // If the cover never loads, onResourceReady never runs and the dialog is not shown,
        // although AdLastOpen has already been updated.
        Glide.with(getContext()).load(activityAd.getActivity_cover()).transform(new GlideRoundTransform(
                getContext(), 10)).into(new SimpleTarget<GlideDrawable>() {

            @Override
            public void onResourceReady(GlideDrawable resource,
                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                imgAd.setImageDrawable(resource);
                dialog.show();
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("dialog_ad_id", String.valueOf(activityAd.getId()));
                MobclickAgent.onEvent(getContext(),"home_dialog_ad_show_count", map);
            }
        });
    }

    /**
     * Close handler for the dialog's close area; the clicked view is not used.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Logs the click with the ad id, opens the ad link in the web view, then closes the dialog.
     */
    private void onAdClicked(Dialog dialog, View v) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("dialog_ad_id", String.valueOf(activityAd.getId()));
        MobclickAgent.onEvent(getContext(),"home_dialog_ad_click_count", map);
        startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(
                "webViewUrl", activityAd.getActivity_link()));
        dialog.dismiss();
    }

    /**
     * With no ad, it opens the discover screen. An ad without a cover opens its link if set,
     * logging a click, and otherwise opens discover. An ad with a cover shows the ad dialog.
     */
    @OnClick(R.id.img_brain_share)
    public void onClickMenu() {
        if (activityAd == null) {
            startActivity(new Intent(getContext(), com.ixlanex.brainmusic.DiscoverActivity.class));
        } else {
            // 没有配置弹窗封面
            if (TextUtils.isEmpty(activityAd.getActivity_cover())) {
                // 配置了跳转链接
                if (!TextUtils.isEmpty(activityAd.getActivity_link())) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("dialog_ad_id", String.valueOf(activityAd.getId()));
                    MobclickAgent.onEvent(getContext(),"home_dialog_ad_click_count", map);
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra(
                            "webViewUrl", activityAd.getActivity_link()));
                } else {
                    // 没有配置
                    startActivity(new Intent(getContext(), com.ixlanex.brainmusic.DiscoverActivity.class));
                }
            } else {
                showAdDialog();
            }
        }
    }
}
