/*
 * Hosts a playlist list and a playlist detail in two recycler views, with a presenter chosen from
 * the Intent "type" extra driving which one is shown. The activity implements PlayListDetailView,
 * so the presenter calls back into its setters to change titles, visibility, data, refresh state
 * and the complete button. Taps on the list adapter, the detail adapter, back and close are
 * forwarded to the presenter. The complete button returns the selected media as JSON with
 * RESULT_OK, taken from the list adapter in mode 10011 and from the detail adapter otherwise.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;
import com.fenroren.commonlib.view.IconTextView;
import com.fenroren.commonlib.view.RoundCornerRelativeLayout;
import com.jaeger.library.StatusBarUtil;
import com.priteza.fenroren.library.utils.StatusBarUtils;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.playlistdetail.DetailPlayListAdapter;
import com.ixlanex.brainmusic.adapter.playlistdetail.ListPlayListAdapter;
import com.ixlanex.brainmusic.presenter.playlistdetail.BaseTypePresenter;
import com.ixlanex.brainmusic.presenter.playlistdetail.MyCreatedTypePresenter;
import com.ixlanex.brainmusic.presenter.playlistdetail.MyOfficialTypePresenter;
import com.ixlanex.brainmusic.presenter.playlistdetail.PlayListDetailView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 清单列表与清单详情
 */

public class PlayListListAndDetailActivity extends BaseActivity implements PlayListDetailView {

    @Bind(R.id.tv_title)
    TextView mTitleTextView;
    @Bind(R.id.tv_close)
    TextView mCloseTextView;
    @Bind(R.id.itv_back)
    IconTextView mBackIconTextView;
    @Bind(R.id.rv_list)
    RecyclerView mListRecyclerView;
    @Bind(R.id.rv_detail)
    RecyclerView mDetailRecyclerView;
    @Bind(R.id.srl)
    StressRefreshLayout mSmartRefreshLayout;
    @Bind(R.id.rl_empty)
    RelativeLayout mEmptyRelativeLayout;
    @Bind(R.id.ll_complete)
    View completeView;
    @Bind(R.id.tv_complete)
    TextView completeTextView;
    @Bind(R.id.rcrl_select_complete)
    RoundCornerRelativeLayout completeRoundCornerRelativeLayout;

    private ListPlayListAdapter listPlayListAdapter;
    private DetailPlayListAdapter detailPlayListAdapter;
    /**
     * Set at the end of onCreate; the click handlers and back press call it without a null check,
     * so they rely on onCreate having finished.
     */
    private BaseTypePresenter mBaseTypePresenter;


    @OnClick(R.id.itv_back)
    void goBack() {
        mBaseTypePresenter.goBack();
    }

    @OnClick(R.id.tv_close)
    void goClose() {
        mBaseTypePresenter.goClose();
    }

    @OnClick(R.id.ll_complete)
    void complete() {
        // An alpha below 1 marks the button as not ready (onSelect sets 0.4), so such taps are
        // ignored.
        if (completeView.getAlpha() != 1) {
            return;
        }
        // Mode 10011 takes the selection from the list adapter; any other mode takes it from the
        // detail adapter.
        if (mBaseTypePresenter.getMode() == 10011) {
            Intent intent = new Intent();
            intent.putExtra("select.music.json", listPlayListAdapter.getSelectCoMediaItemJson());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            Intent intent = new Intent();
            intent.putExtra("select.music.json", detailPlayListAdapter.getSelectCoMediaItemJson());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtils.statusBarLightMode(this, !DarkThemeUtils.isDark());

        // Selection mode comes from the "music.mode" extra, 101 when absent.
        listPlayListAdapter = new ListPlayListAdapter(getIntent().getIntExtra("music.mode", 101));
        listPlayListAdapter.setOnItemClickListener(new ListPlayListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int parentPosition, int childPosition, String key) {
                // The title shows the tapped key before the presenter opens that playlist's
                // detail.
                mTitleTextView.setText(key);
                mBaseTypePresenter.goDetail(parentPosition, childPosition);
            }

            @Override
            public void onSelect(boolean readyComplete) {
                // Full opacity enables the complete button and 0.4 disables it, matching the check
                // in complete().
                setCompleteViewAlpha(readyComplete ? 1f : 0.4f);
            }
        });
        mListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mListRecyclerView.setAdapter(listPlayListAdapter);

        detailPlayListAdapter = new DetailPlayListAdapter();
        mDetailRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDetailRecyclerView.setAdapter(detailPlayListAdapter);

        // The refresh handler loads nothing and ends at once, so startLoading's autoRefresh only
        // shows the indicator briefly.
        mSmartRefreshLayout.setOnRefreshListener(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        // Detail selections go straight to the presenter, which holds the selection logic.
        detailPlayListAdapter.setSelectCallBack((parentType, position)
                -> mBaseTypePresenter.onSelect(parentType, position));

        // Pull-to-refresh starts off; the presenter can turn it on through setEnableRefresh.
        mSmartRefreshLayout.setEnableRefresh(false);

        // The complete button stays hidden until the presenter calls setCompleteViewVisibility.
        completeView.setVisibility(View.GONE);

        // The presenter is built last so the adapters and listeners it reaches through the view
        // callbacks already exist.
        mBaseTypePresenter = initBaseTypePresenter(getIntent());
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_playlist_detail;
    }

    private BaseTypePresenter initBaseTypePresenter(Intent intent) {
       // A "type" of 1, or no extra at all, selects the official presenter; any other value
       // selects the created-playlist presenter.
       if (intent.getIntExtra("type", 1) == 1) {
           return new MyOfficialTypePresenter(getIntent(), this, this, this);
       } else {
           return new MyCreatedTypePresenter(getIntent(), this, this, this);
       }
    }

    @Override
    public void setTitleTxt(String key) {
        mTitleTextView.setText(key);
    }

    @Override
    public void setCloseVisibility(int visibility) {
        mCloseTextView.setVisibility(visibility);
    }

    @Override
    public void startLoading() {
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Ends the load-more indicator only.
     */
    @Override
    public void finishLoading() {
        mSmartRefreshLayout.finishLoadMore();
    }

    @Override
    public void setEnableRefresh(boolean enableRefresh) {
        mSmartRefreshLayout.setEnableRefresh(enableRefresh);
    }

    @Override
    public void setListRecyclerViewVisibility(int visibility) {
        mListRecyclerView.setVisibility(visibility);
    }

    @Override
    public void setDetailRecyclerViewVisibility(int visibility) {
        mDetailRecyclerView.setVisibility(visibility);
    }

    @Override
    public void setListData(List<BaseTypePresenter.ListBean> listBeans) {
        listPlayListAdapter.setData(listBeans);
    }

    @Override
    public void setDetailListData(List<MixPlayListModel> detailDataBeans) {
        detailPlayListAdapter.setData(detailDataBeans);
    }

    @Override
    public void setCompleteViewVisibility(int visibility) {
        completeView.setVisibility(visibility);
    }

    @Override
    public void setEmptyViewVisibility(int visibility) {
        mEmptyRelativeLayout.setVisibility(visibility);
    }

    @Override
    public void setCompleteViewAlpha(float alpha) {
        completeView.setAlpha(alpha);
    }

    @Override
    public void setDetailPlayListAdapterSelectMode(int mode) {
        detailPlayListAdapter.setSelectMode(mode);
    }

    @Override
    public void setCompleteRoundCornerRelativeLayoutColor(int color) {
        completeRoundCornerRelativeLayout.setBgColor(color);
    }

    @Override
    public void setButtonText(String resultText) {
        completeTextView.setText(resultText);
    }

    /**
     * The JSON comes from the detail adapter's current data.
     */
    @Override
    public String getListJson() {
        return detailPlayListAdapter.getListJson();
    }

    /**
     * The default finishing behaviour is not called here, so leaving the screen by the back key
     * depends on the presenter.
     */
    @Override
    public void onBackPressed() {
        mBaseTypePresenter.goBack();
    }
}
