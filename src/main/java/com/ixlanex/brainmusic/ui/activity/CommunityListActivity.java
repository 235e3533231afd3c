/*
 * Immediately opens ArticleListV2Activity and finishes itself, so it never stays on the back
 * stack.
 */
package com.ixlanex.brainmusic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CommunityListActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, ArticleListV2Activity.class));
        finish();
    }
}
