/*
 * Holds observable state for a search screen: the search box text and three visibility flags that
 * all start as View.GONE.
 */
package com.gallarex.search.bean.model

import android.view.View
import androidx.databinding.ObservableField

class SearchMainInfo {
    /**
     * Plain Int starting at 0; it is not observable, so changing it does not notify bindings.
     */
    var operateState = 0

    /**搜索框内容*/
    var edittext: ObservableField<CharSequence> = ObservableField()

    /**是否显示取消按钮, 默认 GONE*/
    var isCancelShow: ObservableField<Int> = ObservableField(View.GONE)

    /**是否显示历史记录, 默认 GONE*/
    var isShowSearchHistory: ObservableField<Int> = ObservableField(View.GONE)

    /**是否显示热门和发现, 默认 GONE*/
    var isShowDiscover: ObservableField<Int> = ObservableField(View.GONE)


}
