/*
 * Runs an inquiry from an Activity and reports an Integer result or a failure through
 * ResultListener.
 */
package com.ixlanex.brainmusic.copaylib.itf;

import android.app.Activity;

public interface IInquire {
    void inquire(Activity activity, ResultListener<Integer> resultListener);
}
