/*
 * Static entry point that hands out sport, node, capability and message clients. Each getter
 * builds a new client for the given context on every call, with no caching. The one-argument
 * getters always use ClientOptions.defaultOptions. The overloads that take WearableOptions copy
 * its looper into a new ClientOptions, or fall back to the defaults when no looper was set.
 */
package com.heytap.wearable.oms;

import android.content.Context;
import android.os.Looper;

import com.heytap.wearable.oms.internal.BaseClient.ClientOptions;
import com.heytap.wearable.oms.internal.CapabilityClientImpl;
import com.heytap.wearable.oms.internal.MessageClientImpl;
import com.heytap.wearable.oms.internal.NodeClientImpl;
import com.heytap.wearable.oms.internal.SportClientImpl;

public class Wearable {

    /**
     * Immutable holder built by its Builder; the looper stays null unless setLooper was called.
     */
    public static final class WearableOptions {
        private final Looper looper;

        public static class Builder {
            private Looper looper;

            public WearableOptions build() {
                return new WearableOptions(this);
            }

            public Builder setLooper(Looper looper) {
                this.looper = looper;
                return this;
            }
        }

        /**
         * Package-private, so instances come only from Builder.build. The looper is copied at
         * build time, so a later setLooper on the same builder leaves an already built instance
         * unchanged.
         */
        WearableOptions(Builder builder) {
            this.looper = builder.looper;
        }
    }

    public static SportClient getSportClient(Context context) {
        return new SportClientImpl(context, ClientOptions.defaultOptions);
    }

    public static NodeClient getNodeClient(Context context) {
        return new NodeClientImpl(context, ClientOptions.defaultOptions);
    }

    public static CapabilityClient getCapabilityClient(Context context) {
        return new CapabilityClientImpl(context, ClientOptions.defaultOptions);
    }

    public static MessageClient getMessageClient(Context context) {
        return new MessageClientImpl(context, ClientOptions.defaultOptions);
    }

    /**
     * wearableOptions must be non-null, because its looper is read directly. For example, options
     * built without setLooper yield defaultOptions, while options built with setLooper(someLooper)
     * yield a new ClientOptions that carries someLooper. The three overloads below follow the same
     * rule.
     */
    public static SportClient getSportClient(Context context, WearableOptions wearableOptions) {
        return new SportClientImpl(context, wearableOptions.looper == null ? ClientOptions.defaultOptions : new ClientOptions.Builder().setLooper(wearableOptions.looper).build());
    }

    public static NodeClient getNodeClient(Context context, WearableOptions wearableOptions) {
        return new NodeClientImpl(context, wearableOptions.looper == null ? ClientOptions.defaultOptions : new ClientOptions.Builder().setLooper(wearableOptions.looper).build());
    }

    public static CapabilityClient getCapabilityClient(Context context, WearableOptions wearableOptions) {
        return new CapabilityClientImpl(context, wearableOptions.looper == null ? ClientOptions.defaultOptions : new ClientOptions.Builder().setLooper(wearableOptions.looper).build());
    }

    public static MessageClient getMessageClient(Context context, WearableOptions wearableOptions) {
        return new MessageClientImpl(context, wearableOptions.looper == null ? ClientOptions.defaultOptions : new ClientOptions.Builder().setLooper(wearableOptions.looper).build());
    }
}
