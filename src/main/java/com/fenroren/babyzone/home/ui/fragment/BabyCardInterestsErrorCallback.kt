/*
 * Prints the stack trace of each Throwable passed in, and does nothing else.
 */
package com.fenroren.babyzone.home.ui.fragment

 internal object BabyCardInterestsErrorCallback : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        it.printStackTrace()
    }
}
