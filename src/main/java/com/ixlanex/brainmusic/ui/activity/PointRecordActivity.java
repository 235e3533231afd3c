/*
 * Shows a paged list of point records fetched from the point/history endpoint, with
 * pull-to-refresh and load-more. onCreate picks the day or dark theme from the stored AppDarkMode
 * flag before inflating the layout and binding the views. The list field is shared by the adapter
 * and the network callbacks. A refresh clears the list and resets page to 0, and each non-empty
 * response appends its rows and advances page, so load-more requests the next page. The empty view
 * appears when a request fails or returns nothing while the list is still empty, and tapping its
 * reload text starts a refresh.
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
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.PointRecordAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.PointRecord;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointRecordActivity extends BaseHandlerActivity {

    TextView tvTitleTitle;
    MyRecyclerView rvList;
    StressRefreshLayout refreshList;
    TextView tvEmptyViewAddNew;
    LinearLayout layoutEmptyView;
    LinearLayout tvWebviewShare;
    RelativeLayout layoutGeneralTitleBg;
    /**
     * The activity changes this list in place and then calls notifyDataSetChanged, so it must stay
     * the same instance that was passed to the adapter.
     */
    private List<PointRecord> list = new ArrayList<>();
    private PointRecordAdapter adapter;
    /**
     * Page index sent as p. It is 0 after a refresh and goes up once per non-empty response, so
     * after two loaded pages the next load-more sends p=2.
     */
    private int page = 0;
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views use its attributes, and it
        // falls back to the day theme when the flag has never been stored.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode",false);
        if (darkMode){
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_point_record);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this,true);
        tvTitleTitle.setText("积分明细");
        tvEmptyViewAddNew.setText("重新加载");
        adapter = new PointRecordAdapter(this, list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshList.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout ptrFrame) {
                // Clearing the list, notifying the adapter and resetting page before loading makes
                // a refresh replace the rows rather than append to them, starting again from the
                // first page.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadList();
            }
        });
        refreshList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadList();
            }
        });
        // autoRefresh goes through the refresh handler above, so the first page loads by the same
        // path as a manual pull.
        refreshList.autoRefresh();
    }

    private void loadList() {
        String url = FenroRenConfig.getUrl(this, "point/history");
        Map<String, String> param = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        param.put("p", String.valueOf(page));
        HttpUtils.getByMap(this, url, param, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The refresh state is ended on failure too, so the indicator does not keep
                // spinning after an error.
                if (refreshList != null) {
                    refreshList.refreshComplete();
                }
                // The empty view is shown only when nothing has loaded yet, so a failed load-more
                // keeps the existing rows visible.
                if (ListUtils.isEmpty(list)) {
                    layoutEmptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                refreshList.refreshComplete();
                // Only status 1 is handled. Any other status ends the refresh state but leaves the
                // list, page and empty view unchanged.
                switch (jsonResult.getStatus()) {
                    case 1:
                        // The untyped data is serialized back to JSON and parsed again so fastjson
                        // can turn it into PointRecord objects.
                        List<PointRecord> result = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), PointRecord.class);
                        if (!ListUtils.isEmpty(result)) {
                            // page advances only when rows arrived, so a page that came back empty
                            // is asked for again on the next load-more.
                            page++;
                            list.addAll(result);
                            layoutEmptyView.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        } else {
                            Utils.showToast(PointRecordActivity.this, R.string.str_no_more_data);
                            // When no more data arrives, the empty view appears only if no rows
                            // were loaded at all.
                            if (ListUtils.isEmpty(list)) {
                                layoutEmptyView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void handler(int what) {

    }

    public void onClickFinish(){
        finish();
    }

    /**
     * Reload from the empty view goes through autoRefresh, so it clears the list and restarts at
     * page 0.
     */
    public void onClickReload(){
        refreshList.autoRefresh();
    }
}
