/*
 * Holds a process-wide singleton that tracks activities through weak references, so the registry
 * itself keeps none of them alive. It keeps a list of registered activities, the current activity,
 * and separate slots for the main, sleep-run and sleep-prepare screens. Callers add entries with
 * addActivty and setCurrentActivity. finishAll closes every listed activity except MainActivity,
 * isContainerActivity searches the list by class, and keepActivitySingle closes an older
 * duplicate. The slot setters accept null to clear a slot.
 */
package com.ixlanex.brainmusic.base;

import android.app.Activity;

import com.priteza.fenroren.library.utils.ListUtils;
import com.ixlanex.brainmusic.ui.activity.AlarmTimerActivity;
import com.ixlanex.brainmusic.ui.activity.MainActivity;
import com.ixlanex.brainmusic.ui.activity.NewSleepRunActivity;
import com.ixlanex.brainmusic.ui.activity.NoiseDetectNewActivity;
import com.ixlanex.brainmusic.ui.activity.SleepPrepareRunActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyActivityManager {
    /**
     * Null until the first addActivty; methods that read it check with ListUtils.isEmpty first,
     * except keepActivitySingle.
     */
    private List<WeakReference<Activity>> activityList;
    private static MyActivityManager sInstance = new MyActivityManager();
    private WeakReference<Activity> sCurrentActivityWeakRef;
    private WeakReference<MainActivity> mainActivityWeakRef;
    private WeakReference<NewSleepRunActivity> sleepRunActivityWeakRef;
    private WeakReference<SleepPrepareRunActivity> prepareRunActivityWeakRef;


    private MyActivityManager() {

    }

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    public Activity getCurrentActivity() {
        // Null both when nothing was set and when the activity has been garbage collected.
        return sCurrentActivityWeakRef != null ? sCurrentActivityWeakRef.get() : null;
    }

    public void addActivty(Activity activity) {
        // An existing but empty list is also replaced. Entries are never deduplicated, so adding
        // one activity twice lists it twice.
        if (ListUtils.isEmpty(activityList)) {
            activityList = new ArrayList<>();
        }
        activityList.add(new WeakReference<Activity>(activity));
    }

    public void finishAll() {
        if (ListUtils.isEmpty(activityList)) {
            return;
        }
        // When a reference is already collected, get() returns null, so it is not a MainActivity.
        // Calling finish on that null then throws, and the empty catch moves on to the next entry.
        for (WeakReference<Activity> weakReference : activityList) {
            try {
                // MainActivity is left running and stays in the list.
                if (weakReference.get() instanceof MainActivity) {
                    continue;
                } else {
                    weakReference.get().finish();
                    weakReference.clear();
                }
            } catch (Exception e) {

            }
        }
        // Removal happens in a second pass with an iterator, because removing inside the for-each
        // loop would throw ConcurrentModificationException. Cleared and collected entries also
        // fail the instanceof test, so only MainActivity references remain.
        Iterator<WeakReference<Activity>> iterator = activityList.iterator();
        while (iterator.hasNext()) {
            if (!(iterator.next().get() instanceof MainActivity)) {
                iterator.remove();
            }
        }
    }

    public void setCurrentActivity(Activity activity) {
        sCurrentActivityWeakRef = new WeakReference<>(activity);
    }


    public void setMainActivity(MainActivity mainActivity) {
        // Null clears the slot at once, so isMainActivityCurrent turns false without waiting for
        // garbage collection.
        if (mainActivity == null) {
            if (mainActivityWeakRef != null) {
                mainActivityWeakRef.clear();
            }
            mainActivityWeakRef = null;
        } else {
            mainActivityWeakRef = new WeakReference<>(mainActivity);
        }
    }


    /**
     * True while a main activity is set and not yet cleared or collected; it does not consult
     * getCurrentActivity.
     */
    public boolean isMainActivityCurrent() {
        return mainActivityWeakRef != null && mainActivityWeakRef.get() != null;
    }

    public MainActivity getMainActivity() {
        return mainActivityWeakRef != null ? mainActivityWeakRef.get() : null;
    }

    /**
     * Whether an open activity of that class is on the stack.
     */
    public boolean isContainerActivity(Class<? extends Activity> activityClass) {
        if (ListUtils.isEmpty(activityList)) {
            return false;
        }
        for (WeakReference<Activity> weakReference : activityList) {
            Activity activity = weakReference.get();
            // Collected references and finishing activities are both treated as absent.
            if (activity != null && !activity.isFinishing() && activityClass.isInstance(activity)) {
                return true;
            }
        }
        return false;
    }

    public boolean isAlarmTimerActivityCurrent() {
        // False when no current activity was set or it has been collected.
        return getCurrentActivity() instanceof AlarmTimerActivity;
    }

    public boolean isNoiseDetectNewActivityCurrent() {
        return getCurrentActivity() instanceof NoiseDetectNewActivity;
    }

    public void setSleepRunActivity(NewSleepRunActivity sleepRunActivity) {
        if (sleepRunActivity == null) {
            if (sleepRunActivityWeakRef != null) {
                sleepRunActivityWeakRef.clear();
            }
            sleepRunActivityWeakRef = null;
        } else {
            sleepRunActivityWeakRef = new WeakReference<>(sleepRunActivity);
        }
    }

    /**
     * Same rule as isMainActivityCurrent: the slot is set and its activity is still reachable.
     */
    public boolean isSleepRunActivityCurrent() {
        return sleepRunActivityWeakRef != null && sleepRunActivityWeakRef.get() != null;
    }

    public void setSleepPrepareRunActivity(SleepPrepareRunActivity sleepPrepareRun) {
        if (sleepPrepareRun == null) {
            if (prepareRunActivityWeakRef != null) {
                prepareRunActivityWeakRef.clear();
            }
            prepareRunActivityWeakRef = null;
        } else {
            prepareRunActivityWeakRef = new WeakReference<>(sleepPrepareRun);
        }
    }

    public boolean isSleepPrepareRunActivityCurrent() {
        return prepareRunActivityWeakRef != null && prepareRunActivityWeakRef.get() != null;
    }


    // Finishes the most recent earlier instance of the same activity class, skipping the newest entry
    public void keepActivitySingle(Activity activity) {
        // Requires addActivty to have run, since activityList is null before that. Matching uses
        // getLocalClassName. Example: [Main, Player, Settings, Player] with the newest Player
        // scans index 2, then index 1, finishes and removes index 1, and leaves [Main, Settings,
        // Player].
        for (int i = activityList.size() - 2; i >= 0; i--) {
            Activity listed = activityList.get(i).get();
            if (listed != null && listed.getLocalClassName().equals(activity.getLocalClassName())) {
                listed.finish();
                activityList.remove(i);
                break;
            }
        }
    }
}
