/*
 * Shows a two-column grid of recommended music categories loaded page by page, with
 * pull-to-refresh and load-more driving the requests. A refresh clears the list and bumps a
 * request counter. On the first refresh it also waits for the brain music list to initialise
 * before loading. The fragment binds a music service and, once connected, polls it every half
 * second to push volume, playing ids and play state for indices 1 to 3 into the adapter. Event-bus
 * events trigger reloads, an adapter refresh, a delayed first auto-refresh, or re-colouring of the
 * visible rows.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.priteza.fenroren.library.base.FenroRenConfig;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.service.AIDL_MUSIC2;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.priteza.fenroren.library.utils.ListUtils;
import com.priteza.fenroren.library.utils.ScreenUtils;
import com.priteza.fenroren.library.utils.Utils;
import com.priteza.fenroren.library.view.IconTextView;
import com.priteza.fenroren.library.view.MyRecyclerView;
import com.priteza.fenroren.library.view.RoundCornerRelativeLayout;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.HomeRecommendListAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.HomeRecommendModel;
import com.ixlanex.brainmusic.model.RecommendItemModel;
import com.ixlanex.brainmusic.service.MusicPlusBrainService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class HomeRecommendFragment extends BaseHandlerFragment {
    @Bind(R.id.rv_recommend_list)
    MyRecyclerView rvRecommendList;
    @Bind(R.id.refresh_layout)
    StressRefreshLayout refreshLayout;
    @Bind(R.id.layout_root)
    RelativeLayout layoutRoot;

    private boolean darkMode;
    /**
     * Makes the delayed auto-refresh run once: only the first "MainVoiceTypeSelect1" event whose
     * delay finds the view alive starts it.
     */
    private boolean hasInit = false;
    /**
     * Set before initBrainList finishes, so a second refresh during initialisation goes straight
     * to loadList.
     */
    boolean hasInitBrainMusic = false;

    public static HomeRecommendFragment newInstance() {
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        return fragment;
    }

    /**
     * Zero-based page number sent as "p"; it advances only after a non-empty successful response
     * and is reset to 0 on every reload.
     */
    private int page = 0;
    private List<RecommendItemModel> itemList = new ArrayList<>();
    private HomeRecommendListAdapter adapter;
    private boolean isLoading = false;
    /**
     * Generation counter: loadList captures it and callbacks whose captured id differs are
     * dropped. For example, a request starts with id 3, a refresh makes it 4, and the old response
     * returns without touching itemList.
     */
    private int requestId = 0;

    @Override
    protected void handler(int msg) {
    }

    @Subscribe
    public void subDarkMode(DarkMode darkModeEvent) {
        darkMode = darkModeEvent.isDarkMode();
        // Re-colours only the rows already on screen.
        toggleThemeSetting();
    }

    @Subscribe
    public void subString(String event) {
        switch (event) {
            case "loginSuccess":
            case "signOut":
            case "reloadHomeMainList":
            case "reloadSleepPrepareList":
                // Unlike a pull-to-refresh this does not bump requestId, so a request already in
                // flight is not cancelled: loadList returns early and that response is appended to
                // the cleared list.
                itemList.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                loadList();
                break;
            case "recommendAdapterNotifyDataSetChanged":
                if (adapter != null) {
                    adapter.notifyDataSetChanged2();
                }
                break;
            case "MainVoiceTypeSelect1":
                // Waits 1000 ms, then starts the first refresh only if the view and context still
                // exist.
                Utils.delayLoad(1000L, new Observer<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (getView() == null || getContext() == null || hasInit) {
                            return;
                        }
                        hasInit = true;
                        refreshLayout.autoRefresh();
                    }
                });
                break;
        }

    }

    /**
     * Resolves five theme attributes of the activity's current theme to resource ids. It then
     * applies them to the root and to each child row's views.
     */
    private void toggleThemeSetting() {
        TypedValue layout_bg = new TypedValue();
        TypedValue layout_bg2 = new TypedValue();
        TypedValue colorTextSecondary = new TypedValue();
        TypedValue colorBaikeText = new TypedValue();
        TypedValue homeMoreBg = new TypedValue();
        Resources.Theme theme = getActivity().getTheme();
        theme.resolveAttribute(R.attr.home_more_bg, homeMoreBg, true);
        theme.resolveAttribute(R.attr.color_radio_via_text, colorBaikeText, true);
        theme.resolveAttribute(R.attr.article_list_top_color2, layout_bg, true);
        theme.resolveAttribute(R.attr.article_list_top_color, layout_bg2, true);
        theme.resolveAttribute(R.attr.textSecondary, colorTextSecondary, true);
        layoutRoot.setBackgroundResource(layout_bg.resourceId);
        // getChildCount covers only child views currently attached, not every adapter item.
        int childRecommendCount = rvRecommendList.getChildCount();
        for (int i = 0; i < childRecommendCount; i++) {
            ViewGroup viewGroup;
            try {
                // A child that is not a ViewGroup throws ClassCastException here and is skipped.
                viewGroup = ((ViewGroup) (rvRecommendList.getChildAt(i)));

            } catch (Exception e) {
                continue;
            }
            // Each view is set in its own try, so a row lacking one of these ids only skips that
            // view. In that case findViewById gives null and the call throws; a view of another
            // type gives a ClassCastException.
            try {
                LinearLayout layout_root1 = (LinearLayout) viewGroup.findViewById(R.id.layout_root);
                layout_root1.setBackgroundResource(layout_bg2.resourceId);
            } catch (Exception e) {

            }
            try {
                TextView tv_recommend_title = (TextView) viewGroup.findViewById(R.id.tv_recommend_title);
                tv_recommend_title.setTextColor(ContextCompat.getColor(getContext(), colorTextSecondary.resourceId));
            } catch (Exception e) {

            }
            try {
                RoundCornerRelativeLayout layout_article_more = (RoundCornerRelativeLayout) viewGroup.findViewById(R.id.layout_article_more);
                layout_article_more.setBgColorRes(homeMoreBg.resourceId);
            } catch (Exception e) {

            }
            try {
                TextView tv_more = (TextView) viewGroup.findViewById(R.id.tv_more);
                tv_more.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
            } catch (Exception e) {

            }
            try {
                IconTextView icon_arrow_more = (IconTextView) viewGroup.findViewById(R.id.icon_arrow_more);
                icon_arrow_more.setTextColor(ContextCompat.getColor(getContext(), colorBaikeText.resourceId));
            } catch (Exception e) {

            }
        }
        refreshRecyclerView(rvRecommendList);
    }

    @Override
    protected void initView() {
        // Screen width is handed to the adapter for sizing its items.
        int width = ScreenUtils.getScreenWidth(getContext());
        Intent intentMusic = new Intent(getActivity(), MusicPlusBrainService.class);
        // BIND_AUTO_CREATE creates the service if needed; polling starts only once connectionMusic
        // reports the connection, and onDestroyView unbinds it.
        getActivity().bindService(intentMusic, connectionMusic, Service.BIND_AUTO_CREATE);

        adapter = new HomeRecommendListAdapter(getActivity(), itemList, width);
        // Two spans: a full-width item returns 2 from getSpanSize, any other returns 1, so two of
        // those share a row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // view type 0 takes the whole row, other items share it
                return adapter.getItemViewType(position) == 0 ? manager.getSpanCount() : 1;
            }
        });
        rvRecommendList.setLayoutManager(manager);
        rvRecommendList.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        refreshLayout.setPtrHandler(new XinChaoRefreshHandler() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Bumping requestId invalidates any request in flight, and clearing isLoading lets
                // loadList start at once instead of returning early.
                requestId++;
                isLoading = false;
                itemList.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                if (hasInitBrainMusic) {
                    loadList();
                } else {
                    hasInitBrainMusic = true;
                    FenroRenUtils.initBrainList(getContext(), new FenroRenUtils.LoadBrainListListener() {
                        @Override
                        public void onFinish() {
                            loadList();
                        }
                    });
                }
            }
        });
        // Appends the next page; while a request is running loadList returns early and this call
        // does nothing.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadList();
            }
        });
    }

    private AIDL_MUSIC2 serviceMusic;

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_home_recommend;
    }

    private void loadList() {
        // Only one request runs at a time, so a pull-to-refresh and a load-more that overlap do
        // not both fetch the same page. A refresh replaces a request still in flight, whose
        // callback is then ignored. Every exit path of the current callback clears this flag
        // again.
        if (isLoading) return;
        isLoading = true;
        // Captured per request so each callback can tell whether a refresh has started a newer one
        // since.
        final int id = requestId;
        String url = FenroRenConfig.getUrl(this, "music/recommend/category");
        Map<String, String> content = new HashMap<>();
        Map<String, String> header = new HashMap<>();
        // The current page goes out as the string parameter "p".
        content.put("p", page + "");
        header.put("ver", "1");
        HttpUtils.getByMap(getContext(), url, content, header, new JsonResultSubscriber(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A stale error leaves isLoading alone because the refresh that made it stale
                // already reset the flag.
                if (id != requestId) return;
                isLoading = false;
                // After onDestroyView the bound views are nulled, so a missing view means the
                // spinner is not touched.
                if (getView() == null) return;
                refreshLayout.refreshComplete();

            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if (id != requestId) return;
                if (getView() == null) {
                    isLoading = false;
                    return;
                }
                // The spinner is stopped before the status check, so it also stops on a response
                // whose status is not 1.
                refreshLayout.refreshComplete();
                if (jsonResult.getStatus() != 1) {
                    isLoading = false;
                    return;
                }
                // The data object is serialised back to JSON and reparsed as a list of
                // TagListBean, each wrapped in a RecommendItemModel below.
                List<HomeRecommendModel.TagListBean> tempList = JSON.parseArray(JSON.toJSONString(jsonResult.getData()), HomeRecommendModel.TagListBean.class);
                // An empty or missing list counts as the end: a toast is shown and page stays
                // unchanged, so the next load-more asks for the same page.
                if (ListUtils.isEmpty(tempList)) {
                    Utils.showToast(getContext(), R.string.str_no_more_data);
                    isLoading = false;
                    return;
                }
                // Advanced only here, so a failed or empty response never skips a page.
                page++;
                for (HomeRecommendModel.TagListBean tag : tempList) {
                    itemList.add(new RecommendItemModel(tag));
                }
                adapter.notifyDataSetChanged();
                isLoading = false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Polling is stopped first so runnable does not keep running after the view is gone.
        handler.removeCallbacks(runnable);
        // unbindService throws IllegalArgumentException if the connection is not registered; the
        // exception is only logged.
        try {
            getActivity().unbindService(connectionMusic);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
        // Unbinding after super nulls the bound fields through the ViewBinder's unbind.
        ButterKnife.unbind(this);
    }

    /**
     * Created with the Looper of the thread that constructs the fragment, so runnable runs on that
     * thread.
     */
    private Handler handler = new Handler();
    // polls the music service every 500 ms and pushes the playback state to the adapter
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Any call can throw before the service is connected or if a remote call fails.
                // The catch keeps the loop alive, and the reschedule after the try means one
                // failure does not stop polling.
                adapter.setVolume(serviceMusic.getVolume(1), serviceMusic.getVolume(2), serviceMusic.getVolume(3));
                adapter.setNowPlayIds(serviceMusic.playingId(1), serviceMusic.playingId(2), serviceMusic.playingId(3));
                adapter.setPlay(serviceMusic.isPlay(1), serviceMusic.isPlay(2), serviceMusic.isPlay(3));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The runnable reschedules itself; only removeCallbacks in onDestroyView or
            // onServiceConnected stops the loop.
            handler.postDelayed(this, 500);
        }
    };

    private ServiceConnection connectionMusic = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            serviceMusic = AIDL_MUSIC2.Stub.asInterface(service);

            // Removing pending posts first keeps a reconnect from starting a second polling loop
            // alongside the first.
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, 500);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
}
