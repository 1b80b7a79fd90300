/*
 * Either throws a message as ExceptionInInitializerError or logs it at error level.
 */
package com.brarevan.sdk.android.util

import android.util.Log

object SdkLog {
    fun throwError(message: String): Unit {
        throw ExceptionInInitializerError(message)
    }

    fun logError(message: String): Unit {
        Log.e("BrareVanSDK", message)
    }


}
