/*
 * Reports a completed comment to PointTaskHelper as task 2, using the Context stored by init, so
 * init must run first.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;

import com.fenroren.commonlib.muduleservice.IPointsService;

public class PointsService implements IPointsService {
    Context context;

    @Override
    public void commentComplete() {
        PointTaskHelper.postTask(context, 2);
    }

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
