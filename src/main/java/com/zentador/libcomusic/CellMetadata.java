/*
 * Serializable, fully immutable summary of a playable cell that keeps its identity, display
 * fields, VIP and active flags, quality and aiId, but none of the volume, speed or pitch values.
 * Every field is set once in the constructor and only read afterwards.
 */
package com.zentador.libcomusic;

import com.zentador.libcomusic.common.CompoundPlayer;

import java.io.Serializable;

/**
 * 代表可播放Item，如白噪音，共振等，但是也有可能多个Item组成新音乐中的一个部分。
 * <p>
 * 只需要保留核心的ID，和用户交互的
 */
public class CellMetadata implements Serializable {

    private final long id;

    private final int type;

    private final String title;

    private final String color;

    private final String img;

    private final boolean isVip;
    private final int quality;
    private final int aiId;

    private final boolean isActive;


    public boolean isActive() {
        return isActive;
    }

    /**
     * Parameter order is isVip, isActive, quality, aiId; the two adjacent booleans are easy to
     * swap without a compile error.
     */
    public CellMetadata(long id, int type, String title, String color, String img, boolean isVip, boolean isAcitve, int quality, int aiId) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.color = color;
        this.img = img;
        this.isVip = isVip;
        this.isActive = isAcitve;
        this.quality = quality;
        this.aiId = aiId;
    }


    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public String getImg() {
        return img;
    }

    public boolean isVip() {
        return isVip;
    }

    public int getQuality() {
        return quality;
    }

    public int getAiId() {
        return aiId;
    }

    /**
     * Decides white noise through CompoundPlayer's static check on the type code instead of
     * comparing with Constants directly.
     */
    public boolean isWhiteNoise() {
        return CompoundPlayer.isWhiteNoise(type);
    }
}
