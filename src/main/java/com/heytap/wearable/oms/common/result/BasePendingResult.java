/*
 * Holds a result that arrives later and hands it out exactly once, either to a thread blocked in
 * await or to a callback run on a Looper's thread. Completion is marked by a one-count latch.
 * storeResult, always entered under the instance lock, publishes the result, dispatches any
 * waiting callback and notifies status listeners. Failures such as timeouts and interruptions are
 * turned into results through the subclass's createResult, so every waiting path ends with a
 * result to consume.
 */
package com.heytap.wearable.oms.common.result;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.heytap.wearable.oms.common.PendingResult;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.ResultCallback;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.log.Logger;
import com.heytap.wearable.oms.common.preconditions.Preconditions;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BasePendingResult<R extends Result> extends PendingResult<R> {

    /**
     * Numbers every instance, so each log tag reads like "PendingResult #3".
     */
    private static final AtomicInteger sequence = new AtomicInteger(0);

    private final String logTag = String.format(Locale.US, "%s #%d", "PendingResult", sequence.incrementAndGet());

    /**
     * A count of zero means a result has been stored; isReady reads only this.
     */
    private final CountDownLatch latch = new CountDownLatch(1);

    private final ArrayList<StatusListener> statusListeners = new ArrayList<>();

    private final ResultHandler handler;

    /**
     * Volatile so that the unsynchronized checks in the await methods see a consumption made under
     * the lock.
     */
    private volatile boolean consumed;

    private R result;

    private ResultCallback<R> callback;

    private Status status;

    /**
     * A null looper falls back to the main looper, so callbacks and timeout messages run on that
     * thread.
     */
    public BasePendingResult(Looper looper) {
        Logger.debug(logTag, "init(), class = " + this.getClass().getSimpleName());
        if (looper == null) {
            looper = Looper.getMainLooper();
        }
        handler = new ResultHandler(looper);
    }


    private boolean isReady() {
        return latch.getCount() == 0;
    }

    protected abstract R createResult(Status status);

    /**
     * Once a result is stored, status is non-null and later calls do nothing; for example, a real
     * result arriving after a TIMEOUT failure is dropped without an exception.
     */
    public final void setResult(R result) {
        synchronized (this) {
            if (status == null) {
                Preconditions.checkState(!this.isReady(), "Results have already been set");
                Preconditions.checkState(!consumed, "Result has already been consumed");
                storeResult(result);
            }
        }
    }

    @Override
    public void addStatusListener(StatusListener listener) {
        Preconditions.checkState(listener != null, "Callback cannot be null.");
        synchronized (this) {
            // A listener added after completion runs at once on the calling thread; otherwise it
            // waits for storeResult.
            if (this.isReady()) {
                listener.onComplete(status);
            } else {
                statusListeners.add(listener);
            }
        }
    }

    @Override
    public R await() {
        Logger.debug(logTag, "await()");
        // Blocking waits are refused on the UI thread; an interrupt becomes an INTERRUPTED
        // failure, so a result is always ready to consume afterward.
        Preconditions.checkNotMainThread("await must not be called on the UI thread", new Object[0]);
        Preconditions.checkState(!consumed, "Result has already been consumed");
        try {
            latch.await();
        } catch (InterruptedException e) {
            setFailure(Status.INTERRUPTED);
        }
        Preconditions.checkState(isReady(), "Result is not ready.");
        R r = consumeResult();
        Logger.debug(logTag, "await(), result = " + r.getStatus().getStatusMessage());
        return r;
    }

    @Override
    public void setResultCallback(ResultCallback<R> callback) {
        Logger.debug(logTag, "setResultCallback()");
        synchronized (this) {
            // Passing null only clears a previously set callback.
            if (callback == null) {
                this.callback = null;
            } else {
                Preconditions.checkState(!consumed, "Result has already been consumed.");
                // If the result is already there, it is consumed now and posted, so the callback
                // still runs on the handler's looper rather than on the caller's thread.
                if (this.isReady()) {
                    R r = consumeResult();
                    Logger.debug(logTag, "handResultCallback(), result = " + r.getStatus().getStatusMessage());
                    handler.sendMessage(handler.obtainMessage(1, new ResultDispatch<>(r, callback)));
                } else {
                    this.callback = callback;
                }
            }
        }
    }

    /**
     * This does nothing once ready; otherwise the subclass builds a failure result from the status
     * and it is stored as usual.
     */
    public final void setFailure(Status status) {
        synchronized (this) {
            if (!isReady()) {
                setResult(this.createResult(status));
            }
        }
    }

    /**
     * The caller holds the lock. The latch is counted down before dispatch so that waiters in
     * await wake up. A pending timeout message is removed first, so a callback set with a timeout
     * is not failed after a real result arrives.
     */
    private void storeResult(R result) {
        this.result = result;
        status = this.result.getStatus();
        latch.countDown();
        if (this.callback != null) {
            handler.removeMessages(2);
            Logger.debug(logTag, "handResultCallback(), result = " + result.getStatus().getStatusMessage());
            handler.sendMessage(handler.obtainMessage(1, new ResultDispatch<>(result, callback)));
            consumeResult();
        }
        for (StatusListener listener : statusListeners) {
            listener.onComplete(status);
        }
        statusListeners.clear();
        Logger.debug(logTag, "onResult(), result = " + result.getStatus().getStatusMessage());
    }

    /**
     * The result is handed out once; the fields are cleared so that a second await or callback
     * registration fails the consumed check.
     */
    private R consumeResult() {
        synchronized (this) {
            Preconditions.checkState(!consumed, "Result has already been consumed.");
            Preconditions.checkState(this.isReady(), "Result is not ready.");
            R r = result;
            result = null;
            this.callback = null;
            this.consumed = true;
            return r;
        }
    }

    @Override
    public R await(long timeout, TimeUnit unit) {
        Logger.debug(logTag, String.format(Locale.US, "await(), timeout = %d, unit = %s", timeout, unit.toString()));
        // A zero timeout is allowed on the UI thread, since latch.await then returns at once and
        // an unready result becomes a TIMEOUT failure.
        if (timeout > 0) {
            Preconditions.checkNotMainThread("await must not be called on the UI thread when time is greater than zero.", new Object[0]);
        }
        Preconditions.checkState(!consumed, "Result has already been consumed.");
        try {
            if (!latch.await(timeout, unit)) {
                setFailure(Status.TIMEOUT);
            }
        } catch (InterruptedException e) {
            setFailure(Status.INTERRUPTED);
        }

        Preconditions.checkState(isReady(), "Result is not ready.");
        R r = consumeResult();
        Logger.debug(logTag, "await(), result = " + r.getStatus().getStatusMessage());
        return r;
    }

    @Override
    public void setResultCallback(ResultCallback<R> resultCallback, long timeout, TimeUnit timeUnit) {
        Logger.debug(logTag, String.format(Locale.US,
                "setResultCallback(), timeout = %d, unit = %s", timeout, timeUnit.toString()));
        synchronized (this) {
            if (resultCallback == null) {
                this.callback = null;
            } else {
                Preconditions.checkState(!consumed, "Result has already been consumed.");
                if (this.isReady()) {
                    R r = this.consumeResult();
                    Logger.debug(logTag, "handResultCallback(), result = " + r.getStatus().getStatusMessage());
                    handler.sendMessage(handler.obtainMessage(1, new ResultDispatch<>(r, resultCallback)));
                } else {
                    this.callback = resultCallback;
                    handler.sendMessageDelayed(handler.obtainMessage(2, this), timeUnit.toMillis(timeout));
                }
            }
        }
    }

    private final static class ResultHandler extends Handler {

        ResultHandler(Looper renderScript) {
            super(renderScript);
        }

        // 1 delivers a result to its callback, 2 marks a pending result as timed out
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    ((ResultDispatch<?>) msg.obj).deliver();
                    break;
                case 2:
                    ((BasePendingResult<?>) msg.obj).setFailure(Status.TIMEOUT);
                    break;
                default:
            }
        }
    }

    /**
     * Captures the result and callback together, so delivery on the looper thread is unaffected by
     * consumeResult clearing the instance fields.
     */
    private final static class ResultDispatch<R extends Result> {

        private final ResultCallback<R> callback;

        private final R result;

        ResultDispatch(R r, ResultCallback<R> resultCallback) {
            this.result = r;
            this.callback = resultCallback;
        }

        void deliver() {
            this.callback.onResult(result);
        }
    }
}
