/*
 * Shows a paged list of forum topics fetched from the server and returns the checked one to the
 * caller as "topic.info". onCreate applies the stored theme, binds the views and registers with
 * the Otto bus. initView disables pull-to-refresh and loads the first page. Load-more then fetches
 * further pages, each non-empty page being appended and advancing the page counter. On commit, the
 * adapter's check id is matched against the loaded topics to build the result.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.TopicModel;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ArticleSelectTopicsAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleSelectTopicsActivity extends BaseHandlerActivity {

    TextView tvTitleBackText;
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    TextView tvSelectMusicNext;
    RelativeLayout layoutGeneralTitleBg;
    MyRecyclerView rvArticleSelectMusic;
    StressRefreshLayout refreshLayout;

    /**
     * Zero-based index of the next page to request; it advances only after a non-empty page, so
     * after two full pages it is 2.
     */
    private int page = 0;
    private List<TopicModel> topicList = new ArrayList<>();
    private boolean darkMode;
    private ArticleSelectTopicsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_article_topics_select);
        // Binding happens right after setContentView so the fields are set before initView uses
        // them.
        ButterKnife.bind(this);
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void initView() {
        // Only load-more stays enabled, so page is never reset to 0 by a pull.
        refreshLayout.setEnableRefresh(false);
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        tvSelectMusicNext.setText(R.string.str_button_commit);
        adapter = new ArticleSelectTopicsAdapter(this, topicList);
        rvArticleSelectMusic.setLayoutManager(new LinearLayoutManager(this));
        rvArticleSelectMusic.setAdapter(adapter);
        loadList();
    }

    private void loadList() {
        String url = FenroRenConfig.getReleaseServer(this) + "forum/topic";
        Map<String, String> params = new HashMap<>();
        Map<String, String> heads = new HashMap<>();
        // The query sends the current page and the fixed value 15, plus a "ver" header of 1.
        heads.put("ver", "1");
        params.put("p", String.valueOf(page));
        params.put("c", "15");
        HttpUtils.getByMap(this, url, params, heads, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The spinner is stopped on error as well as on every response, so a failed load
                // does not leave it running.
                refreshLayout.refreshComplete();
            }

            @Override
            public void onNext(JsonResult result) {
                super.onNext(result);
                refreshLayout.refreshComplete();
                // A status other than 1 adds nothing and leaves page unchanged, so the next
                // load-more asks for the same page again.
                if (result.getStatus() != 1) {
                    return;
                }
                // The untyped data is written back to JSON and re-parsed so it can be read as a
                // list of TopicModel.
                List<TopicModel> models = JSON.parseArray(JSON.toJSONString(result.getData()), TopicModel.class);
                // An empty page only shows the toast; page is not advanced.
                if (ListUtils.isEmpty(models)) {
                    Utils.showToast(ArticleSelectTopicsActivity.this, R.string.str_no_more_data);
                } else {
                    // The first page replaces whatever the list held, and later pages append.
                    if (page == 0) {
                        topicList.clear();
                    }
                    topicList.addAll(models);
                    page++;
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }
        });
    }

    @Override
    protected void handler(int tag) {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title_back:
                finish();
                break;
            case R.id.tv_select_music_next:
                // With no topics loaded, the screen closes without calling setResult, so the
                // caller gets the default cancelled result.
                if (ListUtils.isEmpty(topicList)) {
                    finish();
                    return;
                }
                // The first topic whose id equals the adapter's check id is returned in the result
                // bundle.
                for (TopicModel item : topicList) {
                    if (adapter.getCheckId() == item.getTopic_id()) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("topic.info", item);
                        setResult(RESULT_OK, new Intent().putExtras(bundle));
                        finish();
                        return;
                    }
                }
                // No topic matched the check id: the caller still gets RESULT_OK, but with no
                // "topic.info" extra.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
        }
    }
}
