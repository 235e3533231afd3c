/*
 * Callback for a request that changes a mixed playlist item's play time. On success it stores the
 * new time in seconds on the item the adapter currently marks as selected, redraws the list and
 * has the presenter update the music list. The start, error, cache and complete stages do nothing.
 */
package com.ixlanex.brainmusic.ui.activity;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;

import java.util.List;

class OfficialDetailPlayListActivityPlayTimeCallback implements CoCallBack<CoInfo> {

    final OfficialDetailPlayListActivity activity;
    final List mixPlayListModels;
    /**
     * The length chosen, in minutes. It is multiplied by 60 before storing.
     */
    final int minute;

    OfficialDetailPlayListActivityPlayTimeCallback(OfficialDetailPlayListActivity activity, List mixPlayListModels, int minute) {
        this.activity = activity;
        this.mixPlayListModels = mixPlayListModels;
        this.minute = minute;
    }

    @Override
    public void onStart() {

    }

    /**
     * The index is read from getSelectPosition when the reply arrives, not when this callback was
     * built. For example, minute 15 stores 900 on whichever item is selected at that point.
     */
    @Override
    public void onSuccess(CoInfo coInfo) {
        ((MixPlayListModel) mixPlayListModels.get(activity.mMixPlayListAdapter.getSelectPosition())).setPlayTime(minute * 60);
        activity.mMixPlayListAdapter.notifyDataSetChanged();
        activity.mBasePlayListPresenter.updateMusicList();
    }

    @Override
    public void onError(CoApiError coApiError) {

    }

    @Override
    public void onCache(CoInfo coInfo) {

    }

    @Override
    public void onComplete() {

    }
}
