/*
 * Holds one quality setting as an int type plus three boolean flags, with plain getters and
 * setters and no logic; a new instance starts with type 0 and all flags false.
 */
package com.fenroren.commonlib.bean;

public class NoiseQuality {
    private int quality_type;
    private boolean is_needcoin;
    private boolean is_sound;
    private boolean is_baby;

    public int getQuality_type() {
        return quality_type;
    }

    public void setQuality_type(int quality_type) {
        this.quality_type = quality_type;
    }

    public boolean isIs_needcoin() {
        return is_needcoin;
    }

    public void setIs_needcoin(boolean is_needcoin) {
        this.is_needcoin = is_needcoin;
    }

    public boolean isIs_sound() {
        return is_sound;
    }

    public void setIs_sound(boolean is_sound) {
        this.is_sound = is_sound;
    }

    public boolean isIs_baby() {
        return is_baby;
    }

    public void setIs_baby(boolean is_baby) {
        this.is_baby = is_baby;
    }
}
