/*
 * Shows the user's created and favorited playlists as two sections of one vertical RecyclerView
 * fed by PlayListTypeAdapter, with a two-tab MagicIndicator bound to a ViewPager whose blank pages
 * only hold the selected index. Created playlists load as a chain: each non-empty page is appended
 * to myCreatedListBeans and triggers the next request, and an empty page or an error posts
 * INIT_PLAYLIST so the handler pushes the converted list into the adapter. Favorites load one page
 * per call into mListBeans, with favP tracking the next page. Pull-to-refresh and resuming after
 * an item click reset both counters and lists before reloading; a successful create reloads only
 * the created chain. Tab clicks scroll the list to a section and manual scrolls pick the tab, with
 * isClickTab keeping the two from fighting.
 */
package com.ixlanex.brainmusic.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.base.BaseFragment;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.utils.toast.imp.VerticalImgTextToast;
import com.fenroren.commonlib.view.BaseRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.adapter.PlayListTypeAdapter;
import com.ixlanex.brainmusic.api.OfficialPlayListApi;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.model.MyLikePlayListInfo;
import com.ixlanex.brainmusic.model.playlist.MyCreatedPlaylist;
import com.ixlanex.brainmusic.model.user.UserBrainPlayList;
import com.ixlanex.brainmusic.ui.fragment.EmptyFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyPlayListFragment extends BaseFragment {

    /**
     * Message code telling mHandler that the created-playlist chain has stopped, either on an
     * empty page or on an error.
     */
    private static final int INIT_PLAYLIST = 101;
    private RecyclerView mPlaylistTypeRecyclerView;
    private PlayListTypeAdapter mPlayListTypeAdapter =  new PlayListTypeAdapter();
    private ViewPager mViewPager;
    private MagicIndicator mMagicIndicator;
    /**
     * Set by a tab click and cleared when the list goes idle; while true, onScrolled leaves the
     * ViewPager alone, so the programmatic scroll cannot flip the tab back halfway.
     */
    private boolean isClickTab = false;
    /**
     * Set when an adapter item is clicked; the next onResume reloads both lists once and clears
     * it.
     */
    private boolean needRefreshData = false;
    /**
     * Section codes handed to the adapter; their order matches the tab indices used for smooth
     * scrolling, 0 for created and 1 for favorites.
     */
    private List<Integer> types = new ArrayList<>();
    /**
     * Shared between the RecyclerView and the tab click handler, which starts smooth scrolls
     * directly on it.
     */
    private LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
    private BaseRefreshLayout smartRefreshLayout;
    /***
     * 设置滚动的时候锁定第一个参数
     */
    private RecyclerView.SmoothScroller smoothScroller;
    private boolean darkMode;

    /**
     * Bound to the main looper, so the adapter refresh runs on the UI thread. It reads
     * myCreatedListBeans when the message is handled, so it shows whatever the chain has collected
     * by then.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_PLAYLIST:
                    mPlayListTypeAdapter.refreshCreatedData(changePlayListModelToLikePlayListInfo(myCreatedListBeans));
                    break;
            }
        }
    };

    @Override
    protected boolean isLazy() {
        return false;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.layout_my_playlist;
    }

    /**
     * Next favorites page to request; reset to 0 by refresh and onResume.
     */
    private int favP = 0;
    /**
     * Favorites accumulated across pages and handed to the adapter in full on each refresh.
     */
    private List<MyLikePlayListInfo.ListBean> mListBeans = new ArrayList<>();
    @Override
    protected void initView(View view) {
        darkMode = isDark();
        mMagicIndicator=view.findViewById(R.id.indicator);
        mViewPager = view.findViewById(R.id.vp);
        mPlaylistTypeRecyclerView = view.findViewById(R.id.rv_playlist_type);
        smartRefreshLayout = view.findViewById(R.id.srl);
        smartRefreshLayout.setEnableLoadMore(true);
        // Two blank pages, matching the navigator's count of two; the pager only carries the
        // selected index that the indicator follows.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return EmptyFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.35f);
        ViewGroup.LayoutParams layoutParams = mMagicIndicator.getLayoutParams();
        layoutParams.height = ConverUtils.dp2px(48);
        commonNavigator.setLeftPadding(ConverUtils.dp2px(18));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Index 0 is the created-playlists tab, index 1 the favorites tab, matching the
                // order of the type codes below.
                simplePagerTitleView.setText(index == 0 ? "我创建的" : "我收藏的");
                simplePagerTitleView.setTextSize(14);
                String norSting = darkMode ? "#e6ffffff" : "#161731";
                int color = Color.parseColor(norSting);
                simplePagerTitleView.setNormalColor(Color.parseColor(darkMode ? "#40ffffff" : "#4d161731"));
                simplePagerTitleView.setSelectedColor(color);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isClickTab = true;
                        // smoothScroller is assigned further down in initView, which finishes
                        // before any click can arrive, so it is set by the time this runs.
                        smoothScroller.setTargetPosition(index);
                        mLinearLayoutManager.startSmoothScroll(smoothScroller);
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                String startColorStr = darkMode ? "#302f33" : "#ffffff";
                indicator.setFillColor(Color.parseColor(startColorStr));
                return indicator;
            }
        });
        mMagicIndicator.setLayoutParams(layoutParams);
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Resets both sources: page and favP go back to 0 and their lists are emptied before the
        // first request, so reloaded items are not appended to stale ones.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // 初始化我创建的片单，重新赋值，重新加载
            page = 0;
            myCreatedListBeans.clear();
            loadPlayList(page);
            // 初始化我收藏的片单，重新赋值，重新加载
            favP = 0;
            mListBeans.clear();
            getFavorPlayListInfo(favP);
        });
        // Load-more only pages favorites; the created list already fetches every page through its
        // chain.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // 根据p值去加载更多的数据，添加到集合中
            getFavorPlayListInfo(favP);
        });
        // SNAP_TO_START puts the top of the target section at the top of the list instead of
        // scrolling only until it is visible.
        smoothScroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        types.add(2002);//创建类型
        types.add(2001);//收藏类型

        mPlaylistTypeRecyclerView.setLayoutManager(mLinearLayoutManager);
        mPlaylistTypeRecyclerView.setAdapter(mPlayListTypeAdapter);
        // Adapter gets the section codes and the fragment manager before any data arrives; both
        // loads below fill its sections later.
        mPlayListTypeAdapter.setData(types,getFragmentManager());
        //请求网络加载我创建的片单数据: 已创建内容要真正加载是个递归，要在接口返回后进行刷新

        loadPlayList(page);
        //请求网络加载我收藏的片单数据
        getFavorPlayListInfo(favP);

        // Creating a playlist sends the name to the server; clicking an item only marks the data
        // as stale for onResume.
        mPlayListTypeAdapter.setPlaylistClickListener(new PlayListTypeAdapter.PlaylistClickListener() {
            @Override
            public void createPlaylist(String playlistName) {
                // 上传给服务器
                createPlayListOnline(playlistName);
            }

            @Override
            public void clickItem() {
                needRefreshData = true;
            }
        });

        mPlaylistTypeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle marks the end of any tab-driven smooth scroll, so scroll-based tab syncing
                // resumes from here.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isClickTab = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isClickTab) {
                    return;
                }
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                if (layoutManager != null) {
                    int vertical = recyclerView.computeVerticalScrollOffset();
                    // Tab 1 is chosen once the scroll offset passes the first visible child's
                    // height less 8 dp; with a 600 px child and 8 dp at 24 px, an offset of 576 or
                    // more selects favorites.
                    int position = vertical >= (recyclerView.getChildAt(0).getHeight() - ConverUtils.dp2px(8))? 1 : 0;
                    if (mViewPager.getCurrentItem() != position) {
                        mViewPager.setCurrentItem(position);
                    }

                }
            }
        });
    }
    /**
     * 获取数据
     */
    private void getFavorPlayListInfo(int favP) {
        // Requests one page of favorites; each success appends to mListBeans and decides whether
        // favP moves on.
        CoHttp.api(OfficialPlayListApi.class)
                .getMyLikePlayListItems(favP)
                .call(this, new CoCallBack<MyLikePlayListInfo>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(MyLikePlayListInfo model) {
                        // The third argument is the space left below the items: list height minus
                        // 56 dp per item minus 48 dp, or minus 268 dp when the count is zero. At
                        // 3x density, 1800 px and count 3 give 1800 - 504 - 144 = 1152.
                        mListBeans.addAll(model.getList());
                        //计算count和recyclerView的剩余空间高度，进行刷新
                        mPlayListTypeAdapter.refreshFavorData(mListBeans, model.getCount(), mPlaylistTypeRecyclerView.getHeight() - model.getCount() * ConverUtils.dp2px(56) - ConverUtils.dp2px(model.getCount() == 0 ? 268 : 48));

                        // An empty page after the first shows a toast and leaves favP unchanged,
                        // so the next load-more asks for the same page again. An empty first page
                        // still moves favP to 1.
                        if (model.getList().size() == 0 && MyPlayListFragment.this.favP != 0) {
                            ToastManager.show(new CenterTextToast("没有更多数据"));
                        }else {
                            MyPlayListFragment.this.favP += 1;
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Ends the load-more spinner; the pull-to-refresh spinner is ended by the
                        // created-playlist chain instead.
                        smartRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(CoApiError error) {
                        //报错了，刷新为无内容
                        if (error.status == 3) {//未登录状态
                            ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "请重新登录"));
                        }
                        // Any error, logged in or not, shows an empty favorites section sized with
                        // the 268 dp allowance used for a zero count.
                        int realHeight = mPlaylistTypeRecyclerView.getHeight() - ConverUtils.dp2px(268);
                        List<MyLikePlayListInfo.ListBean> list = new ArrayList<>();
                        mPlayListTypeAdapter.refreshFavorData(list, 0, realHeight);
                    }

                    @Override
                    public void onCache(MyLikePlayListInfo model) {

                    }

                });
    }

    /**
     * Maps created playlists into the favorites bean shape so the adapter handles both alike:
     * name, id as func_id and count are copied, and func_type is fixed at 45. An empty input gives
     * an empty list.
     */
    private List<MyLikePlayListInfo.ListBean> changePlayListModelToLikePlayListInfo(List<MyCreatedPlaylist.ListBean> listBeans) {
        List<MyLikePlayListInfo.ListBean> list = new ArrayList<>();

        for (MyCreatedPlaylist.ListBean listBean : listBeans) {
            MyLikePlayListInfo.ListBean listBeans2 = new MyLikePlayListInfo.ListBean();
            listBeans2.setName(listBean.getName());
            listBeans2.setFunc_id(listBean.getId());
            listBeans2.setFunc_type(45);
            listBeans2.setCount(listBean.getCount());
            list.add(listBeans2);
        }

        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending INIT_PLAYLIST so the adapter is not refreshed after the fragment is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Next created page to request; also compared against each response's page to discard outdated
     * ones.
     */
    int page = 0;
    private List<MyCreatedPlaylist.ListBean> myCreatedListBeans = new ArrayList<>();
    private void loadPlayList(int page) {
        CoHttp.api(PlayListApi.class)
                .getMyCreatedPlaylist(page)
                .call(this, new CoCallBack<MyCreatedPlaylist>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(MyCreatedPlaylist model) {
                        // Replies for a page other than the current one are dropped. If refresh
                        // resets page to 0 while page 2 is in flight, page 2's reply is ignored;
                        // if cache and network both answer page 1, the first moves page to 2 and
                        // the second is discarded.
                        if (page != MyPlayListFragment.this.page) {
                            return;
                        }
                        // An empty page ends the chain, pushes the collected list to the adapter
                        // and stops the refresh spinner.
                        if (ListUtils.isEmpty(model.getList())) {
                            mHandler.sendEmptyMessage(INIT_PLAYLIST);
                            smartRefreshLayout.finishRefresh();
                        } else {
                            // 有数据，再次调用这个方法加载下一页
                            MyPlayListFragment.this.page++;
                            myCreatedListBeans.addAll(model.getList());
                            // The next request starts from inside this callback, so pages load one
                            // after another, not in parallel.
                            loadPlayList(MyPlayListFragment.this.page);
                        }
                    }

                    @Override
                    public void onError(CoApiError error) {
                        // 请求数据失败
                        mHandler.sendEmptyMessage(INIT_PLAYLIST);
                        // A failure also ends the chain; the adapter still gets whatever pages
                        // arrived before it.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onCache(MyCreatedPlaylist model) {
                        // Cached responses continue the chain just like network ones. A page that
                        // was already counted from the other path is skipped.
                        if (page != MyPlayListFragment.this.page) {
                            return;
                        }
                        if (ListUtils.isEmpty(model.getList())) {
                            // The cache path ends the chain without stopping the refresh spinner;
                            // if the network reply for the same page arrives, it still passes the
                            // page check and stops it.
                            mHandler.sendEmptyMessage(INIT_PLAYLIST);
                        } else {
                            // 有数据，再次调用这个方法加载下一页
                            MyPlayListFragment.this.page++;
                            myCreatedListBeans.addAll(model.getList());
                            loadPlayList(MyPlayListFragment.this.page);
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists from page 0, only after an item click, and clears the flag first so a
        // later resume does not repeat it.
        if (needRefreshData) {
            needRefreshData = false;
            page = 0;
            myCreatedListBeans.clear();
            loadPlayList(page);
            // 初始化我收藏的片单，重新赋值，重新加载
            favP = 0;
            mListBeans.clear();
            getFavorPlayListInfo(favP);
        }
    }

    /***
     * online playlist create
     * @param name
     */
    private void createPlayListOnline(String name) {
        // Sends the new playlist name to the server. On success only the created list is reloaded
        // from page 0, leaving favorites as they are; on error the server's message is shown as a
        // toast.
        CoHttp.api(PlayListApi.class)
                .createPlayListOnline(name)
                .call(this, new CoCallBack<UserBrainPlayList.ItemListBean>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(UserBrainPlayList.ItemListBean model) {
                        page = 0;
                        myCreatedListBeans.clear();
                        loadPlayList(page);
                    }

                    @Override
                    public void onError(CoApiError error) {
                        ToastUtils.show(error.comsg);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onCache(UserBrainPlayList.ItemListBean model) {

                    }
                });
    }

}
