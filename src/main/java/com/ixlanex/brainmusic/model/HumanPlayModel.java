package com.ixlanex.brainmusic.model;

/**
 * The human-voice track the service has loaded: its id, decrypted file path, function type,
 * whether it starts playing, name, cover and category.
 */
public class HumanPlayModel {
    private int id;
    private String path;
    private int func_type;
    private boolean play;
    private String musicName;
    private String musicImg;
    private int category_id;

    public HumanPlayModel(int id, String path, int func_type, boolean play, String musicName, String musicImg, int category_id) {
        this.id = id;
        this.path = path;
        this.func_type = func_type;
        this.play = play;
        this.musicName = musicName;
        this.musicImg = musicImg;
        this.category_id = category_id;
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getFunc_type() {
        return func_type;
    }

    public boolean isPlay() {
        return play;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicImg() {
        return musicImg;
    }

    public int getCategory_id() {
        return category_id;
    }
}
