/*
 * Shows the user's liked coax items from Realm in a list and drives their playback through a bound
 * music service. onCreate applies the saved theme and registers on the Otto bus. onResume starts
 * and binds the service, and once it connects a runnable polls the service every 500 ms, pushing
 * the playing id and play state into the adapter. Bus events either toggle or start playback of a
 * clicked item, or reload the list. onStop stops polling and unbinds, and onDestroy unregisters
 * from the bus.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Context;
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
import com.ixlanex.brainmusic.adapter.LikeCoaxAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.LikeCoaxClickItem;
import com.ixlanex.brainmusic.model.LikeCoaxRealmModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.OnSyncListener;
import com.ixlanex.brainmusic.utils.sync.SyncLikeCoaxUtils;
import com.ixlanex.brainmusic.view.LikeCoaxManageDialog;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;

public class LikeCoaxActivity extends BaseHandlerActivity{
    private boolean darkMode;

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

    private LikeCoaxAdapter adapter;
    /**
     * Last item clicked, or the Realm record of the item the service reports as playing.
     */
    private LikeCoaxRealmModel model;
    public AIDL_MUSIC2 serviceMusic;
    private Handler handler=new Handler();
    /**
     * On connect the binder is wrapped in the AIDL interface and the first poll runs 50 ms later.
     * Disconnection does nothing, so serviceMusic keeps its last value.
     */
    private ServiceConnection connectionMusic=new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            System.out.println("connectionMusic绑定成功");
            serviceMusic=AIDL_MUSIC2.Stub.asInterface(iBinder);
            handler.postDelayed(runnable,50);
        }
        @Override
        public void onServiceDisconnected(ComponentName componentName) {}
    };


    // Polls the music service for the playing coax item and reschedules itself
    private Runnable runnable= new Runnable() {
        @Override
        public void run() {
            try {
                // The adapter gets both the playing id and the play state on every tick, so its
                // item display follows the service state.
                adapter.setPlayingId(serviceMusic.getPlayingCoaxId());
                adapter.setPlay(serviceMusic.coaxIsPlay());
                // The model is looked up in Realm only when it is null or its id differs from the
                // playing id. If no record matches that id, the previous model is kept.
                if (model==null || model.getId()!=serviceMusic.getPlayingCoaxId()){
                    LikeCoaxRealmModel modelTemp=realm.where(LikeCoaxRealmModel.class).equalTo("id",serviceMusic.getPlayingCoaxId()).findFirst();
                    if (modelTemp!=null){
                        model=modelTemp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                try {
                    handler.postDelayed(runnable,500);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    };

    @OnClick(R.id.layout_more)
    public void onClickMore() {
        new LikeCoaxManageDialog(this).show();
    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    private RealmList<LikeCoaxRealmModel> likeCoaxRealmModels = new RealmList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme comes from the stored "AppDarkMode" preference, false by default. It must be
        // set before setContentView for the layout to use it.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if (darkMode){
            setTheme(R.style.AppTheme_Dark);
        }else{
            setTheme(R.style.AppTheme_Day);
        }

        setContentView(R.layout.activity_like_human_voice);
        // Binding fills the @Bind fields and click handlers, and registering on the bus lets the
        // @Subscribe methods receive events.
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending poll keeps the runnable from touching the adapter or service after
        // the activity is destroyed.
        handler.removeCallbacks(runnable);
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void handler(int msgId) {}

    @Override
    protected void onResume() {
        super.onResume();
        // The service is started before it is bound, so it keeps running after unbindService in
        // onStop. BIND_AUTO_CREATE creates it if it is not yet running.
        Intent intentMusic=new Intent(LikeCoaxActivity.this,MusicPlusBrainService.class);
        ContextCompat.startForegroundService(this, intentMusic);
        bindService(intentMusic,connectionMusic, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Polling stops with the binding; onServiceConnected starts it again after onResume rebinds.
        handler.removeCallbacks(runnable);
        try {
            // unbindService throws if the connection is not currently bound; that exception is
            // ignored.
            unbindService(connectionMusic);
        }catch (Exception e){}
    }

    @Subscribe
    public void onSubCoaxModel(LikeCoaxClickItem clickItem){
        // Click events that carry no model are ignored.
        if (clickItem.getLikeCoaxRealmModel()!=null){
            try {
                model=clickItem.getLikeCoaxRealmModel();
                // Clicking the item that is already playing toggles play or pause. Any other item
                // is started with all of its stored fields.
                if (clickItem.getLikeCoaxRealmModel().getId()==serviceMusic.getPlayingCoaxId()){
                    try {
                        serviceMusic.coaxPlayOrPause();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    try {
                        serviceMusic.playCoax(clickItem.getLikeCoaxRealmModel().getMusicUrl(),clickItem.getLikeCoaxRealmModel().getId(),
                                clickItem.getLikeCoaxRealmModel().getPath(),clickItem.getLikeCoaxRealmModel().getDecryptionPath(),
                                clickItem.getLikeCoaxRealmModel().getSecret(),true,clickItem.getLikeCoaxRealmModel().getImgUrl(),
                                clickItem.getLikeCoaxRealmModel().getFunc_type(),clickItem.getLikeCoaxRealmModel().getStar(),clickItem.getLikeCoaxRealmModel().getEtag());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                // Removing any pending poll before posting keeps a single poll queued. It runs
                // after 50 ms, so the adapter shows the new state without waiting up to 500 ms.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable,50);
            }
        }
    }

    @Override
    protected void initView() {
        // The "more" button is shown on this screen, and the status bar uses light-mode icons only
        // when dark mode is off.
        layoutMore.setVisibility(View.VISIBLE);
        StatusBarUtil.setTranslucent(this,0);
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        // The adapter holds the same list that loadData clears and refills in place, so
        // notifyDataSetChanged is enough to refresh it.
        adapter=new LikeCoaxAdapter(this,likeCoaxRealmModels);
        rvHuman.setAdapter(adapter);
        rvHuman.setLayoutManager(new LinearLayoutManager(this));
        loadData();
        tvTitleTitle.setText("喜欢的哄睡");
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadData();
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.tv_empty_view_add_new)
    public void addNew(){
        // Opens the main activity with jumpPage set to 2.
        startActivity(new Intent(this,BrainMusicActivity.class).putExtra("jumpPage",2));
    }

    private void loadData(){
        // For example, if no records have itemState 0, the list is cleared and the empty view is
        // shown, whatever raw data exists.
        if (realm.where(LikeCoaxRealmModel.class).equalTo("itemState",0).findAll().size()==0){
            likeCoaxRealmModels.clear();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        }else {
            // Pending raw data is processed first, and on success loadData runs again. On error a
            // toast is shown and the list stays as it was.
            if (SyncLikeCoaxUtils.hasRawData(realm)){
                SyncLikeCoaxUtils.processAllRawData(this,realm,new OnSyncListener() {
                    @Override
                    public void onSuccess() {
                        loadData();
                    }
                    @Override
                    public void onError() {
                        Utils.showToast(LikeCoaxActivity.this,"数据加载失败，请重试");
                    }
                });
            }else {
                likeCoaxRealmModels.clear();
                // Records with itemState 0 are loaded in ascending index order.
                likeCoaxRealmModels.addAll(realm.where(LikeCoaxRealmModel.class).equalTo("itemState",0).findAllSorted("index"));
                emptyView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void subString(String s){
        // Only these two bus strings trigger a reload; any other string is ignored.
        switch (s){
            case "likeCoaxListUpdate":
            case "deleteCoaxLikeAndReload":
                loadData();
                break;default:break;
        }
    }
}
