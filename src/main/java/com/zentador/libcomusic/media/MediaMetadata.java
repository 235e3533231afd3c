/*
 * Bundles a MediaMetadataCompat with a list of CellMetadata, a function type and a white-noise
 * flag, and offers read-only getters over them. Objects come only from Builder, whose unset fields
 * stay null, 0 and false. Most getters read keys from the wrapped metadata, so setMetadataCompat
 * must be called before those getters are used.
 */
package com.zentador.libcomusic.media;

import android.support.v4.media.MediaMetadataCompat;

import com.zentador.libcomusic.CellMetadata;

import java.util.List;

/**
 * 播放列表元数据包装类
 */
public class MediaMetadata {

    public static int TYPE_WHITENOISE = 2; // 白噪音

    private final MediaMetadataCompat mMediaMetadata;
    private final List<CellMetadata> cellMetadataList;
    private final int funcType;
    private final boolean isWhiteNoise;

    /**
     * Private, so Builder is the only way to make an instance.
     */
    private MediaMetadata(MediaMetadataCompat mediaMetadataCompat, List<CellMetadata> cellMetadataList, int funcType, boolean isWhiteNoise) {
        this.mMediaMetadata = mediaMetadataCompat;
        this.cellMetadataList = cellMetadataList;
        this.funcType = funcType;
        this.isWhiteNoise = isWhiteNoise;
    }

    public String getMediaId() {
        return mMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
    }

    public String getTitle() {
        return mMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    public String getAuthor() {
        return mMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_AUTHOR);
    }

    public String getSubTitle() {
        return mMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE);
    }

    /**
     * 额外信息ID
     */
    public String getExtraId() {
        // Reads a key of this library's own, not one of the MediaMetadataCompat constants.
        return mMediaMetadata.getString("METADATA_KEY_EXTRAID");
    }

    public int getFuncType() {
        return funcType;
    }

    public String getCover() {
        return mMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI);
    }

    public boolean isNothing() {
        // True only for an empty media id; a missing id gives null, and "".equals(null) is false.
        return "".equals(mMediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
    }

    public boolean isWhiteNoise() {
        return isWhiteNoise;
    }

    public long getDuration() {
        // MediaMetadataCompat returns 0 when the key is absent.
        return mMediaMetadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
    }

    public List<CellMetadata> getCellMetadataList() {
        return cellMetadataList;
    }

    /**
     * Each setter stores its value and returns the builder, so calls can be chained.
     */
    public static final class Builder {
        private MediaMetadataCompat metadataCompat;
        private List<CellMetadata> cellMetadataList;
        private int funcType;
        private boolean isWhiteNoise;

        public Builder() {
        }

        public Builder setMetadataCompat(MediaMetadataCompat metadataCompat) {
            this.metadataCompat = metadataCompat;
            return this;
        }

        public Builder setCells(List<CellMetadata> cells) {
            this.cellMetadataList = cells;
            return this;
        }

        public Builder setFuncType(int funcType) {
            this.funcType = funcType;
            return this;
        }

        public Builder whiteNoise(boolean iswhiteNoise) {
            this.isWhiteNoise = iswhiteNoise;
            return this;
        }

        public MediaMetadata build() {
            // Fields go to the constructor as they are, with no checks; the list reference is
            // shared with the new object.
            return new MediaMetadata(metadataCompat, cellMetadataList, funcType, isWhiteNoise);
        }
    }
}
