package com.ixlanex.brainmusic.model;

public class MusicBrainControlModel {
    private int player;
    private boolean isPlay  =true;
    private boolean isLastPlay = false;
    private boolean isMainSwitch =false;

    public MusicBrainControlModel(int player, boolean isPlay, boolean isLastPlay) {
        this.player = player;
        this.isPlay = isPlay;
        this.isLastPlay = isLastPlay;
        this.isMainSwitch = false;
    }

    public MusicBrainControlModel(int player, boolean isPlay, boolean isLastPlay, boolean isMainSwitch) {
        this.player = player;
        this.isPlay = isPlay;
        this.isLastPlay = isLastPlay;
        this.isMainSwitch = isMainSwitch;
    }

    public int getPlayer() {
        return player;
    }

    public void setPlayer(int player) {
        this.player = player;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public boolean isLastPlay() {
        return isLastPlay;
    }

    public void setLastPlay(boolean lastPlay) {
        isLastPlay = lastPlay;
    }

    public boolean isMainSwitch() {
        return isMainSwitch;
    }
}
