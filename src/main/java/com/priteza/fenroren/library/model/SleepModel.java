package com.priteza.fenroren.library.model;

import android.graphics.Bitmap;

/**
 * One stage of the sleep-prepare bar: its id, its length in minutes and its icon.
 */
public class SleepModel {
    private String id;
    private int minute;
    private Bitmap drawBitmap;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public Bitmap getDrawBitmap() {
        return drawBitmap;
    }

    public void setDrawBitmap(Bitmap drawBitmap) {
        this.drawBitmap = drawBitmap;
    }
}
