/*
 * Serializable holder for a playback snapshot: total duration and current position, both as long,
 * plus the path of the file being played.
 */
package com.ixlanex.brainmusic.model;

import java.io.Serializable;

public class HumanProgress implements Serializable {
    /**
     * A fixed UID keeps earlier serialized instances readable after compatible changes to the
     * class; changing it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 2730082054205058715L;
    private long playerDuration;
    private long playerCurrentPosition;
    private String filePath;

    public long getPlayerDuration() {
        return playerDuration;
    }

    public void setPlayerDuration(long playerDuration) {
        this.playerDuration = playerDuration;
    }

    public long getPlayerCurrentPosition() {
        return playerCurrentPosition;
    }

    public void setPlayerCurrentPosition(long playerCurrentPosition) {
        this.playerCurrentPosition = playerCurrentPosition;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
