/*
 * Shows the hot article list for one topic and keeps it in step with events from elsewhere in the
 * app. The topic id comes in through the argument bundle. initView builds the adapter over the
 * shared articleList and selects the first sort tab. setSort, pull-to-refresh and three string
 * events all lead to loadList, whose response processData parses into that same list. Otto
 * subscriptions remove, update, open, like or collect articles by id, and the like and collect
 * requests patch the matching item once the server replies.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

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
import com.ixlanex.brainmusic.model.ArticleLikeOrUnlike;
import com.ixlanex.brainmusic.model.ArticleListAction;
import com.ixlanex.brainmusic.model.ArticleListClickModel;
import com.ixlanex.brainmusic.model.ArticleRemove;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.UpdateArticleData;
import com.ixlanex.brainmusic.ui.activity.ArticleInfoActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicArticleHotFragment extends MusicFragment {
    /**
     * Request code passed to LoginUtils.doLogin when the server answers a like or collect with
     * status 3 or 4.
     */
    private static final int LOGIN_REQUEST = 459;
    /**
     * Backing list for the adapter: it is handed to CommunityListAdapter in initView. Afterwards
     * it is only changed in place (clear, addAll, remove, field setters) and is never reassigned.
     */
    private List<CommunityModel.ArticleListBean> articleList = new ArrayList<>();
    private CommunityListAdapter adapter;
    private int topicsId;
    TextView tvSort1;
    TextView tvSort2;
    TextView tvSort3;
    LinearLayout layoutEmpty;
    MyRecyclerView rvList;
    StressRefreshLayout refreshCommunityList;
    /**
     * Pull-to-refresh handler registered in setListener; every refresh reloads the whole list.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadList();
        }
    };

    /**
     * Stores the topic id in the argument bundle under "topicsId", so it is still there when the
     * framework recreates the fragment from its arguments.
     */
    public static TopicArticleHotFragment newInstance(int topicsId) {
        TopicArticleHotFragment fragment = new TopicArticleHotFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topicsId", topicsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments topicsId is 0, and loadList then sends topic_id=0.
        topicsId = getArguments() == null ? 0 : getArguments().getInt("topicsId");
    }

    @Subscribe
    public void subArticleRemove(ArticleRemove articleRemove) {
        // Removes only the first article whose id equals the removed id, then redraws the whole
        // list.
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
        // This loop has no break, unlike the removal handler. Every entry with the id gets the new
        // comment, collect and like counts and flags, and notifyDataSetChanged runs once per
        // match.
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
    public void subArticleAction(ArticleListAction articleListAction) {
        // Target 1 is the same value given to CommunityListAdapter in initView, so actions aimed
        // at other lists are ignored. Action 2 goes to setLikeByUser and 3 to setCollectByUser;
        // any other value does nothing.
        if (articleListAction.getTarget() != 1) return;
        switch (articleListAction.getAction()) {
            case 2:
                setLikeByUser(articleListAction.getArticleId());
                break;
            case 3:
                setCollectByUser(articleListAction.getArticleId());
                break;
        }
    }

    @Subscribe
    public void subArticle(ArticleListClickModel articleListClickModel) {
        if (articleListClickModel == null || articleListClickModel.getArticle() == null)
            return;
        if (articleListClickModel.getTarget() != 1) return;
        // The article is copied into ArticleListBeanWithOutRealm by serializing it to JSON and
        // parsing it back, and that copy goes into the bundle as a Serializable.
        // "action.jump.comment" carries the click model's isJumpComment flag.
        ArticleListBeanWithOutRealm article = JSON.parseObject(JSON.toJSONString(articleListClickModel.getArticle()), ArticleListBeanWithOutRealm.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleListBean", article);
        bundle.putBoolean("action.jump.comment", articleListClickModel.isJumpComment());
        startActivity(new Intent(getContext(), ArticleInfoActivity.class).putExtras(bundle));
    }

    /**
     * 用户喜欢/取消喜欢
     *
     * @param article_id 需要修改的动态文章 ID
     */
    private void setLikeByUser(final int article_id) {
        // With no connection a toast is shown and no request is sent, so the list stays unchanged.
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            return;
        }
        String baseUrl = FenroRenConfig.getReleaseServer(getContext());
        String url = baseUrl + "forum/article/praise";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // If the member or token lookup throws, the stack trace is printed and the request goes
        // out without a token header, still with ver=1.
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        header.put("ver", "1");
        params.put("article_id", String.valueOf(article_id));
        // Posted as signed form data with the article id as its only parameter. The list item
        // changes only from the server's answer.
        HttpUtils.postFormDataAndSig(getContext(), url, params, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null) return;
                // Status 3 or 4 signs the user out and starts login. Neither value equals 1, so
                // the next check then returns without touching the list.
                if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                    FenroRenUtils.signOut(getContext(), false);
                    loginRequest();
                }
                if (jsonResult.getStatus() != 1) return;
                // The data payload is round-tripped through JSON to map it onto
                // ArticleLikeOrUnlike. The first item with the same id gets the new praise count
                // and flag, and only that position is redrawn.
                ArticleLikeOrUnlike likeOrUnlike = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleLikeOrUnlike.class);
                if (likeOrUnlike == null) return;
                for (int j = 0; j < articleList.size(); j++) {
                    if (articleList.get(j).getArticle_id() == article_id) {
                        articleList.get(j).setArticle_praise(likeOrUnlike.getArticle_praise());
                        articleList.get(j).setHas_praised(likeOrUnlike.getHas_praised());
                        adapter.notifyItemChanged(j);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Starts login for this fragment with LOGIN_REQUEST. The listener only shows and hides the
     * loading dialog; success and failure do nothing here.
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

            }

            @Override
            public void loginFail() {

            }
        }, LOGIN_REQUEST);
    }

    /**
     * 用户收藏/取消收藏
     *
     * @param article_id 需要收藏的动态文章Id
     */
    private void setCollectByUser(final int article_id) {
        // Same flow as setLikeByUser: with no connection it shows a toast, otherwise the request
        // carries the id as collect_article_id with the token and ver=1 headers.
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            return;
        }
        String baseUrl = FenroRenConfig.getReleaseServer(getContext());
        String url = baseUrl + "forum/article/collect";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        header.put("ver", "1");
        params.put("collect_article_id", String.valueOf(article_id));
        HttpUtils.postFormDataAndSig(getContext(), url, params, header, new JsonResultSubscriber(getContext()) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (getView() == null) return;
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null) return;
                // As in the like flow, status 3 or 4 triggers sign-out and login, and the status
                // check below then returns.
                if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                    FenroRenUtils.signOut(getContext(), false);
                    loginRequest();
                }
                if (jsonResult.getStatus() != 1) return;
                // The payload maps onto ArticleCollectOrUncollect, and the first item with the id
                // gets the new collect count and flag. A successful collect (has_collected 1) then
                // passes saveCollectToLocal the first three realm entries, their volumes and
                // playing flags, and the title.
                ArticleCollectOrUncollect collectOrUncollect = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), ArticleCollectOrUncollect.class);
                if (collectOrUncollect == null) return;
                for (int j = 0; j < articleList.size(); j++) {
                    if (articleList.get(j).getArticle_id() == article_id) {
                        articleList.get(j).setArticle_collect(collectOrUncollect.getArticle_collect());
                        articleList.get(j).setHas_collected(collectOrUncollect.getHas_collected());
                        adapter.notifyItemChanged(j);
                        if (collectOrUncollect.getHas_collected() == 1
                                && articleList.get(j).getRawMusic() != null
                                && articleList.get(j).getRawMusic().size() >= 3
                                && articleList.get(j).getRealmList() != null
                                && articleList.get(j).getRealmList().size() >= 3) {
                            // Saved only when both getRealmList() and getRawMusic() hold at
                            // least three entries.
                            saveCollectToLocal(articleList.get(j).getRealmList().get(0),
                                    articleList.get(j).getRealmList().get(1),
                                    articleList.get(j).getRealmList().get(2),
                                    articleList.get(j).getRawMusic().get(0).getMusic_volume(),
                                    articleList.get(j).getRawMusic().get(1).getMusic_volume(),
                                    articleList.get(j).getRawMusic().get(2).getMusic_volume(),
                                    articleList.get(j).getRawMusic().get(0).isPlaying(),
                                    articleList.get(j).getRawMusic().get(1).isPlaying(),
                                    articleList.get(j).getRawMusic().get(2).isPlaying(),
                                    articleList.get(j).getArticle_title());
                        }
                        break;
                    }
                }
            }
        });
    }

    private void saveCollectToLocal(MusicPlusBrainListModel musicModel1, MusicPlusBrainListModel musicModel2, MusicPlusBrainListModel musicModel3, float volume1, float volume2, float volume3, boolean isPlaying1, boolean isPlaying2, boolean isPlaying3, String title) {
        checkCollects();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reachable from pull-to-refresh and setSort. With no network it shows a toast and completes
     * a pending refresh indicator.
     */
    private void loadList() {
        if (!NetUtils.isConnected(getContext())) {
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            refreshCommunityList.refreshComplete();
            return;
        }
        String baseUrl = FenroRenConfig.getReleaseServer(getContext());
        // Only topic_id is sent; the headers repeat the token and ver=1 pattern of the like and
        // collect requests.
        String url = baseUrl + "forum/topic/article/hot";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        header.put("ver", "1");
        params.put("topic_id", String.valueOf(topicsId));

        // Fetched with a GET built from the parameter map.
        HttpUtils.getByMap(getContext(), url, params, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A null view means onDestroyView has already unbound and nulled
                // refreshCommunityList, so the callback stops before using it.
                if (getView() == null) return;
                refreshCommunityList.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (getView() == null) return;
                // The refresh indicator is completed before the status check, so it stops even
                // when the server returns a status other than 1.
                refreshCommunityList.refreshComplete();
                if (jsonResult.getStatus() != 1) return;
                // The data payload is serialized back to JSON and parsed as a list of
                // ArticleListBean.
                List<CommunityModel.ArticleListBean> communityModelList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()),
                        CommunityModel.ArticleListBean.class);
                // An empty result clears the previous list and shows the empty layout.
                if (ListUtils.isEmpty(communityModelList)) {
                    articleList.clear();
                    adapter.notifyDataSetChanged();
                    layoutEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                processData(communityModelList);
            }
        });
    }

    private void processData(List<CommunityModel.ArticleListBean> list) {
        // loadList handles an empty result itself before calling here, so this toast is not
        // reached from that path.
        if (ListUtils.isEmpty(list)) {
            Utils.showToast(getContext(), R.string.str_no_more_data);
            return;
        }

        for (CommunityModel.ArticleListBean bean : list) {
            // article_music holds a JSON array string, and an article without one is kept but gets
            // no raw music. Example: of three beans, only the second has music; it alone gets the
            // parsed list, and all three are still shown.
            if (TextUtils.isEmpty(bean.getArticle_music())) continue;
            List<CommunityModel.MusicModel> musicModelList = JSON.parseArray(bean.getArticle_music(), CommunityModel.MusicModel.class);
            // An article whose music string parses to an empty list is kept without a raw music
            // list.
            if (ListUtils.isEmpty(musicModelList)) continue;
            bean.setRawMusic(musicModelList);
        }
        // The list is refilled in place so the adapter keeps the same list object. With a
        // non-empty input the empty layout ends up hidden.
        articleList.clear();
        articleList.addAll(list);
        adapter.notifyDataSetChanged();
        layoutEmpty.setVisibility(articleList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void checkCollects() {
    }

    @Override
    protected void initView() {
        checkCollects();
        // The third argument, 1, is the target value the Otto handlers compare against.
        adapter = new CommunityListAdapter(getActivity(), articleList, 1);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new SpeedyLinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        refreshCommunityList.setLoadingMinTime(2000);
        // sortType starts at 0, so this call is not short-circuited: it bolds the first tab and
        // performs the first loadList.
        setSort(1);
    }

    @Override
    protected void setListener() {
        // Registers the handler whose onRefresh calls loadList.
        refreshCommunityList.setPtrHandler(refreshHandler);
    }

    @Subscribe
    public void subString(String string) {
        // Any of these three string events asks the refresh layout to refresh automatically; other
        // strings are ignored.
        if (string.equals("loginSuccessAndRefresh") ||
                string.equals("signOut") ||
                string.equals("ArticleListRefresh")) {
            refreshCommunityList.autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound view fields. The network callbacks check getView() so they don't
        // touch the fields after this.
        butterknife.ButterKnife.unbind(this);
    }

    @Override
    protected void handler(int key) {

    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_article_hot_list;
    }

    @Override
    public void onMusicChange(PlayStateCurrent current) {
        // With no state, or a function type other than 2 and 5, the adapter clears its play
        // indicators. Otherwise it gets the module id, whether anything is playing, and the
        // downloading flag.
        if (current == null ||
                (current.getFuncType() != 2 &&
                        current.getFuncType() != 5)) {
            adapter.nonePlay();
        } else {
            adapter.setPlayStatus(current.moduleId, current.isAnyPlay(), current.downloading);
        }
    }

    @Override
    public void onDownloadState(List<DownloadState> states) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress progresses) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields that initView, setListener and the response callbacks use.
        ButterKnife.bind(this, view);
        return view;
    }

    public void onViewClicked(View view) {
        // layout_sort3 maps to type 0, which setSort styles through its default branch. For
        // example, tapping it bolds tvSort3 and dims the other two to 0.5 alpha.
        switch (view.getId()) {
            case R.id.layout_sort1:
                setSort(1);
                break;
            case R.id.layout_sort2:
                setSort(2);
                break;
            case R.id.layout_sort3:
                setSort(0);
                break;
        }
    }

    /**
     * Currently selected sort. It starts at 0 so the first setSort(1) runs; selecting the current
     * sort again returns early without a reload.
     */
    private int sortType = 0;

    private void setSort(int type) {
        if (sortType == type) {
            return;
        }
        sortType = type;
        // The chosen tab gets bold text at full alpha and the others normal text at 0.5 alpha;
        // loadList then reloads the list.
        switch (type) {
            case 1:
                tvSort1.setTypeface(tvSort1.getTypeface(), Typeface.BOLD);
                tvSort1.setAlpha(1f);
                tvSort2.setTypeface(tvSort2.getTypeface(), Typeface.NORMAL);
                tvSort2.setAlpha(0.5f);
                tvSort3.setTypeface(tvSort3.getTypeface(), Typeface.NORMAL);
                tvSort3.setAlpha(0.5f);
                break;
            case 2:
                tvSort1.setTypeface(tvSort1.getTypeface(), Typeface.NORMAL);
                tvSort1.setAlpha(0.5f);
                tvSort2.setTypeface(tvSort2.getTypeface(), Typeface.BOLD);
                tvSort2.setAlpha(1f);
                tvSort3.setTypeface(tvSort3.getTypeface(), Typeface.NORMAL);
                tvSort3.setAlpha(0.5f);
                break;
            case 3:
                break;
            default:
                tvSort1.setTypeface(tvSort1.getTypeface(), Typeface.NORMAL);
                tvSort1.setAlpha(0.5f);
                tvSort2.setTypeface(tvSort2.getTypeface(), Typeface.NORMAL);
                tvSort2.setAlpha(0.5f);
                tvSort3.setTypeface(tvSort3.getTypeface(), Typeface.BOLD);
                tvSort3.setAlpha(1f);
                break;
        }
        loadList();
    }
}
