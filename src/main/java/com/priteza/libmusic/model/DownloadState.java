/*
 * Tracks one download reported by the music service. The URL, target file, etag and function type
 * are fixed at construction, while percent, complete and error change through the setters as
 * reports arrive. equals and hashCode use only the URL. A collection keyed by this class therefore
 * treats every state for one URL as the same entry, whatever its progress or flags.
 */
package com.priteza.libmusic.model;

/**
 * Progress of one download as the music service reports it. Two states are equal when they are for
 * the same URL.
 */
public class DownloadState {
    private final String url;
    private final String fileName;
    private final String etag;
    private final int funcType;
    private float percent;
    private boolean complete;
    private boolean error;

    public DownloadState(String url, String fileName, String etag, int funcType) {
        this.url = url;
        this.fileName = fileName;
        this.etag = etag;
        this.funcType = funcType;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getEtag() {
        return etag;
    }

    public int getFuncType() {
        return funcType;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DownloadState)) return false;
        // Only the URL is compared. Two states for the same URL, one at 30% and one complete with
        // a different file name, are equal, and two states whose URLs are both null are equal too.
        return url == null ? ((DownloadState) o).url == null : url.equals(((DownloadState) o).url);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals by hashing the URL alone, with 0 for a null URL.
        return url == null ? 0 : url.hashCode();
    }
}
