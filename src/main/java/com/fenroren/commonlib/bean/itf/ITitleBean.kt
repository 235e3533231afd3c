/*
 * Root serializable bean contract holding a nullable title string.
 */
package com.fenroren.commonlib.bean.itf

import java.io.Serializable

interface ITitleBean : Serializable {
    var title: String?
}
