/*
 * Reports completed point tasks to the server and keeps a pending marker for tasks whose report
 * did not go through. postTask posts the task id as a signed form. A network error, a status other
 * than 1 or a null payload stores the current time under "NEED_UPLOAD_TASK" plus the id in the
 * application's shared preferences, while success resets that value to 0. When the server grants
 * points, a flag is set and PointCanReceiveDialogActivity shows the amount. Every success posts
 * "reloadExchange" on OttoBus.
 */
package com.ixlanex.brainmusic.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.utils.FenroRenConfig;
import com.fenroren.commonlib.utils.NetUtils;
import com.priteza.fenroren.library.base.OttoBus;
import com.priteza.fenroren.library.model.JsonResult;
import com.priteza.fenroren.library.model.JsonResultSubscriber;
import com.priteza.fenroren.library.utils.HttpUtils;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.ui.activity.PointCanReceiveDialogActivity;

import java.util.HashMap;
import java.util.Map;

public class PointTaskHelper {
    public static final int COMPLETE_TYPE_SLEEP=1;
    public static final int COMPLETE_TYPE_COMMENT=2;
    public static final int COMPLETE_TYPE_PLAY_30MIN=3;
    public static final int COMPLETE_TYPE_COAX_LIGHT=4;
    /**
     * Holds the four task ids in one array. Each id is also the suffix of its pending key, e.g.
     * task 3 uses NEED_UPLOAD_TASK3.
     */
    public static final int[] TASK_IDS=new int[]{
            COMPLETE_TYPE_SLEEP,
            COMPLETE_TYPE_COMMENT,
            COMPLETE_TYPE_PLAY_30MIN,
            COMPLETE_TYPE_COAX_LIGHT
    };
    private static void saveNeedUploadTask(int task){
        // The stored value is the time of the failed attempt in milliseconds; clearNeedUploadTask
        // writes 0, meaning nothing is pending for that task.
        BaseApplicationLike.getInstance().sp.edit().putLong("NEED_UPLOAD_TASK"+task,System.currentTimeMillis()).apply();
    }
    private static void clearNeedUploadTask(int task){
        BaseApplicationLike.getInstance().sp.edit().putLong("NEED_UPLOAD_TASK"+task, 0).apply();

    }

    public static void postTask(final Context ctx,final int taskId){
        // When offline, the marker is saved first but the request is still sent. If the request
        // then succeeds, onNext clears the marker again.
        if(!NetUtils.isConnected(ctx)){
            saveNeedUploadTask(taskId);
        }
        String url = FenroRenConfig.getUrl(ctx,"point/task/complete2");
        Map<String,String> params = new HashMap<>();
        Map<String,String> header = new HashMap<>();
        header.put("ver", "1");
        params.put("complete_task_id",String.valueOf(taskId));
        HttpUtils.postFormDataAndSig(ctx, url, params, header, new JsonResultSubscriber(ctx){
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                saveNeedUploadTask(taskId);
            }

            @Override
            public void onNext(JsonResult jsonResult) {
                super.onNext(jsonResult);
                if(jsonResult.getStatus()!=1){
                    saveNeedUploadTask(taskId);
                    return;
                }
                TaskPointGet taskPointGet=JSON.parseObject(JSON.toJSONString(jsonResult.getData()),TaskPointGet.class);
                if(taskPointGet==null){
                    saveNeedUploadTask(taskId);
                    return;
                }
                // The marker is cleared as soon as the reply parses, whether or not any points
                // were granted.
                clearNeedUploadTask(taskId);
                //获取到了积分, 并且大于0
                if(taskPointGet.getTask_point()>0){
                    BaseApplicationLike.getInstance().sp.edit().putBoolean("HAS_NEED_RECEIVE_TASK", true).apply();
                    ctx.startActivity(new Intent(ctx, PointCanReceiveDialogActivity.class).putExtra("point",taskPointGet.getTask_point()));
                }
                OttoBus.getInstance().post("reloadExchange");
            }
        });
    }
    public static class TaskPointGet{

        private int task_point;

        public int getTask_point() {
            return task_point;
        }

        public void setTask_point(int task_point) {
            this.task_point = task_point;
        }
    }
}
