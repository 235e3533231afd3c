/*
 * Shows a paged list of VIP card records for one category, fetched from the server into a recycler
 * view inside a pull-to-refresh layout. newInstance stores a tab position, onCreate maps it to the
 * category, and initView builds the adapter over listMessage and starts the first load.
 * Pull-to-refresh resets page to 0 while load-more keeps it, and both go through loadList. The
 * response callback clears or appends to the list, advances page and toggles the empty and
 * disconnect layouts. A login-expired status starts a login flow, and its success refreshes the
 * list.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.MineVipCardRecyclerAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.CardRecordModel;
import com.ixlanex.brainmusic.ui.activity.VipCardActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.LoginUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineVipCardFragment extends BaseHandlerFragment {

    /**
     * Request code passed to the login flow and matched again in onActivityResult.
     */
    private static final int LOGIN_REQUEST = 334;
    // Views are bound by MineVipCardFragment$$ViewBinder
    MyRecyclerView rvMessage;
    StressRefreshLayout refreshView;
    LinearLayout layoutDisconnect;
    TextView tvEmptyViewAddNew;
    LinearLayout layoutEmptyView;

    private MineVipCardRecyclerAdapter adapter;
    /**
     * Tab index read from the arguments; it is only used to choose category.
     */
    private int pagePosition;

    /**
     * Zero-based page number sent as p; it advances only after a non-empty page arrives, so a
     * failed or empty load asks for the same page next time.
     */
    private int page = 0;
    /**
     * Passed to the adapter when it is created and afterwards only mutated in place, never
     * reassigned.
     */
    private List<CardRecordModel> listMessage = new ArrayList<>();
    private int category;
    /**
     * Counts issued requests; each response compares the number it captured with this one so that
     * only the latest request's data is applied.
     */
    private int requestSeq = 0;

    /**
     * Otto event: the string "shareVipCard" reloads from the first page, and any other string is
     * ignored.
     */
    @Subscribe
    public void onSubscribeString(String s) {
        switch (s) {
            case "shareVipCard":
                page = 0;
                loadList();
                break;
        }
    }

    public static MineVipCardFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);
        MineVipCardFragment fragment = new MineVipCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        adapter = new MineVipCardRecyclerAdapter(getContext(), listMessage);
        adapter.setCategory(category);
        rvMessage.setAdapter(adapter);
        rvMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        ((SimpleItemAnimator) rvMessage.getItemAnimator()).setSupportsChangeAnimations(false);
        // The first load requests page 0, because page starts at 0.
        loadList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void handler(int what) {
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh restarts at page 0; load-more keeps page as the last response left it,
        // e.g. after two non-empty pages page is 2, so p=2 is requested next.
        refreshView.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadList();
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }
        });
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_mine_vip_card;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments count as position 0. Positions 0, 1 and 2 map to categories 1, 2 and
        // 3, and any other position leaves category at 0.
        pagePosition = getArguments() != null ? getArguments().getInt("position") : 0;
        switch (pagePosition) {
            case 0:
                category = 1;
                break;
            case 1:
                category = 2;
                break;
            case 2:
                category = 3;
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields from the view the base class returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is gone; the request callbacks check getView()
        // before they touch them.
        ButterKnife.unbind(this);
    }

    private void requestLogin() {
        // Signs out locally first, then opens the login flow under LOGIN_REQUEST; a successful
        // login triggers a refresh, which reloads page 0.
        FenroRenUtils.signOut(getContext(), false);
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
                refreshView.autoRefresh();
            }

            @Override
            public void loginFail() {
            }
        }, LOGIN_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled login closes the hosting activity, while a successful one reloads through
        // autoRefresh.
        if (requestCode == LOGIN_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                refreshView.autoRefresh();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                getActivity().finish();
            }
        }
    }

    private void loadList() {
        // When offline, the disconnect layout replaces the empty view only if nothing is listed
        // yet, so rows already loaded stay visible; the refresh indicator is stopped either way.
        if (!NetUtils.isConnected(getContext())) {
            if (ListUtils.isEmpty(listMessage)) {
                layoutDisconnect.setVisibility(View.VISIBLE);
                layoutEmptyView.setVisibility(View.GONE);
            }
            Utils.showToast(getContext(), R.string.str_tips_disconnect);
            refreshView.refreshComplete();
            return;
        }
        String url = FenroRenConfig.getReleaseServer(getContext()) + "vip/card/record";
        Map<String, String> param = new HashMap<>();
        param.put("p", String.valueOf(page));
        // Captured for this request; the increment marks every earlier request that is still in
        // flight as stale.
        final int seq = ++requestSeq;
        param.put("category", String.valueOf(category));
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, param, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The fragment's view may be gone when the response arrives, and touching the
                // unbound fields would then fail.
                if (MineVipCardFragment.this.getView() == null) return;
                refreshView.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (MineVipCardFragment.this.getView() == null) return;
                // Drops a response that a later request has superseded, e.g. a load-more still
                // running when the user pulls to refresh.
                if (seq != requestSeq) return;
                layoutDisconnect.setVisibility(View.GONE);
                refreshView.refreshComplete();
                // Status 3 or 4 starts the login flow, but the rest of this method still runs on
                // whatever data came back.
                if (jsonResult.getStatus() == 3 || jsonResult.getStatus() == 4) {
                    requestLogin();
                }
                // The data is serialized back to JSON and parsed again to get typed
                // CardRecordModel items.
                List<CardRecordModel> list = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), CardRecordModel.class);
                // A page-0 response replaces the list; later pages are appended.
                if (page == 0) listMessage.clear();
                if (!ListUtils.isEmpty(list)) {
                    listMessage.addAll(list);
                    page++;
                }
                adapter.notifyDataSetChanged();
                // An empty result after at least one loaded page means the end was reached; an
                // empty first page leaves page at 0, so it shows the empty view and no toast.
                if (ListUtils.isEmpty(list) && page > 0)
                    Utils.showToast(MineVipCardFragment.this.getContext(), R.string.str_no_more_data);
                if (ListUtils.isEmpty(listMessage)) {
                    layoutEmptyView.setVisibility(View.VISIBLE);
                } else {
                    layoutEmptyView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Clicked from the disconnect layout; autoRefresh runs the refresh handler, which reloads from
     * page 0.
     */
    public void onClickReload() {
        refreshView.autoRefresh();
    }

    /**
     * Opens VipCardActivity from the empty view's add button.
     */
    public void onClickAddNew() {
        startActivity(new Intent(getContext(), VipCardActivity.class));
    }
}
