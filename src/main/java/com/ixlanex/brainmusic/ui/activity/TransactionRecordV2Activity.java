/*
 * Lists the user's recharge orders page by page, with pull-to-refresh and load-more. page holds
 * the next page to request and list holds every order loaded so far. Refresh resets both and
 * fetches again, load-more fetches the current page, and each non-empty response appends to list
 * and advances page. The adapter always receives the whole accumulated list, and the empty view
 * appears only while list is empty.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.StatusBarUtils;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.OrderDetail;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.RechargeListAdapter;
import com.ixlanex.brainmusic.api.RechargeApi;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TransactionRecordV2Activity extends BaseActivity {
    private StressRefreshLayout stressRefreshLayout;
    private RecyclerView mRechargeRecyclerView;
    private LinearLayout mEmptyView;
    private ImageView emptyImageView;
    private RechargeListAdapter adapter;
    /**
     * Next page to request, starting at 0; it advances only after a page that returned data.
     */
    private int page = 0;
    private List<OrderDetail> list = new ArrayList<>();
    private boolean darkMode;

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_transaction_record_v2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once before initView, which uses it to choose the empty-state image.
        darkMode = DarkThemeUtils.isDark();
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        initView();
        setListener();
    }

    private void initView() {
        emptyImageView = findViewById(R.id.iv_empty);
        mEmptyView = findViewById(R.id.ll_empty);
        mRechargeRecyclerView = findViewById(R.id.rv_recharge);
        stressRefreshLayout = findViewById(R.id.srl);
        emptyImageView.setImageResource(darkMode ? R.mipmap.ic_empty_record_dark
                : R.mipmap.ic_empty_record_light);
        adapter = new RechargeListAdapter();
        mRechargeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRechargeRecyclerView.setAdapter(adapter);
        // The first page is requested as soon as the views are set up, before the refresh
        // listeners are attached.
        requestRechargeList();
    }

    private void setListener() {
        findViewById(R.id.itv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        stressRefreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Because the list is cleared before the request, a failed refresh leaves the list
                // empty and shows the empty view.
                page = 0;
                list.clear();
                requestRechargeList();
            }
        });
        stressRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current page without changing any state; page moves only when the
                // response has data.
                requestRechargeList();
            }
        });
    }

    private void requestRechargeList() {
        CoHttp.api(RechargeApi.class).getRechargeList(page)
                .call(this, new CoCallBack<List<OrderDetail>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<OrderDetail> data) {
                        // Stops the refresh or load-more indicator; the error path does the same.
                        stressRefreshLayout.refreshComplete();
                        // An empty page marks the end, and page is not advanced, so the next
                        // load-more asks for the same page again. For example, two pages of data
                        // leave page at 2, and every later load-more requests page 2 until it
                        // returns items.
                        if (ListUtils.isEmpty(data)) {
                            Utils.showToast(TransactionRecordV2Activity.this, R.string.str_no_more_data);
                            if (ListUtils.isEmpty(list)) {
                                mEmptyView.setVisibility(View.VISIBLE);
                                adapter.setData(list);
                            }
                            return;
                        }
                        // Appending and then advancing keeps page equal to the number of non-empty
                        // pages loaded, for example 1 after the first.
                        list.addAll(data);
                        mEmptyView.setVisibility(View.GONE);
                        page += 1;
                        adapter.setData(list);
                    }

                    @Override
                    public void onError(CoApiError e) {
                        stressRefreshLayout.refreshComplete();
                        // Orders already loaded stay on screen after a failed request, and page is
                        // unchanged, so the next try asks for the same page.
                        if (ListUtils.isEmpty(list)) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                        adapter.setData(list);
                    }

                    @Override
                    public void onCache(List<OrderDetail> data) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
