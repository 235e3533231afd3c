/*
 * Sets up the shared music-selection screen to add audio to one existing playlist, whose id comes
 * in through the Intent. Construction runs the base setup first, then reads the extras, restyles
 * the title bar and panels for dark or light mode, and puts both fragments into their
 * add-to-specific-playlist mode. Completing or releasing sends the selections in the favourites
 * and history fragments to that playlist id. The navigator supplies a two-tab indicator over those
 * fragments. A RESULT_OK return from the detail page opened by either go2 method closes the
 * screen.
 */
package com.ixlanex.brainmusic.presenter.add2playlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ResourceUtils;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.ui.fragment.FavouritesFragment;
import com.ixlanex.brainmusic.view.HistoryFragment;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 添加音频至播单 装饰类
 * Intent 固定传值
 * 1，播单id，用于定义跳转到我的创作或我的官方时需要传的播单id
 * 2，like_ids，该播单内已有的音频id
 * 3，playListHasMusicCount，该播单原有的音频数量
 * 从我的创建/我的官方页面成功返回时，关闭当前页面
 */
public class AddMusic2PlayListDecoration extends BaseDecoration {

    /**
     * These are Intent extra keys. ID is also reused as the route parameter name when opening the
     * detail page.
     */
    private static final String ID = "id";
    private static final String LIKE_IDS = "like_ids";
    private static final String MUSIC_COUNT="playListHasMusicCount";
    /**
     * Tab titles in the order the navigator shows them; getCount uses the length of this array.
     */
    private static final String[] TAB_TITLE = new String[]{"我喜欢的","播放历史"};

    /**
     * 由外部传递进来的播单Id，根据该Id跳转到我的创建/我的官方
     */
    private int playListId;

    /**
     * 由外部传递进来的播单内音乐id
     */
    private List<Integer> like_ids;

    /**
     * Stored from the Intent extra, with 0 when the extra is absent.
     */
    private int playListHasMusicCount = 0;



    public AddMusic2PlayListDecoration(SelectMusicView selectMusicView, Intent intent, FavouritesFragment favouritesFragment, HistoryFragment historyFragment) {
        super(selectMusicView, intent, favouritesFragment, historyFragment);
        // initView depends on darkMode, which the base constructor has already set, so these two
        // calls must stay after super.
        initArg();
        initView();
    }

    private void initArg() {
        // A missing extra gives playlist id 0, which is then used both for navigation and for the
        // add calls.
        playListId = intent.getIntExtra(ID, 0);
        String like_idsStr = intent.getStringExtra(LIKE_IDS);
        try {
            // A parse failure is caught and only printed, which leaves like_ids null.
            like_ids = JSON.parseArray(like_idsStr, Integer.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        playListHasMusicCount = intent.getIntExtra(MUSIC_COUNT, 0);
    }

    private void initView() {
        selectMusicView.setCompleteViewVisibility(View.GONE);
        selectMusicView.setTitleTypeface(Typeface.DEFAULT_BOLD);
        selectMusicView.setLeftVisibility(View.GONE);
        selectMusicView.setTitle("添加音频至播单");
        // Each colour pair puts the dark-mode value first. The alpha-prefixed hex strings give
        // translucent white in dark mode.
        selectMusicView.setTitleColor(Color.parseColor(darkMode ? "#99FFFFFF" : "#161731"));
        selectMusicView.setRightText("关闭");
        selectMusicView.setRightTextColor(Color.parseColor(darkMode ? "#FFFFFF" : "#161731"));
        selectMusicView.setRightAlpha(0.3f);
        selectMusicView.setLineViewColor(Color.parseColor(darkMode ? "#09FFFFFF" : "#F6F7FC"));
        selectMusicView.setCreatedRoundCornerRelativeLayoutColor(Color.parseColor(darkMode ? "#0DFFFFFF" : "#F6F7FC"));
        selectMusicView.setOfficialRoundCornerRelativeLayoutColor(Color.parseColor(darkMode ? "#0DFFFFFF" : "#F6F7FC"));
        selectMusicView.setRecentSleepTalkRoundCornerRelativeLayoutVisibility(View.GONE);
        // Both fragments are switched into the mode that add2SpecificPlaylist relies on, before
        // any selection is made.
        historyFragment.setAdd2SpecificPlaylistMode();
        favouritesFragment.setAdd2SpecificPlaylistMode();
    }

    @Override
    public void go2MyCreated(Activity activity) {
        super.go2MyCreated(activity);
        // Opens the detail page for created playlists (type 2) with this playlist id. It asks for
        // a result under REQUEST_CODE so that onActivityResult can react.
        ARouter.getInstance().build(DETAIL_LIST_PATH)
                .withInt(TYPE, MY_CREATE_TYPE)
                .withInt(ID, playListId)
                .navigation(activity, REQUEST_CODE);
    }

    @Override
    public void go2MyOfficial(Activity activity) {
        super.go2MyOfficial(activity);
        // Same route, with the official type (1).
        ARouter.getInstance().build(DETAIL_LIST_PATH)
                .withInt(TYPE, MY_OFFICIAL_TYPE)
                .withInt(ID, playListId)
                .navigation(activity, REQUEST_CODE);
    }


    @Override
    public void completeSelectMusic() {
        super.completeSelectMusic();
        // Favourites are sent before history, and each send is skipped if its fragment is null.
        addFavData2PlayList();
        addHisData2PlayList();
    }

    @Override
    public void release() {
        super.release();
        // Releasing also commits the current selections, so closing the screen adds whatever is
        // selected in both fragments.
        completeSelectMusic();
    }

    /**
     * 发送我的喜欢数据
     */
    private void addFavData2PlayList() {
        if(favouritesFragment!=null){
            favouritesFragment.add2SpecificPlaylist(playListId);
        }
    }

    /**
     * 发送历史播放数据
     */
    private void addHisData2PlayList() {
        if(historyFragment!=null){
            historyFragment.add2SpecificPlaylist(playListId);
        }
    }

    @Override
    public CommonNavigator customizeCommonNavigator() {
        CommonNavigator commonNavigator = new CommonNavigator(selectMusicView.getActivity());
        commonNavigator.setLeftPadding(ConverUtils.dp2px(10));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLE.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView commonPagerTitleView = new SimplePagerTitleView(context);
                commonPagerTitleView.setText(TAB_TITLE[index]);
                // Titles grow from size 18 to 22 when selected. Clicking a title moves the pager
                // through selectMusicView.setCurrentIndex.
                commonPagerTitleView.setmNormalSize(18);
                commonPagerTitleView.setmSelectedSize(22);
                commonPagerTitleView.setNormalColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_b5b1a33));
                commonPagerTitleView.setSelectedColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_bl5_bl1_a99));
                commonPagerTitleView.setOnClickListener(v -> selectMusicView.setCurrentIndex(index));
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY uses the fixed 18dp line width rather than the title width. Both
                // colours are the same, so the line is a single colour.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(ConverUtils.dp2px(18));
                indicator.setYOffset(ConverUtils.dp2px(2));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(Color.parseColor("#6d79fe"), Color.parseColor("#6d79fe"));
                return indicator;
            }
        });
        return commonNavigator;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the detail page closes this screen. Because super is not
        // called, the base class's reload on the login request code does not run here.
        if(resultCode==Activity.RESULT_OK&&requestCode==REQUEST_CODE){
            selectMusicView.getActivity().onBackPressed();
        }
    }
}
