/*
 * Routes the user once a sleep session ends. A session shorter than the configured short-sleep
 * threshold goes to the sober page, and any other session opens the sleep report screen. Both
 * paths carry the challenge extra parsed from an optional JSON string, which stays null when the
 * string is null, empty or fails to parse.
 */
package com.ixlanex.brainmusic.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.JsonConvert;
import com.ixlanex.brainmusic.sleep.bean.SleepChallengeMonitorExtra;
import com.ixlanex.brainmusic.sober.SoberPageUtil;
import com.ixlanex.brainmusic.ui.activity.NewSleepReportActivity;

public class SleepRunUIUtil {

    private SleepRunUIUtil() {
    }

    public static void jumpReportOrSoberPage(final Activity mActivity, String streamChallengeMonitorExtra, int result, long sleepTime) {
        SleepChallengeMonitorExtra sleepChallengeMonitorExtra = null;
        // A parse failure is only printed, so navigation still goes ahead without the extra.
        if (!TextUtils.isEmpty(streamChallengeMonitorExtra)) {
            try {
                sleepChallengeMonitorExtra = JsonConvert.parseJson(streamChallengeMonitorExtra, SleepChallengeMonitorExtra.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        boolean littleSleep = sleepTime < FenroRenConfig.SMALL_SLEEP_TIME;
        // Short sleeps go to the sober page instead of the sleep report
        if (littleSleep) {
            SoberPageUtil.goSoberPageByLittleSleepOrSleepDetect(mActivity, result, sleepChallengeMonitorExtra);
        } else {
            PointTaskHelper.postTask(mActivity, 1);
            Intent intent = new Intent(mActivity, NewSleepReportActivity.class);
            intent.putExtra("isCreate", true);
            intent.putExtra("id", result);
            // The extra is attached only when parsing succeeded, so the report screen may receive
            // no extra under this key.
            if (sleepChallengeMonitorExtra != null) {
                intent.putExtra("sleep_challenge_extra", sleepChallengeMonitorExtra);
            }
            mActivity.startActivity(intent);
        }
    }

    /**
     * Applies the same parsing rules as the navigation method: it returns null for a null or empty
     * string and for any error thrown while parsing.
     */
    public static SleepChallengeMonitorExtra parseSleepChallengeMonitorExtra(String streamChallengeMonitorExtra) {
        SleepChallengeMonitorExtra sleepChallengeMonitorExtra = null;
        if (!TextUtils.isEmpty(streamChallengeMonitorExtra)) {
            try {
                sleepChallengeMonitorExtra = JsonConvert.parseJson(streamChallengeMonitorExtra, SleepChallengeMonitorExtra.class);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return sleepChallengeMonitorExtra;
    }

}
