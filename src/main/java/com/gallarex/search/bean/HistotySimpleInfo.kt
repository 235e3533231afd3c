/*
 * Holds a mutable list of AssociationalInfo entries, starting empty.
 */
package com.gallarex.search.bean

import com.gallarex.search.bean.responed.AssociationalInfo

import java.util.ArrayList

/**
 * 历史记录
 */
class HistotySimpleInfo {
    var list:ArrayList<AssociationalInfo> = arrayListOf()
}
