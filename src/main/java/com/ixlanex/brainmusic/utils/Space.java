/*
 * Exposes four native methods backed by the library loaded in the static block, plus a logging
 * path. printString writes a message to Logcat at error level and then hands it to addData2File,
 * which appends it with a timestamp to a text file on external storage.
 */
package com.ixlanex.brainmusic.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Space {
    public native String GetShieldMusicId(int randstyle);
    public native int LoadPara(String path);
    public native String CalcFreqDb(short[] data);
    public native void SetDebugOut(int flag);
    static {
        System.loadLibrary("space");
    }

    public void addData2File(String printstr) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        // The log directory is created on first use. Each call then appends one line made of the
        // current timestamp, a space, the message and a newline to log.txt.
        File filef = new File(Environment
                .getExternalStorageDirectory().getPath() + "/"
                + "collog" );
        if(!filef.exists()){
            filef.mkdirs();
        }
        File savefile = new File(filef.getAbsolutePath(), "log.txt");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(savefile, true);
            String date = simpleDateFormat.format(new Date(System
                    .currentTimeMillis())) + " ";
            String logstr = printstr + "\n";
            fos.write(date.getBytes());
            fos.write(logstr.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void printString(String str) {
        Log.e("haha", "receive msg="+ str);
        addData2File(str);
    }
}
