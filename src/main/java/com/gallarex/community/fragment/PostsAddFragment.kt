/*
 * Runs the screen for composing a community post around one bound PostArticleBean, which holds the
 * text, the mentions, the topic and the attached media. The bean is built from saved state or from
 * the launching intent, then drawn into the layout; the text, music, voice and topic pickers write
 * their results back through onActivityResult or onNewIntent. A recorded voice clip plays on a
 * private ExoPlayer, with a Handler that ticks its progress. Other media play through the shared
 * CoMusicServiceConnection, whose callbacks refresh the play icon. Closing compares the bean's
 * JSON with beginStr to decide between finishing at once and showing the save-draft panel.
 */
package com.gallarex.community.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.view.GestureDetectorCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.fenroren.commonlib.bean.AudioEditParams
import com.fenroren.commonlib.bean.PlayResource
import com.fenroren.commonlib.service.ResultCallback
import com.fenroren.commonlib.service.UserInfoRepository
import com.fenroren.commonlib.utils.ColorUtils
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.fenroren.commonlib.utils.FuncTypeUtils
import com.fenroren.commonlib.utils.ImgUtils
import com.fenroren.commonlib.utils.JsonConvert
import com.fenroren.commonlib.utils.ListUtils
import com.fenroren.commonlib.utils.SPHelper
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListDetail
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListItem
import com.fenroren.commonlib.utils.playlist.PersonalPlayListDetail
import com.fenroren.commonlib.utils.playlist.PlayListTitleDetail
import com.fenroren.commonlib.utils.toast.ToastManager
import com.fenroren.commonlib.utils.toast.imp.CenterTextToast
import com.fenroren.commonlib.view.wiget.atUser.AtUserHelper
import com.fenroren.commonlib.view.wiget.atUser.SimpleFriendBean
import com.fenroren.kt.ext.isNotNull
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.gallarex.community.R
import com.gallarex.community.bean.PostArticleBean
import com.gallarex.community.bean.TopicBean
import com.gallarex.community.business.itf.OnLoadingListener
import com.gallarex.community.client.IFragmentLife
import com.gallarex.community.client.IPostsOperateClient
import com.gallarex.community.databinding.FragmentPostsAddBinding
import com.gallarex.community.view.MyOnGestureDetector
import com.gallarex.community.viewmodel.PostsOperateViewModel
import com.gallarex.community.viewmodel.TopicMainViewModel
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.fragment.ViewModelFragment
import com.zenvitor.xinchao.umenglibrary.UMFactory
import com.zentador.libcomusic.CoMediaItem
import com.zentador.libcomusic.common.CoMusicServiceConnection
import com.zentador.libcomusic.media.MediaMetadata
import com.zentador.libcomusic.media.PlaybackCallback
import com.zentador.libcomusic.media.PlaybackState
import com.priteza.fenroren.library.utils.SDUtils

/**
 * Hands itself to the view model through setHolderClient as the IPostsOperateClient. It receives
 * forwarded intents through IFragmentLife.onNewIntent, which lets pickers deliver results either
 * as activity results or as new intents that carry ARG_REQUEST_CODE.
 */
class PostsAddFragment : ViewModelFragment<PostsOperateViewModel, FragmentPostsAddBinding>(),
    IPostsOperateClient, IFragmentLife {
    /**
     * The request codes are matched in two places: onActivityResult compares them with the
     * requestCode, and analyzeCode compares them with the ARG_REQUEST_CODE extra. NO_SELECT_MUSIC
     * is compared with the resultCode, not the request code. SAVE_DATA, DRAFT_DATA,
     * SELECT_MUSIC_JSON, POST_TEXT and AT_LIST are the keys of the bundle and intent extras.
     */
    companion object {
        const val ARG_DATA = "arg.data"
        const val ARG_REQUEST_CODE = "arg.request.code"
        const val SELECT_MUSIC_MODE = 100
        const val REQUEST_TEXT_CODE = 101
        const val REQUEST_MUSIC_CODE = 102
        const val REQUEST_RESELECT_MUSIC_CODE = 105
        const val SELECT_VOICE_MODE = 103
        const val SELECT_TOPIC_MODE = 104
        const val SAVE_DATA = "save.data"
        const val DRAFT_DATA = "draft.data"
        const val SELECT_MUSIC_JSON = "select.music.json"
        const val MUSIC_MODE = "music.mode"
        const val BUTTON_TEXT = "button.text"
        const val POST_TEXT = "text"
        const val AT_LIST = "atList"
        const val NO_SELECT_MUSIC = 3
        const val AT_USER_COLOR = "#2E9363"
    }

    /**
     * Exists only once a voice clip has been shown, because initPlayer is reached only from the
     * voice branch of initMusicLayout. Every other path uses it through null-safe calls. It is
     * stopped and released in onDestroy.
     */
    private var player: ExoPlayer? = null
    /**
     * JSON snapshot of the bean in the state that counts as unchanged, which checkClose compares
     * against. It is set for drafts, for new empty beans and after each draft save. Beans built
     * from audio params or from ARG_DATA leave it at its initial value.
     */
    private var beginStr: String = ""
    /**
     * Time in milliseconds of the last post click that was accepted, used to ignore repeated taps
     * within one second.
     */
    private var clickSystemTime = 0L
    /**
     * Read once in onCreate. A theme change while the screen is open is not picked up until the
     * fragment is recreated.
     */
    private var darkMode = false;
    /**
     * Topic id the bean carried when initViews last ran. It picks the topic icons in
     * initViewDarkMode and is the baseline for checkNeedJump2TopicDetail. Removing or choosing a
     * topic later does not change it.
     */
    private var initTopicID = 0
    /**
     * Holds the bean JSON restored from saved state. When it is non-empty, initView parses it
     * instead of the intent and does not open the music picker automatically.
     */
    private var saveDataJson = ""
    /**
     * Serializes the whole bound bean, so that a recreated fragment gets back the edited text,
     * topic and media rather than the intent's original data.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(SAVE_DATA, JsonConvert.toJsonString(dataBinding.bean))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only stored here; the bean is rebuilt from it later, inside the observer set up in
        // initView.
        savedInstanceState?.getString(SAVE_DATA)?.let { saveDataJson = it }
        darkMode = DarkThemeUtils.isDarkMode()
    }


    /**
     * Sends the system back press to checkClose, so an edited post prompts before leaving. The
     * callback is registered in initView with the fragment as lifecycle owner, which unregisters
     * it when the fragment is destroyed.
     */
    private var callback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) { // default to enabled
            override fun handleOnBackPressed() {
                checkClose()
            }
        }

    /**
     * The order matters: the client is attached and bindLogic runs before holderBusiness is read
     * and put into the binding. The business object is then available to the click handlers and to
     * the observer body.
     */
    override fun initView() {
        holderActivity?.onBackPressedDispatcher?.addCallback(this, callback)
        viewModel.setHolderClient(this)
        viewModel.bindLogic()
        dataBinding.business = viewModel.holderBusiness
        ExtensionCoreMethod.liveSaveStateObserver<PostArticleBean>("EDIT_INFO_KEY", this, viewModel) {
            // A restored JSON takes priority over anything in the intent, so a recreated screen
            // keeps the user's edits.
            val postArticleBean =
                if (saveDataJson.isNotEmpty()) JsonConvert.parseJson(
                    saveDataJson,
                    PostArticleBean::class.java
                ) else initPostBean(holderActivity?.intent)
            initViews(postArticleBean)
            // When a fresh bean arrives without media, the music picker opens at once with
            // REQUEST_MUSIC_CODE. If the picker answers with NO_SELECT_MUSIC, onActivityResult
            // closes the whole screen.
            if (postArticleBean.coMediaItem == null && saveDataJson.isEmpty()) viewModel.holderBusiness?.selectMusic(
                context,
                postArticleBean,
                "下一步",
                REQUEST_MUSIC_CODE
            )

        }
        // The topic tags load asynchronously and fill rvTopicTag whenever they arrive. The click
        // listener holds this fragment so that a tapped tag can be applied to it.
        viewModel.holderBusiness?.requestTopicTags(object :
            TopicMainViewModel.TopicCallBack {
            override fun onTopicList(topicList: List<TopicBean>?) {
                viewModel.holderBusiness?.initTopicRecycle(
                    dataBinding.rvTopicTag, topicList, PostsAddTopicClickListener(this@PostsAddFragment)
                )
            }
        })
        // Sends one analytics event each time the view is initialised.
        buriedPoint(context, "new_community_post", "post_step_1", "进入音频编辑页")
    }

    /**
     * Priority of sources: audio-edit params first, then DRAFT_DATA, then ARG_DATA, then an empty
     * bean. For example, an intent carrying both DRAFT_DATA and ARG_DATA yields the draft, and
     * beginStr is set from it.
     */
    private fun initPostBean(intent: Intent?): PostArticleBean {
        var postArticleBean = getPostBeanByAudioEditParams(
            intent?.getSerializableExtra("EXTRA_AUDIO_PARAMS") as AudioEditParams?
        )
        if (postArticleBean == null) {
            if (!TextUtils.isEmpty(intent?.getStringExtra(DRAFT_DATA))) {
                postArticleBean = getPostBeanByStr(intent?.getStringExtra(DRAFT_DATA))
                val topicId = postArticleBean.topic_id
                topicId?.also {
                    if (it > 0) {
                        // For a draft that already has a topic, the topic detail is fetched
                        // asynchronously, and its guide text is shown only if the request succeeds
                        // and the text is non-empty.
                        dataBinding.business?.requestTopicDetail(it) { success, guideText ->
                            if (success && !TextUtils.isEmpty(guideText)) {
                                dataBinding.rcrlGuideText.visibility = View.VISIBLE
                                dataBinding.tvGuide.text = guideText

                            }
                        }
                    }
                }
                // Taking the snapshot right after parsing means a draft opened and closed without
                // edits finishes without the save prompt.
                beginStr = JsonConvert.toJsonString(postArticleBean)
            } else if (!TextUtils.isEmpty(intent?.getStringExtra(ARG_DATA))) {
                postArticleBean = getPostBeanByStr(intent?.getStringExtra(ARG_DATA))
            } else {
                postArticleBean = PostArticleBean()
                beginStr = JsonConvert.toJsonString(postArticleBean)
            }
        }
        return postArticleBean
    }

    private fun initViews(postArticleBean: PostArticleBean) {
        // Must be set before initViewDarkMode runs, because that method chooses the topic icons
        // and the tag-list visibility from it.
        initTopicID = postArticleBean.topic_id!!
        // The bean is bound before the music layout and player view are built, because both read
        // the media item and audio params from dataBinding.bean.
        dataBinding.bean = postArticleBean
        if (!TextUtils.isEmpty(postArticleBean.followers)) {
            setTextHighLight(postArticleBean.followers, postArticleBean.content)
        } else {
            // Without followers the content is shown as plain text; with followers
            // setTextHighLight colours the mentioned users.
            dataBinding.tvContent.text = postArticleBean.content
        }
        initViewDarkMode()
        initMusicLayout(postArticleBean.coMediaItem)
        // Seeds the play icon from the service's current metadata and state, so a track that is
        // already playing shows as playing when the screen opens.
        updatePlayerView(
            CoMusicServiceConnection.getInstance().nowPlaying,
            CoMusicServiceConnection.getInstance().playbackState
        )
    }

    /**
     * The last metadata and playback state are cached because each PlaybackCallback event carries
     * only one of the two. The view is recomputed by pairing the new half with the cached other
     * half.
     */
    private var mMediaMetadata: MediaMetadata? = null
    private var mPlaybackState: PlaybackState? = null
    private fun updatePlayerView(
        mediaMetadata: MediaMetadata?,
        playbackState: PlaybackState?,
    ) {
        mMediaMetadata = mediaMetadata
        mPlaybackState = playbackState

        // Three matching rules. For funcType 19, extraId must equal mediaId, an underscore and the
        // funcType; mediaId 42 needs "42_19". For 35 and 45, only the part of extraId before the
        // first underscore is compared with mediaId, so "42_x" matches 42. For any other funcType,
        // both mediaId and funcType must equal those of the metadata.
        val isMediaItemMatch = if (dataBinding.bean?.coMediaItem?.funcType == 19) {
            mediaMetadata?.extraId == dataBinding.bean?.coMediaItem?.mediaId.toString() + "_" + dataBinding.bean?.coMediaItem?.funcType
        } else if (dataBinding.bean?.coMediaItem?.funcType == 35 || dataBinding.bean?.coMediaItem?.funcType == 45) {
            if (!TextUtils.isEmpty(mediaMetadata?.extraId)) {
                dataBinding.bean?.coMediaItem?.mediaId == mediaMetadata?.extraId?.split("_")?.get(0)
            } else false
        } else {
            mediaMetadata != null && mediaMetadata.mediaId != null && mediaMetadata.mediaId == dataBinding.bean?.coMediaItem?.mediaId && mediaMetadata.funcType == dataBinding.bean?.coMediaItem?.funcType
        }

        // White-noise metadata counts as playing when any of its first three cell ids is reported
        // as playing by the playback state. Otherwise the state's isPlaying flag decides, and a
        // null state counts as not playing.
        val isPlaying = if (mediaMetadata?.isWhiteNoise() == true) {
            val metadata1 = mediaMetadata.cellMetadataList[0].id.toLong()
            val metadata2 = mediaMetadata.cellMetadataList[1].id.toLong()
            val metadata3 = mediaMetadata.cellMetadataList[2].id.toLong()
            val isPlaying1 = playbackState!!.isPlayingById(metadata1)
            val isPlaying2 = playbackState.isPlayingById(metadata2)
            val isPlaying3 = playbackState.isPlayingById(metadata3)
            (isPlaying1 || isPlaying2 || isPlaying3)
        } else {
            playbackState?.isPlaying == true
        }

        // The playing icon is shown only while the music card is visible and the service's item is
        // the attached one. In every other case the icon is reset to its idle glyph.
        if ((dataBinding.idMusicLayout.ctlMusic as View).visibility == View.VISIBLE && (isMediaItemMatch)) {
            setPlayIngIcon(isPlaying)
        } else {
            dataBinding.idMusicLayout.idPlayIv.setIconText("&#xe64f;")
        }

        //语音情况下——暂时停止播放
        if (player.isNotNull()) {
            // Pauses the local voice clip whenever the service reports playback. Together with
            // initPlayer's listener, which pauses the service when the clip starts, this keeps the
            // two sources from playing at the same time.
            if (isPlaying) player?.pause()
        }
    }

    /**
     * Applies theme-dependent images, alphas and colours. Most choices follow darkMode, but the
     * topic jump icon is chosen from ExtensionCoreMethod.isHeatDarkMode(), so the two flags can
     * disagree. The topic icons also depend on whether initTopicID is zero.
     */
    private fun initViewDarkMode() {
        dataBinding.ivClose.setImageResource(if (darkMode) R.mipmap.ic_close_dark else R.mipmap.ic_close_gray)
        dataBinding.ivDraft.setImageResource(if (darkMode) R.mipmap.ic_draft_dark else R.mipmap.ic_draft_1)
        dataBinding.idSelectMusicRcrl.alpha = if (darkMode) 0.4f else 0.2f
        dataBinding.itvGoSelect.alpha = if (darkMode) 0.3f else 0.2f
        dataBinding.rcrlGuideText.setBgColor(if (darkMode) Color.parseColor("#1AC38C09") else Color.parseColor("#1AF3BD3B"))
        dataBinding.tvGuide.setTextColor(if (darkMode) Color.parseColor("#A98B42") else Color.parseColor("#EBAE1A"))
        dataBinding.ivCompleteTopCover.setBackgroundResource(if (darkMode) R.mipmap.ic_complete_btn_cover_dark else R.mipmap.ic_complete_btn_cover_light)
        dataBinding.llSelectTopic.background =
            if (darkMode) DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(6f).toFloat(), Color.WHITE, 0.04f)
            else DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(6f).toFloat(), Color.parseColor("#CBD1E1"), 0.3f)
        dataBinding.idTopicStateIv.setImageResource(
            if (darkMode) {
                if (initTopicID == 0) R.mipmap.ic_topic_gray_dark else R.mipmap.ic_topice_green_dark
            } else {
                if (initTopicID == 0) R.mipmap.ic_topic_gray else R.mipmap.ic_topice_green
            }
        )
        // The tag list is offered only while no topic is set; a preset topic hides it.
        dataBinding.rvTopicTag.visibility = if (initTopicID == 0) View.VISIBLE else View.GONE
        // Shows the bean's stored guide text only when a topic is preset and the text is not
        // empty.
        if (initTopicID > 0 && !TextUtils.isEmpty(dataBinding.bean?.guide_text)) {
            dataBinding.rcrlGuideText.visibility = View.VISIBLE
            dataBinding.tvGuide.text = dataBinding.bean?.guide_text
        }
        dataBinding.tvTopicTitle.alpha = if (darkMode) 0.5f else 0.9f
        dataBinding.idTopicJumpIv.setImageResource(
            if (ExtensionCoreMethod.isHeatDarkMode()) {
                if (initTopicID == 0) R.mipmap.ic_go_select_topic_dark else R.mipmap.ic_topic_close_dark
            } else {
                if (initTopicID == 0) R.mipmap.ic_go_select_topic else R.mipmap.ic_close_gray_2
            }
        )
        dataBinding.tvPostArticle.background =
            if (darkMode) DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(10f).toFloat(), Color.parseColor("#2D9262"), 1.0f)
            else DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(10f).toFloat(), Color.parseColor("#7CE4B2"), 1.0f)
        dataBinding.idVLine.setBackgroundColor(if (darkMode) Color.parseColor("#3A3940") else Color.parseColor("#EDF0FA"))
    }

    /**
     * Created lazily on first touch, so holderActivity is read only when the scroll view is first
     * touched.
     */
    private val gestureDetector by lazy { GestureDetectorCompat(holderActivity, MyOnGestureDetector()) }

    override fun initEvent() {
        // Passes the current content and followers JSON to the business object, which can open the
        // text editor with them.
        dataBinding.rlContent.setOnClickListener { view ->
            dataBinding.bean?.let { dataBinding.business?.editClick(view, it.content, it.followers) }
        }
        dataBinding.idTopicJumpIv.setOnClickListener { view ->
            if (dataBinding.bean?.topic_id == 0) {
                dataBinding.business?.topiceClick(view)
            } else {
                dataBinding.bean?.let {
                    dataBinding.business?.topiceDeleteClick(view, it)
                    dataBinding.business?.let { business ->
                        dataBinding.idTopicStateIv.setImageResource(business.getSelectTopicStateIcon(0))
                    }
                    dataBinding.business?.let { business ->
                        dataBinding.idTopicJumpIv.setImageResource(business.getSelectTopicJumpIcon(0))
                    }
                }
                dataBinding.rcrlGuideText.visibility = View.GONE
                dataBinding.rvTopicTag.visibility = View.VISIBLE
            }
        }
        dataBinding.llSaveDraft.setOnClickListener { view ->
            beginStr = JsonConvert.toJsonString(dataBinding.bean)
            dataBinding.bean?.let { dataBinding.business?.saveDraftClick(view, false, it) }

        }

        // This is the listener for reselecting music. The voice branch of initMusicLayout replaces
        // it with selectVoice, and it pauses the voice clip first so the clip does not keep
        // playing behind the picker.
        dataBinding.idSelectMusicRcrl.setOnClickListener {
            val bean = dataBinding.bean
            player?.pause()
            viewModel.holderBusiness?.selectMusic(
                context,
                bean!!,
                "完成",
                REQUEST_RESELECT_MUSIC_CODE
            )

        }
        dataBinding.tvPostArticle.setOnClickListener {
            // One-second debounce. With a last click at 5000 ms, a tap at 5600 is ignored because
            // 6000 is not below 5600; a tap at 6001 is accepted and becomes the new reference
            // time.
            if (clickSystemTime + 1000 < System.currentTimeMillis()) {
                clickSystemTime = System.currentTimeMillis()
                dataBinding.bean?.let {
                    // Sends the bean and its audio params, along with whether to open the topic
                    // detail afterwards. The loading listener disables the post button while the
                    // submission is in progress, which blocks double posting beyond the debounce.
                    dataBinding.business?.submitEditePostsClick(
                        context,
                        it,
                        dataBinding.bean?.audioEditParams,
                        checkNeedJump2TopicDetail(initTopicID, dataBinding.bean?.topic_id),
                        object : OnLoadingListener {
                            override fun onLoading(loading: Boolean) {
                                dataBinding.tvPostArticle.isEnabled = !loading
                            }
                        })
                }
            }
        }
        // Tapping the exit panel's backdrop only hides it and keeps the user on the screen.
        dataBinding.rlExit.setOnClickListener { dataBinding.rlExit.visibility = View.GONE }
        dataBinding.ivClose.setOnClickListener { checkClose() }
        // The detector's return value is passed back as the consumed flag, so gestures it handles
        // are not also passed to the scroll view.
        dataBinding.sv.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(
                motionEvent
            )
        }
    }


    private fun checkClose() {
        // An unchanged bean, compared as serialized JSON, finishes at once. Otherwise the exit
        // panel appears; its label reflects whether this user already has a draft stored under the
        // per-user key in the "new.community.file" preferences.
        if (beginStr == JsonConvert.toJsonString(dataBinding.bean)) {
            dataBinding.business?.finishClick(null)
        } else {
            val spHelper = SPHelper("new.community.file")
            val key = "new.community.draft_${UserInfoRepository.instance().userId}"
            dataBinding.tvDraftState.text =
                if (!TextUtils.isEmpty(spHelper.getString(key))) "更新草稿" else "保存草稿"
            dataBinding.rlExit.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a voice post: the media item carries only the FUNC_TYPE_SOMNILOQUY func type, and the
     * clip itself lives in audioEditParams. A null parameter returns null, which makes
     * initPostBean fall back to the intent's string extras.
     */
    private fun getPostBeanByAudioEditParams(audioEditParams: AudioEditParams?): PostArticleBean? {
        audioEditParams ?: return null
        val postArticleBean = PostArticleBean()
        val coMediaItem: CoMediaItem = CoMediaItem.Builder()
            .funcType(
                FuncTypeUtils.FUNC_TYPE_SOMNILOQUY
            )
            .build()
        postArticleBean.coMediaItem = coMediaItem
        postArticleBean.audioEditParams = audioEditParams
        return postArticleBean
    }

    /**
     * Any parse exception yields an empty bean instead of crashing, so a broken draft or argument
     * opens a blank post.
     */
    private fun getPostBeanByStr(data: String?): PostArticleBean {
        return try {
            JsonConvert.parseJson(data, PostArticleBean::class.java)
        } catch (e: Exception) {
            PostArticleBean()
        }
    }

    /**
     * Chooses the card layout from the media's funcType. The reselect label is reset on every call
     * because the voice branch overwrites it. A null item matches no branch body and leaves the
     * card as it was.
     */
    private fun initMusicLayout(coMediaItem: CoMediaItem?) {
        dataBinding.tvReselect.text = "重新\n选择"
        when (coMediaItem?.funcType) {
            0 -> showNoiseLayout(coMediaItem)
            FuncTypeUtils.FUNC_TYPE_SOMNILOQUY -> {
                initProgressAudioTimer()
                setVoicePlayIvAlpha(if (darkMode) 0.6f else 1.0f)
                setCtlMusicVisibility(View.GONE)
                setCtlVoiceVisibility(View.VISIBLE)
                // The time label starts at zero elapsed of the clip's full duration, formatted by
                // the business object.
                dataBinding.bean?.audioEditParams?.let {
                    dataBinding.business!!.getTimeStr(
                        0L, it.duration
                    )?.let { timeStr -> setProgressTvText(timeStr) }
                }
                setCtlVoiceBackground(
                    DrawableUtil.getRadiusDrawable(
                        ConverUtils.dp2px(14f) * 1.0f,
                        if (darkMode) Color.WHITE else Color.parseColor("#CBD1E1"),
                        if (darkMode) 0.06f else 0.24f
                    )
                )
                setDreamPlayIvBackground(
                    DrawableUtil.getRadiusDrawable(
                        ConverUtils.dp2px(14f) * 1.0f,
                        if (darkMode) Color.WHITE else Color.parseColor("#161731"),
                        if (darkMode) 0.12f else 0.1f
                    )
                )
                // Reselecting in voice mode opens the audio editor instead of the music picker.
                // Both the play icon and the whole voice card toggle the clip.
                dataBinding.idSelectMusicRcrl.setOnClickListener { selectVoice() }
                setToggleOnClickListener(dataBinding.idMusicLayout.idDreamPlayIv)
                setToggleOnClickListener(dataBinding.idMusicLayout.ctlVoice)
                dataBinding.idMusicLayout.idDreamMusicCoverIv.setImageResource(R.mipmap.ic_dream_talk_day)
                dataBinding.idMusicLayout.idDreamMusicTitleTv.text =
                    dataBinding.bean?.audioEditParams?.let { getVoiceType(it.type) }
                dataBinding.tvReselect.text = "重新\n截取"
                // Creates the player only once; on later voice redraws the existing player and its
                // listener are kept.
                initPlayer()
            }
            FuncTypeUtils.FUNC_TYPE_NOISE, FuncTypeUtils.FUNC_TYPE_FAVOUR, FuncTypeUtils.FUNC_TYPE_OFFICIAL_RECOMMEND -> showNoiseLayout(
                coMediaItem
            )
            // funcType 13 covers both kinds: white-noise mixes get the noise card, anything else
            // gets the music card.
            13 -> {
                if (coMediaItem.isWhiteNoises()) showNoiseLayout(coMediaItem)
                else showMusicLayout(coMediaItem)
            }
            35 -> showPlayListLayout(coMediaItem, 1)
            45 -> showPlayListLayout(coMediaItem, 0)
            else -> {
                coMediaItem?.let {
                    showMusicLayout(coMediaItem)
                }
            }
        }
    }

    /**
     * Colours come straight from ColorUtils.getNoiseColor, with alpha 0.16 for the card and 0.24
     * for the play button. The noise triangle and the three noise images replace the cover. Both
     * the card and the play area start playback of the item.
     */
    private fun showNoiseLayout(coMediaItem: CoMediaItem) {
        setVipTagVisibility(if (checkCoMediaItemIsVip(coMediaItem)) View.VISIBLE else View.GONE)
        setCtlVoiceVisibility(View.GONE)
        setPlayListTagVisibility(View.GONE)
        setCtlMusicVisibility(View.VISIBLE)
        setPlayMusicOnClickListener(
            dataBinding.idMusicLayout.ctlMusic, coMediaItem
        )
        setPlayMusicOnClickListener(
            dataBinding.idMusicLayout.idPlayRl, coMediaItem
        )
        setMusicCoverIvVisibility(View.GONE)
        setNoisesTriVisibility(View.VISIBLE)
        // Falls back to a fixed label when the item has no title.
        setTitleText(if (TextUtils.isEmpty(coMediaItem.title)) "白噪音" else coMediaItem.title)
        setNoisesImageViewVisibility(View.VISIBLE)
        setSubTitleText("")
        val noiseColor = ColorUtils.getNoiseColor(coMediaItem)
        updateNoiseTri(coMediaItem)
        update3Noises(coMediaItem)
        setCtlMusicBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(14f) * 1.0f, noiseColor, 0.16f))
        setPlayRlBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(14f) * 1.0f, noiseColor, 0.24f))
    }

    /**
     * The music card is shown at once with its title and subtitle. Its colours and rounded cover
     * arrive later from getMusicColor, which is keyed by the first cell's id and the item's
     * funcType; until then the backgrounds stay as they were.
     */
    private fun showMusicLayout(coMediaItem: CoMediaItem) {
        setCtlVoiceVisibility(View.GONE)
        setCtlMusicVisibility(View.VISIBLE)
        setMusicCoverIvVisibility(View.VISIBLE)
        setNoisesTriVisibility(View.GONE)
        setPlayListTagVisibility(View.GONE)
        setPlayMusicOnClickListener(
            dataBinding.idMusicLayout.ctlMusic, coMediaItem
        )
        setPlayMusicOnClickListener(
            dataBinding.idMusicLayout.idPlayRl, coMediaItem
        )
        setPlayMusicOnClickListener(
            dataBinding.idMusicLayout.idMusicCoverIv, coMediaItem
        )
        setTitleText(coMediaItem.title)
        setSubTitleText(coMediaItem.subTitle)
        setNoisesImageViewVisibility(View.GONE)
        setVipTagVisibility(if (checkCoMediaItemIsVip(coMediaItem)) View.VISIBLE else View.GONE)
        dataBinding.business!!.getMusicColor(coMediaItem.cellMediaItems?.get(0)?.id, coMediaItem.funcType,
            { success, list ->
                if (ListUtils.isNotEmpty(list)) {
                    val color = (list[0] as PlayResource).color
                    var startColor: Int
                    // A missing or unparsable colour string falls back to a fixed amber, so the
                    // card is always tinted once the resource arrives.
                    startColor = try {
                        Color.parseColor(color)
                    } catch (e: Exception) {
                        Color.parseColor("#FFCA72")
                    }

                    setCtlMusicBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(14f) * 1.0f, startColor, 0.16f))
                    setPlayRlBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(14f) * 1.0f, startColor, 0.24f))
                    ImgUtils.loadRound(
                        context,
                        dataBinding.idMusicLayout.idMusicCoverIv,
                        6,
                        (list[0] as PlayResource).cover
                    )
                }
            })
    }

    /**
     * type 1 loads official playlist details for the cover and a single colour. Any other type
     * loads the user's own playlist and derives the colour from its first entry; in that case it
     * also fetches the author for the subtitle when the item has none.
     */
    private fun showPlayListLayout(coMediaItem: CoMediaItem, type: Int) {
        setCtlMusicVisibility(View.VISIBLE)
        setCtlVoiceVisibility(View.GONE)
        setPlayListTagVisibility(View.VISIBLE)
        setTitleText(coMediaItem.title)
        if (!TextUtils.isEmpty(coMediaItem.subTitle)) setSubTitleText(coMediaItem.subTitle)
        setNoisesImageViewVisibility(View.GONE)
        setPlayMusicOnClickListener(
            dataBinding.idMusicLayout.ctlMusic, coMediaItem
        )
        setPlayMusicOnClickListener(
            dataBinding.idMusicLayout.idPlayRl, coMediaItem
        )
        if (type == 1) {
            dataBinding.business?.getOfficialTitleDetail(
                coMediaItem.mediaId.toInt()
            ) { success: Boolean, detail: PlayListTitleDetail ->
                if (success) {
                    setMusicCover(detail.bg_detail)
                    // Defaults to black if the detail's colour string fails to parse.
                    var color = Color.parseColor("#000000")
                    try {
                        color = Color.parseColor(detail.color_list)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    setCtlMusicBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(14f) * 1.0f, color, 0.16f))
                    setPlayRlBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(14f) * 1.0f, color, 0.24f))
                }
            }
        } else {
            dataBinding.business?.getMyCreateMusic(
                coMediaItem.mediaId.toInt(),
                0
            ) { success: Boolean, detail: MyCreatedPlayListDetail? ->
                if (success && detail != null && ListUtils.isNotEmpty(detail.list)) {
                    // useKqFuncMusic marks entries that carry no colour list and must get their
                    // colour from getMusicColor. kqMusicId and kqFuncType identify that lookup.
                    var useKqFuncMusic = false
                    var kqMusicId = 0
                    var kqFuncType = 0
                    var comColor = 0

                    //对应的颜色
                    var color1 = Color.parseColor("#000000")
                    var color2 = Color.parseColor("#000000")
                    var color3 = Color.parseColor("#000000")

                    // The first entry is checked in a fixed order: article music, music_list,
                    // baby_music, dream, broadcast, guide, meditation_item, star, then fav_music.
                    // The first one present decides. Each colour slot is parsed on its own, and
                    // any exception, including a missing index, leaves that slot black. A
                    // two-track list therefore mixes its two colours with black in slot three.
                    if ((detail.list[0] as MyCreatedPlayListItem).article != null) {
                        try {
                            color1 =
                                Color.parseColor(
                                    (detail.list[0] as MyCreatedPlayListItem).article.article_music[0].color_music_plus
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        try {
                            color2 =
                                Color.parseColor(
                                    (detail.list[0] as MyCreatedPlayListItem).article.article_music[1].color_music_plus
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        try {
                            color3 =
                                Color.parseColor(
                                    (detail.list[0] as MyCreatedPlayListItem).article.article_music[2].color_music_plus
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // The three slot colours are combined by ColorUtils.countColor into one
                        // tint, which is used below for the triangle and both backgrounds.
                        comColor = ColorUtils.countColor(
                            color1, color2, color3, true, true, true, 1.0f, 1.0f, 1.0f
                        )
                    } else if (ListUtils.isNotEmpty((detail.list[0] as MyCreatedPlayListItem).music_list)) {
                        try {
                            color1 =
                                Color.parseColor(
                                    (detail.list[0] as MyCreatedPlayListItem).music_list[0].color_music_plus
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        try {
                            color2 =
                                Color.parseColor(
                                    (detail.list[0] as MyCreatedPlayListItem).music_list[1].color_music_plus
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        try {
                            color3 =
                                Color.parseColor(
                                    (detail.list[0] as MyCreatedPlayListItem).music_list[2].color_music_plus
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        comColor = ColorUtils.countColor(
                            color1, color2, color3, true, true, true, 1.0f, 1.0f, 1.0f
                        )
                    } else if ((detail.list[0] as MyCreatedPlayListItem).baby_music != null) {
                        useKqFuncMusic = true
                        kqMusicId = (detail.list[0] as MyCreatedPlayListItem).baby_music.func_id
                        kqFuncType = (detail.list[0] as MyCreatedPlayListItem).baby_music.func_type
                    } else if ((detail.list[0] as MyCreatedPlayListItem).dream != null) {
                        useKqFuncMusic = true
                        kqMusicId = (detail.list[0] as MyCreatedPlayListItem).dream.func_id
                        kqFuncType = (detail.list[0] as MyCreatedPlayListItem).dream.func_type
                    } else if ((detail.list[0] as MyCreatedPlayListItem).broadcast != null) {
                        useKqFuncMusic = true
                        kqMusicId = (detail.list[0] as MyCreatedPlayListItem).broadcast.func_id
                        kqFuncType = (detail.list[0] as MyCreatedPlayListItem).broadcast.func_type
                    } else if ((detail.list[0] as MyCreatedPlayListItem).guide != null) {
                        useKqFuncMusic = true
                        kqMusicId = (detail.list[0] as MyCreatedPlayListItem).guide.func_id
                        kqFuncType = (detail.list[0] as MyCreatedPlayListItem).guide.func_type
                    } else if ((detail.list[0] as MyCreatedPlayListItem).meditation_item != null) {
                        useKqFuncMusic = true
                        kqMusicId = (detail.list[0] as MyCreatedPlayListItem).meditation_item.func_id
                        kqFuncType = (detail.list[0] as MyCreatedPlayListItem).meditation_item.func_type
                    } else if ((detail.list[0] as MyCreatedPlayListItem).star != null) {
                        useKqFuncMusic = true
                        kqMusicId = (detail.list[0] as MyCreatedPlayListItem).star.func_id
                        kqFuncType = (detail.list[0] as MyCreatedPlayListItem).star.func_type
                    } else if (ListUtils.isNotEmpty((detail.list[0] as MyCreatedPlayListItem).fav_music)) {
                        try {
                            color1 =
                                Color.parseColor(
                                    (detail.list[0] as MyCreatedPlayListItem).fav_music[0].color_music_plus
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        try {
                            color2 =
                                Color.parseColor(
                                    (detail.list[0] as MyCreatedPlayListItem).fav_music[1].color_music_plus
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        try {
                            color3 =
                                Color.parseColor(
                                    (detail.list[0] as MyCreatedPlayListItem).fav_music[2].color_music_plus
                                )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        comColor = ColorUtils.countColor(
                            color1, color2, color3, true, true, true, 1.0f, 1.0f, 1.0f
                        )
                    }
                    // Colour-list entries show the tinted noise triangle in place of a cover. Func
                    // entries only set the backgrounds and load the cover, leaving the cover's
                    // visibility unchanged.
                    if (!useKqFuncMusic) {
                        setMusicCoverIvVisibility(View.GONE)
                        setNoisesTriVisibility(View.VISIBLE)
                        dataBinding.idMusicLayout.idNoisesTri.setBgColor(comColor, 1f)
                        setCtlMusicBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(14f) * 1.0f, comColor, 0.16f))
                        setPlayRlBackground(DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(14f) * 1.0f, comColor, 0.24f))
                    } else {
                        dataBinding.business!!.getMusicColor(
                            kqMusicId.toLong(), kqFuncType
                        ) { success1, list ->
                            if (ListUtils.isNotEmpty(list)) {
                                val color = (list[0] as PlayResource).color
                                var startColor: Int
                                startColor = try {
                                    Color.parseColor(color)
                                } catch (e: Exception) {
                                    Color.parseColor("#FFCA72")
                                }
                                setCtlMusicBackground(
                                    DrawableUtil.getRadiusDrawable(
                                        ConverUtils.dp2px(14f) * 1.0f, startColor, 0.16f
                                    )
                                )
                                setPlayRlBackground(
                                    DrawableUtil.getRadiusDrawable(
                                        ConverUtils.dp2px(14f) * 1.0f, startColor, 0.24f
                                    )
                                )
                                ImgUtils.loadRound(
                                    context,
                                    dataBinding.idMusicLayout.idMusicCoverIv,
                                    6,
                                    (list[0] as PlayResource).cover
                                )
                            }
                        }
                    }
                }
            }
            // Runs only for user playlists and only when the item has no subtitle; the author's
            // name is shown once the detail loads.
            if (TextUtils.isEmpty(coMediaItem.subTitle)) dataBinding.business?.getMyFavDetail(
                coMediaItem.mediaId.toInt(),
                object : ResultCallback<PersonalPlayListDetail> {
                    override fun onResult(success: Boolean, detail: PersonalPlayListDetail?) {
                        if (success && detail != null && detail.author != null) {
                            setSubTitleText("来自：${detail.author.name}")
                        }
                    }
                })
        }

    }

    private fun setMusicCover(s: String) {
        ImgUtils.loadRound(
            context, dataBinding.idMusicLayout.idMusicCoverIv, 6, s
        )
    }

    /**
     * Uses translucent white in dark mode and translucent dark navy in light mode for the track
     * and fill of the clip progress bar.
     */
    private fun initProgressAudioTimer() {
        dataBinding.idMusicLayout.progressAudioTimer.setBackGroundColor(
            if (darkMode) Color.parseColor("#09FFFFFF") else Color.parseColor("#09161731")
        )
        dataBinding.idMusicLayout.progressAudioTimer.setProgressColor(
            if (darkMode) Color.parseColor("#33FFFFFF") else Color.parseColor("#33161731")
        )
    }

    private fun setVoicePlayIvAlpha(alpha: Float) {
        dataBinding.idMusicLayout.idVoicePlayIv.alpha = alpha
    }

    private fun setCtlMusicVisibility(visible: Int) {
        dataBinding.idMusicLayout.ctlMusic.visibility = visible
    }

    private fun setPlayListTagVisibility(visible: Int) {
        dataBinding.idMusicLayout.rcrlPlaylistTag.visibility = visible
    }

    private fun setVipTagVisibility(gone: Int) {
        dataBinding.idMusicLayout.idVipTagIv.visibility = gone
    }

    private fun setCtlVoiceVisibility(visible: Int) {
        dataBinding.idMusicLayout.ctlVoice.visibility = visible
    }

    private fun setProgressTvText(timeStr: String?) {
        dataBinding.idMusicLayout.idProgressTv.text = timeStr
    }

    private fun setCtlVoiceBackground(drawable: Drawable) {
        dataBinding.idMusicLayout.ctlVoice.background = drawable
    }

    private fun setDreamPlayIvBackground(drawable: Drawable) {
        dataBinding.idMusicLayout.idDreamPlayIv.background = drawable
    }

    /**
     * Opens the audio editor with the current clip parameters under SELECT_VOICE_MODE.
     * analyzeCode's SELECT_VOICE_MODE branch applies edited params that arrive with that code.
     */
    private fun selectVoice() {
        player?.pause()
        ARouter.getInstance().build("/audio/edit")
            .withSerializable(
                "EXTRA_AUDIO_PARAMS", dataBinding.bean?.audioEditParams
            ).withTransition(R.anim.login_push_up_in, R.anim.anim_activity_no_anim)
            .navigation(holderActivity, SELECT_VOICE_MODE)
    }

    private fun setToggleOnClickListener(v: View) {
        v.setOnClickListener { toggle() }
    }

    /**
     * A clip whose file no longer exists shows a toast and returns before the player is touched.
     * When the player is READY, the tap flips between play and pause. In any other state the clip
     * is loaded again from its start position and played.
     */
    private fun toggle() {
        val params = dataBinding.bean?.audioEditParams
        params?.let {
            it.filePath?.apply {
                if (!SDUtils.pathIsExist(this)) {
                    ToastManager.show(CenterTextToast("音频文件丢失，请在睡眠报告页重新选择音频！"))
                    return
                }
            }
        }
        player?.apply {
            // After the clip reaches its end, the handler seeks back and pauses while the player
            // stays READY, so the next tap plays from the clip start without reloading.
            if (Player.STATE_READY == playbackState) {
                if (playWhenReady) {
                    pause()
                } else {
                    play()
                }
            } else {
                dataBinding.bean?.audioEditParams?.let {
                    loadPlayerMusic(it)
                    play()
                }
            }
        }
    }

    /**
     * Seeks to startPosition after prepare, so playback begins at the start of the clip rather
     * than at the start of the file. Without a player it does nothing.
     */
    private fun loadPlayerMusic(params: AudioEditParams) {
        if (player == null) return
        params.filePath?.let { player?.setMediaItem(MediaItem.fromUri(it)) }
        player?.prepare()
        player?.seekTo(params.startPosition)
    }

    private fun initPlayer() {
        if (player == null) {
            // Built only when holderContext is available; otherwise player stays null and every
            // voice control does nothing.
            player = holderContext?.let { ExoPlayer.Builder(it).build() }

            player?.addListener(object : Player.Listener {
                // Whenever the clip starts, the service controller is paused and the progress
                // handler gets its first tick. When the clip stops, only the icon changes; the
                // handler stops rescheduling by itself.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    dataBinding.idMusicLayout.idVoicePlayIv.setIconText(
                        if (isPlaying) "&#xe637;" else "&#xe64f;"
                    )
                    if (isPlaying) {
                        CoMusicServiceConnection.getInstance().controller.pause()
                        voidPlayHandler.sendEmptyMessage(1)
                    }

                }
            })
            // Makes a prepared clip start on its own. This is why the SELECT_VOICE_MODE branch
            // pauses right after loading.
            player?.playWhenReady = true
        }
    }

    private fun setPlayIngIcon(isPlayState: Boolean) {
        dataBinding.idMusicLayout.idPlayIv.setIconText(if (isPlayState) "&#xe637;" else "&#xe64f;")
    }

    /**
     * Shows the loading animation until the business object reports that loading has finished,
     * then restores the play icon. The icon's playing state is later set from the service
     * callbacks.
     */
    private fun setPlayMusicOnClickListener(v: View, coMediaItem: CoMediaItem) {
        v.setOnClickListener {
            showLoading()
            viewModel.holderBusiness?.playMusic(
                context, coMediaItem, object : OnLoadingListener {
                    override fun onLoading(loading: Boolean) {
                        if (!loading) {
                            dataBinding.idMusicLayout.lav.cancelAnimation()
                            dataBinding.idMusicLayout.lav.visibility = View.GONE
                            dataBinding.idMusicLayout.idPlayIv.visibility = View.VISIBLE
                        }
                    }
                }
            )
        }
    }

    private fun showLoading() {
        dataBinding.idMusicLayout.idPlayIv.visibility = View.GONE
        dataBinding.idMusicLayout.lav.visibility = View.VISIBLE
        dataBinding.idMusicLayout.lav.setAnimation("loading.json")
        // Repeats without end until onLoading(false) cancels the animation in
        // setPlayMusicOnClickListener.
        dataBinding.idMusicLayout.lav.repeatCount = ValueAnimator.INFINITE
        dataBinding.idMusicLayout.lav.playAnimation()
    }

    private fun setMusicCoverIvVisibility(visible: Int) {
        dataBinding.idMusicLayout.idMusicCoverIv.visibility = visible
    }

    private fun setNoisesTriVisibility(visible: Int) {
        dataBinding.idMusicLayout.idNoisesTri.visibility = visible
    }

    private fun setTitleText(titleText: String?) {
        dataBinding.idMusicLayout.idMusicTitleTv.text = titleText
    }

    private fun setNoisesImageViewVisibility(visible: Int) {
        dataBinding.idMusicLayout.niv.visibility = visible

    }

    private fun setSubTitleText(titleText: String?) {
        dataBinding.idMusicLayout.idSubtitleTv.text = titleText
    }


    /**
     * Sets the triangle tint at 0.9 alpha and its three volumes, passed in the order cell 1, cell
     * 0, cell 2.
     */
    private fun updateNoiseTri(coMediaItem: CoMediaItem) {
        dataBinding.idMusicLayout.idNoisesTri.setBgColor(ColorUtils.getNoiseColor(coMediaItem), 0.9f)
        dataBinding.idMusicLayout.idNoisesTri.setProgress(
            coMediaItem.cellMediaItems?.get(1)?.volume!!, coMediaItem.cellMediaItems?.get(
                0
            )?.volume!!, coMediaItem.cellMediaItems?.get(2)?.volume!!
        )
    }

    /**
     * Passes the images of the first three cells along with the shared noise colour and the heat
     * dark-mode flag.
     */
    private fun update3Noises(coMediaItem: CoMediaItem) {
        dataBinding.idMusicLayout.niv.init(
            coMediaItem.cellMediaItems?.get(0)?.img,
            coMediaItem.cellMediaItems?.get(1)?.img,
            coMediaItem.cellMediaItems?.get(2)?.img,
            ColorUtils.getNoiseColor(coMediaItem),
            ExtensionCoreMethod.isHeatDarkMode()
        )
    }

    private fun setCtlMusicBackground(drawable: Drawable) {
        dataBinding.idMusicLayout.ctlMusic.background = drawable
    }

    private fun setPlayRlBackground(drawable: Drawable) {
        dataBinding.idMusicLayout.idPlayRl.background = drawable
    }

    private fun setProgressAudioTimerProgress(progress: Float) {
        dataBinding.idMusicLayout.progressAudioTimer.setProgress(progress, true)
    }

    // Refreshes the clip progress once a second and rewinds when the clip end is reached
    private val voidPlayHandler = object : Handler(Looper.myLooper()!!) {
        // Elapsed time is measured from the clip start. With startPosition 10000, duration 30000
        // and currentPosition 25000, the label shows 15000 of 30000.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            dataBinding.business?.let { business ->
                business.getTimeStr(
                    player!!.currentPosition - dataBinding.bean?.audioEditParams!!.startPosition,
                    dataBinding.bean?.audioEditParams!!.duration
                )?.let { it1 ->
                    setProgressTvText(
                        it1
                    )
                }
            }
            // The same example gives a progress of 15000 / 30000 = 0.5.
            setProgressAudioTimerProgress(
                (player?.currentPosition?.minus(dataBinding.bean?.audioEditParams?.startPosition!!)
                        )!! * 1.0f / dataBinding.bean?.audioEditParams?.duration!!
            )
            // Once the elapsed time reaches the duration (position 40000 in the example), the
            // player rewinds to the clip start, pauses, and the label and bar reset to zero.
            if ((player?.currentPosition?.minus(dataBinding.bean?.audioEditParams?.startPosition!!)!!) >= dataBinding.bean?.audioEditParams?.duration!!) {
                player?.seekTo(dataBinding.bean?.audioEditParams?.startPosition!!)
                player?.pause()
                setProgressTvText(
                    dataBinding.business!!.getTimeStr(
                        0L, dataBinding.bean?.audioEditParams?.duration!!
                    )
                )
                setProgressAudioTimerProgress(0.0f)
            } else {
                // Reschedules only while the player is playing, so pausing ends the ticks; the
                // next onIsPlayingChanged(true) starts them again.
                if (player.isNotNull() && player?.isPlaying == true) {
                    sendEmptyMessageDelayed(1, 1000L)
                }
            }
        }
    }


    /**
     * Registered in onStart and removed in onStop, so the service updates the card only while the
     * fragment is started.
     */
    private val playbackCallback: PlaybackCallback = object : PlaybackCallback {
        override fun onPlaybackStateChanged(playbackState: PlaybackState) {
            updatePlayerView(mMediaMetadata, playbackState)
        }

        override fun onMetadataChanged(mediaMetadata: MediaMetadata) {
            updatePlayerView(mediaMetadata, mPlaybackState)
        }
    }

    private fun checkCoMediaItemIsVip(coMediaItem: CoMediaItem): Boolean {
        // White-noise mixes count as VIP when any cell is VIP. Other items use only the first
        // cell's flag, and a missing cell or flag counts as not VIP.
        if (coMediaItem.isWhiteNoises()) {
            var b = false
            for (item in coMediaItem.cellMediaItems) {
                b = (b || item.isVip==true)
            }
            return b
        } else {
            var isVip = coMediaItem.cellMediaItems?.get(0)?.isVip
            return isVip ?: false
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Declining to pick music on the first, automatic pick closes the screen, because the post
        // cannot proceed without media. Declining on a reselect keeps the current media.
        if (requestCode == REQUEST_MUSIC_CODE && resultCode == NO_SELECT_MUSIC) {
            viewModel.holderBusiness?.finishClick(null)
            return
        } else if (resultCode == NO_SELECT_MUSIC && requestCode == REQUEST_RESELECT_MUSIC_CODE) {
            return
        }
        if (requestCode == REQUEST_TEXT_CODE && data != null) {
            // A result without text changes nothing. When text is present, the content is
            // replaced; followers and highlighting change only if a mention list is also present.
            data.getStringExtra(POST_TEXT)?.let {
                dataBinding.bean?.content = it
                dataBinding.tvContent.text = it
                data.getStringExtra(AT_LIST)?.let { atData ->
                    dataBinding.bean?.followers = atData
                    setTextHighLight(atData, it)
                }
            } ?: return
        }
        if (requestCode == REQUEST_MUSIC_CODE || requestCode == REQUEST_RESELECT_MUSIC_CODE) {
            // A missing extra becomes the text "null" through toString. Only a non-null parse
            // result replaces the media and redraws the card and play state.
            val json = data?.getStringExtra(SELECT_MUSIC_JSON).toString()
            val coMediaItem = JsonConvert.parseJson(json, CoMediaItem::class.java)
            coMediaItem?.let {
                dataBinding.bean?.coMediaItem = it
                initMusicLayout(it)
                updatePlayerView(
                    CoMusicServiceConnection.getInstance().nowPlaying,
                    CoMusicServiceConnection.getInstance().playbackState
                )
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are removed before the player is released, because the handler reads
        // player and would otherwise run against a released player.
        voidPlayHandler.removeCallbacksAndMessages(null)
        player?.stop()
        player?.release()
        // Releases the business object's resources after the player is stopped.
        dataBinding.business?.release()
    }

    override fun onNewIntent(intent: Intent?) {
        analyzeCode(intent)
    }

    /**
     * The ARG_REQUEST_CODE extra chooses the branch. An intent without it falls to the default
     * branch, which rebuilds the whole bean with initPostBean and redraws the screen.
     */
    private fun analyzeCode(intent: Intent?) {
        if (intent != null) {
            when (intent.getIntExtra(ARG_REQUEST_CODE, 0)) {
                REQUEST_TEXT_CODE -> {
                    // Missing text ignores the intent. Missing mentions update the content but
                    // keep the previous followers and show the text without highlighting.
                    val text = intent.getStringExtra(POST_TEXT) ?: return
                    dataBinding.bean?.content = text
                    dataBinding.tvContent.text = text
                    val atList = intent.getStringExtra(AT_LIST) ?: return
                    dataBinding.bean?.followers = atList
                    setTextHighLight(atList, text)
                }
                REQUEST_MUSIC_CODE, REQUEST_RESELECT_MUSIC_CODE -> {
                    // Unlike onActivityResult, the parsed item is assigned and drawn without a
                    // null check.
                    val json = intent.getStringExtra(SELECT_MUSIC_JSON) ?: return
                    val item = JsonConvert.parseJson(json, CoMediaItem::class.java)
                    dataBinding.bean?.coMediaItem = item
                    initMusicLayout(item)
                    updatePlayerView(
                        CoMusicServiceConnection.getInstance().nowPlaying,
                        CoMusicServiceConnection.getInstance().playbackState
                    )
                }
                // Replaces the clip parameters, reloads the player and pauses it (playWhenReady
                // would start it), shows the full duration, and redraws the card.
                SELECT_VOICE_MODE -> {
                    dataBinding.bean?.let {
                        it.audioEditParams = intent.getSerializableExtra(
                            "EXTRA_AUDIO_PARAMS"
                        ) as AudioEditParams
                    }
                    dataBinding.bean?.audioEditParams?.let {
                        loadPlayerMusic(it)
                        player?.pause()
                        dataBinding.business?.getTimeStr(
                            0L, it.duration
                        )?.let { it1 ->
                            setProgressTvText(
                                it1
                            )
                        }
                    }
                    // The music card is redrawn from the bound bean, which now holds the new
                    // params.
                    dataBinding.bean?.let { initMusicLayout(it.coMediaItem) }
                }
                SELECT_TOPIC_MODE -> {
                    // An intent without a topic name is ignored; a missing id defaults to 0.
                    val topicName = intent.getStringExtra("topic.name") ?: return
                    setTopicInfo(
                        intent.getIntExtra("topic.id", 0),
                        topicName,
                        intent.getStringExtra("topic.guide")
                    )
                }
                else -> { initViews(initPostBean(intent))}
            }
        }
    }

    /**
     * Writes the topic into the bean and refreshes both icons through the business object. Only a
     * positive id hides the tag list and shows or hides the guide; id 0 leaves those two views
     * unchanged.
     */
    fun setTopicInfo(topic_id: Int, topic_name: String, guidetext: String?) {
        dataBinding.bean?.topic_id = topic_id
        dataBinding.bean?.topic_title = topic_name
        dataBinding.business?.let { business ->
            dataBinding.idTopicStateIv.setImageResource(
                business.getSelectTopicStateIcon(
                    topic_id
                )
            )
        }
        dataBinding.business?.let { business ->
            dataBinding.idTopicJumpIv.setImageResource(
                business.getSelectTopicJumpIcon(
                    topic_id
                )
            )
        }
        if (topic_id > 0) {
            dataBinding.rvTopicTag.visibility = View.GONE
            if (!TextUtils.isEmpty(guidetext)) {
                dataBinding.rcrlGuideText.visibility = View.VISIBLE
                dataBinding.tvGuide.text = guidetext
            } else {
                dataBinding.rcrlGuideText.visibility = View.GONE
            }
        }
    }

    /**
     * Parses the followers JSON into SimpleFriendBean entries and gives AtUserHelper the content
     * to colour those mentions with AT_USER_COLOR.
     */
    private fun setTextHighLight(json: String?, content: String?) {
        val friendBeanList = JsonConvert.parseJsonArray(
            json, SimpleFriendBean::class.java
        )
        dataBinding.tvContent.text = AtUserHelper.parseKeyWordList2HighLightText(
            Color.parseColor(AT_USER_COLOR), content, friendBeanList, null
        )
    }

    override fun onStart() {
        super.onStart()
        CoMusicServiceConnection.getInstance().addListener(playbackCallback)
    }

    override fun onStop() {
        super.onStop()
        CoMusicServiceConnection.getInstance().removeListener(playbackCallback)
    }

    /**
     * True only when the screen opened with a topic and that same topic is still set. Opening with
     * topic 7 and posting with 7 gives true; removing it (0) or switching to 9 gives false.
     */
    private fun checkNeedJump2TopicDetail(
        initTopicID: Int,
        currentTopicID: Int?,
    ): Boolean {
        return initTopicID != 0 && (currentTopicID == null || currentTopicID!=0) && currentTopicID != null && initTopicID == currentTopicID
    }



    /**
     * Does nothing without a context. The event is built on the application context and committed
     * with a single key-value pair.
     */
    fun buriedPoint(context: Context?, eventName: String, key: String, value:String){
        context?: return
        val builder = UMFactory.staticsEventBuilder(
            context.applicationContext, eventName
        )
        builder.append(key, value)
        builder.commit()
    }

    /**
     * Type 2 and type 3 each get their own label; any other value gets the default label.
     */
    private fun getVoiceType(type: Int): String {
        return if (type == 2) {
            "鼾声"
        } else if (type == 3) {
            "神秘音"
        } else {
            "梦话"
        }
    }

}
