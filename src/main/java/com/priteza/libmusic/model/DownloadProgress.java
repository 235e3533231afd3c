package com.priteza.libmusic.model;

/**
 * The downloaded fraction (0 to 1) of one URL in a batch.
 */
public class DownloadProgress {
    private float percent;
    private final String url;

    public DownloadProgress(float percent, String url) {
        this.percent = percent;
        this.url = url;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getUrl() {
        return url;
    }
}
