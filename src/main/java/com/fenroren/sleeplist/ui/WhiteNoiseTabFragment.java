/*
 * Builds a pager of three fixed tabs with ids 1 to 3, each mapped to its own child fragment and
 * title, and passes launch arguments down to the first and third tabs. It keeps references to the
 * first two children, so the activity's scroll offsets reach both of them and results with request
 * code 3 reach the creation list.
 */
package com.fenroren.sleeplist.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;

import java.util.Arrays;
import java.util.List;

public class WhiteNoiseTabFragment extends BaseTabFragment<Integer> implements WhiteNoiseActivity.TitleBarScrollListener {

    /**
     * Tab ids; they serve both as the tab list from localDataOfTab and as the switch keys below.
     */
    final int TAB_CATEGOY = 1;

    final int TAB_CREATE = 2;

    final int TAB_RECOMMAND = 3;

    /**
     * Held as listeners, so onScrollChange can forward offsets without knowing the concrete types.
     */
    private WhiteNoiseActivity.TitleBarScrollListener mWhiteNoiseSortFragment;

    private WhiteNoiseActivity.TitleBarScrollListener mUserCreationListFragment;

    private UserCreationListFragment userCreationListFragment;

    @Override
    protected List<Integer> localDataOfTab() {
        // Fixed order: category, creation, recommendation.
        return Arrays.asList(new Integer[]{TAB_CATEGOY,TAB_CREATE,TAB_RECOMMAND});
    }

    @Override
    protected int getTabId(Integer bean) {
        return bean;
    }

    @Override
    protected Fragment initItemFragment(Integer bean) {
        Fragment fragment = null;
        Bundle bundle = new Bundle();
        // The category and recommendation tabs read this fragment's arguments, so those arguments
        // must be set before these tabs are built. An id outside 1 to 3 returns null.
        switch ((int) bean){
            case TAB_CATEGOY:
                WhiteNoiseSortFragment categoryFragment = new WhiteNoiseSortFragment();
                fragment = categoryFragment;
                bundle.putLong("noise_id",getArguments().getLong("noise_id"));
                // The incoming noise_tag_id is passed on to the child as default_tag_id.
                bundle.putInt("default_tag_id",getArguments().getInt("noise_tag_id"));
                categoryFragment.setArguments(bundle);
                mWhiteNoiseSortFragment = categoryFragment;
                break;
            case TAB_CREATE:
                UserCreationListFragment creationFragment = new UserCreationListFragment();
                fragment = creationFragment;
                userCreationListFragment = creationFragment;
                mUserCreationListFragment = creationFragment;
                break;
            case TAB_RECOMMAND:
                AuthorRecommTabFragment recommTabFragment = new AuthorRecommTabFragment();
                fragment = recommTabFragment;
                // rec_id is stored as a long and narrowed to int; when it is absent the value is
                // 0.
                bundle.putInt("default_tag_id",(int) getArguments().getLong("rec_id",0));
                recommTabFragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    protected String tabTitle(Integer bean) {
        switch ((int) bean){
            case TAB_CATEGOY:
                return "自由组合";
            case TAB_CREATE:
                return "眠友创作";
            case TAB_RECOMMAND:
                return "官方推荐";
        }
        return "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with request code 3 go to the creation list before the normal dispatch, so that
        // tab must already have been built by initItemFragment.
        if(requestCode == 3){
            userCreationListFragment.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScrollChange(int offset) {
        // Either child may not exist yet, so each one is checked before forwarding.
        if(mWhiteNoiseSortFragment!=null){
            mWhiteNoiseSortFragment.onScrollChange(offset);
        }
        if(mUserCreationListFragment!=null){
            mUserCreationListFragment.onScrollChange(offset);
        }
    }

    @Override
    protected int indicatorStyle() {
        return 2;
    }
}
