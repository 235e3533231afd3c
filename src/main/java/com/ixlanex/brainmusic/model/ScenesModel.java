/*
 * Describes a scene in one of two forms: a brain music model with an intro image id, or a pair of
 * titles. Each constructor fills only its own fields, leaving the others null and introImg 0.
 */
package com.ixlanex.brainmusic.model;

public class ScenesModel {
    private int introImg = 0; //音乐模式介绍图

    private MusicPlusBrainListModel brainModel;
    private String title;

    public ScenesModel(MusicPlusBrainListModel brainModel, int introImg) {
        this.brainModel = brainModel;
        this.introImg = introImg;
    }

    public ScenesModel(String title, String title2) {
        this.title = title;
        this.title2 = title2;
    }

    public int getIntroImg() {
        return introImg;
    }

    public void setIntroImg(int introImg) {
        this.introImg = introImg;
    }

    public MusicPlusBrainListModel getBrainModel() {
        return brainModel;
    }

    public void setBrainModel(MusicPlusBrainListModel brainModel) {
        this.brainModel = brainModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    /**
     * Declared after the methods, but a Java field is visible to the whole class wherever it
     * appears. It is null until the two-title constructor or setTitle2 sets it.
     */
    private String title2;

}
