/*
 * Lists the playlists the user has favourited. The constructor starts getFavorPlayListInfo at page
 * 0 and sets the title. Each page is converted to rows whose id and type come from the item's func
 * fields, and the rows are appended to the shared list. Paging stops when a page holds fewer than
 * 10 items or a request fails, and the gathered rows then go to the view. goDetail then enters
 * detail mode and loads the chosen playlist through getPlayListDetail, which routes on that stored
 * type.
 */
package com.ixlanex.brainmusic.presenter.playlistdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.toast.ToastManager;
import com.fenroren.commonlib.utils.toast.imp.VerticalImgTextToast;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.api.OfficialPlayListApi;
import com.ixlanex.brainmusic.model.MyLikePlayListInfo;

import java.util.ArrayList;
import java.util.List;

public class MyOfficialTypePresenter extends BaseTypePresenter {
    public MyOfficialTypePresenter(Intent intent, CoLifeCycle coLifeCycle, Activity mActivity, PlayListDetailView playListDetailView) {
        super(intent,coLifeCycle,mActivity,playListDetailView);
        // The request starts before the title is set; the title does not depend on its result.
        getFavorPlayListInfo(0);
        playListDetailView.setTitleTxt(getTitleName());
    }

    private void getFavorPlayListInfo(int page) {
        CoHttp.api(OfficialPlayListApi.class)
                .getMyLikePlayListItems(page)
                .call(mCoLifeCycle, new CoCallBack<MyLikePlayListInfo>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(MyLikePlayListInfo data) {
                        list.addAll(likePlayListInfo2ListBeans(data));
                        // Stops on a page of fewer than 10 items: pages of 10, 10 and 4 give 24
                        // rows after three requests. If the last page is exactly full, one more
                        // request is made, and its smaller page ends the paging.
                        if (data.getList().size() < 10) {
                            mPlayListDetailView.setListData(list);
                            if (ListUtils.isNotEmpty(list)) {
                                checkShowCompleteLayout();
                            }
                        } else {
                            getFavorPlayListInfo(page + 1);
                        }
                    }

                    @Override
                    public void onCache(MyLikePlayListInfo data) {

                    }

                    @Override
                    public void onError(CoApiError error) {
                        // Status 3 shows a re-login toast; on any error the playlists gathered so
                        // far are pushed to the view.
                        if (error.status == 3) {
                            ToastManager.show(new VerticalImgTextToast(R.mipmap.img_warn_toast, "请重新登录"));
                        }
                        mPlayListDetailView.setListData(list);
                        if (ListUtils.isNotEmpty(list)) {
                            checkShowCompleteLayout();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Shows the empty view when no favourite has been gathered.
                        if (ListUtils.isEmpty(list)) {
                            mPlayListDetailView.setEmptyViewVisibility(View.VISIBLE);
                        } else {
                            mPlayListDetailView.setEmptyViewVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Id and type come from func_id and func_type, so getPlayListDetail routes by each favourite's
     * own type; only type 35 gets a fixed author string, and every other type gets an empty one.
     */
    public List<ListBean> likePlayListInfo2ListBeans(MyLikePlayListInfo data) {
        List<ListBean> listBeans = new ArrayList<>();
        for (MyLikePlayListInfo.ListBean datum : data.getList()) {
            ListBean bean = new ListBean();
            bean.setCount(datum.getCount());
            bean.setName(datum.getName());
            bean.setId(datum.getFunc_id());
            bean.setType(datum.getFunc_type());
            bean.setAuthor(datum.getFunc_type() == 35 ? "示例工作室" : "");
            listBeans.add(bean);
        }
        return listBeans;
    }

    @Override
    public void goDetail(int id, int type) {
        // Same steps as the created-playlist presenter: switch to detail mode, show loading, then
        // fetch from page 0.
        super.goDetail(id, type);
        mPlayListDetailView.setEnableRefresh(true);
        mPlayListDetailView.startLoading();
        checkShowCompleteLayout();
        getPlayListDetail(id, type, 0);
    }

    @Override
    public String getTitleName() {
        return "我收藏的播单";
    }

}
