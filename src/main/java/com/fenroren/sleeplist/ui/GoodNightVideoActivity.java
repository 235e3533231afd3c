/*
 * Activity for the good-night radio section. It shows GoodNightVideoFragment, forwarding
 * default_tag_id from the intent with -1 when absent. Its bar gets a search button in the middle
 * slot and a submit button on the right. The submit button opens a fixed page in the web view
 * route.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.sleeplist.R;

public class GoodNightVideoActivity extends CommonFragmentActivity {

    @Override
    protected Fragment initFragment() {
        GoodNightVideoFragment goodNightVideoFragment = new GoodNightVideoFragment();
        Bundle bundle = new Bundle();
        // The tab id is read from the intent and stored under the same key.
        bundle.putInt("default_tag_id",getIntent().getIntExtra("default_tag_id",-1));
        goodNightVideoFragment.setArguments(bundle);
        return goodNightVideoFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search button goes in the middle slot, because the right-hand slot is taken by the
        // submit button below.
        enableOprMiddleButton(R.string.iconf_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/activity/SearchActivity")
                        .navigation();
            }
        });
        // The submit button sends the page address to the web view route as webViewUrl.
        enableOprButton(R.string.iconf_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/web/webview")
                        .withString("webViewUrl", "https://website.vendor.example/common/#/cff71a")
                        .navigation();
            }
        });
    }

    @Override
    protected String titleStr() {
        return "\u665a\u5b89\u7535\u53f0";
    }
}
