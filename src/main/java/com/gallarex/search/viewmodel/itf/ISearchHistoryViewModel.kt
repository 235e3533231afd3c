/*
 * Contract for a view model that exposes search history as a list of AssociationalInfo, both as a
 * property and through lifecycle-bound observation.
 */
package com.gallarex.search.viewmodel.itf

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.gallarex.core.itf.IViewInstance
import com.gallarex.search.bean.responed.AssociationalInfo

interface ISearchHistoryViewModel: IViewInstance {
    /**
     * 监听搜索历史的数据
     */
    fun observableHistortData(lifecycle: LifecycleOwner, observer: Observer<List<AssociationalInfo>>)

    var histotySearchs: List<AssociationalInfo>?
}
