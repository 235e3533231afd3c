/*
 * Abstract base activity that holds one Realm for its lifetime, writes JSON data into it inside
 * write transactions, turns integer messages into main-thread calls to a subclass handler, shares
 * a local image file through the Umeng share SDK, and animates FrameLayout margins to slide panels
 * in and out. The Realm opens in onCreate and closes in onDestroy, so the Realm helpers are only
 * usable between those two callbacks. onActivityResult passes results to the share SDK so share
 * callbacks can be delivered.
 */
package com.priteza.fenroren.library.base;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.realm.Realm;
import io.realm.RealmObject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class BaseHandlerFragmentActivity extends BaseFragmentActivity {

    /**
     * Null until onCreate runs and closed in onDestroy; public so subclasses reuse this single
     * instance rather than opening their own.
     */
    public Realm realm = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened after super.onCreate. Each getDefaultInstance call must be paired with a close,
        // which onDestroy does.
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Realm objects read through this instance are no longer usable once it is closed.
        realm.close();
    }

    /**
     * Serializes any object with fastjson and upserts the result. createOrUpdateAllFromJson
     * expects a JSON array, so jsonObject should serialize to one, such as a List. The class needs
     * a primary key, and the call must run on the thread that opened realm.
     */
    public <E extends RealmObject>void createOrUpdateAllFromJsonObj(Class<E> clazz,Object jsonObject){

        realm.beginTransaction();
        try {
            realm.createOrUpdateAllFromJson(clazz, JSON.toJSONString(jsonObject));
            realm.commitTransaction();
        } catch (RuntimeException e) {
            // Rolls back so the realm is not left inside an open write transaction, then rethrows
            // so the caller still sees the failure.
            realm.cancelTransaction();
            throw e;
        }
    }
    /**
     * Same transaction handling as createOrUpdateAllFromJsonObj, but the caller supplies the JSON
     * array text directly.
     */
    public <E extends RealmObject>void createOrUpdateAllFromJsonString(Class<E> clazz,String jsonString){

        realm.beginTransaction();
        try {
            realm.createOrUpdateAllFromJson(clazz, jsonString);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            throw e;
        }
    }



    /**
     * Zero delay; handler still runs later on the main thread, never during this call.
     */
    public void handle(final int msg) {
        handle(msg,0);
    }
    /**
     * Posts msg to handler on the main thread after delayMillis. Even with a delay of 0 the call
     * is asynchronous, so handler never runs inside this call. Nothing is delivered once the
     * activity reaches DESTROY, and errors are logged.
     */
    public void handle(final int msg, final int delayMillis) {
        // Each call builds its own one-item stream, so calls are independent and can arrive out of
        // call order. For example, handle(1, 500) followed by handle(2, 0) delivers 2 before 1.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(msg);
                subscriber.onCompleted();
            }
        })

                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(action1, throwable -> {
                    Log.e(getClass().getSimpleName(), "handler(" + msg + ") failed", throwable);
                });
    }
    /**
     * Shared by every handle call; it only forwards the delivered value to the subclass.
     */
    Action1<Integer> action1 = what -> handler(what);

    /**
     * Implemented by subclasses. It receives the msg values passed to handle and is invoked on the
     * main thread.
     */
    protected abstract void handler(int what) ;

    /**
     * Wraps the file at imagePath as a share image and starts sharing it to the chosen platform.
     * The outcome reaches shareListener, which depends on onActivityResult forwarding below.
     */
    public void showLocalImage(SHARE_MEDIA share_media, String imagePath, UMShareListener shareListener) {
        UMImage image = new UMImage(this, new File(imagePath));
        new ShareAction(this).setPlatform(share_media).withMedia(image).setCallback(shareListener).share();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the share SDK finish when the target platform returns to this activity
        // and invoke the registered UMShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Animates the bottom margin linearly from offset to 0 over 300 ms. For example, offset -400
     * slides a panel hidden 400 px below into place. The view's layout params must be
     * FrameLayout.LayoutParams, otherwise the cast throws ClassCastException.
     */
    public void openPanel(View layout, int offset) {
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();

        PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("degree", offset, 0);

        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);

        mAnimator.addUpdateListener(animation -> {
            // The value is read by the same key given to the PropertyValuesHolder. The key is only
            // a label, not a property of the view.
            int animatorValueScaleX = (Integer) animation.getAnimatedValue("degree");
            // Left, top and right margins are forced to 0 on every frame, discarding any margins
            // set in layout XML.
            layoutParams.setMargins(0, 0, 0, animatorValueScaleX);
            layout.setLayoutParams(layoutParams);
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimator.setTarget(layout);

        mAnimator.start();


    }

    /**
     * Like openPanel, but animates the top margin from offset to 0, for panels that slide in from
     * above.
     */
    public void openPanelTop(View layout, int offset) {
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();

        PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("degree", offset, 0);

        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);

        mAnimator.addUpdateListener(animation -> {
            int animatorValueScaleX = (Integer) animation.getAnimatedValue("degree");
            layoutParams.setMargins(0, animatorValueScaleX, 0, 0);
            layout.setLayoutParams(layoutParams);
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimator.setTarget(layout);

        mAnimator.start();


    }

    /**
     * Reverse of openPanel: the bottom margin goes from 0 to offset over 300 ms. Calling it with
     * the same offset returns the panel to where openPanel started it.
     */
    public void closePanel(View layout, int offset) {
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();

        PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("margin", 0, offset);

        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);

        mAnimator.addUpdateListener(animator -> {
            int animatorValueScaleX = (Integer) animator.getAnimatedValue("margin");
            // Reapplying the params on each frame triggers a new layout pass, which is what moves
            // the view.
            layoutParams.setMargins(0, 0, 0, animatorValueScaleX);
            layout.setLayoutParams(layoutParams);

        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimator.setTarget(layout);

        mAnimator.start();

    }

    /**
     * Reverse of openPanelTop: the top margin goes from 0 to offset, with the other three margins
     * held at 0.
     */
    public void closePanelTop(View layout, int offset) {
        final FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();

        PropertyValuesHolder mPropertyValuesHolderScaleX = PropertyValuesHolder.ofInt("margin", 0, offset);

        ValueAnimator mAnimator = ValueAnimator.ofPropertyValuesHolder(mPropertyValuesHolderScaleX);

        mAnimator.addUpdateListener(animator -> {
            int animatorValueScaleX = (Integer) animator.getAnimatedValue("margin");
            layoutParams.setMargins(0, animatorValueScaleX, 0, 0);
            layout.setLayoutParams(layoutParams);

        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(300);
        mAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mAnimator.setTarget(layout);

        mAnimator.start();

    }

}
