/*
 * Defines a callback that hands a new Bundle of arguments to its implementer.
 */
package com.fenroren.commonlib.view;

import android.os.Bundle;

public interface IOnNewBundle {
    void onNewBundle(Bundle args);
}
