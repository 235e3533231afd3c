/*
 * Shows a paged timeline list fetched from the forum user timeline endpoint, 20 items per page,
 * kept in one list that the adapter shares. initView builds the list and starts the first load; a
 * pull-to-refresh resets page to 0 and reloads, and a load-more asks for the next page. loadList
 * drops calls while a request is running and shows the disconnect layout when offline or on error
 * with nothing listed. On a reply with status 3 or 4 it signs out and starts a login that retries
 * the same load. processData fills in missing author info from the cached member, parses each
 * item's music JSON, appends the items and advances page.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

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
import com.ixlanex.brainmusic.adapter.MemberRecentListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.ArticleAuthorInfoBean;
import com.ixlanex.brainmusic.model.CommunityModel;
import com.ixlanex.brainmusic.model.MemberRecentModel;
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

public class CommunityMemberRecentFragment extends BaseHandlerFragment {

    private MemberRecentListAdapter adapter;
    /**
     * Cached by loadMember and used by processData as the author of items that arrive without one;
     * keeps its old value, or null, if the lookup throws.
     */
    private Member member;

    /**
     * Package-visible so the generated ViewBinder can assign them; they are null again after
     * onDestroyView.
     */
    MyRecyclerView rvRecentList;
    StressRefreshLayout refreshLayout;
    TextView tvDisconnectReload;
    LinearLayout layoutDisconnect;
    TextView tvEmptyViewAddNew;
    LinearLayout layoutEmptyView;

    /**
     * Request code handed to the login flow that starts when the server rejects the token.
     */
    private static final int LOGIN_REQUEST = 168;
    /**
     * This same instance is given to the adapter, so it is only changed in place and then followed
     * by notifyDataSetChanged.
     */
    private List<MemberRecentModel.TimelineListBean> timeLines = new ArrayList<>();
    /**
     * Zero-based page sent as "p"; it advances only when a response brought items.
     */
    private int page;
    /**
     * Set just before a request goes out and cleared in onCompleted or onError, so loads never
     * overlap.
     */
    private boolean isLoadingList = false;
    /**
     * Opened when the fragment is constructed and closed in onDestroy.
     */
    private Realm realm = Realm.getDefaultInstance();

    public static CommunityMemberRecentFragment newInstance() {
        return new CommunityMemberRecentFragment();
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_member_recent;
    }

    @Override
    protected void initView() {
        // The adapter keeps a reference to timeLines, which is why processData edits that list
        // instead of replacing it.
        adapter = new MemberRecentListAdapter(getContext(), timeLines);
        rvRecentList.setLayoutManager(new LinearLayoutManager(getContext()));
        Utils.setSupportNestedScroll(rvRecentList);
        rvRecentList.setAdapter(adapter);
        ((SimpleItemAnimator) rvRecentList.getItemAnimator()).setSupportsChangeAnimations(false);

        // The empty view's button is relabelled here; its click goes to onClickReload through the
        // binder.
        tvEmptyViewAddNew.setText("重新加载");

        // The member is read before the first load so processData can use it for items without
        // author info.
        loadMember();
        loadList(true);
    }

    public void onClickReload() {
        // Reload goes through the refresh layout, not straight to loadList, so the header state
        // and refreshHandler's page reset stay in step.
        refreshLayout.autoRefresh();
    }

    private void loadList(final boolean isRefresh) {
        // A second call during a request is dropped, e.g. a load-more fired while a refresh is
        // still running.
        if (isLoadingList) {
            return;
        }
        if (!NetUtils.isConnected(getContext())) {
            // The disconnect layout appears only when nothing is listed, so items already shown
            // stay visible; refreshComplete stops the spinner either way.
            if (ListUtils.isEmpty(timeLines)) {
                layoutDisconnect.setVisibility(View.VISIBLE);
            }
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            refreshLayout.refreshComplete();
        } else {
            String url = FenroRenConfig.getReleaseServer(this) + "forum/user/timeline";
            Map<String, String> parm = new HashMap<>();
            Map<String, String> header = new HashMap<>();
            // Page index as "p" and a fixed page size of 20 as "c".
            parm.put("p", String.valueOf(page));
            parm.put("c", "20");
            header.put("ver", "1");
            // If reading the member throws, the token header is left out and the request is still
            // sent.
            try {
                header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set only on the network path, so an offline attempt never leaves the flag stuck.
            isLoadingList = true;
            HttpUtils.getByMap(this, url, parm, header, new JsonResultSubscriber(this) {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    isLoadingList = false;
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    isLoadingList = false;
                    if (ListUtils.isEmpty(timeLines)) {
                        layoutDisconnect.setVisibility(View.VISIBLE);
                    }
                    refreshLayout.refreshComplete();
                }

                @Override
                public void onNext(JsonResult jsonResult) {
                    super.onNext(jsonResult);
                    // On status 3 or 4 the stored login is cleared and a login started; on success
                    // loadList runs again with the same isRefresh. Execution then continues below,
                    // ends the refresh and returns because the status is not 1.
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
                    refreshLayout.refreshComplete();
                    layoutDisconnect.setVisibility(View.GONE);
                    // Only status 1 goes on to parse data; any other status just ends the refresh
                    // and hides the disconnect layout.
                    if (jsonResult.getStatus() != 1)
                        return;
                    // The untyped data is written back to JSON and parsed into MemberRecentModel.
                    MemberRecentModel model = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), MemberRecentModel.class);
                    if (model == null) return;
                    processData(isRefresh, model);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    private void processData(boolean isRefresh, MemberRecentModel model) {
        // Old items are dropped only when a refresh of page 0 brought new ones, so an empty
        // refresh leaves the previous items in place under the empty view.
        if (page == 0 && !ListUtils.isEmpty(model.getTimeline_list()) && isRefresh) {
            timeLines.clear();
        }

        if (ListUtils.isEmpty(model.getTimeline_list())) {
            // An empty page after the first only shows a "no more data" toast; page is not
            // advanced, so the next load-more asks for the same page again.
            if (page > 0) {
                Utils.showToast(getContext(), R.string.str_no_more_data);
            } else {
                layoutEmptyView.setVisibility(View.VISIBLE);
            }
            return;
        }

        layoutEmptyView.setVisibility(View.GONE);
        for (MemberRecentModel.TimelineListBean bean : model.getTimeline_list()) {
            // Items without an author get one built from the cached member's avatar, id and name;
            // if member is null they are added unchanged.
            if (bean.getTimeline_detail().getArticle_detail().getArticle_author_info() == null && member != null) {
                ArticleAuthorInfoBean authorInfoBean = new ArticleAuthorInfoBean();
                authorInfoBean.setAvatar(member.getAvatar());
                authorInfoBean.setId(member.getId());
                authorInfoBean.setName(member.getName());
                bean.getTimeline_detail().getArticle_detail().setArticle_author_info(authorInfoBean);
            }

            // article_music is JSON text parsed into music models; if it parses to an empty list,
            // continue skips the item, so it is never added to the list.
            if (!TextUtils.isEmpty(bean.getTimeline_detail().getArticle_detail().getArticle_music())) {
                List<CommunityModel.MusicModel> list = JSON.parseArray(bean.getTimeline_detail().getArticle_detail().getArticle_music(), CommunityModel.MusicModel.class);
                if (ListUtils.isEmpty(list)) continue;
                bean.getTimeline_detail().getArticle_detail().setRawMusic(list);
            }

            timeLines.add(bean);

        }
        // One step per non-empty response: after the first page 0 this becomes 1, and the next
        // load-more sends p=1.
        page++;
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void setListener() {
        // Pull-down goes to refreshHandler; load-more appends through loadList(false), which never
        // clears the list.
        refreshLayout.setPtrHandler(refreshHandler);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList(false);
            }
        });
    }

    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh restarts from page 0. processData then replaces the old items. While a
            // request runs, the refresh is skipped and the page kept.
            if (isLoadingList) return;
            page = 0;
            loadList(true);
        }
    };

    @Subscribe
    public void subString(String string) {
        switch (string) {
            case "loginSuccessAndRefresh":
                refreshLayout.autoRefresh();
                loadMember();
                break;
            default:
                break;
        }
    }

    private void loadMember() {
        // Any exception is printed and swallowed, so member keeps its previous value.
        try {
            member = BaseApplicationLike.getInstance().getMember();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs the generated ViewBinder on the returned view, filling the six view fields and the
        // reload click listeners.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }
}
