package com.gallarex.core.base.page2

import androidx.lifecycle.LiveData

/**
 * 持有列表缺省状态（IChangeDefaulState 的取值）的 view model
 */
interface IPageDefualtViewModel {
    val defualtState: LiveData<Int>
}
