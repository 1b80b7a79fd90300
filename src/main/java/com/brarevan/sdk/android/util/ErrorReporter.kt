/*
 * Receives warning and debug messages from SdkUtils's error paths.
 */
package com.brarevan.sdk.android.util

object ErrorReporter : Throwable() {
    private val DELIMITER = "#--#"

    fun logWarning(msg: String) {
        // 目前不做任何事
    }

    fun logDebug(msg: String) {
        // 目前不做任何事
    }
}
