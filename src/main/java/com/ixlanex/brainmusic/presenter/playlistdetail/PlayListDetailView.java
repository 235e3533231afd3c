/*
 * Screen operations the presenters call to switch between the playlist list and the detail list,
 * and to toggle their refresh, loading, empty and complete views. getListJson supplies the
 * selection that goBack posts in mode 101, and setDetailPlayListAdapterSelectMode receives the
 * value that setSelectMode picks.
 */
package com.ixlanex.brainmusic.presenter.playlistdetail;

import com.fenroren.commonlib.utils.playlist.MixPlayListModel;

import java.util.List;

public interface PlayListDetailView {
    void setTitleTxt(String titleTxt);
    void setListData(List<BaseTypePresenter.ListBean> list);
    void setDetailListData(List<MixPlayListModel> list);
    void setListRecyclerViewVisibility(int visibility);
    void setDetailRecyclerViewVisibility(int visibility);
    void setEnableRefresh(boolean enable);
    void startLoading();
    void finishLoading();
    void setEmptyViewVisibility(int visibility);
    void setButtonText(String text);
    void setCompleteViewVisibility(int visibility);
    void setCompleteViewAlpha(float v);
    void setCloseVisibility(int visibility);
    void setCompleteRoundCornerRelativeLayoutColor(int color);
    String getListJson();
    void setDetailPlayListAdapterSelectMode(int selectMode);
}
