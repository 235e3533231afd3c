/*
 * Holds, without setters, the function page a playing list was loaded from, which the service
 * returns through IMusicController.getFpInfo. writeToParcel and the Parcel constructor move the
 * five fields in one fixed order: three ints, a string, then an int. CREATOR rebuilds the object
 * on the receiving side of the binder.
 */
package com.priteza.libmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The function page the playing list came from: its id, loaded page, tag id and title, and
 * whether more can be loaded (1) or not (0).
 */
public class FpInfo implements Parcelable {
    private final int fpId;
    private final int page;
    private final int tag_id;
    private final String fpTitle;
    private final int canLoadMore;

    public FpInfo(int fpId, int page, int tag_id, String fpTitle, int canLoadMore) {
        this.fpId = fpId;
        this.page = page;
        this.tag_id = tag_id;
        this.fpTitle = fpTitle;
        this.canLoadMore = canLoadMore;
    }

    /**
     * The read order must match writeToParcel exactly. Swapping page and tag_id on one side would
     * not fail, it would silently exchange their values.
     */
    protected FpInfo(Parcel in) {
        fpId = in.readInt();
        page = in.readInt();
        tag_id = in.readInt();
        fpTitle = in.readString();
        canLoadMore = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor: fpId, page, tag_id, fpTitle, canLoadMore.
        dest.writeInt(fpId);
        dest.writeInt(page);
        dest.writeInt(tag_id);
        dest.writeString(fpTitle);
        dest.writeInt(canLoadMore);
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and a string are flattened.
        return 0;
    }

    /**
     * Used by the IMusicController proxy to rebuild the result of getFpInfo after reading its
     * non-null flag.
     */
    public static final Creator<FpInfo> CREATOR = new Creator<FpInfo>() {
        @Override
        public FpInfo createFromParcel(Parcel in) {
            return new FpInfo(in);
        }

        @Override
        public FpInfo[] newArray(int size) {
            return new FpInfo[size];
        }
    };

    public int getFpId() {
        return fpId;
    }

    public int getPage() {
        return page;
    }

    public int getTag_id() {
        return tag_id;
    }

    public String getFpTitle() {
        return fpTitle;
    }

    public int getCanLoadMore() {
        return canLoadMore;
    }
}
