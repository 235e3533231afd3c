/*
 * Maps each selectable launcher icon to a numeric id, a mipmap resource and an alias suffix, and
 * looks an entry up by id.
 */
package com.ixlanex.brainmusic.appicon.enums

import com.ixlanex.brainmusic.R

enum class AppIcons(
    val id: Int,
    val iconResId: Int,
    val aliasName: String
) {
    DEFAULT(1, R.mipmap.ic_launcher, ""),
    OLD(2, R.mipmap.appicon_icon_old, ".old"),
    CYBER_PUNK(4, R.mipmap.appicon_icon_cyber_punk, ".cyber_punk"),
    SETTING_SUN(6, R.mipmap.appicon_icon_setting_sun, ".setting_sun"),
    LISTEN_RAIN(7, R.mipmap.appicon_icon_listen_rain, ".listen_rain"),
    AURORA(8, R.mipmap.appicon_icon_aurora, ".aurora"),
    /**
     * Declaration order does not follow id order (CHRISTMAS 10 comes before NEW_YEAR 9, and
     * STRUGGLE 3 comes after ROCK_ROLL 5), so an entry's ordinal is not its id.
     */
    CHRISTMAS(10, R.mipmap.appicon_icon_christmas, ".christmas"),
    NEW_YEAR(9, R.mipmap.appicon_icon_new_year, ".new_year"),

    ROCK_ROLL(5, R.mipmap.appicon_icon_rock_roll, ".rock_roll"),

    STRUGGLE(3, R.mipmap.appicon_icon_struggle, ".struggle"),

    NEW_YEAR_2022(11, R.mipmap.appicon_icon_new_year_2022, ".new_year_2022"),
    MONEY_LEOPARD(12, R.mipmap.appicon_icon_money_leopard, ".money_leopard"),
    MAGIC_WORLD(13, R.mipmap.appicon_icon_magic_world, ".magic_world"),

    SEA_WIND_BLOW_FACE(
        14,
        R.mipmap.appicon_icon_sea_wind_blow_face,
        ".sea_wind_blow_face"
    ),
    A_BRIGHT_FUTURE(15, R.mipmap.appicon_icon_a_bright_future, ".a_bright_future");

    companion object {
        /**
         * Scans values() in declaration order and returns the first entry whose id matches, or
         * null if none does; for example, 3 gives STRUGGLE and 16 gives null.
         */
        fun getLogoTypeById(id: Int): AppIcons? {
            for (type in values()) {
                if (type.id == id) {
                    return type;
                }
            }
            return null
        }
    }
}
