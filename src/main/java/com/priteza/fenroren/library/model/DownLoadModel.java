package com.priteza.fenroren.library.model;

import java.io.File;

/**
 * One file to download: where from, where to, and the etag the finished file must have.
 */
public class DownLoadModel {
    private String url;
    private String path;
    private String etag;

    public DownLoadModel(String url, String path, String etag) {
        this.url = url;
        this.path = path;
        this.etag = etag;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getEtag() {
        return etag;
    }

    /**
     * The file the download is written to (its path).
     */
    public String getFileName() {
        return path;
    }

    public boolean isExist() {
        return path != null && new File(path).exists();
    }
}
