/*
 * Describes one playable entry by id, title, cover and numeric type codes, and converts between it
 * and the player library's media types. Its companion extensions build CoMediaItem lists from
 * official playlist beans, created playlists or a Meditation's items, and each reads functionType,
 * so that field must be set first. Another extension turns MediaMetadata back into a
 * SimplePlayInfo. Only the constructor values go through a Parcel, while playback state and cached
 * items stay in memory.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.fenroren.commonlib.bean.itf.IFuncTyleInfo
import com.fenroren.commonlib.utils.playlist.MyCreatedPlayListItem
import com.fenroren.commonlib.utils.playlist.PlayListUtils
import com.fenroren.commonlib.utils.playlist.PlaylistDetailBean
import com.zentador.libcomusic.CellMediaItem
import com.zentador.libcomusic.CoMediaItem
import com.zentador.libcomusic.media.MediaMetadata

open class SimplePlayInfo @JvmOverloads constructor(
    val mediaId: String?,
    val title: String? = null,
    val cover: String? = null,
    var target: String? = null,
    var music_type: Int,
    var type: Int? = null,
    var uri: String? = null,
    var extra: String? = null,
    var operateTime: Long = 0
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SimplePlayInfo> {
            // Mirrors writeToParcel's order; type is read only when its preceding marker is
            // non-zero, otherwise it stays null.
            override fun createFromParcel(parcel: Parcel): SimplePlayInfo {
                return SimplePlayInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<SimplePlayInfo?> {
                return arrayOfNulls(size)
            }
        }

        fun SimplePlayInfo.asMediaItemsByOfficialMusicList(mMeditation: List<PlaylistDetailBean>?): ArrayList<CoMediaItem> {
            // Throws if functionType is null; func_id is a Long and toInt keeps only its low 32
            // bits. A null list fails the cast, and the result cast succeeds only for an
            // ArrayList.
            val funcType = this.functionType?.func_id!!.toInt()
            return PlayListUtils.playlistDetailBeanList2CoMediaItems(
                funcType,
                mMeditation as List<PlaylistDetailBean>
            ) as ArrayList<CoMediaItem>
        }
        fun SimplePlayInfo.asMediaItemsByCreateMusicList(mMeditation: List<MyCreatedPlayListItem>?): ArrayList<CoMediaItem> {
            // Same preconditions as asMediaItemsByOfficialMusicList, applied to
            // MyCreatedPlayListItem entries.
            val funcType = this.functionType?.func_id!!.toInt()
            return PlayListUtils.myCreatedPlayList2CoMediaItems(
                funcType,
                mMeditation as List<MyCreatedPlayListItem>
            ) as ArrayList<CoMediaItem>
        }

        /**
         * Returns null for a null Meditation and an empty list for empty items; functionType is
         * only dereferenced, and can throw, when there is at least one item.
         */
        fun SimplePlayInfo.asMediaItems(mMeditation: Meditation?): ArrayList<CoMediaItem>? {
            if (mMeditation == null)return null
            val meditaion = mMeditation
            val items = arrayListOf<CoMediaItem>()
            meditaion.run {
                // this.items is the Meditation's list from the run receiver, while the bare items
                // is the local result; each entry yields one CoMediaItem wrapping a single
                // CellMediaItem with the same id, name and cover.
                this.items.forEach {
                    items.add(
                        CoMediaItem.Builder().mediaId(it.func_id.toString()).extraId(this@asMediaItems.mediaId)
                            .funcType(this@asMediaItems.functionType?.func_type!!)
                            .title(it.name).cover(it.cover).subTitle(this@asMediaItems.title)
                            .addItem(CellMediaItem.Builder().setId(it.func_id.toLong()).setColor(it.color).setType(it.func_type)
                                .setImg(it.cover).setTitle(it.name).setVip(it.isNeedcoin).build()).build()
                    )
                }
            }
            return items

        }

        fun MediaMetadata.asSimplePlayInfo(): SimplePlayInfo? {
            // Only the first cell entry is used; a null or empty list yields null.
            if (cellMetadataList != null && !cellMetadataList.isNullOrEmpty()) {
                val metadata = cellMetadataList[0]
                var simplePlayInfo : SimplePlayInfo
                Log.i("PostsEngineSupport", "asSimplePlayInfo: ${funcType} ")

                // White noise keeps MediaMetadata.funcType with func_id 0; otherwise type and id
                // come from the first cell, e.g. type 3 and id 7 give music_type 3, func_type 3,
                // func_id 7.
                if (isWhiteNoise()){
                    simplePlayInfo = SimplePlayInfo(extraId, title, cover, music_type = 48)
                    simplePlayInfo.functionType = object : IFuncTyleInfo{
                        override var func_type: Int = funcType
                        override var func_id: Long = 0
                    }
                }else{
                    simplePlayInfo = SimplePlayInfo(extraId, title, cover, music_type = metadata.type)
                    simplePlayInfo.functionType = object : IFuncTyleInfo{
                        override var func_type: Int = metadata.type
                        override var func_id: Long = metadata.id
                    }
                }

                return simplePlayInfo
            } else {
                return null
            }

        }

        /**
         * PAUSE evaluates to -2 and BUFFER to 2; isPlay starts at -1, equal to STOP.
         */
        const val STOP = -1
        const val PAUSE = STOP * 2
        const val PLAYYING = 1
        const val BUFFER = PLAYYING * 2
    }

    /**
     * These fields are not written to the Parcel, so a parceled copy comes back with 0, null and
     * -1 defaults.
     */
    var duration: Long = 0
    var currentPosition: Long = 0
    var functionType: IFuncTyleInfo? = null
    var mCellMediaItems: List<CellMediaItem>? = null
    var mCoMediaItems: ArrayList<CoMediaItem>? = null
    var isPlay = -1
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaId)
        parcel.writeString(title)
        parcel.writeString(cover)
        parcel.writeString(target)
        parcel.writeInt(music_type)
        // Presence marker followed by the value for the optional type
        val type = this.type
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(uri)
        parcel.writeString(extra)
        parcel.writeLong(operateTime)
    }

    override fun describeContents(): Int {
        return 0
    }
}
