/*
 * Chooses the storage paths for monitor data and holds the audio format constants. When external
 * storage is mounted, the root is a fixed folder under the shared external storage directory.
 * Otherwise the root is under the app's external files directory. Both choices get voicefiles and
 * logs subfolders. If that directory is null, all three getters return null.
 */
package com.fenroren.sleepmonitor.monitor;

import android.content.Context;
import android.media.AudioFormat;
import android.os.Environment;

import java.io.File;

public class MonitorConfig {

    private String rootpath;

    private String voicefiles;

    private String logfiles;

    /**
     * Used in byte arithmetic elsewhere: 16-bit mono at this rate is 16000 bytes per second.
     */
    public final static int SAMPLE_RATE_IN_HZ = 8000;

    public final static int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;

    public final static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    public MonitorConfig(Context context){
        String separator = File.separator;
        boolean device = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (device){
            rootpath = Environment.getExternalStorageDirectory().getPath()+separator+"FenroRen"
                    +separator+"monitor";
            voicefiles = rootpath+separator+"voicefiles";
            logfiles = rootpath+separator+"logs";
        }else {
            File filesDir = context.getExternalFilesDir(null);
            // getExternalFilesDir can return null when storage is unavailable; the paths then stay
            // unset.
            if(filesDir != null) {
                rootpath = filesDir.getAbsolutePath() + separator+"monitor";
                voicefiles = rootpath + separator + "voicefiles";
                logfiles = rootpath + separator + "logs";
            }
        }

    }

    public String getRootpath() {
        return rootpath;
    }

    public String getVoicefiles() {
        return voicefiles;
    }

    public String getLogfiles() {
        return logfiles;
    }
}
