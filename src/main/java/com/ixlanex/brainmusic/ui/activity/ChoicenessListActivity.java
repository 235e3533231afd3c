/*
 * Shows a paged list of editor-choice items fetched from the release server, with pull-to-refresh,
 * load-more and a title-bar icon that follows music playback. onCreate picks the day or dark theme
 * from a stored flag, inflates the layout and binds the views. initView creates the adapter over
 * the shared list and requests the first page. Refresh and load-more both go through loadList,
 * which the isLoadingList flag limits to one request at a time. page counts the pages already
 * loaded and is reset to 0 by refresh. Tapping the play-state icon opens the detail screen for the
 * current article.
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

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.ArticleListBeanWithOutRealm;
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
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.ChoicenessListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicActivity;
import com.ixlanex.brainmusic.model.ChoicenessListModel;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :編輯推薦列表
 */
public class ChoicenessListActivity extends MusicActivity {
    /**
     * ChoicenessListActivity$$ViewBinder in this package fills and clears these fields, so they
     * must not be private.
     */
    LinearLayout tvTitleBack;
    TextView tvTitleTitle;
    LottieAnimationView animPlayState;
    LinearLayout layoutTitleMusicPlaying;
    LinearLayout layoutMore;
    RelativeLayout layoutGeneralTitleBg;
    MyRecyclerView rvChoicenessList;
    StressRefreshLayout refreshChoiceness;

    /**
     * The adapter holds this same list instance, so it is cleared and appended in place rather
     * than replaced.
     */
    private List<ChoicenessListModel> list = new ArrayList<>();
    /**
     * Zero-based index of the next page to request; it only advances when a non-empty page
     * arrives. For example, after two pages have loaded, page is 2, so the next load asks for p=2
     * with c=10.
     */
    private int page = 0;
    private boolean darkMode;

    private ChoicenessListAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so the inflated layout takes the attributes of the
        // chosen theme.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }
        setContentView(R.layout.activity_choiceness_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Dark status-bar icons are used in the day theme; light-mode status bar is turned off in
        // the dark theme.
        StatusBarUtils.statusBarLightMode(this, !darkMode);
        StatusBarUtil.setTranslucent(this, 0);
        tvTitleTitle.setText(R.string.str_choiceness_list);
        adapter = new ChoicenessListAdapter(this, list);
        rvChoicenessList.setAdapter(adapter);
        rvChoicenessList.setLayoutManager(new LinearLayoutManager(this));

        // page is still 0 here, so this fetches the first page.
        loadList();
    }

    @Override
    protected void setListener() {
        // Pull-to-refresh resets to the first page. Load-more requests whatever page index is
        // current.
        refreshChoiceness.setPtrHandler(refreshHandler);
        refreshChoiceness.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadList();
            }
        });
    }

    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // A refresh that arrives while a request is running is ignored and does not reset
            // page, so the running request's page counting is not disturbed.
            if (isLoadingList) {
                return;
            }
            page = 0;
            loadList();
        }
    };

    /**
     * Set just before the request is sent and cleared in onCompleted or onError. While it is true,
     * both loadList and the refresh handler return at once.
     */
    private boolean isLoadingList = false;

    private void loadList() {
        if (isLoadingList) {
            return;
        }
        String url = FenroRenConfig.getReleaseServer(this) + "forum/editor/choice";
        Map<String, String> params = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // p is the page index and c is the page size of 10 items.
        params.put("p", String.valueOf(page));
        params.put("c", "10");
        header.put("ver", "1");
        // Any exception while reading the member token is printed and swallowed. The request still
        // goes out, only without a token header.
        try {
            header.put("token", BaseApplicationLike.getInstance().getMember().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
        isLoadingList = true;
        HttpUtils.getByMap(this, url, params, header, new JsonResultSubscriber(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The guard is cleared on both the completion path and the error path, so
                // whichever way the request ends, the next load is allowed.
                isLoadingList = false;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshChoiceness.refreshComplete();
                isLoadingList = false;
            }

            @Override
            public void onNext(JsonResult o) {
                super.onNext(o);
                // The refresh indicator is stopped before the status check, so it also stops when
                // the status is not 1.
                refreshChoiceness.refreshComplete();
                // A status other than 1 leaves both the list and page unchanged.
                if (o.getStatus() != 1) return;
                // getData is untyped, so it is serialized back to JSON and parsed into a typed
                // list.
                List<ChoicenessListModel> listModels = JSON.parseArray(JSON.toJSONString(o.getData()), ChoicenessListModel.class);
                // An empty or null page only shows a toast. page does not advance, so the next
                // load-more asks for the same page again.
                if (!ListUtils.isEmpty(listModels)) {
                    // Clearing only when the first page arrives keeps the old items visible during
                    // a refresh until the new data replaces them.
                    if (page == 0) {
                        list.clear();
                    }
                    list.addAll(listModels);
                    page++;
                    adapter.notifyDataSetChanged();
                } else {
                    Utils.showToast(ChoicenessListActivity.this, R.string.str_no_more_data);
                }
            }
        });
    }

    @Override
    protected void handler(int msgWhat) {
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * This screen does not use progress and download updates.
     */
    @Override
    public void onProgressChange(MusicPlayProgress musicPlayProgress) {
    }

    @Override
    public void onDownloadState(List<DownloadState> downloadStates) {
    }

    private boolean isNeedAnimationRun = false;

    @Override
    public void onMusicChange(PlayStateCurrent playStateCurrent) {
        // Only playback of func type 2 or 5 concerns this screen. For null or any other type, the
        // shared current article is cleared and the icon is hidden.
        if (playStateCurrent == null || (playStateCurrent.getFuncType() != 2 && playStateCurrent.getFuncType() != 5))
        {
            BaseApplicationLike.getInstance().currentArticle = null;
            animPlayState.setVisibility(View.INVISIBLE);
            return;
        }
        // The icon is visible only while a current article is set.
        if (BaseApplicationLike.getInstance().currentArticle == null) {
            animPlayState.setVisibility(View.INVISIBLE);
        } else {
            animPlayState.setVisibility(View.VISIBLE);
        }
        // The animation runs only when the current playback matches the current article across all
        // three channels' ids, volumes and play flags.
        isNeedAnimationRun = FenroRenUtils.isSamePlayingArticle(BaseApplicationLike.getInstance().currentArticle, playStateCurrent.getId1(), playStateCurrent.getId2(), playStateCurrent.getId3(),
                playStateCurrent.getVolume1(), playStateCurrent.getVolume2(), playStateCurrent.getVolume3(),
                playStateCurrent.isPlay1(), playStateCurrent.isPlay2(), playStateCurrent.isPlay3());
        if (isNeedAnimationRun) {
            // The animation is cancelled first so a repeated playing state stops the current run
            // before starting it again.
            animPlayState.cancelAnimation();
            animPlayState.playAnimation();
        } else {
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
        // Without a current article, tapping the icon does nothing.
        if (BaseApplicationLike.getInstance().currentArticle == null)
            return;
        // A JSON round trip turns the current article into an ArticleListBeanWithOutRealm, a type
        // that can be put into the Bundle as Serializable.
        ArticleListBeanWithOutRealm bean = JSON.parseObject(JSON.toJSONString(BaseApplicationLike.getInstance().currentArticle), ArticleListBeanWithOutRealm.class);
        Bundle data = new Bundle();
        data.putSerializable("ArticleListBean", bean);
        startActivity(new Intent(this, ArticleInfoActivity.class).putExtras(data));
    }
}
