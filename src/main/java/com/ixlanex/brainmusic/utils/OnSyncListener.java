/*
 * Callback with one method for success and one for error.
 */
package com.ixlanex.brainmusic.utils;

public interface OnSyncListener {
    public void onSuccess();

    public void onError();
}
