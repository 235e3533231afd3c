package com.ixlanex.brainmusic.model;

public class MusicBrainPlayModel {
    private int id;
    private int playerType;
    private String path;
    private boolean defaultPlay = true;
    private boolean isLastPlay = false;
    private boolean isReadRaw = false;
    private String musicName;
    private int func_type;

    public MusicBrainPlayModel(int id, int playerType, String path, boolean defaultPlay, boolean isLastPlay, boolean isReadRaw, String musicName, int func_type) {
        this.id = id;
        this.playerType = playerType;
        this.path = path;
        this.defaultPlay = defaultPlay;
        this.isLastPlay = isLastPlay;
        this.isReadRaw = isReadRaw;
        this.musicName = musicName;
        this.func_type = func_type;
    }

    public int getFunc_type() {
        return func_type;
    }

    public void setFunc_type(int func_type) {
        this.func_type = func_type;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isDefaultPlay() {
        return defaultPlay;
    }

    public void setDefaultPlay(boolean defaultPlay) {
        this.defaultPlay = defaultPlay;
    }

    public boolean isLastPlay() {
        return isLastPlay;
    }

    public void setLastPlay(boolean lastPlay) {
        isLastPlay = lastPlay;
    }

    public boolean isReadRaw() {
        return isReadRaw;
    }

    public void setReadRaw(boolean readRaw) {
        isReadRaw = readRaw;
    }
}
