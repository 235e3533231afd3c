/*
 * Adapts the activity to an rx Action1 callback. Each emitted Permission result is passed straight
 * to the activity's onPermissionResult.
 */
package com.ixlanex.brainmusic.ui.activity;

import com.tbruyelle.rxpermissions.Permission;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SleepRunActivityPermissionAction implements Action1 {
    private final SleepRunActivity activity;

    private SleepRunActivityPermissionAction(SleepRunActivity sleepRunActivity) {
        this.activity = sleepRunActivity;
    }

    /**
     * Builds the same wrapper that create returns.
     */
    private static Action1 newInstance(SleepRunActivity sleepRunActivity) {
        return new SleepRunActivityPermissionAction(sleepRunActivity);
    }

    /**
     * Casts the item to Permission, so a non-Permission item throws ClassCastException.
     */
    @LambdaForm$Hidden
    public void call(Object permission) {
        this.activity.onPermissionResult((Permission) permission);
    }

    public static Action1 create(SleepRunActivity sleepRunActivity) {
        return new SleepRunActivityPermissionAction(sleepRunActivity);
    }
}
