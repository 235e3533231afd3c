/*
 * Shows the local brain tags from Realm as a list that can be refreshed and reordered, and keeps
 * each row's playing state in step with a bound music service. onCreate picks the theme and binds
 * the views. initView registers on the event bus, binds the service, wraps the shared tagModels
 * list in the adapter and fills it. Edit-mode strings from the bus turn drag mode on or off. Once
 * the service connects, a runnable polls it every 500 ms until onDestroy removes it, unbinds and
 * unregisters.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.OnStartDragListener;
import com.priteza.fenroren.library.view.drag_recyclerview.helper.SimpleItemTouchHelperCallback;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.TagSortAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainTagModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;
import io.realm.RealmResults;
import io.realm.Sort;

public class BrainTagSortActivity extends BaseHandlerActivity implements OnStartDragListener {

    @Bind(R.id.rv_tag_list)
    MyRecyclerView rvTagList;
    @Bind(R.id.refresh_tag_list)
    StressRefreshLayout refreshView;
    @Bind(R.id.layout_official_recommend)
    RelativeLayout layoutOfficialRecommend;
    @Bind(R.id.img_collect_list_close)
    MyImageView imgCollectListClose;
    @Bind(R.id.tv_close_list)
    LinearLayout tvCloseList;
    @Bind(R.id.layout_bottom_close)
    RelativeLayout layoutBottomClose;

    private TagSortAdapter adapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Becomes true the first time edit mode is started or finished and is never reset. finish then
     * reports RESULT_OK to the caller.
     */
    private boolean hasChange;
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the inflated views pick it up.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) this.setTheme(R.style.AppTheme_Dark);
        else this.setTheme(R.style.AppTheme_Day);
        setContentView(R.layout.activity_tag_sort);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Registering lets subString receive edit-mode strings. onDestroy undoes this.
        OttoBus.getInstance().register(this);
        Intent bindIntent = new Intent(this, MusicPlusBrainService.class);
        // Polling does not start here. It starts only once onServiceConnected has a binder.
        bindService(bindIntent, connectionMusic, Context.BIND_AUTO_CREATE);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        Utils.setStatusBarColor(this, darkMode ? Color.parseColor("#06030A") : ContextCompat.getColor(this, R.color.colorSettingBg));

        refreshView.setLoadingMinTime(2000);

        // The adapter keeps this list instance, so loadTagList refills it in place rather than
        // building a new one. The field initializer has already run, so the list is not null here.
        adapter = new TagSortAdapter(this, tagModels, this);
        adapter.setDarkMode(darkMode);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(rvTagList);
        // With swipe and long-press disabled, a drag starts only when onStartDrag calls startDrag.
        callback.setItemViewSwipeEnabled(false);
        callback.setLongPressDragEnabled(false);

        rvTagList.setLayoutManager(new LinearLayoutManager(this));
        Utils.setSupportNestedScroll(rvTagList);
        rvTagList.setAdapter(adapter);

        loadTagList();
    }

    @Override
    protected void setListener() {
        refreshView.setPtrHandler(refreshHandler);
    }

    @Override
    protected void handler(int what) {

    }

    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Each pull-to-refresh reloads the whole list from Realm.
            loadTagList();
        }
    };

    private RealmList<BrainTagModel> tagModels = new RealmList<>();

    private void loadTagList() {

        // Keeps only rows whose tagTypeLocal is 0 and orders them by indexFloat. For example,
        // values 2.0, 0.5 and 1.5 come out as 0.5, 1.5 and 2.0.
        RealmResults<BrainTagModel> tempTags = realm.where(BrainTagModel.class).equalTo("tagTypeLocal", 0).findAll()
                .sort("indexFloat", Sort.ASCENDING);
        // Clearing and then adding into the same list keeps the adapter pointed at current data
        // before the notify.
        tagModels.clear();
        tagModels.addAll(tempTags);
        adapter.notifyDataSetChanged();
        // This also runs on the first load from initView, when no refresh is in progress.
        refreshView.refreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop polling the playback state once the screen is gone
        handler.removeCallbacks(checkPlayRunnable);
        // unbindService throws if the service is not bound. The catch keeps that from stopping
        // onDestroy before it unregisters from the bus.
        try {
            unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OttoBus.getInstance().unregister(this);
    }

    @OnClick(R.id.tv_close_list)
    public void onClickBack() {
        finish();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder, int id) {
        // Only id 119 starts a drag. Any other id is ignored.
        switch (id) {
            case 119:
                mItemTouchHelper.startDrag(viewHolder);
                break;
        }
    }

    @Subscribe
    public void subString(String func) {
        switch (func) {
            case "startTagListEditMode":
                setDragMode(true);
                break;
            case "finishTagListEditMode":
                setDragMode(false);
                break;
            case "tagListReMeasure":
                break;
        }
    }

    private void setDragMode(boolean set) {
        hasChange = true;

        // Pull-to-refresh is off while dragging is on, so a reload cannot swap the list in the
        // middle of a reorder.
        refreshView.setEnableRefresh(!set);
    }


    @Override
    public void finish() {
        if (hasChange) {
            // The result is set before super.finish so that it goes back with the finishing
            // activity.
            setResult(RESULT_OK);
        }
        super.finish();
        // Called after finish, this replaces the default exit animation with a fade-out.
        overridePendingTransition(R.anim.anim_activity_no_anim,R.anim.anim_tag_list_activity_fade_out);
    }

    private AIDL_MUSIC2 serviceMusic;

    // Polls the music service every 500 ms and pushes the play state to the adapter
    private Runnable checkPlayRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                if (adapter != null) {
                    // Asks the service about indices 1, 2 and 3 on every tick, then pushes the
                    // play flags and playing ids to the adapter.
                    adapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
                    adapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Reposting in finally keeps the loop going whatever happens in try. Only
                // removeCallbacks in onDestroy stops it.
                handler.postDelayed(checkPlayRunnable, 500);
            }
        }
    };

    /**
     * This field is declared after the runnable, but the runnable only reads it when it runs, by
     * which time it is set.
     */
    private Handler handler = new Handler();

    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(iBinder);
            // The first poll runs 50 ms after connecting, and every later one runs 500 ms after
            // the one before.
            handler.postDelayed(checkPlayRunnable, 50);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };
}
