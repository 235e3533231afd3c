/*
 * Shows the activity_radio_article_info layout and nothing else; the base-class hooks handler,
 * initView and setListener are all left empty.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.os.Bundle;

import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseHandlerActivity;

public class TestDetectorActivity extends BaseHandlerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio_article_info);
    }

    @Override
    protected void handler(int what) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
    }
}
