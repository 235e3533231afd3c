package com.heytap.wearable.oms;

/**
 * A message received from a node.
 */
public interface MessageEvent {

    byte[] getData();

    String getPath();

    int getRequestId();

    String getSourceNodeId();
}
