/*
 * Shows a paged list of items fetched from the server, with pull-to-refresh and load-more.
 * onCreate applies the stored day or dark theme and binds the views. initView styles the status
 * bar, sets up the title and adapter, and requests the first page, while setListener hooks refresh
 * and load-more to getData. getData is the one request path for all three: its callback fills the
 * shared discoverModels list that the adapter shows and advances startIndex, the page counter they
 * share.
 */
package com.ixlanex.brainmusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.adapter.DiscoverRecyclerAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.ixlanex.brainmusic.model.DiscoverModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoverActivity extends BaseHandlerActivity {
    private boolean     darkMode;
    DiscoverRecyclerAdapter adapter;
    List<DiscoverModel>     discoverModels;
    /**
     * Sent as the start parameter. It rises by one after each non-empty page and is reset to 0 on
     * pull-to-refresh, so after the first page it is 1 and load-more asks for start=1, count=10.
     */
    int startIndex = 0;
    MyRecyclerView                rvDiscover;
    StressRefreshLayout           ptrClassicFrameLayout;
    TextView tvTitleTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        // The theme must be set before setContentView, because inflation and the later
        // resolveAttribute read attributes from it.
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_discover);
        // Binding after setContentView fills the view fields that initView and setListener rely
        // on.
        ButterKnife.bind(this);
    }

    @Override
    protected void handler(int msgWhat) {

    }

    @Override
    protected void initView() {
        TypedValue outValue = new TypedValue();
        // Resolves the theme attribute to a color resource id, so the status bar matches the list
        // background of the chosen theme; dark status-bar icons are used only in the day theme.
        getTheme().resolveAttribute(R.attr.color_main_list_bg, outValue, true);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, outValue.resourceId));
        tvTitleTitle.setText(getStringRes(R.string.str_menu_discovery));
        discoverModels = new ArrayList<>();
        // The adapter holds this same list instance, so getData changes discoverModels in place
        // and then notifies the adapter.
        adapter = new DiscoverRecyclerAdapter(discoverModels, this);
        rvDiscover.setLayoutManager(new LinearLayoutManager(this));
        rvDiscover.setAdapter(adapter);
        getData(startIndex, 10, true);
    }

    private void getData(int start, int count, boolean isRefresh) {
        String url = FenroRenConfig.getReleaseServer(this) + "getEvaluate";
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("platform", "1");
        paramsMap.put("source", "4");
        paramsMap.put("start", String.valueOf(start));
        paramsMap.put("count", String.valueOf(count));
        Map<String, String> map = new HashMap<>();
        map.put("ver", "3");
        HttpUtils.getByMap(this, url, paramsMap, map, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (ptrClassicFrameLayout != null) ptrClassicFrameLayout.refreshComplete();
            }

            @Override
            public void onNext(JsonResult result) {
                // The refresh indicator is stopped first so that every outcome below, including
                // the early returns, ends it.
                if (ptrClassicFrameLayout != null) ptrClassicFrameLayout.refreshComplete();
                // A null result shows a message only when the device is offline; otherwise nothing
                // happens.
                if (result == null){
                    if (!NetUtils.isConnected(DiscoverActivity.this)){
                        Utils.showToast(DiscoverActivity.this,getStringRes(R.string.str_tips_disconnect));
                    }
                    return;
                }
                if (result.getStatus() != 1){
                    if (!TextUtils.isEmpty(result.getMsg())) Utils.showToast(DiscoverActivity.this,result.getMsg());
                    return;
                }
                // Clearing comes after the status check, so a failed refresh keeps the old items
                // on screen.
                if (isRefresh) discoverModels.clear();
                // Round-trips the untyped data through a JSON string to turn it into DiscoverModel
                // objects.
                List<DiscoverModel> discoverModelList = JSON.parseArray(JSON.toJSONString(result.getData()),DiscoverModel.class);
                // On an empty page startIndex is not advanced, so the next load-more asks for the
                // same page again; a refresh that returns nothing redraws the now-empty list.
                if (ListUtils.isEmpty(discoverModelList)){
                    if (isRefresh) adapter.notifyDataSetChanged();
                    Utils.showToast(DiscoverActivity.this,R.string.str_no_more_data);
                    return;
                }
                discoverModels.addAll(discoverModelList);
                startIndex++;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page at the current startIndex and keeps the existing
                // items.
                getData(startIndex,10,false);
            }
        });
        ptrClassicFrameLayout.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout footer) {
                startIndex = 0;
                getData(startIndex,10,true);
            }
        });
        ptrClassicFrameLayout.setLoadingMinTime(3000L);
    }


    public void onClickBack(){
        finish();
    }
}
