/*
 * Coordinates a group of ids that must be authorized together. The ids come from splitting one
 * string on '#', and the per-id status arrays share that indexing. Each caller records its id's
 * reason, then blocks until every id has reported or a ten-second wait ends. In bound mode a
 * nonzero reason from any member replaces each caller's own success, so the group succeeds or
 * fails as one.
 */
package com.zentador.libcomusic.common;

public class AuthTask {
    final String mTaskId;
    final CacheGetter mCacheGetter;
    final int mType;
    private final String[] mIdArray;
    final int mIdSize;
    private final boolean[] mId2ReadyStatus;
    private final int[] mAuthReasonArray;
    /**
     * Volatile so that, once it is true, later callers skip both the lock and the wait.
     */
    private volatile boolean mIsAllReady;

    AuthTask(String task, String ids, int type, CacheGetter cacheGetter) {
        mTaskId = task;
        mCacheGetter = cacheGetter;
        mType = type;
        // E.g. "a#b#c" gives three slots indexed 0 to 2; a duplicated id maps only to its first
        // index through findIndexById.
        mIdArray = ids.split("#");
        mIdSize = mIdArray.length;
        mId2ReadyStatus = new boolean[mIdSize];
        mAuthReasonArray = new int[mIdSize];
    }

    /**
     * Linear search returning the first matching position, or -1 for an id outside the group; id
     * must be non-null.
     */
    private int findIndexById(String id) {
        for (int i = 0; i < mIdSize; i++) {
            if (id.equals(mIdArray[i])) {
                return i;
            }
        }
        return -1;
    }

    private boolean updateReadyStatusById(String id) {
        int index = findIndexById(id);
        if (index < 0) {
            return false;
        }
        mId2ReadyStatus[index] = true;
        return true;
    }

    String getTaskId() {
        return mTaskId;
    }

    private synchronized boolean updateAuthStatusById(String id, int reason) {
        //一个Key对应一个reason, 绑定鉴权时如果有一个key是fail则所有都是fail
        int index = findIndexById(id);
        if (index < 0) {
            return false;
        }
        mAuthReasonArray[index] = reason;
        return true;
    }

    private boolean isAllReady() {
        for (int i = 0; i < mIdSize; i++) {
            if (!mId2ReadyStatus[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns the last nonzero reason in index order, or 0 when all slots are 0; slots not yet
     * reported still hold 0 and so count as success.
     */
    private synchronized int isAllAuthSuccess() {
        int reason = 0;
        for (int i = 0; i < mIdSize; i++) {
            if (mAuthReasonArray[i] != 0) {
                reason = mAuthReasonArray[i];
            }
        }
        return reason;
    }

    /**
     * The caller that fills the last slot wakes all waiters, and the others wait up to 10 seconds.
     * An id outside the group is never marked ready, so its caller waits unless another caller
     * completes the group.
     */
    public AuthCache.AuthResult auth(String id, boolean isBind, long userId, int realQuality, int aiId) {
        AuthCache.AuthResult authResult = mCacheGetter.auth(id, mType, userId, realQuality, aiId);
        updateAuthStatusById(id, authResult.reason);
        if (!mIsAllReady) {
            synchronized (this) {
                if (updateReadyStatusById(id) && isAllReady()) {
                    mIsAllReady = true;
                    notifyAll();
                } else {
                    try {
                        wait(10000);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
        // E.g. group [a, b]: if a got 0 and b got a nonzero reason r, a's caller also receives r
        // with null info.
        if (isBind) {
            int reason = isAllAuthSuccess();
            if (reason == 0) {
                return authResult;
            } else {
                return new AuthCache.AuthResult(reason, null);
            }
        } else {
            return authResult;
        }
    }
}
