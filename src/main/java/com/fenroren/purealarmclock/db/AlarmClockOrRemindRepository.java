/*
 * Runs each create, read, update and delete on alarm or reminder records as a one-shot RxJava job
 * and reports the outcome through a ResultCallback instead of returning it. Every public method
 * builds an ObservableOnSubscribe that makes one call on the shared DAO and emits a single value,
 * plus an Observer that maps onNext to a success callback and onError to a failure callback. Both
 * are handed to CommonUtils.warpRxsub, so callers get their answer only through the callback. All
 * instances share one DAO taken from the CoDataBase singleton, and getInstance lazily creates one
 * shared repository.
 */
package com.fenroren.purealarmclock.db;

import com.fenroren.commonlib.bean.db.AlarmClockOrRemindModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.dao.AlarmClockOrRemindDao;
import com.fenroren.commonlib.type.AlarmClockOrRemindEnum;
import com.fenroren.commonlib.utils.CommonUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AlarmClockOrRemindRepository {
    /**
     * Volatile is required for the double-checked locking in getInstance: without it another
     * thread could see a non-null reference before the constructor's write of mDao is visible.
     */
    private volatile static AlarmClockOrRemindRepository INSTANCE;

    private final AlarmClockOrRemindDao mDao;
    /**
     * The constructor is public, so instances other than the singleton can exist; each one takes
     * the DAO from the same CoDataBase instance.
     */
    public AlarmClockOrRemindRepository() {

        mDao = CoDataBase.getInstance().alarmClockOrRemindDao();
    }

    /**
     * The first null check skips the lock once the instance exists; the second check, inside the
     * lock, stops two threads that both passed the first check from each building an instance.
     */
    public static AlarmClockOrRemindRepository getInstance() {
        if (INSTANCE == null) {
            synchronized (AlarmClockOrRemindRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AlarmClockOrRemindRepository();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Success is reported only as the flag true with a null payload; the new row id is not passed
     * to the callback but written onto the model the caller passed in.
     */
    public void insert(final AlarmClockOrRemindModel model, final ResultCallback<Void> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                // Both timestamps come from separate clock reads, so createTime and updateTime can
                // differ by a millisecond on the same new record.
                model.setCreateTime(System.currentTimeMillis());
                model.setUpdateTime(System.currentTimeMillis());

                long id = mDao.insert(model);
                // The caller's own model object is changed here, so after a success callback the
                // object the caller holds carries its database id.
                model.setId(id);

                // Only one value is emitted and onComplete is never called; the observer does all
                // its work in onNext and leaves onComplete empty.
                emitter.onNext(true);
            }
        }, new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean result) {
                // A null callback makes the call fire-and-forget: the write still runs, and nobody
                // learns the result.
                if (callback != null) {
                    callback.onResult(true, null);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The Throwable is dropped, so a caller sees only false and cannot tell what went
                // wrong.
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only updateTime is refreshed; createTime keeps whatever value the passed model already
     * holds, and that value goes to the DAO as is.
     */
    public void update(final AlarmClockOrRemindModel model, final ResultCallback<Void> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                model.setUpdateTime(System.currentTimeMillis());
                mDao.update(model);

                emitter.onNext(true);
            }
        }, new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean result) {
                if (callback != null) {
                    callback.onResult(true, null);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * No timestamps are touched; the model goes to the DAO exactly as passed.
     */
    public void delete(final AlarmClockOrRemindModel model, final ResultCallback<Void> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                mDao.delete(model);

                emitter.onNext(true);
            }
        }, new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean result) {
                if (callback != null) {
                    callback.onResult(true, null);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Unlike insert, this sets no createTime, updateTime or id on the models; they are written
     * with whatever those fields already hold.
     */
    public void batchInsert(final List<AlarmClockOrRemindModel> models, final ResultCallback<Void> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                // The array is sized to the list, so toArray fills it in place instead of
                // allocating another; a null list throws NullPointerException right here, before
                // the DAO is reached.
                mDao.batchInsert(models.toArray(new AlarmClockOrRemindModel[models.size()]));

                emitter.onNext(true);
            }
        }, new Observer<Boolean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull Boolean result) {
                if (callback != null) {
                    // The emitted value is passed through, but subscribe only ever emits true, so
                    // this reports the same as the other write methods.
                    callback.onResult(result, null);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A missing row is treated as a failure: the callback receives false and null, the same result
     * as a database error, so callers cannot tell the two apart.
     */
    public void queryByDbId(final long dbId, final ResultCallback<AlarmClockOrRemindModel> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<AlarmClockOrRemindModel>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<AlarmClockOrRemindModel> emitter) throws Throwable {
                AlarmClockOrRemindModel model = mDao.queryByDbId(dbId);

                if (model == null) {
                    // The message on this exception never reaches the caller, because onError
                    // discards the Throwable.
                    emitter.onError(new RuntimeException("查询失败，数据不存在"));
                } else {
                    emitter.onNext(model);
                }
            }
        }, new Observer<AlarmClockOrRemindModel>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull AlarmClockOrRemindModel model) {
                if (callback != null) {
                    callback.onResult(true, model);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The enum is turned into its raw value with getType() before the DAO call, so a null type
     * throws NullPointerException inside subscribe.
     */
    public void queryOneByType(final AlarmClockOrRemindEnum type,
                               final ResultCallback<AlarmClockOrRemindModel> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<AlarmClockOrRemindModel>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<AlarmClockOrRemindModel> emitter) throws Throwable {
                AlarmClockOrRemindModel model = mDao.queryOneByType(type.getType());

                // As in queryByDbId, no match becomes an error, so the callback gets false and
                // null instead of success with an empty result.
                if (model == null) {
                    emitter.onError(new RuntimeException("查询失败，数据不存在"));
                } else {
                    emitter.onNext(model);
                }
            }
        }, new Observer<AlarmClockOrRemindModel>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull AlarmClockOrRemindModel model) {
                if (callback != null) {
                    callback.onResult(true, model);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A null list from the DAO is replaced with an empty ArrayList, so on success the callback
     * receives a non-null list that may be empty.
     */
    public void queryListByType(final AlarmClockOrRemindEnum type,
                                final ResultCallback<List<AlarmClockOrRemindModel>> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<List<AlarmClockOrRemindModel>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AlarmClockOrRemindModel>> emitter) throws Throwable {
                List<AlarmClockOrRemindModel> list = mDao.queryListByType(type.getType());

                emitter.onNext(list == null ? new ArrayList<>() : list);
            }
        }, new Observer<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<AlarmClockOrRemindModel> list) {
                if (callback != null) {
                    callback.onResult(true, list);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    // Failure also hands over an empty list rather than null, so callers of this
                    // method can iterate the result without checking the flag first.
                    callback.onResult(false, new ArrayList<>());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same pattern as queryListByType, without a filter: a non-null list on success and an empty
     * list on failure.
     */
    public void queryAll(final ResultCallback<List<AlarmClockOrRemindModel>> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<List<AlarmClockOrRemindModel>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AlarmClockOrRemindModel>> emitter) throws Throwable {
                List<AlarmClockOrRemindModel> list = mDao.queryAll();

                emitter.onNext(list == null ? new ArrayList<>() : list);
            }
        }, new Observer<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<AlarmClockOrRemindModel> list) {
                if (callback != null) {
                    callback.onResult(true, list);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResult(false, new ArrayList<>());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Only the DAO query differs from queryAll; the null-to-empty swap and the empty list on
     * failure are the same.
     */
    public void queryAllOpen(final ResultCallback<List<AlarmClockOrRemindModel>> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<List<AlarmClockOrRemindModel>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AlarmClockOrRemindModel>> emitter) throws Throwable {
                List<AlarmClockOrRemindModel> list = mDao.queryAllOpen();

                emitter.onNext(list == null ? new ArrayList<>() : list);
            }
        }, new Observer<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<AlarmClockOrRemindModel> list) {
                if (callback != null) {
                    callback.onResult(true, list);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResult(false, new ArrayList<>());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Takes the raw int type instead of the enum that queryListByType and queryOneByType take, so
     * the caller must pass the same value getType() would produce.
     */
    public void queryAllOpenByType(final int type,
                                   final ResultCallback<List<AlarmClockOrRemindModel>> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<List<AlarmClockOrRemindModel>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AlarmClockOrRemindModel>> emitter) throws Throwable {
                List<AlarmClockOrRemindModel> list = mDao.queryAllOpenByType(type);

                emitter.onNext(list == null ? new ArrayList<>() : list);
            }
        }, new Observer<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<AlarmClockOrRemindModel> list) {
                if (callback != null) {
                    callback.onResult(true, list);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResult(false, new ArrayList<>());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Identical in shape to queryAllOpenByType; the only difference is which DAO method runs,
     * queryOpenByType rather than queryAllOpenByType.
     */
    public void queryOpenByType(final int type,
                                final ResultCallback<List<AlarmClockOrRemindModel>> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<List<AlarmClockOrRemindModel>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AlarmClockOrRemindModel>> emitter) throws Throwable {
                List<AlarmClockOrRemindModel> list = mDao.queryOpenByType(type);

                emitter.onNext(list == null ? new ArrayList<>() : list);
            }
        }, new Observer<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<AlarmClockOrRemindModel> list) {
                if (callback != null) {
                    callback.onResult(true, list);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    callback.onResult(false, new ArrayList<>());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Hour and minute go to the DAO unchanged; no range check is done here, so out-of-range values
     * simply reach the query.
     */
    public void queryByTime(final int hour,
                            final int minute,
                            final ResultCallback<List<AlarmClockOrRemindModel>> callback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<List<AlarmClockOrRemindModel>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AlarmClockOrRemindModel>> emitter) throws Throwable {
                List<AlarmClockOrRemindModel> list = mDao.queryByTime(hour, minute);

                // On success the list is never null, for the same null-to-empty swap used by the
                // other list queries.
                emitter.onNext(list == null ? new ArrayList<>() : list);
            }
        }, new Observer<List<AlarmClockOrRemindModel>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<AlarmClockOrRemindModel> list) {
                if (callback != null) {
                    callback.onResult(true, list);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (callback != null) {
                    // Unlike the other list queries, a failure here passes null instead of an
                    // empty list, so callers must check the flag or test for null before using the
                    // list.
                    callback.onResult(false, null);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
