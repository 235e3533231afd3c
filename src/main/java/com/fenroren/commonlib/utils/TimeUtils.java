/*
 * Turns second and millisecond counts into Chinese duration text or clock strings. Each method is
 * a standalone calculation; negative input becomes zero minutes in the minute-based forms.
 */
package com.fenroren.commonlib.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class TimeUtils {

    static NumberFormat sNFormat = NumberFormat.getInstance();

    /**
     * Seconds as whole minutes, 30 s and above rounded up: 3700 -> "62 分钟"; negative -> "0 分钟".
     */
    public static String wrapDurationMinute(int second) {
        if (second < 0) {
            return "0" + " 分钟";
        }
        int hour = second / 3600;
        // Hours are folded back into minutes, and Math.round on the leftover seconds adds one from
        // 30 s up: 89 gives 1, 90 gives 2.
        int minute = (second % 3600) / 60 + Math.round((second % 60) / 60f) + hour * 60;
        return minute + " 分钟";
    }

    public static String wrapDurationMinute(long second) {
        // Longer spans are clamped to Integer.MAX_VALUE before the int overload.
        return wrapDurationMinute((int) Math.min(second, Integer.MAX_VALUE));
    }

    /**
     * Same rules as ListAdapterUtils.warpDurationH: 61 gives "2分钟", 5400 gives "1.5小时".
     */
    public static String warpDurationH(int duration) {
        if (duration < 0) return  "0分钟";
        if (duration < 3600){
            if(duration % 60 == 0){
                return duration/60 +"分钟";
            }
            int t = (duration/60 +1 );
            return t == 60 ? "1小时" : t +"分钟";//不足整分钟的向上取整
        } else {
            double p = 1.0 * duration / 3600;
            p = new BigDecimal(p).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return sNFormat.format(p)+"小时";
        }
    }

    /**
     * A span in seconds as days, hours and minutes (the larger ones only when not 0): 90061 gives
     * "1天1小时1分钟"; under a minute gives "0分钟".
     */
    public static String getDHMStr(int second) {
        int s = Math.max(second, 0);
        int day = s / 86400;
        int hour = s % 86400 / 3600;
        int minute = s % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (day > 0) {
            sb.append(day).append("天");
        }
        // Hours print once there is a day, even when zero: 86460 gives "1天0小时1分钟".
        if (day > 0 || hour > 0) {
            sb.append(hour).append("小时");
        }
        return sb.append(minute).append("分钟").toString();
    }

    /**
     * duration is in milliseconds; hours appear only when nonzero, so 3723000 gives "01:02:03" and
     * 65000 gives "01:05".
     */
    public static String getTimeString(long duration) {
        StringBuilder sb = new StringBuilder();

        int hour = (int) (duration / 3600000);
        long r = duration % 3600000;
        int min = (int) (r / 60000);
        int sec = (int) (r % 60000 / 1000);

        if (hour > 0) {
            sb.append(String.format("%02d", hour)).append(":");
            sb.append(String.format("%02d", min)).append(":");
            sb.append(String.format("%02d", sec));
        } else {
            sb.append(String.format("%02d", min)).append(":");
            sb.append(String.format("%02d", sec));
        }

        return sb.toString();
    }
}
