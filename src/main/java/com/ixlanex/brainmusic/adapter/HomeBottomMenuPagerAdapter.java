package com.ixlanex.brainmusic.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.ViewGroup;

import com.ixlanex.brainmusic.model.MainMenuModelRaw;
import com.ixlanex.brainmusic.ui.fragment.HomeBottomMenuFragment;

import java.util.List;

/**
 * Each page shows one inner list of menu items.
 */
public class HomeBottomMenuPagerAdapter extends FragmentPagerAdapter {

    private List<List<MainMenuModelRaw>> data;

    public HomeBottomMenuPagerAdapter(FragmentManager fm, List<List<MainMenuModelRaw>> data) {
        super(fm);
        this.data = data;
    }

    /**
     * Leaves data null, so updateData must supply a list before the pager asks for the count.
     */
    public HomeBottomMenuPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Only called when the fragment manager has no fragment for this position yet.
     */
    @Override
    public Fragment getItem(int position) {
        return HomeBottomMenuFragment.newInstance(data.get(position),position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Log.d("HomeBottomMenuPager","destroyItem("+position+")");
    }

    public void updateData(List<List<MainMenuModelRaw>> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    
    
    /**
     * Pushes the current page list into an existing fragment and returns the default, so fragments
     * are updated in place rather than recreated; a failed cast is ignored, and an out-of-range
     * position marks the page as removed.
     */
    @Override
    public int getItemPosition(Object object) {
        try {
            ((HomeBottomMenuFragment) object).updateData(data.get(((HomeBottomMenuFragment) object).getPosition()));
        } catch (IndexOutOfBoundsException e) {
            return POSITION_NONE;
        } catch (Exception e) {
        }
        return super.getItemPosition(object);
    }

}
