/*
 * Hosts an AiolTabFragment under a fixed title and copies two intent extras into its arguments,
 * each becoming -1 when the extra is absent.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class AiolSleepActivity extends CommonFragmentActivity {
    @Override
    protected Fragment initFragment() {
        AiolTabFragment fra = new AiolTabFragment();
        if (getIntent() != null) {
            Bundle b = new Bundle();
            b.putInt("default_tag_id", getIntent().getIntExtra("default_tag_id", -1));
            // AiolTabFragment forwards inner_tag_id to its child tabs only when it is positive, so
            // the -1 default means no preset tag.
            b.putInt("inner_tag_id", getIntent().getIntExtra("inner_tag_id", -1));
            fra.setArguments(b);
        }
        return fra;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBarOprButton();
    }

    @Override
    protected String titleStr() {
        return "爱豆哄睡";
    }
}
