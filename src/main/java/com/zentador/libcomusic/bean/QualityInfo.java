/*
 * Carries one int quality_type, zero until set, with no meaning given here.
 */
package com.zentador.libcomusic.bean;

public class QualityInfo {
    private int quality_type;

    public int getQuality_type() {
        return quality_type;
    }

    public void setQuality_type(int quality_type) {
        this.quality_type = quality_type;
    }
}
