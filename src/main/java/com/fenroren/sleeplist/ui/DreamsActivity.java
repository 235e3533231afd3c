/*
 * Activity for the dream section: it shows DreamsFragment under the shared collapsing bar with a
 * search button, and passes the caller's default tab id down to the fragment.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class DreamsActivity extends CommonFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBarOprButton();
    }

    @Override
    protected String titleStr() {
        return "\u6bcf\u65e5\u68a6\u5883";
    }

    @Override
    protected Fragment initFragment() {
        DreamsFragment dreamsFragment = new DreamsFragment();
        if(getIntent() != null){
            Bundle bundle = new Bundle();
            // default_tag_id is forwarded under the same key; when the intent lacks it, -1 is
            // stored.
            bundle.putInt("default_tag_id",getIntent().getIntExtra("default_tag_id",-1));
            dreamsFragment.setArguments(bundle);
        }
        return dreamsFragment;
    }
}
