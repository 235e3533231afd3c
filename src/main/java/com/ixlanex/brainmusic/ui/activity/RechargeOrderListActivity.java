/*
 * Shows the user's recharge history as a paged list with pull-to-refresh and load-more. onCreate
 * applies the saved day or dark theme and binds the views, and initView wires the adapter to the
 * shared list and fetches the first page. loadList requests page `page`, and the reply adds items
 * to the list, advances `page` and updates the empty view. Pull-to-refresh clears the list and
 * starts again from page 0. The requestId check discards replies to requests that a newer request
 * has replaced.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.BaseHandlerActivity;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.OrderListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeOrderListActivity extends BaseHandlerActivity {

    @Bind(R.id.tv_title_back)
    LinearLayout tvTitleBack;
    @Bind(R.id.tv_title_title)
    TextView tvTitleTitle;
    @Bind(R.id.tv_webview_share)
    LinearLayout tvWebviewShare;
    @Bind(R.id.layout_general_title_bg)
    RelativeLayout layoutGeneralTitleBg;
    @Bind(R.id.rv_order_list)
    MyRecyclerView rvOrderList;
    @Bind(R.id.refresh_order_list)
    StressRefreshLayout refreshOrderList;
    @Bind(R.id.layout_empty)
    LinearLayout layoutEmpty;
    @Bind(R.id.tv_empty_text)
    TextView tvEmptyText;

    private OrderListAdapter adapter;
    /**
     * Refresh empties the list and tells the adapter before it reloads, so stale rows never show
     * beside new data; resetting page to 0 makes loadList fetch the first page.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 0;
            loadList();
        }
    };
    /**
     * This is the next page number to request; it only goes up when a non-empty page arrives.
     */
    private int page = 0;
    /**
     * Each loadList raises this counter, and a reply is applied only if its id still matches, so
     * only the newest request counts.
     */
    private int requestId = 0;
    /**
     * Set while a request is in flight, so scroll-triggered load-more does not send the same page
     * twice.
     */
    private boolean loading;
    /**
     * The adapter holds this same list instance, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<OrderDetail> list = new ArrayList<>();
    private boolean darkMode;

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView, or the layout would inflate with the
        // wrong colours.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        // The status bar icons are set dark on the day theme and light on the dark theme.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        adapter = new OrderListAdapter(this, list, OrderListAdapter.TYPE_RECHARGE);
        rvOrderList.setAdapter(adapter);
        rvOrderList.setLayoutManager(new LinearLayoutManager(RechargeOrderListActivity.this));
        loadList();
        tvTitleTitle.setText(R.string.str_order_list_title);
        tvEmptyText.setText(R.string.str_record_empty);
    }

    @Override
    protected void setListener() {
        rvOrderList.setOnLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A load-more fired during a request is dropped rather than queued, so the user
                // has to scroll again once the request ends.
                if (loading) {
                    return;
                }
                loadList();
            }
        });
        refreshOrderList.setPtrHandler(refreshHandler);
    }

    private void loadList() {
        String url = FenroRenConfig.getReleaseServer(this) + "shell/recharge/history";
        Map<String, String> content = new HashMap<String, String>();
        Map<String, String> header = new HashMap<String, String>();
        content.put("p", String.valueOf(page));
        header.put("ver", "1");
        // Example: a load-more sends request 3; a refresh then sends request 4; when request 3
        // replies, 3 != 4, so its rows are not added to the refreshed list.
        final int id = ++requestId;
        loading = true;
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stale failures are ignored so they cannot clear the loading flag or stop the
                // refresh spinner of the newer request.
                if (id != requestId) {
                    return;
                }
                loading = false;
                refreshOrderList.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (id != requestId) {
                    return;
                }
                loading = false;
                refreshOrderList.refreshComplete();
                // Only status 1 is treated as success; any other status leaves the list, page and
                // empty view as they were.
                if (jsonResult.getStatus() == 1) {
                    // The data is turned back into a JSON string and parsed again so it becomes a
                    // typed list of OrderDetail.
                    List<OrderDetail> tempList = JSON.parseArray((JSON.toJSONString(jsonResult.getData())), OrderDetail.class);
                    // An empty page shows the empty view only when nothing has loaded yet.
                    // Example: page 0 brings 10 items and page becomes 1; an empty page 1 then
                    // leaves the list and page unchanged.
                    if (ListUtils.isEmpty(tempList)) {
                        if (ListUtils.isEmpty(list)) {
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        list.addAll(tempList);
                        layoutEmpty.setVisibility(View.GONE);
                        // page advances only after a non-empty page, so an empty or failed reply
                        // causes the same page to be requested next time.
                        page++;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
