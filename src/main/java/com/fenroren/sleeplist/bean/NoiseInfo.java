/*
 * Serializable holder of id, name, img, color, volume and needcoin plus status, sort and rawIndex;
 * every instance field is a primitive or a String, so default Java serialization writes the whole
 * object.
 */
package com.fenroren.sleeplist.bean;

import java.io.Serializable;

public class NoiseInfo implements Serializable {

    private int status;
    private int sort;
    private int rawIndex;

    /**
     * Keeping this at 1L lets serialized copies still load after fields are added or removed;
     * fields missing from the stream then read as 0 or null.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String img;
    private String color;
    /**
     * volume is a float with no range enforced; the setter stores any value, including negatives
     * or NaN.
     */
    private float volume;
    private int needcoin;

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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public int getNeedcoin() {
        return needcoin;
    }

    public void setNeedcoin(int needcoin) {
        this.needcoin = needcoin;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getRawIndex() {
        return rawIndex;
    }

    public void setRawIndex(int rawIndex) {
        this.rawIndex = rawIndex;
    }
}
