/*
 * Two kinds of load failure: network and server errors.
 */
package com.fenroren.babyzone.enums

enum class LoadErrorType {
    NETWORK_ERROR,
    SERVER_ERROR
}
