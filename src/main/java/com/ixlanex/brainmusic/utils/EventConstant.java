/*
 * Holds two event identifier strings, both for sleep-report events.
 */
package com.ixlanex.brainmusic.utils;

public class EventConstant {
    public static final String EV_ID_1 = "sleep_report_actions";
    public static final String EV_ID_2 = "sleep_report_details";
}
