/*
 * Ignores its Int argument and returns false in every case.
 */
package com.fenroren.babyzone.home.ui.fragment

 internal object BabyEvaluationFilter : (Int) -> Boolean {

    override fun invoke(it: Int): Boolean {
        return false
    }
}
