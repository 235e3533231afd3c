/*
 * Supplies the five fragments of a ViewPager, one for each position from 0 to 4, creating each
 * through its newInstance factory. getCount fixes the page count at 5, so the EmptyFragment
 * default is reached only if a position outside 0 to 4 is requested. FragmentPagerAdapter calls
 * getItem only when a page's fragment is not already held by the FragmentManager.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.ui.fragment.EmptyFragment;
import com.ixlanex.brainmusic.ui.fragment.HomeRecommendFragment;
import com.ixlanex.brainmusic.ui.fragment.HumanSpecialCategoryFragmentNew;
import com.ixlanex.brainmusic.ui.fragment.MainCoaxSleepHomeFragment;
import com.ixlanex.brainmusic.ui.fragment.MainVoiceRadioFragment;
import com.ixlanex.brainmusic.ui.fragment.MainVoiceSleepPrepareFragment;

public class MainVoicePagerAdapter extends FragmentPagerAdapter {
    public MainVoicePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseHandlerFragment fragment;
        // The case order sets the page order. Adding or removing a case means changing getCount to
        // match.
        switch (position) {
            case 0:
                fragment = HumanSpecialCategoryFragmentNew.newInstance();
                break;
            case 1:
                fragment = HomeRecommendFragment.newInstance();
                break;
            case 2:
                fragment = MainCoaxSleepHomeFragment.newInstance();
                break;
            case 3:
                fragment = MainVoiceRadioFragment.newInstance();
                break;
            case 4:
                fragment = MainVoiceSleepPrepareFragment.newInstance();
                break;
            default:
                fragment = EmptyFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 5;
    }
}
