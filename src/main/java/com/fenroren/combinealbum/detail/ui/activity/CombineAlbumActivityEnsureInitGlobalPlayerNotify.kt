/*
 * Zero-argument callback holding one activity; each invoke makes that activity run
 * notifyAllWithMusicItemChanged and returns Unit.
 */
package com.fenroren.combinealbum.detail.ui.activity

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class CombineAlbumActivityEnsureInitGlobalPlayerNotify(private val activity: CombineAlbumActivity) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        activity.notifyAllWithMusicItemChanged()
    }
}
