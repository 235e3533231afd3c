/*
 * Holds four mutable corner radii for a rounded shape, with static factories for common corner
 * patterns. Corners a factory does not name are set to zero. Units are not fixed here and follow
 * whatever the caller draws with.
 */
package com.fenroren.commonlib.ad.flowad.render.dev.model;

public class LogoRadius {

    private float leftTopRadius;
    private float rightTopRadius;
    private float leftBottomRadius;
    private float rightBottomRadius;

    /**
     * Parameter order is left-top, right-top, left-bottom, right-bottom, so swapping arguments
     * rounds the wrong corner.
     */
    public LogoRadius(float leftTopRadius, float rightTopRadius, float leftBottomRadius, float rightBottomRadius) {
        this.leftTopRadius = leftTopRadius;
        this.rightTopRadius = rightTopRadius;
        this.leftBottomRadius = leftBottomRadius;
        this.rightBottomRadius = rightBottomRadius;
    }

    /**
     * Each factory returns a new instance, so changing one through its setters does not affect the
     * others.
     */
    public static LogoRadius all(float radius) {
        return new LogoRadius(radius, radius, radius, radius);
    }

    /**
     * For example, onlyLeftTop(4) gives 4, 0, 0, 0, rounding only the top-left corner.
     */
    public static LogoRadius onlyLeftTop(float radius) {
        return new LogoRadius(radius, 0, 0, 0);
    }

    /**
     * For example, onlyRightBottom(3) gives 0, 0, 0, 3.
     */
    public static LogoRadius onlyRightBottom(float radius) {
        return new LogoRadius(0, 0, 0, radius);
    }

    /**
     * Rounds two diagonal corners: leftTopAndRightBottom(6) gives 6, 0, 0, 6.
     */
    public static LogoRadius leftTopAndRightBottom(float radius) {
        return new LogoRadius(radius, 0, 0, radius);
    }

    public float getLeftTopRadius() {
        return leftTopRadius;
    }

    public void setLeftTopRadius(float leftTopRadius) {
        this.leftTopRadius = leftTopRadius;
    }

    public float getRightTopRadius() {
        return rightTopRadius;
    }

    public void setRightTopRadius(float rightTopRadius) {
        this.rightTopRadius = rightTopRadius;
    }

    public float getLeftBottomRadius() {
        return leftBottomRadius;
    }

    public void setLeftBottomRadius(float leftBottomRadius) {
        this.leftBottomRadius = leftBottomRadius;
    }

    public float getRightBottomRadius() {
        return rightBottomRadius;
    }

    public void setRightBottomRadius(float rightBottomRadius) {
        this.rightBottomRadius = rightBottomRadius;
    }

}
