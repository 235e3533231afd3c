/*
 * Supplies the fragments of a single-page pager for a lab finish result, and every fragment is
 * built from the same LabFinishModel passed in. Position 0 creates LabFinishFragment2, and any
 * other position creates LabFinishFragment1.
 */
package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.priteza.fenroren.library.model.LabFinishModel;
import com.ixlanex.brainmusic.base.BaseHandlerFragment;
import com.ixlanex.brainmusic.ui.fragment.LabFinishFragment1;
import com.ixlanex.brainmusic.ui.fragment.LabFinishFragment2;

public class LabFinishViewPagerAdapter extends FragmentPagerAdapter {

    private LabFinishModel finishModel;

    public LabFinishViewPagerAdapter(FragmentManager fm,LabFinishModel finishModel) {
        super(fm);
        this.finishModel = finishModel;
    }

    @Override
    public Fragment getItem(int position) {
        BaseHandlerFragment baseFragment;
        switch (position) {
            case 0:
                baseFragment = LabFinishFragment2.newInstance(finishModel);
                break;
            default:
                baseFragment = LabFinishFragment1.newInstance(finishModel);
                break;
        }
        return baseFragment;
    }

    @Override
    public int getCount() {
        // A count of 1 means the pager only asks for position 0, which is LabFinishFragment2.
        return 1;
    }
}
