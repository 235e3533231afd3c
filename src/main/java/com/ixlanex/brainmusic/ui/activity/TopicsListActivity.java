/*
 * Shows a paged list of forum topics loaded from the release server, with pull-to-refresh and
 * load-more, under a title bar whose Lottie indicator reflects whether the shared current article
 * is playing. onCreate picks the day or dark theme before inflating and binding. initView styles
 * the bars and starts the first load, and setListener wires refresh to a reset-to-page-0 reload
 * and load-more to the next page. loadList shares page, topicList and isLoadingList with those
 * handlers. The music callbacks drive the indicator, and tapping the indicator opens
 * ArticleInfoActivity for the current article.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
import com.fenroren.commonlib.bean.TopicModel;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.TopicsListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicActivity;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicsListActivity extends MusicActivity {
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LottieAnimationView animPlayState;
    LinearLayout layoutTitleMusicPlaying;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    MyRecyclerView rvTopicsList;
    StressRefreshLayout refreshTopics;
    private TopicsListAdapter adapter;
    /**
     * Read once in onCreate; initView also uses it to pick the status bar mode.
     */
    private boolean darkMode;

    /**
     * Index of the next page to request. It rises only after a non-empty successful page, so a
     * failed or empty response asks for the same page again.
     */
    private int page = 0;
    /**
     * The same list instance is handed to the adapter and is changed in place with clear and
     * addAll, never reassigned, so the adapter keeps showing it.
     */
    private List<TopicModel> topicList = new ArrayList<>();
    /**
     * True from just before a request is sent until one of its callbacks runs; while it is set,
     * loadList returns at once.
     */
    private boolean isLoadingList = false;

    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh gesture during a pending request only closes the refresh header, and the
            // pending request keeps its page.
            if (isLoadingList) {
                refreshTopics.refreshComplete();
                return;
            }
            // Resetting to 0 makes onNext clear the list first. After three pages (page 3, 30
            // items), a refresh replaces them with the first 10.
            page = 0;
            loadList();
        }
    };

    @Override
    protected void handler(int msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout inflates with the chosen
        // attributes; a missing key means day mode.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_topics_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        tvTitleTitle.setText(R.string.str_topic_title);

        // Theme attributes are resolved to color resource ids, so both colors follow the theme
        // picked in onCreate.
        TypedValue backgroundColorValue = new TypedValue();
        final TypedValue textColorValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.color_setting_bg, backgroundColorValue, true);
        theme.resolveAttribute(R.attr.color_setting_text, textColorValue, true);

        // Light-mode status bar is requested only when not in dark mode.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        Utils.setStatusBarColor(this, ContextCompat.getColor(this, backgroundColorValue.resourceId));
        adapter = new TopicsListAdapter(this,topicList);

        // KeyPath ** matches every layer, so the whole animation is tinted with the theme text
        // color; SRC_ATOP keeps each shape's alpha and replaces its color.
        animPlayState.addValueCallback(new KeyPath("**"), LottieProperty.COLOR_FILTER, new SimpleLottieValueCallback<ColorFilter>() {
            @Override
            public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
                return new PorterDuffColorFilter(ContextCompat.getColor(TopicsListActivity.this, textColorValue.resourceId), PorterDuff.Mode.SRC_ATOP);
            }
        });
        rvTopicsList.setLayoutManager(new LinearLayoutManager(this));
        rvTopicsList.setAdapter(adapter);
        // First load, with page still 0.
        loadList();
    }

    /**
     * Sends one request for a page of topics, passing the current page and a fixed size of 10 in
     * the parameter map and a ver header of 1.
     */
    private void loadList() {
        if(isLoadingList){
            return;
        }

        String url = FenroRenConfig.getReleaseServer(this) + "forum/topic";

        Map<String,String> postMap = new HashMap<>();
        Map<String,String> headerMap = new HashMap<>();
        headerMap.put("ver","1");

        postMap.put("p",String.valueOf(page));
        postMap.put("c","10");
        // Set before the call so refresh or load-more fired while it is pending does nothing.
        isLoadingList = true;
        HttpUtils.getByMap(this, url, postMap,headerMap, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                isLoadingList = false;
            }

            @Override
            public void onError(Throwable e) {
                // On failure the header closes and the flag clears, so the next gesture retries
                // the same page.
                super.onError(e);
                refreshTopics.refreshComplete();
                isLoadingList = false;
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                // The flag and header are reset before any check, so each early return below still
                // leaves the screen ready for another request.
                isLoadingList = false;
                refreshTopics.refreshComplete();
                if(jsonResult.getStatus() != 1){
                    return;
                }

                // The payload is serialized back to JSON text and parsed as a TopicModel array,
                // turning whatever object the result holds into typed models.
                String jsonText = JSON.toJSONString(jsonResult.getData());
                List<TopicModel> list = JSON.parseArray(jsonText, TopicModel.class);
                // An empty page shows a no-more-data toast and leaves page and topicList as they
                // were; on a refresh the old list stays on screen.
                if (ListUtils.isEmpty(list)) {
                    Utils.showToast(TopicsListActivity.this, R.string.str_no_more_data);
                    return;
                }
                // Page 0 replaces the list and later pages append. With page 2, ten topics are
                // added after the first 20 and page becomes 3.
                if (page == 0) {
                    topicList.clear();
                }
                topicList.addAll(list);
                page++;
                // A full notify covers both the replace and the append case.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh restarts from page 0, while load-more requests the page stored in page.
        refreshTopics.setPtrHandler(refreshHandler);
        refreshTopics.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Download and progress events do not change this screen.
     */
    @Override
    public void onDownloadState(List<DownloadState> downloadStates) {

    }

    @Override
    public void onProgressChange(MusicPlayProgress musicPlayProgress) {

    }

    /**
     * True while the playing state matches the stored current article, false otherwise.
     */
    private boolean isNeedAnimationRun = false;

    @Override
    public void onMusicChange(PlayStateCurrent playStateCurrent) {
        // Only func types 2 and 5 keep the playing-article indicator
        if (playStateCurrent == null || (playStateCurrent.getFuncType() != 2 && playStateCurrent.getFuncType() != 5)) {
            // This clears the application-wide current article, not only this screen's indicator.
            BaseApplicationLike.getInstance().currentArticle = null;
            animPlayState.cancelAnimation();
            animPlayState.setVisibility(View.INVISIBLE);
            return;
        } else if (BaseApplicationLike.getInstance().currentArticle == null) {
            animPlayState.setVisibility(View.INVISIBLE);
        } else {
            animPlayState.setVisibility(View.VISIBLE);
        }

        // The stored article is compared with the three track ids, volumes and play flags of the
        // new state; only a match runs the animation.
        boolean isSamePlayingArticle = FenroRenUtils.isSamePlayingArticle(BaseApplicationLike.getInstance().currentArticle,
                playStateCurrent.getId1(),
                playStateCurrent.getId2(),
                playStateCurrent.getId3(),
                playStateCurrent.getVolume1(),
                playStateCurrent.getVolume2(),
                playStateCurrent.getVolume3(),
                playStateCurrent.isPlay1(),
                playStateCurrent.isPlay2(),
                playStateCurrent.isPlay3());

        if (isSamePlayingArticle) {
            isNeedAnimationRun = true;
            // Cancelling before playAnimation restarts the animation from its start on each
            // matching change.
            animPlayState.cancelAnimation();
            animPlayState.playAnimation();
        } else {
            isNeedAnimationRun = false;
            animPlayState.cancelAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onClickBack() {
        finish();
    }

    public void onClickPlayState() {
        // With no current article, a tap on the indicator does nothing.
        if (BaseApplicationLike.getInstance().currentArticle == null) {
            return;
        }
        // The article is copied through JSON into an ArticleListBeanWithOutRealm, a new object
        // that the Bundle stores as Serializable for ArticleInfoActivity.
        ArticleListBeanWithOutRealm playingArticle = JSON.parseObject(JSON.toJSONString(BaseApplicationLike.getInstance().currentArticle), ArticleListBeanWithOutRealm.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ArticleListBean", playingArticle);
        startActivity(new Intent(this, ArticleInfoActivity.class)
                .putExtras(bundle));
    }
}
