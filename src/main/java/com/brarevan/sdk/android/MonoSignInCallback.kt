package com.brarevan.sdk.android

import com.brarevan.sdk.android.status.MonoStatus
import org.json.JSONObject

/**
 * onSignOutSuccess is called before the session is cleared, so isLogged is still true inside it.
 */
interface MonoSignInCallback {

    /**
     * 返回已登录用户的数据。
     *
     * @param json 已登录的用户数据。
     */
    fun onSignInSuccess(json: JSONObject)

    /**
     * 返回登录过程中的错误信息。
     *
     * @param status 错误信息。
     */
    fun onSignInFail(status: MonoStatus)

    /**
     * 在用户登出后返回。
     */
    fun onSignOutSuccess()

    /**
     * 当用户尝试登出但失败时返回。
     */
    fun onSignOutFail()
}
