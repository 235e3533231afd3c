/*
 * Lets a bean carry a nullable Int resource id.
 */
package com.fenroren.commonlib.bean.itf

interface ISrcBean {
    var srcResource: Int?
}
