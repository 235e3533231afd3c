/*
 * Mutable value object that identifies a playback queue by queue id, tag id, category id and an
 * optional extra string. Equality and hashing use all four fields, and it travels between
 * components as a Parcelable, written and read in one fixed order.
 */
package com.zentador.libcomusic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 队列信息
 */
public class QueueInfo implements Parcelable {
    //各个播放队列ID
    private String ququeId;

    //标签ID
    private long tagId;

    //分类ID
    private long categoryId;


    /**
     * Optional; null when the three-argument constructor is used.
     */
    private String extra;


    /**
     * Delegates with extra set to null, so two infos made this way compare equal whenever the
     * other three fields match.
     */
    public QueueInfo(String ququeId, long tagId, long categoryId) {
        this(ququeId, tagId, categoryId, null);
    }

    public QueueInfo(String ququeId, long tagId, long categoryId, String extra) {
        this.ququeId = ququeId;
        this.tagId = tagId;
        this.categoryId = categoryId;
        this.extra = extra;
    }

    /**
     * Read order must match writeToParcel exactly: string, long, long, string.
     */
    protected QueueInfo(Parcel in) {
        ququeId = in.readString();
        tagId = in.readLong();
        categoryId = in.readLong();
        extra = in.readString();
    }

    public String getQuqueId() {
        return ququeId;
    }

    public void setQuqueId(String ququeId) {
        this.ququeId = ququeId;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a QueueInfo. The
     * string fields are compared null-safely through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        QueueInfo queueInfo = (QueueInfo) o;
        return tagId == queueInfo.tagId &&
                categoryId == queueInfo.categoryId &&
                Objects.equals(ququeId, queueInfo.ququeId) &&
                Objects.equals(extra, queueInfo.extra);
    }

    @Override
    public int hashCode() {

        // Uses the same four fields as equals, which keeps the two consistent; because setters
        // change these fields, changing an instance already stored in a hash-based collection
        // makes it unreachable there.
        return Objects.hash(ququeId, tagId, categoryId, extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here defines the wire format that the Parcel constructor reads back.
        dest.writeString(ququeId);
        dest.writeLong(tagId);
        dest.writeLong(categoryId);
        dest.writeString(extra);
    }

    public static final Creator<QueueInfo> CREATOR = new Creator<QueueInfo>() {
        @Override
        public QueueInfo createFromParcel(Parcel in) {
            return new QueueInfo(in);
        }

        @Override
        public QueueInfo[] newArray(int size) {
            return new QueueInfo[size];
        }
    };
}
