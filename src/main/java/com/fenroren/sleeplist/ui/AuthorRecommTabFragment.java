/*
 * Loads the tab list from autroRemCategory and creates one lazily loaded
 * AuthorityRecommListFragment per returned BroTagInfo. Each child gets that tag's id and name in
 * its arguments, and the tab title is the same tag name.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.BroTagInfo;

import java.util.List;

public class AuthorRecommTabFragment extends BaseTabFragment<BroTagInfo> {
    @Override
    protected CoCall<List<BroTagInfo>> callOfTab() {
        return CoHttp.api(SleepListApi.class).autroRemCategory();
    }

    @Override
    protected boolean isLazy() {
        return true;
    }

    @Override
    protected int getTabId(BroTagInfo broTagInfo) {
        // Narrows the long tag id to int for the base class, while the child fragment receives the
        // full long value.
        return (int) broTagInfo.getTag_id();
    }

    @Override
    protected Fragment initItemFragment(BroTagInfo item) {
        AuthorityRecommListFragment tabFragment = new AuthorityRecommListFragment();
        Bundle b = new Bundle();
        // The id is stored as a long under param_id, and the tab name under tab_name.
        b.putLong("param_id", item.getTag_id());
        b.putString("tab_name", item.getTag_name());
        tabFragment.setArguments(b);
        return tabFragment;
    }

    @Override
    protected String tabTitle(BroTagInfo item) {
        return item.getTag_name();
    }
}
