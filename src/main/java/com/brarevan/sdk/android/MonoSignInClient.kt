/*
 * Thin wrapper that forwards button binding, callback, sign-out and login-state queries to the
 * shared SessionManager, so it shares all of that state with every MonoSignInButton.
 */
package com.brarevan.sdk.android

import android.content.Context
import android.view.View

/**
 * 单一登录管理器的门面模式。
 */
class MonoSignInClient(context: Context) {

    private var context: Context = context
    private var signInManager: SessionManager = SessionManager.obtain(context)

    val isLogged: Boolean
        get() = signInManager.isLogged

    fun setCustomButton(view: View?) {
        signInManager.bindCustomButton(view)
    }

    fun setSignInCallback(callback: MonoSignInCallback) {
        signInManager.setSignInCallback(callback)
    }

    fun signOut() {
        signInManager.signOut()
    }
}
