/*
 * Holds a nullable gender code and its text; the companion names 1 MAN, 0 WOMAN.
 */
package com.fenroren.commonlib.bean.itf

interface IGenderInfo {

    companion object {
        const val MAN = 1
        const val WOMAN = 0
    }

    var gender: Int?
    val genderStr: String?
}
