/*
 * Serializable title bean with subtitle and cover; the empty companion lets extensions attach.
 */
package com.fenroren.commonlib.bean.itf

interface IItemBean : ITitleBean {
    var subtitle: String?
    var cover: String?

    companion object
}
