package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.Result

/**
 * The OMS protocol versions of this side and of the node, and the one both can use.
 */
interface CapabilityOmsVersion : Result {
    val selfVersion: Int
    val targetVersion: Int
    val version: Int
}
