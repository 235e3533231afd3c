/*
 * Carries one reverb preset as seven int parameters plus a wet_only flag, and passes it between
 * Android components as a Parcelable. No setters exist, so values are set only by the
 * constructors. writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.zentador.libcomusic.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ReverbEffect implements Parcelable {

    /**
     * Reads seven ints and then one byte, in the exact order writeToParcel writes them. Any byte
     * other than 0 becomes wet_only true.
     */
    protected ReverbEffect(Parcel in) {
        id = in.readInt();
        reverberance = in.readInt();
        hf_damping = in.readInt();
        room_scale = in.readInt();
        stereo_depth = in.readInt();
        pre_delay_ms = in.readInt();
        wet_gain_dB = in.readInt();
        wet_only = in.readByte() != 0;
    }

    /**
     * Android requires this public static CREATOR to rebuild instances from a Parcel. newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<ReverbEffect> CREATOR = new Creator<ReverbEffect>() {
        @Override
        public ReverbEffect createFromParcel(Parcel in) {
            return new ReverbEffect(in);
        }

        @Override
        public ReverbEffect[] newArray(int size) {
            return new ReverbEffect[size];
        }
    };

    /**
     * A preset with every value set to 0 or false except stereo_depth, which is 1.
     */
    public static ReverbEffect REVERB_NONE = new ReverbEffect(0,0,0,0,1,0,0,false);
    private int id;
    private int reverberance;
    private int hf_damping;
    private int room_scale;
    private int stereo_depth;
    private int pre_delay_ms;
    private int wet_gain_dB;

    public boolean isWet_only() {
        return wet_only;
    }

    private boolean wet_only;

    public ReverbEffect(int id,int reverberance, int hf_damping, int room_scale, int stereo_depth, int pre_delay_ms, int wet_gain_dB,boolean wet_only) {
        this.id = id;
        this.reverberance = reverberance;
        this.hf_damping = hf_damping;
        this.room_scale = room_scale;
        this.stereo_depth = stereo_depth;
        this.pre_delay_ms = pre_delay_ms;
        this.wet_gain_dB = wet_gain_dB;
        this.wet_only = wet_only;
    }

    public int getId() { return id;}

    public int getReverberance() {
        return reverberance;
    }

    public int getHf_damping() {
        return hf_damping;
    }

    public int getRoom_scale() {
        return room_scale;
    }

    public int getStereo_depth() {
        return stereo_depth;
    }

    public int getPre_delay_ms() {
        return pre_delay_ms;
    }

    public int getWet_gain_dB() {
        return wet_gain_dB;
    }

    /**
     * Returning 0 tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(reverberance);
        dest.writeInt(hf_damping);
        dest.writeInt(room_scale);
        dest.writeInt(stereo_depth);
        dest.writeInt(pre_delay_ms);
        dest.writeInt(wet_gain_dB);
        // The boolean is written as byte 1 or 0, matching the != 0 test on read.
        dest.writeByte((byte) (wet_only ? 1 : 0));
    }
}
