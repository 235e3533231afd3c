/*
 * Stores the sleep alarm settings in the application's shared preferences and derives display
 * strings and the next ring time from them. Hour, minute, the enable flag and the gentle-wake lead
 * time all feed getAlarmTimeMillisecond. It picks the next occurrence of the alarm time and moves
 * it earlier by the lead time when the earlier moment is still ahead. Ring music and pre-sleep
 * reminder music are stored as fastjson text of AlarmMusicBean, with built-in default JSON used
 * when nothing usable is stored. The remaining static methods build AlarmMusicBean values from a
 * three-track collection or a single-track record, passing type 0, 1 or 2 as the first constructor
 * argument.
 */
package com.ixlanex.brainmusic.sleep;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.model.AlarmMusicRealm;
import com.ixlanex.brainmusic.model.BrainMusicCollect;
import com.ixlanex.brainmusic.model.MusicPlusBrainListModel;
import com.ixlanex.brainmusic.model.SleepPrepareNoticeMusicRealm;
import com.ixlanex.brainmusic.model.sleep.alarm.AlarmMusicBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AlarmHelper {

    /**
     * Hour and minute go under separate keys, which getAlarmTime reads back as a pair; no range
     * check is made here.
     */
    public static void setAlarm(int hour, int minute) {
        BaseApplicationLike.getInstance()
                .sp.edit()
                .putInt("SLEEP_ALARM_HOUR", hour)
                .apply();
        BaseApplicationLike.getInstance()
                .sp.edit()
                .putInt("SLEEP_ALARM_MINUTE", minute)
                .apply();
    }

    public static void setAlarmMusicVolume(float volume) {
        BaseApplicationLike.getInstance()
                .sp.edit()
                .putFloat("SLEEP_ALARM_RING_MUSIC_VOLUME", volume)
                .apply();
    }

    /**
     * Returns 5 until a delay has been stored.
     */
    public static int getAlarmDelayTime() {
        return BaseApplicationLike.getInstance()
                .sp.getInt("alarm.delay.time", 5);
    }
   public static void setAlarmDelayTime(int delayTime) {
       BaseApplicationLike.getInstance()
                .sp.edit()
                .putInt("alarm.delay.time",delayTime)
                .apply();
    }
    public static void setAlarmVibration(boolean enable) {
        BaseApplicationLike.getInstance()
                .sp.edit()
                .putBoolean("alarm.vibration.enable", enable)
                .apply();
    }

    /**
     * Vibration is off until it is enabled.
     */
    public static boolean isAlarmVibration(){
        return BaseApplicationLike.getInstance()
                .sp.getBoolean("alarm.vibration.enable", false);
    }

    /**
     * Falls back to full volume, 1f, when no volume has been saved.
     */
    public static float getAlarmMusicVolume() {
        return BaseApplicationLike.getInstance()
                .sp.getFloat("SLEEP_ALARM_RING_MUSIC_VOLUME", 1f);
    }

    public static void setNoPainWakeTime(int time) {
        BaseApplicationLike.getInstance()
                .sp.edit()
                .putInt("SLEEP_ALARM_NO_PAIN_WAKE_TIME", time)
                .apply();
    }

    /**
     * Defaults to 1, and getAlarmTimeMillisecond subtracts this value as minutes from the alarm
     * time.
     */
    public static int getNoPainWakeTime() {
        return BaseApplicationLike.getInstance()
                .sp.getInt("SLEEP_ALARM_NO_PAIN_WAKE_TIME", 1);
    }

    public static void setAlarmEnable(boolean enable) {
        BaseApplicationLike.getInstance()
                .sp.edit()
                .putBoolean("sleep.alarm.is.enable", enable)
                .apply();
    }
    public static void setStreamAlarmModeEnable(boolean enable) {
        BaseApplicationLike.getInstance()
                .sp.edit()
                .putBoolean("sleep.detect.alert.ring.enable", enable)
                .apply();
    }
    /**
     * Defaults to true, unlike the vibration flag, which defaults to false.
     */
    public static boolean isStreamAlarmMode(){
        return BaseApplicationLike.getInstance()
                .sp.getBoolean("sleep.detect.alert.ring.enable", true);
    }

    /**
     * Returns 0 when the alarm is disabled, otherwise the epoch millis of the next ring in the
     * device's default time zone.
     */
    public static long getAlarmTimeMillisecond() {
        if (isAlarmEnable()) {
            int[] alarmTime = getAlarmTime();
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, alarmTime[0]);
            calendar.set(Calendar.MINUTE, alarmTime[1]);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // The alarm time has already passed today, so it moves to tomorrow and then tries to
            // ring earlier by the lead time. For example, at 08:00 with an alarm of 07:15 and a
            // lead of 1, the result is tomorrow at 07:14.
            if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                calendar.add(Calendar.MINUTE, -getNoPainWakeTime());
                // This check undoes the lead time only if the earlier moment has already passed,
                // which keeps the result from landing in the past.
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    calendar.add(Calendar.MINUTE, getNoPainWakeTime());
                }
            } else {
                // The alarm is still ahead today. For example, at 07:59:30 with an alarm of 08:00
                // and a lead of 1, 07:59:00 is already past, so the next line restores 08:00.
                calendar.add(Calendar.MINUTE, -getNoPainWakeTime());
                if (calendar.getTimeInMillis() < System.currentTimeMillis()) {
                    calendar.add(Calendar.MINUTE, getNoPainWakeTime());
                }
            }
            return calendar.getTimeInMillis();
        } else {
            return 0;
        }
    }

    /**
     * Returns {hour, minute}. Values that were never stored fall back to 7 and 15, so the
     * first-run alarm is 07:15.
     */
    public static int[] getAlarmTime() {
        int[] alarmTime = new int[]{7, 0};
        alarmTime[0] = BaseApplicationLike.getInstance()
                .sp.getInt("SLEEP_ALARM_HOUR", 7);
        alarmTime[1] = BaseApplicationLike.getInstance()
                .sp.getInt("SLEEP_ALARM_MINUTE", 15);
        return alarmTime;
    }

    /**
     * The alarm counts as enabled until it is explicitly turned off.
     */
    public static boolean isAlarmEnable() {
        return BaseApplicationLike.getInstance()
                .sp.getBoolean("sleep.alarm.is.enable", true);
    }

    /**
     * Formats the given millis as 24-hour HH:mm in the default time zone and appends a fixed
     * suffix. When the alarm is disabled, it returns a fixed prompt instead.
     */
    public static String getGetAlarmDelayTargetString(long targetTimeMillis){
        if (!isAlarmEnable()) {
            return "点击开启闹钟";
        } else {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm");
            return format.format(targetTimeMillis ) + "唤醒你";
        }
    }

    public static String getAlarmTimeString() {
        if (!isAlarmEnable()) {
            return "点击开启闹钟";
        } else {
            int[] alarmTime = getAlarmTime();
            // Pads single digits by hand, so 7 becomes "07" and 15 stays "15".
            String alarmHour = alarmTime[0] < 10 ? "0" + alarmTime[0] : String.valueOf(alarmTime[0]);
            String alarmMinute = alarmTime[1] < 10 ? "0" + alarmTime[1] : String.valueOf(alarmTime[1]);
            return alarmHour + ":" + alarmMinute + "唤醒你";
        }
    }

    public static String getAlarmTimeStringHomeButton() {
        // The snoring-record flag defaults to true and only chooses between the two labels shown
        // when the alarm is disabled.
        boolean canRecord = BaseApplicationLike.getInstance()
                .sp.getBoolean("sleep.record.snoring", true);
        if (!isAlarmEnable()) {
            if (canRecord) {
                return "记录梦话呼噜声";
            } else {
                return "无闹钟，仅记录";
            }
        } else {
            int[] alarmTime = getAlarmTime();
            String alarmHour = alarmTime[0] < 10 ? "0" + alarmTime[0] : String.valueOf(alarmTime[0]);
            String alarmMinute = alarmTime[1] < 10 ? "0" + alarmTime[1] : String.valueOf(alarmTime[1]);
            // Uses the same padded time as getAlarmTimeString, but with a different suffix.
            return alarmHour + ":" + alarmMinute + "起床";
        }
    }

    /**
     * Saves the bean as fastjson text; getAlarmRingMusic parses it back.
     */
    public static void setAlarmRingMusic(AlarmMusicBean bean) {
        BaseApplicationLike.getInstance()
                .sp.edit()
                .putString("SLEEP_ALARM_RING_MUSIC", JSON.toJSONString(bean))
                .apply();
    }
    /**
     * The default JSON is used in three cases: the key is absent, the stored text is empty, or
     * parsing throws. So a bean from getDefaultRingMusic is returned instead of an exception.
     */
    public static AlarmMusicBean getAlarmRingMusic(){
        String info = BaseApplicationLike.getInstance()
                .sp.getString("SLEEP_ALARM_RING_MUSIC", getDefaultRingMusic());
        AlarmMusicBean bean;
        try{
            bean = JSON.parseObject(TextUtils.isEmpty(info) ? getDefaultRingMusic() : info, AlarmMusicBean.class);
        }catch (Exception e){
            e.printStackTrace();
            bean = JSON.parseObject(getDefaultRingMusic(), AlarmMusicBean.class);
        }
        return bean;
    }

    
    /**
     * This key is separate from the ring-music key, so the reminder sound and the alarm sound are
     * chosen independently.
     */
    public static void setSleepPrepareRingMusic(AlarmMusicBean bean) {
        BaseApplicationLike.getInstance()
                .sp.edit()
                .putString("save.sleep.alert.music.v450", JSON.toJSONString(bean))
                .apply();
    }
    /**
     * Uses the same fallback rules as getAlarmRingMusic, but the fallback is the bundled reminder
     * sound.
     */
    public static AlarmMusicBean getSleepPrepareRingMusic(){
        String info = BaseApplicationLike.getInstance()
                .sp.getString("save.sleep.alert.music.v450", getDefaultSleepPrepareRingMusic());
        AlarmMusicBean bean;
        try{
            bean = JSON.parseObject(TextUtils.isEmpty(info) ?  getDefaultSleepPrepareRingMusic()  : info, AlarmMusicBean.class);
        }catch (Exception e){
            e.printStackTrace();
            bean = JSON.parseObject(getDefaultSleepPrepareRingMusic(), AlarmMusicBean.class);
        }
        return bean;
    }

    /**
     * The default ring is type 0 with id -1. It names a bundled file, with volume 1f and the final
     * flag set.
     */
    public static String getDefaultRingMusic() {
        AlarmMusicBean bean = new AlarmMusicBean(
                0, -1, "多普勒",
                "", "alarm_duopule.mp3", "",
                1f, true);
        return JSON.toJSONString(bean);
    }
    /**
     * The default reminder is type 2, matching beans built by getPrepareMusicBeanBySingleMusic.
     */
    public static String getDefaultSleepPrepareRingMusic() {
        AlarmMusicBean bean = new AlarmMusicBean(
                2, -1, "默认音频",
                "", "sleep_prepare_alert.mp3", "",
                1f, true);
        return JSON.toJSONString(bean);
    }

    /**
     * Needs collect.getModels() to hold at least three entries, since entries 0, 1 and 2 supply
     * the three tracks' URLs, paths, secrets and raw flags. The per-track volumes and play flags
     * come from the collection itself. An empty description is replaced by a string resource.
     */
    public static AlarmMusicBean getMusicBeanByBrainCollect(Context mContext, BrainMusicCollect collect) {
        AlarmMusicBean bean = new AlarmMusicBean(
                1,
                collect.getId(),
                TextUtils.isEmpty(collect.getCollectDesc()) ? mContext.getResources().getString(R.string.str_hint_collect_default_title) : collect.getCollectDesc(),
                collect.getModels().get(0).getTrueMusicUrl(),
                collect.getModels().get(1).getTrueMusicUrl(),
                collect.getModels().get(2).getTrueMusicUrl(),
                collect.getModels().get(0).getRealPath(),
                collect.getModels().get(1).getRealPath(),
                collect.getModels().get(2).getRealPath(),
                collect.getModels().get(0).getSecretTrue(),
                collect.getModels().get(1).getSecretTrue(),
                collect.getModels().get(2).getSecretTrue(),
                collect.getVolume1(),
                collect.getVolume2(),
                collect.getVolume3(),
                collect.isPlay1(),
                collect.isPlay2(),
                collect.isPlay3(),
                collect.getModels().get(0).isReadRaw(),
                collect.getModels().get(1).isReadRaw(),
                collect.getModels().get(2).isReadRaw()
        );
        return bean;
    }
    /**
     * Builds a type 0 bean, the same type as the default ring. The volume is always 1f, whatever
     * the record holds.
     */
    public static AlarmMusicBean getMusicBeanBySingleMusic(AlarmMusicRealm musicRealm) {
        AlarmMusicBean bean = new AlarmMusicBean(
                0,
                musicRealm.getId(),
                musicRealm.getMusicdesc(),
                musicRealm.getMusicurl(),
                musicRealm.getRealPath(),
                musicRealm.getMusic_secret(),
                1f,
                musicRealm.isReadRaw()
        );
        return bean;
    }
    /**
     * Built like getMusicBeanBySingleMusic, but with type 2, the type used for reminder sounds.
     */
    public static AlarmMusicBean getPrepareMusicBeanBySingleMusic(SleepPrepareNoticeMusicRealm musicRealm) {
        AlarmMusicBean bean = new AlarmMusicBean(
                2,
                musicRealm.getId(),
                musicRealm.getMusicdesc(),
                musicRealm.getMusicurl(),
                musicRealm.getRealPath(),
                musicRealm.getMusic_secret(),
                1f,
                musicRealm.isReadRaw()
        );
        return bean;
    }
}
