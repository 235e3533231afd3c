/*
 * Lists the user's liked human-voice items, which are Realm HumanListModel rows with likeIndex
 * above 0, and plays or pauses them through the bound MusicPlusBrainService. onCreate picks the
 * theme from the stored dark-mode flag and registers on the Otto bus. initView builds the adapter
 * over humanListModels and loads the rows. onResume starts and binds the service. Once it
 * connects, a runnable polls the playing id and play state every 500 ms and pushes them into the
 * adapter, and onStop cancels it. Bus events for item taps start or toggle playback, and string
 * tags trigger reloads.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.LikeHumanAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.LikeHumanClickItem;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.OnSyncListener;
import com.ixlanex.brainmusic.utils.sync.SyncLikeHumanUtils;
import com.ixlanex.brainmusic.view.LikeHumanManageDialog;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;
import io.realm.RealmResults;

public class LikeHumanVoiceActivity extends BaseHandlerActivity {

    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.rv_human)
    RecyclerView rvHuman;
    @Bind(R.id.layout_more)
    LinearLayout layoutMore;
    @Bind(R.id.layout_empty_view)
    LinearLayout emptyView;

    /**
     * Read once in onCreate; initView uses it again to choose dark or light status-bar icons.
     */
    private boolean darkMode;
    /**
     * Null until onServiceConnected runs; every call on it sits inside a try, so an early call
     * ends in a catch instead of crashing the activity.
     */
    public AIDL_MUSIC2 serviceMusic;
    /**
     * Created during construction on the main thread, so posted runnables run on the UI thread,
     * where the adapter can be updated.
     */
    private Handler handler = new Handler();

    private LikeHumanAdapter adapter;

    @OnClick(R.id.layout_more)
    public void onClickMore() {
        new LikeHumanManageDialog(this).show();
    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key defaults to false, so the day theme is used.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode){
            // The theme must be set before setContentView so the inflated layout picks it up.
            setTheme(R.style.AppTheme_Dark);
        }else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_like_human_voice);
        // Fills the @Bind fields and click handlers; the bus registration that follows lets the
        // @Subscribe methods receive events until onDestroy unregisters.
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        // Drops any pending poll so it cannot run after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    protected void handler(int msgWhat) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intentMusic = new Intent(LikeHumanVoiceActivity.this, MusicPlusBrainService.class);
        // Each resume starts the service in the foreground and binds with BIND_AUTO_CREATE, which
        // creates it if it is not running.
        ContextCompat.startForegroundService(this, intentMusic);
        bindService(intentMusic, connectionMusic, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling restarts from onServiceConnected once onResume binds again.
        handler.removeCallbacks(runnable);
        try {
            // unbindService throws IllegalArgumentException when the connection is not bound, and
            // the empty catch absorbs it.
            unbindService(connectionMusic);
        } catch (Exception e) {
        }
    }

    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("connectionMusic绑定成功");
            // Wraps the binder in the AIDL interface so playback can be queried and driven through
            // serviceMusic.
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            // The first poll runs 50 ms after connecting; it then reschedules itself.
            handler.postDelayed(runnable, 50);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * The last tapped or playing item; set by the tap handler and refreshed by the poll.
     */
    private HumanListModel model;

    // Polls the music service for the current human-voice playback state
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The same argument, 4, is passed to every playingId and isPlay call in this
                // class. The adapter receives the id and state on each tick so it can mark the
                // playing row.
                adapter.setPlayingId(serviceMusic.playingId(4));
                adapter.setPlay(serviceMusic.isPlay(4));
                // Queries Realm only when the playing id differs from the cached model. If no row
                // has that id, the previous model is kept.
                if (model == null || model.getId() != serviceMusic.playingId(4)) {
                    HumanListModel modelTemp = realm.where(HumanListModel.class).equalTo("id", serviceMusic.playingId(4)).findFirst();
                    if (modelTemp != null)
                        model = modelTemp;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The reschedule is outside the first try, so polling continues even when the
                // service call threw, for example while serviceMusic is still null.
                handler.postDelayed(runnable, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Subscribe
    public void onSubHumanModel(LikeHumanClickItem item) {
        // Ignores taps with no model and taps on items flagged isMainList.
        if (item.getHumanListModel() != null && !item.getHumanListModel().isMainList()) {
            try {
                model = item.getHumanListModel();
                // Tapping the item already playing toggles it; tapping another one starts it.
                // Example: with id 12 playing, tapping 12 calls humanPlayOrPause, while tapping 7
                // calls playHumanMusic(7, true).
                if (item.getHumanListModel().getId() == serviceMusic.playingId(4)) {
                    try {
                        serviceMusic.humanPlayOrPause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        serviceMusic.playHumanMusic(item.getHumanListModel().getId(), true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs even after a failure. It removes the pending poll before posting a new one
                // 50 ms out, so one poll chain remains and the adapter shows the new state without
                // waiting up to 500 ms.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 50);
            }
        }
    }


    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        layoutMore.setVisibility(View.VISIBLE);
        // The adapter holds this same list instance, and loadData mutates it in place and then
        // notifies. Reassigning the field would detach it from the adapter.
        adapter = new LikeHumanAdapter(this, humanListModels);
        rvHuman.setAdapter(adapter);
        rvHuman.setLayoutManager(new LinearLayoutManager(this));
        loadData();
        tvTitleTitle.setText("喜欢的助眠");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the liked rows when the activity is reused with a new intent.
        loadData();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Created with new, so it is an unmanaged RealmList used as a plain in-memory list of rows.
     */
    private RealmList<HumanListModel> humanListModels = new RealmList<>();

    @OnClick(R.id.tv_empty_view_add_new)
    public void addNew() {
        // Opens BrainMusicActivity with the extra jumpPage set to 1.
        startActivity(new Intent(this, BrainMusicActivity.class)
                .putExtra("jumpPage", 1));
    }

    /**
     * Takes one of three branches. With no liked rows, it clears the list and shows the empty
     * view. If raw sync data is pending, it processes that first, and onSuccess re-enters loadData
     * to recheck every branch. Otherwise it refills the list sorted by likeIndex ascending; for
     * example, rows with likeIndex 3, 0 and 1.5 show as 1.5 then 3.
     */
    private void loadData() {
        RealmResults<HumanListModel> tempList = realm.where(HumanListModel.class)
                .greaterThan("likeIndex", 0f).findAll();
        if (tempList.size() == 0) {
            humanListModels.clear();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        } else if (SyncLikeHumanUtils.hasRawData(realm)) {
            // The list and empty view stay as they were until the sync calls back; on error only a
            // toast is shown.
            SyncLikeHumanUtils.processAllRawData(this, realm, new OnSyncListener() {
                @Override
                public void onSuccess() {
                    loadData();
                }

                @Override
                public void onError() {
                    Utils.showToast(LikeHumanVoiceActivity.this, "数据加载失败，请重试");
                }
            });
        } else {
            humanListModels.clear();
            humanListModels.addAll(realm.where(HumanListModel.class).greaterThan("likeIndex", 0f).findAllSorted("likeIndex"));
            emptyView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void subString(String eventTag) {
        // Two tags trigger a reload; any other string event is ignored.
        switch (eventTag) {
            case "likeHumanListUpdate":
            case "deleteHumanLikeAndReload":
                loadData();
                break;
        }
    }
}
