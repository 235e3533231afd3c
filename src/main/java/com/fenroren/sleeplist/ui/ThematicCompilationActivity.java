/*
 * Hosts ThematicCompilationFragment under a fixed title. It passes on the launching intent's
 * "default_tag_id" (-1 when missing) as a fragment argument and, after the base setup, calls
 * searchBarOprButton.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ThematicCompilationActivity extends CommonFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchBarOprButton();
    }

    @Override
    protected Fragment initFragment() {
        ThematicCompilationFragment fragment = new ThematicCompilationFragment();
        // Without an intent the fragment gets no arguments.
        if (getIntent() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("default_tag_id", getIntent().getIntExtra("default_tag_id", -1));
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected String titleStr() {
        return "宝藏合辑";
    }

}
