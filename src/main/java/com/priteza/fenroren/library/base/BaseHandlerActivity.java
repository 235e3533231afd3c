package com.priteza.fenroren.library.base;

import android.os.Bundle;

import com.trello.rxlifecycle.ActivityEvent;

import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A BaseActivity with its own Realm instance (open from onCreate to onDestroy) and a message
 * path: handle(what, delay) delivers what to handler on the main thread after delay ms, unless the
 * activity is destroyed first.
 */
public abstract class BaseHandlerActivity extends BaseActivity {

    protected Realm realm;

    protected abstract void handler(int what);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onDestroy() {
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    public void handle(int what) {
        handle(what, 0);
    }

    public void handle(final int what, int delay) {
        Observable.just(what)
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .delay(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        handler(integer);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }
}
