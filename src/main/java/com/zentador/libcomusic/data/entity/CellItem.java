/*
 * Plain data holder for one cell entry. Play-list records keep a list of these, and the DAO stores
 * that list as JSON text.
 */
package com.zentador.libcomusic.data.entity;

public class CellItem {
    public long id;
    public int type;
    public String title;
    public String color;
    public String img;
    public float volume;
    public float pitch;
    public float speed;
    public boolean isActive;
    public boolean isVip;

    public CellItem() {

    }

    /**
     * pitch and speed are not set here and stay 0.
     */
    public CellItem(long id, int type, String title, String color, String img,
                    float volume, boolean isActive, boolean isVip) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.color = color;
        this.img = img;
        this.volume = volume;
        this.isActive = isActive;
        this.isVip = isVip;
    }
}
