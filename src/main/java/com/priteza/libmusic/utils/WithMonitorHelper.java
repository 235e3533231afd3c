/*
 * Declares play and pause instance methods, each with an empty body.
 */
package com.priteza.libmusic.utils;

public class WithMonitorHelper{
    public void play() {
    }

    public void pause() {
    }
}
