/*
 * Shows the user's liked sound combinations and play lists, read from the local Realm database.
 * Liked items are paged into a RealmList 20 at a time; that list feeds an adapter, and a second,
 * collapsible list shows play lists. Creating a play list first posts it to the server and writes
 * it locally only after a successful reply. While the activity is resumed it binds to the music
 * service and polls it every 50 ms for volume and playback state of channels 1 to 3, passing the
 * results to the adapter. Sharing posts three tracks and one blended colour to the server, then
 * offers link sharing or a share card that is rendered to an image file. String events on the Otto
 * bus trigger reloads.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.priteza.fenroren.library.utils.ScreenShot;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.BrainMusicActivity;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.LikeBrainAdapter;
import com.ixlanex.brainmusic.adapter.LikeBrainPlayListMainAdapter;
import com.ixlanex.brainmusic.adapter.ShareCollectWayAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.BrainPlayListRealmModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.PlayBrainCollect;
import com.ixlanex.brainmusic.model.ShareCollectPostModel;
import com.ixlanex.brainmusic.model.ShareCollectResultModel;
import com.ixlanex.brainmusic.model.user.UserBrainPlayList;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.ixlanex.brainmusic.view.FenrorenEditTextDialog;
import com.ixlanex.brainmusic.view.PlayListManageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.blurry.Blurry;

public class LikeBrainActivity extends BaseHandlerActivity implements UMShareListener {

    /**
     * Message codes. onClickShareWay passes these to handle, and handler(int) switches on the same
     * values to pick a share platform.
     */
    private static final int MGS_SHARE_PHOTO_QZONE = 6;
    private static final int MGS_SHARE_PHOTO_WECHAT = 5;
    private static final int MGS_SHARE_PHOTO_WECHAT_MOMENT = 4;
    private static final int MGS_SHARE_PHOTO_QQ = 3;
    private static final int MGS_SHARE_PHOTO_WEIBO = 205;
    /**
     * Cap on play lists whose itemState is 0. It is checked before the server request and again
     * before the local insert.
     */
    private static final int PLAY_LIST_MAX_COUNT_LIMIT = 10;

    /**
     * Request code handed to LoginUtils.doLogin when a login is needed.
     */
    private static final int LOGIN_REQUEST = 980;

    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.icon_play_list_expand)
    IconTextView iconPlayListExpand;
    @Bind(R.id.tv_play_list_sum_title)
    TextView tvPlayListSumTitle;
    @Bind(R.id.tv_play_list_count)
    TextView tvPlayListCount;
    @Bind(R.id.rv_play_list)
    RecyclerView rvPlayList;
    @Bind(R.id.icon_like_expand)
    MyImageView iconLikeExpand;
    @Bind(R.id.tv_like)
    TextView tvLike;
    @Bind(R.id.rv_like_list)
    RecyclerView rvLikeList;
    @Bind(R.id.refresh)
    StressRefreshLayout refresh;
    @Bind(R.id.icon_play_list_new)
    IconTextView iconPlayListNew;
    @Bind(R.id.icon_play_list_more)
    IconTextView iconPlayListMore;
    @Bind(R.id.layout_root)
    RelativeLayout layoutRoot;
    @Bind(R.id.tv_empty_view_add_new)
    TextView tvEmptyViewAddNew;
    @Bind(R.id.layout_empty_view)
    LinearLayout layoutEmptyView;
    @Bind(R.id.layout_share_view)
    View shareView;//要生成图片的view
    @Bind(R.id.layout_share)
    View layoutShare;//分享弹出的view
    @Bind(R.id.img_player1_1_share)
    MyImageView imgShare1;
    @Bind(R.id.img_player2_1_share)
    MyImageView imgShare2;
    @Bind(R.id.img_player3_1_share)
    MyImageView imgShare3;
    @Bind(R.id.layout_share_bg)
    RelativeLayout layoutShareBg;
    @Bind(R.id.blurring_view)
    ImageView mBlurringView;
    @Bind(R.id.tv_share_music_1)
    TextView tvShareMusic1;
    @Bind(R.id.tv_share_music_2)
    TextView tvShareMusic2;
    @Bind(R.id.tv_share_music_3)
    TextView tvShareMusic3;
    @Bind(R.id.img_share_user_icon)
    ImageView imgShareUserIcon;
    @Bind(R.id.tv_share_user_name)
    TextView tvShareUserName;
    @Bind(R.id.img_share_qrcode)
    ImageView imgShareQrCode;
    @Bind(R.id.layout_close_share)
    LinearLayout layoutCloseShare;

    /**
     * Receives collects by reference. Loading clears and refills that same list instead of
     * replacing it, so the adapter keeps seeing the current page.
     */
    private LikeBrainAdapter collectAdapter;//喜欢列表的收藏数据
    private LikeBrainPlayListMainAdapter playListAdapter;//播单列表数据
    /**
     * Set by loadPlayList and passed to PlayListManageDialog.
     */
    private boolean hasPlayList = false;//有播单

    /**
     * Unmanaged RealmList holding managed objects: rows are appended page by page and never
     * written back as a list.
     */
    private RealmList<BrainMusicCollect> collects = new RealmList<>();
    private RealmList<BrainPlayListRealmModel> playList = new RealmList<>();
    /**
     * page is the next 20-row page to append; maxPage is the page count worked out in loadCollect.
     */
    private int page = 0;
    private int maxPage;
    /**
     * Starts false, so the play-list RecyclerView is hidden until the expand row is tapped.
     */
    private boolean isExpand = false;//折叠状态

    private boolean darkMode;//夜间模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView, because the theme has to be set before the layout is
        // inflated or the views would not pick it up.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_like_brain);
        // Binding has to follow setContentView so the ids can be found; Otto registration is
        // undone in onDestroy.
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.icon_play_list_new)
    public void onClickPlayListNew() {//点击创建播单
        // Logged-out users go to login instead. The same path runs when the bus posts
        // "createNewPlayList".
        if (!FenroRenUtils.isLogin()) {
            requestLogin();
        } else {
            final AlertDialog alertDialog = new FenrorenEditTextDialog(this, "创建播单", "输入播单名（限1~15字）", "创建", "取消", 15, new FenrorenEditTextDialog.OnClickListener() {
                @Override
                public void onCommit(DialogInterface dialog, String name) {
                    // An empty name leaves the dialog open and shows a toast; only a non-empty
                    // name is sent and closes the dialog.
                    if (TextUtils.isEmpty(name)) {
                        Utils.showToast(LikeBrainActivity.this, "请输入播单名");
                    } else {
                        createPlayListOnline(name);
                        dialog.dismiss();
                    }
                }

                @Override
                public void onCancel(DialogInterface dialog) {

                }
            }).create();
            alertDialog.show();
        }
    }

    @OnClick(R.id.icon_play_list_more)
    public void onClickPlayListMore() {
        if (!FenroRenUtils.isLogin()) {
            requestLogin();
        } else {
            // hasPlayList reflects the last loadPlayList, so this can be stale if the list changed
            // without a reload.
            new PlayListManageDialog(LikeBrainActivity.this, hasPlayList).show();//play list manage dialog
        }
    }

    /**
     * Creates the play list on the server first and mirrors it locally only after the server
     * accepts it. At the cap none is asked of the server.
     */
    private void createPlayListOnline(String playListName) {
        // At 10 or more active play lists, nothing is sent to the server.
        if (realm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).findAll().size() >= PLAY_LIST_MAX_COUNT_LIMIT) {
            Utils.showToast(this, "最多只能创建10播单");
            return;
        }
        String url = FenroRenConfig.getUrl(this, "playlist");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        content.put("name", playListName);
        header.put("ver", "1");
        HttpUtils.postFormDataAndSig(this, url, content, header, new JsonResultSubscriber(this) {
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
                // Only status 1 is acted on. The data is serialised back to JSON and parsed into
                // the bean, because getData is not typed.
                if (jsonResult.getStatus() == 1) {
                    UserBrainPlayList.ItemListBean userBrainPlayList = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), UserBrainPlayList.ItemListBean.class);
                    createPlayList(userBrainPlayList);
                }
            }
        });
    }

    /**
     * Writes a server-created play list into Realm on a background transaction. Its onSuccess and
     * onError callbacks arrive on this activity's thread, which lets onSuccess refresh the view.
     */
    private void createPlayList(final UserBrainPlayList.ItemListBean userItemListBean) {
        // The cap is checked again here. Entries added while the request was in flight may have
        // filled it.
        if (realm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).findAll().size() >= PLAY_LIST_MAX_COUNT_LIMIT) {
            Utils.showToast(this, "最多只能创建10播单");
        } else {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    int newId;
                    // newId is one past the highest id over all play lists, including ones whose
                    // itemState is not 0, so ids are not reused. For example, ids {1, 4, 7} give
                    // 8, and an empty table gives 1.
                    int count = realm.where(BrainPlayListRealmModel.class).findAll().size();
                    if (count == 0) {
                        newId = 1;
                    } else {
                        newId = realm.where(BrainPlayListRealmModel.class).findAllSorted("id", Sort.DESCENDING).first().getId() + 1;
                        float newIndex = realm.where(BrainPlayListRealmModel.class).findAllSorted("index", Sort.DESCENDING).first().getIndex() + 1;
                    }
                    BrainPlayListRealmModel playListModel = realm.createObject(BrainPlayListRealmModel.class, newId);
                    // A server index of 0 is stored as 0.1, so the new list does not share the 0
                    // position. Any other server index is kept.
                    playListModel.setIndex(userItemListBean.getIndex() == 0 ? 0.1f : userItemListBean.getIndex());
                    playListModel.setTitle(userItemListBean.getName());
                    playListModel.setUpdateTime(userItemListBean.getUpdated_at());
                    playListModel.setOnlineId(userItemListBean.getId());
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    loadPlayList();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    Utils.showToast(LikeBrainActivity.this, "创建失败");
                }
            });
        }
    }

    @Override
    protected void initView() {
        // The status bar is made transparent, and its icons are set dark in day mode and light in
        // dark mode.
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);

        tvTitleTitle.setText("喜欢的氛围");
        collectAdapter = new LikeBrainAdapter(this, collects, new LikeBrainAdapter.OnClickManageItemListener() {
            @Override
            public void onClickShare(final BrainMusicCollect collect) {
                share(collect);
            }

            @Override
            public void onClickSetTop(BrainMusicCollect collect) {
                // The item is flagged, and saving the top selection is left to the adapter.
                collect.setCheck(true);
                collectAdapter.saveTopSelect();
                Utils.showToast(LikeBrainActivity.this, "成功");
            }

            @Override
            public void onClickRename(final BrainMusicCollect collect) {
                final AlertDialog alertDialog = new FenrorenEditTextDialog(LikeBrainActivity.this, "重命名组合", "输入新的组合名（限1~15字）", "确定", "取消", 15, new FenrorenEditTextDialog.OnClickListener() {
                    @Override
                    public void onCommit(DialogInterface dialog, final String text) {
                        if (TextUtils.isEmpty(text)) {
                            Utils.showToast(LikeBrainActivity.this, "请输入组合名");
                        } else {
                            // The rename is committed synchronously before notifyDataSetChanged,
                            // so the redraw shows the new description.
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    collect.setCollectDesc(text);
                                }
                            });
                            collectAdapter.notifyDataSetChanged();
                            Utils.showToast(LikeBrainActivity.this, "成功");
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                }).create();
                alertDialog.show();
            }

            @Override
            public void onClickAddToPlayList(BrainMusicCollect collect) {
                if (!FenroRenUtils.isLogin()) {
                    requestLogin();
                } else {
                    // Passes the local collect id to the selection screen. This action also
                    // requires login.
                    startActivity(new Intent(LikeBrainActivity.this, AddToPlayListBySelectListActivity.class).putExtra("id", collect.getId()));
                }
            }

            @Override
            public void onClickDelete(final BrainMusicCollect collect) {
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A soft delete: state 1 drops the row from every state == 0 query, and
                        // loadCollect then rebuilds the pages without it.
                        collect.setState(1);
                    }
                });
                Utils.showToast(LikeBrainActivity.this, "成功");
                loadCollect();
            }
        });
        rvLikeList.setAdapter(collectAdapter);
        rvLikeList.setLayoutManager(new LinearLayoutManager(this));

        playListAdapter = new LikeBrainPlayListMainAdapter(this, playList);
        rvPlayList.setAdapter(playListAdapter);
        rvPlayList.setLayoutManager(new LinearLayoutManager(this));

        // Index repair runs before the first load so that paging, which sorts on indexFloat, sees
        // the corrected order.
        checkIndexZero();

        loadCollect();
        loadPlayList();

        // Applies the initial collapsed state to the list and its icon.
        checkExpand();
    }

    private void requestLogin() {
        LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
            @Override
            public void needShowLoadingDialog() {
                showLoadingDialog();
            }

            @Override
            public void needDismissLoadingDialog() {
                dismissLoadingDialog();
            }

            // After a login both lists are rebuilt, since what the user is allowed to see may have
            // changed.
            @Override
            public void loginSuccess() {
                loadCollect();
                loadPlayList();

                checkExpand();
            }

            @Override
            public void loginFail() {

            }
        }, LOGIN_REQUEST);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadCollect();
        loadPlayList();

        checkExpand();
    }

    @Override
    protected void setListener() {
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadCollectPaging();
            }
        });
    }

    /**
     * Appends the next 20 active collects, sorted by id and then stably by indexFloat, so equal
     * indexFloat values stay in id order. Example with 45 rows and maxPage 3: page 0 adds rows
     * 0–19, page 1 adds 20–39, page 2 adds 40–44. Later calls add nothing but still advance page.
     * With no rows, maxPage is 0, nothing is added and the empty view is shown.
     */
    private void loadCollectPaging() {//加载收藏
        RealmResults<BrainMusicCollect> realmAll = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAllSorted("id", Sort.ASCENDING);
        realmAll = realmAll.sort("indexFloat", Sort.ASCENDING);
        if (maxPage > 0 && page <= maxPage) {
            for (int i = page * 20; i < (page + 1) * 20; i++) {
                if (i < realmAll.size()) {
                    collects.add(realmAll.get(i));
                }
            }
            page++;
        }

        collectAdapter.notifyDataSetChanged();
        layoutEmptyView.setVisibility(collects.size() == 0 ? View.VISIBLE : View.GONE);
        // Ends the load-more spinner even when nothing was appended.
        refresh.refreshComplete();
    }

    /**
     * Starts over from page 0. maxPage is the ceiling of count / 20: 45 rows give 45/20 = 2 with
     * remainder 5, so maxPage becomes 3.
     */
    private void loadCollect() {//加载收藏
        collects.clear();
        page = 0;

        int allListSize = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAll().size();
        maxPage = allListSize / 20;
        if (allListSize % 20 > 0) {
            maxPage++;
        }
        loadCollectPaging();
    }

    /**
     * Finds the first active collect, in indexFloat order, whose indexFloat is above 0. Values at
     * or below 0 count as unset.
     */
    private void checkIndexZero() {//检查有没有重复0 位置，有就处理一下
        RealmResults<BrainMusicCollect> realmAll = realm.where(BrainMusicCollect.class).equalTo("state", 0).findAllSorted("id", Sort.ASCENDING);
        realmAll = realmAll.sort("indexFloat", Sort.ASCENDING);
        if (realmAll.size() == 0) {
            return;
        }
        int hasIndexPosition = -1;
        for (int i = 0; i < realmAll.size(); i++) {
            if (realmAll.get(i).getIndexFloat() > 0) {
                float index = realmAll.get(i).getIndexFloat();
                hasIndexPosition = i;
                break;
            }
        }
        // When none is above 0, items get 1, 2, 3 … in their current order and are marked for
        // sync. The loop walks a copied list, not the results, whose order depends on the field
        // being written.
        if (hasIndexPosition == -1) {//都是0
            List<BrainMusicCollect> snapshot = new ArrayList<>(realmAll);
            realm.beginTransaction();
            for (int i = 0; i < snapshot.size(); i++) {
                snapshot.get(i).setIndexFloat(i + 1);
                snapshot.get(i).setNeedSync(true);
            }
            realm.commitTransaction();
            return;
        } else if (hasIndexPosition > 0) {
            realm.beginTransaction();
            for (int i = 0; i < hasIndexPosition; i++) {
                realmAll.get(i).setIndexFloat(realmAll.get(hasIndexPosition).getIndexFloat() / 2);
                realmAll.get(i).setNeedSync(true);
            }
            realm.commitTransaction();
        }
    }

    @OnClick(R.id.layout_play_list_expand)
    public void onClickExpand() {
        isExpand = !isExpand;
        checkExpand();
    }

    private void checkExpand() {
        rvPlayList.setVisibility(isExpand ? View.VISIBLE : View.GONE);
        // Switches the icon glyph to match the expand state.
        iconPlayListExpand.setIconText(isExpand ? "&#xe631;" : "&#xe624;");
    }

    private void loadPlayList() {
        playList.clear();
        // Only play lists with itemState 0 are shown, ascending by index.
        playList.addAll(realm.where(BrainPlayListRealmModel.class).equalTo("itemState", 0).findAllSorted("index", Sort.ASCENDING));

        FenroRenUtils.processCollectPositionListToRealmModel(realm, playList);//处理收藏的位置

        hasPlayList = playList.size() > 0;
        playListAdapter.notifyDataSetChanged();
        // Shows the count in brackets; for example, 3 lists give "(3)".
        tvPlayListCount.setText("(" + playList.size() + ")");
    }

    /**
     * Null until onServiceConnected, so calls made before then throw.
     */
    public AIDL_MUSIC2 serviceMusic;
    private Handler handler = new Handler();
    /**
     * Polls each of the three service channels for volume, playing id and play state. The finally
     * block reposts every 50 ms even when a call throws, such as before the service has connected.
     * The loop only stops when onStop removes it.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                collectAdapter.setVolume(serviceMusic.getVolume(1), serviceMusic.getVolume(2), serviceMusic.getVolume(3));
                collectAdapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
                collectAdapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.postDelayed(runnable, 50);
            }
        }
    };
    private ServiceConnection connectionMusic = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("connectionMusic绑定成功");
            // The poll starts only once a binder is available.
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            handler.postDelayed(runnable, 50);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The service is started in the foreground before binding, so it keeps running after
        // unbind; binding happens on every resume.
        Intent intentMusic = new Intent(this, MusicPlusBrainService.class);
        ContextCompat.startForegroundService(this, intentMusic);
        bindService(intentMusic, connectionMusic, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The poll is stopped before unbinding, so no tick runs against a binder that is going
        // away. unbindService throws if nothing is bound, and that exception is ignored.
        handler.removeCallbacks(runnable);
        try {
            unbindService(connectionMusic);
        } catch (Exception e) {
        }
    }

    /**
     * Otto dispatches on parameter type, so every String posted on the bus reaches both this
     * method and onSubString.
     */
    @Subscribe
    public void subString(String string) {
        switch (string) {
            case "likeBrainListUpdate":
                loadCollect();
                break;
        }
    }

    @Subscribe
    public void onSubString(String string) {
        switch (string) {
            case "likeBrainListUpdate":
                loadCollect();
                break;

            case "PlayListNameHasChange":
            case "PlayListHasChange":
                loadPlayList();
                break;

            case "createNewPlayList":
                onClickPlayListNew();
                break;
        }
    }

    @Subscribe
    public void onSubPlayCollect(PlayBrainCollect playBrainCollect) {
        try {
            serviceMusic.playCollectId(playBrainCollect.getCollect().getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects the collect to hold at least three models. A channel counts toward the colour if it
     * is playing, or if none is playing. A channel left out sends volume 0. For example, plays
     * (true, false, true) give flags (true, false, true) and volumes (v1, 0, v3); all false gives
     * all flags true and all volumes kept.
     */
    private void share(BrainMusicCollect collect) {
        //获取颜色
        int colorMusic1 = Color.parseColor(collect.getModels().get(0).getColor_music_plus());
        int colorMusic2 = Color.parseColor(collect.getModels().get(1).getColor_music_plus());
        int colorMusic3 = Color.parseColor(collect.getModels().get(2).getColor_music_plus());
        //三个都没声音
        boolean noPlay = !collect.isPlay1() && !collect.isPlay2() && !collect.isPlay3();

        int shareColor = ColorUtils.countColor(colorMusic1, colorMusic2, colorMusic3,
                noPlay || collect.isPlay1(),
                noPlay || collect.isPlay2(),
                noPlay || collect.isPlay3(),
                !noPlay && !collect.isPlay1() ? 0 : collect.getVolume1(),
                !noPlay && !collect.isPlay2() ? 0 : collect.getVolume2(),
                !noPlay && !collect.isPlay3() ? 0 : collect.getVolume3());

        getShareData(collect.getId(),
                collect.getModels().get(0),
                collect.getModels().get(1),
                collect.getModels().get(2),
                !noPlay && !collect.isPlay1() ? 0 : collect.getVolume1(),
                !noPlay && !collect.isPlay2() ? 0 : collect.getVolume2(),
                !noPlay && !collect.isPlay3() ? 0 : collect.getVolume3(),
                shareColor);
    }

    /**
     * Posts the three tracks as a JSON list together with the colour. The share dialog opens only
     * when the reply has status 1 and both the result and its embedded link JSON parse to non-null
     * objects.
     */
    private void getShareData(final int collectId, final MusicPlusBrainListModel mode1, final MusicPlusBrainListModel mode2, final MusicPlusBrainListModel mode3, final float playerVolume1, final float playerVolume2, final float playerVolume3, final int shareColor) {
        showLoadingDialog();
        String url = FenroRenConfig.getReleaseServer(this) + "music/share";
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        List<ShareCollectPostModel> collectShareList = new ArrayList<>();
        collectShareList.add(new ShareCollectPostModel(mode1.getId(), mode1.getColor_music_plus(), mode1.getTrueMusicUrl(), mode1.getResurl(), mode1.getMusicdesc(), playerVolume1, mode1.getSpeed()));
        collectShareList.add(new ShareCollectPostModel(mode2.getId(), mode2.getColor_music_plus(), mode2.getTrueMusicUrl(), mode2.getResurl(), mode2.getMusicdesc(), playerVolume2, mode2.getSpeed()));
        collectShareList.add(new ShareCollectPostModel(mode3.getId(), mode3.getColor_music_plus(), mode3.getTrueMusicUrl(), mode3.getResurl(), mode3.getMusicdesc(), playerVolume3, mode3.getSpeed()));
        content.put("share_music_list", JSON.toJSONString(collectShareList));
        // Masking keeps the RGB bits and drops alpha, so for example 0xFF3366CC is sent as
        // "#3366CC".
        content.put("share_music_color", String.format("#%06X", (0xffffff & shareColor)));
        content.put("share_title", "");
        header.put("ver", "1");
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
                if (1 == jsonResult.getStatus()) {
                    ShareCollectResultModel shareCollectResultModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ShareCollectResultModel.class);
                    if (shareCollectResultModel != null) {
                        // The link field is itself a JSON string and is parsed a second time to
                        // get the short URL.
                        ShareCollectResultModel.LinkModel linkModel = JSON.parseObject(shareCollectResultModel.getShare_info().getLink(), ShareCollectResultModel.LinkModel.class);
                        if (linkModel != null) {
                            shareCollectResultModel.getShare_info().setLinkModel(linkModel);

                            shareWeb(collectId, LikeBrainActivity.this, shareCollectResultModel, mode1, mode2, mode3, playerVolume1, playerVolume2, playerVolume3, shareColor);
                        }
                    }
                }
            }
        });
    }

    private static void shareWeb(Activity activity, SHARE_MEDIA media, UMWeb music, UMShareListener listener) {
        new ShareAction(activity).setPlatform(media).withMedia(music).setCallback(listener).share();
    }

    /**
     * Shows a bottom sheet of share targets that fills the screen width, in a non-scrolling
     * 4-column grid. Choice 0 opens the article screen when collectId is not -1 and leaves the
     * sheet open. Choices 1–5 share the web link to the platform in each case, 7 hands
     * "title\nurl" to the system share, and 8 opens the image card. Any other value returns with
     * the sheet still showing; handled cases dismiss it.
     */
    public void shareWeb(final int collectId, final UMShareListener umShareListener, final ShareCollectResultModel shareCollectResultModel, final MusicPlusBrainListModel mode1, final MusicPlusBrainListModel mode2, final MusicPlusBrainListModel mode3, final float playerVolume1, final float playerVolume2, final float playerVolume3, final int shareColor) {
        View v = View.inflate(this, R.layout.dialog_share, null);
        final Dialog loadingDialog = new Dialog(this, R.style.loading_dialog);
        Window window = loadingDialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        //设置弹窗显示的位置
        window.setGravity(Gravity.BOTTOM);
        //设置动画类型
        window.setWindowAnimations(R.style.loading_dialog_animation);
        loadingDialog.setContentView(v, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));

        RecyclerView rvShare = (RecyclerView) v.findViewById(R.id.rv_menu);
        ShareCollectWayAdapter adapter = new ShareCollectWayAdapter(this);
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
                if (shareWay == 0) {
                    if (collectId != -1) {
                        startActivity(new Intent(LikeBrainActivity.this, SendArticleActivity.class).putExtra("article.music.collect.local.id", collectId));
                    }
                } else {
                    UMImage thumb = new UMImage(LikeBrainActivity.this, shareCollectResultModel.getShare_info().getImgUrl());
                    UMWeb music = new UMWeb(shareCollectResultModel.getShare_info().getLinkModel().getShort_url());
                    music.setTitle(shareCollectResultModel.getShare_info().getTitle());//标题
                    music.setThumb(thumb);  //缩略图
                    music.setDescription(shareCollectResultModel.getShare_info().getDesc());//描述
                    switch (shareWay) {
                        case 1://微信好友
                            shareWeb(LikeBrainActivity.this, SHARE_MEDIA.WEIXIN, music, umShareListener);
                            break;
                        case 2://微信朋友圈
                            shareWeb(LikeBrainActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, music, umShareListener);
                            break;

                        case 3://微博
                            shareWeb(LikeBrainActivity.this, SHARE_MEDIA.SINA, music, umShareListener);
                            break;

                        case 4://qq
                            shareWeb(LikeBrainActivity.this, SHARE_MEDIA.QQ, music, umShareListener);
                            break;

                        case 5://qq空间
                            shareWeb(LikeBrainActivity.this, SHARE_MEDIA.QZONE, music, umShareListener);
                            break;

                        case 7://系统分享
                            String textUrl = shareCollectResultModel.getShare_info().getLinkModel().getShort_url();
                            String shareTitle = shareCollectResultModel.getShare_info().getTitle();
                            Utils.shareBySystemWay(LikeBrainActivity.this, shareTitle + "\n" + textUrl);
                            break;

                        case 8://图片
                            showShare(mode1, mode2, mode3, playerVolume1, playerVolume2, playerVolume3, shareColor, true, shareCollectResultModel);
                            break;
                        default:
                            return;
                    }
                    loadingDialog.dismiss();
                }
            }
        });

        loadingDialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams lp = loadingDialog.getWindow().getAttributes();
        lp.width = d.getWidth();
        loadingDialog.getWindow().setAttributes(lp);

        loadingDialog.show();
    }

    /**
     * Builds the share card from the three models and the server reply, and returns if any model
     * is null. Icons load at 60×60 and are tinted white. The QR code encodes the short URL at
     * 400×400. With no user info, the name and avatar are cleared.
     */
    private void showShare(MusicPlusBrainListModel model1, MusicPlusBrainListModel model2, MusicPlusBrainListModel model3, float playerVolume1, float playerVolume2, float playerVolume3, int shareColor, boolean showBlurring, ShareCollectResultModel shareCollectResultModel) {
        if (model1 == null || model2 == null || model3 == null) {
            return;
        }

        layoutShare.setVisibility(View.INVISIBLE);
        showView(layoutShare, 500);

        if (showBlurring) {
            showBlur();
        }

        Glide.with(this).load(model1.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare1);
        imgShare1.setColorFilter(Color.WHITE);
        Glide.with(this).load(model2.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare2);
        imgShare2.setColorFilter(Color.WHITE);
        Glide.with(this).load(model3.getResurlTrue()).apply(new RequestOptions().placeholder(R.mipmap.tinysleep_triangle_fail).override(60, 60)).into(imgShare3);
        imgShare3.setColorFilter(Color.WHITE);

        tvShareMusic1.setText(model1.getMusicdesc());
        tvShareMusic2.setText(model2.getMusicdesc());
        tvShareMusic3.setText(model3.getMusicdesc());
        Bitmap bitmap = CodeUtils.createImage(shareCollectResultModel.getShare_info().getLinkModel().getShort_url(), 400, 400, null);
        imgShareQrCode.setImageBitmap(bitmap);

        if (null != shareCollectResultModel.getShare_user_info()) {
            Glide.with(this).load(shareCollectResultModel.getShare_user_info().getAvatar())
                    .apply(new RequestOptions().transform(new GlideCircleTransform(this)).override(60, 60)).into(imgShareUserIcon);
            //头像
            tvShareUserName.setText("by " + shareCollectResultModel.getShare_user_info().getName());
        } else {
            tvShareUserName.setText("");
            imgShareUserIcon.setImageResource(R.color.transparent);
        }
        // Closing hides the card and fades the blur out.
        layoutCloseShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutShare.setVisibility(View.GONE);
                hideBlur();
            }
        });
    }

    @OnClick({R.id.layout_shareWeibo,
            R.id.layout_shareQQ, R.id.layout_shareQzone,
            R.id.layout_shareWechat,
            R.id.layout_shareWechatMoment
    })
    public void onClickShareWay(View v) {
        // Maps the tapped platform layout to the message code that handler(int) acts on.
        switch (v.getId()) {
            case R.id.layout_shareQQ:
                handle(MGS_SHARE_PHOTO_QQ);
                break;
            case R.id.layout_shareQzone:
                handle(MGS_SHARE_PHOTO_QZONE);
                break;
            case R.id.layout_shareWechat:
                handle(MGS_SHARE_PHOTO_WECHAT);
                break;
            case R.id.layout_shareWechatMoment:
                handle(MGS_SHARE_PHOTO_WECHAT_MOMENT);
                break;
            case R.id.layout_shareWeibo:
                handle(MGS_SHARE_PHOTO_WEIBO);
                break;
        }
    }

    private String savePath;

    /**
     * In each case shareView's drawing cache is captured to a bitmap and saved under a new
     * screenshot path. That path goes to showLocalImage with this activity as the listener, and
     * then the card and blur are hidden. Nothing happens if shareView is null.
     */
    @Override
    protected void handler(int what) {
        switch (what) {
            case MGS_SHARE_PHOTO_QQ:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView.setDrawingCacheEnabled(false);

                    showLocalImage(SHARE_MEDIA.QQ, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;

            case MGS_SHARE_PHOTO_QZONE:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    shareView.setDrawingCacheEnabled(false);
                    bm.recycle();

                    showLocalImage(SHARE_MEDIA.QZONE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;

            case MGS_SHARE_PHOTO_WECHAT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView.setDrawingCacheEnabled(false);

                    showLocalImage(SHARE_MEDIA.WEIXIN, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;

            case MGS_SHARE_PHOTO_WECHAT_MOMENT:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    bm.recycle();
                    shareView.setDrawingCacheEnabled(false);

                    showLocalImage(SHARE_MEDIA.WEIXIN_CIRCLE, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;

            case MGS_SHARE_PHOTO_WEIBO:
                if (shareView != null) {
                    shareView.setDrawingCacheEnabled(true);
                    shareView.buildDrawingCache();
                    Bitmap bm = shareView.getDrawingCache();
                    savePath = ScreenShot.getScreenShotName();
                    Utils.savePic(bm, new File(savePath));
                    shareView.setDrawingCacheEnabled(false);
                    bm.recycle();

                    showLocalImage(SHARE_MEDIA.SINA, savePath, this);
                    layoutShare.setVisibility(View.GONE);
                    hideBlur();
                }
                break;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Called when a share finishes; start and cancel show nothing.
        Utils.showToast(this, getStringRes(R.string.str_share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Utils.showToast(this, getStringRes(R.string.str_share_error));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    /**
     * Blurs a capture of layoutRoot (radius 25, sampling 25) in the background into mBlurringView,
     * and fades the view in from alpha 0 to 1 over 500 ms.
     */
    private void showBlur() {
        Blurry.with(this)
                .radius(25)
                .sampling(25)
                .async()
                .capture(layoutRoot)
                .into(mBlurringView);
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mBlurringView, "alpha", 0, 1);
        animator3.setDuration(500);
        animator3.setInterpolator(new LinearInterpolator());
        animator3.start();
    }

    /**
     * Fades the blur out over 500 ms and clears its click handling, so the faded overlay no longer
     * takes taps.
     */
    private void hideBlur() {
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(mBlurringView, "alpha", 1, 0);
        animator3.setDuration(500);
        animator3.setInterpolator(new LinearInterpolator());
        animator3.start();
        mBlurringView.setOnClickListener(null);
        mBlurringView.setClickable(false);
    }

    @OnClick(R.id.tv_empty_view_add_new)
    public void onClickAddNew() {
        // Opens the main music screen at page 0, the empty view's route to adding a first
        // combination.
        startActivity(new Intent(this, BrainMusicActivity.class).putExtra("jumpPage", 0));
    }
}
