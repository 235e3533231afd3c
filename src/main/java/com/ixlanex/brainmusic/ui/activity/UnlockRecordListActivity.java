/*
 * Shows the user's unlock orders as a paged list with pull-to-refresh and load-more, along the
 * same lines as the recharge history screen. onCreate applies the saved theme and binds the views,
 * and initView attaches the adapter to the shared list and requests the first page. loadList asks
 * for page `page`, and a successful reply adds its items, advances `page` and updates the empty
 * view. A refresh clears the list, resets `page` and bumps loadGeneration, so onNext drops the
 * data of any reply sent before the refresh.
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
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.UnlockRecordAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.OrderUnlockList;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnlockRecordListActivity extends BaseHandlerActivity {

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

    private UnlockRecordAdapter adapter;
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is read from the saved preference and must be applied before setContentView
        // inflates the layout.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_unlock_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void handler(int what) {

    }

    @OnClick(R.id.tv_title_back)
    public void onClickBack() {
        finish();
    }

    /**
     * The adapter works on this same list instance, so each clear or addAll is followed by
     * notifyDataSetChanged.
     */
    private List<OrderUnlockList> list = new ArrayList<>();
    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
            list.clear();
            adapter.notifyDataSetChanged();
            page = 0;
            // The generation is raised before loadList, so the new request captures the new value.
            // Example: a page-1 request sent under generation 0 replies after a refresh moved it
            // to 1; since 0 != 1 its rows are not added to the cleared list.
            loadGeneration++;
            loadList();
        }
    };
    /**
     * This is the next page to request; it only rises after a non-empty page.
     */
    private int page = 0;
    // Bumped on each refresh so replies to requests sent before it are ignored.
    private int loadGeneration = 0;

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        adapter = new UnlockRecordAdapter(this, list);
        rvOrderList.setAdapter(adapter);
        rvOrderList.setLayoutManager(new LinearLayoutManager(UnlockRecordListActivity.this));
        loadList();
        tvTitleTitle.setText(R.string.str_unlock_order_list_title);
        tvEmptyText.setText(R.string.str_record_empty);
    }

    @Override
    protected void setListener() {
        rvOrderList.setOnLoadMoreListener(new MyRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Unlike the recharge screen, load-more has no in-flight check here, so every
                // trigger sends a request for the current page.
                loadList();
            }
        });
        refreshOrderList.setPtrHandler(refreshHandler);
    }

    private void loadList() {
        String url = FenroRenConfig.getReleaseServer(this) + "func/order";
        Map<String, String> content = new HashMap<String, String>();
        Map<String, String> header = new HashMap<String, String>();
        content.put("p", String.valueOf(page));
        // The generation is captured at send time so onNext can tell whether a refresh has
        // happened since.
        final int generation = loadGeneration;
        header.put("ver", "1");
        HttpUtils.getByMap(this, url, content, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failure always ends the pull-to-refresh indicator and leaves the list and page
                // as they were.
                refreshOrderList.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // The indicator is cleared before the generation check, so even a stale reply
                // stops the spinner.
                refreshOrderList.refreshComplete();
                if (generation != loadGeneration) {
                    return;
                }
                // Data is used only when status is 1; other statuses change nothing but the
                // indicator.
                if (jsonResult.getStatus() == 1) {
                    List<OrderUnlockList> tempList = JSON.parseArray((JSON.toJSONString(jsonResult.getData())), OrderUnlockList.class);
                    // An empty page shows the empty view only if the list is still empty, so
                    // reaching the end of a non-empty history keeps the rows on screen.
                    if (ListUtils.isEmpty(tempList)) {
                        if (ListUtils.isEmpty(list)) {
                            layoutEmpty.setVisibility(View.VISIBLE);
                        }
                    } else {
                        list.addAll(tempList);
                        layoutEmpty.setVisibility(View.GONE);
                        // page advances only on a non-empty page, so the next load-more asks for
                        // the same page again after an empty one.
                        page++;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
