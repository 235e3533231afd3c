/*
 * Measures elapsed wall-clock time between a begin call and an end call paired by a string tag,
 * holding each open measurement in one static map. end removes the tag whatever it finds, so each
 * begin is consumed by at most one end. onResumeEnd defers that end until the lifecycle next
 * reaches ON_RESUME, then passes the duration to a callback.
 */
package com.ixlanex.brainmusic.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

/**
 * @description pair together to compute time
 */
public class TimeTracker {

    public static final String TAG_APPLICATION_2_SPLASH = "tag_application_2_splash";
    public static final String TAG_SPLASH_2_MAIN = "tag_splash_2_main";

    public static final String TAG_SPLASH_DB_QUERY_FAVOURITES_TASK = "tag_splash_db_query_favourites_task";
    public static final String TAG_SPLASH_DB_QUERY_MUSIC_LIST_TASK = "tag_splash_db_query_music_list_task";
    public static final String TAG_SPLASH_DB_QUERY_FILE_EXIST_TASK = "tag_splash_db_query_file_exist_task";

    private static final Map<String, Task> mTasks = new HashMap<>();

    /**
     * Calling begin again with the same tag replaces the earlier start time.
     */
    public static void begin(String tag) {
        Task task = new Task();
        task.beginTime = System.currentTimeMillis();
        mTasks.put(tag, task);
    }

    /**
     * Returns 0 when no begin was recorded for the tag, for example on a second end with the same
     * tag.
     */
    public static long end(String tag) {
        Task task = mTasks.get(tag);
        long duration = 0;
        if (task != null) {
            task.endTime = System.currentTimeMillis();
            duration = task.endTime - task.beginTime;
        }
        mTasks.remove(tag);
        return duration;
    }

    /**
     * The observer removes itself on the first ON_RESUME, so the duration is reported once. If the
     * lifecycle is already resumed when the observer is added, the lifecycle runtime delivers
     * ON_RESUME at once while bringing the new observer up to the current state.
     */
    public static void onResumeEnd(final String tag, final Lifecycle lifecycle, final EndCallback callback) {
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    lifecycle.removeObserver(this);
                    long time = end(tag);
                    if (callback != null) {
                        callback.onEnd(tag, time);
                    }
                }
            }
        });
    }

    private static class Task {
        private long beginTime;
        private long endTime;
    }


    public interface EndCallback {
        void onEnd(String tag, long time);
    }

}
