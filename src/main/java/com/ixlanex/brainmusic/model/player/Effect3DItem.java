package com.ixlanex.brainmusic.model.player;

/**
 * One 3D sound effect of the adjust screens, read from the asset effect_3d_list.json. Id 0 is "off"; vip 1
 * means only members may choose it.
 */
public class Effect3DItem {
    private int id;
    private String name;
    private String icon;
    private int vip;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
