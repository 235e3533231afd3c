/*
 * Builds the tab set for a music-picking screen from a scene code in a Bundle, and creates the
 * fragment for each tab. initByScene must run first: it stores the Bundle, reads
 * "select.music.scene", and fills the ordered tab list and the tab-to-title map. Before that call,
 * getTabs returns null and getTabTitle throws NullPointerException. getFragmentByTab creates the
 * fragment for a tab, passes it the same Bundle, and wires its play-state callbacks to the
 * PlayerStateChangeListener. It also records the fragment by tab, so callers can reach each
 * created fragment as a SelectMusicPlayStateListener.
 */
package com.zenvitor.xinchao.selectmusicmodule.model;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zenvitor.xinchao.selectmusicmodule.fragment.AlarmMusicFragment;
import com.zenvitor.xinchao.selectmusicmodule.fragment.IdolMusicFragment;
import com.zenvitor.xinchao.selectmusicmodule.fragment.IdolSoleMusicFragment;
import com.zenvitor.xinchao.selectmusicmodule.fragment.IdolTipMusicFragment;
import com.zenvitor.xinchao.selectmusicmodule.fragment.MusicBaseFragment;
import com.zenvitor.xinchao.selectmusicmodule.fragment.MyFavMusicListFragment;
import com.zenvitor.xinchao.selectmusicmodule.fragment.MyFavMusicV2ListFragment;
import com.zenvitor.xinchao.selectmusicmodule.fragment.MyLocalMusicListFragment;
import com.zenvitor.xinchao.selectmusicmodule.fragment.RecommendMusicListFragment;
import com.zenvitor.xinchao.selectmusicmodule.listener.SelectMusicPlayStateListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SceneTabsModel {
    /**
     * Tab codes in display order; rebuilt from scratch on each initByScene call.
     */
    private List<Integer> tabs;
    private HashMap<Integer, String> mTabHashMap;
    /**
     * Holds the latest fragment per tab code; a second getFragmentByTab call for the same tab
     * replaces the earlier entry.
     */
    private HashMap<Integer, SelectMusicPlayStateListener> mSelectMusicPlayStateListenerHashMap;
    private Bundle bundle;

    /**
     * Any scene value outside 1 to 8 matches no case and leaves the tab list empty. This includes
     * a missing key, which Bundle.getInt reads as 0.
     */
    private static final int SLEEP_HELP_SLEEP_SCENE = 1; // 睡前助眠场景
    private static final int NAP_HELP_SLEEP_SCENE = 2; // 午间助眠场景
    private static final int NAP_ALARM_SCENE = 3; // 午间闹铃场景
    private static final int SLEEP_ALARM_SCENE = 4;
    private static final int PURE_ALARM_SCENE = 5;
    private static final int GO_SLEEP_ALARM_SCENE = 6;
    private static final int GO_NAP_ALARM_SCENE = 7;
    private static final int GO_SLEEP_RITE_ALARM_SCENE = 8;

    /**
     * Public tab codes, used as list entries, map keys and the argument to getFragmentByTab.
     */
    public static final int RECOMMEND_MUSIC = 101; // 推荐音乐
    public static final int MY_FAV_MUSIC = 102; // 我喜欢的音乐
    public static final int SOLE_MUSIC = 103; // 独家音乐
    public static final int IDOL_WAKE_UP_MUSIC = 104; // 偶像唤醒音乐
    public static final int IDOL_TIP_MUSIC = 105; // 偶像提醒音乐
    public static final int ALARM_MUSIC = 106; // 闹铃音乐
    public static final int MY_LOCAL_MUSIC = 107; // 本地音乐
    public static final int MY_FAV_MUSIC_V2 = 108; // 我喜欢的音乐


    private PlayerStateChangeListener mPlayerStateChangeListener;

    public void setPlayerStateChangeListener(PlayerStateChangeListener mPlayerStateChangeListener) {
        this.mPlayerStateChangeListener = mPlayerStateChangeListener;
    }

    /**
     * Replaces all three collections, so fragments registered before a second call drop out of the
     * listener map.
     */
    public void initByScene(Bundle bundle) {
        this.bundle = bundle;
        tabs = new ArrayList<>();
        mTabHashMap = new HashMap<>();
        mSelectMusicPlayStateListenerHashMap = new HashMap<>();
        int selectMusicScene = bundle.getInt("select.music.scene");
        // Grouped cases fall through to the same tab set; for example, scene 3, 4 or 5 yields
        // ALARM_MUSIC, MY_LOCAL_MUSIC, MY_FAV_MUSIC_V2 and IDOL_WAKE_UP_MUSIC, in that order.
        switch (selectMusicScene) {
            case SLEEP_HELP_SLEEP_SCENE:
            case NAP_HELP_SLEEP_SCENE:
                tabs.add(RECOMMEND_MUSIC);
                tabs.add(MY_FAV_MUSIC);
                // Each title is a unicode-escaped literal, stored unchanged against its tab code.
                mTabHashMap.put(RECOMMEND_MUSIC, "\u63a8\u8350");
                mTabHashMap.put(MY_FAV_MUSIC, "\u6211\u559c\u6b22\u7684");
                break;
            case NAP_ALARM_SCENE:
            case SLEEP_ALARM_SCENE:
            case PURE_ALARM_SCENE:
                tabs.add(ALARM_MUSIC);
                tabs.add(MY_LOCAL_MUSIC);
                tabs.add(MY_FAV_MUSIC_V2);
                tabs.add(IDOL_WAKE_UP_MUSIC);
                mTabHashMap.put(ALARM_MUSIC, "\u72ec\u5bb6\u94c3\u58f0");
                mTabHashMap.put(MY_LOCAL_MUSIC, "\u672c\u5730\u94c3\u58f0");
                mTabHashMap.put(MY_FAV_MUSIC_V2, "\u6211\u559c\u6b22\u7684");
                mTabHashMap.put(IDOL_WAKE_UP_MUSIC, "\u7231\u8c46\u5524\u9192");
                break;
            case GO_SLEEP_ALARM_SCENE:
                tabs.add(SOLE_MUSIC);
                tabs.add(MY_FAV_MUSIC_V2);
                tabs.add(IDOL_TIP_MUSIC);
                mTabHashMap.put(SOLE_MUSIC, "\u72ec\u5bb6\u94c3\u58f0");
                mTabHashMap.put(MY_FAV_MUSIC_V2, "\u6211\u559c\u6b22\u7684");
                mTabHashMap.put(IDOL_TIP_MUSIC, "\u7231\u8c46\u63d0\u9192");
                break;
            case GO_NAP_ALARM_SCENE:
            case GO_SLEEP_RITE_ALARM_SCENE:
                tabs.add(SOLE_MUSIC);
                tabs.add(MY_FAV_MUSIC_V2);
                mTabHashMap.put(SOLE_MUSIC, "\u72ec\u5bb6\u94c3\u58f0");
                mTabHashMap.put(MY_FAV_MUSIC_V2, "\u6211\u559c\u6b22\u7684");
                break;
        }
    }

    public List<Integer> getTabs() {
        return tabs;
    }

    /**
     * Returns null for a tab that the last initByScene did not add.
     */
    public String getTabTitle(int tab) {
        return mTabHashMap.get(tab);
    }

    /**
     * Unknown tab codes fall back to AlarmMusicFragment but are still registered under the code
     * given.
     */
    public Fragment getFragmentByTab(int tab) {
        MusicBaseFragment fragment;
        switch (tab) {
            case RECOMMEND_MUSIC:
                fragment = new RecommendMusicListFragment();
                break;
            case MY_FAV_MUSIC:
                fragment = new MyFavMusicListFragment();
                break;
            case SOLE_MUSIC:
                fragment = new IdolSoleMusicFragment();
                break;
            case IDOL_WAKE_UP_MUSIC:
                fragment = new IdolMusicFragment();
                break;
            case ALARM_MUSIC:
                fragment = new AlarmMusicFragment();
                break;
            case IDOL_TIP_MUSIC:
                fragment = new IdolTipMusicFragment();
                break;
            case MY_LOCAL_MUSIC:
                fragment = new MyLocalMusicListFragment();
                break;
            case MY_FAV_MUSIC_V2:
                fragment = new MyFavMusicV2ListFragment();
                break;
            default:
                fragment = new AlarmMusicFragment();
                break;
        }
        // Every fragment receives the same Bundle object that was given to initByScene, scene key
        // included.
        fragment.setArguments(bundle);
        setMusicBaseFragmentListener(fragment, tab);
        return fragment;
    }

    /**
     * Each callback captures tab, so the outer listener learns which tab fired. The null checks
     * let fragments report before any PlayerStateChangeListener is set.
     */
    private void setMusicBaseFragmentListener(MusicBaseFragment<?, ?> fragment, int tab) {
        fragment.setPlayStateListener(new MusicBaseFragment.PlayStateListener() {
            @Override
            public void isPlaying() {
                if (mPlayerStateChangeListener != null) {
                    mPlayerStateChangeListener.playerIsPlaying(tab);
                }
            }

            @Override
            public void onlyPause() {
                if (mPlayerStateChangeListener != null) {
                    // No tab code is -1, so the receiver gets a value that matches no tab.
                    mPlayerStateChangeListener.playerIsPlaying(-1);
                }
            }

            @Override
            public void selectDefault() {
                if (mPlayerStateChangeListener != null) {
                    mPlayerStateChangeListener.selectDefault();
                }
            }

            @Override
            public void resetOtherSelect() {
                if (mPlayerStateChangeListener != null) {
                    // resetOtherSelect is forwarded as chooseTab with the calling fragment's tab.
                    mPlayerStateChangeListener.chooseTab(tab);
                }
            }
        });
        // Stored as a SelectMusicPlayStateListener, which MusicBaseFragment must therefore
        // implement for this to compile.
        mSelectMusicPlayStateListenerHashMap.put(tab, fragment);
    }

    public interface PlayerStateChangeListener {
        void playerIsPlaying(int currentPlayTab);

        void chooseTab(int tab);

        void selectDefault();
    }

    /**
     * Returns the live map, not a copy; it is null before initByScene.
     */
    public HashMap<Integer, SelectMusicPlayStateListener> getSelectMusicPlayStateListenerHashMap() {
        return mSelectMusicPlayStateListenerHashMap;
    }
}
