/*
 * Adds a fixed set of music items, given as JSON, to each chosen playlist by sending one request
 * per playlist id. The view is told once every request has succeeded. The JSON is parsed only to
 * count the items; each request sends the raw string.
 */
package com.ixlanex.brainmusic.presenter.add2playlist;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.model.playlist.MusicPlayListItem;

import java.util.ArrayList;
import java.util.List;

public class MusicAdd2PlayListPresenter extends BaseAdd2PlayListPresenter {

    /**
     * Starts as an empty list, so if parsing throws, the list stays empty and getAddNum returns 0.
     */
    private List<MusicPlayListItem> musicPlayListItems = new ArrayList<>();
    private String mJson = "";

    public MusicAdd2PlayListPresenter(String mJson, CoLifeCycle lifeCycle, SelectPlayListView selectPlayListView) {
        super(mJson, lifeCycle, selectPlayListView);
        this.mJson = mJson;
        try {
            musicPlayListItems = JsonConvert.parseJsonArray(mJson, MusicPlayListItem.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getAddNum() {
        return musicPlayListItems.size();
    }

    @Override
    public void add2PlayList(ArrayList<Integer> playListIds) {
        if (ListUtils.isEmpty(playListIds)) return;
        // A one-element array serves as a counter the callbacks can change, because captured
        // locals must be effectively final.
        final int[] playListCompleteNum = {0};
        for (int i = 0; i < playListIds.size(); i++) {
            CoHttp.api(PlayListApi.class).addPlaylistItem2(playListIds.get(i), mJson).call(lifeCycle, new CoCallBack<CoInfo>() {
                @Override
                public void onSuccess(CoInfo infos) {
                    playListCompleteNum[0]++;
                    // addSuccess fires only when the success count reaches the number of ids. With
                    // ids [4, 9] it fires after the second success. If either request fails, the
                    // count stops at 1 and only the error toast appears.
                    if (playListCompleteNum[0] >= playListIds.size()) {
                        selectPlayListView.addSuccess();
                    }
                }

                @Override
                public void onCache(CoInfo cacheModel) {
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onError(CoApiError error) {
                    ToastManager.show(new TopTextToast(error.comsg));
                }

                @Override
                public void onStart() {
                }
            });
        }
    }
}
