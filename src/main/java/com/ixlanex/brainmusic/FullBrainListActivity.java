/*
 * Shows brain-music items from Realm in a four-column grid filtered by a tag strip, with a
 * debounced text search and an edit mode for deleting, recycling and pinning items. A header shows
 * what a bound music service is playing on its three channels. The service is bound in onResume
 * and unbound in onPause. While the screen is resumed, checkPlayRunnable polls the service every
 * 500 ms through the shared Handler, reloads the channel models and pushes play state into both
 * adapters. Otto string events and BrainTagModel events switch edit mode or rerun the list query.
 * loadTags builds fullListAdapter and searchAdapter, which the query, poll and edit code all use.
 */
package com.ixlanex.brainmusic;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.StringRes;
import android.support.v4.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.ColorUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.RotateAnimationImageView;
import com.priteza.fenroren.library.view.TriangleView;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.ixlanex.brainmusic.adapter.BrainFullListTagAdapter;
import com.ixlanex.brainmusic.adapter.FullMusicPlusBrainGridAdapter;
import com.ixlanex.brainmusic.adapter.SearchBrainListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.ui.activity.BrainTagSortActivity;
import com.ixlanex.brainmusic.ui.activity.RankListActivity;
import com.squareup.otto.Subscribe;
import com.zyyoona7.lib.EasyPopup;

import io.realm.Case;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

import rx.Observer;

/**
 * Implements OnStartDragListener so the grid adapter, which receives this activity in loadTags,
 * can ask it to begin dragging a row through mFullListItemTouchHelper.
 */
public class FullBrainListActivity extends BaseHandlerActivity implements OnStartDragListener {
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.img_clear)
    ImageView imgClear;
    @Bind(R.id.rv_search)
    RecyclerView rvSearch;
    @Bind(R.id.layout_search)
    RelativeLayout layoutSearch;
    @Bind(R.id.tv_full_list_edit_mode_delete)
    TextView tvFullListEditModeDelete;
    @Bind(R.id.tv_full_list_set_top)
    TextView tvFullListSetTop;
    @Bind(R.id.layout_bottom_edit)
    RelativeLayout layoutFullListEditMode;
    @Bind(R.id.img_full_list_edit_mode_delete)
    MyImageView imgFullListEditModeDelete;
    @Bind(R.id.layout_full_list_delete)
    LinearLayout layoutFullListDelete;
    @Bind(R.id.layout_full_list_set_top)
    LinearLayout layoutFullListSetTop;
    @Bind(R.id.layout_full_list_exit_edit)
    LinearLayout layoutFullListExitEdit;
    @Bind(R.id.triangle_view_play_list)
    TriangleView triangleViewFull;
    @Bind(R.id.tv_playing_music_text)
    TextView tvFullListPlayingName;
    @Bind(R.id.img_brain_1)
    ImageView imgFullListBrain1;
    @Bind(R.id.img_brain_2)
    ImageView imgFullListBrain2;
    @Bind(R.id.img_brain_3)
    ImageView imgFullListBrain3;
    @Bind(R.id.img_disc)
    RotateAnimationImageView imgDisc;
    @Bind(R.id.rv_brain_music)
    RecyclerView rvFullList;
    @Bind(R.id.layout_cover_bg)
    RelativeLayout layoutCover;
    @Bind(R.id.layout_full_top)
    RelativeLayout layoutFullTop;
    @Bind(R.id.layout_full_list_recycle)
    LinearLayout layoutFullListRecycle;
    /**
     * Reset to false when the poll sees the service report a finished timer.
     */
    boolean alreadyStartTimer = false;
    private SearchBrainListAdapter searchAdapter;
    private boolean darkMode;
    /**
     * serviceMusic is assigned only here, once the binding completes. The poll, the play/pause
     * click and the header text all call it. onServiceDisconnected leaves the field as it was.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            startCheckPlay();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored dark-mode flag is read and its theme applied before setContentView, because
        // setTheme only affects views inflated after it is called.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_test_detector);
    }

    private ItemTouchHelper mFullListItemTouchHelper;

    @Override
    protected void handler(int what) {

    }

    /**
     * Toggles playback through the bound service. A RemoteException is only logged.
     */
    @OnClick({R.id.layout_item_play_list_cover})
    public void onClickPlayOrPause() {
        try {
            serviceMusic.brainPlayOrPause();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.layout_close_full_list})
    public void onClickCloseFullList() {
        finish();
    }

    /**
     * Makes the status bar translucent, with dark icons in day mode. Then builds the tag strip and
     * both adapters through loadTags and registers for Otto events, which onDestroy unregisters.
     */
    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        loadTags();
        OttoBus.getInstance().register(this);
        // With mode 1 in the starting intent, the screen enters edit mode when Utils.delayLoad,
        // given 1000, calls onNext. Any other value, or no extra at all (default 0), opens the
        // screen normally. Completion and errors are ignored.
        if (1 == getIntent().getIntExtra("mode", 0)) {
            Utils.delayLoad(1000, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void onNext(Long aLong) {
                    setFullListDragMode(true);
                }
            });
        }
    }

    /**
     * Last volume read for each channel by setPlayer1, setPlayer2 and setPlayer3.
     * checkColorRunnable feeds these to the colour blend.
     */
    private float playerVolume1;
    private float playerVolume2;
    private float playerVolume3;

    /**
     * Receives string events posted on the Otto bus. Strings that are not listed are ignored.
     */
    @Subscribe
    public void subString(String s) {
        switch (s) {
            case "startBrainFullListEditMode":
                setFullListDragMode(true);
                break;
            // Selection events from the grid adapter. With items selected, the delete button
            // becomes usable and the pin label switches to the selected-file text. With none
            // selected, the button is dimmed to 0.5 alpha and made unclickable.
            case "FullListCollectHasSelectTop":
                layoutFullListDelete.setAlpha(1);
                layoutFullListDelete.setClickable(true);
                tvFullListSetTop.setText(R.string.str_brain_music_place_top_selected_file);
                break;
            case "FullListCollectNoSelectTop":
                layoutFullListDelete.setAlpha(0.5f);
                layoutFullListDelete.setClickable(false);
                tvFullListSetTop.setText(R.string.str_brain_music_place_top_exist_file);
                break;
            // Reruns the query for the current tag. When isFullListDeleteMode is true the
            // itemState 0 list is loaded, otherwise the itemState 1 list.
            case "reloadBrainList":
                if (isFullListDeleteMode) {
                    queryFullList(currentFullListTagId);
                } else {
                    queryFullListDeleteList(currentFullListTagId);
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any queued poll and leaves the Otto bus.
        handler.removeCallbacks(checkPlayRunnable);
        OttoBus.getInstance().unregister(this);
    }

    /**
     * Runs on every play change the poll detects. It refreshes the playing name and disc, then
     * schedules a colour update.
     */
    private void checkPlayingState() {
        loadFullBrainListData();
        checkColor();
    }

    private void checkColor() {
        // Removing before posting merges bursts of calls: several calls within 500 ms lead to one
        // colour recalculation, 500 ms after the last call.
        handler.removeCallbacks(checkColorRunnable);
        handler.postDelayed(checkColorRunnable, 500);
    }

    /**
     * Stores the channel's volume and looks up its model by id. If no model has that id, mode1
     * becomes null and the icon keeps its old image. The poll and the colour update then stop
     * early until a matching id arrives.
     */
    private void setPlayer1(int id, float volume) {
        playerVolume1 = volume;
        mode1 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findFirst();
        if (mode1 != null) {
            // Glide loads the channel icon sized to 60x60 px, with a placeholder drawable shown
            // until the load completes.
            Glide.with(FullBrainListActivity.this).load(mode1.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgFullListBrain1);
        }
    }

    /**
     * Same steps as setPlayer1, for channel 2.
     */
    private void setPlayer2(int id, float volume) {
        playerVolume2 = volume;
        mode2 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findFirst();
        if (mode2 != null) {
            Glide.with(FullBrainListActivity.this).load(mode2.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgFullListBrain2);
        }
    }

    /**
     * Same steps as setPlayer1, for channel 3.
     */
    private void setPlayer3(int id, float volume) {
        playerVolume3 = volume;
        mode3 = realm.where(MusicPlusBrainListModel.class).equalTo("id", id).findFirst();
        if (mode3 != null) {
            Glide.with(FullBrainListActivity.this).load(mode3.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgFullListBrain3);
        }
    }


    private void startCheckPlay() {
    }

    private boolean isResume;

    @Override
    protected void onResume() {
        super.onResume();
        // Binds with BIND_AUTO_CREATE on every resume and starts the 500 ms poll. isResume gates
        // both the poll body and its rescheduling.
        Intent bindIntent = new Intent(this, MusicPlusBrainService.class);
        bindService(bindIntent, connectionMusic, Context.BIND_AUTO_CREATE);
        isResume = true;
        handler.postDelayed(checkPlayRunnable, 500);
    }

    @Override
    protected void onPause() {
        // The poll is cancelled and isResume cleared before unbinding, so a poll that is already
        // queued returns without calling the service. unbindService throws when nothing is bound;
        // that exception is caught and logged.
        handler.removeCallbacks(checkPlayRunnable);
        isResume = false;
        try {
            unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();

    }

    private AIDL_MUSIC2 serviceMusic;
    /**
     * Last play flag seen for each channel, starting as true. The poll compares these with the
     * service to detect changes, and the colour blend reads them.
     */
    private boolean isPlay1 = true;
    private boolean isPlay2 = true;
    private boolean isPlay3 = true;
    private EasyPopup tagMenu;


    /**
     * One polling pass. It reloads changed channel models, detects play-flag changes, updates the
     * header and adapters when anything changed, and restarts the service timer once it has run
     * out.
     */
    private Runnable checkPlayRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isResume) {
                return;
            }
            boolean playStateChange = false;
            boolean mode1HasChange = false;
            boolean mode2HasChange = false;
            boolean mode3HasChange = false;
            try {
                // A channel is reloaded when it has no model yet or the service's playing id
                // differs. A reported id of -1 is skipped, so the previous model stays. Example:
                // mode1 has id 5 and the service now reports 8, so setPlayer1(8, volume) runs and
                // both change flags are set.
                if (mode1 == null || mode1.getId() != serviceMusic.playingId(1)) {
                    if (serviceMusic.playingId(1) != -1) {
                        setPlayer1(serviceMusic.playingId(1), serviceMusic.getVolume(1));
                        playStateChange = true;
                        mode1HasChange = true;
                    }

                }
                if (mode2 == null || mode2.getId() != serviceMusic.playingId(2)) {
                    if (serviceMusic.playingId(2) != -1) {
                        setPlayer2(serviceMusic.playingId(2), serviceMusic.getVolume(2));
                        playStateChange = true;
                        mode2HasChange = true;
                    }

                }
                if (mode3 == null || mode3.getId() != serviceMusic.playingId(3)) {
                    if (serviceMusic.playingId(3) != -1) {
                        setPlayer3(serviceMusic.playingId(3), serviceMusic.getVolume(3));
                        playStateChange = true;
                        mode3HasChange = true;
                    }
                }
                // Until all three channels have a model, nothing further is checked, including the
                // timer. The finally block still reschedules the poll.
                if (mode1 == null || mode2 == null || mode3 == null) {
                    return;
                }
                // A model change forces a refresh even when the play flag itself is unchanged, so
                // the adapters learn the new playing id.
                if (isPlay1 != serviceMusic.isPlay(1) || mode1HasChange) {
                    isPlay1 = serviceMusic.isPlay(1);
                    playStateChange = true;
                }
                if (isPlay2 != serviceMusic.isPlay(2) || mode2HasChange) {
                    isPlay2 = serviceMusic.isPlay(2);
                    playStateChange = true;
                }
                if (isPlay3 != serviceMusic.isPlay(3) || mode3HasChange) {
                    isPlay3 = serviceMusic.isPlay(3);
                    playStateChange = true;
                }
                // The header, colour and both adapters are updated only when something changed.
                // searchAdapter is null-checked, while fullListAdapter is used directly, so
                // loadTags must have run first.
                if (playStateChange) {
                    checkPlayingState();
                    if (searchAdapter != null) {
                        searchAdapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
                        searchAdapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
                    }

                    fullListAdapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
                    fullListAdapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));


                }
                // the timer has run out: notify and restart it with the default duration
                if (serviceMusic.getBrainTimerProgress() == -1) {
                    showTipsShort(FullBrainListActivity.this.getStringRes(R.string.str_tips_timer_finish));
                    alreadyStartTimer = false;
                    // The default duration is read from preferences and is 30 when unset. A stored
                    // 121 is passed to setTimer as -1; any other value is passed as is.
                    int minute = BaseApplicationLike.getInstance().sp.getInt("brainDefaultPlayTime", 30);
                    if (minute == 121) {
                        minute = -1;
                    }
                    try {
                        serviceMusic.setTimer(minute);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            } catch (Exception e) {
                // Any exception in the pass is logged, and the finally block keeps the poll going
                // every 500 ms while the screen is resumed.
                e.printStackTrace();
            } finally {
                if (isResume) {
                    handler.postDelayed(checkPlayRunnable, 500);
                }
            }
        }
    };

    /**
     * Request code for the tag sort screen, matched in onActivityResult.
     */
    private static final int REQUEST_SORT_TAG = 0x19e;
    /**
     * Combines the three channels' colours with their play flags and volumes through
     * ColorUtils.countColor, then tints the cover and the triangle centre with the result. It
     * returns early while any channel lacks a model.
     */
    private Runnable checkColorRunnable = new Runnable() {
        @Override
        public void run() {
            if (mode1 == null || mode2 == null || mode3 == null) {
                return;
            }
            // Each model's colour string goes through Color.parseColor, which accepts forms such
            // as #RRGGBB.
            int color1 = Color.parseColor(mode1.getColor_music_plus());
            int color2 = Color.parseColor(mode2.getColor_music_plus());
            int color3 = Color.parseColor(mode3.getColor_music_plus());
            int newColor = ColorUtils.countColor(color1, color2, color3, isPlay1, isPlay2, isPlay3, playerVolume1, playerVolume2, playerVolume3);
            // A ColorStateList with one empty state set matches every state, so the tint is
            // newColor whatever state layoutCover is in.
            ColorStateList cl = new ColorStateList(
                    new int[][]{
                            new int[]{}
                    },
                    new int[]{
                            newColor
                    }
            );
            ViewCompat.setBackgroundTintList(layoutCover, cl);
            triangleViewFull.setCenterColor(newColor);
            // All three triangle progress values are set to 0.5 on every update.
            triangleViewFull.setProgress1(0.5f);
            triangleViewFull.setProgress2(0.5f);
            triangleViewFull.setProgress3(0.5f);
        }
    };

    /**
     * The model playing on each channel, set by setPlayer1, setPlayer2 and setPlayer3. Each is
     * null until a matching id is found.
     */
    private MusicPlusBrainListModel mode1;
    private MusicPlusBrainListModel mode2;
    private MusicPlusBrainListModel mode3;


    //fulllist
    private FullMusicPlusBrainGridAdapter fullListAdapter;
    /**
     * One list instance shared with fullListAdapter. Both queries clear and refill it in place, so
     * each adapter built in loadTags keeps a valid reference.
     */
    private RealmList<MusicPlusBrainListModel> fullList = new RealmList<>();
    /**
     * Height of layoutFullTop, recorded the first time edit mode starts and 0 until then. It is
     * restored when edit mode ends.
     */
    private int fullListTopHeight = 0;
    /**
     * Backs the tag adapter. loadTags clears and refills it in place.
     */
    private RealmList<BrainTagModel> fullTagList = new RealmList<>();
    private BrainFullListTagAdapter tagAdapter;
    /**
     * -1 selects all tags. Both query methods update it, and reloads and mode switches reuse it.
     */
    private int currentFullListTagId = -1;

    /**
     * Rebuilds the tags and adapters only when the sort screen returns RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SORT_TAG:
                if (resultCode == Activity.RESULT_OK) {
                    loadTags();
                }
                break;
        }
    }

    /**
     * Rebuilds the tag strip, the grid adapter with its drag helper, and the search adapter, then
     * loads the grid for the current tag. It is called from initView and again after tag sorting.
     */
    private void loadTags() {
        tagAdapter = new BrainFullListTagAdapter(FullBrainListActivity.this, fullTagList, false);
        rvFullListTags.setAdapter(tagAdapter);
        rvFullListTags.setLayoutManager(new LinearLayoutManager(FullBrainListActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Tags with tagTypeLocal 1 come first, in the order Realm returns them, followed by those
        // with tagTypeLocal 0 sorted by indexFloat ascending.
        RealmResults<BrainTagModel> tagAll = realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 1).findAll();
        RealmResults<BrainTagModel> tempTags = realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 0).findAll().sort("indexFloat", Sort.ASCENDING);
        fullTagList.clear();
        fullTagList.addAll(tagAll);
        fullTagList.addAll(tempTags);

        // Keeps the tag that was already selected highlighted; this is -1 on the first load.
        tagAdapter.setTagId(currentFullListTagId);
        tagAdapter.notifyDataSetChanged();
        //fulllist
        fullListAdapter = new FullMusicPlusBrainGridAdapter(this, fullList, this);
        fullListAdapter.setDarkMode(darkMode);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(fullListAdapter);
        // Any earlier helper is detached from the RecyclerView before the new one is attached, so
        // repeated calls do not leave two helpers handling touches.
        if (mFullListItemTouchHelper != null) {
            mFullListItemTouchHelper.attachToRecyclerView(null);
        }
        mFullListItemTouchHelper = new ItemTouchHelper(callback);
        mFullListItemTouchHelper.attachToRecyclerView(rvFullList);

        rvFullList.setAdapter(fullListAdapter);
        rvFullList.setLayoutManager(new GridLayoutManager(this, 4));
        // Fills the new adapter with the itemState 0 items for the current tag.
        queryFullList(currentFullListTagId);

        //search
        searchAdapter = new SearchBrainListAdapter(FullBrainListActivity.this, searchList);
        searchAdapter.setDarkMode(darkMode);
        GridLayoutManager manager = new GridLayoutManager(FullBrainListActivity.this, 4);
        rvSearch.setLayoutManager(manager);
        ((SimpleItemAnimator) rvSearch.getItemAnimator()).setSupportsChangeAnimations(false);
        rvSearch.setAdapter(searchAdapter);
    }


    /**
     * Receives a tapped tag over the Otto bus, highlights it, and reruns the query that matches
     * isFullListDeleteMode.
     */
    @Subscribe
    public void onClickFullListTag(BrainTagModel tagModel) {
        tagAdapter.setTagId(tagModel.getTag_id());
        if (isFullListDeleteMode) {
            queryFullList(tagModel.getTag_id());
        } else {
            queryFullListDeleteList(tagModel.getTag_id());
        }
    }

    /**
     * Loads itemState 0 items sorted by indexFloat ascending. Tag -1 loads all of them; any other
     * tag loads only those whose music_tag_smallsleep equals it. Restore mode is turned off.
     */
    private void queryFullList(int tag_id) {
        currentFullListTagId = tag_id;
        fullList.clear();
        if (tag_id == -1) {
            fullList.addAll(realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).findAll().sort("indexFloat", Sort.ASCENDING));
        } else {
            fullList.addAll(realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 0).equalTo("music_tag_smallsleep", tag_id).findAll().sort("indexFloat", Sort.ASCENDING));
        }
        fullListAdapter.setRestoreMode(false);
        fullListAdapter.notifyDataSetChanged();
        // Both empty-view buttons receive the same fixed label on every call.
        tvEmptyViewAddNew.setText("重新加载");

        tvSearchEmptyViewAddNew.setText("重新加载");
        // The empty view is shown only when the query returned nothing.
        if (ListUtils.isEmpty(fullList)) {
            layoutEmptyView.setVisibility(View.VISIBLE);
        } else {
            layoutEmptyView.setVisibility(View.GONE);
        }

    }

    @Bind(R.id.layout_search_empty_view)
    LinearLayout layoutSearchEmptyView;
    @Bind(R.id.tv_full_list_search_cancel)
    TextView tvFullListSearchCancel;
    @Bind(R.id.layout_full_list_list)
    RelativeLayout layoutFullListList;
    @Bind(R.id.tv_empty_view_add_new)
    TextView tvEmptyViewAddNew;
    @Bind(R.id.layout_empty_view)
    LinearLayout layoutEmptyView;
    @Bind(R.id.tv_search_empty_view_add_new)
    TextView tvSearchEmptyViewAddNew;
    @Bind(R.id.rv_tags)
    RecyclerView rvFullListTags;

    @Override
    protected void setListener() {
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                // Gaining focus swaps the list for the search panel. Losing focus changes nothing;
                // the cancel button restores the list.
                if (isFocused) {
                    layoutFullListList.setVisibility(View.GONE);
                    tvFullListSearchCancel.setVisibility(View.VISIBLE);
                    layoutSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each keystroke cancels the pending search and hides the results. Non-empty text
                // schedules a new search 500 ms later, so typing five letters quickly runs one
                // query, 500 ms after the last letter.
                handler.removeCallbacks(searchRunnable);
                rvSearch.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    handler.postDelayed(searchRunnable, 500);
                    layoutSearchEmptyView.setVisibility(View.GONE);
                    layoutSearchClear.setVisibility(View.VISIBLE);
                } else {
                    // Empty text leaves no search posted, keeps rvSearch hidden and hides the
                    // clear button.
                    layoutSearchClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Appends matches to searchList without clearing it first; searchRunnable does the clearing.
     */
    private void doSearch() {
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            String keyword = etSearch.getText().toString();
            // When Utils.isEnglish accepts the keyword, a match must begin the description or
            // follow a space. For example, 'rain' matches 'Rain Drops' and 'Soft Rain' but not
            // 'Brain'.
            if (Utils.isEnglish(keyword)) {
                RealmResults<MusicPlusBrainListModel> one = realm.where(MusicPlusBrainListModel.class).beginsWith("musicdesc", keyword, Case.INSENSITIVE).findAll();
                RealmResults<MusicPlusBrainListModel> two = realm.where(MusicPlusBrainListModel.class).contains("musicdesc", " " + keyword, Case.INSENSITIVE).findAll();
                RealmList<MusicPlusBrainListModel> temp = new RealmList<>();
                temp.addAll(one);
                temp.addAll(two);
                if (!temp.isEmpty()) {
                    searchList.addAll(temp);
                }
            } else {
                // For other keywords, a match may appear anywhere in musicdesc, ignoring case.
                RealmResults<MusicPlusBrainListModel> results = realm.where(MusicPlusBrainListModel.class).
                        beginsWith("musicdesc", keyword, Case.INSENSITIVE).or()
                        .contains("musicdesc", keyword, Case.INSENSITIVE).findAll();
                if (!results.isEmpty()) {
                    searchList.addAll(results);
                }
            }

        }
    }

    private RealmList<MusicPlusBrainListModel> searchList = new RealmList<>();
    /**
     * Created along with the activity, so its posts run on the main thread's looper. It is shared
     * by the poll, colour and search runnables.
     */
    private Handler handler = new Handler();
    /**
     * Runs 500 ms after the last edit. It replaces the results, shows the list again, and decides
     * whether to show the no-result view.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            searchList.clear();
            doSearch();
            searchAdapter.notifyDataSetChanged();

            rvSearch.setVisibility(View.VISIBLE);

            // The no-result view is shown only when the search found nothing and the box still
            // holds text.
            layoutSearchEmptyView.setVisibility(ListUtils.isEmpty(searchList) && !TextUtils.isEmpty(etSearch.getText().toString()) ? View.VISIBLE : View.GONE);
        }
    };


    @OnClick({R.id.tv_full_list_search_cancel})
    public void onClickCancelSearch() {
        // Clearing the text fires the watcher, which cancels any pending search before the list
        // comes back.
        etSearch.setText("");
        layoutFullListList.setVisibility(View.VISIBLE);
        tvFullListSearchCancel.setVisibility(View.GONE);
        layoutSearch.setVisibility(View.GONE);
    }

    @Bind(R.id.layout_clear)
    RelativeLayout layoutSearchClear;

    /**
     * Only empties the box. The watcher then hides the clear button and the results, while the
     * search panel stays open.
     */
    @OnClick({R.id.layout_clear})
    public void onClickClearSearch() {
        etSearch.setText("");
    }


    /**
     * Starts a drag only for the method code 0x2fa; other codes are ignored.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int method) {
        switch (method) {
            case 0x2fa: {
                mFullListItemTouchHelper.startDrag(viewHolder);

            }
            break;
        }
    }


    /**
     * The tip and the flag passed to deleteOrRecycleSelect both follow isFullListDeleteMode.
     * Afterwards the button is dimmed and made unclickable until a FullListCollectHasSelectTop
     * event enables it again.
     */
    @OnClick(R.id.layout_full_list_delete)
    void onClickFullListSetDelete() {
        showTipsShort(isFullListDeleteMode ? R.string.str_tips_delete_success : R.string.str_tips_recycle_success);
        fullListAdapter.deleteOrRecycleSelect(isFullListDeleteMode);
        layoutFullListDelete.setAlpha(0.5f);
        layoutFullListDelete.setClickable(false);
        tvFullListSetTop.setText(R.string.str_brain_music_place_top_exist_file);

    }

    /**
     * Saves the selected items as pinned in the adapter, then resets the delete button and the pin
     * label to the no-selection state.
     */
    @OnClick(R.id.layout_full_list_set_top)
    void onClickFullListSetTop() {
        fullListAdapter.saveTopSelect();
        layoutFullListDelete.setAlpha(0.5f);
        layoutFullListDelete.setClickable(false);
        showTipsShort(R.string.str_tips_set_top_success);
        tvFullListSetTop.setText(R.string.str_brain_music_place_top_exist_file);


    }

    /**
     * True while the grid shows itemState 0 items and false while it shows itemState 1 items. The
     * recycle and exit-edit buttons switch it.
     */
    private boolean isFullListDeleteMode = true;

    /**
     * Loads itemState 1 items for the tag, sorted by indexFloat ascending, and turns restore mode
     * on. Results are gathered in temp before fullList is cleared.
     */
    private void queryFullListDeleteList(int tagId) {
        currentFullListTagId = tagId;
        RealmList<MusicPlusBrainListModel> temp = new RealmList<>();
        if (tagId == -1) {
            temp.addAll(realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 1).findAllSorted("indexFloat", Sort.ASCENDING));
        } else {
            temp.addAll(realm.where(MusicPlusBrainListModel.class).equalTo("itemState", 1).equalTo("music_tag_smallsleep", tagId).findAllSorted("indexFloat", Sort.ASCENDING));
        }

        fullList.clear();
        fullList.addAll(temp);
        fullListAdapter.setRestoreMode(true);
        fullListAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(fullList)) {
            layoutEmptyView.setVisibility(View.VISIBLE);
        } else {
            layoutEmptyView.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.layout_full_list_recycle})
    public void onFullListClickRecycle() {
        // Switches to the recycle view only from the delete view; while the recycle view is
        // already showing, the click does nothing.
        if (isFullListDeleteMode) {
            showTipsShort(R.string.str_tips_recycle_mode);
            isFullListDeleteMode = false;
            imgFullListEditModeDelete.setImageResourceGlide(R.mipmap.fenroren_manage_icon_drecycling);
            tvFullListEditModeDelete.setText(R.string.str_recycle_item);
            layoutFullListDelete.setAlpha(0.5f);
            layoutFullListDelete.setClickable(false);
            // Pinning is hidden in the recycle view, and the recycle button is passed to
            // invisibleView with 500.
            layoutFullListSetTop.setVisibility(View.GONE);
            invisibleView(layoutFullListRecycle, 500);
            queryFullListDeleteList(currentFullListTagId);
        }
    }


    @OnClick({R.id.layout_full_list_exit_edit})
    void onClickFullListExitEdit() {
        showTipsShort(R.string.str_tips_edit_success);
        imgFullListEditModeDelete.setImageResourceGlide(R.mipmap.fenroren_manage_icon_delet);
        tvFullListEditModeDelete.setText(R.string.str_delete);
        layoutFullListSetTop.setVisibility(View.VISIBLE);
        layoutFullListRecycle.setVisibility(View.VISIBLE);
        setFullListDragMode(false);
        if (!isFullListDeleteMode) {
            isFullListDeleteMode = true;
            queryFullList(currentFullListTagId);
        }
    }


    @OnClick({R.id.img_tags_more})
    public void onClickShowTagMoreMenu() {
        // Builds a new popup on every tap and shows it below the more button. Each of its three
        // entries dismisses it after acting.
        tagMenu = new EasyPopup(FullBrainListActivity.this)
                .setContentView(R.layout.layout_popup_full_list_menu)
                .setFocusAndOutsideEnable(true)
                .createPopup();

        tagMenu.getView(R.id.layout_sort_tags).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(FullBrainListActivity.this, BrainTagSortActivity.class);
                // The result comes back to onActivityResult, which reloads the tags on RESULT_OK.
                startActivityForResult(i, REQUEST_SORT_TAG);
                tagMenu.dismiss();
            }
        });
        tagMenu.getView(R.id.layout_manage_audio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setFullListDragMode(true);
                tagMenu.dismiss();
            }
        });

        tagMenu.getView(R.id.layout_rank_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(
                        FullBrainListActivity.this, RankListActivity.class));
                // Opens the rank list with a fade-in while this screen stays in place underneath.
                overridePendingTransition(R.anim.anim_tag_list_activity_fade_in, R.anim.anim_activity_no_anim);
                tagMenu.dismiss();
            }
        });

        tagMenu.showAsDropDown(findViewById(R.id.img_tags_more), 0, 0);
    }


    /**
     * Shows the service's playing name. While any channel plays, it shows the disc and calls
     * rotate with 3000; otherwise it hides the disc and calls rotate with -1. A RemoteException is
     * only logged.
     */
    private void loadFullBrainListData() {
        try {
            String playAll = serviceMusic.getPlayingName();
            tvFullListPlayingName.setText(playAll);
            if (serviceMusic.isBrainAnyPlay()) {
                imgDisc.setVisibility(View.VISIBLE);
                imgDisc.rotate(3000);
            } else {
                imgDisc.setVisibility(View.INVISIBLE);
                imgDisc.rotate(-1);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    @Bind(R.id.img_tags_more)
    ImageView imgTagsMore;

    /**
     * Does nothing when the adapter is already in the requested mode, so repeated events cannot
     * replay the animation. Entering edit mode hides the more button, collapses layoutFullTop to
     * zero height, posts HomeDragModeStart and grows the bottom edit bar. Leaving reverses each
     * step.
     */
    private void setFullListDragMode(boolean isEditMode) {

        if (fullListAdapter.isEditMode() != isEditMode) {
            if (isEditMode) {
                imgTagsMore.setVisibility(View.GONE);
                // The top height is captured only the first time, and every later exit restores
                // that first measured value.
                if (fullListTopHeight == 0) {
                    fullListTopHeight = layoutFullTop.getHeight();

                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutFullTop.getLayoutParams();
                layoutParams.height = 0;
                layoutFullTop.setLayoutParams(layoutParams);
                OttoBus.getInstance().post("HomeDragModeStart");
                showTipsShort(getStringRes(R.string.str_tips_start_edit));
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The animated int named degree is a height in px, from 0 up to dimen98px. Each
                // frame applies it to a bottom-aligned layout params object on the edit bar over
                // 500 ms.
                PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("degree",
                        0, getResources().getDimensionPixelOffset(R.dimen.dimen98px));
                ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
                mAnimator.addUpdateListener((ValueAnimator animation) -> {
                    int degree = (int) animation.getAnimatedValue("degree");
                    lp.height = degree;
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    layoutFullListEditMode.setLayoutParams(lp);
                });
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.setDuration(500);
                mAnimator.setTarget(layoutFullListEditMode);
                mAnimator.start();
            } else {
                imgTagsMore.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutFullTop.getLayoutParams();
                layoutParams.height = fullListTopHeight;
                layoutFullTop.setLayoutParams(layoutParams);
                OttoBus.getInstance().post("HomeDragModeEnd");
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                // Shrinks the edit bar from dimen98px back to 0 px with the same linear 500 ms
                // animation.
                PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("degree",
                        getResources().getDimensionPixelOffset(R.dimen.dimen98px), 0);
                ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);
                mAnimator.addUpdateListener((ValueAnimator animation) -> {
                    int degree = (int) animation.getAnimatedValue("degree");
                    lp.height = degree;
                    lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    layoutFullListEditMode.setLayoutParams(lp);
                });
                mAnimator.setInterpolator(new LinearInterpolator());
                mAnimator.setDuration(500);
                mAnimator.setTarget(layoutFullListEditMode);
                mAnimator.start();
            }
            // The adapter's mode changes last, after the animation starts; the guard at the top
            // compares against this value.
            fullListAdapter.setEditMode(isEditMode);
        }

    }

    private void showTipsShort(String s) {
    }

    private void showTipsShort(@StringRes int resId) {
    }

    /**
     * Swaps the default close transition for a fade-out, so every exit through finish, including
     * the close button, uses it.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_activity_no_anim, R.anim.anim_tag_list_activity_fade_out);
    }
}
