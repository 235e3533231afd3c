/*
 * Serializable holder of two display strings and an AuditionBean.Ad value, read and written
 * through plain getters and setters.
 */
package com.fenroren.commonlib.bean;

import java.io.Serializable;

public class AuditionConfig implements Serializable {
    private String try_text;
    private String bubble_text;
    /**
     * Serializing this object also needs AuditionBean.Ad to be serializable. Otherwise writing a
     * non-null value throws NotSerializableException.
     */
    private AuditionBean.Ad ad;

    public String getTry_text() {
        return try_text;
    }

    public void setTry_text(String try_text) {
        this.try_text = try_text;
    }

    public String getBubble_text() {
        return bubble_text;
    }

    public void setBubble_text(String bubble_text) {
        this.bubble_text = bubble_text;
    }

    public AuditionBean.Ad getAd() {
        return ad;
    }

    public void setAd(AuditionBean.Ad ad) {
        this.ad = ad;
    }
}
