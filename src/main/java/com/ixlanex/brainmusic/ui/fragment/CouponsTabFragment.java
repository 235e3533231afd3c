/*
 * Builds a three-tab coupon screen on BaseTabFragment, with tabs for usable, used and expired
 * coupons. Each tab gets a CouponsListFragment whose "type" argument is the tab value 1, 2 or 3,
 * and that value also serves as the tab id. The fragment is registered on the OttoBus from
 * onCreate until onDestroy.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;
import com.priteza.fenroren.library.base.OttoBus;

import java.util.ArrayList;
import java.util.List;

public class CouponsTabFragment extends BaseTabFragment<Integer> {

    /**
     * This key must match the "type" key that CouponsListFragment reads in initView.
     */
    public static final String TYPE = "type";

    public static final int TAB_CAN_USE = 1;
    public static final int TAB_USED = 2;
    public static final int TAB_EXPIRES = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OttoBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The try keeps a failing unregister, for example one after registration never happened,
        // from crashing onDestroy.
        try {
            OttoBus.getInstance().unregister(this);
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected List<Integer> localDataOfTab() {
        ArrayList<Integer> list = new ArrayList<>(3);
        list.add(TAB_CAN_USE);
        list.add(TAB_USED);
        list.add(TAB_EXPIRES);
        return list;
    }

    @Override
    protected Fragment initItemFragment(Integer o) {
        Bundle arguments = getArguments();
        int innerTagId;
        if(arguments != null) {
            // getInt returns 0 when the key is absent. Both 0 and -1 fail the check below, so no
            // default_tag_id is passed to the tab.
            innerTagId = arguments.getInt("inner_tag_id");
        } else {
            innerTagId = -1;
        }
        Bundle bundle = new Bundle();
        if(innerTagId > 0) {
            bundle.putInt("default_tag_id", innerTagId);
        }
        // The tab value becomes the status that the list fragment sends to the server.
        bundle.putInt(TYPE, o);
        return CouponsListFragment.newInstance(bundle);
    }

    @Override
    protected String tabTitle(Integer o) {
        switch (o) {
            case TAB_CAN_USE:
                return "可使用";
            case TAB_USED:
                return "已使用";
            default:
                // Any value other than 1 or 2 gets the expired label.
                return "已过期";
        }
    }

    @Override
    protected int getTabId(Integer o) {
        return o;
    }

    @Override
    protected int indicatorStyle() {
        return 1;
    }

}
