/*
 * Opens the cover page as a full activity. onCreate adds a CoverShowFragment, built from the
 * launch intent's extras, into R.id.fl_cover_content, and the BaseActivity hooks supply the layout
 * and the light and dark themes.
 */
package com.fenroren.guidegoodsleep.ui;

import android.os.Bundle;

import com.fenroren.commonlib.base.BaseActivity;
import com.fenroren.guidegoodsleep.R;

/**
 * Route /guidegoodsleep/CovertShowActivity (CoverShowFragment.startCoverShowActivity): hosts the cover page, which
 * gets the launch extras (the CoverInfo under "coverInfo_KEY") as its arguments.
 */
public class CovertShowActivity extends BaseActivity {

    private static final String TAG_COVER = "cover_show";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // tagged fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            CoverShowFragment fragment = new CoverShowFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_cover_content, fragment, TAG_COVER)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected int initTheme() {
        return R.style.GuideGoodFenroRenThemeLight;
    }

    @Override
    protected int darkTheme() {
        return R.style.GuideGoodFenroRenThemeDark;
    }

    @Override
    protected int initLayoutResId() {
        return R.layout.activity_cover_show;
    }
}
