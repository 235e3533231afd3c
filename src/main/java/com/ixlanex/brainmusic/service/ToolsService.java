/*
 * Runs as a started service that uploads the user's favourites, play lists and sleep reports when
 * asked by an Intent action. syncAllUserConfig runs only for a logged-in user and at most once per
 * hour, timed by "SYNC_STIME" in the application's SharedPreferences. cancelSyncSchedule zeroes
 * that stamp so the next request runs at once. A Realm opened with the service is handed to
 * SyncSleepReportUtils and closed by its callbacks or in onDestroy.
 */
package com.ixlanex.brainmusic.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.text.TextUtils;

import com.fenroren.commonlib.service.FavouriteRepository;
import com.fenroren.commonlib.utils.CoLogger;
import com.ixlanex.brainmusic.base.BaseApplicationLike;
import com.ixlanex.brainmusic.utils.FenroRenUtils;
import com.ixlanex.brainmusic.utils.OnSyncListener;
import com.ixlanex.brainmusic.utils.sync.SynPlayListUtils;
import com.ixlanex.brainmusic.utils.sync.SyncSleepReportUtils;

import io.realm.Realm;

public class ToolsService extends Service {

    /**
     * One hour in milliseconds, the minimum gap between two full syncs.
     */
    static final long SYFTIME = 3600 * 1000;
    /**
     * Opened when the service object is created, on the thread that creates it.
     */
    private Realm realm = Realm.getDefaultInstance();

    public ToolsService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        if (realm != null && !realm.isClosed()){
            realm.close();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            String str = intent.getAction();
            // Unknown actions are ignored. ACTION_SYNC_USER_SLEEP_MANUAL syncs sleep reports with
            // no hourly limit and no login check.
            switch (str) {
                case "ACTION_ACTION_SYNC_USER_CONFIG":
                    syncAllUserConfig();
                    break;
                case "ACTION_SYNC_USER_START_TIMER":
                    startSyncSchedule();
                    break;
                case "ACTION_SYNC_USER_CANCEL_TIMER":
                    cancelSyncSchedule();
                    break;
                case "ACTION_SYNC_USER_SLEEP_MANUAL":
                    syncSleepReport();
                    break;
            }
        }
        return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
    }

    /**
     * Only calls syncAllUserConfig, whose hourly check decides whether anything happens.
     */
    private void startSyncSchedule() {
        syncAllUserConfig();
    }

    private void cancelSyncSchedule() {
        SharedPreferences sp = BaseApplicationLike.getInstance().sp;
        // With a stamp of 0, now minus 0 exceeds SYFTIME, so the next syncAllUserConfig runs.
        sp.edit().putLong("SYNC_STIME", 0).commit();
    }

    private void syncAllUserConfig() {
        CoLogger.d("同步数据操作");
        if(!FenroRenUtils.isLogin()){
            return;
        }
        long nowTime = System.currentTimeMillis();
        SharedPreferences sp = BaseApplicationLike.getInstance().sp;
        long lastTime = sp.getLong("SYNC_STIME", 0);
        // Math.abs also lets a sync run when the stored stamp is more than an hour in the future,
        // for example after the clock was set back.
        if (Math.abs(nowTime - lastTime) >= SYFTIME) {
            CoLogger.d("同步数据操作 exec");
            // The stamp is saved before the uploads start, so further requests within the hour
            // return early. This usually includes the one made from the sleep-report callbacks.
            sp.edit().putLong("SYNC_STIME", nowTime).commit();
            FavouriteRepository.getInstance().uploadToService(new FavouriteRepository.SyncListener() {
                @Override
                public void result(int columnCode) {
                    // Play lists sync once the favourites upload reports back, whatever columnCode
                    // it gives.
                    SynPlayListUtils.startSync();
                }
            });
            // Sleep reports start syncing alongside the favourites upload, not after it.
            syncSleepReport();
        }
    }

    private void syncSleepReport(){
        // An earlier sync callback may have closed the realm, so each sync reopens it.
        if (realm == null || realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        SyncSleepReportUtils.startSync(this, new OnSyncListener() {
            @Override
            public void onSuccess() {
                // Both outcomes close the Realm and call startSyncSchedule. The stamp saved in
                // syncAllUserConfig normally keeps that call from syncing again.
                if (realm != null && !realm.isClosed()){
                    realm.close();
                }
                startSyncSchedule();
            }

            @Override
            public void onError() {
                if (realm != null && !realm.isClosed()){
                    realm.close();
                }
                startSyncSchedule();
            }
        }, realm);
    }
}
