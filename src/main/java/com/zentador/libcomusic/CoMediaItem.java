/*
 * Represents one media entry to play and display, made of descriptive fields plus a list of
 * CellMediaItem parts. Instances are built only through Builder, directly or through buildUpon,
 * and the builder caps the list at three cells. The entry is sent between components as a
 * Parcelable, with the cell list written as a typed list after the scalar fields. The public
 * fields playWhenReady, unionId and auth are not parcelled and are not copied by the builder.
 */
package com.zentador.libcomusic;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 用于播放和 呈现 的媒体类别。
 */
public class CoMediaItem implements Parcelable {

    private final String title;

    private final String subTitle;

    private final String mediaId;

    private final String cover;

    private final int funcType;


    private final long duration;
    private final String author;
    private final String extraId;
    /**
     * The Builder keeps this list to at most three entries through addItem and cellItems, but
     * build and buildUpon pass the same list instance along without copying it.
     */
    private final List<CellMediaItem> cellMediaItems;
    /**
     * These three public fields are not part of the parcel, so they reset to false, 0 and 0 on the
     * receiving side.
     */
    public boolean playWhenReady;
    public long unionId;
    public int auth;

    /**
     * Private, so Builder is the only public way to create an instance.
     */
    private CoMediaItem(String mediaId, int funcType, String title, String subTitle, String cover, long duration, List<CellMediaItem> cellMediaItems, String author, String extraId) {
        this.mediaId = mediaId;
        this.title = title;
        this.subTitle = subTitle;
        this.cover = cover;
        this.cellMediaItems = cellMediaItems;
        this.funcType = funcType;
        this.duration = duration;
        this.author = author;
        this.extraId = extraId;
    }


    /**
     * Mirrors writeToParcel field for field; a list written as null comes back as null from
     * createTypedArrayList.
     */
    protected CoMediaItem(Parcel in) {
        mediaId = in.readString();
        funcType = in.readInt();
        title = in.readString();
        subTitle = in.readString();
        cover = in.readString();
        duration = in.readLong();
        author = in.readString();
        extraId = in.readString();
        cellMediaItems = in.createTypedArrayList(CellMediaItem.CREATOR);
    }

    public static final Creator<CoMediaItem> CREATOR = new Creator<CoMediaItem>() {
        @Override
        public CoMediaItem createFromParcel(Parcel in) {
            return new CoMediaItem(in);
        }

        @Override
        public CoMediaItem[] newArray(int size) {
            return new CoMediaItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaId);
        dest.writeInt(funcType);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeString(cover);
        dest.writeLong(duration);
        dest.writeString(author);
        dest.writeString(extraId);
        // Written last, so the reading constructor must also read it last.
        dest.writeTypedList(cellMediaItems);
    }


    @Override
    public String toString() {
        return "CoMediaItem{" +
                "mediaId='" + mediaId + '\'' +
                ", funcType=" + funcType +
                ", title='" + title + '\'' +
                '}';
    }

    /**
     * The returned builder shares this item's cell list, so addItem or removeCellItemById on it
     * also changes this item's list.
     */
    public Builder buildUpon() {
        return new Builder(this);
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCover() {
        return cover;
    }

    public int getFuncType() {
        return funcType;
    }

    public long getDuration() {
        return duration;
    }

    public String getAuthor() {
        return author;
    }

    public String getExtraId() {
        return extraId;
    }

    /**
     * Needs at least two cells with the first of type 2; a single white-noise cell or a null list
     * gives false.
     */
    public boolean isWhiteNoises() {
        return cellMediaItems != null && cellMediaItems.size() > 1 && cellMediaItems.get(0).getType() == Constants.FTYPE_WHITENOISE;
    }


    public List<CellMediaItem> getCellMediaItems() {
        return cellMediaItems;
    }

    public static class Builder {
        String mediaId;
        int funcType;
        String title;
        String subTitle;
        String cover;

        List<CellMediaItem> cellItems;

        long duration;
        String author;
        String extraId;


        /**
         * Copies every field through the builder except the three public fields, which the new
         * item will have at their defaults.
         */
        public Builder(CoMediaItem coMediaItem) {
            this.mediaId = coMediaItem.mediaId;
            this.title = coMediaItem.title;
            this.subTitle = coMediaItem.subTitle;
            this.cover = coMediaItem.cover;
            this.funcType = coMediaItem.funcType;
            this.cellItems = coMediaItem.cellMediaItems;
            this.duration = coMediaItem.duration;
            this.author = coMediaItem.author;
            this.extraId = coMediaItem.extraId;
        }

        /**
         * Only this constructor creates a fresh empty list; the copy constructor reuses the source
         * list.
         */
        public Builder() {
            cellItems = new ArrayList<>(3);
        }


        public Builder mediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder cover(String cover) {
            this.cover = cover;
            return this;
        }

        public Builder funcType(int funcType) {
            this.funcType = funcType;
            return this;
        }

        /**
         * Once three cells are present, further items are dropped without any signal; for example,
         * a fourth addItem leaves the size at 3.
         */
        public Builder addItem(CellMediaItem cellMediaItem) {
            if (cellItems.size() < 3) {
                cellItems.add(cellMediaItem);
            }
            return this;
        }

        /**
         * Removes only the first cell whose id matches, then stops; a missing id leaves the list
         * unchanged.
         */
        public Builder removeCellItemById(long id) {
            for (Iterator itr = cellItems.iterator(); itr.hasNext(); ) {
                CellMediaItem c = (CellMediaItem) itr.next();
                if (c.getId() == id) {
                    itr.remove();
                    break;
                }
            }
            return this;
        }

        public Builder subTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder author(String author) {
            this.author = author;
            return this;
        }

        public Builder extraId(String extraId) {
            this.extraId = extraId;
            return this;
        }

        /**
         * A null or empty argument keeps the current list. Otherwise the list is replaced by a new
         * one holding at most the first three items: given five cells, the first three are kept
         * and the rest are ignored.
         */
        public Builder cellItems(List<CellMediaItem> cellItems) {
            if (cellItems == null || cellItems.size() <= 0) {
                return this;
            }
            this.cellItems = new ArrayList<>(cellItems.size());
            for (CellMediaItem item : cellItems) {
                if (this.cellItems.size() < 3) {
                    this.cellItems.add(item);
                } else {
                    return this;
                }
            }
            return this;
        }

        /**
         * Hands the builder's list to the item as is, so later changes through this builder still
         * affect the built item.
         */
        public CoMediaItem build() {
            return new CoMediaItem(mediaId, funcType, title, subTitle, cover, duration, cellItems, author, extraId);
        }
    }
}
