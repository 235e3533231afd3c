/*
 * Models one playable cell with fixed identity fields (id, type, title, color, image, VIP flag)
 * and adjustable playback values (volume, speed, pitch, active flag). It can be passed between
 * Android components as a Parcelable, and it is assembled either through its constructor or
 * through the Builder, whose defaults fill in any value that is not set. Only ten fields cross the
 * parcel boundary, written and read in one fixed order; quality, aiId and noChanged stay local to
 * the instance.
 */
package com.zentador.libcomusic;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 代表可播放Item，如白噪音，共振等，但是也有可能多个Item组成新音乐中的一个部分。
 * <p>
 */
public class CellMediaItem implements Parcelable {

    private final long id;

    private final int type;

    private final String title;

    private float volume;

    private final String color;

    private final String img;

    private final boolean isVip;

    private float speed;

    private float pitch;
    private boolean isActive;
    /**
     * Set only through setQuality; neither the constructor nor the Builder assigns it.
     */
    private int quality = 0;
    private int aiId;

    /**
     * Public flag that is not written to the parcel, so a copy rebuilt from a parcel always has it
     * false.
     */
    public boolean noChanged;

    /**
     * The argument order (isActive fourth, then color, img, volume, speed, pitch, isVip) differs
     * from the field order, so positional callers must follow this signature.
     */
    public CellMediaItem(long id, int type, String title, boolean isActive, String color, String img, float volume, float speed, float pitch,
                         boolean isVip) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.isActive = isActive;
        this.color = color;
        this.img = img;
        this.volume = volume;
        this.speed = speed;
        this.pitch = pitch;
        this.isVip = isVip;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getVolume() {
        return volume;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getColor() {
        return color;
    }

    public String getImg() {
        return img;
    }

    public float getSpeed() {
        return speed;
    }

    public float getPitch() {
        return pitch;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * True only when type equals FTYPE_WHITENOISE (2); for example, a cell built with type 4
     * returns false.
     */
    public boolean isWhiteNoise() {
        return type == Constants.FTYPE_WHITENOISE;
    }


    /**
     * Reads must follow the exact order of writeToParcel; swapping any two reads shifts every
     * later value. quality and aiId are not in the stream, so after a round trip they are 0.
     */
    protected CellMediaItem(Parcel in) {
        id = in.readLong();
        type = in.readInt();
        title = in.readString();
        color = in.readString();
        img = in.readString();
        volume = in.readFloat();
        speed = in.readFloat();
        pitch = in.readFloat();
        // Booleans travel as one byte each: any non-zero byte reads back as true.
        isVip = in.readByte() != 0;
        isActive = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(color);
        dest.writeString(img);
        dest.writeFloat(volume);
        dest.writeFloat(speed);
        dest.writeFloat(pitch);
        dest.writeByte((byte) (isVip ? 1 : 0));
        dest.writeByte((byte) (isActive ? 1 : 0));
    }

    /**
     * Required by the Parcelable contract so that Android can rebuild instances and typed arrays
     * from a Parcel.
     */
    public static final Creator<CellMediaItem> CREATOR = new Creator<CellMediaItem>() {
        @Override
        public CellMediaItem createFromParcel(Parcel in) {
            return new CellMediaItem(in);
        }

        @Override
        public CellMediaItem[] newArray(int size) {
            return new CellMediaItem[size];
        }
    };

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getAiId() {
        return aiId;
    }

    public void setAiId(int aiId) {
        this.aiId = aiId;
    }

    /**
     * Fills unset values with defaults: volume 1.0, speed 1.0, pitch 0, isActive true, and zero,
     * null or false for the rest. For example, new Builder().setId(7).build() gives a full-volume,
     * normal-speed, active cell with a null title.
     */
    public static final class Builder {
        long id;

        int type;

        String title;

        private float volume = 1.0f;

        String color;

        private String img;

        boolean isVip;

        private float speed = 1.0f;

        private float pitch;
        boolean isActive = true;

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setVip(boolean vip) {
            isVip = vip;
            return this;
        }

        public Builder setColor(String color) {
            this.color = color;
            return this;
        }

        public Builder setTitle(String titile) {
            this.title = titile;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setImg(String img) {
            this.img = img;
            return this;
        }

        public Builder setVolume(float volume) {
            this.volume = volume;
            return this;
        }

        public Builder setSpeed(float speed) {
            this.speed = speed;
            return this;
        }

        public Builder setPitch(float pitch) {
            this.pitch = pitch;
            return this;
        }

        public Builder setActive(boolean active) {
            isActive = active;
            return this;
        }

        /**
         * Arguments follow the constructor's positional order; quality and aiId are not part of
         * the builder and stay at 0.
         */
        public CellMediaItem build() {
            return new CellMediaItem(id, type, title, isActive, color, img, volume, speed, pitch, isVip);
        }
    }
}
