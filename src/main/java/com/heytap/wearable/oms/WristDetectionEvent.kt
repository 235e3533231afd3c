package com.heytap.wearable.oms

/**
 * A change of the watch's wrist-detection state, handed to WristClient listeners.
 */
interface WristDetectionEvent
