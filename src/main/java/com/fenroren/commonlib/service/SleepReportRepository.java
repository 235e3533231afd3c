/*
 * Looks up the sleep report module at the ARouter path "/sleep_report/module" and hands the
 * recent-report request to it.
 */
package com.fenroren.commonlib.service;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.muduleservice.sleepreport.SleepReport;
import com.fenroren.commonlib.muduleservice.sleepreport.SleepReportModuleService;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

public class SleepReportRepository {

    public static Disposable getRecent7DaySleepReportList(Context ctx, ResultCallback<List<SleepReport>> resultCallback) {
        // Defaults refresh to false.
        return getRecent7DaySleepReportList(ctx,false, resultCallback);
    }

    public static Disposable getRecent7DaySleepReportList(Context ctx,boolean refresh, ResultCallback<List<SleepReport>> resultCallback) {
        SleepReportModuleService service = (SleepReportModuleService) ARouter.getInstance().build("/sleep_report/module").navigation();

        // When no provider is found, the callback gets false with a null result and null is
        // returned. Callers must check the Disposable for null before disposing it.
        if (service == null) {
            if (resultCallback != null) {
                resultCallback.onResult(false, null);
            }
            return null;
        }
        return service.getRecentSleepReportList(ctx,refresh, resultCallback);
    }
}
