/*
 * Reports success at once by returning its own map to the listener, without contacting any
 * service; a null map is passed through as is.
 */
package com.ixlanex.brainmusic.copaylib.imp.notify;

import android.app.Activity;

import com.ixlanex.brainmusic.copaylib.itf.INotify;
import com.ixlanex.brainmusic.copaylib.itf.ResultListener;

import java.util.Map;

public class CoPayNotify implements INotify {
    Map<String, Object> map;

    public CoPayNotify(Map<String, Object> map) {
        this.map = map;
    }

    @Override
    public void notifyService(Activity activity, ResultListener<Map<String, Object>> notifyCallBack) {
        if (notifyCallBack != null)
            notifyCallBack.onSuccess(map);
    }
}
