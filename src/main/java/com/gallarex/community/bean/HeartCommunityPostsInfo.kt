/*
 * Models one community post: the BaseArticle fields plus an optional music, noise-mix or playlist
 * payload, with conversions into favourite beans and playback info. The companion's extension
 * functions branch on music_type to decide which payload is read. Derived objects are cached on
 * the instance: the playback info is built on first read of holderSimplePlayInfo, and the
 * PostSoundInfo behind postsMusic is rebuilt whenever the dark-mode flag differs from the one last
 * seen. Parceling goes through CREATOR and the Parcel constructor, which must read fields in the
 * order writeToParcel writes them.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable
import com.fenroren.commonlib.ExtensionCommon
import com.fenroren.commonlib.bean.FavouriteBean
import com.fenroren.commonlib.bean.FuncTypeInfo
import com.fenroren.commonlib.bean.ListRespone
import com.fenroren.commonlib.bean.itf.IFollowInfo
import com.google.gson.annotations.Expose
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.bean.responed.HotCreatorInfo
import com.gallarex.community.bean.responed.RecommendsListenInfo
import com.gallarex.community.view.HeartExpandableTextView
import com.gallarex.core.ExtensionCoreMethod
import com.zentador.libcomusic.CellMediaItem
import com.zentador.libcomusic.CoMediaItem
import com.priteza.fenroren.library.utils.StringUtils
import io.reactivex.rxjava3.core.Observable
import java.io.Serializable

class HeartCommunityPostsInfo() : BaseArticle(), IFollowInfo, Parcelable, Serializable {
    /**
     * music_type decides which payload is read: 48 reads noises, 35 and 45 read playlist for the
     * function type, and the other types read music.
     */
    var music: Music? = null
    var noises: Noises? = null
    var playlist: Playlist? = null

    var startCollectAnimMark = 0L

    var startPraiseAnimMark = 0L

    // 深色模式状态，变化时重建 mPostSoundInfo
    private var nativeisHeatDarkMode = ExtensionCoreMethod.isHeatDarkMode()
    var itemType: Int = 0

    /**
     * Filled only by the first read of holderSimplePlayInfo and never cleared here. The Expose
     * flags keep it out of Gson output only when Gson is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise the annotation has no effect.
     */
    @Expose(deserialize = false, serialize = false)
    private var mSimplePlayInfo: SimplePlayInfo? = null

    /**
     * Cache behind postsMusic; set to null when the dark-mode flag changes, so the next read
     * builds a fresh PostSoundInfo.
     */
    @Expose(deserialize = false, serialize = false)
    private var mPostSoundInfo: PostSoundInfo? = null

    companion object {
        /**
         * 头部标题类型
         */
        const val HEAD_TITLE_TYPE = 1

        /**
         * 简单的推荐
         */
        const val SIMPLE_RECOMMEND_TYPE = 0

        /**
         * 为您推荐类型
         */
        const val DREAM_RECOMMEND_TYPE = 47

        // 勋章等级
        fun HeartCommunityPostsInfo?.getMedalLevelId(): Int = this?.author?.medal?.id ?: 0

        /**
         * Falls back to 0 when the post, its author, the medal or medal_info is null.
         */
        fun HeartCommunityPostsInfo?.getMedalId(): Int = this?.author?.medal?.medal_info?.id ?: 0

        /**
         * Returns null for type 47. Type 48 takes its ids and item list from the post and its
         * noises; any other type takes them from music. The cover always comes from postsMusic, so
         * this call may create that cache.
         */
        fun HeartCommunityPostsInfo.asFavouriteBean(): FavouriteBean? {
            //为您推荐类型不计算
            if (47 == music_type) {
                return null
            }

            return postsMusic.let { info ->
                FavouriteBean().apply {
                    cover = info.cover
                    author = this@asFavouriteBean.author?.name
                    // 48：白噪音组合
                    if (this@asFavouriteBean.music_type == 48) {
                        // For noise mixes the favourite points at the post itself, so the post's
                        // own ids are stored.
                        func_id = this@asFavouriteBean.func_id.toInt()
                        func_type = this@asFavouriteBean.func_type
                        fav_name = this@asFavouriteBean.noises?.title ?: "白噪音组合"
                        items = this@asFavouriteBean.noises.asFavouriteBeanItems()
                    } else {
                        // With a null music the ids fall back to 0, the name stays null and item
                        // is null.
                        func_id = this@asFavouriteBean.music?.func_id ?: 0
                        func_type = this@asFavouriteBean.music?.func_type ?: 0
                        fav_name = this@asFavouriteBean.music?.title
                        item = this@asFavouriteBean.music.asFavouriteBeanItem()
                    }
                }
            }

        }

        /**
         * Null noises give null; otherwise one item per noise, in list order, so an empty noise
         * list gives an empty list.
         */
        fun Noises?.asFavouriteBeanItems(): List<FavouriteBean.Item>? {
            if (this == null) {
                return null
            }
            val list = mutableListOf<FavouriteBean.Item>()
            for (noise in this.list) {
                list.add(noise.asFavouriteBeanItem())
            }
            return list
        }

        fun Noise.asFavouriteBeanItem(): FavouriteBean.Item {
            return FavouriteBean.Item().apply {
                id = func_id
                img = icon
                name = this@asFavouriteBeanItem.name
                sec_title = "白噪音"
                color_music_plus = color
                type = func_type
                volume = this@asFavouriteBeanItem.volume
                // The item stores these flags as 1 or 0 rather than booleans.
                playing = if (this@asFavouriteBeanItem.is_play) 1 else 0
                needVip = if (this@asFavouriteBeanItem.needcoin) 1 else 0
            }
        }

        /**
         * A null music yields null, not an empty item.
         */
        fun Music?.asFavouriteBeanItem(): FavouriteBean.Item? {
            return this?.let {
                FavouriteBean.Item().apply {
                    id = it.func_id
                    img = it.cover
                    name = it.title
                    sec_title = it.subtitle
                    type = it.func_type
                }
            }
        }

        /**
         * Each subscription emits one response wrapping an empty list and then completes.
         */
        fun buildTestData(): Observable<ListRespone<HeartCommunityPostsInfo>> {
            return Observable.create { emitter ->
                emitter.onNext(ListRespone<HeartCommunityPostsInfo>(ArrayList()))
                emitter.onComplete()
            }
        }

        /**
         * Joins the post ids with an underscore: func_id 1203 and func_type 5 give "1203_5". Used
         * as both the play info mediaId and the media items' extraId.
         */
        fun HeartCommunityPostsInfo.buildMediaId(): String {
            return this.func_id.toString() + "_" + this.func_type.toString()
        }

        /**
         * Builds the playback description for the post. The media item lists and the title come
         * from the branch chosen by music_type; the mediaId always comes from buildMediaId, and
         * the function type is chosen afterwards by a second switch on music_type.
         */
        fun HeartCommunityPostsInfo.asSimplePlayInfo(): SimplePlayInfo {
            val coMediaItemList: ArrayList<CoMediaItem>?
            val cellMediaItemList: ArrayList<CellMediaItem>?
            val img: String?
            val title: String?
            when (music_type) {
                // 白噪音组合
                48 -> {
                    cellMediaItemList = ArrayList()
                    // Each noise becomes one cell carrying its own volume, colour and active flag,
                    // so the mix replays with per-track settings.
                    this.noises?.list!!.forEach {
                        cellMediaItemList.add(
                            CellMediaItem.Builder().setId(it.func_id.toLong())
                                .setVolume(it.volume)
                                .setColor(it.color)
                                .setType(it.func_type)
                                .setTitle(it.name)
                                .setImg(it.icon)
                                .setActive(it.is_play)
                                .build()
                        )
                    }

                    // A missing or empty mix title falls back to the same fixed label used as the
                    // subtitle.
                    title = this.noises?.title?.let {
                        if (it.isEmpty()) "白噪音" else it
                    } ?: "白噪音"
                    // Noise mixes have no cover image.
                    img = null
                    // All noise cells go into a single CoMediaItem keyed by the post's func_id
                    // rather than a noise id.
                    coMediaItemList = ArrayList()
                    coMediaItemList.add(
                        CoMediaItem.Builder().mediaId(this.func_id.toString())
                            .funcType(this.func_type).subTitle("白噪音").title(title)
                            .author(this.author?.name)
                            .cellItems(cellMediaItemList)
                            .extraId(buildMediaId())
                            .build()
                    )
                }
                // 这些类型不生成媒体项
                47, 35, 45, 19 -> {
                    // These types get no media lists, title or cover; the resulting info carries
                    // only mediaId, music_type and the function type set below.
                    cellMediaItemList = null
                    coMediaItemList = null
                    img = null
                    title = null
                }
                else -> {
                    // Any other type becomes one cell and one media item, both built from music.
                    cellMediaItemList = ArrayList()
                    cellMediaItemList.add(
                        CellMediaItem.Builder().setId(this.music?.func_id!!.toLong())
                            .setType(this.music?.func_type ?: 0)
                            .setVolume(this.music?.decibel ?: 0f)
                            .setColor(this.music?.color)
                            .setTitle(this.music?.title).build()
                    )

                    coMediaItemList = ArrayList()
                    coMediaItemList.add(
                        CoMediaItem.Builder()
                            .mediaId(this.music?.func_id?.toString())
                            .funcType(this.func_type)
                            .title(this.music?.title)
                            .subTitle(this.music?.subtitle)
                            .cover(this.music?.cover)
                            .cellItems(cellMediaItemList)
                            .extraId(buildMediaId())
                            .build()
                    )
                    img = this.music?.cover
                    title = this.music?.title
                }
            }

            // mediaId is derived from the post ids even when the media item is keyed by the music
            // id.
            val simplePlayInfo =
                SimplePlayInfo(
                    mediaId = buildMediaId(),
                    title = title,
                    cover = img,
                    music_type = this.music_type
                )
            simplePlayInfo.mCoMediaItems = coMediaItemList

            simplePlayInfo.mCellMediaItems = cellMediaItemList
            // 35 and 45 take both values from playlist; 47 takes both from music; every other type
            // pairs the post's func_type with the music's func_id. For example, type 35 with a
            // playlist of func_type 3 and func_id 9 gives FuncTypeInfo(3, 9). Missing sources fall
            // back to 0.
            when (simplePlayInfo.music_type) {
                35, 45 ->
                    simplePlayInfo.functionType = FuncTypeInfo(
                        this.playlist?.func_type ?: 0, this.playlist?.func_id?.toLong() ?: 0L
                    )
                47 ->
                    simplePlayInfo.functionType = FuncTypeInfo(
                        this.music?.func_type ?: 0, this.music?.func_id?.toLong() ?: 0L
                    )

                else ->
                    simplePlayInfo.functionType = FuncTypeInfo(
                        this.func_type, this.music?.func_id?.toLong() ?: 0L
                    )

            }

            return simplePlayInfo
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HeartCommunityPostsInfo> = object : Parcelable.Creator<HeartCommunityPostsInfo> {
            // Delegates to the Parcel constructor.
            override fun createFromParcel(parcel: Parcel): HeartCommunityPostsInfo {
                return HeartCommunityPostsInfo(parcel)
            }

            override fun newArray(size: Int): Array<HeartCommunityPostsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Copies only the listed BaseArticle fields; music, noises, playlist, friends and itemType
     * keep their defaults.
     */
    constructor(baseArticle: BaseArticle) : this() {
        func_type = baseArticle.func_type
        func_id = baseArticle.func_id
        music_type = baseArticle.music_type
        content = baseArticle.content
        isIs_deleted = baseArticle.isIs_deleted
        isIs_praise = baseArticle.isIs_praise
        isIs_collect = baseArticle.isIs_collect
        praise_count = baseArticle.praise_count
        collect_count = baseArticle.collect_count
        comment_count = baseArticle.comment_count
        created_at = baseArticle.created_at
        author = baseArticle.author
        topic = baseArticle.topic
    }

    /**
     * Reads fields in a fixed order that must track writeToParcel. A null parcel leaves every
     * field at its default.
     */
    constructor(p: Parcel?) : this() {
        p?.apply {
            func_type = readInt()
            func_id = readLong()
            music_type = readInt()
            content = readString()
            isIs_deleted = readByte().toInt() != 0
            isIs_praise = readByte().toInt() != 0
            isIs_collect = readByte().toInt() != 0
            praise_count = readInt()
            collect_count = readInt()
            comment_count = readInt()
            created_at = readLong()
            itemType = readInt()
            is_follower = readByte().toInt() != 0
            follower_count = readInt()
            noises = readParcelable(Noises::class.java.classLoader)
            music = readParcelable(Music::class.java.classLoader)
            author = readParcelable(UserHeartInfo::class.java.classLoader)
            topic = readParcelable(TopiceInfo::class.java.classLoader)
            playlist = readParcelable(Playlist::class.java.classLoader)
            // A null array from the parcel leaves friends null.
            val tmp = p.readParcelableArray(FriendInfo::class.java.classLoader)
            friends = tmp?.toList() as? List<FriendInfo>
        }
    }

    fun officailRes() = JumpByCommunitySupport.officailRes()

    fun checkTopiceShow(): Boolean {
        // True only when a topic exists and StringUtils.isEmpty reports its name as non-empty.
        return topic != null && !StringUtils.isEmpty(topic!!.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here and the read order in the Parcel constructor must be changed together,
     * or every later field is read from the wrong position.
     */
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.apply {
            writeInt(func_type)
            writeLong(func_id)
            writeInt(music_type)
            writeString(content)
            writeByte((if (isIs_deleted) 1 else 0).toByte())
            writeInt(if (isIs_praise) 1 else 0)
            writeInt(if (isIs_collect) 1 else 0)
            writeInt(praise_count)
            writeInt(collect_count)
            writeInt(comment_count)
            writeLong(created_at)
            writeInt(itemType)
            writeInt(if (is_follower) 1 else 0)
            writeInt(follower_count)
            writeParcelable(noises, flags)
            writeParcelable(music, flags)
            writeParcelable(author, flags)
            writeParcelable(topic, flags)
            writeParcelable(playlist, flags)
            // Null friends writes a null array, which the reader turns back into null.
            writeParcelableArray(friends?.toTypedArray(), flags)
        }
    }

    /**
     * Formats the comment count with ExtensionCommon.sumSimple and appends a fixed suffix.
     */
    fun convertCommentStr() = ExtensionCommon.sumSimple(comment_count) + "条"

    // The views/plays count and the comment shown under the post (read by the post bindings).
    var view_count: Int = 0
    var comment: CommentInfo? = null

    fun getPlayCountString(): String = ExtensionCommon.sumSimple(view_count)

    fun createTimeStr() =
        ExtensionCoreMethod.convertCommentTime(created_at, 1000)

    fun getCollectRes(): Int {
        return JumpByCommunitySupport.getCollectRes(isIs_collect)
    }

    var hotRecommendInfos: List<HotCreatorInfo>? = null
    var recommendsListenInfos: List<RecommendsListenInfo>? = null


    /**
     * follower_count is stored on the post, but is_follower lives on the author. With no author
     * the getter reports false and the setter does nothing.
     */
    override var follower_count: Int = 0
    override var is_follower: Boolean
        get() = author?.is_follower ?: false
        set(value) {
            author?.is_follower = value
        }

    fun getFollowManStr(): String {
        return ExtensionCommon.sumFollow(this.follower_count)
    }

    fun getPraiseRes(): Int {
        return JumpByCommunitySupport.getPraiseRes(isIs_praise)
    }

    @Expose(deserialize = false, serialize = false)
    var tag:Any? = null



    /**
     * Built once and kept for the life of the instance; later changes to music_type, music or
     * noises are not reflected here.
     */
    val holderSimplePlayInfo: SimplePlayInfo
        get() {
            if (mSimplePlayInfo == null) {
                mSimplePlayInfo = this@HeartCommunityPostsInfo.asSimplePlayInfo()
            }
            return mSimplePlayInfo!!
        }

    /**
     * The dark-mode flag was captured when the object was created. If the mode has since changed,
     * the stale cache is dropped and a PostSoundInfo is built for the current mode, then cached
     * until the mode changes again.
     */
    val postsMusic: PostSoundInfo
        get() {
            if (nativeisHeatDarkMode != ExtensionCoreMethod.isHeatDarkMode()) {
                nativeisHeatDarkMode = ExtensionCoreMethod.isHeatDarkMode()
                mPostSoundInfo = null
            }
            return mPostSoundInfo ?: PostSoundInfo(this).let {
                mPostSoundInfo = it
                it
            }
        }

    /**
     * A user mentioned in the post. The expandable text view reads the mention text from
     * getAtValue, which returns the name; it parcels uid, then name.
     */
    data class FriendInfo(val uid: Int, val name: String) : Parcelable, HeartExpandableTextView.AtInfo {
        override fun getAtValue() = name
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(uid)
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<FriendInfo> {
            override fun createFromParcel(parcel: Parcel): FriendInfo {
                // Reads uid, then name, matching writeToParcel. A null name in the parcel throws
                // here.
                return FriendInfo(parcel.readInt(), parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<FriendInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

}
