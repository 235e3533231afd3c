/*
 * Hosts a HistoryFragment in the shared fragment activity, titled through titleStr, with an
 * operation button that clears all history through that fragment.
 */
package com.ixlanex.brainmusic.view;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenroren.sleeplist.ui.CommonFragmentActivity;
import com.ixlanex.brainmusic.R;

public class NewPalyHistoryActivity extends CommonFragmentActivity {
    private HistoryFragment mHistoryFragment;

    @Override
    protected Fragment initFragment() {
        // Kept so the clean button's handler can reach the fragment; it uses whatever instance
        // initFragment last created.
        return mHistoryFragment = new HistoryFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableOprButton(R.string.iconf_clean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHistoryFragment.cleanAllHistory();
            }
        });
    }

    @Override
    protected String titleStr() {
        return "播放历史";
    }
}
