/*
 * Runs the sleep-aid home screen, which has three grids: sleep categories loaded from the server,
 * a two-column placeholder grid shown when no cached categories exist, and six fixed explore
 * tiles. Taps on a category are routed by its link code. Taps on a tile are routed by its
 * position. `getSleepComplex` first hands over any cached category list, then the network result,
 * into `mSleepAidTypeList`, which the category click handler indexes. The theme comes from a
 * stored flag in `initView` and from `DarkMode` events. `toggleThemeSetting` recolours the views,
 * rebuilds the tiles and fetches categories again, so the bound fields must already be set before
 * it runs.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.priteza.fenroren.library.view.XinChaoRefreshHandler;
import com.priteza.fenroren.library.view.guide.ScreenUtils;
import com.priteza.fenroren.library.view.refresh.StressRefreshLayout;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.WebViewActivity;
import com.ixlanex.brainmusic.adapter.SleepAidTypeAdapter;
import com.ixlanex.brainmusic.adapter.SleepAidTypeExploreAdapter;
import com.ixlanex.brainmusic.adapter.WaitSleepAidTypeAdapter;
import com.ixlanex.brainmusic.api.SleepAidListApi;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.model.DarkMode;
import com.ixlanex.brainmusic.model.ImageTextModel;
import com.ixlanex.brainmusic.model.SleepAidModel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Bound view fields are left package-visible so the generated binder can assign and clear them
 * directly.
 */
public class MainSleepAidFragment extends BaseHandlerFragment {
    RecyclerView mSleepTypeListRecyclerView;
    RecyclerView mWaitSleepTypeListRecyclerView;
    RecyclerView mExploreListRecyclerView;
    RelativeLayout mRootRelativeLayout;
    TextView mExploreMoreTextView;
    StressRefreshLayout refreshLayout;
    TextView title;
    LinearLayout mLoadErrorLinearLayout;
    ImageView mLoadErrorImageView;
    TextView mLoadErrorTextView;
    /**
     * The search icon; its click calls `search` through the binder, and `toggleThemeSetting` tints
     * it.
     */
    ImageView mIconTextView2;

    /**
     * Compared with `getLink_meta().getCode()` of the tapped category; a category whose code
     * matches none of these six does nothing when tapped.
     */
    private static final int NOISE_CODE = 1026;//助眠白噪音
    private static final int GOODNIGHT_RADIO_CODE = 10012;//夜读
    private static final int THEMATIC_MEDITATION_CODE = 10024;//冥想
    private static final int GOOD_SLEEP_CODE = 10042;//睡眠指南
    private static final int IDOL_SLEEP_CODE = 10029;//偶像引导睡眠
    private static final int DAILY_SLEEP_CODE = 10043;//睡前梦话

    /**
     * Explore tile positions 0 to 5. The tile-building loop must create tiles in this order so
     * each click position maps to the right destination.
     */
    private static final int COMMUNITY = 0;//社区
    private static final int ZONE = 1;//宁静空间
    private static final int BREATHE = 2;//呼吸练习
    private static final int LAB = 3;//小实验室
    private static final int EVALUATION = 4;//专业测评
    private static final int ENCYCLOPEDIA = 5;//睡眠百科

    /**
     * Adapters are created once with the fragment and reattached in `initView`, so they outlive
     * any single view hierarchy.
     */
    private SleepAidTypeAdapter mSleepAidTypeAdapter = new SleepAidTypeAdapter();
    private WaitSleepAidTypeAdapter mWaitSleepAidTypeAdapter = new WaitSleepAidTypeAdapter();
    private SleepAidTypeExploreAdapter mSleepAidTypeExploreAdapter = new SleepAidTypeExploreAdapter();

    /**
     * Holds the latest cached or fetched categories in adapter order; the category click handler
     * reads it by adapter position, so both must stay in step.
     */
    private List<SleepAidModel> mSleepAidTypeList = new ArrayList<>();
    private List<ImageTextModel> mSleepAidExploreList = new ArrayList<>();
    private boolean darkMode;

    /**
     * Wired to the retry view by the binder; it re-runs the same request as pull-to-refresh.
     */
    public void refresh() {
        getSleepComplex();
    }

    /**
     * Opens the search screen with a slide-up enter animation and no exit animation for this
     * screen.
     */
    public void search() {
        ARouter.getInstance().build("/activity/SearchActivity")
                .withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
                .navigation(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view from the superclass is the binding source, so the fields are filled before
        // `onCreateView` returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        // Only on API levels above KitKat is the root padded down by the status bar height, so
        // content starts below the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            mRootRelativeLayout.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
        mSleepTypeListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mSleepTypeListRecyclerView.setAdapter(mSleepAidTypeAdapter);
        // Turning off nested scrolling keeps the grid from acting as a nested-scrolling child of
        // its parent; the same applies to the other two grids.
        mSleepTypeListRecyclerView.setNestedScrollingEnabled(false);

        mWaitSleepTypeListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mWaitSleepTypeListRecyclerView.setAdapter(mWaitSleepAidTypeAdapter);
        mWaitSleepTypeListRecyclerView.setNestedScrollingEnabled(false);

        mExploreListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mExploreListRecyclerView.setAdapter(mSleepAidTypeExploreAdapter);
        mExploreListRecyclerView.setNestedScrollingEnabled(false);

        // Seeds the theme from the stored "AppDarkMode" flag and falls back to light when the key
        // is absent.
        darkMode = BaseApplicationLike.getInstance().sp.getBoolean("AppDarkMode", false);
    }

    /**
     * No handler messages are acted on by this screen.
     */
    @Override
    protected void handler(int what) {
        
    }

    @Override
    protected void setListener() {
        // A pull gesture on the refresh layout goes to `refreshHandler`, which reloads the
        // categories.
        refreshLayout.setPtrHandler(refreshHandler);
        // Position indexes `mSleepAidTypeList`, so a tap is only meaningful once that list has
        // been filled from cache or network.
        mSleepAidTypeAdapter.setOnItemClickListener(position -> {
            switch (mSleepAidTypeList.get(position).getLink_meta().getCode()) {
                case IDOL_SLEEP_CODE:
                    ARouter.getInstance().build("/sleeplist/aiol").navigation();
                    break;
                case GOODNIGHT_RADIO_CODE:
                    ARouter.getInstance().build("/sleeplist/nightvideo").navigation();
                    break;
                case NOISE_CODE:
                    ARouter.getInstance().build("/sleeplist/whitenoise").navigation();
                    break;
                case THEMATIC_MEDITATION_CODE:
                    ARouter.getInstance().build("/sleeplist/meditation").navigation();
                    break;
                case GOOD_SLEEP_CODE:
                    ARouter.getInstance().build("/sleeplist/guides").navigation();
                    break;
                case DAILY_SLEEP_CODE:
                    ARouter.getInstance().build("/sleeplist/dreams").navigation();
                    break;
            }
        });
        // Unlike category taps, tiles are routed by position alone, using the constants above.
        mSleepAidTypeExploreAdapter.setOnItemClickListener(position -> {
            switch (position) {
                case COMMUNITY:
                    ARouter.getInstance()
                            .build("/community/main")
                            .withInt("listType", 1)
                            .navigation();
                    break;
                case ZONE:
                    ARouter.getInstance().build("/activity/NoiseDetectNewActivity").navigation();
                    break;
                case BREATHE:
                    ARouter.getInstance().build("/sleeplist/breath").navigation();
                    break;
                case LAB:
                    ARouter.getInstance().build("/activity/SoundLabPrepareActivity").navigation();
                    break;
                case EVALUATION:
                    // The evaluation tile opens an in-app web view, and the address passed as
                    // "webViewUrl" depends on whether `isApiRelease()` is true.
                    startActivity(new Intent(getContext(), WebViewActivity.class).putExtra("webViewUrl", BaseApplicationLike.getInstance().isApiRelease() ? "https://www.app.example/common/wenjuan/#/list" : "https://website-debug.app.example/professional-assessment/index.html#/list"));
                    break;
                case ENCYCLOPEDIA:
                    ARouter.getInstance().build("/activity/DiscoverActivity").navigation();
                    break;
            }
        });
    }

    private XinChaoRefreshHandler refreshHandler = new XinChaoRefreshHandler() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Skips the request once the fragment has no view, since the callbacks write to bound
            // views.
            if (getView() == null) return;
            getSleepComplex();
        }
    };

    public static MainSleepAidFragment newInstance() {
        return new MainSleepAidFragment();
    }

    @Override
    public int initLayoutRes() {
        return R.layout.fragment_sleep_aid;
    }

    @Subscribe
    public void subDarkMode(DarkMode darkMode){
        // Otto delivers `DarkMode` events here. The new flag is stored before `toggleThemeSetting`
        // reads it.
        this.darkMode = darkMode.isDarkMode();
        toggleThemeSetting();
    }

    private void toggleThemeSetting(){
        mWaitSleepAidTypeAdapter.setDarkMode(darkMode);
        // The same colour pair is used for the explore-more label, the title and the search icon
        // tint.
        mExploreMoreTextView.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        mLoadErrorTextView.setTextColor(Color.parseColor(darkMode ? "#88ffffff" : "#66161731"));
        title.setTextColor(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        mIconTextView2.setColorFilter(Color.parseColor(darkMode ? "#e6ffffff" : "#161731"));
        // The list is cleared first so repeated theme changes rebuild exactly six tiles instead of
        // appending six more each time.
        mSleepAidExploreList.clear();
        mRootRelativeLayout.setBackgroundColor(Color.parseColor(darkMode ? "#0F0E11" : "#FFFFFF"));
        mLoadErrorLinearLayout.setBackgroundColor(Color.parseColor(darkMode ? "#0F0E11" : "#FFFFFF"));
        mLoadErrorImageView.setImageResource(darkMode ? R.mipmap.ic_radio_empty_default_dark : R.mipmap.ic_radio_empty_default_light);
        // Builds the entries for positions 0 to 5. This order decides which constant the explore
        // click handler sees for each tile.
        for (int i = 0 ; i <= ENCYCLOPEDIA; i++ ){
            ImageTextModel emoji = new ImageTextModel();
            // Every tile gets the same background colour resource for the current theme, read
            // through `getResources`, so the fragment must be attached here.
            emoji.setBgColor(getResources().getColor(darkMode ? R.color.BD2 : R.color.BL2));
            switch (i){
                case COMMUNITY:
                    emoji.setImage(R.mipmap.ic_sleep_aid_community);
                    emoji.setText("声音社区");
                    break;
                case ZONE:
                    emoji.setImage(R.mipmap.ic_sleep_aid_zone);
                    emoji.setText("宁静空间");
                    break;
                case BREATHE:
                    emoji.setImage(R.mipmap.ic_sleep_aid_breathe);
                    emoji.setText("呼吸练习");
                    break;
                case LAB:
                    emoji.setImage(R.mipmap.ic_sleep_aid_lab);
                    emoji.setText("小实验室");
                    break;
                case EVALUATION:
                    emoji.setImage(R.mipmap.ic_sleep_aid_evaluation);
                    emoji.setText("专业测评");
                    break;
                case ENCYCLOPEDIA:
                    emoji.setImage(R.mipmap.ic_sleep_aid_encyclopedia);
                    emoji.setText("睡眠百科");
                    break;
            }
            mSleepAidExploreList.add(emoji);
        }
        // The adapter receives the rebuilt list together with the theme flag, so tile colours and
        // content update in one call.
        mSleepAidTypeExploreAdapter.setData(mSleepAidExploreList, darkMode);
        // Every theme change, including the first one from `lazyLoad`, also reloads the categories
        // so they are redrawn with the current flag.
        getSleepComplex();
    }
    /**
     * Requests the category list under the cache key "aid.sleep.cache.data". Cached data goes to
     * `onCache` and the network reply to `onSuccess` or `onError`, and `onComplete` ends any
     * pull-to-refresh.
     */
    private void getSleepComplex() {
        CoHttp.api(SleepAidListApi.class)
                .getSleepAidModels()
                .cache("aid.sleep.cache.data")
                .call(this, new CoCallBack<List<SleepAidModel>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(CoApiError error) {
                        // On a network failure, categories already held from cache are shown and
                        // the placeholder is hidden. With nothing held, the error layout appears
                        // instead.
                        if (mSleepAidTypeList.size() > 0) {
                            mSleepAidTypeAdapter.setData(mSleepAidTypeList, darkMode);
                            mWaitSleepTypeListRecyclerView.setVisibility(View.GONE);
                        } else {
                            mLoadErrorLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(List<SleepAidModel> result) {
                        // A successful reply replaces the held list in full and hides the
                        // placeholder grid.
                        mWaitSleepTypeListRecyclerView.setVisibility(View.GONE);
                        mSleepAidTypeList.clear();
                        mSleepAidTypeList.addAll(result);
                        mSleepAidTypeAdapter.setData(mSleepAidTypeList, darkMode);
                    }

                    @Override
                    public void onCache(List<SleepAidModel> result) {
                        // Cached data only fills the held list and does not reach the adapter. An
                        // empty or null cache shows the placeholder grid until `onSuccess` or
                        // `onError` runs.
                        if (result != null && result.size() != 0) {
                            mSleepAidTypeList.clear();
                            mSleepAidTypeList.addAll(result);
                        } else {
                            mWaitSleepTypeListRecyclerView.setVisibility(View.VISIBLE);
                        }
                        // Null-checked because the binder clears this field when the view is gone.
                        if (mLoadErrorLinearLayout != null) {
                            mLoadErrorLinearLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The refresh layout may already be unbound when the request ends, hence
                        // the check before stopping the spinner.
                        if (refreshLayout != null) {
                            refreshLayout.refreshComplete();
                        }
                    }
                });
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // The first lazy load applies the theme, and through `toggleThemeSetting` this also starts
        // the first category request.
        toggleThemeSetting();
    }
}
