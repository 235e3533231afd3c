/*
 * Mutable styling for an ad logo badge: a background color, per-corner radii and the label text.
 */
package com.fenroren.commonlib.ad.flowad.render.dev.model;

public class LogoConfig {

    private int backgroundColor;
    /**
     * Stored by reference, so later changes to the passed LogoRadius through its setters also
     * change this config.
     */
    private LogoRadius logoRadius;
    private String logoText;

    public LogoConfig(int backgroundColor, LogoRadius logoRadius, String logoText) {
        this.backgroundColor = backgroundColor;
        this.logoRadius = logoRadius;
        this.logoText = logoText;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public LogoRadius getLogoRadius() {
        return logoRadius;
    }

    public void setLogoRadius(LogoRadius logoRadius) {
        this.logoRadius = logoRadius;
    }

    public String getLogoText() {
        return logoText;
    }

    public void setLogoText(String logoText) {
        this.logoText = logoText;
    }

}
