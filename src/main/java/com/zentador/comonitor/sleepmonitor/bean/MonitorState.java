/*
 * Holds one snapshot of a monitor's state: a numeric state code, a user id and a start time.
 * Values are copied in one pass from a StateData carrier through its static accessors and are then
 * exposed by getters; the public fields can still be reassigned directly.
 */
package com.zentador.comonitor.sleepmonitor.bean;

/**
 * 监听器的状态
 *
 */

public class MonitorState {
    public int state;
    public String userId;
    public long startTime;

    /**
     * 状态描述
     **/
    public static final int STATE_PREPARED = 1;
    /**
     * The state codes run 1 to 4; neither the constructor nor the field setters check that state
     * falls in this range.
     */
    public static final int STATE_RUNNING = 2;
    public static final int STATE_INTERRUPTED = 3;
    public static final int STATE_FINISHED = 4;

    /**
     * Mutable carrier used only as the constructor's input; the static accessors read its fields
     * so that callers need no instance method.
     */
    public static class StateData {
        public int state;
        public String userId;
        public long startTime;

        public static int getState2(StateData stateData) {
            return stateData.state;
        }

        public static String getUserId2(StateData stateData) {
            return stateData.userId;
        }

        public static long getStartTime2(StateData stateData) {
            return stateData.startTime;
        }
    }


    /**
     * The argument must be non-null, because the first accessor call dereferences it and would
     * throw a NullPointerException.
     */
    public MonitorState(StateData stateData) {
        this.state = StateData.getState2(stateData);
        this.userId = StateData.getUserId2(stateData);
        this.startTime = StateData.getStartTime2(stateData);
    }

    public long getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }


    @Override
    public String toString() {
        // The labels carry an "m" prefix that the field names lack, so log text will not match the
        // field names exactly.
        return "MonitorState{" +
                "mState=" + state +
                ", mUserId='" + userId + '\'' +
                ", mStartTime=" + startTime +
                '}';
    }
}
