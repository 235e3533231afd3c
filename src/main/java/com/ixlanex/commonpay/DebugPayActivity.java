/*
 * Activity that only supplies its layout resource to the base activity.
 */
package com.ixlanex.commonpay;

import com.fenroren.commonlib.base.BaseActivity;

public class DebugPayActivity extends BaseActivity {
    @Override
    protected int initLayoutResId() {
        return R.layout.activity_pat_test;
    }
}
