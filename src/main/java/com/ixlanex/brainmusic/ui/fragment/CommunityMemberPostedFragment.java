/*
 * Shows a paged list of forum articles for the current member, fetched from the user-article
 * endpoint when type is 0 and from the user-collect endpoint otherwise. initView builds the
 * adapter over articleList and starts the first load. Pull-to-refresh resets page to 0 and
 * reloads, and load-more fetches the next page. loadList blocks overlapping requests with
 * isLoadingList. On a non-empty reply, processData fills missing author info from the cached
 * member, parses each article's music JSON, and then replaces or extends articleList. Status 3 or
 * 4 signs the user out, and after a new login the same load runs again.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.Member;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ArticleCollectAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.ArticleAuthorInfoBean;
import com.ixlanex.brainmusic.model.CommunityModel;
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link CommunityMemberPostedFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CommunityMemberPostedFragment extends BaseHandlerFragment {
    /**
     * Request code handed to LoginUtils.doLogin when the server reports status 3 or 4.
     */
    private static final int LOGIN_REQUEST=168;
    MyRecyclerView rvArticleCollect;
    StressRefreshLayout refreshRvArticleCollect;
    TextView tvDisconnectReload;
    LinearLayout layoutDisconnect;
    LinearLayout layoutEmptyView;
    /**
     * Zero-based page index sent as p; it advances only after a page that returned articles, and a
     * refresh sets it back to 0.
     */
    private int page = 0;
    /**
     * Read from the arguments; 0 selects the member's own-articles endpoint and any other value
     * the collect endpoint, and with no arguments it stays 0.
     */
    private int type;
    private ArticleCollectAdapter adapter;
    /**
     * The same list object handed to the adapter; processData and the empty-first-page case change
     * it in place and then notify the adapter.
     */
    private List<CommunityModel.ArticleListBean> articleList = new ArrayList<>();
    /**
     * Cached member used to fill in author info; re-read by loadMember after a login event and
     * left null if reading it throws.
     */
    private Member member;
    /**
     * True from just before a request is sent until onCompleted or onError runs; while it is set,
     * loadList returns at once.
     */
    private boolean isLoadingList = false;
    private Realm realm = Realm.getDefaultInstance();

    public static CommunityMemberPostedFragment newInstance() {
        CommunityMemberPostedFragment fragment = new CommunityMemberPostedFragment();
        return fragment;
    }

    /**
     * Stores type under the key "type" that onCreate reads back; the no-argument factory leaves
     * type at 0.
     */
    public static CommunityMemberPostedFragment newInstance(int type) {
        CommunityMemberPostedFragment fragment = new CommunityMemberPostedFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public int initLayoutRes() {
        return R.layout.activity_article_collect;
    }

    @Override
    protected void initView() {
        // A failure to read the member is only logged, so member stays null and processData then
        // skips the author fill-in.
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter = new ArticleCollectAdapter(getContext(), articleList);
        rvArticleCollect.setAdapter(adapter);
        rvArticleCollect.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first load runs with refresh semantics on page 0, so it replaces whatever
        // articleList holds.
        loadList(true);
    }

    private void loadList(final boolean isRefresh) {
        // A call made while a request is pending is dropped, not queued, so a load-more and a
        // refresh cannot both append the same page.
        if (isLoadingList)
            return;
        // When offline, the disconnect layout is shown only if nothing is listed yet; otherwise
        // the current items stay visible, a toast is shown, and the refresh indicator is still
        // stopped.
        if (!NetUtils.isConnected(getContext())) {
            if (ListUtils.isEmpty(articleList))
                layoutDisconnect.setVisibility(View.VISIBLE);
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            refreshRvArticleCollect.refreshComplete();
            return;
        }
        String url;
        if (type == 0) {
            url = FenroRenConfig.getReleaseServer(this) + "forum/user/article";
        } else {
            url = FenroRenConfig.getReleaseServer(this) + "forum/user/collect";
        }
        Map<String, String> params = new HashMap<>();
        Map<String, String> map1 = new HashMap<>();
        // After two pages that returned articles, page is 2, so the request sends p=2 and c=20.
        params.put("p", String.valueOf(page));
        params.put("c", String.valueOf(20));
        // ver and token go in a separate map from the paging params; if reading the member throws,
        // the request is sent without a token.
        map1.put("ver", "1");
        try {
            map1.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The flag is set only after every early return, so an offline call never leaves it true.
        isLoadingList = true;
        HttpUtils.getByMap(this, url, params, map1, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                isLoadingList = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoadingList = false;
                if (ListUtils.isEmpty(articleList)) {
                    layoutDisconnect.setVisibility(View.VISIBLE);
                }
                refreshRvArticleCollect.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // Statuses 3 and 4 sign the user out and open a login; a successful login calls
                // loadList again with the same isRefresh, while handling of this reply continues
                // below.
                if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                    FenroRenUtils.signOut(getContext(), false);
                    LoginUtils.doLogin(getActivity(), new LoginUtils.OnLoginListener() {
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
                            loadList(isRefresh);
                        }

                        @Override
                        public void loginFail() {

                        }
                    }, LOGIN_REQUEST);
                }
                // Every reply that reaches onNext stops the refresh indicator and hides the
                // disconnect layout, whatever its status.
                refreshRvArticleCollect.refreshComplete();
                layoutDisconnect.setVisibility(View.GONE);
                // Only status 1 carries a list; other statuses change nothing more.
                switch (jsonResult.getStatus()) {
                    case 1:
                        // The data is serialized back to JSON and parsed again so it can be read
                        // as typed ArticleListBean objects.
                        String str = JSON.toJSONString(jsonResult.getData());
                        List<CommunityModel.ArticleListBean> list = JSON.parseArray(str, CommunityModel.ArticleListBean.class);
                        if (ListUtils.isEmpty(list)) {
                            Utils.showToast(getContext(), R.string.str_no_more_data);
                            // An empty first page means there are no articles, so the list is
                            // cleared and the empty view shown; an empty later page only shows a
                            // toast and keeps the items already listed.
                            if (page == 0) {
                                articleList.clear();
                                adapter.notifyDataSetChanged();
                                layoutEmptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            layoutEmptyView.setVisibility(View.GONE);
                            processData(isRefresh, list);
                            // page advances only here, so a failed or empty fetch asks for the
                            // same page next time.
                            page++;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The Realm instance obtained when the fragment was constructed is closed here unless it
        // has already been closed.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    private void processData(boolean isRefresh, List<CommunityModel.ArticleListBean> list) {
        if (ListUtils.isEmpty(list)) {
            Utils.showToast(getContext(), R.string.str_no_more_data);
            return;
        }
        // Iterates over a copy because articles whose music JSON parses to an empty list are
        // removed from list inside the loop, and removing from the list being iterated would throw
        // ConcurrentModificationException.
        for (CommunityModel.ArticleListBean bean : new ArrayList<>(list)) {
            // An article without author info gets the cached member's avatar, id and name; if
            // member is null, the article is left as it is.
            if (bean.getArticle_author_info() == null && member != null) {
                ArticleAuthorInfoBean authorInfoBean = new ArticleAuthorInfoBean();
                authorInfoBean.setAvatar(member.getAvatar());
                authorInfoBean.setId(member.getId());
                authorInfoBean.setName(member.getName());
                bean.setArticle_author_info(authorInfoBean);
            }
            // Articles with no music string are kept unchanged; only a non-empty string is parsed
            // into MusicModel objects.
            if (!TextUtils.isEmpty(bean.getArticle_music())) {
                List<CommunityModel.MusicModel> musicModelList = JSON.parseArray(bean.getArticle_music(), CommunityModel.MusicModel.class);
                if (ListUtils.isEmpty(musicModelList)) {
                    list.remove(bean);
                    continue;
                }
                bean.setRawMusic(musicModelList);
            }
        }
        // A refresh replaces the shown items and a load-more appends to them; for example, 20
        // listed items plus a page of 20 gives 40.
        if (isRefresh) {
            articleList.clear();
        }
        articleList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void onClickReload() {
        // Both the disconnect reload text and the empty-view add button are bound to this method.
        refreshRvArticleCollect.autoRefresh();
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void setListener() {
        // Load-more passes false, so processData appends and the current page index is used as it
        // stands.
        refreshRvArticleCollect.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList(false);
            }
        });
        // Pull-to-refresh goes through refreshHandler, which resets page before loading.
        refreshRvArticleCollect.setPtrHandler(refreshHandler);
    }

    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Reset before loading so a refresh fetches the first page. While a request runs, the
            // refresh is skipped and the page kept.
            if (isLoadingList) return;
            page = 0;
            loadList(true);
        }
    };

    /**
     * Receives string events from an Otto bus; only "loginSuccessAndRefresh" is handled, which
     * restarts the list and re-reads the member so later author fill-ins use the new account.
     */
    @Subscribe
    public void subString(String param) {
        switch (param) {
            case "loginSuccessAndRefresh":
                refreshRvArticleCollect.autoRefresh();
                loadMember();
                break;
        }
    }

    private void loadMember() {
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 找到所有UI组件，进行注册
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view, and binding it here fills the view fields that
        // loadList and processData use.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * 解除UI组件注册
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields that were set in onCreateView.
        ButterKnife.unbind(this);
    }

}
