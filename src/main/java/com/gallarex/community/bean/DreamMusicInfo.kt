/*
 * Represents one recorded voice clip (snore, talk or secret voice by voiceType) as a choosable
 * list item that can pass through a Parcel. Display helpers pick icon resources and colors from
 * voiceType, the choose state inherited from BaseChooseBean and the dark-mode check. Other helpers
 * format the day and clip start as text. asVoiceItem converts the clip to a VoiceItem, and
 * writeToParcel and CREATOR.createFromParcel must keep the same ten-field order.
 */
package com.gallarex.community.bean

import android.os.Parcel
import android.os.Parcelable

import com.fenroren.commonlib.utils.WeekUtils
import com.gallarex.community.R
import com.gallarex.core.ExtensionCoreMethod
import com.gallarex.core.base.bean.BaseChooseBean
import com.ixlanex.vocalrecognitionlibrary.bean.VoiceItem

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class DreamMusicInfo(
        var startTime: Long,
        var dayTime: Long,
        var voiceType: Int,
        val duration: Long,
        var currentTime: Long = 0L,
        val func_type: Int = 47,
        val func_id: Int,
        val voicePath: String? = null,
        var isShowCreateTime: Boolean = false,
        var type: Int = 0
) : BaseChooseBean(),Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DreamMusicInfo> {
            override fun createFromParcel(parcel: Parcel): DreamMusicInfo {
                // Arguments follow the write order; isShowCreateTime travels as an int, and any
                // nonzero value reads back as true.
                return DreamMusicInfo(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<DreamMusicInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Uses voicePath as the choose id, so every clip without a path shares the same fallback id.
     */
    override fun getAttributeId(): String {
        return voicePath ?: ""
    }


    // 1: snore, 2: talk, 3: secret voice
    fun typeRes() = when (voiceType) {
        // Each branch picks the dark or day drawable from isHeatDarkMode; any voiceType outside
        // 1..3 yields 0, which is never a valid resource id.
        2 -> {
            when (ExtensionCoreMethod.isHeatDarkMode()) {
                true -> R.mipmap.ic_dream_tv_dark
                else -> R.mipmap.ic_dream_tv_day
            }
        }
        1 -> {
            when (ExtensionCoreMethod.isHeatDarkMode()) {
                true -> R.mipmap.ic_dream_sonre_tv_dark
                else -> R.mipmap.ic_dream_snore_tv_day
            }
        }
        3 -> {
            when (ExtensionCoreMethod.isHeatDarkMode()) {
                true -> R.mipmap.ic_dream_secret_voice_tv_dark
                else -> R.mipmap.ic_dream_secret_voice_tv_day
            }
        }
        else -> 0
    }


    /**
     * Returns the first glyph string when isChoose() is true, otherwise the second.
     */
    fun iconText() = if (isChoose()) "&#xe652;" else "&#xe651;"

    /**
     * Reads chooseFlag directly. A chosen item gets M1, and any other item gets a faded color
     * picked for dark or day mode.
     */
    fun iconColorText() = if (chooseFlag) {
        ExtensionCoreMethod.androidColorGet(R.color.M1)
    } else {
        when (ExtensionCoreMethod.isHeatDarkMode()) {
            true -> ExtensionCoreMethod.androidColorGet(R.color.BL1_20)
            else -> ExtensionCoreMethod.androidColorGet(R.color.BL5_20)
        }
    }

    fun getShowTime(): CharSequence {
        // dayTime is taken as epoch milliseconds and formatted in the default time zone, then
        // followed by two spaces and the weekday string from WeekUtils.
        val format = SimpleDateFormat("MM月dd日").format(Date(dayTime))
        val calendar = Calendar.getInstance()
        calendar.time = Date(dayTime)
        return "$format  ${WeekUtils.getDayOfWeekStringRes(calendar)}"
    }

    fun getShowDurationTime(): String {
        // startTime is taken as epoch seconds, multiplied by 1000 for Date and shown as
        // hours:minutes:seconds in the default time zone. duration is appended unformatted, so 90
        // shows as 90, not 1:30.
        val startTime = SimpleDateFormat("HH:mm:ss").format(Date(startTime * 1000))
        val endTime = "$duration"
        return "$startTime / ${endTime}秒"

    }

    /**
     * Copies path, type and times into a new VoiceItem; startTime and duration are narrowed with
     * toInt(), so values above Int.MAX_VALUE wrap around.
     */
    fun asVoiceItem() = VoiceItem().apply {
        this.voicePath = this@DreamMusicInfo.voicePath
        this.voiceType = this@DreamMusicInfo.voiceType
        this.startTime = this@DreamMusicInfo.startTime.toInt()
        this.duration = this@DreamMusicInfo.duration.toInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTime)
        parcel.writeLong(dayTime)
        parcel.writeInt(voiceType)
        parcel.writeLong(duration)
        parcel.writeLong(currentTime)
        parcel.writeInt(func_type)
        parcel.writeInt(func_id)
        parcel.writeString(voicePath)
        // The Boolean is written as 1 or 0 to pair with the nonzero check in createFromParcel.
        parcel.writeInt(if (isShowCreateTime) 1 else 0)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }
}
