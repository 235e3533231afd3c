package com.ixlanex.brainmusic.model;

import java.util.List;

public class MusicBrainDefaultFavModel {
    /**
     * fav_name : 22222
     * fav_play_time : 333
     * fav_music : [{"player":1,"music_params":{"volume":4},"animation_params":{"angle":5},"func_params":{"fadeout":5}},{"player":2,"music_params":{"volume":4,"id":12},"animation_params":{"angle":5},"func_params":{"fadeout":5}},{"player":3,"music_params":{"volume":4,"file":"23.wav"},"animation_params":{"angle":5},"func_params":{"fadeout":5}}]
     */

    private String fav_name;
    private int fav_play_time;
    /**
     * player : 1
     * music_params : {"volume":4}
     * animation_params : {"angle":5}
     * func_params : {"fadeout":5}
     */

    private List<MusicPlusBrainModelRaw> fav_music;

    public String getFav_name() {
        return fav_name;
    }

    public void setFav_name(String fav_name) {
        this.fav_name = fav_name;
    }

    public int getFav_play_time() {
        return fav_play_time;
    }

    public void setFav_play_time(int fav_play_time) {
        this.fav_play_time = fav_play_time;
    }

    public List<MusicPlusBrainModelRaw> getFav_music() {
        return fav_music;
    }

    public void setFav_music(List<MusicPlusBrainModelRaw> fav_music) {
        this.fav_music = fav_music;
    }

}
