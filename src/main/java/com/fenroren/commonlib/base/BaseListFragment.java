/*
 * Shows a paged, pull-to-refresh list in an Android fragment, optionally topped by an
 * auto-advancing banner row. Subclasses supply the request for each page and the row layout and
 * holder. loadListData runs that request and merges the rows into mData, the list the adapter was
 * built over; complete() then ends the refresh or load-more animation, decides whether more pages
 * exist and shows or removes the empty view. Banners load separately through loadBanner into
 * mBannerInfos, and while mBannerCount is positive every adapter position is shifted by one so
 * that position 0 is the banner. initView wires the layout and adapter first; the first load runs
 * there or in initData, depending on isLazy().
 */
package com.fenroren.commonlib.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import com.alibaba.android.arouter.launcher.ARouter;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.bean.BannerInfo;
import com.fenroren.commonlib.bean.TagInfo;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.SimpleCallBack;
import com.fenroren.commonlib.ui.BaseViewHolder;
import com.fenroren.commonlib.ui.CoBaseRecyleAdapter;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.ScreenUtils;
import com.fenroren.commonlib.utils.ToastUtils;
import com.fenroren.commonlib.view.BannerPagerAdapter;
import com.fenroren.commonlib.view.BaseRefreshLayout;
import com.fenroren.commonlib.view.RecycleViewCountDownIndicatorView;
import com.fenroren.commonlib.view.TagTextView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the row data type and K the holder type; the adapter, the click handling and the partial
 * binds all use these two types.
 */
public abstract class BaseListFragment<T, K extends BaseViewHolder> extends BaseFragment {

    /**
     * Argument keys read in onCreate: the tab title, a long id used by commonId() and the cache
     * key, and whether a banner row is wanted.
     */
    public static final String EXTRA_TAB_NAME = "tab_name";
    public static final String EXTRA_ID_LONG = "param_id";
    public static final String EXTRA_BANNER_BOOL = "param_banner";

    /**
     * Load actions passed through loadListData to complete(): REFRESH and ENTER replace the list,
     * LOADMORE appends to it, and ENTER is the first load, which starts no refresh animation.
     */
    private static final int REFRESH = 1;
    private static final int LOADMORE = 2;
    private static final int ENTER = 3;
    protected BaseRefreshLayout baseRefreshLayout;

    protected ViewGroup mContent;
    protected RecyclerView mRecyclerView;
    /**
     * Created once in initView over mData, so changes to mData only need a notify call, not a new
     * adapter.
     */
    private CoBaseRecyleAdapter<T, K> mAdapter;
    protected RecyclerView.LayoutManager mRecyclerViewLayoutManager;

    /**
     * The single backing list shared with the adapter; it is cleared and refilled in place and
     * never reassigned.
     */
    private List<T> mData = new ArrayList<>();
    protected View mEmptyView;
    private String mTabName;
    private long mParamId;
    private boolean mParamShowBanner;
    private List<BannerInfo> mBannerInfos;
    /**
     * View type the adapter returns for position 0 while banners exist.
     */
    public static final int ITEM_TYPE_BANNER = 65;
    private BannerViewHolder mBannerViewHolder;
    /**
     * The number of banners from the last bindBannerView; zero means there is no banner row and no
     * position shift.
     */
    private int mBannerCount;
    private RecycleViewCountDownIndicatorView mRecycleViewCountDownIndicatorView;
    /**
     * The last banner list delivered by onCache, used only when the network call fails and nothing
     * is shown yet.
     */
    private List<BannerInfo> mBannerCache;
    /**
     * Set by the last successful call: true only when a load-more came back empty, which ends
     * paging even at an exact page multiple.
     */
    private boolean mLastPageEmpty;
    public boolean isDark = DarkThemeUtils.isDark();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave the defaults: null tab name, id 0 and no banner.
        if (getArguments() != null) {
            mTabName = getArguments().getString(EXTRA_TAB_NAME);
            mParamId = getArguments().getLong(EXTRA_ID_LONG, 0);
            mParamShowBanner = getArguments().getBoolean(EXTRA_BANNER_BOOL, false);
        }
        // mBannerInfos is allocated only when the banner argument is true, and the banner code
        // writes into it afterwards.
        if (mParamShowBanner){
            mBannerInfos = new ArrayList<>(6);
        }
    }

    /**
     * Values for cacheMode(); CACHE_MODE makes the first-page request cache its result under a
     * per-fragment key.
     */
    public static int NONE_CACHE = 0;
    public static int CACHE_MODE = 1;

    protected int cacheMode() {
        return NONE_CACHE;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The banner countdown runs only while the fragment is resumed; onPause stops it.
        if (mRecycleViewCountDownIndicatorView != null) {
            mRecycleViewCountDownIndicatorView.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mRecycleViewCountDownIndicatorView != null) {
            mRecycleViewCountDownIndicatorView.stop();
        }
    }

    public CoBaseRecyleAdapter<T, K> getmAdapter() {
        return mAdapter;
    }

    public String getTabName() {
        return mTabName;
    }

    @Override
    public int initLayoutResId() {
        return R.layout.frgmen_list;
    }

    protected long commonId() {
        return mParamId;
    }

    protected boolean isShowBanner() {
        return mParamShowBanner;
    }

    protected boolean canRefresh() {
        return true;
    }

    protected boolean canLoadMore() {
        return true;
    }

    protected List<T> getListData() {
        return mData;
    }

    protected abstract int itemLayoutResId();

    protected void autoRefresh() {
        baseRefreshLayout.autoRefresh();
    }

    protected int emptyResIcon() {
        return isDark() ? R.mipmap.empty_list_dark : R.mipmap.empty_list_light;
    }

    protected String emptyStr() {
        return null;
    }

    /**
     * Returns the zero-based index of the last page already loaded, assuming full pages of
     * pageCount() rows. With 10 per page, 0 rows gives 0, 10 rows gives 10/10=1 minus 1 = 0, 15
     * rows gives 1, and 20 rows gives 1, so load-more asks for page currentPage()+1.
     */
    public int currentPage() {
        int size = mData.size();
        if (size == 0) return 0;

        int page = size / pageCount();
        return size % pageCount() == 0 ? page - 1 : page;
    }

    protected int pageCount() {
        return 10;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        return manager;
    }

    /**
     * These casts need getLayoutManager() to return a LinearLayoutManager or a subclass of it.
     */
    protected int firstVisibleItemPosition() {
        return ((LinearLayoutManager) mRecyclerViewLayoutManager).findFirstVisibleItemPosition();
    }

    protected int lastVisibleItemPosition() {
        return ((LinearLayoutManager) mRecyclerViewLayoutManager).findLastVisibleItemPosition();
    }

    protected abstract CoCall<List<T>> callOfData(int page);

    protected CoCall<List<BannerInfo>> callOfBanner() {
        return null;
    }

    /**
     * The first load always uses page 0 with ENTER, and the banner request starts alongside it.
     */
    protected void loadDataList() {
        loadListData(0, ENTER);
        loadBanner();
    }

    @Override
    protected void initView(View rootView) {
        mContent = rootView.findViewById(R.id.content);
        //配置下拉刷新
        baseRefreshLayout = rootView.findViewById(R.id.refresh_layout);
        // Lets the footer follow the last row once finishLoadMoreWithNoMoreData has been called.
        baseRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);

        //配置有更多数据
        baseRefreshLayout.setEnableLoadMore(canLoadMore());
        baseRefreshLayout.setEnableAutoLoadMore(canLoadMore());
        // Without load-more, no listener is set, and updateLoadModeStauts also skips its check.
        if (canLoadMore()) {
            baseRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    loadListData(currentPage() + 1, LOADMORE);
                }
            });
        }

        baseRefreshLayout.setEnableRefresh(canRefresh());
        baseRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // The countdown is stopped while banners reload; bindBannerView's
                    // updateIndicator or the banner onError restarts it.
                    if (mRecycleViewCountDownIndicatorView != null) {
                        mRecycleViewCountDownIndicatorView.stop();
                    }
                    loadListData(0, REFRESH);
                    loadBanner();
                }
            });

        mRecyclerView = rootView.findViewById(R.id.contentlist);

        // The adapter must exist before it is attached below; it is built over mData so that later
        // loads can just notify it.
        mAdapter = initAdapter(mData);

        mRecyclerViewLayoutManager = getLayoutManager();
        mRecyclerView.setLayoutManager(mRecyclerViewLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        RecyclerView.ItemDecoration decoration = itemDecoration();
        if (decoration != null) {
            mRecyclerView.addItemDecoration(decoration);
        }
        // The 64dp bottom padding with clipToPadding off lets rows scroll through the padded area,
        // so the last row can rise above whatever covers the bottom.
        if (isLastItemPadding()) {
            mRecyclerView.setPadding(0, 0, 0, ConverUtils.dp2px(64));
            mRecyclerView.setClipToPadding(false);
        }
        // Non-lazy fragments load as soon as the views exist; lazy ones wait for initData.
        if (!isLazy()) {
            loadDataList();
        }
    }

    @Override
    protected void initData() {
        if (isLazy()) {
            loadDataList();
        }
    }

    /**
     * Default click hook; the three-argument form forwards here, so a subclass may override either
     * one.
     */
    protected void onItemClick(int pos, T data) {
    }

    protected void onItemClick(View view, int pos, T data) {
        onItemClick(pos, data);
    }

    protected boolean showEmptyLoginBtn() {
        return false;
    }

    /**
     * A decoration for the list's rows; none by default.
     */
    protected RecyclerView.ItemDecoration itemDecoration() {
        return null;
    }

    /**
     * True leaves room below the last row (for the player bar).
     */
    protected boolean isLastItemPadding() {
        return false;
    }

    /**
     * Full bind of one row; pos is the data index, already adjusted for the banner row.
     */
    protected void conver(int pos, T data, K holder) {
    }

    /**
     * Rows put before the first page's data on entering and refreshing; none by default.
     */
    protected List<T> addDefaultData() {
        return null;
    }

    /**
     * The whole list, after a page arrived and before it is shown.
     */
    protected void onCallOfDataComplete(List<T> list) {
    }

    /**
     * A partial bind of the row at the data index, with the payloads of notifyItemChanged.
     */
    protected void updateItem(K holder, int pos, List<Object> payloads) {
    }

    /**
     * Returns null unless overridden, yet createViewHoler reads the position from the returned
     * holder on click, so subclasses need to supply one.
     */
    protected K initViewHolder(View view) {
        return null;
    }

    protected CoBaseRecyleAdapter<T, K> initAdapter(final List<T> data) {
        // Built over the list it receives (mData from initView), so the click handler's data.get
        // reads the current rows.
        return new CoBaseRecyleAdapter<T, K>(getContext(), data, itemLayoutResId()) {
            @Override
            protected K createViewHoler(View view, int type) {
                final K viewHoler = initViewHolder(view);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The holder stores the data index set in conver, not the adapter
                        // position, so the lookup is correct even with a banner row in front.
                        int getmPostiton = viewHoler.getmPostiton();
                        onItemClick(v, getmPostiton, data.get(getmPostiton));
                    }
                });
                return viewHoler;
            }

            @Override
            protected void conver(K holder, T data, int pos) {
                // Records the data index on the holder for the click listener before calling the
                // subclass bind.
                holder.setmPostiton(pos);
                BaseListFragment.this.conver(pos, data, holder);
            }

            @Override
            public void onBindViewHolder(K holder, int position, List<Object> payloads) {
                // A payload (e.g. a download percentage) updates the row in part.
                if (payloads.isEmpty() || holder instanceof BannerViewHolder) {
                    onBindViewHolder(holder, position);
                } else {
                    // Converts the adapter position to a data index: with banners, adapter
                    // position 5 is data index 4.
                    updateItem(holder, mBannerCount > 0 ? (position - 1) : position, payloads);
                }
            }

            @Override
            public K onCreateViewHolder(ViewGroup parent, int viewType) {
                // The banner holder is kept in a field because bindBannerView and updateIndicator
                // later reach its pager and container directly.
                if (ITEM_TYPE_BANNER == viewType){
                    mBannerViewHolder = createBannerViewHolder(inflater, parent);
                    return (K) mBannerViewHolder;
                }
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(K holder, int position) {
                if (holder instanceof BannerViewHolder){
                    bindBannerViewHolder((BannerViewHolder) holder, mBannerInfos);
                }else {
                    // With banners shown and ten rows, adapter position 0 is the banner and
                    // positions 1 to 10 bind data indexes 0 to 9.
                    super.onBindViewHolder(holder, mBannerCount > 0 ? (position - 1) : position);
                }
            }

            @Override
            public int getItemCount() {
                // With banners the adapter reports one extra item: ten rows give eleven.
                return mBannerCount > 0 ? super.getItemCount() + 1 : super.getItemCount();
            }

            @Override
            public int getItemViewType(int position) {
                if (mBannerCount > 0 && position == 0){
                    return ITEM_TYPE_BANNER;
                }
                return super.getItemViewType(position);
            }
        };
    }

    /**
     * The pager adapter is created only on the first bind; later banner changes go through
     * bindBannerView, which notifies it instead of replacing it.
     */
    private void bindBannerViewHolder(BannerViewHolder viewHolder, List<BannerInfo> bannerInfos){

        if (viewHolder.bannerViewPager.getAdapter() == null){
            BannerPagerAdapter adapter = new BannerPagerAdapter(getContext(), bannerInfos, isDark());
            viewHolder.bannerViewPager.setOffscreenPageLimit(1);
            viewHolder.bannerViewPager.setAdapter(adapter);
            // true forces a new countdown indicator to be built for this freshly set pager.
            updateIndicator(viewHolder.bannerViewPager, true);
        }

    }

    /**
     * Sizes the pager to the full screen width, with a height of 0.3 of the width left after one
     * page margin on each side. With a 1080px screen and a 60px margin: 1080 - 120 = 960, and 960
     * * 0.3 = 288px high.
     */
    private BannerViewHolder createBannerViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_head_vp, parent, false);
        BannerViewHolder holder = new BannerViewHolder(view);

        ViewGroup.LayoutParams layoutParams = holder.bannerViewPager.getLayoutParams();
        int pageMargin = ConverUtils.dp2px(20);
        holder.bannerViewPager.setPageMargin(pageMargin);

        // The cast assumes the pager's parent in item_head_vp is a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutParams;
        int def = ScreenUtils.getScreenWidth();
        int realw = def - pageMargin * 2;
        params.height = (int) (1.0 * realw * 0.3);
        params.width = def;
        holder.bannerViewPager.setLayoutParams(params);
        return holder;
    }

    /**
     * Restarts any existing countdown first. With more than one banner it builds and adds an
     * indicator when there is none or when isItemCountChanged is true; otherwise it only updates
     * the item count. With one or no banner it removes the indicator.
     */
    private void updateIndicator(final ViewPager viewPager, boolean isItemCountChanged) {
        if (mRecycleViewCountDownIndicatorView != null) {
            mRecycleViewCountDownIndicatorView.reset();
            mRecycleViewCountDownIndicatorView.start();
        }

        if (mBannerCount > 1) {
            if (mRecycleViewCountDownIndicatorView == null || isItemCountChanged) {
                mRecycleViewCountDownIndicatorView = new RecycleViewCountDownIndicatorView(getContext());
                mRecycleViewCountDownIndicatorView.setOnPosChangeListener(new RecycleViewCountDownIndicatorView.OnPosChangeListener() {
                    @Override
                    public void onPosChange(int pos) {
                        // Each countdown tick moves the pager one page forward, animated; the pos
                        // argument is not used.
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                    }
                });
                mRecycleViewCountDownIndicatorView.setBackgroundColor(Color.parseColor("#19161731"));
                mRecycleViewCountDownIndicatorView.setProgressColor(Color.parseColor("#4C161731"));
                mRecycleViewCountDownIndicatorView.setLongItemWidth(12f);
                mRecycleViewCountDownIndicatorView.setSmallItemWidth(6f);
                mRecycleViewCountDownIndicatorView.setItemPadding(4);
                // One indicator item per banner; mBannerInfos has already been refilled by
                // bindBannerView.
                mRecycleViewCountDownIndicatorView.setItemSize(mBannerInfos.size());
                mRecycleViewCountDownIndicatorView.setPlaySecond(3);
                mRecycleViewCountDownIndicatorView.start();

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ConverUtils.dp2px(3));
                params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.banners);
                params.setMargins(ConverUtils.dp2px(32), 0, 0, ConverUtils.dp2px(8));
                // Placed over the pager's bottom edge, 32dp from the left and 8dp up, inside the
                // banner holder's container.
                mBannerViewHolder.container.addView(mRecycleViewCountDownIndicatorView, params);
            }else {
                mRecycleViewCountDownIndicatorView.setItemSize(mBannerInfos.size());
            }
        }else {

            if (mRecycleViewCountDownIndicatorView != null) {
                mBannerViewHolder.container.removeView(mRecycleViewCountDownIndicatorView);
                mRecycleViewCountDownIndicatorView = null;
            }
        }
    }

    /**
     * Holder for the banner row: the RelativeLayout that takes the indicator and the ViewPager for
     * the pages.
     */
    static class BannerViewHolder extends BaseViewHolder{

        RelativeLayout container;
        ViewPager bannerViewPager;

        public BannerViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.banner_container);
            bannerViewPager = itemView.findViewById(R.id.banners);
        }

    }

    /**
     * Refills mBannerInfos in place, the same list object bindBannerViewHolder handed to the pager
     * adapter, and sets mBannerCount; null or empty input gives a count of 0, which drops the
     * banner row.
     */
    private void bindBannerView(List<BannerInfo> bannerInfos){
        mBannerInfos.clear();
        if (CommonUtils.isNotEmpty(bannerInfos)){
            mBannerCount = bannerInfos.size();
            mBannerInfos.addAll(bannerInfos);
        }else {
            mBannerCount = 0;
        }

        // Only an already bound pager needs its adapter notified and its indicator updated; a
        // first bind does both in bindBannerViewHolder.
        if (mBannerViewHolder != null && mBannerViewHolder.bannerViewPager.getAdapter() != null){
            mBannerViewHolder.bannerViewPager.getAdapter().notifyDataSetChanged();
            updateIndicator(mBannerViewHolder.bannerViewPager, false);
        }
        // The whole list is notified because gaining or losing the banner row shifts every
        // position by one.
        getmAdapter().notifyDataSetChanged();
    }

    /**
     * With 10 per page, 25 rows mean no more data, while 20 rows stay open until a load-more
     * returns nothing.
     */
    private boolean isNotMoreData() {
        // A short last page means the server has nothing more. An exact multiple keeps load-more
        // enabled until a load-more returns an empty page.
        return mData.size() % pageCount() != 0 || mLastPageEmpty;
    }

    private void loadBanner() {
        if (!isShowBanner()){
            return;
        }

        CoCall<List<BannerInfo>> callOfBanner = callOfBanner();

        if (callOfBanner != null){

            // The fragment is passed as the first argument of call, as it is for the list request.
            callOfBanner.call(this, new SimpleCallBack<List<BannerInfo>>() {
                @Override
                public void onSuccess(List<BannerInfo> bannerInfos) {
                    bindBannerView(bannerInfos);
                }

                @Override
                public void onCache(List<BannerInfo> bannerInfos) {
                    // The cached banners are only stored here; onError falls back to them.
                    mBannerCache = bannerInfos;
                }

                @Override
                public void onError(CoApiError coApiError) {
                    // Cached banners are used only when nothing is shown yet; otherwise the
                    // current banners stay and the countdown stopped by onRefresh restarts.
                    if (CommonUtils.isEmpty(mBannerInfos) && CommonUtils.isNotEmpty(mBannerCache)){
                        bindBannerView(mBannerCache);
                    } else if (mRecycleViewCountDownIndicatorView != null) {
                        mRecycleViewCountDownIndicatorView.start();
                    }
                }
            });
        }
    }

    /**
     * Marks paging as finished; the refresh layout is never switched back to having more data
     * here.
     */
    private void updateLoadModeStauts() {
        if (canLoadMore() && isNotMoreData()) {
            baseRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Removes the empty view once rows exist. While the list is empty it adds a single centred
     * one, and only if emptyResIcon() is non-zero.
     */
    private void emptyView() {
        if (CommonUtils.isNotEmpty(mData)) {
            if (mEmptyView != null) {
                mContent.removeView(mEmptyView);
                mEmptyView = null;
            }
        } else {
            if (emptyResIcon() != 0 && mEmptyView == null) {
                mEmptyView = initEmptyView(emptyResIcon(), emptyStr());
                // RelativeLayout params are used here, so mContent is expected to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                mContent.addView(mEmptyView, layoutParams);
            }
        }
    }

    /**
     * Builds a vertical stack of icon, optional message and a login button; the text colour
     * follows the dark theme, and the 44dp bottom padding lifts the whole stack.
     */
    private View initEmptyView(int resid, String msg) {

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        ImageView icon = new ImageView(getContext());
        icon.setImageResource(resid);

        TextView emptyTx = new TextView(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        emptyTx.setTextColor(getResources().getColor(isDark() ? R.color.BL1_a80 : R.color.BL5_a66));
        if (CommonUtils.isNotEmpty(msg)) {
            emptyTx.setText(msg);
        }

        linearLayout.addView(icon, layoutParams);
        linearLayout.addView(emptyTx, layoutParams);
        emptyTx.setId(R.id.empty_txt_id);
        TextView emptyBtn = new TextView(getContext());
        emptyBtn.setId(R.id.empty_btn_id);
        emptyBtn.setText("登录");
        // The button is hidden unless showEmptyLoginBtn() is true; tapping it navigates through
        // ARouter to the login route.
        emptyBtn.setVisibility(showEmptyLoginBtn() ? View.VISIBLE : View.GONE);
        emptyBtn.setOnClickListener(v -> ARouter.getInstance().build("/activity/QuickLoginActivity").navigation());
        linearLayout.addView(emptyBtn, layoutParams);
        linearLayout.setPadding(0, 0, 0, ConverUtils.dp2px(44));
        return linearLayout;
    }

    /**
     * Requests one page and merges the result into mData: REFRESH and ENTER replace the list,
     * LOADMORE appends to it. complete(action) runs from onComplete.
     */
    private void loadListData(final int pageNum, final int action) {
        CoCall<List<T>> call = callOfData(pageNum);

        // Only the first page is cached. The key joins the class name, "p", the page and "t" with
        // commonId(); for a class named NewsFragment with id 42 it gives "NewsFragmentp0t42".
        if (CACHE_MODE == cacheMode() && pageNum == 0){
            final String cache = getClass().getSimpleName() + "p"+ pageNum + "t" + commonId();
            call.cache(cache);
        }

        call.call(this, new SimpleCallBack<List<T>>() {
            @Override
            public void onCache(List<T> data) {
                // The list is cleared even when caching is off; onSuccess clears it again on
                // replace actions, so cached rows never stay next to fresh ones.
                if (REFRESH == action || ENTER == action) {
                    mData.clear();
                }

                if (CACHE_MODE == cacheMode()){
                    if (CommonUtils.isNotEmpty(data)){
                        mData.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onSuccess(List<T> data) {
                // Records whether a load-more came back empty; any other result resets the flag,
                // and isNotMoreData reads it.
                mLastPageEmpty = LOADMORE == action && CommonUtils.isEmpty(data);
                if (REFRESH == action || ENTER == action) {
                    mData.clear();
                    // Default rows go first on replace actions, and the page's rows follow.
                    List<T> defaults = addDefaultData();
                    if (CommonUtils.isNotEmpty(defaults)) {
                        mData.addAll(defaults);
                    }
                }

                if (CommonUtils.isNotEmpty(data)) {
                    mData.addAll(data);
                }
                // Subclasses see the full merged list before the adapter is notified, so changes
                // they make to it are shown.
                onCallOfDataComplete(mData);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(CoApiError e) {
                // A failure only shows a toast; mData keeps its rows.
                ToastUtils.show(e.comsg);
            }

            @Override
            public void onComplete() {
                complete(action);
            }
        });
    }

    /**
     * ENTER starts no animation, so there is nothing to finish. Every action then checks for more
     * pages and updates the empty view.
     */
    private void complete(int action) {
        switch (action) {
            case REFRESH:
                baseRefreshLayout.finishRefresh();
                break;
            case LOADMORE:
                baseRefreshLayout.finishLoadMore();
                break;
        }
        updateLoadModeStauts();
        emptyView();
    }

    /**
     * Only the first tag is shown; when ListUtils.firstItem yields null the tag view is hidden.
     * direck is passed straight to setTagStyle.
     */
    protected void bindTagView(List<TagInfo> tagInfos, TagTextView textView, int direck) {
        TagInfo tagInfo = ListUtils.firstItem(tagInfos);
        if (tagInfo != null) {
            textView.setTagStyle(tagInfo.getBg_color(), tagInfo.getText_color(), tagInfo.getText(), direck);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
