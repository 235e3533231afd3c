/*
 * Contract for receiving a new Intent, which may be null.
 */
package com.gallarex.community.client

import android.content.Intent

interface IFragmentLife {
    fun onNewIntent(intent: Intent?)
}
