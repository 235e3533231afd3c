/*
 * Callback to scale a view and save a picture, returning a string.
 */
package com.ixlanex.brainmusic.coInterface;

public interface OprCallBack {
    void scaleView(float distance);
    /**
     * 保存图片
     */
    String savePic(boolean showWaterMark);
}
