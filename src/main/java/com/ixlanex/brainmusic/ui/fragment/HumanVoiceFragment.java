/*
 * Shows a paged, category-filtered list of voice tracks and drives their playback through a bound
 * music service. Binding the service triggers the first list request and restores the saved loop
 * mode. Each server page is written into Realm asynchronously and then re-read by id into the
 * shared humanList that backs the adapter. A 500 ms handler loop polls the service for timer,
 * progress and playing id, which keeps the circular seek bar, labels and the current model in
 * step. Otto events from adapters and other screens select tracks, toggle edit mode, reload the
 * list or open the share-unlock dialog, and that dialog can lead to a purchase request.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.model.ToastModel;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.GlideCircleTransform;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.RoundedTransform;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.CircularSeekBar;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.MyRelativeLayout;
import com.priteza.fenroren.library.view.RotateImageView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.fenroren.library.view.snow.SnowView;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.HumanTagAdapter;
import com.ixlanex.brainmusic.adapter.HumanVoiceRecyclerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.FuncBuyResult;
import com.ixlanex.brainmusic.model.HumanGoUnlock;
import com.ixlanex.brainmusic.model.HumanListDataRaw;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanRaw;
import com.ixlanex.brainmusic.model.HumanShareContent;
import com.ixlanex.brainmusic.model.HumanShareModel;
import com.ixlanex.brainmusic.model.HumanStudyModel;
import com.ixlanex.brainmusic.model.HumanTagModel;
import com.ixlanex.brainmusic.model.HumanUnlock;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.ui.activity.LikeHumanVoiceActivity;
import com.ixlanex.brainmusic.ui.activity.NewVipJoinActivity;
import com.ixlanex.brainmusic.ui.activity.RechargeActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zyyoona7.lib.EasyPopup;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;

import rx.Observer;

/**
 * Implements OnStartDragListener so the adapter can pass a long-pressed row to mItemTouchHelper.
 * All fields here are read and written from view callbacks, bus subscribers, handler runnables and
 * async Realm success callbacks, and none of them is synchronized.
 */
public class HumanVoiceFragment extends BaseHandlerFragment implements OnStartDragListener {
    /**
     * Loop modes. onClickLoop cycles them in the order SINGLE_PLAY(2) → SINGLE_LOOP(1) →
     * LIST_LOOP(3) → LIST_RANDOM(4) → SINGLE_PLAY. switchLoopState maps each one to a service
     * loop-type string and an icon.
     */
    private static final int LOOP_STATE_SINGLE_LOOP = 1;
    private static final int LOOP_STATE_SINGLE_PLAY = 2;
    private static final int LOOP_STATE_LIST_LOOP = 3;
    private static final int LOOP_STATE_LIST_RANDOM = 4;
    private static final int SHOW_TIPS = 156;
    /**
     * Starts at LOOP_STATE_SINGLE_PLAY and is overwritten from the "humanLoopState" preference
     * once the service connects. Any value outside 1–4 matches no case in switchLoopState or
     * onClickLoop.
     */
    private int nowLoopState = 2;
    /**
     * Timer states. The value itself is passed to setTimerHuman and formatted into the tip string.
     * checkPlayState compares the service's getHumanTimerDuration against these same constants to
     * pick the timer icon.
     */
    private static final int TIMER_STATE_OFF = 0;
    private static final int TIMER_STATE_30 = 30;
    private static final int TIMER_STATE_60 = 60;
    private static final int TIMER_STATE_120 = 120;
    /**
     * Cycled by onClickTimer. checkPlayState sets it back to OFF when the service reports a
     * finished timer.
     */
    private int timerState = TIMER_STATE_OFF;

    /**
     * ButterKnife injects these views from fragment_human_voice. They can only be touched while
     * the view exists, which is why the async callbacks below check getView() before they use
     * them.
     */
    @Bind(R.id.circle_seekbar)
    CircularSeekBar circleSeekbar;
    @Bind(R.id.img_timer)
    IconTextView imgTimer;
    @Bind(R.id.img_repeat)
    IconTextView imgRepeat;
    @Bind(R.id.img_traingle_first)
    MyImageView imgTraingleFirst;
    @Bind(R.id.img_traingle_second)
    MyImageView imgTraingleSecond;
    @Bind(R.id.id_round_img)
    ImageView idRoundImg;
    @Bind(R.id.img_star)
    RotateImageView imgStar;
    @Bind(R.id.refresh_grid)
    StressRefreshLayout refreshGrid;
    @Bind(R.id.img_menu_right)
    MyImageView imgMenuRight;
    @Bind(R.id.tv_human_progress)
    TextView tvProgress;
    @Bind(R.id.layout_music_brain_root)
    RelativeLayout layoutMusicBrainRoot;
    @Bind(R.id.rv_tags)
    RecyclerView rvTags;
    @Bind(R.id.snow_view)
    SnowView snowView;
    @Bind(R.id.tv_timer)
    TextView nowTime;
    @Bind(R.id.rv_music_list)
    MyRecyclerView rvMusicList;
    @Bind(R.id.tv_human_desc)
    TextView tvHumanDesc;
    @Bind(R.id.img_edit_mode_delete)
    MyImageView imgEditModeDelete;
    @Bind(R.id.tv_edit_mode_delete)
    TextView tvEditModeDelete;
    @Bind(R.id.layout_exit_edit)
    LinearLayout layoutExitEdit;
    @Bind(R.id.tv_empty_view_add_new)
    TextView tvEmptyViewAddNew;
    @Bind(R.id.layout_empty_view)
    LinearLayout layoutEmptyView;
    @Bind(R.id.layout_recycle)
    LinearLayout layoutRecycle;
    @Bind(R.id.layout_delete)
    LinearLayout layoutDelete;
    @Bind(R.id.layout_edit_mode)
    LinearLayout layoutEditMode;
    @Bind(R.id.img_menu_left)
    ImageView imgMenuLeft;
    @Bind(R.id.img_volume_close)
    ImageView imgVolumeClose;
    @Bind(R.id.layout_volume_close)
    LinearLayout layoutVolumeClose;
    @Bind(R.id.img_wave)
    MyImageView imgWave;
    @Bind(R.id.layout_board)
    LinearLayout layoutBoard;
    @Bind(R.id.layout_wave)
    MyRelativeLayout layoutWave;
    @Bind(R.id.img_play)
    MyImageView imgPlay;
    @Bind(R.id.layout_human_list)
    RelativeLayout layoutHumanList;
    @Bind(R.id.layout_img_menu_right_2)
    RelativeLayout layoutImgMenuRight;

    /**
     * Remote interface to MusicPlusBrainService. It stays null until onServiceConnected runs, so
     * most calls on it sit inside try/catch blocks that also absorb a NullPointerException.
     */
    private AIDL_MUSIC2 serviceMusic;
    /**
     * Track shown in the header. It is set by subHumanModel, subHumanModelForce, the poll
     * runnable, getCurrentMusic and queryList. While it is null, onClickPlay picks a track itself
     * and getCurrentMusic is allowed to fetch the playing one.
     */
    private HumanListModel model;
    private int lastId;
    /**
     * Backing list of the tag strip. Each fill site adds the Realm tags sorted by category_index
     * only while this list is still empty, so the strip is filled once.
     */
    private RealmList<HumanTagModel> tagModels = new RealmList<>();
    /**
     * The same list instance is handed to the adapter in initView and again on TOGGLE_SERVER. The
     * list content changes by clear/addAll followed by notifyDataSetChanged, never by swapping in
     * another list.
     */
    private RealmList<HumanListModel> humanList;
    /**
     * Created once in loadMusic on the first load and used by onStartDrag to begin a drag.
     */
    private ItemTouchHelper mItemTouchHelper;
    private HumanVoiceRecyclerAdapter adapter;
    private HumanTagAdapter tagAdapter;
    /**
     * Opened when the fragment instance is constructed and closed in onDestroy. Async transactions
     * run on their own Realm, and their OnSuccess callbacks then query this instance.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * True for the normal list, where the delete button deletes selected rows. False while the
     * recycle view shows state-1 rows and the same button restores them.
     */
    private boolean isDeleteMode = true;
    /**
     * Makes loadMusic attach the ItemTouchHelper a single time.
     */
    private boolean firstLoad = true;
    /**
     * Limits the auto-scroll to the playing row to one run for the lifetime of the fragment
     * instance.
     */
    private boolean hasInitListPosition = false;
    /**
     * Posted by loadMusic 500 ms after a track is shown. On its first run it scrolls the list to
     * the row whose id equals the service's playing id.
     */
    private Runnable runnableJumpPosition = new Runnable() {
        @Override
        public void run() {
            // The runnable can fire after the view is destroyed, because onDestroyView removes
            // only the poll runnable.
            if (getView() == null)
                return;
            if (!hasInitListPosition) {
                hasInitListPosition = true;
                try {
                    int playingId = serviceMusic.playingId(4);
                    // Scrolls to each row that matches. Because ids are expected to be unique,
                    // this amounts to one scroll.
                    if (humanList.size() > 0) {
                        for (int i = 0; i < humanList.size(); i++) {
                            if (humanList.get(i).getId() == playingId) {
                                rvMusicList.smoothScrollToPosition(i);
                            }
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Plain factory with no arguments. The category and the optional voice id are read from the
     * host activity's intent in initView.
     */
    public static HumanVoiceFragment newInstance() {
        HumanVoiceFragment fragment = new HumanVoiceFragment();
        return fragment;
    }

    /**
     * Connection for the bindService call in initView. The list request and the restoration of the
     * loop mode wait for it because both need serviceMusic.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // From this point, service calls go across the AIDL binder and can throw
            // RemoteException.
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            // Loads the first page for the category_id that initView took from the intent.
            getList();
            nowLoopState = BaseApplicationLike.getInstance().sp.getInt("humanLoopState", nowLoopState);
            // isToggle is false, so no tip is shown. The loop type is still pushed to the service
            // and saved back to preferences.
            switchLoopState(false);
        }

        // Does nothing, so serviceMusic keeps the old binder reference after a disconnect.
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Advances the sleep timer OFF → 30 → 60 → 120 → OFF and swaps the icon glyph to match. For
     * example, a tap while the state is 60 sets it to 120, sends 120 to the service and shows the
     * set-timer tip formatted with 120.
     */
    @OnClick(R.id.img_timer)
    void onClickTimer() {
        switch (timerState) {
            case TIMER_STATE_OFF:
                timerState = TIMER_STATE_30;
                imgTimer.setText(Html.fromHtml("&#xe634;"));
                break;
            case TIMER_STATE_30:
                timerState = TIMER_STATE_60;
                imgTimer.setText(Html.fromHtml("&#xe633;"));
                break;
            case TIMER_STATE_60:
                timerState = TIMER_STATE_120;
                imgTimer.setText(Html.fromHtml("&#xe637;"));
                break;
            case TIMER_STATE_120:
                timerState = TIMER_STATE_OFF;
                imgTimer.setText(Html.fromHtml("&#xe635;"));
                break;
        }
        setTimerTime();
    }

    /**
     * Sends the current timerState to the service and shows a tip. A failed remote call is only
     * printed, and the tip is shown anyway.
     */
    private void setTimerTime() {
        try {
            serviceMusic.setTimerHuman(timerState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timerState == TIMER_STATE_OFF) {
            showTipsShort(getStringRes(R.string.str_human_close_timer));
        } else {
            // The timer value is passed as the format argument of str_human_set_timer, so the
            // string resource must contain a matching placeholder.
            showTipsShort(getStringRes(R.string.str_human_set_timer, timerState));
        }
    }

    /**
     * Moves nowLoopState one step along the cycle described at the constants, then applies and
     * saves it with a tip.
     */
    @OnClick(R.id.img_repeat)
    void onClickLoop() {
        switch (nowLoopState) {
            case LOOP_STATE_SINGLE_LOOP:
                nowLoopState = LOOP_STATE_LIST_LOOP;
                break;
            case LOOP_STATE_SINGLE_PLAY:
                nowLoopState = LOOP_STATE_SINGLE_LOOP;
                break;
            case LOOP_STATE_LIST_LOOP:
                nowLoopState = LOOP_STATE_LIST_RANDOM;
                break;
            case LOOP_STATE_LIST_RANDOM:
                nowLoopState = LOOP_STATE_SINGLE_PLAY;
                break;
        }
        switchLoopState(true);
    }

    /**
     * Applies nowLoopState. It sends the matching loop-type string ("HumanLoopSingle",
     * "HumanLoopDisable", "HumanLoopList" or "HumanRandom") to the service, sets the repeat icon
     * and saves the state. Each remote call is in its own try so that the icon still updates when
     * the service is missing.
     */
    private void switchLoopState(boolean isToggle) {
        switch (nowLoopState) {
            case LOOP_STATE_SINGLE_LOOP:
                imgRepeat.setText(Html.fromHtml("&#xe63c;"));
                try {
                    serviceMusic.setHumanLoopType("HumanLoopSingle");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case LOOP_STATE_SINGLE_PLAY:
                try {
                    serviceMusic.setHumanLoopType("HumanLoopDisable");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imgRepeat.setText(Html.fromHtml("&#xe63b;"));
                break;
            case LOOP_STATE_LIST_LOOP:
                try {
                    serviceMusic.setHumanLoopType("HumanLoopList");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imgRepeat.setText(Html.fromHtml("&#xe63d;"));
                break;
            case LOOP_STATE_LIST_RANDOM:
                try {
                    serviceMusic.setHumanLoopType("HumanRandom");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                imgRepeat.setText(Html.fromHtml("&#xe620;"));
                break;
        }
        // Saved on every call, including the restore from onServiceConnected, so the value read
        // back on the next connect is the one last applied.
        BaseApplicationLike.getInstance().sp.edit().putInt("humanLoopState", nowLoopState).apply();
        // Only a user tap passes true. The restore done at connect time stays silent.
        if (isToggle) {
            showLoopTips();
        }
    }

    /**
     * Chooses the tip string for the mode that was just applied. It is called only from
     * switchLoopState when isToggle is true.
     */
    private void showLoopTips() {
        switch (nowLoopState) {
            case LOOP_STATE_SINGLE_LOOP:
                showTipsShort(R.string.str_human_loop_single);
                break;
            case LOOP_STATE_SINGLE_PLAY:
                showTipsShort(R.string.str_human_single_play);
                break;
            case LOOP_STATE_LIST_LOOP:
                showTipsShort(R.string.str_human_loop_list);
                break;
            case LOOP_STATE_LIST_RANDOM:
                showTipsShort(R.string.str_human_random);
                break;
        }
    }

    /**
     * Toasts are not shown here. A ToastModel is posted on the Otto bus for a subscriber elsewhere
     * to display.
     */
    private void showTipsShort(String tips) {
        OttoBus.getInstance().post(new ToastModel(tips));
    }

    /**
     * Resolves the string resource through the base class's getStringRes before posting it as a
     * ToastModel.
     */
    private void showTipsShort(@StringRes int content) {
        OttoBus.getInstance().post(new ToastModel(getStringRes(content)));
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_human_voice;
    }

    /**
     * Sets up the screen after inflation. It reads the intent extras, binds the service, builds
     * both adapters, requests the tags and optionally opens the track given by voice_id. The first
     * list request waits for the service connection.
     */
    @Override
    protected void initView() {
        // Above KitKat, the root is padded by the status bar height, so content that may draw
        // under the status bar stays below it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            layoutMusicBrainRoot.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
        // The default is 1, and an explicit 0 is also mapped to 1, so category_id is never 0 when
        // getList first runs.
        category_id = getActivity().getIntent().getIntExtra("category_id", 1);
        if (category_id == 0) {
            category_id = 1;
        }
        // BIND_AUTO_CREATE starts the service if it is not running. The binding is released in
        // onDestroyView.
        Intent bindIntent = new Intent(getActivity(), MusicPlusBrainService.class);
        getActivity().bindService(bindIntent, connectionMusic, Context.BIND_AUTO_CREATE);
        // Read once here. checkPlayState uses it to pick the day or night play/stop icons.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // Must exist before the adapter is created, because the adapter keeps this list instance.
        humanList = new RealmList<>();
        adapter = new HumanVoiceRecyclerAdapter(getActivity(), humanList, this);
        adapter.setMainList(false);
        rvMusicList.setAdapter(adapter);
        rvMusicList.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvMusicList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tagAdapter = new HumanTagAdapter(getContext(), tagModels);
        rvTags.setAdapter(tagAdapter);
        // Highlights the starting category before the tag list has loaded.
        tagAdapter.setTagId(category_id);
        getTagList();
        // voice_id 0 is the default when the extra is absent, and getSingleMusic ignores it.
        getSingleMusic(getActivity().getIntent().getIntExtra("voice_id",0));
    }

    /**
     * Deep-link path. It fetches one voice's detail, upserts it into Realm, waits 2 s and then
     * opens it through jumpVoiceById. Errors are left to the JsonResultSubscriber base class.
     */
    private void getSingleMusic(int voice_id){
        if(voice_id != 0 ){
            String url = FenroRenConfig.getReleaseServer(getContext()) + "music/voice/detail";
            Map<String, String> content = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            content.put("voice_id", String.valueOf(voice_id));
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
                    // The fragment may have been destroyed while the request was in flight.
                    // Starting a transaction on a closed Realm would throw.
                    if (jsonResult.getStatus() == 1 && !realm.isClosed()) {
                        realm.executeTransactionAsync(new Realm.Transaction() {
                            public void execute(Realm realm) {
                                // The data object is turned back into JSON and upserted by primary
                                // key, so an existing row with the same id is updated in place.
                                realm.createOrUpdateObjectFromJson(HumanListModel.class, JSON.toJSONString(jsonResult.getData()));
                            }
                        }, new Realm.Transaction.OnSuccess() {
                            @Override
                            public void onSuccess() {
                                // Waits 2000 ms before opening the track, giving the list and
                                // service setup in progress time to settle.
                                Utils.delayLoad(2000, new Observer<Long>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        // The delay can outlive the view. jumpVoiceById touches
                                        // the adapter and dialogs, so it is skipped once the view
                                        // is gone.
                                        if (getView() != null) {
                                            jumpVoiceById(voice_id);
                                        }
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
     * Opens the track with voice_id from Realm. A locked track shows a PayGoodsDialog. Otherwise a
     * downloaded track is played, a share-unlock track opens the share dialog, and any other track
     * is downloaded and then played. If no row exists, nothing happens.
     */
    private void jumpVoiceById(int voice_id){
        if (realm.where(HumanListModel.class).equalTo("id",voice_id).findAll().size() != 0) {
            HumanListModel model = realm.where(HumanListModel.class).equalTo("id",voice_id).findFirst();
            // A track counts as locked here when needvip is 1, needcoin is 0 and there is no music
            // URL yet.
            if(model.getNeedvip() == 1 && model.getNeedcoin() == 0 && TextUtils.isEmpty(model.getMusicurl())) {
                // Chooses what to sell. If the track's own price is "0.00" and it has category
                // info whose price is not "0.00", the whole category is offered. For example, a
                // track price of "0.00" with a category price of "9.90" opens the category dialog,
                // while a track price of "3.00" opens the single-track dialog.
                if ("0.00".equals(model.getPrice()) && model.getCategory_info() != null && !"0.00".equals(model.getCategory_info().getPrice())) {
                    new PayGoodsDialog(getContext(), getActivity(), 1, model.getCategory_info().getCategory_icon() + "?imageMogr2/thumbnail/200x",
                            model.getCategory_info().getCategory_name(), model.getCategory_info().getPrice(), model.getCategory_info().getPrice_origin(),
                            String.valueOf(model.getCategory_info().getFunc_type()), String.valueOf(model.getCategory_info().getFunc_id())).setUnlockListener(new PayGoodsDialog.UnlockListener() {
                        @Override
                        public void unlockSuccess() {
                            // After unlocking, the list is reloaded through the bus. subString
                            // handles "reloadHumanList" by clearing the list and fetching it
                            // again.
                            OttoBus.getInstance().post("reloadHumanList");
                        }
                    }).show();
                } else {
                    new PayGoodsDialog(getContext(), getActivity(), 1, model.getResurl() + "?imageMogr2/thumbnail/200x",
                    model.getMusicdesc(), model.getPrice(), model.getPrice_origin(),
                    String.valueOf(model.getFunc_type()), String.valueOf(model.getFunc_id())).setUnlockListener(new PayGoodsDialog.UnlockListener() {
                        @Override
                        public void unlockSuccess() {
                            OttoBus.getInstance().post("reloadHumanList");
                        }
                    }).show();
                }
            } else {
                // isExist means the audio is already local. Posting the model reaches
                // subHumanModel, which plays it.
                if(model.isExist()){
                    OttoBus.getInstance().post(model);
                }else if(model.isShareItem()){
                    // Wrapping the model in a HumanShareModel routes it to showShareDialog.
                    OttoBus.getInstance().post(new HumanShareModel(model));
                }else{
                    // playWhenSuccess is true, so the finished download is posted as the model and
                    // starts playing. downLoadById lets the adapter reflect the download on that
                    // row.
                    downLoadMusic(model, true);
                    adapter.downLoadById(model.getId());
                }
            }
        }
    }

    /**
     * Downloads a track's audio to model.getRealPath(). On a verified completion, the model is
     * posted to the bus if playWhenSuccess is true. Offline, the method toasts and returns. On
     * mobile data, it asks once for permission before going on.
     */
    private void downLoadMusic(final HumanListModel model, final boolean playWhenSuccess) {
        if (!NetUtils.isConnected(getContext())) {
            OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_tips_disconnect_download_fail)));
            return;
        }
        // When the user accepts, the cellularDataDownload preference is stored before the
        // recursive call, so the second pass gets through this check instead of showing the dialog
        // again.
        if (NetUtils.isConnected(getContext()) && !NetUtils.isWifi(getContext())) {
            if (!BaseApplicationLike.getInstance().sp.getBoolean("cellularDataDownload", false)) {
                Utils.showSettingCellularDataDownloadDialog(getContext(), new Utils.OnDialogCommitClick() {
                    @Override
                    public void onClick() {
                        BaseApplicationLike.getInstance().sp.edit().putBoolean("cellularDataDownload", true).apply();
                        downLoadMusic(model, playWhenSuccess);
                    }
                });
                return;
            }
        }
        String realPath = model.getRealPath();
        final List<DownLoadModel> downLoadModels = new ArrayList<>();
        // The expected etag travels with the URL and path. The listener's callbacks below report
        // whether the finished file matched it.
        downLoadModels.add(new DownLoadModel(model.getMusicurl(), realPath, model.getMusicurl_etag()));
        BaseDownloadTask task = FileDownloader.getImpl()
                .create(model.getMusicurl())
                .setPath(realPath)
                .setListener(new XinChaoFileDownloadListener(getContext(), downLoadModels) {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        float percent = (float) soFarBytes / totalBytes;
                    }

                    @Override
                    public void totalProgress(float percent) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    // Called when the file completed and its etag matched. A view check comes
                    // first because the download can finish after the fragment is gone.
                    @Override
                    public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                        if (getView() == null) {
                            return;
                        }
                        if (playWhenSuccess) {
                            // Posting the HumanListModel reaches subHumanModel, which starts
                            // playback.
                            OttoBus.getInstance().post(model);
                        }
                    }

                    // The file finished with a different etag, and only a failure toast is shown.
                    @Override
                    public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                        if (getView() == null) {
                            return;
                        }
                        OttoBus.getInstance().post(new ToastModel(getResources().getString(R.string.str_tips_download_fail)));
                    }

                    @Override
                    public void checkEtagError(BaseDownloadTask task) {
                        if(getView() == null){
                            return;
                        }
                        OttoBus.getInstance().post(new ToastModel(getContext().getResources().getString(R.string.str_tips_download_file_etag_fail)));
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                });
        // Nothing downloads until start() is called. The task is not stored, so it cannot be
        // cancelled from this class.
        task.start();
    }

    /**
     * Leaves edit mode. If the recycle view was showing, it switches back to the normal list,
     * turns pull-to-refresh back on and refetches from page 0.
     */
    @OnClick(R.id.layout_exit_edit)
    void onClickExitEdit() {
        showTipsShort(R.string.str_tips_edit_success);
        setDragMode(false);
        layoutEmptyView.setVisibility(View.GONE);
        if (!isDeleteMode) {
            isDeleteMode = true;
            refreshGrid.setEnableRefresh(true);
            // Resetting page and clearing the list before getList makes the response count as page
            // "0", so the list is rebuilt rather than appended.
            page = 0;
            humanList.clear();
            adapter.notifyDataSetChanged();
            getList(-1, category_id);
        }
    }

    /**
     * The adapter deletes or restores the selected rows depending on isDeleteMode. The button is
     * then disabled until the adapter posts "HumanHasSelectDelete" again.
     */
    @OnClick(R.id.layout_delete)
    void onClickSetDelete() {
        showTipsShort(isDeleteMode ? R.string.str_tips_delete_success : R.string.str_tips_recycle_success);
        adapter.deleteOrRecycleSelect(isDeleteMode);
        layoutDelete.setAlpha(0.5f);
        layoutDelete.setClickable(false);
    }

    /**
     * Switches from the normal list to the recycle view, which lists rows with state 1 from Realm.
     * Pull-to-refresh is disabled there, because a refresh would load the normal list. The method
     * does nothing when the recycle view is already showing.
     */
    @OnClick(R.id.layout_recycle)
    public void onClickRecycle() {
        if (isDeleteMode) {
            showTipsShort(R.string.str_tips_recycle_mode);
            isDeleteMode = false;
            refreshGrid.setEnableRefresh(false);
            imgEditModeDelete.setImageResourceGlide(R.mipmap.fenroren_manage_icon_drecycling);
            tvEditModeDelete.setText(R.string.str_recycle);

            layoutDelete.setAlpha(0.5f);
            layoutDelete.setClickable(false);
            // The recycle entry is hidden with a 500 ms argument while the recycle view is active.
            // setDragMode shows it again.
            invisibleView(layoutRecycle, 500);
            queryDeleteList();
        }
    }

    /**
     * Called by the poll runnable every 500 ms. It copies the service state into the UI: the timer
     * icon and remaining time, the playing id and play flag on the adapter, the seek bar, the
     * progress label and the play/stop icon. Any remote failure skips the rest of the update.
     */
    private void checkPlayState() {
        try {
            // The duration is cast to int and matched against the timer constants. A value that
            // matches none of them leaves the icon unchanged.
            switch ((int) serviceMusic.getHumanTimerDuration()) {
                case TIMER_STATE_OFF:
                    imgTimer.setText(Html.fromHtml("&#xe635;"));
                    break;
                case TIMER_STATE_30:
                    imgTimer.setText(Html.fromHtml("&#xe634;"));
                    break;
                case TIMER_STATE_60:
                    imgTimer.setText(Html.fromHtml("&#xe633;"));
                    break;
                case TIMER_STATE_120:
                    imgTimer.setText(Html.fromHtml("&#xe637;"));
                    break;
            }
            // A timer progress of -1 is treated as a finished timer. The service timer is reset, a
            // finish tip is shown, the label is cleared and the local state and icon go back to
            // OFF.
            if (serviceMusic.getHumanTimerProgress() == -1) {
                serviceMusic.resetHumanTimer();
                showTipsShort(R.string.str_human_timer_finish);
                nowTime.setText("");
                timerState = TIMER_STATE_OFF;
                imgTimer.setText(Html.fromHtml("&#xe635;"));
            } else if (serviceMusic.getHumanTimerDuration() > 0) {
                nowTime.setText(Utils.getTimeString(serviceMusic.getHumanTimerProgress()));
                nowTime.setVisibility(View.VISIBLE);
            } else {
                nowTime.setVisibility(View.GONE);
            }
            adapter.setPlayingId(serviceMusic.playingId(4));
            adapter.setPlay(serviceMusic.isPlay(4));
            // A negative duration or progress returns early, so the seek bar, progress label and
            // play icon keep their previous values.
            if (serviceMusic.getHumanMusicDuration() < 0 || serviceMusic.getHumanMusicProgress() < 0) {
                return;
            }
            // The bar's range is the track duration cast to int, with the position as progress.
            // Values above Integer.MAX_VALUE would wrap when cast.
            circleSeekbar.setMax((int) serviceMusic.getHumanMusicDuration());
            circleSeekbar.setProgress((int) serviceMusic.getHumanMusicProgress());
            tvProgress.setText(Utils.getTimeString(serviceMusic.getHumanMusicProgress()) + "/" + Utils.getTimeString(serviceMusic.getHumanMusicDuration()));
            // Cached for other code. The icon below asks the service again rather than reading
            // this field.
            isPlay = serviceMusic.isPlay(4);
            if (darkMode) {
                imgPlay.setImageResourceGlide(serviceMusic.isPlay(4) ? R.mipmap.tinysleep_triangle_human_stop_night : R.mipmap.tinysleep_triangle_human_play_night);
            } else {
                imgPlay.setImageResourceGlide(serviceMusic.isPlay(4) ? R.mipmap.tinysleep_triangle_human_stop : R.mipmap.tinysleep_triangle_human_play);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    boolean darkMode;

    /**
     * Shares the app's landing page (a fixed icon URL plus a link carrying the PACKAGE_ID string)
     * through FenroRenUtils.shareWeb. The only feedback is a success tip.
     */
    public void showShare() {
        UMImage image = new UMImage(getActivity(), "https://res.media.example/music/ic_launcher.png");
        UMWeb web = new UMWeb("https://sleep.app.example/?packageid=" + getResources().getString(R.string.PACKAGE_ID));
        web.setTitle(getStringRes(R.string.str_tinysleep_slogan));
        web.setThumb(image);
        web.setDescription(getStringRes(R.string.str_share_content));
        FenroRenUtils.shareWeb(getActivity(), web, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showTipsShort(getStringRes(R.string.str_share_success));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
    }

    /**
     * Both runnables are posted here. Removing one by reference does not affect the other.
     */
    private Handler handler = new Handler();
    /**
     * Poll loop. It refreshes the UI from the service, and when the service's playing id differs
     * from model, it loads that row from Realm into the header. It reposts itself every 500 ms and
     * stops when the view is gone or when removeCallbacks cancels it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (getView() == null) {
                return;
            }
            checkPlayState();
            try {
                // This is how tracks changed by the service itself, for example by list looping,
                // reach the header. If the playing id has no Realm row, model stays unchanged.
                if (model == null || model.getId() != serviceMusic.playingId(4)) {
                    HumanListModel modelTemp = realm.where(HumanListModel.class).equalTo("id", serviceMusic.playingId(4)).findFirst();
                    if (modelTemp != null) {
                        model = modelTemp;
                        loadMusic();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // The repost sits outside the previous try, so a failing lookup does not stop the
                // loop.
                handler.postDelayed(runnable, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shows the current model in the header (circular cover, description and triangle state) and
     * schedules the one-time scroll to its row. It requires model to be non-null.
     */
    private void loadMusic() {
        if (getView() == null || getContext() == null) {
            return;
        }
        // Removing before posting means that several calls within 500 ms lead to a single scroll
        // attempt.
        handler.removeCallbacks(runnableJumpPosition);
        handler.postDelayed(runnableJumpPosition, 500);
        imgTraingleFirst.setVisibility(View.GONE);
        imgTraingleSecond.setVisibility(View.VISIBLE);
        Glide.with(this).load(model.getResurl()).apply(new RequestOptions().transform(new GlideCircleTransform(getContext()))).into(idRoundImg);
        tvHumanDesc.setText(model.getResdesc());
        // Attaching a second ItemTouchHelper to the same RecyclerView would double the drag
        // handling, so this runs on the first load only. Swipe is off, and long-press starts a
        // drag.
        if (firstLoad) {
            SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
            callback.setItemViewSwipeEnabled(false);
            callback.setLongPressDragEnabled(true);
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(rvMusicList);
            adapter.setDragEnable(true);
        }
        firstLoad = false;
    }

    /**
     * Tracks whether the volume panel is open, so onClickSetVolume knows which animation to run.
     */
    boolean isOpenVolume = false;

    /**
     * Opens the volume panel. layoutVolume is shown while the list container's height animates
     * linearly from listHeight to dimen180px over 300 ms. listHeight comes from
     * onWindowFocusChanged, and until that runs it is 0.
     */
    private void openVolume() {
        isOpenVolume = true;
        layoutVolume.clearAnimation();
        layoutVolume.setVisibility(View.VISIBLE);

        // A single LayoutParams object is reused for every frame. The bottom-align rule is added
        // again on each frame because the object is assigned afresh through setLayoutParams.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        PropertyValuesHolder degreeHolder = PropertyValuesHolder.ofInt("degree", listHeight, getResources().getDimensionPixelOffset(R.dimen.dimen180px));
        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(degreeHolder);
        mAnimator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue("degree");
            lp.height = height;

            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutHumanList.setLayoutParams(lp);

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
        mAnimator.setTarget(layoutHumanList);
        mAnimator.start();
    }

    /**
     * Reverses openVolume. The panel is hidden over 300 ms while the list height animates from
     * dimen180px back to listHeight, both running at the same time.
     */
    private void closeVolume() {
        isOpenVolume = false;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        hideView(layoutVolume, 300);

        PropertyValuesHolder degreeHolder = PropertyValuesHolder.ofInt("degree", getResources().getDimensionPixelOffset(R.dimen.dimen180px), listHeight);
        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(degreeHolder);
        mAnimator.addUpdateListener(animation -> {
            int height = (int) animation.getAnimatedValue("degree");
            lp.height = height;

            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutHumanList.setLayoutParams(lp);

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
        mAnimator.setTarget(layoutHumanList);
        mAnimator.start();
    }

    /**
     * Wires three listeners. Load-more requests the next page, pull-to-refresh goes to ptrHandler,
     * and seek-bar drags pause playback and polling until the finger lifts.
     */
    @Override
    protected void setListener() {
        refreshGrid.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not reset page, so the request continues from where the last
                // successful page left off.
                getList(-1, category_id);
            }
        });
        refreshGrid.setPtrHandler(ptrHandler);
        circleSeekbar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, int progress, boolean fromUser) {
                // Any progress change cancels a pending poll, so the runnable does not overwrite
                // the thumb during a drag.
                handler.removeCallbacks(runnable);
            }

            // When the drag ends, the chosen position is sent to the service and playback resumes.
            // Polling restarts after 500 ms.
            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
                try {
                    serviceMusic.humanSeek(seekBar.getProgress());
                    serviceMusic.play(4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.postDelayed(runnable, 500);
            }

            // Pausing at touch-down keeps the audio from moving on while the user picks a
            // position.
            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
                try {
                    serviceMusic.pause(4);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                handler.removeCallbacks(runnable);
            }
        });
    }

    @Bind(R.id.layout_volume)
    LinearLayout layoutVolume;
    /**
     * Debounce timestamp. A tap within 500 ms of the previous accepted tap is ignored. For
     * example, taps at 1000 ms and 1300 ms open the panel once, and a tap at 1600 ms closes it.
     */
    long lastClickVolume = 0L;

    @OnClick(R.id.layout_wave)
    public void onClickSetVolume() {
        if (System.currentTimeMillis() - lastClickVolume < 500) {
            return;
        }
        lastClickVolume = System.currentTimeMillis();
        if (isOpenVolume) {
            closeVolume();
        } else {
            openVolume();
        }
    }

    @OnClick(R.id.layout_volume_close)
    public void onClickVolumeClose() {
        closeVolume();
    }

    /**
     * Computed once in onWindowFocusChanged. triangleViewPositionY staying 0 marks that the
     * measurement has not been taken yet.
     */
    int listHeight = 0;
    int triangleViewPositionY = 0;

    /**
     * Sizes the list container, once, after layout has run. It is triggered by the
     * "onWindowFocusChange" bus string, since sizes are only known after measuring.
     */
    private void onWindowFocusChanged() {
        if (triangleViewPositionY == 0) {
            try {
                // Rebinding the rows here is wrapped in a try, and any exception it throws is
                // ignored.
                adapter.notifyDataSetChanged();
            } catch (Exception ignored) {
            }
            int[] location = new int[2];
            layoutBoard.getLocationOnScreen(location); //获取在当前窗口内的绝对坐标，包含状态栏

            // Screen Y of the board's bottom edge, which includes the status bar.
            triangleViewPositionY = location[1] + layoutBoard.getHeight() ;
            // Space below the board, minus a 20px dimension and three quarters of the wave view.
            // Integer division happens first. For example, with root 1920, board bottom 900,
            // dimen20px 20 and wave height 202, 202/4*3 is 150, giving 1920 − 900 − 20 − 150 =
            // 850.
            listHeight = layoutMusicBrainRoot.getHeight() - triangleViewPositionY - getResources().getDimensionPixelOffset(R.dimen.dimen20px) - layoutWave.getHeight() / 4 * 3;

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listHeight);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutHumanList.setLayoutParams(lp);
        }
    }

    /**
     * The base class's message hook is not used by this fragment.
     */
    @Override
    protected void handler(int what) {
    }

    /**
     * Index of the next server page, sent as "p". It is incremented only after a non-empty
     * response, and reset to 0 by refresh, tag changes and reloads.
     */
    private int page = 0;
    /**
     * Category of the list currently shown. getList overwrites it with the tag_id it is given.
     */
    private int category_id = 1;

    /**
     * Pull-to-refresh starts over from page 0 with an empty list in the current category.
     */
    private XinChaoRefreshHandler ptrHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            page = 0;
            humanList.clear();
            adapter.notifyDataSetChanged();
            getList(-1, category_id);
        }
    };
    /**
     * Prevents overlapping tag requests. Each return path below clears it.
     */
    private boolean tagListLoading = false;

    /**
     * Fetches the next page for the current category without a download target.
     */
    private void getList() {
        getList(-1, category_id);
    }

    /**
     * Requests page 0 of category 1 from the same endpoint as the list, and keeps only the
     * category list from the response. The tags are upserted into Realm and shown once the strip
     * is empty.
     */
    private void getTagList() {
        if (tagListLoading) {
            return;
        }
        tagListLoading = true;
        String url = FenroRenConfig.getReleaseServer(getContext()) + "music/voice/category";
        final Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("p", String.valueOf(0));
        content.put("category_id", String.valueOf(1));
        header.put("ver", "1");
        try {
            // getMember() may throw when no member is stored. The request then goes out without a
            // token header.
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                tagListLoading = false;
                if (getView() == null) {
                    return;
                }
            }

            @Override
            public void onNext(final JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null) {
                    tagListLoading = false;
                    return;
                }
                // Status 3 or 4 is handed to the bus as "tokenError", and this response is
                // dropped.
                if (jsonResult.getStatus() != 1 && (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4)) {
                    OttoBus.getInstance().post("tokenError");
                    tagListLoading = false;
                    return;

                }
                // The data object is written back to JSON and parsed into HumanListDataRaw, whose
                // voice and category lists are JSON strings.
                final HumanListDataRaw dataRaw = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HumanListDataRaw.class);
                if (dataRaw == null) {
                    Utils.showToast(getContext(), R.string.str_no_more_data);
                    tagListLoading = false;
                    return;
                }
                // Here the voice list is parsed only to check that it is not empty. An empty page
                // also skips storing the tags.
                final List<HumanRaw> humanRawList = JSON.parseArray(dataRaw.getVoice_list(), HumanRaw.class);
                if (ListUtils.isEmpty(humanRawList)) {
                    Utils.showToast(getContext(), R.string.str_no_more_data);
                    tagListLoading = false;
                    return;
                }
                if (jsonResult.getStatus() == 1) {
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // An empty category string is not passed to Realm.
                            if (!TextUtils.isEmpty(dataRaw.getCategory_list())) {
                                realm.createOrUpdateAllFromJson(HumanTagModel.class, dataRaw.getCategory_list());
                            }
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            tagListLoading = false;
                            // If the strip was already filled by another path, the newly stored
                            // tags are not shown until the list is rebuilt.
                            if (getView() != null && tagModels.size() == 0) {
                                tagModels.addAll(realm.where(HumanTagModel.class).findAllSorted("category_index"));
                                tagAdapter.notifyDataSetChanged();
                            }
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            tagListLoading = false;
                        }
                    });
                }
            }
        });
    }

    boolean isPlay = false;
    /**
     * Set by the "vpMainAt0" and "vpMainAt1" bus strings.
     */
    int viewPagerPosition = 0;
    /**
     * Share texts for the open share dialog. It is replaced on each showShareDialog call and read
     * later by the dialog's buttons.
     */
    HumanShareContent shareContent = new HumanShareContent();

    /**
     * Guards getList against overlapping requests. While it is set, load-more, refresh and tag
     * taps that call getList return at once. Each return path of the callbacks below clears it.
     */
    private boolean isLoading = false;

    /**
     * Loads one page of tag_id from the server, upserts the voices and tags into Realm, then shows
     * the page's rows that have state 0 in index order. Page "0" replaces the list, and later
     * pages append. Offline, the rows cached in Realm are shown instead.
     */
    private void getList(final int downLoadid, final int tag_id) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The category changes before any network result, so load-more and later calls target the
        // new tag even if this request fails.
        category_id = tag_id;
        // Offline, queryList shows every cached state-0 row across categories, and no page is
        // consumed.
        if (!NetUtils.isConnected(getContext())) {
            queryList();
            showTipsShort(R.string.str_tips_disconnect);
            refreshGrid.refreshComplete();
            isLoading = false;
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + "music/voice/category";
        final Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("p", String.valueOf(page));
        content.put("category_id", String.valueOf(category_id));
        header.put("ver", "1");
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                if (getView() == null) {
                    return;
                }
                refreshGrid.refreshComplete();
            }

            @Override
            public void onNext(final JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null) {
                    isLoading = false;
                    return;
                }
                // Stops the refresh or load-more spinner before the response is checked, so it
                // also stops on error statuses.
                refreshGrid.refreshComplete();
                if (jsonResult.getStatus() != 1 && (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4)) {
                    OttoBus.getInstance().post("tokenError");
                    isLoading = false;
                    return;

                }
                final HumanListDataRaw dataRaw = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HumanListDataRaw.class);
                if (dataRaw == null) {
                    Utils.showToast(getContext(), R.string.str_no_more_data);
                    isLoading = false;
                    return;
                }
                final List<HumanRaw> humanRawList = JSON.parseArray(dataRaw.getVoice_list(), HumanRaw.class);
                if (ListUtils.isEmpty(humanRawList)) {
                    Utils.showToast(getContext(), R.string.str_no_more_data);
                    isLoading = false;
                    return;
                }

                // The page advances once the response has parsed with a non-empty voice list,
                // before the status is checked.
                page++;
                if (jsonResult.getStatus() == 1) {
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            // Upserted by primary key, so rows already in Realm keep their
                            // identity and get the server's fields.
                            realm.createOrUpdateAllFromJson(HumanListModel.class, dataRaw.getVoice_list());
                            if (!TextUtils.isEmpty(dataRaw.getCategory_list())) {
                                realm.createOrUpdateAllFromJson(HumanTagModel.class, dataRaw.getCategory_list());
                            }
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            isLoading = false;
                            if (getView() == null) {
                                return;
                            }
                            // The page is re-read from Realm by its ids, which drops rows marked
                            // state 1 (recycled) and orders by index. For example, if ids 5, 7 and
                            // 9 arrive and 7 has state 1, only 5 and 9 are added.
                            Integer[] ids = new Integer[humanRawList.size()];
                            for (int i = 0; i < humanRawList.size(); i++) {
                                ids[i] = (humanRawList.get(i).getId());
                            }
                            RealmResults<HumanListModel> realmResult = realm.where(HumanListModel.class).in("id", ids).equalTo("state", 0).findAllSorted("index", Sort.ASCENDING);
                            if (tagModels.size() == 0) {
                                tagModels.addAll(realm.where(HumanTagModel.class).findAllSorted("category_index"));
                                tagAdapter.notifyDataSetChanged();
                            }
                            // The captured request map tells whether this was page 0, even if page
                            // has moved on since. Only then is the list replaced.
                            if ("0".equals(content.get("p"))) {
                                humanList.clear();
                            }
                            humanList.addAll(realmResult);
                            adapter.notifyDataSetChanged();
                            // Scrolls the tag strip to the selected category after 150 ms, giving
                            // the freshly notified adapter time to lay out.
                            if (tagModels.size() > 0 && category_id > 0) {
                                for (int i = 0; i < tagModels.size(); i++) {
                                    if (tagModels.get(i).getCategory_id() == category_id) {
                                        final int finalI = i;
                                        Utils.delayLoad(150, new Observer<Long>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {

                                            }

                                            @Override
                                            public void onNext(Long aLong) {
                                                rvTags.smoothScrollToPosition(finalI);
                                            }
                                        });
                                        break;
                                    }
                                }
                            }
                            try {
                                // After each successful page, the header is filled from the
                                // service when nothing is shown yet.
                                getCurrentMusic();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Realm.Transaction.OnError() {
                        @Override
                        public void onError(Throwable error) {
                            isLoading = false;
                        }
                    });
                } else {
                    isLoading = false;
                }
            }
        });
    }

    /**
     * If no model is shown and the service reports a playing id other than -1 or 0, fetches that
     * voice's detail, upserts it and shows it as the current model. Polling then starts after 50
     * ms.
     */
    private void getCurrentMusic() throws RemoteException {
        if (model != null || serviceMusic.playingId(4) == -1) {
            return;
        }
        final int id = serviceMusic.playingId(4);
        if (id == 0) {
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + "music/voice/detail";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("voice_id", String.valueOf(id));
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
                if (jsonResult.getStatus() == 1 && !realm.isClosed()) {
                    realm.executeTransactionAsync(new Realm.Transaction() {
                        public void execute(Realm realm) {
                            realm.createOrUpdateObjectFromJson(HumanListModel.class, JSON.toJSONString(jsonResult.getData()));
                        }
                    }, new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            if (realm.where(HumanListModel.class).equalTo("id", id).findAll().size() != 0) {
                                HumanListModel model = realm.where(HumanListModel.class).equalTo("id", id).findFirst();
                                HumanVoiceFragment.this.model = model;
                                loadMusic();
                                handler.postDelayed(runnable, 50);
                                adapter.setPlayingId(model.getId());
                            }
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

    /**
     * Shows all cached state-0 rows, with no category filter and no download target.
     */
    private void queryList() {
        queryList(-1, -1);
    }

    /**
     * Fills the list with recycled rows (state 1), ordered by index and then by indexFloat, and
     * shows the empty view when there are none.
     */
    private void queryDeleteList() {
        RealmResults<HumanListModel> queryList = realm.where(HumanListModel.class).equalTo("state", 1).findAllSorted("index").sort("indexFloat", Sort.ASCENDING);
        humanList.clear();
        humanList.addAll(queryList.subList(0, queryList.size()));
        adapter.notifyDataSetChanged();
        if (humanList.isEmpty()) {
            layoutEmptyView.setVisibility(View.VISIBLE);
        } else {
            layoutEmptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Tag taps arrive through the bus. The highlight and page change here, while getList ignores
     * the call if a request is still in flight.
     */
    @Subscribe
    public void onClickFullListTag(HumanTagModel tagModel) {
        tagAdapter.setTagId(tagModel.getCategory_id());
        page = 0;
        getList(-1, tagModel.getCategory_id());
    }

    /**
     * Offline path. A write transaction first gives every row a non-zero indexFloat order key. Its
     * success callback then shows the state-0 rows (filtered by tag_id when it is 0 or more),
     * optionally scrolls to and downloads downLoadid, and restores the header from the playing or
     * last-played track.
     */
    private void queryList(final int downLoadid, final int tag_id) {
        layoutEmptyView.setVisibility(View.GONE);
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<HumanListModel> realmResult = realm.where(HumanListModel.class).findAll();

                // Checks whether any row already has an indexFloat, which decides between full
                // initialisation and topping up.
                boolean hasIndex = false;
                for (HumanListModel model : realmResult) {
                    if (model.getIndexFloat() != 0) {
                        hasIndex = true;
                        break;
                    }
                }
                // 所有 indexFloat 都是 0 时，用 index 来初始化
                if (!hasIndex) {
                    // First-time initialisation uses index + 1, so that no key stays 0. For
                    // example, rows with index 0, 1 and 2 get 1, 2 and 3.
                    RealmResults<HumanListModel> realmResultsNoIndex = realm.where(HumanListModel.class).findAll();
                    for (HumanListModel model : realmResultsNoIndex) {
                        model.setIndexFloat(model.getIndex() + 1);
                        realm.insertOrUpdate(model);
                    }
                } else {
                    // Rows still at 0, and state-0 rows carrying the 1000000 marker value, are
                    // collected with the zero rows first and each group in index order.
                    RealmResults<HumanListModel> realmResultsNoIndex = realm.where(HumanListModel.class).equalTo("indexFloat", 0.0f).findAllSorted("index", Sort.ASCENDING);
                    RealmResults<HumanListModel> realmResultsResetList = realm.where(HumanListModel.class).equalTo("state", 0).equalTo("indexFloat", 1000000f).findAllSorted("index", Sort.ASCENDING);
                    RealmList<HumanListModel> noIndexList = new RealmList<>();
                    noIndexList.addAll(realmResultsNoIndex);
                    noIndexList.addAll(realmResultsResetList);
                    if (!noIndexList.isEmpty()) {
                        // 接在当前最大的 indexFloat 后面依次编号
                        RealmResults<HumanListModel> model = realm.where(HumanListModel.class).lessThan("indexFloat", 1000000f).findAllSorted("indexFloat", Sort.DESCENDING);
                        // Maximum key below the marker, taken from the first row of the descending
                        // query. For example, with a maximum of 12 and two rows to place, they get
                        // 13 and 14.
                        float maxId = model.first().getIndexFloat();
                        for (int i = 0; i < noIndexList.size(); i++) {
                            noIndexList.get(i).setIndexFloat(maxId + i + 1);
                            realm.insertOrUpdate(noIndexList.get(i));
                        }
                    }
                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (tagModels.size() == 0) {
                    tagModels.addAll(realm.where(HumanTagModel.class).findAllSorted("category_index"));
                    tagAdapter.notifyDataSetChanged();
                }
                RealmQuery<HumanListModel> query = realm.where(HumanListModel.class);
                query.equalTo("state", 0);
                // A tag_id below 0 means every category.
                if (tag_id >= 0) {
                    query.equalTo("category_id", tag_id);
                }
                // Sorted by index, then re-sorted by indexFloat, so the user's drag order decides
                // the final sequence.
                RealmResults<HumanListModel> queryList = query.findAllSorted("index").sort("indexFloat", Sort.ASCENDING);
                humanList.clear();
                humanList.addAll(queryList);
                adapter.notifyDataSetChanged();
                try {
                    // Marks the playing row after the rebuild, because notifyDataSetChanged
                    // rebinds every row.
                    adapter.setPlayingId(serviceMusic.playingId(4));
                    adapter.setPlay(serviceMusic.isPlay(4));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A target id 0 or above scrolls to that row. It shows an exists toast if the file
                // is already local, and otherwise starts its download.
                if (downLoadid >= 0) {
                    for (int i = 0; i < humanList.size(); i++) {
                        if (humanList.get(i).getId() == downLoadid) {
                            rvMusicList.smoothScrollToPosition(i);
                            if (humanList.get(i).isExist()) {
                                OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_file_already_exist)));
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.downLoadById(humanList.get(i).getId());
                            }
                            adapter.downLoadById(downLoadid);
                            break;
                        }
                    }
                }
                try {
                    // If nothing is shown and the service has a playing id, that row becomes the
                    // header. setPlay(false) is corrected by the poll started 50 ms later.
                    if (model == null && serviceMusic.playingId(4) != -1) {
                        int id = serviceMusic.playingId(4);
                        for (HumanListModel model : humanList) {
                            if (id == model.getId()) {
                                HumanVoiceFragment.this.model = model;
                                loadMusic();
                                handler.postDelayed(runnable, 50);
                                adapter.setPlayingId(model.getId());
                                adapter.setPlay(false);
                                break;
                            }
                        }
                    } else if (model == null && serviceMusic.playingId(4) == -1) {
                        int lastId = BaseApplicationLike.getInstance().sp.getInt("LAST_HUMAN_PLAY_ID", -1);
                        if (lastId != -1) {
                            for (HumanListModel model : humanList) {
                                if (lastId == model.getId()) {
                                    if (model.isExist()) {
                                        HumanVoiceFragment.this.model = model;
                                        loadMusic();
                                        serviceMusic.playHumanMusic(model.getId(), false);
                                        adapter.setPlayingId(model.getId());
                                        adapter.setPlay(false);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkNewItem(int id) {
        if (id == -1) {
            return;
        }
        RealmResults<HumanListModel> realmLastResult = realm.where(HumanListModel.class).findAllSorted("id", Sort.DESCENDING);
        int lastId = realmLastResult.first().getId();
        RealmList<HumanListModel> oldList = new RealmList<>();
        RealmResults<HumanListModel> queryOldResult = realm.where(HumanListModel.class).lessThanOrEqualTo("id", id).findAll();
        oldList.addAll(queryOldResult.subList(0, queryOldResult.size()));
        RealmList<HumanListModel> newList = new RealmList<>();
        RealmResults<HumanListModel> queryNewResult = realm.where(HumanListModel.class).greaterThan("id", id).findAll();
        newList.addAll(queryNewResult.subList(0, queryNewResult.size()));

        if (lastId > id) {
            for (HumanListModel model : oldList) {
                realm.beginTransaction();
                model.setNewItem(false);
                realm.insertOrUpdate(model);
                realm.commitTransaction();
            }
            for (HumanListModel model : newList) {
                if (!model.isExist()) {
                    realm.beginTransaction();
                    model.setNewItem(true);
                    realm.insertOrUpdate(model);
                    realm.commitTransaction();
                }
            }
        }
    }

    /**
     * Stops polling and releases the service binding before the views go away. A failing unbind,
     * for example when the service was never bound, is only printed.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(runnable);
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }

    /**
     * Closes the Realm opened at construction. Later async callbacks check realm.isClosed() or
     * getView() before they use it.
     */
    @Override
    public void onDestroy() {
        realm.close();
        super.onDestroy();
    }

    /**
     * Plays a track chosen through the bus. The same id as the playing one toggles play and pause,
     * and a different id starts that track. Models flagged as main-list are left to other
     * subscribers.
     */
    @Subscribe
    public void subHumanModel(HumanListModel model) {
        if (model != null) {
            if (model.isMainList()) {
                return;
            }
            try {
                this.model = model;
                // If serviceMusic is still null, the outer catch absorbs the exception, and the
                // finally block still shows the model and restarts polling.
                if (model.getId() == this.serviceMusic.playingId(4)) {
                    try {
                        serviceMusic.humanPlayOrPause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        serviceMusic.playHumanMusic(model.getId(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The poll is removed first, so only one chain of the runnable runs, restarted 50
                // ms later.
                loadMusic();
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 50);
            }

        }
    }

    /**
     * Always restarts the given track from the beginning, even when it is already playing. A
     * missing or main-list model is ignored.
     */
    @Subscribe
    public void subHumanModelForce(HumanStudyModel listModel) {
        if(listModel.getHumanListModel() == null){
            return;
        }
        if (listModel.getHumanListModel().isMainList()) {
            return;
        }
        try {
            model = listModel.getHumanListModel();
            try {
                serviceMusic.playHumanMusic(listModel.getHumanListModel().getId(), true);
                serviceMusic.humanSeek(0L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            loadMusic();
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 50);
        }

    }

    /**
     * String commands from the bus. Each is ignored once the view is gone, because most of them
     * touch views or the adapter.
     */
    @Subscribe
    public void subString(String str) {
        if (getView() == null) {
            return;
        }
        switch (str) {
            case "REMOVE_ALL_CALLBACKS":
                handler.removeCallbacks(runnable);
                break;
            case "onWindowFocusChange":
                onWindowFocusChanged();
                break;
            case "vpMainAt1":
                viewPagerPosition = 1;
                break;
            case "vpMainAt0":
                viewPagerPosition = 0;
                break;
            case "loginSuccess":
            case "signOut":
                refreshGrid.autoRefresh();
                break;
            case "TOGGLE_SERVER":
                humanList.clear();
                // Builds a fresh adapter over the same cleared list. The "TOGGLE_SERVER_RELOAD"
                // case then fills it again.
                adapter = new HumanVoiceRecyclerAdapter(getActivity(), humanList, this);
                rvMusicList.setAdapter(adapter);
                break;
            case "TOGGLE_SERVER_RELOAD":
                getList();
                break;
            case "humanNext":
                break;
            case "startHumanGridEditMode":
                setDragMode(true);
                break;
            // Reloads the list that is currently showing: the server list in normal mode, or the
            // recycled rows from Realm in the recycle view.
            case "reloadHumanList":
                page = 0;
                humanList.clear();
                adapter.notifyDataSetChanged();
                if (isDeleteMode) {
                    getList();
                } else {
                    queryDeleteList();
                }
                break;
            // The adapter reports whether any row is selected, and the delete button is dimmed and
            // disabled to match.
            case "HumanNoSelectDelete":
                layoutDelete.setAlpha(0.5f);
                layoutDelete.setClickable(false);
                break;
            case "HumanHasSelectDelete":
                layoutDelete.setAlpha(1.0f);
                layoutDelete.setClickable(true);
                break;
        }
    }

    /**
     * Enters or leaves drag/edit mode, and does nothing if the adapter is already in that mode.
     * Opening announces "HumanDragModeStart", resets the delete button, animates the edit bar from
     * 0 to dimen98px over 500 ms and disables pull-to-refresh. Closing reverses these steps.
     */
    private void setDragMode(boolean open) {
        if (adapter.isEditMode() != open) {
            if (open) {
                OttoBus.getInstance().post("HumanDragModeStart");
                imgEditModeDelete.setImageResourceGlide(R.mipmap.fenroren_manage_icon_delet);
                tvEditModeDelete.setText(getStringRes(R.string.str_delete));
                layoutRecycle.setVisibility(View.VISIBLE);
                showTipsShort(getStringRes(R.string.str_tips_start_edit));
                layoutDelete.setAlpha(0.5f);
                layoutDelete.setClickable(false);

                layoutEditMode.setVisibility(View.VISIBLE);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                PropertyValuesHolder degreeHolder = PropertyValuesHolder.ofInt("degree", 0, getResources().getDimensionPixelOffset(R.dimen.dimen98px));
                ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(degreeHolder);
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
                refreshGrid.setEnableRefresh(false);
            } else {
                OttoBus.getInstance().post("HumanDragModeEnd");
                refreshGrid.setEnableRefresh(true);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                PropertyValuesHolder degreeHolder = PropertyValuesHolder.ofInt("degree", getResources().getDimensionPixelOffset(R.dimen.dimen98px), 0);
                ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(degreeHolder);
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
            // The adapter's mode is changed last, so the isEditMode check above compares against
            // the old mode.
            adapter.setEditMode(open);
        }
    }

    /**
     * With no current model, it plays the first downloaded row. If none is downloaded, the adapter
     * downloads the first row, and an empty list is fetched. Otherwise it toggles the current
     * track. Polling restarts after 50 ms in each case that touches playback.
     */
    @OnClick(R.id.img_play)
    public void onClickPlay() {
        if (model == null) {
            if (!ListUtils.isEmpty(humanList)) {
                for (HumanListModel humanModel : humanList) {
                    if (humanModel.isExist()) {
                        subHumanModel(humanModel);
                        handler.postDelayed(runnable, 50);
                        return;
                    }
                }
                adapter.downLoadFirst();
            } else {
                getList();
            }
        } else {
            try {
                serviceMusic.humanPlayOrPause();
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.postDelayed(runnable, 50);
        }
    }

    /**
     * The back arrow closes the host activity, not only this fragment.
     */
    @OnClick(R.id.img_menu_left)
    void onClickMenuLeft() {
        getActivity().finish();
    }

    /**
     * Opens the share/unlock dialog for a track. It asks the "payReady" endpoint for the track's
     * auth state, then lays out the dialog for a VIP member, a single-purchase track or the
     * share-to-unlock path, and wires the share, download and buy buttons.
     */
    @Subscribe
    public void showShareDialog(final HumanShareModel shareModel) {
        // Reset before the null check, so a stale share text from an earlier dialog is never
        // reused.
        shareContent = new HumanShareContent();
        if (shareModel == null || null == shareModel.getModel()) {
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + "payReady";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("func_type", String.valueOf(shareModel.getModel().getFunc_type()));
        content.put("func_id", String.valueOf(shareModel.getModel().getFunc_id()));
        header.put("ver", "1");
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading dialog is dismissed only when the view still exists at response time.
        showLoadingDialog();
        HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) {
                    return;
                }
                dismissLoadingDialog();
            }

            @Override
            public void onNext(final JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null) {
                    return;
                }
                dismissLoadingDialog();
                // A status other than 1 shows no dialog. Only statuses 3 and 4 have an effect, a
                // "tokenError" post.
                if (jsonResult.getStatus() != 1) {
                    if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                        OttoBus.getInstance().post("tokenError");
                    }
                } else {
                    HumanUnlock humanUnlock = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), HumanUnlock.class);
                    if (humanUnlock == null) {
                        return;
                    }
                    View v = View.inflate(getActivity(), R.layout.dialog_human_share_unlock, null);
                    final Dialog dialog = new Dialog(getActivity(), R.style.loading_dialog);// 创建自定义样式dialog

                    Window window = dialog.getWindow();

                    window.setBackgroundDrawableResource(R.color.transparent);
                    window.setGravity(Gravity.CENTER);
                    window.setWindowAnimations(R.style.loading_dialog_animation);

                    dialog.setContentView(v, new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)); // 设置布局
                    TextView tvShareDialog = v.findViewById(R.id.tv_unlock_share_title);
                    TextView tvJoinVip = v.findViewById(R.id.tv_join_vip);
                    LinearLayout layoutShareCount = v.findViewById(R.id.layout_unlock_share_count);
                    ImageView imgUnlockExist = v.findViewById(R.id.dialog_unlock_item_exist);
                    TextView tvShareDownLoad = v.findViewById(R.id.tv_unlock_download);
                    MyRelativeLayout layoutBuyUnlock = v.findViewById(R.id.layout_buy_unlock);
                    // Set when the member is VIP or the track has single_auth 1. It later forces
                    // the buy block hidden regardless of price.
                    boolean hideBuyUnlock = false;
                    try {
                        // A VIP member, or a track with single_auth 1, sees the unlocked title
                        // without VIP or share-count prompts. The download button appears only
                        // when the file is not yet local.
                        if (BaseApplicationLike.getInstance().getMember().isVip()) {
                            tvShareDialog.setText(R.string.str_human_vip_unlock);
                            tvJoinVip.setVisibility(View.INVISIBLE);
                            layoutShareCount.setVisibility(View.INVISIBLE);
                            tvShareDownLoad.setVisibility(shareModel.getModel().isExist() ? View.GONE : View.VISIBLE);
                            imgUnlockExist.setVisibility(shareModel.getModel().isExist() ? View.VISIBLE : View.GONE);
                            layoutBuyUnlock.setVisibility(View.GONE);
                            hideBuyUnlock = true;
                        } else {
                            if (shareModel.getModel().getSingle_auth() == 1) {
                                tvShareDialog.setText(R.string.str_human_buy_unlock);
                                tvJoinVip.setVisibility(View.INVISIBLE);
                                layoutShareCount.setVisibility(View.INVISIBLE);
                                tvShareDownLoad.setVisibility(shareModel.getModel().isExist() ? View.GONE : View.VISIBLE);
                                imgUnlockExist.setVisibility(shareModel.getModel().isExist() ? View.VISIBLE : View.GONE);
                                layoutBuyUnlock.setVisibility(View.GONE);
                                hideBuyUnlock = true;
                            } else {
                                // Otherwise hava_auth decides the layout. At 1 the track shows as
                                // already unlocked and can be downloaded. At 0 the share-to-unlock
                                // prompts are shown and there is no download button.
                                tvShareDialog.setText(humanUnlock.getHava_auth() == 1 ? getStringRes(R.string.str_already_unlock) : getStringRes(R.string.str_human_unlock_share_title));
                                tvJoinVip.setVisibility(humanUnlock.getHava_auth() == 1 ? View.INVISIBLE : View.VISIBLE);
                                layoutShareCount.setVisibility(humanUnlock.getHava_auth() == 1 ? View.INVISIBLE : View.VISIBLE);
                                if (humanUnlock.getHava_auth() == 1) {
                                    tvShareDownLoad.setVisibility(shareModel.getModel().isExist() ? View.GONE : View.VISIBLE);
                                    imgUnlockExist.setVisibility(shareModel.getModel().isExist() ? View.VISIBLE : View.GONE);
                                } else {
                                    tvShareDownLoad.setVisibility(View.GONE);
                                    imgUnlockExist.setVisibility(View.GONE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        tvShareDialog.setText(humanUnlock.getHava_auth() == 1 ? getStringRes(R.string.str_already_unlock) : getStringRes(R.string.str_human_unlock_share_title));
                        tvJoinVip.setVisibility(humanUnlock.getHava_auth() == 1 ? View.INVISIBLE : View.VISIBLE);
                        layoutShareCount.setVisibility(humanUnlock.getHava_auth() == 1 ? View.INVISIBLE : View.VISIBLE);
                        if (humanUnlock.getHava_auth() == 1) {
                            tvShareDownLoad.setVisibility(shareModel.getModel().isExist() ? View.GONE : View.VISIBLE);
                            imgUnlockExist.setVisibility(shareModel.getModel().isExist() ? View.VISIBLE : View.GONE);
                        } else {
                            tvShareDownLoad.setVisibility(View.GONE);
                            imgUnlockExist.setVisibility(View.GONE);
                        }
                    }
                    TextView tvShareCount = v.findViewById(R.id.tv_unlock_share_count);
                    TextView tvGoShareLink = v.findViewById(R.id.tv_go_share_link);
                    tvJoinVip.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getContext(), NewVipJoinActivity.class));
                            dialog.dismiss();
                        }
                    });

                    // Without share_content on the model, the default object from above stays in
                    // place, and the share helpers fall back to the built-in title, text and link.
                    if (!TextUtils.isEmpty(shareModel.getModel().getShare_content())) {
                        shareContent = JSON.parseObject(shareModel.getModel().getShare_content(), HumanShareContent.class);
                    }
                    // The needed share count is shown only while the track is not authorized and
                    // share info came back.
                    if (humanUnlock.getHava_auth() == 0 && null != humanUnlock.getShare_info()) {
                        tvShareCount.setText(String.valueOf(humanUnlock.getShare_info().getShare_need_count()));
                    }
                    String htmlText = getStringRes(R.string.str_share_listen_test_link);
                    // From Android N, fromHtml takes a mode flag, and the single-argument form is
                    // used below it.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvGoShareLink.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvGoShareLink.setText(Html.fromHtml(htmlText));
                    }
                    tvGoShareLink.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            startActivity(new Intent(getActivity(), WebViewActivity.class).putExtra("webViewUrl", shareContent.getLink()));
                            dialog.dismiss();
                        }
                    });
                    tvShareDownLoad.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With a known music URL, scrolls to the row and downloads it, or
                            // shows an exists toast. Without a URL, getList is called with this
                            // id, and the dialog is closed either way.
                            if (!TextUtils.isEmpty(shareModel.getModel().getMusicurl())) {
                                for (int i = 0; i < humanList.size(); i++) {
                                    if (humanList.get(i).getId() == shareModel.getModel().getId()) {
                                        rvMusicList.smoothScrollToPosition(i);
                                        if (shareModel.getModel().isExist()) {
                                            OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_file_already_exist)));
                                            adapter.notifyDataSetChanged();
                                        } else {
                                            adapter.downLoadById(shareModel.getModel().getId());
                                        }
                                        break;
                                    }
                                }
                                dialog.dismiss();
                            } else {
                                getList(shareModel.getModel().getId(), category_id);
                                dialog.dismiss();
                            }
                        }
                    });

                    // Each share button passes its SHARE_MEDIA channel to shareHuman and closes
                    // the dialog. Results come back through shareHuman's callback.
                    v.findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareHuman(SHARE_MEDIA.WEIXIN, shareContent);
                            dialog.dismiss();
                        }
                    });
                    v.findViewById(R.id.share_moment).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareHuman(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent);
                            dialog.dismiss();
                        }
                    });
                    v.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareHuman(SHARE_MEDIA.QQ, shareContent);
                            dialog.dismiss();
                        }
                    });
                    v.findViewById(R.id.share_qzone).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareHuman(SHARE_MEDIA.QZONE, shareContent);
                            dialog.dismiss();
                        }
                    });
                    v.findViewById(R.id.share_weibo).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            shareHuman(SHARE_MEDIA.SINA, shareContent);
                            dialog.dismiss();
                        }
                    });
                    v.findViewById(R.id.share_favourite).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The system share sheet gets "title\nlink", and each empty field
                            // falls back to the app slogan, the default text or the package link.
                            if (shareContent != null) {
                                String title = TextUtils.isEmpty(shareContent.getTitle()) ? getStringRes(R.string.str_tinysleep_slogan) : shareContent.getTitle();
                                String desc = TextUtils.isEmpty(shareContent.getDesc()) ? getStringRes(R.string.str_share_content) : shareContent.getDesc();
                                String link = TextUtils.isEmpty(shareContent.getLink()) ? "https://sleep.app.example/?packageid=" + getResources().getString(R.string.PACKAGE_ID) : shareContent.getLink();
                                Utils.shareBySystemWay(getActivity(), title + "\n" + link);
                                dialog.dismiss();
                            }
                        }
                    });
                    v.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();

                        }
                    });
                    TextView tvVipDesc = v.findViewById(R.id.tv_vip_desc);
                    TextView tvVipJoin = v.findViewById(R.id.tv_vip_join);
                    LinearLayout layoutClose = v.findViewById(R.id.layout_close);
                    MyImageView imgIcon = v.findViewById(R.id.tv_icon_);
                    ImageView imgGoodsIcon = v.findViewById(R.id.img_goods_icon);
                    TextView tvGoodsTitle = v.findViewById(R.id.tv_goods_title);
                    TextView tvGoodsPrice = v.findViewById(R.id.tv_goods_price);
                    TextView tvGoodsOriginPrice = v.findViewById(R.id.tv_goods_origin_price);
                    TextView tvGoodsBuy = v.findViewById(R.id.tv_goods_buy);
                    // The buy block appears when the track has a price or an original price. The
                    // check further down can still hide it.
                    if (TextUtils.isEmpty(shareModel.getModel().getPrice()) && TextUtils.isEmpty(shareModel.getModel().getPrice_origin())) {
                        layoutBuyUnlock.setVisibility(View.GONE);
                    } else {
                        layoutBuyUnlock.setVisibility(View.VISIBLE);
                        tvGoodsPrice.setText(shareModel.getModel().getPrice());
                        tvGoodsOriginPrice.setText(getContext().getResources().getString(R.string.str_goods_origin_price, shareModel.getModel().getPrice_origin()));
                        tvGoodsTitle.setText(shareModel.getModel().getMusicdesc());
                        Glide.with(getContext())
                                .load(shareModel.getModel().getResurl() + "?imageMogr2/thumbnail/200x")
                                .apply(new RequestOptions()
                                        .centerCrop()
                                        .transform(new RoundedTransform(getContext(), 5)))
                                .into(imgGoodsIcon);
                        layoutBuyUnlock.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                buy(dialog, shareModel.getModel().getFunc_type(), shareModel.getModel().getFunc_id());
                            }
                        });
                    }
                    // Hidden whenever the track is already purchasable alone, already authorized,
                    // or the VIP/single-auth layout was chosen.
                    if (shareModel.getModel().getSingle_auth() == 1 || humanUnlock.getHava_auth() == 1 || hideBuyUnlock) {
                        layoutBuyUnlock.setVisibility(View.GONE);
                    }
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                }
            }
        });
    }

    /**
     * Orders the item with func_type and func_id. A user who is not logged in is sent to login and
     * the dialog closes. On success, the member's shell balances are updated and saved, and the
     * list is reloaded.
     */
    private void buy(Dialog dialog, int func_type, int func_id) {
        if (!FenroRenUtils.isLogin()) {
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
                }

                @Override
                public void loginFail() {
                }
            }, null);
            dialog.dismiss();
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + "func/order";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("func_type", String.valueOf(func_type));
        content.put("func_id", String.valueOf(func_id));
        header.put("ver", "1");
        // Sent as signed form data through postFormDataAndSig, unlike the GET requests elsewhere
        // in this class.
        HttpUtils.postFormDataAndSig(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // If the user closed the dialog while the order was pending, the response is
                // dropped, including a successful one.
                if (!dialog.isShowing()) {
                    return;
                }
                // Status 1032 opens RechargeActivity and closes the dialog. Other non-1 statuses
                // leave the dialog open with no message here.
                if (jsonResult.getStatus() == 1032) {
                    getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                    dialog.dismiss();
                } else if (jsonResult.getStatus() == 1) {
                    Utils.showToast(getContext(), R.string.str_success);
                    FuncBuyResult buyResult = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), FuncBuyResult.class);
                    if (buyResult != null) {
                        try {
                            Member member = BaseApplicationLike.getInstance().getMember();
                            // Copies the three shell counts from the order result into the cached
                            // member and saves it, so later reads of the member see the new
                            // balance.
                            member.setShell_count_recharge(buyResult.getShell_count_recharge());
                            member.setShell_count_donate(buyResult.getShell_count_donate());
                            member.setShell_count_total(buyResult.getShell_count_total());
                            BaseApplicationLike.getInstance().saveSharePreferenceAndCache("member", member);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    OttoBus.getInstance().post("reloadHumanList");
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Shares to a single channel, with defaults from the app resources for any empty image, link,
     * title or description. Success and cancel are both reported through Utils.updateShareStatics.
     */
    private void shareHuman(SHARE_MEDIA channel, HumanShareContent shareContent) {
        if (this.shareContent == null) {
            this.shareContent = new HumanShareContent();
        }
        String imgUrl = TextUtils.isEmpty(shareContent.getImgUrl()) ? "https://res.media.example/music/ic_launcher.png" : shareContent.getImgUrl();
        UMImage image = new UMImage(getContext(), imgUrl);
        UMWeb web = new UMWeb(TextUtils.isEmpty(shareContent.getLink()) ? "https://sleep.app.example/?packageid=" + getResources().getString(R.string.PACKAGE_ID) : shareContent.getLink());
        web.setTitle(TextUtils.isEmpty(shareContent.getTitle()) ? getStringRes(R.string.str_tinysleep_slogan) : shareContent.getTitle());
        web.setThumb(image);
        web.setDescription(TextUtils.isEmpty(shareContent.getDesc()) ? getStringRes(R.string.str_share_content) : shareContent.getDesc());

        // A copy in an effectively final local for use inside the anonymous callback.
        String finalImgUrl = imgUrl;
        new ShareAction(getActivity()).setPlatform(channel).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_share_success)));
                try {
                    // The success and cancel reports differ only in the last argument: 1 after
                    // success, 2 after cancel.
                    Utils.updateShareStatics(getContext(), share_media, 1, finalImgUrl, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                OttoBus.getInstance().post(new ToastModel(getStringRes(R.string.str_share_error)));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                try {
                    Utils.updateShareStatics(getContext(), share_media, 1, finalImgUrl, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).share();
    }

    /**
     * Posts to the "sucide" endpoint. On status 1, it deletes the local audio of every row with
     * needcoin 1, then reloads the list after 1 s.
     */
    @OnClick(R.id.clear_cache)
    public void clearCache() {
        String url = FenroRenConfig.getReleaseServer(getContext()) + "sucide";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("content", "content");
        header.put("ver", "1");
        HttpUtils.postFormDataAndSig(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) {
                    return;
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null) {
                    return;
                }

                if (jsonResult.getStatus() != 1) {
                    return;
                }

                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<HumanListModel> humanListModels = realm.where(HumanListModel.class).equalTo("needcoin", 1).findAll();
                        if (humanListModels.size() > 0) {
                            for (HumanListModel model : humanListModels) {
                                try {
                                    File file = new File(model.getRealPath());
                                    // forceDelete throws when the file cannot be removed,
                                    // including when it does not exist. The catch then clears that
                                    // row's URL, etag, version and last URL inside the
                                    // transaction, so the track has to be fetched again.
                                    FileUtils.forceDelete(file);
                                } catch (Exception e) {
                                    model.setMusicurl_etag("");
                                    model.setMusicurl("");
                                    model.setCurver(0);
                                    model.setLastMusicurl("");
                                }
                            }
                        }
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        OttoBus.getInstance().post(new ToastModel("已清空数据，正在刷新列表"));
                        // Waits 1000 ms after the toast before reloading, and skips the reload if
                        // the view has gone.
                        Utils.delayLoad(1000, new Observer<Long>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getView() == null) {
                                    return;
                                }
                            }

                            @Override
                            public void onNext(Long aLong) {
                                if (getView() == null) {
                                    return;
                                }
                                getList();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Called by the adapter when a drag handle is pressed. It relies on loadMusic having created
     * mItemTouchHelper.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int recyclerViewId) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Scrolls to the row with the given id, then after 1 s asks the adapter to run its lock click
     * for it. The delay leaves time for the scroll to bring the row on screen.
     */
    @Subscribe
    public void subHumanGoUnlock(HumanGoUnlock unlock) {
        if (ListUtils.isEmpty(humanList) || unlock == null) {
            return;
        }
        for (int i = 0; i < humanList.size(); i++) {
            if (humanList.get(i).getId() == unlock.getId()) {
                rvMusicList.scrollToPosition(i);
                Utils.delayLoad(1000, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        adapter.clickItemLock(unlock.getId());
                    }
                });
                break;
            }
        }
    }

    private EasyPopup mHaTopPopup;
    /**
     * Builds a new popup on each tap. It offers the liked-voices screen and a like/unlike toggle
     * for the current model, and plays an open and close animation on the menu icon.
     */
    @OnClick(R.id.img_menu_right)
    public void onClickMenu(){
        mHaTopPopup = new EasyPopup(getContext())
                .setContentView(R.layout.layout_human_popup_menu)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        mHaTopPopup.getView(R.id.layout_my_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), LikeHumanVoiceActivity.class));
                mHaTopPopup.dismiss();
            }
        });
        mHaTopPopup.getView(R.id.layout_add_my_like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Liking needs a selected track, so without one only a toast is shown.
                if (model == null) {
                    Utils.showToast(getContext(), "请点击一个音频");
                    return;
                }
                // Runs synchronously on this Realm, so the popup closes after the change is
                // written.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<HumanListModel> results = realm.where(HumanListModel.class).findAllSorted("likeIndex", Sort.DESCENDING);
                        float maxIndex;
                        // An empty table starts the order key at 1.0. Otherwise the key is the
                        // highest index + 1, so with a top index of 41 the track gets likeIndex
                        // 42.
                        if (realm.where(HumanListModel.class).findAll().size() == 0) {
                            maxIndex = 1.0f;
                        } else {
                            RealmResults<HumanListModel> indexResult = realm.where(HumanListModel.class).findAllSorted("index", Sort.DESCENDING);
                            maxIndex = indexResult.first().getIndex() + 1;
                        }
                        // A likeIndex of 0.0 means not liked. Both directions set needSyncLike so
                        // the change is marked for syncing, and "likeHumanListUpdate" tells
                        // listeners to refresh.
                        if (model.getLikeIndex() == 0.0f) {
                            model.setLikeIndex(maxIndex);
                            model.setNeedSyncLike(true);
                            Utils.showToast(getContext(), "添加成功");
                        } else {
                            Utils.showToast(getContext(), "取消成功");
                            model.setLikeIndex(0.0f);
                            model.setNeedSyncLike(true);
                        }
                        OttoBus.getInstance().post("likeHumanListUpdate");
                    }
                });
                mHaTopPopup.dismiss();
            }
        });
        ((IconTextView)mHaTopPopup.getView(R.id.icon_like_human)).setIconText((model != null && model.getLikeIndex() != 0.0f) ? "&#xe6b7;" : "&#xe6b6;");
        ((IconTextView)mHaTopPopup.getView(R.id.icon_like_human)).setTextColor((model != null && model.getLikeIndex() != 0.0f) ?  Color.parseColor("#FF8398") : nowTime.getCurrentTextColor());
        ((TextView)mHaTopPopup.getView(R.id.tv_like_or_unlike)).setText((model != null && model.getLikeIndex() != 0.0f) ? "取消喜欢" : "添加喜欢");

        // Plays the close animation on the menu icon when the popup is dismissed by any means.
        mHaTopPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_breathe_panel_button_close);
                animation.setFillEnabled(false);
                animation.setFillAfter(true);
                imgMenuRight.startAnimation(animation);
                animation.setInterpolator(new OvershootInterpolator(5));
            }
        });

        // The anchor view is looked up in the host activity's view tree, not in this fragment's
        // view.
        mHaTopPopup.showAsDropDown(getActivity().findViewById(R.id.layout_img_menu_right_2), 0, 0);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_breathe_panel_button_open);
        animation.setFillEnabled(false);
        animation.setFillAfter(true);
        imgMenuRight.startAnimation(animation);
        animation.setInterpolator(new OvershootInterpolator(5));
    }
}
