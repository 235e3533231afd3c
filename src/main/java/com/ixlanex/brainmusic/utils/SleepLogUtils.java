/*
 * Appends a log line through the given Monitor's addData2File, but only when monitor is non-null,
 * log is non-empty and FenroRenConfig.isRelease(context) is false.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.text.TextUtils;

import com.priteza.fenroren.library.base.FenroRenConfig;

public class SleepLogUtils {
    public static void insertLog(Context context, Monitor monitor, String log){
        if(monitor!=null){
            if(!TextUtils.isEmpty(log)&&!FenroRenConfig.isRelease(context)) {
                monitor.addData2File(log);
            }
        }
    }
}
