/*
 * FragmentPagerAdapter that reports zero pages and no fragment; a subclass that shows pages must
 * override both getCount and getItem, since getItem here returns null.
 */
package com.fenroren.commonlib.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CoBaseFragmentPagerAdapter extends FragmentPagerAdapter {

    public CoBaseFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
