/*
 * Adds a batch of favourite items to one or more playlists chosen by the user. The constructor
 * parses the incoming JSON array into mFavouriteBeanArrayList, which sizes getAddNum and feeds
 * every later request. add2PlayList builds one payload from all favourites and sends it once per
 * selected playlist id, in parallel. The requests share one success counter, and the view's
 * addSuccess fires only after as many successes as there are playlists. Each failure shows a toast
 * instead.
 */
package com.ixlanex.brainmusic.presenter.add2playlist;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.FavouriteBean;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast;
import com.fenroren.commonlib.utils.toast.imp.TopTextToast;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.model.playlist.PlaylistUpdateModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyFavAdd2PlayListPresenter extends BaseAdd2PlayListPresenter {
    /**
     * Starts as an empty list, so if parsing throws, getAddNum returns 0 and no items are sent.
     */
    private ArrayList<FavouriteBean> mFavouriteBeanArrayList = new ArrayList<>();

    public MyFavAdd2PlayListPresenter(String favBeanJson, CoLifeCycle coLifeCycle, SelectPlayListView selectPlayListView) {
        super(favBeanJson, coLifeCycle, selectPlayListView);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<FavouriteBean>>() {
        }.getType();

        try {
            // Malformed JSON is caught and printed, leaving the list as it was.
            mFavouriteBeanArrayList = gson.fromJson(favBeanJson, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getAddNum() {
        return mFavouriteBeanArrayList.size();
    }

    @Override
    public void add2PlayList(ArrayList<Integer> selectPlayListIdList) {
        updatePlayList(selectPlayListIdList);
    }

    private void updatePlayList(final List<Integer> mPlaylist_ids) {
        // With no playlist chosen, nothing is sent and addSuccess is never called.
        if (ListUtils.isEmpty(mPlaylist_ids)) return;

        // A one-element array, so the anonymous callbacks can increment a count shared by every
        // request in this batch.
        final int[] playListCompleteNum = {0};
        List<PlaylistUpdateModel> list = new ArrayList<>();
        for (int i = 0; i < mFavouriteBeanArrayList.size(); i++) {
            PlaylistUpdateModel playlistUpdateModel = new PlaylistUpdateModel();
            playlistUpdateModel.setLike_id((int) mFavouriteBeanArrayList.get(i).getFavouriteId());
            // Timing is 0 when the favourite has neither items nor item, otherwise 5.
            playlistUpdateModel.setTiming(mFavouriteBeanArrayList.get(i).getItems() == null && mFavouriteBeanArrayList.get(i).getItem() == null ? 0 : 5);
            list.add(playlistUpdateModel);
        }
        // The same serialized list goes to each playlist, so three selected ids mean three
        // identical payloads in three requests.
        for (int i = 0; i < mPlaylist_ids.size(); i++) {
            CoHttp.api(PlayListApi.class)
                    .addPlaylistItem(mPlaylist_ids.get(i), JSON.toJSONString(list))
                    .call(lifeCycle, new CoCallBack<CoInfo>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(CoInfo coInfo) {
                            // Only successes are counted, so one failed request keeps the total
                            // below the playlist count and addSuccess does not fire; with two
                            // playlists, the second success calls it.
                            playListCompleteNum[0]++;
                            if (playListCompleteNum[0] >= mPlaylist_ids.size()) {
                                selectPlayListView.addSuccess();
                            }
                        }

                        @Override
                        public void onError(CoApiError coApiError) {
                            // Status 5 gets a fixed centered message; any other error shows the
                            // server's comsg at the top.
                            if (coApiError.status == 5) {
                                ToastManager.show(new CenterTextToast("播单已删除"));
                            } else {
                                ToastManager.show(new TopTextToast(coApiError.comsg));
                            }
                        }

                        @Override
                        public void onCache(CoInfo coInfo) {

                        }

                        @Override
                        public void onComplete() {

                        }

                    });
        }
    }


}
