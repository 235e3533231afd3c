package com.heytap.wearable.oms

import com.heytap.wearable.oms.common.Result
import com.heytap.wearable.oms.internal.DailyHealthDataParcelable

/**
 * Daily health records read from the watch.
 */
interface DailyHealthDataList : Result {
    val dailyHealthDataList: List<DailyHealthDataParcelable>
}
