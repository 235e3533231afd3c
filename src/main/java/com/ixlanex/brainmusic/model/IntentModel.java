package com.ixlanex.brainmusic.model;

import android.content.Intent;

/**
 * What a jump code resolved to: whether the code opens a screen (isIntent) and the screen's intent,
 * null when the code did its work without one.
 */
public class IntentModel {

    private final Intent intent;
    private final boolean isIntent;

    public IntentModel(Intent intent, boolean isIntent) {
        this.intent = intent;
        this.isIntent = isIntent;
    }

    public Intent getIntent() {
        return intent;
    }

    public boolean isIntent() {
        return isIntent;
    }
}
