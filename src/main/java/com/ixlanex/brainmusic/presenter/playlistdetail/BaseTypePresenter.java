/*
 * Drives a two-level playlist picker: a list of playlists, and for one chosen playlist a detail
 * list of its items. The screen switches between them through mode (LIST_MODE or DETAIL_MODE) and
 * shows or hides the matching views on PlayListDetailView. Subclasses fill list and call goDetail,
 * which enters detail mode; getPlayListDetail then fetches pages in turn into mMixPlayListModels
 * and gives the whole accumulated list to the view once a page comes back empty or a request
 * fails. goBack undoes the switch, clears the detail rows and bumps detailGeneration so late page
 * callbacks are dropped. In music mode 101 it first posts the view's JSON selection to the
 * intent's playlist id, and music mode 100 drives the adapter select mode and the complete view.
 */
package com.ixlanex.brainmusic.presenter.playlistdetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.CoInfo;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.CoLogger;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.fenroren.commonlib.utils.ListUtils;
import com.fenroren.commonlib.utils.playlist.MixPlayListModel;
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListDetail;
import com.fenroren.commonlib.utils.playlist.PlayListUtils;
import com.ixlanex.brainmusic.api.OfficialPlayListApi;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.fenroren.commonlib.utils.playlist.OfficialPlayListDetail;

import java.util.ArrayList;
import java.util.List;

public class BaseTypePresenter {


    /**
     * Intent extra keys read in the constructor; the button text goes to the view as read, and the
     * select flag defaults to false.
     */
    private static final String BUTTON_TEXT = "button.text";
    private static final String HAS_SELECT = "has.select";
    /**
     * Values of mode: LIST_MODE is the start value, goDetail switches to DETAIL_MODE and goBack
     * switches back.
     */
    protected static final int DETAIL_MODE = 10012;
    public static final int LIST_MODE = 10011;
    /**
     * Target playlist for add2PlayList in goBack, taken from the intent extra "id" and 0 when it
     * is absent.
     */
    private int id;
    protected CoLifeCycle mCoLifeCycle;
    protected Activity mActivity;
    protected PlayListDetailView mPlayListDetailView;
    protected String btnText;
    protected boolean hasSelect;
    /**
     * Read once in the constructor, so checkShowCompleteLayout picks its colour from the theme at
     * that moment.
     */
    protected boolean darkMode;
    private int mode = LIST_MODE;
    // Bumped on every return to the list so page callbacks of an earlier detail are ignored.
    private int detailGeneration;
    /**
     * Rows of the playlist list, appended by subclasses across pages; goBack scans it for any
     * selected row.
     */
    protected List<ListBean> list;
    /**
     * Rows of the open detail, accumulated across pages; only goBack empties it.
     */
    protected List<MixPlayListModel> mMixPlayListModels;

    /**
     * From intent extra "music.mode", default 101; 100 and 101 choose the adapter select mode, and
     * only 100 turns on the complete view handling.
     */
    protected int select_music_mode;

    /**
     * setSelectMode runs last because it needs both select_music_mode and the view to be set.
     */
    public BaseTypePresenter(Intent intent, CoLifeCycle coLifeCycle, Activity mActivity, PlayListDetailView playListDetailView) {
        id = intent.getIntExtra("id", 0);
        this.mCoLifeCycle = coLifeCycle;
        this.mActivity = mActivity;
        mPlayListDetailView = playListDetailView;
        select_music_mode = intent.getIntExtra("music.mode", 101);
        btnText = intent.getStringExtra(BUTTON_TEXT);
        playListDetailView.setButtonText(btnText);
        hasSelect = intent.getBooleanExtra(HAS_SELECT,false);
        darkMode = DarkThemeUtils.isDark();
        list = new ArrayList<>();
        mMixPlayListModels = new ArrayList<>();
        setSelectMode();
    }

    /**
     * Mode 100 maps to adapter mode 121 and 101 to 122; any other value leaves the adapter's
     * select mode as it was.
     */
    private void setSelectMode() {
        if(select_music_mode == 100){
            mPlayListDetailView.setDetailPlayListAdapterSelectMode(121);
        }else if(select_music_mode == 101){
            mPlayListDetailView.setDetailPlayListAdapterSelectMode(122);
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * In LIST_MODE this closes the activity; in DETAIL_MODE it returns to the list instead. In
     * mode 101 the detail selection is posted to playlist `id` and RESULT_OK is set straight away,
     * then reset to RESULT_CANCELED if the request fails.
     */
    public void goBack() {
        if (mode == LIST_MODE) {
            mActivity.finish();
        } else {
            if (select_music_mode == 101) {
                // The view's JSON is read here, before the detail rows are cleared and pushed to
                // the view further down.
                add2PlayList(id,mPlayListDetailView.getListJson());
                mActivity.setResult(Activity.RESULT_OK);
            }
            mode = LIST_MODE;
            mPlayListDetailView.setListRecyclerViewVisibility(View.VISIBLE);
            mPlayListDetailView.setDetailRecyclerViewVisibility(View.GONE);
            mPlayListDetailView.setTitleTxt(getTitleName());
            mMixPlayListModels.clear();
            detailGeneration++;
            // Pushes the now-empty list so the detail view drops its rows.
            mPlayListDetailView.setDetailListData(mMixPlayListModels);
            mPlayListDetailView.setEnableRefresh(false);
            if (select_music_mode == 100) {
                if (ListUtils.isEmpty(list)){
                    mPlayListDetailView.setEmptyViewVisibility(View.VISIBLE);
                    mPlayListDetailView.setCompleteViewVisibility(View.GONE);
                }else {
                    mPlayListDetailView.setEmptyViewVisibility(View.GONE);
                    mPlayListDetailView.setCompleteViewVisibility(View.VISIBLE);
                    // This local flag shadows the intent field: the complete view is bright only
                    // if some row in list is selected, and with none selected its alpha is 0.4.
                    boolean hasSelect = false;
                    for (ListBean listBean : list) {
                        if (listBean.isSelect()) {
                            hasSelect = true;
                            break;
                        }
                    }
                    mPlayListDetailView.setCompleteViewAlpha(hasSelect?1f:0.4f);
                }
            }
        }
    }


    /**
     * 自己组建添加歌单用，传ID的
     */
    private void add2PlayList(int listId, String listJson) {
        // Empty or null JSON sends no request; goBack still sets RESULT_OK afterwards.
        if (TextUtils.isEmpty(listJson)) return;
        // Success is logged; a failure resets the result, as the screen has already switched back.
        CoHttp.api(PlayListApi.class)
                .addPlaylistItem2(listId, listJson)
                .call(mCoLifeCycle, new CoCallBack<CoInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(CoInfo data) {
                        CoLogger.d(data.getMsg());
                    }

                    @Override
                    public void onCache(CoInfo data) {

                    }

                    @Override
                    public void onError(CoApiError error) {
                        mActivity.setResult(Activity.RESULT_CANCELED);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only switches mode and hides the list; subclasses show loading and start getPlayListDetail
     * at page 0.
     */
    public void goDetail(int id, int playListType) {
        setMode(DETAIL_MODE);
        mPlayListDetailView.setListRecyclerViewVisibility(View.GONE);
    }

    /**
     * Type 45 uses the created-playlist endpoint; every other type goes to the official playlist
     * endpoint.
     */
    protected void getPlayListDetail(int id, int playListType, int page) {
        switch (playListType) {
            case 45: // 我创建的播单
                getMyCreatedPlayListDetail(id, page);
                break;
            default:
                getPlaylistDetail(id, page);
                break;
        }
    }

    /**
     * Fetches page by page: each non-empty page is appended and the next page is requested, and
     * the first empty page pushes all the accumulated rows at once. For example, pages of 20, 20
     * and 0 items make three requests and show 40 rows.
     */
    private void getMyCreatedPlayListDetail(int id, int page) {
        // Captured for each request; the recursive call reads detailGeneration again, and it still
        // matches because the check has just passed.
        final int generation = detailGeneration;
        CoHttp.api(PlayListApi.class)
                .getMyCreatedPlayListDetail(id, page)
                .call(mCoLifeCycle, new CoCallBack<MyCreatedPlayListDetail>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(MyCreatedPlayListDetail data) {
                        // Returns early if goBack ran after this request started, so a stale
                        // detail neither refills the cleared list nor requests more pages.
                        if (generation != detailGeneration) return;
                        mMixPlayListModels.addAll(PlayListUtils.myCreatedPlayListItem2MixPlayListModels(data.getList()));
                        if (ListUtils.isEmpty(data.getList())) {
                            mPlayListDetailView.setDetailListData(mMixPlayListModels);
                            mPlayListDetailView.setDetailRecyclerViewVisibility(View.VISIBLE);
                            mPlayListDetailView.finishLoading();
                        } else {
                            getMyCreatedPlayListDetail(id, page + 1);
                        }
                    }

                    @Override
                    public void onCache(MyCreatedPlayListDetail data) {

                    }

                    @Override
                    public void onError(CoApiError error) {
                        if (generation != detailGeneration) return;
                        // A failed page still shows the rows from earlier pages and ends loading.
                        mPlayListDetailView.setDetailListData(mMixPlayListModels);
                        mPlayListDetailView.setDetailRecyclerViewVisibility(View.VISIBLE);
                        mPlayListDetailView.finishLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Shows the empty view while no detail rows have been gathered, otherwise
                        // hides it.
                        if (generation != detailGeneration) return;
                        if (ListUtils.isEmpty(mMixPlayListModels)) {
                            mPlayListDetailView.setEmptyViewVisibility(View.VISIBLE);
                        } else {
                            mPlayListDetailView.setEmptyViewVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Uses the same paging and generation checks as getMyCreatedPlayListDetail, but calls the
     * official playlist endpoint and converts items with its own converter.
     */
    private void getPlaylistDetail(final int id, final int page) {
        final int generation = detailGeneration;
        CoHttp.api(OfficialPlayListApi.class)
                .getPlayListItemDetail(id, page)
                .call(mCoLifeCycle, new CoCallBack<OfficialPlayListDetail>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(OfficialPlayListDetail data) {
                        if (generation != detailGeneration) return;
                        mMixPlayListModels.addAll(PlayListUtils.playlistDetailBeanList2MixPlayListModels(data.getList()));
                        if (ListUtils.isEmpty(data.getList())) {
                            mPlayListDetailView.setDetailListData(mMixPlayListModels);
                            mPlayListDetailView.setDetailRecyclerViewVisibility(View.VISIBLE);
                            mPlayListDetailView.finishLoading();
                        } else {
                            getPlaylistDetail(id, page + 1);
                        }
                    }

                    @Override
                    public void onCache(OfficialPlayListDetail data) {

                    }

                    @Override
                    public void onError(CoApiError error) {
                        if (generation != detailGeneration) return;
                        mPlayListDetailView.setDetailListData(mMixPlayListModels);
                        mPlayListDetailView.setDetailRecyclerViewVisibility(View.VISIBLE);
                        mPlayListDetailView.finishLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Shows the empty view while no detail rows have been gathered, otherwise
                        // hides it.
                        if (generation != detailGeneration) return;
                        if (ListUtils.isEmpty(mMixPlayListModels)) {
                            mPlayListDetailView.setEmptyViewVisibility(View.VISIBLE);
                        } else {
                            mPlayListDetailView.setEmptyViewVisibility(View.GONE);
                        }
                    }
                });
    }



    /**
     * Mode 100 only: the colour follows the theme read at construction, and the view is dimmed to
     * 0.4 unless the intent's select flag was set.
     */
    protected void checkShowCompleteLayout() {
        if(select_music_mode == 100){
            mPlayListDetailView.setCompleteRoundCornerRelativeLayoutColor(Color.parseColor(darkMode?"#2D9262":"#7CE4B2"));
            mPlayListDetailView.setCompleteViewVisibility(View.VISIBLE);
            mPlayListDetailView.setCompleteViewAlpha(hasSelect?1f:0.4f);
        }
    }

    /**
     * Mode 100 only: full opacity once at least one item is selected or the intent flag is set;
     * otherwise 0.4.
     */
    public void onSelect(int totalSelectCount, int totalCount) {
        if(select_music_mode == 100){
            mPlayListDetailView.setCompleteViewAlpha(hasSelect||totalSelectCount>0?1f:0.4f);
        }
    }

    /**
     * The base title is empty; subclasses override it, and goBack restores the list title from it.
     */
    public String getTitleName() {
        return "";
    }

    public void goClose() {

    }

    /**
     * One row of the playlist list, filled by subclasses from API items; isSelect is what goBack
     * checks to brighten the complete view.
     */
    public static class ListBean {
        private String name;
        private int count;
        private String author;
        private int type;
        private int id;
        private boolean isSelect;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAuthor() {
            return author;
        }
    }
}
