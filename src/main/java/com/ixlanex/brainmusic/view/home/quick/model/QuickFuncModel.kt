/*
 * Serializable quick-function entry: an Int type code selects the action, with a display name and
 * a mutable description.
 */
package com.ixlanex.brainmusic.view.home.quick.model

import java.io.Serializable
import java.util.Objects

data class QuickFuncModel(
        val type: Int,
        val name: String,
        var desc: String
) : Serializable {

    /**
     * Equality and hashing use all three fields, so changing desc on an item already in a hashed
     * collection changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as QuickFuncModel
        return type == other.type && name == other.name && desc == other.desc
    }

    override fun hashCode(): Int {
        return Objects.hash(type, name, desc)
    }

    companion object {
        private const val serialVersionUID = -6176315754830543952L
        /**
         * The type codes run from 1 to 8, and QuickFuncSortViewBinder uses each of them as a click
         * branch.
         */
        const val TYPE_BRAIN_MUSIC: Int = 1
        const val TYPE_SLEEP_DETECT: Int = 2
        const val TYPE_NAP: Int = 3
        const val TYPE_IMMERSION_TIME: Int = 4
        const val TYPE_BREATH_TRAINING = 5
        const val TYPE_NOISE_ZONE = 6
        const val TYPE_ALARM_CLOCK_OR_REMIND = 7
        const val TYPE_SLEEP_PREPARE = 8

    }
}
