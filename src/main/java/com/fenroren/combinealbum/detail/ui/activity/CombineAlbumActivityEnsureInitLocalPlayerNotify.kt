package com.fenroren.combinealbum.detail.ui.activity

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Holds its own activity reference; behaves exactly like the global player's notify callback.
 */
internal class CombineAlbumActivityEnsureInitLocalPlayerNotify(private val activity: CombineAlbumActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.notifyAllWithMusicItemChanged()
    }
}
