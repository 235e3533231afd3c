/*
 * Shows a paged list of sleep radio broadcasts fetched from the release server and marks the entry
 * that is currently playing. onCreate picks the dark or day theme from a stored flag before
 * inflating the layout and binding views. initView builds the adapter around the shared list and
 * requests the first page. Load-more calls getList again with the current page, while
 * pull-to-refresh first resets the page and the list. Each successful non-empty response is
 * appended to the list and advances the page, and the playback callbacks push the playing state
 * and progress into the adapter.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.priteza.fenroren.library.view.FlingBackRelativeLayout;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.priteza.libmusic.model.DownloadState;
import com.priteza.libmusic.model.MusicPlayProgress;
import com.priteza.libmusic.model.PlayStateCurrent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.RadioListAdapter;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MusicActivity;
import com.ixlanex.brainmusic.model.GetRadioListModel;
import com.ixlanex.brainmusic.model.RadioListModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepRadioListActivity extends MusicActivity {

    StressRefreshLayout layoutRefresh;
    TextView tvTitleBackText;
    IconTextView tvSelectMusicNext;
    TextView tvTitleTitle;
    RelativeLayout layoutGeneralTitleBg;
    MyRecyclerView rvRadioList;
    FlingBackRelativeLayout root;

    private RadioListAdapter adapter;
    private PlayStateCurrent stateCurrent;

    /**
     * The next page number to request. It starts at 0, rises by one only after a page that
     * returned items, and goes back to 0 on refresh.
     */
    private int page = 0;
    /**
     * The adapter receives this same instance, so the list is changed in place with addAll and
     * clear, each followed by notifyDataSetChanged, and never replaced.
     */
    private List<RadioListModel> list = new ArrayList<>();
    private boolean darkMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setTheme runs before setContentView so the inflated layout uses the chosen theme.
        // darkMode is kept for the status bar call in initView.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme_Day);
        }

        setContentView(R.layout.activity_sleep_radio_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onMusicChange(PlayStateCurrent current) {
        // Only a state whose func type is 25 counts as playback for this list. Any other state,
        // including null, clears stateCurrent and sets the playing id to -1.
        if(current != null && current.getFuncType() == 25){
            stateCurrent = current;
            adapter.setPlay(current.isPlay1());
            adapter.setPlayingId(current.getId1());
        }else {
            stateCurrent = null;
            adapter.setPlay(false);
            adapter.setPlayingId(-1);
        }
    }

    @Override
    public void onProgressChange(MusicPlayProgress progress) {
        // A null progress leaves the adapter's playing time unchanged.
        if(progress != null){
            adapter.setPlayingTime(progress.getProgress(),progress.getDuration());
        }

    }

    @Override
    public void onDownloadState(List<DownloadState> list) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // Passes !darkMode, so light status bar mode is requested only under the day theme.
        StatusBarUtils.statusBarLightMode(this,!darkMode);
        StatusBarUtil.setTranslucent(this,0);

        tvTitleTitle.setText(R.string.str_sleep_radio);
        adapter = new RadioListAdapter(this, list);
        rvRadioList.setAdapter(adapter);
        rvRadioList.setLayoutManager(new LinearLayoutManager(this));

        tvSelectMusicNext.setTextColor(Color.parseColor("#E3636D"));

        getList();
    }

    private void getList() {
        // Sends a GET with p set to the current page and header ver=1. For example, after two
        // non-empty pages, page is 2, so p is "2".
        String url = FenroRenConfig.getReleaseServer(SleepRadioListActivity.this) + "broadcast";

        Map<String, String> params = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        params.put("p", String.valueOf(page));
        headers.put("ver", "1");

        HttpUtils.getByMap(SleepRadioListActivity.this, url, params, headers, new JsonResultSubscriber(SleepRadioListActivity.this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The refresh is ended on failure as well as on success.
                layoutRefresh.refreshComplete();
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                layoutRefresh.refreshComplete();
                int status = jsonResult.getStatus();
                // Any status other than 1 leaves the list and page untouched and only redraws.
                if (1 != status) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The data object is turned back into JSON text and parsed as
                    // GetRadioListModel. A null model returns without a redraw.
                    GetRadioListModel model = JSON.parseObject(JSON.toJSONString(jsonResult.getData()), GetRadioListModel.class);
                    if (null == model) return;
                    List<RadioListModel> tempList = model.getBroadcast_list();
                    // An empty page shows the no-more-data toast and does not advance page, so the
                    // next load-more asks for the same page again.
                    if (ListUtils.isEmpty(tempList)) {
                        Utils.showToast(SleepRadioListActivity.this, R.string.str_no_more_data);
                        adapter.notifyDataSetChanged();
                    } else {
                        // The page advances only together with appending items, so page always
                        // equals the number of non-empty pages loaded since the last reset.
                        page++;
                        list.addAll(tempList);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Flinging back from the edge closes the screen, just as the back button does.
        root.setFlingEdgeListener(new FlingBackRelativeLayout.FlingBackListener() {
            @Override
            public void onFling() {
                finish();
            }
        });

        layoutRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList();
            }
        });

        // Load-more continues paging from the current page, while this handler restarts from page
        // 0.
        layoutRefresh.setPtrHandler(refreshHandler);
    }

    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Page and list are reset and the adapter is notified before the request, so the old
            // rows disappear at once and the reply's items are appended to an empty list as page
            // 0.
            page = 0;
            list.clear();
            adapter.notifyDataSetChanged();
            getList();
        }
    };

    /**
     * Opens WebViewActivity with a fixed page address passed in the "webViewUrl" extra.
     */
    public void onClickContribute(){
        startActivity(new Intent(SleepRadioListActivity.this,WebViewActivity.class)
                .putExtra("webViewUrl","https://mp.weixin.qq.com/s/gCWMZJSwQtS-w6hlY5jdfA"));
    }

    public void onClickBack() {
        finish();
    }

    @Override
    protected void handler(int action) {}
}
