/*
 * Entry points that answer through a MonoServiceCallback: requestToken reads the stored session
 * synchronously, while requestUserProfile delegates to ProfileService and uses the isLoadProfile
 * flag to keep one profile fetch in flight at a time.
 */
package com.brarevan.sdk.android.service

import android.content.Context
import com.brarevan.sdk.android.d.MetaModel
import com.brarevan.sdk.android.session.SessionManager
import com.brarevan.sdk.android.status.MonoStatus
import org.json.JSONObject

object MonoService {
    private var isLoadProfile: Boolean = false
    /**
     * 取得目前Session的Token
     */
    fun requestToken(context: Context, handler: MonoServiceCallback) {
        val sessionManager = SessionManager(context)
        if (sessionManager.hasSession() && sessionManager.session != null) {
            var json = JSONObject()
            json.put(MetaModel.getAccessTokenKey(), sessionManager.session!!.toAllModel().token)
            handler.onSuccess(json)
        } else {
            handler.onFail(MonoStatus.NO_SESSION_SIGN_IN)
        }
    }

    /**
     * 取得 會員個人資訊
     *
     * @param context
     * @param handler
     */
    fun requestUserProfile(context: Context, handler: MonoServiceCallback) {
        // A call made while a fetch is pending returns without calling its handler; both
        // completion paths reset the flag so later calls can fetch again.
        if (!isLoadProfile) {
            isLoadProfile = true
            ProfileService.fetchProfile(context,{ result ->
                isLoadProfile = false
                handler.onSuccess(result)
            },{ status ->
                isLoadProfile = false
                handler.onFail(status)
            })
        }
    }

}
