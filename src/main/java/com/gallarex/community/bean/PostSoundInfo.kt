/*
 * Turns one sound attached to a community post into display data: title, cover, colors, decibel
 * label and play-state icon. The secondary constructor reads a HeartCommunityPostsInfo and picks a
 * source by music_type: noises for 48, playlist for 45 or 35, and music for any other value, where
 * 47 also sets the sleep-sound fields. bgDrawable and playDrawable build their Drawable the first
 * time they are called and reuse it afterwards, reading the color fields the constructor filled.
 * The Parcelable members write and read the constructor parameters in one fixed order.
 */
package com.gallarex.community.bean

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.fenroren.commonlib.bean.itf.IFuncTyleInfo
import com.fenroren.commonlib.bean.itf.IItemBean
import com.fenroren.commonlib.bean.itf.IPlayStateInfo
import com.fenroren.commonlib.utils.ApkUtil
import com.fenroren.commonlib.utils.ConverUtils
import com.fenroren.commonlib.utils.DarkThemeUtils
import com.fenroren.commonlib.utils.DrawableUtil
import com.gallarex.community.JumpByCommunitySupport
import com.gallarex.community.R
import com.gallarex.community.view.BgColorDrawable
import com.gallarex.community.view.CricleColorDrawable
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.ExtensionCoreMethod.androidColorGet
import com.gallarex.core.ExtensionCoreMethod.isHeatDarkMode
import com.gallarex.core.ExtensionCoreMethod.isMusicListType
import com.gallarex.core.util.ScreenUtil

/**
 * Colors come from two fields: color is a string handed to Color.parseColor, and whiteColort is a
 * packed int. whiteColort may be null, and outside type 48 a value of 0 is treated as no color.
 */
@Deprecated("")
class PostSoundInfo(var whiteColort: Int? = 0,
                         private var color: String? = null,
                         var music_type: Int? = null,
                         var isVipSound: Boolean = false,
                         var volume: Float = 1.0F,
                         var decibel: Float = 0F,
                         override var cover: String? = null,
                         override var subtitle: String? = null,
                         override var title: String? = null,
                         override var func_type: Int = 0,
                         override var func_id: Long = 0,
                         override var duration: Long = 0,
                         override var currentTime: Long = 0,
                         var musicCount: Int = 1,
                         var dreamType: Int = 1 //1 : 梦声 2：呼噜音 3：神秘音
) : IItemBean, IFuncTyleInfo, IPlayStateInfo, Parcelable {


    fun getColor(): String? {
        return  color
    }

    /**
     * Cache filled by bgDrawable; it is not written to the parcel, so a copy built by
     * createFromParcel starts empty and builds its own.
     */
    @Transient
    var drawableBg: Drawable? = null

    /**
     * Holds the noises, playlist or music object chosen in the secondary constructor; it is not
     * parceled.
     */
    private var tureAny: Any? = null
    /**
     * Cache filled by playDrawable, likewise not parceled.
     */
    var drawablePlay: Drawable? = null
    /**
     * Read by getPlayStateRes to pick the pause icon while playing and the play icon otherwise;
     * not parceled, so a copy read from a parcel starts as false.
     */
    override var isPlay: Boolean = false
    get() = field

    override fun getPlayStateRes(): Int {
        return if(isPlay) R.mipmap.ic_pause_w_1 else R.mipmap.ic_play_w_1
    }
    /**
     * Setting a new color does not clear drawableBg or drawablePlay, so drawables already built
     * keep the old color.
     */
    fun setColor(color:String?){
        this.color = color
    }

    /**
     * toInt truncates toward zero, so 57.8 gives "57dB".
     */
    fun getDbStr(): String {
        return "${decibel.toInt()}dB"
    }

    /**
     * Only dreamType 2 gets a label. Band edges are inclusive upper limits: 20 is in the first
     * band, 20.5 in the second, 45 in the third (≤60) and 95 in the last. A decibel of 0 or below
     * gives null.
     */
    fun getTitleHadShowDb(): String? {
        return if (dreamType == 2) {
          when {
              decibel <= 20 -> {
                  if (decibel > 0) "嗡嗡作响" else null
              }
              decibel <= 40 -> {
                  "一鸣惊人"
              }
              decibel <= 60 -> {
                  "如雷贯耳"
              }
              decibel <= 80 -> {
                  "响彻云霄"
              }
              else -> {
                  "震天动地"
              }
          }
            }else null
    }
    /**
     * For music_type 47 the label follows dreamType, and any value other than 1 or 2 gets the
     * third label; every other type returns title unchanged.
     */
    fun getTitleHadDream(): String? {
        return if (music_type != null && music_type == 47) {
            when (dreamType) {
                1 -> {
                    "梦话"
                }
                2 -> {
                    "呼噜"
                }
                else -> {
                    "神秘音"
                }
            }
        } else {
            title
        }
    }
    /**
     * An unknown dreamType falls back to the type 1 icons. The dark or light variant is chosen on
     * each call, so the result follows the current theme.
     */
    fun dearmResGet(): Int {
        return when (dreamType) {
            1 -> {
                if (isHeatDarkMode()) R.mipmap.ic_dream_voice_dark else R.mipmap.ic_dream_voice
            }
            2 -> {
              if (isHeatDarkMode()) R.mipmap.ic_hulu_voice_dark else R.mipmap.ic_hulu_voice
            }
            3 -> {
                if (isHeatDarkMode()) R.mipmap.ic_secret_voice_dark else R.mipmap.ic_secret_voice
            }
            else -> {
                if (isHeatDarkMode()) R.mipmap.ic_dream_voice_dark else R.mipmap.ic_dream_voice
            }
        }
    }

    /**
     * Starts from the primary-constructor defaults and then overwrites fields from info. If an
     * exception is thrown, the fields already assigned stay and the rest keep their defaults.
     */
    constructor(info: HeartCommunityPostsInfo) : this() {
        func_type = info.func_type
        func_id = info.func_id ?: 0
        music_type = info.music_type
        try {
            if (music_type != null && music_type == 48) {
                // A null or empty noises title is replaced by a fixed default title.
                title = if (TextUtils.isEmpty(info.noises?.title)) "白噪音" else {
                    info.noises?.title
                }
                tureAny = info?.noises
                // For type 48 color stays null, so the drawing methods rely on whiteColort alone.
                whiteColort = Noises.run { info?.noises.asWhiteColor() }
            } else if (music_type == 45 || music_type == 35) {
                cover = info.playlist?.cover
                title = info.playlist?.title
                subtitle = info.playlist?.from
                tureAny = info?.playlist
                // Left null when the playlist has no noises, which makes the block below fill
                // color instead.
                whiteColort = if (!info?.playlist?.noises.isNullOrEmpty()) {
                    Noises.run { info?.playlist?.noises!!.asWhiteColor() }
                } else {
                    null
                }
                // A missing playlist or count gives 0 here, not the default of 1.
                musicCount = info?.playlist?.count ?: 0


                // color is set only when no white color was found; a null playlist color falls
                // back to "#D5B181".
                if (whiteColort == null) {
                    color =  if(info?.playlist?.color!= null){
                        info?.playlist?.color
                    }else{
                         "#D5B181"
                    }


                }

            } else {
                if (music_type != null && music_type == 47) {
                    // A missing volume becomes 20F, not the default 1.0F.
                    volume = info?.music?.volume ?: 20F
                    decibel = info?.music?.decibel ?: 0F
                    dreamType = info?.music?.extra?.sleep_type ?: 1
                    // This branches on the raw sleep_type, so null falls to the type 1 icon, which
                    // matches the dreamType default of 1. The theme is fixed into the cover URI
                    // string when the object is built, unlike dearmResGet.
                    cover = when (info.music?.extra?.sleep_type) {
                        3 -> {
                            //神秘音
                            if (isHeatDarkMode()) ApkUtil.getResUriString(R.mipmap.ic_secret_voice_dark) else ApkUtil.getResUriString(R.mipmap.ic_secret_voice)
                        }
                        2 -> {
                            //呼噜声
                            if (isHeatDarkMode()) ApkUtil.getResUriString(R.mipmap.ic_hulu_voice_dark) else ApkUtil.getResUriString(R.mipmap.ic_hulu_voice)
                        }
                        else -> {
                            if (isHeatDarkMode()) ApkUtil.getResUriString(R.mipmap.ic_dream_voice_dark) else ApkUtil.getResUriString(R.mipmap.ic_dream_voice)
                        }
                    }
                } else {
                    cover = info.music?.cover
                }
                // Runs for type 47 too, so sleep sounds also take duration, title, subtitle and
                // color from music.
                duration = info.music?.duration ?: 0
                Log.i("PostsEngineSupport", "invoke: PostSoundInfo.duration = $duration")
                title = info.music?.title
                subtitle = info.music?.subtitle
                tureAny = info?.music
                color = info?.music?.color ?: null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Returns the cached drawable once one exists; a later theme or color change only shows after
     * drawableBg is set back to null. Type 47 uses theme colors with a 14dp radius. For type 48 a
     * whiteColort of 0 still counts as a color. Other types try color first, then a nonzero
     * whiteColort, then the shared shape. Every branch except 47 sets alpha to 40 of 255.
     */
    fun bgDrawable(): Drawable? {
        return    if (drawableBg == null) {
            Log.i(
                "bgDrawable", "bgDrawable: whiteColort = $whiteColort , color = $color" +
                        " , music_type = $music_type name = ${title}"
            )
            if (music_type != null && music_type == 47) {
                drawableBg =   if (DarkThemeUtils.isDark()) {
                    DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(14f).toFloat(), ExtensionCoreMethod.androidColorGet(R.color.BL1_6), 1F)
                } else {
                    DrawableUtil.getRadiusDrawable(ConverUtils.dp2px(14f).toFloat(),ExtensionCoreMethod.androidColorGet(R.color.BL4_24), 1F)
                }
            } else if (music_type != null && music_type == 48) {
                if (whiteColort != null) {
                    drawableBg = BgColorDrawable(ScreenUtil.dp2px(14f), whiteColort!!)
                    drawableBg?.setAlpha(40)
                } else {
                    drawableBg = ExtensionCoreMethod.androidDrawableGet(R.drawable.shape_human_music_bg)
                    drawableBg?.setAlpha(40)
                }
            } else {
                if (!color.isNullOrEmpty()) {
                    // Color.parseColor throws IllegalArgumentException for an unparseable string,
                    // and nothing here catches it; the same holds in playColor, playDrawable and
                    // getHadColor.
                    drawableBg = BgColorDrawable(ScreenUtil.dp2px(14f), Color.parseColor(color))
                    drawableBg?.setAlpha(40)
                } else if (whiteColort != null && whiteColort!=0) {
                    drawableBg = BgColorDrawable(ScreenUtil.dp2px(14f), whiteColort!!)
                    drawableBg?.setAlpha(40)
                } else {
                    drawableBg = ExtensionCoreMethod.androidDrawableGet(R.drawable.shape_human_music_bg)
                    drawableBg?.setAlpha(40)
                }
            }
            drawableBg
        } else {
            drawableBg
        }
    }

    /**
     * Gives a low-alpha tint. The string path clears the alpha and then sets 0x18, so "#D5B181"
     * becomes 0x18D5B181, the same as the fallback. The whiteColort paths only OR in 0x18, so
     * 0x00336699 becomes 0x18336699 while 0xFF336699 stays opaque.
     */
    fun playColor(): Int {
        return if (music_type != null && music_type == 47) {
            androidColorGet(if (DarkThemeUtils.isDark()) R.color.BL1_10 else R.color.BL5_10)
        } else if (music_type != null && music_type == 48) {
            if (whiteColort != null) {
                whiteColort!! or 0x18000000
            } else {
                Color.parseColor("#18D5B181")
            }
        } else {
            if (!color.isNullOrEmpty()) {
                // replace the alpha of the parsed color with 0x18
                (Color.parseColor(color) and 0x00FFFFFF) or 0x18000000
            } else if (whiteColort != null && whiteColort!=0) {
                whiteColort!! or 0x18000000
            } else {
                Color.parseColor("#18D5B181")
            }
        }
    }

    /**
     * Cached like bgDrawable and uses the same priority chain. The alpha values are truncated: 0.1
     * × 255 = 25.5 becomes 25, and 0.24 × 255 = 61.2 becomes 61.
     */
    fun playDrawable(): Drawable? {
        return if (drawablePlay == null) {
            if (music_type != null && music_type == 47) {
                drawablePlay = CricleColorDrawable(androidColorGet(if (DarkThemeUtils.isDark()) R.color.BL1 else R.color.BL5))
                drawablePlay?.alpha = (0.1 * 255).toInt()
            } else if (music_type != null && music_type == 48) {
                if (whiteColort != null) {
                    drawablePlay = CricleColorDrawable(whiteColort!!)
                    drawablePlay?.alpha = (0.24 * 255).toInt()
                } else {
                    drawablePlay = CricleColorDrawable(Color.parseColor("#D5B181"))
                    drawablePlay?.alpha = (0.24 * 255).toInt()
                }
            } else {
                if (!color.isNullOrEmpty()) {
                    drawablePlay = CricleColorDrawable(Color.parseColor(color))
                    drawablePlay?.alpha = (0.24 * 255).toInt()
                } else if (whiteColort != null && whiteColort!=0) {
                    drawablePlay = CricleColorDrawable(whiteColort!!)
                    drawablePlay?.alpha = (0.24 * 255).toInt()
                } else {
                    drawablePlay = CricleColorDrawable(Color.parseColor("#D5B181"))
                    drawablePlay?.alpha = (0.24 * 255).toInt()
                }
            }
            drawablePlay
        } else {
            drawablePlay
        }
    }

    fun isMusicList(): Boolean = isMusicListType(music_type)
    fun musicListSrc(): Int = JumpByCommunitySupport.musicListSrc()
    /**
     * True only for a list type whose whiteColort is non-null; a value of 0 still counts.
     */
    fun isMusicListAndWhiteTop() = (isMusicListType(music_type)) && whiteColort != null

    /**
     * Returns the full color with no forced alpha. Type 48 without whiteColort returns 0, which is
     * fully transparent, while other types fall back to "#D5B181".
     */
    fun getHadColor(): Int {
        return when {
            music_type != null && music_type == 47 -> {
                androidColorGet(R.color.BL4)
            }
            music_type != null && music_type == 48 -> {
                whiteColort ?: 0
            }
            else -> {
                if (!color.isNullOrEmpty()) {
                    Color.parseColor(color)
                } else {
                    whiteColort?.takeIf { it != 0 } ?: Color.parseColor("#D5B181")
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a 0/1 flag and then its value only when present. The write
     * order must match the argument order in createFromParcel exactly, or every later field is
     * misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (whiteColort == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(whiteColort!!)
        }
        parcel.writeString(color)
        if (music_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(music_type!!)
        }
        parcel.writeInt(if (isVipSound) 1 else 0)
        parcel.writeFloat(volume)
        parcel.writeFloat(decibel)
        parcel.writeString(cover)
        parcel.writeString(subtitle)
        parcel.writeString(title)
        parcel.writeInt(func_type)
        parcel.writeLong(func_id)
        parcel.writeLong(duration)
        parcel.writeLong(currentTime)
        parcel.writeInt(musicCount)
        parcel.writeInt(dreamType)
    }

    /**
     * Kotlin evaluates the arguments left to right, so each flag is read before its value. A 0
     * flag skips the value read, which matches the writer writing only the flag.
     */
    companion object CREATOR : Parcelable.Creator<PostSoundInfo> {
        override fun createFromParcel(parcel: Parcel): PostSoundInfo {
            return PostSoundInfo(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<PostSoundInfo?> {
            return arrayOfNulls(size)
        }
    }


}
