/*
 * Shows a hot-article list with three sort tabs and keeps it in step with bus events. A tab tap
 * calls setSort, which restyles the labels, empties articleList and calls loadList. loadList sends
 * sortType as scope_type, plus page and a count of 10 for TYPE_TODAY_NEW only, and a matching
 * reply goes through processData into articleList, which the adapter displays. Pull-to-refresh
 * and, for TYPE_TODAY_NEW only, load-more also call loadList. Subscribed events remove, update,
 * like, collect or open articles in the same list, and like or collect may start a login. The
 * Realm opened at construction is closed in onDestroy.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.base.OttoBus;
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

/**
 * 热门文章
 */
public class ArticleHotFragment extends MusicFragment {

    /**
     * Request code passed to LoginUtils.doLogin by both login paths.
     */
    private static final int LOGIN_REQUEST = 0x1cb;

    private CommunityListAdapter adapter;
    private BrainMusicDao dao;

    /**
     * Filled from the DAO by checkCollects, which only initView calls.
     */
    private RealmList<BrainMusicCollect> collects = new RealmList<>();
    /**
     * Opened when the fragment object is created and closed in onDestroy; also handed to
     * ArticleNewFragment.collectAction.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Passed to the adapter in initView; every change here is followed by a notify call on the
     * adapter.
     */
    private List<CommunityModel.ArticleListBean> articleList = new ArrayList<>();
    /**
     * Next page index for TYPE_TODAY_NEW. It is reset to 0 by refresh and setSort, and raised by
     * one after each non-empty reply for that sort.
     */
    private int page = 0;
    /**
     * Start time of the last request; loadList drops calls within 500 ms of it, and setSort sets
     * it to 0.
     */
    private long lastLoadListTime = 0;//防止重复加载
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // For TYPE_TODAY_NEW, pull-to-refresh restarts at page 0 so the reply replaces the
            // list; the other sorts send no page.
            if (sortType == TYPE_TODAY_NEW)
                page = 0;
            loadList();
        }
    };
    private Handler handler = new Handler();

    public static ArticleHotFragment newInstance() {
        return new ArticleHotFragment();
    }

    @Subscribe
    public void subArticleRemove(ArticleRemove remove) {
        // Only the first article with the removed ID is taken out, then the whole list is redrawn.
        if (ListUtils.isEmpty(articleList)) return;
        for (int i = 0; i < articleList.size(); i++) {
            if (articleList.get(i).getArticle_id() == remove.getRemoveId()) {
                articleList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe
    public void onSubUpdateArticleData(UpdateArticleData updateArticleData) {
        if (ListUtils.isEmpty(articleList)) return;
        // Every matching article is updated, and each match triggers its own full redraw.
        for (CommunityModel.ArticleListBean bean : articleList) {
            if (bean.getArticle_id() == updateArticleData.getId()) {
                bean.setArticle_comment(updateArticleData.getCommentCount());
                bean.setHas_collected(updateArticleData.getHasCollect());
                bean.setHas_praised(updateArticleData.getHasLike());
                bean.setArticle_praise(updateArticleData.getLikeCount());
                bean.setArticle_collect(updateArticleData.getCollectCount());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void subArticleAction(ArticleListAction action) {
        // Only events tagged 1, the same value handed to CommunityListAdapter, are handled. Action
        // 3 collects, action 2 likes, and any other action is ignored.
        if (action.getTarget() != 1) return;
        switch (action.getAction()) {
            case 3:
                setCollectByUser(action.getArticleId());
                break;
            case 2:
                setLikeByUser(action.getArticleId());
                break;
        }
    }

    @Subscribe
    public void subArticle(ArticleListClickModel model) {
        if (model == null || model.getArticle() == null) return;
        if (model.getTarget() != 1) return;
        // The article is round-tripped through JSON into ArticleListBeanWithOutRealm so that a
        // Serializable bean can go in the Bundle.
        ArticleListBeanWithOutRealm bean = JSON.parseObject(JSON.toJSONString(model.getArticle()), ArticleListBeanWithOutRealm.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleListBean", bean);
        bundle.putBoolean("action.jump.comment", model.isJumpComment());
        startActivity(new Intent(getContext(), ArticleInfoActivity.class).putExtras(bundle));
    }

    /**
     * 点赞
     */
    private void setLikeByUser(final int article_id) {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + "forum/article/praise";
        Map content = new HashMap<>();
        Map<String, String> mapParams = new HashMap<>();
        // If reading the member's token throws, the exception is printed and the request goes
        // without a token.
        try {
            mapParams.put("token", BaseApplicationLike.getInstance().getMember().getToken()); // 公共参数
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapParams.put("ver", "1"); // 公共参数
        content.put("article_id", String.valueOf(article_id)); // 业务参数
        HttpUtils.postFormDataAndSig(getContext(), url, content, mapParams, new JsonResultSubscriber(getContext()) {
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
                // Status 3 or 4 signs the user out and starts login; neither equals 1, so the next
                // check then ends the callback.
                if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                    FenroRenUtils.signOut(ArticleHotFragment.this.getContext());
                    LoginUtils.doLogin(ArticleHotFragment.this, new LoginUtils.OnLoginListener() {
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

                        }

                        @Override
                        public void loginFail() {

                        }
                    }, LOGIN_REQUEST);
                }
                if (jsonResult.getStatus() != 1) return;
                ArticleLikeOrUnlike articleLikeOrUnlike = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleLikeOrUnlike.class);
                if (articleLikeOrUnlike == null) return;
                // Only the first article with this ID gets the server's praise count and state,
                // and only its row is redrawn.
                for (int i = 0; i < articleList.size(); i++) {
                    if (articleList.get(i).getArticle_id() == article_id) {
                        articleList.get(i).setArticle_praise(articleLikeOrUnlike.getArticle_praise());
                        articleList.get(i).setHas_praised(articleLikeOrUnlike.getHas_praised());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 收藏
     */
    private void setCollectByUser(int articleId) {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            return;
        }
        // When not logged in, login is requested instead; the collect itself is not repeated after
        // login.
        if (!FenroRenUtils.isLogin()) {
            loginRequest();
        } else {
            //收藏
            ArticleNewFragment.collectAction(getContext(), getActivity(), articleList, articleId, realm, adapter);
        }
    }

    /**
     * 去登录
     */
    private void loginRequest() {
        LoginUtils.doLogin(ArticleHotFragment.this, new LoginUtils.OnLoginListener() {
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
                // When subString receives this string, it auto-refreshes the list.
                OttoBus.getInstance().post("loginSuccessAndRefresh");
            }

            @Override
            public void loginFail() {

            }
        }, LOGIN_REQUEST);
    }

    private void checkCollects() {
        // Clears before adding, so repeated calls leave no duplicates.
        collects.clear();
        collects.addAll(dao.queryAllCollect());
    }

    private void loadList() {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            // Each early exit still calls refreshComplete so a running refresh or load-more
            // indicator stops.
            refreshCommunityList.refreshComplete();
            return;
        }
        // Example: a call 200 ms after one at time 1000 is dropped (200 < 500); setSort resets the
        // time to 0 so a tab switch always loads.
        if ((System.currentTimeMillis() - lastLoadListTime) < 500) {
            refreshCommunityList.refreshComplete();
            return;
        }
        lastLoadListTime = System.currentTimeMillis();
        String url = FenroRenConfig.getReleaseServer(getContext()) + "forum/article/hot";
        Map content = new HashMap<>();
        Map<String, String> mapParams = new HashMap<>();
        try {
            mapParams.put("token", BaseApplicationLike.getInstance().getMember().getToken()); // 公共参数
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapParams.put("ver", "1"); // 公共参数
        // Only TYPE_TODAY_NEW is paged, ten articles per request.
        if (sortType == TYPE_TODAY_NEW) {
            content.put("p", String.valueOf(page));
            content.put("c", "10");
        }
        content.put("scope_type", String.valueOf(sortType));
        HttpUtils.getByMap(getContext(), url, content, mapParams, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The reply can arrive after the view is gone, when ButterKnife.unbind has already
                // nulled refreshCommunityList.
                if (getView() == null) {
                    return;
                }
                refreshCommunityList.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null) {
                    return;
                }
                refreshCommunityList.refreshComplete();
                // The map holds what this request sent. A reply whose scope_type, or for
                // TYPE_TODAY_NEW whose page, no longer matches the current state is dropped, e.g.
                // a TYPE_HOT reply arriving after a switch to TYPE_TODAY_NEW.
                if (!String.valueOf(sortType).equals(content.get("scope_type"))
                        || (sortType == TYPE_TODAY_NEW && !String.valueOf(page).equals(content.get("p")))) return;
                if (jsonResult.getStatus() != 1) return;
                List<CommunityModel.ArticleListBean> re = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), CommunityModel.ArticleListBean.class);
                if (ListUtils.isEmpty(re)) {
                    Utils.showToast(ArticleHotFragment.this.getContext(), R.string.str_no_more_data);
                    return;
                }
                // The guard above dropped replies for another sort or page, so this map's sort is
                // the current one.
                if ("0".equals(content.get("scope_type"))) {
                    page += 1;
                }
                // Only a TYPE_TODAY_NEW page other than 0 appends; everything else replaces.
                // Example: p=0 replaces the list and page becomes 1, then a load-more sends p=1
                // and appends.
                processData(re, "0".equals(content.get("scope_type")) && !"0".equals(content.get("p")) ? false : true);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Closes the Realm from the field initializer unless it is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Turns each article's article_music JSON string into rawMusic, then replaces or appends the
     * batch. An article whose music parses to nothing is left out, as the rows read its rawMusic.
     */
    private void processData(List<CommunityModel.ArticleListBean> re, boolean isFirstPage) {
        if (ListUtils.isEmpty(re)) {
            Utils.showToast(getContext(), R.string.str_no_more_data);
            return;
        }
        // Iterates a copy because articles are removed from re inside the loop; articles with
        // empty article_music are kept without rawMusic.
        for (CommunityModel.ArticleListBean article : new ArrayList<>(re)) {
            if (!TextUtils.isEmpty(article.getArticle_music())) {
                List<CommunityModel.MusicModel> musicModels = JSON.parseArray(article.getArticle_music(), CommunityModel.MusicModel.class);
                if (ListUtils.isEmpty(musicModels)) {
                    re.remove(article);
                    continue;
                }
                article.setRawMusic(musicModels);
            }

        }
        // If every article was dropped above, a first page still clears the list and shows
        // nothing.
        if (isFirstPage) articleList.clear();
        articleList.addAll(re);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        dao = new BrainMusicDao(getContext());
        checkCollects();
        adapter = new CommunityListAdapter(getActivity(), articleList, 1);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new SpeedyLinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshCommunityList.setLoadingMinTime(2000);
        // sortType starts at 0 (TYPE_TODAY_NEW), so TYPE_HOT passes setSort's equality check and
        // triggers the first load.
        setSort(TYPE_HOT);
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh reaches loadList through refreshHandler.
        refreshCommunityList.setPtrHandler(refreshHandler);
    }

    @Override
    protected void handler(int what) {

    }

    @Subscribe
    public void subString(String ss) {
        // These three strings, including the one loginRequest posts on login success, make the
        // list auto-refresh.
        if ("loginSuccessAndRefresh".equals(ss) || "signOut".equals(ss) || "ArticleListRefresh".equals(ss)) {
            refreshCommunityList.autoRefresh();
        }
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_article_hot_list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which is why the request callbacks check getView() before
        // using them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onMusicChange(PlayStateCurrent current) {
        // Func types 2 and 5 pass the module ID and play and download flags to the adapter; null
        // or any other type clears the play state.
        if (current != null && (current.getFuncType() == 2 || current.getFuncType() == 5)) {
            adapter.setPlayStatus(current.moduleId, current.isAnyPlay(), current.isDownloading());
        } else {
            adapter.nonePlay();
        }
    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStates) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * These values are sent as scope_type; loadList's reply handling compares against the literal
     * "0", which is TYPE_TODAY_NEW.
     */
    private static final int TYPE_TODAY_NEW = 0;
    private static final int TYPE_HOT = 1;
    private static final int TYPE_LAST_SEVEN = 2;
    /**
     * Starts as TYPE_TODAY_NEW; the setSort(TYPE_HOT) call in initView selects the first real tab.
     */
    private int sortType = 0;
    TextView tvSort1;
    TextView tvSort2;
    TextView tvSort3;
    MyRecyclerView rvList;
    StressRefreshLayout refreshCommunityList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ContentView绑定
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields and the sort-tab click listeners through
        // ArticleHotFragment$$ViewBinder.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    public void onViewClicked(View view) {
        // Tab 1 selects TYPE_HOT, tab 2 TYPE_LAST_SEVEN and tab 3 TYPE_TODAY_NEW.
        switch (view.getId()) {
            case R.id.layout_sort1:
                setSort(TYPE_HOT);
                break;
            case R.id.layout_sort2:
                setSort(TYPE_LAST_SEVEN);
                break;
            case R.id.layout_sort3:
                setSort(TYPE_TODAY_NEW);
                break;
        }
    }

    private void setSort(int sortType) {
        // Tapping the tab that is already active does nothing, not even a reload.
        if (this.sortType == sortType) return;
        this.sortType = sortType;
        switch (sortType) {
            case TYPE_HOT:
                tvSort1.setTypeface(tvSort1.getTypeface(), Typeface.BOLD);
                tvSort1.setAlpha(1.0f);
                tvSort2.setTypeface(tvSort2.getTypeface(), Typeface.NORMAL);
                tvSort2.setAlpha(0.5f);
                tvSort3.setTypeface(tvSort3.getTypeface(), Typeface.NORMAL);
                tvSort3.setAlpha(0.5f);
                // Only TYPE_TODAY_NEW has load-more; the other sorts clear the listener.
                refreshCommunityList.setOnLoadMoreListener(null);
                break;
            case TYPE_LAST_SEVEN:
                tvSort2.setTypeface(tvSort2.getTypeface(), Typeface.BOLD);
                tvSort2.setAlpha(1.0f);
                tvSort1.setTypeface(tvSort1.getTypeface(), Typeface.NORMAL);
                tvSort1.setAlpha(0.5f);
                tvSort3.setTypeface(tvSort3.getTypeface(), Typeface.NORMAL);
                tvSort3.setAlpha(0.5f);
                refreshCommunityList.setOnLoadMoreListener(null);
                break;
            case TYPE_TODAY_NEW:
                page = 0;
                tvSort3.setTypeface(tvSort3.getTypeface(), Typeface.BOLD);
                tvSort3.setAlpha(1.0f);
                tvSort2.setTypeface(tvSort2.getTypeface(), Typeface.NORMAL);
                tvSort2.setAlpha(0.5f);
                tvSort1.setTypeface(tvSort1.getTypeface(), Typeface.NORMAL);
                tvSort1.setAlpha(0.5f);

                refreshCommunityList.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // With any other sort active, the load-more indicator is simply stopped.
                        if (sortType == TYPE_TODAY_NEW) {
                            loadList();
                        } else
                            refreshCommunityList.refreshComplete();
                    }
                });
                break;

        }
        // The old sort's articles are cleared before the request. page and lastLoadListTime are
        // reset so loadList neither reuses the old page nor hits the 500 ms check.
        articleList.clear();
        adapter.notifyDataSetChanged();
        page = 0;
        lastLoadListTime = 0;
        loadList();
    }
}
