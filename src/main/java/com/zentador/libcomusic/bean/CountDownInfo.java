/*
 * Pairs a start time in milliseconds with a duration; the empty constructor leaves both zero.
 */
package com.zentador.libcomusic.bean;

public class CountDownInfo {
    public long startTimeMillis;
    public long duration;
    public CountDownInfo(long startTimeMillis, long duration){
        this.startTimeMillis = startTimeMillis;
        this.duration = duration;
    }
    public CountDownInfo(){
    }
}
