package com.priteza.libmusic.model;

/**
 * A client's progress callback registered with the music service under a tag. Two entries are
 * equal when they reach the same binder under the same tag.
 */
public class PlayProgressCallBack {
    private final IMusicProgressCallback callback;
    private final String tag;

    public PlayProgressCallBack(IMusicProgressCallback callback, String tag) {
        this.callback = callback;
        this.tag = tag;
    }

    public IMusicProgressCallback getCallback() {
        return callback;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PlayProgressCallBack)) return false;
        PlayProgressCallBack other = (PlayProgressCallBack) o;
        return callback != null && other.callback != null
                && callback.asBinder() == other.callback.asBinder()
                && (tag == null ? other.tag == null : tag.equals(other.tag));
    }

    @Override
    public int hashCode() {
        return (callback == null ? 0 : callback.asBinder().hashCode()) * 31 + (tag == null ? 0 : tag.hashCode());
    }
}
