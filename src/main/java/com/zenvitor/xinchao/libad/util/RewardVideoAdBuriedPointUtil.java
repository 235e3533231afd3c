/*
 * Reports reward-video events through EventBuilder. Each public method builds a named event and
 * appends its own attributes. It then hands the event to commitBuriedPoint, which adds the current
 * hour's time slot and commits. Boolean attributes are sent as the strings "1" and "0". The
 * time-slot computation is the same one used for splash-ad events, and no state is kept between
 * calls.
 */
package com.zenvitor.xinchao.libad.util;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zenvitor.xinchao.umenglibrary.EventBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 激励视频 埋点
 */
public class RewardVideoAdBuriedPointUtil {
    private RewardVideoAdBuriedPointUtil() {

    }

    // 手动触发激励视频
    public static void goRewardVideoByUser(Context context) {
        EventBuilder builder = new EventBuilder(context, "go_reward_video_by_user");
        commitBuriedPoint(builder);
    }

    // 激励视频加载成功
    public static void rewardVideoLoadSuccess(Context context) {
        EventBuilder builder = new EventBuilder(context, "reward_video_load_success");
        commitBuriedPoint(builder);
    }

    // 激励视频加载失败
    public static void rewardVideoLoadFail(Context context, String failReason) {
        EventBuilder builder = new EventBuilder(context, "reward_video_load_fail");
        // The failure reason is sent exactly as the caller passes it.
        builder.append("fail_reason", failReason);
        commitBuriedPoint(builder);
    }

    // 激励视频发放奖励
    public static void rewardVideoTriggerReward(Context context, boolean isPlayAgain) {
        EventBuilder builder = new EventBuilder(context, "reward_video_trigger_reward");
        // true is sent as "1" and false as "0", which keeps the value a string attribute.
        builder.append("is_play_again", isPlayAgain ? "1" : "0");
        commitBuriedPoint(builder);
    }

    // 激励视频播放完毕
    public static void rewardVideoPlayComplete(Context context,
                                               boolean isTriggerReward,
                                               boolean isPlayAgain) {
        // Both flags are independent. For example, a completed replay with no reward sends
        // is_trigger_reward=0 and is_play_again=1.
        EventBuilder builder = new EventBuilder(context, "reward_video_play_complete");
        builder.append("is_trigger_reward", isTriggerReward ? "1" : "0");
        builder.append("is_play_again", isPlayAgain ? "1" : "0");
        commitBuriedPoint(builder);
    }

    /**
     * Every event passes through here. The time slot is appended after the event's own attributes
     * and then the event is committed. A method that committed by itself would send no time slot.
     */
    private static void commitBuriedPoint(EventBuilder builder) {
        builder.append("time_slot", getTimeSlot(System.currentTimeMillis()));
        builder.commit();
    }

    /**
     * 获取所在小时的时间段，格式为：HH:00-HH:59
     */
    private static String getTimeSlot(long timeStamp) {
        // Minutes and seconds are zeroed for the start of the slot and set to 59 for the end. For
        // example, 09:05:30 gives "09:00-09:59".
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);

        String timeSlot = "";
        timeSlot += getTimeFormat(calendar.getTimeInMillis());
        timeSlot += "-";
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        timeSlot += getTimeFormat(calendar.getTimeInMillis());
        return timeSlot;
    }

    @SuppressLint("SimpleDateFormat")
    private static String getTimeFormat(long times) {
        // A new formatter is created per call, so no formatter instance is shared across threads.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(new Date(times));
    }
}
