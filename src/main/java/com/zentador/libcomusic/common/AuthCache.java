/*
 * Routes playback authorization. Unbound requests go straight to a shared CacheGetter. Bound
 * requests are grouped by task id into AuthTask objects, so each id in a group waits for the
 * others. Up to six tasks are kept in an insertion-ordered map, and the task created most recently
 * is checked first. The user id comes from the optional ProcessDataGetter and is 0 when it is
 * absent.
 */
package com.zentador.libcomusic.common;

import android.content.Context;

import com.zentador.libcomusic.data.entity.MusicPlayInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class AuthCache {
    /**
     * Keyed by task id; the override in the constructor drops the eldest entry once the size
     * exceeds six, e.g. putting a seventh task removes the first one inserted.
     */
    LinkedHashMap<String, AuthTask> mTaskMap;
    CacheGetter mCacheGetter;

    /**
     * Set only when a new task is created and checked before the map lookup.
     */
    AuthTask mLatestTask;

    ProcessDataGetter processDataGetter;

    public AuthCache(Context context, ProcessDataGetter processDataGetter) {
        mTaskMap = new LinkedHashMap<String, AuthTask>() {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, AuthTask> eldest) {
                return size() > 6;
            }
        };
        mCacheGetter = new CacheGetter(context);
        this.processDataGetter = processDataGetter;
    }

    private long getUserId() {
        return processDataGetter == null ? 0 : processDataGetter.userId();
    }
    /**
     * Threads passing the same task id share one AuthTask, created under the lock from allId, so a
     * single instance exists per task while it stays mapped. The AuthTask call runs outside the
     * lock because it may block waiting for sibling ids.
     */
    public AuthResult auth(String task, String id, String allId, int type, boolean isBind, int realQuality, int aiId) {
        if (!isBind) {
            return mCacheGetter.auth(id, type, getUserId(), realQuality, aiId);
        }
        AuthTask authTask;
        synchronized (this) {
            if (mLatestTask != null && mLatestTask.getTaskId().equals(task)) {
                authTask = mLatestTask;
            } else {
                authTask = mTaskMap.get(task);
                if (authTask == null) {
                    authTask = new AuthTask(task, allId, type, mCacheGetter);
                    mTaskMap.put(task, authTask);
                    mLatestTask = authTask;
                }
            }
        }
        return authTask.auth(id, isBind, getUserId(), realQuality, aiId);
    }


    /**
     * Reason 0 goes with play info; each nonzero reason built in this code carries a null info.
     */
    static class AuthResult {
        int reason;
        MusicPlayInfo info;

        public AuthResult(int reason, MusicPlayInfo info) {
            this.reason = reason;
            this.info = info;
        }


    }
}
