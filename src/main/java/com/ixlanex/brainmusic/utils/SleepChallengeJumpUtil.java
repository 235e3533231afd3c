/*
 * Opens sleep-challenge screens through ARouter paths and passes their arguments as extras. Each
 * web page goes through goWeb, which hands the URL to the "/web/webview" route under "webViewUrl".
 * In the URL helpers, isInterHttps true selects the debug host and false selects the release host.
 */
package com.ixlanex.brainmusic.utils;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.AdModuleService;
import com.fenroren.commonlib.service.ResultCallback;

/**
 * 用来控制跳转的
 */
public class SleepChallengeJumpUtil {

    private SleepChallengeJumpUtil() {
    }

    public static void jump2SleepDetect(long challengeId, long historyId, String content) {
        ARouter.getInstance()
                .build("/sleep/run")
                .withLong("challengeId", challengeId)
                .withLong("historyId", historyId)
                .withString("url", content)
                .navigation();
    }

    public static void goRewardVideoBySleepChallenge(String historyId, ResultCallback<Boolean> callback) {
        // If no service is registered at "/ad/module", nothing happens and the callback is never
        // invoked, so a caller waiting on it gets no answer.
        AdModuleService adModuleService = (AdModuleService) ARouter.getInstance().build("/ad/module").navigation();
        if (adModuleService != null) {
            // The fixed prompt tells the user the penalty is lifted only after the ad has been
            // watched; the second argument is passed empty.
            adModuleService.goRewardVideoBySleepChallenge(historyId, "", "观看完广告，才能解除惩罚哦", callback);
        }
    }


    public static void jump2SleepDayReportList(long sleepChallengeDate) {
        ARouter.getInstance().build("/activity/NewSleepReportListActivity")
                .withInt("jumpType", 0)
                .withLong("sleepChallengeReportDate", sleepChallengeDate).navigation();
    }

    public static void jumpSleepChallengeRecordWeb(boolean isInterHttps) {
        String webUrl = isInterHttps ? "https://website-debug.sleepapp.example/sleep-challenge/#/my/record" : "https://website.sleepapp.example/sleep-challenge/#/my/record";
        goWeb(webUrl);
    }

    public static void jumpSleepChallengeSelectBed(boolean isInterHttps) {
        goWeb(getSleepChallengeSelectBedWebUrl(isInterHttps));
    }

    public static void jumpSleepChallengeSelectTent(boolean isInterHttps) {
        String webUrl = isInterHttps ? "https://website-debug.sleepapp.example/sleep-challenge/#/" : "https://website.sleepapp.example/sleep-challenge/#/";
        goWeb(webUrl);
    }

    public static void goWeb(String webUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("webViewUrl", webUrl);
        ARouter.getInstance().build("/web/webview").with(bundle).navigation();
    }

    /**
     * Public so callers can get the bed-selection URL without navigating;
     * jumpSleepChallengeSelectBed opens the same page.
     */
    public static String getSleepChallengeSelectBedWebUrl(boolean isInterHttps) {
        return isInterHttps ? "https://website-debug.sleepapp.example/sleep-challenge/#/my/gosleep" : "https://website.sleepapp.example/sleep-challenge/#/my/gosleep";
    }
}
