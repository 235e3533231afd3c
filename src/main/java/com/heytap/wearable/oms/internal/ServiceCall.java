package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.heytap.wearable.oms.aidl.IWearableService;
import com.heytap.wearable.oms.common.PendingResult;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.common.result.BasePendingResult;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A call to the wearable service and the pending result it completes.
 */
final class ServiceCall {

    private ServiceCall() {
    }

    /**
     * One call: execute runs it against the bound service, createFailedResult builds the result
     * for a call that failed with the given status.
     */
    interface Request<R extends Result> {
        R execute(Context context, int requestId, IWearableService service) throws RemoteException;

        R createFailedResult(Status status);
    }

    /**
     * A request that names its failure builder createFailedResult2.
     */
    interface Request2<R extends Result> extends Request<R> {
        R createFailedResult2(Status status);

        @Override
        default R createFailedResult(Status status) {
            return createFailedResult2(status);
        }
    }

    /**
     * Binds a request to a request id and to a pending result that calls back on the given looper.
     */
    static final class LooperBoundRequest<R extends Result> {

        /**
         * Ids start at 1: WearableApiManager uses the id as a handler "what", where 0 means
         * reconnect.
         */
        private static final AtomicInteger nextId = new AtomicInteger(0);

        private final int id = nextId.incrementAndGet();

        private final Request<R> request;

        private final BasePendingResult<R> pendingResult;

        /**
         * The result execute returned; an ack that reports success completes with it.
         */
        private volatile R executed;

        LooperBoundRequest(Looper looper, Request<R> request) {
            this.request = request;
            this.pendingResult = new BasePendingResult<R>(looper) {
                @Override
                protected R createResult(Status status) {
                    return LooperBoundRequest.this.request.createFailedResult(status);
                }
            };
        }

        int getId() {
            return id;
        }

        PendingResult<R> getPendingResult() {
            return pendingResult;
        }

        /**
         * Runs the request. A failed call (an error status, no answer, or a broken binder)
         * completes the pending result here, since the caller only goes on with a success.
         */
        Result execute(Context context, IWearableService service) {
            R result;
            try {
                result = request.execute(context, id, service);
                if (result == null || result.getStatus() == null) {
                    result = request.createFailedResult(Status.INTERNAL_ERROR);
                }
            } catch (RemoteException e) {
                result = request.createFailedResult(new Status(Status.OMS_DISCONNECTED.getStatusCode(), e.getMessage()));
            }
            executed = result;
            if (!result.getStatus().isSuccess()) {
                pendingResult.setResult(result);
            }
            return result;
        }

        /**
         * Completes with what execute returned when the given result (the call's own, or the
         * service's ack) is a success, else fails with its status.
         */
        void setResult(Result result) {
            if (result.getStatus().isSuccess() && executed != null) {
                pendingResult.setResult(executed);
            } else {
                pendingResult.setFailure(result.getStatus());
            }
        }

        void setFailed(Status status) {
            pendingResult.setFailure(status);
        }
    }
}
