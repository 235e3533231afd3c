/*
 * Holds a nullable birthday as a Long with a read-only text form.
 */
package com.fenroren.commonlib.bean.itf

interface IBirthdayInfo {
    var birthday: Long?
    val birthdayStr: String?
}
