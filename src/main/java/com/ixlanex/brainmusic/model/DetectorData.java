/*
 * Holds one detection result, filled once by HBDetectorView.getDetectorData right after
 * HBCalc.StartCalc, with one setter call per value. It does no checking, rounding or conversion of
 * its own, so every field is exactly what HBCalc or the view handed it. Values left unset keep the
 * Java defaults of 0 or 0.0.
 */
package com.ixlanex.brainmusic.model;

/**
 * The results of one heart-rate detection (HBDetectorView, from HBCalc): the sleep and focus counts, the
 * heart-rate mark (0-100), the variability values (HRV, peace, RMSSD, pNN50), the Poincare centre (x, y),
 * whether the data was valid, the camera frame rate, the light-on time, the finger removals and the library
 * version.
 */
public class DetectorData {
    /**
     * Both counts come straight from GetSleepNum and GetFocusNum, and nothing here limits their
     * range.
     */
    private int sleepNum;
    private int focusNum;
    private int hbrMark;
    private double hrv;
    private double peace;
    private double rmssd;
    private int pnn50;
    /**
     * Kept as the int that IsDataValid returns rather than a boolean, so readers compare the
     * number themselves.
     */
    private int isDataValid;
    /**
     * This is the only value the view works out itself: frames seen divided by the milliseconds
     * since startDetect, scaled to frames per second. It is 0 when no time has passed.
     */
    private float framerate;
    private int keepLightOnTime;
    private int fingerRemoveTimes;
    /**
     * x and y are kept as the ints that GetX and GetY return.
     */
    private int x;
    private int y;
    /**
     * The number from GetVersion, stored with each result.
     */
    private int ver;

    public int getSleepNum() {
        return sleepNum;
    }

    public void setSleepNum(int sleepNum) {
        this.sleepNum = sleepNum;
    }

    public int getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(int focusNum) {
        this.focusNum = focusNum;
    }

    public int getHbrMark() {
        return hbrMark;
    }

    public void setHbrMark(int hbrMark) {
        this.hbrMark = hbrMark;
    }

    public double getHrv() {
        return hrv;
    }

    public void setHrv(double hrv) {
        this.hrv = hrv;
    }

    public double getPeace() {
        return peace;
    }

    public void setPeace(double peace) {
        this.peace = peace;
    }

    public double getRmssd() {
        return rmssd;
    }

    public void setRmssd(double rmssd) {
        this.rmssd = rmssd;
    }

    public int getPnn50() {
        return pnn50;
    }

    public void setPnn50(int pnn50) {
        this.pnn50 = pnn50;
    }

    public int getIsDataValid() {
        return isDataValid;
    }

    public void setIsDataValid(int isDataValid) {
        this.isDataValid = isDataValid;
    }

    public float getFramerate() {
        return framerate;
    }

    public void setFramerate(float framerate) {
        this.framerate = framerate;
    }

    public int getKeepLightOnTime() {
        return keepLightOnTime;
    }

    public void setKeepLightOnTime(int keepLightOnTime) {
        this.keepLightOnTime = keepLightOnTime;
    }

    public int getFingerRemoveTimes() {
        return fingerRemoveTimes;
    }

    public void setFingerRemoveTimes(int fingerRemoveTimes) {
        this.fingerRemoveTimes = fingerRemoveTimes;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

}
