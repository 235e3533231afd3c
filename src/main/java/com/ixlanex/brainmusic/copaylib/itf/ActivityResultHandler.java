/*
 * Contract for claiming an activity result via isHandle and processing it via
 * handleActivityResult.
 */
package com.ixlanex.brainmusic.copaylib.itf;

import android.content.Intent;

public interface ActivityResultHandler {
    boolean isHandle(int requestCode, int resultCode, Intent data);

    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
