package com.ixlanex.brainmusic.service;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * An Action1 that forwards each bus event to the service's _lambda$initBus$0. The event is cast to
 * String, so a non-String event throws ClassCastException.
 */
final /* synthetic */ class MusicPlusBrainService$$Lambda$1 implements Action1 {
    private final MusicPlusBrainService arg$1;

    private MusicPlusBrainService$$Lambda$1(MusicPlusBrainService musicPlusBrainService) {
        this.arg$1 = musicPlusBrainService;
    }

    private static Action1 get$Lambda(MusicPlusBrainService musicPlusBrainService) {
        return new MusicPlusBrainService$$Lambda$1(musicPlusBrainService);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$initBus$0((String) obj);
    }

    /**
     * Each call returns a new instance bound to the given service, which it keeps referenced.
     */
    public static Action1 lambdaFactory$(MusicPlusBrainService musicPlusBrainService) {
        return new MusicPlusBrainService$$Lambda$1(musicPlusBrainService);
    }
}
