/*
 * Callback fired once every selected playlist's add request has succeeded.
 */
package com.ixlanex.brainmusic.presenter.add2playlist;

public interface SelectPlayListView {
    void addSuccess();
}
