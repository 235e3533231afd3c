/*
 * Shows the user's collected brain-music play list from Realm, lets the user reorder, retime,
 * delete or pin entries, and mirrors the list into the bound music service. loadPlayList fills
 * collectListPlayList, which the adapter shares; reloadPlayList and addPlayListToService push each
 * entry's id and minutes over the AIDL interface. onResume binds the service: the first connection
 * pushes the list and starts it, and runnablePlayList then polls every 100 ms to refresh labels,
 * progress, disc and blended colour. Otto string events drive edit mode and reloads, and a share
 * flow posts the three-channel mix to the server before showing a share dialog or a blurred
 * poster.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CollectPlayListAdapter;
import com.ixlanex.brainmusic.adapter.PlayListShareModel;
import com.ixlanex.brainmusic.adapter.ShareCollectWayAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayListDeleteItem;
import com.ixlanex.brainmusic.model.ShareCollectPostModel;
import com.ixlanex.brainmusic.model.ShareCollectResultModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

import rx.Observer;

public class PlayListActivity extends BaseHandlerActivity implements OnStartDragListener, UMShareListener {
    @Bind(R.id.tv_title_finish)
    LinearLayout tvTitleFinish;
    @Bind(R.id.tv_toggle_collect)
    TextView tvToggleCollect;
    @Bind(R.id.tv_go_collect)
    LinearLayout tvGoCollect;
    @Bind(R.id.layout_title_right)
    LinearLayout layoutTitleRight;
    @Bind(R.id.tv_play_list)
    TextView tvPlayList;
    @Bind(R.id.tv_play_list_time)
    TextView tvPlayListTime;
    @Bind(R.id.tv_radio_duration_time_float)
    TextView tvRadioDurationTime;
    @Bind(R.id.img_play_list_play)
    ImageView imgPlayListPlay;
    @Bind(R.id.img_play_list_random)
    ImageView imgPlayListRandom;
    @Bind(R.id.rv_play_list)
    RecyclerView rvPlayList;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.layout_collect_root)
    RelativeLayout layoutCollectRoot;
    @Bind(R.id.layout_item_radio_cover_float)
    LinearLayout layoutItemRadioCoverFloat;
    @Bind(R.id.progress_radio_timer_float)
    ProgressBar progressRadioTimerFloat;
    @Bind(R.id.layout_board_float)
    RelativeLayout layoutBoardFloat;
    @Bind(R.id.img_full_list_edit_mode_delete)
    MyImageView imgFullListEditModeDelete;
    @Bind(R.id.tv_full_list_edit_mode_delete)
    TextView tvFullListEditModeDelete;
    @Bind(R.id.tv_full_list_set_top)
    TextView tvFullListSetTop;
    @Bind(R.id.layout_full_list_edit_mode)
    LinearLayout layoutFullListEditMode;
    @Bind(R.id.layout_music_brain_icon)
    LinearLayout layoutMusicBrainIcon;

    @Bind(R.id.layout_share_user)
    LinearLayout layoutShareUser;
    @Bind(R.id.layout_share_qrcode)
    LinearLayout layoutShareQrcode;
    @Bind(R.id.layout_share_view)
    RelativeLayout layoutShareView;
    @Bind(R.id.img_wechat)
    MyImageView imgWechat;
    @Bind(R.id.layout_shareWechat)
    LinearLayout layoutShareWechat;
    @Bind(R.id.img_wechat_friend)
    MyImageView imgWechatFriend;
    @Bind(R.id.layout_shareWechatMoment)
    LinearLayout layoutShareWechatMoment;
    @Bind(R.id.img_qq)
    MyImageView imgQq;
    @Bind(R.id.layout_shareQQ)
    LinearLayout layoutShareQQ;
    @Bind(R.id.img_qzone)
    MyImageView imgQzone;
    @Bind(R.id.layout_shareQzone)
    LinearLayout layoutShareQzone;
    @Bind(R.id.img_weibo)
    MyImageView imgWeibo;
    @Bind(R.id.layout_shareWeibo)
    LinearLayout layoutShareWeibo;
    @Bind(R.id.img_collect_share_close)
    MyImageView imgCollectShareClose;

    @Bind(R.id.layout_cover_bg)
    RelativeLayout layoutCoverBg;
    @Bind(R.id.triangle_view_play_list)
    TriangleView triangleViewPlayList;
    @Bind(R.id.layout_bottom_edit)
    RelativeLayout layoutEditMode;
    @Bind(R.id.layout_full_list_delete)
    LinearLayout layoutFullListDelete;
    @Bind(R.id.layout_full_list_set_top)
    LinearLayout layoutFullListSetTop;
    @Bind(R.id.layout_full_list_exit_edit)
    LinearLayout layoutFullListExitEdit;
    @Bind(R.id.layout_play_panel)
    RelativeLayout layoutPlayPanel;
    @Bind(R.id.img_disc_float)
    RotateAnimationImageView imgDiscFloat;

    @Bind(R.id.layout_share)//分享整体
    View layoutShare;
    @Bind(R.id.img_player1_1_share)
    MyImageView imgShare1;//图标1
    @Bind(R.id.img_player2_1_share)
    MyImageView imgShare2;//图标2
    @Bind(R.id.img_player3_1_share)
    MyImageView imgShare3;//图标3

    @Bind(R.id.layout_share_bg)
    RelativeLayout layoutShareBg;
    @Bind(R.id.tv_share_music_1)
    TextView tvShareMusic1;//文本描述1
    @Bind(R.id.tv_share_music_2)
    TextView tvShareMusic2;//文本描述2
    @Bind(R.id.tv_share_music_3)
    TextView tvShareMusic3;//文本描述3
    @Bind(R.id.img_share_user_icon)
    ImageView imgShareUserIcon;//用户头像
    @Bind(R.id.tv_share_user_name)
    TextView tvShareUserName;//用户名
    @Bind(R.id.img_share_qrcode)
    ImageView imgShareQrCode;//二维码
    @Bind(R.id.layout_close_share)
    LinearLayout layoutCloseShare;
    @Bind(R.id.blurring_view)
    ImageView mBlurringView;


    /**
     * Working copy of the play list. The adapter receives this same instance in initView, so each
     * clear, addAll or remove here needs a notify call before the list redraws. The list is
     * created without a Realm, but its elements come from a Realm query, so writing to them
     * requires a transaction, as reloadPlayList and onClickFullListExitEdit do.
     */
    private RealmList<BrainMusicCollect> collectListPlayList = new RealmList<>();
    private CollectPlayListAdapter adapter;
    /**
     * Also handed to the adapter in initView, so the adapter and the RecyclerView share one layout
     * manager.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Loaded in initView and saved on each toggle under the "play.list.random.mode" preference.
     */
    private boolean randomMode = false;
    /**
     * Runs the polling runnable. It is separate from the base class's message handling used for
     * the tip banner.
     */
    private Handler handler = new Handler();
    /**
     * Last overall play state seen by the poll. It is kept so the disc rotation is restarted only
     * when that state changes, not on every 100 ms tick.
     */
    private boolean isPlay = false;
    /**
     * Cached channel ids, together with isPlay1..isPlay3 below. All six are compared on each poll
     * and the colour is recomputed only if one of them differs. The ids start at -1 so the first
     * poll that reports any other id triggers a recompute.
     */
    private int playingId1 = -1;
    private int playingId2 = -1;
    private int playingId3 = -1;
    private boolean isPlay1;
    private boolean isPlay2;
    private boolean isPlay3;

    /**
     * Polling loop. It reschedules itself every 100 ms whether or not it did any work, and reads
     * the service only once hasInit is true. onPause removes it, and addPlayListToService or a
     * later service connection posts it again after 500 ms.
     */
    private Runnable runnablePlayList = new Runnable() {
        @Override
        public void run() {
            if (hasInit) {
                try {
                    // Sends the service's current play flag, list position and timer to the
                    // adapter on every tick, so the row of the playing entry can show live state.
                    adapter.setAnyPlay(serviceMusic.isBrainAnyPlay());
                    adapter.setPlayingInListPosition(serviceMusic.getPlayListPosition());
                    adapter.setPlayingTime(serviceMusic.getBrainTimerProgress(), serviceMusic.getBrainTimerDuration());
                    tvPlayList.setText(serviceMusic.getPlayingName());
                    // Shows the remaining time as duration minus progress. For example, duration
                    // 600 and progress 150 show 450, and the bar below gets 450 with a max of 600,
                    // so it empties as the timer advances.
                    tvPlayListTime.setText(Utils.getTimeString(serviceMusic.getBrainTimerDuration() - serviceMusic.getBrainTimerProgress()));
                    tvRadioDurationTime.setText(Utils.getTimeString(serviceMusic.getBrainTimerDuration()));
                    progressRadioTimerFloat.setProgress((int) (serviceMusic.getBrainTimerDuration() - serviceMusic.getBrainTimerProgress()));
                    progressRadioTimerFloat.setMax((int) (serviceMusic.getBrainTimerDuration()));
                    // The icon is set on every tick: the stop icon while anything plays, otherwise
                    // the play icon.
                    imgPlayListPlay.setImageResource(serviceMusic.isBrainAnyPlay() ? R.mipmap.icon_play_stop : R.mipmap.icon_play);
                    // Only on a change of the play flag: passes 3000 to rotate while playing and
                    // -1 otherwise, and makes the disc visible.
                    if (isPlay != serviceMusic.isBrainAnyPlay()) {
                        isPlay = serviceMusic.isBrainAnyPlay();
                        imgDiscFloat.rotate(serviceMusic.isBrainAnyPlay() ? 3000 : -1);
                        imgDiscFloat.setVisibility(View.VISIBLE);
                    }


                    // The blended colour costs three Realm queries, so it is recomputed only when
                    // a channel id or a channel play flag differs from the cached values.
                    // findFirst yields null for an id with no stored model, and that null is
                    // passed to FenroRenUtils.getColor unchanged.
                    if (playingId1 != serviceMusic.playingId(1) || playingId2 != serviceMusic.playingId(2) || playingId3 != serviceMusic.playingId(3)
                            || isPlay1 != serviceMusic.isPlay(1) || isPlay2 != serviceMusic.isPlay(2) || isPlay3 != serviceMusic.isPlay(3)) {
                        playingId1 = serviceMusic.playingId(1);
                        playingId2 = serviceMusic.playingId(2);
                        playingId3 = serviceMusic.playingId(3);
                        isPlay1 = serviceMusic.isPlay(1);
                        isPlay2 = serviceMusic.isPlay(2);
                        isPlay3 = serviceMusic.isPlay(3);
                        int color = FenroRenUtils.getColor(realm.where(MusicPlusBrainListModel.class).equalTo("id", playingId1).findFirst(),
                                realm.where(MusicPlusBrainListModel.class).equalTo("id", playingId2).findFirst(),
                                realm.where(MusicPlusBrainListModel.class).equalTo("id", playingId3).findFirst(),
                                serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3),
                                serviceMusic.getVolume(1), serviceMusic.getVolume(2), serviceMusic.getVolume(3)
                        );
                        // A ColorStateList with one empty state set matches every view state, so
                        // layoutCoverBg gets this tint whether it is pressed, enabled or neither.
                        ColorStateList cl = new ColorStateList(new int[][]{new int[0]}, new int[]{color});
                        ViewCompat.setBackgroundTintList(layoutCoverBg, cl);

                        triangleViewPlayList.setCenterColor(color);
                        // Each recompute resets all three triangle progresses to the midpoint 0.5
                        // together with the new centre colour.
                        triangleViewPlayList.setProgress1(0.5f);
                        triangleViewPlayList.setProgress2(0.5f);
                        triangleViewPlayList.setProgress3(0.5f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Placed outside the hasInit check, so the loop keeps running even before the first
            // service connection.
            handler.postDelayed(this, 100);
        }
    };


    /**
     * Attached to rvPlayList in initView. Drags start only from onStartDrag, because long-press
     * dragging is turned off.
     */
    private ItemTouchHelper mItemTouchHelperCollect;
    /**
     * Set on the first onServiceConnected and never reset in this class. It gates the polling work
     * and tells the first connection apart from reconnections after onResume.
     */
    private boolean hasInit = false;
    /**
     * Null until the service first connects. Every call on it is wrapped in a catch, so calls made
     * earlier (loadPlayList from initView, finish) fail quietly.
     */
    private AIDL_MUSIC2 serviceMusic;
    private ServiceConnection connectionMusic = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Wraps the raw binder in the AIDL proxy that all later calls in this activity use.
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);

            // The first connection pushes the local list into the service. addPlayListToService
            // then starts the list and posts the polling runnable itself.
            if(!hasInit){
                hasInit = true;
                addPlayListToService();
            }else{
                // Later connections come from the rebind in onResume after onPause unbound. They
                // only restart polling, without sending the list again.
                handler.postDelayed(runnablePlayList, 500);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Read once in onCreate and reused in initView to pick light or dark status bar icons.
     */
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView, so the layout inflates with the dark or day
        // attributes.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_play_list);
        // Fills every @Bind field and click handler; the fields are null until this returns.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_play_list_random)
    public void onClickRandomMode() {
        randomMode = !randomMode;
        BaseApplicationLike.getInstance().sp.edit().putBoolean("play.list.random.mode", randomMode).apply();
        Utils.showToast(this, randomMode ? R.string.str_toast_play_list_random_enable : R.string.str_toast_play_list_random_disable);
        imgPlayListRandom.setAlpha(randomMode ? 1 : 0.5f);
    }

    /**
     * Message code for hiding the tip banner. showTipsShort queues it, and handler(int) consumes
     * it.
     */
    private static final int MSG_HIDE_LOOP_TIPS = 322;

    @Override
    protected void handler(int what) {
        switch (what) {
            case MSG_HIDE_LOOP_TIPS:
                // A newer tip resets lastShowTips, so an older hide message arriving too soon is
                // ignored. Example: tips at t=0 and t=1500; the first message arrives at 2000 with
                // 500 ms elapsed and is skipped, and the second arrives at 3500 with 2000 ms
                // elapsed and hides the banner.
                if (System.currentTimeMillis() - lastShowTips < 1999)
                    break;
                invisibleView(tvTips, 300);
                // Slides the banner up by its own height over 300 ms, the reverse of the slide-in
                // in showTipsShort.
                Animation animation = new TranslateAnimation(0, 0,
                        0, -tvTips.getHeight());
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
                        // The banner is marked INVISIBLE only after the slide ends, so
                        // showTipsShort's visibility check sees it hidden and slides in the next
                        // tip.
                        tvTips.setVisibility(View.INVISIBLE);
                    }
                });
                tvTips.startAnimation(animation);
                break;
        }
    }

    @Override
    protected void initView() {
        randomMode = BaseApplicationLike.getInstance().sp.getBoolean("play.list.random.mode", false);
        imgPlayListRandom.setAlpha(randomMode ? 1 : 0.5f);

        StatusBarUtil.setTranslucent(this, 0);
        // Dark icons on a light bar in day mode, light icons in dark mode.
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        // The adapter gets the shared list and this activity as its OnStartDragListener, which is
        // how drag handles in rows reach onStartDrag.
        adapter = new CollectPlayListAdapter(this, collectListPlayList, this);
        ((SimpleItemAnimator) rvPlayList.getItemAnimator()).setSupportsChangeAnimations(false);
        layoutManager = new LinearLayoutManager(this);
        rvPlayList.setLayoutManager(layoutManager);
        rvPlayList.setAdapter(adapter);
        adapter.setLayoutManager(layoutManager);
        // 初始化Item拖拽回调
        SimpleItemTouchHelperCallback callbackCollect = new SimpleItemTouchHelperCallback(adapter);
        // With long-press dragging disabled, onStartDrag is the only way a drag begins.
        callbackCollect.setLongPressDragEnabled(false);
        mItemTouchHelperCollect = new ItemTouchHelper(callbackCollect);
        mItemTouchHelperCollect.attachToRecyclerView(rvPlayList);

        // Runs before the service is bound, so if the list is empty the exitBrainListMode call
        // inside fails and is caught.
        loadPlayList();
        // Registers the @Subscribe methods below on the Otto bus; onDestroy unregisters them.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        // The bus registration from initView is removed here, so events posted after destroy no
        // longer reach this activity.
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @Override
    public void finish() {
        try {
            serviceMusic.exitBrainListMode();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @OnClick({R.id.tv_title_finish, R.id.layout_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_finish:
                finish();
                break;
        }
    }


    /**
     * Rebuilds the local list from Realm: entries with state 0 and isRealCheck true, ordered by
     * playListindexFloat ascending. It does not push anything to the service; callers use
     * reloadPlayList for that.
     */
    public void loadPlayList() {
        RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class)
                .equalTo("state", 0)
                .equalTo("isRealCheck", true)
                .findAllSorted("playListindexFloat", Sort.ASCENDING);
        // With no matching entries, the service is told to leave list mode, and the list is
        // emptied and redrawn.
        if (results.isEmpty()) {
            try {
                serviceMusic.exitBrainListMode();
            } catch (Exception e) {
                e.printStackTrace();
            }
            collectListPlayList.clear();
            adapter.notifyDataSetChanged();
        } else {
            collectListPlayList.clear();
            // subList over the full range copies every result into the working list.
            collectListPlayList.addAll(results.subList(0, results.size()));
            // Entries whose file is missing are dropped before the minutes are copied, so the
            // temporary minutes exist only for entries that are kept.
            removeNotExist();
            for (BrainMusicCollect brainMusicCollect : collectListPlayList) {
                // Edits in edit mode go to the temporary minute; onClickFullListExitEdit copies it
                // back to the saved minute.
                brainMusicCollect.setPlayListMinuteTemp(brainMusicCollect.getPlayListMinute());
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the first entry whose file is missing, then starts over from index 0 by recursion.
     * Example: [A present, B missing, C missing] removes B, restarts, removes C (now at index 1),
     * restarts, and finds nothing more. The recursion depth equals the number of removed entries.
     */
    private void removeNotExist() {
        for (int i = 0; i < collectListPlayList.size(); i++) {
            if (!collectListPlayList.get(i).isFileExist()) {
                collectListPlayList.remove(i);
                removeNotExist();
                break;
            }
        }
    }

    @Subscribe
    public void subString(String value) {
        switch (value) {
            case "startBrainPlayListEditMode":
                setCollectListDragMode(true);
                break;
            // The delete and pin buttons are enabled together at full alpha when a selection
            // exists, and disabled together at half alpha when none does.
            case "PlayListHasSelectTop":
                layoutFullListDelete.setAlpha(1);
                layoutFullListDelete.setClickable(true);
                layoutFullListSetTop.setAlpha(1);
                layoutFullListSetTop.setClickable(true);
                break;
            case "PlayListNoSelectTop":
                layoutFullListDelete.setAlpha(0.5f);
                layoutFullListDelete.setClickable(false);
                layoutFullListSetTop.setAlpha(0.5f);
                layoutFullListSetTop.setClickable(false);
                break;
            case "playListItemSetTop":
                // Pushes the current local order to the service after an entry was pinned.
                reloadPlayList();
                break;
            case "collectAdapterNotifyDataSetChanged":
                // Reloads from Realm first, so the service receives the freshly queried order and
                // minutes.
                loadPlayList();
                reloadPlayList();
                break;
        }
    }

    @OnClick(R.id.layout_full_list_set_top)
    public void onPlayListSetTop() {
        adapter.saveTopSelect();
        Utils.showToast(this, R.string.str_success);
    }

    @OnClick(R.id.layout_full_list_delete)
    public void onClickDeleteSelect() {
        adapter.deleteSelect();
        Utils.showToast(this, R.string.str_success);
    }

    @Subscribe
    public void subDeleteItem(final PlayListDeleteItem deleteItem) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).equalTo("id", deleteItem.getId()).findAll();
                if (results.size() > 0) {
                    // Only the first match is unchecked. loadPlayList requires isRealCheck true,
                    // so the entry stays out of later loads.
                    results.first().setRealCheck(false);
                    realm.insertOrUpdate(results);
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs after the background write commits. It removes the first local entry with
                // the same id, if there is one.
                for (int i = 0; i < collectListPlayList.size(); i++) {
                    if (collectListPlayList.get(i).getId() == deleteItem.getId()) {
                        adapter.notifyItemRemoved(i);
                        collectListPlayList.remove(i);
                        break;
                    }
                }
                // A full refresh follows the single-item notification, and reloadPlayList sends
                // the remaining entries to the service.
                adapter.notifyDataSetChanged();
                reloadPlayList();
            }
        });


    }

    /**
     * Switches edit mode on the adapter and in the layout. Entering hides the title controls and
     * play panel and grows the bottom edit strip. Leaving shows them again, pushes the edited list
     * to the service and shrinks the strip.
     */
    private void setCollectListDragMode(boolean isDrag) {
        adapter.setEditMode(isDrag);
        if (isDrag) {
            tvTitleFinish.setVisibility(View.INVISIBLE);
            layoutPlayPanel.setVisibility(View.GONE);
            layoutTitleRight.setVisibility(View.INVISIBLE);
            // One LayoutParams object is reused on every animation frame; only its height changes.
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            // The animated values are read back only in the update listener. "degree" is just the
            // key used with getAnimatedValue, and it runs from 0 to the dimen98px size.
            PropertyValuesHolder mPropertyValuesHolderScaleX =
                    PropertyValuesHolder.ofInt("degree",
                            0, getResources().getDimensionPixelOffset(R.dimen.dimen98px));
            ValueAnimator mAnimator = ValueAnimator.
                    ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
            mAnimator.addUpdateListener(animation -> {
                int height = (int) animation.getAnimatedValue("degree");
                lp.height = height;
                // Pinned to the parent's bottom, so the strip grows upward from the screen edge as
                // its height increases.
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutEditMode.setLayoutParams(lp);
            });
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(500);
            mAnimator.setTarget(layoutEditMode);
            mAnimator.start();
        } else {
            layoutTitleRight.setVisibility(View.VISIBLE);
            tvTitleFinish.setVisibility(View.VISIBLE);
            layoutPlayPanel.setVisibility(View.VISIBLE);
            // Pushed to the service before the strip starts collapsing, so any reordering made
            // during edit mode takes effect right away.
            reloadPlayList();
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            PropertyValuesHolder mPropertyValuesHolderScaleX =
                    PropertyValuesHolder.ofInt("degree",
                            getResources().getDimensionPixelOffset(R.dimen.dimen98px), 0);
            ValueAnimator mAnimator = ValueAnimator.
                    ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
            mAnimator.addUpdateListener(animation -> {
                int height = (int) animation.getAnimatedValue("degree");
                lp.height = height;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutEditMode.setLayoutParams(lp);
            });
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setDuration(500);
            mAnimator.setTarget(layoutEditMode);
            mAnimator.start();
        }
    }

    @OnClick(R.id.layout_full_list_exit_edit)
    void onClickFullListExitEdit() {
        realm.beginTransaction();
        for (BrainMusicCollect collect : collectListPlayList) {
            // Only positive temporary minutes are copied. For example, temp 0 with a saved 20
            // keeps 20, and temp 15 replaces it with 15.
            if (collect.getPlayListMinuteTemp() > 0)
                collect.setPlayListMinute(collect.getPlayListMinuteTemp());
            realm.insertOrUpdate(collect);
        }
        realm.commitTransaction();
        // Leaving edit mode calls reloadPlayList, so the service receives the minutes just saved.
        setCollectListDragMode(false);
        Utils.showToast(this, R.string.str_success);
    }

    private void reloadPlayList() {
        // The writes of default minutes in the loop need a Realm transaction, because the entries
        // are Realm objects.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    // Clearing first makes the service list match the local order exactly instead
                    // of appending to old entries.
                    serviceMusic.justClearPlayList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < collectListPlayList.size(); i++) {
                    // A minute of 0 is replaced with 10 and saved, so an entry stored with 0 is
                    // both saved and sent as 10.
                    if (collectListPlayList.get(i).getPlayListMinute() == 0)
                        collectListPlayList.get(i).setPlayListMinute(10);
                    // Each entry is sent inside its own catch, so one failed call does not stop
                    // the others from being added.
                    try {
                        serviceMusic.addToPlayList(collectListPlayList.get(i).getId(), collectListPlayList.get(i).getPlayListMinute());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    // Applies the rebuilt list on the service side after all entries are added.
                    serviceMusic.commitPlayListEdit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs once, on the first service connection. It appends the local list without clearing, then
     * schedules a pause and, 500 ms later, the start of the list.
     */
    private void addPlayListToService() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (int i = 0; i < collectListPlayList.size(); i++) {
                    // Applies the same default of 10 for a minute of 0 as reloadPlayList, writing
                    // it to Realm inside this transaction.
                    if (collectListPlayList.get(i).getPlayListMinute() == 0)
                        collectListPlayList.get(i).setPlayListMinute(10);
                    try {
                        serviceMusic.addToPlayList(collectListPlayList.get(i).getId(), collectListPlayList.get(i).getPlayListMinute());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Scheduled with delay 0 through Utils.delayLoad, so pauseAll runs as its own step
                // after the entries are added.
                Utils.delayLoad(0l, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        try {
                            serviceMusic.pauseAll();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // After 500 it stops polling, calls startPlayList(false), rebuilds the service
                // list through reloadPlayList (clear and re-add), and posts the poll again 500 ms
                // later.
                Utils.delayLoad(500, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        handler.removeCallbacks(runnablePlayList);
                        try {
                            serviceMusic.startPlayList(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        reloadPlayList();
                        handler.postDelayed(runnablePlayList, 500);
                    }
                });
            }
        });
    }

    /**
     * Time of the latest tip. handler(int) compares it with the current time to skip hide messages
     * queued by earlier tips.
     */
    long lastShowTips;

    /**
     * Shows a tip for about two seconds. Calls that come quickly one after another replace the
     * text and extend the display, without a new slide-in.
     */
    private void showTipsShort(String tips) {
        lastShowTips = System.currentTimeMillis();
        // Slides in only when hidden. If the banner is already visible, clearAnimation stops any
        // running slide, so the new text shows in place.
        if (tvTips.getVisibility() != View.VISIBLE) {
            tvTips.setVisibility(View.VISIBLE);

            Animation animation = new TranslateAnimation(0, 0,
                    -tvTips.getHeight(), 0);
            animation.setDuration(300);
            tvTips.startAnimation(animation);
        } else {
            tvTips.clearAnimation();
        }
        tvTips.setText(tips);
        // Queues the hide message through the base class with 2000, matching the 1999 ms window
        // checked in handler(int).
        handle(MSG_HIDE_LOOP_TIPS, 2000);
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int holderType) {
        switch (holderType) {
            case 848:
                mItemTouchHelperCollect.startDrag(viewHolder);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent bindIntent = new Intent(this, MusicPlusBrainService.class);
        bindService(bindIntent, connectionMusic, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onPause() {
        // Polling is removed before unbinding, so no tick runs against a service this activity no
        // longer holds. An unbind without a binding throws, which the catch prints.
        handler.removeCallbacks(runnablePlayList);
        try {
            unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @OnClick(R.id.img_play_list_play)
    public void onClickListPlayControl() {
        try {
            serviceMusic.brainPlayOrPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.layout_title_right)
    public void onClickEditList() {
        setCollectListDragMode(true);
    }

    @Subscribe
    public void shareCollect(PlayListShareModel shareModel) {
        if (shareModel != null) {
            int color1 = Color.parseColor(shareModel.getCollect().getModels().get(0).getColor_music_plus());
            int color2 = Color.parseColor(shareModel.getCollect().getModels().get(1).getColor_music_plus());
            int color3 = Color.parseColor(shareModel.getCollect().getModels().get(2).getColor_music_plus());
            // If no channel plays, all three count as playing with their stored volumes; otherwise
            // silent channels get volume 0. Example: only channel 1 playing gives flags (true,
            // false, false) and volumes (v1, 0, 0). Nothing playing gives all true and (v1, v2,
            // v3).
            boolean needOverridePlayState = !shareModel.getCollect().isPlay1() && !shareModel.getCollect().isPlay2() && !shareModel.getCollect().isPlay3();

            int color = ColorUtils.countColor(
                    color1,
                    color2,
                    color3,
                    needOverridePlayState || shareModel.getCollect().isPlay1(),
                    needOverridePlayState || shareModel.getCollect().isPlay2(),
                    needOverridePlayState || shareModel.getCollect().isPlay3(),
                    !needOverridePlayState && !shareModel.getCollect().isPlay1() ? 0 : shareModel.getCollect().getVolume1(),
                    !needOverridePlayState && !shareModel.getCollect().isPlay2() ? 0 : shareModel.getCollect().getVolume2(),
                    !needOverridePlayState && !shareModel.getCollect().isPlay3() ? 0 : shareModel.getCollect().getVolume3());
            // The request itself sends the stored volumes unchanged; the zeroing above affects
            // only the colour.
            getShareData(shareModel.getCollect().getCollectDesc(), shareModel.getCollect().getModels().get(0), shareModel.getCollect().getModels().get(1), shareModel.getCollect().getModels().get(2), shareModel.getCollect().getVolume1(), shareModel.getCollect().getVolume2(), shareModel.getCollect().getVolume3(), color);
        }
    }

    /**
     * Posts the mix to the share endpoint while a loading dialog shows. On a valid reply it opens
     * the share dialog with the same models, volumes and colour.
     */
    private void getShareData(String name, final MusicPlusBrainListModel mode1,
                              final MusicPlusBrainListModel mode2,
                              final MusicPlusBrainListModel mode3,
                              final float playerVolume1, final float playerVolume2, final float playerVolume3, final int color) {
        showLoadingDialog();
        // The endpoint is the release server base plus "music/share".
        String url = FenroRenConfig.getReleaseServer(this) + "music/share";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        List<ShareCollectPostModel> collectShareList = new ArrayList<>();
        collectShareList.add(new ShareCollectPostModel(mode1.getId(), mode1.getColor_music_plus(), mode1.getTrueMusicUrl(),
                mode1.getResurl(), mode1.getMusicdesc(), playerVolume1, mode1.getSpeed()));
        collectShareList.add(new ShareCollectPostModel(mode2.getId(), mode2.getColor_music_plus(), mode2.getTrueMusicUrl(),
                mode2.getResurl(), mode2.getMusicdesc(), playerVolume2, mode2.getSpeed()));
        collectShareList.add(new ShareCollectPostModel(mode3.getId(), mode3.getColor_music_plus(), mode3.getTrueMusicUrl(),
                mode3.getResurl(), mode3.getMusicdesc(), playerVolume3, mode3.getSpeed()));
        // The three channels go as one JSON array, in channel order.
        content.put("share_music_list", JSON.toJSONString(collectShareList));//用户创建的脑磁版数据
        // The mask drops the alpha byte; for example 0xFF3366CC becomes "#3366CC".
        content.put("share_music_color", String.format("#%06X", (0xFFFFFF & color)));
        content.put("share_title", name);
        header.put("ver", "1");

        // The loading dialog is dismissed in each callback, so it closes on success, failure and
        // completion alike.
        HttpUtils.postFormDataAndSig(this, url, content, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                dismissLoadingDialog();
                // Only status 1 continues. Other statuses, a null model or a null link end here
                // without any message from this method.
                if (1 == jsonResult.getStatus()) {
                    // The data is serialized and parsed again to turn the generic payload into a
                    // typed ShareCollectResultModel.
                    final ShareCollectResultModel resultModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ShareCollectResultModel.class);
                    if (resultModel != null) {
                        // The link arrives as a JSON string nested in share_info, so it is parsed
                        // separately and stored back on the model.
                        ShareCollectResultModel.LinkModel linkModel = JSON.parseObject(resultModel.getShare_info().getLink(), ShareCollectResultModel.LinkModel.class);
                        if (linkModel != null) {
                            resultModel.getShare_info().setLinkModel(linkModel);
                            // The activity is passed as the share listener, so results come back
                            // to onResult and onError below.
                            shareWeb(PlayListActivity.this, resultModel, mode1, mode2, mode3, playerVolume1, playerVolume2, playerVolume3, color);
                        }
                    }
                }
            }
        });
    }


    /**
     * Opens a bottom dialog with a four-column grid of share targets. A tap builds a web card from
     * the server reply (short link, title, thumbnail, description) and sends it to the chosen
     * target.
     */
    public void shareWeb(UMShareListener listener, final ShareCollectResultModel resultModel, final MusicPlusBrainListModel mode1,
                         final MusicPlusBrainListModel mode2,
                         final MusicPlusBrainListModel mode3, final float playerVolume1, final float playerVolume2, final float playerVolume3, final int color) {
        View v = View.inflate(this, R.layout.dialog_share, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView rvShare = (RecyclerView) v.findViewById(R.id.rv_menu);
        ShareCollectWayAdapter adapter = new ShareCollectWayAdapter(this);
        // Vertical scrolling is turned off, so the grid lays out all its items without scrolling
        // inside the dialog.
        GridLayoutManager menuManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvShare.setLayoutManager(menuManager);
        rvShare.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShareCollectWayAdapter.OnItemClickListener() {
            @Override
            public void onClick(int shareWay) {
                UMImage thumb = new UMImage(PlayListActivity.this, resultModel.getShare_info().getImgUrl());
                UMWeb music = new UMWeb(resultModel.getShare_info().getLinkModel().getShort_url());
                music.setTitle(resultModel.getShare_info().getTitle());
                music.setThumb(thumb);
                music.setDescription(resultModel.getShare_info().getDesc());
                // Codes 1 to 5 map to the SHARE_MEDIA targets WEIXIN, WEIXIN_CIRCLE, SINA, QQ and
                // QZONE in that order.
                switch (shareWay) {
                    case 1:
                        shareWeb(PlayListActivity.this, SHARE_MEDIA.WEIXIN, music, listener);
                        break;
                    case 2:
                        shareWeb(PlayListActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, music, listener);
                        break;
                    case 3:
                        shareWeb(PlayListActivity.this, SHARE_MEDIA.SINA, music, listener);
                        break;
                    case 4:
                        shareWeb(PlayListActivity.this, SHARE_MEDIA.QQ, music, listener);
                        break;
                    case 5:
                        shareWeb(PlayListActivity.this, SHARE_MEDIA.QZONE, music, listener);
                        break;
                    case 7:
                        // Code 7 hands the title and short link, joined by a newline, to the
                        // system share.
                        String textUrl = resultModel.getShare_info().getLinkModel().getShort_url();
                        String shareTitle = resultModel.getShare_info().getTitle();
                        Utils.shareBySystemWay(PlayListActivity.this, shareTitle + "\n" + textUrl);
                        break;
                    case 8:
                        // Code 8 shows the in-page poster with a blurred backdrop instead of
                        // sending anything.
                        showShare(mode1, mode2, mode3, playerVolume1, playerVolume2, playerVolume3, color, true, resultModel);
                        break;
                    default:
                        // Any other code returns before the dismiss below, so the dialog stays
                        // open.
                        return;
                }
                loadingDialog.dismiss();
            }
        });
        loadingDialog.setCanceledOnTouchOutside(true);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width; together with BOTTOM gravity it sits
        // across the screen bottom.
        lp.width = display.getWidth();
        loadingDialog.getWindow().setAttributes(lp);
        loadingDialog.show();
    }

    /**
     * Sends one web card to one target through ShareAction and reports back to the given listener.
     */
    private static void shareWeb(Activity activity, SHARE_MEDIA media, UMWeb web, UMShareListener listener) {
        new ShareAction(activity)
                .setPlatform(media)
                .withMedia(web)
                .setCallback(listener).share();
    }

    /**
     * Fills and shows the share poster: three tinted channel icons with captions, a QR code of the
     * short link and, when present, the sharer's avatar and name. If any of the three models is
     * null, nothing happens.
     */
    private void showShare(final MusicPlusBrainListModel mode1,
                           final MusicPlusBrainListModel mode2,
                           final MusicPlusBrainListModel mode3, final float playerVolume1, final float playerVolume2, final float playerVolume3, final int color,
                           final boolean needShowBlur, final ShareCollectResultModel resultModel) {
        if (mode1 == null || mode2 == null || mode3 == null)
            return;
        // The poster is set INVISIBLE first, so showView starts from a hidden view.
        layoutShare.setVisibility(View.INVISIBLE);
        showView(layoutShare, 500);
        if (needShowBlur)
            showBlur();

        // Each icon shows the failure image until its load finishes, is requested at 60 by 60 and
        // is tinted white.
        Glide.with(this)
                .load(mode1.getResurlTrue())
                .apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare1);
        imgShare1.setColorFilter(Color.WHITE);

        Glide.with(this)
                .load(mode2.getResurlTrue())
                .apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare2);
        imgShare2.setColorFilter(Color.WHITE);

        Glide.with(this)
                .load(mode3.getResurlTrue())
                .apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare3);
        imgShare3.setColorFilter(Color.WHITE);
        tvShareMusic1.setText(mode1.getMusicdesc());
        tvShareMusic2.setText(mode2.getMusicdesc());
        tvShareMusic3.setText(mode3.getMusicdesc());

        // The QR bitmap is 400 by 400 and encodes the short link that the web card also uses.
        Bitmap bitmap = CodeUtils.createImage(resultModel.getShare_info().getLinkModel().getShort_url(), 400, 400, null);
        imgShareQrCode.setImageBitmap(bitmap);

        if (resultModel.getShare_user_info() != null) {
            Glide.with(this)
                    .load(resultModel.getShare_user_info().getAvatar())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(this)).override(60, 60))
                    .into(imgShareUserIcon);
            tvShareUserName.setText("by " + resultModel.getShare_user_info().getName());
        } else {
            // Without user info, the name and avatar are cleared, so values from an earlier share
            // do not remain.
            tvShareUserName.setText("");
            imgShareUserIcon.setImageResource(R.color.transparent);
        }

        // The close listener is replaced on each call. It hides the poster right away and fades
        // the blur out.
        layoutCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShare.setVisibility(View.GONE);
                hideBlur();
            }
        });
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showTipsShort(getStringRes(R.string.str_share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showTipsShort(getStringRes(R.string.str_share_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }


    /**
     * Captures layoutCollectRoot asynchronously with blur radius 25 and sampling 25 into the
     * overlay, then fades the overlay in over 500 ms.
     */
    private void showBlur() {
        //设置虚化效果
        Blurry.with(this).radius(25).sampling(25).async().capture(layoutCollectRoot).into(mBlurringView);
        //0-1的蒙版透明度
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0, 1);
        alpha.setDuration(500);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
    }

    /**
     * Fades the overlay out over 500 ms and makes it unclickable. The overlay stays in the layout
     * at alpha 0.
     */
    private void hideBlur() {
        //1-0的蒙版透明度
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1, 0);
        alpha.setDuration(500);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

}
