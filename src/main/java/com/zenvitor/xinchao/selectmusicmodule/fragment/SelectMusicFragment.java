/*
 * Hosts one scene's music tabs, taking their ids, titles and child fragments from a SceneTabsModel
 * filled from the arguments bundle. A listener registered in onCreate receives tab events and
 * passes them to the per-tab play-state listeners in the model's map. For example, music starting
 * in one tab pauses the others, and choosing a tab resets the rest. The navigator styles the tab
 * titles and uses a fixed-width line indicator.
 */
package com.zenvitor.xinchao.selectmusicmodule.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.R;
import com.fenroren.commonlib.base.BaseTabFragment;
import com.fenroren.commonlib.utils.ConverUtils;
import com.fenroren.commonlib.utils.ResourceUtils;
import com.zenvitor.xinchao.selectmusicmodule.model.SceneTabsModel;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SelectMusicFragment extends BaseTabFragment<Integer> {

    /**
     * Created eagerly because setArguments, which fills it, can run before onCreate.
     */
    private SceneTabsModel sceneTabsModel = new SceneTabsModel();

    @Override
    protected int getTabId(Integer integer) {
        // Each tab's Integer is its own id.
        return integer;
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // A null bundle leaves the model in its default state.
        if (bundle != null) {
            sceneTabsModel.initByScene(bundle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Routes tab events to the fan-out methods below. playerIsPlaying pauses the other tabs,
        // chooseTab resets them, and selectDefault reaches every tab.
        sceneTabsModel.setPlayerStateChangeListener(new SceneTabsModel.PlayerStateChangeListener() {
            @Override
            public void playerIsPlaying(int tab) {
                pauseOtherTabMusic(tab);
            }

            @Override
            public void chooseTab(int tab) {
                resetOtherTabMusic(tab);
            }

            @Override
            public void selectDefault() {
                selectDefaultItem();
            }
        });
    }

    @Override
    protected List<Integer> localDataOfTab() {
        return sceneTabsModel.getTabs();
    }

    @Override
    protected String tabTitle(Integer integer) {
        return sceneTabsModel.getTabTitle(integer);
    }

    @Override
    protected Fragment initItemFragment(Integer integer) {
        return sceneTabsModel.getFragmentByTab(integer);
    }


    @Override
    protected CommonNavigator customizeCommonNavigator() {
        // The navigator has a 10dp left inset, and its titles are bold at 20sp, using theme
        // colours for normal and selected.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setLeftPadding(ConverUtils.dp2px(10));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return getTabSize();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(tabTitle(getTabData().get(index)));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setTextSize(20);

                simplePagerTitleView.setNormalColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_b5b1a33));
                simplePagerTitleView.setSelectedColor(ResourceUtils.getColorsAttr(context, R.attr.co_txt_bl5_bl1_a99));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title selects its index through the base class.
                        setCurrentItem(index, false);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY fixes the line at 18dp instead of the title's width. Passing the
                // same colour twice keeps it uniform while swiping.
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
    protected int indicatorStyle() {
        return 3;
    }

    public void reloadListData() {
        // Tabs without a registered listener are skipped, unlike the three methods below, which
        // expect one for every tab.
        if (sceneTabsModel != null && sceneTabsModel.getTabs() != null) {
            for (int tab : sceneTabsModel.getTabs()) {
                if (sceneTabsModel.getSelectMusicPlayStateListenerHashMap().get(tab) != null) {
                    sceneTabsModel.getSelectMusicPlayStateListenerHashMap().get(tab).reloadData();
                }
            }
        }
    }

    // A tab of -1 only pauses every tab; otherwise all other tabs are paused
    public void pauseOtherTabMusic(int tab) {
        // With tabs 101 and 102, pauseOtherTabMusic(101) calls pauseMusic only on 102, while -1
        // calls onlyPauseMusic on both. A tab with no listener in the map throws
        // NullPointerException.
        if (sceneTabsModel != null && sceneTabsModel.getTabs() != null) {
            for (int i : sceneTabsModel.getTabs()) {
                if (tab == -1) {
                    sceneTabsModel.getSelectMusicPlayStateListenerHashMap().get(i).onlyPauseMusic();
                } else if (tab != i) {
                    sceneTabsModel.getSelectMusicPlayStateListenerHashMap().get(i).pauseMusic();
                }
            }
        }
    }

    public void resetOtherTabMusic(int tab) {
        // The chosen tab keeps its state and every other tab is reset: chooseTab(102) resets only
        // 101.
        if (sceneTabsModel != null && sceneTabsModel.getTabs() != null) {
            for (int i : sceneTabsModel.getTabs()) {
                if (tab != i) {
                    sceneTabsModel.getSelectMusicPlayStateListenerHashMap().get(i).reset();
                }
            }
        }
    }

    public void selectDefaultItem() {
        // Every tab receives selectDefault, including the recommend list, whose selectDefault is
        // empty.
        if (sceneTabsModel != null && sceneTabsModel.getTabs() != null) {
            for (int i : sceneTabsModel.getTabs()) {
                sceneTabsModel.getSelectMusicPlayStateListenerHashMap().get(i).selectDefault();
            }
        }
    }
}
