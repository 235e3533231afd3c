/*
 * Shows one dream category tab as a list: it pages GuideInfo items through SleepListApi.dreams for
 * this tab's commonId, using the shared cache mode. A click keeps the base behaviour and then
 * hands every loaded item to the player as a play list.
 */
package com.fenroren.sleeplist.ui;

import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.GuideInfo;
import com.fenroren.sleeplist.utils.GuideSleepPlayListAdapter;
import com.priteza.libmusic.PlayAudioHelper;

import java.util.List;

public class DreamListFragment extends LittleCourseListFragment {
    @Override
    protected CoCall<List<GuideInfo>> callOfData(int page) {
        // page is passed through as given; commonId() picks the category this tab lists.
        return CoHttp.api(SleepListApi.class).dreams(page, commonId());
    }

    @Override
    protected int cacheMode() {
        return CACHE_MODE;
    }

    @Override
    protected void onItemClick(int position, GuideInfo data) {
        super.onItemClick(position, data);
        // The play list name is the section title string followed by the tab name in parentheses,
        // and it holds the whole loaded list, not only the clicked item.
        PlayAudioHelper.preparePlayList(new GuideSleepPlayListAdapter(commonId(), "\u6bcf\u65e5\u68a6\u5883 (" + getTabName() + ")", getListData(), getListType()));
    }

    @Override
    public int getListType() {
        // List type 4 is passed to GuideSleepPlayListAdapter; GuideSleepListFragment passes 2
        // instead.
        return 4;
    }
}
