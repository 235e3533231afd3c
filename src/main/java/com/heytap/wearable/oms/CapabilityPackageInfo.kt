package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.Result

/**
 * The version of an app package on a node.
 */
interface CapabilityPackageInfo : Result {
    val versionCode: Int
    val versionName: String
}
