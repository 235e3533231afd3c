/*
 * Creates a fresh list fragment for each of the three positions. FragmentPagerAdapter keeps a
 * page's fragment once it has been made, so getItem runs only the first time a position is needed.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.ui.fragment.SleepReportListDayFragment;
import com.ixlanex.brainmusic.ui.fragment.SleepReportListMonthFragment;
import com.ixlanex.brainmusic.ui.fragment.SleepReportListWeekFragment;

/**
 * The three pages of the sleep report list, in the order of its tabs: day, week, month.
 */
public class SleepReportPagerAdapter extends FragmentPagerAdapter {
    public SleepReportPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SleepReportListDayFragment.newInstance();
            case 1:
                return SleepReportListWeekFragment.newInstance();
            // Position 2, and any other position outside 0 and 1, falls through to the month page.
            default:
                return SleepReportListMonthFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        // This count must stay equal to the number of pages getItem can build.
        return 3;
    }
}
