/*
 * Formats counts and durations in seconds as short Chinese display strings, rounding to one
 * decimal through BigDecimal and printing with the default-locale NumberFormat.
 */
package com.fenroren.commonlib.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class ListAdapterUtils {

    static NumberFormat sNFormat = NumberFormat.getInstance();

    final static int COUNT_UNIT = 10000;



    public static String warpCount(int count) {
        if (count < 0) return  "0";
        if (count < COUNT_UNIT) return count+"";
        double p = 1.0 * count / COUNT_UNIT;
        // 12345 gives 1.2345, rounded half-up to 1.2, printed "1.2万"; 10000 gives "1万" because the
        // format drops a zero fraction.
        p = new BigDecimal(p).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return sNFormat.format(p)+"万";
    }


    public static String warpDurationH(int duration) {
        if (duration < 0) return  "0分钟";
        if (duration < 3600){
            if(duration % 60 == 0){
                return duration/60 +"分钟";
            }
            int t = (duration/60 +1 );
            // Partial minutes round up: 61 gives "2分钟", and 3541 to 3599 give 60, shown as "1小时".
            return t == 60 ? "1小时" : t +"分钟";//不足整分钟的向上取整
        } else {
            double p = 1.0 * duration / 3600;
            p = new BigDecimal(p).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            return sNFormat.format(p)+"小时";
        }
    }

}
