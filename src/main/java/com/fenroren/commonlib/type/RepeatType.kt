package com.fenroren.commonlib.type

/**
 * Repeat rules of a clock besides the chosen weekdays: the legal work days or the legal days off
 * of the holiday calendar.
 */
enum class RepeatType(val type: Int, val title: String, val desc: String) {

    COUNTRIES_RULES_WORK_DAY(1, "法定工作日", "按国家法定节假日安排,工作日响铃"),
    COUNTRIES_RULES_HOLIDAY(2, "法定节假日", "按国家法定节假日安排,休息日响铃");

    companion object {
        /**
         * Null for any other repeat type (weekday choices).
         */
        @JvmStatic
        fun mappingRepeatType(type: Int): RepeatType? = values().firstOrNull { it.type == type }

        @JvmStatic
        fun isCountriesRulesDay(type: Int): Boolean = mappingRepeatType(type) != null
    }
}
