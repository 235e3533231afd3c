/*
 * Shows the user's orders as a paged list fetched from the server's "vip/order" endpoint. loadList
 * sends the current page number, appends any returned orders to the list the adapter was built
 * with, and advances the page. Pull-to-refresh bumps loadGeneration, empties the list, resets the
 * page to 0 and reloads. Each reply is compared with the generation captured when its request was
 * sent, and stale replies are dropped. Load-more calls loadList with the current page, and the
 * empty view's button starts a refresh.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.OrderListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipOrderListActivity extends BaseHandlerActivity {

    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    MyRecyclerView rvOrderList;
    StressRefreshLayout refreshOrderList;
    LinearLayout layoutEmptyView;
    TextView tvEmptyViewAddNew;
    private boolean darkMode;
    /**
     * The generation is bumped first, so any reply still in flight for the old list is ignored.
     * Rows are cleared and the adapter is notified before page 0 is requested.
     */
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            loadGeneration++;
            list.clear();
            adapter.notifyDataSetChanged();
            page = 0;
            loadList();
        }
    };
    private OrderListAdapter adapter;
    /**
     * Zero-based and sent as "p". It advances only when a non-empty page arrives. For example,
     * after pages 0 and 1 load, page is 2. An empty reply leaves it at 2, so the next load-more
     * asks for page 2 again.
     */
    private int page = 0;
    /**
     * Bumped on every refresh, so replies to requests sent before it are ignored.
     */
    private int loadGeneration = 0;
    /**
     * The adapter was given this instance, so it is changed in place with clear and addAll and is
     * never reassigned.
     */
    private List<OrderDetail> list = new ArrayList<>();

    @Override
    protected void handler(int MSG) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        adapter = new OrderListAdapter(this, list, 106);
        rvOrderList.setAdapter(adapter);
        rvOrderList.setLayoutManager(new LinearLayoutManager(this));
        loadList();
        tvTitleTitle.setText(R.string.str_order_list_title);
    }

    @Override
    protected void setListener() {
        refreshOrderList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }
        });
        refreshOrderList.setPtrHandler(refreshHandler);
    }

    public void onClickBack() {
        finish();
    }

    private void loadList() {
        String url = FenroRenConfig.getReleaseServer(this) + "vip/order";
        Map<String, String> pMap = new HashMap<>();
        Map<String, String> noEncryptMap = new HashMap<>();
        pMap.put("p", String.valueOf(page));
        // Example: a request is sent while the generation is 0, then the user refreshes and it
        // becomes 1. When the old reply arrives, 0 != 1, so it returns without touching the list,
        // the page or the indicator.
        final int generation = loadGeneration;
        noEncryptMap.put("ver", "1");
        HttpUtils.getByMap(this, url, pMap, noEncryptMap, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (generation != loadGeneration) {
                    return;
                }
                refreshOrderList.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (generation != loadGeneration) {
                    return;
                }
                // The indicator is stopped for every current reply, whatever its status.
                refreshOrderList.refreshComplete();
                switch (jsonResult.getStatus()) {
                    case 1:
                        // The data is serialized back to a JSON string so fastjson can parse it as
                        // a typed OrderDetail list.
                        List<OrderDetail> tempList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), OrderDetail.class);
                        if (!ListUtils.isEmpty(tempList)) {
                            list.addAll(tempList);
                            page++;
                        } else {
                            // An empty page only shows a toast. The page number stays where it
                            // was.
                            Utils.showToast(VipOrderListActivity.this, R.string.str_no_more_data);
                        }
                        // Visibility depends on the whole list, not on this page. An empty first
                        // page shows the empty view, while an empty later page keeps the loaded
                        // rows.
                        if (!ListUtils.isEmpty(list)) {
                            layoutEmptyView.setVisibility(View.GONE);
                        } else {
                            layoutEmptyView.setVisibility(View.VISIBLE);

                        }
                        adapter.notifyDataSetChanged();
                        break;
                    // Other statuses leave the list and the empty view unchanged.
                    default:
                        break;
                }
            }
        });
    }

    public void onClickReload() {
        // This asks the refresh layout to start a refresh, for example from the empty view's
        // button.
        refreshOrderList.autoRefresh();
    }
}
