package com.ixlanex.brainmusic.model;

/**
 * Bus event: the user lit a star; info is the server's answer with the new counts.
 */
public class CoaxLightenNew {

    private CoaxFansModel info;

    public CoaxLightenNew(CoaxFansModel info) {
        this.info = info;
    }

    public CoaxFansModel getInfo() {
        return info;
    }
}
