/*
 * Immutable message event carrying a request id, a path, payload bytes and a source node id, which
 * can cross processes as a Parcelable. As a Result its status is always SUCCESS.
 */
package com.heytap.wearable.oms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.oms.MessageEvent;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;

public class MessageEventParcelable implements MessageEvent, Result, Parcelable {

    public static final Creator<MessageEventParcelable> CREATOR = new Creator<MessageEventParcelable>() {
        @Override
        public MessageEventParcelable createFromParcel(Parcel parcel) {
            return new MessageEventParcelable(parcel);
        }

        @Override
        public MessageEventParcelable[] newArray(int size) {
            return new MessageEventParcelable[size];
        }
    };

    private final int requestId;
    private final String path;
    private final byte[] data;
    private final String sourceNodeId;

    public MessageEventParcelable(int requestId, String path, byte[] data, String sourceNodeId) {
        super();
        this.requestId = requestId;
        this.path = path;
        // Stores the caller's array without copying, so later changes to that array show through
        // getData.
        this.data = data;
        this.sourceNodeId = sourceNodeId;
    }

    @Override
    public byte[] getData() {
        return this.data;
    }

    @Override
    public String getPath() {
        return this.path;
    }

    @Override
    public int getRequestId() {
        return this.requestId;
    }

    @Override
    public String getSourceNodeId() {
        return this.sourceNodeId;
    }

    @Override
    public Status getStatus() {
        return Status.SUCCESS;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeInt(this.requestId);
        out.writeString(this.path);
        out.writeByteArray(this.data);
        out.writeString(this.sourceNodeId);
    }

    protected MessageEventParcelable(Parcel in) {
        this.requestId = in.readInt();
        this.path = in.readString();
        // createByteArray returns null for an array written as null, so an event without a payload
        // stays null after unparceling.
        this.data = in.createByteArray();
        this.sourceNodeId = in.readString();
    }

}
