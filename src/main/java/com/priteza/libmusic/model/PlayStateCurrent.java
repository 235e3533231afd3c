/*
 * Carries the service's current play state across process boundaries as a Parcelable. The all-args
 * constructor fills the 48 public, mutable fields, writeToParcel flattens them in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Booleans travel as single bytes and strings may be null. Besides plain getters, isAnyPlay and
 * isBrain derive answers from the play flags and funcType.
 */
package com.priteza.libmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A snapshot of the music service's current item, sent to its clients on each change: the ids,
 * names, icons, colours and prices of its up to three sounds, their volume, speed, pitch and
 * playing flags, the position in ms and length of the item, its index in the queue and the
 * queue's play mode.
 */
public class PlayStateCurrent implements Parcelable {
    /**
     * The suffixes 1, 2 and 3 here match the same suffix on each per-sound field below (volume,
     * isPlay, icon, colour, name, isVip, url, speed, pitch), so one sound's data is the set of
     * fields ending in its number.
     */
    public int id1;
    public int id2;
    public int id3;
    public int funcType;
    public String name;
    public String albumPic;
    public float volume1;
    public float volume2;
    public float volume3;
    public long progress;
    /**
     * Like progress, this is a long both in memory and in the parcel, so no narrowing happens when
     * it crosses processes.
     */
    public long duration;
    public boolean isPlay1;
    public boolean isPlay2;
    public boolean isPlay3;
    public int position;
    public int collectId;
    public String brainIcon1;
    public String brainIcon2;
    public String brainIcon3;
    public String brainColor1;
    public String brainColor2;
    public String brainColor3;
    public String brainName1;
    public String brainName2;
    public String brainName3;
    public boolean downloading;
    public int moduleType;
    public int moduleId;
    public boolean isVip1;
    public boolean isVip2;
    public boolean isVip3;
    public String description;
    public String url1;
    public String url2;
    public String url3;
    public float speed1;
    public float speed2;
    public float speed3;
    public float pitch1;
    public float pitch2;
    public float pitch3;
    public String pic;
    public boolean isAuthing;
    /**
     * brainPlayListPosition, price2, price3 and playMode have no getters in this class, so callers
     * read these public fields directly.
     */
    public int brainPlayListPosition;
    public String price;
    public String price2;
    public String price3;
    public int playMode;

    /**
     * Takes all 48 values positionally in field order. Many neighbours share a type (three floats
     * for volume, three strings for icons), so a swapped argument compiles without complaint.
     */
    public PlayStateCurrent(int id1,
            int id2,
            int id3,
            int funcType,
            String name,
            String albumPic,
            float volume1,
            float volume2,
            float volume3,
            long progress,
            long duration,
            boolean isPlay1,
            boolean isPlay2,
            boolean isPlay3,
            int position,
            int collectId,
            String brainIcon1,
            String brainIcon2,
            String brainIcon3,
            String brainColor1,
            String brainColor2,
            String brainColor3,
            String brainName1,
            String brainName2,
            String brainName3,
            boolean downloading,
            int moduleType,
            int moduleId,
            boolean isVip1,
            boolean isVip2,
            boolean isVip3,
            String description,
            String url1,
            String url2,
            String url3,
            float speed1,
            float speed2,
            float speed3,
            float pitch1,
            float pitch2,
            float pitch3,
            String pic,
            boolean isAuthing,
            int brainPlayListPosition,
            String price,
            String price2,
            String price3,
            int playMode) {
        this.id1 = id1;
        this.id2 = id2;
        this.id3 = id3;
        this.funcType = funcType;
        this.name = name;
        this.albumPic = albumPic;
        this.volume1 = volume1;
        this.volume2 = volume2;
        this.volume3 = volume3;
        this.progress = progress;
        this.duration = duration;
        this.isPlay1 = isPlay1;
        this.isPlay2 = isPlay2;
        this.isPlay3 = isPlay3;
        this.position = position;
        this.collectId = collectId;
        this.brainIcon1 = brainIcon1;
        this.brainIcon2 = brainIcon2;
        this.brainIcon3 = brainIcon3;
        this.brainColor1 = brainColor1;
        this.brainColor2 = brainColor2;
        this.brainColor3 = brainColor3;
        this.brainName1 = brainName1;
        this.brainName2 = brainName2;
        this.brainName3 = brainName3;
        this.downloading = downloading;
        this.moduleType = moduleType;
        this.moduleId = moduleId;
        this.isVip1 = isVip1;
        this.isVip2 = isVip2;
        this.isVip3 = isVip3;
        this.description = description;
        this.url1 = url1;
        this.url2 = url2;
        this.url3 = url3;
        this.speed1 = speed1;
        this.speed2 = speed2;
        this.speed3 = speed3;
        this.pitch1 = pitch1;
        this.pitch2 = pitch2;
        this.pitch3 = pitch3;
        this.pic = pic;
        this.isAuthing = isAuthing;
        this.brainPlayListPosition = brainPlayListPosition;
        this.price = price;
        this.price2 = price2;
        this.price3 = price3;
        this.playMode = playMode;
    }

    /**
     * Mirrors writeToParcel. Each read must match the write at the same step in type and order,
     * because a Parcel carries no field names, and one mismatch misreads every field after it.
     */
    protected PlayStateCurrent(Parcel in) {
        id1 = in.readInt();
        id2 = in.readInt();
        id3 = in.readInt();
        funcType = in.readInt();
        // readString gives null where writeToParcel wrote a null string, so name and the other
        // string fields can arrive null.
        name = in.readString();
        albumPic = in.readString();
        volume1 = in.readFloat();
        volume2 = in.readFloat();
        volume3 = in.readFloat();
        progress = in.readLong();
        duration = in.readLong();
        // Each boolean is one byte: any non-zero byte reads as true, and writeToParcel writes only
        // 1 or 0.
        isPlay1 = in.readByte() != 0;
        isPlay2 = in.readByte() != 0;
        isPlay3 = in.readByte() != 0;
        position = in.readInt();
        collectId = in.readInt();
        brainIcon1 = in.readString();
        brainIcon2 = in.readString();
        brainIcon3 = in.readString();
        brainColor1 = in.readString();
        brainColor2 = in.readString();
        brainColor3 = in.readString();
        brainName1 = in.readString();
        brainName2 = in.readString();
        brainName3 = in.readString();
        // downloading is read between brainName3 and moduleType, matching its write position; only
        // these two methods, not the field list, decide the wire order.
        downloading = in.readByte() != 0;
        moduleType = in.readInt();
        moduleId = in.readInt();
        isVip1 = in.readByte() != 0;
        isVip2 = in.readByte() != 0;
        isVip3 = in.readByte() != 0;
        description = in.readString();
        url1 = in.readString();
        url2 = in.readString();
        url3 = in.readString();
        speed1 = in.readFloat();
        speed2 = in.readFloat();
        speed3 = in.readFloat();
        pitch1 = in.readFloat();
        pitch2 = in.readFloat();
        pitch3 = in.readFloat();
        pic = in.readString();
        isAuthing = in.readByte() != 0;
        brainPlayListPosition = in.readInt();
        price = in.readString();
        price2 = in.readString();
        price3 = in.readString();
        // playMode is the last value, so a new field appended here must also be appended at the
        // end of writeToParcel.
        playMode = in.readInt();
    }

    /**
     * The order of writes is the wire format read back by the Parcel constructor; flags is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id1);
        dest.writeInt(id2);
        dest.writeInt(id3);
        dest.writeInt(funcType);
        dest.writeString(name);
        dest.writeString(albumPic);
        dest.writeFloat(volume1);
        dest.writeFloat(volume2);
        dest.writeFloat(volume3);
        dest.writeLong(progress);
        dest.writeLong(duration);
        // Booleans go out as byte 1 or 0; for example, isPlay1 true writes 1, which reads back as
        // true.
        dest.writeByte((byte) (isPlay1 ? 1 : 0));
        dest.writeByte((byte) (isPlay2 ? 1 : 0));
        dest.writeByte((byte) (isPlay3 ? 1 : 0));
        dest.writeInt(position);
        dest.writeInt(collectId);
        dest.writeString(brainIcon1);
        dest.writeString(brainIcon2);
        dest.writeString(brainIcon3);
        dest.writeString(brainColor1);
        dest.writeString(brainColor2);
        dest.writeString(brainColor3);
        dest.writeString(brainName1);
        dest.writeString(brainName2);
        dest.writeString(brainName3);
        dest.writeByte((byte) (downloading ? 1 : 0));
        dest.writeInt(moduleType);
        dest.writeInt(moduleId);
        dest.writeByte((byte) (isVip1 ? 1 : 0));
        dest.writeByte((byte) (isVip2 ? 1 : 0));
        dest.writeByte((byte) (isVip3 ? 1 : 0));
        dest.writeString(description);
        dest.writeString(url1);
        dest.writeString(url2);
        dest.writeString(url3);
        // All three speeds are written first, then the three pitches, rather than interleaving
        // them per sound; the reader follows the same grouping.
        dest.writeFloat(speed1);
        dest.writeFloat(speed2);
        dest.writeFloat(speed3);
        dest.writeFloat(pitch1);
        dest.writeFloat(pitch2);
        dest.writeFloat(pitch3);
        dest.writeString(pic);
        dest.writeByte((byte) (isAuthing ? 1 : 0));
        dest.writeInt(brainPlayListPosition);
        dest.writeString(price);
        dest.writeString(price2);
        dest.writeString(price3);
        dest.writeInt(playMode);
    }

    @Override
    public int describeContents() {
        // Zero, since no field is a file descriptor.
        return 0;
    }

    /**
     * IMusicStateCallback.Stub.onTransact looks this up and calls createFromParcel only after a
     * non-zero null marker.
     */
    public static final Creator<PlayStateCurrent> CREATOR = new Creator<PlayStateCurrent>() {
        @Override
        public PlayStateCurrent createFromParcel(Parcel in) {
            return new PlayStateCurrent(in);
        }

        @Override
        public PlayStateCurrent[] newArray(int size) {
            return new PlayStateCurrent[size];
        }
    };

    /**
     * True while any of the three sounds plays.
     */
    public boolean isAnyPlay() {
        // For example, isPlay1 false, isPlay2 true and isPlay3 false give true; the result is
        // false only when all three flags are false.
        return isPlay1 || isPlay2 || isPlay3;
    }

    /**
     * Brain-wave mixes are function types 2 and 5.
     */
    public boolean isBrain() {
        // Any other funcType, such as 3, gives false.
        return funcType == 2 || funcType == 5;
    }

    /**
     * Getters return the public fields as stored, with no defaults, so a null string written by
     * the sender comes back null here.
     */
    public String getAlbumPic() {
        return albumPic;
    }

    public String getBrainColor1() {
        return brainColor1;
    }

    public String getBrainColor2() {
        return brainColor2;
    }

    public String getBrainColor3() {
        return brainColor3;
    }

    public String getBrainIcon1() {
        return brainIcon1;
    }

    public String getBrainIcon2() {
        return brainIcon2;
    }

    public String getBrainIcon3() {
        return brainIcon3;
    }

    public String getBrainName1() {
        return brainName1;
    }

    public String getBrainName2() {
        return brainName2;
    }

    public String getBrainName3() {
        return brainName3;
    }

    public int getCollectId() {
        return collectId;
    }

    public String getDescription() {
        return description;
    }

    public int getFuncType() {
        return funcType;
    }

    public int getId1() {
        return id1;
    }

    public int getId2() {
        return id2;
    }

    public int getId3() {
        return id3;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public float getPitch1() {
        return pitch1;
    }

    public float getPitch2() {
        return pitch2;
    }

    public float getPitch3() {
        return pitch3;
    }

    public int getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public float getSpeed1() {
        return speed1;
    }

    public float getSpeed2() {
        return speed2;
    }

    public float getSpeed3() {
        return speed3;
    }

    public float getVolume1() {
        return volume1;
    }

    public float getVolume2() {
        return volume2;
    }

    public float getVolume3() {
        return volume3;
    }

    /**
     * Java keeps method and field names apart, so isAuthing() and the field isAuthing coexist, and
     * the method returns the field unchanged.
     */
    public boolean isAuthing() {
        return isAuthing;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean isPlay1() {
        return isPlay1;
    }

    public boolean isPlay2() {
        return isPlay2;
    }

    public boolean isPlay3() {
        return isPlay3;
    }
}
