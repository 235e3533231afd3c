/*
 * Shows the list of collected BrainMusicCollect records with state 0 from Realm, newest indexFloat
 * first. It adds a dismissable login tip, an empty-state view, pull to refresh, drag reordering
 * and an edit mode whose bottom bar of actions slides in and out. On initView it builds the
 * adapter before the first checkCollect, which needs that adapter, and binds to
 * MusicPlusBrainService. While resumed it polls the service over AIDL every 50 ms and pushes
 * volume, playing id and play state for channels 1, 2 and 3 into the adapter. Otto string events
 * drive reloads, edit mode, select-all and enabling of the action buttons, and a DarkMode event
 * reapplies theme colours.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.MusicPlusBrainCollectRecyclerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Implements OnStartDragListener so that the adapter, which receives this fragment, can ask for a
 * drag to begin on one of its rows.
 */
public class CollectFragment extends BaseHandlerFragment implements OnStartDragListener {
    @Bind(R.id.refresh_collect)
    StressRefreshLayout refreshLayoutCollect;
    @Bind(R.id.rv_music_brain_collect)
    RecyclerView rvCollect;
    @Bind(R.id.tips_login)
    LinearLayout layoutTipsLogin;
    @Bind(R.id.tv_collect_login_1)
    TextView tvTips1;
    @Bind(R.id.tv_collect_login_2)
    TextView tvTips2;
    @Bind(R.id.img_close_login)
    ImageView imgTipsClose;
    @Bind(R.id.layout_empty)
    LinearLayout layoutEmtpy;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;
    @Bind(R.id.layout_full_list_recycle)
    LinearLayout layoutFullListAddPlayList;
    @Bind(R.id.layout_full_list_delete)
    LinearLayout layoutFullListDelete;
    @Bind(R.id.layout_full_list_set_top)
    LinearLayout layoutFullListSetTop;
    @Bind(R.id.layout_full_list_exit_edit)
    LinearLayout layoutFullListExitEdit;
    @Bind(R.id.layout_bottom_edit)
    RelativeLayout layoutEditMode;


    /**
     * Request code handed to LoginUtils.doLogin with the login attempt.
     */
    private static final int LOGIN_REQUEST = 7;

    private MusicPlusBrainCollectRecyclerAdapter collectAdapter;
    /**
     * The single list object given to each adapter built in setCollectAdapter; checkCollect and
     * the CleanCollectList event clear or refill it in place rather than assigning a new list.
     */
    private RealmList<BrainMusicCollect> collectList;

    /**
     * Null until onServiceConnected runs. Until then the polling runnable throws on its first
     * call, prints the error and simply tries again 50 ms later.
     */
    private AIDL_MUSIC2 serviceMusic;

    private LinearLayoutManager layoutManager;

    private ItemTouchHelper mItemTouchHelperCollect;
    /**
     * True from onResume until onStop; the polling runnable reposts itself only while this holds.
     */
    private boolean isResume;

    public static CollectFragment newInstance() {
        return new CollectFragment();
    }


    /**
     * Posts the string event loadPlayListSelect on the shared Otto bus for whichever subscriber
     * handles it.
     */
    public void onClickGoToPlayListSelect() {
        OttoBus.getInstance().post("loadPlayListSelect");
    }

    /**
     * After the adapter adds the selected rows, all three action buttons go back to half alpha and
     * unclickable. They stay that way until a ListCollectHasSelectTop event enables them again.
     */
    @OnClick(R.id.layout_full_list_recycle)
    public void onClickAddPlayList() {
        collectAdapter.addPlayListSelect();
        layoutFullListAddPlayList.setAlpha(0.5f);
        layoutFullListAddPlayList.setClickable(false);
        layoutFullListDelete.setAlpha(0.5f);
        layoutFullListDelete.setClickable(false);
        layoutFullListSetTop.setAlpha(0.5f);
        layoutFullListSetTop.setClickable(false);
        Utils.showToast(getContext(), R.string.str_success);
    }

    /**
     * The adapter must exist before checkCollect, because checkCollect notifies it. The login tip
     * shows only while the COLLECT_TIPS_LOGIN preference is still true and the user is not logged
     * in.
     */
    @Override
    protected void initView() {
        ((SimpleItemAnimator) rvCollect.getItemAnimator()).setSupportsChangeAnimations(false);
        collectList = new RealmList<>();
        layoutManager = new LinearLayoutManager(getContext());
        rvCollect.setLayoutManager(layoutManager);
        setCollectAdapter();

        Intent bindIntent = new Intent(getActivity(), MusicPlusBrainService.class);
        // BIND_AUTO_CREATE creates the service if needed. The binder arrives later in
        // connectionMusic, not during this call.
        getActivity().bindService(bindIntent, connectionMusic, Context.BIND_AUTO_CREATE);

        checkCollect();
        if (BaseApplicationLike.getInstance().sp.getBoolean("COLLECT_TIPS_LOGIN", true) && !FenroRenUtils.isLogin()) {
            layoutTipsLogin.setVisibility(View.VISIBLE);
        } else {
            layoutTipsLogin.setVisibility(View.GONE);
        }
        tvEmptyText.setText(R.string.str_empty_collect_music);
        // Nothing is selected yet, so every action in the edit bar starts disabled.
        layoutFullListAddPlayList.setAlpha(0.5f);
        layoutFullListAddPlayList.setClickable(false);
        layoutFullListDelete.setAlpha(0.5f);
        layoutFullListDelete.setClickable(false);
        layoutFullListSetTop.setAlpha(0.5f);
        layoutFullListSetTop.setClickable(false);
    }

    /**
     * Puts a new adapter over collectList, with the layout manager, the drag setting of the host's
     * "mode" extra and a touch helper of its own.
     */
    private void setCollectAdapter() {
        collectAdapter = new MusicPlusBrainCollectRecyclerAdapter(getActivity(), collectList, this);
        rvCollect.setAdapter(collectAdapter);
        collectAdapter.setLayoutManager(layoutManager);

        // A mode extra of 0 (also the default when absent) enables dragging and 1 disables it; any
        // other value leaves the adapter's own setting.
        int mode = getActivity().getIntent().getIntExtra("mode", 0);
        switch (mode) {
            case 0:
                collectAdapter.setDragEnable(true);
                break;
            case 1:
                collectAdapter.setDragEnable(false);
                break;
        }

        // Each call makes a new helper over the new adapter. The CleanCollectList event detaches
        // the previous helper before calling here again.
        ItemTouchHelper.Callback callbackCollect = new SimpleItemTouchHelperCallback(collectAdapter);
        mItemTouchHelperCollect = new ItemTouchHelper(callbackCollect);
        mItemTouchHelperCollect.attachToRecyclerView(rvCollect);
    }

    /**
     * Saves false so that later calls to initView and onClickFullListExitEdit keep the tip hidden
     * too.
     */
    @OnClick(R.id.img_close_login)
    public void onClickCloseTipsLogin() {
        BaseApplicationLike.getInstance().sp.edit().putBoolean("COLLECT_TIPS_LOGIN", false).apply();
        layoutTipsLogin.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_collect_login)
    public void onCLickLogin() {
        // The callbacks here only show and hide the loading dialog; login success and failure take
        // no action in this fragment.
        LoginUtils.doLogin(getActivity(), new LoginUtils.OnLoginListener() {
            @Override
            public void loginSuccess() {

            }

            @Override
            public void loginFail() {

            }

            @Override
            public void needShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void needDismissLoadingDialog() {
                dismissLoadingDialog();
            }
        }, LOGIN_REQUEST);
    }


    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public void onStop() {
        super.onStop();
        isResume = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // Starts the polling chain 50 ms after every resume; onStop ends it by clearing isResume.
        handler.postDelayed(runnable, 50);
    }

    /**
     * A Handler built without a Looper argument runs its posts on the looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();
    // Polls the music service for volume and play state every 50 ms while resumed
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Channels 1, 2 and 3 are read in turn. Any exception, such as a service that is not
            // yet bound, is printed, and the rest of this round is skipped.
            try {
                collectAdapter.setVolume(
                        serviceMusic.getVolume(1),
                        serviceMusic.getVolume(2),
                        serviceMusic.getVolume(3));
                collectAdapter.setNowPlayIds(
                        serviceMusic.playingId(1),
                        serviceMusic.playingId(2),
                        serviceMusic.playingId(3));
                collectAdapter.setPlay(
                        serviceMusic.isPlay(1),
                        serviceMusic.isPlay(2),
                        serviceMusic.isPlay(3));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Rescheduling sits in finally so a failed round does not end polling; only
                // isResume turning false, or a removeCallbacks, stops it.
                if (isResume) {
                    handler.postDelayed(runnable, 50);
                }
            }
        }
    };

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int id) {
        // Only request id 848 starts a drag through the collect touch helper; any other id is
        // ignored.
        switch (id) {
            case 848:
                mItemTouchHelperCollect.startDrag(viewHolder);
                break;
        }
    }

    @Override
    protected void setListener() {
        // A pull reloads the list through collectListRefreshHandler, and the layout keeps its
        // loading state for a minimum time of 3000.
        refreshLayoutCollect.setPtrHandler(collectListRefreshHandler);
        refreshLayoutCollect.setLoadingMinTime(3000);
    }

    XinChaoRefreshHandler collectListRefreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // checkCollect ends the refresh itself when it finds the layout refreshing, so nothing
            // more is done here.
            checkCollect();
        }
    };

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_collect;
    }

    /**
     * This fragment handles no handler messages.
     */
    @Override
    protected void handler(int msg) {

    }

    /**
     * Opened when the fragment is constructed and closed in onDestroy; checkCollect queries it,
     * and a Realm instance may only be used on the thread that opened it.
     */
    private Realm realm = Realm.getDefaultInstance();

    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) realm.close();
        super.onDestroy();
    }

    /**
     * The query keeps records whose state is 0 and sorts them by id descending, then sorts the
     * result by indexFloat descending. For example, indexFloat 2.0, 5.0 and 3.5 are listed as 5.0,
     * 3.5, 2.0. The shared list is emptied first, so an empty query both clears the rows and shows
     * the empty layout.
     */
    private void checkCollect() {
        RealmResults<BrainMusicCollect> results = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAllSorted("id", Sort.DESCENDING);
        results = results.sort("indexFloat", Sort.DESCENDING);
        collectList.clear();
        if (results.size() > 0) {
            layoutEmtpy.setVisibility(View.GONE);
            // Copies every result into the shared list that the adapter reads.
            collectList.addAll(results.subList(0, results.size()));
            collectAdapter.notifyDataSetChanged();
            // The refresh layout is checked for null because the first call comes from initView,
            // when the refresh may not be running.
            if (refreshLayoutCollect != null && refreshLayoutCollect.isRefreshing()) {
                refreshLayoutCollect.refreshComplete();
            }
        } else {
            collectAdapter.notifyDataSetChanged();
            if (refreshLayoutCollect != null && refreshLayoutCollect.isRefreshing()) {
                refreshLayoutCollect.refreshComplete();
            }
            layoutEmtpy.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe
    public void subString(String str) {
        switch (str) {
            case "collectAdapterNotifyDataSetChanged":
                checkCollect();
                // Runs a poll at once so the reloaded rows get their play state without waiting
                // for the next 50 ms tick.
                handler.post(runnable);
                break;
            case "startBrainCollectEditMode":
                setCollectListDragMode(true);
                layoutTipsLogin.setVisibility(View.GONE);
                break;
            case "collectSelectAll":
                // If any row is unchecked, every row becomes checked; if all are checked, all
                // become unchecked. Three rows with two checked end with three checked and
                // ListCollectHasSelectTop posted. An empty list posts ListCollectNoSelectTop.
                boolean hasNoCheck = false;
                for (BrainMusicCollect collect : collectList) {
                    if (!collect.isCheck()) {
                        hasNoCheck = true;
                        break;
                    }
                }
                for (BrainMusicCollect collect : collectList) {
                    collect.setCheck(hasNoCheck);
                }
                // Both posted strings are also handled by this method below, which enables or
                // disables the action buttons.
                OttoBus.getInstance().post(hasNoCheck ? "ListCollectHasSelectTop" : "ListCollectNoSelectTop");
                collectAdapter.notifyDataSetChanged();
                break;
            case "cancelCollectDragMode":
                // Collapses the edit bar only when the adapter is in edit mode, so a closed bar is
                // not animated again.
                if (collectAdapter.isEditMode()) {
                    setCollectListDragMode(false);
                }
                break;
            case "REMOVE_ALL_CALLBACKS":
                handler.removeCallbacks(runnable);
                break;
            case "CleanCollectList":
                collectList.clear();
                // The old helper is detached before setCollectAdapter attaches a new one, so only
                // one helper handles touches on the list.
                mItemTouchHelperCollect.attachToRecyclerView(null);
                setCollectAdapter();
                break;
            // At least one row is selected, so delete, set-top and add-to-playlist become fully
            // opaque and clickable.
            case "ListCollectHasSelectTop":
                layoutFullListDelete.setAlpha(1f);
                layoutFullListDelete.setClickable(true);
                layoutFullListSetTop.setAlpha(1f);
                layoutFullListSetTop.setClickable(true);
                layoutFullListAddPlayList.setAlpha(1f);
                layoutFullListAddPlayList.setClickable(true);
                break;
            case "ListCollectNoSelectTop":
                layoutFullListAddPlayList.setAlpha(0.5f);
                layoutFullListAddPlayList.setClickable(false);
                layoutFullListDelete.setAlpha(0.5f);
                layoutFullListDelete.setClickable(false);
                layoutFullListSetTop.setAlpha(0.5f);
                layoutFullListSetTop.setClickable(false);
                break;
        }
    }

    @Subscribe
    public void subDarkMode(DarkMode mode) {
        TypedValue background = new TypedValue();
        TypedValue colorClose = new TypedValue();
        TypedValue imgResWave = new TypedValue();
        TypedValue colorLoginTips = new TypedValue();
        TypedValue textcolor = new TypedValue();

        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.color_main_list_bg, background, true);
        theme.resolveAttribute(R.attr.color_main_left_right_menu, colorClose, true);
        theme.resolveAttribute(R.attr.img_main_list_wave, imgResWave, true);
        theme.resolveAttribute(R.attr.collect_tips_login_bg, colorLoginTips, true);
        theme.resolveAttribute(R.attr.textSecondary, textcolor, true);
        rvCollect.setBackgroundResource(background.resourceId);
        layoutTipsLogin.setBackgroundResource(colorLoginTips.resourceId);
        tvTips1.setTextColor(ContextCompat.getColor(getContext(), textcolor.resourceId));
        tvTips2.setTextColor(ContextCompat.getColor(getContext(), textcolor.resourceId));
        imgTipsClose.setColorFilter(ContextCompat.getColor(getContext(), textcolor.resourceId));
    }


    @Override
    public void onDestroyView() {
        // Polling is stopped before the service is unbound so that no round calls a released
        // connection. unbindService throws if the connection is not bound, which is caught here.
        handler.removeCallbacks(runnable);
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }


    // Animates the bottom edit bar open or closed
    private void setCollectListDragMode(boolean isDrag) {
        // Pull to refresh is turned off while editing and turned back on when leaving.
        refreshLayoutCollect.setEnableRefresh(!isDrag);
        collectAdapter.setEditMode(isDrag);
        if (isDrag) {
            // Each frame sets a fresh height on new layout params kept aligned to the parent's
            // bottom, so the bar grows or shrinks from the bottom edge. The animated value named
            // degree goes from 0 to the dimen98px offset over 500 ms at a linear rate.
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            PropertyValuesHolder p1 = PropertyValuesHolder.ofInt("degree",
                    0,
                    getResources().getDimensionPixelOffset(R.dimen.dimen98px)
            );
            ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(p1);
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
        } else {
            final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            // Closing runs the same animation in reverse, from dimen98px down to 0, which leaves
            // the bar zero pixels tall.
            PropertyValuesHolder p2 = PropertyValuesHolder.ofInt("degree",
                    getResources().getDimensionPixelOffset(R.dimen.dimen98px),
                    0
            );
            ValueAnimator mAnimator2 = ValueAnimator.ofPropertyValuesHolder(p2);
            mAnimator2.addUpdateListener(animation -> {
                int height = (int) animation.getAnimatedValue("degree");
                lp.height = height;
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                layoutEditMode.setLayoutParams(lp);
            });
            mAnimator2.setInterpolator(new LinearInterpolator());
            mAnimator2.setDuration(500);
            mAnimator2.setTarget(layoutEditMode);
            mAnimator2.start();
        }
    }

    @OnClick(R.id.layout_full_list_exit_edit)
    void onClickFullListExitEdit() {
        OttoBus.getInstance().post("collectListEditModeExit");
        setCollectListDragMode(false);
        if (BaseApplicationLike.getInstance().sp.getBoolean("COLLECT_TIPS_LOGIN", true) && !FenroRenUtils.isLogin()) {
            layoutTipsLogin.setVisibility(View.VISIBLE);
        } else {
            layoutTipsLogin.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_full_list_delete)
    void onClickFullListSetDelete() {
        collectAdapter.deleteSelect();
        layoutFullListAddPlayList.setAlpha(0.5f);
        layoutFullListAddPlayList.setClickable(false);
        layoutFullListDelete.setAlpha(0.5f);
        layoutFullListDelete.setClickable(false);
        layoutFullListSetTop.setAlpha(0.5f);
        layoutFullListSetTop.setClickable(false);
    }

    @OnClick(R.id.layout_full_list_set_top)
    void onClickFullListSetTop() {
        collectAdapter.saveTopSelect();
        layoutFullListAddPlayList.setAlpha(0.5f);
        layoutFullListAddPlayList.setClickable(false);
        layoutFullListDelete.setAlpha(0.5f);
        layoutFullListDelete.setClickable(false);
        layoutFullListSetTop.setAlpha(0.5f);
        layoutFullListSetTop.setClickable(false);
    }
}
