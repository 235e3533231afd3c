package com.ixlanex.brainmusic.ui.activity;

import androidx.fragment.app.Fragment;

import com.fenroren.sleeplist.ui.CommonFragmentActivity;
import com.ixlanex.brainmusic.ui.fragment.FavouritesFragment;

/**
 * 我喜欢的 (/mys/favourite): the user's favourites in a FavouritesFragment. While the list is in edit mode the
 * bar's button selects all rows, or, once all are selected, leaves edit mode.
 */
public class MyFavouritesActivity extends CommonFragmentActivity implements FavouritesFragment.EditListener {
    private FavouritesFragment mFavouritesFragment;

    @Override
    protected Fragment initFragment() {
        mFavouritesFragment = new FavouritesFragment();
        mFavouritesFragment.setEditListener(this);
        return mFavouritesFragment;
    }

    @Override
    protected String titleStr() {
        return "我喜欢的";
    }

    @Override
    public void eidt() {
        enableOprButton("全选", v -> mFavouritesFragment.selectAll());
    }

    @Override
    public void disableEditMode(boolean anim) {
        enableOprButton("", null);
    }

    @Override
    public void selectChange(int select, int all) {
        if (select > 0 && select == all) {
            enableOprButton("取消全选", v -> mFavouritesFragment.disableEdit());
        } else {
            enableOprButton("全选", v -> mFavouritesFragment.selectAll());
        }
    }
}
