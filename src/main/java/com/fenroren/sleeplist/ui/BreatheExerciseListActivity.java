/*
 * Hosts a BreatheFragment under a fixed title in the shared fragment activity.
 */
package com.fenroren.sleeplist.ui;

import androidx.fragment.app.Fragment;

public class BreatheExerciseListActivity extends CommonFragmentActivity {
    @Override
    protected Fragment initFragment() {
        BreatheFragment fra = new BreatheFragment();
        return fra;
    }

    @Override
    protected String titleStr() {
        return "呼吸练习";
    }
}
