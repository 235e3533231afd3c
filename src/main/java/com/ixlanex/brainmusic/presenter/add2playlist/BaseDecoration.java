/*
 * Base for the decorations that adapt the music-selection screen. It holds the view, the launching
 * Intent, the two fragments and a Handler, and on construction starts two requests that fill in
 * the counts of created and collected playlists. Subclasses override the empty hooks for
 * navigation, completion, tracking and the navigator. The base itself returns the selected items'
 * JSON, clears the Handler on release and reloads both counts after a login result.
 */
package com.ixlanex.brainmusic.presenter.add2playlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.service.http.CoHttp;
import com.fenroren.commonlib.utils.DarkThemeUtils;
import com.ixlanex.brainmusic.api.OfficialPlayListApi;
import com.ixlanex.brainmusic.api.PlayListApi;
import com.ixlanex.brainmusic.model.MyLikePlayListInfo;
import com.ixlanex.brainmusic.model.playlist.MyCreatedPlaylist;
import com.ixlanex.brainmusic.ui.fragment.FavouritesFragment;
import com.ixlanex.brainmusic.view.HistoryFragment;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 添加操作基础 装饰类
 * 继承此类以完成不同的功能逻辑拓展
 */
public abstract class BaseDecoration {
    /**
     * Request code for login results. When it arrives in onActivityResult, both counts are
     * reloaded.
     */
    public final static int CODE_LOGIN_REQUEST = 5002;

    /**
     * Request code that subclasses use when opening the detail page, so its result can be
     * recognised.
     */
    protected static final int REQUEST_CODE = 102;

    protected static final String DETAIL_LIST_PATH = "/activity/PlayListListAndDetailActivity";

    protected SelectMusicView selectMusicView;
    protected Intent intent;
    protected FavouritesFragment favouritesFragment;
    protected HistoryFragment historyFragment;
    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the decoration.
     */
    protected Handler handler = new Handler();

    protected static final String TYPE = "type";//用于定义跳转到创建或者官方类型

    protected static final int MY_CREATE_TYPE = 2;//用于标记跳转到我的创建
    protected static final int MY_OFFICIAL_TYPE = 1;//用于标记跳转到我的官方

    protected boolean darkMode;

    public BaseDecoration(SelectMusicView selectMusicView, Intent intent, FavouritesFragment favouritesFragment, HistoryFragment historyFragment) {
        this.selectMusicView = selectMusicView;
        this.intent = intent;
        this.favouritesFragment = favouritesFragment;
        this.historyFragment = historyFragment;
        // Read once at construction, so a later theme change is not picked up by this instance.
        darkMode = DarkThemeUtils.isDarkMode();
        selectMusicView.setRecentSleepTalkText("数据查询中...");

        // Both requests start inside the base constructor, so they are issued before any subclass
        // constructor body runs.
        loadPlayList();
        getFavorPlayListInfo();
    }


    public String getSelectCoMediaItemJson() {
        // The favourites selection takes priority. History is used only when favourites gives null
        // or an empty string, and an empty string is returned when neither has a selection.
        if (!TextUtils.isEmpty(favouritesFragment.getSelectCoMediaItemJson())) {
            return favouritesFragment.getSelectCoMediaItemJson();
        } else if (!TextUtils.isEmpty(historyFragment.getSelectCoMediaItemJson())) {
            return historyFragment.getSelectCoMediaItemJson();
        }
        return "";
    }

    /**
     * 释放相关资源
     */
    public void release() {
        // A null token removes every pending callback and message on this Handler.
        handler.removeCallbacksAndMessages(null);
    }

    /***
     * 切换至当前fragment
     */
    public void setCurrentIndex(int index) {

    }

    /**
     * 加载我的创建的播单
     */
    private void loadPlayList() {
        CoHttp.api(PlayListApi.class).getMyCreatedPlaylist(0).call(selectMusicView.getCoLifeCycle(), new CoCallBack<MyCreatedPlaylist>() {
            @Override
            public void onSuccess(MyCreatedPlaylist info) {
                // The count is shown with a playlist-unit suffix; for example, a count of 3
                // becomes "3个播单". Errors and cached results leave the text unchanged.
                selectMusicView.setMyCreatedNumText(info.getCount() + "个播单");
            }

            @Override
            public void onCache(MyCreatedPlaylist result) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(CoApiError error) {
            }

            @Override
            public void onStart() {
            }
        });

    }

    /***
     * 获取收藏的播单集合信息
     */
    private void getFavorPlayListInfo() {
        CoHttp.api(OfficialPlayListApi.class).getMyLikePlayListItems(0).call(selectMusicView.getCoLifeCycle(), new CoCallBack<MyLikePlayListInfo>() {
            @Override
            public void onSuccess(MyLikePlayListInfo info) {
                selectMusicView.setOfficialNumText(info.getCount() + "个播单");
            }

            @Override
            public void onCache(MyLikePlayListInfo result) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(CoApiError error) {
            }

            @Override
            public void onStart() {
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads whenever this request code comes back, whatever the resultCode.
        if (requestCode == CODE_LOGIN_REQUEST) {
            loadPlayList();
            getFavorPlayListInfo();

        }
    }

    /***
     * 跳转至播单详情-我的创建
     */
    public void go2MyCreated(Activity activity){

    }

    /***
     * 跳转至播单详情-官方收藏
     */
    public void go2MyOfficial(Activity activity){

    }

    /***
     * 跳转至语音催眠话页面
     */
    public void go2RecentSleepTalk(Activity activity){

    }

    /***
     * 完成前的最后一些逻辑，统一处理
     */
    public void completeSelectMusic() {

    }

    /***
     * 进入此装饰类时，打埋点
     */
    public void buriedPoint(Activity activity){

    }

    /***
     * 定义commonNavigator，当拓展此方法时，需要返回有效对象
     * @return commonNavigator
     */
    public CommonNavigator customizeCommonNavigator(){
        // Returns null by default. Subclasses that show the tab indicator must override this and
        // return a navigator.
        return null;
    }
}
