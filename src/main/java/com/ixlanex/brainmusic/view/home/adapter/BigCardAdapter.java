/*
 * Supplies a fragment pager with one CardFragment per BigCard, each told its page index. When
 * ListUtils reports the list empty, it still shows three placeholder pages that get only their
 * index and no card data. The list is the caller's own object, stored by the constructor and read
 * on every count and item request.
 */
package com.ixlanex.brainmusic.view.home.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.model.home.BigCard;
import com.ixlanex.brainmusic.view.home.CardFragment;

import java.util.List;

public class BigCardAdapter extends FragmentStatePagerAdapter {

    FragmentManager mFm;
    private List<BigCard> mList;

    public BigCardAdapter(FragmentManager fm,List<BigCard> bigCards){
        super(fm);
        mFm = fm;
        mList = bigCards;
    }

    @Override
    public CardFragment getItem(int position) {
        // getItem must agree with getCount: with no data, positions 0, 1 and 2 get placeholder
        // fragments; with data, position n shows mList.get(n).
        if(ListUtils.isEmpty(mList)){
            CardFragment cardFragment = new CardFragment();
            cardFragment.setDefaultPosition(position);
            return cardFragment;
        } else {
            CardFragment cardFragment = new CardFragment();
            cardFragment.setData(mList.get(position));
            cardFragment.setDefaultPosition(position);
            return cardFragment;
        }
    }

    @Override
    public int getCount() {
        if (ListUtils.isEmpty(mList)){
            return 3;
        }else {
            return mList.size();
        }
    }
}
