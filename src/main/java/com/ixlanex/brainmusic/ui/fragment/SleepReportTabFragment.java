/*
 * Hosts the sleep report as three swipeable tabs, day, week and month, on top of the inherited tab
 * pager. The tab list supplies Integer keys, and the overrides here turn each key into a page
 * fragment, a title and a tab id. Launch arguments are read each time a page fragment is built and
 * passed down to it. The fragment stays registered on the Otto bus from onCreate to onDestroy, so
 * a posted SwitchWeekReportTabEvent can move the pager to the week tab.
 */
package com.ixlanex.brainmusic.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fenroren.commonlib.base.BaseTabFragment;
import com.priteza.fenroren.library.base.OttoBus;
import com.ixlanex.brainmusic.model.SwitchWeekReportTabEvent;
import com.ixlanex.brainmusic.model.event.SleepReportOptionEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class SleepReportTabFragment extends BaseTabFragment<Integer> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy; without it the @Subscribe
        // handler below never receives events.
        OttoBus.getInstance().register(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are list indices, so 1 and 2 are the week and month pages given the
                // order built in localDataOfTab; selecting the day page at 0 posts nothing.
                if (position == 1 || position == 2) {
                    OttoBus.getInstance().post(new SleepReportOptionEvent(2, false));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Otto throws if this object is not registered, so the failure is caught and logged rather
        // than breaking teardown.
        try {
            OttoBus.getInstance().unregister(this);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    @Override
    protected List<Integer> localDataOfTab() {
        // The order here fixes page positions (day at 0, week at 1, month at 2), which
        // onPageSelected and subDarkMode both rely on; a new list is built on each call.
        List<Integer> tabs = new ArrayList<>(3);
        tabs.add(TAB_DAY);
        tabs.add(TAB_WEEK);
        tabs.add(TAB_MONTH);
        return tabs;
    }

    /**
     * Tab keys; getTabId returns them unchanged, so they also serve as tab ids.
     */
    public static final int TAB_DAY = 1;
    public static final int TAB_WEEK = 2;
    public static final int TAB_MONTH = 3;

    @Override
    protected Fragment initItemFragment(Integer localDataItem) {
        // These defaults hold when no arguments were passed: no tag id and a day time of 0.
        int defaultTagId = -1;
        int type = 0;
        long time = 0;
        long dayTime = 0;
        if (getArguments() != null) {
            defaultTagId = getArguments().getInt("inner_tag_id");
            type = getArguments().getInt("jump_spec_report_type");
            time = getArguments().getLong("jump_spec_report_time");
            dayTime = getArguments().getLong("sleepChallengeReportDate");
        }
        Fragment fragment;
        switch (localDataItem) {
            case TAB_DAY:
                // Only the day page receives a date, taken from sleepChallengeReportDate.
                fragment = SleepReportListDayV2Fragment.newInstance(dayTime);
                break;
            case TAB_WEEK:
                fragment = SleepReportListWeekFragment.newInstance();
                break;
            case TAB_MONTH:
                fragment = SleepReportListMonthFragment.newInstance();
                break;
            // Unknown keys fall back to a month page.
            default:
                fragment = SleepReportListMonthFragment.newInstance();
                break;
        }

        // The tag id is forwarded only when positive, so both the -1 default and a missing key,
        // for which getInt yields 0, skip this step.
        if (defaultTagId > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("default_tag_id", defaultTagId);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected String tabTitle(Integer localDataItem) {
        // Titles are the single characters for day, week and month; any other key gets the month
        // title, matching the fallback in initItemFragment.
        switch (localDataItem) {
            case TAB_DAY:
                return "日";
            case TAB_WEEK:
                return "周";
            case TAB_MONTH:
                return "月";
        }
        return "月";
    }

    @Override
    protected int getTabId(Integer localDataItem) {
        return localDataItem;
    }

    @Subscribe
    public void subDarkMode(SwitchWeekReportTabEvent event) {
        // Scans for the week key and keeps its last index; with the list 1, 2, 3 this gives 1, and
        // if the key were absent the pager would go to 0.
        int position = 0;
        List<Integer> tabs = localDataOfTab();
        for (int i = 0; i < tabs.size(); i++) {
            int item = tabs.get(i);
            if (item == TAB_WEEK) {
                position = i;
            }
        }
        setCurrentItem(position, true);
    }

    @Override
    protected int indicatorStyle() {
        return 1;
    }


}
