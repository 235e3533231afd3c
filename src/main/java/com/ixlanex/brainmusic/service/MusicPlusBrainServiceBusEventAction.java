package com.ixlanex.brainmusic.service;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * An Action1 that forwards each bus event to the service's onBusEvent. The event is cast to
 * String, so a non-String event throws ClassCastException.
 */
final /* synthetic */ class MusicPlusBrainServiceBusEventAction implements Action1 {
    private final MusicPlusBrainService service;

    private MusicPlusBrainServiceBusEventAction(MusicPlusBrainService musicPlusBrainService) {
        this.service = musicPlusBrainService;
    }

    private static Action1 newInstance(MusicPlusBrainService musicPlusBrainService) {
        return new MusicPlusBrainServiceBusEventAction(musicPlusBrainService);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.service.onBusEvent((String) obj);
    }

    /**
     * Each call returns a new instance bound to the given service, which it keeps referenced.
     */
    public static Action1 create(MusicPlusBrainService musicPlusBrainService) {
        return new MusicPlusBrainServiceBusEventAction(musicPlusBrainService);
    }
}
