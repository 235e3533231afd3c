/*
 * Stateless singleton supplier: each invoke builds a new GlobalMusicPlayer from the
 * application-wide appContext, so repeated calls give separate player instances.
 */
package com.fenroren.combinealbum.detail.ui.activity

import com.fenroren.combinealbum.detail.util.player.GlobalMusicPlayer
import com.fenroren.kt.ext.appContext

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object CombineAlbumActivityGlobalPlayerFactory : Lambda<GlobalMusicPlayer>(0), Function0<GlobalMusicPlayer> {
    override fun invoke(): GlobalMusicPlayer {
        return GlobalMusicPlayer(appContext)
    }
}
