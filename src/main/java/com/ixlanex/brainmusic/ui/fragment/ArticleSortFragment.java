/*
 * Shows one sorted feed of community articles, fetched page by page from ArticleApi, with flow-ad
 * placeholders filled into the same list, and marks the article whose white-noise mix is playing.
 * The first page is requested from initData, and pull-to-refresh clears the list and starts again
 * from page 0. Each page goes through json2ArticleListBeanList, is appended to articleList and
 * handed to the ad template, and the adapter is redrawn from that template's callback. Otto bus
 * events remove, update, like, collect or refresh entries in the shared articleList, and a
 * playback listener, active between onStart and onStop, sends play state to the adapter through
 * updatePlayerView.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.ad.flowad.FlowAdConfig;
import com.fenroren.commonlib.ad.flowad.FlowAdConfigCenter;
import com.fenroren.commonlib.ad.flowad.FlowAdTemplate;
import com.fenroren.commonlib.ad.flowad.processor.OnNeedInsertAdBeanCallback;
import com.fenroren.commonlib.ad.flowad.processor.inputparams.IntervalAndMaxCountAdInputParams;
import com.fenroren.commonlib.ad.flowad.strategy.impl.IntervalAndMaxCountProcessStrategy;
import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.NetUtils;
import com.zentador.libcomusic.CellMetadata;
import com.zentador.libcomusic.common.CoMusicServiceConnection;
import com.zentador.libcomusic.media.MediaMetadata;
import com.zentador.libcomusic.media.PlaybackCallback;
import com.zentador.libcomusic.media.PlaybackState;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.SpeedyLinearLayoutManager;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CommunityListV2Adapter;
import com.ixlanex.brainmusic.api.ArticleApi;
import com.ixlanex.brainmusic.model.ArticleLikeOrUnlike;
import com.ixlanex.brainmusic.model.ArticleListAction;
import com.ixlanex.brainmusic.model.ArticleRemove;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.UpdateArticleData;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the sort type from its arguments, so setArguments has to run before initView and initData,
 * which both read sort_type.
 */
public class ArticleSortFragment extends BaseFragment {

    private StressRefreshLayout refreshCommunityList;
    private MyRecyclerView rvList;
    private CommunityListV2Adapter adapter;

    /**
     * Bundle key read in setArguments; a missing key gives sort type 0.
     */
    public final static String ARTICLE_SORT_TYPE = "article.sort.type";

    /**
     * Ad template and article-list ad config are created once in the constructor and used again
     * for every page, so ad placement works on the whole accumulated list.
     */
    private final FlowAdTemplate mFlowAdTemplate;

    private final FlowAdConfig<IntervalAndMaxCountAdInputParams> mFlowAdConfig;

    /**
     * Zero-based index of the next page to request; it goes up only when a response holds at least
     * one article, and a refresh resets it to 0.
     */
    private int page = 0;
    /**
     * Picks the request type, page size, queue id and whether load-more is wired; values 1 and 2
     * get their own queue ids, and 3 is the only value with load-more.
     */
    private int sort_type = 0;


    private Realm realm;
    /**
     * The same list object is passed to the adapter, the ad template,
     * ArticleNewFragment.collectAction and every bus handler, which change it in place and then
     * call a notify method on the adapter.
     */
    private List<CommunityModel.ArticleListBean> articleList;
    private View emptyView;

    /**
     * The Realm instance opened here stays open for the fragment's lifetime and is closed in
     * onDestroy.
     */
    public ArticleSortFragment() {
        mFlowAdTemplate = FlowAdTemplate.newInstance();
        mFlowAdConfig = FlowAdConfigCenter.getArticleListFlowAdConfig();
        realm = Realm.getDefaultInstance();
        articleList = new ArrayList<>();
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.fragment_article_sort;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // A null bundle leaves sort_type unchanged, 0 unless set earlier.
        if (bundle == null) {
            return;
        }
        sort_type = bundle.getInt(ARTICLE_SORT_TYPE, 0);
    }

    private long time;

    @Override
    protected void initView(View rootView) {
        OttoBus.getInstance().register(this);
        time = System.currentTimeMillis();

        refreshCommunityList = rootView.findViewById(R.id.refresh_community_list);
        emptyView = rootView.findViewById(R.id.layout_empty);
        rvList = rootView.findViewById(R.id.rv_list);

        // The queue id comes from sort_type, so it is fixed when the view is built and later
        // argument changes do not reach the adapter.
        adapter = new CommunityListV2Adapter(getActivity(), this.articleList, 1);
        adapter.setQueue_id(getQueueIDByType(sort_type));
        rvList.setAdapter(adapter);
        // The cast on the next line turns off change animations, so notifyItemChanged after a like
        // redraws the row without a cross-fade.
        rvList.setLayoutManager(new SpeedyLinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshCommunityList.setLoadingMinTime(2000);
        // Clears the list and notifies before resetting the page, so the old rows disappear at
        // once and the next request asks for page 0 again.
        refreshCommunityList.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                articleList.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadData(sort_type);
            }
        });
        // Only sort type 3 can page further; other types show the first page and get new data only
        // through a refresh.
        if (sort_type == 3) {
            refreshCommunityList.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshlayout) {
                    loadData(sort_type);
                }
            });
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadData(sort_type);
    }

    /**
     * Sends the current page; the callbacks append results, update page and the empty view, and
     * end the refresh animation.
     */
    private void loadData(int type) {
        // The type sent is type % 3 and the page size depends on type == 3; for example sort_type
        // 3 sends type "0", size "10", while sort_type 1 sends type "1", size "20".
        CoHttp.api(ArticleApi.class)
                .getArticleListByType(String.valueOf(type % 3), String.valueOf(page), String.valueOf(type == 3 ? 10 : 20))
                .call(this, new CoCallBack<Object>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(Object o) {
                        List<CommunityModel.ArticleListBean> articleListBeanList = json2ArticleListBeanList(o);
                        // An empty page shows a no-more-data toast and returns before page++, so
                        // the next load-more asks for the same page again.
                        if (ListUtils.isEmpty(articleListBeanList)) {
                            Utils.showToast(getContext(), R.string.str_no_more_data);
                            return;
                        }
                        // page is advanced before the new articles are appended, so the next
                        // request moves on even if ad filling never calls back.
                        page++;
                        articleList.addAll(articleListBeanList);

                        // The adapter is notified only in the result callback below, so a fetched
                        // page appears on screen once that callback runs.
                        mFlowAdTemplate.loadMultipleFlowAdFillInList(getActivity(),
                                mFlowAdConfig.getFlowAdParams(),
                                mFlowAdConfig.isFlowAdSlotEnable(),
                                articleList,
                                mFlowAdConfig.getInputParams(),
                                new IntervalAndMaxCountProcessStrategy(),
                                new OnNeedInsertAdBeanCallback<CommunityModel.ArticleListBean>() {
                                    @Override
                                    public CommunityModel.ArticleListBean createAdBean() {
                                        // Placeholder bean used as an ad slot; item type 2 sets it
                                        // apart from article rows in the list.
                                        CommunityModel.ArticleListBean listBean = new CommunityModel.ArticleListBean();
                                        listBean.setItemType(2);
                                        return listBean;
                                    }
                                }, new FlowAdTemplate.ResultCallback<List<CommunityModel.ArticleListBean>>() {
                                    @Override
                                    public void onResult(boolean show, List<CommunityModel.ArticleListBean> ret) {
                                        // Redraws whether or not an ad was shown, because the new
                                        // articles also need this notify to appear.
                                        adapter.notifyDataSetChanged();
                                    }
                                });

                    }

                    @Override
                    public void onCache(Object o) {

                    }

                    @Override
                    public void onError(CoApiError e) {

                    }

                    @Override
                    public void onComplete() {
                        // onComplete runs for successful and failed requests alike, so the empty
                        // view and the refresh indicator are updated either way.
                        emptyView.setVisibility(articleList.size() > 0 ? View.GONE : View.VISIBLE);
                        refreshCommunityList.refreshComplete();
                    }
                });
    }

    /**
     * Turns the untyped response into article beans by writing it back to JSON with fastjson and
     * parsing that text as an array of ArticleListBean.
     */
    private List<CommunityModel.ArticleListBean> json2ArticleListBeanList(Object o) {
        List<CommunityModel.ArticleListBean> articleListBeans = JSON.parseArray(JSON.toJSONString(o), CommunityModel.ArticleListBean.class);
        for (CommunityModel.ArticleListBean articleListBean : articleListBeans) {
            // article_music holds a nested JSON string; it is parsed into MusicModel entries, and
            // rawMusic is set only when that parse gives a non-empty list, otherwise the bean
            // keeps its default.
            if (!TextUtils.isEmpty(articleListBean.getArticle_music())) {
                List<CommunityModel.MusicModel> musicModelList = JSON.parseArray(articleListBean.getArticle_music(), CommunityModel.MusicModel.class);
                if (!ListUtils.isEmpty(musicModelList)) {
                    articleListBean.setRawMusic(musicModelList);
                }
            }
        }
        return articleListBeans;
    }

    /**
     * Last known playback state and metadata, kept so each callback can pair its new value with
     * the other half.
     */
    private PlaybackState mPlaybackState;
    private MediaMetadata mMediaMetadata;

    /**
     * Stores the given pair first, then does nothing more until both halves are non-null, so an
     * early state or metadata event is kept and used by the next call.
     */
    private void updatePlayerView(PlaybackState state, MediaMetadata metadata) {
        mPlaybackState = state;
        mMediaMetadata = metadata;
        if (mMediaMetadata == null || mPlaybackState == null) {
            return;
        }
        if (mMediaMetadata.isWhiteNoise()) {
            // isPlay is true only for state code 3; isPlayingAll is worked out separately from the
            // per-cell checks.
            boolean isPlay = mPlaybackState.getState() == 3;
            int articleId = 0;
            try {
                // The media id is read as an article id; an empty or non-numeric id leaves it at
                // 0, and the exception is only printed.
                if (!TextUtils.isEmpty(mMediaMetadata.getMediaId())) {
                    articleId = Integer.parseInt(mMediaMetadata.getMediaId());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // becomes true once any cell of the mix is playing
            boolean isPlayingAll = false;
            for (CellMetadata cellMetadata : mMediaMetadata.getCellMetadataList()) {
                if (!isPlayingAll && !mPlaybackState.isPlayingById(cellMetadata.getId())) {
                    continue;
                }
                isPlayingAll = true;
            }
            // For example, a mix with id "42" and one playing cell, in state 3, gives
            // setPlayStatus(42, true, true).
            adapter.setPlayStatus(articleId, isPlayingAll, isPlay);
        } else {
            // Any metadata that is not white noise clears play marks from all rows.
            adapter.nonePlay();
        }
    }

    @Subscribe
    public void subArticleRemove(ArticleRemove articleRemove) {
        if (ListUtils.isEmpty(articleList)) {
            return;
        }
        for (int i = 0; i < articleList.size(); i++) {
            // Only the first entry with the removed id is dropped, and the loop stops there, so a
            // duplicate id stays in the list.
            if (articleList.get(i).getArticle_id() == articleRemove.getRemoveId()) {
                articleList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe
    public void onSubUpdateArticleData(UpdateArticleData data) {
        if (ListUtils.isEmpty(articleList)) {
            return;
        }
        for (CommunityModel.ArticleListBean articleListBean : articleList) {
            // Unlike removal, this goes through the whole list and updates every matching entry,
            // calling notifyDataSetChanged once per match.
            if (articleListBean.getArticle_id() == data.getId()) {
                articleListBean.setArticle_comment(data.getCommentCount());
                articleListBean.setHas_collected(data.getHasCollect());
                articleListBean.setHas_praised(data.getHasLike());
                articleListBean.setArticle_praise(data.getLikeCount());
                articleListBean.setArticle_collect(data.getCollectCount());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void subArticleAction(ArticleListAction action) {
        // Events for any target other than 1 are ignored; action 2 goes to the like request, 3 to
        // collect, and other action codes do nothing.
        if (action.getTarget() != 1) {
            return;
        }
        switch (action.getAction()) {
            case 2:
                setLikeByUser(action.getArticleId());
                break;
            case 3:
                setCollectByUser(action.getArticleId());
                break;
        }
    }

    @Subscribe
    public void subString(String target) {
        switch (target) {
            case "ArticleListRefresh":
            case "signOut":
            case "loginSuccessAndRefresh":
                // Any of these three strings starts an auto refresh, which runs the same
                // clear-and-reload handler set in initView.
                refreshCommunityList.autoRefresh();
                break;
        }
    }

    private void setCollectByUser(final int article_id) {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            return;
        }
        // Collecting needs a login; without one only the login flow is started, and the collect is
        // not retried afterwards.
        if (!FenroRenUtils.isLogin()) {
            loginRequest();
        } else {
            // The collect request, list update and Realm work are left to
            // ArticleNewFragment.collectAction, which gets this fragment's list, realm and
            // adapter.
            ArticleNewFragment.collectAction(getContext(), getActivity(), this.articleList, article_id, realm, adapter);
        }
    }

    private void setLikeByUser(final int article_id) {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            return;
        }
        // No login check is made first; a server status of 3 or 4 in onError signs the user out
        // and starts login instead.
        ArticleApi mApi = CoHttp.api(ArticleApi.class);
        mApi.setLikeByUser(String.valueOf(article_id))
                .call(this, new CoCallBack<ArticleLikeOrUnlike>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ArticleLikeOrUnlike articleLikeOrUnlike) {
                        // Updates only the first row with this id and notifies that single
                        // position, which avoids a full list redraw.
                        for (int i = 0; i < articleList.size(); i++) {
                            if (articleList.get(i).getArticle_id() == article_id) {
                                articleList.get(i).setArticle_praise(articleLikeOrUnlike.getArticle_praise());
                                articleList.get(i).setHas_praised(articleLikeOrUnlike.getHas_praised());
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onCache(ArticleLikeOrUnlike articleLikeOrUnlike) {

                    }

                    @Override
                    public void onError(CoApiError e) {
                        // Other error statuses are ignored; the login listener here is empty, so a
                        // later login does not post a refresh.
                        if (e.status == 3 || e.status == 4) {
                            FenroRenUtils.signOut(getContext());
                            LoginUtils.doLogin(ArticleSortFragment.this, new LoginUtils.OnLoginListener() {
                                @Override
                                public void needShowLoadingDialog() {

                                }

                                @Override
                                public void needDismissLoadingDialog() {

                                }

                                @Override
                                public void loginSuccess() {

                                }

                                @Override
                                public void loginFail() {

                                }
                            }, LOGIN_REQUEST);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Request code passed to both LoginUtils.doLogin calls.
     */
    private static final int LOGIN_REQUEST = 459;

    private void loginRequest() {
        LoginUtils.doLogin(this, new LoginUtils.OnLoginListener() {
            @Override
            public void needShowLoadingDialog() {

            }

            @Override
            public void needDismissLoadingDialog() {

            }

            @Override
            public void loginSuccess() {
                // Posting this string on the bus reaches subString, which refreshes this fragment
                // and any other subscriber to that string.
                OttoBus.getInstance().post("loginSuccessAndRefresh");
            }

            @Override
            public void loginFail() {
            }
        }, LOGIN_REQUEST);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OttoBus.getInstance().unregister(this);
        // Closes the Realm opened in the constructor; the isClosed check keeps a second onDestroy
        // from closing it twice.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * The playback listener is registered only between onStart and onStop, so no play changes
     * reach the list while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        CoMusicServiceConnection.getInstance().addListener(playbackCallback);
    }

    @Override
    public void onStop() {
        super.onStop();
        CoMusicServiceConnection.getInstance().removeListener(playbackCallback);
    }

    /**
     * onResume reads a fresh snapshot of the current play state to make up for events missed while
     * the listener was removed.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshPlayState();
    }

    private void refreshPlayState() {
        mMediaMetadata = CoMusicServiceConnection.getInstance().getNowPlaying();
        mPlaybackState = CoMusicServiceConnection.getInstance().getPlaybackState();
        updatePlayerView(mPlaybackState, mMediaMetadata);
    }

    /**
     * Each callback brings one new value and pairs it with the cached other half before calling
     * updatePlayerView.
     */
    private final PlaybackCallback playbackCallback = new PlaybackCallback() {
        @Override
        public void onPlaybackStateChanged(PlaybackState state) {
            updatePlayerView(state, mMediaMetadata);
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            updatePlayerView(mPlaybackState, metadata);
        }
    };

    @Override
    protected boolean isLazy() {
        return true;
    }

    /**
     * Maps 1 and 2 to the day and week queues; 0, 3 and every other value fall through to the
     * all-time queue.
     */
    private String getQueueIDByType(int sort_type){
        switch (sort_type){
            case 1:
                return "queue.article.hot.day";
            case 2:
                return "queue.article.hot.week";
            default:
                return "queue.article.hot.all";
        }
    }


}
