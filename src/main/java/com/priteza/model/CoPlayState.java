package com.priteza.model;

/**
 * A state change of CoPlayer's item: PREPARE (0, set up, not started), 1 playing, 2 loading or
 * authorising, 3 failed (with its error code, 32 when the sound must be bought), 4 paused.
 */
public class CoPlayState {
    public static final int PREPARE = 0;

    private final int state;
    private final int errorCode;

    public CoPlayState(int state, int errorCode) {
        this.state = state;
        this.errorCode = errorCode;
    }

    public int getState() {
        return state;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
