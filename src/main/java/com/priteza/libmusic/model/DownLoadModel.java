package com.priteza.libmusic.model;

/**
 * One file to download: its URL, the local path to save it at, the expected Qiniu etag and, for a
 * protected audition, the secret it is decrypted with.
 */
public class DownLoadModel {
    private String url;
    private String fileName;
    private String etag;
    private String secret;
    private int func_type;

    public DownLoadModel() {
    }

    public DownLoadModel(String url, String fileName, String etag) {
        this.url = url;
        this.fileName = fileName;
        this.etag = etag;
    }

    public DownLoadModel(String url, String fileName, String etag, int func_type) {
        this(url, fileName, etag);
        this.func_type = func_type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getEtag() {
        return etag;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public int getFunc_type() {
        return func_type;
    }
}
