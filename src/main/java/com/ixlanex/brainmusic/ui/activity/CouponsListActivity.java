/*
 * Shows coupons in a pull-to-refresh list with an empty-state panel. onCreate picks a day or dark
 * theme from a stored flag, inflates the layout and binds the views. initView builds the adapter
 * over couponList and loads the first batch; the refresh listener clears couponList before
 * reloading. loadList appends the fetched coupons to couponList, which the adapter shares, then
 * shows or hides the empty view depending on whether the list ended up empty.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.MyImageView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.CouponsListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.CouponModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsListActivity extends BaseHandlerActivity {
    LinearLayout tvTitleBack;
    RelativeLayout layoutGeneralTitleBg;
    TextView tvTitleTitle;
    MyImageView imgTitleRightButton;
    TextView tvTitleRightText;
    LinearLayout tvWebviewShare;
    RecyclerView rvList;
    StressRefreshLayout refreshLayout;
    TextView tvEmptyViewAddNew;
    LinearLayout layoutEmptyView;

    /**
     * Read once in onCreate and reused in initView to pick the status bar icon style.
     */
    private boolean darkMode = false;
    /**
     * The adapter holds this same list instance. It must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<CouponModel> couponList = new ArrayList<>();
    private CouponsListAdapter adapter;

    @Override
    protected void handler(int msgId) {

    }

    /**
     * Does nothing when coupon_ticket_exchange is null or empty, matching initView, which only
     * shows the rules text when it is set.
     */
    public void onClickRules() {
        if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().coupon_ticket_exchange)) {
            startActivity(new Intent(this, WebViewActivity.class)
                    .putExtra("webViewUrl", BaseApplicationLike.getInstance().coupon_ticket_exchange));
        }
    }

    public void onClickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme has to run before setContentView, because a theme only applies to views
        // inflated afterward. A missing flag reads as false and gives the day theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_coupons_list);
        // Binding needs the inflated layout, so it must come after setContentView.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first stops a refresh from appending duplicates onto the old entries.
                // It relies on initView having already created adapter.
                couponList.clear();
                adapter.notifyDataSetChanged();
                loadList();
            }
        });
    }

    public void onClickAddNew() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initView() {
        // The flag is inverted: light status bar mode (dark icons) is requested only when darkMode
        // is false.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText("优惠券");

        if (!TextUtils.isEmpty(BaseApplicationLike.getInstance().coupon_ticket_exchange)) {
            tvTitleRightText.setVisibility(View.VISIBLE);
            tvTitleRightText.setText("兑换券");
        }

        adapter = new CouponsListAdapter(this, couponList);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        loadList();
    }

    /**
     * Each call makes one request and only appends. Callers that want a fresh list clear
     * couponList first, as the refresh listener does.
     */
    private void loadList() {
        String url = FenroRenConfig.getUrl(this, "coupon/ticket");
        Map<String, String> bps = new HashMap<>();
        Map<String, String> pas = new HashMap<>();
        bps.put("a", "a");
        pas.put("ver", "1");
        HttpUtils.getByMap(this, url, bps, pas, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops the refresh indicator on failure and leaves both the list and the empty
                // view as they were.
                refreshLayout.refreshComplete();
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                refreshLayout.refreshComplete();

                // A status other than 1 adds nothing, so the empty view reflects whatever
                // couponList already held.
                if (result.getStatus() != 1) {
                    if (ListUtils.isEmpty(couponList)) {
                        layoutEmptyView.setVisibility(View.VISIBLE);
                    } else {
                        layoutEmptyView.setVisibility(View.GONE);
                    }
                    return;
                }

                // getData is serialized back to JSON and parsed as a CouponModel array, turning
                // the untyped payload into typed models.
                List<CouponModel> array = JSON.parseArray(JSON.toJSONString(result.getData()), CouponModel.class);

                if (!ListUtils.isEmpty(array)) {
                    couponList.addAll(array);
                    adapter.notifyDataSetChanged();
                }

                // Example: a refresh returning three coupons leaves couponList at three and hides
                // the empty view. One returning none leaves the list empty and shows the empty
                // view.
                if (ListUtils.isEmpty(couponList)) {
                    layoutEmptyView.setVisibility(View.VISIBLE);
                } else {
                    layoutEmptyView.setVisibility(View.GONE);
                }
            }
        });
    }
}
