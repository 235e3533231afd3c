/*
 * Wraps a Retrofit Call as an RxJava Observable of Response and adds a callback API with an
 * optional database cache. Each subscription clones the call and enqueues it, and CallCallback
 * relays the result or error and cancels the call on dispose. call() maps each response to a
 * WrapResponse and, when a cache key is set, stores the body as JSON under that key. With a key it
 * emits the stored copy first and the network result after it. cache() and asyncCallBack() set
 * fields that call() reads, so they must be called before it.
 */
package com.fenroren.commonlib.service.adapter;

import com.fenroren.commonlib.base.CoLifeCycle;
import com.fenroren.commonlib.bean.db.ApiCacheModel;
import com.fenroren.commonlib.db.CoDataBase;
import com.fenroren.commonlib.service.CoApiError;
import com.fenroren.commonlib.service.CoCall;
import com.fenroren.commonlib.service.CoCallBack;
import com.fenroren.commonlib.utils.CommonUtils;
import com.fenroren.commonlib.utils.JsonUtils;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CallObservable<T> extends Observable<Response<T>> implements CoCall<T> {

  // 仅用于缓存功能
  private String mCacheKey;
  /**
   * When true, callbacks run on the computation scheduler; when false, they run on the Android
   * main thread.
   */
  private boolean mIsAsyncCallBack;

  /**
   * Never enqueued or executed directly: subscribeActual and syncCall each work on a clone of it,
   * so it can be reused.
   */
  private final Call<T> originalCall;
  /**
   * Type that Gson uses to rebuild the cached JSON body in getCacheData.
   */
  private final Type responseType;

  CallObservable(Call<T> originalCall, Type responseType) {
    this.originalCall = originalCall;
    this.responseType = responseType;
  }

  @Override
  protected void subscribeActual(Observer<? super Response<T>> observer) {
    // Since Call is a one-shot type, clone it for each new observer.
    Call<T> call = originalCall.clone();
    CallCallback<T> callback = new CallCallback<>(call, observer);
    // onSubscribe runs before enqueue, so an observer that disposes at once stops the request
    // before it is sent.
    observer.onSubscribe(callback);
    if (!callback.isDisposed()) {
      call.enqueue(callback);
    }
  }

  @Override
  public void call(CoCallBack<T> callBack) {
    call(null, callBack);
  }

  @Override
  public void call(CoLifeCycle lifecycleOwner, CoCallBack<T> callBack) {
    // Runs on an io thread because of the subscribeOn below, which keeps the database read and
    // write off the main thread. With a key set, the body is serialized and either inserted as a
    // new row or written over the existing row for that key. Each key therefore keeps one latest
    // copy with its timestamp.
    Observable<WrapResponse> requestObservable = this.map(new Function<Response<T>, WrapResponse>() {
      @Override
      public WrapResponse apply(Response<T> xResponse) throws Throwable {
        // 保存到数据库
        if (CommonUtils.isNotEmpty(mCacheKey)) {
          ApiCacheModel apiCacheModel = CoDataBase.getInstance().apiCacheDao().findByKey(mCacheKey);
          if (apiCacheModel == null) {
            CoDataBase.getInstance().apiCacheDao().insert(
                    new ApiCacheModel(mCacheKey,
                            JsonUtils.toJsonStr(xResponse.body()),
                            System.currentTimeMillis()));
          } else {
            apiCacheModel.cacheContent = JsonUtils.toJsonStr(xResponse.body());
            apiCacheModel.cacheTime = System.currentTimeMillis();
            CoDataBase.getInstance().apiCacheDao().update(apiCacheModel);
          }
        }
        WrapResponse wrapResponse = new WrapResponse();
        wrapResponse.data = xResponse.body();
        return wrapResponse;
      }
    });
    Observable<WrapResponse> observable;
    if (CommonUtils.isNotEmpty(mCacheKey)) {
      // concatArray subscribes to the network request only after the cache source completes, so
      // onCache comes before onSuccess. When no row is stored, the cache item still goes out, with
      // data set to null.
      observable = Observable.concatArray(getCacheData(mCacheKey).subscribeOn(Schedulers.io()),
              requestObservable.subscribeOn(Schedulers.io()));
    } else {
      observable = requestObservable;
    }
    // The true argument holds back errors until earlier items are delivered, so a cached item
    // still reaches onCache when the network request then fails.
    observable.subscribeOn(Schedulers.io())
            .observeOn(mIsAsyncCallBack ? Schedulers.computation() : AndroidSchedulers.mainThread(), true)
            .subscribe(new Observer<WrapResponse>() {
              @Override
              public void onSubscribe(Disposable disposable) {
                // 生命周期管理
                if (lifecycleOwner != null) {
                  // Hands the disposable to the lifecycle owner. The single-argument call() passes
                  // a null owner, so nothing is registered.
                  lifecycleOwner.dispoasble(disposable);
                }
                callBack.onStart();
              }

              @Override
              public void onNext(WrapResponse response) {
                if (response == null) {
                  callBack.onError(new CoApiError(-1, "网络开小差,请重试"));
                } else if (response.isCache) {
                  callBack.onCache(response.data);
                } else {
                  callBack.onSuccess(response.data);
                }
              }

              @Override
              public void onError(Throwable e) {
                // A CoApiError, such as one from the response converter or from CallCallback for
                // an error body, keeps its code and message; any other failure becomes code -1
                // with the generic message. The Observer's onComplete is not called after onError,
                // so callBack.onComplete runs once on either path.
                if (e instanceof CoApiError) {
                  callBack.onError((CoApiError) e);
                } else {
                  callBack.onError(new CoApiError(-1, "网络开小差,请重试"));
                }
                callBack.onComplete();
              }

              @Override
              public void onComplete() {
                callBack.onComplete();
              }
            });
  }

  @Override
  public CoCall<T> cache(String key) {
    this.mCacheKey = key;
    return this;
  }

  @Override
  public Response<T> syncCall() throws java.io.IOException {
    // Blocks the calling thread, and no cache is read or written on this path.
    return originalCall.clone().execute();
  }

  @Override
  public CoCall<T> asyncCallBack(boolean asyncCallBack) {
    this.mIsAsyncCallBack = asyncCallBack;
    return this;
  }

  /**
   * Reads the row synchronously on subscribe. A database or Gson failure goes to onError, which
   * ends the concat before the network request starts.
   */
  private Observable<WrapResponse> getCacheData(String key) {
    return Observable.create(new ObservableOnSubscribe<WrapResponse>() {
      @Override
      public void subscribe(ObservableEmitter<WrapResponse> emitter) throws Throwable {
        try {
          WrapResponse response = new WrapResponse();
          response.isCache = true;
          ApiCacheModel apiCacheModel = CoDataBase.getInstance().apiCacheDao().findByKey(key);
          if (apiCacheModel != null) {
            String cacheContent = apiCacheModel.cacheContent;
            response.data = new Gson().fromJson(cacheContent, responseType);
          }
          emitter.onNext(response);
          emitter.onComplete();
        } catch (Exception e) {
          emitter.onError(e);
        }
      }
    });
  }

  /**
   * Inner class so that data can use T; isCache tells onNext whether to call onCache or onSuccess.
   */
  private class WrapResponse {
    T data;
    boolean isCache;
  }

  /**
   * Bridges Retrofit's Callback to a single Observer and also serves as its Disposable; dispose
   * cancels the underlying call.
   */
  private static final class CallCallback<T> implements Disposable, Callback<T> {
    private final Call<?> call;
    private final Observer<? super Response<T>> observer;
    private volatile boolean disposed;

    /**
     * Set just before onComplete, so a throw from onComplete goes to RxJavaPlugins instead of a
     * second terminal onError.
     */
    boolean terminated = false;

    CallCallback(Call<?> call, Observer<? super Response<T>> observer) {
      this.call = call;
      this.observer = observer;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
      if (disposed) return;
      try {
        // Retrofit sets errorBody for non-2xx responses, and such a response becomes a CoApiError
        // with the HTTP code. For example, a 500 reaches the observer as CoApiError(500, ...).
        if (response.errorBody() != null) {
          throw new CoApiError(response.code(), "网络开小差,请重试");
        }
        observer.onNext(response);
        if (!disposed) {
          terminated = true;
          observer.onComplete();
        }
      } catch (Throwable t) {
        Exceptions.throwIfFatal(t);
        if (terminated) {
          RxJavaPlugins.onError(t);
        } else if (!disposed) {
          try {
            observer.onError(t);
          } catch (Throwable inner) {
            Exceptions.throwIfFatal(inner);
            RxJavaPlugins.onError(new CompositeException(t, inner));
          }
        }
      }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
      // A cancelled call means the observer disposed, so nothing is signalled. Exceptions thrown
      // by the converter while Retrofit parses the body also arrive here.
      if (call.isCanceled()) return;
      try {
        observer.onError(t);
      } catch (Throwable inner) {
        Exceptions.throwIfFatal(inner);
        RxJavaPlugins.onError(new CompositeException(t, inner));
      }
    }

    @Override
    public void dispose() {
      disposed = true;
      call.cancel();
    }

    @Override
    public boolean isDisposed() {
      return disposed;
    }
  }

}
