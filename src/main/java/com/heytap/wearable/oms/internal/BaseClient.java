/*
 * Base class for client implementations. Every instance uses the WearableApiManager for its
 * context and keeps the looper that its results are bound to. Each instance also gets a log name
 * built from its first interface and a counter shared by all clients. Requests are wrapped in a
 * looper-bound request before being submitted to the manager. ClientOptions falls back to the main
 * looper when no looper is set.
 */
package com.heytap.wearable.oms.internal;

import android.content.Context;
import android.os.Looper;

import com.heytap.wearable.oms.common.PendingResult;
import com.heytap.wearable.oms.common.Result;
import com.heytap.wearable.oms.common.preconditions.Preconditions;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * @noinspection NullableProblems
 */
public abstract class BaseClient {

    private static final AtomicInteger idCounter = new AtomicInteger(0);

    private final WearableApiManager apiManager;
    private final Looper looper;
    private final String clientName;

    BaseClient(Context context, ClientOptions options) {
        Preconditions.checkTrue(context != null);
        apiManager = WearableApiManager.getInstance(context);
        this.looper = options.looper;

        // The concrete subclass must implement at least one interface. The counter is shared
        // across all client types, so if the third client created is a MessageClientImpl, its name
        // is "MessageClient #3".
        clientName = String.format(Locale.US, "%s #%d", getClass().getInterfaces()[0].getSimpleName(), idCounter.incrementAndGet());
    }

    <R extends Result> PendingResult<R> request(ServiceCall.Request<R> request, boolean connect) {
        // The connect flag goes to the manager unchanged. Message sending passes true and node
        // lookup passes false.
        return apiManager.submitRequest(new ServiceCall.LooperBoundRequest<>(looper, request), connect);
    }

    Looper getLooper() {
        return looper;
    }

    final String getClientName() {
        return clientName;
    }

    void disconnect() {
        apiManager.connect2();
    }

    public static class ClientOptions {
        public static final ClientOptions defaultOptions = new Builder().build();

        final Looper looper;

        private ClientOptions(Looper looper) {
            // A null looper becomes the main looper, so defaultOptions deliver on the main thread.
            this.looper = looper == null ? Looper.getMainLooper() : looper;
        }

        public static class Builder {
            private Looper looper;

            public Builder setLooper(Looper looper) {
                this.looper = looper;
                return this;
            }

            public ClientOptions build() {
                return new ClientOptions(looper);
            }
        }
    }
}
