/*
 * Holds one progress report as a Parcelable. The sending side fills it through setters and
 * writeToParcel flattens its five fields; on the receiving side IMusicProgressCallback.Stub
 * rebuilds it through CREATOR and the Parcel constructor.
 */
package com.priteza.libmusic.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The play progress the music service sends its clients: position and length of the current item
 * in ms, its function type, and the sleep timer (set minutes and how far it has run).
 */
public class MusicPlayProgress implements Parcelable {
    private long duration;
    private long progress;
    private int func_type;
    private long timerSetMinute;
    private long timerProgress;

    public MusicPlayProgress() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them (long, long, int, long, long).
     * Adding or reordering a field in one method without the other shifts every later value.
     */
    protected MusicPlayProgress(Parcel in) {
        duration = in.readLong();
        progress = in.readLong();
        func_type = in.readInt();
        timerSetMinute = in.readLong();
        timerProgress = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(duration);
        dest.writeLong(progress);
        dest.writeInt(func_type);
        dest.writeLong(timerSetMinute);
        dest.writeLong(timerProgress);
    }

    @Override
    public int describeContents() {
        // Zero, since no field holds a file descriptor.
        return 0;
    }

    /**
     * Parcelable readers look up this static CREATOR field; IMusicProgressCallback.Stub calls
     * createFromParcel on it only after a non-zero null marker.
     */
    public static final Creator<MusicPlayProgress> CREATOR = new Creator<MusicPlayProgress>() {
        @Override
        public MusicPlayProgress createFromParcel(Parcel in) {
            return new MusicPlayProgress(in);
        }

        @Override
        public MusicPlayProgress[] newArray(int size) {
            return new MusicPlayProgress[size];
        }
    };

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public long getTimerSetMinute() {
        return timerSetMinute;
    }

    public void setTimerSetMinute(long timerSetMinute) {
        this.timerSetMinute = timerSetMinute;
    }

    public long getTimerProgress() {
        return timerProgress;
    }

    public void setTimerProgress(long timerProgress) {
        this.timerProgress = timerProgress;
    }
}
