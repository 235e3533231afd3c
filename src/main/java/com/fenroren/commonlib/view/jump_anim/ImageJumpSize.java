/*
 * Holds an unchanging width, height and top-left screen position, either given directly or read
 * from a view.
 */
package com.fenroren.commonlib.view.jump_anim;

import android.view.View;

/**
 * Size and on-screen position of an image, the start or the end of a jump animation.
 */
public class ImageJumpSize {
    private final int width;
    private final int height;
    private final int left;
    private final int top;

    /**
     * Values are stored as given, with no checks.
     */
    public ImageJumpSize(int width, int height, int left, int top) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
    }

    public ImageJumpSize(View view) {
        int[] location = new int[2];
        // These are screen coordinates, not relative to the parent, and a view not yet laid out
        // yields zero width and height.
        view.getLocationOnScreen(location);
        this.width = view.getWidth();
        this.height = view.getHeight();
        this.left = location[0];
        this.top = location[1];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }
}
