/*
 * Builds a two-tab message screen on BaseTabFragment, with system notices under tab value 0 and
 * personal notices under tab value 1. Each tab value is also its tab id and is passed to
 * MessageFragmentSystem.newInstance to create that tab's page.
 */
package com.ixlanex.brainmusic.ui.fragment;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;

import java.util.Arrays;
import java.util.List;

public class MessageListTabFragment extends BaseTabFragment<Integer> {

    public static final int TAB_SYS=0;
    public static final int TAB_PERSON=1;


    @Override
    protected List<Integer> localDataOfTab() {
        return Arrays.asList(TAB_SYS,TAB_PERSON);
    }

    @Override
    protected int getTabId(Integer o) {
        return o;
    }

    @Override
    protected Fragment initItemFragment(Integer o) {
        return MessageFragmentSystem.newInstance(o);
    }

    @Override
    protected String tabTitle(Integer o) {
        switch (o){
            case TAB_SYS:
                return "系统通知";
            case TAB_PERSON:
                return "个人通知";
        }
        // Any value other than the two tab constants gets an empty title.
        return "";
    }

    @Override
    protected int indicatorStyle() {
        return 2;
    }
}
