/*
 * Pairs a file name with an upload token string; both start null and change only through their
 * plain setters.
 */
package com.fenroren.commonlib.bean;

public class FileUploadToken {

    private String filename;
    private String upToken;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUpToken() {
        return upToken;
    }

    public void setUpToken(String upToken) {
        this.upToken = upToken;
    }

}
