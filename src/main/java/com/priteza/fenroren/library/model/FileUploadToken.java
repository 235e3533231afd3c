package com.priteza.fenroren.library.model;

/**
 * The server's grant for one upload to the file store: the upload token, the file name (key) to
 * use and the public url prefix of the uploaded file.
 */
public class FileUploadToken {
    private String upToken;
    private String filename;
    private String url;

    public String getUpToken() {
        return upToken;
    }

    public void setUpToken(String upToken) {
        this.upToken = upToken;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
