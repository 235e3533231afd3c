/*
 * Persists alarm rows through AlarmInfoDao and keeps the details of the one scheduled system alarm
 * as JSON in the cache-directory file alarm_info. Each database method wraps its DAO work in an
 * ObservableOnSubscribe and passes it to CommonUtils.warpRxsubBool or warpRxsub. The methods that
 * return results emit an Object[] of {status, list}, and a Consumer unpacks it into
 * Listener.result. getInstance shares one instance, so the context and DAO captured by the first
 * call serve every later caller.
 */
package com.ixlanex.alarmlib;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.fenroren.commonlib.bean.db.AlarmInfoModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.dao.AlarmInfoDao;
import com.fenroren.commonlib.utils.CommonUtils;
import com.ixlanex.alarmlib.bean.AlarmBean;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.List;

public class AlarmRepository {

    private Context mCtx;
    private AlarmInfoDao mDao;
    private static AlarmRepository sInstance;

    private AlarmRepository(Context context) {
        this.mCtx = context;
        mDao = CoDataBase.getInstance().alarmInfoDao();
    }

    /**
     * Double-checked locking. The unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each building one.
     * Only the first call's context is kept.
     */
    public static AlarmRepository getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AlarmRepository.class) {
                if (sInstance == null) {
                    sInstance = new AlarmRepository(context);
                }
            }
        }
        return sInstance;
    }

    private static final String ALARM_INFO_FILEPATH = "alarm_info";

    /**
     * A null bean is ignored and the file is left as it is. Otherwise the file content is replaced
     * with the bean's JSON, because the append flag is false.
     */
    public void saveAlarmInfo(AlarmBean info) {
        if (info != null)
            FileUitls.writeFileFromString(new File(mCtx.getCacheDir(), ALARM_INFO_FILEPATH), JSON.toJSONString(info), false);
    }

    /**
     * Returns null when the read content is empty, as it is after clearAlarmInfo. Callers treat
     * null as no scheduled alarm.
     */
    public AlarmBean getAlarmInfo() {
        String content = FileUitls.readFile2String(new File(mCtx.getCacheDir(), ALARM_INFO_FILEPATH));
        if (CommonUtils.isNotEmpty(content))
            return JSON.parseObject(content, AlarmBean.class);
        else
            return null;
    }

    /**
     * Empties the file instead of deleting it, so getAlarmInfo then reads empty content and
     * returns null.
     */
    public void clearAlarmInfo() {
        FileUitls.writeFileFromString(new File(mCtx.getCacheDir(), ALARM_INFO_FILEPATH), "", false);
    }

    /**
     * The emitter is never signalled, so nothing is reported back after the insert.
     */
    public void insertAsyn(AlarmInfoModel alarmInfoModel) {
        CommonUtils.warpRxsubBool(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                mDao.insert(alarmInfoModel);
            }
        });
    }

    /**
     * All updates run before any delete in a single subscribe body, so a model that appears in
     * both lists is updated and then deleted. Neither list may be null.
     */
    public void updateAndDeleteList(List<AlarmInfoModel> updateList, final List<AlarmInfoModel> deleteList) {
        CommonUtils.warpRxsubBool(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                for (AlarmInfoModel model : updateList) {
                    mDao.update(model);
                }
                for (AlarmInfoModel model : deleteList) {
                    mDao.delete(model);
                }
            }
        });
    }

    public void deleteList(final List<AlarmInfoModel> deleteList) {
        CommonUtils.warpRxsubBool(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                for (AlarmInfoModel model : deleteList) {
                    mDao.delete(model);
                }
            }
        });
    }

    /**
     * Status 0 means at least one row matching tag and id was deleted, and the listener gets the
     * full remaining list. Status 1 means nothing matched, and the list is null.
     */
    public void deleteAndAll(String tag, long id, Listener listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Object[]>() {
            @Override
            public void subscribe(ObservableEmitter<Object[]> emitter) throws Throwable {
                if (mDao.deleteByTagAndId(tag, id) > 0) {
                    emitter.onNext(new Object[]{0, mDao.queryAll()});
                } else {
                    emitter.onNext(new Object[]{1, null});
                }

            }
        }, new Consumer<Object[]>() {
            @Override
            public void accept(Object[] o) throws Throwable {
                listener.result((Integer) o[0], o[1] != null ? (List<AlarmInfoModel>) o[1] : null);
            }
        });
    }

    /**
     * Looks up an existing row by tag and nid. With no match, the incoming model is inserted as it
     * is (status 0). Otherwise the stored row keeps its identity, takes the new trigger time,
     * associated id, weekday mask, hour, minute, handler and status, and is updated (status 1). In
     * both cases the listener gets the full list queried after the write.
     */
    public void insertOrUpdateAndAll(AlarmInfoModel alarmInfoModel, Listener listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Object[]>() {
            @Override
            public void subscribe(ObservableEmitter<Object[]> emitter) throws Throwable {
                AlarmInfoModel model = mDao.queryByTagAndID(alarmInfoModel.getTag(), alarmInfoModel.getNid());
                if (model == null) {
                    mDao.insert(alarmInfoModel);
                    emitter.onNext(new Object[]{0, mDao.queryAll()});    // 插入成功
                } else {
                    model.setTaggier_time(alarmInfoModel.getTaggier_time());
                    model.setAlarmAssociatedId(alarmInfoModel.getAlarmAssociatedId());
                    model.setDay_of_week(alarmInfoModel.getDay_of_week());
                    model.setHour(alarmInfoModel.getHour());
                    model.setMinute(alarmInfoModel.getMinute());
                    model.setHanlder(alarmInfoModel.getHanlder());
                    model.setStatus(alarmInfoModel.getStatus());
                    mDao.update(model);
                    emitter.onNext(new Object[]{1, mDao.queryAll()});   // 更新成功
                }
            }
        }, new Consumer<Object[]>() {
            @Override
            public void accept(Object[] o) throws Throwable {
                listener.result((Integer) o[0], o[1] != null ? (List<AlarmInfoModel>) o[1] : null);
            }
        });
    }

    /**
     * Always reports status 0; the list is null only if queryAll yields null.
     */
    public void getAll(Listener listener) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Object[]>() {
            @Override
            public void subscribe(ObservableEmitter<Object[]> emitter) throws Throwable {
                emitter.onNext(new Object[]{0, mDao.queryAll()});
            }
        }, new Consumer<Object[]>() {
            @Override
            public void accept(Object[] o) throws Throwable {
                listener.result(0, o[1] != null ? (List<AlarmInfoModel>) o[1] : null);
            }
        });
    }

    /**
     * Callback for the methods that return results; what status means depends on the method, and
     * models may be null.
     */
    public interface Listener {
        void result(int status, List<AlarmInfoModel> models);
    }
}
