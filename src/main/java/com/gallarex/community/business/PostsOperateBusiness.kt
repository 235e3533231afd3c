/*
 * Runs the post-editing screen of the community feature. It supplies theme-dependent icons and
 * drawables, handles the screen's clicks, saves a draft per user in shared preferences, and
 * publishes a post through one of three community endpoints chosen by the attached media item's
 * funcType. Previews play through CoMusicServiceConnection's shared controller: if the same item
 * is already loaded, the call only toggles pause and play; otherwise a new queue is built, and
 * playlists are fetched page by page until a page comes back empty. Network calls go through
 * CoHttp with iAgent, and results return through ResultCallback or OnLoadingListener.
 * Self-recorded audio is uploaded before posting, and a successful publish clears the draft and
 * disconnects the holder client.
 */
package com.gallarex.community.business

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.api.CommonApi
import com.fenroren.commonlib.bean.AudioEditParams
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.PlayResource
import com.fenroren.commonlib.safeGetBaseContext
import com.fenroren.commonlib.service.CoApiError
import com.fenroren.commonlib.service.CoCallBack
import com.fenroren.commonlib.service.ResultCallback
import com.fenroren.commonlib.service.SimpleCallBack
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.service.http.CoHttp
import com.fenroren.commonlib.utils.AudioUplodTask
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.FuncTypeUtils
import com.fenroren.commonlib.utils.JsonConvert
import com.fenroren.commonlib.utils.ListUtils
import com.fenroren.commonlib.utils.SPHelper
import com.fenroren.commonlib.utils.TimeUtils
import com.fenroren.commonlib.utils.music.CoMusicPlayHelper
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListDetail
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListItem
import com.fenroren.commonlib.utils.playlist.OfficialPlayListDetail
import com.fenroren.commonlib.utils.playlist.PersonalPlayListDetail
import com.fenroren.commonlib.utils.playlist.PlayListTitleDetail
import com.fenroren.commonlib.utils.playlist.PlayListUtils
import com.fenroren.commonlib.utils.playlist.PlaylistDetailBean
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast
import com.fenroren.commonlib.utils.toast.imp.CenterTextWithGrayBgToast
import com.fenroren.commonlib.utils.toast.imp.SimpleToast
import com.fenroren.commonlib.utils.toast.imp.TopTextToast
import com.fenroren.commonlib.utils.toast.imp.TopTextWithOKIconToast
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.api.CommunityApi
import com.gallarex.community.api.PlayListApi
import com.gallarex.community.bean.Meditation
import com.gallarex.community.bean.MeditationItem
import com.gallarex.community.bean.Music
import com.gallarex.community.bean.MusicPostResult
import com.gallarex.community.bean.Noise
import com.gallarex.community.bean.Noises
import com.gallarex.community.bean.NoisesPostResult
import com.gallarex.community.bean.PlaylistPostResult
import com.gallarex.community.bean.PostArticleBean
import com.gallarex.community.bean.PostSoundInfo
import com.gallarex.community.bean.TopicBean
import com.gallarex.community.bean.responed.TopiceDetailResponed
import com.gallarex.community.business.itf.IPostsOperateBusiness
import com.gallarex.community.business.itf.OnLoadingListener
import com.gallarex.community.databinding.ItemTopiceTagBinding
import com.gallarex.community.viewmodel.TopicMainViewModel
import com.gallarex.community.viewmodel.itf.IPostsOperateViewModel
import com.gallarex.core.adapter
import com.gallarex.core.asListResponeObservable
import com.gallarex.core.base.business.BaseMapBusiness
import com.gallarex.core.base.client.IRefreshViewClient
import com.gallarex.core.base.client.asRefreshViewClient
import com.gallarex.core.base.page.RefreshUtil
import com.gallarex.core.getSaveStateValue
import com.gallarex.core.isHeatDarkMode
import com.gallarex.core.itf.page.IPageEngine
import com.gallarex.core.itf.page.ISource
import com.gallarex.core.saveStateChange
import com.gallarex.core.util.ScreenUtil
import com.zenvitor.xinchao.umenglibrary.UMFactory
import com.zentador.libcomusic.CellMediaItem
import com.zentador.libcomusic.CoMediaItem
import com.zentador.libcomusic.QueueInfo
import com.zentador.libcomusic.common.CoMusicServiceConnection
import com.priteza.fenroren.library.utils.SDUtils

import io.reactivex.rxjava3.core.Observable

/**
 * Implements IPostsOperateBusiness on top of BaseMapBusiness. It takes iAgent and
 * localSavedStateHandle from that base: iAgent is passed to every CoHttp call here, and
 * localSavedStateHandle stores the topic page engine.
 */
class PostsOperateBusiness : BaseMapBusiness<IPostsOperateViewModel>(), IPostsOperateBusiness {

    override var target: String? = null
    /**
     * Holds the upload for self-recorded audio while it is in progress, so that release can cancel
     * it. It is replaced each time a new upload starts in submitEditePostsClick.
     */
    private var audioUploadTask: AudioUplodTask? = null

    /**
     * These theme fields are computed once, when the instance is created, from isHeatDarkMode. If
     * the mode changes later, they keep the values chosen at construction.
     */
    var mCloseIconSrc = if(isHeatDarkMode()) R.mipmap.ic_close_dark else R.mipmap.ic_close_gray
    var mDraftIconSrc = if(isHeatDarkMode()) R.mipmap.ic_draft_dark else R.mipmap.ic_draft_1
    var mSelectMusicLayoutAlpha = if(isHeatDarkMode()) 0.4f else 0.2f
    var mSelectMusicIconAlpha = if(isHeatDarkMode()) 0.3f else 0.2f
    var mCompleteBtnTopCover = if(isHeatDarkMode()) R.mipmap.ic_complete_btn_cover_dark else R.mipmap.ic_complete_btn_cover_light
    /**
     * Rounded background for the topic chip, with a 6dp corner converted to pixels. Only the fill
     * colour and the last factor differ between the dark and light branches.
     */
    var mSelectTopicBg: Drawable = if(isHeatDarkMode())
        DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(6f).toFloat(), Color.WHITE, 0.04f)
    else
        DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(6f).toFloat(), Color.parseColor("#CBD1E1"), 0.3f)
    var mSelectTopicTextAlpha = if(isHeatDarkMode()) 0.5f else 0.9f
    /**
     * Rounded background for the complete button, with a 10dp corner. Each theme uses its own fill
     * colour and a factor of 1.
     */
    var mCompleteBtnBg: Drawable = if(isHeatDarkMode())
        DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(10f).toFloat(), Color.parseColor("#2D9262"), 1f)
    else
        DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(10f).toFloat(), Color.parseColor("#7CE4B2"), 1f)
    /**
     * Divider colour, parsed once from the hex string chosen by the theme.
     */
    var mLineColor = Color.parseColor(if(isHeatDarkMode()) "#3A3940" else "#EDF0FA")

    /**
     * Always returns null in this class.
     */
    override fun getPostsSoud(): PostSoundInfo? {
        return null
    }

    /**
     * A topic_id of 0 means no topic is chosen, the same value topiceDeleteClick writes; that case
     * gets the grey icon. Every other value, including null, gets the green one. For example, null
     * gives ic_topice_green in the light theme.
     */
    fun getSelectTopicStateIcon(topic_id: Int?): Int{
        return if(isHeatDarkMode()){
            if (topic_id == 0){
                R.mipmap.ic_topic_gray_dark
            }else{
                R.mipmap.ic_topice_green_dark
            }
        }else{
            if (topic_id == 0){
                R.mipmap.ic_topic_gray
            }else{
                R.mipmap.ic_topice_green
            }
        }
    }

    /**
     * Uses the same 0 test as getSelectTopicStateIcon. With no topic, the icon leads to topic
     * selection; with a topic set, the icon is the close mark, which pairs with topiceDeleteClick.
     */
    fun getSelectTopicJumpIcon(topic_id: Int?): Int{
        return if(isHeatDarkMode()){
            if (topic_id == 0){
                R.mipmap.ic_go_select_topic_dark
            }else{
                R.mipmap.ic_topic_close_dark
            }
        }else{
            if (topic_id == 0){
                R.mipmap.ic_go_select_topic
            }else{
                R.mipmap.ic_close_gray_2
            }
        }
    }

    /**
     * Click handlers with empty bodies here.
     */
    override fun musicCoverClick(v: View?) {
    }

    override fun playClick(v: View?) {
    }

    /**
     * Records the abandon-edit event, then disconnects the holder client. A successful publish
     * takes the same disconnect step, and saveDraftClick reaches this method when exit is true.
     */
    override fun finishClick(v: View?) {
        buriedPoint(v?.context, "new_community_post", "post_step_3", "关闭并放弃编辑")
        iAgent.holderClient?.disconnect()
    }

    override fun whiteSoundClick(v: View?) {
    }

    override fun layoutClick(v: View?) {
    }

    /**
     * Routes by funcType. 19 goes to a meditation category queue, 35 to an official playlist
     * fetched page by page, and 45 to a user-created playlist fetched page by page. Any other
     * value, or a null item, goes through CoMusicPlayHelper.authMusic and then a one-item queue.
     */
    override fun playMusic(c: Context?, coMediaItem: CoMediaItem?, onLoadingListener: OnLoadingListener?) {
        val funcType = coMediaItem?.funcType

        if (coMediaItem != null && funcType == 19) {
            val playbackState = CoMusicServiceConnection.getInstance().playbackState
            // Queues built by playMeditationItems tag every item with the extraId
            // mediaId_funcType. For example, mediaId "7" gives "7_19". A match therefore means
            // this category is already loaded, so the call only toggles pause and play.
            if(CoMusicServiceConnection.getInstance().nowPlaying?.extraId == coMediaItem.mediaId + "_" + coMediaItem.funcType){
                if(playbackState.isPlaying){
                    CoMusicServiceConnection.getInstance().controller.pause()
                }else{
                    CoMusicPlayHelper.play()
                }
            }else{
                // mediaId must parse as an Int here; this conversion has no try block around it.
                playMeditationItems(coMediaItem.mediaId.toInt(), coMediaItem.title, coMediaItem.mediaId + "_" + coMediaItem.funcType)

            }
            // Loading is hidden at once, without waiting for the meditation request.
            // playMeditationItems reports nothing back to the listener.
            onLoadingListener?.hideLoading()
            return
        } else if (coMediaItem != null && funcType == 35) {
            val playbackState = CoMusicServiceConnection.getInstance().playbackState
            val nowPlaying = CoMusicServiceConnection.getInstance().nowPlaying
            try {
                if (nowPlaying != null && !TextUtils.isEmpty(nowPlaying.extraId)) {
                    // A nowPlaying extraId that starts with this item's mediaId is taken to mean
                    // the playlist is already loaded, so the call only toggles and returns without
                    // fetching.
                    if (nowPlaying.extraId.startsWith(coMediaItem.mediaId)) {
                        if (playbackState.isPlaying) {
                            CoMusicServiceConnection.getInstance().controller.pause()
                        } else {
                            CoMusicPlayHelper.play()
                        }
                        onLoadingListener?.hideLoading()
                        return
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

            // Starts paging at page 0 with an empty accumulator. requestOfficialData fills it and
            // plays the queue once an empty page arrives.
            requestOfficialData(c, coMediaItem, 0, onLoadingListener, mutableListOf())
            return
        } else if (coMediaItem != null && funcType == 45) {
            // Same toggle-or-fetch logic as the 35 branch, but for user-created playlists, which
            // page through requestMyCreateData.
            val playbackState = CoMusicServiceConnection.getInstance().playbackState
            val nowPlaying = CoMusicServiceConnection.getInstance().nowPlaying
            try {
                if (nowPlaying != null && !TextUtils.isEmpty(nowPlaying.extraId)) {
                    if (nowPlaying.extraId.startsWith(coMediaItem.mediaId)) {
                        if (playbackState.isPlaying) {
                            CoMusicServiceConnection.getInstance().controller.pause()
                        } else {
                            CoMusicPlayHelper.play()
                        }
                        onLoadingListener?.hideLoading()
                        return
                    }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
            requestMyCreateData(c, coMediaItem, 0, onLoadingListener, mutableListOf())
            return
        }
        // CoMusicPlayHelper.authMusic receives the item's title, cover and cell items. Playback is
        // decided only in the listener: authSuccess starts or toggles it, and authError just hides
        // the loading indicator.
        CoMusicPlayHelper.authMusic(c,
            coMediaItem?.title,
            coMediaItem?.cover,
            coMediaItem?.cellMediaItems,
            object : CoMusicPlayHelper.Listener {
                override fun authSuccess() {
                    // 当前已准备好的是同一首时切换播放/暂停，否则重新播放
                    val playbackState = CoMusicServiceConnection.getInstance().playbackState
                    // The toggle is used only when the player is prepared and its nowPlaying
                    // mediaId equals this item's. Otherwise a fresh queue replaces whatever is
                    // playing.
                    if (playbackState.isPrepared && coMediaItem?.mediaId.equals(
                            CoMusicServiceConnection.getInstance().nowPlaying.mediaId
                        )
                    ) {
                        if (playbackState.isPlaying) {
                            CoMusicServiceConnection.getInstance().controller.pause()
                        } else {
                            CoMusicServiceConnection.getInstance().controller.play()
                        }
                    } else {
                        // The queue holds only this item and starts at index 0. If coMediaItem is
                        // null, nothing is played and loading is still hidden below.
                        val list = ArrayList<CoMediaItem>()
                        if (coMediaItem != null) {
                            list.add(coMediaItem)
                            // White-noise items get the extra "casual.type" argument in their
                            // QueueInfo; all other items use the three-argument form.
                            if (coMediaItem.isWhiteNoises) {
                                CoMusicServiceConnection.getInstance().controller.play(
                                    QueueInfo(
                                        "queue.article.new",
                                        0,
                                        0,
                                        "casual.type"
                                    ),
                                    list,
                                    0
                                )
                            } else {
                                CoMusicServiceConnection.getInstance().controller.play(
                                    QueueInfo(
                                        "queue.article.new",
                                        0,
                                        0
                                    ),
                                    list,
                                    0
                                )
                            }
                        }
                    }

                    onLoadingListener?.hideLoading()
                }

                override fun authError() {
                    onLoadingListener?.hideLoading()
                }
            })

    }


    /**
     * The old draft is read before it is overwritten, and that old value picks the event label and
     * the toast wording: empty means a first save, and anything else means an update. The key
     * includes the user id, so each user has one draft slot.
     */
    override fun saveDraftClick(v: View?, exit: Boolean, bean: PostArticleBean?) {
        val spHelper = SPHelper("new.community.file")
        var draftJson = spHelper.getString("new.community.draft_" + UserInfoRepository.instance().userId)
        spHelper.putStringCommit("new.community.draft_" + UserInfoRepository.instance().userId, JsonConvert.toJsonString(bean))
        // clearDraft stores an empty string rather than removing the key, so a save made after
        // publishing counts as a first save again.
        buriedPoint(v?.context, "new_community_post", "post_step_3", if(TextUtils.isEmpty(draftJson)) "存草稿" else "更新草稿")
        ToastManager.show(TopTextWithOKIconToast(if(TextUtils.isEmpty(draftJson)) "草稿保存成功" else "草稿已更新"))
        // When exit is true, the method leaves through finishClick, which records the abandon
        // event as well.
        if(exit){
            finishClick(v)
        }
    }

    /**
     * c must be an Activity, because of the cast. The requestCode is handed to navigation, so the
     * chosen music comes back to that Activity's result handling.
     */
    override fun selectMusic(c: Context?, bean: PostArticleBean?, text: String?, requestCode: Int) {
        buriedPoint(c, "new_community_post", "post_step_3", "重新选择")
        ARouter.getInstance().build("/activity/MusicAddToPlayListActivity")
            .withInt("music.mode", 100)
            .withString("button.text", text)
            .navigation(c as Activity, requestCode)
    }

    /**
     * Opens the text editor with request code 101. The view's base context is cast to Activity,
     * and that may be null.
     */
    override fun editClick(v: View?, content: String?, friendsjson: String?) {
        // 跳转编辑文字页面
        JumpByCommunitySupport.startEditPostsContentActivity(v?.safeGetBaseContext() as Activity?, content, friendsjson, 101)
    }

    /**
     * Opens topic selection with request code 104. The result returns to the Activity that owns
     * the view's context.
     */
    override fun topiceClick(v: View?) {
        //跳转选择话题页面
        buriedPoint(v?.context, "new_community_post", "post_step_3", "选择话题")
        JumpByCommunitySupport.startTopicChooseActivity(v?.context, 104)
    }

    /**
     * Resets the bean to the no-topic state: a topic_id of 0, which the icon getters test for, and
     * the placeholder title.
     */
    override fun topiceDeleteClick(v: View?, bean: PostArticleBean?) {
        bean?.topic_id = 0
        bean?.topic_title = "选择话题"
    }

    /**
     * Validates before anything is sent. A null bean or empty content stops with a toast, and so
     * does content longer than 1000 characters. For example, 1000 characters pass and 1001 are
     * rejected.
     */
    override fun submitEditePostsClick(c: Context?, bean: PostArticleBean?, audioEditParams: AudioEditParams?, jump2TopicDetail: Boolean, onLoadingListener: OnLoadingListener?) {
        if(bean == null || TextUtils.isEmpty(bean.content)){
            ToastManager.show(CenterTextWithGrayBgToast("请输入文字内容"))
            return
        }
        if(bean.content.length > 1000){
            ToastManager.show(CenterTextWithGrayBgToast("最多只能输入1000个字哟"))
            return
        }
        buriedPoint(c, "new_community_post", "post_step_4", "发布帖子")
        // funcType picks the endpoint. The values 0, FUNC_TYPE_NOISE, 13, FUNC_TYPE_FAVOUR and
        // FUNC_TYPE_OFFICIAL_RECOMMEND post as noises. 45 and 35 post as a playlist.
        // FUNC_TYPE_SOMNILOQUY uploads the recording first. Everything else, including null, posts
        // as music.
        var funcType = bean.coMediaItem?.funcType
        // 选择了 白噪音
        if (funcType != null && funcType == 0
            || funcType != null && funcType == FuncTypeUtils.FUNC_TYPE_NOISE
            || funcType != null && funcType == 13
            || funcType != null && funcType == FuncTypeUtils.FUNC_TYPE_FAVOUR
            || funcType != null && funcType == FuncTypeUtils.FUNC_TYPE_OFFICIAL_RECOMMEND) {
            // getNoisesJson dereferences coMediaItem with !!. This branch is reached only when
            // funcType is non-null, which already implies the item is present.
            onLoadingListener?.showLoading()
            postNoisesArticle(bean.topic_id, bean.content, bean.followers, getNoisesJson(bean.coMediaItem), jump2TopicDetail, onLoadingListener)
        } else if (funcType != null && (funcType == 45 || funcType == 35)) {
            onLoadingListener?.showLoading()
            postPlaylistArticle(
                bean.topic_id, bean.content, bean.followers,
                bean.coMediaItem?.funcType,
                getPlayListMusicJson(bean.coMediaItem),
                jump2TopicDetail, onLoadingListener
            )

        } else if (funcType != null && funcType == FuncTypeUtils.FUNC_TYPE_SOMNILOQUY) { // 自己录制的音频
            // A filePath that is set but no longer exists on storage stops the post with a toast.
            // This happens before loading is shown or an upload starts.
            if(audioEditParams?.filePath != null && !SDUtils.pathIsExist(audioEditParams.filePath)) {
                ToastManager.show(CenterTextToast("音频文件丢失，请在睡眠报告页重新选择音频！"))
                return
            }
            if (audioEditParams != null) {
                val startPosition = audioEditParams.startPosition
                // Cancels and releases any earlier upload first. Without this, an upload still
                // running from a previous tap could finish and post a second article.
                release()
                onLoadingListener?.showLoading()
                audioUploadTask = AudioUplodTask()
                audioUploadTask!!.upload(c, audioEditParams.filePath, startPosition, audioEditParams.duration, audioEditParams.type, object : AudioUplodTask.Listener {
                    // funcType and funcId here come from the upload result and shadow the outer
                    // funcType. Long.toInt keeps only the low 32 bits, so an id above
                    // Int.MAX_VALUE would wrap around.
                    override fun onSuccess(funcType: Int, funcId: Long) {
                        val music = Music()
                        music.func_id = funcId.toInt()
                        music.func_type = funcType
                        music.volume = 1f
                        // The decibel value comes from the edit parameters, not from the upload
                        // result. Volume is fixed at 1.
                        music.decibel = audioEditParams.getdB().toFloat()
                        postMusicArticle(
                            bean.topic_id, bean.content, bean.followers,
                            funcType,
                            JsonConvert.toJsonString(music), jump2TopicDetail, onLoadingListener)
                    }

                    // On upload failure only a toast is shown and loading is hidden. No article
                    // request is made.
                    override fun onFail(code: Int) {
                        ToastManager.show(SimpleToast("发布失败，请检查网络！"))
                        onLoadingListener?.hideLoading()
                    }
                })
            }
        } else {
            // Also taken when no item is attached: funcType is then null, and the text goes out
            // alone, with an empty music.
            postMusicArticle(bean.topic_id, bean.content, bean.followers, bean.coMediaItem?.funcType, bean.coMediaItem?.let { getMusicJson(it) } ?: "", jump2TopicDetail, onLoadingListener)
        }
    }

    /**
     * Joins the two TimeUtils.getTimeString results with a slash, start first and duration second.
     */
    override fun getTimeStr(start: Long, duration: Long): String {
        val time = TimeUtils.getTimeString(start) + "/" + TimeUtils.getTimeString(duration)
        return time
    }

    /**
     * The null checks guard against no upload ever having started. The field is not cleared
     * afterwards, so a second call runs cancel and release again on the same task.
     */
    override fun release() {
        if(audioUploadTask != null){
            audioUploadTask!!.cancel()
        }
        if(audioUploadTask != null){
            audioUploadTask!!.release()
        }
    }

    /**
     * Cached topics reach the callback only when the list is non-empty. The network result is
     * passed through even if null or empty, so the callback can fire twice: once from the cache,
     * then from the network. Errors are ignored.
     */
    override fun requestTopicTags(callback: TopicMainViewModel.TopicCallBack?) {
        CoHttp.api(CommunityApi::class.java).getFeaturedTopics()
            .call(iAgent, object : CoCallBack<List<TopicBean>>{
                override fun onStart() {
                }

                override fun onSuccess(data: List<TopicBean>?) {
                    callback?.onTopicList(data)
                }

                override fun onCache(cacheData: List<TopicBean>?) {
                    if (ListUtils.isNotEmpty(cacheData)) {
                        callback?.onTopicList(cacheData)
                    }
                }

                override fun onError(error: CoApiError?) {
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * On error a toast is shown and the callback reports false with null, which also ends the
     * paging in requestMyCreateData.
     */
    override fun getMyCreateMusic(
        playlist_id: Int,
        p: Int,
        callback: ResultCallback<MyCreatedPlayListDetail>?
    ) {
        CoHttp.api(PlayListApi::class.java).getMyCreatedPlayListDetail(playlist_id,p)
            .call(iAgent, object : CoCallBack<MyCreatedPlayListDetail> {
                override fun onStart() {
                }

                override fun onSuccess(data: MyCreatedPlayListDetail?) {
                    callback?.onResult(true, data)
                }

                // Cached pages are ignored, so the paging in requestMyCreateData only ever counts
                // pages fetched from the network.
                override fun onCache(cacheData: MyCreatedPlayListDetail?) {
                }

                override fun onError(error: CoApiError?) {
                    ToastManager.show(CenterTextToast(error?.comsg))
                    callback?.onResult(false, null)

                }

                override fun onComplete() {
                }

            })
    }

    /**
     * On error a toast is shown and the callback reports false with null, which ends the paging in
     * requestOfficialData.
     */
    override fun getOfficialMusic(
        playlist_id: Int,
        p: Int,
        callback: ResultCallback<OfficialPlayListDetail?>?
    ) {
        CoHttp.api(PlayListApi::class.java).getPlayListItemDetail(playlist_id, p)
            .call(iAgent, object : CoCallBack<OfficialPlayListDetail?>{
                override fun onStart() {
                }

                override fun onSuccess(data: OfficialPlayListDetail?) {
                    callback?.onResult(true, data)
                }

                // Cache results are ignored here, as in getMyCreateMusic.
                override fun onCache(cacheData: OfficialPlayListDetail?) {
                }

                override fun onError(error: CoApiError?) {
                    ToastManager.show(CenterTextToast(error?.comsg))
                    callback?.onResult(false, null)
                }

                override fun onComplete() {
                }

            })

    }

    override fun getOfficialTitleDetail(
        playlist_id: Int,
        callback: ResultCallback<PlayListTitleDetail>?
    ) {
        CoHttp.api(PlayListApi::class.java).getPlayListTitleDetail(playlist_id).call(iAgent, object :
            CoCallBack<PlayListTitleDetail> {
            override fun onStart() {
            }
            override fun onSuccess(data: PlayListTitleDetail?) {
                callback?.onResult(true, data)
            }

            override fun onCache(cacheData: PlayListTitleDetail?) {
            }

            // On error only a toast is shown; this callback is never called with false.
            override fun onError(error: CoApiError?) {
                ToastManager.show(CenterTextToast(error?.comsg))
            }

            override fun onComplete() {
            }
        })
    }

    override fun getMyFavDetail(
        playlist_id: Int,
        callback: ResultCallback<PersonalPlayListDetail>?
    ) {
        CoHttp.api(PlayListApi::class.java).getMyCreatedPlayListDetail(playlist_id)
            .call(iAgent, object : CoCallBack<PersonalPlayListDetail?>{
                override fun onStart() {
                }
                override fun onSuccess(data: PersonalPlayListDetail?) {
                    callback?.onResult(true, data)
                }

                override fun onCache(cacheData: PersonalPlayListDetail?) {
                }

                // As with the title detail, an error only shows a toast and the callback is not
                // called.
                override fun onError(error: CoApiError) {
                    ToastManager.show(CenterTextToast(error.comsg))
                }

                override fun onComplete() {
                }

            })
    }

    override fun requestTopicDetail(topic_id: Int, callback: ResultCallback<String?>?) {
        CoHttp.api(CommunityApi::class.java).communitiesTopicDetails(topic_id.toLong(), 1)
            .call(iAgent, object : CoCallBack<TopiceDetailResponed?>{
                override fun onStart() {
                }

                // Only the topic's guide text is passed on. A null response, or an error, leaves
                // the callback uncalled.
                override fun onSuccess(data: TopiceDetailResponed?) {
                    if (data != null) {
                        callback?.onResult(true, data.topic_guide_text)
                    }
                }

                override fun onCache(cacheData: TopiceDetailResponed?) {
                }

                override fun onError(error: CoApiError?) {
                    ToastManager.show(CenterTextToast(error?.comsg))
                }

                override fun onComplete() {
                }

            })
    }

    /**
     * Builds a horizontal topic list over a fixed list, goodList. The page engine from RefreshUtil
     * is stored under TOPICE_INFO_KEY, then read back and refreshed, so the stored engine must
     * exist before refresh is called.
     */
    fun initTopicRecycle(
        hotRecyclerView: RecyclerView,
        goodList: List<TopicBean>?,
        topicClickListener: TopicMainViewModel.TopicClickListener?
    ) {

        // Dark mode and the item spacing are read once here and captured by the item binders.
        val mIsBlackMode = isHeatDarkMode()
        val mTopicSpace = ScreenUtil.dp2px(10)

        // saveStateChange keeps the engine in localSavedStateHandle, where getTopicesPageEngine
        // finds it under the same key.
        saveStateChange(
            "TOPICE_INFO_KEY", localSavedStateHandle, RefreshUtil.initPageAndRecycleView(object : RefreshUtil.EasyCall<TopicBean> {
                override fun hodlerAdapter(): ISource<TopicBean>.() -> RecyclerView.Adapter<*> = {
                    adapter(
                        this,
                        ItemTopiceTagBinding::class.java,
                        { binding, _ ->
                            val layoutParams = binding.root.layoutParams
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = mTopicSpace
                        },
                        { binding, topice, _ ->
                            binding.rcrlBg.setBgColor(Color.parseColor(if(mIsBlackMode) "#0AFFFFFF" else "#33CBD1E1"))
                            // Topic names are shown with a leading "#". For example, topic_name
                            // "sleep" shows as "#sleep".
                            binding.tvTopicTag.text = "#" + topice.topic_name
                            // Each item's click passes its id, name and guide text to the
                            // listener. No click is reported when topicClickListener is null.
                            binding.root.setOnClickListener {
                                topicClickListener?.onItemClick(topice.topic_id, topice.topic_name, topice.topic_guide_text)
                            }
                        })
                }

                // One LinearLayoutManager is created, and the returned lambda hands back that same
                // instance every time it is invoked.
                override fun holderLayoutManager(): () -> RecyclerView.LayoutManager {
                    val linearLayoutManager = LinearLayoutManager(hotRecyclerView.context)
                    linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                    return { linearLayoutManager }
                }

                // The page number is ignored: every load emits goodList wrapped as a ListRespone,
                // and a null goodList yields a null Observable.
                override fun holderObservable(): (Int) -> Observable<ListRespone<TopicBean>>? = {
                    goodList?.asListResponeObservable()
                }

                // The RecyclerView itself acts as the refresh client, because no separate refresh
                // layout is used.
                override fun holderRefreshViewClient(): IRefreshViewClient {
                    return hotRecyclerView.asRefreshViewClient()
                }
            })
        )

        val topicesPageEngine = getTopicesPageEngine()
        topicesPageEngine?.refresh()
    }

    /**
     * func_id comes from the first cell item's id, and func_type from the item itself. The item
     * needs at least one cell item with a numeric id. For example, a first cell id of 305 gives
     * func_id 305 with volume 1.
     */
    private fun getMusicJson(coMediaItem: CoMediaItem?): String {
        val music = Music()
        music.func_id = coMediaItem?.cellMediaItems?.get(0)?.id?.toInt()!!
        music.func_type = coMediaItem.funcType
        music.volume = 1.0f
        return JsonConvert.toJsonString(music)
    }

    /**
     * func_id is the item's mediaId parsed as an Int, so mediaId must be numeric and the item must
     * not be null.
     */
    private fun getPlayListMusicJson(coMediaItem: CoMediaItem?): String {
        val music = Music()
        music.func_id = coMediaItem?.mediaId?.toInt()!!
        music.func_type = coMediaItem.funcType
        music.volume = 1.0f
        return JsonConvert.toJsonString(music)
    }


    /**
     * Fetches a meditation category and plays all of its items as a new queue from index 0. An
     * error is only logged and leaves the current playback untouched.
     */
    private fun playMeditationItems(category_id: Int, title: String?, extraId: String) {
        CoHttp.api(CommunityApi::class.java).getMeditationItems(category_id)
            .call(iAgent, object : CoCallBack<Meditation> {
                override fun onStart() {

                }

                // list2CoMediaItems gives every queued item the same extraId. playMusic matches
                // that extraId to recognise this category later.
                override fun onSuccess(data: Meditation) {
                    CoMusicServiceConnection.getInstance().controller.play(
                        QueueInfo(
                            "queue.meditation",
                            0,
                            0
                        ),
                        list2CoMediaItems(data.items, title, extraId),
                        0
                    )
                }

                override fun onCache(cacheData: Meditation) {
                }

                override fun onError(error: CoApiError?) {
                    Log.e(TAG, "onError: "+ error?.comsg)
                }

                override fun onComplete() {
                }

            })

    }

    /**
     * Each MeditationItem becomes one CoMediaItem holding a single CellMediaItem, in input order.
     * Every item shares the given title and extraId, and its subtitle is the item's own name. For
     * example, three items give a queue of three, all tagged with the same extraId.
     */
    private fun list2CoMediaItems(objectItems: List<MeditationItem>, title: String?, extraid: String): ArrayList<CoMediaItem> {
        var list = ArrayList<CoMediaItem>()
        objectItems.forEach {
            var coMediaItem = CoMediaItem.Builder().apply {
                mediaId(it.func_id.toString())
                funcType(it.func_type)
                title(title)
                subTitle(it.name)
                cover(it.cover)
                // The shared extraId lets playMusic spot a loaded category from whichever of its
                // items is playing.
                extraId(extraid)
                addItem(
                    CellMediaItem.Builder().apply {
                        setId(it.func_id.toLong())
                        setType(it.func_type)
                        setTitle(it.name)
                        setVip(it.isNeedcoin)
                        setImg(it.cover)
                        setColor(it.color)
                    }.build()
                )
            }.build()

            list.add(coMediaItem)
        }
        return list
    }

    /**
     * coMediaItem must not be null. Each cell item becomes one Noise that keeps its volume, active
     * flag and VIP flag. With no cell items, only the title is set.
     */
    private fun getNoisesJson(coMediaItem: CoMediaItem?): String {
        val noises = Noises()
        noises.title = coMediaItem!!.title
        if (ListUtils.isNotEmpty(coMediaItem.cellMediaItems)) {
            for (sub in coMediaItem.cellMediaItems!!) {
                val noise = Noise()
                noise.func_id = sub.id.toInt()
                noise.func_type = sub.type
                // A null cell title is stored as an empty name.
                noise.name = sub.title ?: ""
                noise.icon = sub.img
                noise.color = sub.color
                noise.volume = sub.volume
                noise.is_play = sub.isActive
                noise.needcoin = sub.isVip
                noises.list.add(noise)
            }
        }
        return JsonConvert.toJsonString(noises)
    }

    /**
     * Posts text with a music reference. On success it navigates, clears the draft, shows a toast
     * and disconnects the holder client, in that order. On error only a toast is shown. Loading is
     * hidden in onComplete.
     */
    private fun postMusicArticle(topic_id: Int?, content: String, friendsjson: String, music_type: Int?, music: String, jump2TopicDetail: Boolean, onLoadingListener: OnLoadingListener?) {
        CoHttp.api(CommunityApi::class.java).postMusicArticle(
            topic_id,
            content,
            music_type,
            music,
            friendsjson
        )
            .call(iAgent, object : CoCallBack<MusicPostResult> {
                override fun onStart() {
                }

                override fun onSuccess(data: MusicPostResult) {
                    // jump2TopicDetail opens the topic's detail page, but only when topic_id is
                    // non-null. Either way, the draft is still cleared and the holder client
                    // disconnected.
                    if (jump2TopicDetail) {
                        // 直接跳转到话题详情
                        if (topic_id != null) {
                            JumpByCommunitySupport.startTopicDetailActivity(topic_id.toLong())
                        }
                    } else {
                        // 其他入口跳转到社区首页
                        JumpByCommunitySupport.startCommunitySquareActivity(
                            null,
                            null,
                            null,
                            null,
                            JsonConvert.toJsonString(data.article),
                            MUSIC_DATA_TYPE
                        )
                    }
                    // The draft is cleared only after a successful post, so a failed post keeps
                    // the saved text.
                    clearDraft()
                    ToastManager.show(TopTextWithOKIconToast("发布成功"))
                    iAgent.holderClient?.disconnect()
                }

                override fun onCache(cacheData: MusicPostResult) {
                }

                // The error toast uses the server message. The draft and the screen stay as they
                // are.
                override fun onError(error: CoApiError?) {
                    ToastManager.show(TopTextToast(error?.comsg))
                }

                override fun onComplete() {
                    onLoadingListener?.hideLoading()
                }

            })
    }

    /**
     * Same flow as postMusicArticle, but for playlist posts, with PLAYLIST_DATA_TYPE passed to the
     * community square.
     */
    private fun postPlaylistArticle(topic_id: Int?, content: String, friendsjson: String, music_type: Int?, music: String, jump2TopicDetail: Boolean, onLoadingListener: OnLoadingListener?) {
        CoHttp.api(CommunityApi::class.java).postPlaylistArticle(
            topic_id,
            content,
            music_type,
            music,
            friendsjson
        )
            .call(iAgent, object : CoCallBack<PlaylistPostResult> {
                override fun onStart() {
                }

                override fun onSuccess(data: PlaylistPostResult) {
                    if (jump2TopicDetail) {
                        // 直接跳转到话题详情
                        if (topic_id != null) {
                            JumpByCommunitySupport.startTopicDetailActivity(topic_id.toLong())
                        }
                    } else {
                        // 其他入口跳转到社区首页
                        JumpByCommunitySupport.startCommunitySquareActivity(
                            null,
                            null,
                            null,
                            null,
                            JsonConvert.toJsonString(data.article),
                            PLAYLIST_DATA_TYPE
                        )
                    }
                    clearDraft()
                    ToastManager.show(TopTextWithOKIconToast("发布成功"))
                    iAgent.holderClient?.disconnect()
                }

                override fun onCache(cacheData: PlaylistPostResult) {
                }

                override fun onError(error: CoApiError?) {
                    ToastManager.show(TopTextToast(error?.comsg))
                }

                override fun onComplete() {
                    onLoadingListener?.hideLoading()
                }

            })
    }

    /**
     * Same flow as postMusicArticle, but for noise posts, with NOISES_DATA_TYPE passed to the
     * community square.
     */
    private fun postNoisesArticle(topic_id: Int?, content: String, friendsjson: String, music: String, jump2TopicDetail: Boolean, onLoadingListener: OnLoadingListener?) {
        // The type sent is always 48, whatever funcType the attached item had.
        CoHttp.api(CommunityApi::class.java).postNoisesArticle(
            topic_id,
            content,
            48,
            music,
            friendsjson
        )
            .call(iAgent, object : CoCallBack<NoisesPostResult> {
                override fun onStart() {
                }

                override fun onSuccess(data: NoisesPostResult) {
                    if (jump2TopicDetail) {
                        // 直接跳转到话题详情
                        if (topic_id != null) {
                            JumpByCommunitySupport.startTopicDetailActivity(topic_id.toLong())
                        }
                    } else {
                        // 其他入口跳转到社区首页
                        JumpByCommunitySupport.startCommunitySquareActivity(
                            null,
                            null,
                            null,
                            null,
                            JsonConvert.toJsonString(data.article),
                            NOISES_DATA_TYPE
                        )
                    }
                    clearDraft()
                    ToastManager.show(TopTextWithOKIconToast("发布成功"))
                    iAgent.holderClient?.disconnect()
                }

                override fun onCache(cacheData: NoisesPostResult) {
                }

                override fun onError(error: CoApiError?) {
                    ToastManager.show(TopTextToast(error?.comsg))
                }

                override fun onComplete() {
                    onLoadingListener?.hideLoading()
                }

            })
    }

    /**
     * Fetches play resources for one item. A non-empty list reports true, an empty list reports
     * false together with that list, and an error reports false with null.
     */
    override fun getMusicColor(
        funcId: Long?,
        funcType: Int,
        callback: ResultCallback<List<PlayResource?>>?
    ) {
        CoHttp.api(CommonApi::class.java).playResource(funcId.toString(), funcType)
            .call(iAgent, object : SimpleCallBack<List<PlayResource>>() {

                override fun onSuccess(data: List<PlayResource>) {
                    if(ListUtils.isNotEmpty(data)){
                        callback?.onResult(true, data)
                    }else{
                        callback?.onResult(false, data)
                    }
                }

                override fun onCache(cacheData: List<PlayResource>) {

                }

                override fun onError(error: CoApiError) {
                    callback?.onResult(false, null)
                }

            })
    }

    /**
     * Overwrites the draft with an empty string instead of removing it. saveDraftClick treats the
     * empty string as no draft.
     */
    private fun clearDraft() {
        SPHelper("new.community.file")
            .putStringCommit("new.community.draft_" + UserInfoRepository.instance().userId, "")
    }

    /**
     * Records an analytics event with a single key and value through the application context. A
     * null context means nothing is recorded.
     */
    fun buriedPoint(context: Context?, eventName: String, key: String, value: String) {
        if (context == null) return
        UMFactory.staticsEventBuilder(context.applicationContext, eventName)
            .append(key, value).commit()
    }

    /**
     * Reads back the engine that initTopicRecycle stored under the same key. A stored value of
     * another type would fail the cast.
     */
    fun getTopicesPageEngine(): IPageEngine<*>? {
        return getSaveStateValue("TOPICE_INFO_KEY", localSavedStateHandle) as IPageEngine<*>?
    }

    // 逐页拉取官方歌单，直到没有更多数据后整体播放
    private fun requestOfficialData(c: Context?, coMediaItem: CoMediaItem, p: Int, onLoadingListener: OnLoadingListener?, playlistDetailBeans: MutableList<PlaylistDetailBean>) {
        // If mediaId is not numeric, the id stays 0 and the requests are made for playlist 0.
        var playlistId = 0
        try{
            playlistId = coMediaItem.mediaId.toInt()
        }catch (e: Exception){
            e.printStackTrace()
        }
        // Recurses with p+1 while pages return items. For example, pages 0 and 1 with 20 and 5
        // items and an empty page 2 play a queue of 25. A null page list counts as the last page.
        // On a request error nothing is played and the loading indicator is hidden.
        getOfficialMusic(playlistId, p) { b, data ->

            if(b){
                if (ListUtils.isNotEmpty(data?.list)) {
                    if (data != null) {
                        val list = data.list
                        if (list != null) {
                            // The same accumulator list passes through every recursive call, so
                            // pages are appended in order.
                            playlistDetailBeans.addAll(list)

                            requestOfficialData(c, coMediaItem, p+1, onLoadingListener, playlistDetailBeans)
                        }
                    }
                }else{
                    // Loading is hidden before the queue is handed to the controller.
                    onLoadingListener?.hideLoading()
                    CoMusicServiceConnection.getInstance().controller.play(
                        QueueInfo(
                            "queue.official",
                            0,
                            0
                        ),
                        PlayListUtils.playlistDetailBeanList2CoMediaItems(playlistId, playlistDetailBeans) as ArrayList<CoMediaItem>?,
                        0
                    )
                }
            } else {
                // An error on any page drops the pages gathered so far, and nothing plays.
                onLoadingListener?.hideLoading()
            }

        }
    }

    // 逐页拉取自建歌单，直到没有更多数据后整体播放
    private fun requestMyCreateData(c: Context?, coMediaItem: CoMediaItem, p: Int, onLoadingListener: OnLoadingListener?, myCreatedPlayLists: MutableList<MyCreatedPlayListItem>) {
        // As in requestOfficialData, a non-numeric mediaId falls back to playlist id 0.
        var playlistId = 0
        try{
            playlistId = coMediaItem.mediaId.toInt()
        }catch (e: Exception){
            e.printStackTrace()
        }
        getMyCreateMusic(playlistId, p) { b, data ->

            if(b){
                // Pages are appended in order until getMyCreateMusic returns an empty or null
                // list. The whole list then plays as one queue from index 0.
                if (ListUtils.isNotEmpty(data?.list)) {
                    if (data != null) {
                        val list = data.list
                        if (list != null) {
                            myCreatedPlayLists.addAll(list)

                            requestMyCreateData(c, coMediaItem, p+1, onLoadingListener, myCreatedPlayLists)
                        }
                    }
                }else{
                    onLoadingListener?.hideLoading()
                    val instance = CoMusicServiceConnection.getInstance()
                    // Null checks on the connection and its controller mean the gathered list is
                    // dropped when either is missing.
                    if(null != instance) {
                        val controller = instance.controller
                        if(null != controller) {
                            controller.play(
                                QueueInfo(
                                    "queue.my.create",
                                    0,
                                    0
                                ),
                                PlayListUtils.myCreatedPlayList2CoMediaItems(playlistId, myCreatedPlayLists) as ArrayList<CoMediaItem>?,
                                0
                            )
                        }
                    }

                }
            } else {
                onLoadingListener?.hideLoading()
            }

        }
    }

    /**
     * Data-type codes passed with the posted article's JSON when opening the community square.
     * Each one belongs to one of the three publish endpoints.
     */
    companion object {
        const val NOISES_DATA_TYPE = 3302
        const val MUSIC_DATA_TYPE = 3301
        const val PLAYLIST_DATA_TYPE = 3303
    }
}
