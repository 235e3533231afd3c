/*
 * Answers other modules' questions about the activity stack and the app's page classes, and opens
 * pages. Stack queries go to MyActivityManager, and the page-class getters return fixed activity
 * classes. The start methods add FLAG_ACTIVITY_NEW_TASK whenever the context is not an activity.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.PageInfoModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.purealarmclock.util.ClockOrRemindRingUtil;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.base.MyActivityManager;
import com.ixlanex.brainmusic.sober.SoberPageUtil;
import com.ixlanex.brainmusic.ui.activity.AlarmShowActivity;
import com.ixlanex.brainmusic.ui.activity.AlarmTimerActivity;
import com.ixlanex.brainmusic.ui.activity.BeforeSleepRiteActivity;
import com.ixlanex.brainmusic.ui.activity.NewSleepRunActivity;
import com.ixlanex.brainmusic.ui.activity.SleepAlertDialogActivity;

public class PageInfoModuleServiceImpl implements PageInfoModuleService {
    @Override
    public Activity getTopActivity() {
        return MyActivityManager.getInstance().getCurrentActivity();
    }

    @Override
    public boolean isContainerActivity(Class<? extends Activity> activityClass) {
        return MyActivityManager.getInstance().isContainerActivity(activityClass);
    }

    @Override
    public void jumpActivity(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as the application or a service. The caller's intent is changed in place.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    public Class<?> getAlarmShowPageClass() {
        return AlarmShowActivity.class;
    }

    @Override
    public Class<?> getNewSleepRunPageClass() {
        return NewSleepRunActivity.class;
    }

    @Override
    public Class<?> getNapPageClass() {
        return AlarmTimerActivity.class;
    }

    @Override
    public Class<?> getSleepPreparePageClass() {
        return BeforeSleepRiteActivity.class;
    }

    @Override
    public void showSleepAlertDialogPage(Context context, int showType) {
        // The type is both saved in shared preferences and sent as the extra "type". apply updates
        // the in-memory preferences at once and writes them to disk in the background.
        BaseApplicationLike.getInstance().sp.edit().putInt("SLEEP_ALERT_DIALOG_ACTIVITY_TYPE", showType).apply();
        Intent intent = new Intent(context, SleepAlertDialogActivity.class);
        intent.putExtra("type", showType);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Only an activity can override the transition, so other contexts open the page with the
        // default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim);
        }
    }

    @Override
    public boolean isRemindAlertButNotShowing(int alarmType) {
        // Returns false when the alarm type does not call for a remind alert. Otherwise it is true
        // only when no SleepAlertDialogActivity is in the tracked stack.
        if (!ClockOrRemindRingUtil.isShowRemindAlert(alarmType)) {
            return false;
        }

        // The service is looked up again through ARouter by its route instead of using this
        // instance, and a null lookup gives false.
        PageInfoModuleService pageInfoModuleService = (PageInfoModuleService) ARouter.getInstance().build("/page_info/module").navigation();
        if (pageInfoModuleService == null) {
            return false;
        }

        return !pageInfoModuleService.isContainerActivity(SleepAlertDialogActivity.class);
    }

    @Override
    public boolean isSleepRunActivityCurrent() {
        return MyActivityManager.getInstance().isSleepRunActivityCurrent();
    }

    @Override
    public boolean isSleepPrepareRunActivityCurrent() {
        return MyActivityManager.getInstance().isSleepPrepareRunActivityCurrent();
    }

    @Override
    public boolean isAlarmTimerActivityCurrent() {
        return MyActivityManager.getInstance().isAlarmTimerActivityCurrent();
    }

    @Override
    public boolean isNoiseDetectNewActivityCurrent() {
        return MyActivityManager.getInstance().isNoiseDetectNewActivityCurrent();
    }

    @Override
    public void goSoberPageByPureClock(Context context, long pureClockId, ResultCallback<Void> resultCallback) {
        SoberPageUtil.goSoberPageByPureClock(context, pureClockId, resultCallback);
    }

    @Override
    public void init(Context context) {

    }
}
