/*
 * Serializable sound model with nullable title, subtitle, cover, covers, volume, music and
 * noise-list fields, plus a play flag that decides which player icon to show.
 */
package com.gallarex.community.bean

import com.fenroren.commonlib.R
import com.fenroren.commonlib.bean.MusicInfo
import com.fenroren.commonlib.bean.NoiseInfo
import com.fenroren.commonlib.bean.itf.IPlayMarkInfo
import com.fenroren.commonlib.bean.itf.ISoundInfo

import java.io.Serializable

open class SoundInfo : ISoundInfo, Serializable, IPlayMarkInfo {

    override var musicCovers: List<String>? = null
    override var volume: Float? = null
    override var music: MusicInfo? = null
    override var list: List<NoiseInfo>? = null
    override var cover: String? = null
    override var subtitle: String? = null
    override var title: String? = null
    override var isPlay = false
    var resIcon: Int? = null

    /**
     * Returns icon_player_stop while isPlay is true and icon_player_play when it is false.
     */
    override fun getPlayStateRes(): Int {
        return if (isPlay) R.mipmap.icon_player_stop
        else R.mipmap.icon_player_play
    }

    var func_type = 0

    var func_id = 0

}
