/*
 * Lists the user's liked radio items, which are Realm LikeRadioRealmModel rows whose itemState is
 * 0, and plays them through the bound MusicPlusBrainService. It reuses the human-voice layout,
 * including the rv_human list. onCreate sets the theme from the stored dark-mode flag and
 * registers on the Otto bus. initView wires the adapter and loads the rows. onResume starts and
 * binds the service. After it connects, a runnable polls the radio playing id and play state every
 * 500 ms into the adapter until onStop removes it. Bus tap events toggle the current item or
 * replace the radio play list, and string tags reload the list.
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
import com.ixlanex.brainmusic.adapter.LikeRadioAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.LikeRadioClickItem;
import com.ixlanex.brainmusic.model.LikeRadioRealmModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.OnSyncListener;
import com.ixlanex.brainmusic.utils.sync.SyncLikeRadioUtils;
import com.ixlanex.brainmusic.view.LikeRadioManageDialog;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;
import io.realm.RealmResults;

public class LikeRadioActivity extends BaseHandlerActivity {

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
     * Set in onCreate and reused in initView for the status-bar icon mode.
     */
    private boolean darkMode;
    /**
     * Stays null until onServiceConnected runs; all its calls are inside try blocks, so early
     * calls land in a catch.
     */
    public AIDL_MUSIC2 serviceMusic;
    /**
     * Created during construction on the main thread, so polls run where the adapter can be
     * updated.
     */
    private Handler handler = new Handler();

    private LikeRadioAdapter adapter;

    @OnClick(R.id.layout_more)
    public void onClickMore() {
        new LikeRadioManageDialog(this).show();
    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as false, which selects the day theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            // The theme is applied before setContentView so the inflated views use it.
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        // The radio screen inflates the same layout as the human-voice screen, so it binds the
        // same ids.
        setContentView(R.layout.activity_like_human_voice);
        ButterKnife.bind(this);
        // Registration lets onSubRadioModel and subString receive bus events until onDestroy.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending poll before unregistering from the bus.
        handler.removeCallbacks(runnable);
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void handler(int msgWhat) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intentMusic = new Intent(LikeRadioActivity.this, MusicPlusBrainService.class);
        // Starts the service in the foreground and binds with BIND_AUTO_CREATE on every resume.
        ContextCompat.startForegroundService(this, intentMusic);
        bindService(intentMusic, connectionMusic, BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling restarts from onServiceConnected once onResume binds again.
        handler.removeCallbacks(runnable);
        try {
            // unbindService throws IllegalArgumentException for a connection that is not bound,
            // and the empty catch absorbs it.
            unbindService(connectionMusic);
        } catch (Exception e) {
        }
    }

    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("connectionMusic绑定成功");
            // Wraps the binder in the AIDL interface; the first poll follows 50 ms later.
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            handler.postDelayed(runnable, 50);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * The last tapped or playing radio row, updated by the tap handler and by the poll.
     */
    private LikeRadioRealmModel model;

    // Polls the music service for the current radio playback state
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // The adapter receives the radio playing id and play state on every tick so it can
                // mark the active row.
                adapter.setPlayingId(serviceMusic.getRadioPlayingId());
                adapter.setPlay(serviceMusic.isRadioPlay());
                // Queries Realm only when the playing id changed. If no row has that id, the
                // previous model is kept.
                if (model == null || model.getId() != serviceMusic.getRadioPlayingId()) {
                    LikeRadioRealmModel modelTemp = realm.where(LikeRadioRealmModel.class).equalTo("id", serviceMusic.getRadioPlayingId()).findFirst();
                    if (modelTemp != null)
                        model = modelTemp;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The reschedule sits outside the first try, so polling continues even after a
                // failed service call.
                handler.postDelayed(runnable, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    @Subscribe
    public void onSubRadioModel(LikeRadioClickItem item) {
        // Any tap with a model is handled; there is no main-list filter here.
        if (item.getLikeRadioRealmModel() != null) {
            try {
                model = item.getLikeRadioRealmModel();
                // If the tapped id is already playing, it toggles play and pause. Otherwise it
                // pauses, clears the radio play list and adds this one item with its URL, name,
                // image, paths, secret and etag. Example: with id 5 playing, tapping 5 calls
                // radioPlayOrPause, while tapping 9 leaves a list holding only item 9.
                if (item.getLikeRadioRealmModel().getId() == serviceMusic.getRadioPlayingId()) {
                    try {
                        serviceMusic.radioPlayOrPause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The three calls share one try, so if one throws, the ones after it are
                        // skipped.
                        serviceMusic.radioPause();
                        serviceMusic.clearRadioPlayList();
                        serviceMusic.addRadioPlayList(item.getLikeRadioRealmModel().getId(), item.getLikeRadioRealmModel().getMusicUrl(), item.getLikeRadioRealmModel().getName(), item.getLikeRadioRealmModel().getImgUrl(), item.getLikeRadioRealmModel().getPath(), item.getLikeRadioRealmModel().getDecryptionPath(), item.getLikeRadioRealmModel().getSecret(), item.getLikeRadioRealmModel().getEtag());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Always restarts the poll 50 ms out after removing the pending one, keeping one
                // poll chain and showing the new state quickly.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 50);
            }
        }
    }


    @Override
    protected void initView() {
        layoutMore.setVisibility(View.VISIBLE);
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        // The adapter shares this list instance; loadData refills it in place and then notifies,
        // so the field must not be reassigned.
        adapter = new LikeRadioAdapter(this, LikeRadioRealmModels);
        rvHuman.setAdapter(adapter);
        rvHuman.setLayoutManager(new LinearLayoutManager(this));
        loadData();
        // The title text is set after loadData has run.
        tvTitleTitle.setText("喜欢的电台");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity reloads its rows when it receives a new intent.
        loadData();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Built with new, so it is an unmanaged RealmList acting as a plain in-memory list.
     */
    private RealmList<LikeRadioRealmModel> LikeRadioRealmModels = new RealmList<>();

    @OnClick(R.id.tv_empty_view_add_new)
    public void addNew() {
        // Opens BrainMusicActivity with the extra jumpPage set to 3.
        startActivity(new Intent(this, BrainMusicActivity.class)
                .putExtra("jumpPage", 3));
    }

    /**
     * Takes one of three branches. With no rows whose itemState is 0, it clears the list and shows
     * the empty view. If raw sync data is pending, it processes that, and onSuccess calls loadData
     * again to recheck every branch. Otherwise it refills the list sorted by index ascending and
     * hides the empty view. For example, rows with index 2 and 1 show as 1 then 2.
     */
    private void loadData() {
        RealmResults<LikeRadioRealmModel> tempList = realm.where(LikeRadioRealmModel.class)
                .equalTo("itemState", 0).findAll();
        if (tempList.size() == 0) {
            LikeRadioRealmModels.clear();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        } else if (SyncLikeRadioUtils.hasRawData(realm)) {
            // The list and empty view stay unchanged until the sync calls back; a failure only
            // shows a toast.
            SyncLikeRadioUtils.processAllRawData(this, realm, new OnSyncListener() {
                @Override
                public void onSuccess() {
                    loadData();
                }

                @Override
                public void onError() {
                    Utils.showToast(LikeRadioActivity.this, "数据加载失败，请重试");
                }
            });
        } else {
            LikeRadioRealmModels.clear();
            LikeRadioRealmModels.addAll(realm.where(LikeRadioRealmModel.class).equalTo("itemState", 0).findAllSorted("index"));
            emptyView.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void subString(String eventTag) {
        // Only these two tags reload; other string events fall through the switch.
        switch (eventTag) {
            case "likeRadioListUpdate":
            case "deleteRadioLikeAndReload":
                loadData();
                break;
        }
    }
}
