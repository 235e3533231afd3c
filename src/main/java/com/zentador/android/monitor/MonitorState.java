/*
 * Carries a monitor's current stage and an error code; the stage constants are not contiguous, and
 * a new instance starts with both values 0, which matches no constant.
 */
package com.zentador.android.monitor;

public class MonitorState {
    // Monitor的状态，初始化
    public static final int STATE_PREPARE = 1;
    // Monitor的状态，正在采集
    public static final int STATE_RUNNING = 3;
    // Monitor的状态，异常中断
    public static final int STATE_INTERRUPT = 5;
    // Monitor的状态，已经完成
    public static final int STATE_FINISHED = 6;
    // Monitor的状态， 正在结束
    public static final int STATE_FINISHING = 7;

    /**
     * Public as well as settable, so it can be written directly with no check against the
     * constants.
     */
    public int state;
    public int errorCode;

    public MonitorState() {

    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getState() {
        return state;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setState(int state) {
        this.state = state;
    }
}
