package com.priteza.fenroren.library.model;

/**
 * The progress (0 to 1) of one file of a download batch, by url.
 */
public class DownloadProgress {
    private float percent;
    private String url;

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
