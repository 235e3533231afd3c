/*
 * Lists the current user's own created playlists. The constructor sets the title and starts
 * loadPlayList at page 0, which requests pages in turn. Each page is appended to the shared list
 * as rows of type 45, with the logged-in user's name as author, until a page comes back empty or a
 * request fails; the list then goes to the view. goDetail switches to detail mode, turns on
 * refresh and loading, and starts fetching the chosen playlist's items from page 0.
 */
package com.ixlanex.brainmusic.presenter.playlistdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ListUtils;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.model.playlist.MyCreatedPlaylist;

import java.util.ArrayList;
import java.util.List;

public class MyCreatedTypePresenter extends BaseTypePresenter {
    public MyCreatedTypePresenter(Intent intent, CoLifeCycle coLifeCycle, Activity mActivity, PlayListDetailView playListDetailView) {
        super(intent,coLifeCycle,mActivity,playListDetailView);
        playListDetailView.setTitleTxt(getTitleName());
        // Only page 0 is requested here; each later page is requested from onSuccess.
        loadPlayList(0);
    }

    private void loadPlayList(int page) {
        CoHttp.api(PlayListApi.class)
                .getMyCreatedPlaylist(page)
                .call(mCoLifeCycle, new CoCallBack<MyCreatedPlaylist>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(MyCreatedPlaylist data) {
                        // Rows are appended before the emptiness check, so the final empty page
                        // adds nothing; for example, pages of 5, 3 and 0 rows give 8 rows after
                        // three requests.
                        list.addAll(myCreatedPlaylist2ListBeans(data));
                        if (ListUtils.isEmpty(data.getList())) {
                            mPlayListDetailView.setListData(list);
                            if (ListUtils.isNotEmpty(list)) {
                                // The complete view is set up only when there is at least one
                                // playlist.
                                checkShowCompleteLayout();
                            }
                        } else {
                            loadPlayList(page + 1);
                        }
                    }

                    @Override
                    public void onCache(MyCreatedPlaylist data) {

                    }

                    @Override
                    public void onError(CoApiError error) {
                        // A failure on any page still shows the playlists gathered so far.
                        mPlayListDetailView.setListData(list);
                        if (ListUtils.isNotEmpty(list)) {
                            checkShowCompleteLayout();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Shows the empty view when no playlist has been gathered.
                        if (ListUtils.isEmpty(list)) {
                            mPlayListDetailView.setEmptyViewVisibility(View.VISIBLE);
                        } else {
                            mPlayListDetailView.setEmptyViewVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Every row gets the logged-in user's name as author, and type 45 routes getPlayListDetail to
     * the created-playlist endpoint.
     */
    public List<ListBean> myCreatedPlaylist2ListBeans(MyCreatedPlaylist data) {
        List<ListBean> listBeans = new ArrayList<>();
        for (MyCreatedPlaylist.ListBean datum : data.getList()) {
            ListBean bean = new ListBean();
            bean.setCount(datum.getCount());
            bean.setName(datum.getName());
            bean.setId(datum.getId());
            bean.setAuthor(UserInfoRepository.instance().name());
            bean.setType(45);
            listBeans.add(bean);
        }
        return listBeans;
    }

    /**
     * Shows the loading state before detail page 0 is requested; checkShowCompleteLayout only has
     * an effect in mode 100.
     */
    @Override
    public void goDetail(int id, int type) {
        super.goDetail(id, type);
        mPlayListDetailView.setEnableRefresh(true);
        mPlayListDetailView.startLoading();
        checkShowCompleteLayout();
        getPlayListDetail(id, type, 0);
    }

    @Override
    public String getTitleName() {
        return "我创建的播单";
    }
}
