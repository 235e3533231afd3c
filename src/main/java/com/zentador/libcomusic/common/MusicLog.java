/*
 * Writes a message to Android's verbose log under one fixed tag.
 */
package com.zentador.libcomusic.common;

import android.util.Log;

public class MusicLog {
    public static void say(String id) {
        Log.v("music_log", id);
    }
}
