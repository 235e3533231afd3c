/*
 * Base activity that holds a Realm instance for its lifetime, opened in onCreate and closed in
 * onDestroy. The handle methods turn an int into a delayed call of the abstract handler on the
 * main thread, tied to the activity's lifecycle. On each resume it checks whether the alarm,
 * nap-timer or sleep-alert services are running and opens their screens. It also gives subclasses
 * fade helpers for views and Umeng sharing of a local image, with results forwarded to the share
 * SDK.
 */
package com.ixlanex.brainmusic.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.fenroren.sleepmonitor.util.ServiceUtils;
import com.priteza.fenroren.library.base.BaseActivity;
import com.ixlanex.brainmusic.SplashActivity;
import com.ixlanex.brainmusic.service.AlarmRingService;
import com.ixlanex.brainmusic.service.LittleSleepRingService;
import com.ixlanex.brainmusic.service.SleepAlertRingService;
import com.ixlanex.brainmusic.ui.activity.AlarmShowActivity;
import com.ixlanex.brainmusic.ui.activity.SleepAlertDialogActivity;
import com.trello.rxlifecycle.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.realm.Realm;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public abstract class BaseHandlerActivity extends BaseActivity {

    /**
     * Assigned in onCreate and closed in onDestroy, so it is usable only between those two; it is
     * null before onCreate. A Realm instance is tied to the thread that opened it, here the main
     * thread, so it must not be used from the io scheduler used in handle.
     */
    public Realm realm = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each getDefaultInstance call must be balanced by one close; onDestroy does that.
        realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onDestroy() {
        // Skips closing when onCreate never assigned realm or a subclass has already closed it.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    /**
     * Receives on the main thread each int passed to handle, unless the activity is destroyed
     * first.
     */
    protected abstract void handler(int what);

    /**
     * The onNext consumer used by handle; it forwards each emitted int to handler.
     */
    public Action1<Integer> action1 = new Action1<Integer>() {
        @Override
        public void call(Integer what) {
            handler(what);
        }
    };

    /**
     * With delay 0 the value still passes through the io and main-thread schedulers, so handler
     * runs after handle has returned, not inside it.
     */
    public void handle(final int what) {
        handle(what, 0);
    }

    /**
     * Emits once, waits delay ms, then calls handler on the main thread. Binding to DESTROY drops
     * a value still waiting when the activity is destroyed. Errors are logged.
     */
    public void handle(final int once, int delay) {
        // Example: handle(3, 500) emits 3 on an io thread, delay holds it 500 ms, observeOn moves
        // it to the main thread and action1 calls handler(3). If the activity is destroyed within
        // those 500 ms, the binding ends the stream and handler is not called.
        Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                subscriber.onNext(once);
                subscriber.onCompleted();
            }
        })
                .delay(delay, TimeUnit.MILLISECONDS)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(action1, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e(BaseHandlerActivity.this.getClass().getSimpleName(), "handler failed for " + once, throwable);
                    }
                });
    }

    /**
     * Returns at once for a VISIBLE view; otherwise it fades alpha from 0 to 1 over time ms and
     * sets VISIBLE only in onAnimationEnd.
     */
    public void showView(View button, int time) {
        if (button.getVisibility() == View.VISIBLE) {
            return;
        }
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(time);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                button.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        button.startAnimation(alphaAnimation);
    }

    /**
     * The three checks ask ServiceUtils by the service's fully qualified class name, with the
     * application as context.
     */
    public boolean isSleepAlertRingServiceRunning() {
        return ServiceUtils.isServiceRunning(SleepAlertRingService.class.getName(),
                        BaseApplicationLike.getInstance().getApplication());
    }

    public boolean isAlarmRunning() {
        return ServiceUtils.isServiceRunning(AlarmRingService.class.getName(),
                BaseApplicationLike.getInstance().getApplication());
    }

    public boolean isLittleSleepRunning() {
        return ServiceUtils.isServiceRunning(LittleSleepRingService.class.getName(),
                BaseApplicationLike.getInstance().getApplication());
    }

    /**
     * Runs on each resume of each subclass. A running alarm or nap timer brings up
     * AlarmShowActivity, then a running sleep alert brings up SleepAlertDialogActivity. The
     * instanceof checks stop each of those screens from relaunching itself on its own resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!(this instanceof AlarmShowActivity)) {
            if (isAlarmRunning() || isLittleSleepRunning()) {
                // isAlarmRunning is asked again for the extra: when both services run, the alarm
                // string is sent, and the timer string is sent only when just the nap timer runs.
                startActivity(new Intent(this, AlarmShowActivity.class)
                        .putExtra("showAlarmRingType",
                                isAlarmRunning() ? "ACTION_FENROREN_ALARM_COMPLETE"
                                        : "ACTION_FENROREN_TIMER_COMPLETE"));
            }
        }

        if (!(this instanceof SleepAlertDialogActivity)) {
            if (isSleepAlertRingServiceRunning()) {
                // SplashActivity returns early so it opens no sleep-alert dialog; this is the last
                // step, so nothing else is skipped.
                if (this instanceof SplashActivity) {
                    return;
                }
                // The dialog type is read from shared preferences and is 0 when nothing was
                // stored.
                startActivity(new Intent(this, SleepAlertDialogActivity.class).putExtra(
                        "type",
                        BaseApplicationLike.getInstance().sp.getInt(
                                "SLEEP_ALERT_DIALOG_ACTIVITY_TYPE", 0)));
            }
        }
    }

    /**
     * Only a VISIBLE view fades, from 1 to 0; it becomes GONE when the fade ends and gives up its
     * layout space.
     */
    public void hideView(View button, int time) {
        if (button.getVisibility() != View.VISIBLE) {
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
                button.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        button.startAnimation(alphaAnimation);
    }

    /**
     * Same fade as hideView, but the view ends INVISIBLE and keeps its layout space.
     */
    public void invisibleView(View button, int time) {
        if (button.getVisibility() != View.VISIBLE) {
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
                button.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        button.startAnimation(alphaAnimation);
    }

    /**
     * url is a local file path: both the shared image and its thumbnail are built from the same
     * File. The share listener receives the SDK's result callbacks.
     */
    public void showLocalImage(SHARE_MEDIA shareType, String url, UMShareListener share) {
        UMImage imagelocal = new UMImage(this, new File(url));
//缩略图
        imagelocal.setThumb(new UMImage(this, new File(url)));


        new ShareAction(this).setPlatform(shareType)
                .withMedia(imagelocal)
                .setCallback(share)
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Umeng share SDK, so it receives the results of screens it
        // started from this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
