/*
 * Tab container for radio categories: the tabs are BroTagInfo items from
 * SleepListApi.brocastCategory. Each tab is a GoodNightVideoListFragment given the category id, a
 * banner flag and the tab name.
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

public class GoodNightVideoFragment extends BaseTabFragment<BroTagInfo> {
    @Override
    protected CoCall<List<BroTagInfo>> callOfTab() {
        return CoHttp.api(SleepListApi.class).brocastCategory();
    }

    @Override
    protected Fragment initItemFragment(BroTagInfo data) {
        GoodNightVideoListFragment f = new GoodNightVideoListFragment();
        Bundle b = new Bundle();
        // Keys param_id, param_banner and tab_name are the same set that InnerAiolTabFragment
        // passes to its list fragments.
        b.putLong("param_id", data.getTag_id());
        b.putBoolean("param_banner", data.isIs_show());
        b.putString("tab_name", data.getTag_name());
        f.setArguments(b);
        return f;
    }

    @Override
    protected String tabTitle(BroTagInfo data) {
        return data.getTag_name();
    }

    @Override
    protected int getTabId(BroTagInfo data) {
        // The long tag id is narrowed to int for the tab id.
        return (int) data.getTag_id();
    }
}
