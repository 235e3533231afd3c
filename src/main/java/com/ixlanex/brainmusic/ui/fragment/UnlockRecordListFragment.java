/*
 * Shows a paged list of unlock records fetched from the server's func/order endpoint, with
 * pull-to-refresh and load-more on a StressRefreshLayout. initView builds the adapter over list
 * and requests page 0. Each load-more requests the current page. Each refresh clears the list,
 * resets page to 0 and bumps loadGeneration before requesting again. A reply either appends its
 * items and advances page, or shows a toast and, if nothing has loaded at all, the empty view,
 * whose reload text starts a refresh.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.UnlockRecordAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.OrderUnlockList;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnlockRecordListFragment extends BaseHandlerFragment {

    @Bind(R.id.rv_order_list)
    MyRecyclerView rvOrderList;
    @Bind(R.id.refresh_order_list)
    StressRefreshLayout refreshOrderList;
    @Bind(R.id.tv_empty_view_add_new)
    TextView tvEmptyViewAddNew;
    @Bind(R.id.layout_empty_view)
    LinearLayout layoutEmptyView;

    private UnlockRecordAdapter adapter;
    /**
     * Backing rows for the adapter. They are only cleared or appended in place, never replaced,
     * and every change is followed by notifyDataSetChanged.
     */
    private List<OrderUnlockList> list = new ArrayList<>();
    private boolean darkMode;
    /**
     * Refresh resets state in this order. It empties the rows and redraws first, then resets page
     * so the next request asks for p=0, then bumps loadGeneration so a load-more reply still in
     * flight is dropped instead of being appended to the new list.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 0;
            loadGeneration++;
            loadList();
        }
    };

    @Override
    protected void handler(int what) {
    }

    /**
     * Zero-based page number sent as p on the next request; it advances only when a reply brings
     * rows. Example: page 0 returns 10 rows, page becomes 1, and load-more asks for p=1; an empty
     * reply leaves it at 1, so the next load-more asks for p=1 again.
     */
    private int page = 0;
    // Bumped on each refresh so replies to requests sent before it are ignored.
    private int loadGeneration = 0;

    public static UnlockRecordListFragment newInstance() {
        UnlockRecordListFragment f = new UnlockRecordListFragment();
        return f;
    }

    @Override
    protected void initView() {
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        tvEmptyViewAddNew.setText("重新加载");
        adapter = new UnlockRecordAdapter(getContext(), list);
        rvOrderList.setAdapter(adapter);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));

        loadList();
    }

    @Override
    protected void setListener() {
        refreshOrderList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList();
            }
        });
        refreshOrderList.setPtrHandler(refreshHandler);
    }

    @Override
    public int initLayoutRes() {
        return R.layout.activity_unlock_list;
    }

    private void loadList() {
        String url = FenroRenConfig.getReleaseServer(UnlockRecordListFragment.this) + "func/order";
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> headers = new HashMap<String, String>();
        params.put("p", String.valueOf(page));
        // Captured as a final local when the request is sent, so the callback can compare it with
        // loadGeneration when the reply arrives.
        final int generation = loadGeneration;
        headers.put("ver", "1");
        HttpUtils.getByMap(UnlockRecordListFragment.this, url, params, headers, new JsonResultSubscriber(UnlockRecordListFragment.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors only call refreshComplete. List and page are left as they were, so a
                // later load retries the same page.
                refreshOrderList.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // refreshComplete runs before the generation check, so even a stale reply ends the
                // layout's in-progress state. Example: a load-more is sent at generation 0, the
                // user refreshes (generation 1), and the old reply arrives, sees 0 != 1 and is
                // discarded.
                refreshOrderList.refreshComplete();
                if (generation != loadGeneration) {
                    return;
                }
                // A reply with any status other than 1 changes nothing here.
                if (jsonResult.getStatus() == 1) {
                    // The data is serialised back to JSON text and reparsed with fastjson into
                    // OrderUnlockList objects, whatever shape getData() returned it in.
                    List<OrderUnlockList> tempList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), OrderUnlockList.class);
                    if (ListUtils.isEmpty(tempList)) {
                        Utils.showToast(getContext(), R.string.str_no_more_data);
                        // The empty view appears only when no page has produced rows. An empty
                        // later page just shows the toast and keeps the rows already shown.
                        if (ListUtils.isEmpty(list)) {
                            layoutEmptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        list.addAll(tempList);
                        layoutEmptyView.setVisibility(View.GONE);
                        page++;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @OnClick(R.id.tv_empty_view_add_new)
    public void onClickReload() {
        // Reloads through the refresh layout rather than by calling loadList directly.
        refreshOrderList.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields on the inflated root; before this call they are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the four view fields back to null.
        ButterKnife.unbind(this);
    }
}
