/*
 * Reports whether the sleep monitor is running by checking for MonitorService by its class name
 * through a shared service check.
 */
package com.ixlanex.brainmusic.utils.sleepmonitor;

import android.content.Context;

import com.fenroren.commonlib.utils.ServiceUtils;
import com.zentador.android.MonitorService;

public class SleepMonitorHelper {


    public static boolean isSleepMonitorRunning(Context context){
        return ServiceUtils.isServiceRunning(MonitorService.class.getName(), context);
    }
}
