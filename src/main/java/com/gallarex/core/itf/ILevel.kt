/*
 * Gives an object an Int level; the companion defines two levels, 0 for the first and 1 for the
 * second.
 */
package com.gallarex.core.itf

interface ILevel {

    companion object {

        /**
         * 第一级别的
         *
         */
        const val INDEDX_ONE_LEVEL = 0


        /**
         * 第二级别
         *
         */
        const val INDEDX_TOW_LEVEL = 1
    }

    fun getLevel(): Int
}
