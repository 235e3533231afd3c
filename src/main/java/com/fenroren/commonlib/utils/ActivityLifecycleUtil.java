/*
 * Lets a caller run a Runnable when a given activity resumes, pauses or is destroyed, and no
 * method keeps any state of its own. Each method first tries the most direct hook it has: an
 * AndroidX lifecycle observer when the activity is a LifecycleOwner (pause and destroy only),
 * otherwise activity-level callbacks on API 29 and up, otherwise application-wide callbacks
 * filtered by activity identity. Every registered listener removes itself when the activity is
 * destroyed. The resume variant can also remove itself after its first resume.
 */
package com.fenroren.commonlib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.fenroren.commonlib.listener.SimpleActivityLifecycleCallbacks;

public class ActivityLifecycleUtil {

    /**
     * 在Activity可见时执行任务
     */
    public static void runOnActivityOnResume(Activity targetActivity, Runnable onResumeAction, boolean isOnce){
        // A null activity registers nothing, so the action never runs.
        if (targetActivity == null) {
            return;
        }
        // From API 29 an activity can hold its own lifecycle callbacks, which only report that
        // activity, so no identity check is needed here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            targetActivity.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks(){
                @Override
                public void onActivityResumed(@NonNull Activity activity) {
                    super.onActivityResumed(activity);
                    if (isOnce) {
                        // The callback is removed before the action runs, so a one-shot action
                        // stays one-shot even if the action throws.
                        targetActivity.unregisterActivityLifecycleCallbacks(this);
                    }
                    onResumeAction.run();
                }

                @Override
                public void onActivityDestroyed(@NonNull Activity activity) {
                    super.onActivityDestroyed(activity);
                    // Removing the callback on destroy drops the reference to the activity and the
                    // captured action once the activity is gone.
                    targetActivity.unregisterActivityLifecycleCallbacks(this);
                }
            });
        }else {
            // Below API 29 the callbacks must go on the Application, which reports every activity,
            // so each handler compares against the target by reference.
            Application application = targetActivity.getApplication();
            // When the activity has no application yet, nothing is registered and the action is
            // silently skipped.
            if(application != null){
                application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks(){

                    @Override
                    public void onActivityResumed(@NonNull Activity activity) {
                        super.onActivityResumed(activity);
                        if (targetActivity == activity) {
                            if (isOnce) {
                                application.unregisterActivityLifecycleCallbacks(this);
                            }
                            onResumeAction.run();
                        }
                    }

                    @Override
                    public void onActivityDestroyed(@NonNull Activity activity) {
                        super.onActivityDestroyed(activity);
                        if (targetActivity == activity) {
                            application.unregisterActivityLifecycleCallbacks(this);
                        }
                    }
                });
            }
        }
    }

    /**
     * 在Activity不可见时执行任务
     */
    public static void runOnActivityOnPause(Activity targetActivity, Runnable onPauseAction){
        if (targetActivity == null) {
            return;
        }
        // The observer path is taken first whenever the activity exposes an AndroidX Lifecycle,
        // whatever the API level.
        if(targetActivity instanceof  LifecycleOwner){
            LifecycleOwner owner  = (LifecycleOwner) targetActivity;
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // The action runs on every pause, not only the first, until ON_DESTROY removes
                    // the observer.
                    if(Lifecycle.Event.ON_PAUSE == event){
                        onPauseAction.run();
                    }else if(Lifecycle.Event.ON_DESTROY == event){
                        owner.getLifecycle().removeObserver(this);
                    }
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                targetActivity.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityPaused(@NonNull Activity activity) {
                        super.onActivityPaused(activity);
                        // As in the observer path, this fires on each pause until the activity is
                        // destroyed.
                        onPauseAction.run();
                    }

                    @Override
                    public void onActivityDestroyed(@NonNull Activity activity) {
                        super.onActivityDestroyed(activity);
                        targetActivity.unregisterActivityLifecycleCallbacks(this);
                    }
                });
            }else {
                Application application = targetActivity.getApplication();
                if(application != null){
                    application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks(){
                        @Override
                        public void onActivityPaused(@NonNull Activity activity) {
                            super.onActivityPaused(activity);
                            if (targetActivity == activity) {
                                onPauseAction.run();
                            }
                        }

                        @Override
                        public void onActivityDestroyed(@NonNull Activity activity) {
                            super.onActivityDestroyed(activity);
                            if (targetActivity == activity) {
                                application.unregisterActivityLifecycleCallbacks(this);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 在Activity销毁时执行任务
     */
    public static void runOnActivityDestroy(Activity targetActivity, Runnable onDestroyAction){
        if (targetActivity == null) {
            return;
        }

        if(targetActivity instanceof  LifecycleOwner){
            LifecycleOwner owner  = (LifecycleOwner) targetActivity;
            owner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // The observer is removed before the action runs, so it is released even if
                    // the action throws.
                    if(Lifecycle.Event.ON_DESTROY == event){
                        owner.getLifecycle().removeObserver(this);
                        onDestroyAction.run();
                    }
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                targetActivity.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityDestroyed(@NonNull Activity activity) {
                        super.onActivityDestroyed(activity);
                        targetActivity.unregisterActivityLifecycleCallbacks(this);
                        onDestroyAction.run();
                    }
                });
            }else {
                Application application = targetActivity.getApplication();
                if(application != null){
                    application.registerActivityLifecycleCallbacks(new SimpleActivityLifecycleCallbacks(){

                        @Override
                        public void onActivityDestroyed(@NonNull Activity activity) {
                            super.onActivityDestroyed(activity);
                            // Only the target's destroy event counts; other activities being
                            // destroyed leave this callback registered.
                            if (targetActivity == activity) {
                                application.unregisterActivityLifecycleCallbacks(this);
                                onDestroyAction.run();
                            }
                        }
                    });
                }
            }
        }
    }
}
