/*
 * Describes a peer node by id and a Status. It serves as both the Node and the NodeResult holding
 * it, since getNode returns this. It travels between processes as a Parcelable, and equals and
 * hashCode use both id and status. Failure results are made with the Status-only constructor,
 * which leaves id null.
 */
package com.heytap.wearable.oms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.heytap.wearable.oms.Node;
import com.heytap.wearable.oms.NodeClient;
import com.heytap.wearable.oms.common.Status;

import java.util.Objects;

public class NodeParcelable implements Node, NodeClient.NodeResult, Parcelable {

    public static final Parcelable.Creator<NodeParcelable> CREATOR = new Parcelable.Creator<NodeParcelable>() {
        @Override
        public NodeParcelable createFromParcel(Parcel parcel) {
            return new NodeParcelable(parcel);
        }

        @Override
        public NodeParcelable[] newArray(int size) {
            return new NodeParcelable[size];
        }
    };

    private final String id;

    private final Status status;

    /**
     * Used where no id is known, such as when fetching the node from the service fails.
     */
    public NodeParcelable(Status status) {
        this(null, status);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || NodeParcelable.class != o.getClass()) {
            return false;
        }
        NodeParcelable that = (NodeParcelable) o;
        if (!Objects.equals(id, that.id)) {
            return false;
        }
        return Objects.equals(status, that.status);
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public Node getNode() {
        return this;
    }

    @Override
    public int hashCode() {
        // Mixes the two fields with the usual multiplier of 31, consistent with equals. A null id
        // or null status contributes 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NodeParcelable{" +
                "id='" + id + '\'' +
                ", status=" + status +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Writes id and then status; the Parcel constructor must read them in this same order.
        out.writeString(this.id);
        out.writeParcelable(this.status, i);
    }

    public NodeParcelable(String id, Status status) {
        this.id = id;
        this.status = status;
    }

    protected NodeParcelable(Parcel in) {
        this.id = in.readString();
        // Reads status with the class loader of Status, so unmarshalling can find the Status
        // class.
        this.status = in.readParcelable(Status.class.getClassLoader());
    }

}
