/*
 * Shows a PurchaseListFragment inside the shared fragment-activity shell under a fixed title.
 */
package com.ixlanex.brainmusic.view;

import androidx.fragment.app.Fragment;

import com.fenroren.sleeplist.ui.CommonFragmentActivity;

public class PurchaseListActivity extends CommonFragmentActivity {
    @Override
    protected Fragment initFragment() {
        return new PurchaseListFragment();
    }

    @Override
    protected String titleStr() {
        return "我购买的";
    }
}
