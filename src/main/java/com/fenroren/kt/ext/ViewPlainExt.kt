package com.fenroren.kt.ext

import android.view.View

/**
 * setGone and setVisible in the plain form callers write outside a View: the view as the argument.
 */
fun setGone(view: View) = view.setGone()

fun setVisible(view: View) = view.setVisible()
