/*
 * Deletes all recorded voice data in the background. Each start command that finds no worker
 * running spawns a thread that reads every voice row, clears the table, deletes each row's audio
 * file by its path, then stops the service. The volatile flag makes start commands that arrive
 * while a worker runs do nothing.
 */
package com.fenroren.sleepmonitor;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.fenroren.sleepmonitor.db.MonitorDataBase;
import com.fenroren.sleepmonitor.db.dao.VoiceDao;
import com.fenroren.sleepmonitor.db.model.VoiceModel;
import com.fenroren.sleepmonitor.util.FileUitls;

import java.util.List;

public class CleanService extends Service {
    private volatile boolean mIsRunning = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!mIsRunning) {
            // Set before the thread starts, so a second start command arriving before the worker
            // runs is already ignored.
            mIsRunning = true;
            new Thread(new Runnable() {
                @Override public void run() {
                    mIsRunning = true;
                    VoiceDao voiceDao = MonitorDataBase.getInstance(getApplicationContext()).voiceDao();
                    // The rows are read before the table is cleared so their file paths are still
                    // known when the files are deleted.
                    List<VoiceModel> voiceModels = voiceDao.queryAll();//查询全部数据
                    voiceDao.deleteAll();//删除数据库表数据
                    if (voiceModels != null && voiceModels.size() > 0) {
                        for (VoiceModel voiceModel : voiceModels) {
                            //删除音频文件
                            FileUitls.deleteFile(voiceModel.getFilePath());
                        }
                    }
                    mIsRunning = false;
                    stopSelf();
                }
            }).start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
