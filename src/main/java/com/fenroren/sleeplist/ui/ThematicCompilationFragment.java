/*
 * Builds a tabbed screen of thematic compilations. onCreate requests the tag list under a cache
 * key and fills mThematicCompilationTabs, first from the cached copy and then from the network
 * result, then calls reuquestTabData from onComplete. localDataOfTab hands that list to
 * BaseTabFragment. An empty or missing result becomes one fallback tab 全部 with tag id 0, and
 * onSuccess hides the indicator in that case. Each tab page is a ThematicCompilationListFragment
 * that receives the tab's id and name as arguments.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.view.IOnNewBundle;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.ThematicCompilationTab;

import java.util.ArrayList;
import java.util.List;

public class ThematicCompilationFragment extends BaseTabFragment<ThematicCompilationTab> implements IOnNewBundle {

    /**
     * Stays null until onCache creates it; onSuccess clears and refills that same list rather than
     * replacing it.
     */
    private List<ThematicCompilationTab> mThematicCompilationTabs = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cache key passed to CoHttp for the tab response; the cached copy is delivered through
        // onCache.
        String tabCacheKey = "ThematicCompilationTab";

        CoHttp.api(SleepListApi.class).getThematicCompilationTabs().cache(tabCacheKey)
                .call(this, new CoCallBack<List<ThematicCompilationTab>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<ThematicCompilationTab> thematicCompilationTabs) {
                        // Both branches below change the indicator's visibility, so the update is
                        // skipped while the indicator view is not available.
                        if (magicIndicator == null) {
                            return;
                        }
                        mThematicCompilationTabs.clear();

                        // A non-empty result replaces the old tags and shows the indicator;
                        // otherwise a single 全部 tab with id 0 stands in and the indicator is
                        // hidden.
                        if (!ListUtils.isEmpty(thematicCompilationTabs)) {
                            mThematicCompilationTabs.addAll(thematicCompilationTabs);

                            magicIndicator.setVisibility(View.VISIBLE);
                        } else {
                            ThematicCompilationTab thematicCompilationTab = new ThematicCompilationTab();
                            thematicCompilationTab.setTag_name("全部");
                            thematicCompilationTab.setTag_id(0);

                            mThematicCompilationTabs.add(thematicCompilationTab);

                            magicIndicator.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(CoApiError error) {

                    }

                    @Override
                    public void onComplete() {
                        // Tab building is triggered here, after the list has been filled, rather
                        // than from onSuccess or onCache.
                        reuquestTabData();
                    }


                    @Override
                    public void onCache(List<ThematicCompilationTab> thematicCompilationTabs) {
                        // A fresh list is created, so cached tabs are never mixed with earlier
                        // contents.
                        mThematicCompilationTabs = new ArrayList<>();
                        if (!ListUtils.isEmpty(thematicCompilationTabs)) {
                            mThematicCompilationTabs.addAll(thematicCompilationTabs);
                        } else {
                            ThematicCompilationTab thematicCompilationTab = new ThematicCompilationTab();
                            thematicCompilationTab.setTag_name("全部");
                            thematicCompilationTab.setTag_id(0);

                            mThematicCompilationTabs.add(thematicCompilationTab);
                        }
                    }
                });
    }

    @Override
    protected List<ThematicCompilationTab> localDataOfTab() {
        return mThematicCompilationTabs;
    }

    @Override
    protected Fragment initItemFragment(ThematicCompilationTab abstractTabBean) {
        ThematicCompilationListFragment thematicCompilationListFragment = new ThematicCompilationListFragment();
        Bundle bundle = new Bundle();
        // The tag id is stored as a long under param_id and the title under tab_name for the child
        // page to read.
        bundle.putLong("param_id", abstractTabBean.getTag_id());
        bundle.putString("tab_name", abstractTabBean.getTag_name());
        thematicCompilationListFragment.setArguments(bundle);
        return thematicCompilationListFragment;
    }

    @Override
    protected int indicatorStyle() {
        return 3;
    }

    @Override
    protected CoCall<List<ThematicCompilationTab>> callOfTab() {
        // No tab call is given to the base class; the tabs come from the request in onCreate,
        // through localDataOfTab.
        return null;
    }

    @Override
    protected String tabTitle(ThematicCompilationTab item) {
        return item.getTag_name();
    }

    @Override
    protected int getTabId(ThematicCompilationTab item) {
        return item.getTag_id();
    }

    @Override
    public void onNewBundle(Bundle args) {
        // New arguments are handed to BaseTabFragment's reloadTabLogic instead of building a new
        // fragment.
        reloadTabLogic(args);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The cast requires the indicator's parent to be a LinearLayout; the indicator is then
        // moved 6dp in from the left.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) magicIndicator.getLayoutParams();
        layoutParams.leftMargin = ConverUtils.dp2px(6);
        magicIndicator.setLayoutParams(layoutParams);
    }
}
