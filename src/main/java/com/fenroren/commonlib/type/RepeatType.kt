/*
 * Maps integer repeat codes to two enum constants, each with a Chinese title and description, and
 * checks whether a code names either of them.
 */
package com.fenroren.commonlib.type

enum class RepeatType(val type: Int, val title: String, val desc: String) {
    COUNTRIES_RULES_WORK_DAY(1, "法定工作日", "智能跳过节假日（仅支持中国大陆）"),
    COUNTRIES_RULES_HOLIDAY(2, "法定节假日", "智能跳过工作日（仅支持中国大陆）");
    companion object {
        @JvmStatic
        fun mappingRepeatType(type: Int): RepeatType? {
            for (repeatType in values()) {
                // The scan runs over all constants; an unknown code such as 3 matches none and
                // yields null.
                if (repeatType.type.equals(type)) {
                    return repeatType
                }
            }
            return null
        }

        /**
         * 是否国家法定工作日或节假日
         */
        @JvmStatic
        fun isCountriesRulesDay(type: Int): Boolean {
            val mappingRepeatType = mappingRepeatType(type)
            return COUNTRIES_RULES_WORK_DAY == mappingRepeatType || COUNTRIES_RULES_HOLIDAY == mappingRepeatType
        }
    }
}
