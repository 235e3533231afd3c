/*
 * Holds the settings for brain music playback in three slots, each a track model with a play flag
 * and a volume. It also holds flags for play list, service origin, collect and the time toast.
 * Slot one is model, isPlay1 and volume1; slots two and three follow the number suffix. The two
 * constructors fill the slots and differ only in which of isPlayList, isFromService and isCollect
 * they set. setToastTimeEnable returns the object, so it can be chained onto a constructor call.
 */
package com.ixlanex.brainmusic.model;

public class BrainMusicSet {

    /**
     * model : {"id":2,"name":"一片安谧","publisher":"唱片公司","author":"售","seconds":180,"rhythm_name":"INSPIRA FRACTAL"}
     * model2 : {"id":3,"name":"湖边之旅","publisher":"唱片公司","author":"售","seconds":180,"rhythm_name":"INSPIRA VARA"}
     * model3 : {"id":4,"name":"林中度假","publisher":"唱片公司","author":"售","seconds":180,"rhythm_name":"INSPIRA O"}
     * isPlay1 : true
     * isPlay2 : false
     * isPlay3 : true
     * volume1 : 0.5
     * volume2 : 0
     * volume3 : 0.6
     * isPlayList : false
     * isFromService : false
     * isCollect : false
     */

    private MusicPlusBrainListModel model;
    private MusicPlusBrainListModel model2;
    private MusicPlusBrainListModel model3;
    /**
     * One play flag per slot. A slot's track stays in model, model2 or model3 whether its flag is
     * true or false.
     */
    private boolean isPlay1;
    private boolean isPlay2;
    private boolean isPlay3;
    /**
     * Volumes are stored as given; the example above uses values such as 0.5 and 0.6, and nothing
     * here clamps them.
     */
    private float volume1;
    private float volume2;
    private float volume3;
    private boolean isPlayList;
    private boolean isFromService = false; //是否来自服务的播放
    private boolean isCollect;
    private boolean toastTimeEnable = true; //是否开启当前播放设置模块时间的提示，true开启，false关闭，默认开启

    /**
     * Takes eleven arguments: sets isPlayList and isFromService from the caller and leaves
     * isCollect false.
     */
    public BrainMusicSet(MusicPlusBrainListModel model, MusicPlusBrainListModel model2,
                         MusicPlusBrainListModel model3, boolean isPlay1, boolean isPlay2,
                         boolean isPlay3, float volume1, float volume2, float volume3,
                         boolean isPlayList, boolean isFromService) {
        this.model = model;
        this.model2 = model2;
        this.model3 = model3;
        this.isPlay1 = isPlay1;
        this.isPlay2 = isPlay2;
        this.isPlay3 = isPlay3;
        this.volume1 = volume1;
        this.volume2 = volume2;
        this.volume3 = volume3;
        this.isPlayList = isPlayList;
        this.isFromService = isFromService;
    }

    /**
     * Takes ten arguments, the tenth being isCollect. Overloads are chosen by argument count, so a
     * call with one trailing boolean lands here and that boolean becomes isCollect, never
     * isPlayList. isFromService keeps its false default.
     */
    public BrainMusicSet(MusicPlusBrainListModel model, MusicPlusBrainListModel model2,
                         MusicPlusBrainListModel model3, boolean isPlay1, boolean isPlay2,
                         boolean isPlay3, float volume1, float volume2, float volume3,
                         boolean isCollect) {
        this.model = model;
        this.model2 = model2;
        this.model3 = model3;
        this.isPlay1 = isPlay1;
        this.isPlay2 = isPlay2;
        this.isPlay3 = isPlay3;
        this.volume1 = volume1;
        this.volume2 = volume2;
        this.volume3 = volume3;
        // Written out although false is already the default, so this form never marks a play list.
        this.isPlayList = false;
        this.isCollect = isCollect;
    }


    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public MusicPlusBrainListModel getModel() {
        return model;
    }

    public void setModel(MusicPlusBrainListModel model) {
        this.model = model;
    }

    public MusicPlusBrainListModel getModel2() {
        return model2;
    }

    public void setModel2(MusicPlusBrainListModel model2) {
        this.model2 = model2;
    }

    public MusicPlusBrainListModel getModel3() {
        return model3;
    }

    public void setModel3(MusicPlusBrainListModel model3) {
        this.model3 = model3;
    }

    public boolean isPlay1() {
        return isPlay1;
    }

    public void setPlay1(boolean play1) {
        isPlay1 = play1;
    }

    public boolean isPlay2() {
        return isPlay2;
    }

    public void setPlay2(boolean play2) {
        isPlay2 = play2;
    }

    public boolean isPlay3() {
        return isPlay3;
    }

    public void setPlay3(boolean play3) {
        isPlay3 = play3;
    }

    public float getVolume1() {
        return volume1;
    }

    public void setVolume1(float volume1) {
        this.volume1 = volume1;
    }

    public float getVolume2() {
        return volume2;
    }

    public void setVolume2(float volume2) {
        this.volume2 = volume2;
    }

    public float getVolume3() {
        return volume3;
    }

    public void setVolume3(float volume3) {
        this.volume3 = volume3;
    }

    public boolean isPlayList() {
        return isPlayList;
    }

    public void setPlayList(boolean playList) {
        isPlayList = playList;
    }

    public boolean isFromService() {
        return isFromService;
    }

    public void setFromService(boolean fromService) {
        isFromService = fromService;
    }

    /**
     * Returns this so calls can chain. For example, new
     * BrainMusicSet(...).setToastTimeEnable(false) turns the time toast off on the new object.
     */
    public BrainMusicSet setToastTimeEnable(boolean enable) {
        toastTimeEnable = enable;
        return this;
    }

    public boolean getToastTimeEnable() {
        return toastTimeEnable;
    }
}
