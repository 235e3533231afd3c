// Stand-in for the Mob SMSSDK (cn.smssdk, not served): receives the outcome of each SMS request.
package cn.smssdk;

public class EventHandler {
    /** event: 1 supported countries, 2 verification code; result: SMSSDK.RESULT_COMPLETE or an error, with a Throwable as data. */
    public void afterEvent(int event, int result, Object data) {
    }
}
