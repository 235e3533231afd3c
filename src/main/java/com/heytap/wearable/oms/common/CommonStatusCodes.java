/*
 * Defines the integer status codes used across the common package and turns a code into a readable
 * name for logs and status messages. getStatusCodeString is the single lookup, and Status falls
 * back on it when it carries no message of its own.
 */
package com.heytap.wearable.oms.common;

public class CommonStatusCodes {

    public static final int SUCCESS = 0;

    public static final int SERVICE_DISABLED = 3;

    public static final int SERVICE_MISSING = 4;

    public static final int NODE_NOT_CONNECTED = 6;

    public static final int INTERNAL_ERROR = 8;

    public static final int INTERRUPTED = 14;

    public static final int TIMEOUT = 15;

    public static final int TARGET_MISSING = 20;

    public static final int TARGET_ALREADY_INSTALLED = 21;

    public static final int REQUEST_PERMISSION = 22;

    public static final int REQUEST_META = 23;

    public static final int NODE_NOT_MATCH = 25;

    public static final int MESSAGE_TOO_LARGE = 26;

    /**
     * The API_ and OMS_ codes reuse the numbers 14, 15 and 20 with 2000 or 3000 added, so 2015 and
     * 3015 both pair with the base TIMEOUT value of 15.
     */
    public static final int API_INTERRUPTED = 2014;

    public static final int API_TIMEOUT = 2015;

    public static final int API_DISCONNECTED = 2020;

    public static final int OMS_INTERRUPTED = 3014;

    public static final int OMS_TIMEOUT = 3015;

    public static final int OMS_DISCONNECTED = 3020;

    /**
     * Each constant declared above maps back to its own name, whatever the order of the cases; for
     * example, 3015 gives "OMS_TIMEOUT".
     */
    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SUCCESS:
                return "SUCCESS";
            case NODE_NOT_CONNECTED:
                return "NODE_NOT_CONNECTED";
            case SERVICE_DISABLED:
                return "SERVICE_DISABLED";
            case SERVICE_MISSING:
                return "SERVICE_MISSING";
            case INTERNAL_ERROR:
                return "INTERNAL_ERROR";
            case INTERRUPTED:
                return "INTERRUPTED";
            case TIMEOUT:
                return "TIMEOUT";
            case OMS_DISCONNECTED:
                return "OMS_DISCONNECTED";
            case TARGET_MISSING:
                return "TARGET_MISSING";
            case TARGET_ALREADY_INSTALLED:
                return "TARGET_ALREADY_INSTALLED";
            case REQUEST_PERMISSION:
                return "REQUEST_PERMISSION";
            case REQUEST_META:
                return "REQUEST_META";
            case NODE_NOT_MATCH:
                return "NODE_NOT_MATCH";
            case MESSAGE_TOO_LARGE:
                return "MESSAGE_TOO_LARGE";
            case API_INTERRUPTED:
                return "API_INTERRUPTED";
            case API_TIMEOUT:
                return "API_TIMEOUT";
            case API_DISCONNECTED:
                return "API_DISCONNECTED";
            case OMS_INTERRUPTED:
                return "OMS_INTERRUPTED";
            case OMS_TIMEOUT:
                return "OMS_TIMEOUT";
            // Any undeclared code still gets a string with the number appended, so 99 gives
            // "UNKNOWN STATUS CODE: 99" and never null.
            default:
                return "UNKNOWN STATUS CODE: " + statusCode;
        }
    }
}
