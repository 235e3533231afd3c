/*
 * Gives the detail-page item binders one source for per-item subtitle, music info, play state,
 * tag, icon color and SQ flag, mostly keyed by a func_id and func_type pair.
 */
package com.fenroren.combinealbum.detail.inter

import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.bean.CompilationMusicDetail
import com.fenroren.combinealbum.detail.enums.MusicState
import com.fenroren.commonlib.view.tag.TagInfo

interface DetailComponentInfoGetter {

    fun getComponentSubtitle(itemModel: CompilationDetail.BigContentBean):String

    /**
     * The binders treat null as still loading and show a skeleton in its place.
     */
    fun getMusicInfo(funcId: Int, funcType: Int): CompilationMusicDetail?

    fun getMusicState(funcId: Int, funcType: Int): MusicState

    fun getTagDataFromModel(funcId: Int, funcType: Int): TagInfo?

    fun getBrianMusicIconColor(isSQ: Boolean): Int

    fun isSQMusic(funcId: Int, funcType: Int): Boolean

    fun isSQMusic(needcoin: Int): Boolean
}
