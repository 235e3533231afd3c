/*
 * Maps integer player state codes to an enum, to Chinese display labels, and to a playing check.
 */
package com.fenroren.combinealbum.detail.enums

enum class MusicState constructor(val state: Int) {

    /**
     * The codes are not in declaration order, so lookups compare the state values and never use
     * ordinals.
     */
    PREPARE(5), PAUSE(4), PLAYING(1), LOADING(2), ERROR(3);

    companion object {
        @JvmField
        val errorCodeAuth = 32;

        fun matchStateName(state: Int): String {
            return when (state) {
                PREPARE.state -> {
                    "准备"
                }
                PAUSE.state -> {
                    "暂停"
                }
                PLAYING.state -> {
                    "播放"
                }
                LOADING.state -> {
                    "加载中"
                }
                ERROR.state -> {
                    "播放错误"
                }
                else -> {
                    "未知状态"
                }
            }
        }

        /**
         * Any unmatched code falls back to PREPARE. For example, 7, or errorCodeAuth's 32, both
         * yield PREPARE.
         */
        fun mappingState(state: Int): MusicState {
            MusicState.values().forEach {
                if (it.state == state) {
                    return it
                }
            }
            return PREPARE
        }
    }

    fun isPlaying(): Boolean {
        return this.state == PLAYING.state
    }
}
