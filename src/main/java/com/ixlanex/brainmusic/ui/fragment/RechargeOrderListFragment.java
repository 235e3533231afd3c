/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more. initView
 * builds the adapter over the shared list and fetches the first page. A refresh clears the list
 * and restarts at page 0, while load-more asks for the current page without clearing. Each
 * successful non-empty response appends its items and advances page. An empty response shows a
 * toast, and when nothing has been loaded at all it reveals the empty view, whose reload text
 * triggers a refresh. Views are bound in onCreateView and unbound in onDestroyView.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.OrderListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeOrderListFragment extends BaseHandlerFragment {

    public static RechargeOrderListFragment newInstance(){
        return new RechargeOrderListFragment();
    }
    MyRecyclerView rvOrderList;
    StressRefreshLayout refreshOrderList;
    TextView tvEmptyViewAddNew;
    LinearLayout layoutEmptyView;
    private OrderListAdapter adapter;
    private boolean darkMode;

    /**
     * The list is cleared and the adapter notified before page is reset, so stale rows are never
     * shown next to the new first page.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 0;
            loadList();
        }
    };

    /**
     * Index of the next page to request. It only advances after a non-empty page has been
     * appended, so a failed or empty request is retried with the same number.
     */
    private int page = 0;

    /**
     * autoRefresh goes through refreshHandler, so reloading from the empty view also clears the
     * list and resets page to 0.
     */
    public void onClickReload(){
        refreshOrderList.autoRefresh();
    }

    @Override
    protected void initView() {
        // Read from shared preferences under "AppDarkMode", defaulting to false when the key is
        // absent.
        this.darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        // The adapter holds the same list instance that loadList appends to, so
        // notifyDataSetChanged is enough to show new items.
        adapter = new OrderListAdapter(getContext(),list,810);
        rvOrderList.setAdapter(adapter);
        rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first page is fetched directly rather than through the refresh handler; page is
        // still 0 here.
        loadList();
        tvEmptyViewAddNew.setText("重新加载");
    }

    @Override
    protected void setListener() {
        // Load-more keeps the existing rows and requests page as it stands, so it continues after
        // the last appended page.
        refreshOrderList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }
        });
        refreshOrderList.setPtrHandler(refreshHandler);
    }

    /**
     * Shared by the adapter, the refresh handler and loadList, and never reassigned, so all three
     * always see the same rows.
     */
    private List<OrderDetail> list = new ArrayList<>();

    /**
     * Sends a GET with the page number as "p" and header ver=1. For example, after two non-empty
     * responses page is 2, so the next load-more sends p=2.
     */
    private void loadList() {
        String url = FenroRenConfig.getReleaseServer(this) + "shell/recharge/history";
        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("p", page + "");
        headers.put("ver", "1");
        HttpUtils.getByMap(this, url, params, headers, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The refresh indicator is stopped on failure too. Neither list nor page changes,
                // so a retry asks for the same page.
                refreshOrderList.refreshComplete();

            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // The indicator is stopped before the status check, so it also stops when the
                // server reports a non-success status.
                refreshOrderList.refreshComplete();
                if (jsonResult.getStatus() != 1) return;
                // The untyped data is serialised back to a JSON string so fastjson can parse it as
                // a list of OrderDetail.
                List<OrderDetail> realmList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), OrderDetail.class);
                if (ListUtils.isEmpty(realmList)) {
                    Utils.showToast(RechargeOrderListFragment.this.getContext(), R.string.str_no_more_data);
                    // The empty view is shown only when no rows are loaded at all; with earlier
                    // pages present, only the toast appears.
                    if(ListUtils.isEmpty(list)){
                        layoutEmptyView.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                list.addAll(realmList);
                layoutEmptyView.setVisibility(View.GONE);
                // Advanced only after a non-empty page was appended, keeping page equal to the
                // number of pages loaded.
                page++;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void handler(int what) {
    }

    @Override
    public int initLayoutRes() {
        return R.layout.activity_recharge_order_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view that the base class has just inflated from initLayoutRes.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the base teardown, so the fragment holds no views once its
        // view is gone.
        ButterKnife.unbind(this);
    }
}
