/*
 * Activity for the sleep-guide section: it shows GuideTabFragment under the shared collapsing bar
 * with a search button, and forwards the caller's default tab id.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fenroren.commonlib.base.BaseTabFragment;
import com.fenroren.sleeplist.bean.CategoryInfo;

public class GuideSleepActivity extends CommonFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBarOprButton();
    }
    @Override
    protected String titleStr() {
        return "\u8212\u7720\u5f15\u5bfc";
    }

    @Override
    protected Fragment initFragment() {
        // Typed as the base tab fragment of CategoryInfo, because only setArguments is needed
        // here.
        BaseTabFragment<CategoryInfo> guideTabFragment = new GuideTabFragment();
        if(getIntent() != null){
            Bundle bundle = new Bundle();
            // -1 is stored when the intent carries no default_tag_id.
            bundle.putInt("default_tag_id",getIntent().getIntExtra("default_tag_id",-1));
            guideTabFragment.setArguments(bundle);
        }
        return guideTabFragment;
    }

}
