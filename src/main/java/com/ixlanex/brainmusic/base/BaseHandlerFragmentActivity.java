/*
 * Fragment-activity counterpart of BaseHandlerActivity. It keeps a Realm instance between onCreate
 * and onDestroy and turns handle calls into delayed handler calls on the main thread, bound to the
 * activity lifecycle. On resume it opens the alarm screen or the sleep-alert dialog when their
 * services run. It supplies the transparent dark and light styles, and its three fade helpers
 * share one private fade method.
 */
package com.ixlanex.brainmusic.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.fenroren.sleepmonitor.util.ServiceUtils;
import com.priteza.fenroren.library.base.BaseFragmentActivity;
import com.trello.rxlifecycle.ActivityEvent;
import com.ixlanex.brainmusic.R;
import com.ixlanex.brainmusic.service.AlarmRingService;
import com.ixlanex.brainmusic.service.LittleSleepRingService;
import com.ixlanex.brainmusic.service.SleepAlertRingService;
import com.ixlanex.brainmusic.ui.activity.AlarmShowActivity;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.ixlanex.brainmusic.ui.activity.SleepAlertDialogActivity;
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

public abstract class BaseHandlerFragmentActivity extends BaseFragmentActivity {

    /**
     * Usable only between onCreate and onDestroy and null before onCreate; it belongs to the main
     * thread that opened it.
     */
    public Realm realm = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
    }

    /**
     * Return the transparent dark and light style ids; customTheme returns true.
     */
    protected int darkThemeTransparent() {
        return R.style.FenroRenThemeDark_Transparent;
    }

    protected int initThemeTransparent() {
        return R.style.FenroRenThemeLight_Transparent;
    }

    protected boolean customTheme() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onDestroy() {
        // Skips closing when realm was never assigned or a subclass has already closed it.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        super.onDestroy();
    }

    protected abstract void handler(int what);

    /**
     * Private, unlike the public field in BaseHandlerActivity; the lambda forwards each emitted
     * int to handler.
     */
    private Action1<Integer> action1 = (Integer what) -> handler(what);

    /**
     * A delay of 0 still runs handler later on the main thread, never inside this call.
     */
    public void handle(final int what) {
        handle(what, 0);
    }

    /**
     * Binding to DESTROY after the delay drops a value still waiting when the activity is
     * destroyed. Errors are logged.
     */
    public void handle(final int once, int delay) {
        // Example: handle(7, 300) emits 7 on an io thread, waits 300 ms, switches to the main
        // thread and calls handler(7).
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
                .subscribe(action1, throwable -> {
                    // Tagged with the runtime subclass name, so the log shows which screen failed.
                    Log.e(getClass().getSimpleName(), "handler failed for " + once, throwable);
                });
    }

    /**
     * url is a local file path: both the image and its thumbnail come from the same File.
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
        // started here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The alarm check runs first and applies to each subclass. A running sleep alert then opens
     * the dialog with the stored type, which defaults to 0. MainActivity skips only this dialog,
     * not the alarm screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isAlarmRunning() || isLittleSleepRunning()) {
            // When both alarm and nap timer run, the alarm string is sent.
            startActivity(new Intent(this, AlarmShowActivity.class).putExtra("showAlarmRingType",
                    isAlarmRunning() ? "ACTION_FENROREN_ALARM_COMPLETE" : "ACTION_FENROREN_TIMER_COMPLETE"));
        }
        if (isSleepAlertRingServiceRunning()) {
            if (this instanceof MainActivity) {
                return;
            }
            startActivity(new Intent(this, SleepAlertDialogActivity.class).putExtra("type",
                    BaseApplicationLike.getInstance().sp.getInt("SLEEP_ALERT_DIALOG_ACTIVITY_TYPE", 0)));
        }
    }

    /**
     * Each check asks ServiceUtils by the service's fully qualified class name, with the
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
     * Fades the view in over time ms; a view already visible is left alone.
     */
    public void showView(View view, int time) {
        if (view.getVisibility() != View.VISIBLE) {
            fade(view, time, 0, 1, View.VISIBLE);
        }
    }

    /**
     * Fades a visible view out, then GONE (it gives up its layout space).
     */
    public void hideView(View view, int time) {
        if (view.getVisibility() == View.VISIBLE) {
            fade(view, time, 1, 0, View.GONE);
        }
    }

    /**
     * As hideView, but ends INVISIBLE (the view keeps its layout space).
     */
    public void invisibleView(View view, int time) {
        if (view.getVisibility() == View.VISIBLE) {
            fade(view, time, 1, 0, View.INVISIBLE);
        }
    }

    /**
     * Shared by the three fade helpers. It animates alpha from one value to the other over time ms
     * and sets endVisibility only in onAnimationEnd, so the view keeps its old visibility while
     * the fade runs. Example: hideView(v, 200) fades from 1 to 0 over 200 ms, then makes v GONE.
     */
    private void fade(final View view, int time, float from, float to, final int endVisibility) {
        Animation alphaAnimation = new AlphaAnimation(from, to);
        alphaAnimation.setDuration(time);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(endVisibility);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(alphaAnimation);
    }
}
