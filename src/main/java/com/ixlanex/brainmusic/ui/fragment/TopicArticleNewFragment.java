/*
 * Shows one topic's articles in a pull-to-refresh list and keeps that list in step with network
 * replies and Otto bus events. loadList fetches a page from the forum article endpoint for the
 * topic, and processData filters it into articleList, which is the same list the adapter draws. A
 * banner slides in when the server reports newer articles. Subscriber methods remove or update
 * articles, open details, send like and collect requests, and trigger refreshes. Like and collect
 * replies patch the matching row, and a session-expired status signs the user out and starts a
 * login.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.ArticleCollectOrUncollect;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.SpeedyLinearLayoutManager;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CommunityListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicFragment;
import com.ixlanex.brainmusic.dao.BrainMusicDao;
import com.ixlanex.brainmusic.model.ArticleLikeOrUnlike;
import com.ixlanex.brainmusic.model.ArticleListAction;
import com.ixlanex.brainmusic.model.ArticleListClickModel;
import com.ixlanex.brainmusic.model.ArticleRemove;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.UpdateArticleData;
import com.ixlanex.brainmusic.ui.activity.ArticleInfoActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicArticleNewFragment extends MusicFragment {
    /**
     * Request code handed to LoginUtils.doLogin whenever a like or collect reply reports an
     * expired session.
     */
    private static final int LOGIN_REQUEST = 0x1cb;
    /**
     * Topic whose articles are listed; read from the arguments in onCreate and sent as topic_id on
     * every list request.
     */
    private int topicsId;

    /**
     * The ID goes into the arguments Bundle, so onCreate can read it back even when the framework
     * recreates the fragment from its saved arguments.
     */
    public static TopicArticleNewFragment newInstance(int topicsId) {
        TopicArticleNewFragment fragment = new TopicArticleNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topicsId", topicsId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the ID falls back to 0, and that 0 is then sent unchanged as topic_id.
        topicsId = getArguments() != null ? getArguments().getInt("topicsId") : 0;
    }

    @Subscribe
    public void subArticleRemove(ArticleRemove model) {
        if (ListUtils.isEmpty(articleList)) {
            return;
        }

        for (int i = 0; i < articleList.size(); i++) {
            if (articleList.get(i).getArticle_id() == model.getRemoveId()) {
                articleList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe
    public void onSubUpdateArticleData(UpdateArticleData model) {
        if (ListUtils.isEmpty(articleList)) {
            return;
        }

        for (CommunityModel.ArticleListBean article : articleList) {
            if (article.getArticle_id() == model.getId()) {
                article.setArticle_comment(model.getCommentCount());
                article.setHas_collected(model.getHasCollect());
                article.setHas_praised(model.getHasLike());
                article.setArticle_praise(model.getLikeCount());
                article.setArticle_collect(model.getCollectCount());
                adapter.notifyDataSetChanged();
            }
        }
    }

    //接收点赞、收藏事件监听
    @Subscribe
    public void subArticleAction(ArticleListAction model) {
        // Events with a nonzero target are ignored; this fragment's adapter is built with target 0
        // in initView.
        if (model.getTarget() != 0) {
            return;
        }

        // Action 2 sends a like request and action 3 a collect request; any other action is
        // ignored.
        switch (model.getAction()) {
            case 2:
                setLikeByUser(model.getArticleId());
                break;
            case 3:
                setCollectByUser(model.getArticleId());
                break;
        }
    }

    //接收文章点击事件，打开文章详情
    @Subscribe
    public void subArticle(ArticleListClickModel model) {
        if (model == null || model.getArticle() == null) {
            return;
        }
        if (model.getTarget() != 0) {
            return;
        }

        // The article is round-tripped through fastjson into a separate
        // ArticleListBeanWithOutRealm object, which is what goes into the Bundle as a
        // Serializable.
        ArticleListBeanWithOutRealm articleListBeanWithOutRealm = JSON.parseObject(JSON.toJSONString(model.getArticle()), ArticleListBeanWithOutRealm.class);

        final Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleListBean", articleListBeanWithOutRealm);
        // The event's jump-to-comment flag is passed on to the details screen under the
        // action.jump.comment key.
        bundle.putBoolean("action.jump.comment", model.isJumpComment());

        startActivity(new Intent(getContext(), ArticleInfoActivity.class).putExtras(bundle));
    }

    //用户点赞
    private void setLikeByUser(final int article_id) {
        // Offline, only a toast is shown and no request is sent.
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + "forum/article/praise";
        Map<String, String> formParams = new HashMap<>();
        Map<String, String> urlParams = new HashMap<>();
        // If the member or its token cannot be read, the exception is only logged and the request
        // goes out without a token parameter.
        try {
            String token = BaseApplicationLike.getInstance().getMember().getToken();
            urlParams.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        urlParams.put("ver", "1");
        formParams.put("article_id", String.valueOf(article_id));
        HttpUtils.postFormDataAndSig(getContext(), url, formParams, urlParams, new JsonResultSubscriber(getContext()) {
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
                // Status 3 or 4 signs the user out locally and starts a login; status 1 carries
                // the new praise count and flag. Any other status changes nothing here.
                if (jsonResult.getStatus() == 3
                        || jsonResult.getStatus() == 4) {
                    FenroRenUtils.signOut(TopicArticleNewFragment.this.getContext(), false);
                    loginRequest();
                }
                if (jsonResult.getStatus() == 1) {
                    ArticleLikeOrUnlike likeOrUnlike = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleLikeOrUnlike.class);
                    if (likeOrUnlike == null) {
                        return;
                    }
                    // Only the first article with this ID is updated, and notifyItemChanged(i)
                    // redraws just that row.
                    for (int i = 0; i < articleList.size(); i++) {
                        if (articleList.get(i).getArticle_id() == article_id) {
                            articleList.get(i).setArticle_praise(likeOrUnlike.getArticle_praise());
                            articleList.get(i).setHas_praised(likeOrUnlike.getHas_praised());
                            adapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs login with this fragment as host, showing and dismissing the loading dialog when
     * LoginUtils asks; the success and failure callbacks do nothing here.
     */
    private void loginRequest() {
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
            public void loginFail() {

            }

            @Override
            public void loginSuccess() {

            }
        }, LOGIN_REQUEST);
    }

    //用户收藏
    private void setCollectByUser(final int article_id) {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + "forum/article/collect";
        Map<String, String> formParams = new HashMap<>();
        Map<String, String> urlParams = new HashMap<>();
        try {
            String token = BaseApplicationLike.getInstance().getMember().getToken();
            urlParams.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        urlParams.put("ver", "1");
        // Same request shape as setLikeByUser, but the article ID is sent as collect_article_id.
        formParams.put("collect_article_id", String.valueOf(article_id));
        HttpUtils.postFormDataAndSig(getContext(), url, formParams, urlParams, new JsonResultSubscriber(getContext()) {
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
                if (jsonResult.getStatus() == 3
                        || jsonResult.getStatus() == 4) {
                    FenroRenUtils.signOut(TopicArticleNewFragment.this.getContext(), false);
                    loginRequest();
                }
                if (jsonResult.getStatus() == 1) {
                    ArticleCollectOrUncollect collectOrUncollect = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleCollectOrUncollect.class);
                    if (collectOrUncollect == null) {
                        return;
                    }
                    for (int i = 0; i < articleList.size(); i++) {
                        if (articleList.get(i).getArticle_id() == article_id) {
                            articleList.get(i).setArticle_collect(collectOrUncollect.getArticle_collect());
                            articleList.get(i).setHas_collected(collectOrUncollect.getHas_collected());
                            adapter.notifyItemChanged(i);
                            // A has_collected value of 1 reloads the local collect cache, either
                            // directly or through saveCollectToLocal.
                            if (collectOrUncollect.getHas_collected() == 1) {
                                // Indexes 0 to 2 of both getRealmList() and getRawMusic() are read
                                // only when each holds at least three tracks; otherwise the cached
                                // collects are just reloaded.
                                if (articleList.get(i).getRealmList() == null
                                        || articleList.get(i).getRealmList().size() < 3
                                        || articleList.get(i).getRawMusic().size() < 3) {
                                    checkCollects();
                                } else
                                saveCollectToLocal(articleList.get(i).getRealmList().get(0),
                                        articleList.get(i).getRealmList().get(1),
                                        articleList.get(i).getRealmList().get(2),
                                        articleList.get(i).getRawMusic().get(0).getMusic_volume(),
                                        articleList.get(i).getRawMusic().get(1).getMusic_volume(),
                                        articleList.get(i).getRawMusic().get(2).getMusic_volume(),
                                        articleList.get(i).getRawMusic().get(0).isPlaying(),
                                        articleList.get(i).getRawMusic().get(1).isPlaying(),
                                        articleList.get(i).getRawMusic().get(2).isPlaying(),
                                        articleList.get(i).getArticle_title());
                            }
                            // Stops at the first matching article, as the like handler does.
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Refreshes collects from the DAO through checkCollects; callers pass the article's first
     * three tracks, their volumes, their playing flags and the article title.
     */
    private void saveCollectToLocal(MusicPlusBrainListModel model1,
                                    MusicPlusBrainListModel model2,
                                    MusicPlusBrainListModel model3,
                                    float volume1,
                                    float volume2,
                                    float volume3,
                                    boolean isPlay1,
                                    boolean isPlay2,
                                    boolean isPlay3,
                                    String des) {
        checkCollects();
    }

    /**
     * Assigned by the generated ViewBinder and nulled again on unbind; they are package-private so
     * that the binder in the same package can write them.
     */
    LinearLayout layoutEmpty;
    MyRecyclerView rvList;
    StressRefreshLayout refreshCommunityList;
    TextView tvNewCount;
    LinearLayout layoutDisconnect;

    private CommunityListAdapter adapter;
    /**
     * Cached collects, replaced wholesale from dao each time checkCollects runs.
     */
    private RealmList<BrainMusicCollect> collects = new RealmList<>();
    /**
     * The default Realm instance, opened when the fragment is constructed and closed in onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();
    private BrainMusicDao dao;
    /**
     * The adapter holds this same list object from initView on, so every add, remove or clear here
     * must be followed by an adapter notify call.
     */
    private List<CommunityModel.ArticleListBean> articleList = new ArrayList<>();

    /**
     * Time in milliseconds of the last accepted tap on the new-count banner, used by the 500 ms
     * check in onClickNewCount.
     */
    long lastClickTime;

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_article_new_list;
    }

    @Override
    public void onDestroy() {
        // Realm is closed only while it is still open, matching the getDefaultInstance call in the
        // field initializer.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    private void checkCollects() {
        // Clearing before refilling keeps entries deleted from storage from lingering; dao must
        // already be set, so this cannot run before initView.
        collects.clear();
        collects.addAll(dao.queryAllCollect());
    }

    /**
     * Pull-to-refresh always reloads from the top and passes no ID bounds.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout ptr) {
            loadList(true, -1, -1);
        }
    };

    /**
     * Sends a GET to forum/article with topic_id and, only when loading more, the ID bounds. For
     * example, loadList(false, 50, 31) sends id_top=50 and id_bottom=31, while loadList(true, 50,
     * 31) sends neither because a refresh starts over.
     */
    private void loadList(final boolean isRefresh, int id_top, int id_bottom) {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            // The refresh indicator is stopped even though no request is sent, otherwise it would
            // stay visible.
            refreshCommunityList.refreshComplete();
            return;
        }

        String url = FenroRenConfig.getReleaseServer(getContext()) + "forum/article";
        Map<String, String> params = new HashMap<>();
        Map<String, String> urlParams = new HashMap<>();

        try {
            String token = BaseApplicationLike.getInstance().getMember().getToken();
            urlParams.put("token", token);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (id_top > -1 && !isRefresh) {
            params.put("id_top", String.valueOf(id_top));
        }
        if (id_bottom > -1 && !isRefresh) {
            params.put("id_bottom", String.valueOf(id_bottom));
        }
        urlParams.put("ver", "1");

        params.put("topic_id", String.valueOf(topicsId));
        HttpUtils.getByMap(getContext(), url, params, urlParams, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The disconnect placeholder appears only when nothing is listed yet; articles
                // already shown stay visible after a failed request.
                refreshCommunityList.refreshComplete();
                if (ListUtils.isEmpty(articleList)) {
                    layoutDisconnect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Any reply hides the disconnect view and ends the refresh before its status is
                // checked.
                layoutDisconnect.setVisibility(View.GONE);
                refreshCommunityList.refreshComplete();
                if (jsonResult.getStatus() == 1) {
                    CommunityModel model = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CommunityModel.class);
                    if (model == null) {
                        return;
                    }
                    processData(isRefresh, model);
                    // The empty view follows the merged list, not the page just received.
                    layoutEmpty.setVisibility(articleList.isEmpty() ? View.VISIBLE : View.GONE);
                    // The banner text is updated only when loading more with new_count above zero.
                    // It slides in only if its translation is still negative, meaning it is hidden
                    // above, so a banner already shown is not animated again.
                    if (!isRefresh && model.getNew_count() > 0) {
                        tvNewCount.setText(getStringRes(R.string.str_new_article_count, model.getNew_count()));
                        if (tvNewCount.getTranslationY() < 0) {
                            showNewCountAnimator();
                        }
                    }
                }
            }
        });
    }

    private void showNewCountAnimator() {
        // Moves the banner from the negative_dimen250px offset down to its resting position 0 over
        // 300 ms; hideNewCountAnimator runs the same path in reverse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvNewCount, "TranslationY", getResources().getDimensionPixelSize(R.dimen.negative_dimen250px), 0);
        animator.setDuration(300);
        animator.start();
    }

    private void hideNewCountAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvNewCount, "TranslationY", 0, getResources().getDimensionPixelSize(R.dimen.negative_dimen250px));
        animator.setDuration(300);
        animator.start();
    }

    public void onClickNewCount() {
        // Taps within 500 ms of the last accepted one are dropped. With lastClickTime at 1000, a
        // tap at 1400 is ignored and a tap at 1600 is accepted, which hides the banner and starts
        // an auto refresh.
        if ((System.currentTimeMillis() - lastClickTime) > 500) {
            lastClickTime = System.currentTimeMillis();
            hideNewCountAnimator();
            refreshCommunityList.autoRefresh();
        }
    }

    private void processData(boolean isRefresh, CommunityModel model) {
        // An empty page shows the no-more-data toast and leaves the list untouched, even on a
        // refresh.
        if (ListUtils.isEmpty(model.getArticle_list())) {
            Utils.showToast(getContext(), R.string.str_no_more_data);
            return;
        }
        List<CommunityModel.ArticleListBean> _articleList = new ArrayList<>();

        for (CommunityModel.ArticleListBean listBean : model.getArticle_list()) {
            // Articles whose music field is empty or parses to no tracks are dropped. Kept
            // articles store the parsed tracks as rawMusic, which setCollectByUser reads later.
            if (!TextUtils.isEmpty(listBean.getArticle_music())) {
                List<CommunityModel.MusicModel> musics = JSON.parseArray(listBean.getArticle_music(), CommunityModel.MusicModel.class);
                if (ListUtils.isEmpty(musics)) {
                    continue;
                }
                listBean.setRawMusic(musics);
                _articleList.add(listBean);
            }
        }

        // A refresh replaces the list, while loading more appends after the existing articles.
        if (isRefresh) {
            articleList.clear();
        }

        articleList.addAll(_articleList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        // dao is created first because checkCollects reads it.
        dao = new BrainMusicDao(getContext());
        checkCollects();
        adapter = new CommunityListAdapter(getActivity(), articleList, 0);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new SpeedyLinearLayoutManager(getContext()));

        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);

        refreshCommunityList.setLoadingMinTime(2000);

        // The first page loads as a refresh, with no ID bounds.
        loadList(true, -1, -1);
    }

    @Override
    protected void setListener() {
        refreshCommunityList.setPtrHandler(refreshHandler);
        refreshCommunityList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Loading more sends the first and last article IDs as bounds: articles 50 down to
                // 31 give id_top=50 and id_bottom=31. With no articles, nothing is requested.
                if (!ListUtils.isEmpty(articleList)) {
                    int id_top = articleList.get(0).getArticle_id();
                    int id_bottom = articleList.get(articleList.size() - 1).getArticle_id();
                    loadList(false, id_top, id_bottom);
                }
            }
        });
    }

    @Override
    protected void handler(int code) {

    }

    @Subscribe
    public void subString(String action) {
        // Login, sign-out and explicit refresh strings all reload the list through autoRefresh;
        // any other string is ignored.
        switch (action) {
            case "loginSuccessAndRefresh":
            case "signOut":
            case "ArticleListRefresh":
                refreshCommunityList.autoRefresh();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDownloadState(List<DownloadState> states) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    public void onMusicChange(PlayStateCurrent playStateCurrent) {
        // Only function types 2 and 5 are shown in the rows, where the adapter marks moduleId as
        // playing or downloading. Any other type, or a null state, clears every play mark.
        if (playStateCurrent == null || (playStateCurrent.getFuncType() != 2 && playStateCurrent.getFuncType() != 5)) {
            adapter.nonePlay();
        } else {
            adapter.setPlayStatus(playStateCurrent.moduleId,playStateCurrent.isAnyPlay(), playStateCurrent.isDownloading());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
