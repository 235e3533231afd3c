/*
 * Wraps one LoadErrorType, fixed at construction, in a Serializable value.
 */
package com.fenroren.babyzone.home.model

import com.fenroren.babyzone.enums.LoadErrorType

import java.io.Serializable

class LoadErrorModel(val type: LoadErrorType) : Serializable {
    companion object {
        private const val serialVersionUID = 3706416427885669688L
    }
}
