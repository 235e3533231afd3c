package com.priteza.fenroren.library.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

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
                .delay(delay, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        handler(integer);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(getClass().getSimpleName(), "handler(" + what + ") failed", throwable);
                    }
                });
    }

    /**
     * Fades the view out over time ms and leaves it INVISIBLE (keeping its layout space); a view
     * that is not visible is left alone.
     */
    public void invisibleView(final View view, int time) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(time);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(alphaAnimation);
    }
}
