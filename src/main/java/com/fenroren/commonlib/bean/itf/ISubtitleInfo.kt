/*
 * Lets a bean carry a nullable subtitle string.
 */
package com.fenroren.commonlib.bean.itf

interface ISubtitleInfo {
    var subtitle: String?
}
