/*
 * Shows a refreshable, paged list of forum articles and keeps it in step with events posted on the
 * Otto bus. loadList fetches a page, and processData keeps only articles whose music parses and
 * merges them into articleList. The adapter reads that same list, so every change to it is
 * followed by a notify call. Bus events open, remove or update an article, or start a like or
 * collect request; both requests first check the network and login, and a login success posts a
 * message that refreshes the list. Collecting consults the local favourites store before toggling
 * the server state through collectApi.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.ArticleCollectOrUncollect;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.view.AddBrainLikeDialog;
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
import com.priteza.libmusic.model.AudioBean;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.CommunityListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicFragment;
import com.ixlanex.brainmusic.model.ArticleLikeOrUnlike;
import com.ixlanex.brainmusic.model.ArticleListAction;
import com.ixlanex.brainmusic.model.ArticleListClickModel;
import com.ixlanex.brainmusic.model.ArticleRemove;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.UpdateArticleData;
import com.ixlanex.brainmusic.ui.activity.ArticleInfoActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class ArticleNewFragment extends MusicFragment {

    /**
     * Request code handed to LoginUtils.doLogin for the login screen this fragment starts.
     */
    private static final int LOGIN_REQUEST = 0x1CB;

    public static ArticleNewFragment newInstance() {
        return new ArticleNewFragment();
    }

    MyRecyclerView rvList;
    StressRefreshLayout refreshCommunityList;
    TextView tvNewCount;
    LinearLayout layoutDisconnect;

    /**
     * The same list instance is given to CommunityListAdapter in initView, so edits here are what
     * the adapter shows once notified.
     */
    private List<CommunityModel.ArticleListBean> articleList = new ArrayList<>();
    private CommunityListAdapter adapter;
    /**
     * Article id to scroll to after the first successful load, read from the activity intent; 0
     * means no scroll, and processData resets it to 0 after one use.
     */
    private int lastId;
    /**
     * Obtained when the fragment is constructed and closed in onDestroy; it is only passed along
     * to collectAction.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * Guards loadList against overlapping requests; it is set before the request and cleared on
     * completion, on error and on each early return in onNext.
     */
    private boolean isLoadingList = false;

    @Subscribe
    public void subArticleAction(ArticleListAction action) {
        // Only events whose target is 0 are handled, the same value passed to this fragment's
        // adapter; action 3 collects and action 2 likes.
        if (action.getTarget() != 0) return;
        switch (action.getAction()) {
            case 3:
                setCollectByUser(getContext(), action.getArticleId());
                break;
            case 2:
                setLikeByUser(action.getArticleId());
                break;
        }
    }

    @Subscribe
    public void subArticleRemove(ArticleRemove articleRemove) {
        // Removes only the first article with a matching id, then redraws the whole list.
        if (ListUtils.isEmpty(articleList)) return;
        for (int i = 0; i < articleList.size(); i++) {
            if (articleList.get(i).getArticle_id() == articleRemove.getRemoveId()) {
                articleList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe
    public void onSubUpdateArticleData(UpdateArticleData updateArticleData) {
        if (ListUtils.isEmpty(articleList)) return;
        for (CommunityModel.ArticleListBean articleListBean : articleList) {
            if (articleListBean.getArticle_id() == updateArticleData.getId()) {
                articleListBean.setArticle_comment(updateArticleData.getCommentCount());
                articleListBean.setHas_collected(updateArticleData.getHasCollect());
                articleListBean.setHas_praised(updateArticleData.getHasLike());
                articleListBean.setArticle_praise(updateArticleData.getLikeCount());
                articleListBean.setArticle_collect(updateArticleData.getCollectCount());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe
    public void subArticle(ArticleListClickModel clickModel) {
        if (clickModel == null || clickModel.getArticle() == null) return;
        if (clickModel.getTarget() != 0) return;
        // Round-trips the clicked article through JSON to copy its fields into
        // ArticleListBeanWithOutRealm, which then goes into the Bundle as a Serializable for
        // ArticleInfoActivity.
        ArticleListBeanWithOutRealm model = JSON.parseObject(JSON.toJSONString(clickModel.getArticle()), ArticleListBeanWithOutRealm.class);

        Bundle bundle = new Bundle();

        bundle.putSerializable("ArticleListBean", model);
        bundle.putBoolean("action.jump.comment", clickModel.isJumpComment());
        startActivity(new Intent(getContext(), ArticleInfoActivity.class).putExtras(bundle));

    }

    private void setLikeByUser(final int article_id) {
        // Offline and logged-out users get a toast or the login flow instead of a request.
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            return;
        }

        if (!FenroRenUtils.isLogin()) {
            loginRequest();
            return;
        }
        final String url = FenroRenConfig.getReleaseServer(getContext()) + "forum/article/praise";
        Map<String, String> map = new HashMap<>();

        Map<String, String> params = new HashMap<>();
        // Any exception while reading the member token is printed and the request still goes out
        // without a token.
        try {
            params.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("ver", "1");

        map.put("article_id", String.valueOf(article_id));
        HttpUtils.postFormDataAndSig(getContext(), url, map, params, new JsonResultSubscriber(getContext()) {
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
                // Statuses 3 and 4 sign the user out and start login; they then also stop at the
                // status check below, since only status 1 carries data.
                if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                    FenroRenUtils.signOut(ArticleNewFragment.this.getContext(), false);
                    ArticleNewFragment.this.loginRequest();
                }
                if (jsonResult.getStatus() != 1) return;
                ArticleLikeOrUnlike likeOrUnlike = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleLikeOrUnlike.class);
                if (likeOrUnlike == null) return;
                // Updates the first matching row only and redraws just that position.
                for (int i = 0; i < articleList.size(); i++) {
                    if (articleList.get(i).getArticle_id() == article_id) {
                        articleList.get(i).setArticle_praise(likeOrUnlike.getArticle_praise());
                        articleList.get(i).setHas_praised(likeOrUnlike.getHas_praised());
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Shows and hides the loading dialog on the login helper's request; on success the posted
     * message reaches subString, which refreshes the list.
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
            public void loginSuccess() {
                OttoBus.getInstance().post("loginSuccessAndRefresh");
            }

            @Override
            public void loginFail() {

            }
        }, LOGIN_REQUEST);
    }

    /**
     * Finds the bean for articleId (the last one if ids repeat) and returns quietly when none
     * matches. A collected article goes through favouriteClick in silent mode and calls collectApi
     * only when the result says it is no longer a favourite. An uncollected one may show the add
     * dialog and calls collectApi only when the result says it became a favourite.
     */
    public static void collectAction(Context context, Activity activity, List<CommunityModel.ArticleListBean> articleList, int articleId, Realm realm, RecyclerView.Adapter adapter) {
        CommunityModel.ArticleListBean model = null;
        for (CommunityModel.ArticleListBean bean : articleList) {
            if (bean.getArticle_id() == articleId) model = bean;

        }
        if (model == null) return;
        if (model.getHas_collected() > 0) {
            // Effectively final copy so the anonymous listener can capture the found bean.
            CommunityModel.ArticleListBean finalModel = model;
            favouriteClick(context, new FavouriteRepository.RListener() {
                @Override
                public void result(boolean isFavourite, int dbId) {
                    if (!isFavourite) {
                        collectApi(activity, finalModel.getArticle_id(), finalModel, adapter);
                        ToastUtils.showImgToast(context, "已取消喜欢", R.mipmap.ic_login_success);
                    }
                }
            }, true, model);

        } else {
            CommunityModel.ArticleListBean finalModel1 = model;
            favouriteClick(context, new FavouriteRepository.RListener() {
                @Override
                public void result(boolean isFavourite, int dbId) {
                    if (isFavourite) {
                        collectApi(activity, finalModel1.getArticle_id(), finalModel1, adapter);
                        ToastUtils.showImgToast(context, "已添加到我喜欢的", R.mipmap.ic_login_success);
                    }
                }
            }, false, model);


        }
    }

    public static void collectApi(Activity activity, int articleId, CommunityModel.ArticleListBean articleListBean, RecyclerView.Adapter adapter) {
        // Whatever collect state and count the server replies with are written back, both into the
        // activity result and onto the bean.
        CoHttp.api(SleepListApi.class).collect(articleId)
                .call(new SimpleCallBack<ArticleCollectOrUncollect>() {
                    @Override
                    public void onSuccess(ArticleCollectOrUncollect collectModel) {
                        if (collectModel != null) {
                            Intent intent = new Intent();
                            intent.putExtra("articelId", articleId);
                            intent.putExtra("status", collectModel.getHas_collected());
                            intent.putExtra("artice_count", collectModel.getArticle_collect());
                            // Sets the hosting activity's result so a caller that started it for a
                            // result can see the new collect state for this article.
                            activity.setResult(Activity.RESULT_OK, intent);

                            articleListBean.setArticle_collect(collectModel.getArticle_collect());
                            articleListBean.setHas_collected(collectModel.getHas_collected());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds an AudioBean from the article and asks the favourites store whether its three tracks,
     * with their volumes, pitches, speeds and play flags, are already saved. If they are, the
     * saved entry is removed by its database id and rListener is passed along. If not,
     * silentDelete chooses between showing the add dialog and reporting false straight to
     * rListener.
     */
    public static void favouriteClick(Context context, FavouriteRepository.RListener rListener, boolean silentDelete, CommunityModel.ArticleListBean article) {
        AudioBean adapterBean = ArticleInfoActivity.adapterBean(article);
        // Each array holds the three tracks' values in the same order, and the play flags are
        // stored as 1 or 0.
        FavouriteRepository.getInstance().isFavourite(
                new int[]{adapterBean.getId(), adapterBean.getId2(), adapterBean.getId3()},
                new float[]{adapterBean.getVolume1(), adapterBean.getVolume2(), adapterBean.getVolume3()},
                new float[]{adapterBean.getPitch1(), adapterBean.getPitch2(), adapterBean.getPitch3()},
                new float[]{adapterBean.getSpeed1(), adapterBean.getSpeed2(), adapterBean.getSpeed3()},
                new int[]{adapterBean.isPlay1 ? 1 : 0, adapterBean.isPlay2 ? 1 : 0, adapterBean.isPlay3 ? 1 : 0},
                new FavouriteRepository.RListener() {
                    @Override
                    public void result(boolean isFavourite, int dbId) {
                        if (isFavourite) {
                            FavouriteRepository.getInstance().removeToFavouriteByDbId(dbId, rListener);
                        } else {
                            if (!silentDelete) {
                                AddBrainLikeDialog dialog = new AddBrainLikeDialog(context, adapterBean, rListener);
                                dialog.show();
                            } else {
                                // rListener may be null here, so it is checked before the
                                // not-a-favourite result is reported.
                                if (rListener != null) {
                                    rListener.result(false, dbId);
                                }
                            }
                        }
                    }
                });
    }

    private void setCollectByUser(final Context context, final int articleId) {
        if (!NetUtils.isConnected(context)) {
            Utils.showToast(context, R.string.str_tips_disconnect);
            return;
        }
        if (!FenroRenUtils.isLogin()) {
            loginRequest();
            return;
        }

        // Passes this fragment's own list and adapter so the collect result redraws these rows.
        ArticleNewFragment.collectAction(getContext(), getActivity(), articleList, articleId, realm, adapter);


    }

    /**
     * isRefresh reloads from the newest articles; otherwise idTop and idBottom bound the page
     * already shown. For example, refreshing passes -1, -1 and sends neither id, while a load more
     * over articles 120 down to 95 sends id_top 120 and id_bottom 95.
     */
    private void loadList(final boolean isRefresh, int idTop, int idBottom) {
        // While a request is running, a second call only ends the refresh indicator, so the layout
        // does not spin forever.
        if (isLoadingList) {
            refreshCommunityList.refreshComplete();
            return;
        }
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            refreshCommunityList.refreshComplete();
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + "forum/article";
        Map<String, String> map = new HashMap<>();

        Map<String, String> params = new HashMap<>();
        try {
            params.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ids are sent only for paging calls and only when they are non-negative.
        if (idTop > -1 && !isRefresh) map.put("id_top", String.valueOf(idTop));
        if (idBottom > -1 && !isRefresh) map.put("id_bottom", String.valueOf(idBottom));
        params.put("ver", "1");
        isLoadingList = true;
        HttpUtils.getByMap(getContext(), url, map, params, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                isLoadingList = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoadingList = false;
                // The callback can arrive after the view is destroyed, so view fields are touched
                // only while getView is non-null.
                if (getView() == null) return;
                refreshCommunityList.refreshComplete();
                // The disconnect layout appears only when there is nothing to show; an existing
                // list stays visible on error.
                if (ListUtils.isEmpty(articleList)) {
                    layoutDisconnect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null) return;
                layoutDisconnect.setVisibility(View.GONE);
                refreshCommunityList.refreshComplete();
                // A non-success status or empty payload ends the load without changing the list.
                if (jsonResult.getStatus() != 1) {
                    isLoadingList = false;
                    return;
                }
                CommunityModel community = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CommunityModel.class);
                if (community == null) {
                    isLoadingList = false;
                    return;
                }
                processData(isRefresh, community);
                isLoadingList = false;
                // Only paging responses report new articles; the banner slides in when its
                // translationY is negative, that is while it is hidden above its resting place.
                if (!isRefresh && community.getNew_count() > 0) {
                    tvNewCount.setText(getStringRes(R.string.str_new_article_count, community.getNew_count()));
                    if (tvNewCount.getTranslationY() < 0) {
                        showNewCountAnimator();
                    }
                }
            }
        });

    }

    private void showNewCountAnimator() {
        // Slides the banner from the negative offset to 0 over 300 ms; hideNewCountAnimator runs
        // the same path in reverse.
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvNewCount, "TranslationY", getResources().getDimensionPixelSize(R.dimen.negative_dimen250px), 0);
        animator.setDuration(300);
        animator.start();
    }

    private void hideNewCountAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvNewCount, "TranslationY", 0, getResources().getDimensionPixelSize(R.dimen.negative_dimen250px));
        animator.setDuration(300);
        animator.start();
    }

    long lastClickTime;

    public void onClickNewCount() {
        // Ignores clicks within 500 ms of the last accepted one; with clicks at 1000 and 1300 ms
        // only the first hides the banner and refreshes.
        if (System.currentTimeMillis() - lastClickTime > 500) {
            lastClickTime = System.currentTimeMillis();
            hideNewCountAnimator();
            refreshCommunityList.autoRefresh();
        }
    }

    /**
     * Pull-to-refresh always reloads from the top without paging ids.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadList(true, -1, -1);
        }
    };

    @Override
    public void onDestroy() {
        // Closes the Realm instance opened at construction, unless it is already closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * An empty page shows the no-more-data toast and returns before the list is cleared, so even a
     * refresh keeps the old rows.
     */
    private void processData(boolean isRefresh, CommunityModel community) {
        if (ListUtils.isEmpty(community.getArticle_list())) {
            Utils.showToast(getContext(), R.string.str_no_more_data);
            return;
        }
        List<CommunityModel.ArticleListBean> temp = new ArrayList<>();
        for (CommunityModel.ArticleListBean bean : community.getArticle_list()) {
            // Articles without music, or whose music JSON parses to an empty list, are left out;
            // kept beans carry the parsed list through setRawMusic.
            if (!TextUtils.isEmpty(bean.getArticle_music())) {
                List<CommunityModel.MusicModel> musicModels = JSON.parseArray(bean.getArticle_music(), CommunityModel.MusicModel.class);
                if (ListUtils.isEmpty(musicModels)) continue;
                bean.setRawMusic(musicModels);
                temp.add(bean);
            }
        }
        // A refresh replaces the list and a page load appends to it.
        if (isRefresh) {
            articleList.clear();
        }
        articleList.addAll(temp);
        adapter.notifyDataSetChanged();
        // Scrolls once to the article id from the intent, after a short delay so it runs after the
        // notify above. lastId is cleared before the delay, so later loads do not scroll again.
        if (lastId > 0) {
            final int scrollId = lastId;
            lastId = 0;
            Utils.delayLoad(200, new Observer<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {
                    // Searches the list as it stands when the delay ends and scrolls to the first
                    // match; if there is no match, nothing happens.
                    for (int i = 0; i < articleList.size(); i++) {
                        if (articleList.get(i).getArticle_id() == scrollId) {
                            rvList.smoothScrollToPosition(i);
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void handler(int what) {
    }

    @Override
    protected void initView() {
        // The id defaults to 0 when the activity intent lacks the extra, which disables the
        // post-load scroll.
        lastId = getActivity().getIntent().getIntExtra("lastId", 0);
        adapter = new CommunityListAdapter(getActivity(), articleList, 0);
        rvList.setAdapter(adapter);
        // Change animations are turned off on the item animator so notifyItemChanged after a like
        // redraws the row without a crossfade.
        rvList.setLayoutManager(new SpeedyLinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshCommunityList.setLoadingMinTime(2000);

        // The first load is a refresh, so it sends no paging ids.
        loadList(true, -1, -1);
    }

    @Override
    protected void setListener() {
        refreshCommunityList.setPtrHandler(refreshHandler);
        refreshCommunityList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more needs an existing list to take the first and last article ids from;
                // with an empty list it does nothing.
                if (!ListUtils.isEmpty(articleList)) {
                    int top = articleList.get(0).getArticle_id();
                    int bottom = articleList.get(articleList.size() - 1).getArticle_id();
                    loadList(false, top, bottom);
                }
            }
        });
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_article_new_list;
    }

    @Subscribe
    public void subString(String msg) {
        // Login success, sign-out and an explicit list-refresh message all trigger autoRefresh;
        // the refresh handler registered in setListener then reloads from the top.
        switch (msg) {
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
    public void onDownloadState(List<DownloadState> downloadStates) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {

    }

    @Override
    public void onMusicChange(PlayStateCurrent current) {
        // Only playback of function types 2 and 5 marks a row as playing; any other type, or no
        // state, clears all play marks.
        if (current == null || (current.getFuncType() != 2 && current.getFuncType() != 5)) {
            adapter.nonePlay();
        } else {
            adapter.setPlayStatus(current.getModuleId(), current.isAnyPlay(), current.downloading);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
