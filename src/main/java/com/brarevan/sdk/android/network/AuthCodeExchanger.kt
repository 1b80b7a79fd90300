/*
 * Trades an authorization code for tokens and stores them as the session. Network and client
 * configuration are checked first, and each failure returns at once with a MonoStatus. Then the
 * form is built, the old session is cleared, and postForm sends it to the configured token
 * endpoint. The JSON reply becomes a MetaModel saved in SessionManager before the raw reply is
 * passed to onSuccess.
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

object AuthCodeExchanger {

    fun exchangeAuthCode(
        context: Context,
        authCode: String,
        callback: ApiRequester.StatusCallback
    ) {
        val requester = ApiRequester(context)
        val sessionManager = SessionManager(context)
        val authManager = AuthManager(context)

        if (!SdkUtils.isNetworkAvailable(context))
            return callback.onStatus(MonoStatus.NO_INTERNET_CONNECTION)

        if (authManager.config == null)
            return callback.onStatus(MonoStatus.CLIENT_AUTHENTICATION_FAILED)

        val params: HashMap<String, String> = HashMap()
        params["grant_type"] = "authorization_code"
        // The config model's tokenType and token fields are sent as client_id and client_secret.
        params["client_id"] =
            authManager.config!!.toAllModel().tokenType.toString()
        params["client_secret"] =
            authManager.config!!.toAllModel().token.toString()
        params["redirect_uri"] = SdkUtils.readConfigValues(context, "path-api", "apiCallback")
        params["code"] = authCode
        params["android_bundle"] = context.packageName

        // Cleared before the request is sent, so a failed exchange leaves no session rather than
        // the old one.
        sessionManager.clearSession()

        requester.postForm(
            SdkUtils.readConfigValues(context, "path-api", "apiToken"),
            params,
            "json_obj_authorization",
            object : ApiRequester.ResultCallback {
                override fun onSuccess(result: String) {
                    try {
                        val jsonResponse = JSONObject(result)

                        // All three keys must be present; a missing one throws, and the catch
                        // reports UNKNOWN_RESPONSE_DATA_FORMAT with the session still empty.
                        val meta = MetaModel(
                            jsonResponse.getString(MetaModel.getTokenTypeKey()),
                            jsonResponse.getString(MetaModel.getAccessTokenKey()),
                            jsonResponse.getString(MetaModel.getRefreshTokenKey())
                        )

                        sessionManager.session = meta

                        callback.onSuccess(result)
                    } catch (ex: Exception) {
                        callback.onStatus(MonoStatus.UNKNOWN_RESPONSE_DATA_FORMAT)
                    }
                }

                // Every transport or HTTP error, including a 401, maps to REQUEST_API_ERROR.
                override fun onError(error: VolleyError) {
                    callback.onStatus(MonoStatus.REQUEST_API_ERROR)
                }
            }
        )
    }
}
