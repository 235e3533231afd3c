/*
 * Lazily loaded tab container for idol categories from SleepListApi.idolCategory. Each tab is an
 * AiolListFragment that lists CoaxStarInfo.StarInfoBean items and gets the category's id, banner
 * flag and name as arguments. The tab ids and titles come from the same category fields.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseListFragment;
import com.fenroren.commonlib.base.BaseTabFragment;
import com.fenroren.commonlib.bean.CoaxStarInfo;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.IdolCategoryInfo;
import com.fenroren.sleeplist.ui.adapter.CommonViewHolder;

import java.util.List;

public class InnerAiolTabFragment extends BaseTabFragment<IdolCategoryInfo> {
    @Override
    protected boolean isLazy() {
        // Lazy, so the tab list is requested only when the base class decides to load it, not as
        // soon as the fragment is created.
        return true;
    }

    @Override
    protected CoCall<List<IdolCategoryInfo>> callOfTab() {
        return CoHttp.api(SleepListApi.class).idolCategory();
    }

    @Override
    protected Fragment initItemFragment(IdolCategoryInfo data) {
        // Typed as BaseListFragment of CoaxStarInfo.StarInfoBean, so only the base class's
        // argument handling is used here.
        BaseListFragment<CoaxStarInfo.StarInfoBean, CommonViewHolder> fragment = new AiolListFragment();
        Bundle bundle = new Bundle();
        // The argument keys match those GoodNightVideoFragment uses for its list tabs.
        bundle.putLong("param_id",data.getTag_id());
        bundle.putBoolean("param_banner",data.isIs_show());
        bundle.putString("tab_name",data.getTag_name());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getTabId(IdolCategoryInfo data) {
        // The long tag id is narrowed to int for the tab id.
        return (int) data.getTag_id();
    }

    @Override
    protected String tabTitle(IdolCategoryInfo data) {
        return data.getTag_name();
    }
}
