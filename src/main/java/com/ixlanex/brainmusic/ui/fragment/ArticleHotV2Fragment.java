/*
 * Builds the hot-articles tab container with day, week and all-time tabs, each backed by an
 * ArticleSortFragment that receives its tab constant as the sort type. The constants 1 to 3 double
 * as tab ids and as the items handed to every callback.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;

import java.util.Arrays;
import java.util.List;

public class ArticleHotV2Fragment extends BaseTabFragment<Integer> {
    public static final int TAB_DAY = 1;
    public static final int TAB_WEEK = 2;
    public static final int TAB_ALL = 3;


    public static ArticleHotV2Fragment newInstance() {
        return new ArticleHotV2Fragment();
    }

    @Override
    protected Fragment initItemFragment(Integer item) {
        Bundle bundle = new Bundle();
        // The tab constant, 1, 2 or 3, is passed straight through under the key article.sort.type.
        bundle.putInt("article.sort.type", item);
        ArticleSortFragment articleSortFragment = new ArticleSortFragment();
        articleSortFragment.setArguments(bundle);
        return articleSortFragment;
    }

    @Override
    protected String tabTitle(Integer integer) {
        switch (integer) {
            case TAB_DAY:
                return "日榜";
            case TAB_WEEK:
                return "周榜";
            case TAB_ALL:
                return "全部";
        }
        // Any value outside the three constants gets an empty title.
        return "";
    }

    @Override
    protected int getTabId(Integer integer) {
        return integer;
    }

    @Override
    protected List<Integer> localDataOfTab() {
        return Arrays.asList(TAB_DAY, TAB_WEEK, TAB_ALL);
    }

    @Override
    protected int indicatorStyle() {
        return 1;
    }
}
