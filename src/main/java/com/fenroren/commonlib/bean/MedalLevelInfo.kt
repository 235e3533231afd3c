/*
 * Models one medal level for display and for passing between Android components: it holds score
 * thresholds, texts and optional nested medal, progress and award objects, and derives labels,
 * opacity and a progress percentage from them. Most display helpers branch on process_info and its
 * status values 0, 1 and 2, and treat a null process_info like status 0. link and linkMeta pass
 * through to medal_info, so they read null and drop writes when it is absent. writeToParcel writes
 * fields in a fixed order that CREATOR reads back in the same order, putting a flag int before
 * each nullable nested object.
 */
package com.fenroren.commonlib.bean

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.fenroren.commonlib.bean.itf.IHolderMessageMetaData
import com.fenroren.commonlib.service.UserInfoRepository
import java.text.SimpleDateFormat

data class MedalLevelInfo(var id: Int = 0,
                          var cover_small: String? = null,
                          var cover_big: String? = null,
                          var level_score: Int = 0,
                          var level_number: Int = 0,
                          var award_text: String? = "",
                          var complete_text: String? = "",
                          var guide_text: String? = "",
                          var medal_info: MedalInfo? = null,
                          var process_info: MedalProcessInfo? = MedalProcessInfo(),
                          var award_info: MedalAwardInfo? = null,
                          var choose: Boolean = false) : Parcelable, IHolderMessageMetaData {

    override var link: String?
        get() = medal_info?.link
        set(value) {
            medal_info?.link = value
        }

    override var linkMeta: MessageMetaData?
        get() = medal_info?.linkMeta
        set(value) {
            medal_info?.linkMeta = value
        }


    /**
     * Full opacity only when the level is had and award_status is not 1; e.g. isHad true with
     * award_status 0 gives 1.0f, while award_status 1 gives 0.3f. A null award_info counts as "not
     * 1".
     */
    fun hadAwardalpha() = if (award_info?.award_status != 1 && process_info?.isHad == true) 1.0f else 0.3f

    val isHad: Boolean get() = process_info?.isHad == true

    /**
     * An id of zero or below marks the instance as empty.
     */
    fun isEmptyValue() = id <= 0

    fun operateShowStr(): CharSequence {
        val toInt = id
        // Compares against the medal the user repository reports as currently worn; any null in
        // that chain falls through to the second label.
        return if (UserInfoRepository.instance().getUserMedalInfo()?.medalInfo?.id == toInt) {
            "取消佩戴"
        } else "佩戴成就"
    }

    fun getSmallPic(): String? {
        // When the level is not had, the grey image from medal_info is used instead of
        // cover_small.
        return if (process_info?.isHad == true) {
            cover_small
        } else medal_info?.grey_img
    }

    fun isHadAward(): Boolean {
        // A null award_info or an award_status of -1 both mean no award.
        return award_info != null && award_info?.award_status != -1
    }

    /**
     * Yields a formatted claim date only for award_status 1; every other case returns null.
     */
    fun getAwardTime(): CharSequence? {
        award_info?.let {
            if (it.award_status == 1) {
                val sdf = SimpleDateFormat("领取日期：yyyy.MM.dd")
                // SimpleDateFormat.format treats a Number as epoch milliseconds, so award_time is
                // scaled from seconds by 1000.
                return sdf.format(it.award_time * 1000)
            }
        }
        return null
    }

    fun complete_text2(): String? {
        // Substitutes the target level_score, not the user's score; e.g. a template holding
        // @progress with level_score 50 gets "50" in its place.
        return complete_text?.replace("@progress", "$level_score")
    }

    fun getWearStr(): CharSequence {
        return if (process_info?.status == 1) "嘚瑟一下" else "去达成"
    }

    // Unlike the defaulted primary constructor, leaves process_info null
    constructor() : this(0, null, null, 0, 0, "", "", "", null, null, null, false)

    /**
     * Truncated integer percent of user_score over level_score, e.g. 37 of 50 gives 74; equal
     * scores give exactly 100 without dividing, and a null process_info or zero user_score gives
     * 0.
     */
    val percentage: Int get() {
        process_info?.let {
            if (it.user_score != 0) {
                return if (it.user_score == level_score) 100
                else (it.user_score * 100 / level_score)
            }
        }
        return 0
    }

    /**
     * True whenever percentage is under 100, including 0.
     */
    val isShowMask: Boolean get() {
        return percentage < 100
    }

    /**
     * Hidden at both ends, 0 and 100, so only partial progress is shown.
     */
    fun isShowPercentage(): Boolean {
        return percentage != 0 && percentage != 100
    }


    fun psStr() = "${percentage}%"

    fun getNameAndLevelStr(): CharSequence {
        return StringBuilder().append(medal_info?.name).append(" Lv.").append(level_number).toString()
    }

    fun levelStr(): String {
        return "Lv." + level_number
    }

    /**
     * JvmOverloads lets Java callers pass zero, one or both colors.
     */
    @JvmOverloads
    fun getShowStr(otherColor: String? = null, chooseColor: String = "#CCA0C782"): CharSequence {
        return when (process_info?.status ?: 0) {
            0 -> {
                // A null user_score, including via a null process_info, shows the not-obtained
                // label instead of progress.
                if (process_info?.user_score != null) {
                    if (null == otherColor) {
                        //带颜色的样式
                        val processStr = StringBuilder().append(process_info?.user_score).append('/').append(level_score).toString()
                        // vOff is the length of the user-score digits, so the span covers only the
                        // score; e.g. "12/50" gives vOff 2 and colors "12".
                        val vOff = processStr.indexOf("/")
                        SpannableString("当前进度: $processStr").apply {
                            // The span start is found inside the prefixed text so offsets are
                            // relative to the whole string.
                            val vStart = indexOf(processStr)
                            setSpan(ForegroundColorSpan(Color.parseColor("#CCA0C782")), vStart, vStart + vOff, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                    } else {
                        // otherColor styles the label and the "/target" part, chooseColor the user
                        // score; Html.fromHtml turns the markup into styled text.
                        val format = StringBuilder().append("<font color=").append(otherColor)
                                .append(">当前进度 </font><font color=").append(chooseColor).append('>')
                                .append(process_info?.user_score)
                                .append("</font><font color=").append(otherColor).append(">/")
                                .append(level_score)
                                .append("</font>")
                        Html.fromHtml(format.toString())
                    }
                } else "未获得"
            }
            // Status 1 shows the completion date when complete_time is present, else a plain
            // obtained label.
            1 -> process_info?.complete_time?.let {
                SimpleDateFormat("yyyy.MM.dd 获得").format(it * 1000)
            } ?: "已获得"
            2 -> "即将获得"
            else -> ""
        }
    }

    fun getShowStr2(): CharSequence {
        return when (val status = process_info?.status ?: 0) {
            0 -> {
                if (process_info?.user_score == null || complete_text.isNullOrEmpty()) {
                    "未获得"
                } else {
                    val processStr = StringBuilder().append(process_info?.user_score).append('/').append(level_score).toString()
                    val vOff = processStr.indexOf("/")
                    // The non-null assertion holds because isNullOrEmpty was checked just above.
                    SpannableString(complete_text!!.replace("@progress", processStr)).apply {
                        val vStart = indexOf(processStr)
                        setSpan(ForegroundColorSpan(Color.parseColor("#F19100")), vStart, vStart + vOff, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            else -> {
                // Remaining statuses map the same way as in getShowStr.
                when (status) {
                    1 -> process_info?.complete_time?.let {
                        SimpleDateFormat("yyyy.MM.dd 获得").format(it * 1000)
                    } ?: "已获得"
                    2 -> "即将获得"
                    else -> ""
                }
            }
        }
    }

    /**
     * The write order here must match the argument order in CREATOR exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(cover_small)
        parcel.writeString(cover_big)
        parcel.writeInt(level_score)
        parcel.writeInt(level_number)
        parcel.writeString(award_text)
        parcel.writeString(complete_text)
        parcel.writeString(guide_text)
        // A 0/1 flag precedes each nullable nested object so the reader knows whether to call that
        // type's CREATOR.
        if (medal_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            medal_info?.writeToParcel(parcel, flags)
        }
        if (process_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            process_info?.writeToParcel(parcel, flags)
        }
        if (award_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            award_info?.writeToParcel(parcel, flags)
        }
        // The boolean is stored as an int and read back as "non-zero is true".
        parcel.writeInt(if (choose) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedalLevelInfo> {
            override fun createFromParcel(parcel: Parcel): MedalLevelInfo {
                // Arguments are read positionally in the order writeToParcel wrote them;
                // reordering either side would misalign every later field.
                return MedalLevelInfo(
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else MedalInfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else MedalProcessInfo.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else MedalAwardInfo.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MedalLevelInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
