/*
 * Builds the top-level article tab container with four tabs, keyed by the constants 0 to 3, which
 * also serve as tab ids. The hot tab nests ArticleHotV2Fragment, which is itself a tab container
 * with its own day, week and all-time tabs. Each of the other tabs gets a single list fragment.
 */
package com.ixlanex.brainmusic.ui.fragment;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;

import java.util.Arrays;
import java.util.List;

public class ArticleListTabFragment extends BaseTabFragment<Integer> {
    public static final int TAB_LASTEST = 0;
    public static final int TAB_HOT = 1;
    public static final int TAB_TOPIC = 2;
    public static final int TAB_CHOICENESS = 3;

    @Override
    protected List<Integer> localDataOfTab() {
        return Arrays.asList(TAB_LASTEST, TAB_HOT, TAB_TOPIC, TAB_CHOICENESS);
    }

    @Override
    protected int getTabId(Integer integer) {
        return integer;
    }

    @Override
    protected Fragment initItemFragment(Integer item) {
        switch (item) {
            case TAB_LASTEST:
                return ArticleNewFragment.newInstance();
            case TAB_HOT:
                return ArticleHotV2Fragment.newInstance();
            case TAB_TOPIC:
                return ArticleTopicListFragment.newInstance();
            case TAB_CHOICENESS:
                return ArticleChoicenessListFragment.newInstance();
        }
        // Any value outside 0 to 3 falls back to ArticleNewFragment, so this method never returns
        // null.
        return ArticleNewFragment.newInstance();
    }

    @Override
    protected String tabTitle(Integer integer) {
        switch (integer) {
            case TAB_LASTEST:
                return "最新";
            case TAB_HOT:
                return "热门";
            case TAB_TOPIC:
                return "话题";
            case TAB_CHOICENESS:
                return "精选";
        }
        // Unknown values get an empty title, unlike initItemFragment, which falls back to a
        // fragment.
        return "";
    }

    @Override
    protected int indicatorStyle() {
        return 2;
    }
}
