package com.fenroren.commonlib.api

/**
 * Hosts of the backend. EnvConfig.configEnvHost sets them at start; tests point APIHOST at the
 * stand-in server.
 */
class ApiHost {
    companion object {
        @JvmField
        var APIHOST: String = ""

        @JvmField
        var CP_WEBHOST: String = ""

        @JvmField
        var JF_WEBHOST: String = ""

        @JvmField
        var WS_HOST: String = ""
    }
}
