/*
 * Sound item bean holding optional music, a list of noise entries, cover strings and a volume,
 * with shared integer codes.
 */
package com.fenroren.commonlib.bean.itf

import com.fenroren.commonlib.bean.MusicInfo
import com.fenroren.commonlib.bean.NoiseInfo

interface ISoundInfo : IItemBean {

    var music: MusicInfo?

    var list: List<NoiseInfo>?

    var musicCovers: List<String>?

    var volume: Float?

    companion object {
        // Compile-time integer codes; the func_type documentation in IFuncTyleInfo points at this
        // group.
        const val VOICE_DREAM_SOUND = 1
        const val HULU_DREAM_SOUND = 2
        const val SECRET_DREAM_SOUND = 3
        const val HUNMAN_SOUND = 4
        const val GOODNIGHT_SOUND = 25
        const val IDOL_SOUND = 29
        const val DREAM_SOUND = 47
        const val WHITE_SOUND = 48


        // A second group of codes, each prefixed FUNC_TYPE_, kept apart from those above.
        const val FUNC_TYPE_MEDITATION = 19
        const val FUNC_TYPE_OFFICIAL_PLAYLIST_SOUND = 35
        const val FUNC_TYPE_MY_CREATE_PLAYLIST = 45
    }
}
