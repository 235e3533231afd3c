/*
 * Hosts a MeditationFragment under the themed-meditation title and turns on the search bar's
 * action button once the base onCreate has run.
 */
package com.fenroren.sleeplist.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class MeditationListActivity extends CommonFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBarOprButton();
    }

    @Override
    protected Fragment initFragment() {
        return new MeditationFragment();
    }

    @Override
    protected String titleStr() {
        return "专题冥想";
    }
}
