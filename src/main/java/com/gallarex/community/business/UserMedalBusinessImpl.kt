/*
 * Exposes medal fields by calling the supplied lambdas on every read, so the values reflect
 * current data. The setters discard whatever they receive.
 */
package com.gallarex.community.business

import com.fenroren.commonlib.bean.MedalLevelInfo
import com.gallarex.community.business.itf.IHolderMedalAchieve
import com.gallarex.community.business.itf.IUserMedalBusiness

open class UserMedalBusinessImpl(
    val userId: Long,
    override var action: Int = 0,
    private val medalLevelInfo: (() -> MedalLevelInfo?),
    val count: (() -> Int)
) : IUserMedalBusiness, IHolderMedalAchieve {
    override val holderUserId: Long? = userId

    /**
     * Returns 0 when there is no level info; holderMedalId below also returns 0 when medal_info is
     * missing.
     */
    override var holderMedalLevelId: Int
        get() = medalLevelInfo?.invoke()?.id ?: 0
        set(value) {

        }

    override var holderMedalId: Int
        get() = medalLevelInfo?.invoke()?.medal_info?.id ?: 0
        set(value) {}


    /**
     * Read straight from the count lambda, with no default.
     */
    override var medalAchieveCount: Int
        get() = count.invoke()
        set(value) {

        }
}
