/*
 * List page for one sleep-guide category: it pages GuideInfo items through SleepListApi.guides
 * with the tab's commonId, shows a banner from guideBanner, and uses the shared cache mode. A
 * click loads the whole list into the player.
 */
package com.fenroren.sleeplist.ui;

import com.fenroren.commonlib.bean.BannerInfo;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.sleeplist.api.SleepListApi;
import com.fenroren.sleeplist.bean.GuideInfo;
import com.fenroren.sleeplist.utils.GuideSleepPlayListAdapter;
import com.priteza.libmusic.PlayAudioHelper;

import java.util.List;

public class GuideSleepListFragment extends LittleCourseListFragment {
    @Override
    protected CoCall<List<GuideInfo>> callOfData(int page) {
        return CoHttp.api(SleepListApi.class).guides(page, commonId());
    }

    @Override
    protected CoCall<List<BannerInfo>> callOfBanner() {
        // Only this list supplies a banner call; DreamListFragment does not override callOfBanner.
        return CoHttp.api(SleepListApi.class).guideBanner();
    }

    @Override
    protected int cacheMode() {
        return CACHE_MODE;
    }

    @Override
    protected void onItemClick(int position, GuideInfo data) {
        super.onItemClick(position, data);
        // Same play-list building as DreamListFragment, but with this section's title string and
        // list type 2.
        PlayAudioHelper.preparePlayList(new GuideSleepPlayListAdapter(commonId(),"\u8212\u7720\u5f15\u5bfc (" + getTabName() + ")",getListData(),getListType()));
    }

    @Override
    public int getListType() {
        // List type 2 tells the play-list adapter these are guide items; the dream list passes 4.
        return 2;
    }
}
