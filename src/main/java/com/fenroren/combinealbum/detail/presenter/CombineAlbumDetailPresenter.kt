/*
 * Loads a compilation's detail, numbers each content item by its list position, then sends one
 * music-info request per item that has a nonzero func id and type. Results are kept in memory:
 * music details and play states under a "funcId-funcType" key, covers under the item's position
 * number. Play states are changed through updateMusicState, which keeps at most one key in a
 * playing state. clearMemoryCache empties the content list and covers but leaves music details and
 * play states in place.
 */
package com.fenroren.combinealbum.detail.presenter

import com.fenroren.combinealbum.api.CombineAlbumApi
import com.fenroren.combinealbum.bean.CompilationDetail
import com.fenroren.combinealbum.bean.CompilationMusicDetail
import com.fenroren.combinealbum.bean.MusicBean
import com.fenroren.combinealbum.detail.enums.MusicState
import com.fenroren.commonlib.base.CoLifeCycle
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.SimpleCallBack
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.CoLogger
import com.fenroren.commonlib.utils.JsonConvert

class CombineAlbumDetailPresenter {

    /**
     * Replaced wholesale on every successful detail load, so it always reflects the most recent
     * response.
     */
    private var mBigContentBeans: MutableList<CompilationDetail.BigContentBean> = mutableListOf()
    /**
     * Keyed by the content item's index-based uuid; the first cover stored for a uuid is kept
     * until clearMemoryCache.
     */
    private val mCoverMap: MutableMap<Int, String> = mutableMapOf()
    private val _musicInfoMap: MutableMap<String, CompilationMusicDetail> = mutableMapOf()
    /**
     * A missing key is read as PREPARE by getMusicState.
     */
    private val _musicPlayStateMap: MutableMap<String, MusicState> = mutableMapOf()

    fun clearMemoryCache() {
        mBigContentBeans.clear()
        mCoverMap.clear()
    }

    /**
     * For example funcId 12 and funcType 3 give "12-3", the same key used by the maps and the
     * music request cache name.
     */
    private fun generateMusicKey(funcId: Int, funcType: Int): String {
        return "$funcId-$funcType"
    }

    fun getMusicCover(uuid: Int): String {
        // Returns an empty string when no cover has been cached for this uuid yet.
        return mCoverMap[uuid] ?: ""
    }

    fun getMusicInfo(funcId: Int, funcType: Int): CompilationMusicDetail? {
        val key = generateMusicKey(funcId, funcType)
        return _musicInfoMap[key]
    }

    fun getMusicState(funcId: Int, funcType: Int): MusicState {
        val key = generateMusicKey(funcId, funcType)
        // Because a missing entry also yields PREPARE, hasMusicState is the only way to tell
        // "never set" from "set to PREPARE".
        return _musicPlayStateMap[key] ?: MusicState.PREPARE
    }

    fun hasMusicState(funcId: Int, funcType: Int): Boolean {
        val key = generateMusicKey(funcId, funcType)
        return _musicPlayStateMap[key] != null
    }

    fun updateMusicState(funcId: Int, funcType: Int, state: Int, onUpdateFinish: () -> Unit) {
        val key = generateMusicKey(funcId, funcType)
        val oldState = _musicPlayStateMap[key]

        val newState = MusicState.mappingState(state)
        // An unchanged state returns early without invoking onUpdateFinish, so callers only
        // refresh on real changes.
        if (oldState?.state == newState.state) return

        CoLogger.d("更新播放状态 funcId：$funcId，funcType：$funcType => ${MusicState.matchStateName(state)}")
        // Every tracked key is reset to PREPARE before the new playing state is stored, so an
        // older playing key is stopped.
        if (newState.isPlaying()) { // 只允许单个播放
            _musicPlayStateMap.keys.forEach {
                _musicPlayStateMap[it] = MusicState.PREPARE
            }
        }
        _musicPlayStateMap[key] = newState

        onUpdateFinish.invoke()
    }

    fun getCombineAlbumDetailAndMusicInfo(lifecycle: CoLifeCycle, id: String, onSuccess: (data: CompilationDetail) -> Unit, onRequestMusicInfoSuccess: (funcId: Int, funcType: Int) -> Unit, onError: (error: CoApiError) -> Unit) {
        getCombineAlbumDetail(lifecycle, id, {
            // Music requests are issued before onSuccess runs, and each one reports back
            // separately through onRequestMusicInfoSuccess.
            batchRequestMusicInfo(lifecycle, it, onRequestMusicInfoSuccess)
            onSuccess(it)
        }, onError)
    }

    private fun batchRequestMusicInfo(lifecycle: CoLifeCycle, detailInfo: CompilationDetail, onSuccess: (funcId: Int, funcType: Int) -> Unit) {
        detailInfo.content.forEach { bean ->
            val funcId = bean.content.func_id
            val funcType = bean.content.func_type
            // Items whose func id or func type is zero get no music request.
            if (funcId != 0 && funcType != 0) {
                getCombineAlbumMusic(lifecycle, bean.uuid, funcId, funcType,  {
                    // Only the first element of the response is kept; an empty response stores
                    // nothing and fires no callback.
                    if (it.isNotEmpty()) {
                        val detail = it[0]
                        _musicInfoMap[generateMusicKey(funcId, funcType)] = detail
                        onSuccess(funcId, funcType)
                    }
                }, {
                    // Music request failures are only printed and never reach the caller's
                    // onError.
                    it.printStackTrace()
                })
            }
        }
    }

    private fun getCombineAlbumDetail(lifecycle: CoLifeCycle, id: String, onSuccess: (data: CompilationDetail) -> Unit, onError: (error: CoApiError) -> Unit) {
        CoHttp.api(CombineAlbumApi::class.java)
            .getCompilationDetail(id)
            .cache("combineAlbum_$id")
            .call(lifecycle, object : SimpleCallBack<CompilationDetail>() {
                override fun onSuccess(data: CompilationDetail) {
                    // Each item's uuid becomes its position, so the third item gets 2; this is the
                    // cover map key.
                    data.content.forEachIndexed { index, bean ->
                        bean.uuid = index
                    }
                    mBigContentBeans = data.content
                    onSuccess(data)
                }

                override fun onError(error: CoApiError) {
                    onError.invoke(error)
                }
            })
    }

    private fun getCombineAlbumMusic(lifecycle: CoLifeCycle, uuid: Int, funcId: Int, funcType: Int, onSuccess: (list: List<CompilationMusicDetail>) -> Unit, onError: (error: CoApiError) -> Unit) {
        // The API takes a JSON array, so the single pair is wrapped in a one-element list before
        // conversion.
        val list: MutableList<MusicBean> = ArrayList()
        val bean = MusicBean()
        bean.func_id = funcId
        bean.func_type = funcType
        list.add(bean)
        CoHttp.api(CombineAlbumApi::class.java)
            .getMusicPlayInfo(JsonConvert.toJsonString(list))
            .cache("combineAlbumMusic_${generateMusicKey(funcId, funcType)}")
            .call(lifecycle, object : SimpleCallBack<List<CompilationMusicDetail>>() {
                override fun onSuccess(data: List<CompilationMusicDetail>) {
                    // When a cover already exists for this uuid, the whole response is dropped,
                    // including the onSuccess call.
                    if (mCoverMap[uuid] == null) { // 已经缓存过cover就不继续缓存了
                        if (data.isNotEmpty()) {
                            data[0].uuid = uuid
                            val cover: String = data[0].cover
                            mCoverMap[uuid] = cover
                        }
                        onSuccess(data)
                    }
                }

                override fun onError(error: CoApiError) {
                    onError.invoke(error)
                }
            })
    }
}
