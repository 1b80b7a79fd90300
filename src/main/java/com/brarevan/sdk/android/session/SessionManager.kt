/*
 * Keeps the session in PreferenceStorage: every read of session or hasSession loads the token
 * again, and clearing saves null, so hasSession then returns false.
 */
package com.brarevan.sdk.android.session

import android.content.Context
import com.brarevan.sdk.android.d.MetaModel
import com.brarevan.sdk.android.d.PreferenceStorage

class SessionManager(private val context: Context) {
    private val sessionStorage = PreferenceStorage(context)

    internal var session: MetaModel?
        get() = sessionStorage.loadToken()
        set(meta) = sessionStorage.saveToken(meta)

    fun clearSession() {
        sessionStorage.saveToken(null)
    }

    fun hasSession(): Boolean {
        return sessionStorage.loadToken() != null
    }
}
