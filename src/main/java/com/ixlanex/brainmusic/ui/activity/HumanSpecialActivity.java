/*
 * Shows one paid category of voice lessons: a header, price and purchase controls, and a
 * refreshable list of lessons. The lessons come from a server API, are stored in Realm, and are
 * read back from Realm for display. initView starts and binds the music service, fills the header
 * from the HumanVoiceType intent extra and requests the first page. Further pages come from the
 * refresh layout, and when offline the stored rows are shown instead. A 500 ms handler loop polls
 * the bound service for the playing id, progress and play state and pushes them into the adapter.
 * Otto bus events from rows and dialogs start playback, downloads or payment dialogs, or reload
 * the list.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jaeger.library.StatusBarUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.base.XinChaoFileDownloadListener;
import com.priteza.fenroren.library.model.DownLoadModel;
import com.priteza.fenroren.library.model.HumanVoiceType;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.SDRoundImageView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.HumanSpecialAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.HumanListDataRaw;
import com.ixlanex.brainmusic.model.HumanListModel;
import com.ixlanex.brainmusic.model.HumanRaw;
import com.ixlanex.brainmusic.model.HumanShareModel;
import com.ixlanex.brainmusic.model.HumanStudyModel;
import com.ixlanex.brainmusic.model.HumanTagModel;
import com.ixlanex.brainmusic.pay.PayGoodsDialog;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HumanSpecialActivity extends BaseHandlerActivity {
    @Bind(R.id.img_bg)
    SDRoundImageView imgBg;
    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.tv_special_title)
    TextView tvSpecialTitle;
    @Bind(R.id.tv_special_desc)
    TextView tvSpecialDesc;
    @Bind(R.id.rv_human_list)
    MyRecyclerView rvHumanList;
    @Bind(R.id.refresh_human)
    StressRefreshLayout refreshHuman;
    @Bind(R.id.img_title_bg)
    RelativeLayout imgTitleBg;
    @Bind(R.id.tv_go_buy)
    TextView tvGoBuy;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @Bind(R.id.tv_listen_test)
    TextView tvListenTest;
    @Bind(R.id.layout_web_go_study)
    RelativeLayout layoutWebGoStudy;
    @Bind(R.id.tv_vip_logo)
    MyImageView tvVipLogo;
    @Bind(R.id.layout_unlock)
    LinearLayout layoutUnlock;
    @Bind(R.id.layout_price)
    LinearLayout layoutPrice;

    /**
     * The adapter holds this same list object. Page-0 results replace its rows, later pages append
     * to it, and the adapter redraws only when notifyDataSetChanged2 is called.
     */
    private RealmList<HumanListModel> list = new RealmList<>();

    private HumanSpecialAdapter adapter;

    /**
     * Keeps downLoadMusic to one download at a time. Each of the three etag outcomes in the
     * listener resets it.
     */
    private boolean isDownLoading = false;

    /**
     * Stays -1 until loadHumanData copies the category id from the intent extra. queryList filters
     * by category only when the value is 0 or more.
     */
    private int category_id = -1;
    /**
     * Zero-based page number sent as p. It increases only when a response carries a non-empty
     * voice list, and pull-to-refresh and the login or reload events set it back to 0.
     */
    private int page = 0;
    /**
     * Created on the main thread with the activity, so both runnables and their view updates run
     * there.
     */
    private Handler handler = new Handler();
    /**
     * Poll loop. It first refreshes the adapter's playback state. If the service is playing a
     * lesson other than model, it looks that lesson up in Realm, adopts it and schedules a scroll
     * to it. Example: model has id 7 and the service reports 9; if row 9 is stored, model becomes
     * row 9 and runnableJumpPosition is queued; if not, nothing changes and the check repeats on
     * the next tick.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            checkPlayState();
            try {
                if (model == null || model.getId()
                        != serviceMusic.playingId(4)) {
                    HumanListModel modelTemp = realm.where(HumanListModel.class)
                            .equalTo("id", serviceMusic.playingId(4))
                            .findFirst();
                    if (modelTemp != null) {
                        model = modelTemp;
                        loadMusic();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reposting sits in its own try, so a failure above, including serviceMusic still
            // being null, does not end the loop. Only removeCallbacks in onStop, onDestroy or
            // subHumanModel stops it.
            try {
                handler.postDelayed(HumanSpecialActivity.this.runnable, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Makes the automatic scroll to the playing row happen at most once per activity instance.
     * Once set, it is never cleared.
     */
    private boolean hasInitListPosition = false;
    /**
     * Scrolls to the row whose id matches the service's playing id. When the list is empty it
     * returns without setting the flag, so a later post can still perform the scroll.
     */
    private Runnable runnableJumpPosition = new Runnable() {
        @Override
        public void run() {
            if (!hasInitListPosition && list.size() > 0) {
                hasInitListPosition = true;
                try {
                    int playId = serviceMusic.playingId(4);
                    // The loop does not stop at the first match, so when ids repeat the last
                    // matching row is the final scroll target.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getId() == playId) {
                            rvHumanList.smoothScrollToPosition(i);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * The lesson last chosen or found playing. The poll loop, subHumanModel, queryList and
     * getCurrentMusic all compare against it or set it.
     */
    private HumanListModel model;
    /**
     * Null until onServiceConnected assigns the proxy.
     */
    private AIDL_MUSIC2 serviceMusic;

    /**
     * Category passed in the intent. initView finishes the activity when it is missing, and
     * onClickBuy reads its name, icon, prices and function ids.
     */
    private HumanVoiceType info;
    /**
     * Prevents overlapping list requests. Each branch of the request, and of its Realm
     * transaction, clears it again.
     */
    private boolean isLoading = false;
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_sleep_special);
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    /**
     * Reached through the debounced listener the ViewBinder installs on the back view.
     */
    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both runnables are removed so that no queued post touches views after destruction.
        handler.removeCallbacks(runnable);
        handler.removeCallbacks(runnableJumpPosition);
        try {
            // unbindService throws IllegalArgumentException when the connection is not registered,
            // so the call is wrapped. The service was also started, so unbinding alone does not
            // stop it.
            unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void handler(int what) {

    }

    /**
     * Acts only on the first row. If its file exists and it has an article url that has not been
     * shown yet, the flag is saved and the article opens. If its file exists otherwise, the row is
     * posted on the bus for playback. If the file is missing, the row is downloaded, and
     * completion posts it the same way. An empty list does nothing.
     */
    @OnClick(R.id.tv_listen_test)
    public void onClickListenTest() {
        if (!list.isEmpty() && list.get(0).isExist()) {
            if (!TextUtils.isEmpty(list.get(0).getArticle_url())
                    && !list.get(0).isAlreadyShowIntro()) {
                // Only the id is captured, because Realm objects are confined to their thread. The
                // background transaction fetches the row again by this id.
                final int modelId = list.get(0).getId();
                realm.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(HumanListModel.class).equalTo("id", modelId).findFirst()
                                .setAlreadyShowIntro(true);
                    }
                }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // This runs on the main thread after the commit and reads list.get(0)
                        // again when building the intent.
                        startActivity(new Intent(HumanSpecialActivity.this, WebViewActivity.class)
                                .putExtra("webViewUrl", list.get(0).getArticle_url())
                                .putExtra("type", 1)
                                .putExtra("humanId", list.get(0).getId()));
                    }
                });
            } else {
                // A HumanListModel posted here reaches subHumanModel in this activity and any
                // other registered subscriber for that type.
                OttoBus.getInstance().post(list.get(0));
            }
        } else {
            if (list.size() > 0 && !list.get(0).isExist()) {
                downLoadMusic(list.get(0));
            }
        }
    }

    /**
     * Downloads a lesson's audio to its local path and checks it against the expected etag. No
     * network shows a toast. Mobile data without the cellularDataDownload setting opens a settings
     * dialog. Otherwise FileDownloader starts the task. On success the row is posted on the bus,
     * where subHumanModel receives it.
     */
    private void downLoadMusic(final HumanListModel listModel) {
        // A call made while a download is pending is ignored, not queued.
        if (!isDownLoading) {
            isDownLoading = true;
            if (!NetUtils.isConnected(this)) {
                Utils.showToast(this, getResources().getString(R.string
                        .str_tips_disconnect_download_fail));
                isDownLoading = false;
            } else if (NetUtils.isConnected(this) && !NetUtils.isWifi(this) && !BaseApplicationLike
                    .getInstance().sp.getBoolean("cellularDataDownload", false)) {
                // the download starts again from the dialog once cellular downloads are allowed
                isDownLoading = false;
                Utils.showSettingCellularDataDownloadDialog(this, new Utils.OnDialogCommitClick() {
                    @Override
                    public void onClick() {
                        BaseApplicationLike.getInstance().sp.edit().putBoolean
                                ("cellularDataDownload", true).apply();
                        downLoadMusic(listModel);
                    }
                });
            } else {
                final String url = listModel.getMusicurl();
                String path = listModel.getRealPath();
                // The listener is built with the url, target path and expected etag of this one
                // file.
                List<DownLoadModel> downLoadModels = new ArrayList<DownLoadModel>();
                downLoadModels.add(new DownLoadModel(listModel.getMusicurl(), path, listModel
                        .getMusicurl_etag()));
                FileDownloader.getImpl().create(url).setPath(path).setListener(new
                        XinChaoFileDownloadListener(this, downLoadModels) {

                    @Override
                    public void totalProgress(float totalProgress) {
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int
                            totalBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean
                            isContinue, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        float percent = (float) soFarBytes / totalBytes;
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable ex, int
                            retryingTimes, int soFarBytes) {
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }

                    // Each of the three outcomes below clears isDownLoading, so a later tap can
                    // try again.
                    @Override
                    public void onCompleteAndEtagTrue(BaseDownloadTask task) {
                        OttoBus.getInstance().post(listModel);
                        isDownLoading = false;
                    }

                    @Override
                    public void onDownloadEtagNotEquals(BaseDownloadTask task) {
                        Utils.showToast(HumanSpecialActivity.this,
                                HumanSpecialActivity.this.getResources().getString(R.string
                                        .str_tips_download_fail));
                        isDownLoading = false;
                    }

                    @Override
                    public void checkEtagError(BaseDownloadTask task) {
                        Utils.showToast(HumanSpecialActivity.this,
                                HumanSpecialActivity.this.getResources().getString(R.string
                                        .str_tips_download_file_etag_fail));
                        isDownLoading = false;
                    }
                }).start();
            }
        }
    }

    private ServiceConnection connectionMusic = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Once the proxy is stored, the poll loop starts 200 ms later. onResume restarts the
            // loop only when serviceMusic is already set, so this is what starts it the first
            // time.
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            handler.postDelayed(runnable, 200);
        }
    };

    /**
     * Opens the purchase dialog for the whole category described by info. A successful unlock
     * posts reloadHumanList, which onSubString turns into a page-0 reload so the lock state and
     * buttons update.
     */
    @OnClick(R.id.tv_go_buy)
    public void onClickBuy() {
        // A fixed query suffix is appended to the icon url before it is passed to the dialog.
        new PayGoodsDialog(this, this, 1, info.getCategory_icon() + "?imageMogr2/thumbnail/200x",
                info.getCategory_name(), info.getPrice(), info.getPrice_origin(),
                String.valueOf(info.getFunc_type()), String.valueOf(info.getFunc_id()))
                .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                    @Override
                    public void unlockSuccess() {
                        OttoBus.getInstance().post("reloadHumanList");
                    }
                }).show();
    }

    @Override
    protected void initView() {
        Intent bindIntent = new Intent(this, MusicPlusBrainService.class);
        // The service is started as well as bound. Its life is therefore not tied to this binding,
        // and it keeps running after onDestroy unbinds.
        ContextCompat.startForegroundService(this, bindIntent);
        bindService(bindIntent, connectionMusic, BIND_AUTO_CREATE);

        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        // Without the HumanVoiceType extra there is nothing to show. The activity finishes, and no
        // views or adapter are set up.
        info = (HumanVoiceType) getIntent().getSerializableExtra("HumanVoiceType");
        if (info == null) {
            finish();
        } else {
            imgBg.setCurrMode(2);
            imgBg.setCurrRadius(getResources().getDimensionPixelSize(R.dimen.dimen10px));
            // The original price gets a fixed label prefix and a strike-through. setFlags replaces
            // the paint's flags rather than adding to them, which is why anti-aliasing is included
            // here.
            tvOriginPrice.setText("原价：" + info.getPrice_origin());
            tvPrice.setText(info.getPrice());
            tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            adapter = new HumanSpecialAdapter(this, list);
            rvHumanList.setAdapter(adapter);
            rvHumanList.setLayoutManager(new LinearLayoutManager(this));
            // loadHumanData has to run before getList because it sets category_id from info.
            // Without it, the first request would send category_id -1.
            loadHumanData();
            getList(category_id);
        }
    }

    /**
     * Pull-to-refresh restarts from page 0. Load-more sends the current page, which the last
     * non-empty response has already advanced.
     */
    @Override
    protected void setListener() {
        refreshHuman.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                HumanSpecialActivity.this.page = 0;
                getList(category_id);
            }
        });
        refreshHuman.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getList(category_id);
            }
        });
    }

    /**
     * Fills the header from info, sets category_id for the requests, passes the intro and use
     * texts to the adapter and loads the icon with a cross-fade. The description is the lesson
     * count with a fixed suffix.
     */
    private void loadHumanData() {
        if (info == null) {
            return;
        }
        category_id = info.getCategory_id();
        tvSpecialTitle.setText(info.getCategory_name());
        tvSpecialDesc.setText(info.getCategory_count() + "节课付费");
        adapter.setIntro(info.getCategory_intro());
        adapter.setUse(info.getCategory_use());
        adapter.notifyDataSetChanged2();
        Glide.with(this)
                .load(info.getCategory_icon())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imgBg);
    }

    /**
     * Bus handler for a row to play; rows marked as main-list rows are ignored. If the row is the
     * one playing, playback toggles, and any other row is started by the service. Example: the
     * service plays 5; row 5 calls humanPlayOrPause, while row 8 calls playHumanMusic with 8 and
     * true. The outer try also catches the failure when serviceMusic is still null.
     */
    @Subscribe
    public void subHumanModel(final HumanListModel model) {
        if (model == null) {
            return;
        }
        if (!model.isMainList()) {
            try {
                this.model = model;
                if (model.getId() == serviceMusic.playingId(4)) {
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
                // Runs even when a service call failed. It restarts polling 50 ms later so the
                // adapter reflects the change quickly without running a second copy of the loop.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 50);
            }
        }
    }

    /**
     * Each call replaces any pending scroll, so when calls come within 500 ms only the last one
     * scrolls.
     */
    private void loadMusic() {
        handler.removeCallbacks(runnableJumpPosition);
        handler.postDelayed(runnableJumpPosition, 500);

    }

    /**
     * Copies progress, duration, playing id and play flag from the service into the adapter. If
     * any one call fails, the rest are skipped for this tick.
     */
    private void checkPlayState() {
        try {
            adapter.setCurrentTime(serviceMusic.getHumanMusicProgress(),
                    serviceMusic.getHumanMusicDuration());
            adapter.setPlayingId(serviceMusic.playingId(4));
            adapter.setPlay(serviceMusic.isPlay(4));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of lessons for tag_id. Offline, it shows the stored rows through queryList
     * instead. Online, it sends p and category_id with a ver header and, when it can be read, the
     * member token. Only a status-1 response is saved. The saved rows with the returned ids are
     * then read back sorted by index, and the purchase controls are updated.
     */
    private void getList(final int tag_id) {
        if (!isLoading) {
            isLoading = true;
            category_id = tag_id;
            if (!NetUtils.isConnected(this)) {
                queryList(category_id);
                Utils.showToast(this, R.string.str_tips_disconnect);
                refreshHuman.refreshComplete();
                isLoading = false;
            } else {
                final String url = FenroRenConfig.getReleaseServer(this) + "music/voice/category";
                final Map<String, String> content = new HashMap<String, String>();
                Map<String, String> header = new HashMap<String, String>();
                content.put("p", String.valueOf(page));
                content.put("category_id", String.valueOf(category_id));
                header.put("ver", "1");
                try {
                    // If reading the member or its token throws, the request is sent without the
                    // token header.
                    header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoading = false;
                        refreshHuman.refreshComplete();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(final JsonResult jsonResult) {
                        super.onNext(jsonResult);
                        refreshHuman.refreshComplete();
                        // The condition amounts to "status is neither 3 nor 4". Those two statuses
                        // post tokenError instead. Example: status 2 is still parsed and advances
                        // page when rows came back, but nothing is saved or shown.
                        if (jsonResult.getStatus() == 1
                                || (jsonResult.getStatus() != 3 && jsonResult.getStatus() != 4)) {
                            // data is serialised back to JSON to parse it into HumanListDataRaw.
                            // Its voice_list is itself a JSON string, which is parsed again below.
                            final HumanListDataRaw dataRaw = JSON.parseObject(JSON.toJSONString
                                    (jsonResult.getData()), HumanListDataRaw.class);
                            if (dataRaw == null) {
                                Utils.showToast(HumanSpecialActivity.this, R.string
                                        .str_no_more_data);
                                isLoading = false;
                            } else {
                                final List<HumanRaw> humanRawList = JSON.parseArray(dataRaw
                                        .getVoice_list(), HumanRaw.class);
                                if (ListUtils.isEmpty(humanRawList)) {
                                    Utils.showToast(HumanSpecialActivity.this, R.string
                                            .str_no_more_data);
                                    isLoading = false;
                                } else {
                                    // page advances before the save, so the next load-more asks
                                    // for the following page even if the transaction later fails.
                                    page++;
                                    if (jsonResult.getStatus() == 1) {
                                realm.executeTransactionAsync(new Realm.Transaction() {
                                                                  @Override
                                                                  public void execute(Realm realm) {
                                                                      // createOrUpdateAllFromJson needs a primary key on
                                                                      // HumanListModel. A stored row with the same key is
                                                                      // overwritten with the server's fields.
                                                                      realm.createOrUpdateAllFromJson
                                                                              (HumanListModel
                                                                                      .class,
                                                                                      dataRaw.getVoice_list
                                                                                              ());
                                                                      if (!TextUtils.isEmpty
                                            (dataRaw.getCategory_list())) {
                                                                          realm
                                            .createOrUpdateAllFromJson
                                                                                          (HumanTagModel
                                                                                                  .class,
                                                                            dataRaw
                                            .getCategory_list());
                                                                      }
                                                                  }
                                                              }, new Realm.Transaction
                                                                      .OnSuccess() {
                                                                  @Override
                                                                  public void onSuccess() {
                                                                      isLoading = false;
                                                                      // The ids from this response select exactly its rows
                                                                      // from Realm, so rows stored earlier for other pages
                                                                      // or categories are not mixed in.
                                                                      Integer[] ids = new Integer
                                                                              [humanRawList.size
                                                                                        ()];
                                                                      for (int i = 0; i <
                                                                              humanRawList.size
                                                                                        (); i++)
                                                                      {
                                                                          ids[i] = humanRawList
                                                                                  .get(i)
                                                                                  .getId();
                                                                      }
                                                                      RealmResults<HumanListModel>
                                                                              realmResult = realm.where(HumanListModel.class)
                                                                              .in("id", ids)
                                                                              .findAllSorted("index", Sort
                                                                                      .ASCENDING);
                                                                      // content keeps the p value that was sent, so only a
                                                                      // page-0 response replaces the list. Example: a
                                                                      // refresh sends p=0 and the list is cleared and
                                                                      // refilled; the next load-more sends p=1 and
                                                                      // appends.
                                                                      if ("0".equals(content.get
                                                                              ("p"))) {
                                                                          list.clear();
                                                                      }
                                                                      list.addAll(realmResult);
                                                                      // A row counts as locked when it needs VIP, costs no
                                                                      // coin and has no music url. One such row anywhere
                                                                      // in the list, not only on this page, is enough.
                                                                      boolean hasLockItem = false;
                                                                      for (HumanListModel temp : list) {
                                                                        if (temp.getNeedvip() ==
                                                                              1 && temp
                                                                                .getNeedcoin() ==
                                                                                      0 && TextUtils
                                                                              .isEmpty(temp
                                                                                      .getMusicurl())) {
                                                                              hasLockItem = true;
                                                                              break;
                                                                          }
                                                                      }
                                                                      try {
                                                                          // VIP members see the unlock layout with the VIP
                                                                          // logo and no price. Others see the unlock layout
                                                                          // without the logo when nothing is locked, and the
                                                                          // buy button with the price when something is. If
                                                                          // reading the member throws, the purchase controls
                                                                          // are shown as for a non-member with locked rows.
                                                                          if
                                                                      (BaseApplicationLike
                                                                                        .getInstance()
                                                                              .getMember().isVip
                                                                                        ()) {
                                                                              tvGoBuy.setVisibility
                                                                                      (View
                                                                                              .GONE);
                                                                              layoutUnlock
                                                                                      .setVisibility(View
                                                                                              .VISIBLE);
                                                                              tvVipLogo
                                                                                      .setVisibility(View.VISIBLE);
                                                                              layoutPrice
                                                                                      .setVisibility(View.GONE);
                                                                          } else {
                                                                              if (!hasLockItem) {
                                                                                  tvGoBuy
                                                                                          .setVisibility(View.GONE);
                                                                                  layoutUnlock
                                                                                          .setVisibility(View
                                                                                                  .VISIBLE);
                                                                                  tvVipLogo
                                                                                          .setVisibility(View.GONE);
                                                                                  layoutPrice
                                                                                          .setVisibility(View.GONE);
                                                                              } else {
                                                                                  tvGoBuy
                                                                                          .setVisibility(View.VISIBLE);
                                                                                  layoutUnlock
                                                                                          .setVisibility(View
                                                                                                  .GONE);
                                                                                  tvVipLogo
                                                                                          .setVisibility(View.GONE);
                                                                                  layoutPrice
                                                                                          .setVisibility(View.VISIBLE);
                                                                              }
                                                                          }
                                                                      } catch (Exception e) {
                                                                          e.printStackTrace();
                                                                          tvGoBuy
                                                                                  .setVisibility(View
                                                                                          .VISIBLE);
                                                                          layoutUnlock
                                                                                  .setVisibility(View
                                                                                          .GONE);
                                                                          tvVipLogo
                                                                                  .setVisibility(View.GONE);
                                                                          layoutPrice
                                                                                  .setVisibility(View.VISIBLE);
                                                                      }
                                                                      adapter
                                                                              .setNeedUnlock
                                                                                      (hasLockItem);
                                                                      // Sets the buy button again from hasLockItem alone,
                                                                      // so its final visibility does not depend on VIP
                                                                      // status.
                                                                      tvGoBuy
                                                                              .setVisibility(hasLockItem ? View.VISIBLE :
                                                                                      View.GONE);
                                                                      adapter
                                                                              .notifyDataSetChanged2();
                                                                      // loadMusic's scroll reads the playing id from the
                                                                      // service, so it is scheduled here only once the
                                                                      // service is bound.
                                                                      if (serviceMusic != null) {
                                                                          loadMusic();
                                                                      }
                                                                      try {
                                                                          // Fetches and adopts the playing lesson when model
                                                                          // is still unset.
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
                            }
                        } else {
                                OttoBus.getInstance().post("tokenError");
                                isLoading = false;
                        }
                    }
                });
            }
        }
    }

    /**
     * Bus handler for plain string events. Login and unlock both reload from page 0, and any other
     * string is ignored.
     */
    @Subscribe
    public void onSubString(String s) {
        switch (s) {
            case "loginSuccess":
            case "reloadHumanList":
                page = 0;
                getList(category_id);
                break;
            default:
                break;
        }
    }

    /**
     * Routes a row the user picked. A locked row (needs VIP, no coin, no music url) opens a
     * purchase dialog. The dialog is for the lesson when its price is not "0.00", for its category
     * when that price is not "0.00", and for the lesson otherwise. Example: a lesson at "0.00"
     * whose category is at "9.90" gets the category dialog. Prices are compared as text, so "0.0"
     * counts as not free. An unlocked row with its file present is posted for playback. Otherwise
     * a share row is posted as a HumanShareModel, and anything else does nothing.
     */
    @Subscribe
    public void subHumanModelForce(HumanStudyModel model1) {
        HumanListModel model = model1.getHumanListModel();
        if (model.getNeedvip() == 1 && model.getNeedcoin() == 0 && (
                TextUtils.isEmpty(model.getMusicurl()))) {
            if (!"0.00".equals(model.getPrice())) {
                new PayGoodsDialog(HumanSpecialActivity.this,
                        HumanSpecialActivity.this,
                        1,
                        model.getResurl()
                                + "?imageMogr2/thumbnail/200x",
                        model.getMusicdesc(),
                        model.getPrice(), model
                        .getPrice_origin(),
                        String.valueOf(model.getFunc_type()), String.valueOf(model.getFunc_id()))
                        .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                            @Override
                            public void unlockSuccess() {
                                OttoBus.getInstance().post("reloadHumanList");
                            }
                        })
                        .show();
            } else if (model.getCategory_info() != null && !"0.00".equals(model.getCategory_info().getPrice())) {
                new PayGoodsDialog(HumanSpecialActivity.this,
                        HumanSpecialActivity.this,
                        1,
                        model.getCategory_info().getCategory_icon()
                                + "?imageMogr2/thumbnail/200x",
                        model.getCategory_info().getCategory_name(),
                        model.getCategory_info().getPrice(), model
                        .getCategory_info().getPrice_origin(),
                        String.valueOf(model.getCategory_info().getFunc_type()),
                        String.valueOf(model.getCategory_info().getFunc_id()))
                        .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                            @Override
                            public void unlockSuccess() {
                                OttoBus.getInstance().post("reloadHumanList");
                            }
                        })
                        .show();
            } else {
                new PayGoodsDialog(HumanSpecialActivity.this,
                        HumanSpecialActivity.this,
                        1,
                        model.getResurl()
                                + "?imageMogr2/thumbnail/200x",
                        model.getMusicdesc(),
                        model.getPrice(), model
                        .getPrice_origin(),
                        String.valueOf(model.getFunc_type()), String.valueOf(model.getFunc_id()))
                        .setUnlockListener(new PayGoodsDialog.UnlockListener() {
                            @Override
                            public void unlockSuccess() {
                                OttoBus.getInstance().post("reloadHumanList");
                            }
                        })
                        .show();
            }
        } else if (model.isExist()) {
            OttoBus.getInstance().post(model);
        } else if (model.isShareItem()) {
            OttoBus.getInstance().post(new HumanShareModel(model));
        }
    }

    /**
     * Offline path. The background transaction first makes sure rows have an indexFloat. If no
     * stored row has one, each row gets index + 1. Otherwise, rows at 0, followed by state-0 rows
     * at 1000000, are numbered on from the highest indexFloat below 1000000. Example: the highest
     * is 12 and two rows need numbers, so they get 13 and 14. On success, the list is filled and
     * the playing or last-played lesson is selected.
     */
    private void queryList(final int tag_id) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<HumanListModel> realmResult = realm.where(HumanListModel.class)
                        .findAll();
                boolean hasIndex = false;
                for (HumanListModel model : realmResult) {
                    // A non-zero value on any row means numbering has already happened, and the
                    // scan stops there.
                    if (model.getIndexFloat() != 0) {
                        hasIndex = true;
                        break;
                    }
                }
                if (!hasIndex) {
                    realmResult = realm.where(HumanListModel.class).findAll();
                    for (HumanListModel model : realmResult) {
                        // Example: indexes 0, 1 and 2 become 1, 2 and 3. The +1 keeps the first
                        // row off 0, which is the value that marks an unnumbered row.
                        model.setIndexFloat(model.getIndex() + 1);
                        realm.insertOrUpdate(model);
                    }
                } else {
                    RealmResults<HumanListModel> realmResultsNoIndex = realm.where(HumanListModel
                            .class).equalTo("indexFloat", 0.0F).findAllSorted("index", Sort.ASCENDING);
                    RealmResults<HumanListModel> realmResultsResetList = realm
                            .where(HumanListModel.class).equalTo("state", 0).equalTo("indexFloat", 1000000F)
                            .findAllSorted("index", Sort.ASCENDING);
                    RealmList<HumanListModel> noIndexList = new RealmList<HumanListModel>();
                    noIndexList.addAll(realmResultsNoIndex);
                    // Unnumbered rows are added first, so they get the lower new numbers and the
                    // reset rows follow them.
                    noIndexList.addAll(realmResultsResetList);
                    if (!noIndexList.isEmpty()) {
                        float maxId = realm.where(HumanListModel.class).lessThan("indexFloat",
                                1000000F)
                                .findAllSorted("indexFloat", Sort.DESCENDING)
                                .first().getIndexFloat();
                        for (int i = 0; i < noIndexList.size(); i++) {
                            noIndexList.get(i).setIndexFloat(i + maxId + 1);
                            realm.insertOrUpdate(noIndexList.get(i));
                        }
                    }
                }
            }

        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Runs on the activity's Realm on the main thread, after the background commit has
                // been applied.
                RealmQuery<HumanListModel> query = realm.where(HumanListModel.class);
                query.equalTo("state", 0);
                if (tag_id >= 0) {
                    query.equalTo("category_id", tag_id);
                }
                // The second sort decides the order, so rows are shown by indexFloat. Only state-0
                // rows are included, filtered by category when tag_id is 0 or more.
                RealmResults<HumanListModel> queryList = query.findAllSorted("index")
                        .sort("indexFloat", Sort.ASCENDING);
                list.clear();
                list.addAll(queryList);
                adapter.notifyDataSetChanged2();
                try {
                    // Sets the adapter's playing id and play flag from the service. If
                    // serviceMusic is still null, this is skipped.
                    adapter.setPlayingId(serviceMusic.playingId(4));
                    adapter.setPlay(serviceMusic.isPlay(4));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Runs only when no lesson is selected yet. If the service reports a playing
                    // id, that row becomes model and is shown paused. If the service reports -1,
                    // the id saved under LAST_HUMAN_PLAY_ID is handed to playHumanMusic with
                    // false, unlike the true used in subHumanModel, and only when that row's file
                    // exists.
                    if (model == null && serviceMusic.playingId(4) != -1) {
                        int id = serviceMusic.playingId(4);
                        for (HumanListModel model : list) {
                            if (id == model.getId()) {
                                HumanSpecialActivity.this.model = model;
                                adapter.setPlayingId(model.getId());
                                adapter.setPlay(false);
                                break;
                            }
                        }
                    } else if (model == null && serviceMusic.playingId(4)
                            == -1) {
                        int id = BaseApplicationLike.getInstance().sp.getInt("LAST_HUMAN_PLAY_ID",
                                -1);
                        if (id != -1) {
                            for (HumanListModel model : list) {
                                if (id == model.getId()) {
                                    if (model.isExist()) {
                                        HumanSpecialActivity.this.model = model;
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

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts polling at once when returning with a bound service. Removing the pending post
        // first stops two copies of the loop from running.
        if (serviceMusic != null) {
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling while hidden. onResume restarts it once the service is connected.
        handler.removeCallbacks(runnable);
    }

    /**
     * Acts only when no lesson is selected and the service reports a playing id other than -1 and
     * 0. Example: for id 42, it requests the detail with voice_id=42, saves the result and adopts
     * stored row 42 as model and as the adapter's playing id. A non-1 status or an error leaves
     * model unset.
     */
    private void getCurrentMusic() throws RemoteException {
        if (model == null && serviceMusic.playingId(4) != -1) {
            final int id = serviceMusic.playingId(4);
            if (id != 0) {
                String url = FenroRenConfig.getReleaseServer(HumanSpecialActivity.this)
                        + "music/voice/detail";
                Map<String, String> content = new HashMap<>();
                Map<String, String> header = new HashMap<>();
                content.put("voice_id", String.valueOf(id));
                header.put("ver", "1");
                HttpUtils.getByMap(HumanSpecialActivity.this, url, content, header, new
                        JsonResultSubscriber(HumanSpecialActivity.this) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onNext(final JsonResult jsonResult) {
                                super.onNext(jsonResult);
                                if (jsonResult.getStatus() == 1) {
                                    realm.executeTransactionAsync(new Realm.Transaction() {
                                        @Override
                                        public void execute(Realm realm) {
                                            realm.createOrUpdateObjectFromJson(HumanListModel
                                                            .class,
                                                    JSON.toJSONString(jsonResult.getData()));
                                        }
                                    }, new Realm.Transaction.OnSuccess() {
                                        @Override
                                        public void onSuccess() {
                                            // The row is fetched again on the main thread, because
                                            // objects written in the background transaction cannot
                                            // be used here. If the saved data did not produce a
                                            // row with this id, model stays unset.
                                            if (realm.where(HumanListModel.class).equalTo("id", id)
                                                    .findAll().size() != 0) {
                                                final HumanListModel model = realm.where
                                                        (HumanListModel.class).equalTo("id", id)
                                                        .findFirst();
                                                HumanSpecialActivity.this.model = model;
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
        }
    }
}
