/*
 * Shows a paged list of coupons for a single status, with pull-to-refresh and load-more. initView
 * reads the status from the "type" argument, then bindView sets up the adapter and the refresh
 * listeners, and finally page 0 is fetched. loadCouponsList asks the "newborn/tickets" endpoint
 * for a status and a page. On a response with status 1, page 0 replaces couponList, later pages
 * are appended, currentPage is recorded and the adapter is notified. When the request completes,
 * the empty layout is shown or hidden. Every network callback stops early once the host activity
 * is gone.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.CouponModel;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.CouponsListV2Adapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.CouponListModel;
import com.ixlanex.brainmusic.model.event.CouponEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponsListFragment extends BaseHandlerFragment {

    /**
     * These are package-private so the generated ViewBinder can assign them. They stay null until
     * its bind runs.
     */
    RecyclerView rvList;
    StressRefreshLayout refreshLayout;
    LinearLayout vEmptyCouponLayout;
    ImageView vEmptyCouponImage;
    TextView vEmptyCouponTipText;

    /**
     * Sent as the "status" parameter. CouponsTabFragment passes 1, 2 or 3, and 1 is used when
     * there are no arguments.
     */
    private int mType;
    /**
     * The adapter receives this list when it is created. After that the list is only cleared and
     * appended to, never replaced, so the instance handed to the adapter is always the one being
     * updated.
     */
    private final List<CouponModel> couponList = new ArrayList<>();
    private CouponsListV2Adapter adapter;

    /**
     * Only onNext sets this, after a successful response. If a load-more fails, the value stays
     * the same and the next load-more asks for the same page again.
     */
    private int currentPage;

    /**
     * Pages are numbered from 0. A response for this page replaces the list instead of adding to
     * it.
     */
    public static final int FIRST_PAGE = 0;

    public static CouponsListFragment newInstance(Bundle bundle) {
        CouponsListFragment fragment = new CouponsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if(bundle != null) {
            mType = bundle.getInt("type",1);
        } else {
            mType = 1;
        }
        // bindView has to run before setData, because the response callbacks use adapter and
        // refreshLayout.
        bindView();
        setData();
    }

    @Override
    protected void setListener() {

    }

    private void bindView() {
        boolean isDark = DarkThemeUtils.isDark();
        vEmptyCouponImage.setImageResource(isDark ? R.mipmap.empty_coupon_dark : R.mipmap.empty_coupon_light);
        vEmptyCouponTipText.setTextColor(isDark ? getResources().getColor(R.color.clock_a50_FFFFFF) : getResources().getColor(R.color.c_a40_161731));

        adapter = new CouponsListV2Adapter(getContext(), couponList, new CouponsListV2Adapter.OnActionListener() {
            @Override
            public void onClick(int position, CouponModel couponModel) {
                Context context = getContext();
                // getContext returns null while the fragment is detached. In that case the tap
                // does nothing and no event is posted.
                if(context == null){
                    return;
                }
                if(!TextUtils.isEmpty(couponModel.getTicket_link())) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("webViewUrl", couponModel.getTicket_link());
                    context.startActivity(intent);
                } else {
                    // If the coupon has no ticket link, the tap goes to the "/vip/main" route
                    // instead of opening a web view.
                    ARouter.getInstance().build("/vip/main").navigation();
                }

                // The event is posted after either branch, so listeners hear about every tap on a
                // coupon.
                OttoBus.getInstance().post(new CouponEvent());
            }
        });

        rvList.setItemAnimator(null);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    private void setData() {
        refresh();
    }

    private void refresh() {
        loadCouponsList(mType, FIRST_PAGE);
    }

    private void loadMore() {
        // Example: once pages 0 and 1 have loaded, currentPage is 1, so this requests page 2.
        int targetPage = currentPage + 1;
        loadCouponsList(mType, targetPage);
    }

    private void loadCouponsList(int type, int page) {
        String url = FenroRenConfig.getUrl(this, "newborn/tickets");
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        header.put("ver", "1");
        params.put("a", "a");
        // Status and page go out as decimal strings, for example status "2" and p "0" for the
        // first page of used coupons.
        params.put("status", type + "");
        params.put("p", page + "");
        HttpUtils.getByMap(this, url, params, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // Every callback checks this first, so a response that arrives after the screen
                // closes never touches the views.
                if(isActivityDestroyed()){
                    return;
                }
                // Reads couponList as it is when the request completes. If that list is empty, the
                // empty-coupon layout is shown over the list area.
                showOrHideEmptyLayout(ListUtils.isEmpty(couponList));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if(isActivityDestroyed()){
                    return;
                }
                // Failures only stop the refresh indicator. The shown list and currentPage keep
                // their earlier values.
                refreshLayout.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if(isActivityDestroyed()){
                    return;
                }
                // This runs before the status check, so any response stops the indicator,
                // including one with a status other than 1.
                refreshLayout.refreshComplete();
                if (jsonResult.getStatus() == 1) {
                    // The generic data object is written to a JSON string and read back, which
                    // converts it into a CouponListModel.
                    CouponListModel couponListModel = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), CouponListModel.class);
                    if(couponListModel == null) {
                        return;
                    }

                    // Example: if 20 coupons are shown and a refresh returns 3, the list ends with
                    // those 3. A page-1 response adds to whatever is already there.
                    if(page == FIRST_PAGE){
                        couponList.clear();
                    }

                    List<CouponModel> list = couponListModel.getList();
                    // An empty page still moves currentPage forward, so the next load-more asks
                    // for the page after it.
                    if(!ListUtils.isEmpty(list)) {
                        couponList.addAll(list);
                    }
                    currentPage = page;
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }

    private void showOrHideEmptyLayout(boolean empty) {
        if(empty) {
            vEmptyCouponLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE also takes away the layout's space, so the list gets the full area back.
            vEmptyCouponLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A missing, finishing or destroyed activity all count as destroyed.
     */
    private boolean isActivityDestroyed(){
        FragmentActivity activity = getActivity();
        if(activity == null){
            return true;
        }else if(activity.isFinishing() || activity.isDestroyed()){
            return true;
        }
        return false;
    }

    @Override
    protected void handler(int handleWhat) {

    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_coupons_list;
    }
}
