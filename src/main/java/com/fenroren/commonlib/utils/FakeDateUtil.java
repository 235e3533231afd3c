/*
 * Returns a canned relative-time label from a fixed list of seven, chosen by seed or at random.
 */
package com.fenroren.commonlib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * desc   : 随机假时间
 */
public class FakeDateUtil {

    private static final String[] dates = new String[]{"1分钟前", "2分钟前", "4分钟前", "6分钟前", "1小时前", "3小时前", "6小时前"};

    public static String getRandomDate(int seed){
        // Picks by remainder, e.g. seed 9 gives index 2, "4分钟前". The same seed always gives the
        // same label.
        return dates[seed % dates.length];
    }

    public static String getRandomDate() {
        int max=dates.length-1;
        int min=0;
        int s = RandomUtil.getRandomInt(min, max);
        return dates[s];
    }

    private static String getCurrentMonthAndDay() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

}
