/*
 * Reads and writes the bedtime alert settings in the application's shared preferences and pushes
 * them to SleepAlertService. The time, enable flags and hard mode flag live under fixed keys.
 * getAlertTimeString and getAlertTimeTipsString format them for display.
 * setSleepPrepareAlarmService packs the current values into an action.set.sleep.time intent, using
 * -1 for hour and minute when the alert is off or the user is not logged in.
 */
package com.ixlanex.brainmusic.sleep;

import android.content.Context;
import android.content.Intent;

import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.service.SleepAlertService;
import com.ixlanex.brainmusic.utils.FenroRenUtils;

public class SleepPrepareHelper {

    /**
     * 获取睡前准备闹钟设置时间
     * @return [hour, minute]
     */
    public static int[] getSleepAlertTime() {
        // The initial 9:00 is always overwritten; with nothing stored the result is 23:00.
        int[] time = new int[]{9, 0};
        time[0] = BaseApplicationLike.getInstance().sp.getInt("sleep.alert.hour", 23);
        time[1] = BaseApplicationLike.getInstance().sp.getInt("sleep.alert.minute", 0);
        return time;
    }

    /**
     * No range check is made on hour or minute; apply updates the in-memory values at once and
     * writes to disk in the background.
     */
    public static void setSleepAlertTime(int hour,int minute){
        BaseApplicationLike.getInstance().sp.edit().
                putInt("sleep.alert.hour",hour).
                putInt("sleep.alert.minute",minute).
                apply();
    }

    public static boolean isSleepAlertEnable(){
        return BaseApplicationLike.getInstance().sp.getBoolean("sleep.prepare.alert.enable",false);
    }

    public static void setSleepAlertEnable(boolean enable){
        BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.prepare.alert.enable",enable).apply();
    }

    /**
     * The bedtime alert's hard mode (SleepPrepareSettingDialogActivity stores it): the alert repeats every 10 minutes.
     */
    public static boolean isSleepAlertHandMode(){
        return BaseApplicationLike.getInstance().sp.getBoolean("sleep.alert.hard.mode",false);
    }

    /**
     * This connect flag is sent to the service whether or not the user is logged in.
     */
    public static boolean isSleepConnectEnable(){
        return BaseApplicationLike.getInstance().sp.getBoolean("sleep.connect.sleep.alert.enable",false);
    }

    public static void setSleepConnectEnable(boolean enable){
        BaseApplicationLike.getInstance().sp.edit().putBoolean("sleep.connect.sleep.alert.enable",enable).apply();
    }

    public static String getAlertTimeString(){
        int [] time=getSleepAlertTime();
        // Single digits are zero-padded, e.g. {7, 5} gives "07:05".
        String hour=time[0]<10?"0"+String.valueOf(time[0]):String.valueOf(time[0]);
        String min=time[1]<10?"0"+String.valueOf(time[1]):String.valueOf(time[1]);
        return hour+":"+min;
    }

    public static String getAlertTimeTipsString(){
        // While the alert is off, a prompt to turn it on is returned instead of the time.
        if(!isSleepAlertEnable()){
            return "点击开启就寝提醒";
        }
        return getAlertTimeString()+"提醒你就寝";
    }

    public static void setSleepPrepareAlarmService(Context context) {
        if (FenroRenUtils.isLogin()) {
            // -1 tells the service there is no alert time; the stored time is read once per field.
            int hour = SleepPrepareHelper.isSleepAlertEnable() ? SleepPrepareHelper.getSleepAlertTime()[0] : -1;
            int min = SleepPrepareHelper.isSleepAlertEnable() ? SleepPrepareHelper.getSleepAlertTime()[1] : -1;
            boolean hardMode = BaseApplicationLike.getInstance().sp.getBoolean("sleep.alert.hard.mode", false);
            // The hard mode extra is true only when the alert is on (hour and minute not -1) and
            // the stored hard mode is on.
            context.startService(new Intent(context, SleepAlertService.class).
                    setAction("action.set.sleep.time")
                    .putExtra("set.sleep.prepare.enable", isSleepConnectEnable())
                    .putExtra("set.sleep.setting.hard.mode", true&&hour!=-1&&min!=-1 && hardMode)
                    .putExtra("set.sleep.time.hour", hour)
                    .putExtra("set.sleep.time.minute", min));
        } else {
            //如果没登录不设置闹钟
            context.startService(new Intent(context, SleepAlertService.class).setAction("action.set.sleep.time")
                    .putExtra("set.sleep.prepare.enable", isSleepConnectEnable())
                    .putExtra("set.sleep.time.hour", -1)
                    .putExtra("set.sleep.time.minute", -1)
                    .putExtra("set.sleep.setting.hard.mode", false));
        }
    }
}
