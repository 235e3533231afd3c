/*
 * A serializable request naming a media item to prepare or play: an id, a type code, a title and
 * an extra id. Instances come only from the nested builder, whose setters each return the builder
 * so calls can be chained. Any value left unset becomes zero or null.
 */
package com.garrania.libmusicservice.bean;

import java.io.Serializable;

public class CoMediaItem implements Serializable {
    public final long mediaId;
    public final int mediaType;
    public final CharSequence title;
    public final String extraId;

    private CoMediaItem(long mediaId, int mediaType, CharSequence title, String extraId){
        this.mediaId = mediaId;
        this.mediaType = mediaType;
        this.title = title;
        this.extraId = extraId;

    }

    public final static class Builder {
        private long mediaId;
        private int mediaType;
        private CharSequence title;
        private String extraId;

        public Builder() {

        }

        public Builder setMediaId(long mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setMediaType(int mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setExtraId(String id) {
            this.extraId = id;
            return this;
        }

        /**
         * Each call creates a new item from the builder's current values, so one builder can
         * produce several items.
         */
        public CoMediaItem build() {
            return new CoMediaItem(mediaId, mediaType, title, extraId);
        }

    }
}
