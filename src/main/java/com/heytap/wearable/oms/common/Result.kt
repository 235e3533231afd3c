package com.heytap.wearable.oms.common

/**
 * Anything a PendingResult delivers: it carries the Status of the call. Written in Kotlin so the
 * Kotlin result classes can override status as a property while Java classes implement getStatus().
 */
interface Result {
    val status: Status
}
