package com.priteza.libmusic.model;

/**
 * A client's play-state callback registered with the music service under a tag. Two entries are
 * equal when they reach the same binder under the same tag.
 */
public class PlayStateCallBack {
    private final IMusicStateCallback callback;
    private final String tag;

    public PlayStateCallBack(IMusicStateCallback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    public IMusicStateCallback getCallback() {
        return callback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayStateCallBack)) return false;
        PlayStateCallBack other = (PlayStateCallBack) o;
        return callback != null && other.callback != null
                && callback.asBinder() == other.callback.asBinder()
                && (tag == null ? other.tag == null : tag.equals(other.tag));
    }

    @Override
    public int hashCode() {
        return (callback == null ? 0 : callback.asBinder().hashCode()) * 31 + (tag == null ? 0 : tag.hashCode());
    }
}
