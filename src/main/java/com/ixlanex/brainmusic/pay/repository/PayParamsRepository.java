/*
 * Stores and updates pay-parameter records for a user through the shared database's PayParamsDao,
 * and runs every operation as an RxJava source that is handed to CommonUtils.warpRxsub together
 * with an observer. Each public method puts its DAO work in an ObservableOnSubscribe and emits one
 * value. The observer's onNext and onError become a single ResultCallback.onResult call, with true
 * as the first argument on success and false on error. The four status setters differ only in the
 * integer code they pass to one private read-modify-write helper. No method returns a value, so
 * results arrive only through the callback, and a null callback is skipped.
 */
package com.ixlanex.brainmusic.pay.repository;

import com.fenroren.commonlib.bean.db.PayParamsModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.ResultCallback;
import com.fenroren.commonlib.service.dao.PayParamsDao;
import com.fenroren.commonlib.utils.CommonUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PayParamsRepository {

    /**
     * The DAO is taken once from the database singleton in the constructor and shared by all
     * operations.
     */
    private final PayParamsDao mDao;

    public PayParamsRepository() {
        mDao = CoDataBase.getInstance().payParamsDao();
    }

    /**
     * The user id is set on the caller's model before the async work starts, so the model is
     * changed even if the insert later fails. On success the callback receives the new row id.
     */
    public void insertPayParamsRecord(long userId, PayParamsModel payParamsModel, ResultCallback<Long> resultCallback) {
        payParamsModel.setUserId(userId);
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Long>() {
                                  @Override
                                  public void subscribe(ObservableEmitter<Long> emitter) throws Throwable {
                                      //插入数据
                                      payParamsModel.setCreateTime(System.currentTimeMillis());
                                      // Both timestamps come from separate currentTimeMillis
                                      // calls, so on a new record they can differ slightly.
                                      payParamsModel.setUpdateTime(System.currentTimeMillis());
                                      long id = mDao.insert(payParamsModel);
                                      // The generated id is written back into the same model
                                      // instance, so the caller's object carries its database id
                                      // for later id-based updates or deletes.
                                      payParamsModel.setId(id);
                                      emitter.onNext(id);
                                  }
                              },
                new ObserverAdapter<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        super.onNext(aLong);
                        if (resultCallback != null) {
                            resultCallback.onResult(true, aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (resultCallback != null) {
                            // On failure the callback gets null instead of an id, so callers must
                            // check the boolean before unboxing the Long.
                            resultCallback.onResult(false, null);
                        }
                    }
                });

    }

    /**
     * Deletes by database id. The row is looked up first so the DAO delete receives a full entity.
     */
    public void deletePayParamsRecord(long id, ResultCallback<Boolean> resultCallback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
                                  @Override
                                  public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                                      PayParamsModel payParamsModel = mDao.queryByDbId(id);
                                      // A missing id is reported through onError, so it reaches
                                      // the callback as (false, false) and is not thrown to the
                                      // caller.
                                      if (payParamsModel == null) {
                                          emitter.onError(new RuntimeException("记录不存在"));
                                          return;
                                      }
                                      mDao.delete(payParamsModel);
                                      emitter.onNext(true);
                                      emitter.onComplete();

                                  }
                              },
                new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (resultCallback != null) {
                            resultCallback.onResult(true, aBoolean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (resultCallback != null) {
                            resultCallback.onResult(false, false);
                        }
                    }
                });

    }

    /**
     * Removes all given models in one DAO call, after copying the list into an array of exactly
     * the list's size.
     */
    public void batchDeletePayParamsRecord(List<PayParamsModel> payParamsModels, ResultCallback<Boolean> resultCallback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
                                  @Override
                                  public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                                      mDao.batchDelete(payParamsModels.toArray(new PayParamsModel[payParamsModels.size()]));
                                      emitter.onNext(true);
                                  }
                              },
                new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (resultCallback != null) {
                            resultCallback.onResult(true, aBoolean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (resultCallback != null) {
                            resultCallback.onResult(false, false);
                        }
                    }
                });
    }

    /**
     * Returns, through the callback, the list that the DAO query of the same name gives for this
     * user id.
     */
    public void queryRechargeSuccessButNotConversionStatusList(long userId, ResultCallback<List<PayParamsModel>> resultCallback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<List<PayParamsModel>>() {
                                  @Override
                                  public void subscribe(ObservableEmitter<List<PayParamsModel>> emitter) throws Throwable {
                                      List<PayParamsModel> payParamsModels = mDao.queryRechargeSuccessButNotConversionStatusList(userId);
                                      // A null DAO result is replaced by an empty list, so on
                                      // success the callback never receives null.
                                      emitter.onNext(payParamsModels == null ? new ArrayList<PayParamsModel>() : payParamsModels);
                                  }
                              },
                new ObserverAdapter<List<PayParamsModel>>() {
                    @Override
                    public void onNext(List<PayParamsModel> payParamsModels) {
                        super.onNext(payParamsModels);
                        if (resultCallback != null) {
                            resultCallback.onResult(true, payParamsModels);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (resultCallback != null) {
                            // Errors also produce an empty list. Callers therefore get a non-null
                            // list in both cases and can tell the cases apart only by the boolean.
                            resultCallback.onResult(false, new ArrayList<PayParamsModel>());
                        }
                    }
                });
    }

    /**
     * Sets status code 1 on the record with this database id. The shared helper below does the
     * lookup and failure handling.
     */
    public void updatePayParamsRecordRechargeSuccessStatus(long id, ResultCallback<Boolean> resultCallback) {
        updatePayParamsRecordStatus(id, 1, resultCallback);
    }

    public void updatePayParamsRecordRechargeCancelOrFailStatus(long id, ResultCallback<Boolean> resultCallback) {
        // Same path as above, with status code 2.
        updatePayParamsRecordStatus(id, 2, resultCallback);
    }

    public void updatePayParamsRecordConversionSuccessStatus(long id, ResultCallback<Boolean> resultCallback) {
        // Same path, with status code 3.
        updatePayParamsRecordStatus(id, 3, resultCallback);
    }

    public void updatePayParamsRecordConversionFailStatus(long id, ResultCallback<Boolean> resultCallback) {
        // Same path, with status code 4.
        updatePayParamsRecordStatus(id, 4, resultCallback);
    }


    /**
     * Read-modify-write: loads the row by id, sets the given status and a fresh update time, then
     * writes the whole entity back. For example, id 7 with status 3 loads row 7, sets status 3 and
     * a new updateTime, and the callback gets (true, true). An unknown id gives (false, false).
     */
    private void updatePayParamsRecordStatus(long id, int status, ResultCallback<Boolean> resultCallback) {
        CommonUtils.warpRxsub(new ObservableOnSubscribe<Boolean>() {
                                  @Override
                                  public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
                                      PayParamsModel payParamsModel = mDao.queryByDbId(id);
                                      if (payParamsModel == null) {
                                          emitter.onError(new RuntimeException("记录不存在"));
                                          return;
                                      }
                                      payParamsModel.setStatus(status);
                                      payParamsModel.setUpdateTime(System.currentTimeMillis());
                                      mDao.update(payParamsModel);
                                      emitter.onNext(true);
                                  }
                              },
                new ObserverAdapter<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (resultCallback != null) {
                            resultCallback.onResult(true, aBoolean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (resultCallback != null) {
                            resultCallback.onResult(false, false);
                        }
                    }
                });
    }

    /**
     * A no-op Observer, so each call site overrides only onNext and onError. The super calls in
     * those overrides do nothing, and onSubscribe ignores the Disposable.
     */
    private static class ObserverAdapter<T> implements Observer<T> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(T value) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }
}
