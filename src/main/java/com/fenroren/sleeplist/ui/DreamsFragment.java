/*
 * Tab container for dream categories: the tabs come from SleepListApi.dreamCategories, and each
 * tab's content is a DreamListFragment.
 */
package com.fenroren.sleeplist.ui;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.CategoryInfo;

import java.util.List;

public class DreamsFragment extends LittleCourseTabFragment {
    @Override
    protected CoCall<List<CategoryInfo>> callOfTab() {
        return CoHttp.api(SleepListApi.class).dreamCategories();
    }

    @Override
    LittleCourseListFragment initLittleCourseFragment() {
        // Each call returns a new instance, one per tab.
        return new DreamListFragment();
    }
}
