/*
 * Reports splash-ad lifecycle events (fetch, show, click and skip) through EventBuilder. Each
 * event carries the ad platform as a short code from getAdTypeStr. For fetch and show, success or
 * failure is told apart by the attribute key, not by the event name. Only the show event also
 * carries the hour-long time slot built by getTimeSlot. Each method builds and commits its event
 * in a single call, and the class keeps no state.
 */
package com.zenvitor.xinchao.libad.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zenvitor.xinchao.umenglibrary.EventBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 广告埋点
 */
public class AdBuriedPointUtil {

    // 拉取开屏广告
    public static void fetchSplashAd(Context context, boolean isSuccess, int platform) {
        EventBuilder builder;
        String platformStr = getAdTypeStr(platform);
        // The flag only chooses the key. For example, platform 2 with success sends
        // fetch_splash_ad with platform_fetched=GDT, and with failure it sends
        // platform_failed=GDT.
        if (isSuccess) {
            builder = new EventBuilder(context, "fetch_splash_ad")
                    .append("platform_fetched", platformStr);
        } else {
            builder = new EventBuilder(context, "fetch_splash_ad")
                    .append("platform_failed", platformStr);
        }
        builder.commit();
    }

    // 展示开屏广告
    public static void showSplashAd(Context context, boolean isSuccess, int platform) {
        EventBuilder builder;
        String platformStr = getAdTypeStr(platform);
        if (isSuccess) {
            builder = new EventBuilder(context, "show_splash_ad")
                    .append("platform_showed", platformStr);
        } else {
            builder = new EventBuilder(context, "show_splash_ad")
                    .append("platform_failed", platformStr);
        }
        // The time slot is appended after the platform attribute on both the success and the
        // failure path, and it must be added before commit to be sent.
        builder.append("time_slot", getTimeSlot(System.currentTimeMillis()));
        builder.commit();

    }

    // 点击开屏广告
    public static void clickSplashAd(Context context, int platform) {
        String platformStr = getAdTypeStr(platform);
        new EventBuilder(context, "click_splash_ad")
                .append("platform", platformStr)
                .commit();
    }

    // 关闭开屏广告
    public static void skipSplashAd(Context context, int platform) {
        String platformStr = getAdTypeStr(platform);
        new EventBuilder(context, "skip_splash_ad")
                .append("platform", platformStr)
                .commit();
    }

    /**
     * 获取所在小时的时间段，格式为：HH:00-HH:59
     */
    private static String getTimeSlot(long timeStamp) {
        // Calendar.getInstance uses the device's default time zone and locale, so the slot follows
        // local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        String timeSlot = "";
        // After minutes and seconds are zeroed, the start of the hour is formatted. Then 59:59 is
        // set and the end is formatted. For example, 14:37:12 becomes "14:00-14:59".
        timeSlot += getTimeFormat(calendar.getTimeInMillis());
        timeSlot += "-";
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        timeSlot += getTimeFormat(calendar.getTimeInMillis());
        return timeSlot;
    }

    @SuppressLint("SimpleDateFormat")
    private static String getTimeFormat(long times) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. HH gives 24-hour output, so 21:10 yields "21".
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(times));
    }

    /**
     * 广告厂商类型
     * 厂商包括新潮、广点通、穿山甲，其他返回空字符串
     */
    private static String getAdTypeStr(int type) {
        // Codes other than 0, 1 and 2 return an empty string, and that empty string is still sent
        // as the platform value.
        String adType = "";
        if (2 == type) {
            adType = "GDT";
        } else if (1 == type) {
            adType = "CSJ";
        } else if (0 == type) {
            adType = "XC";
        }
        return adType;
    }
}
