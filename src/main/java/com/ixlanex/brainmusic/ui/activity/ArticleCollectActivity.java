/*
 * Shows the user's posted or collected articles as a paged, pull-to-refresh list and keeps a title
 * animation in step with the music service. loadList requests one page of 20 from the server, and
 * processData resolves each article's music against local Realm records before adding it to the
 * adapter's list. A bound AIDL music service is polled every 50 ms; the cached play flags, volumes
 * and ids decide whether the title animation runs. Login expiry, the login screen's result and the
 * reload buttons all end in the same "loginSuccessAndRefresh" bus event, which starts a fresh
 * refresh.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.NetUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ArticleCollectAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.ArticleAuthorInfoBean;
import com.ixlanex.brainmusic.model.ArticleListBeanWithOutRealm;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Views are injected by ButterKnife in onCreate, and the poller, bus subscription and service
 * binding are all released or rebound around the lifecycle methods below.
 */
public class ArticleCollectActivity extends BaseHandlerActivity {
    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.anim_play_state)
    LottieAnimationView animPlayState;
    @Bind(R.id.layout_title_music_playing)
    LinearLayout layoutTitleMusicPlaying;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.rv_article_collect)
    MyRecyclerView rvArticleCollect;
    @Bind(R.id.layout_disconnect)
    LinearLayout layoutDisconnect;
    @Bind(R.id.refresh_rv_article_collect)
    StressRefreshLayout refreshRvArticleCollect;
    /**
     * Zero-based server page for the next request; a refresh resets it to 0 and each non-empty
     * reply advances it by one, so after the first load a load-more asks for p=1.
     */
    private int page = 0;
    /**
     * Read from the "type" intent extra: 0 lists the user's own posts, any other value lists
     * collected articles.
     */
    private int type;
    /**
     * Same list instance the adapter was built with, so it is only ever cleared and refilled,
     * never replaced.
     */
    private List<CommunityModel.ArticleListBean> articleList = new ArrayList<>();
    private ArticleCollectAdapter adapter;

    /**
     * Resets the page before loading with isRefresh true, so processData replaces the list instead
     * of appending to it. While a request runs, the refresh is skipped and the page kept.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refresh) {
            if (isLoadingList) return;
            page = 0;
            loadList(true);
        }
    };
    /**
     * Guards against overlapping requests; set before the HTTP call and cleared in onCompleted or
     * onError.
     */
    private boolean isLoadingList = false;
    private Handler handler = new Handler();
    /**
     * Because onResume binds again on each return, the connect callback may run more than once.
     */
    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println("connectionMusic绑定成功");
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);
            // Removing first keeps a single polling chain alive even when the service reconnects.
            handler.removeCallbacks(runnablePlayerState);
            handler.postDelayed(runnablePlayerState, 50);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * Last result of the playing-article check; the animation is started or cancelled only when
     * this flips, not on every tick.
     */
    private boolean isNeedAnimationRun = false;
    // Polls the player state and starts or stops the title animation when the current article plays
    private Runnable runnablePlayerState = new Runnable() {
        @Override
        public void run() {
            // Any change to the nine cached service values or to the icon's visibility sets this,
            // and only then is the costlier article comparison repeated.
            boolean hasChange = false;
            try {
                if (isPlay != serviceMusic.isPlay(1)) {
                    isPlay = serviceMusic.isPlay(1);
                    hasChange = true;
                }
                if (isPlay2 != serviceMusic.isPlay(2)) {
                    isPlay2 = serviceMusic.isPlay(2);
                    hasChange = true;
                }
                if (isPlay3 != serviceMusic.isPlay(3)) {
                    isPlay3 = serviceMusic.isPlay(3);
                    hasChange = true;
                }
                if (volume1 != serviceMusic.getVolume(1)) {
                    volume1 = serviceMusic.getVolume(1);
                    hasChange = true;
                }
                if (volume2 != serviceMusic.getVolume(2)) {
                    volume2 = serviceMusic.getVolume(2);
                    hasChange = true;
                }
                if (volume3 != serviceMusic.getVolume(3)) {
                    volume3 = serviceMusic.getVolume(3);
                    hasChange = true;
                }
                if (playId != serviceMusic.playingId(1)) {
                    playId = serviceMusic.playingId(1);
                    hasChange = true;
                }
                if (playId2 != serviceMusic.playingId(2)) {
                    playId2 = serviceMusic.playingId(2);
                    hasChange = true;
                }
                if (playId3 != serviceMusic.playingId(3)) {
                    playId3 = serviceMusic.playingId(3);
                    hasChange = true;
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // With no current article the icon is hidden but keeps its space, since INVISIBLE
            // rather than GONE is used.
            if (BaseApplicationLike.getInstance().currentArticle == null) {
                if (animPlayState.getVisibility() != View.INVISIBLE) {
                    animPlayState.setVisibility(View.INVISIBLE);
                    hasChange = true;
                }
            } else {
                if (animPlayState.getVisibility() != View.VISIBLE) {
                    animPlayState.setVisibility(View.VISIBLE);
                    hasChange = true;
                }
            }
            if (hasChange) {
                // The check takes the current article plus the three ids, volumes and play flags
                // for channels 1 to 3.
                if (isNeedAnimationRun != FenroRenUtils.isSamePlayingArticle(BaseApplicationLike.getInstance().currentArticle, playId, playId2, playId3, volume1, volume2, volume3, isPlay, isPlay2, isPlay3)) {
                    isNeedAnimationRun = FenroRenUtils.isSamePlayingArticle(BaseApplicationLike.getInstance().currentArticle, playId, playId2, playId3, volume1, volume2, volume3, isPlay, isPlay2, isPlay3);
                    if (isNeedAnimationRun) {
                        animPlayState.playAnimation();
                    } else {
                        animPlayState.cancelAnimation();
                    }
                }
            }
            // Rescheduling unconditionally keeps polling until onDestroy removes the callback.
            handler.postDelayed(runnablePlayerState, 50);
        }
    };

    public AIDL_MUSIC2 serviceMusic;
    /**
     * Cached copies of the service state for channels 1, 2 and 3, compared on each poll to detect
     * changes.
     */
    private boolean isPlay;
    private boolean isPlay2;
    private boolean isPlay3;

    private float volume1;
    private float volume2;
    private float volume3;

    private int playId;
    private int playId2;
    private int playId3;
    private Member member;
    /**
     * Request code handed to LoginUtils.doLogin and matched in onActivityResult.
     */
    private static final int LOGIN_REQUEST = 0x80;
    private boolean darkMode;


    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be chosen before setContentView so the layout and the attributes resolved
        // in initView use the dark or day values.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if (darkMode)
            setTheme(R.style.AppTheme_Dark);
        else
            setTheme(R.style.AppTheme_Day);
        setContentView(R.layout.activity_article_collect);
        ButterKnife.bind(this);
        // The first page is requested right after binding, before the bus registration that
        // follows.
        loadList(true);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the 50 ms poller; without it the runnable would keep touching views of a destroyed
        // activity.
        handler.removeCallbacks(runnablePlayerState);
        OttoBus.getInstance().unregister(this);
    }

    @Override
    protected void initView() {
        try {
            // A failure here leaves member null, and processData then skips filling in missing
            // author info.
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvEmptyViewAddNew.setText("重新加载");
        type = getIntent().getIntExtra("type", 0);
        final TypedValue backgroundValue = new TypedValue();
        final TypedValue titleTextValue = new TypedValue();
        Resources.Theme theme = getTheme();
        // Background and text colours come from the active theme, so the status bar and the tinted
        // animation follow dark mode.
        theme.resolveAttribute(R.attr.color_setting_bg, backgroundValue, true);
        theme.resolveAttribute(R.attr.color_setting_text, titleTextValue, true);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, backgroundValue.resourceId));
        tvTitleTitle.setText(getResources().getString(type == 0 ? R.string.str_user_recent_list_posted : R.string.str_user_recent_list_collected));
        // The "**" key path matches every layer, and the callback tints the whole animation with
        // the theme's text colour on each frame.
        animPlayState.addValueCallback(
                new KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                new SimpleLottieValueCallback<ColorFilter>() {
                    @Override
                    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                        return new PorterDuffColorFilter(ContextCompat.getColor(ArticleCollectActivity.this, titleTextValue.resourceId), PorterDuff.Mode.SRC_ATOP);
                    }
                }
        );
        adapter = new ArticleCollectAdapter(this, articleList);
        rvArticleCollect.setAdapter(adapter);
        rvArticleCollect.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void setListener() {
        refreshRvArticleCollect.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refresh) {
                loadList(false);
            }
        });
        // Pull-down goes through refreshHandler, which restarts from page 0; load-more calls
        // loadList(false) with the current page.
        refreshRvArticleCollect.setPtrHandler(refreshHandler);
    }

    @Override
    protected void handler(int what) {

    }


    /**
     * Receives any String posted on the bus; only "loginSuccessAndRefresh" acts, by starting a
     * refresh on the list.
     */
    @Subscribe
    public void subString(String message) {
        switch (message) {
            case "loginSuccessAndRefresh":
                refreshRvArticleCollect.autoRefresh();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the login screen returns, a cancelled login closes this screen unless the user is
        // still logged in, in which case the list is refreshed as on success.
        switch (requestCode) {
            case LOGIN_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    OttoBus.getInstance().post("loginSuccessAndRefresh");
                } else if (!FenroRenUtils.isLogin()) {
                    finish();
                } else {
                    OttoBus.getInstance().post("loginSuccessAndRefresh");
                }
                break;
        }
    }

    /**
     * Reload goes through the refresh layout instead of calling loadList directly, so the page
     * reset in refreshHandler applies.
     */
    @OnClick({R.id.tv_disconnect_reload, R.id.tv_empty_view_add_new})
    public void onClickReload() {
        refreshRvArticleCollect.autoRefresh();
    }

    @Bind(R.id.tv_empty_view_add_new)
    TextView tvEmptyViewAddNew;
    @Bind(R.id.layout_empty_view)
    LinearLayout layoutEmptyView;

    /**
     * isRefresh only decides in processData whether the list is replaced; the page to fetch is
     * whatever page holds when this runs.
     */
    private void loadList(boolean isRefresh) {
        if (isLoadingList)
            return;
        // Offline, the disconnect view appears only when nothing is shown yet, so existing items
        // stay visible after a failed retry.
        if (!NetUtils.isConnected(this)) {
            if (ListUtils.isEmpty(articleList)) {
                layoutDisconnect.setVisibility(View.VISIBLE);
            }
            Utils.showToast(this, R.string.str_tips_disconnect);
            refreshRvArticleCollect.refreshComplete();
            return;
        }
        // The endpoint is chosen by type, matching the title set in initView.
        String url = FenroRenConfig.getReleaseServer(this) + (type == 0 ? "forum/user/article" : "forum/user/collect");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // p is the page index and c the page size of 20 items.
        content.put("p", String.valueOf(page));
        content.put("c", "20");
        header.put("ver", "1");
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set only after the offline check, so that early return never leaves loading stuck on.
        isLoadingList = true;
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();

                // The flag is cleared here and in onError, letting the next refresh or load-more
                // through once the request ends.
                isLoadingList = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoadingList = false;
                // Like the offline case, a request error shows the disconnect view only on an
                // empty list.
                if (ListUtils.isEmpty(articleList)) {
                    layoutDisconnect.setVisibility(View.VISIBLE);
                }
                refreshRvArticleCollect.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Token expired or invalid: sign out and log in again
                if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                    FenroRenUtils.signOut(ArticleCollectActivity.this, false);
                    LoginUtils.doLogin(ArticleCollectActivity.this, new LoginUtils.OnLoginListener() {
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
                            if (!FenroRenUtils.isLogin()) {
                                finish();
                            } else {
                                OttoBus.getInstance().post("loginSuccessAndRefresh");
                            }
                        }

                        @Override
                        public void loginFail() {
                            if (!FenroRenUtils.isLogin()) {
                                finish();
                            } else {
                                OttoBus.getInstance().post("loginSuccessAndRefresh");
                            }
                        }
                    }, LOGIN_REQUEST);
                }
                // Runs after the re-login branch as well, so the spinner stops whatever the
                // status.
                refreshRvArticleCollect.refreshComplete();
                layoutDisconnect.setVisibility(View.GONE);
                if (jsonResult.getStatus() == 1) {
                    // Data is serialised back to JSON and parsed as ArticleListBean to turn the
                    // untyped payload into typed beans.
                    List<CommunityModel.ArticleListBean> tempList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), CommunityModel.ArticleListBean.class);
                    if (ListUtils.isEmpty(tempList)) {
                        Utils.showToast(ArticleCollectActivity.this, R.string.str_no_more_data);
                        // An empty first page means the user has no articles: old items are
                        // dropped and the empty view shown; on later pages the list is kept and
                        // only the toast appears.
                        if (page == 0) {
                            articleList.clear();
                            adapter.notifyDataSetChanged();
                            layoutEmptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        layoutEmptyView.setVisibility(View.GONE);
                        processData(isRefresh, tempList);
                        // The page advances even when processData filters out every article,
                        // because it counts server pages rather than shown items.
                        page++;
                    }
                }
            }
        });
    }

    /**
     * Edits the beans in place and removes rejected ones from articleListBeen, then appends or
     * replaces articleList and notifies the adapter.
     */
    private void processData(boolean isRefresh, List<CommunityModel.ArticleListBean> articleListBeen) {
        if (ListUtils.isEmpty(articleListBeen)) {
            Utils.showToast(this, R.string.str_no_more_data);
            return;
        }

        articles:
        for (CommunityModel.ArticleListBean article : new ArrayList<>(articleListBeen)) {
            // Articles without author info are credited to the logged-in member; when member is
            // null they keep the missing author.
            if (article.getArticle_author_info() == null&&member!=null) {
                ArticleAuthorInfoBean myAuthor = new ArticleAuthorInfoBean();
                myAuthor.setAvatar(member.getAvatar());
                myAuthor.setId(member.getId());
                myAuthor.setName(member.getName());
                article.setArticle_author_info(myAuthor);
            }
            // An article with no music text is kept as is, without raw music or a Realm list.
            if (!TextUtils.isEmpty(article.getArticle_music())) {
                List<CommunityModel.MusicModel> musics = JSON.parseArray(article.getArticle_music(), CommunityModel.MusicModel.class);
                // A music field that parses to an empty list removes the article.
                if (ListUtils.isEmpty(musics)) {
                    articleListBeen.remove(article);
                } else {
                    // Every music of the article has to exist locally, and there must be three of them;
                    // otherwise only that article is dropped, as one whose music list is empty
                    RealmList<MusicPlusBrainListModel> realmMusicList = new RealmList<>();
                    for (CommunityModel.MusicModel musicModel : musics) {
                        if (realm.where(MusicPlusBrainListModel.class).equalTo("id", musicModel.getId()).findAll().size() != 0) {
                            realmMusicList.add(realm.where(MusicPlusBrainListModel.class).equalTo("id", musicModel.getId()).findFirst());
                        } else {
                            articleListBeen.remove(article);
                            continue articles;
                        }
                    }
                    if (realmMusicList.size() == 3) {
                        article.setRawMusic(musics);
                        article.setRealmList(realmMusicList);
                    } else {
                        articleListBeen.remove(article);
                    }
                }
            }
        }
        // A refresh replaces the shown list; a load-more appends after the existing items.
        if (isRefresh) {
            articleList.clear();
        }
        articleList.addAll(articleListBeen);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intentMusic = new Intent(this, MusicPlusBrainService.class);
        ContextCompat.startForegroundService(this, intentMusic);
        // The service is started in the foreground before binding, and BIND_AUTO_CREATE also
        // creates it if needed; the connection callback then starts the poller.
        bindService(intentMusic, connectionMusic, Context.BIND_AUTO_CREATE);
    }

    @OnClick(R.id.anim_play_state)
    public void onClickPlayState() {
        if (BaseApplicationLike.getInstance().currentArticle != null) {
            // The current article is copied through a JSON round trip into the Realm-free bean, a
            // Serializable type, so it can be put in the Bundle.
            ArticleListBeanWithOutRealm articleListBean = JSON.parseObject(JSON.toJSONString(BaseApplicationLike.getInstance().currentArticle), ArticleListBeanWithOutRealm.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ArticleListBean", articleListBean);
            startActivity(new Intent(this, ArticleInfoActivity.class).putExtras(bundle));
        }
    }
}
