/*
 * Swaps the stored refresh token for a new token set and saves it as the session. Preconditions
 * are checked in order (network, client configuration, session), and each reports its own
 * MonoStatus. The current session is copied and cleared, then the refresh form is posted through
 * ApiRequester.postForm. The reply either installs a new MetaModel or decides whether the old
 * session comes back. ApiRequester.fetchUserInfo calls this on a 401 and repeats its request when
 * onSuccess fires.
 */
package com.brarevan.sdk.android.network

import android.content.Context
import com.android.volley.VolleyError
import com.brarevan.sdk.android.auth.AuthManager
import com.brarevan.sdk.android.d.MetaModel
import com.brarevan.sdk.android.session.SessionManager
import com.brarevan.sdk.android.status.MonoStatus
import com.brarevan.sdk.android.util.SdkUtils
import org.json.JSONObject

object TokenRefresher {

    fun refreshToken(
        context: Context,
        callback: ApiRequester.StatusCallback
    ) {
        val requester = ApiRequester(context)
        val sessionManager = SessionManager(context)
        val authManager = AuthManager(context)

        if (!SdkUtils.isNetworkAvailable(context))
            return callback.onStatus(MonoStatus.NO_INTERNET_CONNECTION)

        if (authManager.config == null)
            return callback.onStatus(MonoStatus.CLIENT_AUTHENTICATION_FAILED)

        // Checked last because the refresh token read just below comes from the session.
        if (!sessionManager.hasSession())
            return callback.onStatus(MonoStatus.NO_SESSION_SIGN_IN)

        val params: HashMap<String, String> = HashMap()
        params["grant_type"] = "refresh_token"
        // As in the code exchange, the config's tokenType and token fill client_id and
        // client_secret.
        params["refresh_token"] =
            sessionManager.session!!.toAllModel().refreshToken.toString()
        params["client_id"] =
            authManager.config!!.toAllModel().tokenType.toString()
        params["client_secret"] =
            authManager.config!!.toAllModel().token.toString()

        // The refresh token is already copied into params, so clearing is safe here. The previous
        // session is put back if the refresh fails for any reason other than a 401.
        val previousSession = sessionManager.session
        sessionManager.clearSession()

        requester.postForm(
            SdkUtils.readConfigValues(context, "path-api", "apiToken"),
            params,
            "json_obj_token",
            object : ApiRequester.ResultCallback {
                override fun onSuccess(result: String) {
                    try {
                        val jsonResponse = JSONObject(result)

                        val meta = MetaModel(
                            jsonResponse.getString(MetaModel.getTokenTypeKey()),
                            jsonResponse.getString(MetaModel.getAccessTokenKey()),
                            jsonResponse.getString(MetaModel.getRefreshTokenKey())
                        )

                        sessionManager.session = meta

                        callback.onSuccess(result)
                    } catch (ex: Exception) {
                        // The hasSession check keeps a new session that was already written when
                        // the exception comes from the caller's onSuccess; only a parse failure
                        // restores the old one.
                        if (!sessionManager.hasSession())
                            sessionManager.session = previousSession
                        callback.onStatus(MonoStatus.UNKNOWN_RESPONSE_DATA_FORMAT)
                    }
                }

                override fun onError(error: VolleyError) {
                    // A rejected refresh token ends the session
                    if (error.networkResponse?.statusCode == 401) {
                        sessionManager.clearSession()

                        // The signed-in state is sent to the button before SESSION_TIMEOUT is reported.
                        com.brarevan.sdk.android.SessionManager.obtain(context).notifyLoginState()

                        return callback.onStatus(MonoStatus.SESSION_TIMEOUT)
                    }

                    // Timeouts, lost connections and non-401 HTTP errors put the old session back,
                    // so a later refresh can try again.
                    sessionManager.session = previousSession
                    callback.onStatus(MonoStatus.REQUEST_API_ERROR)
                }
            }
        )
    }
}
