/*
 * Tab container for sleep-guide categories: the tabs come from SleepListApi.guideCategris, and
 * each tab's content is a new GuideSleepListFragment.
 */
package com.fenroren.sleeplist.ui;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.CategoryInfo;

import java.util.List;

public class GuideTabFragment extends LittleCourseTabFragment {
    @Override
    protected CoCall<List<CategoryInfo>> callOfTab() {
        return CoHttp.api(SleepListApi.class).guideCategris();
    }

    @Override
    LittleCourseListFragment initLittleCourseFragment() {
        return new GuideSleepListFragment();
    }
}
