/*
 * Reads clock and reminder launch arguments from a Bundle and reports back to the clock module,
 * with -1 meaning no record id. A screen opened from a clock or reminder can fetch the record
 * through the ClockRemindModuleService that ARouter provides. It can then send a completion or
 * delay broadcast that carries the record id. The Bundle-taking actions do nothing unless the
 * source_clock_or_remind flag is set and a record id is present.
 */
package com.fenroren.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenroren.commonlib.bean.ClockPreviewDataModel;
import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.muduleservice.ClockRemindModuleService;
import com.fenroren.commonlib.service.ResultCallback;

public class ClockOrRemindUtil {

    private ClockOrRemindUtil(){}

    public static boolean isSourceFormClockOrRemind(Bundle arguments){
        if(arguments == null){
            return false;
        }
        return arguments.getBoolean("source_clock_or_remind",false);
    }

    public static boolean isClockPreview(Bundle arguments){
        if(arguments == null){
            return false;
        }
        // Bundle.getBoolean returns false when the key is missing, the same as the explicit
        // default used in isSourceFormClockOrRemind.
        return arguments.getBoolean("is_clock_preview");
    }

    public static ClockPreviewDataModel getClockPreviewData(Bundle arguments){
        if(arguments == null){
            return null;
        }
        // Returns null when the key is absent; a stored value of another type makes the cast throw
        // ClassCastException.
        return (ClockPreviewDataModel) arguments.getSerializable("clock_preview_data");
    }

    public static long getClockOrRemindRecordId(Bundle arguments){
        if(arguments == null){
            return -1;
        }
        return arguments.getLong("clock_or_remind_record_id",-1);
    }


    /**
     * Returns without ever calling resultCallback when any check fails, including when the module
     * service cannot be found. A caller waiting on the callback gets no answer in those cases.
     */
    public static void getClockOrRemindInfo(Context context, Bundle arguments,ResultCallback<AlarmClockOrRemindModel> resultCallback){
        if(arguments == null){
            return;
        }
        if(!isSourceFormClockOrRemind(arguments)){
            return;
        }
        long recordId=arguments.getLong("clock_or_remind_record_id",-1);
        if(recordId == -1) {
            return;
        }
        ClockRemindModuleService clockRemindModuleService = (ClockRemindModuleService)ARouter.getInstance().build("/clock_remind/module").navigation();
        if(clockRemindModuleService == null){
            return;
        }
        clockRemindModuleService.getClockOrRemindInfo(recordId,resultCallback);
    }


    public static void handleClockOrRemindJumpComplete(@NonNull Context context,Bundle arguments){
        if(arguments == null){
            return;
        }
        if(!isSourceFormClockOrRemind(arguments)){
            return;
        }
        long recordId = getClockOrRemindRecordId(arguments);
        if(recordId == -1){
            return;
        }
        handleClockOrRemindJumpComplete(context,recordId);
    }


    /**
     * Skips the source-flag and -1 checks, so a caller passing a record id directly must have
     * checked it already. The broadcast goes out through the application context.
     */
    public static void handleClockOrRemindJumpComplete(@NonNull Context context,long recordId) {
        Intent intent = new Intent();
        intent.setAction("action_complete_clock_or_remind");
        intent.putExtra("clock_or_remind_record_id", recordId);
        context.getApplicationContext().sendBroadcast(intent);
    }


    public static void handleClockDelay(@NonNull Context context,Bundle arguments){
        if(arguments == null){
            return;
        }
        if(!isSourceFormClockOrRemind(arguments)){
            return;
        }
        long recordId = arguments.getLong("clock_or_remind_record_id",-1);
        if(recordId == -1){
            return;
        }
        Intent intent = new Intent();
        intent.setAction("action_delay_clock_or_remind");
        intent.putExtra("clock_or_remind_record_id", recordId);
        context.getApplicationContext().sendBroadcast(intent);
    }

}
