/*
 * Loads the starlight categories from the sleep-list API as tabs and gives each tab its own
 * StarListFragment. Each fragment receives the category's name and id under the same tab_name and
 * param_id keys the course tabs use, but without a banner flag.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.StarLightCategoryInfo;

import java.util.List;

public class StarTabFragment extends BaseTabFragment<StarLightCategoryInfo> {
    @Override
    protected CoCall<List<StarLightCategoryInfo>> callOfTab() {
        return CoHttp.api(SleepListApi.class).starLightCategory();
    }

    @Override
    protected Fragment initItemFragment(StarLightCategoryInfo data) {
        StarListFragment fragment = new StarListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab_name", data.getTag_name());
        bundle.putLong("param_id", data.getTag_id());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTabId(StarLightCategoryInfo item) {
        // The long tag id is narrowed to int, which keeps only its low 32 bits.
        return (int) item.getTag_id();
    }

    @Override
    protected String tabTitle(StarLightCategoryInfo item) {
        return item.getTag_name();
    }


    @Override
    protected boolean isLazy() {
        return true;
    }
}
