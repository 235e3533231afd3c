/*
 * Exposes an optional String and an optional android.net.Uri, plus an Int flag that cannot be
 * null.
 */
package com.gallarex.core.itf

import android.net.Uri

interface IHolderUri {

    fun getHolderSting(): String?



    fun getHolderUri(): Uri?


    fun holderFlag():Int

}
