/*
 * Declares the post editor's operations on top of IMusicSoundBusiness: clicks from the edit
 * screen, picking and playing music for a post, loading playlist and music data, topic lookups,
 * and publishing or saving a draft. Data loads return nothing directly and hand their result to a
 * ResultCallback. Playback and publishing report their progress through an OnLoadingListener. The
 * PostArticleBean being edited is passed in as a parameter to each call that acts on it.
 */
package com.gallarex.community.business.itf

import android.content.Context
import android.view.View

import com.fenroren.commonlib.bean.AudioEditParams
import com.fenroren.commonlib.bean.PlayResource
import com.fenroren.commonlib.service.ResultCallback
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListDetail
import com.fenroren.commonlib.utils.playlist.OfficialPlayListDetail
import com.fenroren.commonlib.utils.playlist.PersonalPlayListDetail
import com.fenroren.commonlib.utils.playlist.PlayListTitleDetail
import com.gallarex.community.bean.PostArticleBean
import com.gallarex.community.viewmodel.TopicMainViewModel
import com.zentador.libcomusic.CoMediaItem

/**
 *广场管理
 */
interface IPostsOperateBusiness : IMusicSoundBusiness {
    fun getTimeStr(startTime: Long, duration: Long): String
    fun finishClick(v: View?)

    fun editClick(v: View?, editContent: String?, friendsjson: String?)

    /**
     * 已经有的音乐显示
     */
    fun playMusic(c: Context?, coMediaItem: CoMediaItem?, onLoadingListener: OnLoadingListener?)
    fun selectMusic(c: Context?, bean: PostArticleBean?, savePath: String?, requestCode: Int)

    /**
     * 本地音乐数据获取
     */
    fun getMyCreateMusic(playlist_id: Int, percent: Int, callback: ResultCallback<MyCreatedPlayListDetail>?)


    /**
     * 个人收藏数据
     */
    fun getMyFavDetail(playlist_id: Int, callback: ResultCallback<PersonalPlayListDetail>?)

    /**
     * 官方专辑数据
     */
    fun getOfficialMusic(playlist_id: Int, percent: Int, callback: ResultCallback<OfficialPlayListDetail?>?)
    /**
     * Unlike getOfficialMusic, this takes no percent argument and yields the playlist's title
     * detail rather than its music.
     */
    fun getOfficialTitleDetail(playlist_id: Int, callback: ResultCallback<PlayListTitleDetail>?)

    /**
     * 音乐颜色获取
     */
    fun getMusicColor(musicId: Long?, showType: Int, callback: ResultCallback<List<PlayResource?>>?)

    /**
     * 发布
     */
    fun submitEditePostsClick(
            c: Context?,
            bean: PostArticleBean?,
            audioEditParams: AudioEditParams?,
            jumpByNewTopic: Boolean,
            onLoadingListener: OnLoadingListener?)

    /**
     * 保存草稿
     */
    fun saveDraftClick(v: View?, showToast: Boolean, bean: PostArticleBean?)

    /**
     * 话题删除点击
     */
    fun topiceDeleteClick(v: View?, bean: PostArticleBean?)

    /**
     * 话题点击
     */
    fun topiceClick(v: View?)

    /**
     * 话题接口请求
     */
    fun requestTopicTags(callBack: TopicMainViewModel.TopicCallBack?)
    /**
     * The topic detail arrives as a nullable String, so callers must handle a null result.
     */
    fun requestTopicDetail(topicID: Int, callback: ResultCallback<String?>?)
    fun release()
}
