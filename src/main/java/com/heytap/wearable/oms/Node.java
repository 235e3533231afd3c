package com.heytap.wearable.oms;

/**
 * A connected wearable device.
 */
public interface Node {

    String getId();
}
