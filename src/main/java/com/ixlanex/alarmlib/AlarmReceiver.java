/*
 * Handles an alarm broadcast by loading every stored alarm asynchronously and firing those that
 * match the broadcast's trigger time. Repeating alarms, which have a positive day_of_week, are
 * matched through CoAlarmManager.isTiggerTimeContains. One-shot alarms fire only when their stored
 * trigger time equals it. Each match is fired by building its handler class through reflection,
 * and the whole list is then passed to refreshAlarm.
 */
package com.ixlanex.alarmlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenroren.commonlib.bean.db.AlarmInfoModel;
import com.fenroren.commonlib.utils.CoLogger;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        // A missing extra gives 0.
        long tigger_time = intent.getLongExtra("tigger_time", 0);
        AlarmRepository.getInstance(context).getAll(new AlarmRepository.Listener() {
            @Override
            public void result(int code, List<AlarmInfoModel> list) {
                for (AlarmInfoModel infoModel : list) {
                    if (infoModel.getDay_of_week() > 0) {
                        if (CoAlarmManager.isTiggerTimeContains(
                                infoModel.getHour(), infoModel.getMinute(),
                                infoModel.getSecond(), infoModel.getDay_of_week(), tigger_time)) {
                            doTask(context, infoModel);
                        }
                    } else {
                        if (infoModel.getTaggier_time() == tigger_time) {
                            doTask(context, infoModel);
                        }
                    }
                }

                // Runs after all matches have fired, with the full list rather than just the
                // matched alarms.
                CoAlarmManager.getInstance(context.getApplicationContext()).refreshAlarm(list);
            }
        });
    }

    private void doTask(Context context, AlarmInfoModel infoModel) {
        CoLogger.d("coalarm", "doTask:" + infoModel.getTag() + "/" + infoModel.getNid());
        Class<?> aClass = null;
        try {
            // The handler is stored as a class name; an unknown name makes the alarm do nothing,
            // with no log.
            aClass = Class.forName(infoModel.getHanlder());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            // The class needs a public constructor taking a Context; other reflection failures are
            // only printed, and the alarm is skipped.
            AlarmHandler alarmHandler = (AlarmHandler) aClass
                    .getConstructor(Context.class).newInstance(context);
            alarmHandler.ringRing(infoModel.getTag(), infoModel.getNid());
        } catch (NoSuchMethodException | IllegalAccessException
                | InvocationTargetException | InstantiationException e) {
            e.printStackTrace();
        }
    }

}
