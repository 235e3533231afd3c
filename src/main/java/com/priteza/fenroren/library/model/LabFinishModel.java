/*
 * Serializable bundle for a finished sound lab session: lab id, scene score and type, the music
 * list used, and heart-rate data as a single value, a range array, a mark and a list. Fields are
 * set through the all-fields constructor or through setters and are read back unchanged.
 */
package com.priteza.fenroren.library.model;

import java.io.Serializable;
import java.util.List;

public class LabFinishModel implements Serializable{

    /**
     * Fixed, so serialization compatibility rests on this value rather than on one computed from
     * the class shape.
     */
    private static final long serialVersionUID = -9203701975375869714L;
    private int lab_id;

    private int scene_score;

    private int scene_type;

    /**
     * Serializing succeeds only if this list and each of its elements can be serialized; nothing
     * here checks that.
     */
    private List<SoundLabGetMusic.MusicListBean> musicList;

    private int hbr;

    /**
     * Kept by reference with no copy and no length check, so changes the caller makes after
     * passing it show up here.
     */
    private int heartRange[];
    private int hbrMark;
    private List<Integer> hbrList;

    public LabFinishModel(int lab_id, int scene_score, int scene_type, List<SoundLabGetMusic.MusicListBean> musicList, int hbr, int[] heartRange, int hbrMark, List<Integer> hbrList) {
        this.lab_id = lab_id;
        this.scene_score = scene_score;
        this.scene_type = scene_type;
        this.musicList = musicList;
        this.hbr = hbr;
        this.heartRange = heartRange;
        this.hbrMark = hbrMark;
        this.hbrList = hbrList;
    }

    public LabFinishModel() {
    }

    public List<Integer> getHbrList() {
        return hbrList;
    }

    public void setHbrList(List<Integer> hbrList) {
        this.hbrList = hbrList;
    }

    public int getHbrMark() {
        return hbrMark;
    }

    public void setHbrMark(int hbrMark) {
        this.hbrMark = hbrMark;
    }

    public int[] getHeartRange() {
        return heartRange;
    }

    public void setHeartRange(int[] heartRange) {
        this.heartRange = heartRange;
    }

    public int getLab_id() {
        return lab_id;
    }

    public void setLab_id(int lab_id) {
        this.lab_id = lab_id;
    }

    public int getScene_score() {
        return scene_score;
    }

    public void setScene_score(int scene_score) {
        this.scene_score = scene_score;
    }

    public int getScene_type() {
        return scene_type;
    }

    public void setScene_type(int scene_type) {
        this.scene_type = scene_type;
    }

    public List<SoundLabGetMusic.MusicListBean> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<SoundLabGetMusic.MusicListBean> musicList) {
        this.musicList = musicList;
    }

    public int getHbr() {
        return hbr;
    }

    public void setHbr(int hbr) {
        this.hbr = hbr;
    }

}
