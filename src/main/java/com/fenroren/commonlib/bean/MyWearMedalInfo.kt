/*
 * Carries the worn medal id with the full medal list, works out where the worn medal sits in that
 * list, and chooses which medal to display. wearIndex is computed only once, in init, from wearid
 * and medals, so later changes to either field leave it stale; it is not parcelled but is
 * recomputed when CREATOR rebuilds the object.
 */
package com.fenroren.commonlib.bean

import android.os.Parcel
import android.os.Parcelable
import com.fenroren.kt.ext.isNull

data class MyWearMedalInfo(
    /**
     * 我的穿戴
     */
    var wearid: Int,

    /**
     * 全部勋章
     */
    var medals: MutableList<MedalLevelInfo>?
) : Parcelable {
    /**
     * 当前佩戴的位置
     */
    var wearIndex = 0

    init {
        findIndex()
    }

    /**
     * Scans every medal without stopping, so with duplicate ids the last match wins; with no match
     * or a null list wearIndex stays 0.
     */
    private fun findIndex() {
        medals?.let {
            for ((index, value) in it.withIndex()) {
                if (value.id == wearid) {
                    wearIndex = index
                }
            }
        }
    }

    /**
     * 我戴的勋章
     */
    fun getWearMadel(): MedalLevelInfo? {
        var wearM: MedalLevelInfo? = null
        medals?.let {
            for (medal in it) {
                if (medal.id == wearid) {
                    wearM = medal
                    break
                }
            }
            // Runs after the search, so a wearid of zero or below with a non-empty list always
            // returns the first medal.
            if (wearid <= 0 && it.isNotEmpty()) {
                wearM = it[0]
            }
        }
        return wearM
    }

    /**
     * 未佩戴时取从头开始连续已获得的勋章中的最后一个，否则取佩戴的勋章
     */
    fun getHadTopLevelMadel(): MedalLevelInfo? {
        var levelMadel: MedalLevelInfo? = null
        medals?.let {
            // Example: with nothing worn and medals [had, had, not had, had], the loop stops at
            // the third entry and returns the second.
            if (wearid <= 0) {
                for (medal in it) {
                    if (medal.process_info?.isHad == true) {
                        levelMadel = medal
                    } else {
                        break
                    }
                }
                if (levelMadel.isNull() && it.isNotEmpty()) {
                    levelMadel = it[0]
                }
            } else {
                levelMadel = getWearMadel()
            }
        }
        return levelMadel
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(wearid)
        // Written as a 0/1 presence flag, then the size, then each medal; createFromParcel reads
        // back that same sequence.
        medals.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it.size)
                for (i in it) {
                    i.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyWearMedalInfo> = object : Parcelable.Creator<MyWearMedalInfo> {
            override fun createFromParcel(source: Parcel): MyWearMedalInfo = MyWearMedalInfo(
                source.readInt(),
                if (source.readInt() == 0) null else mutableListOf<MedalLevelInfo>().apply {
                    for (i in 0 until source.readInt()) {
                        add(MedalLevelInfo.CREATOR.createFromParcel(source))
                    }
                }
            )
            override fun newArray(size: Int): Array<MyWearMedalInfo?> = arrayOfNulls(size)
        }
    }
}
