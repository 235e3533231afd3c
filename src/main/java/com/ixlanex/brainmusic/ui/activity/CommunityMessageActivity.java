/*
 * Shows the community messages in a single ViewPager that is built in code rather than inflated:
 * onCreate creates the pager and makes it the content view, and initView attaches an adapter over
 * the support fragment manager. No listeners or handler messages are used.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixlanex.brainmusic.adapter.MyCommunityMessagePagerAdapter;
import com.ixlanex.brainmusic.base.BaseHandlerFragmentActivity;

/**
 * The community's messages: the two message lists of MyCommunityMessagePagerAdapter in a pager.
 */
public class CommunityMessageActivity extends BaseHandlerFragmentActivity {

    private ViewPager vpMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vpMessage = new ViewPager(this);
        // A pager whose adapter adds page fragments through the fragment manager needs a real view
        // id to attach them to, so the id is set before the view is shown.
        vpMessage.setId(View.generateViewId());
        setContentView(vpMessage);
    }

    @Override
    protected void initView() {
        vpMessage.setAdapter(new MyCommunityMessagePagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void handler(int what) {
    }
}
