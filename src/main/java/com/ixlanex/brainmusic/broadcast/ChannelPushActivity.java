/*
 * An activity that calls finish inside onCreate, so launching it never leaves a visible screen
 * behind.
 */
package com.ixlanex.brainmusic.broadcast;

import android.app.Activity;
import android.os.Bundle;

public class ChannelPushActivity extends Activity {

    private static String TAG = ChannelPushActivity.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
