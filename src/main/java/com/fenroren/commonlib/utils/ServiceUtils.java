/*
 * Checks whether a service is running by scanning the ActivityManager's list of running services
 * for an exact class-name match.
 */
package com.fenroren.commonlib.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Description: ServiceUtils<br>
 */

public class ServiceUtils {

  private ServiceUtils() {
  }

  /**
   * 判断服务是否在运行
   */
  public static boolean isServiceRunning(String serviceName, Context context) {
    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Integer.MAX_VALUE keeps the returned list from being cut short. The match uses
    // getClassName(), so serviceName must be the fully qualified class name, not the simple class
    // name.
    List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);

    for (ActivityManager.RunningServiceInfo serviceInfo : serviceList) {
      if (serviceName.equals(serviceInfo.service.getClassName())) {
        return true;
      }
    }

    return false;
  }
}
