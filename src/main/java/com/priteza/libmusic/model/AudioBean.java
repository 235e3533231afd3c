/*
 * Carries one playable item between the app and the music service. The constructors fill the
 * inherited fields for each shape a bean takes: one sound, one brain slot, or a full three-slot
 * mix with or without play-list timing. brainHasUrlEmpty and hasNotExistMusic check the URL and
 * path slots before playback. The Parcel constructor and writeToParcel flatten every field in one
 * fixed order, and CREATOR uses that order whenever IMusicController passes a bean or a list of
 * beans.
 */
package com.priteza.libmusic.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.priteza.libmusic.utils.LibMusicSDUtils;

/**
 * The item the music service plays: one sound, or a brain-wave mix of up to three. Its fields are
 * those of the shared {@link com.zentador.libcomusic.bean.AudioBean}; this class adds the
 * constructors the players build it with, the checks the player makes before it plays, and the
 * Parcelable form that carries it to and from the service process.
 */
public class AudioBean extends com.zentador.libcomusic.bean.AudioBean implements Parcelable {

    /**
     * Sets nothing itself, so every field keeps whatever value the superclass gives it.
     */
    public AudioBean() {
    }

    /**
     * A single sound (story, radio, coax...) with a local decrypted copy.
     */
    public AudioBean(int id, float volume1, String mUrl, String mPath, String mDecryptionPath, String name,
                     String albumPic, int funcType, String secret1) {
        // Only slot 1 is filled here. id2, id3, the second and third URLs and paths, speed, pitch
        // and the brain fields all keep their inherited values.
        this.id = id;
        this.volume1 = volume1;
        this.mUrl = mUrl;
        this.mPath = mPath;
        this.mDecryptionPath = mDecryptionPath;
        this.name = name;
        this.albumPic = albumPic;
        this.funcType = funcType;
        this.secret1 = secret1;
    }

    /**
     * One brain-wave sound, put into a free slot of the playing mix.
     */
    public AudioBean(int id, String mUrl, String mPath, String etag, String name, String secret1,
                     String brainIcon1, String brainColor1, String brainName1) {
        // Fills slot 1 with its brain icon, colour and name. Volume, speed, pitch, funcType and
        // audioCount are not set and stay as inherited, so code that places this bean into a mix
        // must supply them.
        this.id = id;
        this.mUrl = mUrl;
        this.mPath = mPath;
        this.etag = etag;
        this.name = name;
        this.secret1 = secret1;
        this.brainIcon1 = brainIcon1;
        this.brainColor1 = brainColor1;
        this.brainName1 = brainName1;
    }

    /**
     * A saved brain-wave play list entry: three sounds, played for timerMinute minutes.
     */
    public AudioBean(int id, int id2, int id3, float volume1, float volume2, float volume3,
                     String mUrl, String mPath, String mUrl2, String mPath2, String mUrl3, String mPath3,
                     String etag, String etag2, String etag3, String name, int funcType, int audioCount,
                     String secret1, String secret2, String secret3,
                     float speed1, float speed2, float speed3, float pitch1, float pitch2, float pitch3,
                     int brainPlayListTimerMinute, int collectId) {
        // Delegates to the full mix constructor and passes null for all nine icon, colour and name
        // fields. A saved play-list entry therefore carries no display data until it is filled in
        // elsewhere.
        this(id, id2, id3, volume1, volume2, volume3, mUrl, mPath, mUrl2, mPath2, mUrl3, mPath3, etag, etag2, etag3,
                name, funcType, audioCount, secret1, secret2, secret3, speed1, speed2, speed3, pitch1, pitch2, pitch3,
                null, null, null, null, null, null, null, null, null);
        // These two fields are set only here, after delegation, because the mix constructor does
        // not take them.
        this.brainPlayListTimerMinute = brainPlayListTimerMinute;
        this.collectId = collectId;
    }

    /**
     * A brain-wave mix of three sounds with their icons, colours and names.
     */
    public AudioBean(int id, int id2, int id3, float volume1, float volume2, float volume3,
                     String mUrl, String mPath, String mUrl2, String mPath2, String mUrl3, String mPath3,
                     String etag, String etag2, String etag3, String name, int funcType, int audioCount,
                     String secret1, String secret2, String secret3,
                     float speed1, float speed2, float speed3, float pitch1, float pitch2, float pitch3,
                     String brainIcon1, String brainIcon2, String brainIcon3,
                     String brainColor1, String brainColor2, String brainColor3,
                     String brainName1, String brainName2, String brainName3) {
        // Copies each argument into the inherited field of the same name, slot by slot. Nothing is
        // validated, so empty URLs or paths are accepted and are only caught later by
        // brainHasUrlEmpty or hasNotExistMusic.
        this.id = id;
        this.id2 = id2;
        this.id3 = id3;
        this.volume1 = volume1;
        this.volume2 = volume2;
        this.volume3 = volume3;
        this.mUrl = mUrl;
        this.mPath = mPath;
        this.mUrl2 = mUrl2;
        this.mPath2 = mPath2;
        this.mUrl3 = mUrl3;
        this.mPath3 = mPath3;
        this.etag = etag;
        this.etag2 = etag2;
        this.etag3 = etag3;
        this.name = name;
        this.funcType = funcType;
        this.audioCount = audioCount;
        this.secret1 = secret1;
        this.secret2 = secret2;
        this.secret3 = secret3;
        this.speed1 = speed1;
        this.speed2 = speed2;
        this.speed3 = speed3;
        this.pitch1 = pitch1;
        this.pitch2 = pitch2;
        this.pitch3 = pitch3;
        this.brainIcon1 = brainIcon1;
        this.brainIcon2 = brainIcon2;
        this.brainIcon3 = brainIcon3;
        this.brainColor1 = brainColor1;
        this.brainColor2 = brainColor2;
        this.brainColor3 = brainColor3;
        this.brainName1 = brainName1;
        this.brainName2 = brainName2;
        this.brainName3 = brainName3;
    }

    /**
     * A brain-wave mix needs all three sounds; an empty URL among them sends it through auth.
     */
    public boolean brainHasUrlEmpty() {
        // TextUtils.isEmpty counts both null and "" as empty. A mix with mUrl and mUrl2 set but
        // mUrl3 missing returns true, and only all three present returns false.
        return TextUtils.isEmpty(mUrl) || TextUtils.isEmpty(mUrl2) || TextUtils.isEmpty(mUrl3);
    }

    /**
     * True when a sound with a URL has no local file yet (for a mix, any of the three), so it is
     * downloaded before it plays.
     */
    public boolean hasNotExistMusic() {
        // Slot 1 is checked for every bean. A slot with no URL is never counted as missing,
        // whatever its path, so a bean without mUrl falls through to the brain check.
        if (!TextUtils.isEmpty(mUrl) && !LibMusicSDUtils.pathIsExist(mPath)) {
            return true;
        }
        // Slots 2 and 3 are only checked for a brain mix. For example, a mix whose slot 1 file
        // exists but whose slot 2 has a URL and a missing mPath2 returns true.
        if (isBrain()) {
            return (!TextUtils.isEmpty(mUrl2) && !LibMusicSDUtils.pathIsExist(mPath2))
                    || (!TextUtils.isEmpty(mUrl3) && !LibMusicSDUtils.pathIsExist(mPath3));
        }
        return false;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so adding, removing or reordering a field on one side only shifts every later read.
     * Both ends of the service connection must therefore build the bean from this same field
     * order.
     */
    protected AudioBean(Parcel in) {
        mUrl = in.readString();
        mUrl2 = in.readString();
        mUrl3 = in.readString();
        mPath = in.readString();
        mPath2 = in.readString();
        mPath3 = in.readString();
        mDecryptionPath = in.readString();
        name = in.readString();
        author = in.readString();
        albumPic = in.readString();
        playerPic = in.readString();
        totalTime = in.readString();
        speed1 = in.readFloat();
        speed2 = in.readFloat();
        speed3 = in.readFloat();
        pitch1 = in.readFloat();
        pitch2 = in.readFloat();
        pitch3 = in.readFloat();
        volume1 = in.readFloat();
        volume2 = in.readFloat();
        volume3 = in.readFloat();
        id = in.readInt();
        id2 = in.readInt();
        id3 = in.readInt();
        etag = in.readString();
        etag2 = in.readString();
        etag3 = in.readString();
        uuid = in.readString();
        secret1 = in.readString();
        secret2 = in.readString();
        secret3 = in.readString();
        extra = in.readString();
        // Each boolean travels as one byte, and any nonzero byte reads as true.
        isHelpSleepMusic = in.readByte() != 0;
        brainPlayListTimerMinute = in.readInt();
        brainPlayListPosition = in.readInt();
        isPlay1 = in.readByte() != 0;
        isPlay2 = in.readByte() != 0;
        isPlay3 = in.readByte() != 0;
        price = in.readString();
        price2 = in.readString();
        price3 = in.readString();
        origin_price = in.readString();
        origin_price2 = in.readString();
        origin_price3 = in.readString();
        // The three play-list flags are restored through their setters, matching the getters
        // writeToParcel reads them with.
        setPlayListPlay1(in.readByte() != 0);
        setPlayListPlay2(in.readByte() != 0);
        setPlayListPlay3(in.readByte() != 0);
        funcType = in.readInt();
        audioCount = in.readInt();
        downloading = in.readByte() != 0;
        brainColor1 = in.readString();
        brainColor2 = in.readString();
        brainColor3 = in.readString();
        brainIcon1 = in.readString();
        brainIcon2 = in.readString();
        brainIcon3 = in.readString();
        brainName1 = in.readString();
        brainName2 = in.readString();
        brainName3 = in.readString();
        isAuthing = in.readByte() != 0;
        isVip1 = in.readByte() != 0;
        isVip2 = in.readByte() != 0;
        isVip3 = in.readByte() != 0;
        description = in.readString();
        moduleType = in.readInt();
        moduleId = in.readInt();
        collectId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order below is the wire format for the bean. Strings, floats, ints and
        // byte-booleans must stay in the same sequence as the Parcel constructor reads them.
        dest.writeString(mUrl);
        dest.writeString(mUrl2);
        dest.writeString(mUrl3);
        dest.writeString(mPath);
        dest.writeString(mPath2);
        dest.writeString(mPath3);
        dest.writeString(mDecryptionPath);
        dest.writeString(name);
        dest.writeString(author);
        dest.writeString(albumPic);
        dest.writeString(playerPic);
        dest.writeString(totalTime);
        dest.writeFloat(speed1);
        dest.writeFloat(speed2);
        dest.writeFloat(speed3);
        dest.writeFloat(pitch1);
        dest.writeFloat(pitch2);
        dest.writeFloat(pitch3);
        dest.writeFloat(volume1);
        dest.writeFloat(volume2);
        dest.writeFloat(volume3);
        dest.writeInt(id);
        dest.writeInt(id2);
        dest.writeInt(id3);
        dest.writeString(etag);
        dest.writeString(etag2);
        dest.writeString(etag3);
        dest.writeString(uuid);
        dest.writeString(secret1);
        dest.writeString(secret2);
        dest.writeString(secret3);
        dest.writeString(extra);
        // Booleans are written as 1 or 0 in a single byte, which the constructor reads back as
        // nonzero = true.
        dest.writeByte((byte) (isHelpSleepMusic ? 1 : 0));
        dest.writeInt(brainPlayListTimerMinute);
        dest.writeInt(brainPlayListPosition);
        dest.writeByte((byte) (isPlay1 ? 1 : 0));
        dest.writeByte((byte) (isPlay2 ? 1 : 0));
        dest.writeByte((byte) (isPlay3 ? 1 : 0));
        dest.writeString(price);
        dest.writeString(price2);
        dest.writeString(price3);
        dest.writeString(origin_price);
        dest.writeString(origin_price2);
        dest.writeString(origin_price3);
        // Written through the getters, so these three flags stay paired with the setters in the
        // Parcel constructor.
        dest.writeByte((byte) (isPlayListPlay1() ? 1 : 0));
        dest.writeByte((byte) (isPlayListPlay2() ? 1 : 0));
        dest.writeByte((byte) (isPlayListPlay3() ? 1 : 0));
        dest.writeInt(funcType);
        dest.writeInt(audioCount);
        dest.writeByte((byte) (downloading ? 1 : 0));
        dest.writeString(brainColor1);
        dest.writeString(brainColor2);
        dest.writeString(brainColor3);
        dest.writeString(brainIcon1);
        dest.writeString(brainIcon2);
        dest.writeString(brainIcon3);
        dest.writeString(brainName1);
        dest.writeString(brainName2);
        dest.writeString(brainName3);
        dest.writeByte((byte) (isAuthing ? 1 : 0));
        dest.writeByte((byte) (isVip1 ? 1 : 0));
        dest.writeByte((byte) (isVip2 ? 1 : 0));
        dest.writeByte((byte) (isVip3 ? 1 : 0));
        dest.writeString(description);
        dest.writeInt(moduleType);
        dest.writeInt(moduleId);
        // collectId is the last value on the wire. Any new field goes after it on both sides, or
        // every read after the insertion point shifts.
        dest.writeInt(collectId);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the flattened bean holds only strings and numbers, with no file
        // descriptors.
        return 0;
    }

    /**
     * Parcel looks up this static CREATOR to rebuild beans. IMusicController uses it both for
     * single beans and through createTypedArrayList for lists.
     */
    public static final Creator<AudioBean> CREATOR = new Creator<AudioBean>() {
        @Override
        public AudioBean createFromParcel(Parcel in) {
            return new AudioBean(in);
        }

        @Override
        public AudioBean[] newArray(int size) {
            // Only allocates the array, so every entry starts as null until filled.
            return new AudioBean[size];
        }
    };
}
