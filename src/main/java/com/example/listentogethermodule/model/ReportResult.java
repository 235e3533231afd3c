/*
 * Plain bean for a listen-together summary. It holds the minutes and song count, the names and
 * avatars of both sides, and an add-to-playlist string. ListenTogetherUtils.showShareDialog
 * converts a whole instance into a JSON string with JsonConvert and passes it under the "arg.json"
 * bundle key. showReportDialog hands the object straight to the report dialog. Fields default to
 * null or 0 until their setters are called.
 */
package com.example.listentogethermodule.model;

public class ReportResult {
    private String add2PlayListJson;
    private int minute;
    private int songNum;
    private String inviterAvatar;
    private String toInviterAvatar;
    private String inviterName;
    private String toInviterName;
    public String getAdd2PlayListJson() {
        return add2PlayListJson;
    }

    public void setAdd2PlayListJson(String add2PlayListJson) {
        this.add2PlayListJson = add2PlayListJson;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSongNum() {
        return songNum;
    }

    public void setSongNum(int songNum) {
        this.songNum = songNum;
    }

    public String getInviterName() {
        return inviterName;
    }

    public void setInviterName(String inviterName) {
        this.inviterName = inviterName;
    }

    public String getToInviterName() {
        return toInviterName;
    }

    public void setToInviterName(String toInviterName) {
        this.toInviterName = toInviterName;
    }

    /**
     * A public no-argument constructor, with setters used to fill each field.
     */
    public ReportResult() {
    }

    public String getInviterAvatar() {
        return inviterAvatar;
    }

    public void setInviterAvatar(String inviterAvatar) {
        this.inviterAvatar = inviterAvatar;
    }

    public String getToInviterAvatar() {
        return toInviterAvatar;
    }

    public void setToInviterAvatar(String toInviterAvatar) {
        this.toInviterAvatar = toInviterAvatar;
    }
}
