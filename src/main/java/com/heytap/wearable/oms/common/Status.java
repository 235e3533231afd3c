/*
 * Holds an outcome as an integer code plus an optional message, and can travel between processes
 * as an Android Parcelable. Shared instances cover each code in CommonStatusCodes. The parcel
 * constructor reads the fields back in the same order that writeToParcel writes them, and a Status
 * serves as its own Result.
 */
package com.heytap.wearable.oms.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class Status implements Result, Parcelable {

    /**
     * Shared instances carry no message, so getStatusMessage reports the code's name for them.
     */
    public static final Status SUCCESS = new Status(CommonStatusCodes.SUCCESS);

    public static final Status SERVICE_DISABLED = new Status(CommonStatusCodes.SERVICE_DISABLED);

    public static final Status SERVICE_MISSING = new Status(CommonStatusCodes.SERVICE_MISSING);

    public static final Status NODE_NOT_CONNECTED = new Status(CommonStatusCodes.NODE_NOT_CONNECTED);

    public static final Status INTERNAL_ERROR = new Status(CommonStatusCodes.INTERNAL_ERROR);

    public static final Status INTERRUPTED = new Status(CommonStatusCodes.INTERRUPTED);

    public static final Status TIMEOUT = new Status(CommonStatusCodes.TIMEOUT);

    public static final Status TARGET_MISSING = new Status(CommonStatusCodes.TARGET_MISSING);

    public static final Status TARGET_ALREADY_INSTALLED = new Status(CommonStatusCodes.TARGET_ALREADY_INSTALLED);

    public static final Status REQUEST_PERMISSION = new Status(CommonStatusCodes.REQUEST_PERMISSION);

    public static final Status REQUEST_META = new Status(CommonStatusCodes.REQUEST_META);

    public static final Status NODE_NOT_MATCH = new Status(CommonStatusCodes.NODE_NOT_MATCH);

    public static final Status MESSAGE_TOO_LARGE = new Status(CommonStatusCodes.MESSAGE_TOO_LARGE);

    public static final Status API_INTERRUPTED = new Status(CommonStatusCodes.API_INTERRUPTED);

    public static final Status API_TIMEOUT = new Status(CommonStatusCodes.API_TIMEOUT);

    public static final Status API_DISCONNECTED = new Status(CommonStatusCodes.API_DISCONNECTED);

    public static final Status OMS_INTERRUPTED = new Status(CommonStatusCodes.OMS_INTERRUPTED);

    public static final Status OMS_TIMEOUT = new Status(CommonStatusCodes.OMS_TIMEOUT);

    public static final Status OMS_DISCONNECTED = new Status(CommonStatusCodes.OMS_DISCONNECTED);

    /**
     * Android uses this creator to rebuild a Status from a parcel, and it delegates to the parcel
     * constructor.
     */
    public static final Parcelable.Creator<Status> CREATOR = new Parcelable.Creator<Status>() {

        @Override
        public final Status createFromParcel(Parcel parcel) {
            return new Status(parcel);
        }

        @Override
        public final Status[] newArray(int length) {
            return new Status[length];
        }
    };

    private final int statusCode;

    /**
     * Null means "use the code's name"; getStatusMessage resolves it on every call.
     */
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * For example, new Status(15) yields "TIMEOUT", while new Status(15, "no reply") yields "no
     * reply".
     */
    public String getStatusMessage() {
        return statusMessage == null ? CommonStatusCodes.getStatusCodeString(statusCode) : statusMessage;
    }

    /**
     * Only the code counts, so new Status(0, "any text") is still a success.
     */
    public boolean isSuccess() {
        return statusCode == CommonStatusCodes.SUCCESS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The int is written first and the string second; the parcel constructor must read them in the
     * same order, or the fields come back mixed up.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(statusCode);
        dest.writeString(statusMessage);
    }

    public Status(int resultCode, String statusMessage) {
        this.statusCode = resultCode;
        this.statusMessage = statusMessage;
    }

    protected Status(Parcel in) {
        statusCode = in.readInt();
        statusMessage = in.readString();
    }

    /**
     * Returning itself lets a bare Status stand wherever a Result is expected.
     */
    @Override
    public Status getStatus() {
        return this;
    }
}
