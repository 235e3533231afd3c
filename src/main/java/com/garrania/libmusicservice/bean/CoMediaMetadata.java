/*
 * Read-only snapshot of the session's current media: id, type code, title, duration and extra id,
 * all fixed at construction and exposed through getters. The connection builds one from each
 * metadata change, and an all-zero, null-title instance stands for nothing playing.
 */
package com.garrania.libmusicservice.bean;

public class CoMediaMetadata {
    private final long mediaId;
    private final int mediaType;
    private final CharSequence title;
    private final long duration;
    private final String extraId;

    public CoMediaMetadata(long mediaId, int mediaType, CharSequence title, long duration, String extraId){
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.title = title;
        this.duration = duration;
        this.extraId = extraId;
    }

    public long getMediaId() {
        return mediaId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public CharSequence getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    public String getExtraId() {
        return extraId;
    }

    @Override
    public String toString() {
        // Only extraId is quoted, so a null one prints as 'null' in quotes while a null title
        // prints bare.
        return "CoMediaMetadata{" +
                "mediaId=" + mediaId +
                ", mediaType=" + mediaType +
                ", title=" + title +
                ", duration=" + duration +
                ", extraId='" + extraId + '\'' +
                '}';
    }
}
