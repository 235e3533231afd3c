package com.ixlanex.brainmusic.model.player;

import com.fenroren.commonlib.bean.AuditionBean;

import java.util.List;

/**
 * One AI voice of the voice picker (GET ai). type 8801 is a voice row (the default), any other type a waiting
 * row; is_needcoin marks a members-only voice. state is the audition icon's state (801 idle, 802 loading,
 * 803 playing) and auditionBeans the audition fetched on the first tap; neither comes from the server.
 */
public class AIVoiceModel {
    private int id;
    private String name;
    private String avatar;
    private String intro;
    private List<String> keyword;
    private boolean is_needcoin;
    private int type = 8801;
    private int state = 801;
    private List<AuditionBean> auditionBeans;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public List<String> getKeyword() {
        return keyword;
    }

    public void setKeyword(List<String> keyword) {
        this.keyword = keyword;
    }

    public boolean isIs_needcoin() {
        return is_needcoin;
    }

    public void setIs_needcoin(boolean is_needcoin) {
        this.is_needcoin = is_needcoin;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<AuditionBean> getAuditionBeans() {
        return auditionBeans;
    }

    public void setAuditionBeans(List<AuditionBean> auditionBeans) {
        this.auditionBeans = auditionBeans;
    }
}
