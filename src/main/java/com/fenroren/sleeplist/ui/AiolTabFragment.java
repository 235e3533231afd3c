/*
 * Builds a fixed two-tab pager from the TAB_AIOL and TAB_STAR constants, with no network request
 * for the tab list. Each constant is also its own tab id. A positive inner_tag_id from the
 * arguments is passed on to the child fragment as default_tag_id.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;

import java.util.ArrayList;
import java.util.List;

public class AiolTabFragment extends BaseTabFragment<Integer> {
    public final static int TAB_AIOL = 1;
    public final static int TAB_STAR = 2;


    @Override
    protected List<Integer> localDataOfTab() {
        List<Integer> list = new ArrayList<>(2);
        list.add(TAB_AIOL);
        list.add(TAB_STAR);
        return list;
    }

    @Override
    protected Fragment initItemFragment(Integer item) {

        int tag_id = -1;
        if (getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing, and 0 fails the positive check
            // below.
            tag_id = getArguments().getInt("inner_tag_id");
        }
        // Any item other than TAB_AIOL, not only TAB_STAR, gets a StarTabFragment.
        Fragment fragment = item == TAB_AIOL ? new InnerAiolTabFragment() : new StarTabFragment();
        // The same tag id goes to whichever tab is being built, so both children receive it.
        if (tag_id > 0) {
            Bundle b = new Bundle();
            b.putInt("default_tag_id", tag_id);
            fragment.setArguments(b);
        }
        return fragment;
    }

    @Override
    protected String tabTitle(Integer item) {
        // Unknown values get an empty title rather than an exception.
        switch (item) {
            case TAB_AIOL:
                return "爱豆";

            case TAB_STAR:
                return "星光榜";
            default:
                return "";

        }
    }

    @Override
    protected int getTabId(Integer integer) {
        return integer;
    }

    @Override
    protected int indicatorStyle() {
        // Style 2 is passed to the base tab class as it stands.
        return 2;
    }
}
