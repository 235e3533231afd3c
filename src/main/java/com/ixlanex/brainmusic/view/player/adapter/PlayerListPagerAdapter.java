/*
 * Supplies the pages of the player's list pager. Normally there are three pages: the current list,
 * favourites and unlocked. When fpId is 7, the first page is instead an unlocked-list fragment
 * given the argument type 7. When the type is TYPE_BUY, TYPE_LIKE or TYPE_SINGLE_BRAIN, or fpId is
 * FP_HIDE, the current-list page is dropped and only favourites and unlocked remain. getCount and
 * getItem both consult hideCurrentList, so the count and the position mapping stay consistent.
 */
package com.ixlanex.brainmusic.view.player.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixlanex.brainmusic.view.player.fragment.PlayerCurrentListFragment;
import com.ixlanex.brainmusic.view.player.fragment.PlayerLikeListFragment;
import com.ixlanex.brainmusic.view.player.fragment.PlayerUnlockedListFragment;

public class PlayerListPagerAdapter extends FragmentPagerAdapter {
    private int type;
    private int fpId;

    public static int TYPE_BUY = 68;
    public static int TYPE_LIKE = 1999;
    public static int TYPE_SINGLE_BRAIN = 2999;
    public static int FP_HIDE = -1;

    public PlayerListPagerAdapter(FragmentManager fragmentManager, int type, int fpId) {
        super(fragmentManager);
        this.type = type;
        this.fpId = fpId;
    }

    @Override
    public Fragment getItem(int position) {
        if (hideCurrentList()) {
            switch (position) {
                case 0:
                    return createFavouritesFragment();
                default:
                    return new PlayerUnlockedListFragment();
            }
        }
        switch (position) {
            case 0:
                if (fpId == 7) {
                    Fragment fragment = new PlayerUnlockedListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return new PlayerCurrentListFragment();
            case 1:
                return createFavouritesFragment();
            default:
                return new PlayerUnlockedListFragment();
        }
    }

    private Fragment createFavouritesFragment(){
        Fragment fragment = new PlayerLikeListFragment();
        return fragment;
    }

    @Override
    public int getCount() {
        return hideCurrentList() ? 2 : 3;
    }

    private boolean hideCurrentList() {
        // For example, type 68 gives two pages with favourites at position 0, while any other type
        // with fpId 3 gives three pages.
        return type == TYPE_BUY || type == TYPE_LIKE || type == TYPE_SINGLE_BRAIN || fpId == FP_HIDE;
    }
}
