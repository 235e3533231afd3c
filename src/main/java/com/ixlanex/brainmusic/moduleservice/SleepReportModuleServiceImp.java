/*
 * Collects the signed-in user's recorded sleep sound items from the last week and delivers them to
 * a ResultCallback. getSleepReports opens the default Realm and reads the user's records whose
 * endTime falls in a seven-day window ending at today's 23:59:59. It parses each record's JSON
 * item list and keeps only the items whose voice file still exists. getRecentSleepReportList calls
 * it once; if that comes back empty and the caller asked to wait, it re-queries on a one-second
 * timer. Each call overwrites the shared disposable field with the subscription it returns.
 */
package com.ixlanex.brainmusic.moduleservice;

import android.content.Context;

import com.fenroren.commonlib.muduleservice.sleepreport.SleepReport;
import com.fenroren.commonlib.muduleservice.sleepreport.SleepReportModuleService;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.UserInfoRepository;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.JsonConvert;
import com.fenroren.commonlib.utils.ListUtils;
import com.priteza.fenroren.library.utils.SDUtils;
import com.priteza.fenroren.library.utils.StringUtils;
import com.ixlanex.brainmusic.model.SleepRecordRealm;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SleepReportModuleServiceImp implements SleepReportModuleService {

    /**
     * Equals 86,400,000 ms; the int product fits without overflow and is widened to long.
     */
    private static final long ONE_DAY_MILLIS_TIME = 1000 * 60 * 60 * 24;
    /**
     * Tick count at which polling gives up. Ticks are numbered from 1, so ticks 1 to 5 query and
     * tick 6 reports failure about five seconds after the start.
     */
    private static final int STOP_INQUIRE_TIME = 6;

    @Override
    public void init(Context context) {

    }

    /**
     * Shared across calls. The polling subscriber stops itself through its own local reference.
     */
    Disposable disposable = null;

    /**
     * When callback is null nothing is queried, and the method returns whatever the disposable
     * field already holds, possibly null.
     */
    @Override
    public Disposable getRecentSleepReportList(Context context, boolean waitForData, ResultCallback<List<SleepReport>> callback) {
        if (callback != null) {
            List<SleepReport> sleepReportList = getSleepReports();
            if (ListUtils.isEmpty(sleepReportList) && waitForData) {
                // 每秒重新查询一次，直到查到数据或超过次数
                final Disposable[] pollDisposable = new Disposable[1];
                // interval(0, 1s) emits 0, 1, 2... immediately and then every second, and map
                // shifts them to 1, 2, 3.... observeOn puts the subscriber, including each Realm
                // query, on the Android main thread.
                pollDisposable[0] = Observable.interval(0, 1, TimeUnit.SECONDS)
                        .map(aLong -> aLong + 1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {
                            // On the sixth tick the callback gets false and null; ticks 1 to 5
                            // that find nothing make no callback call.
                            if (aLong >= STOP_INQUIRE_TIME) {
                                if(pollDisposable[0]!=null){
                                    pollDisposable[0].dispose();
                                }
                                callback.onResult(false, null);
                            } else {
                                List<SleepReport> sleepReportList1 = getSleepReports();
                                if (ListUtils.isNotEmpty(sleepReportList1)) {
                                    if(pollDisposable[0]!=null){
                                        pollDisposable[0].dispose();
                                    }
                                    callback.onResult(true, sleepReportList1);
                                }
                            }
                        });
                disposable = pollDisposable[0];
            } else {
                // Also taken when waitForData is false, so an empty list is delivered with true.
                // The emitted flag is always true; if the first onResult throws, the callback is
                // called again with false and null.
                disposable = CommonUtils.<Object[]>warpRxsub(emitter -> emitter.onNext(new Object[]{sleepReportList,true}), objects -> {
                            if((boolean)objects[1]){
                                try {
                                    callback.onResult(true, (List<SleepReport>) objects[0]);
                                }catch (Exception e){
                                    callback.onResult(false, null);
                                }
                            }else {
                                callback.onResult(false, null);
                            }
                        }
                );
            }
        }
        return disposable;
    }

    /**
     * Items are built from each record's JSON string rather than returned as Realm objects, and
     * the Realm instance is closed on both return paths. Output order follows the records by
     * startTime, newest first, then each record's JSON order.
     */
    private List<SleepReport> getSleepReports() {
        long currentDayEndTime = getCurrentDayEndTime();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<SleepRecordRealm> sleepRecordRealms = realm
                .where(SleepRecordRealm.class)
                .equalTo("userId", UserInfoRepository.instance().getUserId())
                .between("endTime", currentDayEndTime - ONE_DAY_MILLIS_TIME * 7, currentDayEndTime)
                .findAllSorted("startTime", Sort.DESCENDING);
        List<SleepReport> sleepReportList = new ArrayList<>();
        if (ListUtils.isEmpty(sleepRecordRealms)) {
            realm.close();
            return sleepReportList;
        }
        for (SleepRecordRealm sleepRecordRealm : sleepRecordRealms) {
            // Each kept item is stamped with its record's endTime as its day time.
            long dayTime = sleepRecordRealm.getEndTime();
            String voiceItemsJSON = sleepRecordRealm.getVoiceItemsJSON();
            try {
                List<SleepReport> soundRecordEntityList = JsonConvert.parseJsonArray(voiceItemsJSON, SleepReport.class);
                for (SleepReport soundRecordEntity : soundRecordEntityList) {
                    // Items whose voice file no longer exists are dropped.
                    if (SDUtils.pathIsExist(soundRecordEntity.getVoicePath())) {
                        soundRecordEntity.setDayTime(dayTime);
                        sleepReportList.add(soundRecordEntity);
                    }
                }
            } catch (Exception e) {
                try {
                    List<SleepReport> soundRecordEntityList = JsonConvert.parseJsonArray(StringUtils.regularJsonStr(voiceItemsJSON), SleepReport.class);
                    for (SleepReport soundRecordEntity : soundRecordEntityList) {
                        if (SDUtils.pathIsExist(soundRecordEntity.getVoicePath())) {
                            soundRecordEntity.setDayTime(dayTime);
                            sleepReportList.add(soundRecordEntity);
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }
        realm.close();
        return sleepReportList;
    }

    /**
     * Uses the device's default time zone. MILLISECOND is not reset, so the result is 23:59:59
     * today plus the current millisecond value, e.g. 23:59:59.412 when called at 09:15:02.412.
     */
    private long getCurrentDayEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return calendar.getTime().getTime();
    }
}
