package com.fenroren.commonlib.bean;

import com.fenroren.commonlib.bean.MusicMeta;
import java.util.List;

/**
 * The answer of a play authorisation: the playable files of the authorised sounds.
 */
public class AuthBean {

    private int have_auth;
    private List<MusicMeta> play_music_meta;

    /**
     * 1 when the user may play the requested sound.
     */
    public int getHave_auth() {
        return have_auth;
    }


    public List<MusicMeta> getPlay_music_meta() {
        return play_music_meta;
    }

    public void setPlay_music_meta(List<MusicMeta> play_music_meta) {
        this.play_music_meta = play_music_meta;
    }

}
