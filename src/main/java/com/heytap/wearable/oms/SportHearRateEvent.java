/*
 * Read-only view of one heart-rate update delivered to OnHeartRateChangedListener2.
 */
package com.heytap.wearable.oms;

public interface SportHearRateEvent {
    float accuracy();

    int interval();

    int state();

    float value();
}
