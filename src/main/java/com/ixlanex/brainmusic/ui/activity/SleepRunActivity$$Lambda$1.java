package com.ixlanex.brainmusic.ui.activity;

import com.tbruyelle.rxpermissions.Permission;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Forwards each RxPermissions result to the activity. The cast assumes only Permission objects are
 * emitted; anything else throws ClassCastException.
 */
final class SleepRunActivity$$Lambda$1 implements Action1 {
    private final SleepRunActivity activity;

    private SleepRunActivity$$Lambda$1(SleepRunActivity sleepRunActivity) {
        this.activity = sleepRunActivity;
    }

    private static Action1 get$Lambda(SleepRunActivity sleepRunActivity) {
        return new SleepRunActivity$$Lambda$1(sleepRunActivity);
    }

    @LambdaForm$Hidden
    public void call(Object permission) {
        this.activity._lambda$initView$0((Permission) permission);
    }

    public static Action1 lambdaFactory$(SleepRunActivity sleepRunActivity) {
        return new SleepRunActivity$$Lambda$1(sleepRunActivity);
    }
}
